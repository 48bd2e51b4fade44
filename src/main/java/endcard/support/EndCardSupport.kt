/*
 * Drives the end card of a VOD player screen and answers the ReplayScreen callbacks. onCreate
 * subscribes to endCardViewModel.state on the main thread, and each state updates vod and
 * currentState. Preparing and completed states may start a recommendation load, whose result is
 * kept in endCardRecommendation and shown through navViewModel. The recommendation survives
 * recreation through onSaveInstanceState and the bundle passed back to onCreate. The playback
 * callbacks give playerViewModel the video view and the child views of the fragment in
 * videoViewContainerId, and onDestroy clears all subscriptions.
 */
package endcard.support

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import app.core.manager.LaunchDarklyManager2
import app.logging.LogShortcuts
import replay.ReplayItem
import app.rx.DisposableContainer
import app.video.analytics.ReplayVodItem
import app.video.analytics.UpcomingVodItem
import app.vod.CompletedState
import app.vod.Playable
import app.vod.TimedSource
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStatePreparing
import app.vod.VodStateBase
import app.vod.getPlaybackMedia
import app.vod2.EndCardViewModel
import app.vod2.NavViewModel
import app.vod2.isCompleted
import app.vod2.VodPlayerViewModel
import app.resources18.ChildViewsProvider as FriendlyObstructionListProvider
import com.cylara.data.model.api.bff.EndCardBff
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PeacockNotification
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.logic.model.Video
import ui.ReplayScreen
import ui2.findViewLazy
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EndCardSupport
constructor(
    private val activity: FragmentActivity,
    private val endCardViewModel: EndCardViewModel,
    private val playerViewModel: VodPlayerViewModel,
    private val navViewModel: NavViewModel,
    private val playerBackgroundBlackConsumer: BlackBackgroundListener?,
    @IdRes private val videoViewContainerId: Int,
    @IdRes endCardContainerId: Int,
    @IdRes videoViewLayoutId: Int,
    @IdRes videoViewId: Int,
    private val sleBingeJitter: JitterRange
) : ReplayScreen {

    // Playable of the latest state, or null when that state carries none; read by
    // closeEndCardIfNeeded and by the completion branch.
    private var vod: Playable? = null
    private var endCardRecommendation: TimedSource? = null
    // Set once a completion has started a load and reset by the next preparing state, so repeated
    // completed states load at most once per playback.
    private var autoPlayStarted = false

    private val disposables = DisposableContainer()
    private val scheduler = AndroidSchedulers.mainThread()

    // The views are looked up on first access, so they must exist in the activity's layout before
    // any method that touches them runs.
    private val videoViewLayout by activity.findViewLazy<ViewGroup>(videoViewLayoutId)
    private val videoView by activity.findViewLazy<ViewGroup>(videoViewId)
    private val endCardContainer by activity.findViewLazy<ViewGroup>(endCardContainerId)

    // Starts idle, so until the first state arrives isReplayAvailable is false and resume acts.
    private var currentState: VodStateBase = VodPlayerStateIdle

    fun closeEndCardIfNeeded(): Boolean {
        // Returns true only when the end card is visible for an available playable and has been
        // closed through pause().
        return if (navViewModel.endCardVisible.value == true && vod?.isAvailable == true) {
            pause()
            true
        } else {
            false
        }
    }

    fun onCreate(savedState: Bundle?) {
        LogShortcuts.debug(TAG, "[onCreate] savedInstanceState: %s", savedState)
        val savedEndCard = savedState?.getSerializable(END_CARD_KEY) as? TimedSource
        // A recommendation already in memory wins over the saved one; a missing key or a value of
        // another type gives null.
        if (endCardRecommendation == null && savedState != null) {
            endCardRecommendation = savedEndCard
        }
        disposables.put(
            1,
            endCardViewModel.state
                .observeOn(scheduler)
                .subscribe(
            /* onNext = */ { state ->
                    val currentPlaybackPlayable = state.getPlaybackMedia()
                    vod = currentPlaybackPlayable
                    // A new playback clears the completion guard. The load runs unless the playing
                    // media is subscribed, and a null media also loads.
                    if (state is VodPlayerStatePreparing) {
                        autoPlayStarted = false
                        if (currentPlaybackPlayable?.isSubscribed != true) {
                            loadEndCardRecommendation(state.playable)
                        }
                    } else if (state.isCompleted()) {
                        // On completion, loads at most once, and only for an available playable
                        // while the binge flag is on.
                        if (currentPlaybackPlayable?.isAvailable == true && LaunchDarklyManager2.isSleBingeEnabled && !autoPlayStarted) {
                            vod?.let { loadEndCardRecommendation(it) }
                            autoPlayStarted = true
                        }
                    }
                    // Stored after the branches so that isReplayAvailable and resume see the
                    // newest state.
                    currentState = state
                },
            /* onError = */ { LogShortcuts.info(TAG, "[observePlayerState] failed: %s", it) }
                )
        )
    }

    fun onDestroy() {
        LogShortcuts.debug(TAG, "[onDestroy] no args")
        disposables.clear()
    }

    fun onSaveInstanceState(outState: Bundle) {
        endCardRecommendation?.let {
            outState.putSerializable(END_CARD_KEY, endCardRecommendation!!)
            LogShortcuts.debug(TAG, "[onSaveInstanceState] outState: %s", outState)
        }
    }

    private fun loadEndCardRecommendation(vod: Playable) {
        // Kept under key 2 in the container, apart from the state subscription under key 1.
        disposables.put(
            2,
            endCardViewModel.endCardInteractor.load(vod)
                .delay(getJitterDelay(vod), TimeUnit.SECONDS)
                .doOnSubscribe {
                    LogShortcuts.debug(
                        TAG,
                        "[getEndCardRecommendation] vodInfo: %s",
                        vod
                    )
                }
                .observeOn(scheduler)
                .subscribe(
                { endCard ->
                    LogShortcuts.debug(TAG, "[getEndCardRecommendation] succeed: %s", endCard)
                    endCardRecommendation = endCard
                    // The result is stored regardless of availability, but the end card is shown
                    // only for an available playable.
                    if (vod.isAvailable) {
                        navViewModel.showEndCard(vod)
                    }
                },
                { LogShortcuts.info(TAG, "[getEndCardRecommendation] failed: %s", it) }
                )
        )
    }

    private fun getVideoViewContainer() = videoView

    // An unavailable playable gets no delay.
    private fun getJitterDelay(vod: Playable) =
        if (vod.isAvailable) sleBingeJitter.nextJitter().toLong() else 0L

    private fun attachFriendlyObstructions() {
        // The fragment in videoViewContainerId must implement the provider interface, or the cast
        // throws.
        val viewAdder = activity.supportFragmentManager.findFragmentById(videoViewContainerId) as FriendlyObstructionListProvider
        // The child views are copied into a new ArrayList before they are handed on.
        playerViewModel.restart(getVideoViewContainer(), ArrayList(viewAdder.childViews))
    }

    override fun loadReplay(notification: PeacockNotification, pageAnalytics: PageAnalytics, onComplete: () -> Unit) {
        navViewModel.showNotification(notification, pageAnalytics, onComplete)
    }

    override fun reset() {
        LogShortcuts.debug(TAG, "[dismissEndCardView] no args")
        // Hides the container while keeping its layout space, then closes the end card in the nav
        // model.
        endCardContainer.visibility = View.INVISIBLE
        navViewModel.closeEndCard()
    }

    override fun hide() {
        playerBackgroundBlackConsumer?.onPlayerBackgroundBlack()
    }

    override fun showReplayItem(replayItem: ReplayItem) {
        LogShortcuts.debug(TAG, "[openReplayItem] replayItem=$replayItem")
        val viewAdder = activity.supportFragmentManager.findFragmentById(videoViewContainerId) as FriendlyObstructionListProvider
        playerViewModel.playByItemType(
            -1,
            ReplayVodItem(replayItem),
            getVideoViewContainer(),
            ArrayList(viewAdder.childViews)
        )
    }

    override fun showItem(upcomingLiveItem: UpcomingLiveItem) {
        LogShortcuts.debug(TAG, "[openEndCardUpcomingItem] upcomingLiveTile=$upcomingLiveItem")
        val viewAdder = activity.supportFragmentManager.findFragmentById(videoViewContainerId) as FriendlyObstructionListProvider
        // The trailing callback closes the end card through pause().
        playerViewModel.playWithCallback(
            -1,
            UpcomingVodItem(upcomingLiveItem),
            getVideoViewContainer(),
            ArrayList(viewAdder.childViews)
        ) {
            pause()
        }
    }

    // True while playback is neither completed nor idle; resume acts only in the opposite case.
    override fun isReplayAvailable(): Boolean =
        currentState.run { this !is CompletedState && this !is VodPlayerStateIdle }

    override fun pause() {
        LogShortcuts.debug(TAG, "[closeEndCardView] no args")
        navViewModel.closeEndCard()
    }

    override fun clearPlayer() {
        navViewModel.goBack()
    }

    override fun resume() {
        LogShortcuts.debug(TAG, "[onEndCardVideoClicked] no args")
        // Only after completion or before playback does it close the end card, restart the player
        // in the video view and move focus to the layout.
        if (currentState is CompletedState || currentState is VodPlayerStateIdle) {
            pause()
            attachFriendlyObstructions()
            videoViewLayout.requestFocus()
        }
    }

    override fun showControls() {
        LogShortcuts.debug(TAG, "[closePlayerView] no args")
        // Finishes the whole activity.
        activity.finish()
    }

    override fun release() {
        LogShortcuts.debug(TAG, "[stopPlayingVideo] no args")
        playerViewModel.stop()
    }

    override fun getPlaybackState(): EndCardBff? {
            // Null when nothing is loaded or when the progress is not an EndCardBff; both cases
            // are logged.
            val endCardRecommended = (endCardRecommendation?.getProgress()) as? EndCardBff
            if (endCardRecommended == null) {
                LogShortcuts.info(TAG, "[getEndCardRecommended] no endCard: %s", endCardRecommendation)
            }
            return endCardRecommended
        }

    override fun playVideo(video: Video) {
        LogShortcuts.debug(
            TAG,
            "[playVideoOrShowScreen] video: %s, playlistMachineName: %s, analyticEndCardLogic: %s",
            video,
            video?.playlistMachineName,
            video?.analyticEndCardLogic
        )
        video?.let {
            val viewAdder = activity.supportFragmentManager.findFragmentById(videoViewContainerId) as FriendlyObstructionListProvider
            // The factory picks the playable type from the video's playlist fields and its
            // referrer.
            playerViewModel.play(
                EndCardRecommendationFactory.createRecommendation(video, video.referrer),
                getVideoViewContainer(),
                ArrayList(viewAdder.childViews)
            )
        }
    }

    companion object {
        private const val TAG = "Vod-EndCardSupport"
        /**
         * Bundle key under which the recommendation is saved and restored.
         */
        private const val END_CARD_KEY = "com.cylara.endcard.extra.END_CARD"
    }
}
