package com.solroria.main.di

import com.solroria.main.player.RePlayerImpl

import org.kodein.di.c0

/**
 * Type token for RePlayerImpl, the type produced per Context and RePlayerView pair.
 */
class AdInsertionApplicationBindComponentsInlinedMultitonClosure2: c0<RePlayerImpl>()
