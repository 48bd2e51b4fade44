/*
 * Runs the TV search screen: an on-screen letter container types into the search field, whose text
 * watcher stores the query in the view model and sends a search one second after the last edit,
 * once the text has two or more characters. Focus changes inside browseFrame slide the results
 * grid up over the suggestions or back down, and show or hide the menu through menuEventsLiveData.
 * The query is saved to AppPrefs on pause, can be seeded from a deep-link argument in onCreate,
 * and is written back into the field in onViewCreated. Between onStart and onStop the fragment is
 * registered on the event bus, receiving PageIndex messages that drive the back-to-start button
 * animation.
 */
package com.cylara.nbctvapp.ui.search.view

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BrowseFrameLayout
import animation.TitleAnimations
import app.analytics.OmnitureManager
import analytics3.AppPrefs
import app.auth.guard.InitializationState
import app.config5.AnimationHelper
import app.core.manager.EventManager
import app.databinding2.SearchFragmentBinding
import app.gate.FeatureGate
import logging.Log
import app.search.SearchResultsViewModel
import app.settings2.PageIndex
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.search.view.SearchView
import com.cylara.logic.model.AlgoliaHit
import com.cylara.logic.network.NetworkManager
import com.cylara.nbctvapp.widget.SearchLettersContainer
import com.nbcu.tve.bravotv.androidtv.R
import com.squareup.otto.Subscribe

/**
 * TV Version of search
 */
class TVSearchFragment : BaseBindingFragment<SearchFragmentBinding, SearchResultsViewModel>(), SearchView, FeatureGate {

    /**
     * Records that showWithScale ran, so fadeOut only plays after a matching show.
     */
    private var isBackButtonAnimated = false
    private var focusedPosition = 0
    /**
     * One-shot flag shared by clearSearchFocus and focusSearchField: whichever runs first consumes
     * it, and every later call to either does nothing.
     */
    private var focusRequestPending = true
    /**
     * Never reset, so every resume after the first pause refreshes the grid.
     */
    private var wasPaused = false

    /**
     * True between slideUpResults and the next slideDownResults; it stops the slide-up from being
     * repeated.
     */
    private var resultsHidden = false
    /**
     * Pixel distance the results move, recomputed on each child focus change.
     */
    private var resultsOffset = 0

    override fun isTopLevel(): Boolean {
        return false
    }

    override fun isSearchRoot()= true

    override fun getLayoutRes(): Int {
        return R.layout.fragment_tv_search
    }

    override fun setUpViews() {
    }

    override fun getViewModelClass(): Class<SearchResultsViewModel> {
        return SearchResultsViewModel::class.java
    }

    /**
     * When focus is inside browseFrame, this returns the results to the top and slid-down state,
     * moves focus to the menu and reports false. It only reports true when focus is already
     * outside the frame.
     */
    override fun isAvailable(): Boolean {
        if (!isSearchBoxUnfocused) {
            binding.resultsGrid.smoothScrollToPosition(0)
            slideDownResults()
            viewModel.menuEventsLiveData.focusMenu()
            return false
        }
        return true
    }

    override fun clearResults() {
    }

    override fun clearSearchFocus() {
        if(focusRequestPending) {
            binding.searchInput.clearFocus()
            focusRequestPending = false
        }
    }

    override fun focusSearchField() {
        if(focusRequestPending) {
            binding.searchInput.requestFocus()
            focusRequestPending = false
        }
    }

    /**
     * Example trace: visibility true with the flag false plays showWithScale and sets the flag;
     * true again does nothing; false then fades out and clears the flag; false again does nothing.
     */
    private fun animationBackButtonIfIsNeeded() {
        if (viewModel.backToStartVisibility && !isBackButtonAnimated) {
            isBackButtonAnimated = true
            TitleAnimations.showWithScale(binding.toolbar.arrowAction, binding.toolbar.titleText, binding.toolbar.actionText, binding.resultsFrame)
        }
        else if (!viewModel.backToStartVisibility) {
            if (isBackButtonAnimated) {
                TitleAnimations.fadeOut(binding.toolbar.arrowAction, binding.toolbar.titleText, binding.toolbar.actionText, binding.resultsFrame)
            }
            isBackButtonAnimated = false
        }
    }

    /**
     * Otto delivers PageIndex posts here only while registered, from onStart to onStop; a null
     * message is ignored.
     */
    @Subscribe
    fun handleItemFocusedMessage(message: PageIndex?) {
        message?.let {
            focusedPosition = it.index
            animationBackButtonIfIsNeeded()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.debug(TAG, "[onCreate] #no args")
        activity?.let {
            InitializationState.restartIfUninitialized(it)
        }
        // Stores a deep-link query so that initSearchData later puts it into the field, which
        // starts a search through the text watcher.
        arguments?.let { args ->
            if (args.getString("deep_link_part_2") != null) {
                AppPrefs.setUsedSearchQuery(args.getString("deep_link_part_2"))
            }
        }
    }

    override fun onPause() {
        Log.debug(TAG, "[onPause] #no args")
        // Saving the query here lets initSearchData restore it when the view is recreated.
        AppPrefs.setUsedSearchQuery(viewModel.queryText)
        wasPaused = true
        super.onPause()
    }

    override fun onResume() {
        Log.debug(TAG, "[onResume] #no args")
        if (wasPaused) {
            binding.resultsGrid.adapter?.notifyDataSetChanged()
            // After the 100 ms delay, focus moves to the results grid only when a saved query is
            // non-empty.
            Handler().postDelayed({ requestSearchFocus() }, 100)
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        EventManager.getBus().register(this)
    }

    override fun onStop() {
        Log.debug(TAG, "[onStop] #no args")
        EventManager.getBus().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.debug(TAG, "[onViewCreated] #no args")
        viewModel.setSearchView(this)
        viewModel.params.trackSearchFilter("Search", "Search")
        referenceKeyboardContainer()
        // setupListeners attaches the text watcher before initSearchData sets the text, so a
        // restored query passes through the watcher and triggers a search.
        setupListeners()
        initSearchData()
        disableSearchFieldKeyboard()
        viewModel.reload()
        // the screen opens with the focus in the search field, above the keyboard
        focusSearchField()
    }

    private fun animateAlpha(from: Float, to: Float) {
        val anim: Animation = AlphaAnimation(from, to)
        anim.interpolator = AccelerateInterpolator()
        anim.duration = 300
        // fillAfter keeps the final alpha once the 300 ms fade ends, so the suggestions stay
        // hidden after a fade to 0.
        anim.fillAfter = true
        binding.suggestionsLayout.startAnimation(anim)
    }

    /**
     * Disable on-screen keyboard when clicking search field
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableSearchFieldKeyboard() {
        Log.debug(TAG, "[disableSearchFieldKeyBoard] #no args")
        binding.searchInput.showSoftInputOnFocus = false

        // Returning true consumes every touch. The input type is null only for the duration of the
        // native handler, so a touch cannot bring up the soft keyboard.
        binding.searchInput.setOnTouchListener { v, event ->
            Log.debug(TAG, "[disableSearchFieldKeyBoard] #setOnTouchListener v: %s, event: %s", v, event)
            val inType: Int = binding.searchInput.inputType // backup the input type
            binding.searchInput.inputType = InputType.TYPE_NULL // disable soft input
            binding.searchInput.onTouchEvent(event) // call native handler
            binding.searchInput.inputType = inType // restore input type

            true
        }
    }

    override fun isNetworkAvailable(): Boolean {
        // With no context, as when detached, the network is reported as available.
        return context?.let {
            !NetworkManager.isOffline(it)
        } ?: true
    }

    /**
     * True when focus is anywhere outside browseFrame.
     */
    private val isSearchBoxUnfocused: Boolean
        get() {
            return !binding.browseFrame.hasFocus()
        }

    /**
     * Recall existing search query and perform search
     */
    private fun initSearchData() {
        Log.debug(TAG, "[initSearchData] #no args")
        if (AppPrefs.getUsedSearchQuery() != null) {
            binding.searchInput.setText(AppPrefs.getUsedSearchQuery())
        }
    }

    /**
     * Debounces searches. For example, typing "ab" and then "abc" within a second removes the
     * first pending run, so only one search goes out, 1000 ms after the last keystroke. Text of
     * one character or less cancels any pending search.
     */
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        private val runnable: Runnable = Runnable { search() }
        private val handler: Handler = Handler()
        // Never added to, so appendHits always receives an empty list.
        private val hits: MutableList<AlgoliaHit> = ArrayList()

        private fun search() {
            Log.debug(TAG, "[TextWatcher] #runnable REQUESTING SEARCH string: %s ", viewModel.queryText)
            // Reads queryText when the runnable fires, so the search always uses the latest text.
            OmnitureManager.trackSearch(viewModel.queryText, true)
            viewModel.submitQuery(viewModel.queryText)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Log.debug(TAG, "[TextWatcher] #onTextChanged s: %s, start: %s, before: %s, count: %s",
                s, start, before, count)

            viewModel.setQueryText(s.toString())
            handler.removeCallbacks(runnable)
            if (s.length > 1) {
                Log.debug(TAG, "[TextWatcher] #onTextChanged char sequence > 1")
                viewModel.setResultsHeaderVisible(true)
                handler.postDelayed(runnable, 1000)
            }
            else { // one character or less: reset the results to an empty list
                Log.debug(TAG, "[TextWatcher] #onTextChanged clear results")
                viewModel.setResultsHeaderVisible(false)
                viewModel.appendHits(hits)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }

    private fun referenceKeyboardContainer() {
        Log.debug(TAG, "[referenceKeyboardContainer] #no args")
        // Gives the letter container the search field as the target for typed letters, plus the
        // retry button found in browseFrame.
        val container = binding.emptyView.requireViewById<SearchLettersContainer>(R.id.abc_container)
        container.setDestinationView(binding.searchInput)
        container.setRetryButton(binding.browseFrame.findViewById(R.id.retry_button))
    }

    private fun setupListeners() {
        Log.debug(TAG, "[setupListeners] #no args")
        binding.searchInput.addTextChangedListener(searchTextWatcher)
        binding.browseFrame.setOnChildFocusListener(childFocusListener)
        binding.browseFrame.setOnFocusSearchListener(focusSearchListener)
        // Called before reload in onViewCreated, so the view model is reset first and then
        // reloaded.
        viewModel.reset()
    }

    private val childFocusListener = object : BrowseFrameLayout.OnChildFocusListener {
        override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
            // Returning true reports the request as handled, so BrowseFrameLayout skips its
            // default search for a descendant to focus.
            return true
        }

        override fun onRequestChildFocus(child: View?, focused: View?) {
            Log.debug(TAG, "[contentContainerChildFocusListener] #onRequestChildFocus child: %s, focused: %s,",
                child, focused)
            val totalHeight = binding.browseFrame.measuredHeight
            val listHeight = binding.resultsGrid.measuredHeight

            val top = context?.resources?.getDimensionPixelSize(R.dimen.search_results_scroll_top_margin) ?: 0
            // Example: a frame 1080 px tall, a grid 700 px tall and a 60 px top margin give 320,
            // so a slide-up animates the margin from 0 to -320.
            resultsOffset = totalHeight - listHeight - top

            // A focused AppCompatTextView brings the results back down. A LinearLayout, CardView
            // or ConstraintLayout slides them up, but only when they are not already hidden and
            // there are hits. Failing that, a LinearLayout while shows exist only hides the menu.
            if (focused is AppCompatTextView) {
                slideDownResults()
            } else {
                if ((focused is LinearLayout || focused is CardView || focused is ConstraintLayout) &&
                    !resultsHidden && viewModel.hits.size > 0) {
                    slideUpResults()
                }
                else if (focused is LinearLayout && viewModel.shows.size > 0) {
                    Log.debug(TAG, "[contentContainerChildFocusListener] # #onRequestChildFocus hide menu")
                    viewModel.menuEventsLiveData.hideMenu()
                }
            }
            // Reset on every child focus change, whichever branch ran.
            viewModel.filtersVisible = false
        }
    }

    /**
     * A non-null return redirects focus to that view; null lets the default focus search continue.
     */
    private val focusSearchListener = BrowseFrameLayout.OnFocusSearchListener { _, direction -> onFocusSearch(direction) }

    private val isResultsUnfocused: Boolean
        get() = !binding.resultsGrid.hasFocus()

    private fun onFocusSearch(direction: Int): View? {
        return if (handleDirectionalFocus(direction)) binding.emptyView
        else null
    }

    /**
     * Returns true only when an upward move should open the menu: either from the first results
     * item while the grid holds focus, or from anywhere in browseFrame outside emptyView. When
     * neither browseFrame nor emptyView has focus, the menu is hidden and the default search
     * continues.
     */
    private fun handleDirectionalFocus(direction: Int): Boolean {
        if (!isResultsUnfocused && binding.resultsGrid.selectedPosition == 0 && direction == View.FOCUS_UP) {
            viewModel.menuEventsLiveData.showMenu()
            return true
        } else if (!binding.emptyView.hasFocus()) {
            if (binding.browseFrame.hasFocus()) {
                if (direction == View.FOCUS_UP) {
                    viewModel.menuEventsLiveData.showMenu()
                    return true
                }
            } else {
                viewModel.menuEventsLiveData.hideMenu()
            }
        }
        return false
    }

    /**
     * Results Scrolling
     */
    private fun slideDownResults() {
        Log.debug(TAG, "[slideDownResults] #no args")
        // Passes -1 so that no result index stays marked as focused.
        viewModel.updateFocusedIndex(-1)
        if (resultsHidden) {
            animateAlpha(0f, 1f)
            // The header returns only while more results are loading and the results header is
            // enabled.
            binding.headerView.visibility = if (viewModel.loadingMore && viewModel.resultsHeaderVisible) View.VISIBLE else View.GONE
            animateResultsOffset(-resultsOffset, 0)
            resultsHidden = false
        }
        // Runs even when the results were not hidden, so the menu is always shown.
        viewModel.menuEventsLiveData.showMenu()
    }

    private fun slideUpResults() {
        Log.debug(TAG, "[slideUpResults] #no args")
        animateAlpha(1f, 0F)
        binding.headerView.visibility = View.INVISIBLE
        // This animates unconditionally; the !resultsHidden check in the focus listener is what
        // stops it running twice.
        animateResultsOffset(0, -resultsOffset)
        resultsHidden = true
        viewModel.menuEventsLiveData.hideMenu()
    }

    private fun animateResultsOffset(from: Int, to: Int) {
        val lp = binding.browseFrame.layoutParams as FrameLayout.LayoutParams
        // Moves the results by animating browseFrame's layout margin from one value to the other.
        AnimationHelper.animateMargin(binding.browseFrame, lp, from, to)
    }

    private fun requestSearchFocus() {
        // The grid is focused only when a non-empty query was saved.
        if (!TextUtils.isEmpty(AppPrefs.getUsedSearchQuery())) {
            binding.resultsGrid.requestFocus()
        }
    }

    override fun scrollToTop() {
        binding.resultsGrid.smoothScrollToPosition(0)
    }

    companion object {
        private const val TAG = "TVSearchFragment"
    }
}
