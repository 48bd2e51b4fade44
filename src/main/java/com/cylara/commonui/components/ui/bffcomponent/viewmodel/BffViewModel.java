/*
 * Base view model for pages built from sections. loadPage fetches a page through the interactor,
 * and the result is fanned out into LiveData and observable fields for the page, its data,
 * metadata, analytics, sections, featured section and page type. Tile taps arrive on per-type
 * event handlers; initialize subscribes to the video, series, brand and playlist handlers and
 * routes each tap through the router. When a playback coordinator is supplied, each loaded page is
 * also pushed to it, and its player streams drive loadState and the pageLoaded flag. The isLoading
 * flag allows one fetch at a time and is cleared on success or failure.
 */
package com.cylara.commonui.components.ui.bffcomponent.viewmodel;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsTracker;
import app.config5.ResourceProvider;
import logging.Log;
import io.reactivex.functions.Consumer;
import loadstate.LoadingStateManager;
import marketing2.MarketingModuleSection;
import navigation2.Navigator;
import replay.ReplayItem;
import io.reactivex.Observable;
import viewmodel.BaseViewModel;
import gardatix.coordinator.Coordinator;
import com.brilelix.uicvideoplayer.model.PlayerState;
import io.reactivex.disposables.Disposable;
import events.EventHandler;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;
import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.commonui.components.ui.bffcomponent.state.SectionState;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.CategoryItem;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.PageAnalytics;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.BffPlaylistItem;
import com.cylara.data.model.api.bff.LazyShelfSectionData;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.items.ViewAllItem;
import com.cylara.data.model.api.bff.talritor.PremiumTileItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BffViewModel<R extends Navigator, I extends BffInteractor, A extends BffAnalytics> extends BaseViewModel<R, I, A> {

    private final String logTag = "BffViewModel";

    /**
     * Emits video tile taps; initialize subscribes trackVideoClick to it, and the grid binding
     * adapter hands it to the video type adapter.
     */
    private final EventHandler<VideoItem> videoTiles = new EventHandler<>();

    private final EventHandler<OnAirNowItem> pageItems = new EventHandler<>();

    private final EventHandler<VideoStoryItem> bannerTiles = new EventHandler<>();

    private final EventHandler<SeriesItem> seriesTiles = new EventHandler<>();

    private final EventHandler<SlideItem> slideItems = new EventHandler<>();

    private final EventHandler<BrandItem> brandTiles = new EventHandler<>();

    public final EventHandler<CategoryItem> sectionEvents = new EventHandler<>();

    private final EventHandler<BffPlaylistItem> playlistTiles = new EventHandler<>();

    private final EventHandler<MarketingModuleSection> pageEvents = new EventHandler<>();

    private final EventHandler<PremiumTileItem> talriTorItems = new EventHandler<>();

    private final EventHandler<UpcomingLiveItem> itemEvents = new EventHandler<>();

    private final EventHandler<UpcomingLiveSlideItem> itemLists = new EventHandler<>();

    private final EventHandler<ReplayItem> trayEvents = new EventHandler<>();

    /**
     * Optional coordinator. It is null with the two shorter constructors, which turns off the
     * player steps in handlePageResult and both player-state subscriptions.
     */
    private Coordinator playbackController;

    private final EventHandler<ViewAllItem> carouselItems = new EventHandler<>();

    /**
     * Mirrors the coordinator's player-state stream; it stays IDLE when no coordinator is present.
     */
    protected ObservableField<PlayerState> loadState = new ObservableField<>(PlayerState.IDLE);

    /**
     * Set by loadPage before fetching and cleared by onPageLoaded or onPageError, so only one
     * fetch runs at a time.
     */
    protected final AtomicBoolean isLoading = new AtomicBoolean();

    protected MutableLiveData<PageData> pageData = new MutableLiveData<>();

    protected MutableLiveData<Page> pageLiveData = new MutableLiveData<>();

    /**
     * Returned by both getPageMetaData2 and getPageMetaDataLive, so both observe the same value.
     */
    protected MutableLiveData<PageData> pageMetaData = new MutableLiveData<>();

    private MutableLiveData<PageAnalytics> pageAnalytics = new MutableLiveData<>();

    private MutableLiveData<BffSection> featuredSection = new MutableLiveData<>();

    private SectionState sectionState = new SectionState();

    /**
     * Subscription of the current fetch; it is replaced and removed from the disposable container
     * on each accepted loadPage.
     */
    private Disposable loadPageDisposable;

    private MutableLiveData<List<BffSection>> sectionsLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> startPosition = new MutableLiveData<>();

    private MutableLiveData<Integer> endPosition = new MutableLiveData<>();

    private GradientBackgroundEvent gradientBackgroundEvent;

    public ResourceProvider sessionManager;

    /**
     * True when the last published page had a featured section; it is exposed through
     * isFeaturedCarousel.
     */
    private ObservableBoolean showLoading = new ObservableBoolean();

    protected Page.PageType pageType;

    /**
     * Set true when a page reaches the coordinator, and reset to false on any emission or error
     * from the coordinator's playing-state stream.
     */
    private boolean pageLoaded = false;

    private MutableLiveData<Boolean> loadComplete = new MutableLiveData<>();

    /**
     * Search identifiers read from deep-link extras and passed with every video open until
     * clearAlgoliaIds nulls them.
     */
    @Nullable
    protected String algoliaObjectId;
    @Nullable
    protected String algoliaQueryId;
    /**
     * Click and player subscriptions are kept so that repeated initialize calls or page loads
     * reuse a live subscription instead of stacking a second one.
     */
    private Disposable videoClickDisposable;
    private Disposable playlistClickDisposable;
    private Disposable seriesClickDisposable;
    private Disposable brandClickDisposable;
    private Disposable playingStateDisposable;
    private Disposable playerStateDisposable;

    /**
     * The three constructors differ only in which optional collaborators they receive; omitted
     * ones are stored as null.
     */
    public BffViewModel(final I interactor, final R navigator, final A analytics,
                        final GradientBackgroundEvent gradientBackgroundEvent,
                        final Coordinator playbackController) {
        super(interactor, navigator, analytics);
        this.gradientBackgroundEvent = gradientBackgroundEvent;
        this.playbackController = playbackController;

    }

    public BffViewModel(final I interactor, final R navigator, final A analytics,
                        final GradientBackgroundEvent gradientBackgroundEvent) {
        super(interactor, navigator, analytics);
        this.gradientBackgroundEvent = gradientBackgroundEvent;
        this.playbackController = null;

    }

    public BffViewModel(final I interactor, final R navigator, final A analytics) {
        super(interactor, navigator, analytics);
        this.gradientBackgroundEvent = null;
        this.playbackController = null;

    }

    private void trackBrandTileClick(BrandItem brandItem) {
        getAnalytics().trackBrandClick(brandItem);
        // Records the brand click before routing; the router gets the tile plus its gradient start
        // and end values.
        getRouter().openBriveTec(brandItem.getBrandTile(),
                brandItem.getBrandTile().getGradientStart(),
                brandItem.getBrandTile().getGradientEnd());
    }

    private void openPlaylist(BffPlaylistItem playlistItem) {
        Log.debug(logTag, "[getPlaylistEventDisposable] playlistItem: %s", playlistItem);

        // Playlist taps navigate by the tile's destination and its playlist machine name.
        String destination = playlistItem.getPlaylistTile().getDestination();
        String machineName = playlistItem.getPlaylistTile().getPlaylistMachineName();
        getRouter().openScreen(destination, machineName);
    }



    private void openSeries(SeriesItem seriesItem) {
        // Series taps open the deep link built from the tile's URL alias.
        getRouter().openDeepLink(seriesItem.getSeriesTile().getUrlAlias());
    }

    private void trackVideoClick(VideoItem videoItem) {

        // Opens the video by its tile GUID. It passes shelf details from the parent analytics data
        // (title, position, sponsor, machine name, shelf type, smart tile logic), the tile's own
        // position, and the search ids, which are null unless deep-link extras supplied them.
        getRouter().openContent(videoItem.getVideoTile().getMpxGuid(),
                videoItem.getAnalyticsData().getParentAnalyticsData().getTitle(),
                videoItem.getAnalyticsData().getParentAnalyticsData().getPosition(),
                videoItem.getAnalyticsData().getPosition(),
                videoItem.getAnalyticsData().getParentAnalyticsData().getSponsorName(),
                videoItem.getPlaylistMachineName(),
                algoliaQueryId,
                algoliaObjectId,
                videoItem.getAnalyticsData().getParentAnalyticsData().getMachineName(),
                videoItem.getAnalyticsData().getParentAnalyticsData().getShelfType(),
                videoItem.getAnalyticsData().getParentAnalyticsData().getSmartTileLogic());
    }

    private void onPageLoaded(Page page) {
        // Always clear loading flag before handling the result.
        isLoading.set(false);

        Log.verbose(logTag, "[loadPage] completed");


        handlePageResult(page);
    }

    private void onPageError(Throwable throwable) {
        // Always clear loading flag before handling the result.
        isLoading.set(false);

        Log.info(logTag, "[loadPage] failed: %s", throwable);

        // A timeout is swallowed only when an earlier load already published sections, so the page
        // keeps its old content. A timeout on the first load, or any other failure, still reaches
        // showError.
        if (!isTimeoutError(throwable)) {
            showError(throwable, this);
        }
    }

    private void clearPageLoading(Boolean state) {
        // Runs for every playing-state emission, whatever its value.
        pageLoaded = false;
    }

    private void clearPageLoadingOnError(Throwable throwable) {
        pageLoaded = false;
    }

    private void postPageMetaData(PageData pageMetaData) {
        // Null metadata leaves the previous value in place rather than posting null.
        if (pageMetaData == null) {
            return;
        }

        this.pageMetaData.setValue(pageMetaData);
    }

    private void postPageAnalytics(PageAnalytics analytics) {

        if (analytics == null) {
            return;
        }

        pageAnalytics.setValue(analytics);
    }

    private void publishPage(Page page) {
        // Observers see the page itself first, then its analytics, data and metadata (each skipped
        // when null), then the section list and the featured section. The presence of the featured
        // section sets showLoading.
        pageLiveData.setValue(page);
        postPageAnalytics(page.getPageAnalytics());
        postPageData(page.getData());
        postPageMetaData(page.getPageMetaData());
        postSections(page);
        featuredSection.setValue(extractFeaturedSection(page));
        showLoading.set(featuredSection.getValue() != null);
        updatePageType(page);
        // Sets the loading flag of the base view model to true after publishing; the home screen
        // reads it as its page-loaded flag (HomeViewModel.getLoaded).
        setLoading(true);
    }

    private void postSections(Page page) {
        sectionsLiveData.setValue(extractSections(page));
    }

    private void updatePageType(Page page) {
        if (page == null) {
            return;
        }

        pageType = page.getPageType();
    }

    private void notifyPlayerWithPage(Page page) {
        // Without a coordinator nothing is sent. All sections are registered, and the featured
        // section is added only when its component is a slideshow. The cache-clearing request is
        // posted last, after the sections are added.
        if (playbackController != null) {
            playbackController.addSections(extractSections(page));

            BffSection featuredSection = extractFeaturedSection(page);
            if (featuredSection != null && featuredSection.getComponent() == BffSection.SectionComponent.SLIDESHOW) {
                playbackController.addSection(featuredSection);
            }

            playbackController.postRequestsClearingCache();
        }
    }

    private boolean isTimeoutError(Throwable throwable) {
        // Matches on the throwable's string form, so any exception whose class name or message
        // contains the lowercase word timeout counts. For example, a message "Read timeout"
        // matches, while "Timed out" does not.
        String throwableString = throwable.toString();
        return throwableString.contains("timeout") && sectionsLiveData.getValue() != null;
    }

    private boolean hasPlayer() {
        return playbackController != null;
    }

    private void handlePageReady(Page page) {
        pageLoaded = true;

        // Player subscriptions are reused unless they were disposed, so repeated reloads do not add
        // further subscriptions.
        subscribePlayerState(page);
        observePlaybackState();
        notifyPlayerWithPage(page);
    }

    private void subscribePlayerState(Page page) {
        // The subscription is added to the container from getDisposables2 along with the view
        // model's other subscriptions.
        if (playbackController != null && (playingStateDisposable == null || playingStateDisposable.isDisposed())) {
            playingStateDisposable = getPlaybackController().getPlayingStateSubject().subscribe(state -> clearPageLoading(state),
                    throwable -> clearPageLoadingOnError(throwable));
            getDisposables2().add(playingStateDisposable);
        }
    }

    private void observePlaybackState() {
        if (playbackController != null && (playerStateDisposable == null || playerStateDisposable.isDisposed())) {
            playerStateDisposable =
                    playbackController.getPlayerStateStream()
                            .subscribe(new Consumer<PlayerState>() {
                                @Override
                                public void accept(PlayerState state) {
                                    updateLoadState(state);
                                }
                            });
            getDisposables2().add(playerStateDisposable);
        }
    }

    private void updateLoadState(final PlayerState state) {
        loadState.set(state);
    }

    private BffSection extractFeaturedSection(Page page) {
        // Both extractors call getData() without a null check, so they expect a page whose data is
        // present.
        return page.getData().getFeatured();
    }

    private List<BffSection> extractSections(Page page) {
        return page.getData().getSections();
    }

    @Override
    public void reload() {
        // Goes through the same single-load guard, so a reload during a running fetch is ignored.
        loadPage();
    }

    @CallSuper
    @Override
    public void initialize() {
        // @CallSuper makes subclasses keep these four routing subscriptions. The other event
        // handlers, such as slides or section events, get no subscriber here.
        getDisposables2().add(observeVideoClicks());
        getDisposables2().add(observeSeriesClicks());
        getDisposables2().add(observeBrandTiles());
        getDisposables2().add(observePlaylistClicks());
    }

    private Disposable observeVideoClicks() {
        if (videoClickDisposable == null || videoClickDisposable.isDisposed()) {
            videoClickDisposable = getVideoTiles().asObservable().subscribe(videoItem -> trackVideoClick(videoItem));
        }
        return videoClickDisposable;
    }

    private Disposable observeSeriesClicks() {
        if (seriesClickDisposable == null || seriesClickDisposable.isDisposed()) {
            seriesClickDisposable = getSeriesTiles().asObservable().subscribe(seriesItem -> openSeries(seriesItem));
        }
        return seriesClickDisposable;
    }

    private Disposable observePlaylistClicks() {
        if (playlistClickDisposable == null || playlistClickDisposable.isDisposed()) {
            playlistClickDisposable = getPlaylistTiles().asObservable().subscribe(playlistItem -> openPlaylist(playlistItem));
        }
        return playlistClickDisposable;
    }

    public Observable<BffSection> fetchVideosSection(LazyShelfSectionData sectionData) {
        // Lazily loaded shelves are fetched as a VIDEOS_SECTION operation. The call uses the query
        // name and variables from the section data and the signed-in-without-MVPD state from
        // AnalyticsTracker.
        return getInteractor().fetchShelfSection(sectionData.getQueryName(), sectionData.getVariables(), BffRequest.Variables.OperationType.VIDEOS_SECTION.toString(), AnalyticsTracker.isSignedInWithoutMvpd());
    }

    /**
     * Starts loading the page; returns false if a load is already running.
     */
    public boolean loadPage() {
        // compareAndSet makes the check and the set one atomic step. The first call turns false
        // into true and proceeds; a second call before onPageLoaded or onPageError resets the flag
        // sees true and returns false.
        if (!isLoading.compareAndSet(false, true)) {
            Log.debug(logTag, "[loadPage] rejected (already loading)");
            return false;
        }

        Log.debug(logTag, "[loadPage] no args");

        // The earlier fetch's subscription is disposed and removed from the container, so it is
        // not kept there alongside the new one.
        if (loadPageDisposable != null) {
            loadPageDisposable.dispose();
            getDisposables2().delete(loadPageDisposable);
        }

        loadPageDisposable = getInteractor().fetchPage().subscribe(page -> onPageLoaded(page), throwable -> onPageError(throwable));

        getDisposables2().add(loadPageDisposable);

        return true;
    }

    protected void handlePageResult(Page page) {
        // A null page goes to showError as a new Throwable and publishes nothing, leaving
        // loadComplete unchanged.
        if (page == null) {
            showError(new Throwable("Page is null"), this);
            return;
        }
        LoadingStateManager.startLoadingImages();

        // With a coordinator, the page is handed to the player before publishPage posts it to
        // observers.
        if (hasPlayer()) {
            handlePageReady(page);
        }

        publishPage(page);
        // Set true only after publishing, so observers of loadComplete can read the sections and
        // featured section that were already posted.
        loadComplete.setValue(true);
    }

    public PageAnalytics getPageAnalytics2() {
        return pageAnalytics.getValue();
    }

    public void readDeepLinkExtras(Intent intent) {
        // An intent without extras leaves any ids from an earlier intent unchanged; with extras, a
        // missing key sets that id to null.
        BaseBundle bundle = intent.getExtras();
        if (bundle != null) {
            algoliaObjectId = bundle.getString("algoliaObjectId");
            algoliaQueryId = bundle.getString("algoliaQueryId");
        }
    }

    protected void postPageData(PageData pageData) {
        if (pageData == null) {
            return;
        }

        this.pageData.setValue(pageData);
    }

    public void clearAlgoliaIds() {
        // Later video opens pass null for both ids until new deep-link extras are read.
        algoliaObjectId = null;
        algoliaQueryId = null;
    }

    protected Disposable observeBrandTiles() {
        // Like the other click streams the existing subscription is reused unless it was disposed.
        if (brandClickDisposable == null || brandClickDisposable.isDisposed()) {
            brandClickDisposable = getBrandTiles().asObservable().subscribe(brandItem -> trackBrandTileClick(brandItem));
        }
        return brandClickDisposable;

    }

    public EventHandler<SeriesItem> getSeriesTiles() {
        return seriesTiles;
    }

    public EventHandler<BrandItem> getBrandTiles() {
        return brandTiles;
    }

    public EventHandler<SlideItem> getSlideItems() {
        return slideItems;
    }

    public EventHandler<BffPlaylistItem> getPlaylistTiles() {
        return playlistTiles;
    }

    public EventHandler<CategoryItem> getSectionEvents() {
        return sectionEvents;
    }

    public MutableLiveData<Integer> getEndPosition() {
        return endPosition;
    }

    public MutableLiveData<Integer> getStartPosition() {
        return startPosition;
    }

    public EventHandler<MarketingModuleSection> getPageEvents() {
        return pageEvents;
    }

    public EventHandler<PremiumTileItem> getTalriTorItems() {
        return talriTorItems;
    }

    public EventHandler<UpcomingLiveItem> getItemEvents() {
        return itemEvents;
    }

    public EventHandler<ReplayItem> getTrayEvents() {
        return trayEvents;
    }

    public EventHandler<VideoItem> getVideoTiles() {
        return videoTiles;
    }

    public EventHandler<VideoStoryItem> getBannerTiles() {
        return bannerTiles;
    }

    public EventHandler<UpcomingLiveSlideItem> getItemLists() {
        return itemLists;
    }

    public EventHandler<OnAirNowItem> getPageItems() {
        return pageItems;
    }

    public EventHandler<ViewAllItem> getCarouselItems() {
        return carouselItems;
    }

    public MutableLiveData<BffSection> getFeaturedSection() {
        return featuredSection;
    }

    /**
     * Whether the page has a featured section, which the page's app bar carousel shows.
     */
    public ObservableBoolean isFeaturedCarousel() {
        // Returns the showLoading field itself, which publishPage updates on every published page.
        return showLoading;
    }

    public MutableLiveData<Boolean> getLoadComplete() {
        return loadComplete;
    }

    public MutableLiveData<Page> getPageLiveData() {
        return pageLiveData;
    }


    protected MutableLiveData<PageAnalytics> getPageAnalyticsLiveData() {
        return pageAnalytics;
    }

    public MutableLiveData<PageData> getPageMetaData2() {
        return pageMetaData;
    }

    public MutableLiveData<PageData> getPageMetaDataLive() {
        return pageMetaData;
    }

    public Page.PageType getPageType() {
        return pageType;
    }

    public MutableLiveData<List<BffSection>> getSections2() {
        return sectionsLiveData;
    }

    public SectionState getSectionState() {
        return sectionState;
    }

    /**
     * Null when the view model was built without a coordinator.
     */
    public Coordinator getPlaybackController() {
        return playbackController;
    }

    public GradientBackgroundEvent getGradientBackgroundEvent() {
        return gradientBackgroundEvent;
    }
}
