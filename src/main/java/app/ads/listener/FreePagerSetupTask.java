/*
 * Runnable that adds one ServerFreeFragment page titled "Free" to the given adapter, sets that
 * adapter on the ServerActivity's view pager, and then builds the tab layout from the pager.
 */
package app.ads.listener;

import com.cyrevik.hivavpn.adapter.ViewPagerAdapterFree;
import com.cyrevik.hivavpn.view.ServerActivity;
import com.cyrevik.hivavpn.view.ServerFreeFragment;

public class FreePagerSetupTask implements Runnable {
    public final ServerActivity serverActivity;
    public final ViewPagerAdapterFree freeAdapter;

    public FreePagerSetupTask(ServerActivity serverActivity, ViewPagerAdapterFree freeAdapter) {
        this.serverActivity = serverActivity;
        this.freeAdapter = freeAdapter;
    }

    @Override
    public void run() {

        freeAdapter.addFragment(ServerFreeFragment.getInstance(), "Free");

        serverActivity.viewPager.setAdapter(freeAdapter);
        // Runs after setAdapter because setupWithViewPager creates its tabs from the adapter the
        // pager holds at that moment.
        serverActivity.tabLayout.setupWithViewPager(serverActivity.viewPager);

    }
}
