// Stand-in for the event builders' common part in Amazon's video skill client library (not served by any
// registry): it wraps a payload in an event (a header with the event's name and a new message id, the client's
// endpoint, the other status properties as its context) and hands it to the event manager to post.
package com.amazon.alexa.vsk.clientlib.internal.eventbuilder;

import com.amazon.alexa.vsk.clientlib.internal.eventmanager.AlexaClientEventManager;
import com.amazon.alexa.vsk.clientlib.internal.util.EventType;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlexaClientStateChangedEvent {
    private static final String TAG = AlexaClientStateChangedEvent.class.getSimpleName();
    private final AlexaClientEventManager eventManager;

    public AlexaClientStateChangedEvent(AlexaClientEventManager eventManager) {
        this.eventManager = eventManager;
    }

    boolean send(EventType eventType, boolean status, JSONObject payload) {
        try {
            JSONObject header = new JSONObject()
                    .put("name", eventType.name())
                    .put("messageId", AlexaClientEventManager.generateMessageId());
            JSONObject endpoint = new JSONObject().put("endpointId", eventManager.getEndpointId());
            JSONObject event = new JSONObject().put("header", header).put("endpoint", endpoint).put("payload", payload);
            JSONObject context = new JSONObject().put("properties", eventManager.getJsonProperties(eventType));
            return eventManager.sendMessage(eventType, status, new JSONObject().put("context", context)
                    .put("event", event).toString());
        } catch (JSONException e) {
            Log.e(TAG, "Could not build event " + eventType + ": " + e);
            return false;
        }
    }
}
