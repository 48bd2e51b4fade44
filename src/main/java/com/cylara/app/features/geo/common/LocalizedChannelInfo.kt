/*
 * Holds the channel fields of a geo response; every property is nullable, so any key may be
 * absent.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonClass
import geo2.PlaybackMode

@JsonClass(generateAdapter = true)
data class LocalizedChannelInfo constructor(
    val channel: String?,
    val logoUrl: String?,
    val geoStreamType: PlaybackMode?,
    val dma: String?,
    val homeChannel: String?,
    val geoChannel: String?
)
