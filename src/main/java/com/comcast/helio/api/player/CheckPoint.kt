package com.comcast.helio.api.player

/**
 * Amount of available memory sampled at a given time.
 */
internal data class CheckPoint(
    var time: Long,
    var available: Long,
)
