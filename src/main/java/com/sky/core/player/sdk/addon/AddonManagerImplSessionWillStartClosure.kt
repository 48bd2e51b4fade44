/*
 * Calls sessionWillStart on an addon with optional asset metadata, then has addonManager replay
 * events to it. Any Exception from either step is caught and recorded in the shared errorList as
 * an AddonSessionCreationError.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.error.AddonSessionCreationError
import com.sky.core.player.addon.common.metadata.AssetMetadata
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplSessionWillStartClosure(
    private val assetMetadata: AssetMetadata?,
    private val addonManager: AddonManagerImpl,
    private val errorList: ArrayList<AddonSessionCreationError>
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        try {
            addon.sessionWillStart(assetMetadata)
            // Runs only after sessionWillStart returns normally, so an addon whose start throws
            // gets no replay and only an error entry.
            addonManager.replayEvents(addon)
        } catch (anAddonException: Exception) {
            // Collects the failure instead of aborting the other addons
            val addonSessionFailure = AddonSessionCreationError()
            addonSessionFailure.message = anAddonException.message
            addonSessionFailure.addonName = addon.name()
            // errorList is shared across calls, so each failing addon adds exactly one entry
            // carrying its name and the exception message.
            errorList.add(addonSessionFailure)
        }
    }

}
