/*
 * Pushes a fixed advertising strategy and optional SSAI configuration to an addon, but only when
 * that addon implements AdvertisingConfigAddon.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AdvertisingConfigAddon
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplUpdateAddonsAdvertConfigClosure(
    private val advertisingStrategy: AdvertisingStrategy,
    private val ssaiConfiguration: SSAIConfiguration?
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        // Only the addon's own type is tested, with no unwrapping of an AddonMetadataMediator as
        // in the get-addon closures, and any other addon is left untouched.
        if (addon is AdvertisingConfigAddon) {
            addon.updateAdvertisingConfiguration(advertisingStrategy, ssaiConfiguration)
        }
    }

}
