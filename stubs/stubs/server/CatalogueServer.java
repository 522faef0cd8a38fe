/*
 * Stands in for the remote data hosts the app names: the Firebase Storage buckets at
 * firebasestorage.googleapis.com, the IP lookups (icanhazip.com, ipinfo.io, api.iplocation.net),
 * the static hosts (media-bucket.example, thumbs.example, fonts-storage.example) and the fixed
 * address 203.0.113.10. None can be reached here, so this file server answers for all of them from
 * stubs/data, on 127.0.0.1 port 80 (http) and 443 (https, certificate stubs/catalogue-server.p12),
 * with an https proxy on port 3128 that tunnels every CONNECT to port 443.
 *
 * The JVM is pointed at it by settings only (see the README): -Djdk.net.hosts.file maps the named
 * hosts to 127.0.0.1, -Djavax.net.ssl.trustStore trusts the certificate, -Dhttp.proxyHost /
 * -Dhttp.proxyPort send plain-http requests for a fixed IP address here as proxy requests, and
 * -Dhttps.proxyHost / -Dhttps.proxyPort send https requests, to a fixed IP address too, through the tunnel.
 *
 * Layout: a request for host H and path P is answered with stubs/data/H/P (P decoded, a path ending
 * in "/" reads the file "index"); for the storage host, /v0/b/BUCKET/o/OBJECT reads
 * stubs/data/firebasestorage.googleapis.com/BUCKET/OBJECT, and /v0/b/BUCKET/o?prefix=F lists the
 * folder F as Storage does ({"prefixes":[..],"items":[{"name":..,"bucket":..}]}). The query
 * (alt, token, ...) is otherwise ignored. Anything else answers 404.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CatalogueServer {

    public static final String STORAGE_HOST = "firebasestorage.googleapis.com";
    private static final Pattern STORAGE_OBJECT = Pattern.compile("/v0/b/([^/]+)/o(?:/(.*))?");
    /** Set once the server runs; a JVM-wide mark, since Robolectric loads this class once per sandbox. */
    private static final String RUNNING = "catalogue.server.running";
    private static final char[] PASSWORD = "changeit".toCharArray();

    private CatalogueServer() {
    }

    /** Starts the server unless it already runs in this JVM. Root of the files: -Dcatalogue.dir (default "stubs"). */
    public static synchronized void start() throws Exception {
        if (System.getProperty(RUNNING) != null) return;
        File dir = new File(System.getProperty("catalogue.dir", "stubs"));
        File data = new File(dir, "data");
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "catalogue-server.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        ServerSocket proxy = new ServerSocket(3128, 0, loopback);
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", exchange -> answer(exchange, data));
        }
        // Threads inherit the daemon flag: started from a daemon thread, the servers never hold the JVM open.
        Thread starter = new Thread(() -> {
            http.start();
            https.start();
            Thread tunnels = new Thread(() -> tunnel(proxy, loopback));
            tunnels.setDaemon(true);
            tunnels.start();
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        System.setProperty(RUNNING, "http://127.0.0.1:80 https://127.0.0.1:443 " + data.getAbsolutePath());
    }

    /** The https proxy: each CONNECT, whatever host it names, is answered 200 and piped to port 443. */
    private static void tunnel(ServerSocket proxy, InetAddress loopback) {
        while (true) {
            try {
                Socket client = proxy.accept();
                new Thread(() -> {
                    try {
                        InputStream in = client.getInputStream();
                        // The request head, up to its blank line.
                        for (int last = 0, c = 0; last != 0x0d0a0d0a; last = last << 8 | c) {
                            if ((c = in.read()) < 0) throw new IOException("CONNECT cut short");
                        }
                        Socket server = new Socket(loopback, 443);
                        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                        new Thread(() -> pipe(server, client)).start();
                        pipe(client, server);
                    } catch (IOException e) {
                        close(client);
                    }
                }).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Copies from one socket to the other until either ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // The other side closed: both close below.
        }
        close(from);
        close(to);
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }

    private static void answer(HttpExchange exchange, File data) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) host = exchange.getRequestURI().getHost(); // proxy request without Host
            host = host.replaceFirst(":\\d+$", "").toLowerCase();
            String path = exchange.getRequestURI().getPath();
            File file = new File(new File(data, host), path.endsWith("/") ? path + "index" : path);
            Matcher storage = STORAGE_OBJECT.matcher(path);
            if (host.equals(STORAGE_HOST) && storage.matches()) {
                File bucket = new File(new File(data, host), storage.group(1));
                if (storage.group(2) == null) {
                    list(exchange, bucket, storage.group(1));
                    return;
                }
                file = new File(bucket, storage.group(2));
            }
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            send(exchange, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    /** The Storage list call: the files and sub-folders directly under the folder named by ?prefix=. */
    private static void list(HttpExchange exchange, File bucket, String bucketName) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Matcher m = Pattern.compile("(?:^|&)prefix=([^&]*)").matcher(query == null ? "" : query);
        String prefix = m.find() ? m.group(1).replaceFirst("^/", "") : "";
        if (!prefix.isEmpty() && !prefix.endsWith("/")) prefix += "/";
        File[] children = new File(bucket, prefix).listFiles();
        if (children == null) children = new File[0];
        Arrays.sort(children);
        StringBuilder prefixes = new StringBuilder();
        StringBuilder items = new StringBuilder();
        for (File child : children) {
            String name = (prefix + child.getName()).replace("\"", "\\\"");
            if (child.isDirectory()) {
                prefixes.append(prefixes.length() == 0 ? "" : ",").append('"').append(name).append("/\"");
            } else {
                items.append(items.length() == 0 ? "" : ",")
                        .append("{\"name\":\"").append(name).append("\",\"bucket\":\"").append(bucketName).append("\"}");
            }
        }
        String json = "{\"prefixes\":[" + prefixes + "],\"items\":[" + items + "]}";
        send(exchange, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
