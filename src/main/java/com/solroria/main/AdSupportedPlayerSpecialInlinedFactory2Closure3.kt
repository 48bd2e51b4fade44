/*
 * Turns a Pair-taking RePlayer factory into a two-argument (Context, RePlayerView) function by
 * wrapping it in a new RePlayerFactory.
 */
package com.solroria.main

import android.content.Context

import com.solroria.adinsertion.exoplayer.RePlayerView
import com.solroria.main.player.RePlayer

object AdSupportedPlayerSpecialInlinedFactory2Closure3 :
    (((Pair<Context, RePlayerView>) -> RePlayer)) -> ((Context, RePlayerView) -> RePlayer) {
    override fun invoke(factory: (Pair<Context, RePlayerView>) -> RePlayer): (Context, RePlayerView) -> RePlayer =
        RePlayerFactory(factory)
}
