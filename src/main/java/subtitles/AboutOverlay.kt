package subtitles

/**
 * How subtitles of a session are drawn, as the app asks for it.
 */
class AboutOverlay
