/*
 * Subclassing TypeReference keeps ReAdManager readable at runtime as a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import com.solroria.main.ads.ReAdManager

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedProviderClosure2 : TypeReference<ReAdManager>()
