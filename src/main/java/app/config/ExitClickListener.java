/*
 * Dialog click handler that ends the app by killing its own process by PID. The listener passed to
 * the constructor is not kept.
 */
package app.config;

import android.content.DialogInterface;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public ExitClickListener(ApiResponseListener apiResponseListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
