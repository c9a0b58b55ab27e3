/*
 * Base for events that wrap a BaseEvent payload and stamp both wall-clock time and elapsed time
 * since boot when created. Each event starts valid.
 */
package app.telemetry;

import android.os.SystemClock;

import org.json.JSONException;

public abstract class TimedEvent implements Event {
    public boolean valid;
    public BaseEvent payload;
    public long timestampMillis = System.currentTimeMillis();
    public long elapsedRealtime = SystemClock.elapsedRealtime();

    public TimedEvent(BaseEvent payload) {
        this.payload = payload;
        this.valid = true;
    }

    @Override
    public final String toJsonString() {
        try {
            // A JSONException is printed and yields an empty string instead of propagating.
            return this.payload.toJson().toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final long getTimestamp() {
        return this.timestampMillis;
    }

    @Override
    public final long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public final byte getFlags() {
        // Bit 7 is always set and bit 0 marks an invalid event: valid gives 128, which is -128 as
        // a byte, and invalid gives 129, which is -127.
        return (byte) ((!this.valid ? 1 : 0) | 128);
    }

    @Override
    public final BaseEvent getPayload() {
        return this.payload;
    }

    @Override
    public final boolean isValid() {
        return this.valid;
    }
}
