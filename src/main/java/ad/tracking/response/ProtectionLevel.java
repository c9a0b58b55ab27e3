package ad.tracking.response;

/** How a request envelope is signed. */
public enum ProtectionLevel implements d.b.a0.u.a {
    INTEGRITY_ONLY(1);

    public final int value;

    private ProtectionLevel(int value) {
        this.value = value;
    }

    public static ProtectionLevel forNumber(int value) {
        return value == 1 ? INTEGRITY_ONLY : null;
    }
}
