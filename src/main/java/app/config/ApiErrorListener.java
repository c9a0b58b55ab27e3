/*
 * Volley error callback with an empty body, so a failed request leaves the stored ad settings as
 * they were. The constructor does not keep the settings passed to it.
 */
package app.config;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ApiErrorListener implements Response.ErrorListener {
    public ApiErrorListener(AdSettings adSettings) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
