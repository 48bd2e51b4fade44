/*
 * Type token that keeps QosPanelListener as a Kodein binding type despite generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.qos.QosPanelListener

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedSingletonClosure5 : TypeReference<QosPanelListener>()
