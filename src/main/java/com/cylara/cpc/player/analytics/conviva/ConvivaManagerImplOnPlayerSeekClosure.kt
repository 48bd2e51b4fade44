package com.cylara.cpc.player.analytics.conviva

internal class ConvivaManagerImplOnPlayerSeekClosure(
    private val time: Float,
    private val manager: ConvivaManagerImpl
) : () -> Unit {
    override fun invoke() {
        // The time is converted by lw.a_2.d before it reaches the gateway.
        manager.gateway.seek(lw.a_2.d(time))
    }
}
