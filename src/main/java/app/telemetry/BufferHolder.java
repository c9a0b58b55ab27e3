/*
 * Holds an EventBuffer that each holder creates for itself at construction.
 */
package app.telemetry;

public final class BufferHolder {
    public EventBuffer buffer = new EventBuffer();
}
