/*
 * Forwards the connection state from HDMI plug broadcasts to one listener, and completes the
 * deferred on the first broadcast of any action so that waiting code can go on.
 */
package com.sky.core.player.sdk.addon.externalDisplay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CompletableDeferred

internal class HDMIReceiver(
    private val initialised: CompletableDeferred<Unit>,
) : BroadcastReceiver() {
    private var listener: OnHDMIConnected? = null
    interface OnHDMIConnected {
        fun onHDMI(isHDMIConnected: Boolean)
    }


    override fun onReceive(ctxt: Context, receivedIt: Intent) {
        if (receivedIt.action == "android.intent.action.HDMI_PLUGGED") {
            // A missing "state" extra reads as disconnected. If no listener is set, this throws
            // and the deferred is never completed, so setListener must be called before any HDMI
            // broadcast arrives.
            listener?.onHDMI(receivedIt.getBooleanExtra("state", false)) ?: run { throw IllegalAccessException("OnHDMIConnected listener not set") }
        }
        if (!initialised.isCompleted) initialised.complete(Unit)
    }

    fun setListener(listener: OnHDMIConnected) {
        this.listener = listener
    }
}
