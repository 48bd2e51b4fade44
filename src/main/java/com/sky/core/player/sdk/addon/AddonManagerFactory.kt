package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.data.ObfuscatedPersonaId
import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.addon.common.internal.data.PlayerMetadata
import com.sky.core.player.sdk.addon.di.AddonInjectorImpl
import com.sky.core.player.sdk.addon.logging.AddonLoggingConfiguration
import java.lang.ref.WeakReference

/**
 * This factory exposes a [create] method for instantiating an instance of [AddonManager].
 */
public object AddonManagerFactory {

    /**
     * Creates a new instance of [AddonManager].
     *
     * @param obfuscatedProfileIds a mapping between profile ids and obfuscated profile ids.
     * @param obfuscatedPersonaIds a mapping between persona ids and obfuscated persona ids.
     * @param drmDeviceId the DRM device id.
     * @param addonManagerDelegate delegate held weakly by the addon injector.
     */
    @Suppress("LongParameterList")
    public fun create(
        deviceContext: DeviceContext,
        addonFactoryConfiguration: AddonFactoryConfiguration,
        obfuscatedProfileIds: Map<ObfuscatedProfileId, String>,
        obfuscatedPersonaIds: Map<ObfuscatedPersonaId, String>,
        drmDeviceId: String? = null,
        addonManagerDelegate: AddonManagerDelegate? = null,
        playerMetadata: PlayerMetadata? = null,
        addonLoggingConfiguration: AddonLoggingConfiguration? = null,
        nativeAddons: List<Addon>? = null,
    ): AddonManager {

        // Both configurations are read once here and passed separately to the injector, while the
        // whole configuration still goes to the manager below.
        val appConfiguration = addonFactoryConfiguration.appConfiguration
        val advertConfiguration = addonFactoryConfiguration.advertisingConfiguration

        // The delegate is wrapped in a WeakReference so the injector does not keep it alive; once
        // the caller drops it, the injector sees a cleared reference. A null delegate stays null
        // rather than becoming an empty reference.
        val addonInjector = AddonInjectorImpl(
            deviceContext = deviceContext,
            appConfiguration = appConfiguration,
            adConfiguration = advertConfiguration,
            obfuscatedProfileIds = obfuscatedProfileIds,
            obfuscatedPersonaIds = obfuscatedPersonaIds,
            drmDeviceId = drmDeviceId,
            addonManagerDelegate = addonManagerDelegate?.let(::WeakReference),
            playerMetadata = playerMetadata,
            addonLoggingConfiguration = addonLoggingConfiguration,
            nativeAddons = nativeAddons,
        )

        // The manager receives the injector built above, so every addon it creates shares the same
        // device context, id mappings and native addons list, which may be null.
        return AddonManagerImpl(
            injector = addonInjector,
            addonFactoryConfiguration = addonFactoryConfiguration,
        )
    }
}
