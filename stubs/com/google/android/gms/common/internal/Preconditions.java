// Stand-in for Google's ad SDK (not served by a registry): its Preconditions.checkNotNull, which
// MainActivity's native-ad loader calls; hands on to the JDK's check.
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return Objects.requireNonNull(reference, String.valueOf(message));
    }
}
