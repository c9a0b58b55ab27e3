package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.InetSocketAddress;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    /** The platform's HTTP response cache, as an app installs it, kept in memory. */
    static final class MemoryResponseCache extends ResponseCache {
        final Map<URI, byte[]> bodies = new ConcurrentHashMap<>();

        @Override
        public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
            byte[] body = bodies.get(uri);
            return body == null ? null : new CacheResponse() {
                @Override
                public Map<String, List<String>> getHeaders() {
                    return Collections.singletonMap(null, List.of("HTTP/1.1 200 OK"));
                }

                @Override
                public InputStream getBody() {
                    return new ByteArrayInputStream(body);
                }
            };
        }

        @Override
        public CacheRequest put(URI uri, URLConnection connection) {
            return new CacheRequest() {
                @Override
                public OutputStream getBody() {
                    return new ByteArrayOutputStream() {
                        @Override
                        public void close() {
                            bodies.put(uri, toByteArray());
                        }
                    };
                }

                @Override
                public void abort() {
                }
            };
        }
    }

    /** Idles the main looper until the condition holds (background work posts its results there). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The SDK's start as the manifest declares it, with the stores read from this test's files. */
    public static void restart() throws Exception {
        FilePrefs.registry.clear();
        ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.cyrevik.hivavpn.sdkinit", 0);
        Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        await(() -> App.INSTANCE.initState == App.InitState.INITIALIZED);
    }

    /** A server on 127.0.0.1 that answers every path with the body and counts the requests. */
    public static HttpServer serve(byte[] body, AtomicInteger hits) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HttpHandler handler = ex -> {
            hits.incrementAndGet();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        };
        server.createContext("/", handler);
        server.start();
        return server;
    }

    @Test
    public void tasksWaitForTheStart() throws Exception {
        App app = App.INSTANCE;
        app.initState = App.InitState.UNINITIALIZED; // as before the program starts
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        app.runWhenInitialized(() -> ran.add("background"));
        app.runOnUiWhenInitialized(() -> ran.add("ui:" + (Looper.myLooper() == Looper.getMainLooper())));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.isEmpty());
        restart();
        await(() -> ran.size() == 2);
        assertTrue(ran.contains("background") && ran.contains("ui:true"));
    }

    @Test
    public void prefsAreReadBackAfterReload() throws Exception {
        restart();
        FilePrefs prefs = App.INSTANCE.getSdkPrefs();
        prefs.edit().putString("name", "value").putLong("big", 1L << 40).putBoolean("flag", true).apply();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> prefs.savedEditCount.get() == prefs.editCount.get());
        restart();
        FilePrefs reloaded = App.INSTANCE.getSdkPrefs();
        assertNotSame(prefs, reloaded);
        assertEquals("value", reloaded.getString("name", null));
        assertEquals(1L << 40, reloaded.getLong("big", 0));
        assertEquals(1, reloaded.getInt("flag", 0));
    }

    @Test
    public void corruptPrefsFileIsReportedNotThrown() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ab/ab_pref_ext.dat");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {100, 'x'}); // a string of 100 bytes that ends after one
        }
        restart();
        assertEquals("none", App.INSTANCE.extPrefs.prefs.getString("x", "none"));
        assertFalse(file.exists());
        assertTrue(ShadowLog.getLogsForTag("AppBrain").stream().anyMatch(
                l -> l.type == Log.ERROR && l.msg.startsWith("Error reading from")));
    }

    @Test
    public void imageLoaderShowsServedPng() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = serve(png.toByteArray(), new AtomicInteger());
        try {
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            ImageLoader.getInstance().displayImage(view, "http://127.0.0.1:" + server.getAddress().getPort() + "/i.png");
            await(() -> view.getDrawable() != null);
            assertEquals(3, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backgroundHelperPicksCompatLevelBySdk() {
        int sdk = Build.VERSION.SDK_INT;
        try {
            int[] levels = {21, 26, 28};
            Class<?>[] expected = {Api20Compat.class, Api26Compat.class, Api28Compat.class};
            for (int i = 0; i < levels.length; i++) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", levels[i]);
                BackgroundHelper.instance = null;
                assertEquals(expected[i], BackgroundHelper.getInstance().getClass());
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            BackgroundHelper.instance = null;
        }
    }

    @Test
    public void httpCacheAnswersSecondReadFromCache() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = serve("hello".getBytes(), hits);
        ResponseCache.setDefault(new MemoryResponseCache());
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a";
            assertArrayEquals("hello".getBytes(), HttpCache.getInstance().fetch(url, null, false).body);
            assertArrayEquals("hello".getBytes(), HttpCache.getInstance().fetch(url, null, false).body);
            assertEquals(1, hits.get());
        } finally {
            ResponseCache.setDefault(null);
            server.stop(0);
        }
    }
}
