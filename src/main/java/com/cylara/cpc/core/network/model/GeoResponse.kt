/*
 * Gson maps a geo lookup response into this object, pairing the restriction flag with request,
 * channel and asset sections.
 */
package com.cylara.cpc.core.network.model

import com.google.gson.annotations.SerializedName

data class GeoResponse(
    @SerializedName("restricted")
    val restricted: Boolean? = null,

    @SerializedName("requestInfo")
    val requestInfo: RequestInfo? = null,

    @SerializedName("localizedChannelInfo")
    val localizedChannelInfo: LocalizedChannelInfo? = null,

    @SerializedName("assetInfo")
    val assetInfo: AssetInfo? = null
)
