package app.telemetry;

/** The app's current screen orientation (a Configuration.ORIENTATION_* value). */
public final class Orientation {
    public static int orientation;

    public static void setOrientation(int orientation) {
        Orientation.orientation = orientation;
    }
}
