/*
 * Serves as the body of a flow of ad fetch progress, so each collection runs the checks again from
 * the start. The checks run in a fixed order: the compatibility flag first, then the addon search,
 * then Fetching, the fetch call and the final Ready. Addons are searched in the order of the
 * manager's current session, mediators are unwrapped, and the first match is used. Track,
 * territory and manifest settings are read from the manager at fetch time, not when the closure is
 * built.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.AdvertisingAddon
import com.sky.core.player.addon.common.ServerSideAdInsertion
import com.sky.core.player.addon.common.ads.AdBreakResponse
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches ads and emits the fetch progress.
 *
 * Emits the empty ad breaks response when the playout response enables legacy VOD ad
 * compatibility or when no matching addon is found.
 *
 * If [userMetadata] and [sessionData] are non-null, the ads are fetched from an [AdvertisingAddon],
 * otherwise from a [ServerSideAdInsertion] addon.
 */
internal class AddonManagerImplFetchAdsClosure3(
    private val playoutResponse: CommonPlayoutResponseData,
    private val emptyAdBreaksResponse: AdBreakResponse,
    private val userMetadata: UserMetadata?,
    private val sessionData: SessionData?,
    private val manager: AddonManagerImpl,
    private val assetMetadata: AssetMetadata?,
    private val assetId: String,
    private val isPrefetch: Boolean
) : suspend (FlowCollector<AddonManager.AdsFetchProgress>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AddonManager.AdsFetchProgress>) {
        // A null at any step of this chain counts as no fallback, and so does a false flag; only
        // an explicit true skips the addon search.
        val fallbackToEmptyCompat = playoutResponse
            .thirdPartyData
            ?.freewheel
            ?.adCompatibilityLegacyVodSupport == true

        if (fallbackToEmptyCompat) {
            collector.emit(AddonManager.AdsFetchProgress.Ready(emptyAdBreaksResponse))
            return
        }

        // A null in either value selects the server-side insertion path, and the null values are
        // still passed on to fetchAds.
        val addon = if (userMetadata != null
            && sessionData != null
        )
            // The lazy sequence stops at the first addon that converts, so later addons are never
            // inspected.
            manager.currentSession.addons.asSequence()
                .mapNotNull {
                    (it as? AdvertisingAddon)
                        ?: (it as? AddonMetadataMediator)?.let { mediator -> mediator.addon as? AdvertisingAddon }
                }
                .firstOrNull()
        else manager.currentSession.addons.asSequence()
            .mapNotNull {
                (it as? ServerSideAdInsertion)
                    ?: (it as? AddonMetadataMediator)?.let { mediator -> mediator.addon as? ServerSideAdInsertion }
            }
            .firstOrNull()
        if (addon == null) {
            collector.emit(AddonManager.AdsFetchProgress.Ready(emptyAdBreaksResponse))
            return
        }
        // Fetching is emitted before the suspending call, so collectors see it while the fetch is
        // pending.
        collector.emit(AddonManager.AdsFetchProgress.Fetching)
        // An exception thrown here leaves the flow with no Ready emission.
        val response = addon.fetchAds(
            userMetadata,
            sessionData,
            assetMetadata,
            playoutResponse,
            assetId,
            isPrefetch,
            manager.selectedAudioTrack,
            manager.selectedSubtitleTrack,
            manager.territory,
            manager.usesManifestManipulator
        )
        collector.emit(AddonManager.AdsFetchProgress.Ready(response))
    }
}
