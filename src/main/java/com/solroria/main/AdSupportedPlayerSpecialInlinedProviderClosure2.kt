package com.solroria.main

import com.solroria.main.ads.ReAdManager

import org.kodein.di.c0

/**
 * Fixes ReAdManager as the generic argument of the superclass.
 */
class AdSupportedPlayerSpecialInlinedProviderClosure2 : c0<ReAdManager>()
