// Stand-in for the Alexa API endpoint of Amazon's video skill client library (not served by any registry):
// an API URL and its event gateway.
package com.amazon.alexa.vsk.clientlib.internal.endpoint;

public final class AlexaApiEndpoint {
    private static final String EVENT_GATEWAY_PATH = "/v3/events";
    private final String alexaApiUrl;

    public AlexaApiEndpoint(String alexaApiUrl) {
        this.alexaApiUrl = alexaApiUrl;
    }

    public String getEventGatewayUrl() {
        return alexaApiUrl + EVENT_GATEWAY_PATH;
    }
}
