package com.cylara.showhome.common.vm

import androidx.lifecycle.MutableLiveData
import com.cylara.app.feature.webview.ui.common.bridge.AscBridge
import com.cylara.app.mvvm.BaseViewModel
import com.cylara.app.mvvm.createLiveData
import com.cylara.app.mvvm.setIfChanged
import com.cylara.commonui.components.base.error.CtaErrorModel
import com.cylara.commonui.components.base.error.ErrorState
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.lib.logger.NLog
import com.cylara.lib.reactive.SchedulerProvider
import com.cylara.logic.dataaccess.preferences.PreferencesStore
import com.cylara.logic.model.ShelfItem
import com.cylara.logic.model.ShelfItemType
import com.cylara.showhome.common.ShowHomeNavigator
import com.cylara.showhome.common.ShowHomeResources
import com.cylara.showhome.domain.ShowHomeAnalyticsTracker
import com.cylara.showhome.domain.ShowHomeInteractor
import com.cylara.showhome.domain.exception.ShowHomeGetDataException
import com.cylara.showhome.domain.model.FailedReason
import com.cylara.showhome.domain.model.ShowDataState
import com.cylara.showhome.domain.model.ShowHomeDefaultState
import com.cylara.showhome.domain.model.ShowHomeErrorState
import com.cylara.showhome.domain.model.ShowHomeViewState
import com.cylara.showhome.domain.model.toSectionHolder
import com.cylara.showhome.domain.model.toSubState
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener
import com.brilelix.uicvideoplayer.controller.PlayerControllerFactory

private const val TAG = "ShowHome-CommonVM"

/**
 * ViewModel for the ShowHome screen.
 *
 * Responsibilities:
 *  - Observes [ShowHomeViewState] from [ShowHomeInteractor].
 *  - Maps domain state into UI-facing LiveData properties.
 *  - Delegates user actions (clicks/navigation) to [ShowHomeNavigator].
 *  - Logs analytics events via [ShowHomeAnalyticsTracker].
 */
open class ShowHomeViewModel(
    private val interactor: ShowHomeInteractor,
    private val resources: ShowHomeResources,
    private val navigator: ShowHomeNavigator,
    private val analyticsManager: ShowHomeAnalyticsTracker,
    private val schedulers: SchedulerProvider,
    val gradientBackgroundEvent: GradientBackgroundEvent,
    val playerControllerPool: PlayerControllerFactory
) : BaseViewModel() {

    /** Current domain state, default = initial placeholder. */
    private var state: ShowHomeViewState = ShowHomeDefaultState

    /** LiveData for content visibility. */
    val contentVisible: MutableLiveData<Boolean> = createLiveData(false)

    /** Flag indicating whether a subtitle exists. */
    val hasSubtitle: MutableLiveData<Boolean> = createLiveData()

    /** Error payload observed by the UI. */
    val errorState: MutableLiveData<ErrorState?> = createLiveData()

    /** Text for the headline label in the UI. */
    val headlineText = createLiveData("")

    /** Algolia ids passed along when opening a video. */
    lateinit var algoliaQueryId: String
    lateinit var algoliaObjectId: String

    init {
        // Subscribe to ShowHomeInteractor.state and keep UI in sync.
        observeState()
    }

    /**
     * Subscribe to [ShowHomeInteractor.state] and hydrate VM LiveData.
     * Observes on the UI scheduler.
     */
    private fun observeState() {
        // Slot 0 holds this subscription, replacing whatever was stored there.
        disposable(
            0,
            interactor.state
                .observeOn(schedulers.ui)
                .subscribe({ newState ->
                    NLog.v(TAG, "[observeState] newState: %s", newState)
                    handleShowData(newState)
                    // Assigned after handling so the state is updated even when no section holder
                    // is produced.
                    state = newState
                }, { throwable ->
                    NLog.e(TAG, "[observeState] failed: %s", throwable)
                })
        )
    }

    /**
     * Interprets a concrete [ShowHomeViewState] (either data or error),
     * updates visibility/strings, and triggers error analytics when needed.
     */
    private fun handleShowData(showState: ShowHomeViewState) {
        when (showState) {
            is ShowDataState -> {
                // Convert a successful state to UI holder; if null, leave the UI as it is.
                val sectionHolder = showState.toSectionHolder()
                // Set before the UI updates so analytics calls made here already see the new
                // state.
                state = showState
                sectionHolder?.also { holder ->
                    // Update LiveData only if values actually change.
                    contentVisible.setIfChanged(true)
                    // Values are only pushed when they differ, avoiding redundant observer
                    // callbacks.
                    headlineText.setIfChanged(holder.itemInfo.headline)
                    hasSubtitle.setIfChanged(holder.headerInfo.subtitle.isNotEmpty())

                    // If both subtitle and title are empty, log an "empty state" error for analytics.
                    if (holder.headerInfo.subtitle.isEmpty() && holder.headerInfo.title.isEmpty()) {
                        // Fires on every data state with both empty, not just the first.
                        analyticsManager.logEmptyStateError(showState)
                    }
                }
            }

            is ShowHomeErrorState -> {
                // Map domain error to an ErrorState for the UI + analytics.
                (showState.toSubState() as? FailedReason)?.also { failedReason ->
                    val errorModel = (failedReason.exception as ShowHomeGetDataException).toErrorModel()
                    // Only a FailedReason sub-state produces an error; other error sub-states
                    // leave the UI unchanged.
                    errorState.setIfChanged(errorModel)
                    analyticsManager.logErrorEvent(showState)
                }
            }
            // Nothing to show for the default state
            ShowHomeDefaultState -> { /* no-op */
            }
        }
    }

    /**
     * Convert a domain exception into a UI [ErrorState].
     * Injects special CTA configuration for the "american-song-contest" alias.
     */
    private fun ShowHomeGetDataException.toErrorModel(): ErrorState {
        // Only this alias gets a CTA with a vote link; every other alias gets a plain error.
        return if (this.urlAlias == "american-song-contest") {
            val ascTarget = PreferencesStore.sharedPreferences.getInt("ascTarget", 0)
            // A stored target of 0, also the default when unset, selects the app vote URL instead
            // of a season-specific one.
            val voteUrl: String = if (ascTarget == 0) {
                AscBridge.Companion.appVoteUrl
            } else {
                AscBridge.Companion.getVoteUrlForSeason(ascTarget)
            }

            ErrorState(
                cause = this.cause,
                alias = this.urlAlias,
                errorModel = CtaErrorModel(
                    messageText = AscBridge.Companion.ctaMessageRes,
                    ctaButtonText = AscBridge.Companion.ctaButtonRes,
                    intentUrl = voteUrl
                )
            )
        } else {
            ErrorState(
                cause = this.cause,
                alias = this.urlAlias
            )
        }
    }

    /**
     * Entry point for all ShelfItem clicks coming from the UI/adapters.
     * Delegates navigation to [ShowHomeNavigator] and analytics to [ShowHomeAnalyticsTracker].
     */
    fun onItemClick(itemData: ShelfItem) {
        // Each branch navigates first, then logs analytics with the state current at click time.
        when (itemData.itemClickType) {
            ShelfItemType.SERIES_TYPE -> {
                navigator.openSeries(itemData)
                analyticsManager.logSeriesContentClick(itemData, state)
            }

            ShelfItemType.BRAND_TILE_TYPE -> {
                navigator.openBrandTile(itemData)
                analyticsManager.logBrandItemContentClick(itemData, state)
            }

            ShelfItemType.VIDEO_TYPE -> {
                // Throws UninitializedPropertyAccessException if the Algolia ids were not set
                // before a video click.
                navigator.openVideo(itemData, algoliaQueryId, algoliaObjectId)
                analyticsManager.logItemClick(itemData, state)
            }

            ShelfItemType.ON_AIR_NOW_TYPE -> {
                navigator.openOnAirNow(itemData)
                analyticsManager.logOnAirNowContentClick(itemData, state)
            }

            ShelfItemType.PREMIUM_TYPE -> {
                navigator.openPremium(itemData)
                analyticsManager.logOnPremiumContentClick(itemData, state)
            }

            ShelfItemType.MARKETING_TYPE_PRIMARY, ShelfItemType.MARKETING_TYPE_SECONDARY -> {
                navigator.openMarketing(itemData)
                analyticsManager.logOnMarketingContentClick(itemData, state)
            }

            ShelfItemType.UPCOMING_LIVE -> {
                // Listener bridges modal events back to the VM for navigation/analytics.
                val upcomingLiveModalListener: UpcomingLiveModalListener = object : UpcomingLiveModalListener {
                    // Countdown completion and the primary action both open the live item.
                    override fun onCountdownComplete() {
                        NLog.debug(TAG, "[upcomingLiveModalListener] #openLive")
                        navigator.openLive(itemData)
                    }

                    override fun onDialogShown() {
                        NLog.debug(TAG, "[upcomingLiveModalListener] #onLoad")
                        analyticsManager.logOnUpcomingLiveModalLoad(itemData, state)
                    }

                    override fun onPrimaryAction() {
                        NLog.debug(TAG, "[upcomingLiveModalListener] #onClickOpenLive")
                        navigator.openLive(itemData)
                    }

                    override fun dismiss() {
                        NLog.debug(TAG, "[upcomingLiveModalListener] #dismiss")
                        analyticsManager.logOnUpcomingLiveModalDismissClick(itemData, state)
                    }
                }

                NLog.debug(TAG, "[onClickListenerHandler] #ItemClickType.UPCOMING_LIVE")
                // The modal is opened before the click is logged, matching the order of the other
                // branches.
                navigator.openUpcomingLiveModal(itemData, upcomingLiveModalListener)
                analyticsManager.logUpcomingLiveContentClick(itemData, state)
            }

            else -> {
            }
        }
    }
}
