// Stand-in for the OpenVPN engine's OpenVPNThread (no registry serves the engine). It takes the
// .ovpn text, connects over TCP to its first "remote host [port]" and reports WAIT, AUTH, then
// CONNECTED and each second the time and bytes of the connection; EXITING when the config has no
// remote or the connection fails, DISCONNECTED when the peer closes it. It sends the login as two
// lines and counts every byte both ways; it tunnels nothing. service is the running service and
// process the running connection (as the engine's process), which OpenVPNService.openvpnStopped()
// and the app stop.
package de.blinkt.openvpn.core;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class OpenVPNThread implements Runnable {
    public static OpenVPNService service;
    public static Process process;

    private final Context context;
    private final String config;
    private final String user;
    private final String password;

    public OpenVPNThread() {
        this(null, null, null, null);
    }

    public OpenVPNThread(Context context, String config, String user, String password) {
        this.context = context;
        this.config = config;
        this.user = user;
        this.password = password;
    }

    @Override
    public void run() {
        OpenVPNService service = new OpenVPNService(context);
        OpenVPNThread.service = service;
        service.state("WAIT");
        String host = null;
        int port = 1194;
        for (String line : config.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("remote") && words.length > 1) {
                host = words[1];
                if (words.length > 2) {
                    port = Integer.parseInt(words[2]);
                }
                break;
            }
        }
        if (host == null) {
            service.state("EXITING");
            return;
        }
        service.state("AUTH");
        Socket socket = new Socket();
        long byteIn = 0;
        long byteOut = 0;
        boolean connected = false;
        try {
            socket.connect(new InetSocketAddress(host, port), 10000);
            socket.setSoTimeout(1000);
            Connection connection = new Connection(socket);
            process = connection;
            byte[] login = ((user == null ? "" : user) + "\n" + (password == null ? "" : password) + "\n")
                    .getBytes(StandardCharsets.UTF_8);
            connection.getOutputStream().write(login);
            byteOut += login.length;
            connected = true;
            service.state("CONNECTED");
            long start = System.currentTimeMillis();
            long lastPacket = start;
            byte[] buffer = new byte[4096];
            InputStream in = connection.getInputStream();
            while (true) {
                try {
                    int read = in.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    byteIn += read;
                    lastPacket = System.currentTimeMillis();
                } catch (SocketTimeoutException e) {
                    // a second without data: report the traffic below
                }
                long now = System.currentTimeMillis();
                service.traffic(duration(now - start), String.valueOf((now - lastPacket) / 1000),
                        bytes(byteIn), bytes(byteOut));
            }
        } catch (IOException e) {
            if (!connected) {
                service.state("EXITING");
                return;
            }
        }
        if (!service.isStopped()) {
            service.state("DISCONNECTED");
        }
    }

    private static String duration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String bytes(long count) {
        if (count < 1024) {
            return count + " B";
        }
        if (count < 1024 * 1024) {
            return String.format(Locale.US, "%.1f Kb", count / 1024.0);
        }
        return String.format(Locale.US, "%.2f Mb", count / (1024.0 * 1024.0));
    }

    // The tunnel's connection, in the place of the engine's process.
    static final class Connection extends Process {
        private final Socket socket;

        Connection(Socket socket) {
            this.socket = socket;
        }

        @Override
        public OutputStream getOutputStream() {
            try {
                return socket.getOutputStream();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public InputStream getInputStream() {
            try {
                return socket.getInputStream();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public InputStream getErrorStream() {
            return InputStream.nullInputStream();
        }

        @Override
        public int waitFor() throws InterruptedException {
            while (!socket.isClosed()) {
                Thread.sleep(100);
            }
            return 0;
        }

        @Override
        public int exitValue() {
            if (!socket.isClosed()) {
                throw new IllegalThreadStateException("connection is open");
            }
            return 0;
        }

        @Override
        public void destroy() {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
