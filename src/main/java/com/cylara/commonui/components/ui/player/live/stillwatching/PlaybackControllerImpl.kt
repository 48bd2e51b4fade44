/*
 * Forwards the still-watching manager's playback requests: going back goes through the router,
 * while pause and resume reach the shared CloudPathManager video player only when its isReady2
 * flag is set.
 */
package com.cylara.commonui.components.ui.player.live.stillwatching

import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter

internal class PlaybackControllerImpl(private val router: LivePlayerRouter) :
    StillWatchingManager.PlaybackController {

    private val playerManager = CloudPathManager.getInstance()

    override fun goBack() { router.goBack() }

    override fun pause() {
        if (playerManager.isReady2) playerManager.videoPlayer.pausePlayback()
    }

    override fun resume() {
        if (playerManager.isReady2) playerManager.videoPlayer.resume()
    }
}
