/*
 * Singleton consumer that accepts a string and discards it, doing nothing.
 */
package com.sky.core.player.sdk.downloads

internal object NoOpStringConsumer : ((String) -> Unit) {
    override fun invoke(v: String) = Unit
}
