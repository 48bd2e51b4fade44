/*
 * Builds an FWVideoViewManager for a Kodein no-argument binding, handing it the OkHttpClient that
 * the container holds under the HTTP_CLIENT tag.
 */
package com.solroria.main.di

import com.solroria.main.ads.adapters.FWVideoViewManager

import okhttp3.OkHttpClient

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AdInsertionApplicationBindComponentsClosure : (NoArgBindingDI<Any>) -> FWVideoViewManager {
    override fun invoke(receiver: NoArgBindingDI<Any>) = FWVideoViewManager(receiver.instance<OkHttpClient>("HTTP_CLIENT"))
}
