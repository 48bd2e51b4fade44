package com.solroria.main.di

import com.solroria.main.ads.AdTrackerDelegate

import org.kodein.di.c0

/**
 * Type token for AdTrackerDelegate, kept as a single shared instance.
 */
class AdInsertionApplicationBindComponentsInlinedSingletonClosure2 : c0<AdTrackerDelegate>()
