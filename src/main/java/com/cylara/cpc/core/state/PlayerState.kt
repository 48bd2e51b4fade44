/*
 * Lists the player's lifecycle states as a closed set, so a when over PlayerState can cover every
 * case without an else branch. All states except one are singleton objects with no data.
 */
package com.cylara.cpc.core.state

sealed class PlayerState {
    object Uninitialized : PlayerState()
    object PreInitializing : PlayerState()
    object PreInitialized : PlayerState()
    object Initialize : PlayerState()
    object PlayerPlay : PlayerState()
    object NewPlayVideo : PlayerState()
    object IsAboutToPlay : PlayerState()
    object PlayerInitializing : PlayerState()
    object PlayerDefined : PlayerState()
    object PlayerInitialized : PlayerState()
    object PlayerGotConcurrency : PlayerState()
    object PlayerGettingConcurrency : PlayerState()
    object PlayerSettingMetadata : PlayerState()
    object PlayerMetadataWasSet : PlayerState()
    object GotGeoAuthz : PlayerState()
    object GettingGeoAuthz : PlayerState()
    object GotAmazonBidding : PlayerState()
    object GettingAmazonBidding : PlayerState()
    /**
     * This is the only state that carries data. As a data class, two stops with equal reasons
     * compare equal.
     */
    data class PlayerStopped(val reason: PlayerStopReason): PlayerState()
}
