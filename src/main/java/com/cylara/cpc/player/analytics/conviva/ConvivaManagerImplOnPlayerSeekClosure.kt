package com.cylara.cpc.player.analytics.conviva

import kotlin.math.roundToInt

internal class ConvivaManagerImplOnPlayerSeekClosure(
    private val time: Float,
    private val manager: ConvivaManagerImpl
) : () -> Unit {
    override fun invoke() {
        // The time is converted by roundToInt before it reaches the gateway.
        manager.gateway.seek(time.roundToInt())
    }
}
