/*
 * Declares a Kodein type token for a Multi4 of ConvivaData, Context, AnalyticsStateListener and
 * AnalyticsDelegate. Because it subclasses TypeReference, the full generic argument stays readable
 * at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.components.analytics

import android.content.Context
import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.analytics.AnalyticsStateListener
import com.solroria.adinsertion.analytics.ConvivaData
import com.solroria.main.di.Multi4
import org.kodein.type.TypeReference

class PerAssetAnalyticsManagerSpecialInlinedFactory4Closure :
    TypeReference<Multi4<ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate>>() {

}
