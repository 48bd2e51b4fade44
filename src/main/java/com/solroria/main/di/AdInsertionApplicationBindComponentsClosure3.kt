package com.solroria.main.di

import com.solroria.main.ads.adapters.VideoViewManagerDelegate
import com.solroria.main.player.ReCallbackListener
import com.solroria.main.qos.QosListener

import org.kodein.di.bindings.l
import org.kodein.di.c0
import org.kodein.di.h0

internal object AdInsertionApplicationBindComponentsClosure3 : (l) -> ReCallbackListener {
    /**
     * Both lookups need a type and tag match, so renaming either tag breaks resolution when the
     * listener is first built.
     */
    override fun invoke(receiver: l)  = ReCallbackListener(
        receiver.c().a(h0.c(object : c0<VideoViewManagerDelegate>() {}), "VIDEO_VIEW_MANAGER_DELEGATE"),
        receiver.c().a(h0.c(object : c0<QosListener>() {}), "QOS_LISTENER")
    )
}
