/*
 * Stand-in (not the product's code): the VOD access service and the VOD streams it hands out, routes
 * of the loopback stand-in server.
 *
 * - POST /access/vod/<eventId> (the VOD player module's accessUrl + the event id): the player asks for a
 *   video's stream with the viewer's device, provider and ad parameters, signed with the module's app key
 *   and secret (authorization: NBC-Security key=<appKey>,version=<n>,hash=<hex HMAC-SHA256 of the time>,
 *   time=<ms>). A bad key or signature answers 401 with a code and message; otherwise the video's stream URL
 *   and duration (no ad breaks).
 * - GET /vod/<eventId>/master.m3u8, <rendition>.m3u8, <rendition>-<n>.ts|.vtt: a VOD HLS stream (one 640x360
 *   video rendition, audio renditions in English and French, an English WebVTT subtitle rendition; SEGMENTS
 *   segments of 6 s, ended). The MPEG-TS segments hold no pictures or sound, as nothing decodes them here,
 *   only what the player reads before that: the video's parameter sets (SPS, PPS) or one short AAC frame,
 *   in a PES packet with the segment's time (PTS). The player times the subtitle segments (X-TIMESTAMP-MAP)
 *   by the first time it reads in a media segment, and waits for one until then.
 * - GET /vod/<eventId>/preview.ts: the video's short preview clip, as the preview service stand-in names it: one
 *   progressive MPEG-TS file of the video's first PREVIEW_SEGMENTS video segments.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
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
    /** A video's preview clip (GET /vod/<eventId>/preview.ts) and its length in segments. */
    private static final String PREVIEW_CLIP = "preview.ts";
    private static final int PREVIEW_SEGMENTS = 2;

    private static final int SEGMENT_S = 6;
    /** The PTS (90 kHz) of the first segment's start; the subtitles map their local time 0 to it. */
    private static final long FIRST_PTS = 900_000;
    private static final int ES_PID = 0x100;
    private static final int PMT_PID = 0x1000;
    /** An access unit delimiter, the 640x360 Main profile level 3.0 SPS and its PPS (H.264 NAL units). */
    private static final byte[] VIDEO = {0, 0, 0, 1, 0x09, (byte) 0xF0, 0, 0, 0, 1, 0x67, 0x4D, 0x40, 0x1E, (byte) 0xDA, 0x02,
            (byte) 0x80, (byte) 0xBF, (byte) 0xE5, 0x40, 0, 0, 0, 1, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80, 0, 0, 0, 1, 0x09, (byte) 0xF0};
    /** One ADTS frame: AAC LC, 44.1 kHz, stereo, 13 bytes. */
    private static final byte[] AUDIO = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, (byte) 0xBF, (byte) 0xFC,
            0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C};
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
                    + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"English\",LANGUAGE=\"en\",AUTOSELECT=YES,URI=\"subs-en.m3u8\"\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\","
                    + "AUDIO=\"aud\",SUBTITLES=\"subs\",CLOSED-CAPTIONS=NONE\n"
                    + "media.m3u8\n");
        } else if (file.equals(PREVIEW_CLIP)) {
            ByteArrayOutputStream clip = new ByteArrayOutputStream();
            for (int n = 0; n < PREVIEW_SEGMENTS; n++) {
                clip.write(tsSegment(n, false));
            }
            StandInServer.send(exchange, 200, "video/mp2t", clip.toByteArray());
        } else if (file.endsWith(".m3u8")) {
            // a rendition's media playlist: its segments are named after it
            String name = file.substring(0, file.length() - ".m3u8".length());
            String type = name.startsWith("subs-") ? ".vtt" : ".ts";
            StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_S + "\n")
                    .append("#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int n = 0; n < SEGMENTS; n++) {
                b.append("#EXTINF:").append(SEGMENT_S).append(".000,\n").append(name).append('-').append(n).append(type).append('\n');
            }
            send(exchange, "application/vnd.apple.mpegurl", b.append("#EXT-X-ENDLIST\n").toString());
        } else if (file.endsWith(".ts")) {
            StandInServer.send(exchange, 200, "video/mp2t", tsSegment(segmentNumber(file), file.startsWith("audio-")));
        } else if (file.endsWith(".vtt")) {
            // one cue in the middle of the segment, timed in the stream's local time
            int start = segmentNumber(file) * SEGMENT_S;
            send(exchange, "text/vtt", "WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:" + FIRST_PTS + ",LOCAL:00:00:00.000\n\n"
                    + cueTime(start + 1) + " --> " + cueTime(start + SEGMENT_S - 1) + "\nCaption " + (start / SEGMENT_S + 1) + "\n");
        } else {
            StandInServer.send(exchange, 404, "text/plain", ("not found: " + rest).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int segmentNumber(String file) {
        return Integer.parseInt(file.substring(file.lastIndexOf('-') + 1, file.lastIndexOf('.')));
    }

    private static String cueTime(int seconds) {
        return String.format("00:%02d:%02d.000", seconds / 60, seconds % 60);
    }

    /**
     * A segment of three MPEG-TS packets: the program table (PAT), the program's map (PMT: one H.264 or AAC
     * stream) and that stream's PES packet with the segment's PTS.
     */
    private static byte[] tsSegment(int n, boolean audio) {
        byte[] segment = new byte[3 * 188];
        Arrays.fill(segment, (byte) 0xFF);
        tsPacket(segment, 0, 0, section(0x00, 0x0001, new byte[] {0x00, 0x01, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID}));
        tsPacket(segment, 1, PMT_PID, section(0x02, 0x0001, new byte[] {
                (byte) (0xE0 | ES_PID >> 8), (byte) ES_PID, (byte) 0xF0, 0x00,   // PCR PID, no program info
                (byte) (audio ? 0x0F : 0x1B), (byte) (0xE0 | ES_PID >> 8), (byte) ES_PID, (byte) 0xF0, 0x00}));
        byte[] es = audio ? AUDIO : VIDEO;
        long pts = FIRST_PTS + (long) n * SEGMENT_S * 90_000;
        byte[] header = {0x00, 0x00, 0x01, (byte) (audio ? 0xC0 : 0xE0), 0x00, (byte) (8 + es.length), (byte) 0x84, (byte) 0x80, 0x05,
                (byte) (0x21 | (pts >> 29) & 0x0E), (byte) (pts >> 22), (byte) (0x01 | (pts >> 14) & 0xFE),
                (byte) (pts >> 7), (byte) (0x01 | (pts << 1) & 0xFE)};
        int at = 2 * 188;
        int payload = header.length + es.length;
        segment[at] = 0x47;
        segment[at + 1] = (byte) (0x40 | ES_PID >> 8);
        segment[at + 2] = (byte) ES_PID;
        segment[at + 3] = 0x30;  // adaptation field (stuffing) and payload
        segment[at + 4] = (byte) (184 - 1 - payload);
        segment[at + 5] = 0x00;
        System.arraycopy(header, 0, segment, at + 188 - payload, header.length);
        System.arraycopy(es, 0, segment, at + 188 - es.length, es.length);
        return segment;
    }

    /** A PSI section (PAT or PMT) with its CRC, after the pointer field. */
    private static byte[] section(int tableId, int id, byte[] body) {
        int length = 5 + body.length + 4;
        byte[] s = new byte[1 + 3 + length];
        s[1] = (byte) tableId;
        s[2] = (byte) (0xB0 | length >> 8);
        s[3] = (byte) length;
        s[4] = (byte) (id >> 8);
        s[5] = (byte) id;
        s[6] = (byte) 0xC1;  // version 0, current
        System.arraycopy(body, 0, s, 9, body.length);
        int crc = 0xFFFFFFFF;
        for (int i = 1; i < s.length - 4; i++) {
            crc ^= (s[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            s[s.length - 4 + i] = (byte) (crc >> (24 - 8 * i));
        }
        return s;
    }

    private static void tsPacket(byte[] segment, int index, int pid, byte[] payload) {
        int at = index * 188;
        segment[at] = 0x47;
        segment[at + 1] = (byte) (0x40 | pid >> 8);
        segment[at + 2] = (byte) pid;
        segment[at + 3] = 0x10;
        System.arraycopy(payload, 0, segment, at + 4, payload.length);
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
