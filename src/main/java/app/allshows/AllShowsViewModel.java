/*
 * Drives a browse screen of shows grouped by brand tiles and category labels, loading data
 * reactively and exposing it through data-binding observables and LiveData. reloadShows fetches
 * the page. onShowsLoaded then picks a brand, from a deep link if one was given, and
 * applyCategories picks a category and pushes it into searchQueryRelay. That pipeline swaps in the
 * category's grid section and appends its items. Brand taps reload the categories for the chosen
 * brand, and load-more requests page further items into the same grid. showsResponse and
 * currentGridSection are the shared state these pipelines read, so a category must be chosen
 * before paging runs, and most subscriptions exist only after initialize.
 */
package app.allshows;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.ShowSection;
import com.cylara.data.model.api.bff.shows.ShowsData;
import com.cylara.data.model.api.bff.shows.ShowsDataConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsTracker;
import app.config5.StringUtils;
import app.core.manager.AppResources;
import app.deeplink.DeepLinkData;
import app.dralerel.MenuEventSource;
import app.logging.Log2;
import app.player.PlayerEventListener;
import app.playback.PlaybackProgressTracker;
import app.showhome.analytics.ShowAnalytics;

import events.EventHandler;
import events.ItemData;

import gardatix.coordinator.Coordinator;

import com.cylara.commonui.components.ui.allshows.router.ShowsRouter;

import scheduling.Schedulers;

import shows.ShowsInteractor2;

import app.retry.ErrorState;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class AllShowsViewModel extends BffViewModel<ShowsRouter, ShowsInteractor2, ShowAnalytics> {

    private DeepLinkData deeplinkData;
    /**
     * Brand and category names taken from the deep link; each is consumed once and set back to
     * null after its first use in onShowsLoaded or applyCategories.
     */
    private String deeplinkBrand;
    private String deeplinkCategory;

    public final EventHandler<BrandItem> brandTileEvents = new EventHandler<>();
    public final ObservableArrayList<BrandItem> brandTileItems = new ObservableArrayList<>();
    public final ObservableField<BrandItem> selectedBrandTile = new ObservableField<>();
    public final MutableLiveData<String> selectedBrandTitle = new MutableLiveData<>();
    public final EventHandler<String> searchQueryRelay = new EventHandler<>();
    public final ObservableArrayList<String> categoryLabels = new ObservableArrayList<>();
    public final ObservableArrayList<String> shelfLabels = new ObservableArrayList<>();
    public final ObservableField<String> selectedCategory = new ObservableField<>();
    public final ObservableArrayList<Item> showItems = new ObservableArrayList<>();
    /**
     * Index of the last focused tile, recorded only after focus rests for 600 ms and sent with
     * click analytics.
     */
    private int selectedItemIndex;
    public final EventHandler<Item> itemSelectionRelay = new EventHandler<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final ObservableBoolean isDataLoaded = new ObservableBoolean(false);
    public final ObservableBoolean isEmptyState = new ObservableBoolean(false);
    public final MutableLiveData<Integer> scrollPositionLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> itemCountLive = new MutableLiveData<>();
    /**
     * Grid loading flag: set true when a brand is tapped or more pages are declared, and false
     * when data, an error or an empty result arrives.
     */
    public final ObservableBoolean isLoading3 = new ObservableBoolean(true);

    private final PlayerEventListener pageConfig;
    private final Schedulers schedulers;
    /**
     * Last chosen brand tile position, read back by getSelectedBrandIndex so a reload keeps the
     * same brand.
     */
    private final MutableLiveData<Integer> selectedBrandIndex = new MutableLiveData<>();
    /**
     * Latest shows payload; category lookups, brand variables and pagination all read it, so it
     * must be set before any of them run.
     */
    private final MutableLiveData<ShowsData> showsResponse = new MutableLiveData<>();
    /**
     * Kept so handleBrandError can dispose the brand pipeline and build a new one.
     */
    private Disposable brandTileDisposable = null;
    /**
     * Position of the active category, used to pick its shelf label for analytics.
     */
    private final ObservableInt selectedCategoryIndex = new ObservableInt(0);
    /**
     * Category name to restore when no category is selected; set by setPreserveCategory(false) and
     * cleared once applyCategories uses it.
     */
    private final ObservableField<String> pendingCategoryName = new ObservableField<>();
    /**
     * Items of the last category, pushed to the playback controller again when initialize runs.
     */
    private List<Item> cachedItems = new ArrayList<>();
    /**
     * Grid section on screen; replaced for each category and each loaded page, and its more-items
     * data decides whether paging continues.
     */
    private ShowSection currentGridSection = null;
    public final ObservableBoolean hasLoadedItems = new ObservableBoolean(false);
    public final MenuEventSource router2;

    /**
     * initView needs the base class's playback controller, and updateDeeplinks must run before any
     * data arrives so onShowsLoaded sees the deep-link brand.
     */
    public AllShowsViewModel(ShowsInteractor2 interactor, ShowsRouter router, ShowAnalytics analytics, Coordinator fallbackContent, Schedulers schedulers, MenuEventSource router2, PlaybackProgressTracker pageConfig, DeepLinkData deeplinkData) {
        super(interactor, router, analytics, null, fallbackContent);
        this.pageConfig = pageConfig;
        this.router2 = router2;
        this.schedulers = schedulers;
        this.deeplinkData = deeplinkData;
        initView();
        updateDeeplinks();
    }

    /**
     * Items are added rather than replacing the list, because a category change clears showItems
     * first and a loaded page appends to it. The 200 ms timer later sets loadingState.
     */
    private void appendItems(List<Item> items) {
        if (items.isEmpty()) {
            isEmptyState.set(true);
        } else {
            isEmptyState.set(false);
        }
        isLoading3.set(false);
        hasLoadedItems.set(false);
        showItems.addAll(items);
        startLoadingTimer();
        trackShelfView();
    }

    private void trackSeriesSelected(String series) {
        // Opens the given URL alias as a deep link through the router; no analytics is sent here.
        getRouter().openDeepLink(series);
    }

    private void subscribeItemClicks() {
        // Load-more requests are dropped under backpressure and handled one at a time (prefetch 1,
        // concurrency 1), so a page is requested only after the previous one finishes. The filter
        // ignores the index and asks hasMoreItems, and paging errors become an empty ShowsData.
        getDisposables2().add(itemSelectionRelay.getLoadMoreRequests().toFlowable(BackpressureStrategy.DROP).subscribeOn(schedulers.ui()).observeOn(schedulers.io(), false, 1).filter((index) -> shouldLoadMore(index)).flatMapSingle(isNextPageAvailable -> fetchMoreShows(isNextPageAvailable), false, 1).subscribe(showsData -> onMoreItemsLoaded(showsData), error -> onLoadMoreError(error)));
    }

    private void pushItemsToView(List<Item> items) {
        // Skipped when the base class has no playback controller.
        if (getPlaybackController() != null) getPlaybackController().addItemsAndPost(items);
    }

    private void subscribeSearchQuery() {
        // Category selections are throttled to one per 800 ms. onCategoryChanged clears the grid
        // before the section is looked up on io, and the result is handled on the ui scheduler.
        getDisposables2().add(searchQueryRelay.getSelections().throttleFirst(800L, TimeUnit.MILLISECONDS).subscribeOn(schedulers.io()).doOnNext(data -> onCategoryChanged(data)).observeOn(schedulers.io()).map(name -> selectShowsForCategory(name)).observeOn(schedulers.ui()).subscribe(moreItems -> onItemsResult(moreItems), error -> onItemsError(error)));
    }

    private void selectCategory(int index) {
        // An out-of-range index or a null label is ignored, leaving the grid unchanged. The label
        // is set on selectedCategory before the emit so that selectShowsForCategory sees it.
        if (categoryLabels.size() > index) {
            if (categoryLabels.get(index) != null) {
                selectedCategory.set(categoryLabels.get(index));
                searchQueryRelay.getSelections().onNext(new ItemData<>(categoryLabels.get(index), index));
            }
        }
    }

    private int findBrandIndex(String name) {
        int indexBrandOrDefault = 0;
        for (int i = 0; i < brandTileItems.size(); i++) {
            // Case-insensitive match on the tile's machine name, where the last match wins and 0
            // means none matched; tiles [x, a, A] with name "a" give 2.
            if (brandTileItems.get(i).getBrandTile().getMachineName().equalsIgnoreCase(name)) indexBrandOrDefault = i;
        }
        return indexBrandOrDefault;
    }

    private void handleError(Throwable error) {
        ErrorState errorState = new ErrorState(error, this);
        // A retry click reloads the whole page and dismisses the error state, which is published
        // through the base class's error LiveData.
        getDisposables2().add(errorState.getRetryClicks().subscribe(result -> retryAfterError(errorState, result)));
        getError().setValue(errorState);
    }

    private int findCategoryIndex(String name) {
        return findCategoryIndexOrDefault(name, 0);
    }

    private void subscribeItemSelection() {
        // Focus is debounced by 600 ms so that only a resting position is recorded.
        getDisposables2().add(itemSelectionRelay.focusEvents.debounce(600L, TimeUnit.MILLISECONDS).subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(new Consumer<ItemData<Item>>() {
            @Override
            public void accept(ItemData<Item> selectedIndex) {
                selectedItemIndex = selectedIndex.index;
            }
        }));
        // Clicks are throttled to one per 500 ms, and every clicked item is cast to SeriesItem.
        getDisposables2().add(itemSelectionRelay.getClicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(item -> onItemSelected((SeriesItem) item)));
    }

    private int findCategoryIndexOrDefault(String name, int defaultValue) {
        for (int i = 0; i < categoryLabels.size(); i++) {
            // Uses the same last-match, case-insensitive rule as findBrandIndex over
            // categoryLabels, and falls back to defaultValue.
            if (categoryLabels.get(i).equalsIgnoreCase(name)) defaultValue = i;
        }
        return defaultValue;
    }

    private void subscribeAll() {
        subscribeBrandSelection();
        subscribeSearchQuery();
        subscribeItemSelection();
        subscribeItemClicks();
    }

    @Nullable
    private String getBrandTitleOrNull(@NonNull BrandItem selectedBrand) {
        String currentBrandTitle = selectedBrand.getItemAnalytics().getDisplayTitle();
        // The catch-all "All" tile reports no brand to analytics.
        if ("All".equals(currentBrandTitle)) {
            currentBrandTitle = null;
        }
        return currentBrandTitle;
    }

    private void updateDeeplinks() {
        if (deeplinkData == null) return;
        Log2.debug("AllShowsViewModel", "[updateDeeplinks] #deepLink; deeplinkData: %s", deeplinkData);
        String firstPart = deeplinkData.getFirstPart();
        String secondPart = deeplinkData.getSecondPart();
        // With both parts present, the first is the brand and the second the category. With only
        // the first present, it serves as both, and with the first missing neither is set. A part
        // counts as missing when StringUtils.isEmptyOrNullLiteral says so.
        if (StringUtils.isEmptyOrNullLiteral(firstPart) || StringUtils.isEmptyOrNullLiteral(secondPart)) {
            if (!StringUtils.isEmptyOrNullLiteral(firstPart)) {
                deeplinkBrand = firstPart;
                deeplinkCategory = firstPart;
            }
        } else {
            deeplinkBrand = firstPart;
            deeplinkCategory = secondPart;
        }
    }

    private HashMap<String, Object> getBrandVariables(ItemData<BrandItem> data) {
        // Brand tile 0 is handled without lazy sections, so the sections line up from tile 1: tile
        // 3 reads section 2.
        int brandIndex = data.index - 1;
        return showsResponse.getValue().getLazyLinksSelectableGroupSections().get(brandIndex).getData().getVariables();
    }

    private Single<ShowsData> fetchPaginatedShows() {
        // Paging reads the variables of the current grid's more-items data, so currentGridSection
        // must already be set.
        return getInteractor().loadPaginatedShows(Page.PageQuery.PAGINATED_COMPONENT.toString(), currentGridSection.getGridData().getMoreItems().getLazyComponentData().getVariables(), BffRequest.Variables.OperationType.UNDEFINED.toString(), showsResponse.getValue(), AnalyticsTracker.isSignedInWithoutMvpd());
    }

    private Single<ShowsData> fetchBrandShows(ItemData<BrandItem> data) {
        // Tile 0 loads shows by the app name, with one configured app name replaced by "all".
        // Every other tile loads that brand's categories with its lazy-section variables.
        if (data.index == 0) {
            String brand = AppResources.getInstance().getString(com.cylara.admwrapper.R.string.bff_app_name);
            if (brand.equalsIgnoreCase("nbc")) brand = "all";
            return getInteractor().loadSectionShows(brand, showsResponse.getValue(), AnalyticsTracker.isSignedInWithoutMvpd());
        }
        return getInteractor().loadCategoryShows(Page.PageQuery.BRAND_TITLE_CATEGORIES.toString(), getBrandVariables(data), BffRequest.Variables.OperationType.UNDEFINED.toString(), showsResponse.getValue(), AnalyticsTracker.isSignedInWithoutMvpd());
    }

    private boolean hasMoreItems() {
        // Also updates isLoading3: true while more items are declared, false otherwise.
        if (currentGridSection.getGridData().getMoreItems() != null && currentGridSection.getGridData().getMoreItems().getLazyComponentData() != null) {
            isLoading3.set(true);
            return true;
        }
        isLoading3.set(false);
        return false;
    }

    private int getSelectedBrandIndex() {
        // Yields the stored index, or 0 when none is stored.
        return selectedBrandIndex.getValue() != null && selectedBrandIndex.getValue() != 0 ? selectedBrandIndex.getValue() : 0;
    }

    private void onCategoryChanged(ItemData data) {
        selectedCategoryIndex.set(data.index);
        // Runs before the lookup so the old items disappear while the new section is fetched.
        showItems.clear();
    }
    
    private void onItemsResult(List items) {
        cachedItems = items;
        pushItemsToView(cachedItems);
        onItemsPrepared(cachedItems);
    }

    private void onItemsError(Throwable error) {
        Timber.e(error);
        // After an error the grid shows neither items nor the empty-state message.
        isEmptyState.set(false);
        isLoading3.set(false);
    }

    private void hideLoadingIndicator() { getPlaybackController().postRequestsWithListener(false, null); }

    private void onItemsReady(List<Item> items) {
        appendItems(items);
    }

    /**
     * Hands the raw page to handlePageResult on io, before it is converted to ShowsData.
     */
    private static void applyComponentData(AllShowsViewModel vm, Page page) { vm.handlePageResult(page); }

    private static ShowsData mapToShows(Page pageResponse) {
        return ShowsDataConverter.to(pageResponse.getData().getSections());
    }

    private void onShowsError(Throwable error) {
        Timber.e(error);
        isLoading3.set(false);
        handleError(error);
    }

    private void onBrandSelected(ItemData itemData) {
        // Runs on the ui scheduler before the 200 ms delay, so the screen is cleared and the new
        // brand is shown before its data is fetched.
        isLoading3.set(true);
        categoryLabels.clear();
        shelfLabels.clear();
        selectedCategory.set(null);
        selectedBrandTile.set(null);
        showItems.clear();
        isEmptyState.set(false);
        hasLoadedItems.set(false);
        setSelectedBrand((BrandItem) itemData.item, itemData.index);
        trackScreenView();
    }

    private ShowsData recoverBrandError(Throwable error) {
        // Reports the failure, which also rebuilds the brand pipeline, and returns an empty
        // ShowsData so this emission does not error the stream.
        handleBrandError(error);
        return new ShowsData();
    }

    private SingleSource<ShowsData> fetchShowsForBrand(ItemData itemData) {
        return fetchBrandShows((ItemData<BrandItem>) itemData).onErrorReturn(error -> recoverBrandError(error));
    }

    @Override
    public void initialize() {
        super.initialize();
        subscribeAll();
        // Restores the last category's items when the view model is initialized again.
        if (cachedItems.size() > 0) pushItemsToView(cachedItems);
    }

    private void markLoading() { loadingState.setValue(true); }

    private void onScreenEvent(ItemData data) {
        // Each impression hands the current load state and playback controller to analytics; the
        // event's own data is not used.
        getAnalytics().onAnalyticsBound(loadState, getPlaybackController());
    }

    private boolean shouldLoadMore(Integer index) {
        return hasMoreItems();
    }

    private ShowsData recoverMoreItemsError(Throwable error) {
        // Ends loading and yields an empty ShowsData so that the paging stream keeps running.
        isLoading3.set(false);
        return new ShowsData();
    }

    private SingleSource<ShowsData> fetchMoreShows(Integer index) {
        return fetchPaginatedShows().onErrorReturn(error -> recoverMoreItemsError(error));
    }

    private void onLoadMoreError(Throwable error) {
        isLoading3.set(false);
    }

    private void retryAfterError(ErrorState errorState, Object result) {
        reloadShows();
        errorState.dismiss();
    }

    private void onItemSelected(SeriesItem item) {
        SeriesItem series = item;
        trackSeriesSelected(series.getSeriesTile().getUrlAlias());
        // The click is logged with the last focused index and the shelf label of the active
        // category.
        getAnalytics().trackItemClick(series, selectedItemIndex, shelfLabels.get(selectedCategoryIndex.get()), selectedCategoryIndex.get(), getSelectedBrandAnalytics());
    }

    private void onItemsPrepared(List<Item> items) {
        if (getPlaybackController() != null) {
            // With a playback controller, the indicator is hidden on io first and the items are
            // appended on the main thread afterwards. Without one, the items are appended at once.
            getDisposables2().add(Completable.fromAction(() -> hideLoadingIndicator()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(() -> onItemsReady(items), Timber::e));
        } else appendItems(items);
    }

    private void loadShows() {
        // Loads the page on io, lets handlePageResult see it before conversion, and delivers the
        // result or the error on the ui scheduler.
        getDisposables2().add(getInteractor().loadPageData().subscribeOn(schedulers.io()).doOnSuccess(pageResponse -> applyComponentData(this, pageResponse)).map(pageResponse -> mapToShows(pageResponse)).observeOn(schedulers.ui()).subscribe((shows) -> onShowsLoaded(shows), error -> onShowsError(error)));
    }

    private void trackShelfView() {
        getAnalytics().trackAllShowsView(getSelectedBrandAnalytics(), shelfLabels.get(selectedCategoryIndex.get()));
    }

    private void trackScreenView() {
        getAnalytics().trackScreenView(getSelectedBrandAnalytics());
    }

    @Nullable
    private String getSelectedBrandAnalytics() {
        return selectedBrandTile.get() != null ? getBrandTitleOrNull(selectedBrandTile.get()) : null;
    }

    private List<Item> selectShowsForCategory(ItemData<String> item) {
        // Replaces the selection only when it is non-null and differs from the emitted label.
        if (selectedCategory.get() != null && !selectedCategory.get().equals(item.item)) selectedCategory.set(item.item);
        // Looks up the section for the label in the response's per-category map.
        currentGridSection = showsResponse.getValue().getShowsForCategories().get(item.item);
        return currentGridItems();
    }

    /** The current grid's tiles, their analytics (and their previews) naming the grid they sit in. */
    private List<Item> currentGridItems() {
        for (Item show : currentGridSection.getGridData().getItems()) {
            show.getAnalyticsData().setParentAnalyticsData(currentGridSection.getAnalyticsData());
        }
        return currentGridSection.getGridData().getItems();
    }

    private void subscribeBrandSelection() {
        // Each tap clears the screen at once, then waits 200 ms and fetches on io; DROP discards
        // taps the downstream cannot accept. Fetch errors are mapped by fetchShowsForBrand, and
        // any error that reaches subscribe rebuilds the pipeline.
        brandTileDisposable = brandTileEvents.getSelections().toFlowable(BackpressureStrategy.DROP).doOnNext(data -> onBrandSelected(data)).subscribeOn(schedulers.ui()).delay(200L, TimeUnit.MILLISECONDS).observeOn(schedulers.io()).flatMapSingle(data -> fetchShowsForBrand(data)).subscribe(showsData -> applyCategories(showsData), error -> handleBrandError(error));
        getDisposables2().add(brandTileDisposable);
    }

    private void startLoadingTimer() {
        // Sets loadingState to true 200 ms after items are appended.
        getDisposables2().add(Completable.timer(200L, TimeUnit.MILLISECONDS).observeOn(schedulers.ui()).subscribe(() -> markLoading()));
    }

    private void subscribeScreenEvents() { getDisposables2().add(itemSelectionRelay.impressionEvents.subscribe(data -> onScreenEvent((ItemData) data))); }

    private void initView() {
        // Set only when the base class already holds a playback controller at construction time.
        if (getPlaybackController() != null) getPlaybackController().setCoordinatorListener(pageConfig);
        subscribeScreenEvents();
    }

    private void onMoreItemsLoaded(ShowsData data) {
        isLoading3.set(false);
        // A page without a section leaves the grid as it is.
        if (data.getSection() == null) return;
        // The new page becomes the current section, so its more-items data decides the next
        // request. Its items are appended, not replaced.
        currentGridSection = (ShowSection) data.getSection();
        hasLoadedItems.set(true);
        showItems.addAll(currentGridItems());
    }

    private void setSelectedBrand(BrandItem brandItem, int index) {
        selectedBrandTile.set(brandItem);
        selectedBrandTitle.setValue(brandItem.getBrandTile().getDisplayTitle());
        selectedBrandIndex.setValue(index);
    }

    private void handleBrandError(Throwable error) {
        Timber.e(error);
        isLoading3.set(false);
        // The errored pipeline has already terminated, so it is disposed and subscribed again to
        // keep brand taps working.
        if (brandTileDisposable != null) brandTileDisposable.dispose();
        handleError(error);
        subscribeBrandSelection();
    }

    private void onShowsLoaded(ShowsData data) {
        isDataLoaded.set(true);
        showsResponse.setValue(data);
        brandTileItems.clear();
        brandTileItems.addAll(data.getBrandTileItems());
        int index = getSelectedBrandIndex();
        // A deep-link brand overrides the stored index once.
        if (deeplinkBrand != null) {
            index = findBrandIndex(deeplinkBrand);
            deeplinkBrand = null;
        }
        // With no brand tiles nothing is selected, but categories are still applied.
        if (!hasNoBrandTiles()) setSelectedBrand(data.getBrandTileItems().get(index), index);
        applyCategories(data);
    }

    private void applyCategories(ShowsData data) {
        showsResponse.setValue(data);
        isLoading3.set(false);
        // Labels are refilled from the first selectable group section of the response.
        if (!categoryLabels.isEmpty()) {
            categoryLabels.clear();
            shelfLabels.clear();
        }
        categoryLabels.addAll(showsResponse.getValue().getLinksSelectableGroupSections().get(0).getData().getItemLabels());
        shelfLabels.addAll(data.getLinksSelectableGroupSections().get(0).getShelfAnalytics().getItemLabels());
        int categoryIndex;
        // Category order: the deep-link name, falling back to the response's initial selection;
        // then, if no category is selected, the pending name or else the initial selection;
        // otherwise the current name. After resetCategory sets "", a pending "Drama" is looked up,
        // and its index is 0 if absent.
        if (deeplinkCategory != null) {
            categoryIndex = findCategoryIndexOrDefault(deeplinkCategory, data.getLinksSelectableGroupSections().get(0).getData().getInitiallySelected());
            deeplinkCategory = null;
        } else if (StringUtils.isNullOrEmpty(selectedCategory.get())) {
            if (pendingCategoryName.get() == null) {
                categoryIndex = data.getLinksSelectableGroupSections().get(0).getData().getInitiallySelected();
            } else {
                categoryIndex = findCategoryIndex(pendingCategoryName.get());
                pendingCategoryName.set(null);
            }
        } else {
            categoryIndex = findCategoryIndex(selectedCategory.get());
        }
        selectCategory(categoryIndex);
    }

    public void reloadShows() {
        loadShows();
    }

    public void resetCategory() {
        // The empty string counts as no selection in applyCategories, so the next load picks the
        // pending or the initially selected category.
        selectedBrandIndex.setValue(0);
        selectedCategory.set("");
    }

    public void setPreserveCategory(boolean preserve) {
        // Preserving clears the pending name; otherwise the current category is remembered and
        // restored when applyCategories finds no selection.
        if (preserve) {
            pendingCategoryName.set(null);
        } else {
            pendingCategoryName.set(selectedCategory.get());
        }
    }

    public ObservableBoolean getDataLoaded() {
        return isDataLoaded;
    }

    public boolean hasNoBrandTiles() {
        return brandTileItems.isEmpty();
    }
}
