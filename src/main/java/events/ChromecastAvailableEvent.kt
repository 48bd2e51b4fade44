package events

/**
 * Posted on the event bus when a cast device becomes available or goes away.
 */
data class ChromecastAvailableEvent(val isAvailable: Boolean)
