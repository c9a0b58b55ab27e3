// Stand-in for Google's ad SDK (not served by a registry): its Preconditions.checkNotNull, under
// the merged helper name that MainActivity's native-ad loader calls; hands on to the JDK's check.
package c.w;

import java.util.Objects;

public final class t {
    private t() {
    }

    public static <T> T c0(T reference, Object message) {
        return Objects.requireNonNull(reference, String.valueOf(message));
    }
}
