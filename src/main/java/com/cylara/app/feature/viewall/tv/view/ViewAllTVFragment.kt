/*
 * Builds the TV view-all screen from the view_all_tv layout, wrapped in a ViewAllTVBinding that
 * hides the concrete binding. The list view model is scoped to this fragment, while the gradient
 * view model is scoped to the activity. onViewCreated reads the arguments into the list view model
 * and hands every click, paging and key callback to the binding. It then observes results and key
 * events, and starts loading last. Results arrive through LiveData; filters come back through
 * callbacks.
 */
package com.cylara.app.feature.viewall.tv.view

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.factory.ViewAllViewModel
import app.gradient.GradientBackgroundViewModel
import app.logging.Log2
import app.resources13.LayoutIds
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent
import com.cylara.commonui.components.utils.ProviderViewModelFactory
import dagger.android.support.AndroidSupportInjection
import viewall.ViewAllResultItem
import viewall2.ViewAllBinding

/**
 * The TV view-all screen (live and upcoming, replays): a row of date filters over a grid of
 * results, both paged as focus nears their ends. ViewAllTVFragmentInjector sets the three fields.
 */
class ViewAllTVFragment : Fragment() {

    /**
     * These throw UninitializedPropertyAccessException if read before onAttach has run the
     * injection.
     */
    lateinit var commonViewModelFactory: ProviderViewModelFactory<ViewAllViewModel>
    lateinit var keyDownPressedEvent: KeyDownPressedEvent
    lateinit var viewModelFactory: ProviderViewModelFactory<GradientBackgroundViewModel>

    /**
     * Set in onCreateView; the view models are set in onViewCreated, which always runs after it.
     */
    private lateinit var binding: ViewAllTVBinding
    private lateinit var commonViewModel: ViewAllViewModel
    private lateinit var gradientViewModel: GradientBackgroundViewModel

    /** Items shown so far; a later page is appended after them. */
    private var shownItems = 0

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factories are set before onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, since the fragment manager adds the returned root to
        // the container itself.
        binding = ViewAllBindingTv(ViewAllBinding(null, inflater.inflate(LayoutIds.view_all_tv, container, false)))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commonViewModel = ViewModelProvider(this, commonViewModelFactory)[ViewAllViewModel::class.java]
        // The router opens the live, replay and modal screens from this activity.
        commonViewModel.router.setActivity(requireActivity())
        // Activity-scoped, so every fragment of the activity that asks this provider gets the same
        // gradient state.
        gradientViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[GradientBackgroundViewModel::class.java]
        val args = requireArguments()
        // A missing argument becomes an empty string, never null.
        commonViewModel.destination = args.getString(ARG_DESTINATION, "")
        commonViewModel.dateFilter = args.getString(ARG_DATE_FILTER, "")

        // Set before the view models are bound, so bound values follow the view's lifecycle rather
        // than the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.bindViewModel(gradientViewModel)
        binding.bindCommonViewModel(commonViewModel)
        binding.initialize()
        binding.setDestination(commonViewModel.destination)
        binding.setOriginNav(args.getString(ARG_ORIGIN_NAV, ""))
        binding.setFilterClickListener { _, item -> commonViewModel.onFilterClick(item) }
        // Clicks on items that are not ViewAllResultItem are ignored.
        binding.setItemClickListener { position, item ->
            if (item is ViewAllResultItem) commonViewModel.onItemClick(position, item)
        }
        // This listener pages the filters row, and the filter focus listener below pages the
        // results grid; each checks hasMoreItems before loadMore.
        binding.setContentFocusListener(object : ViewAllTVBinding.OnContentFocusListener {
            override fun loadMore() = commonViewModel.loadNextFiltersPage { binding.setFilters(it) }
            override fun hasMoreItems(): Boolean = commonViewModel.canLoadMoreFilters()
        })
        binding.setFilterFocusListener(object : ViewAllTVBinding.OnFilterFocusListener {
            override fun loadMore() = commonViewModel.loadNextPage()
            override fun hasMoreItems(): Boolean = commonViewModel.canLoadMorePages()
        })

        // Page 0 replaces the grid (a new filter restarts there); later pages are appended.
        commonViewModel.results.observe(viewLifecycleOwner) { items ->
            val start = if (commonViewModel.pageNumber == 0) 0 else shownItems
            // For example, page 0 with 20 items gives start 0 and shownItems 20, then page 1 with
            // 20 gives start 20 and shownItems 40.
            binding.setItems(items, start)
            shownItems = start + items.size
        }
        keyDownPressedEvent.keyEvents.observe(viewLifecycleOwner) { keyCode ->
            // Back with the focus outside both lists brings it to the filters row.
            if (keyCode == KeyEvent.KEYCODE_BACK && binding.handleBack()) {
                binding.focusFirstItem()
                // Runs only when handleBack returned true; other back presses are left unmarked.
                keyDownPressedEvent.markHandled()
            }
        }
        Log2.debug(TAG, "[onViewCreated] destination: %s", commonViewModel.destination)
        // Called after every listener and observer is in place, so the first results and filters
        // reach views that are ready for them.
        commonViewModel.loadPageContent { binding.setFilters(it) }
    }

    companion object {
        private const val TAG = "ViewAllTVFragment"
        private const val ARG_DESTINATION = "destination"
        private const val ARG_DATE_FILTER = "dateFilter"
        private const val ARG_ORIGIN_NAV = "originNav"

        /**
         * Lets Java callers use ViewAllTVFragment.newInstance without the Companion.
         */
        @JvmStatic
        fun newInstance(destination: String, dateFilter: String, originNav: String): ViewAllTVFragment =
            ViewAllTVFragment().apply {
                // Arguments go in a bundle so they survive the fragment being recreated, which
                // constructor parameters would not.
                arguments = bundleOf(
                    ARG_DESTINATION to destination,
                    ARG_DATE_FILTER to dateFilter,
                    ARG_ORIGIN_NAV to originNav,
                )
            }
    }
}
