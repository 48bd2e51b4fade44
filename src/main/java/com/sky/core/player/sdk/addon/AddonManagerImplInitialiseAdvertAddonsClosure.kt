package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata

/**
 * Runs initialiseAddon on each advert addon in list order, stopping early if the player is told to
 * stop partway. An empty list does nothing.
 */
internal class AddonManagerImplInitialiseAdvertAddonsClosure(
    private val advertAddons: List<Addon>,
    private val addonManager: AddonManagerImpl,
    private val sessionItem: CommonSessionItem,
    private val sessionOptions: CommonSessionOptions,
    private val userMetadata: UserMetadata?,
    private val sessionMetadata: SessionMetadata,
) : () -> Unit {
    override fun invoke() {
        initialiseAddons()
    }

    private fun initialiseAddons() {
        for (advertAddon in advertAddons) {
            // Stop initialising once the player has been told to stop
            if (addonManager.receivedNativePlayerWillStop) {
                // Addons after this point are left uninitialised, and the flag is checked again
                // before every addon.
                break
            }

            // The manager initialises the addon and keeps it in the session when it accepts.
            addonManager.initialiseAddon(advertAddon, sessionItem, sessionOptions, userMetadata, sessionMetadata)
        }
    }
}
