/*
 * Wraps one event kind, fixed at construction, from the two-value enum below.
 */
package app.event;

public class EventRecord {

    private EventKind kind;

    public EventRecord(EventKind kind) { this.kind=kind;}
    public EventKind getKind() { return kind;}

    public enum EventKind {
        CONVERSION, AUTHENTICATION
    }
}
