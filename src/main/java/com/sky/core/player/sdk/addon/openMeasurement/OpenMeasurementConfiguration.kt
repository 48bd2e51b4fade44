/*
 * Carries the partner name and player version for Open Measurement; the addon is on for autoplay
 * trailers by default, and createAddon builds it by passing this configuration with the DI
 * container.
 */
package com.sky.core.player.sdk.addon.openMeasurement

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AnalyticsAddonConfiguration
import com.sky.core.player.addon.common.InternalCoreAddonApi
import com.sky.core.player.addon.common.session.AddonName

import org.kodein.di.DI

data class OpenMeasurementConfiguration(val partnerName: String, val playerVersion: String) : AnalyticsAddonConfiguration {
    public override var disabledForAutoPlayTrailers: Boolean = false
    public override var addonName: AddonName = AddonName.OpenMeasurement
    @InternalCoreAddonApi
    override fun createAddon(di: DI): Addon = newOpenMeasurementAddonInstance(di, this)
}
