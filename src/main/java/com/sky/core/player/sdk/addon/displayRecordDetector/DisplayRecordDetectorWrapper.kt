/*
 * Callers start it, may ask for further checks, then shut it down.
 */
package com.sky.core.player.sdk.addon.displayRecordDetector

import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.DeviceContext
import java.lang.ref.WeakReference

/**
 * Guards the session's window against display recording.
 */
interface DisplayRecordDetectorWrapper {
    /**
     * The delegate arrives through a WeakReference, and the device context may be null.
     */
    fun start(delegate: WeakReference<out AddonManagerDelegate>, context: DeviceContext?)
    fun checkForDisplayRecorder()
    fun shutdown()
}
