/*
 * Immutable pairing of a URL with an error message. It can be created only through the static
 * factory, because the constructor is private.
 */
package com.solroria.androidadinsertion.events;

public class EmptyVastEvent {

    private String url;
    private String error;

    private EmptyVastEvent(String url, String error) {
        this.url = url;
        this.error = error;
    }

    public static EmptyVastEvent create(String url, String error) {
        return new EmptyVastEvent(url, error);
    }

    public String getError() {
        return error;
    }

    public String getUrl() {
        return url;
    }
}
