/*
 * Stand-in (not the product's code) for the search indexes that the view-all screen posts to
 * (ViewAllRepository: POST <parkApiBaseUrl host>/<index>, the index names of the app's
 * algolia_view_all_* settings, all starting "viewall_"). It answers an index's query from
 * <data>/viewall/<index>.json; an index name that ends in a time-zone offset (the dated
 * indexes, e.g. "+0100", "-0500" or "Z") is also looked up without it. An unknown index gets 404.
 * The data's days and times are moved to now in whole days (DataClock): its replays' day is yesterday.
 */
package standin.server;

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

public final class ViewAllIndex implements HttpHandler {

    /** The prefix of the index names (see the app's algolia_view_all_* strings). */
    public static final String PATH = "/viewall_";

    private final File dir;

    public ViewAllIndex(File dataDir) {
        this.dir = new File(dataDir, "viewall");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        String index = exchange.getRequestURI().getPath().substring(1);
        File file = new File(dir, index + ".json");
        if (!file.isFile()) file = new File(dir, index.replaceFirst("([+-]\\d{2}:?\\d{2}|Z)$", "") + ".json");
        if (!index.contains("/") && !index.contains("..") && file.isFile()) {
            StandInServer.sendText(exchange, 200, "application/json", new DataClock(Duration.ofDays(1), ZoneOffset.UTC)
                    .move(JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))).toString());
        } else {
            StandInServer.send(exchange, 404, "application/json",
                    ("{\"message\":\"Index " + index + " does not exist\",\"status\":404}").getBytes(StandardCharsets.UTF_8));
        }
    }
}
