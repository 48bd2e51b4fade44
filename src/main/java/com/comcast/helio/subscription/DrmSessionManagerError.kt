package com.comcast.helio.subscription

/**
 * Occurs when playback fails because of drm session manager error.
 *
 * @param eventTime Helio event time.
 * @param error drm error.
 */
data class DrmSessionManagerError(
    val eventTime: HelioEventTime?,
    val error: Exception?
) : Event()
