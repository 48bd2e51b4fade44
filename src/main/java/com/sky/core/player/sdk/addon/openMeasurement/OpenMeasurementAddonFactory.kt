/*
 * Builds the Open Measurement add-on from the DI container's device context.
 */
package com.sky.core.player.sdk.addon.openMeasurement

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.sdk.addon.openMeasurement.util.ResourceReader
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Makes the Open Measurement add-on of a session on the add-on container's device context.
 */
internal fun newOpenMeasurementAddonInstance(di: DI, configuration: OpenMeasurementConfiguration): Addon {
    val deviceContext = di.direct.instance<DeviceContext>()
    // The cast throws ClassCastException if the container binds a DeviceContext other than
    // DeviceContextImpl. The reader reads assets through the application context.
    val resourceReader = ResourceReader((deviceContext as DeviceContextImpl).context.applicationContext)
    return OpenMeasurementAddon(configuration, OpenMeasurementWrapperImpl(deviceContext, resourceReader), di)
}
