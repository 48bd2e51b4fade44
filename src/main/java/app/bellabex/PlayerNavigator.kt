/*
 * Implements the VodPlayerController callbacks by turning each one into a navigation step on the
 * activity held by the ActivityBinder's activityProvider. The steps show modal dialogs, swap
 * fragments in the end-card and track-change containers, or start identity, credit, store,
 * deep-link and player activities. Every callback does nothing when no activity is available, and
 * those needing a FragmentManager also do nothing unless the activity is a FragmentActivity. Most
 * video-based callbacks follow one order: cast the Playable to AbstractPlaybackMetadata, map its
 * page to a video with BffResponseMapper, refresh auth data with AuthenticationUtils, then choose
 * the screen, often through PlaybackLauncher's helpers.
 */
package app.bellabex

import activity.ActivityBinder
import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import com.cylara.app.endcard.tv.EndCardTVFragment
import com.cylara.app.temp_pass.TempPassModalDialog
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.activity.WebViewActivity
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageIntentHelper
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageProviderImageType
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view.OutOfPackageUseCreditActivity
import com.cylara.commonui.ui.identity.fork.view.ForkParentActivity
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PeacockNotification
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.logic.model.BffResponseMapper
import com.cylara.nbctvapp.ui.peacock.PeacockFragment
import com.cylara.nbctvapp.ui.player.galtelix.GalteLixTvFragment
import com.cylara.nbctvapp.ui.usecredit.UseCreditParentActivity
import com.cylara.upcoming_live_modal.UpcomingLiveModalDialog
import com.nbcu.tve.bravotv.androidtv.R
import app.config5.DeviceType
import credits.CreditUtils
import app.device3.AuthenticationUtils
import app.device3.StoreIntentHelper
import app.resources15.EndCardByGuid
import app.resources15.EndCardByPid
import app.resources15.EndCardPageTile
import app.resources15.EndCardParent
import app.logging.Log2
import navigation.NavigationEvents
import app.core.manager.NavigationManager
import org.parceler.Parcels
import app.vod.Playable
import app.vod.PlaylistPlayable
import app.vod.VodSourceAlt
import app.resources18.VodPlayerController
import app.bellabex.PlaybackLauncher.authFlowFor
import app.bellabex.PlaybackLauncher.isCreditCheckRequired
import app.bellabex.PlaybackLauncher.launchWithAuthFlow
import app.bellabex.PlaybackLauncher.launchWithVideo
import app.bellabex.PlaybackLauncher.startIntentForResult
import app.ui.feedback.FeedbackListener
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener
import upcomingmodal.createModalData
import app.video.analytics.AbstractPlaybackMetadata
import app.video.analytics.VodRecordImpl

/**
 * Holds no state of its own; each call reads the current activity from activityProvider, so a
 * callback that arrives after the activity is gone is dropped silently.
 */
@StabilityInferred(parameters = 1)
class PlayerNavigator(context: Context) : ActivityBinder(context), VodPlayerController {

    // region Companion Object
    // ================================================================================================================

    companion object {

        /**
         * A getter rather than a stored value, so each use asks the class provider again and gets
         * whatever class it returns at that moment.
         */
        private val MVPD_ACTIVITY_CLASS
            get() = NavigationManager.getInstance()
                    .classProvider
                    .mvpdAuthActivityClass

    }

    // endregion

    // region Public Methods
    // ================================================================================================================

    override fun startPlayback(
        notification: PeacockNotification,
        pageAnalytics: PageAnalytics?,
        onComplete: () -> Unit
    ) {
        activityProvider?.activity?.let { activity ->
            if (activity is FragmentActivity) {
                // 16 is passed here and also matched as the key "16" in onRequestResult, so the
                // two must change together.
                PeacockFragment.showDelayed(activity, 16, notification, pageAnalytics) { requestKey: String, result: Bundle ->
                    onRequestResult(onComplete, requestKey, result)
                }
            }
        }
    }

    private fun onRequestResult(onComplete: () -> Unit, requestKey: String, result: Bundle) {
        // Only the key "16" runs onComplete; any other key is ignored, and the result Bundle is
        // never read.
        when (requestKey) {
            "16" -> onComplete.invoke()
        }
    }

    override fun selectItem(vod: Playable) {
        activityProvider?.activity?.let { activity ->
            if (activity is FragmentActivity) {
                // The container depends on the Playable type in the same way as in showDetails, so
                // the lookup finds the end card that showDetails placed for this kind of Playable.
                val containerId = getEndCardContainerId(vod)
                val endCardTVFragment = activity.supportFragmentManager.findFragmentById(containerId)
                // If no fragment is in the container, no transaction is committed.
                endCardTVFragment?.let {
                    activity.supportFragmentManager
                            .beginTransaction()
                            .remove(it)
                            .commit()
                }
            }
        }
    }

    override fun seekTo(vod: Playable, position: Int) {
        activityProvider?.activity?.let { activity ->
            val vodDataModel = BffResponseMapper.getVideoFromPage((vod as AbstractPlaybackMetadata).page)
            // Auth data is refreshed from the mapped video before any login or credit check reads
            // it.
            AuthenticationUtils.updateAuthData(vodDataModel)
            // TV-like devices get white provider images, and all other devices get colored ones.
            val providerImageType = if (DeviceType.getInstance().isTvLikeType) {
                OutOfPackageProviderImageType.WHITE
            } else {
                OutOfPackageProviderImageType.COLOR
            }
            // Live videos never open an out-of-package screen from here.
            if (!vodDataModel.isLive) {
                // Branches are tried in order and the first match wins, so a logged-out user
                // always gets the login screen even when credits exist; if no branch matches,
                // nothing starts.
                when {
                    !NBCAuthManager.getInstance().isLoggedIn() -> {
                        val intent = OutOfPackageIntentHelper.createIntent(
                            activity,
                            OutOfPackageNbcAuthActivity::class.java,
                            vodDataModel,
                            providerImageType
                        )
                        // All three screens are started for result with PlaybackLauncher's shared
                        // request code.
                        startIntentForResult(activity, intent)
                    }
                    CreditUtils.canUseCredit(vodDataModel) -> {
                        val intent = OutOfPackageIntentHelper.createIntent(
                            activity,
                            OutOfPackageUseCreditActivity::class.java,
                            vodDataModel,
                            providerImageType
                        )
                        startIntentForResult(activity, intent)
                    }
                    CreditUtils.hasNoCredits(vodDataModel) -> {
                        val intent = OutOfPackageIntentHelper.createIntent(
                            activity,
                            OutOfPackageNoCreditsActivity::class.java,
                            vodDataModel,
                            providerImageType
                        )
                        startIntentForResult(activity, intent)
                    }
                }
            }
        }
    }

    override fun playItem(
        upcomingItem: UpcomingLiveItem, onLoadUpcoming: () -> Unit,
        onOpenLive: () -> Unit,
        onCloseButton: (String) -> Unit,
        onDismissModal: () -> Unit
    ) {
        activityProvider?.activity?.let { activity ->
            if (activity is FragmentActivity && upcomingItem.tile != null) {
                val fm = activity.supportFragmentManager
                // The input is kept in a local because the dismiss callback later reads its
                // dismissButtonLabel.
                val input = createModalData(upcomingItem)
                UpcomingLiveModalDialog.newInstance(input).showDialog(fm,
                    object : UpcomingLiveModalListener {
                        override fun onDialogShown() {
                            onLoadUpcoming.invoke()
                        }

                        override fun onPrimaryAction() {
                            onOpenLive.invoke()
                        }

                        // The dismiss button reports its label as the clicked item name first and
                        // then runs the dismiss callback, so callers see both in that order.
                        override fun dismiss() {
                            onCloseButton.invoke(input.dismissButtonLabel)
                            onDismissModal.invoke()
                        }

                        // The countdown's end and the primary action both lead to the same
                        // onOpenLive callback.
                        override fun onCountdownComplete() {
                            onOpenLive.invoke()
                        }
                    }
                )

            }
        }
    }

    override fun loadItem(vod: Playable) {
    }

    override fun prepareItem(vod: Playable) {
        activityProvider?.activity?.let { activity ->
            val vodDataModel = BffResponseMapper.getVideoFromPage((vod as AbstractPlaybackMetadata).page)
            AuthenticationUtils.updateAuthData(vodDataModel)
            // Access is checked by the video's guid, after the auth data has been refreshed above.
            val isUserAuth = NBCAuthManager.hasVideoAccess(vodDataModel.guid)
            if (isUserAuth) {
                val intent = Intent(activity, ForkParentActivity::class.java)
                intent.putExtra("video", Parcels.wrap(vodDataModel))
                // A registration referrer is set before each launch: "VOD Asset" on the fork path
                // and "MVPD Login" on the identity-flow path.
                AnalyticsTracker.setRegistrationReferrer("VOD Asset")
                activity.startActivity(intent)
            } else {
                AnalyticsTracker.setRegistrationReferrer("MVPD Login")
                // The fixed flow string "videoAuthentication" is passed here, whereas removeItem
                // takes its flow string from authFlowFor.
                CloudPathManager.getInstance()
                        .authManager
                        .launchIdentityFlow(activity, MVPD_ACTIVITY_CLASS, "videoAuthentication", vodDataModel)
            }
        }
    }

    override fun removeItem(vod: Playable) {
        activityProvider?.activity?.let { activity ->
            val vodDataModel = BffResponseMapper.getVideoFromPage((vod as AbstractPlaybackMetadata).page)
            AuthenticationUtils.updateAuthData(vodDataModel)
            // authFlowFor yields "mvpdFirst" or "fork", and launchWithAuthFlow then routes by
            // device type, so the screen depends on the video, the trial info and the device
            // together.
            val authFlow = authFlowFor(vodDataModel)
            launchWithAuthFlow(activity, authFlow, vodDataModel)
        }
    }

    override fun retry() {
        activityProvider?.activity?.let { activity ->
            if (activity is FragmentActivity) {
                // The same slide-in and slide-out pair is used for both the entry animations and
                // the pop-back animations.
                activity.supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.track_changer_slide_in_right,
                            R.anim.track_changer_slide_out_right,
                            R.anim.track_changer_slide_in_right,
                            R.anim.track_changer_slide_out_right
                        )
                        .replace(
                            R.id.track_change_container,
                            GalteLixTvFragment.create(),
                            GalteLixTvFragment::class.java.name
                        )
                        .commitAllowingStateLoss()
            }
        }
    }

    override fun reset() {
        activityProvider?.activity?.let { activity ->
            CloudPathManager.getInstance()
                    .authManager
                    .authenticate(activity, WebViewActivity::class.java, null)
        }
    }

    override fun setPlayerCallbacks(
        onLoadTempPass: () -> Unit,
        onPeacockClick: (String) -> Unit,
        onLinkTvProvider: (String) -> Unit,
        onCloseButton: () -> Unit,
        onDismissModal: () -> Unit
    ) {
        activityProvider?.activity?.let { activity ->
            if (activity is FragmentActivity) {
                val fm = activity.supportFragmentManager
                // Each listener callback forwards to one of the given lambdas, and null texts are
                // passed on as empty strings.
                TempPassModalDialog.newInstance().showWithListener(
                    fragmentManager = fm,
                    listener = object : FeedbackListener {
                        override fun onAccept() {
                            onLoadTempPass.invoke()
                        }

                        override fun showTitle(text: String?) {
                            onPeacockClick.invoke(text.orEmpty())
                        }

                        override fun showMessage(text: String?) {
                            onLinkTvProvider.invoke(text.orEmpty())
                        }

                        override fun dismiss() {
                            onDismissModal.invoke()
                        }
                    }
                )
            }
        }
    }

    override fun pausePlayback() {
        activityProvider?.activity?.let { activity ->
            val storeIntent = StoreIntentHelper.getStoreIntent(activity)
            activity.startActivity(storeIntent)
        }
    }

    override fun setTrackSelection(index: Int, onAirNowItem: OnAirNowItem) {
        activityProvider?.activity?.let { activity ->
            val deepLinkChannelId = onAirNowItem.tile.channelId
            val analyticsTrackingName = onAirNowItem.analyticsData.parentAnalyticsData.machineName
            // Both the channel id and the machine name must be non-empty; otherwise the click does
            // nothing and the current activity stays open.
            if (!deepLinkChannelId.isNullOrEmpty() && !analyticsTrackingName.isNullOrEmpty()) {
                //Setup extras
                val bundle = Bundle()
                // The deep link is carried twice, as part extras here and as the data URI below,
                // both built from the same channel id.
                bundle.putString("deep_link_part_1", "live")
                bundle.putString("deep_link_part_2", deepLinkChannelId)
                bundle.putString("shelfMachineName", analyticsTrackingName)
                bundle.putBoolean("fromShelfClick", true)

                val intent = Intent(
                    activity,
                    NavigationManager.getInstance()
                            .classProvider
                            .deepLinkActivity
                )
                val brandUrl = activity.getString(R.string.deep_linking_brand_url)
                intent.putExtras(bundle)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setData(Uri.parse("$brandUrl://live/$deepLinkChannelId"))
                Log2.debug("Vod-PlayerNavigator", "[onAirNowTileClicked] $brandUrl://live/$deepLinkChannelId")
                activity.startActivity(intent)
                // The current activity finishes right after starting the deep-link activity, so
                // the player is replaced rather than left underneath it.
                activity.finish()
            }
        }
    }

    override fun updatePlaybackPosition(vod: Playable, position: Int) {
        activityProvider?.activity?.let { activity ->
            val video = BffResponseMapper.getVideoFromPage((vod as AbstractPlaybackMetadata).page)
            AuthenticationUtils.updateAuthData(video)

            // Fire TV with a non-live video opens the provider's nonLiveCreditClass; every other
            // case opens UseCreditParentActivity, and both are started for result with the video
            // under "video".
            if (isCreditCheckRequired(video)) {
                val cls = NavigationManager.getInstance()
                        .classProvider
                        .nonLiveCreditClass

                launchWithVideo(activity, cls, video)
            } else {
                launchWithVideo(activity, UseCreditParentActivity::class.java, video)
            }
        }
    }

    override fun updateResumePoint(vod: Playable, position: Int) {
        activityProvider?.activity?.let { activity ->
            val video = BffResponseMapper.getVideoFromPage((vod as AbstractPlaybackMetadata).page)
            AuthenticationUtils.updateAuthData(video)

            // Unlike prepareItem, this opens ForkParentActivity for result and without any access
            // check.
            launchWithVideo(activity, ForkParentActivity::class.java, video)
        }
    }

    override fun updateDuration(vod: Playable, duration: Int) {
        activityProvider?.activity?.let { activity ->
            val video = BffResponseMapper.getVideoFromPage((vod as AbstractPlaybackMetadata).page)
            val ownerActivity = NavigationManager.getInstance().classProvider.playerClass()
            AuthenticationUtils.updateAuthData(video)

            // The provider's player class is started for result through launchWithVideo, with the
            // mapped video wrapped under "video".
            launchWithVideo(activity, ownerActivity!!, video)
        }
    }

    override fun showDetails(vod: Playable) {
        activityProvider?.activity?.let { activity ->
            val vodItem = vod as AbstractPlaybackMetadata
            // The end-card parent is chosen by the Playable's concrete type: PlaylistPlayable and
            // VodSourceAlt are keyed by mpxGuid, and VodRecordImpl by pid.
            val endCardParentType: EndCardParent = when (vodItem) {
                is PlaylistPlayable -> EndCardByGuid(vodItem.pageAnalytics,
                        vodItem.page.data,
                        vodItem.playerData.mpxGuid,
                        vodItem.playerData)
                is VodRecordImpl -> EndCardByPid(vodItem.pageAnalytics,
                        vodItem.page.data,
                        vodItem.playerData.pid,
                        vodItem.playerData)
                is VodSourceAlt -> EndCardPageTile(vodItem.pageAnalytics,
                        vodItem.page.data,
                        vodItem.playerData.mpxGuid,
                        vodItem.playerData)
                else -> throw IllegalStateException("unexpected vod: $vod")
            }

            // The focus flag starts as false, so the fragment begins with the video player view
            // reported as not focused.
            val videoPlayerView = ObservableBoolean(false)

            val fragment = EndCardTVFragment.create()
            fragment.setEndCardParent(endCardParentType)
            fragment.setVideoPlayerViewFocused(videoPlayerView)

            // The fragment is built even when the activity is not a FragmentActivity, but in that
            // case it is never shown.
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.beginTransaction()
                        .replace(getEndCardContainerId(vod), fragment)
                        .commit()
            }

        }
    }

    override fun stopPlayback() {
        activityProvider?.activity?.let { activity ->
            if (activity is FragmentActivity) {
                // Looks in the container that retry fills and removes whatever fragment is there,
                // with state loss allowed as in retry.
                val galteLixTvFragment = activity.supportFragmentManager.findFragmentById(R.id.track_change_container)
                galteLixTvFragment?.let {
                    activity.supportFragmentManager
                            .beginTransaction()
                            .remove(it)
                            .commitAllowingStateLoss()
                }
            }
        }
    }

    override fun close() {
        activityProvider?.activity?.let { activity ->
            activity.finish()
            // finish only requests the close, so onPlayerClosed runs right away in this same call,
            // before the activity is actually destroyed.
            NavigationEvents.onPlayerClosed()
        }
    }

    // endregion

    private fun getEndCardContainerId(vod: Playable): Int {
        // Record playables use the binge container and every other Playable uses the default one;
        // selectItem and showDetails both rely on this choice.
        return if(vod is VodRecordImpl)
            R.id.endCardBingeContainer
        else
            R.id.endCardContainer
    }

}
