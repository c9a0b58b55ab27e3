package com.cyrevik.hivavpn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.layout.SdkServerJobsTest;

import com.cyrevik.hivavpn.R;

import d.f.b.c.e.a.u80;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest extends AppRun {

    /** A first run stores the panel's answer, which the next run's start reads. */
    static MainActivity secondRun() throws Exception {
        chosen("api", false);
        MainActivity first = launch();
        await(() -> "True".equals(prefs(first.getPackageName()).getString("LoadADS", "")));
        return launch();
    }

    @Test
    public void panelAnswerIsStoredAndAWrongKeyStopsTheApp() throws Exception {
        MainActivity activity = secondRun();
        assertEquals("banner-1", prefs(activity.getPackageName()).getString("admob_banner_unit_id", ""));
        assertTrue(activity.adSettings.isEnabled("AppBrain_Status"));

        Files.writeString(new File(data, "panel.json").toPath(), "{}");
        launch();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\u062e\u0637\u0627", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void bannerFallsFromAdMobToAppBrainToTheOwnBanner() throws Exception {
        prefs("key").edit().putString("value", "1").commit();
        MainActivity activity = launch();
        ViewGroup adMob = activity.findViewById(R.id.adMobView);
        await(() -> adMob.getChildCount() == 1 && activity.mobileBannerContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.adsContainer.getVisibility());
        assertTrue(SdkServerJobsTest.server.payloads("ba").isEmpty());

        // AdMob has no ad for unit "0"; the SDK's server has no banner either
        panel("AdMob_Banner_ID", "0");
        MainActivity fallback = launch();
        await(() -> fallback.picAd.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fallback.mobileBannerContainer.getVisibility());
        assertEquals(View.GONE, fallback.appBrainBannerContainer.getVisibility());
        assertFalse(SdkServerJobsTest.server.payloads("ba").isEmpty());
        fallback.picAd.performClick();
        assertTrue(shadowOf(fallback).getNextStartedActivity().getDataString().startsWith("https://ads-panel.example/offer/"));
    }

    @Test
    public void tapShowsTheAdMobInterstitialElseAppBrains() throws Exception {
        MainActivity activity = secondRun();
        activity.vpnButton.performClick();
        await(() -> activity.adMobInterstitial.shown == 1);

        panel("AdMob_Interstitial_ID", "0");
        MainActivity fallback = secondRun();
        fallback.vpnButton.performClick();
        await(() -> fallback.appBrainInterstitial != null);
        assertEquals(0, fallback.adMobInterstitial.shown);
    }

    @Test
    public void nativeAdFillsAdUnifiedAndDestroysThePreviousOne() throws Exception {
        MainActivity activity = secondRun();
        await(() -> activity.nativeAd != null);
        u80 first = (u80) activity.nativeAd;
        activity.loadNativeAd();
        await(() -> activity.nativeAd != first);
        assertTrue(first.a.destroyed);
        ViewGroup holder = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, holder.getChildCount());
        assertEquals("Ad native-1", ((TextView) holder.findViewById(R.id.ad_headline)).getText().toString());
    }
}
