/*
 * Returns the string given at construction each time it is invoked.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

internal class PassthroughStringSupplier(private val value: String) : () -> String {
    override fun invoke(): String = value
}
