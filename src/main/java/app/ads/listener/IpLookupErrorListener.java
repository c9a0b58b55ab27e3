/*
 * Volley error callback for the IP lookup that only logs the error under the "onErrorResponse"
 * tag; the MainActivity it holds is never used here.
 */
package app.ads.listener;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrevik.hivavpn.view.MainActivity;

public class IpLookupErrorListener implements Response.ErrorListener {
    public final MainActivity mainActivity;

    public IpLookupErrorListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("onErrorResponse", String.valueOf(error));
    }
}
