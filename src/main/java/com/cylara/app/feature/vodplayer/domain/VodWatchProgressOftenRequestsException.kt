package com.cylara.app.feature.vodplayer.domain

/**
 * Watch progress was saved again sooner than the minimum gap between saves. Reported, not thrown.
 */
class VodWatchProgressOftenRequestsException(message: String) : Exception(message)
