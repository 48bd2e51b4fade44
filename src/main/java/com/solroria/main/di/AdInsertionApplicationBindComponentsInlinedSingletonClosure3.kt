package com.solroria.main.di

import com.solroria.main.player.ReCallbackListener

import org.kodein.di.c0

/**
 * Type token for ReCallbackListener, kept as a single shared instance.
 */
class AdInsertionApplicationBindComponentsInlinedSingletonClosure3 : c0<ReCallbackListener>()
