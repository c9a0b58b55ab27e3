/*
 * Performs one HTTP GET or POST and returns the status code, plus the whole body in memory when
 * the status is 200. fetch opens a fresh HttpURLConnection for each attempt and writes the
 * optional body, gzip-compressed when asked. On 301 or 302 it loops with the Location header as
 * the next URL. Responses to gzipped requests are gunzipped on read. getInstance creates one
 * shared instance lazily.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class HttpCache {
    public static HttpCache instance;

    public static final class HttpResponse {

        public final int statusCode;
        public final byte[] body;

        public HttpResponse(final int statusCode, final byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }

    }

    /**
     * Returns the body only for a 200 response. Any other final status gives a null body. I/O
     * failures are rethrown as the original IOException.
     */
    public final HttpResponse fetch(String url, byte[] postData, boolean isGzipped) throws IOException {
        try {
            if (url != null && url.startsWith("//")) {
                url = "https:" + url;
            }
            int statusCode = 0;
            // Follows at most 5 redirects
            for (int i = 0; i < 5; i++) {
                final URL url2 = new URL(url);
                final HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
                InputStream inputStream = null;

                try {
                    connection.setConnectTimeout(30 * 1000);
                    connection.setReadTimeout(30 * 1000);
                    // The connection follows same-protocol redirects by itself. A 301 or 302 that
                    // still reaches this code, such as a switch from http to https, is followed by
                    // the outer loop.
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestProperty("User-Agent", (String) UserAgentHolder.userAgent.get());

                    if (postData != null) {
                        byte[] body = postData;
                        if (isGzipped) {
                            // Setting Accept-Encoding to identity stops the connection from adding
                            // its own transparent gzip handling, since the response is gunzipped
                            // here instead.
                            connection.setRequestProperty("Accept-Encoding", "identity");

                            ByteArrayOutputStream bo2 = new ByteArrayOutputStream();
                            GZIPOutputStream gs = new GZIPOutputStream(bo2, 8192);
                            gs.write(postData);
                            // close() writes the gzip trailer, so the compressed bytes are
                            // complete only after it.
                            gs.close();

                            body = bo2.toByteArray();
                        }
                        connection.setRequestMethod("POST");
                        connection.setUseCaches(false);
                        connection.setDoOutput(true);
                        // Fixed-length streaming sends exactly body.length bytes without
                        // buffering. With gzip on, this must be the length of the compressed
                        // bytes.
                        connection.setFixedLengthStreamingMode(body.length);
                        connection.setRequestProperty("Content-Length",
                                Integer.toString(body.length));
                        // Only complete the 'Content-Type' field
                        // if we sent data
                        connection.setRequestProperty("Content-Type", "application/octet-stream");
                        final OutputStream outStr = connection
                                .getOutputStream();
                        outStr.write(body);
                        outStr.close();
                    } else {
                        connection.setRequestMethod("GET");
                    }

                    // Sends the request if it has not been sent yet and blocks for the status,
                    // within the 30-second timeouts.
                    statusCode = connection.getResponseCode();
                    if (statusCode == 200) {
                        inputStream = connection.getInputStream();
                        // When isGzipped is set, the response is always read as gzip, GET
                        // included.
                        inputStream = isGzipped ? new GZIPInputStream(inputStream, 8192)
                                : new BufferedInputStream(inputStream, 8192);
                        final byte[] data = StreamUtil.readFully(inputStream);
                        return new HttpResponse(statusCode, data);
                    }
                    // Only 301 and 302 are followed. Any other non-200 code, such as 304 or 404,
                    // returns a null body.
                    if (statusCode == 302 || statusCode == 301) {
                        url = connection.getHeaderField("Location");
                    } else {
                        describeRequest(url, postData, isGzipped);
                        return new HttpResponse(statusCode, null);
                    }
                } catch (IllegalStateException ex) {
                    // An IllegalStateException whose message mentions "cache is closed" becomes an
                    // IOException, so callers handle it like a network failure. Any other one
                    // propagates unchanged.
                    if (ex.getMessage() != null
                            && ex.getMessage().contains("cache is closed")) {
                        throw new IOException("Temporary Android 'cache is closed' problem");
                    }
                    throw ex;
                } catch (SecurityException ex) {
                    // A SecurityException, e.g. from a missing INTERNET permission, is rethrown as
                    // an IOException.
                    throw new IOException(ex);
                } finally {
                    // Runs on every path, returns and redirects included, so each attempt closes
                    // its stream and connection before the next one starts.
                    StreamUtil.closeQuietly(inputStream);
                    connection.disconnect();
                }
            }
            // Reached only after five redirect responses in a row. The last 301 or 302 code is
            // returned with no body.
            return new HttpResponse(statusCode, null);
        } catch (IOException ex) {
            // sneakyThrow never returns normally and rethrows the same IOException object. The
            // throw keyword only ends this statement.
            throw sneakyThrow(ex);
        }
    }

    public static synchronized HttpCache getInstance() {
        if (instance == null) {
            instance = new HttpCache();
        }
        return instance;
    }

    public static String describeRequest(final String url,
                                         final byte[] postData, boolean isGzipped) {
        return "HTTP " + (postData == null ? "GET" : "POST") +
                (isGzipped ? " (gzipped)" : "") + ": " + url;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged
        // whatever its type.
        throw (T) thrown;
    }
}
