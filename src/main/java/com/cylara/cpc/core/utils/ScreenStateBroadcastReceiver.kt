/*
 * Relays screen-off broadcasts to an injected handler and keeps no state of its own.
 */
package com.cylara.cpc.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenStateBroadcastReceiver(
    private val screenHandler: ScreenHandler
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other delivered action, such as screen-on, is dropped without calling the handler.
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            screenHandler.onScreenOff()
        }
    }

    interface ScreenHandler {
        fun onScreenOff()
    }
}
