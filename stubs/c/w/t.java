// Stand-in for Google's ad SDK (not served by a registry): its Preconditions.checkNotNull, under
// the merged helper name that MainActivity's native-ad loader calls.
package c.w;

public final class t {
    private t() {
    }

    public static <T> T c0(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
