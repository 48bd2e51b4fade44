/*
 * Follows a video-on-demand authentication request under the label pac_get_auth_vod and behaves
 * like the live counterpart. When provider choices or a registration code arrive, it unregisters
 * itself, subscribes the controller's authReceiver to local AuthenticationComplete broadcasts and
 * passes the data to the playback callback. Success only unregisters it, and errors are dropped.
 */
package com.cylara.playback_auth

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.RegCodeObject
import authcallbacks.VideoPlayerSection

class VodAuthCallback(
    private val controller: PlaybackAuthController,
    private val callback: PlaybackAuthController.PlaybackCallback?
) : VideoPlayerSection("pac_get_auth_vod") {
    override fun onMvpdList(mvpdList: List<AuthMVPD>) {
        // Add Broadcast Receiver
        controller.getAuthManager()?.removeCallback(this)
        // Without a context the receiver is skipped, yet the callback still receives the list.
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
        // Mirrors onMvpdList for the registration-code path.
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
