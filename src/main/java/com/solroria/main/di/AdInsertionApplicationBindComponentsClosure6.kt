package com.solroria.main.di

import android.content.Context

import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.exoplayer.RePlayerView
import com.solroria.common.api.ApiClient
import com.solroria.adinsertion.components.EventStatusDelegate
import com.solroria.main.player.RePlayerImpl

import okhttp3.e

import org.kodein.di.bindings.x
import org.kodein.di.c0
import org.kodein.di.h0

internal object AdInsertionApplicationBindComponentsClosure6: (x, Context, RePlayerView) -> RePlayerImpl {
    /**
     * Context and view come from the multiton argument, and everything else comes from the
     * container. Both clients share the type e.a_2, so only the PLAYLIST_CLIENT and HTTP_CLIENT
     * tags tell them apart, and swapping these lines would swap the clients.
     */
    override fun invoke(receiver: x, context: Context, rePlayerView: RePlayerView )  = RePlayerImpl(
        context,
        receiver.c().a(h0.c(object : c0<e.a_2>() {}), "PLAYLIST_CLIENT"),
        receiver.c().a(h0.c(object : c0<e.a_2>() {}), "HTTP_CLIENT"),
        receiver.c().a(h0.c(object : c0<PlayerCallbackListener>() {}), "PLAYER_CALLBACK_LISTENER"),
        receiver.c().a(h0.c(object : c0<ApiClient>() {}), "API_CLIENT"),
        receiver.c().a(h0.c(object : c0<EventStatusDelegate>() {}), "EVENT_STATUS_DELEGATE"),
        rePlayerView
    )
}
