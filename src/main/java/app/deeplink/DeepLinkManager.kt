/*
 * Turns an incoming deep-link Intent into path parts, and turns a content type and id into an
 * Intent to launch. parseDeepLink reads the URI's scheme-specific part, splits it into up to three
 * parts and bundles them with origin markers and launch flags into a DeepLinkPayload.
 * resolveDeepLinkIntent, buildExtras, resolvePartTwo and mapToTab each take such values as plain
 * strings and return a destination, a Bundle or a string. The object holds no fields. Every call
 * depends only on its arguments and on shared singletons, feature flags and preferences.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.config2.EnvConfig
import app.core.manager.LaunchDarklyManager2
import app.core.manager.NavigationManager
import app.device.isTv
import app.playerinput.PlayerInputAnalyticsIntent
import app.playerinput.PlayerInputPlaylistImpl
import app.playerinput.PlayerInputVideoDefault
import app.playerinput.PlayerInputVideoRecord
import app.logging.Log2
import app.resources3.DrawableIds
import app.webview.ContentType
import analytics3.AppPrefs
import com.cylara.app.feature.webview.ui.common.WebViewActivityArgs
import com.cylara.app.feature.webview.ui.common.bridge.AscBridge
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.components.ui.authentication.helper.AuthActivityIntentHelper
import com.cylara.commonui.components.ui.authentication.helper.AuthScene
import com.cylara.commonui.components.ui.onboarding.view.OnboardActivity
import android.text.TextUtils as StringUtils

object DeepLinkManager {

    /**
     * Resolves a deep link into a destination for navigation.
     * Returns null if there is nothing to navigate to.
     */
    fun resolveDeepLinkIntent(contentType: String, contentId: String?, fromAlexa: Boolean, fromBranchLink: Boolean, context: Context): DeepLinkDestination? {
        // Branches are tried in order and the first match wins. The video, playlist and watch
        // branches need a non-empty contentId; otherwise a type such as "video" with no id falls
        // through and ends at else, returning null.
        return when {
            "video" == contentType && !StringUtils.isEmpty(contentId) -> {
                val builder = NavigationManager.getInstance().getFeatureIntentBuilder()
                // Example: contentType "video" and contentId "abc123" give the analytics page name
                // "video/abc123".
                val pageName = "$contentType/$contentId"
                val playerInputAnalyticsIntent = PlayerInputAnalyticsIntent(fromAlexa, pageName)
                val intent = builder.createIntent(
                    PlayerInputVideoDefault(contentId!!, playerInputAnalyticsIntent)
                )
                // Assignment replaces any flags the builder set rather than adding to them.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                DeepLinkIntentDestination(intent)
            }
            "playlist" == contentType && !StringUtils.isEmpty(contentId) -> {
                val builder = NavigationManager.getInstance().getFeatureIntentBuilder()
                val intent = builder.createIntent(
                    PlayerInputPlaylistImpl(contentId!!)
                )
                // Unlike video and watch, a playlist carries no analytics page name or Alexa
                // marker.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                DeepLinkIntentDestination(intent)
            }
            "watch" == contentType && !StringUtils.isEmpty(contentId) -> {
                val builder = NavigationManager.getInstance().getFeatureIntentBuilder()
                val pageName = "$contentType/$contentId"
                val playerInputAnalyticsIntent = PlayerInputAnalyticsIntent(fromAlexa, pageName)
                // Same as the video branch, but the id is wrapped as a recorded video instead of
                // the default player input.
                val intent = builder.createIntent(
                    PlayerInputVideoRecord(contentId!!, playerInputAnalyticsIntent)
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                DeepLinkIntentDestination(intent)
            }
            // Only the show and series types with a non-empty id reach this branch; the id is
            // handed to createUrlIntent and no flags are set.
            isPlayableContent(contentType, contentId) -> {
                val builder = NavigationManager.getInstance().getFeatureIntentBuilder()
                val intent = builder.createUrlIntent(contentId!!)
                DeepLinkIntentDestination(intent)
            }
            ("sign-up" == contentType || "sign-in" == contentType) -> {
                // An already authenticated user gets null, so there is nothing to navigate to for
                // sign-up or sign-in.
                if (!NBCAuthManager.getInstance().isAuthenticated) {
                    AnalyticsTracker.setRegistrationReferrer("Marketing")
                    val intent: Intent
                    // On TV both sign-up and sign-in open the same activity with a "coming_from"
                    // extra. Elsewhere the content type picks the auth scene.
                    if (context.isTv) {
                        intent = Intent(context, NavigationManager.getInstance().getClassProvider().nbcFirstActivity)
                        intent.putExtra("coming_from", "nbcFirst")
                    } else {
                        val authScene = if ("sign-up" == contentType) AuthScene.SIGN_UP else AuthScene.SIGN_IN_WITH_EMAIL
                        intent = AuthActivityIntentHelper.createSceneIntent(context, authScene)
                    }
                    DeepLinkIntentDestination(intent)
                } else {
                    null
                }
            }
            "content-preference" == contentType -> DeepLinkIntentDestination(Intent(context, OnboardActivity::class.java).apply {
                // contentId is ignored for this type; only the fixed extra is passed along.
                putExtra("deeplink", "content-preference")
            })
            "mvpd-picker" == contentType -> {
                Log2.verbose("DeepLinkManager", "[findNewIntentActivityFromDeeplink] #mvpd; contentType: $contentType, contentId: $contentId")
                val authModuleClass = NavigationManager.getInstance().getClassProvider().mvpdPickerActivity
                val authIntent = CloudPathManager.getInstance().getAuthManager().buildAuthIntent(context, authModuleClass, "mainAuthentication")
                // The result returns under request code 10, so code that handles the activity
                // result must match that value.
                DeepLinkIntentForResult(authIntent, 10)
            }
            "pages" == contentType -> {
                // The !! means "pages" requires a non-null contentId; a null throws
                // NullPointerException before any flag is checked.
                val contentType2 = ContentType.from(contentId!!)
                var ssoUrl: String? = null

                if (contentType2 == ContentType.ASC) {
                    // An unset preference reads as 0, which selects the general vote URLs below
                    // rather than a position-specific one.
                    val target = AppPrefs.getPreferences().getInt("ascTarget", 0)
                    if (!LaunchDarklyManager2.isAscWebViewOneAppEnabled) {
                        // This return leaves resolveDeepLinkIntent itself, so a disabled flag
                        // yields no destination at all for ASC pages.
                        return null
                    }
                    if (LaunchDarklyManager2.isAscWebViewOneAppOverflowEnabled) {
                        // With the overflow flag on, ASC opens an external ACTION_VIEW intent and
                        // skips the web view. Target 0 uses ascVoteUrl; target 3, for example,
                        // uses getVoteUrlForPosition(3).
                        return if (target == 0) {
                            val ascUrl = Uri.parse(AscBridge.ascVoteUrl)
                            val intent = Intent(Intent.ACTION_VIEW, ascUrl)
                            DeepLinkIntentDestination(intent)
                        } else {
                            val ascVoteUrl = Uri.parse(AscBridge.getVoteUrlForPosition(target))
                            val intent = Intent(Intent.ACTION_VIEW, ascVoteUrl)
                            DeepLinkIntentDestination(intent)
                        }
                    }
                    // Only ASC pages get an SSO URL; for every other page type ssoUrl stays null.
                    ssoUrl = LaunchDarklyManager2.ascBallotConfigUrl
                    if (target != 0) {
                        ssoUrl = AscBridge.getVoteBaseUrlForPosition(target)
                    }
                }

                // labelingBrand is forced non-null below, so a null brand name throws there.
                val labelingBrand = EnvConfig.getInstance().getLabelingBrandName()
                // The logo bitmap is decoded afresh on every resolution of a "pages" link.
                val bitmap = BitmapFactory.decodeResource(context.resources, DrawableIds.app_logo)
                val intent = WebViewActivityArgs(
                    contentId,
                    ssoUrl,
                    labelingBrand!!,
                    bitmap
                ).createIntent(context)
                DeepLinkIntentDestination(intent)
            }
            else -> null
        }
    }

    /**
     * A fresh Bundle is always returned; a null or unlisted linkPart1 yields an empty one. Listing
     * types store all three parts, even null ones.
     */
    fun buildExtras(linkPart1: String?, linkPart2: String?, linkPart3: String?): Bundle = Bundle().also { extras ->
        when (linkPart1) {
            "live-upcoming",
            "allseries",
            "replays",
            "allshows" -> {
                extras.putString("deep_link_part_1", linkPart1)
                extras.putString("deep_link_part_2", linkPart2)
                extras.putString("deep_link_part_3", linkPart3)
            }

            "search",
            "firetvsearch" -> extras
                .putString("deep_link_part_2", linkPart2)

            "networks" -> extras
                .putString("BRAND_CHOICE_DEEPLINK", linkPart2)

            "live" -> {
                // Example: "live", "nbc", "" stores only deep_link_part_2 = "nbc", because an
                // empty part 3 is skipped.
                extras.putString("deep_link_part_2", linkPart2)
                if (linkPart3 != null && linkPart3.length > 0) {
                    extras.putString("deep_link_part_3", linkPart3)
                }
            }
        }
    }

    /**
     * Only these three types keep part 2. Example: ("pages", null) gives "", and ("home", "x")
     * gives "".
     */
    fun resolvePartTwo(linkPart1: String, linkPart2: String?): String = when (linkPart1) {
        "firetvsearch",
        "pages",
        "networks" -> linkPart2 ?: ""
        else -> ""
    }

    fun parseDeepLink(intent: Intent): DeepLinkPayload? {
        // The Branch marker is read first, so it is known even when the parse below returns null.
        val fromBranch = hasBranchExtra(intent)
        Log2.debug("DeepLinkManager", "[getDeepLinkResult] intent: $intent, data: ${intent.data}")
        val uri = intent.data ?: return null
        val urlPath = uri.schemeSpecificPart
        // A path of only "//" or shorter has no parts, so there is no payload.
        if (urlPath.length <= 2) return null
        // urlPath starts with "//"
        var parsed = urlPath.substring(2)
        // qIndex is an index into urlPath, so 2 is subtracted for the dropped "//". Example:
        // qIndex 11 in "//video/123?x=1" cuts parsed to its first 9 characters, "video/123".
        val qIndex = urlPath.indexOf("?")
        if (qIndex > 1) parsed = parsed.substring(0, qIndex - 2)

        // split always returns at least one element, so index 0 exists for getLinkPart1. Example:
        // "video/123" gives ["video", "123"].
        val parts = parsed.split("/".toRegex()).toTypedArray()
        val p1 = getLinkPart1(parts)
        val p2 = getLinkPart2(parts)
        // A part 3 passed as an extra takes precedence over the third path segment.
        var p3 = intent.getStringExtra("deep_link_part_3")
        val fromAlexa = intent.getBooleanExtra("from_alexa", false)
        if (p3 == null && parts.size > 2) {
            p3 = parts[2]
        }

        Log2.debug("DeepLinkManager", "[getDeepLinkResult] intent: $intent, part1 = $p1, part2 = $p2, part3 = $p3, fromAlexa = $fromAlexa, branch = $fromBranch")

        // "close" produces no payload. Every other first part, including an empty one, gives a
        // payload with a non-null part 3 and the fixed NEW_TASK | SINGLE_TOP flags.
        return when (p1) {
            "close" -> null       // ignore
            else -> DeepLinkPayload(
                part1 = p1,
                part2 = p2,
                part3 = p3 ?: "",
                fromAlexa = fromAlexa,
                fromBranch = fromBranch,
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                data = uri
            )
        }
    }

    /**
     * The show and series aliases all collapse to "shows", and any unknown part maps to "home".
     * Example: "series-classic" gives "shows".
     */
    fun mapToTab(linkPart1: String): String = when (linkPart1) {
        "home" -> "home"
        "live" -> "live"
        "sports" -> "sports"
        "search" -> "search"
        "networks" -> "networks"
        "settings" -> "settings"
        "scores" -> "scores"
        "shows",
        "shows-current",
        "series-current",
        "series",
        "allseries",
        "shows-classic",
        "series-classic",
        "allshows" -> "shows"
        "articles" -> "articles"
        "schedule" -> "schedule"
        else -> "home"
    }

    // With more than three parts the first one is skipped
    private fun getLinkPart1(partsArray: Array<String>): String =
        if (partsArray.size > 3) partsArray[1] else partsArray[0]

    /**
     * Four or more parts give the last one, two or three give the second, and a single part gives
     * "". Example: "a/shows/x/y" gives p1 "shows", p2 "y" and, from the path, p3 "x".
     */
    private fun getLinkPart2(partsArray: Array<String>): String =
        if (partsArray.size > 3) {
            partsArray.last()
        } else if (partsArray.size > 1) {
            partsArray[1]
        } else {
            ""
        }

    /**
     * A null or empty id is never playable, and neither is any type outside these four.
     */
    private fun isPlayableContent(contentType: String, contentId: String?) =
        when (contentType) {
            "shows",
            "shows-current",
            "series",
            "series-current" -> contentId?.isNotEmpty() == true
            else -> false
        }

    /**
     * A null intent or a missing "BRANCH LINK" extra both count as not from Branch.
     */
    private fun hasBranchExtra(intent: Intent?): Boolean =
        intent?.getBooleanExtra("BRANCH LINK", false) == true
}
