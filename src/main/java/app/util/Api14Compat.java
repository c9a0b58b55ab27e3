package app.util;

import android.annotation.TargetApi;

/**
 * Functions with a minimum API level of 14.
 */
@TargetApi(14)
public class Api14Compat extends Api13Compat {
}
