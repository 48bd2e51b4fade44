package com.solroria.main

import android.content.Context

import com.solroria.adinsertion.exoplayer.RePlayerView
import com.solroria.main.player.RePlayer

// Adapts a factory taking packed (Context, RePlayerView) arguments to a two-argument function
// (Kodein 7's factories take one argument: the two go as a Pair).
class RePlayerFactory(
    private val factory: (Pair<Context, RePlayerView>) -> RePlayer
) : (Context, RePlayerView) -> RePlayer {

    override fun invoke(context: Context, rePlayerView: RePlayerView): RePlayer {
        // Context comes first and the view second, the same order as the type arguments.
        return factory(Pair(context, rePlayerView))
    }
}
