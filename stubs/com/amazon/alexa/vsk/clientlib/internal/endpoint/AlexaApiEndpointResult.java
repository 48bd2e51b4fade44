// Stand-in for the endpoint lookup result of Amazon's video skill client library (not served by any registry):
// the endpoint (null when none could be had), how long to wait before asking again, whether the realm changed,
// and the events the endpoint service blocks.
package com.amazon.alexa.vsk.clientlib.internal.endpoint;

import com.amazon.alexa.vsk.clientlib.internal.util.EventType;

import java.util.List;

public final class AlexaApiEndpointResult {
    private final AlexaApiEndpoint endpoint;
    private final long retryAfter;
    private final boolean realmDidChange;
    private final List<EventType> blockedEvents;

    public AlexaApiEndpointResult(AlexaApiEndpoint endpoint, long retryAfter, boolean realmDidChange,
                                  List<EventType> blockedEvents) {
        this.endpoint = endpoint;
        this.retryAfter = retryAfter;
        this.realmDidChange = realmDidChange;
        this.blockedEvents = blockedEvents;
    }

    public AlexaApiEndpoint getAlexaApiEndpoint() {
        return endpoint;
    }

    public long getRetryAfter() {
        return retryAfter;
    }

    public boolean didRealmChange() {
        return realmDidChange;
    }

    public List<EventType> getBlockedEvents() {
        return blockedEvents;
    }
}
