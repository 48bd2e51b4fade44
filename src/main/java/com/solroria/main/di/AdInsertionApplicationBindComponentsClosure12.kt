package com.solroria.main.di

import android.widget.FrameLayout

import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.exoplayer.RePlayerView

import com.squareup.picasso.s

import org.kodein.di.bindings.x
import org.kodein.di.c0
import org.kodein.di.h0

internal object AdInsertionApplicationBindComponentsClosure12 : (x, FrameLayout) -> RePlayerView {
    /**
     * The FrameLayout comes from the multiton argument, so each distinct layout gets its own view;
     * the listener and image loader must be bound under the PLAYER_CALLBACK_LISTENER and PICASSO
     * tags.
     */
    override fun invoke(receiver: x, frameLayout: FrameLayout)  = RePlayerView(
    frameLayout,
    receiver.c().a(h0.c(object : c0<PlayerCallbackListener>() {}), "PLAYER_CALLBACK_LISTENER"),
    receiver.c().a(h0.c(object : c0<s>() {}), "PICASSO")
)
}
