package com.solroria.main

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.di.c0

/**
 * Same pattern as the FrameLayout class, fixing RePlayerView as the generic argument.
 */
class AdSupportedPlayerSpecialInlinedFactoryClosure2 : c0<RePlayerView>()
