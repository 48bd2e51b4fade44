package com.solroria.main.di

import com.solroria.main.ads.adapters.FWAdManager

import org.kodein.di.c0

/**
 * Type token for FWAdManager, kept as a single shared instance.
 */
class AdInsertionApplicationBindComponentsInlinedSingletonClosure4 : c0<FWAdManager>()
