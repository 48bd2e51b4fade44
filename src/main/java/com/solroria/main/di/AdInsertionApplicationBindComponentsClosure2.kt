/*
 * Creates an AdTrackerDelegate for a Kodein no-argument binding; no dependency is read from the
 * container.
 */
package com.solroria.main.di

import com.solroria.main.ads.AdTrackerDelegate

import org.kodein.di.bindings.NoArgBindingDI

internal object AdInsertionApplicationBindComponentsClosure2 : (NoArgBindingDI<Any>) -> AdTrackerDelegate {
    override fun invoke(receiver: NoArgBindingDI<Any>) = AdTrackerDelegate()
}
