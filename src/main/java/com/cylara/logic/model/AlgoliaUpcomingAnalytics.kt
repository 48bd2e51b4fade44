/*
 * Parceler-annotated model carrying one optional modalType string, null by default.
 */
package com.cylara.logic.model

import org.parceler.Parcel

@Parcel
public data class AlgoliaUpcomingAnalytics(
    val modalType: String? = null
)
