/*
 * Extends the shared search view model for a TV search screen. Featured shows and search hits are
 * queued as requests on a Coordinator, and stored hits are appended whenever the coordinator's
 * playing state emits. The view model also tracks which row has focus, posts that index on the
 * event bus and shows a back-to-start control once the index passes half of MAX_ROWS. Its focus
 * listeners scale views and are created lazily for data binding.
 */
package app.search

import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Bindable
import app.favorites.AlgoliaSearchClient
import app.core.manager.EventManager
import app.focus2.FocusScaleListener
import app.dralerel.MenuEventSource
import app.settings2.PageIndex
import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor
import com.cylara.commonui.components.ui.search.router.SearchRouter
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel
import com.cylara.commonui.widgets.GridItemListener
import com.cylara.data.model.api.bff.BffResponse
import com.cylara.data.model.api.bff.BffSection
import com.cylara.logic.model.AlgoliaHit
import app.resources3.BR
import com.nbcu.tve.bravotv.androidtv.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import gardatix.coordinator.Coordinator

/**
 * Half of this, 4, is the row index above which back-to-start shows.
 */
private const val MAX_ROWS = 8

class SearchResultsViewModel(
    interactor: SearchInteractor,
    router: SearchRouter,
    analytics: SearchAnalytics,
    searchRepository: AlgoliaSearchClient,
    val menuEventsLiveData: MenuEventSource,
    val gardatixCoordinator: Coordinator
) : SearchViewModel(interactor, router, analytics, searchRepository) {

    /**
     * The last featured-shows section; it is added to the coordinator again with each first page
     * of hits.
     */
    private var section: BffSection? = null
    /**
     * The latest non-empty hits, kept so the playing-state subscription can append them.
     */
    internal var algoliaHits: List<AlgoliaHit>? = null

    private val handler = Handler()
    private val focusRunnable = Runnable {
        lastFocusedView?.get()?.let {
            if (it.hasFocus()) {
                focusFirstVideo(it)
            }
        }
    }
    private var lastFocusedView: WeakReference<View>? = null

    /**
     * Replaces any queued coordinator requests with the section and posts them, clearing the
     * cache. Before shows have loaded, section is null and nothing happens.
     */
    private fun updateSection() {
        section?.let {
            gardatixCoordinator.run {
                clearRequestsQueue()
                addSection(it)
                postRequestsClearingCache()
            }
        }
    }

    /**
     * Queues one request for each hit that has an mpxGuid and skips the others. When nothing is
     * queued, the hits are shown at once. Otherwise appending them is left to the playing-state
     * subscription in subscribeToCoordinatorEvents.
     */
    private fun updateAlgoliaHits(hits: List<AlgoliaHit>) {
        gardatixCoordinator.run {
            clearRequestsQueue()
            hits.forEach { it.mpxGuid?.let { addRequest(it) } }

            if (isQueueEmpty()) {
                // if there are no valid hits that need calls to be made just load hits
                appendHits(hits)
            } else {
                // On the first page, the section is queued together with the hit requests.
                if (isFirstPage()) {
                    section?.let { addSection(it) }
                    postRequestsClearingCache()
                } else {
                    // Later pages post the queue without adding the section again.
                    postRequests(false, false)
                }
            }
        }
    }

    /**
     * Stores the section after the base class has handled the response, then hands the section to
     * the coordinator.
     */
    override fun onShowsLoaded(bffResponse: BffResponse) {
        super.onShowsLoaded(bffResponse)
        section = bffResponse.data.section
        updateSection()
    }

    /**
     * An empty result skips the coordinator and is appended directly. algoliaHits keeps the
     * previous non-empty list.
     */
    override fun onHitsLoaded(hits: List<AlgoliaHit>) {
        if (hits.isNotEmpty()) {
            algoliaHits = hits
            updateAlgoliaHits(hits)
        } else {
            appendHits(hits)
        }

    }

    /**
     * Each call adds another subscription, so calling it twice would append the hits twice for
     * each emission.
     */
    override fun initialize() {
        subscribeToCoordinatorEvents()
    }

    private fun focusFirstVideo(view: View?) {
        val mv = view?.findViewById<View>(R.id.first_video)
        mv?.requestFocus()
    }

    /**
     * Created on first read, so binding always gets the same instance. It scales a focused view to
     * 1.06 and reports its row.
     */
    @get:Bindable
    var focusListenerStrong: View.OnFocusChangeListener? = null
        get() {
            if (field == null) {
                field = object : FocusScaleListener(1.06f, 1.0f) {
                    override fun onFocusChange(view: View, hasFocus: Boolean) {
                        super.onFocusChange(view, hasFocus)
                        handleTagFocus(view, hasFocus)
                    }
                }
            }
            return field
        }
        private set
    /**
     * Works like focusListenerStrong but with a smaller 1.04 scale, and also paints the background
     * of a focused row.
     */
    @get:Bindable
    var focusListenerSubtle: View.OnFocusChangeListener? = null
        get() {
            if (field == null) {
                field = object : FocusScaleListener(1.04f, 1.0f) {
                    override fun onFocusChange(view: View, hasFocus: Boolean) {
                        super.onFocusChange(view, hasFocus)
                        handleTagFocus(view, hasFocus)
                        setRowFocusBackground(view, hasFocus)
                    }
                }
            }
            return field
        }
        private set
    /**
     * The last focused row index, or FOCUS_LIST when the focused view has no tag.
     */
    @get:Bindable
    var focusedIndex: Int = 0
        private set
    /**
     * Exposes backToStart to binding; setBackToStart sends the change notification for it.
     */
    @get:Bindable
    val backToStartVisibility
        get() = backToStart

    private var backToStart = false

    /**
     * True once the user has typed a query: the screen then shows the results grid (or the empty
     * message) in place of the featured shows.
     */
    val isHitsLoading: Boolean
        get() = !TextUtils.isEmpty(queryText)

    /**
     * True when the last search answered with no hits.
     */
    val isResultEmpty: Boolean
        get() = searchResponse != null && hits.isNullOrEmpty()

    /**
     * The results grid reports its selected row here; like a focused tagged row, the row index
     * drives the back-to-start control.
     */
    @JvmField
    val gridItemListener = GridItemListener { _, position ->
        updateFocusedIndex(position)
        // Posts the same PageIndex event that handleTagFocus posts, so listeners treat grid focus
        // and row focus alike.
        EventManager.getBus().post(PageIndex(position))
    }

    /**
     * The tag must be an integer string, or toInt throws NumberFormatException. An untagged view
     * reports FOCUS_LIST. Losing focus changes nothing.
     */
    internal fun handleTagFocus(v: View, hasFocus: Boolean) {
        v.tag?.let {
            val index = it.toString().toInt()
            if (hasFocus) {
                updateFocusedIndex(index)
                EventManager.getBus().post(PageIndex(index))
            }
        } ?: run {
            if (hasFocus) {
                updateFocusedIndex(FOCUS_LIST)
                EventManager.getBus().post(PageIndex(FOCUS_LIST))
            }
        }
    }

    /**
     * Only ViewGroups, that is whole rows, get the black background; other views are left as they
     * are.
     */
    internal fun setRowFocusBackground(v: View, hasFocus: Boolean) {
        if (v is ViewGroup) {
            if (hasFocus) {
                v.setBackgroundColor(v.resources.getColor(R.color.nbc_search_row_black))
            } else {
                v.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Notifies binding of the new index and then updates back-to-start. For example, 5 > 8 / 2 = 4
     * shows it, while 4 or FOCUS_LIST (-10) hides it.
     */
    fun updateFocusedIndex(index: Int) {
        focusedIndex = index
        notifyPropertyChanged(BR.focusedIndex)
        setBackToStart(index > MAX_ROWS / 2)
    }

    private fun setBackToStart(visibility: Boolean) {
        backToStart = visibility
        notifyPropertyChanged(BR.backToStartVisibility)
    }

    /**
     * A 100 ms debounce turns a burst of playing-state emissions into a single append of the
     * stored hits. An error also appends them, and under RxJava rules it ends the subscription.
     */
    private fun subscribeToCoordinatorEvents() {
        disposables2.add(gardatixCoordinator.getPlayingStateSubject()
            .debounce(100, TimeUnit.MILLISECONDS)
            .subscribe({
                algoliaHits?.let { hits -> appendHits(hits) }
            }, {
                algoliaHits?.let { hits -> appendHits(hits) }
            })
        )
    }

    /**
     * Resets only the base class's paginationListener; the stored section and hits stay as they
     * are.
     */
    fun reset() {
        paginationListener.resetState()
    }

    companion object {
        /**
         * Marks a focused view that has no tag. It is negative, so it never shows back-to-start.
         */
        private const val FOCUS_LIST = -10
    }

}
