/*
 * Deferred action that passes one stored seek event to the item's ad hoc listeners.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.subscription.SeekEvent

internal class SeekEventFirer(
    private val impl: PlayerEngineItemImpl,
    private val seekEvent: SeekEvent,
) : () -> Unit {
    override fun invoke() {
        impl.fireAdHocListeners(seekEvent)
    }
}
