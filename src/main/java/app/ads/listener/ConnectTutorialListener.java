/*
 * Chains the rest of a tutorial off the dismissal of an earlier guide. Each step is created inside
 * the previous step's dismiss callback, so the next guide appears only after the user dismisses
 * the current one. Both guides share one look: centred, dismissed by a tap anywhere, titles at
 * size 14 and body text at size 12. The chain needs only the activity's logText and serverHolder
 * views.
 */
package app.ads.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevik.hivavpn.view.MainActivity;
import com.cyrevik.hivavpn.view.ServerActivity;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class ConnectTutorialListener implements GuideListener {
    public final MainActivity activity;

    public ConnectTutorialListener(MainActivity activity) {
        this.activity = activity;
    }

    // Shows the VPN status guide, then the server guide, then opens the server list.
    @Override
    public void onDismiss(View v) {
        Context context = this.activity;
        TextView statusView = this.activity.logText;
        // This listener is built before statusGuide is shown but runs only when that guide is
        // dismissed. That is what holds the server step back until the status step is over.
        GuideListener statusDismissListener = new GuideListener() {
            @Override
            public void onDismiss(View statusTarget) {
                Context serverContext = ConnectTutorialListener.this.activity;
                RelativeLayout serverHolder = ConnectTutorialListener.this.activity.serverHolder;
                GuideListener serverDismissListener = new GuideListener() {
                    @Override
                    public void onDismiss(View serverView) {
                        // Opening the server list ends the chain; no further guide or listener
                        // follows it.
                        ConnectTutorialListener.this.activity.startActivity(new Intent(ConnectTutorialListener.this.activity, ServerActivity.class));
                    }
                };
                GuideView serverGuide = new GuideView(serverContext, serverHolder, null);
                serverGuide.gravity = Gravity.center;
                // Dismissing anywhere means a tap outside the highlighted server holder also ends
                // the step, and that dismissal is what moves the tutorial on to the next screen.
                serverGuide.dismissType = DismissType.anywhere;
                serverGuide.setTitle("Server Connect");
                serverGuide.setContentText("Showing what server country you will be connect");
                serverGuide.setTitleTextSize(14);
                serverGuide.setContentTextSize(12);
                serverGuide.guideListener = serverDismissListener;
                serverGuide.show();
            }
        };
        GuideView statusGuide = new GuideView(context, statusView, null);
        statusGuide.gravity = Gravity.center;
        // The same dismiss setting applies here, so any tap on the screen closes the status guide
        // and fires statusDismissListener.
        statusGuide.dismissType = DismissType.anywhere;
        statusGuide.setTitle("VPN Status");
        statusGuide.setContentText("VPN status ( connect, disconnect, waiting, authenticating ) show here");
        statusGuide.setTitleTextSize(14);
        statusGuide.setContentTextSize(12);
        statusGuide.guideListener = statusDismissListener;
        statusGuide.show();
    }
}
