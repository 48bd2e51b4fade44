/*
 * Bidding settings that Gson parses from JSON, with separate VOD and live slot limits and nested
 * layout IDs.
 */
package com.cylara.cpc.core.config

import com.google.gson.annotations.SerializedName

/**
 * The JSON key timeout fills timeoutMs, and absent keys leave fields null.
 */
data class AmazonBiddingModel(
    @SerializedName("testFlag")
    val testFlag: Boolean?,

    @SerializedName("slotsLimitVod")
    val slotsLimitVod: Int?,

    @SerializedName("slotsLimitLive")
    val slotsLimitLive: Int?,

    @SerializedName("apsAdLayoutIds")
    val apsAdLayoutIds: AmazonBiddingApsAdLayoutIds?,

    @SerializedName("usPrivacy")
    val usPrivacy: String?,

    @SerializedName("timeout")
    val timeoutMs: Long?
)
