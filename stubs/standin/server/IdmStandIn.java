/*
 * Stand-in (not the product's code): the NBC profile (IDM) services of the registration code screen, as routes of
 * the loopback stand-in server (the app's settings idm_host and idm_bouncer point there; the IDM paths are
 * absolute, so they sit at the server's root):
 * - POST /openam/oauth2/<realm>/device/code: a device code and the user code the screen shows (printed as
 *   "[idm] user code <code>", for the second-screen step);
 * - POST /openam/oauth2/<realm>/access_token (form field code = the device code): "authorization_pending" until
 *   the user code is entered, then the profile's access and refresh tokens;
 * - POST /openam/oauth2/<realm>/token/revoke (query token): the sign-out, the access token no longer signs in;
 * - GET /api/profile and /api/session/validate (header fr_token), and the TV forms GET /api/device/validate (header
 *   access_token) and /openam/oauth2/park/tokeninfo (bearer): the signed-in profile or token, else 401;
 * - POST /idm/bouncer/activation: the pairing of the user code with the TV provider's code, kept (pairing());
 * - POST /idm/activate (form field code, optional mail and mvpd): the second-screen step, the user enters the code
 *   on the profile site and signs in; a code paired with the TV provider's code signs that provider in too (the
 *   sign-in stand-in's POST /api/v1/activate on 127.0.0.1:8766, property standin.signin.port).
 * Tests that need it add it to the running server (install).
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class IdmStandIn implements HttpHandler {

    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SecureRandom random = new SecureRandom();
    /** Device code to user code, and user code to the mail of the profile that entered it. */
    private final Map<String, String> userCodes = new ConcurrentHashMap<>();
    private final Map<String, String> entered = new ConcurrentHashMap<>();
    /** Access token to mail. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private volatile JsonObject pairing;

    /** Adds the IDM routes to the server. */
    public static IdmStandIn install(StandInServer server) {
        IdmStandIn idm = new IdmStandIn();
        server.route("/openam/", idm);
        server.route("/api/", idm);
        server.route("/idm/", idm);
        return idm;
    }

    /** The last pairing the screen sent to the bouncer (idmcode, acode, mvpd, ...), or null. */
    public JsonObject pairing() {
        return pairing;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if ("POST".equals(method) && path.matches("/openam/oauth2/[^/]+/device/code")) {
            String deviceCode = UUID.randomUUID().toString();
            StringBuilder userCode = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                userCode.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
            }
            userCodes.put(deviceCode, userCode.toString());
            // the code the screen shows, for the second-screen step (POST /idm/activate)
            System.out.println("[idm] user code " + userCode);
            JsonObject answer = new JsonObject();
            answer.addProperty("device_code", deviceCode);
            answer.addProperty("user_code", userCode.toString());
            answer.addProperty("interval", 5);
            answer.addProperty("expires_in", 600);
            json(exchange, 200, answer);
        } else if ("POST".equals(method) && path.matches("/openam/oauth2/[^/]+/access_token")) {
            String userCode = userCodes.get(String.valueOf(form(body).get("code")));
            String mail = userCode == null ? null : entered.get(userCode);
            if (mail == null) {
                JsonObject error = new JsonObject();
                error.addProperty("error", userCode == null ? "invalid_grant" : "authorization_pending");
                error.addProperty("error_description", userCode == null ? "unknown device code" : "the code is not entered yet");
                json(exchange, 400, error);
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, mail);
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            answer.addProperty("refresh_token", UUID.randomUUID().toString());
            answer.addProperty("token_type", "Bearer");
            answer.addProperty("expires_in", 3600);
            json(exchange, 200, answer);
        } else if ("POST".equals(method) && path.matches("/openam/oauth2/[^/]+/token/revoke")) {
            tokens.remove(String.valueOf(form(String.valueOf(exchange.getRequestURI().getRawQuery())).get("token")));
            json(exchange, 200, new JsonObject());
        } else if ("GET".equals(method) && (path.equals("/api/device/validate") || path.equals("/openam/oauth2/park/tokeninfo"))) {
            // the TV sign-in's forms: the bare profile for the access token, the token's info for its bearer
            String authorization = exchange.getRequestHeaders().getFirst("authorization");
            String token = path.equals("/api/device/validate") ? exchange.getRequestHeaders().getFirst("access_token")
                    : authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
            String mail = token == null ? null : tokens.get(token);
            if (mail == null) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "invalid_token");
                json(exchange, 401, error);
            } else if (path.equals("/api/device/validate")) {
                json(exchange, 200, profile(mail));
            } else {
                JsonObject info = new JsonObject();
                info.addProperty("access_token", token);
                info.addProperty("mail", mail);
                info.addProperty("expires_in", 3600);
                json(exchange, 200, info);
            }
        } else if ("GET".equals(method) && (path.equals("/api/profile") || path.equals("/api/session/validate"))) {
            String token = exchange.getRequestHeaders().getFirst("fr_token");
            String mail = token == null ? null : tokens.get(token);
            JsonObject result = new JsonObject();
            result.addProperty("code", mail == null ? 401 : 200);
            result.addProperty("message", mail == null ? "Unauthorized" : "OK");
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            if (mail != null) {
                JsonObject session = new JsonObject();
                session.addProperty("tokenId", token);
                answer.add("session", session);
                answer.add("profile", profile(mail));
            }
            json(exchange, mail == null ? 401 : 200, answer);
        } else if ("POST".equals(method) && path.equals("/idm/bouncer/activation")) {
            pairing = JsonParser.parseString(body).getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "paired");
            json(exchange, 200, answer);
        } else if ("POST".equals(method) && path.equals("/idm/activate")) {
            Map<String, String> fields = form(body);
            String code = fields.get("code");
            if (code == null || !userCodes.containsValue(code)) {
                StandInServer.send(exchange, 404, "text/plain", "unknown code".getBytes(StandardCharsets.UTF_8));
                return;
            }
            entered.put(code, fields.getOrDefault("mail", "viewer@example.com"));
            JsonObject paired = pairing;
            if (paired != null && paired.has("acode") && paired.has("idmcode") && code.equals(paired.get("idmcode").getAsString())) {
                // the code is paired with the TV provider's code: the provider the user signs in with on the site
                // (form field mvpd, else the pairing's) is signed in with that code at the sign-in stand-in too
                String mvpd = fields.getOrDefault("mvpd", paired.has("mvpd") ? paired.get("mvpd").getAsString() : "");
                System.out.println("[idm] provider code " + paired.get("acode").getAsString() + ": "
                        + activateProvider(paired.get("acode").getAsString(), mvpd));
            }
            StandInServer.send(exchange, 200, "text/plain", "signed in".getBytes(StandardCharsets.UTF_8));
        } else {
            StandInServer.send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** POST /api/v1/activate at the sign-in stand-in (127.0.0.1, port standin.signin.port, 8766): its HTTP status. */
    private static int activateProvider(String code, String mvpd) throws IOException {
        URL url = new URL("https://127.0.0.1:" + Integer.getInteger("standin.signin.port", 8766) + "/api/v1/activate");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(("code=" + URLEncoder.encode(code, StandardCharsets.UTF_8) + "&mvpd="
                + URLEncoder.encode(mvpd, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        int status = connection.getResponseCode();
        connection.disconnect();
        return status;
    }

    private static JsonObject profile(String mail) {
        JsonObject profile = new JsonObject();
        profile.addProperty("_id", UUID.nameUUIDFromBytes(mail.getBytes(StandardCharsets.UTF_8)).toString());
        profile.addProperty("_rev", "1");
        profile.addProperty("userName", mail);
        profile.addProperty("mail", mail);
        profile.addProperty("accountStatus", "active");
        return profile;
    }

    private static void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        StandInServer.send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
