/*
 * Drives the featured search screen on top of SearchViewModel. Each page of search hits is held
 * until the Gardatix coordinator has worked through its guids, and only then handed to addHits.
 * The featured section from the shows response is queued together with the first page. Two focus
 * listeners scale cards and rows, post the focused position on the event bus and set the bindable
 * focus index, which also sets the back-to-start flag. initialize() must run before hits arrive,
 * because its debounced player-state subscription is what releases a held page. onShowsLoaded must
 * run before a first page with guids, since that path reads the lateinit featuredSection.
 */
package com.cylara.nbctvapp.ui.search.viewmodel

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.Bindable
import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor
import com.cylara.commonui.components.ui.search.router.SearchRouter
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator
import com.cylara.data.model.api.bff.BffResponse
import com.cylara.data.model.api.bff.Section
import com.cylara.logic.dataaccess.repository.AlgoliaSearchRepository
import com.cylara.logic.managers.EventBusManager
import com.cylara.logic.messages.PositionMessage
import com.cylara.logic.model.AlgoliaHit
import com.cylara.nbctvapp.listener.FocusScaleListener
import com.cylara.nbctvapp.ui.main.helper.MenuController
import com.nbcu.tve.bravotv.androidtv.R
import java.util.concurrent.TimeUnit

class SearchFeaturedViewModel(
    interactor: SearchInteractor, router: SearchRouter, analytics: SearchAnalytics,
    searchRepository: AlgoliaSearchRepository,
    val menuEventsLiveData: MenuController,
    val gardatixCoordinator: GardatixCoordinator
) : SearchViewModel(
    interactor, router, analytics,
    searchRepository
) {
    /**
     * Last reported focus position; it is -10 when the focused view had no tag.
     */
    private var focusIndex: Int = 0
    private val handler: Handler = Handler()
    /**
     * Resting scale that both focus listeners pass to FocusScaleListener.
     */
    private val baseScale = 1f
    private val debounceDelay = 100L
    private var backToStart = false

    /**
     * Created on first access with scale 1.06; after the FocusScaleListener super call it reports
     * the view's tag position.
     */
    @get:Bindable
    val cardFocusListener: View.OnFocusChangeListener by lazy { object : FocusScaleListener(1.06f, baseScale) {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            super.onFocusChange(view, hasFocus)
            handleTagFocus(view, hasFocus)
        }
    } }

    /**
     * Works like the card listener but uses 1.04, and it also paints or clears the row background.
     */
    @get:Bindable
    val rowFocusListener: View.OnFocusChangeListener by lazy { object : FocusScaleListener(1.04f, baseScale) {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            super.onFocusChange(view, hasFocus)
            handleTagFocus(view, hasFocus)
            setRowHighlight(view, hasFocus)
        }
    } }

    /**
     * Page waiting for the Gardatix player-state signal, or null when nothing is pending. It is
     * reset to null before each release, so a page is added at most once.
     */
    private var algoliaHits: List<AlgoliaHit?>? = null
    private lateinit var featuredSection: Section
    private lateinit var lastVideosContainer: View

    private val refocusRunnable: Runnable = Runnable {
        refocusFirstVideo()
    }

    companion object

    private fun refocusFirstVideo() {
        lastVideosContainer.run {
            if (hasFocus()) {
                focusFirstVideo(this)
            }
        }
    }

    fun refresh() {
        loadMoreListener.invoke()
    }

    /**
     * Each shows response replaces the stored section and rebuilds the coordinator queue from that
     * section alone.
     */
    override fun onShowsLoaded(showsResponse: BffResponse) {
        super.onShowsLoaded(showsResponse)
        featuredSection = showsResponse.data.section
        bindFeaturedSection()
    }

    /**
     * An empty page skips the Gardatix queue and is handed straight to addHits; only non-empty pages
     * are kept for the player-state callback.
     */
    override fun onHitsLoaded(hits: List<AlgoliaHit?>) {
        if (hits.isEmpty()) {
            addHits(hits)
            return
        }
        algoliaHits = hits
        handleAlgoliaHits(hits)
    }

    private fun bindFeaturedSection() {
        gardatixCoordinator.clearRequestsQueue()
        gardatixCoordinator.addSection(featuredSection)
        gardatixCoordinator.refreshRequests()
    }

    /**
     * Rebuilds the Gardatix queue from this page's guids; hits without a guid are never queued.
     */
    private fun handleAlgoliaHits(hits: List<AlgoliaHit?>) {
        gardatixCoordinator.clearRequestsQueue()

        hits.forEach {
            it?.mpxGuid?.let { guid -> gardatixCoordinator.addRequest(guid) }
        }
        // Example: hits [guid g1, null, hit without guid] queue only g1. A page with no guids at
        // all is released at once instead of waiting.
        if (gardatixCoordinator.isQueueEmpty()) {
            algoliaHits = null
            addHits(hits)
        } else if (isFirstPage) {
            gardatixCoordinator.addSection(featuredSection)
            gardatixCoordinator.refreshRequests()
        } else {
            // Later pages post only their own guid requests, without the featured section.
            gardatixCoordinator.postRequests(withAppend = false, shouldShift = false)
        }
    }

    /**
     * Does nothing when view is null or has no first_video descendant.
     */
    private fun focusFirstVideo(view: View?) {
        view?.findViewById<View?>(R.id.first_video)?.requestFocus()
    }

    // Views without a numeric tag report position -10
    private fun handleTagFocus(view: View, hasFocus: Boolean) {
        view.tag?.let {
            val focusPosition = Integer.parseInt(it.toString())
            // Only gaining focus updates state; losing focus leaves the index and the bus
            // untouched. A tag "3" sets index 3 and posts PositionMessage(3).
            if (hasFocus) {
                setFocusIndex(focusPosition)
                EventBusManager.bus.post(PositionMessage(focusPosition))
            }
        } ?: run {
            if (hasFocus) {
                setFocusIndex(-10)
                EventBusManager.bus.post(PositionMessage(-10))
            }
        }
    }

    private fun setRowHighlight(view: View, hasFocus: Boolean) {
        // Only LinearLayout rows get the highlight; other views get just the scale.
        if (view is LinearLayout) {
            if (hasFocus) {
                view.setBackgroundColor(view.resources.getColor(R.color.nbc_search_row_black))
            } else {
                view.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    @Bindable
    fun getFocusIndex(): Int = focusIndex

    fun setFocusIndex(focusIndex: Int) {
        this.focusIndex = focusIndex
        // data-binding id of the focus index property
        notifyPropertyChanged(111)
        // Positions above 4 show back-to-start: index 5 sets it to true, while 4 or -10 set it to
        // false.
        setBackToStart(focusIndex > 4)
    }

    @Bindable
    fun getBackToStartVisibility() = backToStart

    private fun setBackToStart(backToStart: Boolean) {
        this.backToStart = backToStart
        // data-binding id of the back-to-start visibility property
        notifyPropertyChanged(17)
    }

    private fun observeGardatixState() {
        // The debounce waits 100 ms after the last player-state emission, so a burst of changes
        // releases the held page once. An error releases it the same way.
        disposables.add(
            gardatixCoordinator.playerStateSubject
                .debounce(debounceDelay, TimeUnit.MILLISECONDS)
                .subscribe(
                    { algoliaHits?.let { algoliaHits = null; addHits(it) } },
                    { algoliaHits?.let { algoliaHits = null; addHits(it) } }
                )
        )
    }

    override fun initialize() {
        observeGardatixState()
    }
}
