/*
 * Supplies a log text that names the exception as handled by a subclass.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

internal class HandledExceptionMessageProvider(private val exception: Exception) : () -> String {
    override fun invoke(): String = "$exception handled by subclass"
}
