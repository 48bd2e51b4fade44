/*
 * Holds the eight nullable string fields read from a response's requestInfo object; absent keys
 * stay null.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestInfo constructor(
    val mediaType: String?,
    val geoLookupType: String?,
    val countryCode: String?,
    val geoZip: String?,
    val serviceZip: String?,
    val device: String?,
    val mvpdid: String?,
    val ip: String?
)
