/*
 * Creates a new QosPanelListener for a Kodein no-argument binding; it reads nothing from the
 * container.
 */
package com.solroria.main.di

import com.solroria.main.qos.QosPanelListener

import org.kodein.di.bindings.NoArgBindingDI

internal object AdInsertionApplicationBindComponentsClosure10 : (NoArgBindingDI<Any>) -> QosPanelListener {
    override fun invoke(receiver: NoArgBindingDI<Any>) = QosPanelListener()
}
