/*
 * Pairs a list of MediaFile entries with a mezzanine string; both stay null when absent from the
 * JSON.
 */
package com.cylara.cpc.player.bionic.ads.model

import com.google.gson.annotations.SerializedName

data class MediaFiles(
    @SerializedName("mediaFilesList") val mediaFilesList: List<MediaFile>? = null,
    @SerializedName("mezzanine") val mezzanine: String? = null
)
