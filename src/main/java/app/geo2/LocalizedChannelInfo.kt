/*
 * Holds one channel record that Gson fills from the JSON keys in each SerializedName, leaving any
 * missing key null. Only channel and geoChannel are public; the other fields are seen outside only
 * through equals, hashCode and toString.
 */
package app.geo2

import com.google.gson.annotations.SerializedName

data class LocalizedChannelInfo(

    @field:SerializedName("channel") val channel: String? = null,

    @field:SerializedName("logoUrl") private val logoUrl: String? = null,

    @field:SerializedName("website") private val website: String? = null,

    @field:SerializedName("dma") private val dma: String? = null,

    @field:SerializedName("homeChannel") private val homeChannel: String? = null,

    @field:SerializedName("geoChannel") val geoChannel: String? = null,

    @field:SerializedName("tveRights") private val tveRights: String? = null,

    @field:SerializedName("mvpdRights") private val mvpdRights: String? = null,

    @field:SerializedName("streamingRights") private val streamingRights: String? = null,

    @field:SerializedName("timezoneChannel") private val timezoneChannel: String? = null
)
