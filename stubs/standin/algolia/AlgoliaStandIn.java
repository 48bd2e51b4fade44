/*
 * Stand-in (not the product's code): the Algolia search service, on this machine. The Algolia client
 * always speaks HTTPS to its hosts (the app's setting algolia_hosts names them), so this is a small
 * HTTPS server on 127.0.0.1 (port 8767, or the system property standin.algolia.port) with the
 * sign-in stand-in's self-signed certificate (stubs/standin/signin/standin-tls.p12); the side that
 * calls it trusts that certificate (SignInStandIn.trustingContext()).
 *
 * It answers an index query (POST /1/indexes/<index>/query, {"params": "query=...&page=...&
 * hitsPerPage=...&facetFilters=..."}) from the data file algolia/<index>.json of the stand-in data
 * folder: a JSON array of records (shows and videos). A record is a hit when each word of the
 * query begins a word of one of its "title" values or keywords (case-insensitive) and it passes the
 * facet filters (each entry ANDed, the entries of a nested array ORed, "path.to.attribute:value").
 * An unknown index answers 404 as Algolia does.
 */
package standin.algolia;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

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
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import standin.server.StandInServer;
import standin.signin.SignInStandIn;

public final class AlgoliaStandIn {

    /** The port of the app's setting algolia_hosts (127.0.0.1:8767). */
    public static final int PORT = Integer.getInteger("standin.algolia.port", 8767);

    private static AlgoliaStandIn running;

    private final File dataDir;
    private HttpsServer server;

    public AlgoliaStandIn(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts the shared one on PORT (once), with the stand-in data folder; later calls return it. */
    public static synchronized AlgoliaStandIn startDefault() throws Exception {
        if (running == null) {
            AlgoliaStandIn s = new AlgoliaStandIn(StandInServer.defaultDataDir());
            s.start(PORT);
            running = s;
        }
        return running;
    }

    public static synchronized void stopDefault() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    public void start(int port) throws Exception {
        server = httpsServer(port, "standin-algolia");
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 400, error(400, e.toString()));
            }
        });
        server.start();
    }

    /** An HTTPS server on 127.0.0.1:port with the stand-in certificate (not started, no handler yet). */
    public static HttpsServer httpsServer(int port, String threadName) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(SignInStandIn.keyStorePath())) {
            keyStore.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "standin".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, threadName);
            t.setDaemon(true);
            return t;
        }));
        return server;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String prefix = "/1/indexes/";
        if (!"POST".equals(exchange.getRequestMethod()) || !path.startsWith(prefix) || !path.endsWith("/query")) {
            send(exchange, 404, error(404, "Not found: " + path));
            return;
        }
        String index = path.substring(prefix.length(), path.length() - "/query".length());
        File file = new File(new File(dataDir, "algolia"), index + ".json").getCanonicalFile();
        if (!file.getPath().startsWith(dataDir.getCanonicalPath()) || !file.isFile()) {
            send(exchange, 404, error(404, "Index " + index + " does not exist"));
            return;
        }
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Map<String, String> params = parseParams(body.has("params") ? body.get("params").getAsString() : "");
        String query = params.getOrDefault("query", "");
        int page = Integer.parseInt(params.getOrDefault("page", "0"));
        int hitsPerPage = Integer.parseInt(params.getOrDefault("hitsPerPage", "20"));
        JsonArray filters = params.containsKey("facetFilters")
                ? JsonParser.parseString(params.get("facetFilters")).getAsJsonArray() : new JsonArray();

        JsonArray matched = new JsonArray();
        for (JsonElement record : JsonParser.parseString(Files.readString(file.toPath())).getAsJsonArray()) {
            if (matchesQuery(record.getAsJsonObject(), query) && passes(record.getAsJsonObject(), filters)) {
                matched.add(record);
            }
        }
        JsonArray hits = new JsonArray();
        for (int i = page * hitsPerPage; i < Math.min(matched.size(), (page + 1) * hitsPerPage); i++) {
            hits.add(matched.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("hits", hits);
        answer.addProperty("nbHits", matched.size());
        answer.addProperty("page", page);
        answer.addProperty("nbPages", (matched.size() + hitsPerPage - 1) / hitsPerPage);
        answer.addProperty("hitsPerPage", hitsPerPage);
        answer.addProperty("query", query);
        answer.addProperty("params", body.has("params") ? body.get("params").getAsString() : "");
        if ("true".equals(params.get("clickAnalytics"))) {
            answer.addProperty("queryID", UUID.randomUUID().toString().replace("-", ""));
        }
        send(exchange, 200, answer.toString());
    }

    private static Map<String, String> parseParams(String params) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Each word of the query begins a word of a title or keyword of the record; an empty query matches all. */
    private static boolean matchesQuery(JsonObject record, String query) {
        StringBuilder text = new StringBuilder();
        collectTitles(record, text);
        String words = " " + text.toString().toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ") + " ";
        for (String word : query.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty() && !words.contains(" " + word)) {
                return false;
            }
        }
        return true;
    }

    private static void collectTitles(JsonElement element, StringBuilder text) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (("title".equals(e.getKey()) || "keywords".equals(e.getKey())) && !e.getValue().isJsonObject()) {
                    text.append(' ').append(e.getValue().isJsonArray() ? e.getValue().toString() : e.getValue().getAsString());
                } else {
                    collectTitles(e.getValue(), text);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                collectTitles(e, text);
            }
        }
    }

    /** Algolia's facetFilters: the entries are ANDed, the entries of a nested array ORed. */
    private static boolean passes(JsonObject record, JsonArray filters) {
        for (JsonElement filter : filters) {
            if (filter.isJsonArray()) {
                boolean any = false;
                for (JsonElement alternative : filter.getAsJsonArray()) {
                    any |= facetMatches(record, alternative.getAsString());
                }
                if (!any) {
                    return false;
                }
            } else if (!facetMatches(record, filter.getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static boolean facetMatches(JsonObject record, String filter) {
        int colon = filter.indexOf(':');
        JsonElement value = record;
        for (String key : filter.substring(0, colon).split("\\.")) {
            if (value == null || !value.isJsonObject()) {
                return false;
            }
            value = value.getAsJsonObject().get(key);
        }
        return value != null && value.isJsonPrimitive() && value.getAsString().equals(filter.substring(colon + 1));
    }

    private static String error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("status", status);
        return error.toString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
