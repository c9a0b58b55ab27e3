// Stands in for the hosts that the app calls: the ads panel (ads-panel.example), the IP lookup
// (ip-api.com), the flag images (cdn. and www.countryflags.com), the server list API
// (grabList.php, grabLisReco.php) with its .ovpn files, and a VPN endpoint for the engine
// stand-in. Local servers on 127.0.0.1, answering from the files of a data folder; proxy() makes
// them this process's HTTP and HTTPS proxy, so the literal hosts reach them by settings alone.
package local;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Properties;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data folder: panel.json (api key to the panel's ad config), servers.json (the server list:
 * country, flag name, ovpn file, username, password), the .ovpn files, and ip.properties (caller
 * address to "country,countryCode").
 */
public final class AppServers {
    private final File data;
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket proxy;
    private final ServerSocket vpn;

    private AppServers(File data, int vpnPort) throws Exception {
        this.data = data;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.start();
        SSLContext ssl = SdkServer.sslContext();
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        proxy = new ServerSocket(0, 50, loopback);
        loop(proxy, this::tunnel);
        vpn = new ServerSocket(vpnPort, 50, loopback);
        loop(vpn, this::endpoint);
    }

    public static AppServers start(File data, int vpnPort) throws Exception {
        return new AppServers(data, vpnPort);
    }

    /** The local address of the server list API and the .ovpn files. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int vpnPort() {
        return vpn.getLocalPort();
    }

    /** Makes these servers the proxy of this process for every host but the local ones. */
    public AppServers proxy() {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(proxy.getLocalPort()));
        }
        return this;
    }

    private interface Connection {
        void serve(Socket socket) throws Exception;
    }

    private static void loop(ServerSocket server, Connection connection) {
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> {
                        try (socket) {
                            connection.serve(socket);
                        } catch (Exception e) {
                            // the peer went away
                        }
                    }).start();
                } catch (IOException e) {
                    // closed
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** The proxy: a CONNECT goes to the HTTPS server, a plain request to the HTTP server. */
    private void tunnel(Socket client) throws Exception {
        InputStream in = client.getInputStream();
        String first = line(in);
        int port = http.getAddress().getPort();
        byte[] head = (first + "\r\n").getBytes(StandardCharsets.ISO_8859_1);
        if (first.startsWith("CONNECT ")) {
            while (!line(in).isEmpty()) {
                // the CONNECT's headers
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            port = https.getAddress().getPort();
            head = new byte[0];
        }
        try (Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
            server.getOutputStream().write(head);
            Thread back = new Thread(() -> pipe(server, client));
            back.start();
            pipe(client, server);
            back.join();
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // closed
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("closed");
            }
            out.write(b);
        }
        return out.toString(StandardCharsets.ISO_8859_1).trim();
    }

    /** The VPN endpoint: takes the login that the engine sends and holds the tunnel while open. */
    private void endpoint(Socket socket) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String user = in.readLine();
        String password = in.readLine();
        JSONArray servers = new JSONArray(read("servers.json"));
        for (int i = 0; i < servers.length(); i++) {
            JSONObject server = servers.getJSONObject(i);
            if (server.getString("username").equals(user) && server.getString("password").equals(password)) {
                socket.getOutputStream().write(("Welcome " + user + "\n").getBytes(StandardCharsets.UTF_8));
                while (in.read() >= 0) {
                    // the tunnel is open
                }
                return;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":.*", "");
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.endsWith(".png")) {
                image(exchange, path);
            } else if (host.equals("ip-api.com")) {
                lookup(exchange);
            } else if (path.endsWith("/api/get_ads/")) {
                panel(exchange);
            } else if (path.endsWith("/grabList.php") || path.endsWith("/grabLisReco.php")) {
                serverList(exchange);
            } else if (path.startsWith("/ovpn/") && new File(data, path.substring(6)).isFile()) {
                answer(exchange, 200, "text/plain", read(path.substring(6)).getBytes(StandardCharsets.UTF_8));
            } else {
                answer(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (JSONException e) {
            answer(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void panel(HttpExchange exchange) throws IOException, JSONException {
        String key = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("api_key=")) {
                key = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        JSONObject panel = new JSONObject(read("panel.json"));
        JSONObject body = panel.has(key)
                ? new JSONObject().put("posts", new JSONArray().put(panel.getJSONObject(key).put("api_key", key)))
                : new JSONObject().put("message", "Oops, API Key is Incorrect!");
        json(exchange, body.toString());
    }

    private void lookup(HttpExchange exchange) throws IOException, JSONException {
        Properties places = new Properties();
        try (InputStream in = Files.newInputStream(new File(data, "ip.properties").toPath())) {
            places.load(in);
        }
        String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        String[] place = places.getProperty(ip, "Unknown,").split(",", 2);
        json(exchange, new JSONObject().put("status", "success").put("query", ip)
                .put("country", place[0]).put("countryCode", place[1]).toString());
    }

    private void serverList(HttpExchange exchange) throws IOException, JSONException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JSONArray servers = new JSONArray(read("servers.json"));
        JSONArray rows = new JSONArray();
        for (int i = 0; i < servers.length(); i++) {
            JSONObject server = servers.getJSONObject(i);
            String ovpn = read(server.getString("ovpn"));
            rows.put(new JSONObject().put("country", server.getString("country"))
                    .put("flag", base + "/thumbs/" + server.getString("flag") + "/flag-400.png")
                    .put("ovpn", Base64.getEncoder().encodeToString(ovpn.getBytes(StandardCharsets.UTF_8)))
                    .put("username", server.getString("username"))
                    .put("password", server.getString("password")));
        }
        json(exchange, rows.toString());
    }

    /** A flag or a banner: a plain image whose colour is made from its path. */
    private static void image(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[40 * 40];
        Arrays.fill(pixels, path.hashCode() & 0xffffff);
        image.setRGB(0, 0, 40, 40, pixels, 0, 40);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        answer(exchange, 200, "image/png", png.toByteArray());
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, new File(name).getName()).toPath()), StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        answer(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
