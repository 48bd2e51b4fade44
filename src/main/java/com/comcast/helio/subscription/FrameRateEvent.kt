package com.comcast.helio.subscription

import androidx.media3.exoplayer.source.MediaLoadData

/**
 * The frame rate of the media being loaded changed; [mediaLoadData] carries the new format.
 */
data class FrameRateEvent(
    val eventTime: HelioEventTime,
    val mediaLoadData: MediaLoadData
) : Event()
