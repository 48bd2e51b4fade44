package com.cylara.android.widget.sydaro.carousel.tv

import sydaro.SydaRoItem

/**
 * What one slide view shows: the lead item, and whether the carousel held focus when it was bound
 * (the CTA button takes its focused look from it).
 */
internal data class LeadItemState(
    val hasFocus: Boolean,
    val content: SydaRoItem,
)
