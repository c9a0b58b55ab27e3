/*
 * Parses the ad configuration JSON from a Volley request and writes it into the AdSettings
 * preferences file. A response containing the incorrect-key message instead shows a non-cancelable
 * dialog whose single button ends the process. Otherwise, unit IDs, banner links and codes are
 * copied as text, and the five status fields are mapped to the AdSettings true and false markers.
 * LoadADS is set to "True" last.
 */
package app.config;

import android.app.AlertDialog;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseListener implements Response.Listener<JSONObject> {

    public final AdSettings app;

    public ApiResponseListener(AdSettings app) {
        this.app = app;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // An empty object is only logged: nothing is stored and no dialog is shown.
        if (jsonObject.length() > 0) { // Check if JSON contains any data
            // The match runs against the whole serialized JSON, so the message triggers the dialog
            // wherever it appears in the object.
            if (String.valueOf(jsonObject).contains("Oops, API Key is Incorrect!")) {
                // Show an error dialog whose button kills the process
                AlertDialog.Builder builder = new AlertDialog.Builder(app.context);

                // The title, message and button text are given as Unicode escapes and passed to
                // the builder exactly as written.
                builder.setTitle("\u062e\u0637\u0627");
                builder.setMessage("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u062e\u0627\u0637\u0631 \u062e\u0637\u0627\u06cc \u0627\u0645\u0646\u06cc\u062a\u06cc \u0642\u0627\u0628\u0644 \u0627\u062c\u0631\u0627 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f");

                builder.setPositiveButton("\u062a\u0627\u06cc\u06cc\u062f", new ExitClickListener(this));

                // A non-cancelable dialog cannot be closed by a back press or an outside tap, so
                // the positive button is the only way to close it.
                builder.setCancelable(false);

                AlertDialog alert = builder.create();

                alert.show();
            } else {
                try {
                    // Only the first entry of "posts" is read
                    JSONObject dataobj = jsonObject.getJSONArray("posts").getJSONObject(0);
                    // Every field is read with getString before any setPref call. One missing key
                    // therefore throws JSONException, and no preference from this response is
                    // saved.
                    final String apiKey = dataobj.getString("api_key");
                    // packageName is held only in memory on the AdSettings object and is never
                    // written to preferences.
                    app.packageName = dataobj.getString("PackageName");
                    final String AdsStatus = dataobj.getString("AdsStatus");
                    final String AdMob_Status = dataobj.getString("AdMob_Status");
                    final String AdMob_App_ID = dataobj.getString("AdMob_App_ID");
                    final String AdMob_Banner_ID = dataobj.getString("AdMob_Banner_ID");
                    final String AdMob_Interstitial_ID = dataobj.getString("AdMob_Interstitial_ID");
                    final String AdMob_Native_ID = dataobj.getString("AdMob_Native_ID");
                    final String AdMob_Interstitial_Interval = dataobj.getString("AdMob_Interstitial_Interval");
                    final String MyBanner_Status = dataobj.getString("MyBanner_Status");
                    final String MyBanner_Link1 = dataobj.getString("MyBanner_Link1");
                    final String MyBanner_Banner1 = dataobj.getString("MyBanner_Banner1");
                    final String MyBanner_Link2 = dataobj.getString("MyBanner_Link2");
                    final String MyBanner_Banner2 = dataobj.getString("MyBanner_Banner2");
                    final String MyBanner_Link3 = dataobj.getString("MyBanner_Link3");
                    final String MyBanner_Banner3 = dataobj.getString("MyBanner_Banner3");
                    final String Cheshmak_Status = dataobj.getString("Cheshmak_Status");
                    final String Cheshmak_Code = dataobj.getString("Cheshmak_Code");
                    final String AppBrain_Status = dataobj.getString("AppBrain_Status");

                    //save data
                    app.setPref(app.prefsName,"admob_app_id", AdMob_App_ID);
                    app.setPref(app.prefsName,"admob_banner_unit_id", AdMob_Banner_ID);
                    app.setPref(app.prefsName,"admob_interstitial_unit_id", AdMob_Interstitial_ID);
                    app.setPref(app.prefsName,"ADMOB_INTERSTITIAL_ADS_INTERVAL", AdMob_Interstitial_Interval);
                    app.setPref(app.prefsName,"AdMob_Native_ID", AdMob_Native_ID);
                    app.setPref(app.prefsName,"MyBanner_Link1", MyBanner_Link1);
                    app.setPref(app.prefsName,"MyBanner_Banner1", MyBanner_Banner1);
                    app.setPref(app.prefsName,"MyBanner_Link2", MyBanner_Link2);
                    app.setPref(app.prefsName,"MyBanner_Banner2", MyBanner_Banner2);
                    app.setPref(app.prefsName,"MyBanner_Link3", MyBanner_Link3);
                    app.setPref(app.prefsName,"MyBanner_Banner3", MyBanner_Banner3);
                    app.setPref(app.prefsName,"Cheshmak_Code", Cheshmak_Code);

                    // Each status is mapped only for an exact "1" or "0". Any other value, such as
                    // "2", leaves the stored marker unchanged, and a key never stored keeps
                    // reading as enabled.
                    if (AdMob_Status.equals("1")) {
                        app.setPref(app.prefsName,"AdMob_Status", app.trueValue);
                    }
                    if (AdMob_Status.equals("0")) {
                        app.setPref(app.prefsName,"AdMob_Status", app.falseValue);
                    }
                    if (AdsStatus.equals("1")) {
                        app.setPref(app.prefsName,"AdsStatus", app.trueValue);
                    }
                    if (AdsStatus.equals("0")) {
                        app.setPref(app.prefsName,"AdsStatus", app.falseValue);
                    }
                    if (AppBrain_Status.equals("1")) {
                        app.setPref(app.prefsName,"AppBrain_Status", app.trueValue);
                    }
                    if (AppBrain_Status.equals("0")) {
                        app.setPref(app.prefsName,"AppBrain_Status", app.falseValue);
                    }
                    if (Cheshmak_Status.equals("1")) {
                        app.setPref(app.prefsName,"Cheshmak_Status", app.trueValue);
                    }
                    if (Cheshmak_Status.equals("0")) {
                        app.setPref(app.prefsName,"Cheshmak_Status", app.falseValue);
                    }
                    if (MyBanner_Status.equals("1")) {
                        app.setPref(app.prefsName,"MyBanner_Status", app.trueValue);
                    }
                    if (MyBanner_Status.equals("0")) {
                        app.setPref(app.prefsName,"MyBanner_Status", app.falseValue);
                    }
                    // This line is reached only when every field parsed, so its presence marks a
                    // save that ran through to the end.
                    app.setPref(app.prefsName,"LoadADS", "True");

                } catch (
                        JSONException e) {
                    // A parse failure is only printed, and settings from earlier responses stay in
                    // place.
                    e.printStackTrace();
                }
            }
        } else {
            Log.d("onResponse", String.valueOf(jsonObject));
        }

    }
}
