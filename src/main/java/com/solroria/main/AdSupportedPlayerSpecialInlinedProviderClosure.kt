package com.solroria.main

import com.solroria.main.components.ResourceLoader

import org.kodein.di.c0

/**
 * Fixes ResourceLoader as the generic argument of the superclass.
 */
class AdSupportedPlayerSpecialInlinedProviderClosure : c0<ResourceLoader>()
