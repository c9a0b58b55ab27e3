package com.cyrevik.hivavpn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyrevik.hivavpn.R;
import com.cyrevik.hivavpn.adapter.ViewPagerAdapterFree;
import com.cyrevik.hivavpn.adapter.ViewPagerAdapterPaid;
import com.google.android.material.tabs.TabLayout;

import app.ads.listener.FreeNoticeClickListener;
import app.ads.listener.FreePagerSetupTask;
import app.ads.listener.PaidPagerSetupTask;
import lib.ui.dialog.core.listener.OnViewClickListener;

/**
 * The server list: tabs over a pager, set up for a subscriber or not. During the first-run
 * walkthrough (prefs "key"/"value" is "0") it shows the free-servers notice, whose click ends
 * the walkthrough and goes back to the main screen.
 */
public class ServerActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        if (getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("subscribe", false)) {
            runOnUiThread(new PaidPagerSetupTask(this, new ViewPagerAdapterPaid(getSupportFragmentManager())));
        } else {
            runOnUiThread(new FreePagerSetupTask(this, new ViewPagerAdapterFree(getSupportFragmentManager())));
        }
        if (getSharedPreferences("key", Context.MODE_PRIVATE).getString("value", "").equals("0")) {
            showFreeNotice(new FreeNoticeClickListener(this));
        }
    }

    private void showFreeNotice(final OnViewClickListener listener) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.free_notice);
        Button ok = new Button(this);
        ok.setId(R.id.free_notice_ok);
        ok.setText(R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onClick(view);
            }
        });
        dialog.setContentView(ok);
        dialog.show();
    }
}
