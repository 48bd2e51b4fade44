package com.solroria.main.di

import com.solroria.main.components.EventStatusHandler

import org.kodein.di.c0

/**
 * Type token for EventStatusHandler, kept as a single shared instance.
 */
class AdInsertionApplicationBindComponentsInlinedSingletonClosure6 : c0<EventStatusHandler>()
