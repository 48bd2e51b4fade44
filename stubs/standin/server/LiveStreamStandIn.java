/*
 * Stand-in (not the product's code): the live access service and the live streams it hands out, routes
 * of the loopback stand-in server.
 *
 * - POST /access/live/<channel> (the live player module's accessUrl): the player asks for a channel's
 *   stream with the viewer's provider, device, location, ad parameters and media token, signed with the
 *   module's app key and secret (Authorization: hmac key=<appKey>, hash=<hex HMAC-SHA256 of the body>,
 *   time=<ms>). A bad key or signature answers 401, a request without a media token 403 (each with a
 *   code and message); otherwise the channel's stream URL and ad tracking URL.
 * - GET /live/<channel>/master.m3u8, media.m3u8, seg-<n>.ts, tracking: a live HLS stream (one 640x360
 *   rendition, 6 s segments, a sliding window of 5 segments by the wall clock, with program date-times);
 *   the segments are MPEG-TS with no media packets, as nothing decodes them here; the ad tracking
 *   answers no avails.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class LiveStreamStandIn implements HttpHandler {

    public static final String ACCESS_PATH = "/access/live/";
    public static final String STREAM_PATH = "/live/";
    /** The app key and secret of the bundled player config's live module. */
    public static final String APP_KEY = "standin-live-app";
    public static final String SECRET = "standin-live-secret";

    private static final long SEGMENT_MS = 6000;
    private static final int WINDOW = 5;
    private static final Pattern AUTH = Pattern.compile("hmac key=([^,]*), hash=([0-9a-f]*), time=(\\d+)");
    private static final Pattern TOKEN = Pattern.compile("\"token\"\\s*:\\s*\"([^\"]*)\"");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith(ACCESS_PATH) && "POST".equals(exchange.getRequestMethod())) {
            access(exchange, path.substring(ACCESS_PATH.length()), body);
        } else if (path.startsWith(STREAM_PATH)) {
            stream(exchange, path.substring(STREAM_PATH.length()));
        } else {
            StandInServer.send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void access(HttpExchange exchange, String channel, byte[] body) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher m = auth == null ? null : AUTH.matcher(auth);
        if (m == null || !m.matches() || !APP_KEY.equals(m.group(1)) || !sign(body).equals(m.group(2))) {
            json(exchange, 401, "{\"code\":\"401\",\"message\":\"invalid signature\"}");
            return;
        }
        Matcher token = TOKEN.matcher(new String(body, StandardCharsets.UTF_8));
        if (!token.find() || token.group(1).isEmpty()) {
            json(exchange, 403, "{\"code\":\"403\",\"message\":\"no media token\"}");
            return;
        }
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + STREAM_PATH + channel;
        String session = UUID.randomUUID().toString();
        json(exchange, 200, "{\"streamUrl\":\"" + base + "/master.m3u8?aws.sessionId=" + session + "\","
                + "\"trackingUrl\":\"" + base + "/tracking?aws.sessionId=" + session + "\","
                + "\"actualStreamType\":\"linear\","
                + "\"localizedChannelInfo\":{\"channel\":\"" + channel + "\"},"
                + "\"assetInfo\":{\"externalAdId\":\"" + channel + "-live\"}}");
    }

    private void stream(HttpExchange exchange, String rest) throws IOException {
        String file = rest.substring(rest.indexOf('/') + 1);
        if (file.equals("master.m3u8")) {
            send(exchange, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\"\n"
                    + "media.m3u8\n");
        } else if (file.equals("media.m3u8")) {
            long last = System.currentTimeMillis() / SEGMENT_MS;
            long first = last - WINDOW + 1;
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n")
                    .append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n')
                    .append("#EXT-X-PROGRAM-DATE-TIME:").append(iso.format(new Date(first * SEGMENT_MS))).append('\n');
            for (long n = first; n <= last; n++) {
                b.append("#EXTINF:6.000,\nseg-").append(n).append(".ts\n");
            }
            send(exchange, "application/vnd.apple.mpegurl", b.toString());
        } else if (file.startsWith("seg-") && file.endsWith(".ts")) {
            // one MPEG-TS null packet
            byte[] packet = new byte[188];
            Arrays.fill(packet, (byte) 0xFF);
            packet[0] = 0x47;
            packet[1] = 0x1F;
            packet[2] = (byte) 0xFF;
            packet[3] = 0x10;
            StandInServer.send(exchange, 200, "video/mp2t", packet);
        } else if (file.equals("tracking")) {
            json(exchange, 200, "{\"avails\":[]}");
        } else {
            StandInServer.send(exchange, 404, "text/plain", ("not found: " + rest).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String sign(byte[] body) {
        return StandInServer.hmacSha256Hex(SECRET, body);
    }

    private static void json(HttpExchange exchange, int status, String text) throws IOException {
        StandInServer.sendText(exchange, status, "application/json", text);
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        StandInServer.sendText(exchange, 200, type, text);
    }
}
