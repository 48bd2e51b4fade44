package com.solroria.main.di

import com.solroria.main.ads.AdTrackerDelegate

import org.kodein.di.bindings.l

internal object AdInsertionApplicationBindComponentsClosure2 : (l) -> AdTrackerDelegate {
    /**
     * Has no dependencies, so nothing is resolved from the container.
     */
    override fun invoke(receiver: l) = AdTrackerDelegate()
}
