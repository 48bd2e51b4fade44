/*
 * Stand-in (not the product's code): the geolocation service that playback asks before a channel
 * plays (POST <geo_url>geolocation/<type>/<channel>, the app's geo2.GeoApi), a route of the loopback
 * stand-in server. It answers the data file geo/geolocation/<type>/<channel>.json (whether the
 * channel is restricted here, and its asset info), else 404.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;

public final class GeoStandIn implements HttpHandler {

    public static final String PATH = "/geo/";

    private final File dataDir;

    public GeoStandIn(File dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod()) || !StandInServer.serveFile(exchange, dataDir, path + ".json")) {
            StandInServer.send(exchange, 404, "text/plain", ("not found: " + path).getBytes("UTF-8"));
        }
    }
}
