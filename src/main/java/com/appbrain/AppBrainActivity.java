package com.appbrain;

import ads.layout.AdScreen;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import common.util.ShapeFactory;

/** Hosts one of the SDK's screens when no dialog over the app's activity can. */
public final class AppBrainActivity extends Activity implements AdScreen.ScreenHost {
    public final AdScreen.ScreenHolder presenter = new AdScreen.ScreenHolder();

    /** Starts the activity with the screen's arguments. */
    public static void start(Activity activity, Bundle args) {
        Context context = activity != null ? activity : ShapeFactory.getAppContext();
        Intent intent = new Intent(context, AppBrainActivity.class).putExtras(args);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AdScreen.decorate(presenter.createView(this, savedInstanceState)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        if (presenter.screen != null) {
            AdScreen.dismiss(presenter.screen);
            presenter.screen.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (presenter.screen != null) {
            AdScreen.dismiss(presenter.screen);
            presenter.screen.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        bundle.putLong("StartTime", presenter.startTime);
        if (presenter.screen != null) {
            presenter.screen.restoreState(bundle);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onBackPressed() {
        if (!presenter.isReady()) {
            super.onBackPressed();
        }
    }

    @Override
    public Bundle getArguments() {
        return getIntent().getExtras();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean isRestoring() {
        return false;
    }

    @Override
    public boolean isActivity() {
        return true;
    }
}
