/*
 * Callback that records a parse Exception in a shared AtomicReference, overwriting any earlier
 * error.
 */
package com.sky.core.player.sdk.addon.freewheel.parser

import java.util.concurrent.atomic.AtomicReference

internal class FreewheelParserImplParseVmapClosure3(private val error: AtomicReference<Exception?>) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        error.set(it)
    }
}
