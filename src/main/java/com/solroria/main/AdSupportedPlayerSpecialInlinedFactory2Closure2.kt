/*
 * Kodein type token for RePlayer, the result type RePlayerFactory produces.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import com.solroria.main.player.RePlayer

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedFactory2Closure2 : TypeReference<RePlayer>()
