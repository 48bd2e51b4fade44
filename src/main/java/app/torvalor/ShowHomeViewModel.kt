/*
 * Turns the show-home state stream into screen state and routes tile clicks. The init block
 * subscribes to interactor.state on the main scheduler. Each state passes through handleState,
 * which fills the error, title and summary LiveData, and is then stored as currentState.
 * currentState is reused by refresh and by logShowDetailsError, and is passed as context to every
 * click analytics call. onItemClick picks a navigator route by tile type.
 */
package app.torvalor

import analytics3.AppPrefs
import app.auth.ShowHomeAction
import app.auth.ShowHomeDefault
import app.auth.ShowHomeFailed as ShowHomeError
import app.auth.ShowHomeError as ShowHomeErrorState
import app.auth.ShowHomeLoaded
import app.auth.ShowHomeLoading
import app.auth.toContent
import app.auth.toState
import app.content.ShowHomeAnalyticsManager
import app.content.ShowHomeInteractor
import app.logging.Log2
import app.player.controller.PlayerControllerPool
import app.resources19.UpcomingModalActions
import app.showhome.ShowHomeExtras
import app.showhome.ShowHomeNavigator
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import com.cylara.app.feature.webview.ui.common.bridge.AscBridge
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.logic.model.ContentTileType
import com.cylara.logic.model.ShelfItem
import com.cylara.showhome.domain.exception.ShowHomeGetDataException
import scheduling.Schedulers
import app.retry.CtaErrorModel
import app.retry.ErrorState

open class ShowHomeViewModel(
    private val interactor: ShowHomeInteractor,
    private val resources: ShowHomeExtras,
    private val navigator: ShowHomeNavigator,
    private val analyticsManager: ShowHomeAnalyticsManager,
    private val schedulers: Schedulers,
    val gradientBackgroundEvent: GradientBackgroundEvent,
    val playerControllerPool: PlayerControllerPool
) : DisposableViewModel() {

    /**
     * Both ids must be assigned before a VIDEO_TYPE tile is clicked, because that branch reads
     * them and reading an unset lateinit throws.
     */
    lateinit var algoliaQueryId: String
    lateinit var algoliaObjectId: String

    /**
     * Starts as ShowHomeDefault, so a refresh before the first emission does nothing.
     */
    private var currentState: ShowHomeAction = ShowHomeDefault

    private val loadingState = createLiveData(false)

    val summaryVisibleState = createLiveData<Boolean?>()
    val errorState = createLiveData<ErrorState?>()
    val titleState = createLiveData("")
    private fun ShowHomeGetDataException.mapError(): ErrorState {
        // Only this alias gets a call-to-action in its error state; every other alias gets just
        // the cause and the alias.
        return if (urlsAlias == "american-song-contest") {
            // The stored target picks the vote link: the default 0 uses the general URL, while any
            // other value, say 3, asks the bridge for the URL of position 3.
            val target = AppPrefs.getPreferences().getInt("ascTarget", 0)
            val voteUrl = if (target == 0) {
                AscBridge.ascVoteUrl
            } else {
                AscBridge.getVoteUrlForPosition(target)
            }
            ErrorState(
                cause = cause,
                urlsAlias = urlsAlias,
                ctaModel = CtaErrorModel(
                    message = AscBridge.ctaMessageRes,
                    buttonText = AscBridge.ctaButtonRes,
                    intentUrl = voteUrl
                )
            )
        } else {
            ErrorState(
                cause = cause,
                urlsAlias = urlsAlias
            )
        }
    }

    private fun handleState(newState: ShowHomeAction) {
        when (newState) {
            is ShowHomeError -> (newState.toState() as? ShowHomeErrorState)?.let { state ->
                errorState.setValueIfChanged((state.exception as ShowHomeGetDataException).mapError())
                analyticsManager.logErrorEvent(newState)
            }

            is ShowHomeLoaded -> {
                val loadedContent = newState.toContent()
                // The loaded state is kept even when it carries no content
                currentState = newState
                loadedContent?.let { content ->
                    loadingState.setValueIfChanged(true)
                    titleState.setValueIfChanged(content.footer.showSynopsis)

                    // The primary CTA is shown only when the header gives its text.
                    summaryVisibleState.setValueIfChanged(content.header.tileBadge.isNotEmpty())
                    // The empty-state event is logged only when subtitle and title are both empty;
                    // a non-empty badge alone does not prevent it.
                    if (
                        content.header.tileSubtitle.isEmpty() &&
                        content.header.title.isEmpty()
                    ) {
                        analyticsManager.logErrorEmptyStateEvent(newState)
                    }
                }
            }

            // These states change no LiveData, but observeState still records them as
            // currentState, so a refresh after a loading state has no effect.
            ShowHomeDefault, ShowHomeLoading -> Unit
        }
    }

    init {
        observeState()
    }

    private fun observeState() {
        addDisposable(
            0,
            interactor.state
                .observeOn(schedulers.main())
                .subscribe({ newState ->
                    Log2.verbose("ShowHome-CommonVM", "[observeState] newState: %s", newState)
                    // The assignment after handleState also records error, default and loading
                    // states, which handleState itself does not store; a null emission throws at
                    // the !!.
                    handleState(newState!!)
                    currentState = newState
                }, { e ->
                    Log2.info("ShowHome-CommonVM", "[observeState] failed: %s", e)
                })
        )
    }

    /**
     * Applies the last state again, so the screen shows it after returning from another one.
     */
    fun refresh() {
        handleState(currentState)
    }

    fun logShowDetailsError() {
        // Nothing is logged when the current state yields no content.
        currentState.toContent()?.let {
            analyticsManager.logShowDetailsError(it)
        }
    }

    /**
     * Opens the trailer, then logs the view against the state the caller passed in.
     */
    private fun openReplay(itemData: ShelfItem, heroState: ShowHomeAction) {
        navigator.openTrailer(itemData)
        analyticsManager.logItemViewed(itemData, heroState)
    }

    fun onItemClick(itemData: ShelfItem) {
        // Each branch opens a route and then logs the click with currentState; tile types not
        // listed fall to the empty else and do nothing.
        when (itemData.itemClickType) {
            ContentTileType.REPLAY -> {
                openReplay(itemData, currentState)
            }
            ContentTileType.BRAND_TILE_TYPE -> {
                navigator.openShowShare(itemData)
                analyticsManager.logBrandItemContentClicked(itemData, currentState)
            }

            ContentTileType.SERIES_TYPE -> {
                navigator.openDownloadOptions(itemData)
                analyticsManager.logSeriesContentClick(itemData, currentState)
            }

            ContentTileType.VIDEO_TYPE -> {
                navigator.openRatingDialog(itemData, algoliaQueryId, algoliaObjectId)
                analyticsManager.logItemClicked(itemData, currentState)
            }

            ContentTileType.ON_AIR_NOW_TYPE -> {
                navigator.openShowDetail(itemData)
                analyticsManager.logOnAirNowContentClicked(itemData, currentState)
            }

            ContentTileType.PREMIUM_TYPE -> {
                navigator.openSeasonList(itemData)
                analyticsManager.logOnPremiumContentClicked(itemData, currentState)
            }

            ContentTileType.MARKETING_TYPE_PRIMARY,
            ContentTileType.MARKETING_TYPE_SECONDARY -> {
                navigator.openPlayer(itemData)
                analyticsManager.logOnMarketingContentClicked(itemData, currentState)
            }

            ContentTileType.UPCOMING_LIVE -> {
                // The callbacks read currentState when they fire, not when the tile was clicked,
                // so their analytics use whatever state is current at that moment.
                val upcomingLiveModalListener = object : UpcomingModalActions {
                    override fun onCtaClick() {
                        Log2.debug(
                            "ShowHome-CommonVM",
                            "[upcomingLiveModalListener] #onLoad"
                        )
                        // The CTA first logs the modal as loaded, then opens the cast list;
                        // onCountdownEnd below opens the cast list without any analytics.
                        analyticsManager.logOnUpcomingLiveModalLoaded(
                            itemData,
                            currentState
                        )
                        Log2.debug(
                            "ShowHome-CommonVM",
                            "[upcomingLiveModalListener] #openLive"
                        )
                        navigator.openCastList(itemData)
                    }

                    override fun onDismissClick() {
                    }

                    override fun onDeepLink(itemClickName: String) {
                        Log2.debug(
                            "ShowHome-CommonVM",
                            "[upcomingLiveModalListener] #onClose"
                        )
                        // The deep-link callback is logged as a dismiss click, carrying the click
                        // name passed in.
                        analyticsManager.logOnUpcomingLiveModalDismissClicked(
                            itemData,
                            itemClickName,
                            currentState
                        )
                    }

                    override fun onCountdownEnd() {
                        Log2.debug(
                            "ShowHome-CommonVM",
                            "[upcomingLiveModalListener] #onClickOpenLive"
                        )
                        navigator.openCastList(itemData)
                    }

                    override fun dismiss() {
                        Log2.debug(
                            "ShowHome-CommonVM",
                            "[upcomingLiveModalListener] #dismiss",
                        )
                    }
                }
                Log2.debug("ShowHome-CommonVM", "[onClickListenerHandler] #ItemClickType.UPCOMING_LIVE")
                // The navigator receives the item together with the listener, and the click
                // analytics are logged only after this call returns.
                navigator.openShowDetailWithSource(itemData, upcomingLiveModalListener)
                analyticsManager.logUpcomingLiveContentClicked(itemData, currentState)
            }
            else -> {}
        }
    }
}
