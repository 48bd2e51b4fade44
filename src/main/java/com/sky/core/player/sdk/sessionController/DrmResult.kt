/*
 * Result of a DRM activation: success, or failure carrying the PlayerError.
 */
package com.sky.core.player.sdk.sessionController

import com.sky.core.player.sdk.exception.PlayerError

internal sealed class DrmResult {
    object Success : DrmResult()
    class Failure(val error: PlayerError) : DrmResult()
}
