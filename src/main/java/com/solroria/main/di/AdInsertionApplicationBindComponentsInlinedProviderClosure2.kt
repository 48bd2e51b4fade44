package com.solroria.main.di

import com.solroria.main.components.leap.LeapResourceLoader

import org.kodein.di.c0

/**
 * Type token for LeapResourceLoader, where a new instance is built on each request.
 */
class AdInsertionApplicationBindComponentsInlinedProviderClosure2 : c0<LeapResourceLoader>()
