/*
 * Carries the geo response's channel section as nullable strings keyed by SerializedName.
 */
package com.cylara.cpc.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * A key absent from the JSON leaves its field null.
 */
data class LocalizedChannelInfo(

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("logoUrl")
    val logoUrl: String? = null,

    @SerializedName("dma")
    val dma: String? = null,

    @SerializedName("homeChannel")
    val homeChannel: String? = null,

    @SerializedName("geoChannel")
    val geoChannel: String? = null
)
