/*
 * Describes the end card read from JSON: key art, group tagline, two alternate tiles, and a
 * notification taken from the key "notification". Every field may be null.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EndCardData(
    @SerializedName("instanceID") val instanceID: String? = null,
    @SerializedName("titleKeyArt") val titleKeyArt: String? = null,
    @SerializedName("groupTagLine") val groupTagLine: String? = null,
    @SerializedName("tileOne") val tileOne: EndCardAlternateItem? = null,
    @SerializedName("tileTwo") val tileTwo: EndCardAlternateItem? = null,
    @SerializedName("notification") val peacockNotification: PeacockNotification? = null,
) : Serializable
