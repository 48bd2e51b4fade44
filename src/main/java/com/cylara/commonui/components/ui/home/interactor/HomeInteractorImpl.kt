/*
 * Supplies the home or sports landing page to the shared page-loading base class and starts video
 * prefetches when a tile is clicked. The page id and content type both follow homePageType, and
 * the page id also depends on bffAppName. observeSections sends them, together with region and
 * sign-in state, to primary and turns each response into a section result.
 * mapPlaceholdersToShelves merges the component configs of all placeholders into one request and
 * splits the returned component list by named ranges. onItemClick turns a video or slide tile into
 * prefetch arguments through buildPrefetchArgs, then hands them to PreFetchManager only when the
 * prefetch flag is on and the manager is initialised.
 */
package com.cylara.commonui.components.ui.home.interactor

import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider
import com.cylara.commonui.components.ui.home.helper.HomePageType
import com.cylara.cpc.core.prefetch.PreFetchManager
import com.cylara.data.model.api.bff.BffRequest
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.CtaLink
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.PlaceholderSection
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.VideoItem
import app.playback3.PlaybackControls
import scheduling.Schedulers
import app.analytics.AnalyticsTracker
import app.core.manager.LaunchDarklyManager2
import app.logging.Log2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * Holds no mutable state of its own; every page choice is derived on demand from the two
 * constructor values homePageType and bffAppName.
 */
class HomeInteractorImpl(
    mockPageProvider: MockPageProvider,
    dataManager: PlaybackControls,
    schedulerProvider: Schedulers,
    private val homePageType: HomePageType,
    private val bffAppName: String,
) : BffInteractorImpl(
    false,
    mockPageProvider,
    dataManager,
    schedulerProvider
),  HomeInteractor {

    override fun getPageMetadata(): Page.PageQuery = Page.PageQuery.BONANZA

    /**
     * Only a sports page gets a sports id, and that id is split by app name. For example, SPORTS
     * with either name accepted by isAppTelemundo gives SPORTS_HOMEPAGE_TELEMUNDO, and SPORTS with
     * any other name gives SPORTS_HOMEPAGE. Every other page type gives HOMEPAGE, whatever the app
     * name.
     */
    override fun getPageId(): String {
            return when {
                isSportPage -> when {
                    isAppTelemundo -> BffRequest.Variables.PageType.SPORTS_HOMEPAGE_TELEMUNDO.toString()
                    else -> BffRequest.Variables.PageType.SPORTS_HOMEPAGE.toString()
                }

                else -> BffRequest.Variables.PageType.HOMEPAGE.toString()
            }
        }

    private val isSportPage: Boolean
        get() = homePageType == HomePageType.SPORTS

    /**
     * The match is exact and case-sensitive, so a differently cased name counts as another app.
     */
    private val isAppTelemundo: Boolean
        get() = bffAppName == "telemundo"  || bffAppName == "nbcUniverso"

    override fun onItemClick(item: Item) {
        // The flag is checked before any argument building, so with prefetch off no tile is
        // inspected or logged.
        if (!LaunchDarklyManager2.isPreFetchEnabled) return
        val fetchManifestArgs = buildPrefetchArgs(item)
        // Arguments are built before the initialisation check, so an unhandled item is still
        // logged even when PreFetchManager is not ready. A null result means the item has nothing
        // to prefetch.
        if (fetchManifestArgs != null && PreFetchManager.isInitialised) {
            PreFetchManager.fetchManifest(fetchManifestArgs)
        }
    }


    /**
     * Collects the whole user fetch for the current region and only logs each success or failure.
     * Nothing is stored or returned, and failures are not rethrown.
     */
    override suspend fun refreshHome() {
        primary.fetchUserSuspend(primary.getRegion())
            .collect { result ->
                result.onSuccess { bffResponse ->
                    Log2.d("HomeInteractor", "[fetchUserInteractions] $bffResponse")
                }.onFailure { error ->
                    Log2.e("HomeInteractor", error, "[fetchUserInteractions]")
                }
            }
    }

    /**
     * The content type follows the same sports test as getPageId but ignores the app name.
     */
    override fun getRequestConfig(): BffRequest.Variables.ContentType {
            return when {
                isSportPage -> BffRequest.Variables.ContentType.SPORT_LANDING
                else -> BffRequest.Variables.ContentType.PAGE
            }
        }

    override fun getRequestParams(): BffRequest.Variables.OperationType =
        BffRequest.Variables.OperationType.BONANZA_PAGE

    /**
     * Each upstream result is mapped on its own. An upstream failure is rethrown by getOrThrow and
     * caught again by runCatching, and a missing inner data becomes a NullPointerException
     * failure, so both reach the collector as failed results rather than exceptions.
     */
    override suspend fun observeSections(): Flow<Result<BffSection>> {
        return primary.fetchPageSuspend(
            primary.getRegion(),
            AnalyticsTracker.isSignedInWithoutMvpd(),
            getPageId(),
            getRequestConfig()
        ).map { result ->
            runCatching {
                result.getOrThrow().data?.data!!
            }
        }
    }

    override suspend fun mapPlaceholdersToShelves(placeholders: List<PlaceholderSection>): Map<String, List<BffSection>> {
        // Configs from all placeholders are concatenated in list order; placeholders without
        // queryVariables or without configs add nothing.
        val componentConfigs = placeholders.mapNotNull { it.data.queryVariables?.componentConfigs }.flatten()
        // Only an empty list yields null here, in which case no fetch is made and an empty map is
        // returned. Otherwise the first placeholder's data serves as the template for the single
        // merged request.
        val firstNonEmptyPlaceholderData = placeholders.firstNotNullOfOrNull { it.data }
            ?: return emptyMap()

        // If the template has no queryVariables, the merged configs are dropped and the request
        // goes out with null queryVariables.
        val mergedPlaceholderData = firstNonEmptyPlaceholderData.copy(
            queryVariables = firstNonEmptyPlaceholderData.queryVariables?.copy(
                componentConfigs =
                componentConfigs
            )
        )
        // Fetch Placeholder data
        val placeholderDataResponse =
            primary.fetchPlaceholderData(
                mergedPlaceholderData,
                primary.getRegion(),
                AnalyticsTracker.isSignedInWithoutMvpd()
            )
        // Map ranges in backend to list of sections
        return mutableMapOf<String, List<BffSection>>().apply {
            // Each range holds a start and an exclusive end index into the flat component list.
            // For example, range [2, 5] named "Hero" stores components 2, 3 and 4 under "hero".
            // Ranges missing either index or a name are skipped, and a later range with the same
            // lowercased name replaces an earlier one.
            placeholderDataResponse.data?.components?.ranges?.forEach { range ->
                val start = range.range.getOrNull(0) ?: return@forEach
                val end = range.range.getOrNull(1) ?: return@forEach
                val machineName = range.machineName?.lowercase() ?: return@forEach
                val sections =
                    placeholderDataResponse.data?.components?.components?.subList(start, end)
                        ?: return@forEach
                put(machineName, sections)
            }
        }
    }

    /**
     * Returns null for a null item, for an item of any other type, or for a tile lacking the ids a
     * prefetch needs; only VideoItem and SlideItem can produce arguments.
     */
    private fun buildPrefetchArgs(item: Item?): PreFetchManager.PrefetchRequestArgs? {
        if(item == null) return null

        // Fills the positional PrefetchRequestArgs in one place. Its fifth argument is always
        // null, and mpxGeneratedVod is passed as text, so null stays null and true becomes "true".
        fun buildArgs(
            mpxGuid: String,
            channelId: String,
            externalAdvertiserId: String,
            isAuthRequired: Boolean,
            mpxAccountId: String?,
            tdToken: String?,
            rating: String?,
            mpxGeneratedVod: Boolean?,
        ) = PreFetchManager.PrefetchRequestArgs(
            mpxGuid,
            channelId,
            externalAdvertiserId,
            isAuthRequired,
            null,
            mpxAccountId,
            tdToken,
            rating,
            mpxGeneratedVod?.toString()
        )

        return when (item) {
            is VideoItem -> {
                val videoTile = item.videoTile ?: return null
                // All three ids must be present; a missing one returns null silently, unlike the
                // slide branch, which logs.
                if (videoTile.mpxGuid != null &&
                    videoTile.channelId != null &&
                    videoTile.externalAdvertiserId != null) {
                    val mpxGuid = videoTile.mpxGuid!!
                    val channelId = videoTile.channelId!!
                    val externalAdvertiserId = videoTile.externalAdvertiserId!!
                    val isAuthRequired = !videoTile.isLocked
                    val mpxAccountId = videoTile.mpxAccountId
                    val tdToken: String? = null // no TD token stands in this auth manager: the prefetch goes without one
                    val rating = videoTile.rating
                    buildArgs(
                        mpxGuid = mpxGuid,
                        channelId = channelId,
                        externalAdvertiserId = externalAdvertiserId,
                        isAuthRequired = isAuthRequired,
                        mpxAccountId = mpxAccountId,
                        tdToken = tdToken,
                        rating = rating,
                        mpxGeneratedVod = null
                    )
                } else {
                    null
                }
            }

            is SlideItem -> {
                val slideTile = item.slideTile
                val ctaLink = slideTile.cta.ctaLink

                // Only a CTA that points to a video and has a destination is prefetched; that
                // destination is used as the mpxGuid.
                if (ctaLink != null &&
                    ctaLink.destinationType == CtaLink.DestinationType.VIDEO &&
                    ctaLink.destination != null) {
                    val mpxGuid = ctaLink.destination!!
                    // The channel id is the brand lowercased with the device's default locale, so
                    // the result can vary by locale; for example, under a Turkish locale "I"
                    // becomes a dotless "ı".
                    val channelId = slideTile.brand.lowercase(Locale.getDefault())
                    // externalAdvertiserId is passed straight through, and mpxAccountId is always
                    // null for slides.
                    val externalAdvertiserId = slideTile.externalAdvertiserId
                    val isAuthRequired = !slideTile.isLocked
                    val tdToken: String? = null // no TD token stands in this auth manager: the prefetch goes without one
                    val rating = slideTile.rating
                    buildArgs(
                        mpxGuid = mpxGuid,
                        channelId = channelId,
                        externalAdvertiserId = externalAdvertiserId,
                        isAuthRequired = isAuthRequired,
                        mpxAccountId = null,
                        tdToken = tdToken,
                        mpxGeneratedVod = null,
                        rating = rating
                    )
                } else {
                    Log2.d("HomeInteractor", "SlideItem not handled: %s", item)
                    null
                }
            }

            else -> {
                Log2.d("HomeInteractor", "Item not handled: %s", item)
                null
            }
        }
    }
}
