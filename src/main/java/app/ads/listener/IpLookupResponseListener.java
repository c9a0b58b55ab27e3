/*
 * Handles the JSON body of a Volley IP lookup and shows the result on MainActivity. The "query",
 * "country" and "countryCode" fields are read first. They then fill the IP text, make the IP
 * holder visible, and pick a flag image URL that Glide loads into countryImage. An empty object is
 * only logged, and any JSON error is caught and printed, so the views keep whatever they showed
 * before.
 */
package app.ads.listener;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.cyrevik.hivavpn.view.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class IpLookupResponseListener implements Response.Listener<JSONObject> {
    public final MainActivity mainActivity;

    public IpLookupResponseListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // length() counts the object's keys, so an empty {} skips parsing and goes straight to the
        // log in the else branch without touching any view.
        if (response.length() > 0) {
            try {
                // getString throws JSONException when a key is absent. All three reads happen
                // before any view is updated, so a missing field leaves the text, the holder and
                // the flag all unchanged.
                String ip = response.getString("query");
                String country = response.getString("country");
                String countryCode = response.getString("countryCode");
                mainActivity.ipText.setText("New IP : " + ip + " - " + country);
                // The holder is revealed only after all three fields have parsed, so a failed
                // parse never shows a half-filled row.
                mainActivity.ipHolder.setVisibility(View.VISIBLE);

                String strCountry;
                // Maps the code to a flag image URL. String switches compare with equals, so
                // matching is case-sensitive: "CA" matches, but "ca" falls through to default.
                // Each case must end with break, or it would run on into the next case's
                // assignment and take that URL instead.
                switch(countryCode) {
                    case "CA":
                        strCountry = "https://cdn.countryflags.com/thumbs/canada/flag-400.png";
                        break;
                    case "US":
                        strCountry = "https://cdn.countryflags.com/thumbs/united-states-of-america/flag-400.png";
                        break;
                    case "VN":
                        strCountry = "https://cdn.countryflags.com/thumbs/vietnam/flag-400.png";
                        break;
                    case "PH":
                        strCountry = "https://cdn.countryflags.com/thumbs/philippines/flag-400.png";
                        break;
                    case "AU":
                        strCountry = "https://cdn.countryflags.com/thumbs/australia/flag-400.png";
                        break;
                    case "AT":
                        strCountry = "https://cdn.countryflags.com/thumbs/austria/flag-400.png";
                        break;
                    case "EC":
                        strCountry = "https://cdn.countryflags.com/thumbs/ecuador/flag-400.png";
                        break;
                    case "AE":
                        // This entry's URL uses a different path layout from the
                        // thumbs/<name>/flag-400.png form used by the others, so it cannot be
                        // built from the country name the way the rest could.
                        strCountry = "https://www.countryflags.com/wp-content/uploads/united-arab-emirates-flag-png-large.png";
                        break;
                    case "AR":
                        strCountry = "https://cdn.countryflags.com/thumbs/argentina/flag-400.png";
                        break;
                    case "RU":
                        strCountry = "https://cdn.countryflags.com/thumbs/russia/flag-400.png";
                        break;
                    case "BY":
                        strCountry = "https://cdn.countryflags.com/thumbs/belarus/flag-400.png";
                        break;
                    case "BR":
                        strCountry = "https://cdn.countryflags.com/thumbs/brazil/flag-400.png";
                        break;
                    case "PE":
                        strCountry = "https://cdn.countryflags.com/thumbs/peru/flag-400.png";
                        break;
                    case "BG":
                        strCountry = "https://cdn.countryflags.com/thumbs/bulgaria/flag-400.png";
                        break;
                    case "BH":
                        strCountry = "https://cdn.countryflags.com/thumbs/bahrain/flag-400.png";
                        break;
                    case "BE":
                        strCountry = "https://cdn.countryflags.com/thumbs/belgium/flag-400.png";
                        break;
                    case "MY":
                        strCountry = "https://cdn.countryflags.com/thumbs/malaysia/flag-400.png";
                        break;
                    case "SG":
                        strCountry = "https://cdn.countryflags.com/thumbs/singapore/flag-400.png";
                        break;
                    case "HR":
                        strCountry = "https://cdn.countryflags.com/thumbs/croatia/flag-400.png";
                        break;
                    case "CL":
                        strCountry = "https://cdn.countryflags.com/thumbs/chile/flag-400.png";
                        break;
                    case "CN":
                        strCountry = "https://cdn.countryflags.com/thumbs/china/flag-400.png";
                        break;
                    case "CO":
                        strCountry = "https://cdn.countryflags.com/thumbs/colombia/flag-400.png";
                        break;
                    case "CR":
                        strCountry = "https://cdn.countryflags.com/thumbs/costa-rica/flag-400.png";
                        break;
                    case "EG":
                        strCountry = "https://cdn.countryflags.com/thumbs/egypt/flag-400.png";
                        break;
                    case "CZ":
                        strCountry = "https://cdn.countryflags.com/thumbs/czech-republic/flag-400.png";
                        break;
                    case "DK":
                        strCountry = "https://cdn.countryflags.com/thumbs/denmark/flag-400.png";
                        break;
                    case "EE":
                        strCountry = "https://cdn.countryflags.com/thumbs/estonia/flag-400.png";
                        break;
                    case "FI":
                        strCountry = "https://cdn.countryflags.com/thumbs/finland/flag-400.png";
                        break;
                    case "FR":
                        strCountry = "https://cdn.countryflags.com/thumbs/france/flag-400.png";
                        break;
                    case "DE":
                        strCountry = "https://cdn.countryflags.com/thumbs/germany/flag-400.png";
                        break;
                    case "GR":
                        strCountry = "https://cdn.countryflags.com/thumbs/greece/flag-400.png";
                        break;
                    case "HK":
                        strCountry = "https://cdn.countryflags.com/thumbs/hongkong/flag-400.png";
                        break;
                    case "HU":
                        strCountry = "https://cdn.countryflags.com/thumbs/hungary/flag-400.png";
                        break;
                    case "IS":
                        strCountry = "https://cdn.countryflags.com/thumbs/iceland/flag-400.png";
                        break;
                    case "ID":
                        strCountry = "https://cdn.countryflags.com/thumbs/indonesia/flag-400.png";
                        break;
                    case "JP":
                    // "JP" and "jp" share the Japan URL by falling through; this is the only
                    // lower-case code the switch accepts.
                    case "jp":
                        strCountry = "https://cdn.countryflags.com/thumbs/japan/flag-400.png";
                        break;
                    case "KZ":
                        strCountry = "https://cdn.countryflags.com/thumbs/kazakhstan/flag-400.png";
                        break;
                    case "IT":
                        strCountry = "https://cdn.countryflags.com/thumbs/italy/flag-400.png";
                        break;
                    case "NL":
                        strCountry = "https://cdn.countryflags.com/thumbs/netherlands/flag-400.png";
                        break;
                    case "KR":
                        strCountry = "https://cdn.countryflags.com/thumbs/south-korea/flag-400.png";
                        break;
                    case "ES":
                        strCountry = "https://cdn.countryflags.com/thumbs/spain/flag-400.png";
                        break;
                    case "TW":
                        strCountry = "https://cdn.countryflags.com/thumbs/taiwan/flag-400.png";
                        break;
                    case "TH":
                        strCountry = "https://cdn.countryflags.com/thumbs/thailand/flag-400.png";
                        break;
                    case "GB":
                        strCountry = "https://cdn.countryflags.com/thumbs/united-kingdom/flag-400.png";
                        break;
                    // The remaining cases put the assignment and the break on one line, but they
                    // behave exactly like the cases above. To add a country, add a case with its
                    // code and URL before default.
                    case "MX": strCountry = "https://cdn.countryflags.com/thumbs/mexico/flag-400.png";
                    break;
                    case "IN": strCountry = "https://cdn.countryflags.com/thumbs/india/flag-400.png";
                    break;
                    case "RS": strCountry = "https://cdn.countryflags.com/thumbs/serbia/flag-400.png";
                    break;
                    case "IR": strCountry = "https://cdn.countryflags.com/thumbs/iran/flag-400.png";
                    break;
                    case "CH": strCountry = "https://cdn.countryflags.com/thumbs/switzerland/flag-400.png";
                    break;
                    case "TR": strCountry = "https://cdn.countryflags.com/thumbs/turkey/flag-400.png";
                    break;
                    // Any code not listed above ends here; for example, "NZ" shows the Monaco
                    // flag. Because every branch, default included, assigns strCountry, the
                    // compiler sees it as definitely assigned when it is used below.
                    default: strCountry = "https://cdn.countryflags.com/thumbs/monaco/flag-400.png"; }

                // Glide downloads and sets the image asynchronously. Using the application context
                // ties the request to the app's lifecycle rather than the activity's, so the load
                // is not cancelled when MainActivity stops.
                Glide.with(mainActivity.getApplicationContext()).load(strCountry).into(mainActivity.countryImage);

            } catch (JSONException e){
                // A JSON failure is only printed to the stack trace; nothing is shown to the user,
                // and any view already updated keeps its new value.
                e.printStackTrace();
            }

        } else {
            // Only reached for an empty object; the views keep their earlier state.
            Log.d("onResponse", String.valueOf(response));
        }
    }
}
