/*
 * Receives channel lookup data parsed by Gson, with each JSON key matching its property name
 * exactly.
 */
package access

import com.google.gson.annotations.SerializedName

/**
 * Only channel is typed; the other fields are Any?, so Gson fills them with maps, lists, strings,
 * doubles or booleans to match the JSON, and every field defaults to null.
 */
data class LocalizedChannelInfo(
    @SerializedName("geoChannel") val geoChannel: Any? = null,
    @SerializedName("timezoneChannel") val timezoneChannel: Any? = null,
    @SerializedName("website") val website: Any? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("dma") val dma: Any? = null,
    @SerializedName("homeChannel") val homeChannel: Any? = null,
    @SerializedName("mvpdRights") val mvpdRights: Any? = null,
    @SerializedName("tveRights") val tveRights: Any? = null,
    @SerializedName("logoUrl") val logoUrl: Any? = null,
    @SerializedName("streamingRights") val streamingRights: Any? = null
)
