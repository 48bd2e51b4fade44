/*
 * Parceler model holding optional description, ctaText and nested analytics, each defaulting to
 * null.
 */
package com.cylara.logic.model

import org.parceler.Parcel

@Parcel
public data class AlgoliaUpcomingModal (
    val description: String? = null,
    val ctaText: String? = null,
    val analytics: AlgoliaUpcomingAnalytics? = null
)
