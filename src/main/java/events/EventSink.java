package events;

import app.event.EventRecord;

/**
 * Receives the sign-in events (authentication, conversion) that the auth manager and its polling
 * emit.
 */
public interface EventSink {
    void emit(EventRecord record);
}
