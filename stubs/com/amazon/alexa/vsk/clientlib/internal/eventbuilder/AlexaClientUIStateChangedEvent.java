// Stand-in for the UI state event builder of Amazon's video skill client library (not served by any registry):
// the application's UI state strings, posted through the event manager.
package com.amazon.alexa.vsk.clientlib.internal.eventbuilder;

import com.amazon.alexa.vsk.clientlib.internal.util.EventType;

import java.util.Map;

import org.json.JSONObject;

public final class AlexaClientUIStateChangedEvent {
    private final AlexaClientStateChangedEvent stateChangedEvent;

    public AlexaClientUIStateChangedEvent(AlexaClientStateChangedEvent stateChangedEvent) {
        this.stateChangedEvent = stateChangedEvent;
    }

    public void sendEvent(Map<String, String> uiState) {
        stateChangedEvent.send(EventType.EVENT_TYPE_UI_STATE_CHANGE, true, new JSONObject(uiState));
    }
}
