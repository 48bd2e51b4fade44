@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.comcast.helio.player.interfaces

import android.view.View
import com.comcast.helio.player.wrappers.HelioSubtitleView

/**
 * A player whose video view, subtitle view and volume a swap controller can hand over to another
 * player, sending it to the background and bringing the other to the foreground.
 */
interface SwappablePlayer {
    var playWhenReady: Boolean

    val playbackState: Int

    var volume: Float

    var videoView: View?

    val subtitleView: HelioSubtitleView?

    fun clearVideoSurface()

    fun addSubtitleView(view: HelioSubtitleView?)

    fun removeSubtitleView(view: HelioSubtitleView?)

    fun onSendToBackground()

    fun onBringToForeground()
}
