@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.components.analytics

import com.solroria.adinsertion.analytics.AnalyticsApi
import org.kodein.type.TypeReference

/**
 * Type token for AnalyticsApi, kept as a subclass so the type argument is retained.
 */
class PerAssetAnalyticsManagerSpecialInlinedFactory4Closure2 : TypeReference<AnalyticsApi>() {
}
