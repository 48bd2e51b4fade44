package com.amazon.alexa.vsk.clientlib.internal.gateway.aaevs;

/**
 * A query of the Alexa API endpoint vending service: its URL and the client's LWA token.
 */
public class AAEVSRequest {
    private final String aaevsUrl;
    private final String lwaToken;

    public AAEVSRequest(final String aaevsUrl, final String lwaToken) {
        this.aaevsUrl = aaevsUrl;
        this.lwaToken = lwaToken;
    }

    public String getAAEVSUrl() {
        return aaevsUrl;
    }

    public String getLwaToken() {
        return lwaToken;
    }
}
