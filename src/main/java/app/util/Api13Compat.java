/*
 * Returns the display size for API level 13 and up by having the window manager's default display
 * fill a Point. With no window manager or display, the Point keeps its default (0, 0).
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

@TargetApi(13)
public class Api13Compat extends HoneycombDeviceInfo {
    @Override
    public final Point getDisplaySize(final Context context) {
        WindowManager wm =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A null window manager skips the display lookup, so the method returns an empty Point
        // rather than throwing.
        Display display = wm == null ? null : wm.getDefaultDisplay();
        Point result = new Point();
        if (display != null) {
            display.getSize(result);
        }
        return result;
    }
}
