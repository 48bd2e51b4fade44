/*
 * Subclassing TypeReference keeps RePlayerView readable at runtime as a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedFactoryClosure2 : TypeReference<RePlayerView>()
