package com.solroria.main.components.analytics

import com.solroria.adinsertion.analytics.AnalyticsApi
import org.kodein.di.c0

/**
 * Type token for a nullable AnalyticsApi, kept as a subclass so the type argument is retained.
 */
class PerAssetAnalyticsManagerSpecialInlinedFactory4Closure2 : c0<AnalyticsApi?>() {
}
