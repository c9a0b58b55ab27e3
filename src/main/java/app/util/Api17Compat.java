/*
 * For API 17 and up, takes the user agent from WebSettings' default and falls back to the
 * superclass value on any Throwable. The processor count is what the runtime reports.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebSettings;

/**
 * Functions with a minimum API level of 17.
 */
@TargetApi(17)
public class Api17Compat extends Api14Compat {
    @Override
    public final String getUserAgent(final Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            return super.getUserAgent(context);
        }
    }

    @Override
    public final int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
