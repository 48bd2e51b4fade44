package com.solroria.main.di

import com.solroria.adinsertion.analytics.ConvivaApi

import org.kodein.di.c0

/**
 * Type token for ConvivaApi, built once per four-value argument.
 */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure5 : c0<ConvivaApi>()
