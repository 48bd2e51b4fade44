/*
 * Implements brand landing navigation on top of BaseNavigator's activityRef. Each method here
 * first asks ResumedChecker whether the referenced activity is resumed and does nothing if it is
 * not. Upcoming-live items open a modal dialog whose callbacks forward to the caller's
 * UpcomingModalActions. Shelf items go through CallToActionHandler, and marketing and premium CTAs
 * go through CtaLauncher. The class is abstract and does not define navigateToDestination.
 */
package com.cylara.commonui.components.ui.brands.router

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import app.analytics.PageType
import app.cta.CallToActionHandler
import app.logging.Log2
import app.resources19.UpcomingModalActions
import app.ui.bottomnav.ResumedChecker

import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import com.cylara.upcoming_live_modal.UpcomingLiveModalDialog

import cta.CtaLauncher
import marketing2.MarketingModuleSection
import upcomingmodal.createModalData
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener
import navigation2.BaseNavigator

@StabilityInferred(parameters = 1)
abstract class BriveTecRouterImpl: BaseNavigator(), BriveTecRouter {
    private val logTag = "BriveTecRouter"
    override fun showUpcomingModal(upcomingLiveItem: UpcomingLiveItem, upcomingModalActions: UpcomingModalActions) {
        // The activity is used only while resumed; otherwise it is null and no modal is shown.
        val activity: FragmentActivity? = if (ResumedChecker.isResumed(
                activityRef
            )
        ) activityRef.get() as FragmentActivity? else null
        if (activity != null) {
            Log2.warn(logTag, "[openUpcomingModal] upcomingLiveItem: %s", upcomingLiveItem)
            // An item without a tile gets no dialog. The modal data is built from the whole item,
            // not only the tile.
            upcomingLiveItem.tile?.let {
                val modalDialog: UpcomingLiveModalDialog =
                    UpcomingLiveModalDialog.newInstance(createModalData(upcomingLiveItem))
                modalDialog.showDialog(
                    activity.supportFragmentManager,
                    object : UpcomingLiveModalListener {
                        // Each dialog callback maps directly onto one of the caller's actions, and
                        // onDialogShown does nothing.
                        override fun onPrimaryAction() = upcomingModalActions.onCtaClick()
                        override fun dismiss() = upcomingModalActions.onDismissClick()
                        override fun onCountdownComplete() = upcomingModalActions.onCountdownEnd()
                        override fun onDialogShown() {
                        }
                    }
                )
            }
        }
    }

    override fun openShelfItem(item: Item, position: Int) {
        // The item's position goes to the handler, and the click is tagged with the brand landing
        // page type.
        if (ResumedChecker.isResumed(activityRef)) {
            CallToActionHandler(position).handleCtaLink(
                activityRef.get(),
                item,
                PageType.BRAND_LANDING
            )
        }
    }

    override fun handleCtaClick(section: MarketingModuleSection?, index: Int) {
        // A null section or a non-resumed activity is ignored without logging. A missing CTA at
        // the index, or a cleared activity reference, is logged at info level instead of being
        // launched.
        if (ResumedChecker.isResumed(activityRef) && section != null) {
            val context = activityRef.get()
            val cta = section.getCTA(index)
            if (cta != null && context != null) {
                CtaLauncher.launchCta(
                    context, section, cta, PageType.BRAND_LANDING
                )
            } else {
                Log2.info(
                    logTag,
                    "Failed to handle CTA click. Context or cta is null: cta - " + cta + ", context: " + context
                )
            }
        }
    }

    override fun openPremiumItem(premiumItem: PremiumTileItem?, positionInShelf: Int) {
        if (!ResumedChecker.isResumed(activityRef)) {
            return
        }
        Log2.warn(
            logTag,
            "[openPremiumItem] positionInShelf: %s, premiumItem: %s",
            positionInShelf,
            premiumItem
        )
        // The reference can be cleared even after the resume check, so it is read once and the
        // method returns if it is gone.
        val context = activityRef.get() ?: return
        // Nothing is launched for a null item or an item whose premium tile has no CTA; otherwise
        // the item itself is passed along with its CTA.
        premiumItem?.premiumTile?.cta?.let {
            CtaLauncher.launchCta(
                context,
                premiumItem, it, PageType.HOMEPAGE
            )
        }
    }
}
