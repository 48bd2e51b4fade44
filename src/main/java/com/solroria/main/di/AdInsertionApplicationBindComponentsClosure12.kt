/*
 * Builds a RePlayerView for a Kodein binding that takes a FrameLayout argument: the layout comes
 * from the caller, while the callback listener and Picasso instance come from the container by
 * tag.
 */
package com.solroria.main.di

import android.widget.FrameLayout

import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.exoplayer.RePlayerView

import com.squareup.picasso.Picasso

import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object AdInsertionApplicationBindComponentsClosure12 : (BindingDI<Any>, FrameLayout) -> RePlayerView {
    override fun invoke(receiver: BindingDI<Any>, frameLayout: FrameLayout)  = RePlayerView(
    frameLayout,
    receiver.instance<PlayerCallbackListener>("PLAYER_CALLBACK_LISTENER"),
    receiver.instance<Picasso>("PICASSO")
)
}
