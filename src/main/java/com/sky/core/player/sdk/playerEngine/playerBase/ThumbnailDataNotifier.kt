/*
 * Forwards one stored thumbnail data event, as received, to whichever item listener it is invoked
 * with.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.subscription.ThumbnailDataEvent

internal class ThumbnailDataNotifier(private val event: ThumbnailDataEvent) :
    (PlayerEngineItemListener) -> Unit {
    override fun invoke(listener: PlayerEngineItemListener) {
        listener.onNewThumbnailData(event)
    }
}
