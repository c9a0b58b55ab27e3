/*
 * Supplies the API 11 bodies of four hooks the base class leaves empty: hardware acceleration
 * through the window flag, a per-view software layer, and WebView pause and resume. Each override
 * is final, so subclasses inherit them unchanged.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

@TargetApi(11)
public class HoneycombDeviceInfo extends BackgroundHelper {
	@Override
	public final void enableHardwareAcceleration(Activity over) {
		over.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	}

	@Override
	public final void disableHardwareLayer(View embed) {
		embed.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	public final void pauseWebView(WebView wv) {
		wv.onPause();
	}

	@Override
	public final void resumeWebView(WebView wv) {
		wv.onResume();
	}
}
