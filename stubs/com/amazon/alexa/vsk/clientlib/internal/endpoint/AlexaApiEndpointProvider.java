// Stand-in for the endpoint provider of Amazon's video skill client library (not served by any registry). There
// is no Alexa endpoint vending service here: no endpoint is ever vended, and the caller is asked to retry later.
package com.amazon.alexa.vsk.clientlib.internal.endpoint;

import java.util.Collections;

public final class AlexaApiEndpointProvider {
    private static final long RETRY_DELAY = 5000;

    public AlexaApiEndpointResult getAlexaApiEndpoint() {
        return new AlexaApiEndpointResult(null, RETRY_DELAY, false, Collections.emptyList());
    }
}
