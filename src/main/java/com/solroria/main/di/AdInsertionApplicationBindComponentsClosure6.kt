package com.solroria.main.di

import android.content.Context

import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.exoplayer.RePlayerView
import com.solroria.common.api.ApiClient
import com.solroria.adinsertion.components.EventStatusDelegate
import com.solroria.main.player.RePlayerImpl

import okhttp3.OkHttpClient

import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object AdInsertionApplicationBindComponentsClosure6: (BindingDI<Any>, Context, RePlayerView) -> RePlayerImpl {
    /**
     * Context and view come from the multiton argument, and everything else comes from the
     * container. Both clients share the type OkHttpClient, so only the PLAYLIST_CLIENT and HTTP_CLIENT
     * tags tell them apart, and swapping these lines would swap the clients.
     */
    override fun invoke(receiver: BindingDI<Any>, context: Context, rePlayerView: RePlayerView )  = RePlayerImpl(
        context,
        receiver.instance<OkHttpClient>("PLAYLIST_CLIENT"),
        receiver.instance<OkHttpClient>("HTTP_CLIENT"),
        receiver.instance<PlayerCallbackListener>("PLAYER_CALLBACK_LISTENER"),
        receiver.instance<ApiClient>("API_CLIENT"),
        receiver.instance<EventStatusDelegate>("EVENT_STATUS_DELEGATE"),
        rePlayerView
    )
}
