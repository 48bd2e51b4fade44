// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): a
// GET of a URL's body as text on a worker thread, waited for at most the given time (null on failure or time-out).
package com.jalvilix.androidsdk.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class JalvilixAsyncUtil {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private JalvilixAsyncUtil() {
    }

    public static String asyncWget(final String url, final int timeoutMs, final String userAgent) {
        Future<String> body = EXECUTOR.submit(() -> {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setRequestProperty("User-Agent", userAgent);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                conn.disconnect();
            }
        });
        try {
            return body.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            body.cancel(true);
            return null;
        }
    }
}
