/*
 * Calls sessionDidStart on an addon with the playout data and asset metadata captured at
 * construction. With isRetry false every addon it is invoked with is started; with isRetry true
 * only those that addonManager.isAdvertAddon accepts are started.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplSessionDidStartClosure1x1(
    private val isRetry: Boolean,
    private val addonManager: AddonManagerImpl,
    private val sessionPlayoutRequestData: CommonPlayoutResponseData,
    private val assetMetadata: AssetMetadata
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        // On retry only advert addons are restarted
        if (!isRetry || addonManager.isAdvertAddon(addon)) {
            addon.sessionDidStart(sessionPlayoutRequestData, assetMetadata)
        }
    }

}
