/*
 * Creates an EventStatusHandler for a Kodein no-argument binding without asking the container for
 * any dependency.
 */
package com.solroria.main.di

import com.solroria.main.components.EventStatusHandler

import org.kodein.di.bindings.NoArgBindingDI

internal object AdInsertionApplicationBindComponentsClosure11 : (NoArgBindingDI<Any>) -> EventStatusHandler {
    override fun invoke(receiver: NoArgBindingDI<Any>) = EventStatusHandler()
}
