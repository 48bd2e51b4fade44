package events;

/**
 * The source of the app's events that the root graph hands to the Iterable set-up
 * (initializer.IterableInitializer); its callers in the start chain call no member of it yet.
 */
public interface AppEventSource {
}
