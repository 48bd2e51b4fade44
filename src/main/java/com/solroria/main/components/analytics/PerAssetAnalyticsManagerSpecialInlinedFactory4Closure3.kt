package com.solroria.main.components.analytics

import android.content.Context
import com.solroria.adinsertion.analytics.AnalyticsApi
import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.analytics.AnalyticsStateListener
import com.solroria.adinsertion.analytics.ConvivaData
import org.kodein.di.c0
import org.kodein.di.h0
import org.kodein.di.x

object PerAssetAnalyticsManagerSpecialInlinedFactory4Closure3 :
    ((x<ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate>) -> AnalyticsApi) ->
    ((ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate) -> AnalyticsApi) {
    /**
     * Adapts a builder taking one x argument into a plain four-argument function returning
     * AnalyticsApi.
     */
    override fun invoke(
        builder: (x<ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate>) -> AnalyticsApi
    ): (ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate) -> AnalyticsApi {
        // Each call packs its four arguments into a new x together with a fresh type token, then
        // passes that to the builder.
        return { data, context, stateListener, delegate ->
                builder(x(data, context, stateListener, delegate, h0.c(object : c0<x<ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate>>() {
                                            })))
        }
    }
}
