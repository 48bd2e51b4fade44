/*
 * Resends, after a delay, an event that failed authentication, as scheduled by
 * AlexaClientEventPostJob.onFailed after a 401 or 403. It keeps only the event type and the event
 * builders, so the payload is rebuilt from current state instead of reusing the failed message.
 */
package com.amazon.alexa.vsk.clientlib.internal.gateway;

import com.amazon.alexa.vsk.clientlib.internal.eventbuilder.AlexaClientDiscoveryEvent;
import com.amazon.alexa.vsk.clientlib.internal.eventbuilder.AlexaClientPropertyChangedEvent;
import com.amazon.alexa.vsk.clientlib.internal.eventmanager.AlexaClientEventManager;
import com.amazon.alexa.vsk.clientlib.internal.property.AlexaClientEventProperty;
import com.amazon.alexa.vsk.clientlib.internal.util.EventType;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

public class DelayedEventPoster implements Runnable {
    private static final String TAG = DelayedEventPoster.class.getSimpleName();
    private EventType eventToPost;
    private AlexaClientDiscoveryEvent alexaClientDiscoveryEvent;
    private AlexaClientPropertyChangedEvent alexaClientPropertyChangedEvent;
    private AlexaClientEventManager alexaClientEventManager;

    public DelayedEventPoster(EventType eventToPost,
                              AlexaClientEventManager alexaClientEventManager,
                              AlexaClientDiscoveryEvent alexaClientDiscoveryEvent,
                              AlexaClientPropertyChangedEvent alexaClientPropertyChangedEvent) {
        this.eventToPost = eventToPost;
        this.alexaClientEventManager = alexaClientEventManager;
        this.alexaClientDiscoveryEvent = alexaClientDiscoveryEvent;
        this.alexaClientPropertyChangedEvent = alexaClientPropertyChangedEvent;
    }

    @Override
    public void run() {
        Log.i(TAG, "Regenerate event due to LWA authentication error");
        // Discovery is rebuilt by the discovery event itself; every other type goes through the
        // property-changed event.
        if (EventType.EVENT_TYPE_DISCOVERY.equals(eventToPost)) {
            alexaClientDiscoveryEvent.sendEvent();
        } else {
            // The property is looked up at run time, so the retry carries its current value.
            final AlexaClientEventProperty alexaClientEventProperty = alexaClientEventManager.getEventProperty(eventToPost);
            // If the manager has no property for this type, nothing is sent and the retry ends
            // silently.
            if (alexaClientEventProperty != null) {
                alexaClientPropertyChangedEvent.sendEvent(alexaClientEventProperty);
            }
        }
    }
}
