package com.cylara.app.feature.vodplayer.domain.exception

/**
 * Failure raised when playback needs the device location first.
 */
object VodLocationNeededException : VodException()
