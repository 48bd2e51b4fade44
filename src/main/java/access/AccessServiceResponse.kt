/*
 * Gson fills this model of the access service reply from JSON, and any key missing from the reply
 * leaves its property null.
 */
package access

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor for Gson to use.
 * Note that requestInfo is read from the lowercase key requestinfo.
 */
data class AccessServiceResponse(
        @SerializedName("code") val code: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("info") val info: String? = null,
        @SerializedName("streamUrl") val streamUrl: String? = null,
        @SerializedName("trackingUrl") val trackingUrl: String? = null,
        @SerializedName("restricted") val restricted: Boolean? = null,
        @SerializedName("actualStreamType") val actualStreamType: String? = null,
        @SerializedName("restrictionDetails") val restrictionDetails: RestrictionDetails? = null,
        @SerializedName("localizedChannelInfo") val localizedChannelInfo: LocalizedChannelInfo? = null,
        @SerializedName("assetInfo") val assetInfo: AssetInfo? = null,
        @SerializedName("requestinfo") val requestInfo: RequestInfo? = null
)
