/*
 * Holds four required, non-null strings that GeoRequestBodyJsonAdapter reads and writes.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoRequestBody(
    val device: String,
    val serviceZip: String,
    val adobeMvpdId: String,
    val channelName: String
)
