package marketing

/**
 * Cta button
 */
data class CtaButton(
    val isVisible: Boolean = false,
    val color: Int = 0,
    val text: String = "",
    val playlistCount: Int = 0,
    val isLive: Boolean = false
)
