/*
 * Backs the home screen. When a page loads, it refreshes the featured carousel gradient and sends
 * section and first-shelf analytics. It turns clicks from each item adapter into analytics events
 * and router calls, and keeps carousel animation, video preview playback and the gradient colors
 * in step. initialize() wires the click handlers, a loading callback and a permanent accessibility
 * observer, and clearDisposables() removes that observer, so the two calls belong together.
 * Featured items are read from the page response's featured slideshow section by position, and
 * carouselShouldAnimate together with carouselVisible decide whether carousel impressions are
 * tracked.
 */
package com.cylara.commonui.components.ui.home.viewmodel;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cylara.accessibility.AccessibilityHelper;
import com.cylara.android.widget.sydaro.carousel.common.model.LeadItem;
import app.resources3.BR;
import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.ItemListAdapter;
import com.cylara.commonui.components.base.error.CtaErrorModel;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;
import com.cylara.commonui.components.ui.home.router.HomeRouter;
import com.cylara.commonui.components.ui.player.live.view.PeacockNotificationModalMapperKt;
import com.cylara.data.model.api.bff.AbstractItem;
import com.cylara.data.model.api.bff.DefaultShelfSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.PlaylistTileItem;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.UpcomingNotification;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.marketingmodule.MarketingModuleSection;
import com.cylara.data.model.api.bff.talritor.PremiumTileItem;
import com.cylara.lib.android.system.PlatformInfo;
import app.logging.Log2;
import com.cylara.logic.analytics.AnalyticsError;
import app.config2.EnvConfig;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import app.core.manager.LaunchDarklyManager2;
import app.config5.DeviceType;
import com.cylara.app.feature.webview.ui.common.bridge.AscBridge;
import com.cylara.peacocknotificationmodal.PeacockNotificationDialogFragmentData;
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener;
import com.brilelix.uicvideoplayer.model.PlayerState2;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import timber.log.Timber;

/**
 * Home screen view model on top of BffViewModel, typed with the home router, interactor and
 * analytics classes; click handling, gradient state and preview control all live here.
 */
public class HomeViewModel extends BffViewModel<HomeRouter, HomeInteractor, HomeAnalytics> {
    private final static String TAG = "MobileHomeViewModel";

    /**
     * Effective animation flag read by the view; it is held false while accessibility is on and,
     * together with carouselVisible, gates impression logging.
     */
    private ObservableBoolean carouselShouldAnimate;
    private ObservableField<List<CarouselScrollPageData>> carouselPageData;

    /**
     * Despite holding an Integer, it receives the gradient end color each time setGradientColors
     * or setGradientEndColor runs.
     */
    private MutableLiveData<Integer> pageIndicatorPosition;

    /**
     * Its item-data clicks go to onCtaClick and its loaded events to onItemLoaded;
     * onSlideItemCtaClick emits plain slide taps into it.
     */
    private AdapterEvents<Item> ctaEvents;
    /**
     * Set only through setCarouselVisible; while false no carousel impression is tracked, and
     * resumeCarousel uses it to act only on a hidden-to-visible change.
     */
    private boolean carouselVisible;
    private int gradientEndColor;
    private int gradientStartColor;
    /**
     * Fallback colors used by updateFeaturedGradient when a slide lacks either gradient end; they
     * stay 0 until the setters run.
     */
    private int defaultGradientStart;
    private int defaultGradientEnd;
    /**
     * Carousel position read as an int by handlePage and resumeCarousel to choose the slide whose
     * gradient is shown.
     */
    private MutableLiveData<Integer> currentPosition;
    /**
     * Hold flag for the video preview; every reader in this class treats a null value as not held.
     */
    private MutableLiveData<Boolean> videoPreviewHeld;
    /**
     * Last item reported loaded at a real position, that is, any position other than -1.
     */
    private MutableLiveData<Item> loadedItem;
    /**
     * Its isEnabled() LiveData feeds both getAccessibilityState and isAccessibilityOn.
     */
    private AccessibilityHelper accessibilityState;
    /**
     * Registered with observeForever in initialize and removed in clearDisposables; an observer
     * added that way stays attached until it is removed.
     */
    private Observer<Boolean> accessibilityObserver;
    private PageIndicatorDecoration.IndicatorAlignment indicatorAlignment;
    private CarouselScrollListener.OnPageChangeCallback pageChangeCallback;

    /**
     * After the base class handles the page, refreshes the gradient for the current position. When
     * featured data and sections are both present, it tracks the sections and a shelf impression
     * for the featured section at index 0.
     */
    @Override
    protected void handlePage(Page page) {
        super.handlePage(page);
        // Runs even when the checks below fail; updateFeaturedGradient has its own early returns
        // for TV and missing data.
        updateFeaturedGradient(currentPosition.getValue());

        if (page.getData() != null && page.getData().getFeatured() != null && page.getData().getSections() != null) {
            getAnalytics().trackSydaRoSections(page.getData().getFeatured(), page.getData().getSections());

            // track first shelf impression
            getAnalytics().trackShelfImpression(page.getData().getFeatured(), 0);
        }
    }

    /**
     * Tracks the next section at nextPosition + 1 because index 0 is the featured section tracked
     * in handlePage; for example, nextPosition 2 is tracked as 3. A null section is ignored.
     */
    public void onNextItemSelected(Section nextItem, int nextPosition) {
        if (nextItem == null) {
            return;
        }
        getAnalytics().trackShelfImpression(nextItem, nextPosition + 1);
    }

    /**
     * Looks the tapped slide up by the LeadItem's own position, then emits the click with the
     * adapter position. Upcoming-live slides are tested first and go to the carousel stream
     * handled by onUpcomingLiveSlideItemClick. Plain slides go to ctaEvents, handled by
     * onCtaClick. Any other type is ignored.
     */
    public void onSlideItemCtaClick(int position, LeadItem slideItem) {
        Log2.debug(TAG, "[onSlideItemCtaClick] position: %s, item: %s", position, slideItem);
        AbstractItem featuredItem = getCarouselItem(slideItem.getPosition());

        if (featuredItem instanceof UpcomingLiveSlideItem) {
            ItemListAdapter<Item> data = new ItemListAdapter<>(featuredItem, position);
            getCarouselItems().emitClick(data);
        } else if (featuredItem instanceof SlideItem) {
            ItemListAdapter<Item> ctaData = new ItemListAdapter<>(featuredItem, position);
            getCtaEvents().emitClick(ctaData);
        }
    }

    /**
     * Applies the slide's gradient 300 ms later on the main thread but logs the impression at
     * once. The scheduled task's handle is not kept, so rapid selections each apply their gradient
     * in turn.
     */
    public void onSlideItemSelected(int position, LeadItem slidePosition) {
        Log2.debug(TAG, "[onSlideItemSelected] position: %s, item: %s", position, slidePosition);

        // apply the slide's gradient after a short delay
        AndroidSchedulers.mainThread().scheduleDirect(() -> onSlideSelectionDelayed(slidePosition),
                300L, TimeUnit.MILLISECONDS);

        // The impression lookup uses the adapter position argument, not the LeadItem's position.
        logCarouselItemImpression(position);
    }

    /**
     * Pauses only when a player state and a coordinator both exist and the state is PLAYING; every
     * other case is logged as rejected and left alone.
     */
    public void pauseVideoPreview() {
        PlayerState2 playerState = this.playerState.get();
        GardatixCoordinator coordinator = getCoordinator();
        if (playerState == null || coordinator == null) {
            Log2.warn(TAG, "[pauseVideoPreview] rejected (playerState is null or gardatixCoordinator is null); playerState: %s, gardatixCoordinator: %s", playerState, coordinator);
            return;
        }
        if (!playerState.equals(PlayerState2.PLAYING)) {
            Log2.warn(TAG, "[pauseVideoPreview] rejected (playerState is not PLAYING): %s", playerState);
            return;
        }

        Log2.debug(TAG, "[pauseVideoPreview] playerState: %s", playerState);
        coordinator.pausePlayer();

    }

    /**
     * Writes false only when the hold is currently true, so a null or false value causes no
     * LiveData update.
     */
    public void clearVideoPreviewHold() {
        if (videoPreviewHeld.getValue() == null || !videoPreviewHeld.getValue()) {
            return;
        }
        videoPreviewHeld.setValue(false);
    }

    public void holdVideoPreview() {
        // A null hold value counts as not held, so holding takes effect without an initial value.
        if (Boolean.TRUE.equals(videoPreviewHeld.getValue())) {
            return;
        }
        videoPreviewHeld.setValue(true);
    }

    /**
     * Counterpart of pauseVideoPreview: it resumes for any non-null state other than PLAYING and
     * rejects PLAYING.
     */
    public void resumeVideoPreview() {
        PlayerState2 playerState = this.playerState.get();
        GardatixCoordinator coordinator = getCoordinator();
        if (playerState == null || coordinator == null) {
            Log2.warn(TAG, "[resumeVideoPreview] rejected (playerState is null or gardatixCoordinator is null); playerState: %s, gardatixCoordinator: %s", playerState, coordinator);
            return;
        }

        if (playerState.equals(PlayerState2.PLAYING)) {
            Log2.warn(TAG, "[resumeVideoPreview] rejected (playerState is PLAYING): %s", playerState);
            return;
        }
        Log2.debug(TAG, "[resumeVideoPreview] playerState: %s", playerState);
        coordinator.resumePlayer();

    }

    /**
     * While accessibility is on, a request for true becomes false. For example, if the stored
     * value is false and accessibility is on, requesting true changes nothing. If the stored value
     * is true, the same request stores false and pauses the preview.
     */
    public void setCarouselShouldAnimate(boolean carouselShouldAnimate) {
        // The early return compares the stored value against the effective one, which is forced
        // to false while accessibility is on.
        boolean shouldAnimate = !isAccessibilityOn() && carouselShouldAnimate;
        if (this.carouselShouldAnimate.get() == shouldAnimate) {
            return;
        }

        // The video preview is paused or resumed from the stored value.
        this.carouselShouldAnimate.set(shouldAnimate);

        // Reached only on a change, so each transition triggers one pause or resume, and each of
        // those still checks the player state itself.
        if (shouldAnimate) {
            resumeVideoPreview();
        } else {
            pauseVideoPreview();
        }
    }

    /**
     * Plain setter; unlike resumeCarousel it does not refresh the gradient.
     */
    public void setCarouselVisible(boolean visible) {
        Log2.debug(TAG, "[setCarouselVisible] carouselVisible: %s", visible);
        carouselVisible = visible;
    }

    /**
     * Fallback end color for slides without gradient data; set it before updateFeaturedGradient
     * runs or the fallback is 0.
     */
    public void setDefaultGradientEnd(int gradientEndColor) {
        this.defaultGradientEnd = gradientEndColor;
    }

    public void setDefaultGradientStart(int gradientStartColor) {
        this.defaultGradientStart = gradientStartColor;
    }

    /**
     * Returns the helper's LiveData directly; a null value in it is read as off by
     * isAccessibilityOn.
     */
    public LiveData<Boolean> getAccessibilityState() {
        return accessibilityState.isEnabled();
    }

    /**
     * Sets both colors, notifies data binding for each property and pushes the end color to
     * pageIndicatorPosition; the delayed slide selection uses this path.
     */
    public void setGradientColors(int startColor, int endColor) {
        gradientStartColor = startColor;
        gradientEndColor = endColor;
        notifyPropertyChanged(BR.gradientEndColor);
        notifyPropertyChanged(BR.gradientStartColor);
        pageIndicatorPosition.setValue(endColor);
    }

    public MutableLiveData<Integer> getPageIndicatorPosition() {
        return pageIndicatorPosition;
    }

    /**
     * Matches setGradientColors for the end color, including the pageIndicatorPosition update;
     * setGradientStartColor does not touch that LiveData.
     */
    public void setGradientEndColor(int endColor) {
        this.gradientEndColor = endColor;
        notifyPropertyChanged(BR.gradientEndColor);
        pageIndicatorPosition.setValue(endColor);

    }

    public AdapterEvents<Item> getCtaEvents() {
        return ctaEvents;
    }

    public void setGradientStartColor(int startColor) {
        this.gradientStartColor = startColor;
        notifyPropertyChanged(BR.gradientStartColor);
    }

    public CarouselScrollListener.OnPageChangeCallback getPageChangeCallback() {
        return pageChangeCallback;
    }

    /**
     * Refreshes the gradient only on a hidden-to-visible change; repeated calls while visible do
     * nothing.
     */
    public void resumeCarousel() {
        if (!carouselVisible) {
            setCarouselVisible(true);
            updateFeaturedGradient(currentPosition.getValue());
        }
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays registered until
     * unobserveAccessibility runs from clearDisposables.
     */
    private void observeAccessibility() {
        accessibilityState.isEnabled().observeForever(accessibilityObserver);
    }

    /**
     * Adds removal of the accessibility observer registered in initialize to the base cleanup.
     */
    @Override
    public void clearDisposables() {
        super.clearDisposables();
        unobserveAccessibility();
    }

    public ObservableBoolean getCarouselShouldAnimate() {
        return carouselShouldAnimate;
    }

    /**
     * Like the other shelf handlers, it first sets a content-above count of 1 on the parent
     * analytics when a featured shelf exists, then clears the page brand. It then tracks the CTA
     * found at the clicked position and opens the module at that position.
     */
    private void onMarketingModuleClick(ItemListAdapter<MarketingModuleSection> itemData) {
        Log2.debug(TAG, "[onMarketingModuleClick] itemData: %s", itemData);
        MarketingModuleSection item = itemData.item;
        int position = itemData.position;
        if (getSectionState().hasFeaturedShelf().get()) {
            item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
        }

        item.getAnalyticsData().setPageBrand(null);

        getAnalytics().trackCtaClick(item, item.getCTA(position));
        getRouter().openMarketingModule(item, position);
    }

    /**
     * Builds the notification modal data, which may be null, and opens the tile's channel deep
     * link with the parent's machine name. This handler leaves the page brand as it is.
     */
    private void onAirNowItemClick(OnAirNowItem onAirNowItem) {
        Log2.debug(TAG, "[onAirNowItemClick] onAirNowItem: %s", onAirNowItem);
        if (getSectionState().hasFeaturedShelf().get()) {
            onAirNowItem.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
        }
        getAnalytics().trackOnAirNowView(onAirNowItem);
        final var data = buildOnAirNowNotificationModal(onAirNowItem);
        getRouter().openLiveDeepLink(onAirNowItem.getTile().getChannelId(), onAirNowItem.getAnalyticsData().getParentAnalyticsData().getMachineName(), data);
    }

    /**
     * Analytics only: no router call follows the playlist click tracking.
     */
    private void onPlaylistItemClick(PlaylistTileItem playlistItem) {
        Log2.debug(TAG, "[onPlaylistItemClick] playlistItem: %s", playlistItem);
        if (getSectionState().hasFeaturedShelf().get()) {
            playlistItem.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
        }
        playlistItem.getAnalyticsData().setPageBrand(null);
        getAnalytics().trackPlaylistClick(playlistItem);
    }

    /**
     * Tracking and navigation both need a premium tile that has a CTA; without one, only the
     * analytics adjustments above apply.
     */
    private void onPremiumItemClick(ItemListAdapter<PremiumTileItem> itemData) {
        Log2.debug(TAG, "[onPremiumItemClick] itemData: %s", itemData);
        PremiumTileItem item = itemData.item;
        int position = itemData.position;

        if (getSectionState().hasFeaturedShelf().get()) {
            item.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
        }
        item.getAnalyticsData().setPageBrand(null);
        if (item.getPremiumTile() != null && item.getPremiumTile().getCta() != null) {
            getAnalytics().trackCtaClick(item, item.getPremiumTile().getCta());
            getRouter().openPremiumItem(item, position);
        }
    }

    /**
     * Items that are also DefaultShelfSection instances are tracked as movie clicks and all others
     * as series clicks; no navigation follows.
     */
    private void onSeriesItemClick(SeriesItem seriesItem) {
        Log2.debug(TAG, "[onSeriesItemClick] seriesItem: %s", seriesItem);
        if (getSectionState().hasFeaturedShelf().get()) {
            seriesItem.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
        }
        seriesItem.getAnalyticsData().setPageBrand(null);
        if (seriesItem instanceof DefaultShelfSection) {
            getAnalytics().trackMovieClick((DefaultShelfSection) seriesItem);
        } else {
            getAnalytics().trackSeriesClick(seriesItem);
        }
    }

    /**
     * Live or about-to-start tiles open the channel deep link at once. Otherwise the upcoming
     * modal opens, and its callbacks track open, primary action and dismiss. Countdown completion
     * or the primary action opens the deep link through showPeacockNotification.
     */
    private void onUpcomingLiveItemClick(UpcomingLiveItem upcomingItem) {
        Log2.debug(TAG, "[onUpcomingLiveItemClick] item: %s", upcomingItem);
        if (getSectionState().hasFeaturedShelf().get()) {
            upcomingItem.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
        }

        getAnalytics().trackItemClick(upcomingItem);

        if (upcomingItem != null && upcomingItem.getTile() != null) {
            if (upcomingItem.getTile().isLive() || upcomingItem.getTile().isAboutToStart()) {
                PeacockNotificationDialogFragmentData data = buildUpcomingNotificationModal(upcomingItem);
                getRouter().openLiveDeepLink(upcomingItem.getTile().getChannelId(), upcomingItem.getAnalyticsData().getParentAnalyticsData().getMachineName(), data);
            } else {
                getRouter().openUpcomingModal(upcomingItem, new UpcomingLiveModalListener() {
                    @Override
                    public void onCountdownComplete() {
                        showPeacockNotification(upcomingItem);
                    }

                    @Override
                    public void onDialogShown() {
                        getAnalytics().trackModalOpen(upcomingItem);
                    }

                    @Override
                    public void onPrimaryAction() {
                        getAnalytics().trackModalPrimaryAction(upcomingItem);
                        showPeacockNotification(upcomingItem);
                    }

                    @Override
                    public void dismiss() {
                        getAnalytics().trackModalDismiss(upcomingItem);
                    }
                });
            }
        }
    }

    /**
     * Carousel counterpart of onUpcomingLiveItemClick. The item is cast to UpcomingLiveSlideItem,
     * so only that type may arrive here, which is what onSlideItemCtaClick emits. It tracks the
     * slide at its position, and live or about-to-start slides open the deep link without the
     * modal. Null data or a null item is ignored.
     */
    private void onUpcomingLiveSlideItemClick(ItemListAdapter<AbstractItem> itemData) {

        Log2.debug(TAG, "[onUpcomingLiveSlideItemClick] data: %s", itemData);
        if (itemData != null && itemData.item != null) {
            final UpcomingLiveSlideItem upcomingSlideItem = (UpcomingLiveSlideItem) itemData.item;
            getAnalytics().trackSydaRoItem(upcomingSlideItem, itemData.position);

            if (upcomingSlideItem.getTile().isLive() || upcomingSlideItem.getTile().isAboutToStart()) {
                showPeacockNotification(upcomingSlideItem);
            } else {
                getRouter().openUpcomingModal(upcomingSlideItem, new UpcomingLiveModalListener() {
                    @Override
                    public void onCountdownComplete() {
                        showPeacockNotification(upcomingSlideItem);
                    }

                    @Override
                    public void onDialogShown() {
                        getAnalytics().trackModalOpen(upcomingSlideItem);
                    }

                    @Override
                    public void onPrimaryAction() {
                        getAnalytics().trackModalPrimaryAction(upcomingSlideItem);
                        showPeacockNotification(upcomingSlideItem);
                    }

                    @Override
                    public void dismiss() {
                        getAnalytics().trackModalDismiss(upcomingSlideItem);
                    }
                });
            }
        }
    }

    /**
     * Same analytics preparation as the other shelf handlers, then the video click is tracked; no
     * navigation happens here.
     */
    private void onVideoItemClick(VideoItem videoItem) {
        Log2.debug(TAG, "[onVideoItemClick] videoItem: %s", videoItem);
        if (getSectionState().hasFeaturedShelf().get()) {
            videoItem.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
        }
        videoItem.getAnalyticsData().setPageBrand(null);
        getAnalytics().trackVideoClick(videoItem);
    }

    /**
     * Returns without logging when the page, its data or the featured slideshow is missing.
     */
    private void logCarouselItemImpression(int position) {
        AbstractItem item = getCarouselItem(position);
        if (item == null) {
            return;
        }

        ItemListAdapter<AbstractItem> itemData = new ItemListAdapter<>(item, position);
        logSydaRoImpression(itemData);
    }

    /**
     * Tracks only when the carousel both animates and is visible, and logs which of the two
     * conditions rejected the impression. The cast is unchecked because the generic type is erased
     * at runtime.
     */
    @SuppressWarnings("unchecked")
    private void logSydaRoImpression(ItemListAdapter<?> data) {
        if (carouselShouldAnimate.get()) {
            if (carouselVisible) {
                Log2.debug(TAG, "[logSydaRoImpression] item: %s", data);
                getAnalytics().trackItemImpression((ItemListAdapter<AbstractItem>) data);
            } else {
                Log2.warn(TAG, "[logSydaRoImpression] rejected (isCarouselVisible is FALSE)");
            }
        } else {
            Log2.warn(TAG, "[logSydaRoImpression] rejected (carouselShouldAnimate is FALSE)");
        }
    }

    /**
     * The callback fires on any change of the loading flag but acts only when loading is true and
     * featured data is already present. In that case it resets and then updates the section state,
     * in that order.
     */
    private void registerPropertyCallback() {
        getLoading().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (getLoading().get() && getFeaturedLiveData().getValue() != null) {
                    getSectionState().reset();
                    getSectionState().update();
                }
            }
        });
    }

    /**
     * Position -1 marks no real position; such events leave loadedItem unchanged.
     */
    private void onItemLoaded(ItemListAdapter<Item> itemData) {
        Log2.debug(TAG, "[onItemLoaded] itemData: %s", itemData);
        if (itemData.position != -1) {
            loadedItem.setValue(itemData.item);
        }
    }

    /**
     * Runs 300 ms after onSlideItemSelected and takes the gradient from the LeadItem, not from the
     * page data that updateFeaturedGradient reads.
     */
    private void onSlideSelectionDelayed(LeadItem slideItem) {
        // set gradient top and gradient bottom colours
        setGradientColors(slideItem.getGradient().getStartColor(), slideItem.getGradient().getEndColor());
    }

    /**
     * Does nothing on TV. Otherwise it reads the featured section as a slideshow, wraps the
     * position, logs that slide's impression and sets its gradient. It falls back to the defaults
     * unless the tile has both gradient ends.
     */
    private void updateFeaturedGradient(int position) {
        if (PlatformInfo.isTv()) {
            return;
        }

        if (getPageResponse().getValue().getData() == null) {
            return;
        }

        SlideshowSection slideshowSection = (SlideshowSection) getPageResponse().getValue().getData().getFeatured();
        if (slideshowSection == null) {
            return;
        }

        List<Item> slides = slideshowSection.getData().getItems();
        // The position is wrapped to the slide count, so a position past the end maps back onto
        // the slides: with 5 slides, position 7 selects slide 2. Nothing is done when there are no
        // slides.
        if (slides.isEmpty()) {
            return;
        }
        int normalizedPosition = position % slides.size();
        Item item = slides.get(normalizedPosition);

        logSydaRoImpression(new ItemListAdapter<>(item, normalizedPosition));

        // Defaults apply to other item types and to slides missing either end; for example, a
        // SlideItem with a start but no end keeps both defaults.
        int startColor = defaultGradientStart;
        int endColor = defaultGradientEnd;

        if (item instanceof SlideItem) {
            SlideItem slideItem = (SlideItem) item;

            if (slideItem.getSlideTile() != null
                    && slideItem.getSlideTile().getGradientEnd() != null
                    && slideItem.getSlideTile().getGradientStart() != null) {
                startColor = slideItem.getSlideTile().getGradientStart().getColor();
                endColor = slideItem.getSlideTile().getGradientEnd().getColor();
            }

        } else if (item instanceof UpcomingLiveSlideItem) {
            UpcomingLiveSlideItem upcomingSlideItem = (UpcomingLiveSlideItem) item;

            if (upcomingSlideItem.getTile() != null
                    && upcomingSlideItem.getTile().getGradientEnd() != null
                    && upcomingSlideItem.getTile().getGradientStart() != null) {
                startColor = upcomingSlideItem.getTile().getGradientStart().getColor();
                endColor = upcomingSlideItem.getTile().getGradientEnd().getColor();
            }
        }

        // Each setter notifies separately, and only the end color also updates
        // pageIndicatorPosition.
        setGradientStartColor(startColor);
        setGradientEndColor(endColor);
    }

    /**
     * Unlike pauseVideoPreview, this leaves the preview through the coordinator instead of pausing
     * it. It acts only while PLAYING, and rejections are not logged.
     */
    private void stopPlayingVideo() {
        PlayerState2 playerState = this.playerState.get();
        GardatixCoordinator coordinator = getCoordinator();
        if (playerState == null || coordinator == null) {
            return;
        }

        if (!playerState.equals(PlayerState2.PLAYING)) {
            return;
        }

        coordinator.returnFromPreview();
    }

    /**
     * Returns null when the item, its notification, the notification data or the item analytics is
     * missing; callers pass that null straight to openLiveDeepLink.
     */
    private PeacockNotificationDialogFragmentData buildOnAirNowNotificationModal(OnAirNowItem onAirNowItem) {
        if (onAirNowItem == null || onAirNowItem.getTile().getPeacockNotification() == null) {
            return null;
        }

        final var notificationData = onAirNowItem.getTile().getPeacockNotification().getPeacockNotificationData();
        final var itemAnalytics = onAirNowItem.getItemAnalytics();
        if (notificationData != null && itemAnalytics != null) {
            return PeacockNotificationModalMapperKt.toDialogFragmentData(new Pair<>(onAirNowItem.getTile().getPeacockNotification().getPeacockNotificationData(), onAirNowItem.getItemAnalytics()));
        }

        return null;
    }

    /**
     * Same null rules as the on-air builder, but it pairs the notification data with the upcoming
     * item analytics.
     */
    private PeacockNotificationDialogFragmentData buildUpcomingNotificationModal(UpcomingNotification upcomingItem) {
        if (upcomingItem.getPeacockNotification() != null) {
            final var notificationData = upcomingItem.getPeacockNotification().getPeacockNotificationData();
            final var itemAnalytics = upcomingItem.getUpcomingItemAnalytics();

            if (notificationData != null && itemAnalytics != null) {
                return PeacockNotificationModalMapperKt.toDialogFragmentData(new Pair<>(upcomingItem.getPeacockNotification().getPeacockNotificationData(), upcomingItem.getUpcomingItemAnalytics()));
            }
        }
        return null;
    }

    /**
     * Indexes the featured slideshow directly, with no wrap-around, unlike updateFeaturedGradient.
     * It returns null when the page, its data or the featured section is missing.
     */
    private AbstractItem getCarouselItem(int position) {
        if (getPageResponse().getValue() == null) {
            return null;
        }
        if (getPageResponse().getValue().getData() == null) {
            return null;
        }
        SlideshowSection slideshowSection = (SlideshowSection) getPageResponse().getValue().getData().getFeatured();
        if (slideshowSection == null) {
            return null;
        }
        return (AbstractItem) slideshowSection.getData().getItems().get(position);
    }

    /**
     * Each subscribe method routes one adapter's click stream to its handler, and initialize calls
     * each of them once.
     */
    private void subscribeSeriesClicks() {
        getDisposables().b(
                getSeriesItems()
                        .getItemClicks()
                        .f0(this::onSeriesItemClick)
        );
    }

    private void subscribeVideoClicks() {
        getDisposables().b(
                getVideoItems()
                        .getItemClicks()
                        .f0(this::onVideoItemClick)
        );
    }

    /**
     * A null accessibility value counts as off.
     */
    private boolean isAccessibilityOn() {
        return getAccessibilityState().getValue() != null && getAccessibilityState().getValue();
    }

    private void unobserveAccessibility() {
        accessibilityState.isEnabled().removeObserver(accessibilityObserver);
    }

    private void subscribeCtaClicks() {
        getDisposables().b(
                getCtaEvents()
                        .getItemDataClicks()
                        .f0(this::onCtaClick)
        );
    }

    /**
     * Ignores clicks at position -1; otherwise the router opens the item at its position.
     */
    private void onCtaClick(ItemListAdapter<Item> itemData) {
        Log2.debug(TAG, "[onCtaClickEvent] itemData: %s", itemData);
        if (itemData.position != -1) {
            getRouter().openItem(itemData.item, itemData.position);
        }
    }

    private void subscribeItemLoaded() {
        getDisposables().b(
                getCtaEvents()
                        .itemLoadedEvents
                        .f0(this::onItemLoaded)
        );
    }

    /**
     * Phones only. A story click stops carousel animation by setting the flag directly, which
     * skips setCarouselShouldAnimate's accessibility check and its pause or resume. It then exits
     * any playing preview, tracks the story and opens discovery with the stories of the shelf that
     * holds the clicked item. Errors are logged.
     */
    private void subscribeVideoStoryClicks() {
        if (!DeviceType.getInstance().isPhone()) {
            return;
        }
        getDisposables().b(
                getTileItems()
                        .getItemDataClicks()
                        .j0(Schedulers.a())
                        .Z(AndroidSchedulers.mainThread())
                        .g0(new Consumer<ItemListAdapter<VideoStoryItem>>() {
                            @Override
                            public void accept(ItemListAdapter<VideoStoryItem> itemData) {
                                VideoStoryItem item = itemData.item;
                                int position = itemData.position;

                                // Set directly, so neither resumeVideoPreview nor
                                // pauseVideoPreview runs here; stopPlayingVideo handles the player
                                // instead.
                                carouselShouldAnimate.set(false);
                                stopPlayingVideo();
                                getAnalytics().trackStoryClick(item);
                                getRouter().openDiscoveryFragment(
                                        findShelfVideoItems(item), position, itemData.focusState.get());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Timber.d("VideoStoryItemEventHandler error");
                                Timber.e(throwable);
                            }
                        })
        );
    }

    /**
     * Returns only the VideoStoryItem entries, in shelf order, of the first shelf that contains
     * the item. For example, a shelf of [story A, video B, story C] yields [A, C]. It returns null
     * when no shelf holds the item or the section data is absent.
     */
    private ArrayList<Item> findShelfVideoItems(VideoStoryItem item) {
        if (getSections2() != null && getSections2().getValue() != null) {
            for (Section section : getSections2().getValue()) {
                if (section instanceof ShelfSection) {
                    ShelfSection shelf = (ShelfSection) section;
                    List<Item> items = shelf.getData().getItems();

                    if (items.contains(item)) {
                        ArrayList<Item> result = new ArrayList<>();
                        for (Item i : items) {
                            if (i instanceof VideoStoryItem) {
                                result.add(i);
                            }
                        }
                        return result;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Grid clicks go to onUpcomingLiveItemClick and carousel item-data clicks to
     * onUpcomingLiveSlideItemClick, the stream that onSlideItemCtaClick feeds with upcoming
     * slides.
     */
    private void subscribeLiveClicks() {
        getDisposables().b(
                getGridItems().getItemClicks().f0(this::onUpcomingLiveItemClick)
        );

        getDisposables().b(
                getCarouselItems()
                        .getItemDataClicks()
                        .f0(this::onUpcomingLiveSlideItemClick)
        );
    }

    /**
     * Opens the item's channel deep link even when the modal data is null.
     */
    private void showPeacockNotification(UpcomingNotification upcomingItem) {
        final var data = buildUpcomingNotificationModal(upcomingItem);
        getRouter().openLiveDeepLink(upcomingItem.getChannelID(), upcomingItem.getMachineName(), data);
    }

    private void subscribePlaylistClicks() {
        getDisposables().b(
                getPlaylistItems()
                        .getItemClicks()
                        .f0(this::onPlaylistItemClick)
        );
    }

    private void subscribeMarketingClicks() {
        getDisposables().b(
                getMarketingItems()
                        .getItemDataClicks()
                        .f0(this::onMarketingModuleClick)
        );
    }

    private void subscribePremiumClicks() {
        getDisposables().b(
                getTalriTorItems()
                        .getItemDataClicks()
                        .f0(this::onPremiumItemClick)
        );
    }

    private void subscribeAirNowClicks() {
        getDisposables().b(
                getCollectionItems()
                        .getItemClicks()
                        .f0(this::onAirNowItemClick)
        );
    }

    /**
     * Bound getter; setGradientColors and setGradientEndColor notify BR.gradientEndColor so bound
     * views re-read it.
     */
    @Bindable
    public int getGradientEndColor() {
        return gradientEndColor;
    }

    @Bindable
    public int getGradientStartColor() {
        return gradientStartColor;
    }

    public PageIndicatorDecoration.IndicatorAlignment getIndicatorAlignment() {
        return indicatorAlignment;
    }

    public LiveData<Boolean> getVideoPreviewHeld() {
        return videoPreviewHeld;
    }

    public MutableLiveData<Integer> getCurrentPosition() {
        return currentPosition;
    }

    public ObservableField<List<CarouselScrollPageData>> getCarouselPageData() {
        return carouselPageData;
    }

    /**
     * Null-safe read of the hold flag: false when the LiveData or its value is absent.
     */
    public boolean isVideoPreviewHeld() {
        return videoPreviewHeld != null
                && videoPreviewHeld.getValue() != null
                && videoPreviewHeld.getValue();
    }

    /**
     * Runs the base initialize first, then wires every click handler, the loading callback and the
     * accessibility observer. Each call adds another loading property callback.
     */
    @Override
    public void initialize() {
        super.initialize();
        subscribeSeriesClicks();
        subscribeVideoClicks();
        subscribeCtaClicks();
        subscribeItemLoaded();
        subscribeVideoStoryClicks();
        subscribeAirNowClicks();
        subscribeLiveClicks();
        subscribePlaylistClicks();
        subscribeMarketingClicks();
        subscribePremiumClicks();
        registerPropertyCallback();
        observeAccessibility();
    }

    /**
     * Passes null for all three superclass constructor arguments.
     */
    protected HomeViewModel() {
        super(null, null, null);
    }

    /**
     * Ignores the passed object and hands a fixed "Page is null" throwable to the base error
     * display, while analytics tracks the original throwable as a page error.
     */
    @Override
    protected void showError(Throwable throwable, Object object) {
        //When the ASC error message is enabled and the app is NBC, the error shows the configured message, CTA button and vote URL.
        if (LaunchDarklyManager2.isAscErrorMessageOneAppEnabled() && EnvConfig.getInstance().getBffAppName().equalsIgnoreCase("nbc")) {
            String vote_url = "";
            // An ascTarget of 0, which is also the default when unset, selects the app-level vote
            // URL; any other value is passed to getVoteUrlForSeason.
            int ascTarget = PreferencesStore.getSharedPreferences().getInt("ascTarget", 0);
            if (ascTarget == 0) {
                vote_url = AscBridge.getAppVoteUrlValue();
            } else {
                vote_url = AscBridge.getVoteUrlForSeason(ascTarget);
            }
            CtaErrorModel ascErrorModel = new CtaErrorModel(AscBridge.getCtaMessageResource(), AscBridge.getCtaButtonResource(),
                    vote_url);
            super.showTypedError(new Throwable("Page is null"), this, ascErrorModel);
        }
        //Otherwise the standard, non-customized error is shown.
        else {
            super.showError(new Throwable("Page is null"), this);
        }
        // Tracking runs after either branch.
        getAnalytics().trackError(throwable, AnalyticsError.ErrorType.PAGE, AnalyticsError.AnalyticsVendor.HOMEPAGE_BFF);
    }

}
