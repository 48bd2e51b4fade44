/*
 * Stand-in (not the product's code): mParticle's identity, config and events services, on this
 * machine. The mParticle SDK speaks HTTPS to the host of the app's setting mparticle_host and pins
 * the certificate of the setting mparticle_certificate: this is a small HTTPS server on 127.0.0.1
 * (port 8768, or the system property standin.mparticle.port) with that certificate (the sign-in
 * stand-in's self-signed stubs/standin/signin/standin-tls.p12).
 *
 * Identity (POST /v1/identify, /v1/login, /v1/logout, /v1/<mpid>/modify) answers the user of the
 * device: its mParticle id (a 64-bit number, as mParticle's are) is derived from the device application
 * stamp ("das") of the request, so the same device gets the same id; login marks it logged in. The config (GET /v4/<key>/config)
 * is empty, and uploaded events (POST /v2/<key>/events) are accepted and dropped.
 */
package standin.mparticle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import standin.algolia.AlgoliaStandIn;

public final class MParticleStandIn {

    /** The port of the app's setting mparticle_host (127.0.0.1:8768). */
    public static final int PORT = Integer.getInteger("standin.mparticle.port", 8768);

    private static MParticleStandIn running;

    private HttpsServer server;

    public static synchronized MParticleStandIn startDefault() throws Exception {
        if (running == null) {
            MParticleStandIn s = new MParticleStandIn();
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
        server = AlgoliaStandIn.httpsServer(port, "standin-mparticle");
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 400, "{\"errors\":[{\"code\":\"BAD_REQUEST\",\"message\":\"" + e + "\"}]}");
            }
        });
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (path.startsWith("/v1/")) {
            JsonObject request = parse(body);
            String das = request != null && request.has("known_identities")
                    && request.getAsJsonObject("known_identities").has("device_application_stamp")
                    ? request.getAsJsonObject("known_identities").get("device_application_stamp").getAsString() : "";
            JsonObject user = new JsonObject();
            user.addProperty("mpid", Long.toString(UUID.nameUUIDFromBytes(das.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits()));
            user.add("context", null);
            user.addProperty("is_ephemeral", false);
            user.addProperty("is_logged_in", path.endsWith("/login"));
            user.add("matched_identities", new JsonObject());
            send(exchange, 200, user.toString());
        } else if (path.endsWith("/config")) {
            send(exchange, 200, "{}");
        } else if (path.endsWith("/events")) {
            send(exchange, 202, "");
        } else {
            send(exchange, 404, "{}");
        }
    }

    /** The request's JSON, gzipped or not; null when it is none. */
    private static JsonObject parse(byte[] body) throws IOException {
        if (body.length > 1 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                body = in.readAllBytes();
            }
        }
        try {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
