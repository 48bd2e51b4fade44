/*
 * Stand-in (not the product's code) for the app's GraphQL backend (BFF, "v2/graphql"). It answers
 * the app's queries from data files under <data>/bff/<root field>/<name>.json (a page is
 * <data>/bff/page/<page name>.json: pageType, name, analytics, data.sections[] with their items; a brand's
 * categories are <data>/bff/brandTitleCategories/<brand>.json; a query with a list of categories, the
 * onboarding's favorites, answers the section of the first category's file with the items of all
 * the categories' files, <data>/bff/<root field>/<category>.json),
 * and gives back only the fields the query selects. POST carries {query, variables,
 * operationName, extensions}; GET carries extensions (persisted query sha256Hash) and variables:
 * a hash that an earlier POST sent with its query text is answered, an unknown one gets
 * PersistedQueryNotFound (the app then sends the full query). A root field with no data file
 * answers null with a GraphQL error; a data file that is not JSON answers HTTP 500. The data's times
 * are moved to now in steps of the live guide's 30-minute slots (DataClock), so the guide starts at the
 * current slot with its first programs on; its slot names are shown in the query's timeZone.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class BffGraphql implements HttpHandler {

    /** The path the app posts to (BffGraphqlService: "v2/graphql" under the BFF base URL). */
    public static final String PATH = "/v2/graphql";

    private final File bffDir;
    private final Map<String, String> persisted = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    public BffGraphql(File dataDir) {
        this.bffDir = new File(dataDir, "bff");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            JsonObject request = readRequest(exchange);
            String query = request.has("query") && request.get("query").isJsonPrimitive()
                    ? request.get("query").getAsString() : null;
            String hash = persistedHash(request);
            if (query != null && hash != null) {
                persisted.put(hash, query);
            } else if (query == null && hash != null) {
                query = persisted.get(hash);
                if (query == null) {
                    sendJson(exchange, 200, errors("PersistedQueryNotFound", null));
                    return;
                }
            }
            if (query == null) {
                sendJson(exchange, 400, errors("Must provide query string.", null));
                return;
            }
            JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                    ? request.getAsJsonObject("variables") : new JsonObject();
            sendJson(exchange, 200, execute(query, variables));
        } catch (BadData e) {
            sendJson(exchange, 500, errors(e.getMessage(), null));
        } catch (RuntimeException e) {
            sendJson(exchange, 400, errors("Bad request: " + e.getMessage(), null));
        }
    }

    /** Runs a query document against the data files: each root field of the operation is looked up and projected. */
    JsonObject execute(String query, JsonObject variables) throws IOException {
        Document doc = new Parser(query).document();
        JsonObject data = new JsonObject();
        JsonArray errorList = new JsonArray();
        JsonElement timeZone = variables.get("timeZone");
        DataClock clock = new DataClock(Duration.ofMinutes(30), TimeZone.getTimeZone(
                timeZone != null && timeZone.isJsonPrimitive() ? timeZone.getAsString() : "UTC").toZoneId());
        for (Selection root : doc.flatten(doc.operation)) {
            JsonElement categories = variables.get("categories");
            if (categories != null && categories.isJsonArray() && categories.getAsJsonArray().size() > 0) {
                data.add(root.alias, project(clock.move(categoriesSection(root.name, categories.getAsJsonArray())),
                        root.children, doc));
                continue;
            }
            File file = dataFile(root.name, variables);
            if (file == null || !file.isFile()) {
                data.add(root.alias, JsonNull.INSTANCE);
                JsonObject error = new JsonObject();
                error.addProperty("message", "No " + root.name + " found for " + key(variables));
                JsonArray path = new JsonArray();
                path.add(root.alias);
                error.add("path", path);
                errorList.add(error);
                continue;
            }
            data.add(root.alias, project(clock.move(read(file)), root.children, doc));
        }
        JsonObject result = new JsonObject();
        if (errorList.size() > 0) result.add("errors", errorList);
        result.add("data", data);
        return result;
    }

    /**
     * The section of a list of categories (the onboarding's chosen ones): the first category's
     * section (<root field>/<category>.json) with the items of all of them, in their order.
     */
    private JsonElement categoriesSection(String rootField, JsonArray categories) throws IOException {
        JsonObject merged = null;
        for (JsonElement category : categories) {
            JsonObject name = new JsonObject();
            name.add("name", category);
            File file = dataFile(rootField, name);
            if (file == null || !file.isFile()) continue;
            JsonObject section = read(file).getAsJsonObject();
            if (merged == null) {
                merged = section;
            } else {
                merged.getAsJsonObject("data").getAsJsonArray("items")
                        .addAll(section.getAsJsonObject("data").getAsJsonArray("items"));
            }
        }
        return merged == null ? JsonNull.INSTANCE : merged;
    }

    /** A data file's JSON; a file that is no JSON is bad data. */
    private static JsonElement read(File file) throws IOException {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new BadData("Bad data file " + file.getName() + ": " + e.getMessage());
        }
    }

    private File dataFile(String rootField, JsonObject variables) {
        String folder = "bonanzaPage".equals(rootField) ? "page" : rootField;
        String name = key(variables);
        if (name.contains("/") || name.contains("..") || name.contains("\\")) return null;
        File file = new File(new File(bffDir, folder), name + ".json");
        if (!file.isFile() && !"default".equals(name)) {
            File fallback = new File(new File(bffDir, folder), "default.json");
            if (fallback.isFile() && !"page".equals(folder)) return fallback;
        }
        return file;
    }

    /** The page or item name the variables give (name, else id, videoId, mpxGuid, brand, else "default"). */
    private static String key(JsonObject variables) {
        for (String k : new String[]{"name", "id", "videoId", "mpxGuid", "brand"}) {
            JsonElement v = variables.get(k);
            if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) return v.getAsString();
        }
        return "default";
    }

    /** Keeps only the selected fields (fragments merged), over objects and lists. */
    private JsonElement project(JsonElement value, List<Selection> selections, Document doc) {
        if (value == null || value.isJsonNull()) return JsonNull.INSTANCE;
        // With no sub-selection the whole value is returned, objects and lists included, whereas
        // GraphQL rejects an object field that has no sub-selection.
        if (selections.isEmpty()) return value;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(project(e, selections, doc));
            return out;
        }
        if (!value.isJsonObject()) return value;
        JsonObject in = value.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Selection s : doc.flatten(selections)) {
            // A selected field the data lacks is left out of the answer, whereas GraphQL answers
            // every selected field and gives null where there is no value.
            if (!in.has(s.name)) continue;
            JsonElement child = project(in.get(s.name), s.children, doc);
            JsonElement prior = out.get(s.alias);
            if (prior != null && prior.isJsonObject() && child.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : child.getAsJsonObject().entrySet()) prior.getAsJsonObject().add(e.getKey(), e.getValue());
            } else {
                out.add(s.alias, child);
            }
        }
        return out;
    }

    private static String persistedHash(JsonObject request) {
        JsonElement ext = request.get("extensions");
        if (ext == null || !ext.isJsonObject()) return null;
        JsonElement pq = ext.getAsJsonObject().get("persistedQuery");
        if (pq == null || !pq.isJsonObject()) return null;
        JsonElement h = pq.getAsJsonObject().get("sha256Hash");
        return h != null && h.isJsonPrimitive() ? h.getAsString() : null;
    }

    private JsonObject readRequest(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                JsonElement e = JsonParser.parseString(body);
                if (!e.isJsonObject()) throw new IllegalArgumentException("body is not a JSON object");
                return e.getAsJsonObject();
            }
        }
        JsonObject request = new JsonObject();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                String name = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
                String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if ("query".equals(name) || "operationName".equals(name)) {
                    request.addProperty(name, value);
                } else {
                    request.add(name, JsonParser.parseString(value));
                }
            }
        }
        return request;
    }

    private static JsonObject errors(String message, JsonElement data) {
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        list.add(error);
        result.add("errors", list);
        if (data != null) result.add("data", data);
        return result;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        StandInServer.send(exchange, status, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The sha256 of a query text, as the app sends it in extensions.persistedQuery.sha256Hash. */
    public static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class BadData extends IOException {
        BadData(String message) {
            super(message);
        }
    }

    /** A field (with its sub-selection), a fragment spread (name = fragment) or an inline fragment. */
    static final class Selection {
        String name;
        String alias;
        boolean spread;
        List<Selection> children = new ArrayList<>();
    }

    static final class Document {
        List<Selection> operation = new ArrayList<>();
        Map<String, List<Selection>> fragments = new HashMap<>();

        /** The fields of a selection set with spreads and inline fragments put in place. */
        List<Selection> flatten(List<Selection> selections) {
            List<Selection> out = new ArrayList<>();
            for (Selection s : selections) {
                if (!s.spread) {
                    out.add(s);
                } else if (s.name == null) {
                    out.addAll(flatten(s.children));
                } else {
                    List<Selection> fragment = fragments.get(s.name);
                    if (fragment == null) throw new IllegalArgumentException("Unknown fragment " + s.name);
                    out.addAll(flatten(fragment));
                }
            }
            return out;
        }
    }

    /** Reads just enough GraphQL: operations, fragments, fields with aliases and arguments, spreads. */
    static final class Parser {
        private final String src;
        private int pos;

        Parser(String src) {
            this.src = src;
        }

        Document document() {
            Document doc = new Document();
            boolean haveOperation = false;
            while (true) {
                skip();
                if (pos >= src.length()) break;
                if (src.charAt(pos) == '{') {
                    doc.operation = selectionSet();
                    haveOperation = true;
                    continue;
                }
                String word = name();
                if ("fragment".equals(word)) {
                    String fragmentName = name();
                    expectWord("on");
                    // The type condition is read and dropped, so the fragment's fields apply to
                    // any object; GraphQL applies them only to objects of that type.
                    name();
                    skipDirectives();
                    doc.fragments.put(fragmentName, selectionSet());
                } else if ("query".equals(word) || "mutation".equals(word)) {
                    skip();
                    if (pos < src.length() && Character.isLetter(src.charAt(pos))) name();
                    skip();
                    // Variable definitions are skipped, so no variable's declared type or default
                    // is applied; GraphQL checks the values against them and fills in defaults.
                    if (pos < src.length() && src.charAt(pos) == '(') skipBalanced('(', ')');
                    skipDirectives();
                    List<Selection> set = selectionSet();
                    // The first operation in the document is the one used and operationName is
                    // never read, whereas GraphQL chooses the operation by that name and rejects a
                    // document of several without it.
                    if (!haveOperation) {
                        doc.operation = set;
                        haveOperation = true;
                    }
                } else {
                    throw new IllegalArgumentException("Unexpected '" + word + "'");
                }
            }
            if (!haveOperation) throw new IllegalArgumentException("No operation in the query");
            return doc;
        }

        private List<Selection> selectionSet() {
            expect('{');
            List<Selection> list = new ArrayList<>();
            while (true) {
                skip();
                if (pos >= src.length()) throw new IllegalArgumentException("Unclosed selection set");
                if (src.charAt(pos) == '}') {
                    pos++;
                    return list;
                }
                Selection s = new Selection();
                if (src.startsWith("...", pos)) {
                    pos += 3;
                    s.spread = true;
                    skip();
                    if (src.charAt(pos) == '{') {
                        s.children = selectionSet();
                    } else {
                        String word = name();
                        if ("on".equals(word)) {
                            // As with named fragments, the inline fragment's type condition is
                            // dropped.
                            name();
                            skipDirectives();
                            s.children = selectionSet();
                        } else {
                            s.name = word;
                            skipDirectives();
                        }
                    }
                } else {
                    String first = name();
                    skip();
                    if (pos < src.length() && src.charAt(pos) == ':') {
                        pos++;
                        s.alias = first;
                        s.name = name();
                    } else {
                        s.alias = first;
                        s.name = first;
                    }
                    skip();
                    // Field arguments are skipped unread: a GraphQL server hands them to the
                    // field's resolver, while here only the request's variables pick the data
                    // file.
                    if (pos < src.length() && src.charAt(pos) == '(') skipBalanced('(', ')');
                    skipDirectives();
                    skip();
                    if (pos < src.length() && src.charAt(pos) == '{') s.children = selectionSet();
                }
                list.add(s);
            }
        }

        private void skipDirectives() {
            skip();
            while (pos < src.length() && src.charAt(pos) == '@') {
                pos++;
                name();
                skip();
                if (pos < src.length() && src.charAt(pos) == '(') skipBalanced('(', ')');
                skip();
            }
        }

        private void skipBalanced(char open, char close) {
            int depth = 0;
            boolean inString = false;
            for (; pos < src.length(); pos++) {
                char c = src.charAt(pos);
                if (inString) {
                    if (c == '\\') pos++;
                    else if (c == '"') inString = false;
                } else if (c == '"') {
                    inString = true;
                } else if (c == open) {
                    depth++;
                } else if (c == close && --depth == 0) {
                    pos++;
                    return;
                }
            }
            throw new IllegalArgumentException("Unbalanced " + open);
        }

        private String name() {
            skip();
            int start = pos;
            while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_')) pos++;
            if (start == pos) throw new IllegalArgumentException("Name expected at " + pos);
            return src.substring(start, pos);
        }

        private void expectWord(String word) {
            if (!word.equals(name())) throw new IllegalArgumentException("'" + word + "' expected");
        }

        private void expect(char c) {
            skip();
            if (pos >= src.length() || src.charAt(pos) != c) throw new IllegalArgumentException("'" + c + "' expected at " + pos);
            pos++;
        }

        /** Skips white space, commas and comments. */
        private void skip() {
            while (pos < src.length()) {
                char c = src.charAt(pos);
                if (c == '#') {
                    while (pos < src.length() && src.charAt(pos) != '\n') pos++;
                } else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                    pos++;
                } else {
                    break;
                }
            }
        }
    }
}
