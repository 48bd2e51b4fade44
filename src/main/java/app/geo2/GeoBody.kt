/*
 * Request payload for the geo call, which Gson writes out under the annotated keys.
 */
package app.geo2

import com.google.gson.annotations.SerializedName

/**
 * The first six fields are required, and latitude and longitude are sent as strings. callSign is
 * written under the lowercase key "callsign", and with default Gson settings, null optional fields
 * are left out.
 */
data class GeoBody(
    @SerializedName("adobeMvpdId")
    val adobeMvpdId: String,
    @SerializedName("device")
    val device: String,
    @SerializedName("serviceZip")
    val serviceZip: String,
    @SerializedName("geoZip")
    val geoZip: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("mParticleId")
    val mParticleId: String? = null,
    @SerializedName("channelName")
    val channelName: String? = null,
    @SerializedName("callsign")
    val callSign: String? = null
)
