package com.cylara.app.feature.vodplayer.domain

/**
 * A watch progress report came too soon after the previous one and was dropped. Reported, not thrown.
 */
class VodWatchProgressTooManyReportsException(message: String) : Exception(message)
