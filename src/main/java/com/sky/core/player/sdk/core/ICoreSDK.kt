package com.sky.core.player.sdk.core

import android.content.Context
import androidx.annotation.CheckResult
import com.sky.core.player.sdk.data.Configuration
import ovp.service.SdkModuleFactory

/**
 * Top level interface to control the [CoreSDK]
 */
sealed interface ICoreSDK {

    /**
     * Unique ID for this device.
     */
    val uniqueDeviceId: String

    /**
     * Initialise Core SDK with the given video platform integration. It populates a DI container
     * and returns the configured [RegisteredControllerSDK].
     *
     * Any failure during initialisation is returned in the [Result].
     */
    @CheckResult
    suspend fun register(
        applicationContext: Context,
        configuration: Configuration,
        videoPlatformIntegrationFactory: SdkModuleFactory
    ): Result<RegisteredControllerSDK>

    /**
     * Initialise Core SDK to use only the pure player engine for the purpose of playback.
     * This will not produce the pre-configured [RegisteredControllerSDK] with the client's video platform
     * integrations.
     */
    @CheckResult
    suspend fun registerPlayerEngine(
        applicationContext: Context,
        configuration: Configuration,
    ): Result<RegisteredEngineSDK>
}
