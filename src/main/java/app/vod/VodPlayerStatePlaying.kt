package app.vod

/**
 * Sealed, so each playing state is one of the subclasses declared in this module.
 */
sealed class VodPlayerStatePlaying : VodPlaybackEvent()
