package com.sky.core.player.sdk.addon.freewheel.parser

import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function1

/**
 * Stores a parse failure in a shared reference so the caller can check it afterwards.
 */
internal class FreewheelParserImplParseVmapClosure3(private val error: AtomicReference<Exception?>) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        error.set(it)
    }
}
