/*
 * Supplies a fixed string wherever a lazy string producer is expected.
 */
package com.sky.core.player.sdk.downloads

internal class ConstantString(private val value: String) : (() -> String) {
    override fun invoke(): String = value
}
