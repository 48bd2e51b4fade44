package com.solroria.main.di

import com.solroria.main.qos.QosPanelListener

import org.kodein.di.bindings.l

internal object AdInsertionApplicationBindComponentsClosure10 : (l) -> QosPanelListener {
    /**
     * Has no dependencies, so nothing is resolved from the container.
     */
    override fun invoke(receiver: l) = QosPanelListener()
}
