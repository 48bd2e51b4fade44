/*
 * Kodein binding function that builds a ConvivaApi from the ConvivaData, Context,
 * AnalyticsStateListener and AnalyticsDelegate it is given. It passes them to the constructor in
 * that order without resolving anything from the binding context.
 */
package com.solroria.main.di

import android.content.Context

import com.solroria.adinsertion.analytics.AnalyticsDelegate
import com.solroria.adinsertion.analytics.AnalyticsStateListener
import com.solroria.adinsertion.analytics.ConvivaApi
import com.solroria.adinsertion.analytics.ConvivaData

import org.kodein.di.bindings.BindingDI

internal object AdInsertionApplicationBindComponentsClosure8 : Function5<BindingDI<Any>, ConvivaData, Context, AnalyticsStateListener, AnalyticsDelegate, ConvivaApi> {
    override fun invoke(
        bindBuilder: BindingDI<Any>,
        data: ConvivaData,
        context: Context,
        listener: AnalyticsStateListener,
        delegate: AnalyticsDelegate
    ): ConvivaApi {
        return ConvivaApi(data, context, listener, delegate)
    }
}
