/*
 * Result codes 1 to 6, each keeping its number in value, which AdEventResult stores in place of
 * the constant.
 */
package app.ads.mediation;

import d.b.a0.u;

public enum AdResultCode implements u.a {
    SHOWN(1),
    ADAPTER_NOT_FOUND(2),
    NO_FILL(3),
    ERROR(4),
    TIMEOUT(5),
    LOADED(6);

    public final int value;

    AdResultCode(int value) {
        this.value = value;
    }
}
