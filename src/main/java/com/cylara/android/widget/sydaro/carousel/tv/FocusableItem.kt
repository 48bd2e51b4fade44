/*
 * Pairs a LeadItem with a flag for whether it holds focus.
 */
package com.cylara.android.widget.sydaro.carousel.tv

import com.cylara.android.widget.sydaro.carousel.common.model.LeadItem

data class FocusableItem(
    val hasFocus: Boolean,
    val delegate: LeadItem,
)
