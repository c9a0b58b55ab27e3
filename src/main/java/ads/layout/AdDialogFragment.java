/*
 * Hosts an ad screen in a full-screen translucent dialog fragment and hands the lifecycle to an
 * AdScreen.ScreenHolder. The holder builds the view in onCreateView and resumes in onResume, while
 * pause, stop and destroy first dismiss the current screen. As a ScreenHost, the fragment reports
 * itself as a non-activity host that is finishing once detached. When the host activity is gone,
 * it relaunches the ad as an AppBrainActivity.
 */
package ads.layout;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.DeviceInfo;
import com.appbrain.AppBrainActivity;

/**
 * Fragment that shows an ad.
 */
@TargetApi(14)
public final class AdDialogFragment extends DialogFragment implements AdScreen.ScreenHost {
    public final AdScreen.ScreenHolder presenter = new AdScreen.ScreenHolder();

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Dialog dialog = getDialog();
        // The footer is rebuilt from the current screen and decorated again on every configuration
        // change; with no screen or no dialog, the content is left as it is.
        View footer = presenter.screen == null ? null : presenter.screen.createFooter();
        if (!(dialog == null || footer == null)) {
            dialog.setContentView(AdScreen.decorate(footer));
        }
    }

    @Override
    public final void onDestroy() {
        AdScreen.ScreenHolder impl = presenter;
        if (impl.screen != null) {
            AdScreen.dismiss(impl.screen);
            impl.screen.getScreenName();
            impl.screen.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdScreen.ScreenHolder impl = presenter;
        if (impl.screen != null) {
            AdScreen.dismiss(impl.screen);
            impl.screen.getScreenName();
            impl.screen.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AdScreen.ScreenHolder impl = presenter;
        long j = impl.startTime;
        // The start time is saved first, under the key "StartTime"; the same bundle is then passed
        // to the screen, if there is one.
        bundle.putLong("StartTime", j);
        if (impl.screen != null) {
            impl.screen.restoreState(bundle);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStop() {
        AdScreen.ScreenHolder impl = presenter;
        if (impl.screen != null) {
            AdScreen.dismiss(impl.screen);
        }
        super.onStop();
    }

    @Override
    public final boolean isFinishing() {
        // Counts as finishing as soon as the fragment is no longer added to an activity.
        return !isAdded();
    }

    @Override
    public final boolean isActivity() {
        return false;
    }

    @Override
    public final boolean isRestoring() {
        // If the host activity is gone, the same arguments are used to start an AppBrainActivity,
        // and true is returned after that start.
        if (DeviceInfo.isActivityGone(getActivity())) {
            AppBrainActivity.start(getActivity(), getArguments());
            return true;
        }
        return false;
    }

    @Override
    public final void close() {
        // dismissAllowingStateLoss lets close run even after the state has been saved, where a
        // plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public final Context getContext() {
        return getActivity();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public final void onBackPressed() {
                // Back is swallowed while the holder reports ready; otherwise the dialog's default
                // back handling runs.
                if (!AdDialogFragment.this.presenter.isReady()) {
                    super.onBackPressed();
                }
            }
        };
        ScreenFactory.applyStyle(dialog);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The holder builds the view from this host and the saved bundle, and the result is
        // wrapped by the same decorate call used on configuration changes.
        return AdScreen.decorate(presenter.createView(this, bundle));
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.resume();
    }
}
