package com.sky.core.player.sdk.addon.freewheel.parser

import g10.e_2
import g10.f_2
import kotlin.jvm.functions.Function0

/**
 * Defers parsing of the raw ads string until invoked, returning the result of f_2.a.
 */
internal class FreewheelParserImplParseVmapClosure(private val ads: String) : Function0<e_2> {
    override fun invoke(): e_2 {
        return f_2.a(ads)
    }
}
