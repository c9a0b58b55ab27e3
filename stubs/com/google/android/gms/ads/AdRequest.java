// Stand-in for Google's ad SDK (not served by a registry): AdRequest and its Builder. A request
// fills for any unit id but an empty one or "0", so both the ad and the fallback paths run.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public boolean fills(String unitId) {
        return unitId != null && !unitId.isEmpty() && !unitId.equals("0");
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
