/*
 * Holds one asset metadata value and, when invoked with an addon, passes it to
 * updateAssetMetadata, so the same instance reaches every addon.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.metadata.AssetMetadata
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplUpdateAssetMetadataClosure(
    private val assetMetadata: AssetMetadata
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.updateAssetMetadata(assetMetadata)
    }

}
