package com.solroria.main.di

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.di.c0

/**
 * Type token for RePlayerView, the type produced per FrameLayout argument.
 */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure11 : c0<RePlayerView>()
