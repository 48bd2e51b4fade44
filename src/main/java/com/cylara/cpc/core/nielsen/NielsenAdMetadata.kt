package com.cylara.cpc.core.nielsen

import com.google.gson.annotations.SerializedName

/**
 * The metadata of one ad given to the Nielsen SDK: the ad type (preroll, midroll, ...) and the ad id.
 */
data class NielsenAdMetadata(
    @SerializedName(value = "type")
    val type: String,
    @SerializedName(value = "assetid")
    val assetid: String,
)
