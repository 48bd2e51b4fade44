package com.amazon.alexa.vsk.clientlib.internal.eventmanager;

import com.amazon.alexa.vsk.clientlib.internal.util.EventType;

/**
 * EventManager interface, that exposes different type of events.
 */
public interface EventManager {
    /**
     * This is a VSK internal API, please do not use in client code.
     *
     * Called when Authorization Completes.
     */
    void onAuthCompleted();

    /**
     * This is a VSK internal API, please do not use in client code.
     *
     * Called when an event needs to be sent.
     *
     * @param eventName The event to be sent
     * @param payload The payload for the event
     * @return          boolean whether or not the event was successfully posted
     */
    boolean sendMessage(EventType eventName, String payload);

    /**
     * This is a VSK internal API, please do not use in client code.
     *
     * Called when an event needs to be sent.
     *
     * @param eventName The event to be sent
     * @param incommingEvent Whether the event is an incoming event
     * @param payload The payload for the event
     * @return        boolean whether or not the event was successfully posted
     */
    boolean sendMessage(EventType eventName, boolean incommingEvent, String payload);

    /**
     * This is a VSK internal API, please do not use in client code.
     *
     * Called when the visibility of the application changes
     *
     * @param isVisible whether the application is now visible
     */
    void onVisibilityChanged(boolean isVisible);

    /**
     * This is a VSK internal API, please do not use in client code.
     *
     * Resets the event manager.
     */
    void reset();
}
