package common.util;

import ads.sdk.tracking.Destination;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The ad SDK's static helpers: the application context that its start sets, logging and error
 * reports, digests, permission and SDK-level checks, opening a URL and button backgrounds.
 */
public final class ShapeFactory {
    private static final String TAG = "AppBrain";
    public static volatile Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void reportWarning(String message) {
        Log.w(TAG, message);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static void fail(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logException(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** The 16-byte MD5 digest of the data. */
    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /** The first 8 bytes of the string's digest, as a long. */
    public static long hash(String s) {
        return ByteBuffer.wrap(digest(s.getBytes(StandardCharsets.UTF_8))).getLong();
    }

    public static boolean hasPermission(String permission) {
        return appContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isSdkAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    /** Opens the URL in the app that handles it, from the activity when there is one. */
    public static void openUrl(Context context, String url, Destination.Kind kind) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (context == null) {
            context = appContext;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            logException("Can't open " + url + " from " + kind, e);
        }
    }

    /** A rounded button background with a border, in the pressed colour while pressed. */
    public static Drawable createBorderDrawable(int borderColor, int color, int pressedColor,
                                                float borderWidth, float radius) {
        return pressable(roundRect(borderColor, color, borderWidth, radius),
                roundRect(borderColor, pressedColor, borderWidth, radius));
    }

    /** The drawable as a button background, darkened while pressed. */
    public static Drawable wrapDrawable(Drawable drawable) {
        return pressable(drawable,
                new LayerDrawable(new Drawable[]{drawable, new ColorDrawable(0x40000000)}));
    }

    private static Drawable roundRect(int borderColor, int color, float borderWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(Math.round(borderWidth), borderColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static Drawable pressable(Drawable normal, Drawable pressed) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[0], normal);
        return states;
    }
}
