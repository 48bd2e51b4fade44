package com.solroria.main

import com.solroria.main.player.RePlayer

import org.kodein.di.c0

/**
 * Fixes RePlayer as the generic argument of the superclass.
 */
class AdSupportedPlayerSpecialInlinedFactory2Closure2 : c0<RePlayer>()
