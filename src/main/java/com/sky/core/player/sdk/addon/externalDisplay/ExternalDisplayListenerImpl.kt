/*
 * Forwards every display added, changed or removed event from the Android DisplayManager to one
 * OnDisplayChange listener, ignoring which display it concerns. setup stores that listener, and
 * startListening and stopListening register and unregister for events. Both do nothing when the
 * context is null and no DisplayManager is obtained.
 */
package com.sky.core.player.sdk.addon.externalDisplay

import android.annotation.TargetApi
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.sky.core.player.addon.common.util.CoreDelegates
import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayListener.OnDisplayChange

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
internal class ExternalDisplayListenerImpl(
    private var context: Context?
) : DisplayManager.DisplayListener, ExternalDisplayListener {

    private var listener by CoreDelegates.notNullAfterCalling<OnDisplayChange>(this::setup)

    private val displayManager: DisplayManager?
        get() = context?.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?

    private fun informListener() {
        // Raises no event until setup has assigned a listener.
        listener.onDisplayChange()
    }

    override fun onDisplayAdded(displayId: Int) {
        informListener()
    }

    override fun onDisplayChanged(displayId: Int) {
        informListener()
    }

    override fun onDisplayRemoved(displayId: Int) {
        informListener()
    }

    override fun setup(listener: OnDisplayChange) {
        this.listener = listener
    }

    override fun startListening() {
        // The Handler on the main looper makes display events, and so onDisplayChange, run on the
        // main thread.
        displayManager?.registerDisplayListener(this, Handler(Looper.getMainLooper()))
    }

    override fun stopListening() {
        displayManager?.unregisterDisplayListener(this)
    }
}
