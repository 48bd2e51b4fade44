/*
 * Holds the Nielsen settings (app id, sfcode, optional custom segment and the playback types to
 * track) and builds the addon from a Kodein DI container through newNielsenAddonInstance.
 */
package com.sky.core.player.sdk.addon.nielsen

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AnalyticsAddonConfiguration
import com.sky.core.player.addon.common.InternalCoreAddonApi
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.session.AddonName
import com.sky.core.player.sdk.addon.nielsen.internal.NielsenWrapper
import com.sky.core.player.sdk.addon.nielsen.internal.newNielsenAddonInstance
import org.kodein.di.DI

data class NielsenConfiguration(
    val appId: String,
    val sfcode: String,
    val customSegment: String? = null,
    val enableNielsenTrackingPerPlaybackType: List<CommonPlaybackType> = listOf()
) : AnalyticsAddonConfiguration {
    /**
     * These vars sit outside the constructor, so they are left out of equals, hashCode and copy.
     */
    override var disabledForAutoPlayTrailers = false
    override var addonName: AddonName = AddonName.Nielsen
    internal var nielsenWrapper: NielsenWrapper? = null

    @InternalCoreAddonApi
    override fun createAddon(di: DI): Addon {
        return di.newNielsenAddonInstance(this)
    }

    /**
     * With the default empty list, tracking is off for every playback type.
     */
    internal fun isNielsenTrackingEnableForPlaybackType(playbackType: CommonPlaybackType): Boolean {
        return enableNielsenTrackingPerPlaybackType.contains(playbackType)
    }
}
