/*
 * Adds display state to the screen flags for API 20 and up. It picks one display from the display
 * manager, turns its state into a value and shifts that value above the two lowest bits before
 * adding it to the superclass flags. Any failure is logged and leaves the superclass flags
 * unchanged.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import common.util.ShapeFactory;

/**
 * Functions with a minimum API level of 20.
 */
@TargetApi(20)
public class Api20Compat extends Api18Compat {
    @Override
    public final int getScreenFlags(final Context context) {
        int displayStateFlag = 0;
        try {
            final Display[] displays = ((DisplayManager) context
                    .getSystemService(Context.DISPLAY_SERVICE))
                    .getDisplays();
            if (displays != null && displays.length > 0) {
                // Get the official or at least first valid display
                Display display = displays[0];
                // The loop starts at index 1 because displays[0] is the initial pick. A valid
                // DEFAULT_DISPLAY wins and ends the loop; otherwise the first valid entry replaces
                // an invalid pick.
                for (int i = 1; i < displays.length; i++) {
                    if (displays[i].isValid()) {
                        if (displays[i].getDisplayId() == Display.DEFAULT_DISPLAY) {
                            display = displays[i];
                            break;
                        } else if (!display.isValid()) {
                            // First valid is always interesting to us
                            display = displays[i];
                        }
                    }
                }
                // Doubling the state and adding 1 keeps any known state apart from 0, which means
                // no display was found; e.g. state 2 gives 5.
                displayStateFlag = display.getState() * 2 + 1;
            }
        } catch (Throwable ex) {
            ShapeFactory.logError("Problem getting screenflags", ex);
        }

        // The display value sits above the two lowest bits; e.g. 5 << 2 = 20 is added to the
        // superclass result.
        return super.getScreenFlags(context) + (displayStateFlag << 2);
    }
}
