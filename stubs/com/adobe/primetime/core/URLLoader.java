// Stand-in for the Adobe video heartbeat SDK core (com.adobe.primetime), which the registry does not serve: an
// analytics SDK. Its plugin manager really passes player events to the plugins that asked for them; nothing is sent.
package com.adobe.primetime.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Loads a URL and calls the "success" or "error" listeners. No Adobe server is reached here: loads fail. */
public class URLLoader {
    public enum HttpMethod { GET, POST }

    public static class URLRequest {
        public final String url;
        public final HttpMethod method;

        public URLRequest(String url, HttpMethod method) {
            this.url = url;
            this.method = method;
        }
    }

    private final ILogger logger;
    private final Map<String, List<ICallback>> listeners = new HashMap<>();

    public URLLoader(ILogger logger) {
        this.logger = logger;
    }

    public void on(String type, ICallback callback) {
        listeners.computeIfAbsent(type, k -> new ArrayList<>()).add(callback);
    }

    public void load(URLRequest request) {
        Event event = new Event("error", null);
        List<ICallback> list = listeners.get("error");
        if (list != null) for (ICallback c : new ArrayList<>(list)) c.call(event);
    }
}
