package com.amazon.alexa.vsk.clientlib.internal.gateway.aaevs;

import com.amazon.alexa.vsk.clientlib.internal.util.EventType;

import java.util.Collections;
import java.util.List;

/**
 * What the endpoint vending service answered: the API endpoints, how long they hold, its message and the
 * events it blocks for this device and customer.
 */
public class AAEVSResponse {
    /**
     * Long.MIN_VALUE: the response named no expiry (AAEVSGateway gives it for a missing or invalid header).
     */
    public static final long NO_EXPIRATION_SET = Long.MIN_VALUE;

    private final int responseCode;
    private final List<String> endpoints;
    private final long expiresAfter;
    private final String message;
    private final List<EventType> blockedEvents;

    public AAEVSResponse(int responseCode, List<String> endpoints, long expiresAfter, String message,
                         List<EventType> blockedEvents) {
        this.responseCode = responseCode;
        this.endpoints = endpoints;
        this.expiresAfter = expiresAfter;
        this.message = message;
        this.blockedEvents = blockedEvents;
    }

    public AAEVSResponse(int responseCode) {
        this(responseCode, Collections.<String>emptyList(), NO_EXPIRATION_SET, "", Collections.<EventType>emptyList());
    }

    public int getResponseCode() {
        return responseCode;
    }

    public List<String> getAlexaApiEndpoints() {
        return endpoints;
    }

    public long getTimeToLive() {
        return expiresAfter;
    }

    public boolean isTimeToLiveSet() {
        return expiresAfter != NO_EXPIRATION_SET;
    }

    public String getErrorMessage() {
        return message;
    }

    public List<EventType> getBlockedEvents() {
        return blockedEvents;
    }
}
