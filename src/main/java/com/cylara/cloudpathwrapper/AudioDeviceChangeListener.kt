/*
 * Turns Android audio device notifications into two callbacks that take no arguments: each batch
 * of added devices fires onDevicePlug once and each batch removed fires onDeviceUnplug once,
 * whatever the devices are.
 */
package com.cylara.cloudpathwrapper

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * AudioDeviceCallback is available only on API 23 or later.
 */
@RequiresApi(Build.VERSION_CODES.M)
class AudioDeviceChangeListener(
    private val onDevicePlug: () -> Unit,
    private val onDeviceUnplug: () -> Unit
) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
        super.onAudioDevicesAdded(addedDevices)
        onDevicePlug.invoke()
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
        super.onAudioDevicesRemoved(removedDevices)
        onDeviceUnplug.invoke()
    }
}
