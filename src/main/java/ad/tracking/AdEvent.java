/*
 * Enumerates ad-tracking event kinds, each tied to its own fixed integer code.
 */
package ad.tracking;

public enum AdEvent implements d.b.a0.u.a {
    CLICK(3),
    INSTALL(4),
    UNINSTALL(5),
    FINAL_CHECK(6),
    INVALID_URL(7),
    INTERNAL_LOG(8),
    CANCELED_CLICK(9),
    VALID_URL(10);
    
    /**
     * Codes differ from ordinals: CLICK has ordinal 0 but value 3.
     */
    public final int value;

    private AdEvent(int value) {
        this.value = value;
    }
}
