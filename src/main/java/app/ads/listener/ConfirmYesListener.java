/*
 * Positive button handler for the main screen's confirmation dialog. Any click calls disconnectVpn
 * on the activity, whichever button index is passed.
 */
package app.ads.listener;

import android.content.DialogInterface;

import com.cyrevik.hivavpn.view.MainActivity;

public class ConfirmYesListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ConfirmYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.disconnectVpn();
    }
}
