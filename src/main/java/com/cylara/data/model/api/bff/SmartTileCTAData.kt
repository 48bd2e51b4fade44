/*
 * Holds a tile's call-to-action fields as parsed by Gson and works out its viewing progress.
 * Progress comes from the user's local watch record for the guid when there is one, then from the
 * response, and zero as a last resort.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import favorites.FavoriteLookup

/**
 * Every field may be null; when built from Kotlin without it, percentViewed starts at 0.
 */
data class SmartTileCTAData(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("secondaryTitle")
    val secondaryTitle: String? = null,
    @SerializedName("secondaryTitleTag")
    val secondaryTitleTag: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("locked")
    val locked: Boolean? = null,
    @SerializedName("labelBadge")
    val labelBadge: String? = null,
    @SerializedName("mpxGuid")
    val mpxGuid: String? = null,
    @SerializedName("permalink")
    val permalink: String? = null,
    @SerializedName("gradientStart")
    val gradientStart: GradientColor? = null,
    @SerializedName("gradientEnd")
    val gradientEnd: GradientColor? = null,
    @SerializedName("programmingType")
    val programmingType: String? = null,
    @SerializedName("percentViewed")
    val percentViewed: Float? = 0F,
    @SerializedName("lastWatched")
    val lastWatched: String? = null,
    @SerializedName("mpxAccountId")
    val mpxAccountId: String? = null,
    @SerializedName("mpxAdPolicy")
    val mpxAdPolicy: String? = null,
    @SerializedName("resourceId")
    val resourceId: String? = null,
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("externalAdvertiserId")
    val externalAdvertiserId: String? = null,
): BffInstance() {
    /**
     * Returns true for any SmartTileCTAData, whatever its field values.
     */
    override fun canEqual(other: Any): Boolean {
        return other is SmartTileCTAData
    }

    // Prefers the locally tracked progress for this guid over the value from the response.
    fun percentViewedOrDefault(): Float {
        // With guid "a" and a watch record at 0.4, this returns 0.4. With no guid, no record, or
        // no progress in the record, it uses the parsed value. A JSON null there gives 0.
        return mpxGuid?.let { id ->
            FavoriteLookup.findUserWatch(id)?.percentViewed
        } ?: percentViewed ?: 0F
    }
}
