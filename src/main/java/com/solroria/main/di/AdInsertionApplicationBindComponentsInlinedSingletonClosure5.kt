package com.solroria.main.di

import com.solroria.main.qos.QosPanelListener

import org.kodein.di.c0

/**
 * Type token for QosPanelListener, kept as a single shared instance.
 */
class AdInsertionApplicationBindComponentsInlinedSingletonClosure5 : c0<QosPanelListener>()
