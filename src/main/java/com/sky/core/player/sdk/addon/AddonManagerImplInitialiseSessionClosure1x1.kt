package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata

/**
 * Same loop as the advert variant but over the general addon list. Order is kept and the loop
 * breaks once the player is told to stop.
 */
internal class AddonManagerImplInitialiseSessionClosure1x1(
    private val addons: List<Addon>,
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
        for (addon in addons) {
            // Stop initialising once the player has been told to stop
            if (addonManager.receivedNativePlayerWillStop) {
                // Any addons not yet reached are skipped for this session.
                break
            }

            // The manager initialises the addon and keeps it in the session when it accepts.
            addonManager.initialiseAddon(addon, sessionItem, sessionOptions, userMetadata, sessionMetadata)
        }
    }
}
