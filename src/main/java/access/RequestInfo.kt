/*
 * Carries request attributes that Gson reads from JSON keys with the same names, except mvpdid,
 * which maps to mvpdId.
 */
package access

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys stay null; countryCode and encryptedZip are Any? and
 * take whatever JSON type arrives.
 */
data class RequestInfo(
    @SerializedName("geoLookupType") val geoLookupType: String? = null,
    @SerializedName("countryCode") val countryCode: Any? = null,
    @SerializedName("geoZip") val geoZip: String? = null,
    @SerializedName("ip") val ip: String? = null,
    @SerializedName("mediaType") val mediaType: String? = null,
    @SerializedName("mvpdid") val mvpdId: String? = null,
    @SerializedName("device") val device: String? = null,
    @SerializedName("encryptedZip") val encryptedZip: Any? = null,
    @SerializedName("serviceZip") val serviceZip: String? = null
)
