/*
 * Backs a brand page on top of the shared BffViewModel. It routes clicks on tiles, slides, promos
 * and premium tiles to analytics and router calls. It also exposes LiveData for the sections, the
 * backgrounds, the lead static image and the top-navigation state. Clicks are handled only once
 * initialize has subscribed each stream into disposables. After every page result, updateHasSlides
 * decides how sections reach the view: at once when the first shelf has no slides, or through
 * collapseListener once the collapse animation ends. Most click handlers follow one pattern: set
 * contentAboveCount when the section flag is on, stamp the page brand title, track the event, then
 * route.
 */
package app.zaldavan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Handler
import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator
import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractor
import com.cylara.commonui.components.ui.brands.router.BriveTecRouter
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter
import com.cylara.commonui.components.ui.player.live.view.toPeacockNotificationModal as mapToNotificationData
import com.cylara.data.model.api.bff.BffPlaylistItem
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.PageData as BriveTecData
import com.cylara.data.model.api.bff.LiveItem
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import app.config2.EnvConfig
import events.EventHandler
import events.ItemData
import app.core.manager.LaunchDarklyManager2
import io.reactivex.rxkotlin.addTo
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import app.logging.LogShortcuts
import app.dralerel.MenuEventSource
import app.notification.NotificationDialogData
import com.brilelix.uicvideoplayer.model.PlayerState as PlaybackState
import app.playback.PlaybackProgressTracker
import scheduling.Schedulers
import gardatix.coordinator.Coordinator

/**
 * Log tag passed to every LogShortcuts call in this class.
 */
private const val TAG = "BriveTecTvViewModel"

class BriveTecViewModel(
    interactor: BriveTecInteractor,
    router: BriveTecRouter,
    analytics: BriveTecAnalytics,
    gardatixCoordinator: Coordinator,
    private val schedulerProvider: Schedulers,
    gradientBackgroundEvent: GradientBackgroundEvent,
    private val menuEventsLiveData: MenuEventSource,
    private val gardatixPreviewAnalyticsListener: PlaybackProgressTracker,
    private var isBrandFromMenu: Boolean
) : BffViewModel<BriveTecRouter, BriveTecInteractor, BriveTecAnalytics>(
    interactor,
    router,
    analytics,
    gradientBackgroundEvent,
    gardatixCoordinator
),
    BffSlideLeadItemViewModel {
    /**
     * Plain flag kept alongside topNavCollapsedState. collapseTopNav reads it to skip repeat
     * collapses, and expandTopNav always resets it.
     */
    private var topNavCollapsed = false
    /**
     * Sections the view shows. In this class it is written only by updateHasSlides, for pages
     * without slides, and by collapseListener, for pages with slides.
     */
    private var sections: MutableLiveData<List<BffSection>> = MutableLiveData()
    /**
     * This class never writes a value here, so it stays empty unless a caller writes through
     * getStartPosition.
     */
    private val currentIndex: MutableLiveData<Int> = MutableLiveData()
    /**
     * Filled only on the preview branch of observeBrandLoaded, which needs a preview URL and
     * isOfflineOrLowPower to be set.
     */
    private val backgroundPreview: MutableLiveData<String> = MutableLiveData()
    /**
     * Written by observeBrandLoaded on its non-preview branch and by bindBackgroundImage.
     */
    private val backgroundImage: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts false through setDefaultValues and is set to true only on the gradient branch of
     * observeBrandLoaded.
     */
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    private val topNavCollapsedState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Gets the page metadata when the static-image animation ends. Any non-null value here turns
     * isLeadEnabled on.
     */
    private val staticImage: MutableLiveData<BriveTecData> = MutableLiveData()
    /**
     * Starts as a default-constructed BriveTecData, so readers find its fields rather than a null
     * object. It is replaced each time observeBrandLoaded sees non-null page metadata.
     */
    internal var briveTecMetadata: BriveTecData = BriveTecData()
    /**
     * True until dropFirstTimeLoad is called. Nothing in this class sets it back to true.
     */
    private var firstTimeLoad = true
    /**
     * One event source returned by both getSlideItems and getSlides. Its item-data stream feeds
     * handleSlideItemClick.
     */
    private val slideItems: EventHandler<SlideItem> = EventHandler()

    override fun getSlideItems(): EventHandler<SlideItem> {
        return slideItems
    }

    override fun getSlides(): EventHandler<SlideItem> {
        return slideItems
    }

    /**
     * Read from EnvConfig once, at construction, and handed out unchanged by getImagePolicy2.
     * gardatixKey below works the same way through getGardatixKey2.
     */
    private val imagePolicy: String = EnvConfig.getInstance().imagePolicyUrl
    private val gardatixKey: String = EnvConfig.getInstance().gardatixKey
    /**
     * Starts true, so collapseListener publishes sections if an animation ends before the first
     * page result. updateHasSlides recomputes it.
     */
    var hasSlides = true
        private set

    /**
     * Returns without binding when either primary color is missing, which holds for the default
     * metadata before a page loads. The dark-mode flag passed to the adapter is fixed at true.
     */
    fun applyGradientFromMetadata() {
        val darkThemeColor =
            briveTecMetadata.darkPrimaryColor?.color ?: return
        val lightThemeColor = briveTecMetadata.lightPrimaryColor?.color ?: return
        val isDarkMode = true
        GradientBackgroundTransitionBindingAdapter.bindGradientBackground(
            null,
            gradientBackgroundEvent,
            isDarkMode,
            lightThemeColor,
            darkThemeColor
        )
    }

    /**
     * Example: if the first section is a ShelfSection with items [VideoItem, SlideItem], the
     * method returns true and leaves sections for collapseListener. With items [VideoItem] it
     * returns false and publishes sections2 right away.
     */
    fun updateHasSlides(): Boolean {
        val currentSections = sections2.value
        // A missing or empty section list reports no slides but leaves hasSlides and the published
        // sections as they were.
        if (currentSections == null || currentSections.size == 0) {
            return false
        }
        val mainShelf = currentSections[0] as? ShelfSection
        val mainSectionItems = mainShelf?.data?.items
        // Without an item list the shelf is still treated as holding slides; a first section that
        // is not a shelf holds none
        hasSlides = mainShelf != null && (mainSectionItems == null || mainSectionItems.any { item -> item is SlideItem })
        if (!hasSlides) {
            sections.value = sections2.value
        }
        return hasSlides
    }

    /**
     * Seeded with the manager's isMarketingBackgroundEnabled value at construction.
     * handlePageResult refreshes it after each page result, and pageMetaData2Live exposes it.
     */
    private val marketingBackgroundEnabled: MutableLiveData<Boolean> = createLiveData(LaunchDarklyManager2.isMarketingBackgroundEnabled)

    /**
     * Property initializers and init blocks run in the order they are written. loading and
     * topNavCollapsedState are declared above this block, so setDefaultValues finds them already
     * set up.
     */
    init {
        setDefaultValues()
    }

    override fun getLeadDimensionCalculator(): LeadDimensionCalculator? {
        return null
    }

    /**
     * Hands out the mutable currentIndex itself, so writes by the caller change the start position
     * this class reports.
     */
    override fun getStartPosition(): MutableLiveData<Int> {
        return currentIndex
    }

    fun focusMenu() {
        menuEventsLiveData.focusMenu()
    }

    /**
     * Only the PLAYING state triggers a pause. Any other loadState leaves the preview alone.
     */
    internal fun pauseIfPlaying() {
        if (loadState.get() == PlaybackState.PLAYING) {
            playbackController.pausePreviewAndReturn()
        }
    }

    /**
     * Registers gardatixPreviewAnalyticsListener on the playback controller. When
     * playbackController is null the call is skipped.
     */
    private fun detachGardatixListener() {
        playbackController?.setCoordinatorListener(gardatixPreviewAnalyticsListener)
    }

    /**
     * Acts on each change of getLoading that reads true, and a null pageMetaData leaves everything
     * untouched. The top nav is first marked collapsed. Then either the background preview is
     * shown, or the gradient is applied, loading is set and the full background image is pushed.
     */
    private fun observeBrandLoaded() {
        getLoading().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (getLoading().get()) {
                    val metadata = pageMetaData.value
                    if (metadata == null) {
                        return
                    }
                    briveTecMetadata = metadata
                    getTopNavCollapsedLive().setValueIfChanged(true)
                    if (metadata.briveTecBackgroundPreview != null && LaunchDarklyManager2.isOfflineOrLowPower) {
                        getBackgroundPreviewLive().setValueIfChanged(metadata.briveTecBackgroundPreview)
                    } else {
                        LogShortcuts.debug(TAG, "[subscribeLoadedDataEventHandler.onPropertyChanged] no args")
                        applyGradientFromMetadata()
                        getLoadingLive().setValueIfChanged(true)
                        getBackgroundImageLive().setValueIfChanged(metadata.briveTecBackgroundImage)
                    }
                }
            }
        })
    }

    private fun subscribeToPlayerStateChanges() {
        // A second subscription to videoTiles, separate from the analytics one in
        // subscribeToDataStreams. Each video tile click therefore both pauses a playing preview
        // and is tracked.
        videoTiles.asObservable().subscribe {
            pauseIfPlaying()
        }.addTo(disposables)
    }

    /**
     * Each subscription is added to disposables, so all of them share its lifetime.
     */
    private fun subscribeToDataStreams() {
        seriesTiles.asObservable().subscribe { item ->
            trackSeriesItemClick(item)
        }.addTo(disposables)

        videoTiles.asObservable().subscribe { item ->
            trackVideoItemClick(item)
        }.addTo(disposables)

        playlistTiles.asObservable().subscribe { item ->
            trackBrandItemAnalytics(item)
        }.addTo(disposables)

        slideItems.asItemDataObservable().subscribe { item ->
            handleSlideItemClick(item)
        }.addTo(disposables)

        subscribeToPromoItems()
        subscribeToTalriTor()
    }

    /**
     * The same index is passed to getCTA for tracking and to the router for the click.
     */
    private fun subscribeToPromoItems() {
        pageEvents.asItemDataObservable().subscribe { itemData ->
                val promo = itemData.item
                val index = itemData.index
                // contentAboveCount is only ever set to 1 here, never cleared. When
                // aboveCountEnabled is off, the item's existing value stays.
                if (sectionState.aboveCountEnabled.get()) {
                    promo.analyticsData.parentAnalyticsData.contentAboveCount = 1
                }
                promo.analyticsData.pageBrand = pageAnalyticsLiveData.value?.brand?.title
                analytics.trackEvent(promo, promo.getCTA(index))
                router.handleCtaClick(promo, index)
        }.addTo(disposables)
    }


    /**
     * Runs the base initialize before subscribing. A second call would subscribe every stream
     * again and add another loading callback, so each event would then be handled twice.
     */
    override fun initialize() {
        super.initialize()
        subscribeToDataStreams()
        detachGardatixListener()
        subscribeToPlayerStateChanges()
        observeBrandLoaded()
        subscribeToLiveTileAnalytics()
        subscribeToTileClicks()
    }

    /**
     * Binds one fixed color to both ends of the gradient. reload applies it before the page and
     * its own colors come back.
     */
    private fun applyGradientBackground() {
        val color = Color.parseColor("#1f2127")
        GradientBackgroundTransitionBindingAdapter.bindGradientBackground(
            null,
            gradientBackgroundEvent,
            true,
            color,
            color
        )
    }

    /**
     * Pushes the image from the current metadata. Before any page has loaded, that is the default
     * metadata's image.
     */
    fun bindBackgroundImage() {
        val img = briveTecMetadata.briveTecBackgroundImage
        backgroundImage.setValueIfChanged(img)
    }

    /**
     * Runs the base handler before updateHasSlides, which reads sections2. It then refreshes the
     * marketing-background flag from the manager.
     */
    override fun handlePageResult(page: Page?) {
        super.handlePageResult(page)
        updateHasSlides()
        marketingBackgroundEnabled.value = LaunchDarklyManager2.isMarketingBackgroundEnabled
    }

    /**
     * The neutral gradient is bound before the base reload begins. The page view is tracked on
     * every reload, not only the first.
     */
    override fun reload() {
        applyGradientBackground()
        super.reload()
        analytics.trackBriveTecView()
    }

    fun dropFirstTimeLoad() {
        LogShortcuts.debug(TAG, "[dropFirstTimeLoad] no args")
        firstTimeLoad = false
    }

    /**
     * An index of -1 is ignored: nothing is stamped and nothing is routed. Otherwise the brand
     * title goes into itemAnalytics.brand when that brand exists, and into analyticsData.pageBrand
     * when it does not.
     */
    internal fun handleSlideItemClick(item: ItemData<SlideItem>) {
        if (item.index != -1) {
            if (item.item.itemAnalytics?.brand == null) {
                item.item.analyticsData.pageBrand = pageAnalyticsLiveData.value?.brand?.title
            } else {
                item.item.itemAnalytics?.brand?.title = pageAnalyticsLiveData.value?.brand?.title
            }
            router?.openShelfItem(item.item, item.index)
        }
    }

    /**
     * Every item is tracked first. Example: a tile that is neither live nor about to start opens
     * the upcoming modal with BrandItemActions. A live or about-to-start tile navigates to its
     * channel, or does nothing if channelId is null. An item without a tile is tracked but not
     * routed.
     */
    private fun subscribeToTileClicks() {
        disposables.add(
            itemEvents.asObservable().subscribe { item ->
                if (sectionState.aboveCountEnabled.get()) {
                    item.analyticsData.parentAnalyticsData.contentAboveCount = 1
                }

                analytics.trackItemView(item)

                val tile = item.tile
                if (tile != null) {
                    if (!tile.isLive() && !tile.isAboutToStart()) {
                        router.showUpcomingModal(item, BrandItemActions(this, item))
                    } else {
                        val channelId = tile.channelId
                        if (channelId != null) {
                            router.navigateToDestination(
                                channelId,
                                item.analyticsData.parentAnalyticsData.machineName,
                                buildUpcomingPeacockNotification(item),
                                item.tile?.v4ID
                            )
                        }
                    }
                }
            }
        )
    }

    fun getCollapseListener(): AnimatorListenerAdapter {
        return collapseListener
    }

    private val collapseListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            LogShortcuts.verbose(TAG, "[animatorListenerAdapter.onAnimationEnd] no args")
            // Sections reach the view only when the collapse animation ends, so the list does not
            // change under a running animation. A page without slides had its sections published
            // at once (updateHasSlides), and publishing them again would move the focus back to
            // the first tile.
            if (hasSlides) {
                getSectionsLive().value = sections2.value
            }
        }
    }

    fun getStaticImageListener(): AnimatorListenerAdapter {
        return staticImageListener
    }

    /**
     * The gradient is applied when the animation starts. At its end the metadata is published as
     * the static image, which also makes isLeadEnabled true.
     */
    private val staticImageListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            LogShortcuts.verbose(TAG, "[animatorLoadStaticImageListenerAdapter.onAnimationEnd] no args")
            getStaticImageLive().value = briveTecMetadata
        }

        override fun onAnimationStart(animation: Animator) {
            LogShortcuts.verbose(TAG, "[animatorLoadStaticImageListenerAdapter.onAnimationStart] no args")
            applyGradientFromMetadata()
        }
    }

    /**
     * Playlist tile clicks come here from subscribeToDataStreams and follow the same stamping
     * steps as the series and video handlers below.
     */
    internal fun trackBrandItemAnalytics(item: BffPlaylistItem) {
        if (sectionState.aboveCountEnabled.get()) {
            item.analyticsData.parentAnalyticsData.contentAboveCount = 1
        }
        item.analyticsData.pageBrand = pageAnalyticsLiveData.value?.brand?.title
        analytics?.trackItemClick(item)
    }

    internal fun trackSeriesItemClick(item: SeriesItem) {
        if (sectionState.aboveCountEnabled.get()) {
            item.analyticsData.parentAnalyticsData.contentAboveCount = 1
        }
        item.analyticsData.pageBrand = pageAnalyticsLiveData.value?.brand?.title
        analytics?.trackShowClick(item)
    }

    internal fun trackVideoItemClick(item: VideoItem) {
        if (sectionState.aboveCountEnabled.get()) {
            item.analyticsData.parentAnalyticsData.contentAboveCount = 1
        }
        item.analyticsData.pageBrand = pageAnalyticsLiveData.value?.brand?.title
        analytics?.trackVideoTileClick(item)
    }

    /**
     * Navigates with the same arguments as the live branch of subscribeToTileClicks, but with no
     * tracking, above-count flag or modal. Without a channelId nothing happens.
     */
    internal fun routeLiveItemClick(item: UpcomingLiveItem) {
        val channelId = item.tile?.channelId
        if (channelId != null) {
            router.navigateToDestination(
                    channelId,
                    item.analyticsData.parentAnalyticsData.machineName,
                    buildUpcomingPeacockNotification(item),
                    item.tile?.v4ID)
        }
    }

    /**
     * Every on-air-now click is tracked and then sent to its tile's channel. The notification data
     * comes from the tile through buildPeacockNotification.
     */
    private fun subscribeToLiveTileAnalytics() {
        disposables.add(
            pageItems.asObservable().subscribe { item ->
                if (sectionState.aboveCountEnabled.get()) {
                    item.analyticsData.parentAnalyticsData.contentAboveCount = 1
                }
                analytics.trackOnAirNowClick(item)
                router.navigateToDestination(
                    item.tile.channelId,
                    item.analyticsData.parentAnalyticsData.machineName,
                    buildPeacockNotification(item),
                    item.tile.v4ID
                )
            }
        )
    }

    /**
     * Tracks against the item's premiumTile cta, which is null when there is no premiumTile, then
     * opens the item at its index.
     */
    private fun subscribeToTalriTor() {
        talriTorItems.asItemDataObservable().subscribe { itemData ->
                val premiumTile = itemData.item
                val index = itemData.index
                if (sectionState.aboveCountEnabled.get()) {
                    premiumTile.analyticsData.parentAnalyticsData.contentAboveCount = 1
                }

                premiumTile.analyticsData.pageBrand = pageAnalyticsLiveData.value?.brand?.title
                analytics.trackEvent(premiumTile, premiumTile.premiumTile?.cta)
                router.openPremiumItem(premiumTile, index)
        }.addTo(disposables)
    }

    /**
     * Returns data only when both the tile's notification data and itemAnalytics exist. A null
     * item, or either part missing, gives null, which navigation then receives.
     */
    internal fun buildPeacockNotification(item: OnAirNowItem?): NotificationDialogData? {
        val ntd = item?.tile?.peacockNotification?.peacockNotificationData
        val analytics = item?.itemAnalytics
        if (ntd != null && analytics != null) {
            return mapToNotificationData(Pair(ntd, analytics))
        }
        return null
    }

    /**
     * Same as buildPeacockNotification, but reads the notification from the item itself and pairs
     * it with upcomingItemAnalytics.
     */
    internal fun buildUpcomingPeacockNotification(item: LiveItem?): NotificationDialogData? {
        val ntd = item?.peacockNotification?.peacockNotificationData
        val upcomingItemAnalytics = item?.upcomingItemAnalytics
        if (ntd != null && upcomingItemAnalytics != null) {
            return mapToNotificationData(Pair(ntd, upcomingItemAnalytics))
        }
        return null
    }

    /**
     * Guarded by topNavCollapsed: once collapsed, later calls return before the menu is told
     * again, until expandTopNav resets the flag.
     */
    fun collapseTopNav() {
        LogShortcuts.debug(TAG, "[collapseTopNav] isCollapsed: %s", topNavCollapsed)
        if (topNavCollapsed) {
            return
        }
        menuEventsLiveData.collapseMenu()
        topNavCollapsedState.setValueIfChanged(true)
        topNavCollapsed = true
    }

    /**
     * There is no guard here, so every call tells the menu to expand, even when it is already
     * expanded.
     */
    fun expandTopNav() {
        LogShortcuts.debug(TAG, "[expandTopNav] isCollapsed: %s", topNavCollapsed)
        topNavCollapsed = false
        menuEventsLiveData.expandMenu()
        topNavCollapsedState.setValueIfChanged(false)
    }

    /**
     * Hides the top navigation at once; hideTopNavAfterDelay does the same 300 ms later, once focus
     * has left the brand page.
     */
    fun hideTopNavMenu() {
        menuEventsLiveData.hideMenu()
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must be called from a thread that
     * has one. The hide then runs on that same thread.
     */
    fun hideTopNavAfterDelay() {
        Handler().postDelayed({ hideTopNavMenu() }, 300L)
    }

    private fun setDefaultValues() {
        LogShortcuts.debug(TAG, "[defaultValues] no args")
        loading.setValueIfChanged(false)
        topNavCollapsedState.setValueIfChanged(false)
    }

    fun isBrandFromMenuItem(): Boolean {
        return isBrandFromMenu
    }

    /**
     * Moves focus to the content 300 ms later, on the calling thread's Looper, under the same rule
     * as hideTopNavAfterDelay.
     */
    fun postDelayedMenuRefresh() {
        Handler().postDelayed({ menuEventsLiveData.focusContent() }, 300L)
    }

    /**
     * True once staticImageListener has published metadata. Nothing in this class clears
     * staticImage afterwards.
     */
    override fun isLeadEnabled(): Boolean {
        return staticImage.value != null
    }

    fun getBackgroundImageLive(): MutableLiveData<String> {
        return backgroundImage
    }

    fun getStaticImageLive(): MutableLiveData<BriveTecData> {
        return staticImage
    }

    fun getBackgroundPreviewLive(): MutableLiveData<String> {
        return backgroundPreview
    }

    fun getSectionsLive(): MutableLiveData<List<BffSection>> {
        return sections
    }

    fun getLoadingLive(): MutableLiveData<Boolean> {
        return loading
    }

    fun getTopNavCollapsedLive(): MutableLiveData<Boolean> {
        return topNavCollapsedState
    }

    fun isFirstTimeLoad(): Boolean {
        return firstTimeLoad
    }

    fun getImagePolicy2(): String {
        return imagePolicy
    }

    /**
     * Returns the marketing-background flag, not page metadata.
     */
    fun pageMetaData2Live(): MutableLiveData<Boolean> {
        return marketingBackgroundEnabled
    }

    fun getMenuEvents(): MenuEventSource {
        return menuEventsLiveData
    }

    /**
     * Each call builds a new mapped LiveData. A mapped LiveData updates only while it is observed,
     * and a null title passes through.
     */
    fun getPageBrandTitleLive(): LiveData<String?> {
        return pageMetaData.map { metaData -> metaData.title }
    }

    fun getGardatixKey2(): String {
        return gardatixKey
    }

    fun getLogoUrlLive(): LiveData<String?> {
        // The brand logo follows pageMetaData, as the brand title does.
        return pageMetaData.map { metaData -> metaData.whiteBrandLogo }
    }

}
