package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.sdk.addon.networkLayer.NativeNetworkApi
import com.sky.core.player.sdk.addon.networkLayer.NetworkApi
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * What the add-ons take from the platform they run on; on Android, the network layer on OkHttp.
 */
internal class PlatformAddonModule {
    @Suppress("UNUSED_PARAMETER")
    fun module(deviceContext: DeviceContext, appConfiguration: AppConfiguration): DI.Module =
        DI.Module(name = "PlatformAddonModule", allowSilentOverride = false) {
            bind<NetworkApi>() with singleton { NativeNetworkApi(deviceContext, OkHttpClient()) }
        }
}
