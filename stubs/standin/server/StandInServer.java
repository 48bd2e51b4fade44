/*
 * Stand-in (not the product's code): a small loopback HTTP server that plays the part of the app's
 * outside servers on this machine. It answers GET requests with the files of a data folder
 * (default stubs/standin/data, path = URL path), and lets other stand-ins route a path prefix to
 * their own handler (route). It listens on 127.0.0.1 only, on the port the app's settings point at
 * (PORT, or the system property standin.port).
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

    /** The port the app's settings name (http://127.0.0.1:8765/...). */
    public static final int PORT = Integer.getInteger("standin.port", 8765);

    private static StandInServer running;

    private final File dataDir;
    private final Map<String, HttpHandler> routes = new TreeMap<>((a, b) -> b.length() != a.length() ? b.length() - a.length() : a.compareTo(b));
    private HttpServer server;

    public StandInServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** The data folder: the system property standin.data, else stubs/standin/data under the working directory. */
    public static File defaultDataDir() {
        return new File(System.getProperty("standin.data", "stubs/standin/data")).getAbsoluteFile();
    }

    /** Starts the shared server on PORT (once); later calls return the running one. */
    public static synchronized StandInServer startDefault() throws IOException {
        if (running == null) {
            StandInServer s = new StandInServer(defaultDataDir());
            s.route(BffGraphql.PATH, new BffGraphql(s.dataDir));
            s.route(GeoStandIn.PATH, new GeoStandIn(s.dataDir));
            LiveStreamStandIn live = new LiveStreamStandIn();
            s.route(LiveStreamStandIn.ACCESS_PATH, live);
            s.route(LiveStreamStandIn.STREAM_PATH, live);
            VodStreamStandIn vod = new VodStreamStandIn();
            s.route(VodStreamStandIn.ACCESS_PATH, vod);
            s.route(VodStreamStandIn.STREAM_PATH, vod);
            s.route(ParkStandIn.PATH, new ParkStandIn());
            s.route(ViewAllIndex.PATH, new ViewAllIndex(s.dataDir));
            s.route(TokenStandIn.PATH, new TokenStandIn());
            s.start(PORT);
            running = s;
        }
        return running;
    }

    /** Stops the shared server, if one runs. */
    public static synchronized void stopDefault() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    public static synchronized StandInServer current() {
        return running;
    }

    /** Sends requests whose path starts with prefix to handler instead of the data folder. */
    public synchronized StandInServer route(String prefix, HttpHandler handler) {
        routes.put(prefix, handler);
        return this;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        HttpHandler handler = null;
        synchronized (this) {
            for (Map.Entry<String, HttpHandler> e : routes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    handler = e.getValue();
                    break;
                }
            }
        }
        if (handler != null) {
            handler.handle(exchange);
            return;
        }
        serveFile(exchange, path);
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        if (!("GET".equals(exchange.getRequestMethod()) || "HEAD".equals(exchange.getRequestMethod()))
                || !serveFile(exchange, dataDir, path)) {
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes("UTF-8"));
        }
    }

    /**
     * Sends the file at path under dir (its type from its extension); false, with nothing sent, when no such file
     * stands there (or the path leaves dir).
     */
    public static boolean serveFile(HttpExchange exchange, File dir, String path) throws IOException {
        File file = new File(dir, path).getCanonicalFile();
        if (!file.getPath().startsWith(dir.getCanonicalPath()) || !file.isFile()) {
            return false;
        }
        String name = file.getName();
        String type = name.endsWith(".json") ? "application/json"
                : name.endsWith(".xml") ? "application/xml" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        return true;
    }

    /** Writes a whole response and closes the exchange. */
    /** Sends text (UTF-8) with the given status and content type. */
    public static void sendText(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        send(exchange, status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The hex HMAC-SHA256 of data under secret, as the stand-in access services check a request's signature. */
    public static String hmacSha256Hex(String secret, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
