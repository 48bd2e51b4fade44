/*
 * Drives the home screen built from server-driven sections. It extends BffViewModel, connects
 * click streams from the base class to analytics and routing, and turns placeholder sections into
 * resolved shelves. initialize wires the subscriptions. reload then starts a coroutine that
 * refreshes the interactor, runs the base reload and collects the featured section.
 * handlePageResult publishes title, subtitle and flag values and swaps the placeholders. A
 * dataLoadStarted flag, cleared by handlePageResult or showError, keeps loads from overlapping,
 * and authentication changes start a new reload. Carousel paging, deep links and preview playback
 * state also pass through here, and every Rx subscription is added to the base's disposables.
 */
package home

import android.os.Handler
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor
import com.cylara.commonui.components.ui.home.router.HomeRouter
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.commonui.components.ui.player.live.view.toPeacockNotificationModal
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager
import com.cylara.data.model.api.bff.BffPlaylistItem
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.MovieTile
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.PlaceholderSection
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.SlideshowSection
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.LiveId.IdOnlyLiveId
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import com.cylara.data.model.api.bff.items.ViewAllItem
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import app.config2.EnvConfig
import app.core.manager.LaunchDarklyManager2
import app.logging.Log2
import app.dralerel.MenuEventSource
import app.dralerel.MenuItemKey
import app.dralerel.MenuNavigationState
import app.notification.NotificationDialogData
import app.playback.PlaybackProgressTracker
import app.resources19.UpcomingModalActions
import gardatix.coordinator.Coordinator
import com.brilelix.uicvideoplayer.model.PlayerState as PlaybackState
import events.EventHandler
import events.ItemData
import sydaro.SydaRoItem
import app.carousel2.SlideTileModel
import app.carousel2.SlideItemContent
import app.carousel2.TileItemContent
import app.carousel2.SlideItemWrapper
import app.carousel2.TileItemWrapper
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The nullable collaborators are handed to BffViewModel. deeplinkPage and deeplinkValue are fixed
 * at construction and acted on once, when loading first turns on.
 */
class HomeViewModel(
    interactor: HomeInteractor?,
    router: HomeRouter?,
    analytics: HomeAnalytics?,
    gardatixCoordinator: Coordinator?,
    gradientBackgroundEvent: GradientBackgroundEvent?,
    @JvmField val menuEvents: MenuEventSource,
    private val gardatixAnalyticsListener: PlaybackProgressTracker,
    private val selectedMenuItem: MenuNavigationState,
    private val deeplinkPage: String,
    private val deeplinkValue: String
) : BffViewModel<HomeRouter, HomeInteractor, HomeAnalytics>(
    interactor, router, analytics, gradientBackgroundEvent, gardatixCoordinator
) {

    /**
     * Set by reload before it launches its coroutine. It is cleared at the end of the coroutine
     * launched in handlePageResult, after loadPlaceholderSections returns, or in showError.
     */
    private var dataLoadStarted = false
    private var deeplinkHandled = false
    @JvmField val backToStartVisible = ObservableBoolean(false)
    val isLoading = ObservableBoolean()
    private val pageIndex = MutableLiveData<Int>()
    private val carouselItemClicks = EventHandler<Item>()
    /**
     * Holds the last page reported by the carousel callback. It starts at 0 from init and is
     * briefly -1 when the same page is reported twice in a row.
     */
    private val currentPage = MutableLiveData<Int>()
    private val pageTitle = MutableLiveData<String>()
    private val subtitle = MutableLiveData<String>()
    private val featureFlag = MutableLiveData<Boolean>()
    private val carouselIndex = ObservableInt(-1)
    /**
     * Set through animateCarousel. While it is false, trackCarouselItem reports nothing, so
     * carousel page views are counted only while the carousel animates.
     */
    private val shouldAnimate = ObservableBoolean(false)
    private val indicatorAlignment = PageIndicatorDecoration.IndicatorAlignment.LEFT
    private val playerState = PreviewPlayerState()
    /**
     * Written by setCarouselVisible and read only by restoreCarousel.
     */
    private var carouselVisible: Boolean = true
    private val featuredSection = MutableLiveData<Pair<PlaceholderSection, List<BffSection>>>()
    /**
     * Handed to the carousel through getPageChangeCallback. Unlike the view model's own
     * onPageSelected, it also records the page in currentPage.
     */
    private val pageChangeCallback: CarouselScrollListener.OnPageChangeCallback = object :
        CarouselScrollListener.OnPageChangeCallback {
        override fun onPageSelected(i: Int) {
            // Example: with currentPage at 2, a report of page 3 stores 3 and selects it at once;
            // a second report of page 3 takes the else path.
            if (currentPage.value == null || currentPage.value != i) {
                currentPage.value = i
                selectCarouselItem(i)
            } else {
                // Same page again: clear first so observers see a change, then re-select shortly after
                currentPage.value = -1
                // The runnable runs 20 ms later on the looper of the thread that built the
                // Handler, restoring the page and repeating the selection.
                val handler = Handler()
                handler.postDelayed({
                    currentPage.value = i
                    selectCarouselItem(i)
                }, 20)
            }
        }

        override fun onPageDragStarted(i: Int) {}
        override fun onPageDataChanged(pageStates: List<CarouselScrollPageData>) {}
    }
    /**
     * Holds the last authentication state seen, starting from the value at construction.
     * subscribeLoadingState compares each emitted value against it.
     */
    private var skipAnimation = CloudPathManager.getInstance().authManager.isAuthenticated

    companion object {
        private const val TAG = "TVHomeViewModel"
    }

    init {
        // Starting at page 0 lets handlePageResult select the first carousel slide once the page
        // arrives.
        currentPage.value = 0
        Log2.debug(
            TAG, "HomeViewModel() deeplinkPage: %s, deeplinkValue: %s",
            deeplinkPage, deeplinkValue
        )
        Log2.verbose(TAG, "<init> #gradient; gradientBackgroundEvent: %s", gradientBackgroundEvent)
    }

    /**
     * Each playlist tile click is tagged before being tracked: contentAboveCount becomes 1 when
     * sectionState has above-counting on, and pageBrand is cleared. The video, series, TalriTor
     * and item-action handlers repeat the same two steps.
     */
    private fun subscribePlaylistItems() {
        disposables.add(playlistTiles.asObservable().subscribe { item: BffPlaylistItem ->
            if (sectionState.aboveCountEnabled.get()) {
                item.analyticsData.parentAnalyticsData.contentAboveCount = 1
            }
            item.analyticsData.pageBrand = null
            analytics?.trackItemClick(item)
        })
    }

    /**
     * A premium tile is tracked and opened only when it has a CTA; a tile without one is tagged
     * but goes nowhere. The index from ItemData is passed on to the router.
     */
    private fun subscribeTalriTor() {
        disposables.add(talriTorItems.asItemDataObservable().subscribe({ itemData: ItemData<PremiumTileItem> ->
            val item = itemData.item
            val index = itemData.index
            if (sectionState.aboveCountEnabled.get()) {
                item.analyticsData.parentAnalyticsData.contentAboveCount = 1
            }
            item.analyticsData.pageBrand = null
            if (item.premiumTile != null && item.premiumTile?.cta != null) {
                analytics?.trackEvent(item, item.premiumTile?.cta)
                router?.openPremiumItem(item, index)
            }
        }))
    }

    /**
     * A tray event opens the tile and then records the event; a null item is skipped.
     */
    private fun subscribeStatusChanges() {
        disposables.add(trayEvents.asObservable().subscribe { item ->
            if (item == null) {
                return@subscribe
            }
            router?.openTile(item)
            analytics?.onEventTracked(item)
        })
    }

    /**
     * Tiles that are MovieTile instances are tracked as movie clicks; every other series tile is
     * tracked as a show click.
     */
    private fun subscribeSeriesItems() {
        disposables.add(seriesTiles.asObservable().subscribe { item: SeriesItem ->
            if (sectionState.aboveCountEnabled.get()) {
                item.analyticsData.parentAnalyticsData.contentAboveCount = 1
            }
            item.analyticsData.pageBrand = null
            if (item is MovieTile) {
                analytics?.trackMovieClick(item)
            } else {
                analytics?.trackShowClick(item)
            }
        })
    }

    private fun subscribeCarouselItems() {
        // Handles clicks on upcoming live carousel items. contentAboveCount is set even when the
        // item has no tile, but a missing tile stops before analytics and routing. A tile that is
        // live or about to start is routed straight away. Otherwise the upcoming modal is shown,
        // and routing waits for its dismiss or countdown-end callback.
        disposables.add(itemEvents.asObservable().subscribe({ item: UpcomingLiveItem? ->
            if (sectionState.aboveCountEnabled.get()) {
                item?.analyticsData?.parentAnalyticsData?.contentAboveCount = 1
            }
            if (item?.tile == null) {
                return@subscribe
            } else {
                analytics?.onPromoClicked(item)
            }
            if (item.tile!!.isLive() || item.tile!!.isAboutToStart()) {
                routeItem(item)
            } else {
                router?.showUpcomingLiveModal(item, upcomingModalActions(item) {
                    routeItem(item)
                })
            }
        }))
        // Shelf tiles arrive here as ItemData, including those pushed by onSydaRoItemClick. The
        // view is tracked with its index before the tile check, so an item without a tile is still
        // counted but not routed.
        disposables.add(itemLists.asItemDataObservable().subscribe { itemData ->
            val item = itemData?.item ?: return@subscribe
            analytics?.onShelfItemViewed(item, itemData.index)
            val tile = item.tile ?: return@subscribe
            if (tile.isLive() || tile.isAboutToStart()) {
                routeItem(item)
            } else {
                router?.showUpcomingLiveModal(item, upcomingModalActions(item) {
                    routeItem(item)
                })
            }
        })
    }

    private fun subscribeVideoItems() {
        disposables.add(videoTiles.asObservable().subscribe { item: VideoItem ->
            if (sectionState.aboveCountEnabled.get()) {
                item.analyticsData.parentAnalyticsData.contentAboveCount = 1
            }
            item.analyticsData.pageBrand = null
            analytics?.trackVideoTileClick(item)
        })
    }

    /**
     * Takes the notification data and item analytics from the three item types that carry them.
     * The modal is built only when both are present. For any other type, or a tile without
     * notification data, the result is null, and callers pass that null on.
     */
    private fun buildPeacockNotification(item: Item): NotificationDialogData? {
        val (peacockNotificationData, analyticsData) = when (item) {
            is OnAirNowItem -> {
                item.tile.peacockNotification?.peacockNotificationData to item.itemAnalytics
            }

            is UpcomingLiveItem -> {
                item.tile?.peacockNotification?.peacockNotificationData to item.itemAnalytics
            }

            is UpcomingLiveSlideItem -> {
                item.tile?.peacockNotification?.peacockNotificationData to item.itemAnalytics
            }

            else -> null to null
        }

        return if (peacockNotificationData != null && analyticsData != null)
            toPeacockNotificationModal(Pair(peacockNotificationData, analyticsData))
        else
            null
    }


    private fun subscribeViewAll() {
        // A view-all click navigates only when the CTA, its link and the destination are all
        // present. The value argument is empty and the current menu item's name goes along. The
        // banner click is tracked after navigating.
        disposables.add(carouselItems.asObservable().subscribe { item: ViewAllItem ->
            if (item.viewAllCta != null && item.viewAllCta?.ctaLink != null
                && item.viewAllCta?.ctaLink?.destination != null
            ) {
                val destination = item.viewAllCta!!.ctaLink.destination
                router?.openDestination(destination!!, "", selectedMenuItem.getMenuItem().name)
                analytics?.onBannerClicked(item)
            }
        })
    }

    /**
     * Runs first inside reload's coroutine, and completes before the base reload starts.
     */
    private suspend fun loadInteractorData() {
        interactor?.refreshHome()
    }

    /**
     * Keeps only the placeholder sections of the page. A page without data or sections yields an
     * empty list rather than null.
     */
    private fun extractSections(page: Page): List<PlaceholderSection> {
        return page.data?.sections?.filterIsInstance<PlaceholderSection>().orEmpty()
    }

    /**
     * Mirrors each state from the playback controller's stream into the playerState LiveData that
     * the screen observes.
     */
    private fun subscribePlayerState() {
        Log2.debug(TAG, "[subscribeToGardatixPreviewPlayerState] no args")
        disposables.add(playbackController.getPlayerStateStream().subscribe { playerState: PlaybackState ->
            Log2.warn(
                TAG,
                "[subscribeToGardatixPreviewPlayerState] playerState: %s",
                playerState
            )
            this.playerState.value = playerState
        })
    }

    // The upcoming modal's callbacks as the TV copy wires them (HomeItemModalListener): the item
    // is routed when the modal is dismissed or its countdown ends.
    private fun upcomingModalActions(item: Item, route: () -> Unit) = object : UpcomingModalActions {
        override fun onCtaClick() { analytics?.onItemClicked(item) }
        override fun onDismissClick() = route()
        override fun onDeepLink(link: String) { analytics?.onItemActionClicked(item, link) }
        override fun onCountdownEnd() {
            analytics?.onItemViewed(item)
            route()
        }
        override fun dismiss() {}
    }

    /**
     * Only the two upcoming-live item types are routed; any other item is ignored. An IdOnlyLiveId
     * goes through the menu navigation state along with the brand title. Any other live id goes to
     * the router, which receives no brand title. Both paths attach the modal built by
     * buildPeacockNotification.
     */
    private fun routeItem(item: Item) {
        if (item is UpcomingLiveItem) {
            val liveId = item.liveId

            if (liveId is IdOnlyLiveId) {
                selectedMenuItem.openLive(
                    item.liveId,
                    item.itemAnalytics.brand?.title,
                    item.analyticsData.parentAnalyticsData.machineName,
                    buildPeacockNotification(item),
                    item.contentType?.type
                )
            } else {
                router?.openLiveItem(
                    item.liveId, item.analyticsData.parentAnalyticsData.machineName,
                    buildPeacockNotification(item), item.contentType?.type
                )
            }
        } else if (item is UpcomingLiveSlideItem) {
            val liveId = item.liveId

            if (liveId is IdOnlyLiveId) {
                selectedMenuItem.openLive(
                    item.liveId,
                    item.itemAnalytics.brand?.title,
                    item.analyticsData.parentAnalyticsData.machineName,
                    buildPeacockNotification(item),
                    item.contentType?.type
                )
            } else {
                router?.openLiveItem(
                    item.liveId, item.analyticsData.parentAnalyticsData.machineName,
                    buildPeacockNotification(item), item.contentType?.type
                )
            }
        }
    }

    /**
     * Only the replays and live-upcoming pages are opened, passing deeplinkValue and the current
     * menu item's name; any other page is logged and ignored.
     */
    private fun handleDeeplinkPage() {
        Log2.debug(
            TAG, "handleDeeplinkPage deeplinkPage: %s, deeplinkValue: %s",
            deeplinkPage, deeplinkValue
        )

        if (deeplinkPage == "replays" ||
            deeplinkPage == "live-upcoming"
        ) {
            router!!.openDestination(deeplinkPage, deeplinkValue, selectedMenuItem.getMenuItem().name)
        }
    }

    /**
     * Collects the interactor's section stream and publishes each successful result as the base's
     * featured section; failures are dropped. Collecting suspends reload's coroutine for as long
     * as the stream runs, which is why this is the last step there. A null interactor returns at
     * once.
     */
    private suspend fun loadFeaturedSection() {
        val featuredSections = interactor?.observeSections() ?: return
        featuredSections.collect { section ->
            section.onSuccess { getFeaturedSection().value = it }
        }
    }

    /**
     * Rewrites sections2, matching each placeholder by its machineName, lowercased with
     * Locale.ROOT, against the keys the interactor resolved. If sections2 holds no value yet,
     * nothing changes. Example: [A, P1, B, P2] with {p1: [X, Y]} puts X and Y at index 1 and jumps
     * to 3. P2 at index 4 is then removed, leaving [A, X, Y, B].
     */
    private suspend fun loadPlaceholderSections(placeholderSections: List<PlaceholderSection>) {
        val resolvedSections = interactor?.mapPlaceholdersToShelves(placeholderSections)
        val sections = sections2.value ?: return
        val mutableSections = sections.toMutableList()

        // Replace each placeholder with its resolved shelves, or drop it when none were resolved
        var i = 0
        while (i < mutableSections.size) {
            val item = mutableSections[i]
            if (item is PlaceholderSection) {
                val replacements =
                    resolvedSections?.get(item.data.machineName?.lowercase(Locale.ROOT))

                // A null map from a missing interactor also lands here, so every placeholder is
                // removed.
                if (replacements == null) {
                    mutableSections.removeAt(i)
                    continue
                }

                mutableSections.removeAt(i)

                mutableSections.addAll(i, replacements)
                i += replacements.size
            } else {
                i++
            }
        }

        this.sections2.value = mutableSections
    }

    private fun trackCarouselItem(itemData: ItemData<Item>) {
        if (shouldAnimate.get()) {
            analytics?.onItemsLoaded(itemData)
        }
    }

    /**
     * Reacts to the base loading flag. Each time it turns true, sectionState is reset and
     * refreshed if a featured section is already published; turning false does nothing.
     */
    private fun subscribePropertyChanges() {
        loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                val isLoading = loading.get()
                if (isLoading) {
                    if (getFeaturedSection().value != null) {
                        sectionState.reset()
                        sectionState.refresh()
                    }
                    // The deep link is handled on the first transition to loading only.
                    if (deeplinkPage.isNotEmpty() && !deeplinkHandled) {
                        deeplinkHandled = true
                        handleDeeplinkPage()
                    }
                }
            }
        })
    }

    /**
     * Any video tile click pauses a playing preview through checkPlayerPlaying. This is a second
     * subscriber on videoTiles, next to the analytics one in subscribeVideoItems.
     */
    private fun subscribeVideoEnded() {
        val ended = videoTiles
            .asObservable()
            .subscribe { _: VideoItem? -> checkPlayerPlaying() }
        disposables.add(ended)
    }

    /**
     * The coordinator listener is attached only when a playback controller exists, but the
     * video-click pause subscription is added either way.
     */
    private fun initPreviewListener() {
        val controller = playbackController
        if (controller != null) {
            val listener = gardatixAnalyticsListener
            controller.setCoordinatorListener(listener)
        }
        subscribeVideoEnded()
    }

    /**
     * Needs a loaded page and a slideshow as the featured section; otherwise nothing is tracked or
     * prefetched. The page index wraps by the item count, so with 7 slides, page 9 maps to item 2.
     * With the prefetch flag on, the item is handed to the interactor's onItemClick before any
     * click.
     */
    private fun selectCarouselItem(i: Int) {
        if (pageLiveData.value?.data != null) {
            val slideshowSection = getFeaturedSection().value as? SlideshowSection
            if (slideshowSection != null) {
                val items = slideshowSection.data.items
                val index = i % items.size
                val item = items[index]
                trackCarouselItem(ItemData<Item>(item, index))
                if (LaunchDarklyManager.isPrefetchEnabled) {
                    prefetchItem(item!!)
                }
            }
        }
    }

    /**
     * Reads the base's loadState, not the playerState LiveData. The preview is paused only when
     * that state is PLAYING and a controller exists.
     */
    private fun checkPlayerPlaying() {
        val playerState = loadState.get()
        val previewManager = playbackController
        if (playerState != null && previewManager != null) {
            if (playerState == PlaybackState.PLAYING) {
                previewManager.pausePreviewAndReturn()
            }
        }
    }

    private fun prefetchItem(item: Item) {
        interactor?.onItemClick(item)
    }

    /**
     * Any brand tile click switches the menu to the networks item.
     */
    private fun subscribeNetworkChanges() {
        disposables.add(brandTiles.asObservable().subscribe { selectedMenuItem.setMenuItem(MenuItemKey.NETWORKS) })
    }

    /**
     * Clicks with index -1 are logged but not opened.
     */
    private fun subscribeCarouselClicks() {
        disposables.add(carouselItemClicks.asItemDataObservable().subscribe { itemData ->
            Log2.info("HVM", "Carousel Clicked %s : %s", itemData.index, itemData.item)
            if (itemData.index != -1) {
                router?.openItem(itemData.item, itemData.index)
            }
        })
    }

    /**
     * A marketing module click tracks the CTA at the clicked index and then opens the module at
     * that same index.
     */
    private fun subscribeItemActions() {
        disposables.add(pageEvents.asItemDataObservable().subscribe { itemData ->
            val item = itemData.item
            val index = itemData.index
            if (sectionState.aboveCountEnabled.get()) {
                item.analyticsData.parentAnalyticsData.contentAboveCount = 1
            }
            item.analyticsData.pageBrand = null
            analytics?.trackEvent(item, item.getCTA(index))
            router?.openMarketingModule(item, index)
        })
    }

    /**
     * Reloads only when authentication flips relative to skipAnimation, so repeated equal values
     * do nothing. The dataLoadStarted guard in reload still drops the request if a load is
     * running.
     */
    private fun subscribeLoadingState() {
        disposables.add(
            CloudPathManager.getInstance().authManager.observeAuthenticated().subscribe { shouldChange: Boolean ->
                if (skipAnimation != shouldChange) {
                    skipAnimation = shouldChange
                    reload()
                }
            })
    }

    /**
     * On-air-now tiles open as live through the menu navigation state, with an IdOnlyLiveId built
     * from the tile's channel id. Unlike the other click handlers, pageBrand is left untouched
     * here.
     */
    private fun subscribeOnAirNow() {
        disposables.add(pageItems.asObservable().subscribe { onAirNowItem: OnAirNowItem ->
            if (sectionState.aboveCountEnabled.get()) {
                onAirNowItem.analyticsData.parentAnalyticsData.contentAboveCount = 1
            }
            analytics?.onTileClicked(onAirNowItem)
            selectedMenuItem.openLive(
                IdOnlyLiveId(onAirNowItem.tile.channelId),
                onAirNowItem.itemAnalytics.brand?.title,
                onAirNowItem.analyticsData.parentAnalyticsData.machineName,
                buildPeacockNotification(onAirNowItem),
                onAirNowItem.tile.contentType
            )
        })
    }

    override fun reload() {
        Log2.debug(TAG, "[loadData] no args")
        // This guards against overlapping loads. Reloads requested while a load is in flight are
        // ignored until handlePageResult or showError clears the flag.
        if (!dataLoadStarted) {
            dataLoadStarted = true
            // The steps run in order in one coroutine: the interactor refresh finishes before the
            // base reload starts, and the featured section is collected last.
            viewModelScope.launch {
                loadInteractorData()
                super.reload()
                loadFeaturedSection()
            }
        }
    }

    fun loadData() {
        reload()
    }

    fun getDataLoaded(): LiveData<BffSection> = getFeaturedSection()

    /**
     * The page has loaded: the base's loading flag, which the page load sets once the page is published (and an error
     * clears). The lead carousel shows, the loading view hides.
     */
    fun getLoaded(): ObservableBoolean = loading

    fun getSections(): LiveData<List<BffSection>> = sections2

    fun getTitle(): LiveData<String> {
        return pageTitle
    }

    fun getSubtitle(): LiveData<String> {
        return subtitle
    }

    fun animateCarousel(shouldAnimate: Boolean) {
        Log2.debug(TAG, "[animateCarousel] shouldAnimate: %s", shouldAnimate)
        this.shouldAnimate.set(shouldAnimate)
    }

    /**
     * Each subscribe step adds a new subscriber per call; only playerState.initialize skips
     * repeats. The base initialize runs after the network-tile subscription and before the rest.
     */
    override fun initialize() {
        subscribeNetworkChanges()
        super.initialize()
        subscribeSeriesItems()
        subscribeVideoItems()
        subscribeCarouselClicks()
        playerState.initialize()
        subscribeOnAirNow()
        subscribePlaylistItems()
        subscribeItemActions()
        subscribeTalriTor()
        subscribeLoadingState()
        initPreviewListener()
        subscribePropertyChanges()
        subscribeCarouselItems()
        subscribeStatusChanges()
        subscribeViewAll()
    }

    override fun getStartPosition(): MutableLiveData<Int> {
        return pageIndex
    }

    /**
     * Pushes a clicked carousel entry into slideItems or itemLists according to its type, checked
     * in the order shown. The first matching type wins, and any other type, or null, is dropped.
     * itemLists entries then reach the shelf handler in subscribeCarouselItems.
     */
    fun onSydaRoItemClick(i: Int, item: SydaRoItem?) {
        Log2.debug(TAG, "[onSydaRoItemClick] position: %s, item: %s", i, item)
        if (item is SlideTileModel) {
            slideItems.observable.onNext(ItemData(item.slideItem, i))
        } else if (item is TileItemWrapper) {
            itemLists.observable.onNext(
                ItemData(
                    item.tileItem,
                    i
                )
            )
        } else if (item is SlideItemWrapper) {
            slideItems.observable.onNext(
                ItemData(
                    item.slideItem,
                    i
                )
            )
        } else if (item is TileItemContent) {
            itemLists.observable.onNext(
                ItemData(
                    item.tileItem,
                    i
                )
            )
        } else if (item is SlideItemContent) {
            slideItems.observable.onNext(
                ItemData(
                    item.slideItem,
                    i
                )
            )
        }
    }

    fun getPageChangeCallback(): CarouselScrollListener.OnPageChangeCallback {
        return pageChangeCallback
    }

    /**
     * The base publishes the page first. Then title, subtitle and feature flag are filled from
     * config, the current carousel page is selected, and placeholder shelves are merged in a
     * coroutine.
     */
    override fun handlePageResult(page: Page) {
        Log2.debug(TAG, "[onDataLoaded] pageName: %s", page.name)
        super.handlePageResult(page)
        pageTitle.setValue(EnvConfig.getInstance().gardatixKey)
        subtitle.setValue(EnvConfig.getInstance().imagePolicyUrl)
        featureFlag.setValue(LaunchDarklyManager2.isMarketingBackgroundEnabled)

        // Because currentPage starts at 0, the first page load selects the first slide.
        currentPage.value?.let { selectCarouselItem(it) }
        viewModelScope.launch {
            loadPlaceholderSections(extractSections(page))
            dataLoadStarted = false
        }
    }

    fun getPlaceholderSections(): LiveData<Pair<PlaceholderSection, List<BffSection>>> {
        return featuredSection
    }

    fun getPlaybackState(): LiveData<PlaybackState> {
        return playerState
    }

    fun getPlayerState(): PreviewPlayerState {
        return playerState
    }

    /**
     * The preview player's state as the screen sees it. [initialize] subscribes it to the
     * coordinator's state stream once, however often the view model and the screen call it.
     */
    inner class PreviewPlayerState : MutableLiveData<PlaybackState>() {
        private var subscribed = false

        fun initialize() {
            if (subscribed) return
            subscribed = true
            subscribePlayerState()
        }
    }

    fun getFeatureFlag(): LiveData<Boolean> {
        return featureFlag
    }

    /**
     * Unlike pageChangeCallback, this selects the item without updating currentPage.
     */
    fun onPageSelected(i: Int) {
        selectCarouselItem(i)
    }

    /**
     * The rail position is reported one-based: i = 0 is sent as 1.
     */
    fun onSectionSelected(section: BffSection?, i: Int) {
        if (section == null) return
        analytics?.onRailItemViewed(section, i + 1)
    }

    /**
     * A null item does nothing; selectCarouselItem uses the same interactor call for prefetching.
     */
    fun onItemSelected(item: Item?) {
        item?.let { interactor?.onItemClick(it) }
    }

    fun setCarouselVisible(carouselVisible: Boolean) {
        Log2.debug(
            TAG, "[setCarouselVisible] carouselVisible: %s",
            carouselVisible
        )
        this.carouselVisible = carouselVisible
    }

    fun setCarouselIndex(i: Int) {
        carouselIndex.set(i)
    }

    /**
     * Re-runs tracking and prefetch for the current page, but only when the carousel was marked as
     * hidden.
     */
    fun restoreCarousel() {
        if (!carouselVisible) {
            currentPage.value?.let { selectCarouselItem(it) }
        }
    }

    /**
     * After the base shows the error, the load guard is released so a later reload can start, and
     * focus moves to the menu.
     */
    override fun showError(throwable: Throwable, sender: Any) {
        super.showError(throwable, sender)
        dataLoadStarted = false
        menuEvents.focusMenu()
    }

    /**
     * Only pauses a preview that is playing; it does not start playback.
     */
    fun resumePlayback() {
        checkPlayerPlaying()
    }
}
