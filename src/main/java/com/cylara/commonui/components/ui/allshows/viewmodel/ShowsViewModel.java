/*
 * Drives a screen of brand tiles, category tabs and a grid of shows from data fetched through the
 * interactor. The brand list is fetched first, and onBrandsLoaded stores that response and fills
 * the tiles. It then either pushes a deep-linked brand into the brand pipeline or applies the
 * saved brand and calls onShowsLoaded itself. A brand selection clears the UI, waits 200 ms and
 * fetches that brand's shows; onShowsLoaded fills the tabs and picks one, and the category
 * pipeline then reads that tab's grid from the stored response. Load-more requests page further
 * items into the current section, and each error publishes an ErrorState whose retry calls
 * refresh.
 */
package com.cylara.commonui.components.ui.allshows.viewmodel;

import app.resources3.BR;
import app.resources3.StringResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.CollectionUtils;
import com.cylara.app.feature.webview.ui.common.bridge.AscBridge;
import com.cylara.commonui.components.ui.allshows.analytics.ShowsAnalytics;
import com.cylara.commonui.components.ui.allshows.interactor.ShowsInteractor;
import com.cylara.commonui.components.ui.allshows.router.ShowsRouter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.ShowSection;
import com.cylara.data.model.api.bff.shows.ShowsData;

import app.config2.EnvConfig;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.Log2;

import events.EventHandler;
import events.ItemData;

import app.core.manager.AppResources;
import app.core.manager.LaunchDarklyManager2;

import app.retry.CtaErrorModel;
import app.retry.ErrorState;

import scheduling.Schedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import logging.ErrorLogger;

import analytics3.AppPrefs;

import app.analytics.AnalyticsTracker;

import app.config5.StringUtils;

public class ShowsViewModel extends BffViewModel<ShowsRouter, ShowsInteractor, ShowsAnalytics> {

    /**
     * Supplies the main and io schedulers that the brand and load-more pipelines switch between.
     */
    private Schedulers schedulers;

    //Source Data
    private MutableLiveData<ShowsData> showsResponse;
    /**
     * The brand last applied; its analytics title goes into every brand, category and show
     * tracking call.
     */
    public MutableLiveData<BrandItem> selectedBrand;
    /**
     * Position in brandTiles2 of the last applied brand; refresh re-emits this position, and
     * onBrandsLoaded reads it with null taken as 0.
     */
    private MutableLiveData<Integer> selectedBrandIndex;
    /**
     * A category label to restore on the next shows load; setRestoreCategory sets it and
     * onShowsLoaded consumes it once.
     */
    private ObservableField<String> pendingCategory;    //human labels


    //UI Data
    public ObservableArrayList<BrandItem> brandTiles2;
    /**
     * Shows bound to the grid; cleared on each brand or category change and appended to by
     * load-more.
     */
    public ObservableArrayList<Item> gridItems;
    /**
     * Parallel to categoryAnalyticsLabels: both are filled from the same section, so index i names
     * the same tab in each.
     */
    public ObservableArrayList<String> categoryLabels;
    public ObservableArrayList<String> categoryAnalyticsLabels;


    //Gradients
    private int gradientStart;
    private int gradientEnd;
    /**
     * Mirrors gradientEnd for LiveData observers, alongside the data-binding notification.
     */
    private MutableLiveData<Integer> gradientEndLiveData;

    //UI State Tracking
    public ObservableField<String> selectedCategory;
    /**
     * Index of the last emitted category, used to read the matching analytics label for tracking
     * and show clicks.
     */
    private ObservableInt selectedCategoryIndex;

    //Empty State Tracking
    public MutableLiveData<Boolean> emptyState;

    //Loading
    public ObservableBoolean loading2;
    /**
     * Set true only after load-more appends items, and reset to false on brand and category
     * changes.
     */
    public ObservableBoolean gridLoading;
    private MutableLiveData<Boolean> fullScreenLoading;
    /**
     * Starts true, so the filter lists can take focus from the start.
     */
    private final MutableLiveData<Boolean> filtersEnabled = new MutableLiveData<>(true);

    // Event Handling
    public EventHandler<BrandItem> brandSubject;
    public EventHandler<String> categorySubject;
    /**
     * Handle to the brand pipeline, kept so handleError can dispose it before rebuilding it.
     */
    private Disposable gridSubscription;
    public EventHandler<Item> moreItemsSubject;
    /**
     * Section whose grid is shown; load-more reads its paging variables and replaces it with each
     * returned page.
     */
    private ShowSection currentSection;
    public EventHandler<SeriesItem> seriesTileSubject;

    //Errors
    public ObservableBoolean hasError;

    //Deep Linking
    private String deepLinkBrand;
    /**
     * Like deepLinkBrand, consumed once: onShowsLoaded clears it after use.
     */
    private String deepLinkCategory;

    /**
     * Passes nulls to the base class; router, interactor and analytics are read through its
     * accessors.
     */
    protected ShowsViewModel() {
        super(null, null, null);
    }

    /**
     * Runs the base setup first, then subscribes the brand, category, series-click and load-more
     * pipelines.
     */
    @Override
    public void initialize() {
        super.initialize();
        subscribeAll();
    }

    /**
     * With no tiles, clears everything and refetches the brand list; otherwise re-emits the
     * selected brand so only its shows reload and the tiles stay.
     */
    public void refresh() {
        if (brandTiles2.size() == 0) {
            clearAll();
            fetchBrands();
        } else {
            selectBrandAt(selectedBrandIndex.getValue());
        }
    }

    /**
     * The result goes to onBrandsLoaded or onBrandsFailure; the subscription joins the shared
     * disposables.
     */
    private void fetchBrands() {
        loading2.set(true);
        getDisposables2().add(getInteractor().getAllShows().subscribe(this::onBrandsLoaded, this::onBrandsFailure));
    }

    /**
     * Resets to the first tile and an empty category, so the next onShowsLoaded falls back to a
     * pending or initially selected tab.
     */
    public void clearSelection() {
        selectedBrandIndex.setValue(0);
        selectedCategory.set("");
    }

    /**
     * True drops any pending category; false remembers the current one, which onShowsLoaded
     * reselects by label when selectedCategory is empty.
     */
    public void setRestoreCategory(boolean fav) {
        if (fav) {
            pendingCategory.set(null);
        } else {
            pendingCategory.set(selectedCategory.get());
        }
    }

    private void clearAll() {
        brandTiles2.clear();
        categoryLabels.clear();
        categoryAnalyticsLabels.clear();
        gridItems.clear();
    }

    /**
     * An index at or past the end of the list, or a null tile, emits nothing.
     */
    private void selectBrandAt(int pos) {
        if (brandTiles2.size() > pos && brandTiles2.get(pos) != null) {
            brandSubject.subject().onNext(new ItemData<>(brandTiles2.get(pos), pos));
        }
    }

    /**
     * Sets selectedCategory before emitting, so loadCategoryShows sees a label that already
     * matches.
     */
    private void selectCategoryAt(int pos) {
        if (categoryLabels.size() > pos && categoryLabels.get(pos) != null) {
            selectedCategory.set(categoryLabels.get(pos));
            categorySubject.subject().onNext(new ItemData<>(categoryLabels.get(pos), pos));
        }
    }

    private void subscribeAll() {
        subscribeBrandSelection();
        subscribeCategorySelection();
        subscribeSeriesTileClicks();
        subscribeLoadMore();
    }

    /**
     * DROP discards brand emissions the downstream has not requested. doOnNext clears the UI at
     * once, and the fetch starts 200 ms later on io. Fetch errors are turned into empty data by
     * the fallback, so the stream goes on to onShowsLoaded.
     */
    private void subscribeBrandSelection() {
        gridSubscription = brandSubject
                .subject().toFlowable(BackpressureStrategy.DROP)
                .doOnNext(this::onBrandSelected)
                .subscribeOn(schedulers.main())
                .delay(200L, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.io())
                .flatMapSingle(this::fetchBrandShowsOrFallback)
                .subscribe(
                        this::onShowsLoaded,
                        this::handleError
                );

        getDisposables2().add(gridSubscription);
    }

    /**
     * Reports the error, then hands an empty ShowsData downstream in place of the failed result.
     */
    private SingleSource<ShowsData> fetchBrandShowsOrFallback(ItemData<BrandItem> data) {
        return fetchBrandShows(data).onErrorReturn(this::fallbackShowsOnError);
    }

    /**
     * Sets the category to null so onShowsLoaded picks a pending or default tab instead of the
     * previous brand's label.
     */
    private void onBrandSelected(ItemData<BrandItem> data) {
        loading2.set(true);
        categoryLabels.clear();
        categoryAnalyticsLabels.clear();
        gridItems.clear();
        selectedCategory.set(null);
        emptyState.setValue(false);
        gridLoading.set(false);
        applyBrandSelection(data.item, data.index);
        trackBrandView();
    }

    private ShowsData fallbackShowsOnError(Throwable e) {
        handleError(e);
        return new ShowsData();
    }

    /**
     * Index 0 refreshes shows by app name; any other index fetches a BRAND_TITLE_CATEGORIES page
     * using that tile's lazy section variables.
     */
    private Single<ShowsData> fetchBrandShows(ItemData<BrandItem> data) {
        // The first tile loads the shows of the whole app
        if (data.index == 0) {
            String brandName = AppResources.getInstance().getString(StringResources.bff_app_name);
            // One app name is sent as "all" instead.
            if (brandName.equalsIgnoreCase("nbc")) {
                brandName = "all";
            }
            return getInteractor().refreshShows(brandName, showsResponse.getValue(), AnalyticsTracker.isSignedInWithoutMvpd());
        } else {
            return getInteractor().fetchShowsPage(
                    Page.PageQuery.BRAND_TITLE_CATEGORIES.toString(),
                    brandVariables(data),
                    Page.PageType.UNKNOWN.toString(),
                    showsResponse.getValue(),
                    AnalyticsTracker.isSignedInWithoutMvpd()
            );
        }
    }

    private void applyBrandSelection(BrandItem item, int pos) {
        setGradientStart(item.getBrandTile().getGradientStart());
        setGradientEnd(item.getBrandTile().getGradientEnd());
        selectedBrand.setValue(item);
        selectedBrandIndex.setValue(pos);
    }

    /**
     * Maps tile index to lazy section index minus one: tile 2 reads lazy section 1.
     */
    private HashMap<String, Object> brandVariables(ItemData<BrandItem> data) {
        // Lazy sections start at the second tile
        return showsResponse.getValue()
                .getLazyLinksSelectableGroupSections()
                .get(data.index - 1)
                .getData()
                .getVariables();
    }

    /**
     * An error ends the brand pipeline, so it is disposed and subscribed again to keep later tile
     * taps working, after the error is shown.
     */
    private void handleError(Throwable e) {
        ErrorLogger.error(e);
        hasError.set(true);
        loading2.set(false);
        if (gridSubscription != null) {
            gridSubscription.dispose();
        }
        showError(e);
        subscribeBrandSelection();
    }

    /**
     * addAll appends, so callers clear the tiles first, as refresh does before fetching.
     */
    private void onBrandsLoaded(ShowsData data) {
        showsResponse.setValue(data);
        brandTiles2.addAll(data.getBrandTileItems());

        int selectedIndex = selectedBrandIndexValue();

        // findBrandIndex returns 0 when no machine name matches, so an unknown deep link selects
        // the first tile.
        if (deepLinkBrand != null) {
            Log2.debug("ShowsViewModel", "[onNetworksReceived] #deepLink; deepLinkSelectedBrand: %s", deepLinkBrand);
            selectedIndex = findBrandIndex(deepLinkBrand);
            brandSubject.subject().onNext(new ItemData<>(brandTiles2.get(selectedIndex), selectedIndex));
            deepLinkBrand = null;
            // The method stops here. The brand pipeline will call onShowsLoaded once it finishes,
            // which also applies any pending deep-link category, so calling it now would select a
            // category from the wrong data.
            return;
        }

        // The brand-list response also carries the category sections, so it is passed straight to
        // onShowsLoaded for the first tab set.
        if (!CollectionUtils.isEmpty(data.getBrandTileItems())) {
            applyBrandSelection(
                    data.getBrandTileItems().get(selectedIndex),
                    selectedIndex
            );
        }
        onShowsLoaded(data);
    }

    /**
     * Overwrites showsResponse so category lookups and paging use this brand's data. Tab order:
     * the deep-link category, else the pending label when no category is set, else the initially
     * selected tab, else the current label.
     */
    private void onShowsLoaded(ShowsData data) {
        hasError.set(false);
        loading2.set(false);
        showsResponse.setValue(data);

        if (!categoryLabels.isEmpty()) {
            categoryLabels.clear();
            categoryAnalyticsLabels.clear();
        }

        // Only the first links section is read, for both label lists, which keeps them parallel.
        categoryLabels.addAll(data.getLinksSelectableGroupSections().get(0).getData().getItemLabels());
        categoryAnalyticsLabels
                .addAll(data.getLinksSelectableGroupSections().get(0).getShelfAnalytics().getItemLabels());

        int novelSelectedTabPosition;
        if (deepLinkCategory != null) {
            Log2.debug("ShowsViewModel", "[onShowsDataLoaded] #deepLink; deepLinkSelectedCategory: %s", deepLinkCategory);
            // Labels [Featured, Drama] with deep link "drama" give 1; with no match the section's
            // initially selected index is kept.
            novelSelectedTabPosition = findCategoryIndexFrom(
                    deepLinkCategory,
                    data
                            .getLinksSelectableGroupSections()
                            .get(0)
                            .getData()
                            .getInitiallySelected()
            );
            deepLinkCategory = null;
        } else if (StringUtils.isNullOrEmpty(selectedCategory.get())) {
            if (pendingCategory.get() == null) {
                novelSelectedTabPosition = data.getLinksSelectableGroupSections().get(0).getData().getInitiallySelected();
            } else {
                novelSelectedTabPosition = findCategoryIndex(pendingCategory.get());
                pendingCategory.set(null);
            }
        } else {
            novelSelectedTabPosition = findCategoryIndex(selectedCategory.get());
        }

        selectCategoryAt(novelSelectedTabPosition);
    }

    private void subscribeCategorySelection() {
        // Category emissions are throttled to one per 800 ms. The grid is cleared on the main
        // thread, and the shows are looked up in the loaded response instead of being fetched.
        getDisposables2().add(
                categorySubject.subject().throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .observeOn(schedulers.main())
                        .doOnNext(this::onCategoryLoading)
                        .observeOn(schedulers.io())
                        .map(this::loadCategoryShows)
                        .observeOn(schedulers.main())
                        .subscribe(
                                this::onCategoryShowsLoaded,
                                this::onCategoryError
                        )
        );
    }

    /**
     * Records the index on the main thread before the lookup, so tracking reads the analytics
     * label at the same position.
     */
    private void onCategoryLoading(ItemData<String> data) {
        selectedCategoryIndex.set(data.index);
        gridItems.clear();
    }

    /**
     * Looks the label up in the stored showsForCategories map instead of fetching, and keeps that
     * section as currentSection for paging.
     */
    private List<Item> loadCategoryShows(ItemData<String> data) {
        if (selectedCategory.get() != null && !selectedCategory.get().equals(data.item)) {
            selectedCategory.set(data.item);
        }
        currentSection = showsResponse.getValue().getShowsForCategories().get(data.item);
        return currentSection.getGridData().getItems();
    }

    /**
     * emptyState follows whether the section had items; the category view is tracked after the
     * grid fills.
     */
    private void onCategoryShowsLoaded(List<Item> items) {
        if (items.isEmpty()) {
            emptyState.setValue(true);
        } else {
            emptyState.setValue(false);
        }
        loading2.set(false);
        gridLoading.set(false);
        gridItems.addAll(items);
        trackCategoryView();
    }

    private void onCategoryError(Throwable e) {
        ErrorLogger.error(e);
        loading2.set(false);
    }

    /**
     * throttleFirst drops further clicks within one second of the first.
     */
    private void subscribeSeriesTileClicks() {
        getDisposables2().add(seriesTileSubject
                .getEvents()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onSeriesTileClicked));
    }

    /**
     * Opens the series by its URL alias and tracks it with the analytics label at
     * selectedCategoryIndex.
     */
    private void onSeriesTileClicked(SeriesItem item) {
        navigateToSeries(item.getSeriesTile().getUrlAlias());
        getAnalytics()
                .trackShowSelected(
                        item,
                        categoryAnalyticsLabels.get(selectedCategoryIndex.get()),
                        selectedCategoryIndex.get(),
                        selectedBrandTitle()
                );
    }

    /**
     * Refreshes before dismissing, so a retry with tiles present reloads only the selected brand.
     */
    private void onRetry(ErrorState errorState, Object retry) {
        refresh();
        errorState.dismiss();
    }

    /**
     * When the flag is on and the app name matches, builds an error with a call to action. Its URL
     * comes from the stored "ascTarget" preference: 0, also the default, uses the vote URL, and
     * any other value picks a position URL. Each error subscribes its own retry clicks.
     */
    private void showError(Throwable t) {
        ErrorState errorState;
        if (LaunchDarklyManager2.isAscErrorMessageOneAppEnabled()
                && EnvConfig.getInstance().getBffAppName().equalsIgnoreCase("nbc")) {
            int preloadedId = AppPrefs.getPreferences().getInt("ascTarget", 0);
            String msg;
            if (preloadedId == 0) {
                msg = AscBridge.getAscVoteUrl();
            } else {
                msg = AscBridge.getVoteUrlForPosition(preloadedId);
            }
            errorState = new ErrorState(
                    t,
                    this,
                    new CtaErrorModel(
                            AscBridge.getCtaMessageRes(),
                            AscBridge.getCtaButtonRes(),
                            msg
                    )
            );
        } else {
            errorState = new ErrorState(t, this);
        }
        getDisposables2().add(
                errorState.getRetryClicks().subscribe(
                        x -> onRetry(errorState, x)
                )
        );
        getError().setValue(errorState);
    }

    /**
     * observeOn with prefetch 1 and flatMapSingle with concurrency 1 keep at most one page request
     * running; DROP discards requests that arrive meanwhile.
     */
    private void subscribeLoadMore() {
        getDisposables2().add(
                moreItemsSubject.getLoadMoreRequests()
                        .toFlowable(BackpressureStrategy.DROP)
                        .subscribeOn(schedulers.main())
                        .observeOn(schedulers.io(), false, 1)
                        .filter(this::shouldLoadMore)
                        .flatMapSingle(this::loadMoreShowsWithFallback, false, 1)
                        .subscribe(
                                this::onLoadMoreShows,
                                this::onLoadMoreError
                        )
        );
    }

    /**
     * Ignores the emitted value; hasMoreItems also turns the loading flag on or off.
     */
    private boolean shouldLoadMore(Integer i) {
        return hasMoreItems();
    }

    /**
     * A failed page becomes an empty ShowsData, keeping the load-more stream alive.
     */
    private SingleSource<ShowsData> loadMoreShowsWithFallback(Integer i) {
        return loadMoreShows().onErrorReturn(this::emptyShowsOnError);
    }

    private void onLoadMoreError(Throwable t) {
        loading2.set(false);
    }

    private ShowsData emptyShowsOnError(Throwable t) {
        loading2.set(false);
        return new ShowsData();
    }

    /**
     * Sends the current section's lazy variables as a PAGINATED_COMPONENT query, along with the
     * stored response.
     */
    private Single<ShowsData> loadMoreShows() {
        return getInteractor()
                .fetchShows(
                        Page.PageQuery.PAGINATED_COMPONENT.toString(),
                        currentSection.getGridData().getMoreItems().getLazyComponentData().getVariables(),
                        Page.PageType.UNKNOWN.toString(),
                        showsResponse.getValue(),
                        AnalyticsTracker.isSignedInWithoutMvpd()
                );
    }

    /**
     * A result without a section leaves the grid and currentSection unchanged. Otherwise the new
     * page becomes currentSection, so the next request uses its paging variables, and paging stops
     * once a page has no more-items data.
     */
    private void onLoadMoreShows(ShowsData data) {
        loading2.set(false);
        if (data.getSection() == null) return;
        this.currentSection = (ShowSection) data.getSection();
        gridLoading.set(true);
        gridItems.addAll(((ShowSection) data.getSection()).getGridData().getItems());
    }

    private void trackCategoryView() {
        getAnalytics().onCategoryViewed(selectedBrandTitle(), categoryAnalyticsLabels.get(selectedCategoryIndex.get()));
    }

    private void trackBrandView() {
        getAnalytics().onBrandViewed(selectedBrandTitle());
    }

    /**
     * Null when no brand has been applied yet.
     */
    private String selectedBrandTitle() {
        return selectedBrand.getValue() != null ? brandAnalyticsTitle(selectedBrand.getValue()) : null;
    }

    /**
     * A brand titled "All" is reported with a null title.
     */
    @Nullable
    private String brandAnalyticsTitle(@NonNull BrandItem brand) {
        String title = brand.getItemAnalytics().getDisplayTitle();
        return "All".equals(title) ? null : title;
    }

    @Bindable
    public int getGradientEnd() {
        return gradientEnd;
    }

    /**
     * Notifies data binding and pushes the value to gradientEndLiveData, so both kinds of observer
     * update.
     */
    public void setGradientEnd(int gradientEnd) {
        this.gradientEnd = gradientEnd;
        notifyPropertyChanged(BR.gradientEnd);
        gradientEndLiveData.setValue(gradientEnd);
    }

    @Bindable
    public int getGradientStart() {
        return gradientStart;
    }

    public void setGradientStart(int gradientStart) {
        this.gradientStart = gradientStart;
        notifyPropertyChanged(BR.gradientStart);
    }

    /**
     * Null becomes 0; any other value, 0 included, is returned as is.
     */
    private int selectedBrandIndexValue() {
        return selectedBrandIndex.getValue() != null && selectedBrandIndex.getValue() != 0 ?
                selectedBrandIndex.getValue() : 0;
    }

    private int findCategoryIndex(String title) {
        return findCategoryIndexFrom(title, 0);
    }

    /**
     * The loop does not stop at a match, so the last case-insensitive match wins: labels [News,
     * news] with "NEWS" give 1. No match returns defaultIndex.
     */
    private int findCategoryIndexFrom(String category, int defaultIndex) {
        int position = defaultIndex;
        for (int i = 0; i < categoryLabels.size(); i++) {
            if (categoryLabels.get(i).equalsIgnoreCase(category))
                position = i;
        }
        return position;
    }

    /**
     * Matches the machine name ignoring case; the last match wins, and no match gives 0.
     */
    private int findBrandIndex(String machineName) {
        int position = 0;
        for (int i = 0; i < brandTiles2.size(); i++) {
            if (brandTiles2.get(i).getBrandTile().getMachineName().equalsIgnoreCase(
                    machineName
            ))
                position = i;
        }
        return position;
    }

    /**
     * True when the current section's grid has more-items data with lazy component data; the
     * loading flag is set to the same result.
     */
    private boolean hasMoreItems() {
        if (currentSection.getGridData().getMoreItems() != null
                && currentSection.getGridData().getMoreItems().getLazyComponentData() != null) {
            loading2.set(true);
            return true;
        }
        loading2.set(false);
        return false;
    }

    private void navigateToSeries(String alias) {
        getRouter().openDeepLink(alias);
    }

    /**
     * The one-shot brand fetch needs no resubscription; it only logs, stops loading and shows the
     * retryable error.
     */
    private void onBrandsFailure(Throwable t) {
        ErrorLogger.error(t);
        loading2.set(false);
        showError(t);
    }

    /**
     * Observed alongside the bindable gradientEnd getter.
     */
    public MutableLiveData<Integer> getGradientEndLiveData() {
        return gradientEndLiveData;
    }

    /**
     * The category and network filter lists take focus while this holds true.
     */
    public MutableLiveData<Boolean> getFiltersEnabled() {
        return filtersEnabled;
    }

    public MutableLiveData<Boolean> getFullScreenLoading() {
        return fullScreenLoading;
    }

    /**
     * Sets the value synchronously, so callers must be on the main thread.
     */
    public void setFullScreenLoading(boolean loading) {
        fullScreenLoading.setValue(loading);
    }
}
