package com.solroria.main.di

import com.solroria.main.components.EventStatusHandler

import org.kodein.di.bindings.l

internal object AdInsertionApplicationBindComponentsClosure11 : (l) -> EventStatusHandler {
    /**
     * Has no dependencies, so nothing is resolved from the container.
     */
    override fun invoke(receiver: l) = EventStatusHandler()
}
