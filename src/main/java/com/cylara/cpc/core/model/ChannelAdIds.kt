/*
 * Holds four nullable ad identifiers read from a channel's channelAdIds JSON, and is Serializable
 * for Java serialization.
 */
package com.cylara.cpc.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChannelAdIds(
    @SerializedName("csId")
    val csId: String?,

    @SerializedName("sfId")
    val sfId: String?,

    @SerializedName("profId")
    val profId: String?,

    @SerializedName("afId")
    val afId: String?
) : Serializable
