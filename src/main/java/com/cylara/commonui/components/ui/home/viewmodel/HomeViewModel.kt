/*
 * Drives the home screen on top of BffViewModel: it subscribes to the click, selection and
 * impression streams the base class exposes, adjusts and records analytics on each item, and hands
 * navigation to the router. initialize wires every subscription in this class plus a forever
 * observer on the alternate-stream toggle, and clearDisposables removes that observer again;
 * featureFlag is lateinit, so it must be assigned before either runs. reload refreshes home data
 * through the interactor, runs the base reload, then collects the featured-section flow, and
 * handlePageResult later swaps placeholder sections for mapped shelves and clears the loading
 * guard. Carousel state (current page, the gradient values kept in slideIndex and indicatorOffset,
 * and visibility) feeds data-binding fields and gates carousel impression logging.
 */
package com.cylara.commonui.components.ui.home.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor
import com.cylara.commonui.components.ui.home.router.HomeRouter
import com.cylara.commonui.components.ui.player.live.view.toPeacockNotificationModal
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.VideoStoryItem
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.MovieTile
import com.cylara.data.model.api.bff.items.LiveId
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import com.cylara.data.model.api.bff.items.ViewAllItem
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.SlideshowSection
import com.cylara.data.model.api.bff.PlaceholderSection
import com.cylara.data.model.api.bff.BffPlaylistItem
import com.cylara.data.model.api.bff.LiveItem
import com.cylara.data.model.api.bff.AbstractStoryItem
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import com.cylara.app.feature.webview.ui.common.bridge.AscBridge
import com.cylara.logic.analytics.ErrorForAnalytics.ErrorType
import com.cylara.logic.analytics.ErrorForAnalytics.ErrorSystem
import app.config2.EnvConfig
import app.resources3.BR
import sydaro.SydaRoItem
import app.retry.CtaErrorModel
import events.ItemData
import events.EventHandler
import app.config5.DeviceType
import app.logging.Log2
import marketing2.MarketingModuleSection
import app.notification.NotificationDialogData
import player.PlaybackState2
import analytics3.AppPrefs
import app.core.manager.LaunchDarklyManager2
import toggle.AlternateStreamToggle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import replay.ReplayItem

import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit

class HomeViewModel protected constructor() :
    BffViewModel<HomeRouter, HomeInteractor, HomeAnalytics>(null, null, null) {
    companion object

    /**
     * Carousel slide bus: onSlideItemCtaClick posts SlideItem clicks to it, its impression events
     * feed selectedItem, and its selections are routed by subscribeToCallToActionEvents.
     */
    var itemEventBus: EventHandler<Item> = EventHandler()
    /**
     * Carousel page index; onCarouselShown reads it to choose the slide whose colours and
     * impression apply, and updateCarouselPageOf writes it.
     */
    @JvmField
    var currentPageIndex: MutableLiveData<Int> = MutableLiveData()
    /**
     * Last item reported by an impression event whose index is not -1.
     */
    private var selectedItem: MutableLiveData<Item> = MutableLiveData()
    /**
     * Read by bindings; logSydaRoImpression drops impressions while it is false, and
     * setCarouselShouldAnimate keeps it false whenever the alternate-stream toggle is on.
     */
    @JvmField
    var carouselShouldAnimate: ObservableBoolean = ObservableBoolean()
    @JvmField
    var carouselPages: ObservableField<List<CarouselScrollPageData>> = ObservableField()
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var indicatorAlignment: PageIndicatorDecoration.IndicatorAlignment

    /**
     * LiveData copy of indicatorOffset, written on every setIndicatorOffset and setSlideColors
     * call.
     */
    private var indicatorPosition: MutableLiveData<Int> = MutableLiveData()
    /**
     * Null until enableVideoPreview or disableVideoPreview first writes it; isVideoPreviewEnabled
     * reads null as false.
     */
    private var videoPreviewEnabled: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * lateinit: must be set before initialize, getFeatureEnabled, isFeatureEnabled or
     * clearDisposables run, since each of them reaches it.
     */
    private lateinit var featureFlag: AlternateStreamToggle
    /**
     * Stops reload from starting a second load; set in reload and cleared by handlePageResult's
     * coroutine or by showError.
     */
    private var loadingData: Boolean = false
    /**
     * Holds whatever setSlideIndex receives; setSlideColors and applySlideColors pass the gradient
     * start colour here.
     */
    private var slideIndex: Int = 0
    /**
     * Holds whatever setIndicatorOffset receives; setSlideColors and applySlideColors pass the
     * gradient end colour here.
     */
    private var indicatorOffset: Int = 0
    /**
     * False until onCarouselShown or setCarouselVisible(true); while false, carousel impressions
     * are not logged.
     */
    private var carouselVisible: Boolean = false
    /**
     * Fallback gradient used by applySlideColors when a slide lacks either end; both stay 0 until
     * their setters are called.
     */
    private var gradientStartColor: Int = 0
    private var gradientEndColor: Int = 0
    /**
     * Only "replays" and "live-upcoming" make openPage navigate; while empty, the loading callback
     * never calls openPage.
     */
    private var pageType2: String = ""
    /**
     * Passed to openDestination as the title, with null turned into an empty string.
     */
    private var pageTitle: String? = null

    /**
     * Every emission of the toggle LiveData, whatever its value, launches a new coroutine that
     * collects the featured-section flow. It is registered with observeForever, so it stays
     * attached until removeFeatureObserver runs.
     */
    private val featureObserver = Observer<Boolean> { _ ->
        viewModelScope.launch {
            loadFeaturedSection()
        }
    }

    lateinit var pageChangeCallback: CarouselScrollListener.OnPageChangeCallback

    /**
     * Impressions with index -1 are ignored; any other index replaces selectedItem, so it follows
     * the most recent positioned impression.
     */
    private fun subscribeToItemLoadedEvents() {
        getDisposables().add(
            itemEventBus.impressionEvents.subscribe { itemData: ItemData<Item> ->
                // Log event
                Log2.d("MobileHomeViewModel", "[onItemLoaded] itemData: %s", itemData)
                // Do work
                if (itemData.index != -1) {
                    selectedItem.value = itemData.item
                }
            })
    }

    /**
     * When the section state enables the above count, the item's parent analytics get
     * contentAboveCount 1, and pageBrand is cleared before tracking; both changes are made on the
     * item's own analytics object. The CTA at the clicked position is tracked, then the module
     * opens at that same position.
     */
    private fun subscribeToMarketingModuleEvents() {
        getDisposables().add(
            getPageEvents().getSelections().subscribe { itemData: ItemData<MarketingModuleSection> ->
                // Log event
                Log2.d("MobileHomeViewModel", "[onMarketingModuleClick] itemData: %s", itemData)
                // Do work
                val item = itemData.item
                val position = itemData.index
                if (sectionState.aboveCountEnabled.get()) {
                    item.analyticsData.parentAnalyticsData.contentAboveCount = 1
                }
                item.analyticsData.pageBrand = null
                analytics?.trackEvent(
                    item,
                    item.getCTA(position)
                )
                router?.openMarketingModule(item, position)
            }
        )
    }


    /**
     * Opens the channel by id only, passing the parent analytics machine name and the tile's
     * content type; the notification dialog data is null unless the tile's notification data and
     * the item's analytics both exist.
     */
    private fun subscribeToOnAirNowEvents() {
        getDisposables().add(
            getPageItems().getClicks().subscribe { onAirNowItem: OnAirNowItem ->
                // Log event
                Log2.d("MobileHomeViewModel", "[onAirNowItemClick] onAirNowItem: %s", onAirNowItem)
                // Do work
                if (sectionState.aboveCountEnabled.get()) {
                    onAirNowItem.analyticsData.parentAnalyticsData.contentAboveCount = 1
                }
                // Analytics is recorded before the router call, so the click is tracked even if
                // navigation does not happen.
                analytics?.onTileClicked(onAirNowItem)
                val peacockNotificationModal = buildOnAirPeacockNotification(onAirNowItem)
                router?.openLiveItem(
                    LiveId.IdOnlyLiveId(onAirNowItem.tile.channelId),
                    onAirNowItem.analyticsData.parentAnalyticsData.machineName,
                    peacockNotificationModal,
                    onAirNowItem.tile.contentType
                )
            })
    }


    /**
     * Applies the same contentAboveCount and pageBrand adjustments as the other tile handlers,
     * then tracks the click; this handler makes no router call.
     */
    private fun subscribePlaylistItemEvents() {
        getDisposables().add(getPlaylistTiles().getClicks().subscribe { playlistItem: BffPlaylistItem ->
            // Log event
            Log2.d("MobileHomeViewModel", "[onPlaylistItemClick] playlistItem: %s", playlistItem
            )
            // Do work
            if (sectionState.aboveCountEnabled.get()) {
                playlistItem.analyticsData.parentAnalyticsData.contentAboveCount = 1
            }

            playlistItem.analyticsData.pageBrand = null
            analytics?.trackItemClick(playlistItem)
        })
    }

    /**
     * MovieTile instances are tracked with trackMovieClick, every other series tile with
     * trackShowClick.
     */
    private fun subscribeToSeriesItemEventHandler() {
        getDisposables().add(getSeriesTiles().getClicks().subscribe { seriesItem: SeriesItem ->
            // Log event
            Log2.d("MobileHomeViewModel", "[onSeriesItemClick] seriesItem: %s", seriesItem)
            // Do work
            if (sectionState.aboveCountEnabled.get()) {
                seriesItem.analyticsData.parentAnalyticsData.contentAboveCount = 1
            }
            seriesItem.analyticsData.pageBrand = null
            if (seriesItem is MovieTile) {
                analytics?.trackMovieClick(seriesItem)
            } else {
                analytics?.trackShowClick(seriesItem)
            }
        })
    }

    /**
     * Same analytics adjustments as the other tile handlers, followed by a video tile click event.
     */
    private fun subscribeToVideoItemEventHandler() {
        getDisposables().add(getVideoTiles().getClicks().subscribe { videoItem: VideoItem ->
            // Log event
            Log2.d("MobileHomeViewModel", "[onVideoItemClick] videoItem: %s", videoItem)
            // Do work
            if (sectionState.aboveCountEnabled.get()) {
                videoItem.analyticsData.parentAnalyticsData.contentAboveCount = 1
            }
            videoItem.analyticsData.pageBrand = null
            analytics?.trackVideoTileClick(videoItem)
        })
    }


    /**
     * Tracking and navigation happen only when the premium tile carries a CTA. An item with no
     * tile or no CTA still has its analytics fields adjusted, but nothing else happens.
     */
    private fun subscribePremiumItemEvents() {
        getDisposables().add(getTalriTorItems().getSelections().subscribe { itemData: ItemData<PremiumTileItem> ->
            // Log event
            Log2.d("MobileHomeViewModel", "[onPremiumItemClick] itemData: %s", itemData)
            // Do work
            val premiumItem = itemData.item
            val position = itemData.index
            if (sectionState.aboveCountEnabled.get()) {
                premiumItem.analyticsData.parentAnalyticsData.contentAboveCount = 1
            }
            premiumItem.analyticsData.pageBrand = null
            premiumItem.premiumTile?.cta?.let {
                analytics?.trackEvent(premiumItem, premiumItem.premiumTile?.cta)
                router?.openPremiumItem(premiumItem, position)
            }
        })
    }

    /**
     * Null replay items are dropped; otherwise the router opens the tile first and analytics
     * records it afterwards.
     */
    private fun subscribeReplayEvents() {
        getDisposables().add(getTrayEvents().getClicks().subscribe { data: ReplayItem? ->
            // Log event
            Log2.d("MobileHomeViewModel", "[onReplayItemClick] data: %s", data)
            // Do work
            data?.let { replayItem ->
                router?.openTile(replayItem)
                analytics?.onEventTracked(replayItem)
            }
        })
    }

    /**
     * Subscribes only on phones. Selections are observed on the main thread, where the handler
     * sets a bound field and controls the player. It stops carousel animation and any playing
     * preview before opening discovery with the story items of the shelf that holds the selected
     * item. Errors are printed and, as with any RxJava onError, end the subscription.
     */
    @Suppress("ConstantConditionIf")
    private fun subscribeToVideoStoryItemEventHandler() {
        if (!DeviceType.getInstance().isPhone()) {
            return
        }

        getDisposables().add(getBannerTiles()
            .getSelections()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storyData: ItemData<VideoStoryItem> ->
                val videoStoryItem = storyData.item
                carouselShouldAnimate.set(false)
                // Stops, rather than pauses, the player, and only when it is PLAYING.
                startVideoPreviewIfPlaying()
                analytics?.trackDiscoverClick(videoStoryItem)

                // If the view reference no longer returns a view, discovery is not opened, though
                // analytics was already recorded.
                val view = storyData.viewReference.get()
                if (view != null) {
                    router?.openDiscovery(collectStoryItems(videoStoryItem), storyData.index, view)
                }
            }, { throwable: Throwable -> throwable.printStackTrace() }))
    }

    /**
     * Two streams share one rule: a tile that is live or about to start opens the live item at
     * once; otherwise the router shows the upcoming-live modal, handing it a closure built from
     * this view model and the item.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun subscribeToUpcomingLiveEvents() {
        getDisposables().add(getItemEvents().getClicks().subscribe { upcomingItem: UpcomingLiveItem? ->
            upcomingItem?.let { cItem ->
                // Log event
                Log2.d("MobileHomeViewModel",
                    "[onUpcomingLiveItemClick] item: %s",
                    cItem)
                // Do work
                if (sectionState.aboveCountEnabled.get()) {
                    cItem.analyticsData?.parentAnalyticsData?.contentAboveCount = 1
                }
                analytics?.onPromoClicked(cItem)

                // Clicks without a tile stop here, after the promo click has already been tracked.
                val tile = cItem.tile ?: return@subscribe

                if (tile.isLive() || tile.isAboutToStart()) {
                    Log2.d("MobileHomeViewModel",
                        "Upcoming liveId: ${cItem.liveId}")
                    openUpcomingLive(cItem)
                } else {
                    router?.showUpcomingLiveModal(
                        cItem,
                        HomeViewModelSubscribeToUpcomingLiveEventsClosure1x1(this@HomeViewModel, cItem)
                    )
                }
            }
        })

        // Carousel slide clicks go through this path, reporting the slide index to analytics
        // before applying the same live-or-modal rule.
        getDisposables().add(getItemLists().getSelections().subscribe { slideData: ItemData<UpcomingLiveSlideItem>? ->
            // Log event
            Log2.d("MobileHomeViewModel", "[onUpcomingLiveSlideItemClick] data: %s", slideData)
            // Do work
            slideData?.item?.let { item ->
                analytics?.onShelfItemViewed(item, slideData.index)
                val tile = item.tile

                // Unlike the click path, a null tile does not return early: both checks are false,
                // so the modal is shown.
                if (tile?.isLive() == true || tile?.isAboutToStart() == true) {
                    openUpcomingLive(item)
                } else {
                    router?.showUpcomingLiveModal(
                        item,
                        HomeViewModelSubscribeToUpcomingLiveEventsClosure2x1(this@HomeViewModel, item)
                    )
                }
            }
        })
    }

    /**
     * Opens only when the CTA, its link and its destination are all present. The destination is
     * passed as the category, with empty strings for the other two arguments.
     */
    private fun subscribeViewAllButtonEvents() {
        getDisposables().add(getCarouselItems().getClicks().subscribe { data: ViewAllItem ->
            // Log event
            Log2.d("MobileHomeViewModel", "[onViewAllClick] data: %s", data)
            // Do work
            if (data.viewAllCta != null && data.viewAllCta?.ctaLink != null && data.viewAllCta?.ctaLink?.destination != null) {
                val category: String = data.viewAllCta!!.ctaLink.destination!!
                router?.openDestination(category, "", "")
                analytics?.onBannerClicked(data)
            }
        })
    }

    override fun reload() {
        // Guards against overlapping reloads; the flag is cleared in handlePageResult or
        // showError, so a failed load does not block later reloads.
        if (!loadingData) {
            loadingData = true
            // Home data is refreshed before the base reload, and loadFeaturedSection runs last
            // because collecting its flow suspends for as long as the flow keeps emitting.
            viewModelScope.launch {
                refreshHome()
                super.reload()
                loadFeaturedSection()
            }
        }
    }

    fun setCarouselShouldAnimate(value: Boolean) {
        // With the feature flag off, returns early when already at the value, so repeated calls do
        // not pause or resume the preview again.
        if (!isFeatureEnabled() && carouselShouldAnimate.get() == value) {
            return
        }
        // With the toggle on, the field is forced false whatever value is passed, yet the preview
        // is still resumed or paused according to value. Example: toggle off, field true, value
        // false sets it false and pauses.
        carouselShouldAnimate.set(!isFeatureEnabled() && value)
        if (value) {
            resumeVideoPreview()
        } else {
            pauseVideoPreview()
        }
    }

    /**
     * Runs the base initialisation first, then adds every subscription; the toggle observer
     * registered here is removed in clearDisposables.
     */
    override fun initialize() {
        super.initialize()
        subscribeToSeriesItemEventHandler()
        subscribeToVideoItemEventHandler()
        subscribeToCallToActionEvents()
        subscribeToItemLoadedEvents()
        subscribeToVideoStoryItemEventHandler()
        subscribeToOnAirNowEvents()
        subscribeToUpcomingLiveEvents()
        subscribePlaylistItemEvents()
        subscribeToMarketingModuleEvents()
        subscribePremiumItemEvents()
        subscribeToPropertyChanges()
        addFeatureObserver()
        subscribeReplayEvents()
        subscribeViewAllButtonEvents()
    }

    /**
     * Reads the lateinit toggle, so calling it before featureFlag is set throws.
     */
    fun getFeatureEnabled(): LiveData<Boolean> = featureFlag.isEnabled()

    fun getIndicatorPosition(): MutableLiveData<Int> {
        return indicatorPosition
    }

    /**
     * Bound views refresh on the BR.indicatorOffset notifications sent by the setters.
     */
    @Bindable
    fun getIndicatorOffset(): Int {
        return indicatorOffset
    }

    /**
     * loadingData is cleared only after placeholders are replaced, so a reload requested before
     * then is ignored.
     */
    override fun handlePageResult(page: Page) {
        super.handlePageResult(page)
        viewModelScope.launch {
            loadPlaceholderSections(getPageSections(page))
            loadingData = false
        }
    }

    @Bindable
    fun getSlideIndex(): Int {
        return slideIndex
    }

    /**
     * Null counts as disabled.
     */
    fun isVideoPreviewEnabled(): Boolean {
        return videoPreviewEnabled.value == true
    }

    fun getVideoPreviewEnabled(): LiveData<Boolean> {
        return videoPreviewEnabled
    }

    /**
     * Refreshes home data only, without reloading the page or the featured section.
     */
    fun updateUserInteractions() {
        viewModelScope.launch {
            refreshHome()
        }
    }

    /**
     * Null sections are ignored. Positions are reported 1-based: section index 0 is logged as
     * position 1.
     */
    fun logSectionImpression(bffSection: BffSection?, sectionIndex: Int) {
        if (bffSection == null) {
            return
        }
        val position = sectionIndex + 1
        analytics?.onRailItemViewed(bffSection, position)
    }

    /**
     * The item's gradient is applied 300 ms later on the main thread, while the impression for the
     * page position is logged immediately.
     */
    fun onSlideItemSelected(position: Int, item: SydaRoItem) {
        // Log event
        Log2.d("MobileHomeViewModel", "[onSlideItemSelected] position: %s, item: %s", position, item)
        // Do work
        AndroidSchedulers.mainThread().scheduleDirect(
            { setSlideColors(item.gradient.start, item.gradient.end) },
            300L,
            TimeUnit.MILLISECONDS
        )
        logCarouselImpression(position)
    }

    /**
     * Looks up the carousel item by the SydaRoItem's own position but reports the click with the
     * position argument. Upcoming live slides go to the item-list stream, plain slides to
     * itemEventBus, and any other type is ignored.
     */
    fun onSlideItemCtaClick(position: Int, item: SydaRoItem) {
        Log2.d("MobileHomeViewModel", "[onSlideItemCtaClick] position: %s, item: %s", position, item)
        val carouselItem = getCarouselItemAt(item.position)
        if (carouselItem is UpcomingLiveSlideItem) {
            getItemLists().onItemClick(
                ItemData(carouselItem, position)
            )
        } else if (carouselItem is SlideItem) {
            itemEventBus.onItemClick(
                ItemData(carouselItem, position)
            )
        }
    }

    /**
     * Returns null when the page, its featured section or its items are missing, when the featured
     * section is not a slideshow, or when the item is not an AbstractStoryItem. A position outside
     * the item list throws IndexOutOfBoundsException from get.
     */
    private fun getCarouselItemAt(position: Int): AbstractStoryItem? {
        return (pageLiveData.value?.data?.featured as? SlideshowSection)
            ?.data?.items?.get(position) as? AbstractStoryItem
    }

    /**
     * Does nothing when there is no story item at that position; otherwise the impression is still
     * subject to logSydaRoImpression's gates.
     */
    private fun logCarouselImpression(position: Int) {
        val item = getCarouselItemAt(position) ?: return
        logSydaRoImpression(
            ItemData(item, position)
        )
    }

    /**
     * Does nothing unless both the load state and the controller exist and the state is PLAYING.
     */
    private fun startVideoPreviewIfPlaying() {
        val playerState = loadState.get()
        val gardatix = playbackController
        if (playerState == null || gardatix == null) {
            return
        }
        if (playerState != PlaybackState2.PLAYING) {
            return
        }
        gardatix.stopPlayer()
    }

    /**
     * Also unregisters the forever observer, which LiveData would otherwise keep holding along
     * with this view model.
     */
    override fun clearDisposables() {
        super.clearDisposables()
        removeFeatureObserver()
    }

    /**
     * Example: setSlideColors(A, B) leaves slideIndex A, indicatorOffset B and indicatorPosition
     * B; setIndicatorOffset has already written indicatorPosition and notified once, so both
     * properties are notified again here.
     */
    fun setSlideColors(startColor: Int, endColor: Int) {
        setSlideIndex(startColor)
        setIndicatorOffset(endColor)
        notifyPropertyChanged(BR.indicatorOffset)
        notifyPropertyChanged(BR.slideIndex)
        indicatorPosition.value = endColor
    }

    /**
     * Keeps indicatorPosition in step with indicatorOffset. Setting LiveData.value requires the
     * main thread.
     */
    fun setIndicatorOffset(value: Int) {
        indicatorOffset = value
        notifyPropertyChanged(BR.indicatorOffset)
        indicatorPosition.value = getIndicatorOffset()
    }

    /**
     * The base class always receives a fixed "Page is null" throwable with this view model as the
     * sender; the throwable passed in goes only to analytics.
     */
    override fun showError(throwable: Throwable, sender: Any) {
        // When the remote flag is on and the configured app name matches case-insensitively, the
        // error gets an action. The URL depends on the stored ascTarget preference: 0, which is
        // also the default, selects the default vote URL, and any other value selects the URL for
        // that position.
        if (LaunchDarklyManager2.isAscErrorMessageOneAppEnabled && EnvConfig.getInstance().bffAppName.equals("nbc", ignoreCase = true)) {
            val ascTarget = AppPrefs.getPreferences().getInt("ascTarget", 0)
            val ascUrl = if (ascTarget == 0) AscBridge.ascVoteUrl else AscBridge.getVoteUrlForPosition(ascTarget)
            super.showErrorWithAction(
                Throwable("Page is null"),
                this,
                CtaErrorModel(AscBridge.ctaMessageRes, AscBridge.ctaButtonRes, ascUrl))
        } else {
            super.showError(
                Throwable("Page is null"),
            this)
        }
        // Cleared in both branches so that the next reload can start.
        loadingData = false
        analytics?.trackError(throwable,
            ErrorType.PAGE, ErrorSystem.HOMEPAGE_BFF)
    }

    /**
     * Stored only as a fallback for applySlideColors; no binding notification is sent.
     */
    fun setGradientEndColor(o0: Int) {
        this.gradientEndColor = o0
    }

    /**
     * Stored only as a fallback for applySlideColors; no binding notification is sent.
     */
    fun setGradientStartColor(n0: Int) {
        this.gradientStartColor = n0
    }

    /**
     * Notifies BR.slideIndex so bound views pick up the new value.
     */
    fun setSlideIndex(value: Int) {
        slideIndex = value
        notifyPropertyChanged(BR.slideIndex)
    }

    /**
     * Writes only when the value is true, so observers never see a repeated value; a null value
     * stays null.
     */
    fun disableVideoPreview() {
        val previewEnabled = videoPreviewEnabled.value
        if (previewEnabled == true) {
            videoPreviewEnabled.value = false
        }
    }

    /**
     * Null counts as not enabled, so the first call from null posts true; a value that is already
     * true is left alone.
     */
    fun enableVideoPreview() {
        val previewEnabled = videoPreviewEnabled.value
        if (previewEnabled != true) {
            videoPreviewEnabled.value = true
        }
    }

    /**
     * Pauses only a PLAYING player. A missing state or controller, or any other state, is logged
     * and ignored.
     */
    fun pauseVideoPreview() {
        val playerState = loadState.get()
        val gardatix = playbackController
        if (playerState == null || gardatix == null) {
            Log2.w("MobileHomeViewModel", "[pauseVideoPreview] rejected (playerState is null or gardatixCoordinator is null); playerState: %s, gardatixCoordinator: %s", playerState, gardatix)
            return
        }
        if (playerState != PlaybackState2.PLAYING) {
            Log2.w("MobileHomeViewModel", "[pauseVideoPreview] rejected (playerState is not PLAYING): %s", playerState)
            return
        }
        Log2.d("MobileHomeViewModel", "[pauseVideoPreview] playerState: %s", playerState)
        gardatix.pausePlayer()
    }

    /**
     * Resumes from any state other than PLAYING. A missing state or controller, or a player that
     * is already PLAYING, is logged and ignored.
     */
    fun resumeVideoPreview() {
        val playerState = loadState.get()
        val gardatix = playbackController
        if (playerState == null || gardatix == null) {
            Log2.w("MobileHomeViewModel", "[resumeVideoPreview] rejected (playerState is null or gardatixCoordinator is null); playerState: %s, gardatixCoordinator: %s", playerState, gardatix)
            return
        }
        if (playerState == PlaybackState2.PLAYING) {
            Log2.w("MobileHomeViewModel", "[resumeVideoPreview] rejected (playerState is PLAYING): %s", playerState)
            return
        }
        Log2.d("MobileHomeViewModel", "[resumeVideoPreview] playerState: %s", playerState)
        gardatix.resumePlayer()
    }

    // Logs the carousel item at the given page and applies its gradient, falling back to the default colors
    private fun applySlideColors(position: Int) {
        // TV devices skip both the colours and the impression.
        if (DeviceType.getInstance().isTvDevice()) {
            return
        }
        // Two checks in turn: the page must have data, then its featured section must be a
        // slideshow.
        val currentPage = pageLiveData.value as Page?
        if (currentPage?.data == null) {
            return
        }
        val carouselSection = pageLiveData.value?.data?.featured as? SlideshowSection ?: return
        val carouselItems = carouselSection.data.items
        // Wraps the page index into the slide list, e.g. page 7 of 5 slides gives item 2. Nothing
        // is done when the slideshow has no items.
        if (carouselItems.isEmpty()) return
        val itemPosition = position % carouselItems.size
        val carouselItem = carouselItems.get(itemPosition)
        logSydaRoImpression(
            ItemData(carouselItem, itemPosition)
        )
        // The fallbacks apply unless the slide carries both gradient ends; a tile with only one
        // end keeps both fallback colours.
        var startColor = gradientStartColor
        var endColor = gradientEndColor
        if (carouselItem is SlideItem) {
            val slideItem = carouselItem
            if (slideItem.slideTile?.gradientEnd != null &&
                slideItem.slideTile!!.gradientStart != null
            ) {
                startColor = slideItem.slideTile!!.gradientStart!!.color
                endColor = slideItem.slideTile!!.gradientEnd!!.color
            }
        } else if (carouselItem is UpcomingLiveSlideItem) {
            // The first destructured component of UpcomingLiveSlideItem is used as its slide tile.
            val (slideTile) = carouselItem
            if (slideTile?.gradientEnd != null && slideTile.gradientStart != null) {
                startColor = slideTile.gradientStart!!.color
                endColor = slideTile.gradientEnd!!.color
            }
        }
        setSlideIndex(startColor)
        setIndicatorOffset(endColor)
    }

    /**
     * Both gates must pass: the animation flag is true and the carousel is marked visible, so
     * impressions before onCarouselShown are dropped.
     */
    private fun logSydaRoImpression(itemData: ItemData<Item>) {
        if (!this.carouselShouldAnimate.get()) {
            Log2.w("MobileHomeViewModel", "[logSydaRoImpression] rejected (carouselShouldAnimate is FALSE)")
            return
        }
        if (!this.carouselVisible) {
            Log2.w("MobileHomeViewModel", "[logSydaRoImpression] rejected (isCarouselVisible is FALSE)")
            return
        }
        Log2.d("MobileHomeViewModel", "[logSydaRoImpression] item: %s", itemData)
        analytics?.onItemsLoaded(itemData)
    }

    /**
     * Runs on every change to loading but acts only while it is true. If a featured section
     * exists, the section state is reset and then refreshed, and a non-empty pageType2 leads to
     * openPage.
     */
    private fun subscribeToPropertyChanges() {
        loading.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable,
                propertyId: Int
            ) {
                if (loading.get()) {
                        if (pageLiveData.value?.data?.featured != null) {
                            sectionState.reset()
                            sectionState.refresh()
                        }
                        if (pageType2.isNotEmpty()) {
                            openPage()
                        }
                }
            }
        })
    }

    /**
     * A null toggle value counts as disabled.
     */
    private fun isFeatureEnabled(): Boolean {
        return getFeatureEnabled().value == true
    }

    private fun addFeatureObserver() {
        featureFlag.isEnabled().observeForever(featureObserver)
    }

    private fun removeFeatureObserver() {
        featureFlag.isEnabled().removeObserver(featureObserver)
    }

    private suspend fun refreshHome() {
        interactor?.refreshHome()
    }

    /**
     * Walks the list backwards so that removing at index i, or inserting several sections there,
     * leaves the indices still to visit unchanged. Placeholders are matched by machine name
     * lower-cased with Locale.ROOT; unmapped ones are removed, and with a null interactor every
     * placeholder is removed. Example: [A, P1, B, P2] with P2 mapped to [C, D] and P1 unmapped
     * becomes [A, B, C, D].
     */
    private suspend fun loadPlaceholderSections(placeholderSections: List<PlaceholderSection>) {
        val placeholderToSections = interactor?.mapPlaceholdersToShelves(placeholderSections)

        // Edits a copy and posts it back once, so observers of sections2 get a single update;
        // nothing is posted when sections2 has no value.
        sections2.value?.toMutableList()?.let {
            for (i in it.size - 1 downTo 0) {
                val section = it[i]
                // Handle PlaceholderSection instances
                if (section is PlaceholderSection) {
                    // Map the placeholder back to corresponding sections
                    val mappedSection = placeholderToSections?.get(section.data.machineName?.lowercase(Locale.ROOT))

                    if (mappedSection == null) {
                        // Remove PlaceholderSection if it cannot be mapped
                        it.removeAt(i)
                    } else {
                        // Replace PlaceholderSection with its mapped counterpart
                        it.removeAt(i)
                        it.addAll(i, mappedSection) // Inserts the new items
                    }
                }
            }
            sections2.value = it
        }
    }

    /**
     * Acts only when the carousel is not already marked visible: it marks it visible, then applies
     * colours and the impression for the current page, if one is set.
     */
    fun onCarouselShown() {
        if (!carouselVisible) {
            setCarouselVisible(true)
            currentPageIndex.value?.let {
                applySlideColors(it)
            }
        }
    }

    /**
     * Only sets the flag; unlike onCarouselShown, it applies no colours and logs no impression.
     */
    fun setCarouselVisible(m0: Boolean) {
        // Log event
        Log2.d("MobileHomeViewModel", "[setCarouselVisible] carouselVisible: %s", m0)
        // Do work
        carouselVisible = m0
    }

    /**
     * Suspends while the interactor's flow is collected and returns at once when the interactor or
     * its flow is null. Each call, from reload or from the toggle observer, runs its own
     * collection.
     */
    private suspend fun loadFeaturedSection() {
        interactor?.observeSections()?.let { flow ->
            flow.collect(HomeViewModelLoadFeaturedSectionClosure2(this))
        }
    }

    /**
     * Selections with index -1 are not routed.
     */
    private fun subscribeToCallToActionEvents() {
        getDisposables().add(itemEventBus.getSelections().subscribe { itemData: ItemData<Item> ->
            // Log event
            Log2.d("MobileHomeViewModel", "[onCtaClickEvent] itemData: %s", itemData)
            // Do work
            if (itemData.index != -1) {
                router?.openItem(itemData.item, itemData.index)
            }
        })
    }

    /**
     * Null items are ignored. The content type is passed as its type value, or null when absent.
     */
    private fun openUpcomingLive(liveItem: LiveItem?) {
        liveItem?.let { live ->
            router?.openLiveItem(
                live.liveId,
                live.machineName, buildUpcomingPeacockNotification(live),
                live.contentType?.type
            )
        }
    }

    /** The upcoming live modal's dismiss button and its countdown's end open the live item. */
    fun handleUpcomingLive(liveItem: LiveItem?) {
        openUpcomingLive(liveItem)
    }

    /** Puts the carousel back on the given page: the page index is posted again for the pager. */
    fun updateCarouselPageOf(position: Int) {
        currentPageIndex.value = position
    }

    /**
     * Returns dialog data only when the item's notification, its notification data and its
     * upcoming analytics are all present; otherwise null.
     */
    private fun buildUpcomingPeacockNotification(item: LiveItem?): NotificationDialogData? {
        return if (item?.peacockNotification != null) {
            val notificationData = item.peacockNotification?.peacockNotificationData
            val analytics = item.upcomingItemAnalytics
            if (notificationData != null && analytics != null) {
                toPeacockNotificationModal(notificationData to analytics)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Same rule as the upcoming builder, but the notification comes from the tile and the
     * analytics from the item's itemAnalytics.
     */
    private fun buildOnAirPeacockNotification(item: OnAirNowItem?): NotificationDialogData? {
        return if (item?.tile?.peacockNotification != null) {
            val notificationData = item.tile.peacockNotification?.peacockNotificationData
            val analytics = item.itemAnalytics
            if (notificationData != null && analytics != null) {
                toPeacockNotificationModal(notificationData to analytics)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Only the two listed page types open a destination; because of !!, router must be non-null
     * when one of them is set.
     */
    private fun openPage() {
        if (pageType2 == "replays" || pageType2 == "live-upcoming") {
            router!!.openDestination(pageType2, pageTitle.orEmpty(), "")
        }
    }

    /**
     * A page without data or sections, or with no placeholders, yields an empty list.
     */
    private fun getPageSections(page: Page): List<PlaceholderSection> {
        // Filter for only PlaceholderSection instances
        return page.data?.sections?.filterIsInstance<PlaceholderSection>() ?: emptyList()
    }

    /**
     * Finds the first shelf section whose items contain the selected story item and returns that
     * shelf's VideoStoryItem entries only; the labelled run lets the return leave forEach early.
     * Returns null when the sections are missing or no shelf contains the item.
     */
    private fun collectStoryItems(storyItem: VideoStoryItem): List<Item>? {
        val sectionsState = getSections2()
        val sections = sectionsState?.let { state ->
            state.value
        }
        var storyItems: List<Item>? = null
        run loop@ {
            sections?.forEach { section ->
                if(section is ShelfSection){
                    val matchedItem = section.data.items?.contains(storyItem)
                    if(matchedItem == true){
                          section.data.items?.let { items ->
                              storyItems = items.filterIsInstance<VideoStoryItem>()
                          }
                        return@loop
                    }
                }
            }
        }
        return storyItems
    }
}
