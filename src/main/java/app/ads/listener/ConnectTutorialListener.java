package app.ads.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevik.hivavpn.view.MainActivity;
import com.cyrevik.hivavpn.view.ServerActivity;

public class ConnectTutorialListener implements k.a.a.a.i.a {
    public final MainActivity activity;

    public ConnectTutorialListener(MainActivity activity) {
        this.activity = activity;
    }

    // Shows the VPN status guide, then the server guide, then opens the server list.
    @Override
    public void a(View v) {
        Context context = this.activity;
        k.a.a.a.h.b_2 center = k.a.a.a.h.b_2.center;
        k.a.a.a.h.a anywhere = k.a.a.a.h.a.anywhere;
        TextView statusView = this.activity.logText;
        k.a.a.a.i.a statusDismissListener = new k.a.a.a.i.a() {
            @Override
            public void a(View statusTarget) {
                Context serverContext = ConnectTutorialListener.this.activity;
                k.a.a.a.h.b_2 serverCenter = k.a.a.a.h.b_2.center;
                k.a.a.a.h.a serverAnywhere = k.a.a.a.h.a.anywhere;
                RelativeLayout serverHolder = ConnectTutorialListener.this.activity.serverHolder;
                k.a.a.a.i.a serverDismissListener = new k.a.a.a.i.a() {
                    @Override
                    public void a(View serverView) {
                        ConnectTutorialListener.this.activity.startActivity(new Intent(ConnectTutorialListener.this.activity, ServerActivity.class));
                    }
                };
                k.a.a.a.f_2 serverGuide = new k.a.a.a.f_2(serverContext, serverHolder, null);
                serverGuide.z = serverCenter;
                serverGuide.A = serverAnywhere;
                float serverDensity = serverContext.getResources().getDisplayMetrics().density;
                serverGuide.setTitle("Server Connect");
                serverGuide.setContentText("Showing what server country you will be connect");
                serverGuide.setTitleTextSize(14);
                serverGuide.setContentTextSize(12);
                serverGuide.y = serverDismissListener;
                serverGuide.f();
            }
        };
        k.a.a.a.f_2 statusGuide = new k.a.a.a.f_2(context, statusView, null);
        statusGuide.z = center;
        statusGuide.A = anywhere;
        float density = context.getResources().getDisplayMetrics().density;
        statusGuide.setTitle("VPN Status");
        statusGuide.setContentText("VPN status ( connect, disconnect, waiting, authenticating ) show here");
        statusGuide.setTitleTextSize(14);
        statusGuide.setContentTextSize(12);
        statusGuide.y = statusDismissListener;
        statusGuide.f();
    }
}
