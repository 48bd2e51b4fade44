// Stand-in for the discovery event builder of Amazon's video skill client library (not served by any
// registry): the client's endpoint, application and package, posted through the event manager.
package com.amazon.alexa.vsk.clientlib.internal.eventbuilder;

import android.os.Build;

import com.amazon.alexa.vsk.clientlib.AlexaClientManager;
import com.amazon.alexa.vsk.clientlib.internal.eventmanager.AlexaClientDiscoveryEventManager;
import com.amazon.alexa.vsk.clientlib.internal.eventmanager.AlexaClientEventManager;
import com.amazon.alexa.vsk.clientlib.internal.util.DeviceType;
import com.amazon.alexa.vsk.clientlib.internal.util.EventType;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlexaClientDiscoveryEvent {
    private static final String TAG = AlexaClientDiscoveryEvent.class.getSimpleName();
    private final AlexaClientDiscoveryEventManager discoveryEventManager;
    private final AlexaClientEventManager eventManager;
    private final AlexaClientStateChangedEvent stateChangedEvent;

    public AlexaClientDiscoveryEvent(AlexaClientDiscoveryEventManager discoveryEventManager,
                                     AlexaClientEventManager eventManager) {
        this.discoveryEventManager = discoveryEventManager;
        this.eventManager = eventManager;
        this.stateChangedEvent = new AlexaClientStateChangedEvent(eventManager);
    }

    /** The device type of this device (its code name's), or UNKNOWN's. */
    public static String getDeviceType() {
        DeviceType deviceType = DeviceType.fromString(Build.DEVICE);
        return (deviceType == null ? DeviceType.UNKNOWN : deviceType).getDeviceTypeName();
    }

    public void sendEvent() {
        if (discoveryEventManager.isSkipDiscoveryEventForTesting()) {
            return;
        }
        try {
            JSONObject payload = new JSONObject()
                    .put("endpointId", eventManager.getEndpointId())
                    .put("friendlyName", eventManager.getApplicationName())
                    .put("packageName", eventManager.getPackageName())
                    .put("capabilitiesHash", AlexaClientManager.getCapabilitiesHashValue());
            stateChangedEvent.send(EventType.EVENT_TYPE_DISCOVERY, true, payload);
        } catch (JSONException e) {
            Log.e(TAG, "Could not build the discovery event: " + e);
        }
    }
}
