package ads.layout;

/** The SDK's screens and the checks around them. */
public final class ScreenFactory {
    /** Whether the class is there to be loaded. */
    public static boolean isAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
