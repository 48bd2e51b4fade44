/*
 * Listens for the restarted live authentication that AuthorizationCheckCallback starts under the
 * label pac_get_auth_live. When provider choices or a registration code arrive, it unregisters
 * itself, subscribes the controller's authReceiver to local AuthenticationComplete broadcasts and
 * forwards the data to the playback callback. Authentication success only unregisters it, and
 * errors do nothing.
 */
package com.cylara.playback_auth

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.RegCodeObject
import authcallbacks.VideoPlayerSection

class LiveAuthCallback(
    private val controller: PlaybackAuthController,
    private val callback: PlaybackAuthController.PlaybackCallback?
) : VideoPlayerSection("pac_get_auth_live") {

    override fun onMvpdList(mvpdList: List<AuthMVPD>) {
        // Add Broadcast Receiver
        controller.getAuthManager()?.removeCallback(this)
        // With a null context no receiver is registered, but the list is still forwarded.
        controller.context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(
                    controller.authReceiver,
                    IntentFilter("AuthenticationComplete")
                )
        }
        callback?.onMvpdList(mvpdList)
    }

    override fun onRegCode(regCodeObject: RegCodeObject) {
        // Add Broadcast Receiver
        controller.getAuthManager()?.removeCallback(this)
        // Same registration as onMvpdList, so either path readies the controller for the
        // completion broadcast.
        controller.context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(
                    controller.authReceiver,
                    IntentFilter("AuthenticationComplete")
                )
        }
        callback?.onRegCode(regCodeObject)
    }

    override fun onError() {
        // Errors are ignored here.
    }

    override fun onAuthenticated(mvpd: AuthMVPD?) {
        controller.getAuthManager()?.removeCallback(this)
    }
}
