/*
 * Event wrapping a Media3 Metadata object together with a nullable event time.
 */
package com.comcast.helio.subscription

import androidx.media3.common.Metadata

data class MetaDataEvent(
    val eventTime: HelioEventTime?,
    val metadata: Metadata
) : Event()
