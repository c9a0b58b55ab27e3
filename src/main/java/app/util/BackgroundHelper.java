/*
 * Device and platform helpers reached through one shared instance: getInstance lazily picks a
 * subclass by Build.VERSION.SDK_INT (28 and up, 26 to 27, or lower) and returns that same object
 * on later calls. The base class holds the oldest-API behaviour: several hooks are empty, builders
 * use the plain Notification.Builder constructor, and disk space, user agent and screen state turn
 * failures into a fallback value.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.StatFs;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import common.util.ShapeFactory;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicInteger;

/** Device helpers; getInstance picks the implementation for the running API level. */
@TargetApi(10)
public class BackgroundHelper {
	public BackgroundHelper() {
		new AtomicInteger(1);
	}

	public int getSupportLevel() {
		return 2;
	}

	public void createNotificationChannel2(Context ctx, String channelId, String title, String message) {
	}
	
	public Handler createAsyncHandler(Looper looper) {
		return new Handler(looper);
	}
	
	public int getProcessorCount() {
		return 1;
	}

	/**
	 * Multiplies available blocks by block size as a long, since the product can pass the int
	 * range, then divides by 1 MiB and caps the result at Integer.MAX_VALUE. For example,
	 * 1,000,000 blocks of 4096 bytes give 3906. Any failure yields -1.
	 */
	public int getFreeDiskSpaceMb() {
		try {
			StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
			//noinspection deprecation
			return (int) Math.min(stats.getAvailableBlocks() * (long) stats.getBlockSize() / (1024 * 1024), Integer.MAX_VALUE);
		}
		catch (Throwable t) {
			return -1;
		}
	}
	
	public String getUserAgent(Context ctx) {
		// falls back to the http.agent system property if WebSettings can't be built
    try {
      // Looks up the declared (Context, WebView) constructor and makes it accessible only for this
      // call. The finally restores the flag even if construction throws, and any failure,
      // including a missing constructor, falls to the catch.
      Constructor<WebSettings> webSettingsCtor =
          WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
      webSettingsCtor.setAccessible(true);
      try {
        return webSettingsCtor.newInstance(ctx, null).getUserAgentString();
      } finally {
        webSettingsCtor.setAccessible(false);
      }
    } catch (Throwable e) {
      return System.getProperty("http.agent");
    }
  }
	
	/** @return 2 if the screen is on, 1 if off, 0 on error */
	public int getScreenFlags(Context ctx) {
		boolean isInteractive;
		try {
			isInteractive = 
					((PowerManager) ctx.getSystemService(Context.POWER_SERVICE)).isScreenOn();
		} catch (Throwable ex) {
			// Also covers a null PowerManager, not just platform errors.
			ShapeFactory.logError("Problem getting screenflags from pm", ex);
			return 0;
		}
		return (isInteractive ? 2 : 1);
	}
	
	public Notification createNotification(Context ctx, String contentTitle, String contentText, String channelId, 
			PendingIntent contentIntent) {
		return null;
	}

	public Notification.Builder createNotificationBuilder(Context ctx, String channelId) {
		return new Notification.Builder(ctx);
	}

	/**
	 * Synchronized so that concurrent first calls still create just one instance.
	 */
	public synchronized static BackgroundHelper getInstance() {
	  if(instance == null) {
      if (Build.VERSION.SDK_INT >= 28)
        instance = new Api28Compat();
      else if (Build.VERSION.SDK_INT >= 26)
        instance = new Api26Compat();
      else
        instance = new Api20Compat();
    }
    return instance;
	}
	
	public static BackgroundHelper instance;

	public void setBackground(View v, Drawable d) {
		v.setBackgroundDrawable(d);
	}
	
	// size of the default display; 0x0 if there is none
	public Point getDisplaySize(Context ctx) {
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm == null ? null : wm.getDefaultDisplay();
		Point p = new Point();
		if (disp != null) {
			p.x = disp.getWidth();
			p.y = disp.getHeight();
		}
		return p;
	}

	public void enableHardwareAcceleration(Activity over) {
	}

	public void disableHardwareLayer(View embed) {
	}

	public void pauseWebView(WebView wv) {
	}

	/**
	 * Whether the app runs as an Instant App; the result of the first check is cached.
	 */
	public final boolean isInstantApp(Context ctx) {
		// The cache is static, so the first answer holds for every instance and context;
		// concurrent first calls may each run isInstantApp2.
		if (instantAppCache == null) instantAppCache = isInstantApp2(ctx);
		return instantAppCache;
	}
	
	public static volatile Boolean instantAppCache;

  public boolean isInstantApp2(Context ctx) {
    try {
      // Only ClassNotFoundException means false; other loading errors propagate to the caller.
      ctx.getClassLoader()
          .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  public void resumeWebView(WebView wv) {
	}
}
