package com.sky.core.player.addon.common

/**
 * An add-on that takes a new device context during the session (the add-on manager passes it on).
 */
interface UpdatableDeviceContextAddon {
    fun updateDeviceContext(deviceContext: DeviceContext)
}
