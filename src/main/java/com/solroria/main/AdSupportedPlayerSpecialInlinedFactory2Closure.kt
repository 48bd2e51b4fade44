package com.solroria.main

import android.content.Context

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.di.c0
import org.kodein.di.v

/**
 * The nested generic arguments Context and RePlayerView are kept in the superclass signature.
 */
class AdSupportedPlayerSpecialInlinedFactory2Closure : c0<v<Context, RePlayerView>>()
