/*
 * Gson model for the geo reply, which nests request, channel and asset details.
 */
package app.geo2

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a sparse or error-only reply still parses. The JSON key for
 * requestInfo is all lowercase, "requestinfo".
 */
data class GeoResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("streamUrl")
    val streamUrl: String? = null,
    @SerializedName("trackingUrl")
    val trackingUrl: String? = null,
    @SerializedName("restricted")
    val restricted: Boolean? = null,
    @SerializedName("requestinfo")
    val requestInfo: RequestInfo? = null,
    @SerializedName("localizedChannelInfo")
    val localizedChannelInfo: LocalizedChannelInfo? = null,
    @SerializedName("assetInfo")
    val assetInfo: AssetInfo? = null
)
