/*
 * Stand-in (not the product's code) for the PARK user API (the app's parkApiBaseUrl, here
 * <stand-in>/park/): a user's JSON:API resources under <version>/users/<userId>/<collection>
 * (favorites, watches, liveWatches). POST adds the body's resource (data) with a new id and answers
 * it (201); GET answers the user's list; DELETE .../<collection>/<id> removes it (200, meta). The
 * resources are kept in memory while the server runs.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ParkStandIn implements HttpHandler {

    /** The path prefix the stand-in config's park_api_base_url names. */
    public static final String PATH = "/park/";

    private static final String TYPE = "application/vnd.api+json";

    /** userId/collection -> resources. */
    private final Map<String, List<JsonObject>> store = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // <version>/users/<userId>/<collection>[/<id>]
        String[] parts = exchange.getRequestURI().getPath().substring(PATH.length()).split("/");
        if (parts.length < 4 || !"users".equals(parts[1])) {
            StandInServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = parts[2] + "/" + parts[3];
        String id = parts.length > 4 ? parts[4] : null;
        List<JsonObject> list = store.computeIfAbsent(key, k -> new ArrayList<>());
        JsonObject answer = new JsonObject();
        int status = 200;
        synchronized (list) {
            switch (exchange.getRequestMethod()) {
                case "POST": {
                    JsonObject resource = resource(exchange);
                    resource.addProperty("id", String.valueOf(ids.incrementAndGet()));
                    if (!resource.has("type")) resource.addProperty("type", parts[3]);
                    list.add(resource);
                    answer.add("data", resource);
                    status = 201;
                    break;
                }
                case "DELETE":
                    list.removeIf(r -> matches(r, id));
                    answer.add("meta", new JsonObject());
                    break;
                case "GET": {
                    JsonArray data = new JsonArray();
                    for (JsonObject r : list) data.add(r);
                    answer.add("data", data);
                    break;
                }
                default:
                    status = 405;
            }
        }
        StandInServer.send(exchange, status, TYPE, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The body's data object (a JSON:API document), or an empty resource. */
    private static JsonObject resource(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement doc = body.isEmpty() ? null : JsonParser.parseString(body);
            if (doc != null && doc.isJsonObject() && doc.getAsJsonObject().has("data")
                    && doc.getAsJsonObject().get("data").isJsonObject()) {
                return doc.getAsJsonObject().getAsJsonObject("data").deepCopy();
            }
            return new JsonObject();
        }
    }

    /** A resource is named by its own id or by the id of a resource it relates to (the show of a favorite). */
    private static boolean matches(JsonObject resource, String id) {
        if (id == null) return false;
        if (resource.has("id") && id.equals(resource.get("id").getAsString())) return true;
        return resource.has("relationships") && resource.get("relationships").toString().contains("\"id\":\"" + id + "\"");
    }
}
