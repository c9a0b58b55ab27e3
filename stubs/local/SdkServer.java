// Stands in for the ad SDK's server (its API, mediation and offerwall hosts): a small local HTTPS
// server on 127.0.0.1. The SDK reaches it only through its server-override prefs keys (pserver,
// adserver, owserver, medserver, ...) set to url().
package local;

import ad.tracking.response.ResponseWrapper;
import ads.proto.SettingEntry;
import ads.proto.SettingsUpdate;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import d.b.signature.Sha1Signer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Takes the SDK's requests as its client sends them: a signed envelope (ResponseWrapper), gzipped,
 * POSTed to {@code <path>?action=<action>}; the offerwall page as a GET with the envelope in
 * {@code data=}. It checks the signature, records each request for a check to read, and answers
 * each action from the data it is given: the settings for "settings", the ad list for "ba", the
 * mediation config for "conf", the offerwall page, other pages by path; other actions get an
 * empty answer.
 */
public final class SdkServer {
    /** A request as received: its action and the message that the envelope carried. */
    public static final class Request {
        public final String action;
        public final byte[] payload;

        Request(String action, byte[] payload) {
            this.action = action;
            this.payload = payload;
        }
    }

    public final Map<String, String> remoteSettings = new ConcurrentHashMap<>();
    public final Map<String, String> serverSettings = new ConcurrentHashMap<>();
    /** A RecordMessage, the answer to "ba". */
    public volatile byte[] adList = new byte[0];
    /** A MediationConfig, the answer to "conf". */
    public volatile byte[] mediationConfig = new byte[0];
    public volatile String offerwallPage = "<html><body>Offerwall</body></html>";
    /** Other pages (such as an alert's), by their path. */
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    /** HTTP status to answer, once, to the next request of an action. */
    public final Map<String, Integer> failNext = new ConcurrentHashMap<>();
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());

    private static SSLContext ssl;
    private final HttpsServer server;

    private SdkServer(int port) throws Exception {
        SSLContext ssl = sslContext();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
        // The SDK in this process trusts the server's own certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    public static SdkServer start(int port) throws Exception {
        return new SdkServer(port);
    }

    /** The value for the SDK's server-override prefs keys. */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<byte[]> payloads(String action) {
        List<byte[]> result = new ArrayList<>();
        synchronized (received) {
            for (Request request : received) {
                if (request.action.equals(action)) {
                    result.add(request.payload);
                }
            }
        }
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String other = pages.get(exchange.getRequestURI().getPath());
            if (other != null) {
                answer(exchange, 200, other.getBytes(StandardCharsets.UTF_8), false);
                return;
            }
            String query = exchange.getRequestURI().getRawQuery();
            boolean page = "GET".equals(exchange.getRequestMethod());
            byte[] body = page ? gunzip(Base64.getUrlDecoder().decode(param(query, "data")))
                    : exchange.getRequestBody().readAllBytes();
            boolean gzipped = !page && body.length > 1 && body[0] == 0x1f && (body[1] & 0xff) == 0x8b;
            if (gzipped) {
                body = gunzip(body);
            }
            ResponseWrapper envelope = (ResponseWrapper) d.b.a0.s.i(ResponseWrapper.DEFAULT_INSTANCE, body);
            String action = page ? "ow" : param(query, "action");
            if (!envelope.hasChecksum() || envelope.checksum != checksum(envelope)
                    || !action.equals(envelope.action)) {
                answer(exchange, 400, "bad signature or action".getBytes(StandardCharsets.UTF_8), false);
                return;
            }
            Integer status = failNext.remove(action);
            if (status != null) {
                answer(exchange, status, new byte[0], false);
                return;
            }
            received.add(new Request(action, envelope.data.toByteArray()));
            if (page) {
                answer(exchange, 200, offerwallPage.getBytes(StandardCharsets.UTF_8), false);
            } else {
                answer(exchange, 200, answerFor(action), gzipped);
            }
        } catch (RuntimeException | IOException e) {
            answer(exchange, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8), false);
        }
    }

    private byte[] answerFor(String action) {
        ResponseWrapper.Builder builder = new ResponseWrapper.Builder();
        builder.copyOnWrite();
        ResponseWrapper answer = (ResponseWrapper) builder.instance;
        byte[] data = "ba".equals(action) ? adList : "conf".equals(action) ? mediationConfig : new byte[0];
        answer.data = d.b.a0.l.copyFrom(data);
        answer.bitField0 |= 1;
        if ("settings".equals(action)) {
            SettingsUpdate update = new SettingsUpdate();
            update.serverSettings = entries(serverSettings);
            update.remoteSettings = entries(remoteSettings);
            update.updateTimestamp = true;
            update.bitField0 |= 4;
            answer.settings = update;
            answer.bitField0 |= 4;
        }
        return builder.build().toByteArray();
    }

    private static d.b.a0.u.d_2 entries(Map<String, String> settings) {
        d.b.a0.u.d_2 list = d.b.a0.s.l(d.b.a0.c0.d);
        for (Map.Entry<String, String> setting : settings.entrySet()) {
            SettingEntry entry = new SettingEntry();
            entry.key = setting.getKey();
            entry.value = setting.getValue();
            entry.bitField0 |= 3;
            list.add(entry);
        }
        return list;
    }

    /** The checksum of the envelope as it was before it was signed, by the SDK's own signer. */
    private static long checksum(ResponseWrapper envelope) {
        ResponseWrapper.Builder builder = new ResponseWrapper.Builder();
        builder.copyOnWrite();
        ResponseWrapper unsigned = (ResponseWrapper) builder.instance;
        unsigned.data = envelope.data;
        unsigned.action = envelope.action;
        unsigned.settings = envelope.settings;
        unsigned.bitField0 = envelope.bitField0 & 7;
        return new Sha1Signer().computeChecksum(builder.build().toByteArray());
    }

    private static void answer(HttpExchange exchange, int status, byte[] body, boolean gzip) throws IOException {
        if (gzip) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
                zip.write(body);
            }
            body = out.toByteArray();
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String param(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalArgumentException("no " + name);
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }

    /** A key pair for 127.0.0.1 and the hosts of AppServers made by the JDK's keytool, once per process. */
    static synchronized SSLContext sslContext() throws Exception {
        if (ssl != null) {
            return ssl;
        }
        File dir = Files.createTempDirectory("sdkserver").toFile();
        File store = new File(dir, "server.p12");
        char[] password = "sdkserver".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "sdkserver",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:ads-panel.example,dns:cdn.countryflags.com,dns:www.countryflags.com,dns:servers.example").redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        store.delete();
        dir.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        ssl = context;
        return context;
    }
}
