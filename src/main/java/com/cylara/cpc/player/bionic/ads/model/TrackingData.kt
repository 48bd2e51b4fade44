package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.annotations.SerializedName

data class TrackingData(
    @SerializedName("avails") val avails: List<Avail>? = null,
    @SerializedName("nextToken") val nextToken: String? = null
) {
    /**
     * Built once per instance on first access; a null avails gives an empty list.
     */
    val adBreaks: List<AdPod> by lazy {
        composeAdBreaks(avails ?: listOf())
    }

    /**
     * A null avails stays null instead of becoming empty.
     */
    fun filterOut(secondsElapsed: Float, stepInSeconds: Float): TrackingData =
        copy(avails = avails?.map { it.filterOut(secondsElapsed, stepInSeconds) })

    /**
     * The newer token wins; this instance's token is kept only when that one lacks a token.
     */
    fun merge(that: TrackingData): TrackingData = TrackingData(
        merge(avails, that.avails),
        that.nextToken ?: nextToken
    )

    fun sort(): TrackingData = copy(avails = avails?.map { it.sort() })
}
