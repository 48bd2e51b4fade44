/*
 * Decides whether an external display is attached by combining three sources: the HDMI plugged
 * broadcast, presentation-category displays reported by DisplayManager, and a sysfs HDMI switch
 * file. Display events from the ExternalDisplayListener and broadcasts from HDMIReceiver both end
 * in the private checkForExternalDisplay, which reports to the callback either connected, with the
 * first presentation display's properties, or disconnected. setup must run first, because it
 * stores the callback and registers the receiver. onStart and onStop turn display event listening
 * on and off, and tearDown unregisters the receiver and drops the listener.
 */
package com.sky.core.player.sdk.addon.externalDisplay

import android.content.Context
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.view.Display

import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.playout.DisplayProperties
import com.sky.core.player.addon.common.util.CoreDelegates
import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayListener.OnDisplayChange
import com.sky.core.player.sdk.addon.externalDisplay.HDMIReceiver.OnHDMIConnected

import java.io.File
import java.io.FileNotFoundException
import java.util.NoSuchElementException
import java.util.Scanner

import kotlinx.coroutines.CompletableDeferred

public class ExternalDisplayCheckImpl(
    private var context: Context,
    private var externalDisplayListener: ExternalDisplayListener?,
    private val initialised: CompletableDeferred<Unit>,
    private val logger: NativeLogger
) : ExternalDisplayCheck, OnDisplayChange, OnHDMIConnected {

    private var hdmiReceiver: HDMIReceiver? = null

    /**
     * Assigned in setup before the HDMI receiver is registered.
     */
    private var callback by CoreDelegates.notNullAfterCalling<ExternalDisplayCallback>(this::setup)

    private val intentFilter = IntentFilter()

    /**
     * Fetched from the context on each access rather than cached.
     */
    private val displayManager: DisplayManager
        get() = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

    private val deviceHasMoreThanOneDisplay
        get() = secondaryDisplays.isNotEmpty()

    /**
     * Describes only the first presentation display, or is null when there is none. For example, a
     * display in STATE_ON gives the state text "ON".
     */
    private val presentationDisplayProperties
        get() = secondaryDisplays
            .firstOrNull()
            ?.let { d ->
                DisplayProperties(d.name, d.state.stateDescription(), d.flags)
                    .also { logger.debug("getPresentationDisplayProperties: $it") }
            }

    private val secondaryDisplays
        get() = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)

    private val isCasting
        get() = deviceHasMoreThanOneDisplay

    // Reads the HDMI switch state from sysfs; a positive value means a cable is connected.
    private fun isHDMI(): Boolean {
        var f = File("/sys/devices/virtual/switch/hdmi/state")
        var hdmiConnected = false

        // Falls back to a second sysfs location when the first path does not exist.
        if (!f.exists()) {
            f = File("/sys/class/switch/hdmi/state")
        }

        // A missing file, or content that does not start with an integer, leaves the result false,
        // so an unreadable switch counts as disconnected. For example, content "1" gives true and
        // "0" gives false.
        try {
            val value = Scanner(f).use { s -> s.nextInt() }
            if (value > 0) {
                hdmiConnected = true
            }
        } catch (e: FileNotFoundException) {
        } catch (e: NoSuchElementException) {
        }

        return hdmiConnected
    }

    private fun logDisplayProperties() {
        displayManager.displays?.let { dis ->
            dis.forEach { display ->
                logger.debug("name: ${display.name}, state: ${display.state}, flags: ${display.flags}")
            }
        }
    }

    private fun registerHdmiReceiver() {
        hdmiReceiver = HDMIReceiver(initialised)
            .also {
                it.setListener(this)
                intentFilter.addAction("android.intent.action.HDMI_PLUGGED")
                context.registerReceiver(it, intentFilter)
            }
    }

    /**
     * Any state code other than these five becomes UNKNOWN.
     */
    private fun Int.stateDescription(): String = when (this) {
        Display.STATE_DOZE -> "DOZE"
        Display.STATE_OFF -> "OFF"
        Display.STATE_ON -> "ON"
        Display.STATE_VR -> "VR"
        Display.STATE_ON_SUSPEND -> "ON_SUSPEND"
        else -> "UNKNOWN"
    }

    private fun unregisterHdmiReceiver() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, for
            // example when tearDown runs without setup. Here it is logged instead of propagated.
            context.unregisterReceiver(hdmiReceiver)
        } catch (e: IllegalArgumentException) {
            logger.error("Receiver not registered")
        }
    }

    /**
     * Logs every display first, then checks with no HDMI hint.
     */
    override fun checkForExternalDisplay() {
        logDisplayProperties()
        checkForExternalDisplay(false)
    }

    override fun onDisplayChange() {
        checkForExternalDisplay(false)
    }

    override fun onHDMI(connected: Boolean) {
        checkForExternalDisplay(connected)
    }

    override fun onStart() {
        externalDisplayListener?.startListening()
    }

    override fun onStop() {
        externalDisplayListener?.stopListening()
    }

    override fun setup(callback: ExternalDisplayCallback) {
        this.callback = callback
        externalDisplayListener?.setup(this)
        registerHdmiReceiver()
    }

    /**
     * Does not stop display listening. ExternalDisplayWrapperImpl calls onStop before this,
     * because once the listener is set to null here, onStop does nothing.
     */
    override fun tearDown() {
        unregisterHdmiReceiver()
        hdmiReceiver = null
        externalDisplayListener = null
    }

    /**
     * Any one source is enough. For example, onHDMI(false) while a presentation display exists
     * still reports connected. A positive sysfs switch with no presentation display reports
     * connected with null properties.
     */
    private fun checkForExternalDisplay(hdmiConnected: Boolean) {
        if (hdmiConnected || isCasting || isHDMI()) {
            callback.onExternalDisplayConnected(presentationDisplayProperties)
        } else {
            callback.onExternalDisplayDisconnected()
        }
    }
}
