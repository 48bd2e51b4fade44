package com.solroria.main

import android.content.Context

import com.solroria.adinsertion.exoplayer.RePlayerView
import com.solroria.main.player.RePlayer

import org.kodein.di.h0
import org.kodein.di.v

// Adapts a factory taking packed (Context, RePlayerView) arguments to a two-argument function.
class RePlayerFactory(
    private val factory: (v<Context, RePlayerView>) -> RePlayer
) : (Context, RePlayerView) -> RePlayer {

    override fun invoke(context: Context, rePlayerView: RePlayerView): RePlayer {
        // A new token instance is created on each call, so repeated invocations never share a
        // token object.
        val argType = h0.c(ContextRePlayerViewArgsTypeToken())
        // Context comes first and the view second, the same order as the type arguments.
        return factory(v(context, rePlayerView, argType))
    }
}
