/*
 * Runs the TV home screen on top of BffViewModel. initialize() subscribes to tile, carousel and
 * click streams from the base class, and each subscription is added to disposables2. Most handlers
 * set analytics flags on the item, report it through analytics, and then hand navigation to the
 * router or to selectedMenuItem. The carousel's page callback keeps selectedPageLive current and
 * calls updateCarouselPage, which records the focused slide and may prefetch it. A deeplink page
 * is routed once, on the first time loading turns true, and a change in login state reloads the
 * page.
 */
package app.home.listeners

import android.os.Handler
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.MovieTile
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.BffPlaylistItem as PlaylistItem
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.SlideshowSection
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.LiveId
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem
import com.cylara.data.model.api.bff.items.ViewAllItem
import app.config2.EnvConfig
import events.EventHandler
import events.ItemData
import app.dralerel.MenuEventSource
import app.dralerel.MenuItemKey
import app.dralerel.MenuNavigationState
import app.logging.Log2
import app.core.manager.LaunchDarklyManager2
import app.notification.NotificationDialogData
import app.playback.PlaybackProgressTracker
import playback.PlaybackState2
import gardatix.coordinator.Coordinator

/**
 * interactor, router, analytics, the gradient event and the coordinator are passed to the base
 * class; the other arguments are kept in fields below, and deeplinkPage and deeplinkValue drive
 * handleDeeplinkPage.
 */
class TvHomeViewModel(
    interactor: HomeInteractor,
    router: HomeRouter,
    analytics: HomeAnalytics,
    gardatixCoordinator: Coordinator,
    gradientBackgroundEvent: GradientBackgroundEvent,
    menuEventsLiveData: MenuEventSource,
    gardatixPreviewAnalyticsListener: PlaybackProgressTracker,
    selectedMenuItem: MenuNavigationState,
    deeplinkPage: String,
    deeplinkValue: String,
) : BffViewModel<HomeRouter, HomeInteractor, HomeAnalytics>(
    interactor,
    router,
    analytics,
    gradientBackgroundEvent,
    gardatixCoordinator,
) {
    val menuEvents = menuEventsLiveData
    private val previewAnalyticsListener = gardatixPreviewAnalyticsListener
    internal val selectedMenuItem = selectedMenuItem
    private val isLoading2 = ObservableBoolean()
    private val pageIndexLive = MutableLiveData<Int>()
    val playerState: LiveData<PlaybackState2> get() = playerStateLive
    private val carouselSubject: EventHandler<Item> = EventHandler()
    internal val selectedPageLive = MutableLiveData<Int>()
    private val headerTitle = MutableLiveData<String>()
    private val headerSubtitle = MutableLiveData<String>()
    private val isFeatureEnabled = MutableLiveData<Boolean>()
    private val carouselState = ObservableInt(-1)
    /**
     * Starts false; trackCarouselItemViewed sends carousel analytics only while this is true.
     */
    private val isAnalyticsEnabled = ObservableBoolean(false)
    private val indicatorAlignment = PageIndicatorDecoration.IndicatorAlignment.LEFT
    /**
     * Written by subscribePreviewPlayerState for each state of the preview player, and exposed
     * read-only through playerState.
     */
    internal val playerStateLive = MutableLiveData<PlaybackState2>()

    private var initialLoad = true
    /**
     * Set once by observeDataChanges so the deeplink is routed at most once for this view model.
     */
    private var deeplinkHandled = false


    init {
        // Starting at 0 gives handlePageResult a non-null page for its non-null assertion, and
        // gives onPageSelected a value to compare against on the first swipe.
        selectedPageLive.value = 0
        Log2.debug(TAG, "HomeViewModel() deeplinkPage: %s, deeplinkValue: %s", deeplinkPage, deeplinkValue)
        Log2.verbose(TAG, "<init> #gradient; gradientBackgroundEvent: %s", gradientBackgroundEvent)
    }

    /**
     * Called by the carousel scroll listener; onPageSelected is the only callback that acts, and
     * the drag and page-data callbacks are empty.
     */
    var pageChangeCallback: CarouselScrollListener.OnPageChangeCallback =
        object : CarouselScrollListener.OnPageChangeCallback {
            override fun onPageSelected(page: Int) {
                val selectedPage = selectedPageLive.value

                // A new page (or no stored page) is stored and processed at once; for example,
                // going from 0 to 2 stores 2 and calls updateCarouselPage(2).
                if (selectedPage == null || selectedPage != page) {
                    selectedPageLive.value = page
                    updateCarouselPage(page)
                } else {
                    // if page alrady selected then we won't trigger update. So reset page then set notify
                    //to trigger ui updates
                    selectedPageLive.value = -1
                    // The no-argument Handler binds to the calling thread's Looper, so the restore
                    // runs on that thread; for example, reselecting page 3 makes observers see 3,
                    // then -1, then 3 again 20 ms later.
                    Handler().postDelayed(
                        {
                            selectedPageLive.value = page
                            updateCarouselPage(page)
                        },
                        20
                    )
                }
            }
            override fun onPageDataChanged(states: List<CarouselScrollPageData>) {
            }
            override fun onPageDragStarted(page: Int) {
            }
        }

    /**
     * Holds the login state when the view model is built; subscribeLoadingState compares each auth
     * emission with it, so reload runs only when the state really changes.
     */
    internal var autoPlayEnabled = CloudPathManager.getInstance().authManager.isAuthenticated
    internal val deeplinkPage = deeplinkPage
    private val deeplinkValue = deeplinkValue

    override fun reload() {
        Log2.debug(TAG, "[loadData] no args")
        super.reload()
    }

    /**
     * subscribeToNetworkSelection is registered before super.initialize() and all the other
     * subscriptions after it; each one goes into disposables2.
     */
    override fun initialize() {
        subscribeToNetworkSelection()
        super.initialize()
        subscribeSeriesItems()
        subscribeVideoItems()
        subscribeCarouselClicks()
        subscribePreviewPlayerState()
        subscribeOnAirNow()
        subscribePlaylistItems()
        subscribeItemClicks()
        subscribeTalriTor()
        subscribeLoadingState()
        setupPlayerAndSubscriptions()
        observeDataChanges()
        subscribeContentClicks()
        subscribeLinkClicks()
        subscribeViewAll()
    }

    override fun handlePageResult(page: Page) {
        Log2.debug(TAG, "[onDataLoaded] pageName: %s", page.name)
        super.handlePageResult(page)
        // The header text comes from EnvConfig values and the feature flag from
        // LaunchDarklyManager2, and they are refreshed on every page result.
        headerTitle.value = EnvConfig.getInstance().gardatixKey
        headerSubtitle.value = EnvConfig.getInstance().imagePolicyUrl
        isFeatureEnabled.value = LaunchDarklyManager2.isMarketingBackgroundEnabled
        // selectedPageLive is set to 0 in init, but the callback can briefly set it to -1; a
        // result arriving during the 20 ms window skips the update here, and the delayed callback
        // then performs it.
        val currentPage = selectedPageLive.value!!
        if (currentPage >= 0) {
            updateCarouselPage(currentPage)
        }

        // Rail analytics are sent only when the page has data and both featured and sections are
        // non-null, and the featured rail's item 0 is reported as viewed.
        page.data?.let { data ->
            data.featured?.let { featured ->
                data.sections?.let { sections ->
                    analytics!!.onRailChanged(featured, sections)
                    analytics!!.onRailItemViewed(featured, 0)
                }
            }
        }
    }
    /**
     * Returns the notification modal for an OnAirNowItem, UpcomingLiveItem or
     * UpcomingLiveSlideItem whose tile carries notification data. Any other item, missing data, or
     * a NullPointerException thrown while building gives null.
     */
    internal fun buildPeacockNotification(item : Item): NotificationDialogData? {
      try {
          if (item is OnAirNowItem)  {
             item.tile.peacockNotification?.peacockNotificationData?.let { notificationData ->
                 return toPeacockNotificationModal(Pair(notificationData, item.itemAnalytics))
             }
          }

          if (item is UpcomingLiveItem) {
              item.tile?.peacockNotification?.peacockNotificationData?.let { notificationData ->
                  return toPeacockNotificationModal(Pair(notificationData, item.itemAnalytics))
              }
          }
          if (item is UpcomingLiveSlideItem) {
              item.tile?.peacockNotification?.peacockNotificationData?.let { notificationData ->
                  return toPeacockNotificationModal(Pair(notificationData, item.itemAnalytics))
              }
          }
      } catch (e: NullPointerException) {}
        return null
    }

    /**
     * Acts only on UpcomingLiveItem and UpcomingLiveSlideItem; other item types return without
     * navigating.
     */
    internal fun navigateToItem(item: Item) {
        if (item is UpcomingLiveItem) {
            // Id-only live ids go through the menu navigation state, which also takes the brand
            // title (null when the item has no brand); other live ids are opened directly by the
            // router.
            if (item.liveId is LiveId.IdOnlyLiveId) {
                selectedMenuItem.openLive(item.liveId, item.itemAnalytics.brand?.title ,item.analyticsData.parentAnalyticsData.machineName,
                    buildPeacockNotification(item),item.contentType?.type )
            } else {
                router!!.openLiveItem(item.liveId, item.analyticsData.parentAnalyticsData.machineName,
                    buildPeacockNotification(item),item.contentType?.type )
            }
        } else if (item is UpcomingLiveSlideItem) {
            // Follows the same split as the UpcomingLiveItem branch above: IdOnlyLiveId goes
            // through selectedMenuItem, any other live id goes to router.openLiveItem.
            if (item.liveId is LiveId.IdOnlyLiveId) {
                selectedMenuItem.openLive(item.liveId, item.itemAnalytics.brand?.title ,item.analyticsData.parentAnalyticsData.machineName,
                    buildPeacockNotification(item),item.contentType?.type )
            }else {
                router!!.openLiveItem(item.liveId, item.analyticsData.parentAnalyticsData.machineName,
                    buildPeacockNotification(item),item.contentType?.type )
            }
        }
    }

    /**
     * Only "replays" and "live-upcoming" open a destination, with deeplinkValue passed as the date
     * filter along with the current menu item's name; any other page value is ignored.
     */
    internal fun handleDeeplinkPage() {
        Log2.debug(TAG, "handleDeeplinkPage deeplinkPage: %s, deeplinkValue: %s", deeplinkPage, deeplinkValue)
        when (deeplinkPage) {
            "replays",
            "live-upcoming",
            ->
                router!!.openDestination(destination = deeplinkPage, dateFilter = deeplinkValue, selectedMenuItem.getMenuItem().name)
        }
    }

    override fun getStartPosition(): MutableLiveData<Int> {
        return pageIndexLive
    }

    /**
     * Gated by isAnalyticsEnabled; when the flag is off, updateCarouselPage still runs but sends
     * no carousel analytics.
     */
    private fun trackCarouselItemViewed(itemData: ItemData<Item>) {
        if (isAnalyticsEnabled.get()) {
            analytics!!.onItemsLoaded(itemData)
        }
    }

    /**
     * The callback runs on every change of loading but acts only when it becomes true. It then
     * refreshes the section state if a featured section exists and routes a pending deeplink.
     */
    private fun observeDataChanges() {
        loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (loading.get()) {
                    if (featuredSection.value != null) {
                        sectionState.refresh()
                        sectionState.notifyUpdate()
                    }
                    // The deeplink is handled only the first time loading turns true, so a later
                    // reload does not route to the deeplink page again.
                    if (deeplinkPage.isNotEmpty() && !deeplinkHandled) {
                        deeplinkHandled = true
                        handleDeeplinkPage()
                    }
                }
            }
        })
    }

    /**
     * Any video tile emission pauses a playing preview; subscribeVideoItems also listens to
     * videoTiles, so one click both records analytics and pauses.
     */
    private fun subscribeToFeaturedChanges() {
        disposables2.add(
            videoTiles
                .asObservable()
                .subscribe { videoItem: VideoItem ->
                    videoItem.component1()
                    pausePreviewIfPlaying()
                },
        )
    }

    /**
     * The listener is attached only if playbackController is non-null, but the featured
     * subscription is always made.
     */
    private fun setupPlayerAndSubscriptions() {
        playbackController?.setCoordinatorListener(previewAnalyticsListener)
        subscribeToFeaturedChanges()
    }

    /**
     * Maps the carousel page to a slide with a modulo, since the page index can exceed the item
     * count. For example, 5 items and page 7 give index 2. The featured section must be a
     * SlideshowSection with at least one item, because a size of 0 makes the modulo throw
     * ArithmeticException.
     */
    internal fun updateCarouselPage(selectedPage: Int) {
        val pageData = pageLiveData?.value?.data

        pageData?.let {
            val featuredSection = it.featured as SlideshowSection

            val slideshowItens = (featuredSection).data.items
            val index = selectedPage % slideshowItens.size

            val itemFocus = slideshowItens[index]

            trackCarouselItemViewed(ItemData(itemFocus, index)) // Analytics
            // Prefetching reuses interactor.onItemClick for the focused slide, and only when the
            // flag is on.
            if (LaunchDarklyManager.isPrefetchEnabled) {
                prefetchItem(itemFocus!!)
            }
        }
    }

    /**
     * Pauses only when both the state from loadState and playbackController are non-null and the
     * state is PLAYING; anything else returns without a call.
     */
    internal fun pausePreviewIfPlaying() {

        val state = loadState.get()
        val playbackController = playbackController
        if (state == null || playbackController == null) return
        if (state != PlaybackState2.PLAYING) {
            return
        }
        playbackController.pausePreviewAndReturn()
    }

    /**
     * Public entry point to the same pause check, for callers outside this package.
     */
    fun pausePreview() {
        pausePreviewIfPlaying()
    }

    private fun prefetchItem(item: Item) {
        interactor!!.onItemClick(item)
    }

    /**
     * Any brand tile emission switches the selected menu item to NETWORKS, whatever the tile is.
     */
    private fun subscribeToNetworkSelection() {
        disposables2.add(
            brandTiles.asObservable().subscribe {
                selectedMenuItem.setMenuItem(MenuItemKey.NETWORKS)
            },
        )
    }

    private fun subscribeCarouselClicks() {
        disposables2.add(
            carouselSubject.asItemDataObservable()
                .subscribe { itemData: ItemData<Item> ->
                    Log2.warn(TAG2, "Carousel Clicked %s : %s", itemData.index, itemData.item)
                    // An index of -1 is logged but never opened by the router.
                    if (itemData.index != -1) {
                        router!!.openItem(itemData.item, itemData.index)
                    }
                },
        )
    }

    /**
     * The analytics fields are changed before trackEvent, so the event carries contentAboveCount 1
     * when aboveCountEnabled is set and a null pageBrand; the router then opens the marketing
     * module at the same index.
     */
    private fun subscribeItemClicks() {
        disposables2.add(
            pageEvents.asItemDataObservable()
                .subscribe { itemData ->
                    val item = itemData.item
                    val index = itemData.index
                    if (sectionState.aboveCountEnabled.get()) {
                        item.getAnalyticsData().parentAnalyticsData.contentAboveCount = 1
                    }

                    item.analyticsData.pageBrand = null
                    analytics!!.trackEvent(item, item.getCTA(index))
                    router!!.openMarketingModule(item, index)
                },
        )
    }

    /**
     * Despite its name, this watches authentication. For example, if autoPlayEnabled is false and
     * the stream emits true, the flag becomes true and the page reloads; a repeated true does
     * nothing.
     */
    private fun subscribeLoadingState() {
        disposables2.add(
            CloudPathManager.getInstance().authManager.observeAuthenticated()
                .subscribe(
                    { isLoggedIn: Boolean ->
                        if (autoPlayEnabled != isLoggedIn) {
                            autoPlayEnabled = isLoggedIn
                            reload()
                        }
                    },
                ),
        )
    }

    /**
     * On-air-now tiles always open live through selectedMenuItem, with the tile's channelId
     * wrapped as IdOnlyLiveId. The item needs a brand, because brand!! throws inside the
     * subscriber when it is missing.
     */
    private fun subscribeOnAirNow() {
        disposables2.add(
            pageItems.asObservable().subscribe(
                { onAirNowItem: OnAirNowItem ->
                    if (sectionState.aboveCountEnabled.get()) {
                        onAirNowItem.getAnalyticsData().parentAnalyticsData.contentAboveCount = 1
                    }

                    analytics!!.onTileClicked(onAirNowItem)

                    selectedMenuItem.openLive(
                        LiveId.IdOnlyLiveId(onAirNowItem.tile.channelId),
                        onAirNowItem.itemAnalytics.brand!!.title,
                        onAirNowItem.getAnalyticsData().parentAnalyticsData.machineName,
                        buildPeacockNotification(onAirNowItem),
                        onAirNowItem.tile.contentType
                    )
                },
            ),
        )
    }

    /**
     * Playlist tiles only update the analytics fields and report the click; no navigation happens
     * here.
     */
    private fun subscribePlaylistItems() {
        disposables2.add(
            playlistTiles.asObservable().subscribe(
                { playlistItem: PlaylistItem ->

                    if (sectionState.aboveCountEnabled.get()) {
                        playlistItem.analyticsData.parentAnalyticsData.contentAboveCount = 1
                    }
                    playlistItem.analyticsData.pageBrand = null

                    analytics!!.trackItemClick(playlistItem)
                },
            ),
        )
    }

    /**
     * The analytics fields are set before the premiumTile check, so an item without a premium tile
     * is still changed but nothing is tracked or opened. Tracking and opening happen only when the
     * premium tile has a CTA.
     */
    private fun subscribeTalriTor() {
        disposables2.add(
            talriTorItems.asItemDataObservable().subscribe(
                { itemData ->
                    val item = itemData.item
                    val index = itemData.index
                    if (sectionState.aboveCountEnabled.get()) {
                        item.getAnalyticsData().parentAnalyticsData.contentAboveCount = 1
                    }
                    item.analyticsData.pageBrand = null
                    val premiumTile = item.premiumTile ?: return@subscribe

                    if (premiumTile.cta != null) {
                        analytics!!.trackEvent(item, premiumTile.cta)
                        router!!.openPremiumItem(item, index)
                    }
                },
            ),
        )
    }

    /**
     * Opens the tile first, then records the event; a null emission throws at the non-null
     * assertion before either happens.
     */
    private fun subscribeLinkClicks() {
        disposables2.add(
            trayEvents.asObservable().subscribe { replayItem ->
                router!!.openTile(replayItem!!)
                analytics!!.onEventTracked(replayItem)
            },
        )
    }

    /**
     * A MovieTile gets movie tracking, and every other series item gets show tracking; nothing is
     * navigated.
     */
    private fun subscribeSeriesItems() {
        disposables2.add(
            seriesTiles.asObservable().subscribe(
                { seriesItem: SeriesItem ->
                    if (sectionState.aboveCountEnabled.get()) {
                        seriesItem.analyticsData.parentAnalyticsData.contentAboveCount = 1
                    }
                    seriesItem.analyticsData.pageBrand = null

                    if (seriesItem is MovieTile) {
                        analytics!!.trackMovieClick(seriesItem as MovieTile)
                    } else {
                        analytics!!.trackShowClick(seriesItem)
                    }
                },
            ),
        )
    }

    /**
     * Two streams share one rule: live or about-to-start tiles call navigateToItem, and other
     * tiles show the upcoming-live modal with a listener bound to that item.
     */
    private fun subscribeContentClicks() {
        disposables2.add(
            itemEvents.asObservable().subscribe { liveItem ->
                if (sectionState.aboveCountEnabled.get()) {
                    liveItem!!.analyticsData.parentAnalyticsData.contentAboveCount = 1
                }
                analytics!!.onPromoClicked(liveItem!!)
                // Live or about-to-start tiles navigate straight to the stream; anything else
                // shows the upcoming-live modal. A tile of null does nothing here or in the shelf
                // path below.
                liveItem.tile?.let {
                    if (it.isLive() || it.isAboutToStart()){
                        navigateToItem(liveItem)
                    }else {
                        router!!.showUpcomingLiveModal(liveItem, HomeItemModalListener(this@TvHomeViewModel, liveItem))
                    }
                }
            },
        )

        // Shelf items are reported as viewed with their index before the tile is checked, and a
        // null item data or item skips everything.
        disposables2.add(
            itemLists.asItemDataObservable().subscribe { itemData ->
                itemData?.item?.let { slideItem ->
                    analytics!!.onShelfItemViewed(slideItem, itemData.index)
                    slideItem.tile?.let {
                        if (it.isLive() || it.isAboutToStart()){
                            navigateToItem(slideItem)
                        }else {
                            // Shelf items use HomeSecondaryModalListener where promo items use
                            // HomeItemModalListener.
                            router!!.showUpcomingLiveModal(slideItem, HomeSecondaryModalListener(this@TvHomeViewModel, slideItem))
                        }
                    }
                }
            },
        )
    }

    /**
     * Analytics only; pausing a preview on the same stream is handled in
     * subscribeToFeaturedChanges.
     */
    private fun subscribeVideoItems() {
        disposables2.add(
            videoTiles.asObservable().subscribe(
                { videoItem: VideoItem ->
                    if (sectionState.aboveCountEnabled.get()) {
                        videoItem.getAnalyticsData().parentAnalyticsData.contentAboveCount = 1
                    }
                    videoItem.analyticsData.pageBrand = null
                    analytics!!.trackVideoTileClick(videoItem)
                },
            ),
        )
    }

    /**
     * Nothing happens unless the CTA link has a destination; the destination then opens with an
     * empty date filter and the banner click is tracked.
     */
    private fun subscribeViewAll() {
        disposables2.add(
            carouselItems.asObservable()
                .subscribe { data: ViewAllItem ->
                    data.viewAllCta?.ctaLink?.destination?.let { destination ->
                        router!!.openDestination(destination, dateFilter = "",  selectedMenuItem.getMenuItem().name)
                        analytics!!.onBannerClicked(data)
                    }
                },
        )
    }

    /**
     * Passes each preview player state into playerStateLive, which the UI reads through
     * playerState.
     */
    private fun subscribePreviewPlayerState() {
        Log2.debug(TAG, "[subscribeToGardatixPreviewPlayerState] no args")
        disposables2.add(
            playbackController.getPlayerStateStream()
                .subscribe { playerState ->
                    Log2.warn(TAG, "[subscribeToGardatixPreviewPlayerState] playerState: %s", playerState)
                    playerStateLive.value = playerState
                },
        )
    }

    /**
     * After the base class handles the error, focus moves to the menu.
     */
    override fun showError(throwable: Throwable, sender: Any) {
        super.showError(throwable, sender)
        menuEvents.focusMenu()
    }

    /**
     * TAG is used for lifecycle and player logs, and TAG2 only for carousel click logs.
     */
    companion object {
        private const val TAG = "TVHomeViewModel"
        private const val TAG2 = "HVM"
    }
}
