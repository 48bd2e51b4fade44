/*
 * Turns home-screen taps into navigation, CTA launches or an upcoming-live dialog. Every public
 * method first asks ResumedChecker whether the activity held in the inherited activityRef is
 * resumed. Only then does it cast that reference to FragmentActivity; otherwise the call does
 * nothing. Items with CTAs go to CallToActionHandler or CtaLauncher, while detail and view-all
 * screens go through the inherited openDetail and openViewAll. Live entries branch on the LiveId
 * subtype: one takes a deep-link route through NavigationManager and the other opens a detail
 * screen.
 */
package com.cylara.commonui.components.ui.home.router

import app.analytics.PageType
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.ui.bottomnav.ResumedChecker
import com.cylara.commonui.components.ui.discovery.helper.DiscoveryActivityIntentHelper
import com.cylara.commonui.components.ui.main.view.MainActivity
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.LiveItem
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.items.LiveId
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import com.cylara.upcoming_live_modal.UpcomingLiveModalDialog
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener
import cta.CtaLauncher
import app.cta.CallToActionHandler
import app.logging.Log2
import marketing2.MarketingModuleSection
import app.core.manager.NavigationManager
import navigation2.BaseNavigator
import app.notification.NotificationDialogData
import replay.ReplayItem
import resources.ResourceIds
import app.resources19.UpcomingModalActions
import upcomingmodal.createModalData

@StabilityInferred(parameters = 1)
class HomeRouterImpl : BaseNavigator(), HomeRouter {
    companion object {
        private const val TAG = "HomeRouter"
    }

    /**
     * Starts the discovery activity with a scene transition from sharedElementView, whose
     * transition name is read once for both the log line and the animation.
     */
    override fun openDiscovery(items: List<Item?>?, position: Int, sharedElementView: View) {
        val activity =
            if (ResumedChecker.isResumed(activityRef)) activityRef.get() as FragmentActivity? else null
        activity?.let {
            val transitionName = ViewCompat.getTransitionName(sharedElementView)
            Log2.debug(
                TAG,
                "[openDiscoveryFragment] position: %s, transitionName: %s",
                position,
                transitionName,
            )
            // A null list becomes empty and null entries are dropped before the items are copied
            // into an ArrayList for the intent.
            val intent = DiscoveryActivityIntentHelper.newIntent(it, ArrayList(items.orEmpty().filterNotNull()), position)
            it.startActivity(
                intent,
                ActivityOptionsCompat
                    .makeSceneTransitionAnimation(
                        it,
                        sharedElementView,
                        transitionName!!,
                    ).toBundle(),
            )
        }
    }

    /**
     * The item goes to the CTA handler even when it is null, tagged with the dynamic lead page
     * type and the tapped position.
     */
    override fun openSlideItem(item: SlideItem?, position: Int) {
        (
            if (ResumedChecker.isResumed(activityRef)) {
                activityRef.get() as FragmentActivity?
            } else {
                null
            }
        )?.let {
            CallToActionHandler(position)
                .handleCtaLink(it, item, PageType.DYNAMIC_LEAD_PAGE_TYPE)
        }
    }

    override fun openItem(item: Item?, position: Int) {
        (
            if (ResumedChecker.isResumed(activityRef)) {
                activityRef.get() as FragmentActivity?
            } else {
                null
            }
        )?.let {
            // Unlike openSlideItem, a null item is ignored here and no CTA is handled.
            if (item != null) {
                CallToActionHandler(position)
                    .handleCtaLink(it, item, PageType.DYNAMIC_LEAD_PAGE_TYPE)
            }
        }
    }

    /**
     * Shows the upcoming-live dialog only for a LiveItem whose tile is present; a null item or any
     * other Item type shows nothing.
     */
    override fun showUpcomingLiveModal(item: Item?, listener: UpcomingModalActions) {
        val isResumed = ResumedChecker.isResumed(activityRef)
        val liveItem = item as? LiveItem
        val activity = if (isResumed) activityRef.get() as FragmentActivity? else null
        activity?.let {
            if (liveItem != null) {
                // return@let leaves only the let block, so a missing tile ends the call without a
                // dialog.
                if (liveItem.isTileNull) return@let
                val fragment =
                    UpcomingLiveModalDialog
                        .newInstance(
                            createModalData(liveItem),
                        )
                // Dialog callbacks are forwarded to the caller's UpcomingModalActions: the primary
                // action goes to onCtaClick, dismiss to onDismissClick and countdown end to
                // onCountdownEnd, while the shown event is not forwarded.
                fragment.showDialog(it.supportFragmentManager, object : UpcomingLiveModalListener {
                    override fun onPrimaryAction() = listener.onCtaClick()
                    override fun dismiss() = listener.onDismissClick()
                    override fun onCountdownComplete() = listener.onCountdownEnd()
                    override fun onDialogShown() {
                    }
                })
            }
        }
    }

    /**
     * Launches the CTA that the section returns for the given position, with the homepage page
     * type; a null section or a null CTA launches nothing.
     */
    override fun openMarketingModule(section: MarketingModuleSection?, position: Int) {
        (
            if (ResumedChecker.isResumed(activityRef)) {
                activityRef.get() as FragmentActivity?
            } else {
                null
            }
        )?.let {
            Log2.warn(TAG, "[openMarketingModule] section(%s): %s", position, section)
            if (section != null) {
                section.getCTA(position)?.let { cta ->
                    CtaLauncher
                        .launchCta(
                            it,
                            section,
                            cta,
                            PageType.HOMEPAGE,
                        )
                }
            }
        }
    }

    override fun openDestination(
        destination: String,
        dateFilter: String,
        originNav: String,
    ) {
        (
            if (ResumedChecker.isResumed(activityRef)) {
                activityRef.get() as FragmentActivity?
            } else {
                null
            }
        )?.let {
            // The activity serves only as the resumed gate, and openViewAll receives just the
            // three strings.
            openViewAll(destination, dateFilter, originNav)
        }
    }

    /**
     * Needs both the premium tile and its CTA to be non-null; the premium item itself is passed to
     * CtaLauncher together with that CTA.
     */
    override fun openPremiumItem(premiumItem: PremiumTileItem?, positionInShelf: Int) {
        (
            if (ResumedChecker.isResumed(activityRef)) {
                activityRef.get() as FragmentActivity?
            } else {
                null
            }
        )?.let {
            Log2.warn(
                TAG,
                "[openPremiumItem] positionInShelf: %s, premiumItem: %s",
                positionInShelf,
                premiumItem,
            )
            premiumItem?.premiumTile?.let { tile ->
                tile.cta?.let { cta ->
                    CtaLauncher.launchCta(
                        it,
                        premiumItem,
                        cta,
                        PageType.HOMEPAGE,
                    )
                }
            }
        }
    }

    /**
     * Opens the detail screen for the replay tile's pid, which is null when the tile is absent,
     * together with its shelf and item analytics fields.
     */
    override fun openTile(item: ReplayItem) {
        (
            if (ResumedChecker.isResumed(activityRef)) {
                activityRef.get() as FragmentActivity?
            } else {
                null
            }
        )?.let {
            openDetail(
                item.tile?.pid,
                item.analyticsData.parentAnalyticsData.title,
                item.analyticsData.parentAnalyticsData.position,
                item.analyticsData.shelfType,
                item.analyticsData.position,
                item.itemAnalytics.sponsorName,
                item.analyticsData.machineName,
            )
        }
    }

    override fun openLiveItem(
        liveId: LiveId,
        shelfMachineName: String?,
        peacockNotification: NotificationDialogData?,
        contentType: String?,
    ) {
        (
            if (ResumedChecker.isResumed(activityRef)) {
                activityRef.get() as FragmentActivity?
            } else {
                null
            }
        )?.let {
            // Two LiveId subtypes are handled: an id-only id takes the deep-link route with the
            // shelf name and notification data, and a channel id opens the detail screen. Any
            // other subtype does nothing.
            if (liveId is LiveId.IdOnlyLiveId) {
                openDeepLinkLive(it, liveId.id, shelfMachineName, peacockNotification, contentType)
            } else if (liveId is LiveId.ChannelLiveId) {
                openLiveById(liveId.id, contentType)
            }
        }
    }

    private fun openDeepLinkLive(
        act: FragmentActivity,
        contentId: String?,
        source: String?,
        peacockNotification: NotificationDialogData?,
        contentType: String?,
    ) {
        // The content id and the shelf machine name are both required; for example, an id-only
        // live tap with a null or empty shelfMachineName opens nothing.
        if (contentId.isNullOrEmpty() || source.isNullOrEmpty()) {
            return
        }

        val parent = act as? MainActivity
        // Only a MainActivity host updates its checked menu item before the live screen is
        // navigated to.
        parent?.checkMenuItemByShortcut('\u0002')

        // Navigates to the "live" destination inside the content frame, passing the id, shelf
        // name, a from-shelf flag and content type; the notification data is added only when
        // present.
        NavigationManager
            .getInstance()
            .navigateToItemId(
                "live",
                act,
                ResourceIds.contentFrame,
                Bundle().apply {
                    putString("deep_link_part_2", contentId)
                    putString("shelfMachineName", source)
                    putBoolean("fromShelfClick", true)
                    putString("contentType", contentType)
                    peacockNotification?.let {
                        putSerializable("peacockNotification", it)
                    }
                },
            )
    }

    /**
     * Re-reads the activity and returns if it is no longer resumed, then opens the detail screen
     * with the id and blank or zero analytics values.
     */
    private fun openLiveById(contentId: String?, from: String?) {
        val act =
            if (ResumedChecker.isResumed(activityRef)) activityRef.get() as FragmentActivity? else return
        act?.let {
            openDetail(
                contentId,
                "",
                0,
                "",
                0,
                "",
                "",
            )
        }
    }
}
