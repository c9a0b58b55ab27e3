/*
 * Holds one process-wide boolean switch, which is false until some code sets it.
 */
package app.util;

public final class Config {
    public static boolean enabled;
}
