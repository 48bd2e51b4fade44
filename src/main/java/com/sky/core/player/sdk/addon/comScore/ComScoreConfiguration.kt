/*
 * Holds the comScore addon settings; createAddon hands this configuration and the DI container to
 * newComScoreAddonInstance, which builds the addon.
 */
package com.sky.core.player.sdk.addon.comScore

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AnalyticsAddonConfiguration
import com.sky.core.player.addon.common.InternalCoreAddonApi
import com.sky.core.player.addon.common.session.AddonName
import com.sky.core.player.sdk.addon.comScore.internal.newComScoreAddonInstance
import org.kodein.di.DI

data class ComScoreConfiguration(
        val publisherId: String,
        val publisherSecret: String,
        val appVersion: String = APP_VERSION
) : AnalyticsAddonConfiguration {

    companion object {
        private const val APP_VERSION = "5f94da45f8b0635bdfd6c1ccd9df1227"
    }

    /**
     * These are body properties, so addonName and disabledForAutoPlayTrailers are excluded from
     * the generated equals, hashCode, copy and toString.
     */
    override var addonName: AddonName = AddonName.Comscore

    @InternalCoreAddonApi
    override fun createAddon(di: DI): Addon = newComScoreAddonInstance(di, this)

    override var disabledForAutoPlayTrailers: Boolean = false
}
