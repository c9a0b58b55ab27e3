/*
 * Stream helpers. readFully copies an input stream into a byte array in 8 KB chunks until end of
 * stream. closeQuietly closes any Closeable, skipping null and ignoring IOException.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtil {

    public static byte[] readFully(InputStream is) throws IOException {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            // The input stream itself is not closed here; callers close it, as HttpCache does in
            // its finally block.
            while ((length = is.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toByteArray();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so the array already returned is
            // unaffected.
            StreamUtil.closeQuietly(out);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
