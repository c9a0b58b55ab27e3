/*
 * Dialog button handler for the config screen that passes every click on to the activity's
 * onExitConfirmed. It ignores the dialog and the button index it receives.
 */
package app.ads.listener;

import android.content.DialogInterface;

import com.cyrevik.hivavpn.view.ConfigActivity;

public class ConfigExitListener implements DialogInterface.OnClickListener {
    public final ConfigActivity activity;

    public ConfigExitListener(ConfigActivity activity) {

        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.onExitConfirmed();
    }
}
