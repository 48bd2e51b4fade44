package analytics.model

/**
 * State of a clicked event tile, reported as "Item Clicked State".
 */
enum class EventState(val state: String) {
    LIVE("Live"),
    UPCOMING("Upcoming"),
    Replay("Replay"),
    NONE("None")
}
