package com.cylara.showhome.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Checkable

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.databinding3.ShowHomeTvBindingBase
import app.grid.ShowHomeCategoryAdapter
import app.torvalor.TorvaLorViewModel
import app.torvalor.ShowHomeViewModel
import app.torvalor.SmartTileCtaViewModel
import app.logging.Log
import app.resources12.LayoutIds
import app.resources12.RDimen
import app.tvui.SectionTab
import app.tvui.TextDrawables
import app.viewmodel.setValueIfChanged
import app.viewmodel.ViewModelFactoryProvider
import showhome.viewmodel.ShowHomeViewModel as ShowHomeMenuViewModel
import showhome.viewmodel.ShowHomeSectionViewModel

import adapter.ItemEventHandler
import adapter.ModelActionListener
import adapter.ModelClickListener
import adapter.ModelSelectListener

import com.cylara.data.model.api.bff.LazyComponentData
import com.cylara.data.model.api.bff.LazyShelfSectionData
import com.cylara.logic.model.ShelfItem

class ShowHomeTVFragment : Fragment() {
    companion object {
        private const val TAG = "ShowHomeTVFragment"
        private const val EXTRA_INPUT = "com.cylara.showhome.tv.extra.INPUT"

        fun newInstance(urlAlias: String): ShowHomeTVFragment {
            return ShowHomeTVFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_INPUT, urlAlias) }
            }
        }
    }

    // view models come from the activity's component
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity() as ViewModelFactoryProvider).viewModelFactory

    // the activity's instance, which holds the Algolia ids of the search that opened the show
    private val ctaViewModel by lazy { ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[ShowHomeViewModel::class.java] }
    private val menuViewModel by lazy { ViewModelProvider(this)[ShowHomeMenuViewModel::class.java] }
    private val favoriteViewModel by lazy { ViewModelProvider(this)[TorvaLorViewModel::class.java] }
    private val focusViewModel by lazy { ViewModelProvider(this)[SmartTileCtaViewModel::class.java] }
    private val shelfViewModel by lazy { ViewModelProvider(this)[ShowHomeSectionViewModel::class.java] }

    // Interpolator shared by the focus search listener and the scroll-to-beginning animation.
    private val INTERPOLATOR = AccelerateDecelerateInterpolator()

    /**
     * Built from the current binding on each read, so it must not be read before onCreateView has
     * assigned the binding.
     */
    private val menuButtons get() =
        binding.run {
            listOf(
                favoriteButton,
                aboutButton,
                showsButton
            )
        }

    private lateinit var binding: ShowHomeTvBindingBase

    private lateinit var urlAlias: String

    /**
     * Dims every menu button except the one belonging to the focused menu item and updates the
     * focused status flags.
     *
     * @param menuItemKey The focused menu item.
     */
    private fun handleOnMenuItemFocused(menuItemKey: SectionTab) {
        Log.debug(TAG, "[handleOnMenuItemFocused] menuItemKey: %s,", menuItemKey)
        findMenuItemView(binding, menuItemKey)?.run {
            menuButtons.forEach {
                // Compared by view id: only the button matching the focused menu item stays fully
                // opaque, the others drop to 0.6 alpha. If no view matches the key, alphas are
                // left untouched but the status flags below still update.
                it.alpha = if (id == it.id) 1.0f else 0.6f
            }
        }
        updateFocusedStatus(menuItemKey)
    }

    /**
     * Re-sets the favoritesToggleButton drawable according to the showError and
     * isFavoriteLive live-data instances.
     */
    private fun updateFavoriteButtonDrawable() {
        Log.debug(TAG, "[updateFavoriteButtonDrawable] no args")
        // A null live-data value counts as false for both flags, so the icon has a defined state
        // before either source has emitted.
        TextDrawables.setFavoriteIcon(binding.favoriteButton, menuViewModel.showError.value == true, favoriteViewModel.isFavoriteLive.value == true)
    }

    private fun updateFocusedStatus(menuItemKey: SectionTab) {
        Log.warn(TAG, "[updateFocusedStatus] menuItemKey: %s,", menuItemKey)
        // Exactly one of these three flags is true for a known tab, so they act as a one-hot
        // mirror of the focused menu item.
        menuViewModel.showError.setValueIfChanged(menuItemKey == SectionTab.FAVORITE)
        menuViewModel.showBanner.setValueIfChanged(menuItemKey == SectionTab.ABOUT)
        menuViewModel.showRetry.setValueIfChanged(menuItemKey == SectionTab.SHOWS)
    }


    /**
     * The menu button of [menuItemKey], null for [SectionTab.NONE].
     */
    private fun findMenuItemView(binding: ShowHomeTvBindingBase, menuItemKey: SectionTab): View? = when (menuItemKey) {
        SectionTab.FAVORITE -> binding.favoriteButton
        SectionTab.ABOUT -> binding.aboutButton
        SectionTab.SHOWS -> binding.showsButton
        SectionTab.NONE -> null
    }

    /**
     * Focus change handler of the CTA button.
     *
     * @param onFocusChange Shared focus change handler.
     */
    private fun onLeftFocusChanged(
        onFocusChange: (View, Boolean) -> Unit,
        fragment: ShowHomeTVFragment,
        view: View,
        hasFocus: Boolean
    ) {
        onFocusChange(view, hasFocus)
        fragment.focusViewModel.applyGradientFromCounts()
    }

    /**
     * Focus change handler of the second button next to the CTA button.
     *
     * @param onFocusChange Shared focus change handler.
     */
    private fun onRightFocusChanged(
        onFocusChange: (View, Boolean) -> Unit,
        fragment: ShowHomeTVFragment,
        view: View,
        hasFocus: Boolean
    ) {
        onFocusChange(view, hasFocus)
        fragment.focusViewModel.applyGradientBackground()
    }

    /**
     * Ensures UI reflects current state of [TorvaLorViewModel.isFavoriteLive] object.
     */
    private fun observeFavoriteStatus() {
        favoriteViewModel.isFavoriteLive.observe(viewLifecycleOwner) {
            updateFavoriteButtonDrawable()
        }
    }

    /**
     * Ensures UI reflects current state of [ShowHomeMenuViewModel.secondaryContent]
     * object.
     */
    private fun observeFocusedMenuItem() {
        menuViewModel.secondaryContent.observe(viewLifecycleOwner) {
            Log.debug(TAG, "[observeFocusedMenuItem] #focusedMenuItem.observe, menuItemKey: %s,", it)
            handleOnMenuItemFocused(it)
        }
    }

    private fun observeKeyEvent() {
        // Observation is skipped silently when asLiveData returns null.
        menuViewModel.keyDownEvent.keyEvents.observe(viewLifecycleOwner) { event ->
            Log.debug(
                TAG,
                "[observeKeyEvent] keyCode: %s, selectedPosition: %s, isGridViewFocused: %s, isToolbarVisible: %s, isButtonsContainerVisible: %s",
                event,
                binding.shelfList.selectedPosition,
                binding.shelfList.hasFocus(),
                binding.toolbar.isVisible,
                binding.contentContainer.isVisible
            )
            // Marking the event handled keeps the same key event from being logged again when the
            // observer is re-attached.
            menuViewModel.keyDownEvent.markHandled()
        }
    }

    /**
     * Ensures UI reflects current state of [ShowHomeViewModel.summaryVisibleState]
     * object.  Shows or hides the primary CTA and, for a favorite show, focuses the favorite
     * menu item.
     */
    private fun observePrimaryCta() {
        ctaViewModel.summaryVisibleState.observe(viewLifecycleOwner) {
            Log.debug(TAG, "[observePrimaryCTA] hasPrimaryCta: %s", it)
            val hasPrimaryCta = it == true
            if (hasPrimaryCta) {
                binding.showPrimaryCta()
            } else {
                binding.hidePrimaryCta()
            }

            // A favorite show moves menu focus to the favorite item every time the CTA visibility
            // changes; setValueIfChanged keeps this from re-triggering the menu observer when it
            // is already selected.
            if (favoriteViewModel.isFavoriteLive.value == true) {
                menuViewModel.secondaryContent.setValueIfChanged(SectionTab.FAVORITE)
            }
        }
    }

    private fun observeShelfIndex() {
        shelfViewModel.shelfPosition.observe(viewLifecycleOwner) { shelfIndex ->
            Log.debug(TAG, "[observeShelfIndex] shelfIndex: %s, gridView.selectedPosition: %s", shelfIndex, binding.shelfList.selectedPosition)
            // The menu buttons show only while the first shelf is selected; the observed index
            // itself is not used, the recycler view's current selection decides.
            binding.contentContainer.isVisible = (binding.shelfList.selectedPosition == 0)
        }
    }

    // Scrolls the shelves back to the start and shows the menu buttons again.
    private fun scrollToBeginningOfCurrentRow() {
        Log.debug(TAG, "[scrollToBeginningOfCurrentRow] no args")
        val gridView = binding.shelfList

        // The list jumps to the first position before animating, so the animation runs against the
        // restored layout.
        gridView.scrollToPosition(0)
        binding.animateWithInterpolator(INTERPOLATOR)
        // The CTA state is re-applied from the button's current visibility so the animation does
        // not leave it in a stale show or hide state.
        if (binding.smartPlusCta.firstRadioButton.isVisible) {
            binding.showPrimaryCta()
        } else {
            binding.hidePrimaryCta()
        }
        // Shown unconditionally here, since returning to the start means the first shelf is
        // selected again.
        binding.contentContainer.isVisible = true
    }

    /**
     * Binds the view models to the layout and starts observing their live data.
     *
     * @param savedInstanceState If not null, contains data from a previous destroyed instance.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bind the view models to the layout.
        binding.setHeroViewModel(menuViewModel)
        binding.setHomeViewModel(favoriteViewModel)
        binding.setCtaViewModel(focusViewModel)
        binding.setBackgroundViewModel(ctaViewModel)
        binding.setShelfViewModel(shelfViewModel)

        observePrimaryCta()
        observeShelfIndex()
        observeFocusedMenuItem()
        observeFavoriteStatus()
        observeKeyEvent()
    }

    /**
     * Called to do initial creation of a [Fragment].  Reads the url alias and
     * registers callback for back-press key events.
     *
     * @param savedInstanceState Data (if not null) from a previous destroyed instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The alias is restored from saved state first and falls back to the creation arguments;
        // if neither holds it, creation fails at once rather than running with no alias, so
        // newInstance is the only supported way to build this fragment.
        urlAlias = (savedInstanceState ?: arguments)?.getString(EXTRA_INPUT) ?: error("urlAlias must not be null")
        // register a callback for back-press key events
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.run {
                    val isButtonsContainerVisible = contentContainer.isVisible
                    Log.debug(TAG, "[handleOnBackPressed] isButtonsContainerVisible: %s", isButtonsContainerVisible)
                    // Back is consumed only while the menu buttons are hidden, that is after the
                    // user has moved into the shelves; the first press returns to the start, the
                    // next one leaves the screen.
                    if (!isButtonsContainerVisible) {
                        scrollToBeginningOfCurrentRow()
                    } else {
                        // Disabling this callback before re-dispatching is required: otherwise
                        // onBackPressed would route straight back here and loop instead of letting
                        // the activity handle the press.
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            }
        })
    }

    /**
     * Inflates the resource layout and sets up the focus listeners.
     *
     * @param layoutInflater     LayoutInflater instance used to inflate resource layout.
     * @param contextViewGroup   The parent [ViewGroup] that the single top-level child View in
     * the resulting hierarchy will be attached to.
     * @param savedViewInstances If not null, contains data from a previous destroyed instance.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        contextViewGroup: ViewGroup?,
        savedViewInstances: Bundle?
    ): View {
        // inflate the resource layout into View root
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.show_home_tv_fragment, contextViewGroup, false)
        // The view lifecycle owns the binding's live-data updates.
        binding.lifecycleOwner = viewLifecycleOwner

        // Checks the focused button and records whether either of the two buttons holds focus.
        val onFocusChange: (View, Boolean) -> Unit = { v, hasFocus ->
            if (hasFocus && v is Checkable) {
                // A focused checkable button is checked on focus, so moving focus between the two
                // buttons also moves the selection.
                v.isChecked = true
            }
            focusViewModel.focusedState.setValueIfChanged(binding.smartPlusCta.firstRadioButton.isFocused || binding.smartPlusCta.secondRadioButton.isFocused)
        }

        binding.run {
            smartPlusCta.firstRadioButton.setOnFocusChangeListener { v, hasFocus -> onLeftFocusChanged(onFocusChange, this@ShowHomeTVFragment, v, hasFocus) }

            smartPlusCta.secondRadioButton.setOnFocusChangeListener { v, hasFocus -> onRightFocusChanged(onFocusChange, this@ShowHomeTVFragment, v, hasFocus) }
        }

        // Set on focus search listener for browse frame.
        binding.run {
            mainBrowseFragmet.run {
                // One instance serves both as focus search listener and child focus listener, so
                // both callbacks share its state.
                val sessionEvent = SessionEvent(binding, INTERPOLATOR)
                setOnFocusSearchListener(sessionEvent)
                setOnChildFocusListener(sessionEvent)
            }
        }

        // Set on focus search listener for the shelf recycler view.
        binding.run {
            shelfList.setOnFocusSearchListener(ComponentReader(binding))
        }

        return binding.root
    }

    /**
     * Refreshes the CTA view model.
     */
    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so CTA state is current after returning from another screen.
        ctaViewModel.refresh()
    }

    /**
     * Stores the url alias.
     *
     * @param saveState Instance state data.
     */
    override fun onSaveInstanceState(saveState: Bundle) {
        super.onSaveInstanceState(saveState)
        // Saved so onCreate can restore the alias when the fragment is recreated without its
        // arguments.
        saveState.putString(EXTRA_INPUT, urlAlias)
    }

    /**
     * Called immediately after [.onCreateView] has returned. Sets up the shelf recycler view
     * and its adapter and attaches the background layouts to it.
     *
     * @param view               Result returned from [.onCreateView].
     * @param savedViewInstances Data (if not null) from a previous destroyed instance.
     */
    override fun onViewCreated(view: View, savedViewInstances: Bundle?) {
        super.onViewCreated(view, savedViewInstances)

        binding.run {
            shelfList.run {
                val size = resources.getDimensionPixelSize(RDimen.home_shelf_top_padding_section)
                // The selection anchor is the top padding dimension in pixels, keeping the
                // selected shelf at a fixed offset from the top.
                setSelectionPosition(size)

                setAdapter(
                    ShowHomeCategoryAdapter(
                        this,
                        favoriteButton,
                        eventHandler,
                        this@ShowHomeTVFragment.ctaViewModel.gradientBackgroundEvent,
                        this@ShowHomeTVFragment.ctaViewModel.playerControllerPool
                    )
                )

                // Both background layouts follow the recycler view, so they must be attached after
                // its adapter is set.
                talriTorLayout.attachTo(shelfList)
                marketingModule.attachTo(shelfList)
            }
        }

        // force refreshing the favorite button
        updateFavoriteButtonDrawable()
    }

    private val eventHandler : ItemEventHandler  = object : ItemEventHandler{
        override fun onResultClick(
            lazyComponentData: LazyComponentData,
            shelfPosition: Int,
            tabPosition: Int,
            groupingMenuEventHandler: ModelSelectListener
        ) {
            Log.verbose(TAG, "[handler.onGroupContinueChange] lazyComponentData: %s, shelfPosition: %s,tabPosition: %s", lazyComponentData, shelfPosition, tabPosition)
            shelfViewModel.loadGroupedValsaLioItems(lazyComponentData,shelfPosition,tabPosition,groupingMenuEventHandler)
        }

        override fun onActionSelected(item: ShelfItem) {
            Log.debug(TAG, "[handler.onItemClick] row: %s, column: %s, item: %s, type: %s", item.shelfPosition, item.position, item, item.itemClickType)
            ctaViewModel.onItemClick(item)
        }

        override fun onTileClick(
            lazyComponentData: LazyComponentData,
            groupingMenuEventHandler: ModelClickListener
        ) {
            shelfViewModel.loadValsaLioItems(lazyComponentData,groupingMenuEventHandler)
        }
        override fun onPositionSelected(row: Int, column: Int) {
            Log.warn(TAG, "[handler.onItemFocusChange] row: %s, column: %s", row, column)
            // Row and column are stored separately; only a changed row notifies the shelf index
            // observer that toggles the menu buttons.
            shelfViewModel.shelfPosition.setValueIfChanged(row)
            shelfViewModel.selectedIndex.setValueIfChanged(column)
        }
        override fun onBffItemClick(
            lazyShelfSectionData: LazyShelfSectionData,
            shelfPosition: Int,
            tabPosition: Int,
            groupingMenuEventHandler: ModelActionListener
        ) {
            Log.debug(
                TAG,
                "[handler.onLazyShelfGroupChange] lazyShelfSectionData: %s, sheflPosition: %s,tabPosition: %s",
                lazyShelfSectionData,
                shelfPosition,
                tabPosition
            )
            shelfViewModel.loadLazyShelfGroup(
                lazyShelfSectionData,
                shelfPosition,
                tabPosition,
                groupingMenuEventHandler
            )
        }
    }
}
