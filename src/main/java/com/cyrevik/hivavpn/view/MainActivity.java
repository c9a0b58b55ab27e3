package com.cyrevik.hivavpn.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.appbrain.AppBrainBanner;
import com.bumptech.glide.Glide;
import com.cyrevik.hivavpn.R;
import com.cyrevik.hivavpn.SharedPreference;
import com.cyrevik.hivavpn.model.Server;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import app.config.AdSettings;
import app.config.ApiErrorListener;
import app.config.ApiResponseListener;
import app.core.helper.NetworkChecker;
import app.ads.listener.AdMobBannerListener;
import app.ads.listener.AppBrainBannerListener;
import app.ads.listener.BannerClickListener;
import app.ads.listener.ConfirmNoListener;
import app.ads.listener.ConfirmYesListener;
import app.ads.listener.ConnectTutorialListener;
import app.ads.listener.InterstitialLoadListener;
import app.ads.listener.InterstitialShowListener;
import app.ads.listener.IpLookupErrorListener;
import app.ads.listener.IpLookupResponseListener;
import app.ads.listener.VpnStartRunnable;
import app.mediation.AdRequest;
import d.b.s;
import app.util.App;
import ads.layout.SyncState;
import d.e.b.a$b;
import d.e.b.a$d;
import d.e.b.a$e;
import d.e.b.a$f;
import d.e.b.a$g;
import d.e.b.a5;
import d.e.b.h0;
import d.e.b.j7;
import d.e.b.l1;
import d.e.b.q2;
import d.e.b.t0;
import d.f.b.c.b.m.d_2;
import d.f.b.c.e.a.b10;
import d.f.b.c.e.a.c90;
import d.f.b.c.e.a.f10;
import d.f.b.c.e.a.g10;
import d.f.b.c.e.a.h30;
import d.f.b.c.e.a.ie0;
import d.f.b.c.e.a.k10;
import d.f.b.c.e.a.r00;
import d.f.b.c.e.a.u10;
import d.f.b.c.e.a.u80;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.core.VpnStatus;
import de.hdodenhof.circleimageview.CircleImageView;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;


import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Main VPN screen. It drives the connect button from OpenVPN state broadcasts, shows traffic
 * counters and runs banner, interstitial and native ads based on settings fetched from the ads
 * panel.
 */
public class MainActivity extends AppCompatActivity {

    public ImageView vpnButton,picAd,downloadIcon, uploadIcon;
    public RelativeLayout getProLayout, serverHolder, ipHolder, bannerMenu, bottomSheet;
    public NetworkChecker networkChecker;
    public OpenVPNThread vpnHelper = new OpenVPNThread();
    public OpenVPNService vpnService = new OpenVPNService();
    public TextView logText, durationText, byteInText, byteOutText, serverText, ipText, premiumText, connectionText;
    public CircleImageView selectedServerIcon,countryImage;
    public String keyValue,paidFlag,downloadedConfig,commercialFlag,pendingMessage,decodedConfig,pendingKey,serverOvpnUser;
    public String adapter;
    public SharedPreferences myPrefs,keyPrefs, vpnPrefs,extraPrefs;
    public  boolean subscribed;
    public Server server;
    public SharedPreference preference;
    public FrameLayout adsContainer,mobileBannerContainer,myBannerContainer,appBrainBannerContainer;
    public UnifiedNativeAd nativeAd;
    public AppBrainBanner appBrainBanner;
    public InterstitialAd adMobInterstitial;
    public s appBrainInterstitial, appBrainExitAd;
    public AdSettings adSettings;

    public boolean isConnected = false;

    /**
     * Listens for local "connectionState" broadcasts. State and traffic are handled in separate
     * try blocks so a failure in one still lets the other update.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String state = intent.getStringExtra("state");
                updateState(state);

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String duration = intent.getStringExtra("duration");
                String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");

                // Missing extras fall back to zeroed placeholders so the counters never show
                // "null".
                if (duration == null) duration = "00:00:00";
                if (byteIn == null) byteIn = "0 Mb";
                if (byteOut == null) byteOut = "0 Mb";
                updateTraffic(duration, byteIn, byteOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled system VPN consent dialog, means
        // the tunnel is not started.
        if (resultCode == RESULT_OK) {
            // The VPN is started on a worker thread so onActivityResult returns without waiting on
            // it.
            Thread thread = new Thread(new VpnStartRunnable(MainActivity.this));
            thread.start();

        } else {
            showToast("Permission Deny !! ");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize the mobile ads settings manager once
        h30 adsSettingManager;
        // Lazily creates a single shared settings manager under the class lock. The second block
        // checks its client again under the same lock so it is built only once.
        synchronized (h30.c) {
            if (h30.b == null) {
                h30.b = new h30();
            }
            adsSettingManager = h30.b;
        }
        synchronized (h30.c) {
            if (adsSettingManager.a == null) {
                try {
                    b10 adClient = k10.c();
                    adsSettingManager.a = b10.a(this, false, new g10(adClient, this));
                    adsSettingManager.a.m3();
                } catch (RemoteException e) {
                    d_2.X0("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // permitAll lifts every StrictMode thread check, so blocking work on the main thread is no
        // longer reported by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        picAd=(ImageView)findViewById(R.id.picads);
        adsContainer=(FrameLayout)findViewById(R.id.ADSSysyem);
        mobileBannerContainer=(FrameLayout)findViewById(R.id.mobileBanner);
        myBannerContainer=(FrameLayout)findViewById(R.id.My_banner);
        appBrainBanner=(AppBrainBanner)findViewById(R.id.AppBrainBannerl);
        appBrainBannerContainer=(FrameLayout)findViewById(R.id.AppBrainBannerMAIN);

        // Initialize Flurry analytics
        ArrayList<d.e.a.e_2> modules = new ArrayList<>();
        if (app.analytics.support.SdkVersionChecker.isSdkSupported()) {
            // The key is a fixed literal, so this check only fails if that literal is replaced
            // with an empty string.
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw new IllegalArgumentException("API key not specified");
            }
            h0.a = getApplicationContext();
            t0.a().b = "YOUR_FLURRY_API_KEY";
            d.e.b.a flurryAgent = d.e.b.a.m();
            // The Flurry-initialized flag is checked first, so a second onCreate logs a warning
            // instead of registering the modules again.
            if (d.e.b.a.k.get()) {
                l1.a(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
            } else {
                l1.a(2, "FlurryAgentImpl", "Initializing Flurry SDK");
                if (d.e.b.a.k.get()) {
                    l1.a(2, "FlurryAgentImpl", "Overridden call to register. Flurry is already initialized");
                }
                flurryAgent.j = modules;
                q2.a();
                flurryAgent.f(new a$d(flurryAgent, this, modules));
                a5 flurryConfig;
                synchronized (a5.class) {
                    if (a5.p == null) {
                        a5.p = new a5();
                    }
                    flurryConfig = a5.p;
                }
                j7 providers = j7.a();
                if (providers != null) {
                    providers.a.k(flurryConfig.g);
                    providers.b.k(flurryConfig.h);
                    providers.c.k(flurryConfig.e);
                    providers.d.k(flurryConfig.f);
                    providers.e.k(flurryConfig.k);
                    providers.f.k(flurryConfig.c);
                    providers.g.k(flurryConfig.d);
                    providers.h.k(flurryConfig.j);
                    providers.i.k(flurryConfig.a);
                    providers.j.k(flurryConfig.i);
                    providers.k.k(flurryConfig.b);
                    providers.l.k(flurryConfig.l);
                    providers.n.k(flurryConfig.m);
                    providers.o.k(flurryConfig.n);
                    providers.p.k(flurryConfig.o);
                }
                t0 keyHolder = t0.a();
                // If no key is set yet, the key given above is used.
                if (TextUtils.isEmpty(keyHolder.a)) {
                    keyHolder.a = keyHolder.b;
                }
                j7.a().i.a();
                j7.a().f.l = true;
                l1.a = false;
                l1.b = 5;
                flurryAgent.f(new a$b(flurryAgent, 10000L, null));
                flurryAgent.f(new a$g(flurryAgent, true, false));
                flurryAgent.f(new a$e(flurryAgent, 0, this));
                flurryAgent.f(new a$f(flurryAgent, false));
                // The flag is set last, after every init task has been queued, so a re-entry while
                // tasks are still queued is not treated as initialized.
                d.e.b.a.k.set(true);
            }
        }

        bottomSheet= (RelativeLayout) findViewById(R.id.bottom_sheet);
        vpnButton = (ImageView) findViewById(R.id.vpnBtn);
        logText = (TextView) findViewById(R.id.logTv);
        durationText = (TextView) findViewById(R.id.durationTv);
        byteInText = (TextView) findViewById(R.id.byteInTv);
        byteOutText = (TextView) findViewById(R.id.byteOutTv);
        selectedServerIcon = (CircleImageView) findViewById(R.id.selectedServerIcon);
        countryImage=(CircleImageView)findViewById(R.id.newcountryimage);
        serverText = (TextView) findViewById(R.id.txt_server);
        ipText = (TextView) findViewById(R.id.txt_new_ip);
        downloadIcon = (ImageView) findViewById(R.id.downholder);
        uploadIcon = (ImageView) findViewById(R.id.upholder);
        serverHolder = (RelativeLayout) findViewById(R.id.holder_server);
        ipHolder = (RelativeLayout) findViewById(R.id.holder_ip);
        bannerMenu=(RelativeLayout) findViewById(R.id.banner_menu);
        getProLayout = (RelativeLayout) findViewById(R.id.getpro);
        premiumText = (TextView) findViewById(R.id.text_premium);
        connectionText = (TextView) findViewById(R.id.textconn);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Preferences are read before any UI branching. Missing entries default to false or "",
        // which is why the later equals() calls never hit null.
        subscribed =myPrefs.getBoolean("subscribe",false);
        keyPrefs = getSharedPreferences("key", Context.MODE_PRIVATE);
        // The first run starts the walkthrough; the free notice at its end writes "1".
        if (!keyPrefs.contains("value")) {
            keyPrefs.edit().putString("value", "0").apply();
        }
        keyValue=keyPrefs.getString("value","");
        String interstitialKEY=keyPrefs.getString("intersid","");
        String bannerKEY=keyPrefs.getString("bannerid","");
        commercialFlag=keyPrefs.getString("commercial","");
        paidFlag=keyPrefs.getString("paid","");
        String nativeKEY=keyPrefs.getString("nativeid","");


        // The button stays disabled until the listener setup below decides what a tap does.
        vpnButton.setEnabled(false);
        adSettings = new AdSettings(this, getPackageName());
        // LoadADS is reset to "False" before the panel request goes out. The timer below treats
        // "True" as the signal that the response has been stored.
        adSettings.setPref(adSettings.prefsName,"LoadADS", "False");
        // Fetch the ad configuration from the panel
        JsonObjectRequest adsConfigRequest = new JsonObjectRequest(0,
                "https://ads-panel.example/app_panel//api/get_ads/?api_key=YOUR_API_KEY",
                new JSONObject(), new ApiResponseListener(adSettings), new ApiErrorListener(adSettings));
        Volley.newRequestQueue(adSettings.context).add(adsConfigRequest);
        final Timer timer = new Timer();
        // Polls once a second, first run after 1000 ms, until the panel response sets LoadADS to
        // "True". The timer is cancelled only at that point, so a request that never succeeds
        // keeps it polling.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        String LoadADS=adSettings.getPref(getPackageName(),"LoadADS", "False");

                        if (LoadADS.equals("True"))
                        {
                            // Only one banner network is loaded. AdMob wins over AppBrain, which
                            // wins over the custom banner.
                            if (adSettings.isEnabled("AdsStatus")){
                            if (adSettings.isEnabled("AdMob_Status")){
                                loadBannerAd();
                            }else if (adSettings.isEnabled("AppBrain_Status"))
                            {
                                loadAdAppBrain(MainActivity.this);
                            }else if (adSettings.isEnabled("MyBanner_Status")){
                                loadMyBanner(MainActivity.this);
                            }
                            adsContainer.setVisibility(View.VISIBLE);
                        } timer.cancel();}

                    }
                });
            }
        }, 1000, 1000);

        // These flags are read synchronously right after the request is queued, so they reflect
        // values stored by an earlier run, not this request.
        if (adSettings.isEnabled("AdsStatus")&&adSettings.isEnabled("AdMob_Status")){

            if (adSettings.isEnabled("AdMob_Status")){
                adMobInterstitial = new InterstitialAd(getApplicationContext());
                adMobInterstitial.setAdUnitId(adSettings.getPref(getPackageName(),"admob_interstitial_unit_id", "0"));
                adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

                adMobInterstitial.setAdListener(new InterstitialLoadListener(MainActivity.this));
            }else {
                Log.d("AdMob", "AdMob Interstitial is Disabled");
            }

            loadNativeAd();

        }

        // A keyValue of "0" shows the connect-button walkthrough. Any other value, including the
        // "" default, skips it.
        if (keyValue.equals("0")){

            ConnectTutorialListener tutorialListener = new ConnectTutorialListener(this);
            GuideView guideView = new GuideView(this, vpnButton, null);
            guideView.gravity = Gravity.center;
            guideView.dismissType = DismissType.anywhere;
            guideView.setTitle("Connect Button");
            guideView.setContentText("Click here to connect the VPN");
            guideView.setTitleTextSize(14);
            guideView.setContentTextSize(12);
            guideView.guideListener = tutorialListener;
            guideView.show();
        }
        else {
            vpnButton.setEnabled(false);
        }

        vpnPrefs = getSharedPreferences("AtheiaVPNPreference", Context.MODE_PRIVATE);
        serverOvpnUser = vpnPrefs.getString("server_ovpn_user", "");
        // "first" means no server has been chosen yet, so a tap opens the server list instead of
        // connecting.
        if (serverOvpnUser.equals("first")) {
            vpnButton.setEnabled(true);
            vpnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this,"You need to select server first", Toast.LENGTH_SHORT).show();
                    final Intent intent = new Intent(MainActivity.this, ServerActivity.class);
                    MainActivity.this.startActivity(intent);
                }
            });
        } else {
            vpnButton.setEnabled(true);
            vpnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // adMobInterstitial is only created when both flags held in onCreate. If the
                    // flags have changed since then, it can still be null here.
                    if (adSettings.isEnabled("AdsStatus")&&adSettings.isEnabled("AdMob_Status")){
                        if (adSettings.isEnabled("AdMob_Status")){
                            adMobInterstitial.setAdListener(new InterstitialShowListener(MainActivity.this));
                        }else if (adSettings.isEnabled("AppBrain_Status"))
                        {
                            showAppBrainInterstitial();
                        }

                        Log.wtf("showInterstitialAd","ShowADS");
                    }

                    // Compares against the label set by updateConnectButton("connect"). It
                    // refreshes the native ad only while the button is idle.
                    if (connectionText.getText().equals("CONNECT")){
                        if (adSettings.isEnabled("AdsStatus")&&adSettings.isEnabled("AdMob_Status")){
                            loadNativeAd();
                        }

                    }
                    // When connected, a tap asks for confirmation before disconnecting. The
                    // confirm listeners handle the outcome.
                    if (isConnected) {
                        new AlertDialog.Builder(MainActivity.this)
                                .setMessage(getString(R.string.connection_close_confirm))
                                .setPositiveButton(getString(R.string.yes), new ConfirmYesListener(MainActivity.this))
                                .setNegativeButton(getString(R.string.no), new ConfirmNoListener(MainActivity.this))
                                .show();
                    } else {
                        if (!isConnected) {
                            // networkChecker is assigned later in onCreate, but click handlers
                            // only run after onCreate returns, so it is set by then.
                            if (networkChecker.isNetworkAvailable(MainActivity.this)) {
                                intentPrepare();
                                // The button shows "connecting" right away, even while the consent
                                // dialog is still open.
                                updateConnectButton("connecting");
                            } else {
                                showToast("you have no internet connection !!");

                            }
                        } else if (disconnectVpn()) {
                            showToast("Disconnect Successfully");

                        }

                    }
                }
            });
        }

        // Shows the last known service state, so the screen is correct when reopened while a
        // tunnel is already running.
        updateState(OpenVPNService.status);
        VpnStatus.initLogCache(getCacheDir());
        preference=new SharedPreference(this);
        server=preference.getServer();
        // A saved server is required here. getServer returning null would fail at this call.
        String imgurl = server.getFlagUrl();

        Glide.with(getApplicationContext()).load(imgurl).into(selectedServerIcon);
        String servername = server.getCountry();
        serverText.setText(servername.toUpperCase());
        networkChecker = new NetworkChecker();
        // This receiver is never unregistered in the code shown.
        LocalBroadcastManager.getInstance(this).registerReceiver(stateReceiver, new IntentFilter("connectionState"));

        if(paidFlag.equals("no")){

            getProLayout.setVisibility(View.GONE);
        }else {
            getProLayout.setVisibility(View.VISIBLE);
        }
        if(subscribed){
            premiumText.setText("HivaVPN");

        }else premiumText.setVisibility(View.GONE);
        commercialFlag.equals("yes");

        serverHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(MainActivity.this, ServerActivity.class);
                MainActivity.this.startActivity(intent);

            }
        });


    }

    @Override
    public void onBackPressed() {

        // Back sends the task to the background instead of finishing, so the activity and its
        // receiver stay alive.
        moveTaskToBack(true);

    }
    private void loadBannerAd() {

        Log.wtf("WhatLoad", "loadBannerAd");
        if (adSettings.isEnabled("AdMob_Status"))
        {
            // The banner is added to the view with id adMobView, which must be a RelativeLayout
            // for this cast.
            View adMobView = findViewById(R.id.adMobView);
            AdView adaptiveAdView = new AdView(this);
            adaptiveAdView.setAdSize(AdSize.BANNER);
            adaptiveAdView.setAdUnitId(adSettings.getPref(getPackageName(),"admob_banner_unit_id", "0"));
            ((RelativeLayout) adMobView).addView(adaptiveAdView);
            com.google.android.gms.ads.AdRequest adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder().build();
            adaptiveAdView.loadAd(adRequestBuilder);
            adaptiveAdView.setAdListener(new AdMobBannerListener(MainActivity.this));
        } else {

            Log.d("AdMob", "AdMob Banner is Disabled");
        }


    }

    /**
     * Builds a native ad loader for the configured unit id. Each loaded ad replaces and destroys
     * the previous one.
     */
    public final void loadNativeAd()
    {


        String AdMob_Native_ID=adSettings.getPref(getPackageName(),"AdMob_Native_ID", "0");

        Preconditions.checkNotNull(this, "context cannot be null");
        b10 adClient = k10.c();
        ie0 adapterCreator = new ie0();
        AdLoader adLoader = null;
        u10 loaderBuilder = b10.a(this, false, new f10(adClient, this, AdMob_Native_ID, adapterCreator));
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener =
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        if (isDestroyed()) {
                            try {
                                ((u80) unifiedNativeAd).a.destroy();
                            } catch (RemoteException e) {
                                d_2.T0("", e);
                            }
                            return;
                        }
                        if (isFinishing() || isChangingConfigurations()) {
                            try {
                                ((u80) unifiedNativeAd).a.destroy();
                            } catch (RemoteException e) {
                                d_2.T0("", e);
                            }
                            return;
                        }
                        // The old ad is destroyed before the reference is replaced, so only one
                        // native ad is held at a time.
                        if (nativeAd != null) {
                            try {
                                ((u80) nativeAd).a.destroy();
                            } catch (RemoteException e) {
                                d_2.T0("", e);
                            }
                        }
                        nativeAd = unifiedNativeAd;
                        FrameLayout frameLayout =
                                (FrameLayout) findViewById(R.id.fl_adplaceholder);
                        UnifiedNativeAdView adView =
                                (UnifiedNativeAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_unified, null);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }

                };
        try {
            loaderBuilder.O3(new c90(loadedListener));
        } catch (RemoteException e) {
            d_2.X0("Failed to add google native ad listener", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Failed to load native ad with error ");
                stringBuilder.append(errorCode);
                Log.wtf("Failed", stringBuilder.toString());
            }
        };
        try {
            loaderBuilder.L0(new r00(adListener));
        } catch (RemoteException e) {
            d_2.X0("Failed to set AdListener.", e);
        }
        try {
            // If build fails, adLoader stays null and the next call throws.
            adLoader = new AdLoader(this, loaderBuilder.p1());
        } catch (RemoteException e) {
            d_2.T0("Failed to build AdLoader.", e);
        }
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */

    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        String headline = null;
        u80 nativeAdImpl = (u80) nativeAd;
        try {
            headline = nativeAdImpl.a.c();
        } catch (RemoteException e) {
            d_2.T0("", e);
        }
        ((TextView) adView.getHeadlineView()).setText(headline);
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd must come after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);
        nativeAd.g();
    }


    public static void loadAdAppBrain(MainActivity activity) {

        Log.wtf("WhatLoad", "loadAdAppBrain");
        if (activity.adSettings.isEnabled("AppBrain_Status"))
        {
            activity.appBrainBanner.setVisibility(View.VISIBLE);
            activity.appBrainBannerContainer.setVisibility(View.VISIBLE);
            AppBrainBanner appBrainBanner = activity.appBrainBanner;
            appBrainBanner.setSize(AppBrainBanner.SizeMode.RESPONSIVE);
            appBrainBanner.setBannerListener(new AppBrainBannerListener(activity));

        }
    }

    public static void loadMyBanner(MainActivity activity) {

        Log.wtf("WhatLoad", "Mybanner");
        String Banner_IMG1, Banner_IMG2, Banner_IMG3, LINK1, LINK2, LINK3, Bannerurl = null;

        if (activity.adSettings.isEnabled("MyBanner_Status"))
        {
            activity.myBannerContainer.setVisibility(View.VISIBLE);
            activity.picAd.setVisibility(View.VISIBLE);


            Random rand = new Random();

            int randomBanner = rand.nextInt(3) + 1;
            if (randomBanner==1)
            {
                Banner_IMG1=activity.adSettings.getPref(activity.getPackageName(),"MyBanner_Banner1", "0");
                LINK1=activity.adSettings.getPref(activity.getPackageName(),"MyBanner_Link1", "0");
                Bannerurl=LINK1;
                Glide.with(activity.getApplicationContext()).load(Banner_IMG1).into(activity.picAd);

            }   else if (randomBanner==2)
            {
                Banner_IMG2=activity.adSettings.getPref(activity.getPackageName(),"MyBanner_Banner2", "0");
                LINK2=activity.adSettings.getPref(activity.getPackageName(),"MyBanner_Link2", "0");
                Bannerurl=LINK2;
                Glide.with(activity.getApplicationContext()).load(Banner_IMG2).into(activity.picAd);

            }else
            {
                Banner_IMG3=activity.adSettings.getPref(activity.getPackageName(),"MyBanner_Banner3", "0");
                LINK3=activity.adSettings.getPref(activity.getPackageName(),"MyBanner_Link3", "0");
                Bannerurl=LINK3;
                Glide.with(activity.getApplicationContext()).load(Banner_IMG3).into(activity.picAd);

            }

            // The click opens whichever link matches the image chosen above.
            activity.picAd.setOnClickListener(new BannerClickListener(activity,Bannerurl));
        }

    }

    public final void showAppBrainInterstitial()
    {
        ads.sdk.ScreenListener screenListener = new ads.sdk.ScreenListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdDismissed(boolean b) {

            }

            @Override
            public void onAdFailedToLoad(ads.sdk.ScreenListener.Error event) {

            }

            @Override
            public void onAdPresented() {

            }

            @Override
            public void onAdClicked() {

            }
        };

        // Two separate ad builders are used: a regular interstitial and an exit ad whose callback
        // finishes the activity.
        appBrainInterstitial = s.b();
        appBrainInterstitial.e(screenListener);
        appBrainInterstitial.d(AdRequest.INTERSTITIAL);
        appBrainInterstitial.c(this);

        appBrainExitAd = s.b();
        appBrainExitAd.d(AdRequest.EXIT);
        appBrainExitAd.c_4 = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        appBrainExitAd.c(this);

        App.INSTANCE.checkInitialized();
        SyncState remoteSettings = SyncState.SyncStateHolder.instance;
        // The interstitial is shown only if the remote "iskip" setting (default 0.0) allows it.
        if(appBrainInterstitial.a(MainActivity.this, remoteSettings.getDouble("iskip", 0.0)))
        {
            appBrainInterstitial.c(MainActivity.this);
        }

    }

    /**
     * All states use the same drawable. "failed" leaves the label text unchanged.
     */
    public void updateConnectButton(String state) {
        if (state.equals("connect")) {
            vpnButton.setBackgroundResource(R.drawable.but_connect);
            connectionText.setText("CONNECT");
        } else if (state.equals("connecting")) {
            vpnButton.setBackgroundResource(R.drawable.but_connect);
            connectionText.setText("CONNECTING");
        } else if (state.equals("connected")) {
            vpnButton.setBackgroundResource(R.drawable.but_connect);
            connectionText.setText("DISCONNECT");
        } else if (state.equals("failed")) {
            vpnButton.setBackgroundResource(R.drawable.but_connect);
        }

    }

    public void updateTraffic(String duration, String byteIn, String byteOut) {
        durationText.setText(duration);
        byteInText.setText(byteIn);
        byteOutText.setText(byteOut);
    }

    /**
     * A null state is ignored, and unknown states leave the UI as it is.
     */
    public void updateState(String state) {
        if (state != null) {
            switch (state) {
                case "DISCONNECTED":
                    updateConnectButton("connect");
                    logText.setText("Disconnected");
                    isConnected = false;
                    // The shared service state is cleared so a later updateState(status) in onCreate
                    // does not replay "DISCONNECTED".
                    OpenVPNService.status = "";
                    ipHolder.setVisibility(View.GONE);
                    break;
                case "CONNECTED":
                    isConnected = true;
                    updateConnectButton("connected");
                    logText.setText("Connected");
                    // Once connected, the public IP is looked up over plain HTTP, so the result
                    // reflects the tunnel's exit address.
                    String Url = "http://ip-api.com/json/";
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                            0,
                            Url, new JSONObject(),
                            new IpLookupResponseListener(MainActivity.this), new IpLookupErrorListener(MainActivity.this));
                    Volley.newRequestQueue(getApplicationContext()).add(jsonObjectRequest);
                    break;
                case "RECONNECTING":
                    updateConnectButton("connecting");
                    ipHolder.setVisibility(View.GONE);

                    logText.setText("Reconnecting...");
                    break;
                case "AUTH":
                    logText.setText("Server Authenticating");
                    break;
                case "WAIT":
                    logText.setText("Waiting for Configuration");
                    ipHolder.setVisibility(View.GONE);
                    break;
                case "NONETWORK":
                    logText.setText("No Network Connection");
                    ipHolder.setVisibility(View.GONE);
                    break;
                case "EXITING":
                    updateConnectButton("failed");
                    ipHolder.setVisibility(View.GONE);
                    logText.setText("Failed connect");
                    break;
            }
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Any exception while stopping reports false and leaves isConnected unchanged.
     */
    public boolean disconnectVpn() {
        try {
            OpenVPNThread.service.openvpnStopped();
            OpenVPNThread.process.destroy();
            updateConnectButton("connect");
            isConnected = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void intentPrepare() {

        // prepare returns null when consent is already granted. Otherwise the system dialog runs
        // and onActivityResult continues with request code 1.
        Intent intent = VpnService.prepare(MainActivity.this);
        if (intent != null) {
            startActivityForResult(intent, 1);
        } else {
            Thread thread = new Thread(new VpnStartRunnable(MainActivity.this));
            thread.start();

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        // The selected server is saved on every stop so it is restored on the next onCreate.
        if (server != null) {
            preference.saveServer(server);
        }
        super.onStop();

    }


}
