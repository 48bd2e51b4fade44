/*
 * Turns a call-to-action link, together with the object that holds it, into an Android Intent, or
 * returns null when the link cannot be handled. buildIntentWithPosition reads the link's
 * destination and destination type and collects analytics values from the holder through the
 * private getters. It then dispatches on the destination type to one of several targets: a plain
 * view intent, a store or rate intent with a web-view fallback, the web page activity, player or
 * URL intents from the navigation manager's feature intent builder, or the vote web view.
 * buildSmartTileIntent is a separate entry point for smart tile CTAs and reuses buildVideoIntent
 * with fixed positions. The builder keeps only the context it was constructed with, which it uses
 * for intents, activity queries and resources.
 */
package cta

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import app.analytics.PageType
import app.config2.EnvConfig
import app.config5.DeviceType
import app.core.manager.LaunchDarklyManager2
import app.core.manager.NavigationManager
import app.device.queryActivities
import app.logging.Log2
import app.device3.StoreIntentHelper
import logging.Logger
import app.playerinput.PlayerInputMParticleAnalytics
import app.playerinput.PlayerInputPlaylistDefined
import app.playerinput.PlayerInputVideoDefault
import app.playerinput.PlayerInputVideoTrailer
import app.resources3.DrawableIds
import app.webview.ContentType
import analytics3.AppPrefs
import com.cylara.app.feature.webview.ui.common.WebViewActivityArgs
import com.cylara.app.feature.webview.ui.common.bridge.AscBridge
import com.cylara.commonui.activity.WebViewActivity
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.CtaHeroSection
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.CtaLink
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Notifiable
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.SmartTileCta
import com.cylara.data.model.api.bff.VideoStoryItem
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import marketing2.MarketingModuleSection

/**
 * Log tag used by every log call in this file.
 */
private const val TAG = "CtaIntentBuilder"

/**
 * A helper class that builds Intents
 */

class CtaIntentBuilder
/**
 * Constructs a new instance using the given activity context
 *
 * @param context an activity context
 */
    (private val context: Context) {

    /**
     * Builds a new intent for a call to action
     *
     * @param ctaHolder   the object that contains the cta metadata
     * @param cta         the cta
     * @param referringPageType    the referring page type
     * @return an intent, or null if no intent could be built for the cta
     */
    fun buildIntent(ctaHolder: Notifiable, cta: CtaItem, referringPageType: PageType): Intent? {
        // Passes a null content position, so the video analytics built downstream carry no content
        // position.
        return buildIntentWithPosition(ctaHolder, cta, referringPageType, null)
    }

    // Same as buildIntent, except that contentPosition is forwarded; only the VIDEO and
    // SINGLE_EVENT branches use it. The result is null when the destination is missing, for
    // external pages on TV-like devices, for destination types without a branch, and whenever a
    // sub-builder returns null.
    fun buildIntentWithPosition(ctaHolder: Notifiable, cta: CtaItem, referringPageType: PageType, contentPosition: Int?): Intent? {
        val destination = cta.ctaLink.destination
        // A missing destination ends the call before any holder data is read.
        if (destination == null) {
            Log2.info(TAG, "[buildIntent] destination is null: %s", cta.ctaLink)
            return null
        }

        val deepLinkType = cta.ctaLink.destinationType

        Logger.debug(TAG, "[buildIntent] #deepLink; destinationType: %s, destination: %s", deepLinkType, destination)

        var intent: Intent? = null
        // These holder-derived values are computed for every destination type, although only the
        // video and playlist branches consume them.
        val title = getTitle(ctaHolder)
        val ctaTitle = getCtaText(ctaHolder)
        val analyticsTitle = getAnalyticsTitle(ctaHolder)
        val contentPartnerVideoId = getSmartTileVideoId(ctaHolder)
        val contentType = getContentType(ctaHolder)
        val referrer = referringPageType.toString()
        val sponsorName = getSponsorName(ctaHolder)
        // Optional link fields default to an empty string or false, so the builders below always
        // receive non-null values for them.
        val contentPlaylistMachineName = cta.ctaLink.playlistMachineName ?: ""
        // Falls back to 1 when the holder is neither an Item nor a BffSection.
        val customShelfPosition = getCustomShelfPosition(ctaHolder)
        val customShelfType = getCustomShelfType(ctaHolder)
        val smartTileLogic = cta.analytics.smartTileLogic
        val smartTileScenario = cta.analytics.smartTileScenario
        val trailer = cta.ctaLink.trailer ?: false
        val endCardMpxGuid = cta.ctaLink.endCardMpxGuid ?: ""
        val endCardTagline = cta.ctaLink.endCardTagLine ?: ""

        when (deepLinkType) {
            CtaLink.DestinationType.INTERNAL_PAGE -> {
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(destination)
            }

            CtaLink.DestinationType.EXTERNAL_APP_LINK -> {
                var externalAppIntent: Intent? = null
                // One specific destination value selects the store intent; any other destination
                // value selects the rate intent.
                when (destination) {
                    "peacock" -> externalAppIntent = StoreIntentHelper.getStoreIntent(context)
                    else -> externalAppIntent = StoreIntentHelper.getRateIntent(context)
                }
                // A null from the helper leaves intent null, so the whole call returns null.
                if (externalAppIntent != null) {
                    // If no installed activity can resolve the store or rate intent, it is swapped
                    // for the in-app web view.
                    intent = toWebViewIntent(context, externalAppIntent)
                }
            }

            CtaLink.DestinationType.EXTERNAL_PAGE -> {
                // this functionality is not available on TV-like devices
                if (DeviceType.getInstance().isTvLikeType) {
                    intent = null
                } else {
                    // The destination goes in the "url" extra, which is the same key
                    // toWebViewIntent uses.
                    intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", destination)
                }
            }

            // secondaryGenre is null on this path; only buildSmartTileIntent supplies one.
            CtaLink.DestinationType.VIDEO, CtaLink.DestinationType.SINGLE_EVENT ->
                intent = buildVideoIntent(
                    destination, title, referrer, ctaTitle, analyticsTitle, contentPartnerVideoId,
                        contentType, customShelfType, sponsorName, null, customShelfPosition, contentPosition, smartTileLogic,
                        smartTileScenario, trailer, endCardMpxGuid, endCardTagline
                )

            // Only the destination and the playlist machine name reach the player input; the other
            // arguments are only logged.
            CtaLink.DestinationType.PLAYLIST -> intent = buildPlaylistIntent(
                    destination, contentPlaylistMachineName, title, referrer, ctaTitle, analyticsTitle, contentPartnerVideoId,
                    contentType, sponsorName
            )

            // Series and movie destinations are handed unchanged to the URL intent builder.
            CtaLink.DestinationType.SERIES, CtaLink.DestinationType.MOVIE ->
                intent = buildShowIntent(destination)

            CtaLink.DestinationType.VOTE -> {
                // Vote destinations only produce an intent when they contain "pages"; see
                // buildWebViewIntent.
                intent = buildWebViewIntent(context, destination)
            }

            else -> {}
        }

        // Destination types without a branch reach here with intent still null.
        return intent
    }

    // Uses destination as the playlist id and passes it, with the machine name, to
    // PlayerInputPlaylistDefined; every other parameter appears only in the debug log.
    private fun buildPlaylistIntent(
        destination: String,
        contentPlaylistMachineName: String,
        title: String?,
        referringPageType: String,
        ctaTitle: String?,
        analyticsTitle: String?,
        contentPartnerVideoId: String?,
        contentType: String,
        sponsorName: String?
    ): Intent? {
        Logger.debug(
            TAG, "[buildPlaylistIntent] " +
                "playlistId: %s, playlistMachineName: %s,\n" +
                " showName: %s, referrer: %s, smartTileTitle: %s, smartTileEpisodeTitle: %s, smartTileVideoID: %s," +
                " customShelfTitle: %s, sponsorName: %s",
            destination,
            contentPlaylistMachineName,
            title,
            referringPageType,
            ctaTitle,
            analyticsTitle,
            contentPartnerVideoId,
            contentType,
            sponsorName
        )
        return NavigationManager.getInstance().featureIntentBuilder.createIntent(
            PlayerInputPlaylistDefined(contentPlaylistMachineName, destination)
        )
    }

    // Passes the destination, logged as the show alias, straight to createUrlIntent.
    private fun buildShowIntent(destination: String): Intent? {
        Logger.debug(TAG, "[buildShowIntent] showAlias: %s", destination)
        return NavigationManager.getInstance().featureIntentBuilder.createUrlIntent(destination)
    }

    // Bundles the analytics values into one object, then chooses a trailer or a default player
    // input and lets the feature intent builder turn that into an Intent. The end-card values
    // matter only when isTrailer is true.
    private fun buildVideoIntent(
        destination: String,
        title: String?,
        referringPageType: String,
        ctaTitle: String?,
        analyticsTitle: String?,
        contentPartnerVideoId: String?,
        contentType: String,
        customShelfType: String?,
        sponsorName: String?,
        secondaryGenre: String?,
        customShelfPosition: Int,
        contentPosition: Int?,
        smartTileLogic: String?,
        smartTileScenario: String?,
        isTrailer: Boolean,
        endCardMpxGuid: String,
        endCardTagLine: String
    ): Intent? {
        Logger.debug(
            TAG, "[buildVideoIntent] " +
                "videoId: %s,\n" +
                " showName: %s, referrer: %s, smartTileTitle: %s, smartTileEpisodeTitle: %s, smartTileVideoID: %s," +
                " customShelfTitle: %s, sponsorName: %s, secondaryGenre: %s, customShelfPosition: %s, contentPosition: %s, smartTileLogic: %s, smartTileScenario: %s, isTrailer: %s",
            destination,
            title,
            referringPageType,
            ctaTitle,
            analyticsTitle,
            contentPartnerVideoId,
            contentType,
            sponsorName,
            secondaryGenre,
            customShelfPosition,
            contentPosition,
            smartTileLogic,
            smartTileScenario,
            isTrailer
        )

        // The arguments are positional and follow a different order from this method's parameters
        // (contentPosition first, sponsorName last), so keep the positions aligned when editing.
        val analytics = PlayerInputMParticleAnalytics(
            contentPosition,
            customShelfPosition,
            contentType,
            customShelfType,
            smartTileLogic,
            secondaryGenre,
            ctaTitle,
            contentPartnerVideoId,
            analyticsTitle,
            smartTileScenario,
            sponsorName
        )

        // A trailer input carries the end-card guid and tagline; the default input drops them.
        val playerInput = if (isTrailer) {
            PlayerInputVideoTrailer(destination, endCardMpxGuid, endCardTagLine, analytics)
        } else {
            PlayerInputVideoDefault(destination, analytics)
        }

        return NavigationManager.getInstance().featureIntentBuilder.createIntent(playerInput)
    }

    // Builds the intent for vote destinations. The destination must contain "pages", otherwise the
    // result is null. The last path segment, taken after trailing slashes are stripped, selects
    // the content type. Any exception thrown while building is logged and also gives null.
    private fun buildWebViewIntent(context: Context, destination: String): Intent? {

        var intent: Intent? = null

        if (destination.contains("pages")) {
            try {
                // extract the content type from the path
                var leftTrimmedPath = destination

                // clear out the trailing slashes so that fromPath works correctly
                var lastNonSlashIndex = leftTrimmedPath.length - 1
                // Scans from the end for the first character that is not a slash. For example,
                // "/pages/vote//" becomes "/pages/vote".
                for (i in lastNonSlashIndex downTo 0) {
                    if (leftTrimmedPath[i] != '/') {
                        leftTrimmedPath = leftTrimmedPath.substring(0, i + 1)
                        break
                    }
                }

                // keep only the last path segment
                lastNonSlashIndex = leftTrimmedPath.lastIndexOf('/')
                // For "/pages/vote", lastIndexOf('/') is 6 and substring(7) gives "vote". With no
                // slash, lastIndexOf returns -1 and the whole string is kept.
                leftTrimmedPath = leftTrimmedPath.substring(lastNonSlashIndex + 1)

                // The same segment is also passed as the first argument to WebViewActivityArgs.
                val contentType = ContentType.from(leftTrimmedPath)
                var ballotUrl: String? = null

                // check if this is an asc link
                if (contentType == ContentType.ASC) {
                    val prefs = AppPrefs.getPreferences()
                    // A value of 0 (also the default when unset) means no target position. Any
                    // other value selects position-specific vote URLs below.
                    val ascTarget = prefs.getInt("ascTarget", 0)
                    // With this flag off, ASC links produce no intent at all.
                    if (!LaunchDarklyManager2.isAscWebViewOneAppEnabled) {
                        return null
                    }
                    // With the overflow flag on, the vote URL opens through a plain ACTION_VIEW
                    // intent rather than WebViewActivityArgs. It uses the general vote URL for
                    // target 0 and the per-position URL otherwise.
                    if (LaunchDarklyManager2.isAscWebViewOneAppOverflowEnabled) {
                        val external = Intent(Intent.ACTION_VIEW, Uri.parse((if (ascTarget == 0) AscBridge.ascVoteUrl
                        else AscBridge.getVoteUrlForPosition(ascTarget))))
                        intent = external
                        return intent
                    }
                    // Otherwise the ballot URL comes from the flag manager's configuration and is
                    // replaced by the per-position base URL when a target is set. For content
                    // types other than ASC, ballotUrl stays null.
                    ballotUrl = LaunchDarklyManager2.ascBallotConfigUrl
                    if (ascTarget != 0) {
                        ballotUrl = AscBridge.getVoteBaseUrlForPosition(ascTarget)
                    }
                }

                // The `!!` below throws if the brand name is null; the catch then logs it and the
                // method returns null.
                val labelingName = EnvConfig.getInstance().labelingBrandName
                // Decodes the app logo into a bitmap, which is handed to the web view args.
                val logo = BitmapFactory.decodeResource(context.resources, DrawableIds.app_logo)

                val webviewArgs = WebViewActivityArgs(
                    leftTrimmedPath,
                    ballotUrl,
                    labelingName!!,
                    logo
                )

                intent = webviewArgs.createIntent(context)
                return intent
            } catch (ex: Exception) {
                // Every assignment to intent is followed by a return, so reaching this point means
                // the result is null.
                Log2.info(TAG, "Failed to start WebViewActivity with exception " + ex.message)
            }
        } else {
            Log2.info(TAG, "received vote destination type without /pages/ link in destination")
        }
        return intent
    }

    // Returns the given intent unchanged when at least one activity resolves it. Otherwise it
    // builds a WebViewActivity intent with the original data URI as the "url" extra, which is null
    // if that intent has no data.
    private fun toWebViewIntent(context: Context, intent: Intent): Intent {
        var finalIntent: Intent = intent;
        //if there is no activity that can handle this intent
        if (context.queryActivities(intent).isEmpty()) {
            //route to the webview activity and pass the uri
            finalIntent = Intent(context, WebViewActivity::class.java)
            finalIntent.putExtra("url", intent.data?.toString())
        }
        return finalIntent;
    }

    // Reads the parent analytics position for an Item or a BffSection. Any other holder gets 1,
    // the same fixed value buildSmartTileIntent uses.
    private fun getCustomShelfPosition(notifiable: Notifiable): Int {
        if (notifiable is Item) {
            return notifiable.analyticsData.parentAnalyticsData.position
        } else if (notifiable is BffSection) {
            return notifiable.analyticsData.parentAnalyticsData.position
        }
        return 1
    }

    // Maps the holder class to a fixed analytics label, with the first matching branch winning.
    // Unlisted types get "".
    private fun getContentType(notifiable: Notifiable): String {
        return when (notifiable) {
            is SlideItem -> "Dynamic Lead"
            is VideoStoryItem -> "Editorial CTA"
            is MarketingModuleSection -> "Marketing Module"
            is PremiumTileItem -> "Premium Shelf"
            is CtaHeroSection -> "Smart Tile"
            else -> ""
        }
    }

    // Only an Item provides a shelf type; every other holder gets "".
    private fun getCustomShelfType(notifiable: Notifiable): String {
        return when (notifiable) {
            is Item -> notifiable.analyticsData.shelfType
            else -> ""
        }
    }

    // An Item supplies its item analytics title and a BffSection its shelf list title. Other
    // holders, or a missing analytics object, give null.
    private fun getAnalyticsTitle(notifiable: Notifiable): String? {
        var analyticsTitle: String? = null
        if (notifiable is Item) {
            analyticsTitle = notifiable.itemAnalytics?.title;
        } else if (notifiable is BffSection) {
            analyticsTitle = notifiable.shelfAnalytics?.listTitle;
        }
        return analyticsTitle;
    }

    // Reads the link text from the holder's own CTA, not from the cta argument of buildIntent. It
    // is null for CtaHeroSection and for any unlisted type.
    private fun getCtaText(notifiable: Notifiable): String? {
        var ctaTitle: String? = null;
        when (notifiable) {
            is SlideItem -> ctaTitle = notifiable.slideTile.cta?.ctaLink?.text
            is VideoStoryItem -> ctaTitle = notifiable.videoStoryTile?.cta?.ctaLink?.text
            is MarketingModuleSection -> ctaTitle = notifiable.data?.primaryCTA?.ctaLink?.text
            is PremiumTileItem -> ctaTitle = notifiable.premiumTile?.cta?.ctaLink?.text
        }
        return ctaTitle
    }

    // Reads the video guid from item or shelf analytics; it is null for other holders or when the
    // analytics object is missing.
    private fun getSmartTileVideoId(notifiable: Notifiable): String? {
        var mpxGuidTitle: String? = null
        when (notifiable) {
            is Item -> mpxGuidTitle = notifiable.itemAnalytics?.mpxGuid
            is BffSection -> mpxGuidTitle = notifiable.shelfAnalytics?.mpxGuid
        }
        return mpxGuidTitle
    }

    // For an Item or a BffSection, a missing analytics object or sponsor gives "", not null.
    // Unlisted types also get "". A CtaHeroSection is the only case that can return null, when its
    // data or sponsor is absent.
    private fun getSponsorName(notifiable: Notifiable): String? {
        var sponsorName: String? = ""

        when (notifiable) {
            // use item sponsor if available
            is Item -> {
                val itemAnalytics = notifiable.itemAnalytics
                if (itemAnalytics == null) {
                    return sponsorName
                }

                sponsorName = itemAnalytics.sponsorName
                if (sponsorName == null) {
                    return ""
                }
            }

            // use smart tile directly if it's a smart tile
            is CtaHeroSection -> {
                return notifiable.data?.sponsorName
            }

            // check if item rail comes from a sponsor
            is BffSection -> {
                val shelfAnalytics = notifiable.shelfAnalytics
                if (shelfAnalytics == null) {
                    return sponsorName
                }
                sponsorName = shelfAnalytics.sponsorName
                if (sponsorName == null) {
                    return ""
                }
            }
        }

        return sponsorName
    }

    // For marketing modules and premium tiles, the series name is preferred and the movie name is
    // the fallback. Unlisted types get "", and missing nested data yields null.
    private fun getTitle(notifiable: Notifiable): String? {
        var title: String?
        when (notifiable) {
            is SlideItem -> title = notifiable.slideTile.title
            is VideoStoryItem -> title = notifiable.videoStoryTile?.seriesTitle
            is MarketingModuleSection -> title = notifiable.data?.primaryCTA?.analytics?.series ?: notifiable.data?.primaryCTA?.analytics?.movie
            is PremiumTileItem -> title = notifiable.premiumTile?.cta?.analytics?.series ?: notifiable.premiumTile?.cta?.analytics?.movie
            is CtaHeroSection -> title = notifiable.data?.title
            else -> title = ""
        }
        return title
    }

    /**
     * Builds a new watch intent for a cta
     *
     * @param smartTileCTA    the cta data
     * @param referringPageType    the referring page type
     * @param secondaryGenre the secondary genre for analytics
     * @return an intent, or null if the video id is missing
     */
    fun buildSmartTileIntent(smartTileCTA: SmartTileCta, referringPageType: PageType, secondaryGenre: String): Intent? {
        // The guid serves both as the video destination and as the content partner video id, so a
        // missing guid means no intent.
        val contentPartnerVideoId = smartTileCTA.itemAnalytics.mpxGuid
        if (contentPartnerVideoId == null) {
            Log2.info(TAG, "[buildIntent] videoId is null")
            return null
        }

        val referrer = referringPageType.toString()
        // The same label that getContentType returns for a CtaHeroSection holder.
        val contentType = "Smart Tile"
        // The shelf type fills the customShelfType slot of buildVideoIntent.
        val shelfAnalyticsTitle = smartTileCTA.analyticsData.shelfType
        val ctaTitle = smartTileCTA.itemAnalytics.smartTileLabel
        val analyticsTitle = smartTileCTA.itemAnalytics.title
        val sponsorName = smartTileCTA.itemAnalytics.sponsorName;

        val videoTitle = smartTileCTA.itemAnalytics.title;
        val prineNixTitle = smartTileCTA.itemAnalytics.mpxGuid;
        val smartTileLogic = smartTileCTA.itemAnalytics.smartTileLogic;
        val smartTileScenario = smartTileCTA.itemAnalytics.smartTileScenario;

        // Shelf and content positions are both fixed at 1, trailer mode is off, and the end-card
        // values are empty.
        return buildVideoIntent(
                contentPartnerVideoId, videoTitle, referrer, ctaTitle, analyticsTitle,
                prineNixTitle, contentType, shelfAnalyticsTitle, sponsorName, secondaryGenre, 1, 1,
                smartTileLogic, smartTileScenario, false, "", ""
        )
    }
}
