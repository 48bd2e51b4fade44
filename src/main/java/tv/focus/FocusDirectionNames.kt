package tv.focus

/**
 * This helper function is useful in debugging focus events.
 */
fun toFocusName(direction: Int): String {
    // The numbers are the Android View.FOCUS_* direction constants. Any other value returns
    // FOCUS_UNKNOWN.
    return when (direction) {
        130 -> "FOCUS_DOWN"
        1 -> "FOCUS_BACKWARD"
        33 -> "FOCUS_UP"
        17 -> "FOCUS_LEFT"
        66 -> "FOCUS_RIGHT"
        2 -> "FOCUS_FORWARD"
        else -> {
            "FOCUS_UNKNOWN"
        }
    }
}
