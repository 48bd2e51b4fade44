/*
 * Stand-in (not the product's code): the CDN token service of the ad insertion SDK (com/solroria), a route
 * of the loopback stand-in server.
 *
 * - POST /tgs/... (the player settings' cdnTokenAuthEndpoint): a JSON request with the viewer's token, the
 *   requestor, pid and resource and the CDN sources to tokenize ("cdns": [{"name", "url"}]). Without a token
 *   it answers 401. Otherwise each source's URL under its CDN's name ("akamai", "limelight", "centurylink"),
 *   with its token and the URL with the token as its query: {"akamai": [{"token", "tokenizedUrl",
 *   "sourceUrl"}], ...}. The token is "hdnts=acl~*~hmac~" and the hex HMAC-SHA256 of the URL under SECRET.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class TokenStandIn implements HttpHandler {

    public static final String PATH = "/tgs/";
    public static final String SECRET = "standin-tgs-secret";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandInServer.sendText(exchange, 405, "text/plain", "POST only");
            return;
        }
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonElement token = request.get("token");
        if (token == null || token.isJsonNull() || token.getAsString().isEmpty()) {
            StandInServer.sendText(exchange, 401, "application/json", "{\"message\":\"no token\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        for (String cdn : new String[] {"akamai", "limelight", "centurylink"}) {
            answer.add(cdn, new JsonArray());
        }
        JsonElement cdns = request.get("cdns");
        if (cdns != null && cdns.isJsonArray()) {
            for (JsonElement e : cdns.getAsJsonArray()) {
                JsonObject source = e.getAsJsonObject();
                String name = source.has("name") ? source.get("name").getAsString() : "";
                String url = source.has("url") ? source.get("url").getAsString() : "";
                if (!answer.has(name)) {
                    continue;
                }
                String urlToken = "hdnts=acl~*~hmac~" + StandInServer.hmacSha256Hex(SECRET, url.getBytes(StandardCharsets.UTF_8));
                JsonObject asset = new JsonObject();
                asset.addProperty("token", urlToken);
                asset.addProperty("tokenizedUrl", url + (url.contains("?") ? "&" : "?") + urlToken);
                asset.addProperty("sourceUrl", url);
                answer.getAsJsonArray(name).add(asset);
            }
        }
        StandInServer.sendText(exchange, 200, "application/json", answer.toString());
    }
}
