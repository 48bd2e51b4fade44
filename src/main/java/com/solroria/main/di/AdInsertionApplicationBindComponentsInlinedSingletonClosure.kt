package com.solroria.main.di

import com.solroria.main.ads.adapters.FWVideoViewManager

import org.kodein.di.c0

/**
 * Type token for FWVideoViewManager, kept as a single shared instance.
 */
class AdInsertionApplicationBindComponentsInlinedSingletonClosure : c0<FWVideoViewManager>()
