package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * The "CTAHero" section (the smart tile on top of a page), as BffSectionTypeAdapterFactory reads
 * it; its data carries the tile's title and sponsor, which the CTA intents report.
 */
data class CtaHeroSection(
    @SerializedName("data") val data: CTAHeroData? = null,
) : BffSection(), Notifiable
