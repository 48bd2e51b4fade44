package com.sky.core.player.sdk.addon.externalDisplay

import com.sky.core.player.addon.common.playout.DisplayProperties

/**
 * Told when an external display is connected (with the presentation display's properties, when there is one)
 * or disconnected.
 */
interface ExternalDisplayCallback {
    fun onExternalDisplayConnected(properties: DisplayProperties?)
    fun onExternalDisplayDisconnected()
}
