// Stand-in for the status property change event builder of Amazon's video skill client library (not served by
// any registry): the changed property, posted with its value through the event manager.
package com.amazon.alexa.vsk.clientlib.internal.eventbuilder;

import com.amazon.alexa.vsk.clientlib.internal.eventmanager.AlexaClientEventManager;
import com.amazon.alexa.vsk.clientlib.internal.property.AlexaClientEventProperty;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AlexaClientPropertyChangedEvent {
    private static final String TAG = AlexaClientPropertyChangedEvent.class.getSimpleName();
    private final AlexaClientStateChangedEvent stateChangedEvent;

    public AlexaClientPropertyChangedEvent(AlexaClientEventManager eventManager,
                                           AlexaClientStateChangedEvent stateChangedEvent) {
        this.stateChangedEvent = stateChangedEvent;
    }

    public void sendEvent(AlexaClientEventProperty property) {
        try {
            JSONArray properties = new JSONArray();
            property.addJsonProperty(properties);
            JSONObject payload = new JSONObject().put("change", new JSONObject().put("properties", properties));
            stateChangedEvent.send(property.eventType, property.getValue(), payload);
        } catch (JSONException e) {
            Log.e(TAG, "Could not build the property event: " + e);
        }
    }
}
