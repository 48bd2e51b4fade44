package com.solroria.main.di

import com.solroria.main.ads.ReAdManagerImpl

import org.kodein.di.c0

/**
 * Type token for ReAdManagerImpl, where a new instance is built on each request.
 */
class AdInsertionApplicationBindComponentsInlinedProviderClosure : c0<ReAdManagerImpl>()
