/*
 * Gson-mapped notification payload extending OverlayBase: headline and message text with their
 * colours, several images, a call to action and dismiss text, each defaulting to null when its key
 * is absent.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * Only tabletImage is a plain string; image, logo, portraitImage and landscapeImage are BffImage
 * objects, so callers must read them differently.
 */
data class PeacockNotificationData(
    @SerializedName("v4ID") val v4ID: String? = null,
    @SerializedName("machineName") val machineName: String? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("headlineColor") val headlineColor: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("messageColor") val messageColor: String? = null,
    @SerializedName("image") val image: BffImage? = null,
    @SerializedName("logo") val logo: BffImage? = null,
    @SerializedName("logoAltText") val logoAltText: String? = null,
    @SerializedName("portraitImage") val portraitImage: BffImage? = null,
    @SerializedName("landscapeImage") val landscapeImage: BffImage? = null,
    @SerializedName("tabletImage") val tabletImage: String? = null,
    @SerializedName("cta") val cta: CtaItem? = null,
    @SerializedName("dismissText") val dismissText: String? = null,
) : OverlayBase()
