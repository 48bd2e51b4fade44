/*
 * Holds a DRM info event and, when applied to a listener, passes on its provider, security level,
 * HDCP level and maximum HDCP level.
 */
package com.sky.core.player.sdk.debug

import com.comcast.helio.subscription.DrmInfoEvent

internal class DrmInfoDispatch(private val event: DrmInfoEvent) : (VideoDebugEventListener) -> Unit {
    override fun invoke(listener: VideoDebugEventListener) {
        listener.onDrmInfoChanged(event.provider, event.securityLevel, event.hdcpLevel, event.maxHdcpLevel)
    }
}
