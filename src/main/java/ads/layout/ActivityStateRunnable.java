/*
 * Runnable that reports a comeback start through ComebackTracker only when its activity was
 * created without saved state.
 */
package ads.layout;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityStateRunnable implements Runnable {
    public final Activity activity;
    public final Bundle savedInstanceState;

    public ActivityStateRunnable(ComebackTracker comebackTracker, Activity activity, Bundle bundle) {
        this.activity = activity;
        savedInstanceState = bundle;
    }

    @Override
    public final void run() {
        // A non-null bundle means the activity is being recreated, so no start is tracked then.
        if (savedInstanceState == null) {
            ComebackTracker.trackStart();
        }
    }
}
