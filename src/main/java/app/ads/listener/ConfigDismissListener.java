/*
 * Dialog button handler for the config screen whose onClick does nothing, so pressing the button
 * only lets the dialog close the way an AlertDialog button normally does.
 */
package app.ads.listener;

import android.content.DialogInterface;

import com.cyrevik.hivavpn.view.ConfigActivity;

public class ConfigDismissListener implements DialogInterface.OnClickListener {
    public final ConfigActivity activity;

    public ConfigDismissListener(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Dismiss Dialog
    }
}
