/*
 * Builds a ReCallbackListener for a Kodein no-argument binding from two container instances, found
 * by the VIDEO_VIEW_MANAGER_DELEGATE and QOS_LISTENER tags, so each tag needs a binding of that
 * type.
 */
package com.solroria.main.di

import com.solroria.main.ads.adapters.VideoViewManagerDelegate
import com.solroria.main.player.ReCallbackListener
import com.solroria.main.qos.QosListener

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AdInsertionApplicationBindComponentsClosure3 : (NoArgBindingDI<Any>) -> ReCallbackListener {
    override fun invoke(receiver: NoArgBindingDI<Any>)  = ReCallbackListener(
        receiver.instance<VideoViewManagerDelegate>("VIDEO_VIEW_MANAGER_DELEGATE"),
        receiver.instance<QosListener>("QOS_LISTENER")
    )
}
