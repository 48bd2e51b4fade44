/*
 * Forgets the item's last known playhead by setting it to null.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

internal class ClearPlayheadAction(private val impl: PlayerEngineItemImpl) : () -> Unit {
    override fun invoke() {
        impl.lastKnownPlayhead = null
    }
}
