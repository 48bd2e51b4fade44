/*
 * Describes the request behind a geo lookup, as echoed in the response's requestInfo section, with
 * every value kept as a nullable string.
 */
package com.cylara.cpc.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key mvpdid maps to mvpdId here.
 */
data class RequestInfo(

    @SerializedName("mediaType")
    val mediaType: String? = null,

    @SerializedName("geoLookupType")
    val geoLookupType: String? = null,

    @SerializedName("countryCode")
    val countryCode: String? = null,

    @SerializedName("geoZip")
    val geoZip: String? = null,

    @SerializedName("serviceZip")
    val serviceZip: String? = null,

    @SerializedName("device")
    val device: String? = null,

    @SerializedName("mvpdid")
    val mvpdId: String? = null,

    @SerializedName("ip")
    val ip: String? = null
)
