/*
 * Negative button handler for a confirmation dialog on the main screen. Its empty onClick leaves
 * the VPN state alone and simply lets the dialog close.
 */
package app.ads.listener;

import android.content.DialogInterface;

import com.cyrevik.hivavpn.view.MainActivity;

public class ConfirmNoListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ConfirmNoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Dismiss Dialog
    }
}
