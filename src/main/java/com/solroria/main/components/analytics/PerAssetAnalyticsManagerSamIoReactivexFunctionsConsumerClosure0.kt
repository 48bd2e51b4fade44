/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each accepted value to it unchanged.
 */
package com.solroria.main.components.analytics

import io.reactivex.functions.Consumer

internal class PerAssetAnalyticsManagerSamIoReactivexFunctionsConsumerClosure0 internal constructor(private val function: Function1<Any?, Unit>) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
