/*
 * Request body for the access service; Gson writes each property under the JSON key named in its
 * SerializedName annotation.
 */
package access

import com.google.gson.annotations.SerializedName

/**
 * The type is visible only inside this module, and Gson by default leaves out the nullable
 * alternateStream and freewheel when they are null.
 */
internal data class AccessServiceRequestModel(
        @SerializedName("adobeMvpdId") val adobeMvpdId: String,
        @SerializedName("device") val device: String,
        @SerializedName("alternateStream") val alternateStream: Boolean?,
        @SerializedName("channelName") val channelName: String,
        @SerializedName("serviceZip") val serviceZip: String,
        @SerializedName("geoZip") val geoZip: String,
        @SerializedName("latitude") val latitude: String,
        @SerializedName("longitude") val longitude: String,
        @SerializedName("freewheel") val freewheel: FreewheelPayload?,
        @SerializedName("token") val token: String
)
