/*
 * Reports a touch on an ad to the player's callback listener as an ad click, sending the ad's
 * break and ad ids on ACTION_UP, and consumes every event.
 */
package com.solroria.adinsertion.exoplayer

import android.view.MotionEvent
import com.solroria.adinsertion.exoplayer.timeline.TimelineAdInfo

internal class ReExoPlayerAdClickListener(
    private val ad: TimelineAdInfo,
    private val reExoPlayer: ReExoPlayer
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            reExoPlayer.callbackListener.adClick(ad.breakId, ad.adId)
        }
        return true
    }
}
