/*
 * Creates an FWAdManager for a Kodein no-argument binding, taking no dependency from the
 * container.
 */
package com.solroria.main.di

import com.solroria.main.ads.adapters.FWAdManager

import org.kodein.di.bindings.NoArgBindingDI

internal object AdInsertionApplicationBindComponentsClosure4 : (NoArgBindingDI<Any>) -> FWAdManager {
    override fun invoke(receiver: NoArgBindingDI<Any>) = FWAdManager()
}
