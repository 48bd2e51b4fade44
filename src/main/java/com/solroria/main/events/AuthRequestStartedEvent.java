package com.solroria.main.events;

/**
 * Signals that an auth request to the given URL has started.
 */
public class AuthRequestStartedEvent {
    private final String url;

    private AuthRequestStartedEvent(String url) {
        this.url = url;
    }

    public static AuthRequestStartedEvent create(String url) {
        return new AuthRequestStartedEvent(url);
    }

    public String getUrl() {
        return url;
    }
}
