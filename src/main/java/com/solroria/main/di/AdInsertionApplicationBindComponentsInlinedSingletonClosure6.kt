/*
 * Type token that keeps EventStatusHandler as a Kodein binding type despite generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.components.EventStatusHandler

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedSingletonClosure6 : TypeReference<EventStatusHandler>()
