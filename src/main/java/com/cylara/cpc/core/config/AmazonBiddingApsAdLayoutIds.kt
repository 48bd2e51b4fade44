/*
 * Holds nullable ad layout ID strings for each content format, parsed by Gson from JSON.
 */
package com.cylara.cpc.core.config

import com.google.gson.annotations.SerializedName

/**
 * JSON keys that begin with digits map to prefixed property names.
 */
data class AmazonBiddingApsAdLayoutIds(
    @SerializedName("60minLongForm")
    val nbc60minLongForm: String?,

    @SerializedName("linear")
    val linear: String?,

    @SerializedName("shortForm")
    val shortForm: String?,

    @SerializedName("30minLongForm")
    val nbc30minLongForm: String?
)
