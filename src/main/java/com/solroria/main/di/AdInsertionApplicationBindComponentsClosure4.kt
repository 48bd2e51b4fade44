package com.solroria.main.di

import com.solroria.main.ads.adapters.FWAdManager

import org.kodein.di.bindings.l

internal object AdInsertionApplicationBindComponentsClosure4 : (l) -> FWAdManager {
    /**
     * Has no dependencies, so nothing is resolved from the container.
     */
    override fun invoke(receiver: l) = FWAdManager()
}
