/*
 * Holds a duration event and, when applied to a listener, reports the new media duration in
 * milliseconds.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.DurationChangedEvent

internal class DurationDispatch(private val event: DurationChangedEvent) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onVideoDurationChanged(event.durationMs)
    }
}
