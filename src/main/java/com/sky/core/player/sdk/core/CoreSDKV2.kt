/*
 * Exposes one process-wide ICoreSDK that delegates to CoreSDKImpl, building CoreInjectorImpl
 * containers with a BrandTile device ID.
 */
package com.sky.core.player.sdk.core

import com.sky.core.player.sdk.di.CoreInjectorImpl
import playerutil.BrandTile

object CoreSDKV2 : ICoreSDK by CoreSDKImpl(
    factory = { context, lazyUniqueDeviceId ->
        CoreInjectorImpl(
            applicationContext = context,
            lazyUniqueDeviceId = lazyUniqueDeviceId
        ).also {
            // Each new container replaces the global DIProvider.kodein, so the latest registration
            // wins.
            DIProvider.kodein = it
        }
    },
    uniqueDeviceIdProvider = BrandTile()
) {
    /**
     * Current version of the SDK.
     */
    const val VersionName = CoreSDK.VERSION_NAME
}
