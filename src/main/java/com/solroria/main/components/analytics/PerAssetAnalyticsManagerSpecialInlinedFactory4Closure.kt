package com.solroria.main.components.analytics

import android.content.Context
import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.analytics.AnalyticsStateListener
import com.solroria.adinsertion.analytics.ConvivaData
import org.kodein.di.c0
import org.kodein.di.x

/**
 * Type token for the four-argument analytics factory argument; the empty body exists only so the
 * generic type survives erasure at runtime.
 */
class PerAssetAnalyticsManagerSpecialInlinedFactory4Closure :
    c0<x<ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate>>() {

}
