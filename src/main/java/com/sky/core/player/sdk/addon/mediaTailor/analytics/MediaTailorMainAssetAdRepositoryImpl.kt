/*
 * Keeps a cache of server-side ad breaks built from MediaTailor avail responses and answers
 * lookups by playback position or identifier against it. Each update call merges the incoming
 * linear avails into the identifier-keyed break map, carrying tracking-event status over from
 * cached breaks. It then either drops breaks missing from the response or, for an infinite DVR
 * window, prunes breaks that end before the range start. When the linear cache or its tracking
 * URLs change, the position-indexed range maps are rebuilt, and non-linear and frame companion ads
 * are refreshed only when their flags are set. Listeners are told only when the break lists
 * changed, and the tracking status map in the companion object is shared by every instance and
 * reset on each construction.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.addon.common.util.Collections.filteredForEach
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorAvail
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorNonLinearAvail

import io.ktor.util.collections.ConcurrentMap

class MediaTailorMainAssetAdRepositoryImpl(
    private val deviceContext: DeviceContext
) : MediaTailorMainAssetAdRepository {

    /**
     * Holds the token passed to the latest update call; it is written before any cache work, so it
     * changes even when nothing else does.
     */
    override var nextToken: String? = null
        private set

    /**
     * Because the map lives in the companion object, this replaces it for every instance, so
     * status held for a repository built earlier is discarded too.
     */
    init {
        // Each new repository starts with a fresh tracking status map
        trackingActivationStatusMap = mutableMapOf()
    }

    /**
     * Notified in registration order; a listener added twice is called twice, and removeListener
     * drops one occurrence.
     */
    private val listeners = mutableListOf<MediaTailorAdRepositoryListener>()

    /**
     * The main linear cache, keyed by break identifier; the range maps below are derived from it
     * and are refreshed only by updateTimeRangeToAdDataMap.
     */
    private val adBreakIdToVmapAdBreakMap = ConcurrentMap<String, VmapAdBreak>()
    /**
     * Replaced as a whole on each rebuild rather than edited, so a lookup reads either the old map
     * or the new one, never a partly built one.
     */
    private var timeRangeToAdDataMap = ConcurrentMap<ClosedRange<Long>, MediaTailorAdTimingEvent>()
    /**
     * Holds only breaks with no ads, keyed by a window of EMPTY_BREAK_JITTER_THRESHOLD on either
     * side of their start.
     */
    private var timeRangeToEmptyAdBreakMap = ConcurrentMap<ClosedRange<Long>, VmapAdBreak>()
    /**
     * Non-linear ads from non-frame avails; the list is swapped only when a new list differs by
     * equality.
     */
    private var vmapNonLinearAdDataList = listOf<VmapNonLinearAdData>()
    /**
     * Frame companion breaks, keyed by the avail id from the response.
     */
    private val adBreakIdToVmapCompanionAdBreakMap =
        ConcurrentMap<String, VmapCompanionAdBreakData>()

    /**
     * Returns true at the first stored ad whose incoming ad with the same id has a different
     * tracking list, compared in order. Stored ads with no incoming match, and incoming ads with
     * no stored match, are ignored, so an empty stored list gives false.
     */
    private fun adTrackingUrlsChanged(
        storedAds: List<VmapCompanionAdData>,
        incomingAds: List<VmapCompanionAdData>
    ): Boolean {
        storedAds.forEach { vmapCompanionAdData1 ->
            val vmapCompanionAdData2 = incomingAds.firstOrNull() { it.adId == vmapCompanionAdData1.adId }
            vmapCompanionAdData2?.let {
                if (vmapCompanionAdData1.trackingEvents.toList() != it.trackingEvents.toList()) return true
            }
        }
        return false
    }

    /**
     * Same check for linear ads: stored ad A with trackings [t1, t2] against incoming A with [t2,
     * t1] counts as changed, because the lists are compared in order.
     */
    private fun isAdTrackingUrlsChanged(storedAds: List<VastAdData>, incomingAds: List<VastAdData>): Boolean {
        storedAds.forEach { vmapCompanionAdData1 ->
            val vmapCompanionAdData2 = incomingAds.firstOrNull() { it.adId == vmapCompanionAdData1.adId }
            vmapCompanionAdData2?.let {
                if (vmapCompanionAdData1.trackingEvents.toList() != vmapCompanionAdData2.trackingEvents.toList()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the pair (size changed, tracking URLs changed). A break id not yet cached is stored
     * as fetched and sets both flags. For a cached break, the cached ads keep their order and are
     * updated from the incoming ad with the same id, and incoming ads with unknown ids are
     * appended, so no ad is removed here. Example: cached A, B and incoming B, C give A, B, C,
     * each kept ad gets a total count of 3, and the size flag is set because 3 differs from 2.
     */
    private fun mutateAvails(
        responseAvails: List<MediaTailorAvail>,
        platformName: String,
        vastIdOverride: Boolean
    ): Pair<Boolean, Boolean> {
        val newlyFetchedVmapAdBreakList =
            responseAvails.map { it.vmapAdBreak(platformName = platformName, vastIdOverride = vastIdOverride) }
        var adBreakSizeChanged = false
        var adDataUrlsChanged = false
        newlyFetchedVmapAdBreakList.forEach { newlyFetchedAdBreak ->
            val newlyFetchedAdBreakWithoutItsTrackingsValid =
                adBreakIdToVmapAdBreakMap[newlyFetchedAdBreak.identifier]
                    ?: // In the case of a new ad break identifier we cache the avail and consider the size and urls updated
                    run {
                        adBreakIdToVmapAdBreakMap[newlyFetchedAdBreak.identifier] =
                            newlyFetchedAdBreak
                        adBreakSizeChanged = true
                        adDataUrlsChanged = true
                        // Returning null skips the merge block below, since there is no cached
                        // break to merge with.
                        null
                    }
            // From here on, this variable holds the break that was already cached, not the fetched
            // one.
            newlyFetchedAdBreakWithoutItsTrackingsValid?.let {
                // remove common ads and find out unique ones
                val newAdsInAdBreak = mutableListOf<VastAdData>()
                newlyFetchedAdBreak.ads.forEach { newAdDataEvent ->
                    val commonAdDataEvents =
                        newlyFetchedAdBreakWithoutItsTrackingsValid.ads.any { vastAdDataEvent ->
                            vastAdDataEvent.adId == newAdDataEvent.adId
                        } // if incoming ad data event is already there in avail, mark true else false.
                    if (commonAdDataEvents.not()) {
                        newAdsInAdBreak.add(newAdDataEvent)
                    }
                }

                // include total number of ad count while mutating
                val totalAdsInAdBreak =
                    newlyFetchedAdBreakWithoutItsTrackingsValid.ads.size + newAdsInAdBreak.size

                // update tracking events
                val updatedAdDataEvents = newlyFetchedAdBreakWithoutItsTrackingsValid.ads.map {
                    // A cached ad that is absent from the response gets a null match, which is
                    // passed unchanged to updateMetaData and addTrackingEvents.
                    val adIdAvailNonLinearAd = newlyFetchedAdBreak.ads.find { newlyFetchedNLAdData ->
                        newlyFetchedNLAdData.adId == it.adId
                    }
                    val adDataEventWithMetaData = it.updateMetaData(adIdAvailNonLinearAd)
                    val adDataEventWithUpdatedTracking =
                        adDataEventWithMetaData.addTrackingEvents(adIdAvailNonLinearAd?.trackingEvents)
                    // Every kept ad gets the merged total, which also counts the appended ads.
                    adDataEventWithUpdatedTracking.updateTotalAdCount(totalAdsInAdBreak)
                }

                //Add new ads which are not present in cached adBreak
                val finalAdBreakToCache =
                    newlyFetchedAdBreak
                        .addTrackingEvents(newlyFetchedAdBreakWithoutItsTrackingsValid)
                        .copy(ads = updatedAdDataEvents.toList())
                        .addAdsAtTheEnd(newAdsInAdBreak)

                // Runs on the merged break before it is cached, so the stored entry already
                // carries the status copied from the old one.
                preserveAdBreakTrackingStatus(
                    newlyFetchedAdBreakWithoutItsTrackingsValid,
                    finalAdBreakToCache
                )

                adBreakIdToVmapAdBreakMap[finalAdBreakToCache.identifier] = finalAdBreakToCache

                // Because the merged ads are the cached ads plus the new ones, this flag is set
                // only when at least one new ad id arrived.
                if (finalAdBreakToCache.ads.size != newlyFetchedAdBreakWithoutItsTrackingsValid.ads.size) adBreakSizeChanged =
                    true

                // Compares the cached break with the merged one, so any change in the break-level
                // or per-ad tracking lists, even a reordering, sets the URL flag.
                if (newlyFetchedAdBreakWithoutItsTrackingsValid.trackingEvents.toList() != finalAdBreakToCache.trackingEvents.toList() ||
                    isAdTrackingUrlsChanged(
                        newlyFetchedAdBreakWithoutItsTrackingsValid.ads,
                        finalAdBreakToCache.ads
                    )
                ) {
                    adDataUrlsChanged = true
                }
            }
        }
        return adBreakSizeChanged to adDataUrlsChanged
    }

    /***
     * Update `freshAdBreak` with old values of tracking event status contained in `storedAdBreak` by updating state of all matching elements.
     */
    private fun preserveAdBreakTrackingStatus(
        storedAdBreak: VmapAdBreak,
        freshAdBreak: VmapAdBreak
    ) {
        storedAdBreak.trackingEvents.filteredForEach(
            predicate = MediaTailorMainAssetAdRepositoryImplPreserveAdBreakTrackingStatusClosure,
            action = MediaTailorMainAssetAdRepositoryImplPreserveAdBreakTrackingStatusClosure2(freshAdBreak)
        )

        // Iterate over stored ads and check which ones in fresh ones have active tracking events. Pass active stored tracking events to fresh
        // ads in the freshAdBreak.
        storedAdBreak.ads.forEach { storedAdDataEvent ->
            freshAdBreak.ads.find { it.adId == storedAdDataEvent.adId }?.let { freshAdDataEvent ->
                preserveAdTrackingStatus(
                    storedAdDataEvent = storedAdDataEvent,
                    freshAdDataEvent = freshAdDataEvent
                )
            }
        }
    }

    /**
     * Does the same status transfer per ad, for a pair that the caller has already matched by
     * adId.
     */
    private fun preserveAdTrackingStatus(
        storedAdDataEvent: VastAdData,
        freshAdDataEvent: VastAdData
    ) {
        storedAdDataEvent.trackingEvents.filteredForEach(
            predicate = MediaTailorMainAssetAdRepositoryImplPreserveAdTrackingStatusClosure,
            action = MediaTailorMainAssetAdRepositoryImplPreserveAdTrackingStatusClosure2(freshAdDataEvent)
        )
    }

    /***
     * Update `freshAdBreak` with old values of tracking event status contained in `storedAdBreak` by updating state of all matching elements.
     */
    private fun preserveCompanionAdBreakTrackingStatus(
        storedAdBreak: VmapCompanionAdBreakData,
        freshAdBreak: VmapCompanionAdBreakData
    ) {
        storedAdBreak.trackingEvents.filteredForEach(
            predicate = MediaTailorMainAssetAdRepositoryImplPreserveCompanionAdBreakTrackingStatusClosure,
            action = MediaTailorMainAssetAdRepositoryImplPreserveCompanionAdBreakTrackingStatusClosure2(freshAdBreak)
        )

        // Iterate over stored ads and check which ones in fresh ones have active tracking events. Pass active stored tracking events to fresh
        // ads in the freshAdBreak.
        storedAdBreak.ads.forEach { storedAdDataEvent ->
            freshAdBreak.ads.find { it.adId == storedAdDataEvent.adId }?.let { freshAdDataEvent ->
                preserveCompanionAdTrackingStatus(
                    storedAdDataEvent = storedAdDataEvent,
                    freshAdDataEvent = freshAdDataEvent
                )
            }
        }
    }

    /**
     * Companion counterpart of preserveAdTrackingStatus, called only for ads whose adId matched in
     * both breaks.
     */
    private fun preserveCompanionAdTrackingStatus(
        storedAdDataEvent: VmapCompanionAdData,
        freshAdDataEvent: VmapCompanionAdData
    ) {
        storedAdDataEvent.trackingEvents
            .filteredForEach(
                predicate = MediaTailorMainAssetAdRepositoryImplPreserveCompanionAdTrackingStatusClosure,
                action = MediaTailorMainAssetAdRepositoryImplPreserveCompanionAdTrackingStatusClosure2(freshAdDataEvent)
            )
    }

    /**
     * Returns false without touching the cache when the range is null. A break is removed only
     * when it ends strictly before the range start: start 10000 plus totalDuration 30000 ends at
     * 40000, so a range starting at 45000 removes it and one starting at 40000 keeps it.
     */
    private fun pruneOutOfRangeAdBreaks(rangeInMilliseconds: ClosedRange<Long>?): Boolean {
        var invalidAdBreaksPruned = false

        rangeInMilliseconds?.let { seekRange ->
            adBreakIdToVmapAdBreakMap.filteredForEach(
                predicate = { (_, vmapAdBreak) -> vmapAdBreak.run { startTime + totalDuration < seekRange.start } },
                action = { (adBreakId, _) ->
                    adBreakIdToVmapAdBreakMap.remove(adBreakId)
                    invalidAdBreaksPruned = true
                }
            )
        }

        return invalidAdBreaksPruned
    }

    /**
     * Companion times are in seconds and are scaled by 1000.0 before the comparison: start 60 and
     * duration 15 give 75000.0, which a range starting at 80000 removes. A null range returns
     * false.
     */
    private fun pruneOutOfRangeCompanionAdBreaks(rangeInMilliseconds: ClosedRange<Long>?): Boolean {
        var invalidAdBreaksPruned = false

        rangeInMilliseconds?.let { seekRange ->
            adBreakIdToVmapCompanionAdBreakMap.filteredForEach(
                predicate = { (_, vmapAdBreak) -> (vmapAdBreak.startTimeInSeconds + vmapAdBreak.durationInSeconds) * 1000.0 < seekRange.start },
                action = { (adBreakId, _) ->
                    adBreakIdToVmapCompanionAdBreakMap.remove(adBreakId)
                    invalidAdBreaksPruned = true
                }
            )
        }

        return invalidAdBreaksPruned
    }

    /**
     * Removes each break id that the closure built from responseAvails selects, and also clears
     * that break's tracking keys, and those of its ads, from the shared status map; the companion
     * version does not clear these keys.
     */
    private fun removeAbsentAdBreaks(responseAvails: List<MediaTailorAvail>): Boolean {
        var linearAdBreakMapChanged = false
        adBreakIdToVmapAdBreakMap.keys
            .filteredForEach(
                MediaTailorMainAssetAdRepositoryImplRemoveAbsentAdBreaksClosure(
                    responseAvails
                )
            ) { goneAvailId ->

                // Drop the tracking events of the removed ad break and of its ads from the status map.
                adBreakIdToVmapAdBreakMap[goneAvailId]?.let {
                    // The status keys are cleared before the break is removed, because the lookup
                    // above needs the cached break to know which tracking entries to drop.
                    trackingActivationStatusMap.keys.removeAll(it.trackingEvents.toList())
                    it.ads.forEach { vastAdData ->
                        trackingActivationStatusMap.keys.removeAll(vastAdData.trackingEvents.toList())
                    }
                }

                adBreakIdToVmapAdBreakMap.remove(goneAvailId)
                linearAdBreakMapChanged = true
            }
        return linearAdBreakMapChanged
    }

    /**
     * Removes the companion break ids that the closure built from the response selects, and
     * reports whether any were removed; tracking status entries are left in place.
     */
    private fun removeAbsentCompanionAdBreaks(
        responseNonLinearAvails: List<MediaTailorNonLinearAvail>
    ): Boolean {
        var adBreaksChanged = false
        adBreakIdToVmapCompanionAdBreakMap.keys
            .filteredForEach(
                MediaTailorMainAssetAdRepositoryImplRemoveAbsentCompanionAdBreaksClosure(responseNonLinearAvails)
            ) { goneAvailId ->
                adBreakIdToVmapCompanionAdBreakMap.remove(goneAvailId)
                adBreaksChanged = true
            }
        return adBreaksChanged
    }

    /**
     * Handles only frame avails; the other avails feed the non-linear list in update. A missing
     * break or a changed ad count rebuilds and replaces the entry and sets the first flag. With
     * equal counts, the entry is replaced only when a matching ad's tracking list differs, which
     * sets the second flag.
     */
    private fun storeCompanionAds(
        responseNonLinearAvails: List<MediaTailorNonLinearAvail>
    ): Pair<Boolean, Boolean> {
        var adBreakCacheUpdated = false
        var adDataUrlsChanged = false
        responseNonLinearAvails.filter { it.isFrameAdBreak }.forEach { avail ->
            val storedVmapCompanionAdBreakData =
                adBreakIdToVmapCompanionAdBreakMap[avail.availId]

            // Example: a stored break with 2 ads and an avail listing 3 takes this branch even
            // when the two shared ads are unchanged.
            if (storedVmapCompanionAdBreakData == null || storedVmapCompanionAdBreakData.ads.size != avail.nonLinearAdsList.size) {
                val vmapCompanionAdBreakData = avail.makeVmapCompanionAdBreakData()

                // Adding companion ad breaks
                if (storedVmapCompanionAdBreakData != null) {
                    preserveCompanionAdBreakTrackingStatus(
                        storedVmapCompanionAdBreakData,
                        vmapCompanionAdBreakData
                    )
                }

                adBreakIdToVmapCompanionAdBreakMap[avail.availId] =
                    vmapCompanionAdBreakData

                adBreakCacheUpdated = true
            } else {
                // Updating companion ads if tracking urls changed
                if (adTrackingUrlsChanged(
                        storedVmapCompanionAdBreakData.ads,
                        avail.makeVmapCompanionAdBreakData().ads
                    )
                ) {
                    // Update companion ad break tracking event status
                    preserveCompanionAdBreakTrackingStatus(
                        storedVmapCompanionAdBreakData,
                        avail.makeVmapCompanionAdBreakData()
                    )

                    adBreakIdToVmapCompanionAdBreakMap[avail.availId] =
                        avail.makeVmapCompanionAdBreakData()

                    adDataUrlsChanged = true
                }
            }
        }

        return adBreakCacheUpdated to adDataUrlsChanged
    }

    /**
     * Returns true when storeCompanionAds added or replaced a break because of a new id or ad
     * count, or when any break was removed; a change to tracking URLs alone does not count here.
     */
    private fun updateCompanionAds(
        responseNonLinearAvails: List<MediaTailorNonLinearAvail>,
        rangeInMilliseconds: ClosedRange<Long>?,
        isInfiniteDvrWindow: Boolean
    ): Boolean {
        val adBreaksStored = storeCompanionAds(
            responseNonLinearAvails = responseNonLinearAvails
        )
        val invalidAdBreaksRemoved = if (isInfiniteDvrWindow.not()) {
            // Drop companion ad breaks that are no longer in the response
            removeAbsentCompanionAdBreaks(
                responseNonLinearAvails = responseNonLinearAvails
            )
        } else {
            // In an infinite DVR window, drop companion ad breaks that end before the range start
            pruneOutOfRangeCompanionAdBreaks(
                rangeInMilliseconds = rangeInMilliseconds
            )
        }
        return adBreaksStored.first || invalidAdBreaksRemoved
    }

    /**
     * Merges, then removes, then rebuilds the range maps when the break set or any tracking list
     * changed. It returns only whether the break set changed, so a tracking-only change refreshes
     * lookups without notifying listeners.
     */
    private fun updateLinearAvails(
        responseAvails: List<MediaTailorAvail>,
        rangeInMilliseconds: ClosedRange<Long>?,
        isInfiniteDvrWindow: Boolean,
        disableMTPreInit: Boolean,
        platformName: String
    ): Boolean {
        // disableMTPreInit is forwarded as vastIdOverride for the avail conversion.
        val adBreaksUpdated =
            mutateAvails(
                responseAvails,
                platformName = platformName,
                vastIdOverride = disableMTPreInit
            )

        val adBreakCacheUpdated = adBreaksUpdated.first
        val trackingEventsUpdated = adBreaksUpdated.second

        val invalidAdBreaksRemoved = if (isInfiniteDvrWindow.not()) {
            // Drop ad breaks that are no longer in the response
            removeAbsentAdBreaks(
                responseAvails = responseAvails
            )
        } else {
            // In an infinite DVR window, drop ad breaks that end before the range start
            pruneOutOfRangeAdBreaks(
                rangeInMilliseconds = rangeInMilliseconds
            )
        }

        // Equivalent to invalidAdBreaksRemoved || adBreakCacheUpdated.
        val changedAdBreaks =
            if (invalidAdBreaksRemoved) invalidAdBreaksRemoved else adBreakCacheUpdated

        // Removal comes before the rebuild so that pruned breaks do not reappear in the range
        // maps.
        if (changedAdBreaks || trackingEventsUpdated) {
            updateTimeRangeToAdDataMap()
        }

        return changedAdBreaks
    }

    /**
     * Builds both maps from scratch from the current break cache and swaps them in at the end. A
     * break with no ads gets only a window entry: start 5000 gives 4000..6000. Ads are laid out
     * back to back from the break start: start 10000 with ads of 15000 and 20000 gives
     * 10000..25000 and 25000..45000.
     */
    private fun updateTimeRangeToAdDataMap() {
        val newMap = ConcurrentMap<ClosedRange<Long>, MediaTailorAdTimingEvent>()
        val emptyMap = ConcurrentMap<ClosedRange<Long>, VmapAdBreak>()

        adBreakIdToVmapAdBreakMap.values.forEach { vmapAdBreak ->
            if (vmapAdBreak.ads.isEmpty()) {
                val timeRange =
                    (vmapAdBreak.startTime - EMPTY_BREAK_JITTER_THRESHOLD)..(vmapAdBreak.startTime + EMPTY_BREAK_JITTER_THRESHOLD)

                emptyMap[timeRange] = vmapAdBreak
            }

            vmapAdBreak.ads.fold(0L) { offsetInAdBreak, vmapAdData ->
                val adStartTime = vmapAdBreak.startTime + offsetInAdBreak

                // The ranges are closed, so the end of one ad equals the start of the next, and
                // the position lookup prefers the entry with the latest start.
                val timeRange = adStartTime..(adStartTime + vmapAdData.duration)
                // Two ads with identical ranges, such as consecutive zero-duration ads, share a
                // key, and the later one replaces the earlier.
                newMap[timeRange] = MediaTailorAdTimingEvent(vmapAdBreak, vmapAdData)

                // Offset of the next ad within the ad break
                offsetInAdBreak + vmapAdData.duration
            }
        }
        // Assigned only after both maps are complete.
        timeRangeToAdDataMap = newMap
        timeRangeToEmptyAdBreakMap = emptyMap
    }

    override fun addListener(listener: MediaTailorAdRepositoryListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: MediaTailorAdRepositoryListener) {
        listeners.remove(listener)
    }

    /**
     * The linear cache is always updated first, and each later stage ORs into changedAdBreaks.
     * Listeners are called once at the end, and only if some stage reported a change.
     */
    override fun update(
        responseAvails: List<MediaTailorAvail>,
        responseNonLinearAvails: List<MediaTailorNonLinearAvail>,
        rangeInMilliseconds: ClosedRange<Long>?,
        shouldUpdateNonLinearAds: Boolean,
        shouldUpdateCompanionAds: Boolean,
        isInfiniteDvrWindow: Boolean,
        disableMTPreInit: Boolean,
        adBreakSource: SSAIAdBreakSource,
        nextToken: String?
    ) {
        this.nextToken = nextToken

        // The platform name comes from the device context given at construction and is used when
        // converting avails to breaks.
        var changedAdBreaks = updateLinearAvails(
            responseAvails = responseAvails,
            rangeInMilliseconds = rangeInMilliseconds,
            isInfiniteDvrWindow = isInfiniteDvrWindow,
            disableMTPreInit = disableMTPreInit,
            platformName = deviceContext.platformName
        )

        if (shouldUpdateNonLinearAds) {
            val vmapNonLinearAdDataList = responseNonLinearAvails.filterNot { it.isFrameAdBreak }
                .flatMap { it.makeVmapNonLinearAdDataList() }

            // The list is replaced whenever its content differs from the stored one.
            if (this.vmapNonLinearAdDataList != vmapNonLinearAdDataList) {
                this.vmapNonLinearAdDataList = vmapNonLinearAdDataList
                changedAdBreaks = true
            }
        }

        if (shouldUpdateCompanionAds) {
            // The call sits to the left of || so that companion updates always run, even when an
            // earlier stage has already reported a change.
            changedAdBreaks = updateCompanionAds(
                responseNonLinearAvails = responseNonLinearAvails,
                rangeInMilliseconds = rangeInMilliseconds,
                isInfiniteDvrWindow = isInfiniteDvrWindow
            ) || changedAdBreaks
        }

        if (changedAdBreaks) {
            // Each listener gets all four collections at once, not only the part that changed.
            listeners.forEach {
                it.adBreakListDidChange(
                    adBreakList = adBreakIdToVmapAdBreakMap.values,
                    linearAdList = vmapNonLinearAdDataList,
                    companionAdBreakData = adBreakIdToVmapCompanionAdBreakMap.values,
                    adBreakSource = adBreakSource
                )
            }
        }
    }

    /**
     * Scans every entry, so the cost grows with the ad count, and returns null when no range
     * contains the position. At 25000, the ranges 10000..25000 and 25000..45000 both match, and
     * the second is returned.
     */
    override fun getAdPairAtPosition(positionInMs: Long): MediaTailorAdTimingEvent? {
        // ConcurrentMap has no ordering, so when ranges overlap at a shared boundary, the entry
        // with the latest start, the ad that is starting, is returned.
        return timeRangeToAdDataMap.entries
            .filter { (timeRange, _) -> positionInMs in timeRange }
            .maxByOrNull { (timeRange, _) -> timeRange.start }
            ?.value
    }

    /**
     * Matches on both break identifier and ad id, so the same ad id in another break is not
     * returned; only ads present at the last rebuild can be found.
     */
    override fun getAdTimingEventFor(
        ad: AdData,
        adBreak: AdBreakData
    ): MediaTailorAdTimingEvent? {
        return timeRangeToAdDataMap.entries
            .firstOrNull { (_, adTimingEvent) ->
                adTimingEvent.adBreak.identifier == adBreak.identifier &&
                    adTimingEvent.advert.adId == ad.identifier
            }
            ?.value
    }

    /**
     * Returns null when either the break identifier or the ad id is not cached; the inner return
     * exits the function directly with the event.
     */
    override fun getCompanionAdTimingEventFor(
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData
    ): MediaTailorCompanionAdTimingEvent? {
        val vmapCompanionAdBreakData =
            adBreakIdToVmapCompanionAdBreakMap[companionAdBreakData.identifier]

        return vmapCompanionAdBreakData?.let { adBreakData ->
            adBreakData.ads.firstOrNull { it.adId == companionAdData.identifier }
                ?.let { adData ->
                    return MediaTailorCompanionAdTimingEvent(adBreakData, adData)
                }
        }
    }

    /**
     * Windows of breaks that start within 2000 of each other overlap, and a position in both
     * returns whichever entry iteration reaches first.
     */
    override fun getEmptyAdBreakAtPosition(positionInMs: Long): VmapAdBreak? {
        return timeRangeToEmptyAdBreakMap.entries
            .firstOrNull { (timeRange, _) -> positionInMs in timeRange }
            ?.value
    }

    override fun getVmapCompanionAdBreakData(
        companionAdBreakData: CompanionAdBreakData
    ): VmapCompanionAdBreakData? {
        return adBreakIdToVmapCompanionAdBreakMap[companionAdBreakData.identifier]
    }

    /**
     * A linear scan that returns the first entry with the given id, or null.
     */
    override fun getVmapNonLinearAdData(nonLinearAdData: NonLinearAdData): VmapNonLinearAdData? {
        return vmapNonLinearAdDataList.firstOrNull { it.adId == nonLinearAdData.identifier }
    }

    companion object {
        /**
         * Tolerance in milliseconds around the start time of an ad break without ads.
         */
        const val EMPTY_BREAK_JITTER_THRESHOLD = 1000L
        /**
         * Shared by all instances and keyed by Tracking; each constructor resets it, and
         * removeAbsentAdBreaks trims it when an ad break disappears from the response.
         */
        internal var trackingActivationStatusMap =
            mutableMapOf<Tracking, Boolean>()
    }
}
