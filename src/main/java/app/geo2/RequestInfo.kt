/*
 * Holds request details that Gson reads from JSON. Every field is private and nullable, and
 * countryCode and encryptedZip are typed Any so that any JSON value type can be kept.
 */
package app.geo2

import com.google.gson.annotations.SerializedName

data class RequestInfo(

    @field:SerializedName("geoLookupType") private val geoLookupType: String? = null,

    @field:SerializedName("countryCode") private val countryCode: Any? = null,

    @field:SerializedName("geoZip") private val geoZip: String? = null,

    @field:SerializedName("ip") private val ip: String? = null,

    @field:SerializedName("mediaType") private val mediaType: String? = null,

    @field:SerializedName("mvpdid") private val mvpdId: String? = null,

    @field:SerializedName("device") private val device: String? = null,

    @field:SerializedName("encryptedZip") private val encryptedZip: Any? = null,

    @field:SerializedName("serviceZip") private val serviceZip: String? = null
)
