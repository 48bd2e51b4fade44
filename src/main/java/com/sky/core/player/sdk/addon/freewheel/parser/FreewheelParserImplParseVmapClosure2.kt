package com.sky.core.player.sdk.addon.freewheel.parser

import g10.e_2
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function1

/**
 * Stores the parsed result in a shared reference so the caller can read it afterwards.
 */
internal class FreewheelParserImplParseVmapClosure2(private val xml: AtomicReference<e_2?>) : Function1<e_2, Unit> {
    override fun invoke(it: e_2) {
        xml.set(it)
    }

}
