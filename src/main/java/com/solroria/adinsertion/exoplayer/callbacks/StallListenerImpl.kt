package com.solroria.adinsertion.exoplayer.callbacks

import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.PlayerError
import com.solroria.adinsertion.PlayerStatus
import com.solroria.adinsertion.components.StallDetectorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Carries out what the StallDetector asks: each stall is reported, a recovery runs the player's
 * restart on the given scope, and a fatal stall reports the STALL error and releases the player.
 */
internal class StallListenerImpl(
    private val callbackListener: PlayerCallbackListener,
    private val scope: CoroutineScope,
    private val recover: suspend () -> Unit,
    private val release: () -> Unit
) : StallDetectorListener {
    override fun onStallDetected() {
        callbackListener.stallDetected()
    }

    override fun onStallRecovery() {
        scope.launch { recover() }
    }

    override fun onFatalStall() {
        callbackListener.statusChange(PlayerStatus.FATALLY_ERRORED(PlayerError.STALL))
        release()
    }
}
