/*
 * Declares only a static instance slot, which starts null and which nothing in this class assigns.
 */
package app.telemetry;

public final class DefaultHolder {
    public static DefaultHolder instance;
}
