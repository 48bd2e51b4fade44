package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * The data of a smart tile's call to action (SmartTileCta): its texts, badge, lock state, watch
 * progress and gradient, as the smart tile content (valsalio.SmartTileContent) reads them.
 */
data class SmartTileCtaData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("secondaryTitle") val secondaryTitle: String? = null,
    @SerializedName("secondaryTitleTag") val secondaryTitleTag: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("labelBadge") val labelBadge: String? = null,
    @SerializedName("locked") val locked: Boolean? = null,
    @SerializedName("percentViewed") val percentViewed: Double? = null,
    @SerializedName("gradientStart") val gradientStart: GradientColor? = null,
    @SerializedName("gradientEnd") val gradientEnd: GradientColor? = null,
)
