/*
 * Runs a paged text search for the search screen and exposes the results, counts and loading flags
 * to data binding. A new query enters through submitQuery, and a further page enters through
 * paginationListener; both reach executeSearch. Its callback stores the response, merges hits
 * through appendHits and refreshAdapter, then updates the loading state and the attached
 * SearchView. The page field is shared by these steps: zero means the next result set replaces the
 * list, and higher values append to it. setSearchView must be called before any search, since
 * every search path reads the view's filter and callbacks through getSearchView.
 */
package com.cylara.commonui.components.ui.search.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.AlgoliaException;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.search.adapter.SearchAdapter;
import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.commonui.components.ui.search.router.SearchRouter;
import com.cylara.commonui.components.ui.search.view.SearchView;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaRootSearch;
import com.cylara.logic.model.AlgoliaVideo;
import com.cylara.logic.model.BffResponseMapper;
import com.cylara.logic.model.Video;

import java.util.ArrayList;
import java.util.List;

import app.favorites.AlgoliaSearchClient;

import app.resources3.BR;

import app.core.manager.LaunchDarklyManager2;

import io.reactivex.functions.Consumer;

import app.config5.CollectionUtils;
import app.config5.Logger;
import app.config5.MainThreadRunner;

import lombok.SneakyThrows;

import viewmodel.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import logging.ErrorLogger;

public class SearchViewModel extends BaseViewModel<SearchRouter, SearchInteractor, SearchAnalytics> {

    /**
     * Page size sent with every search request.
     */
    int hitsPerPage = 20;
    /**
     * Zero-based page index sent with the next request. submitQuery and resetSearch reset it to 0,
     * and the scroll listener sets it when paging.
     */
    private int page;
    private AlgoliaSearchClient repository;
    protected ObservableField<String> hitCountText = new ObservableField<>();
    private SearchClickHandler clickHandler;
    @Nullable
    AlgoliaRootSearch searchResponse;
    List<AlgoliaHit> hits = new ArrayList<>();
    List<SeriesItem> shows = new ArrayList<>();
    private SearchView searchView;
    private boolean deferredRefresh = false;
    /**
     * searchAgainPending is raised by resetSearch and consumed by the next successful search,
     * which reports one "Search Again" event.
     */
    boolean loadingNextPage, searchAgainPending, resultsHeaderVisible, filtersVisible;
    protected ObservableField<String> query;
    protected boolean loadingMore, finishedLoading;
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(false);
    /**
     * Starts true so observers see the prompt state before any search; showSearchAgain sets it
     * true again.
     */
    private final MutableLiveData<Boolean> searchAgain = new MutableLiveData<>(true);
    private SearchAdapter adapter;
    private CompositeDisposable disposables5 = new CompositeDisposable();

    public SearchViewModel(SearchInteractor interactor, SearchRouter router, SearchAnalytics analytics, AlgoliaSearchClient repository) {
        super(interactor, router, analytics);
        this.repository = repository;
    }

    @Bindable
    public List<SeriesItem> getShows() {
        return shows;
    }

    @Bindable
    public List<AlgoliaHit> getHits() {
        return hits;
    }

    public LiveData<Boolean> getSearchAgain() {
        return searchAgain;
    }

    @Override
    public void initialize() {

    }

    public LiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    /**
     * The search input holds the focus while nothing has been typed, so the user can start typing
     * at once; once there is a query the focus may move on to the results.
     */
    @Bindable
    public boolean getInputFocused() {
        return TextUtils.isEmpty(getQueryText());
    }

    @Bindable
    public SearchClickHandler getClickHandler() {
        return clickHandler;
    }

    @Nullable
    public AlgoliaRootSearch getSearchResponse() {
        return searchResponse;
    }

    /**
     * Caps the label at "100+": 150 total hits gives "100+", exactly 100 gives "100", and no
     * response yet gives "0".
     */
    public String computeHitCount() {
        if (searchResponse != null) {
            if (searchResponse.getNbHits() > 100)
                return "100+";
            else
                return String.valueOf(searchResponse.getNbHits());
        }

        return "0";
    }

    public ObservableField<String> getHitCountText() {
        return hitCountText;
    }

    @Bindable
    public String getQueryText() {
        return getQueryField().get();
    }

    @SneakyThrows
    public SearchView getSearchView() {
        if (searchView == null) {
            throw new Exception("SearchView is null");
        }
        return searchView;
    }

    @Bindable
    public boolean getResultsHeaderVisible() {
        return resultsHeaderVisible;
    }

    /**
     * Runs after the hits of a successful response are merged. loadingMore ends up true only when
     * the merged list is empty. A pending search-again event is reported last, after the counts
     * are current.
     */
    private void handleSearchSuccess() {
        try {
            getSearchView().onSearchSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissError();
        setIsFinishedLoading(true);
        setLoadingMore(CollectionUtils.isEmpty(hits));
        maybeSearchAgain();
    }

    /**
     * Clears loadingNextPage so a later scroll can request again, and stops the loading indicator
     * before the error is shown.
     */
    private void handleSearchError() {
        try {
            getSearchView().onSearchError();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingNextPage = false;
        setIsFinishedLoading(true);
        showError(new Throwable("data error"), this);
    }

    @Bindable
    public boolean getLoadingMore() {
        return loadingMore;
    }

    /**
     * Any exception from executeSearch, including a missing repository or view, is printed and
     * swallowed, so neither callback runs and the loading flags stay as they were.
     */
    private void runSearch(String query) {
        setLoadingMore(false);
        try {
            executeSearch(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Guards against a null list, since appendHits adopts whatever list the first page's response
     * supplies.
     */
    public int getHitsCount() {
        if (getHits() != null) {
            return getHits().size();
        } else {
            return 0;
        }
    }

    @Override
    public void reload() {
        try {
            validateAndLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only switches the scroll listener on or off, as the view allows pagination; the actual page
     * request comes from paginationListener.onLoadMore.
     */
    public void loadMore() {
        updatePaginationState();
    }

    private void resetPage() {
        page = 0;
    }

    /**
     * No progress is tracked here, so every hit reports zero progress.
     */
    public float getVideoProgress(@Nullable AlgoliaVideo video) {
        return 0;
    }

    public boolean isHitLocked(@Nullable AlgoliaVideo video) {
        return false;
    }

    /**
     * Like the progress above, the search screen keeps no watch history, so no hit reads as watched.
     */
    public boolean isVideoWatched(@Nullable AlgoliaVideo video) {
        return false;
    }

    /**
     * A null response leaves the current shows in place; otherwise the list is replaced rather
     * than extended.
     */
    private void addShows(BffResponse response) {
        if (response == null) {
            return;
        }
        shows.clear();
        shows.addAll(BffResponseMapper.getShowsFromResponse(response));
    }

    private void markSearchAgain() {
        searchAgainPending = true;
    }

    @Bindable
    public boolean getFiltersVisible() {
        return filtersVisible;
    }

    /**
     * When getSearchView throws, the listener keeps its previous state.
     */
    private void updatePaginationState() {
        try {
            if (getSearchView().isPaginationEnabled()) {
                paginationListener.enable();
            } else {
                paginationListener.disable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current page and page size along with the view's filter. On success,
     * loadingNextPage is cleared before the hits are merged. A null response still counts as
     * success: it keeps the old hits and stores null as searchResponse, so hasMorePages then
     * returns false.
     */
    private void executeSearch(String query) {
        getRepository().search(query, getSearchView().getSearchFilter(), page, hitsPerPage, new AlgoliaSearchClient.AlgoliaSearchCallback() {
            @Override
            public void onError(AlgoliaException exception) {
                handleSearchError();
            }

            @Override
            public void onSuccess(@Nullable AlgoliaRootSearch algoliaRootSearch) {
                loadingNextPage = false;
                searchResponse = algoliaRootSearch;
                if (algoliaRootSearch != null) {
                    onHitsLoaded(algoliaRootSearch.getHits());
                }
                handleSearchSuccess();
            }
        });

    }

    /**
     * Converts the listener's page number to the request page: currentPage 3 gives page 2, while 0
     * stays 0. Nothing is requested once hasMorePages is false, so the last page stops further
     * loads.
     */
    public EndlessScrollListener paginationListener = new EndlessScrollListener() {
        @Override
        public void onLoadMore(int currentPage, int totalItemsCount, RecyclerView view) {
            if (hasMorePages()) {
                loadingNextPage = true;
                if (currentPage > 0)
                    page = currentPage - 1;
                else
                    page = currentPage;

                runSearch(getQueryField().get());
            }
        }
    };

    /**
     * True while the response reports more pages than the current index. For example, with nbPages
     * 5, page 4 still allows one more request and page 5 does not.
     */
    private boolean hasMorePages() {
        return searchResponse != null && (searchResponse.getNbPages() > page);
    }

    /**
     * Reports at most once per reset, because the flag is cleared before tracking.
     */
    private void maybeSearchAgain() {
        if (searchAgainPending) {
            searchAgainPending = false;
            getParams().trackSearchEvent(getQueryText(), "Search Again", computeHitCount());
        }
    }

    protected void onShowsLoaded(BffResponse response) {
        addShows(response);
    }

    protected void onHitsLoaded(List<AlgoliaHit> hits) {
        appendHits(hits);
    }

    /**
     * Same unchecked rethrow as getSearchView; executeSearch reaches it through runSearch's catch.
     */
    @SneakyThrows
    private AlgoliaSearchClient getRepository() {
        if (repository == null) {
            throw new Exception("SearchRepository in SearchViewModel is null");
        }
        return repository;
    }

    /**
     * Creates the field lazily, so getQueryText returns null instead of failing before any query
     * is set.
     */
    private ObservableField<String> getQueryField() {
        if (query == null) {
            query = new ObservableField<>();
        }
        return query;
    }

    @Bindable
    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    /**
     * Notifies the binding on every call, even when the value is unchanged.
     */
    protected void setIsFinishedLoading(boolean finishedLoading) {
        this.finishedLoading = finishedLoading;
        notifyPropertyChanged(BR.finishedLoading);
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread, where binding notifications are
     * sent. Success and failure both end by setting finishedLoading, so the loading indicator
     * stops either way; errors are only logged.
     */
    private void loadShows() {

        disposables5.add(getInteractor().fetchFeaturedShows()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BffResponse>() {
                    @Override
                    public void accept(BffResponse response) {
                        onShowsLoaded(response);
                        notifyPropertyChanged(BR.shows);
                        setIsFinishedLoading(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ErrorLogger.logError(throwable);
                        setIsFinishedLoading(true);
                    }
                }));
    }

    private void scrollToTop() {
        searchView.scrollToTop();
    }

    /**
     * Without an adapter, only the count text and binding are refreshed. On the first page the
     * list scrolls to the top after a 200 ms delay on the main thread, so a new query's results
     * start at the top while appended pages keep their scroll position.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.setResults(hits);
            if (isFirstPage()) {
                MainThreadRunner.runOnMainThreadDelayed(200, () -> scrollToTop());
            }
        }
        hitCountText.set(computeHitCount());
        notifyPropertyChanged(BR.hits);
    }

    /**
     * Reached from reload. A data error reported by the view blocks the shows fetch.
     */
    private void validateAndLoad() {
        if (getSearchView().hasDataError()) {
            showError(new Throwable("data is wrong"), this);
        } else {
            dismissError();
            loadShows();
        }
    }

    protected boolean isFirstPage() {
        return page == 0;
    }


    /**
     * The page is reset before the search runs, so the response replaces the old hits instead of
     * appending. finishedLoading is cleared so the loading indicator shows until a callback sets
     * it again.
     */
    public void submitQuery(String queryString) {
        getQueryField().set(queryString);
        resetPage();
        notifyPropertyChanged(BR.queryText);
        setIsFinishedLoading(false);
        runSearch(queryString);
    }

    public void showSearchAgain() {
        searchAgain.setValue(true);
    }

    public void setFiltersVisible(boolean filtersVisible) {
        this.filtersVisible = filtersVisible;
        notifyPropertyChanged(BR.filtersVisible);
    }

    /**
     * On the first page, the given list object itself becomes the hit list; on later pages it is
     * appended to the current list. Either way, the adapter, count text and binding are refreshed.
     */
    public void appendHits(List<AlgoliaHit> hits) {

        if (isFirstPage()) {
            this.hits = hits;
        } else {
            this.hits.addAll(hits);
        }
        refreshAdapter();
    }

    /**
     * Set the adapter.
     */
    public void setAdapter(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    public void setClickHandler(SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        notifyPropertyChanged(BR.clickHandler);
    }

    public void setQueryText(String text) {
        getQueryField().set(text);
        notifyPropertyChanged(BR.queryText);
    }

    public void clearQuery() {
        setQueryText("");
    }

    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    public void setResultsHeaderVisible(boolean isVisible) {
        resultsHeaderVisible = isVisible;
        notifyPropertyChanged(BR.resultsHeaderVisible);
    }

    protected void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        notifyPropertyChanged(BR.loadingMore);
    }

    /**
     * Marks the next successful search for a search-again event, and clears the query and page so
     * the next result set replaces the list. It then hides the header and tells the view; if that
     * view call fails it is logged and the empty state is still set.
     */
    public void resetSearch() {
        markSearchAgain();
        clearQuery();
        resetPage();
        setResultsHeaderVisible(false);
        try {
            getSearchView().onSearchReset();
        } catch (Exception e) {
            Logger.logErrorFor(this, e, e.getMessage());
        }
        emptyState.setValue(true);
    }

    public boolean isVideoAvailable(Video video) {
        return OutOfPackageUtils.isTileAccessible(video.getResourceId(), video.isWatched(), video.isLocked());
    }

    /**
     * True when the hit's video is locked, the hit is a full episode and the user is not
     * subscribed, for example a locked episode for an unsubscribed user. Otherwise the answer
     * comes from the LaunchDarklyManager2 check. That check receives the brand title (empty when
     * the hit has no video or brand), the episode and lock flags, and whether the user is
     * subscribed or logged in.
     */
    public boolean canPlayHit(AlgoliaHit hit) {
        boolean isFullEpisode = hit.isTypeEpisode();

        boolean isVideoLocked = BffResponseMapper.getVideoFromHit(hit).isLocked();
        boolean isSubscribed = CloudPathManager.getInstance().getUserState().isSubscribed();
        boolean isLinkedDevice = NBCAuthManager.getInstance().isLoggedIn();
        String brandTitle = hit.getVideo() != null && hit.getVideo().getBrand() != null ? hit.getVideo().getBrand().getTitle(): "";

        boolean canPlay = isVideoLocked
                && isFullEpisode
                && !isSubscribed;

        boolean canPlayPeacockPopUp = LaunchDarklyManager2.isIdentityRequiredForTelemundo(brandTitle,isFullEpisode, isVideoLocked, isSubscribed || isLinkedDevice);

        return canPlay || canPlayPeacockPopUp;
    }
}
