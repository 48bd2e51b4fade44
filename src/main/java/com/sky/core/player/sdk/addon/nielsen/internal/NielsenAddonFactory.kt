package com.sky.core.player.sdk.addon.nielsen.internal

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.nielsen.NielsenConfiguration
import com.sky.core.player.sdk.addon.nielsen.internal.metadata.NielsenMetadata
import com.sky.core.player.sdk.addon.nielsen.internal.metadata.NielsenMetadataAdapter
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The Nielsen add-on over the SDK's DI (written from its caller). The SDK wrapper is the configuration's own,
 * where one is set, else the measurement SDK's, created on the device context's Android context.
 */
@Suppress("UNCHECKED_CAST")
internal fun DI.newNielsenAddonInstance(configuration: NielsenConfiguration): Addon {
    val deviceContext = direct.instance<DeviceContext>()
    return NielsenAddon(
        wrapperProvider = { appInfo ->
            configuration.nielsenWrapper ?: NielsenSdkWrapper((deviceContext as DeviceContextImpl).context, appInfo)
        },
        configuration = configuration,
        metadataAdapter = NielsenMetadataAdapter(
            appConfiguration = direct.instance(),
            deviceContext = deviceContext,
            nielsenConfiguration = configuration,
            dateProvider = direct.instance(),
        ) as AddonMetadataAdapter<NielsenMetadata>,
        logger = direct.instance<String, NativeLogger>(arg = NielsenAddon.TAG),
    )
}
