package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ServerSideAdInsertion
import com.sky.core.player.addon.common.ads.ManifestAdData

/**
 * An action that notifies a server-side ad insertion addon of new manifest ad data.
 * It first checks if the [Addon] is an instance of [ServerSideAdInsertion] before calling
 * [ServerSideAdInsertion.handleManifestAds].
 *
 * @param mtManifestAds The list of new [ManifestAdData] to be handled.
 */
internal class AddonManagerImplHandleManifestAdsDataClosure(
    private val mtManifestAds: List<ManifestAdData>
) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        // Addons that are not ServerSideAdInsertion, including mediators wrapping one, are skipped
        // silently.
        if (addon is ServerSideAdInsertion) {
            // The same list is passed to every addon, and an empty list is still delivered.
            addon.handleManifestAds(mtManifestAds)
        }
    }
}
