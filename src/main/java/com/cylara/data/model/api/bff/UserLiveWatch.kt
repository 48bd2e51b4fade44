/*
 * Holds one live-watch record that Gson fills from the JSON keys named in the annotations.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; a missing key leaves null.
 */
data class UserLiveWatch(

    @SerializedName("dateTimeWatched")
    val dateTimeWatched: String?,

    @SerializedName("watchId")
    val watchId: String?,

    @SerializedName("brandId")
    val brandId: String?,

    @SerializedName("brandMachineName")
    val brandMachineName: String?,

    @SerializedName("callSign")
    val callSign: String?,

    @SerializedName("nationalBroadcastType")
    val nationalBroadcastType: String?,
)
