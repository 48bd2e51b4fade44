/*
 * Turns clicks on show-home shelf tiles, and the auth-state CTA, into screen launches. Each public
 * method first asks the ActivityBinder's activityProvider for the current activity and does
 * nothing when none is bound; most then check the tile's model type and throw
 * IllegalStateException when it does not match. A launch then takes one of three routes: a
 * deep-link Intent to the class provider's deepLinkActivity, built from the brand scheme string
 * resource; a CtaLauncher call; or a player or URL Intent from NavigationManager's
 * featureIntentBuilder. openLivePage is shared by the on-air and upcoming-live paths, and
 * openShowDetailWithSource chooses between openCastList and openUpcomingModal from the tile's live
 * state.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.analytics.PageType
import app.auth.ShowHomeAction
import app.auth.toContent
import app.logging.Log2
import app.core.manager.NavigationManager
import app.playerinput.PlayerInputAnalyticsAlgolia
import app.playerinput.PlayerInputAnalyticsCollection
import app.playerinput.PlayerInputAnalyticsShelfMachineName
import app.playerinput.PlayerInputMParticleAnalytics
import app.playerinput.PlayerInputVideoDefault
import app.playerinput.PlayerInputVideoRecord
import app.playerinput.PlayerInputVideoSequential
import app.resources19.UpcomingModalActions
import app.showhome.ShowHomeNavigator
import activity.ActivityBinder
import com.cylara.data.model.api.bff.BrandItem
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.logic.model.ContentTileType
import com.cylara.logic.model.ShelfItem
import com.cylara.nbctvapp.activity.AboutActivity
import com.cylara.upcoming_live_modal.UpcomingLiveModalDialog
import com.nbcu.tve.bravotv.androidtv.R
import cta.CtaLauncher
import valsalio.ValsaLioPage
import valsalio.SmartTileContent
import marketing2.MarketingModuleSection
import replay.ReplayItem
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener
import upcomingmodal.createModalData

/**
 * The constructor Context is handed to ActivityBinder, which supplies activityProvider; every
 * launch below uses the bound activity, not this context, as its Intent source.
 */
internal class ShowHomeTVNavigatorImpl(
    private val context: Context,
) : ActivityBinder(context), ShowHomeNavigator {

    private fun openLivePage(
        id: String,
        shelfMachineName: String?,
    ) {
        activityProvider?.activity?.let { activity ->
            val bundle = Bundle().apply {
                putString("deep_link_part_1", "live")
                putString("deep_link_part_2", id)
                putString("shelfMachineName", shelfMachineName)
                putBoolean("fromShelfClick", true)
            }

            val intent = Intent(activity, NavigationManager.getInstance().classProvider.deepLinkActivity)
            val activityUri = activity.getString(R.string.deep_linking_brand_url)
            intent.apply {
                putExtras(bundle)
                // Assigning flags replaces any flags already on the Intent rather than adding to
                // them.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse("$activityUri://live/$id")
            }

            Log2.debug(TAG, "[openLivePage] ${activityUri}://live/$id")

            activity.startActivity(intent)
        }
    }

    /**
     * Shows the upcoming-live dialog only when the bound activity is a FragmentActivity, because
     * the dialog needs its supportFragmentManager; for any other activity type the call does
     * nothing.
     */
    private fun openUpcomingModal(upcomingLiveItem: UpcomingLiveItem, upcomingLiveModalListener: UpcomingModalActions){
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[openUpcomingModal] upcomingLiveItem: %s", upcomingLiveItem)

            if (activity is FragmentActivity) {
                val fragmentManager = activity.supportFragmentManager
                // A tile-less item returns silently here, before createModalData is given the
                // item.
                if (upcomingLiveItem.tile == null ) return
                UpcomingLiveModalDialog.newInstance(
                    createModalData(
                        upcomingLiveItem
                    )).showDialog(fragmentManager, object : UpcomingLiveModalListener {
                    override fun onPrimaryAction() = upcomingLiveModalListener.onCtaClick()
                    override fun dismiss() = upcomingLiveModalListener.onDismissClick()
                    override fun onCountdownComplete() = upcomingLiveModalListener.onCountdownEnd()
                    override fun onDialogShown() {
                    }
                })
            }
        }
    }


    /**
     * Accepts only OnAirNowItem and opens its live page, passing the parent shelf machine name for
     * analytics. The !! on channelId throws NullPointerException when the tile has no channel id.
     */
    override fun openShowDetail(item: ShelfItem) {
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[onAirNowTileClicked]")

            val model = item.item
            if (model !is OnAirNowItem) {
                throw IllegalStateException("[$TAG] #onAirNowTileClicked expected OnAirNowItem, but received: $model")
            }

            val machineName = model.analyticsData.parentAnalyticsData.machineName
            openLivePage(model.tile.channelId!!, machineName)
        }
    }

    /**
     * Live or about-to-start tiles go to openCastList, which checks the same item again and opens
     * its live page; every other case opens the modal. With a null tile, both comparisons give
     * false, so openUpcomingModal is called and returns at its null-tile check without showing
     * anything.
     */
    override fun openShowDetailWithSource(item: ShelfItem, upcomingLiveModalListener: UpcomingModalActions) {
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[onUpcomingLiveItemClicked]")

            val model = item.item
            if (model !is UpcomingLiveItem) {
                throw IllegalStateException("[$TAG] #onUpcomingLiveItemClicked expected UpcomingLiveItem, but received: $model")
            }

            if (model.tile?.isLive() == true || model.tile?.isAboutToStart() == true) {
                Log2.debug(TAG, "[onUpcomingLiveItemClicked] isLive")
                openCastList(item)
            } else {
                openUpcomingModal(model, upcomingLiveModalListener)
            }
        }
    }

    /**
     * Acts only when the auth state maps to a ValsaLioPage; any other content leaves the call with
     * no effect.
     */
    override fun updateAuthState(state: ShowHomeAction, isFreeUser: Boolean) {
        activityProvider?.activity?.let { activity ->
            val content = state.toContent()
            if (content is ValsaLioPage) {
                // The cast throws ClassCastException when a ValsaLioPage carries any other
                // header type.
                val header = content.header as SmartTileContent
                val onDemandCtaContent = header.featured
                // Secondary genres are joined with commas, so ["Drama", "Reality"] becomes
                // "Drama,Reality", and a null list becomes "".
                val genres = content.pageAnalytics.secondaryGenres?.joinToString(",") ?: ""
                // A free user on a header with a smart-tile CTA goes to the smart-tile launcher,
                // and the featured content is not used on that path.
                if (header.hasSmartTileCTA && isFreeUser) {
                    CtaLauncher.launchSmartTileCta(
                        context = activity,
                        smartTileCta = header.smartTileCTA,
                        referringPageType = PageType.SHOW_HOME,
                        secondaryGenre = genres,
                    )
                } else {
                    // Otherwise free users get the primary CTA and other users the secondary one.
                    var cta = if (isFreeUser) header.primaryCTA else header.secondaryCTA
                    // The featured content's parent analytics position is set to 1 before the
                    // check below, so it is set even when no launch follows.
                    onDemandCtaContent?.analyticsData?.parentAnalyticsData?.position = 1
                    // Nothing launches unless both the chosen CTA and the featured content are
                    // present.
                    if (cta != null && onDemandCtaContent != null) {
                        // primary CTA is reported at position 1, secondary at position 2
                        val position = if (isFreeUser) 1 else 2
                        CtaLauncher.launchCtaWithPosition(
                            activity,
                            onDemandCtaContent,
                            cta,
                            PageType.SHOW_HOME,
                            position
                        )
                    }
                }
            }
        }
    }

    override fun openShowShare(item: ShelfItem) {
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[brandTileClicked]")

            val model = item.item
            if (model !is BrandItem) {
                throw IllegalStateException("[$TAG] #brandTileClicked expected BrandTileItem, but received: $model")
            }

            val machineName = model.brandTile.machineName
            val bundle = Bundle().apply {
                putString("deep_link_part_1", "networks")
                putString("deep_link_part_2", machineName)
            }

            val intent = Intent(activity, NavigationManager.getInstance().classProvider.deepLinkActivity)
            val activityUri = activity.getString(R.string.deep_linking_brand_url)
            intent.apply {
                putExtras(bundle)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse("$activityUri://networks/$machineName")
            }

            Log2.debug(TAG, "[brandTileClicked] ${activityUri}://networks/$machineName")
            activity.startActivity(intent)
        }
    }

    /**
     * Accepts only PremiumTileItem and launches its tile CTA, with the item itself as the CTA
     * holder; a missing premiumTile or cta makes the call a no-op.
     */
    override fun openSeasonList(item: ShelfItem) {
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[onPremiumItemClicked]")

            val model = item.item
            if (model !is PremiumTileItem) {
                throw IllegalStateException("[$TAG] #onPremiumItemClicked expected PremiumItem, but received: $model")
            }

            model.premiumTile?.cta?.let {
                CtaLauncher.launchCta(
                    context = activity,
                    ctaHolder = model,
                    cta = it,
                    referringPageType = PageType.SHOW_HOME
                )
            }
        }
    }

    /**
     * Opens the all-shows deep link; only deep_link_part_1 is set, and the URI ends in "allshows/"
     * with a trailing slash.
     */
    override fun dismiss() {
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[openAllShowsPage]")

            val intent = Intent(activity, NavigationManager.getInstance().classProvider.deepLinkActivity)
            val activityUri = activity.getString(R.string.deep_linking_brand_url)
            intent.apply {
                putExtra("deep_link_part_1", "allshows")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse("$activityUri://allshows/")
            }

            activity.startActivity(intent)
        }
    }

    /**
     * Starts AboutActivity through its newIntent factory, with the title, description and image
     * resource id.
     */
    override fun openAboutView(
        title: String,
        description: String,
        imageResId: Int,
        imageSourceUrl: String?,
        imageFallback: String,
    ) {
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[openAboutView]")
            activity.startActivity(AboutActivity.newIntent(activity, title, description, imageResId))
        }
    }

    /**
     * Accepts only MarketingModuleSection. MARKETING_TYPE_PRIMARY clicks use the primary CTA and
     * every other click type uses the secondary one; null data or a null CTA launches nothing.
     */
    override fun openPlayer(item: ShelfItem) {
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[onMarketingItemClicked]")
            val model = item.item
            if (model !is MarketingModuleSection) {
                throw IllegalStateException("[$TAG] #onMarketingItemClicked expected MarketingModuleSection, but received: $model")
            }

            val cta = if (item.itemClickType == ContentTileType.MARKETING_TYPE_PRIMARY) {
                model.data?.primaryCTA
            } else {
                model.data?.secondaryCTA
            }

            cta?.let {
                CtaLauncher.launchCta(
                    context = activity,
                    ctaHolder = model,
                    cta = it,
                    referringPageType = PageType.SHOW_HOME
                )
            }
        }
    }

    /**
     * The plain cast throws ClassCastException for non-ReplayItem models, rather than the
     * IllegalStateException the checked methods throw. The tile pid becomes the video id of a
     * record-video player input, and a missing tile or pid launches nothing.
     */
    override fun openTrailer(itemData: ShelfItem) {
        activityProvider?.activity?.let { activity ->
            val model = itemData.item as ReplayItem
            model.tile?.pid?.let {
                activity.startActivity(
                    NavigationManager.getInstance().featureIntentBuilder.createIntent(
                        PlayerInputVideoRecord(
                            videoId = it,
                        )
                    )
                )
            }
        }
    }

    /**
     * Casts to SeriesItem, which throws on other models, and opens the URL intent for the series
     * tile's urlAlias.
     */
    override fun openDownloadOptions(item: ShelfItem) {
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[openShowPage]")

            val model = item.item as SeriesItem

            val featureIntentBuilder = NavigationManager.getInstance().featureIntentBuilder
            activity.startActivity(featureIntentBuilder.createUrlIntent(model.seriesTile.urlAlias))
        }
    }

    /**
     * Accepts only VideoItem and starts the player with Algolia, shelf and mParticle analytics
     * gathered from the shelf item and its model.
     */
    override fun openRatingDialog(item: ShelfItem, algoliaQueryId: String, algoliaObjectId: String) {
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[videoTileClicked]")
            val model = item.item
            if (model !is VideoItem) {
                throw IllegalStateException("[$TAG] #videoTileClicked expected VideoItem, but received: $model")
            }

            // A missing videoTile or mpxGuid sends an empty video id to the player input.
            val mpxId = model.videoTile?.mpxGuid ?: ""
            val playlistMachineName = model.playlistMachineName
            val shelfMachineName = model.analyticsData.parentAnalyticsData.machineName
            val featureIntentBuilder = NavigationManager.getInstance().featureIntentBuilder
            val position = item.position
            val shelfPosition= item.shelfPosition
            val title = model.analyticsData.parentAnalyticsData.title
            val shelfType = model.analyticsData.parentAnalyticsData.shelfType
            val smartTileLogic = model.itemAnalytics.smartTileLogic
            val secondaryGenres = model.itemAnalytics.secondaryGenre
            val sponsorName = model.itemAnalytics.sponsorName

            val algoliaAnalytics = PlayerInputAnalyticsAlgolia(
                algoliaQueryId = algoliaQueryId,
                algoliaHitObjectId = algoliaObjectId
            )

            val shelfAnalytics = PlayerInputAnalyticsShelfMachineName(
                machineName = shelfMachineName
            )

            // The four smart-tile text fields are always empty strings here; smartTileLogic,
            // secondary genre and sponsor come from the item analytics.
            val mParticleAnalytics = PlayerInputMParticleAnalytics(
                contentPosition = position,
                customShelfPosition = shelfPosition,
                customShelfTitle = title,
                customShelfType = shelfType,
                smartTileLogic = smartTileLogic,
                secondaryGenre = secondaryGenres,
                smartTileTitle = "",
                smartTileVideoID = "",
                smartTileEpisode = "",
                smartTileScenario = "",
                sponsorName = sponsorName
            )

            val analyticsCollection = PlayerInputAnalyticsCollection(
                algoliaAnalytics,
                shelfAnalytics,
                mParticleAnalytics
            )

            // A null or empty playlist machine name gives a default single-video input; any other
            // value gives a sequential input carrying that playlist.
            activity.startActivity(
                if (playlistMachineName.isNullOrEmpty()) {
                    featureIntentBuilder.createIntent(
                        PlayerInputVideoDefault(
                            videoId = mpxId,
                            analytics = analyticsCollection
                        )
                    )
                } else {
                    featureIntentBuilder.createIntent(
                        PlayerInputVideoSequential(
                            videoId = mpxId,
                            playlistMachineName = playlistMachineName,
                            analytics = analyticsCollection
                        )
                    )
                }
            )
        }
    }

    override fun openCastList(item: ShelfItem) {
        activityProvider?.activity?.let { activity ->
            Log2.debug(TAG, "[onUpcomingLiveItemClicked]")

            val model = item.item
            if (model !is UpcomingLiveItem) {
                throw IllegalStateException("[$TAG] #onUpcomingLiveItemClicked expected UpcomingLiveItem, but received: $model")
            }

            val channelId = model.tile?.channelId ?: ""
            val machineName = model.tile?.machineName ?: ""
            openLivePage(channelId, machineName)
        }
    }

    private companion object {
        /**
         * Prefixes every debug log and every type-mismatch exception message in this class.
         */
        private const val TAG = "ShowHomeTVNavigatorImpl"
    }
}
