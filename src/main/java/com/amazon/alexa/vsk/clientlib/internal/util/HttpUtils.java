/*
 * Shared steps for HttpURLConnection calls: fixed timeouts, a bearer Authorization header and
 * reading a response body into a string.
 */
package com.amazon.alexa.vsk.clientlib.internal.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * The HTTP steps shared by the library's gateways: timeouts, the LWA bearer token and reading a body.
 */
public final class HttpUtils {

    /**
     * 15000 ms, or 15 seconds, used for both the connect and the read timeout.
     */
    private static final int DEFAULT_TIMEOUT_MILLIS = 15000;

    private HttpUtils() {
    }

    public static void setDefaultConnectionTimeout(final HttpURLConnection connection) {
        connection.setConnectTimeout(DEFAULT_TIMEOUT_MILLIS);
        connection.setReadTimeout(DEFAULT_TIMEOUT_MILLIS);
    }

    public static void setAuthorizationHeader(final HttpURLConnection connection, final String accessToken) {
        // The header value is "Bearer " followed by the token as given; a null token becomes
        // "Bearer null".
        connection.setRequestProperty("Authorization", "Bearer " + accessToken);
    }

    /**
     * Reads the whole stream as UTF-8 text.
     */
    public static String readResponse(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int read;
        // Copies up to 4096 bytes per read until the stream returns -1; the stream is left open
        // for the caller to close.
        while ((read = inputStream.read(buffer)) != -1) {
            body.write(buffer, 0, read);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }
}
