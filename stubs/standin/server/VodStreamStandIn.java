/*
 * Stand-in (not the product's code): the VOD access service and the VOD streams it hands out, routes
 * of the loopback stand-in server.
 *
 * - POST /access/vod/<eventId> (the VOD player module's accessUrl + the event id): the player asks for a
 *   video's stream with the viewer's device, provider and ad parameters, signed with the module's app key
 *   and secret (authorization: NBC-Security key=<appKey>,version=<n>,hash=<hex HMAC-SHA256 of the time>,
 *   time=<ms>). A bad key or signature answers 401 with a code and message; otherwise the video's stream URL
 *   and duration (no ad breaks).
 * - GET /vod/<eventId>/master.m3u8, <rendition>.m3u8, <rendition>-<n>.ts: a VOD HLS stream (one 640x360
 *   video rendition, audio renditions in English and French; SEGMENTS segments of 6 s, ended); the segments
 *   are MPEG-TS with no media packets, as nothing decodes them here. (No subtitle renditions: with a WebVTT
 *   rendition the player stops in buffering at the stream's end, as its media segments hold no samples.)
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class VodStreamStandIn implements HttpHandler {

    public static final String ACCESS_PATH = "/access/vod/";
    public static final String STREAM_PATH = "/vod/";
    /** The app key and secret of the bundled player config's VOD module. */
    public static final String APP_KEY = "standin-vod-app";
    public static final String SECRET = "standin-vod-secret";
    public static final int SEGMENTS = 10;

    private static final int SEGMENT_S = 6;
    private static final Pattern AUTH = Pattern.compile("NBC-Security key=([^,]*),version=[^,]*,hash=([0-9a-f]*),time=(\\d+)");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        exchange.getRequestBody().readAllBytes();
        if (path.startsWith(ACCESS_PATH) && "POST".equals(exchange.getRequestMethod())) {
            access(exchange, path.substring(ACCESS_PATH.length()));
        } else if (path.startsWith(STREAM_PATH)) {
            stream(exchange, path.substring(STREAM_PATH.length()));
        } else {
            StandInServer.send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void access(HttpExchange exchange, String eventId) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("authorization");
        Matcher m = auth == null ? null : AUTH.matcher(auth);
        if (m == null || !m.matches() || !APP_KEY.equals(m.group(1)) || !sign(m.group(3)).equals(m.group(2))) {
            json(exchange, 401, "{\"code\":\"401\",\"message\":\"invalid signature\"}");
            return;
        }
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + STREAM_PATH + eventId;
        json(exchange, 200, "{\"videoURL\":\"" + base + "/master.m3u8\","
                + "\"vodDuration\":" + (SEGMENTS * SEGMENT_S) + ","
                + "\"adsBeacons\":[],"
                + "\"siteSectionID\":\"standin_vod\"}");
    }

    private void stream(HttpExchange exchange, String rest) throws IOException {
        String file = rest.substring(rest.indexOf('/') + 1);
        if (file.equals("master.m3u8")) {
            send(exchange, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n"
                    + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES,AUTOSELECT=YES,URI=\"audio-en.m3u8\"\n"
                    + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"Français\",LANGUAGE=\"fr\",AUTOSELECT=YES,URI=\"audio-fr.m3u8\"\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\","
                    + "AUDIO=\"aud\",CLOSED-CAPTIONS=NONE\n"
                    + "media.m3u8\n");
        } else if (file.endsWith(".m3u8")) {
            // a rendition's media playlist: its segments are named after it
            String name = file.substring(0, file.length() - ".m3u8".length());
            StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_S + "\n")
                    .append("#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int n = 0; n < SEGMENTS; n++) {
                b.append("#EXTINF:").append(SEGMENT_S).append(".000,\n").append(name).append('-').append(n).append(".ts\n");
            }
            send(exchange, "application/vnd.apple.mpegurl", b.append("#EXT-X-ENDLIST\n").toString());
        } else if (file.endsWith(".ts")) {
            // one MPEG-TS null packet
            byte[] packet = new byte[188];
            Arrays.fill(packet, (byte) 0xFF);
            packet[0] = 0x47;
            packet[1] = 0x1F;
            packet[2] = (byte) 0xFF;
            packet[3] = 0x10;
            StandInServer.send(exchange, 200, "video/mp2t", packet);
        } else {
            StandInServer.send(exchange, 404, "text/plain", ("not found: " + rest).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String sign(String time) {
        return StandInServer.hmacSha256Hex(SECRET, time.getBytes(StandardCharsets.UTF_8));
    }

    private static void json(HttpExchange exchange, int status, String text) throws IOException {
        StandInServer.sendText(exchange, status, "application/json", text);
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        StandInServer.sendText(exchange, 200, type, text);
    }
}
