/*
 * Holds a surface size event and, when applied to a listener, reports its width and height through
 * onSurfaceSizeChanged.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.SurfaceSizeChangedEvent

internal class SurfaceSizeDispatch(private val event: SurfaceSizeChangedEvent) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onSurfaceSizeChanged(event.width, event.height)
    }
}
