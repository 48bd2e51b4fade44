/*
 * Carries out the live player's navigation on top of BaseNavigator, acting on the activity held in
 * activityRef. Every action except openProfile first checks ResumedChecker.isResumed and does
 * nothing when the activity is gone or not resumed. The actions start the network-not-included
 * screen, switch orientation for full screen, show the upcoming-live dialog and forward its
 * callbacks to the caller's UpcomingModalActions, and open the view-all or detail screens through
 * the inherited openViewAll and openDetail.
 */
package com.cylara.commonui.components.ui.player.live.router

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import app.ui.bottomnav.ResumedChecker
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageIntentHelper
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageProviderImageType
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view.NetworkNotIncludedActivity
import com.cylara.commonui.components.ui.main.view.MainActivity
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.LiveItem
import com.cylara.data.model.api.bff.items.LiveId
import com.cylara.logic.model.Video
import com.cylara.upcoming_live_modal.UpcomingLiveModalDialog
import app.resources19.UpcomingModalActions
import navigation2.BaseNavigator
import upcomingmodal.createModalData
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener

class LivePlayerRouterImpl : BaseNavigator(), LivePlayerRouter {

    /**
     * Takes effect only when the activity is a MainActivity, which then selects its "profile"
     * navigation entry.
     */
    override fun openProfile() {
        activityRef.get()?.let {
            (it as? MainActivity)?.selectNavigationById("profile")
        }
    }

    override fun showNetworkNotIncluded(video: Video?, whiteBrandLogo: String?) {
        activityRef.get().takeIf { ResumedChecker.isResumed(activityRef) }?.let { activity ->
            video?.whiteBrandLogo = whiteBrandLogo
            activity.startActivity(
                OutOfPackageIntentHelper.createIntent(
                    activityRef.get(),
                    NetworkNotIncludedActivity::class.java,
                    video,
                    OutOfPackageProviderImageType.WHITE
                )
            )
        }
    }

    override fun onPlayerSizeChanged() {
        // Full screen is the landscape layout: the activity turns to landscape, or back to
        // portrait when it is already landscape.
        activityRef.get().takeIf { ResumedChecker.isResumed(activityRef) }?.let { activity ->
            val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // For example, a device now in portrait gets SCREEN_ORIENTATION_LANDSCAPE, and a
            // second call then asks for portrait again.
            activity.requestedOrientation = if (landscape) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    override fun goBack() {
        activityRef.get().takeIf { ResumedChecker.isResumed(activityRef) }?.onBackPressed()
    }

    /**
     * Only LiveItem instances lead to a dialog; a null item or any other Item type does nothing.
     */
    override fun showUpcomingLiveModal(item: Item?, listener: UpcomingModalActions) {
        activityRef.get().takeIf { ResumedChecker.isResumed(activityRef) }?.let { activity ->
            (item as? LiveItem)?.let { liveModal ->
                if (liveModal.isTileNull) return
                // A live item with a null tile is skipped before mapping, so createModalData never
                // sees it.
                UpcomingLiveModalDialog.newInstance(createModalData(liveModal)).run {
                    // The dialog's primary action, dismiss and countdown-end callbacks map one to
                    // one onto the caller's actions; onDialogShown is ignored.
                    showDialog(activity.supportFragmentManager, object : UpcomingLiveModalListener {
                        override fun onPrimaryAction() = listener.onCtaClick()
                        override fun dismiss() = listener.onDismissClick()
                        override fun onCountdownComplete() = listener.onCountdownEnd()
                        override fun onDialogShown() {
                        }
                    })
                }
            }
        }
    }

    override fun navigateToDestination(destination: String, dateFilter: String, originNav: String) {
        activityRef.get().takeIf { ResumedChecker.isResumed(activityRef) }?.let {
            // The destination, date filter and origin go to openViewAll unchanged.
            openViewAll(destination, dateFilter, originNav)
        }
    }

    override fun onLiveItemClicked(liveId: LiveId) {
        activityRef.get().takeIf { ResumedChecker.isResumed(activityRef) }?.let {
            // Only a channel id opens anything; an IdOnlyLiveId is accepted and ignored.
            when (liveId) {
                is LiveId.ChannelLiveId -> {
                    openLiveEvent(liveId.id)
                }

                is LiveId.IdOnlyLiveId -> {}
            }
        }
    }

    private fun openLiveEvent(channelId: String) {
        activityRef.get().takeIf { ResumedChecker.isResumed(activityRef) }?.let {
            // openDetail gets only the channel id; every other argument is an empty string or
            // zero.
            openDetail(channelId, "", 0, "", 0, "", "")
        }
    }
}
