/*
 * Drives a paged "view all" screen of results and date filters. loadPageContent cleans the
 * destination, sets the title and requests the first page of date filters. That first filter page,
 * or its failure, starts the first page of results. Filters and results are paged separately
 * through the repository, 20 per request, each with a zero-based page counter and a last-page
 * index that the canLoadMore and loadNext methods compare. Results and loading, error and empty
 * flags are published as LiveData. Clicking a filter resets result paging and reloads, and item
 * clicks send analytics and go to the router.
 */
package app.factory

import androidx.lifecycle.MutableLiveData
import analytics.ViewAllAnalytics
import app.config5.DeviceType
import app.core.manager.AppResources
import app.favorites.ViewAllRepository
import app.logging.Log
import app.resources2.ItemsListener
import app.resources2.StringResourceIds
import app.viewmodel.DisposableViewModel
import app.viewmodel.setValueIfChanged
import com.cylara.logic.model.viewall.ViewAllResponse
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener
import live.upcoming.UpcomingLiveCallbacks
import viewall.ViewAllFilterItem
import viewall.ViewAllItem
import viewall.ViewAllResultItem
import viewall.items.DateHeaderItem
import viewall.items.FilterEncoder
import viewall.items.ViewAllMapper

class ViewAllViewModel(
    private val repository: ViewAllRepository,
    val analytics: ViewAllAnalytics,
    val router: UpcomingLiveCallbacks
) : DisposableViewModel() {
    /**
     * Zero-based index of the results page last requested; loadNextPage raises it before
     * requesting, and only onFilterClick resets it to 0.
     */
    var pageNumber: Int = 0
        private set
    /**
     * Last zero-based results page index, set to nbPages minus 1, or 0 when nbPages is null;
     * nbPages 3 gives 2, so pages 0 to 2 can be fetched.
     */
    private var totalPages: Int = 0

    /**
     * Zero-based filter page index, raised by loadNextFiltersPage and never reset in this class.
     */
    var pageFilterNumber: Int = 0
        private set
    private var totalFilterPages: Int = 0

    val results = MutableLiveData<List<ViewAllItem>>()
    val resultsLoading = MutableLiveData<Boolean>(false)
    val currentFilter = MutableLiveData<ViewAllFilterItem>()
    /**
     * Grows with every filter page received and is never cleared, so it holds all filter items
     * loaded so far; its size is passed to the mapper for the next page.
     */
    val filters = arrayListOf<ViewAllFilterItem>()
    val filterLoading = MutableLiveData<Boolean>(false)

    var dateFilter: String = ""
    val title = MutableLiveData<String>("")
    val errorState = MutableLiveData<Boolean>(false)
    val loadingState = MutableLiveData<Boolean>(false)
    val filterResultsAvailable = MutableLiveData<Boolean>(false)
    val emptyState = MutableLiveData<Boolean>(false)
    val errorMessage = MutableLiveData<String>()

    var destination: String = ""
    /**
     * Series name of the last header inserted; it is kept across pages so a series that continues
     * onto the next page gets no second header, and it is cleared when a filter is clicked.
     */
    private var lastDate: String = ""

    private fun getFilterDates(paginationCallback: ItemsListener?) {
        Log.debug(
            "ViewAllCommonViewModel",
            "[getFilterDates] destination: %s, dateFilter: %s",
            destination,
            dateFilter,
        )
        // Stays true until either callback runs, so canLoadMoreFilters returns false while a
        // filter request is open.
        filterLoading.setValueIfChanged(true)
        repository.getaFilterResults(
            callback = object : ViewAllRepository.ViewAllCallback {
                override fun onSuccess(viewAllResponse: ViewAllResponse) {
                    totalFilterPages = viewAllResponse.nbPages?.minus(1) ?: 0
                    Log.debug(
                        "ViewAllCommonViewModel",
                        "[getFilterDates] #onResponse; totalFilterPages: $totalFilterPages , pageFilterNumber: $pageFilterNumber"
                    )
                    val mutableList = mutableListOf<ViewAllResponse.Hit>()
                    viewAllResponse.hits?.run {
                        mutableList.addAll(this)
                    }
                    // Prepend an empty filter entry on the first page
                    if (pageFilterNumber == 0) {
                        mutableList.add(0, ViewAllResponse.Hit(ViewAllResponse.Hit.AlgoliaProperties()))
                    }
                    // mapToItems also receives the count of filter items already held, which is 0
                    // for the first page.
                    val result = ViewAllMapper.mapToItems(mutableList, filters.size)
                    // Only the first page selects a filter and starts results: the prepended entry
                    // becomes the current filter, results are cleared, and results are requested
                    // with its date and time range, using empty strings where these are null.
                    if (pageFilterNumber == 0) {
                        (result.first() as ViewAllFilterItem).isSelected = true
                        currentFilter.setValueIfChanged(result.first())
                        filterResultsAvailable.setValueIfChanged(true)
                        results.setValueIfChanged(emptyList())

                        loadResults(
                            dateFilter = currentFilter.value?.eventDate ?: "",
                            startTimestamp = currentFilter.value?.localStartTimestamp ?: "",
                            endTimestamp = currentFilter.value?.localEndTimestamp ?: ""
                        )
                    }
                    // Every mapped item is cast to ViewAllFilterItem, so mapToItems must return
                    // only that type here.
                    result.forEach {
                        filters.add(it as ViewAllFilterItem)
                    }
                    filterLoading.setValueIfChanged(false)
                    // The listener gets only this page's items, not the whole filters list.
                    paginationCallback?.onItems(result)
                }

                // When the first filter page fails, results still load with no date and no time
                // range, so the page is not left empty.
                override fun onError(exception: Exception) {
                    filterResultsAvailable.setValueIfChanged(false)
                    filterLoading.setValueIfChanged(false)
                    Log.debug(
                        "ViewAllCommonViewModel",
                        "[getFilterDates] #onError; error: %s",
                        exception
                    )
                    // A failed later filter page leaves the results untouched.
                    if (pageFilterNumber == 0) {
                        loadResults(dateFilter = "", startTimestamp = "", endTimestamp = "")
                    }
                    paginationCallback?.onItems(emptyList())
                }
            },
            destination,
            pageFilterNumber,
            20,
        )
    }

    /**
     * Matched after loadPageContent has removed slashes, so "/replays" matches "replays"; any
     * other destination gives an empty title.
     */
    private fun getPageTitle(destination: String): String {
        var title = ""
        when (destination) {
            "live-upcoming" -> {
                title = AppResources.getInstance().getString(StringResourceIds.page_title_text_live_upcoming)
            }

            "replays" -> {
                title = AppResources.getInstance().getString(StringResourceIds.page_title_text_replays)
            }
        }
        return title
    }
    private fun getAnalyticsPageName(destination: String): String {
        return when (destination) {
            "live-upcoming" -> "LIVE & Upcoming Sports Page"
            "replays" -> "Replays Page"
            else -> ""
        }
    }
    /**
     * Requests one page of 20 results at the current pageNumber; on success the page replaces the
     * value of results rather than being added to it.
     */
    private fun loadResults(dateFilter: String, startTimestamp: String, endTimestamp: String) {
        Log.debug(
            "ViewAllCommonViewModel",
            "[getViewAllResults] destination: $destination, dateFilter: $dateFilter, pageNumber: $pageNumber"
        )
        resultsLoading.setValueIfChanged(true)
        repository.getViewAllResults(
            dateFilter = dateFilter,
            localStartTimestamp = startTimestamp,
            localEndTimestamp = endTimestamp,
            page = pageNumber,
            pageSize = 20,
            callback = object : ViewAllRepository.ViewAllCallback {
                override fun onSuccess(viewAllResponse: ViewAllResponse) {
                    totalPages = viewAllResponse.nbPages?.minus(1) ?: 0
                    Log.debug(
                        "ViewAllCommonViewModel",
                        "[getViewAllResults] #onResponse; totalPages: = $totalPages"
                    )
                    // loadingState becomes true on a successful page and goes back to false on an
                    // error or a filter click.
                    loadingState.setValueIfChanged(true)
                    errorState.setValueIfChanged(false)
                    val result = ViewAllMapper.mapToCards(viewAllResponse.hits)
                    // Date headers are added only when no date filter was passed and the device is
                    // not TV-like, so a filtered list gets plain cards.
                    val finalList = if (dateFilter == "" && !DeviceType.getInstance().isTvLikeType()) {
                        insertDateHeaders(result)
                    } else {
                        result
                    }

                    results.setValueIfChanged(finalList)
                    // Only page 0 can set the empty state; an empty later page sets it false.
                    emptyState.setValueIfChanged(pageNumber == 0 && finalList.isEmpty())
                    resultsLoading.setValueIfChanged(false)
                }

                override fun onError(exception: Exception) {
                    Log.debug(
                        "ViewAllCommonViewModel",
                        "[getViewAllResults] #onError; error: %s",
                        exception
                    )
                    loadingState.setValueIfChanged(false)
                    resultsLoading.setValueIfChanged(false)
                    errorState.setValueIfChanged(true)
                    errorMessage.setValueIfChanged(exception.message ?: "")
                }
            },
            destination = destination
        )
    }

    private fun isLastFilterPage(): Boolean {
        // Any page at or past totalFilterPages counts as the last one.
        return pageFilterNumber >= totalFilterPages
    }

    /**
     * With totalPages 2, pageNumber 2 counts as last, so canLoadMorePages returns false.
     */
    private fun isLastPage(): Boolean {
        return pageNumber >= totalPages
    }

    /**
     * The input must be an ArrayList of ViewAllResultItem, or the casts throw ClassCastException.
     * Series A, A, B gives Header(A), A, A, Header(B), B, and a following page that starts with B
     * adds no header for B.
     */
    fun insertDateHeaders(result: List<ViewAllItem>): List<ViewAllItem> {
        val stockList = result as ArrayList

        val dateList = mutableListOf<ViewAllItem>()
        (result as List<ViewAllResultItem>)
            .forEach { viewAllResultItem ->
                if (lastDate.isEmpty() || lastDate != viewAllResultItem.seriesName) {
                    viewAllResultItem.seriesName.let {
                        lastDate = it
                        dateList.add(DateHeaderItem(lastDate))
                    }
                    dateList.add(viewAllResultItem)
                } else {
                        dateList.add(viewAllResultItem)
                    }
            }

        return dateList
    }

    fun canLoadMorePages(): Boolean {
        // Also false while resultsLoading holds null, because it is compared to false.
        return !isLastPage() && resultsLoading.value == false
    }

    fun canLoadMoreFilters(): Boolean {
        return !isLastFilterPage() && filterLoading.value == false
    }

    fun loadNextPage() {
        // The counter is raised before the request, which reads the new value.
        pageNumber += 1

        Log.debug("ViewAllCommonViewModel", "[getNextPage] pageNumber: $pageNumber, currentFilterDate: $currentFilter")
        loadResults(
            dateFilter = this.currentFilter.value?.eventDate ?: "",
            startTimestamp = this.currentFilter.value?.localStartTimestamp ?: "",
            endTimestamp = this.currentFilter.value?.localEndTimestamp ?: ""
        )
    }

    fun loadNextFiltersPage(paginationCallback: ItemsListener) {
        pageFilterNumber += 1
        Log.debug("ViewAllCommonViewModel", "[getNextFiltersPage] pageFilterNumber: $pageFilterNumber, currentFilterDate: $currentFilter")
        getFilterDates(paginationCallback)
    }

    fun loadPageContent(paginationCallback: ItemsListener?) {
        Log.debug("ViewAllCommonViewModel", "[loadPageContent] #no args")
        // "/live-upcoming/" becomes "live-upcoming"; colons are removed from the date filter
        // before encoding, so a second call encodes the already encoded value.
        destination = destination.replace("/", "")
        dateFilter = if (dateFilter.isNotEmpty()) FilterEncoder.encodeFilter(dateFilter.replace(":", "")) else ""
        val pageTitle = getPageTitle(destination)
        this.title.setValueIfChanged(pageTitle)
        // Results are requested only once the first filter page arrives or fails.
        getFilterDates(paginationCallback)
        analytics.trackViewMoreClick(getAnalyticsPageName(destination))
    }

    fun onFilterClick(filter: ViewAllFilterItem) {
        Log.debug("ViewAllCommonViewModel", "[onFilterClick] #onClick; item: %s", filter.label)
        this.results.setValueIfChanged(emptyList())
        // Reset before loadResults because it reads pageNumber; clearing lastDate gives the first
        // series of the new list its header.
        this.pageNumber = 0
        this.lastDate = ""
        this.loadingState.setValueIfChanged(false)
        this.loadResults(
            dateFilter = filter.eventDate,
            startTimestamp = filter.localStartTimestamp ?: "",
            endTimestamp = filter.localEndTimestamp ?: ""
        )
        // currentFilter is updated only after the request starts; later calls to loadNextPage read
        // it.
        this.updateFilterSelection(filter)
        analytics.trackFilterClick(filter)
    }

    private fun updateFilterSelection(filter: ViewAllFilterItem) {
        currentFilter.setValueIfChanged(filter)
        // Items are matched by position, so every filter with another position is deselected.
        filters.forEach { item ->
            item.isSelected = item.position == filter.position
        }
    }

    fun onItemClick(position: Int, item: ViewAllResultItem) {
        Log.debug(
            "ViewAllCommonViewModel",
            "[onItemClick] #onClick; position: %s, item: %s",
            position,
            item
        )
        // Flags are checked in order, so an item that is both live and a replay takes the live
        // branch; an item with none of the flags does nothing.
        when {
            item.isLive -> {
                analytics.trackLiveContentClick(position, item)
                router.onItemRetry(position, item)
            }
            item.isReplay -> {
                analytics.trackReplayContentClick(position, item)
                router.onItemDismissed(position, item)
            }
            item.isLiveBroadcast -> {
                // The router only receives this listener; the upcoming modal calls its methods.
                val upcomingModalListener = object : UpcomingLiveModalListener {
                    override fun onDialogShown() {
                        Log.debug("ViewAllCommonViewModel", "[upcomingLiveModalListener] #onLoad")
                        analytics.logUpcomingLiveModalLoaded(position, item)
                    }

                    override fun onCountdownComplete() {
                        Log.debug("ViewAllCommonViewModel", "[upcomingLiveModalListener] #openLive")
                        router.onItemSelected(position, item)
                    }

                    fun onClose(itemClickName: String) {
                        Log.debug("ViewAllCommonViewModel", "[upcomingLiveModalListener] #onClose")
                        analytics.trackItemClick(item, itemClickName)
                    }

                    // Like countdown completion, the primary action opens the item through
                    // onItemSelected.
                    override fun onPrimaryAction() {
                        Log.debug("ViewAllCommonViewModel", "[upcomingLiveModalListener] #onClickOpenLive")
                        router.onItemSelected(position, item)
                    }

                    override fun dismiss() {}
                }
                analytics.trackUpcomingItemClick(position, item)
                router.showUpcomingModal(item, upcomingModalListener)
            }
        }
    }

    companion object {

    }
}
