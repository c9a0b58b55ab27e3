package ads.layout;

public final class Debug {

    static {
        new ThreadLocal<>();
    }

    // Debugging is always reported as disabled.
    public static boolean isEnabled() {
        return false;
    }
}
