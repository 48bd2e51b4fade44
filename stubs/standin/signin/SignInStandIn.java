/*
 * Stand-in (not the product's code): the sign-in services that playback asks, on this machine. It
 * plays the pay-TV clientless sign-in service (registration code, authentication token, user
 * metadata, resource authorization, media token, sign-out), the provider (DPMI) list, the same list
 * as the localized provider list (GET /localized-mvpd/entitlements/, config mvpd_base_url) and the media
 * token verifier, over HTTPS on 127.0.0.1 (the clientless module always builds https:// URLs). Its
 * certificate is the self-signed standin-tls.p12 next to this file (password "standin", for
 * 127.0.0.1); whoever starts it trusts that certificate (trustingContext()).
 *
 * State is what the requests build: a registration code is issued per device and, once a provider
 * is signed in with it (the second-screen step, POST /api/v1/activate), the device holds an
 * authentication token until it expires or signs out. Providers and the resources each one carries
 * are registered with addProvider. Media tokens are signed (HMAC-SHA256) with a key of this run,
 * so the verifier accepts only tokens this stand-in issued and not yet expired.
 */
package standin.signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import standin.server.StandInServer;

public final class SignInStandIn {

    private static final char[] PASSWORD = "standin".toCharArray();
    private static final Pattern MRSS_RESOURCE = Pattern.compile("<channel>\\s*<title>([^<]*)</title>");

    /** A signed-in device: its provider, user and when the sign-in ends (epoch ms). */
    private static final class Session {
        final String mvpd;
        final String userId;
        final long expires;

        Session(String mvpd, String userId, long expires) {
            this.mvpd = mvpd;
            this.userId = userId;
            this.expires = expires;
        }
    }

    private final Map<String, String> codes = new ConcurrentHashMap<>();          // code -> deviceId
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();      // deviceId -> session
    private final Map<String, String> authorized = new ConcurrentHashMap<>();     // deviceId + resource -> mvpd
    private final Map<String, Set<String>> providers = new LinkedHashMap<>();     // mvpd -> resource ids
    private final Map<String, String> providerNames = new LinkedHashMap<>();
    private final byte[] tokenKey = new byte[32];
    private final SecureRandom random = new SecureRandom();
    private volatile long mediaTokenTtlMs = 10 * 60 * 1000L;
    private volatile long timePassedMs;
    private HttpsServer server;

    public SignInStandIn() {
        random.nextBytes(tokenKey);
    }

    /** The key store file: the system property standin.tls, else stubs/standin/signin/standin-tls.p12. */
    public static String keyStorePath() {
        return System.getProperty("standin.tls", "stubs/standin/signin/standin-tls.p12");
    }

    /** An SSL context that trusts the stand-in's certificate (for the side that calls it). */
    /** The device trusts the stand-ins' certificate: the JVM's trust store and the default HTTPS socket factory. */
    public static void trustOnThisDevice() throws Exception {
        System.setProperty("javax.net.ssl.trustStore", keyStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsURLConnection.setDefaultSSLSocketFactory(trustingContext().getSocketFactory());
    }

    public static SSLContext trustingContext() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(loadKeyStore());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context;
    }

    private static KeyStore loadKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath())) {
            keyStore.load(in, PASSWORD);
        }
        return keyStore;
    }

    /** A provider that signs in here, its display name, and the resources it carries. */
    public synchronized SignInStandIn addProvider(String mvpd, String displayName, String... resources) {
        providers.put(mvpd, new LinkedHashSet<>(java.util.Arrays.asList(resources)));
        providerNames.put(mvpd, displayName);
        return this;
    }

    public void setMediaTokenTtlMs(long ttlMs) {
        mediaTokenTtlMs = ttlMs;
    }

    /** Moves the sign-ins' clock on: a sign-in ends as if that much more time had passed since it began. */
    public void passTime(long ms) {
        timePassedMs += ms;
    }

    private long now() {
        return System.currentTimeMillis() + timePassedMs;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public SignInStandIn start(int port) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(loadKeyStore(), PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "{\"status\":500,\"message\":\"" + e + "\"}");
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-signin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** host:port, the form the clientless module's "server" setting takes. */
    public String hostAndPort() {
        return "127.0.0.1:" + port();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String body = "POST".equals(method) ? readBody(exchange) : "";
        query.putAll(parseForm(body));
        if (path.startsWith("/reggie/v1/") && path.endsWith("/regcode.json") && "POST".equals(method)) {
            issueCode(exchange, query);
        } else if (path.equals("/api/v1/activate") && "POST".equals(method)) {
            activate(exchange, query);
        } else if (path.equals("/api/v1/tokens/authn.json")) {
            authenticationToken(exchange, query);
        } else if (path.equals("/api/v1/tokens/usermetadata.json")) {
            userMetadata(exchange, query);
        } else if (path.equals("/api/v1/authorize.json")) {
            authorize(exchange, query);
        } else if (path.equals("/api/v1/tokens/media.json")) {
            mediaToken(exchange, query);
        } else if (path.equals("/api/v1/logout.json")) {
            sessions.remove(query.getOrDefault("deviceId", ""));
            send(exchange, 204, "");
        } else if (path.equals("/api/v1/preauthorize.json")) {
            preauthorize(exchange, query);
        } else if (path.equals("/dpmi/providers.json") || path.equals("/localized-mvpd/entitlements/")) {
            providerList(exchange);
        } else if (path.endsWith("/tokenverifier/entitlement/verifier") && "POST".equals(method)) {
            verify(exchange, body);
        } else {
            send(exchange, 404, "{\"status\":404,\"message\":\"Not Found\"}");
        }
    }

    private void issueCode(HttpExchange exchange, Map<String, String> form) throws IOException {
        String deviceId = form.getOrDefault("deviceId", "");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        codes.put(code.toString(), deviceId);
        long now = System.currentTimeMillis();
        long ttl = Long.parseLong(form.getOrDefault("ttl", "3600")) * 1000L;
        String requestor = exchange.getRequestURI().getPath().split("/")[3];
        send(exchange, 201, "{\"id\":\"" + Long.toHexString(random.nextLong()) + "\",\"code\":\"" + code
                + "\",\"requestor\":\"" + requestor + "\",\"generated\":" + now + ",\"expires\":" + (now + ttl)
                + ",\"registrationURL\":\"" + form.getOrDefault("registrationURL", "") + "\"}");
    }

    /** The second-screen sign-in: the code's device is signed in with mvpd for ttlSeconds. */
    private void activate(HttpExchange exchange, Map<String, String> form) throws IOException {
        String deviceId = codes.remove(form.getOrDefault("code", ""));
        String mvpd = form.getOrDefault("mvpd", "");
        boolean known;
        synchronized (this) {
            known = providers.containsKey(mvpd);
        }
        if (deviceId == null || !known) {
            send(exchange, 404, "{\"status\":404,\"message\":\"Unknown code or provider\"}");
            return;
        }
        long ttl = Long.parseLong(form.getOrDefault("ttlSeconds", "86400")) * 1000L;
        sessions.put(deviceId, new Session(mvpd, "user-" + deviceId, now() + ttl));
        send(exchange, 200, "{\"status\":0}");
    }

    /** The device's session, or null after answering 404 (never signed in) or 410 (sign-in expired). */
    private Session session(HttpExchange exchange, Map<String, String> query) throws IOException {
        Session session = sessions.get(query.getOrDefault("deviceId", ""));
        if (session == null) {
            send(exchange, 404, "{\"status\":404,\"message\":\"Not Found\"}");
            return null;
        }
        if (session.expires <= now()) {
            send(exchange, 410, "{\"status\":410,\"message\":\"Authentication token expired\"}");
            return null;
        }
        return session;
    }

    private void authenticationToken(HttpExchange exchange, Map<String, String> query) throws IOException {
        Session session = session(exchange, query);
        if (session != null) {
            send(exchange, 200, "{\"mvpd\":\"" + session.mvpd + "\",\"expires\":\"" + session.expires
                    + "\",\"userId\":\"" + session.userId + "\",\"requestor\":\"" + query.getOrDefault("requestor", "") + "\"}");
        }
    }

    private void userMetadata(HttpExchange exchange, Map<String, String> query) throws IOException {
        Session session = session(exchange, query);
        if (session != null) {
            send(exchange, 200, "{\"data\":{\"userId\":\"" + session.userId + "\",\"upstreamUserId\":\"" + session.userId
                    + "\",\"zip\":\"" + zipOf(session.mvpd) + "\",\"hbaStatus\":\"false\"}}");
        }
    }

    private static String zipOf(String mvpd) {
        return String.format("%05d", Math.abs(mvpd.hashCode()) % 100000);
    }

    private void authorize(HttpExchange exchange, Map<String, String> query) throws IOException {
        Session session = session(exchange, query);
        if (session == null) {
            return;
        }
        String resource = resourceId(query.getOrDefault("resource", ""));
        boolean carried;
        synchronized (this) {
            carried = providers.getOrDefault(session.mvpd, Set.of()).contains(resource);
        }
        if (!carried) {
            send(exchange, 403, "{\"status\":403,\"message\":\"User not Authorized Error\",\"details\":\""
                    + session.mvpd + " does not carry " + resource + "\"}");
            return;
        }
        authorized.put(query.getOrDefault("deviceId", "") + "|" + resource, session.mvpd);
        send(exchange, 200, "{\"resource\":\"" + resource + "\",\"mvpd\":\"" + session.mvpd
                + "\",\"expires\":\"" + session.expires + "\"}");
    }

    private void mediaToken(HttpExchange exchange, Map<String, String> query) throws IOException {
        String resource = resourceId(query.getOrDefault("resource", ""));
        String mvpd = authorized.remove(query.getOrDefault("deviceId", "") + "|" + resource);
        if (mvpd == null) {
            send(exchange, 403, "{\"status\":403,\"message\":\"No authorization for the resource\"}");
            return;
        }
        long now = System.currentTimeMillis();
        String payload = resource + "|" + mvpd + "|" + now + "|" + (now + mediaTokenTtlMs);
        String token = payload + "|" + sign(payload);
        send(exchange, 200, "{\"resource\":\"" + resource + "\",\"serializedToken\":\""
                + Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8)) + "\"}");
    }

    private void preauthorize(HttpExchange exchange, Map<String, String> form) throws IOException {
        Session session = session(exchange, form);
        if (session == null) {
            return;
        }
        StringBuilder out = new StringBuilder("{\"resources\":[");
        String sep = "";
        for (String resource : form.getOrDefault("resource", "").split(",")) {
            if (resource.isEmpty()) {
                continue;
            }
            boolean carried;
            synchronized (this) {
                carried = providers.getOrDefault(session.mvpd, Set.of()).contains(resource);
            }
            out.append(sep).append("{\"id\":\"").append(resource).append("\",\"authorized\":").append(carried).append('}');
            sep = ",";
        }
        send(exchange, 200, out.append("]}").toString());
    }

    private synchronized void providerList(HttpExchange exchange) throws IOException {
        StringBuilder out = new StringBuilder("{\"globalSettings\":{},\"mvpdWhitelist\":[");
        String sep = "";
        for (Map.Entry<String, String> e : providerNames.entrySet()) {
            out.append(sep).append("{\"mvpd\":\"").append(e.getKey()).append("\",\"mvpd_display_name\":\"")
                    .append(e.getValue()).append("\"}");
            sep = ",";
        }
        send(exchange, 200, out.append("]}").toString());
    }

    /** The token verifier: accepts a Base64 media token this stand-in signed, until it expires. */
    private void verify(HttpExchange exchange, String body) throws IOException {
        String token;
        try {
            // a JSON body (the app's Gson writes the Base64 padding as \u003d)
            String mediaToken = com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("mediatoken").getAsString();
            token = new String(Base64.getDecoder().decode(mediaToken), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            token = "";
        }
        // the app Base64-encodes the Adobe token, which is itself the Base64-decoded serialized token
        String[] parts = token.split("\\|");
        if (parts.length != 5 || !sign(parts[0] + "|" + parts[1] + "|" + parts[2] + "|" + parts[3]).equals(parts[4])) {
            send(exchange, 200, "{\"valid\":false,\"status\":\"INVALID_SIGNATURE\"}");
            return;
        }
        if (Long.parseLong(parts[3]) <= System.currentTimeMillis()) {
            send(exchange, 200, "{\"valid\":false,\"status\":\"TOKEN_EXPIRED\",\"resourceId\":\"" + parts[0] + "\"}");
            return;
        }
        send(exchange, 200, "{\"valid\":true,\"status\":\"VALID_TOKEN\",\"mvpdId\":\"" + parts[1] + "\",\"timeIssued\":\""
                + parts[2] + "\",\"resourceId\":\"" + parts[0] + "\"}");
    }

    /** The resource id: the channel title of an MRSS resource, or the text itself. */
    private static String resourceId(String resource) {
        Matcher m = MRSS_RESOURCE.matcher(resource);
        return m.find() ? m.group(1) : resource;
    }

    private String sign(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(out);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        if (status == 204) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        StandInServer.send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
