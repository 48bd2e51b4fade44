/*
 * Six optional string fields that Gson reads from JSON keys of the same names.
 */
package com.cylara.cpc.core.config

import com.google.gson.annotations.SerializedName

/**
 * Null defaults allow building it in code with any subset of fields.
 */
data class FWCustom(
    @SerializedName("sfid") val sfid: String? = null,
    @SerializedName("afid") val afid: String? = null,
    @SerializedName("resp") val resp: String? = null,
    @SerializedName("metr") val metr: String? = null,
    @SerializedName("avail") val avail: String? = null,
    @SerializedName("flag") val flag: String? = null
)
