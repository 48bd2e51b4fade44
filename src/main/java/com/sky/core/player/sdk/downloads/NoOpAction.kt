/*
 * Singleton no-argument action that does nothing, for callers that need a callback.
 */
package com.sky.core.player.sdk.downloads

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
