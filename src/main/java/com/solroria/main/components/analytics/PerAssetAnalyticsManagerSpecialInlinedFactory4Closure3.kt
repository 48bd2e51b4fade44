package com.solroria.main.components.analytics

import android.content.Context
import com.solroria.adinsertion.analytics.AnalyticsApi
import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.analytics.AnalyticsStateListener
import com.solroria.adinsertion.analytics.ConvivaData
import com.solroria.main.di.Multi4

object PerAssetAnalyticsManagerSpecialInlinedFactory4Closure3 :
    ((Multi4<ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate>) -> AnalyticsApi) ->
    ((ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate) -> AnalyticsApi) {
    /**
     * Adapts a builder taking one packed argument into a plain four-argument function returning
     * AnalyticsApi.
     */
    override fun invoke(
        builder: (Multi4<ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate>) -> AnalyticsApi
    ): (ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate) -> AnalyticsApi {
        // Each call packs its four arguments into a new Multi4, then passes that to the builder.
        return { data, context, stateListener, delegate ->
                builder(Multi4(data, context, stateListener, delegate))
        }
    }
}
