/*
 * Event pairing Media3 load details and media data with a nullable event time; being a data class,
 * it compares by value.
 */
package com.comcast.helio.subscription

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData

data class LoadCanceledEvent(
    val eventTime: HelioEventTime?,
    val loadEventInfo: LoadEventInfo,
    val mediaLoadData: MediaLoadData
) : Event()
