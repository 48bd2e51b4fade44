package com.comcast.helio.subscription

import com.comcast.helio.source.MediaLoadStatus

/**
 * Carries the new video load status.
 *
 * @property loadStatus The current load status of the video.
 */
data class VideoLoadStatusChangedEvent(val loadStatus: MediaLoadStatus) : Event()
