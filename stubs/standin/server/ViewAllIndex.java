/*
 * Stand-in (not the product's code) for the search indexes that the view-all screen posts to
 * (ViewAllRepository: POST <parkApiBaseUrl host>/<index>, the index names of the app's
 * algolia_view_all_* settings, all starting "viewall_"). It answers an index's query from
 * <data>/viewall/<index>.json; an index name that ends in a time-zone offset (the dated
 * indexes, e.g. "+0100", "-0500" or "Z") is also looked up without it. An unknown index gets 404.
 * The data's days and times are moved to now in whole days (DataClock): its replays' day is yesterday,
 * its upcoming live events' days tomorrow and the day after. The query's "filters" (clauses joined by
 * AND: "attribute:value", or a number compared with >=, <=, >, < or =) keep the hits that match them all;
 * filters it can't read get 400.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.ZoneOffset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ViewAllIndex implements HttpHandler {

    /** The prefix of the index names (see the app's algolia_view_all_* strings). */
    public static final String PATH = "/viewall_";

    private static final Pattern CLAUSE = Pattern.compile("([\\w.]+)\\s*(>=|<=|>|<|=|:)\\s*(.+)");

    private final File dir;

    public ViewAllIndex(File dataDir) {
        this.dir = new File(dataDir, "viewall");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String index = exchange.getRequestURI().getPath().substring(1);
        File file = new File(dir, index + ".json");
        if (!file.isFile()) file = new File(dir, index.replaceFirst("([+-]\\d{2}:?\\d{2}|Z)$", "") + ".json");
        if (!index.contains("/") && !index.contains("..") && file.isFile()) {
            JsonObject answer = new DataClock(Duration.ofDays(1), ZoneOffset.UTC)
                    .move(JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))).getAsJsonObject();
            JsonObject query = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String filters = query.has("filters") ? query.get("filters").getAsString().trim() : "";
            if (!filters.isEmpty()) {
                JsonArray hits = new JsonArray();
                try {
                    for (JsonElement hit : answer.getAsJsonArray("hits")) {
                        if (matches(hit, filters)) hits.add(hit);
                    }
                } catch (IllegalArgumentException e) {
                    StandInServer.sendText(exchange, 400, "application/json",
                            "{\"message\":\"invalid filters: " + e.getMessage().replace("\"", "'") + "\",\"status\":400}");
                    return;
                }
                answer.add("hits", hits);
                answer.addProperty("nbHits", hits.size());
            }
            StandInServer.sendText(exchange, 200, "application/json", answer.toString());
        } else {
            StandInServer.send(exchange, 404, "application/json",
                    ("{\"message\":\"Index " + index + " does not exist\",\"status\":404}").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Whether the hit matches every clause of filters. */
    private static boolean matches(JsonElement hit, String filters) {
        for (String clause : filters.split(" AND ")) {
            Matcher m = CLAUSE.matcher(clause.trim());
            if (!m.matches()) throw new IllegalArgumentException("filter " + clause);
            JsonElement value = hit;
            for (String name : m.group(1).split("\\.")) {
                value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
            }
            if (value == null || !value.isJsonPrimitive()) return false;
            String op = m.group(2);
            String wanted = m.group(3).trim();
            if (op.equals(":")) {
                if (!value.getAsString().equals(wanted)) return false;
                continue;
            }
            int order = Double.compare(value.getAsDouble(), Double.parseDouble(wanted));
            boolean kept = op.equals(">=") ? order >= 0 : op.equals("<=") ? order <= 0 : op.equals(">") ? order > 0
                    : op.equals("<") ? order < 0 : order == 0;
            if (!kept) return false;
        }
        return true;
    }
}
