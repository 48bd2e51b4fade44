package marketing

/**
 * State of a marketing module call-to-action button
 */
data class CtaButtonState(
    val isVisible: Boolean = false,
    val color: Int = 0,
    val text: String = "",
    val playlistCount: Int = 0,
    val isLive: Boolean = false
)
