package com.cylara.app.feature.vodplayer.domain.exception

/**
 * Raised when the trial's episode count could not be decremented for the content about to play.
 */
object VodDecrementEpisodeError : Exception("trial episode decrement failed")
