/*
 * Records a flag in the private "key" preferences file when a view is clicked, then opens
 * MainActivity from the stored ServerActivity.
 */
package app.ads.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.cyrevik.hivavpn.view.MainActivity;
import com.cyrevik.hivavpn.view.ServerActivity;

import lib.ui.dialog.core.listener.OnViewClickListener;

public class FreeNoticeClickListener implements OnViewClickListener {
    public final ServerActivity serverActivity;

    public FreeNoticeClickListener(ServerActivity serverActivity){
        this.serverActivity = serverActivity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences settings = serverActivity.getSharedPreferences("key", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Stores the string "1" under "value"; apply() updates the in-memory preferences at once
        // and writes to disk in the background, so the flag is readable before MainActivity
        // starts.
        editor.putString("value", "1");
        editor.apply();

        Intent intent = new Intent(serverActivity, MainActivity.class);
        serverActivity.startActivity(intent);
    }
}
