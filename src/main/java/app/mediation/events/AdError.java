/*
 * Load and open failures of mediated ads, each mapped to the result code recorded in mediation
 * events.
 */
package app.mediation.events;

import app.ads.mediation.AdResultCode;

public enum AdError {
    ADAPTER_NOT_FOUND(AdResultCode.ADAPTER_NOT_FOUND),
    NO_FILL(AdResultCode.NO_FILL),
    ERROR(AdResultCode.ERROR),
    TIMEOUT(AdResultCode.TIMEOUT);

    public final AdResultCode resultCode;

    AdError(AdResultCode resultCode) {
        this.resultCode = resultCode;
    }
}
