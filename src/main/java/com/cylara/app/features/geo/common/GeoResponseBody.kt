/*
 * Holds a geo check reply: a required restricted flag and four nullable detail objects, assetInfo
 * among them.
 */
package com.cylara.app.features.geo.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoResponseBody(
    val restricted: Boolean,
    val requestInfo: RequestInfo?,
    val restrictionDetails: RestrictionDetails?,
    val localizedChannelInfo: LocalizedChannelInfo?,
    val assetInfo: AssetInfo?
)
