/*
 * Runnable that adds one ServerFreeFragment page titled "Free" to the ViewPagerAdapterPaid
 * adapter, sets that adapter on ServerActivity's view pager, and then builds the tab layout from
 * the pager.
 */
package app.ads.listener;

import com.cyrevik.hivavpn.adapter.ViewPagerAdapterPaid;
import com.cyrevik.hivavpn.view.ServerActivity;
import com.cyrevik.hivavpn.view.ServerFreeFragment;

public class PaidPagerSetupTask implements Runnable {

    public final ServerActivity serverActivity;
    public final ViewPagerAdapterPaid paidAdapter;

    public PaidPagerSetupTask(ServerActivity serverActivity, ViewPagerAdapterPaid paidAdapter) {
        this.serverActivity = serverActivity;
        this.paidAdapter = paidAdapter;
    }

    @Override
    public void run() {
        paidAdapter.addFragment(ServerFreeFragment.getInstance(), "Free");

        serverActivity.viewPager.setAdapter(paidAdapter);
        // Must come after setAdapter, since the tabs are built from the adapter the pager
        // currently holds.
        serverActivity.tabLayout.setupWithViewPager(serverActivity.viewPager);

    }
}
