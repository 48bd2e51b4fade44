/*
 * Shows a TV brand landing page: a vertical list of shelves over a background video preview and a
 * metadata block. The top navigation expands or collapses depending on where focus sits.
 * onViewCreated binds the view references and starts the section and image observers, and the
 * preview and row observers start later in onActivityCreated. Each start-position update runs
 * displayHideMask, animateMetadata and updatePlaybackState, which compare the new row index with
 * the previous one. onResume attaches a playback listener and a global focus listener, and onPause
 * removes both again.
 */
package com.cylara.nbctvapp.ui.brand.view

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BrowseFrameLayout
import app.viewmodel.setValueIfChanged as setIfChanged
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.data.model.api.bff.PageData
import com.cylara.data.model.api.bff.BffSection as Section
import com.cylara.lib.logger.LogForwarder
import com.cylara.logic.utils.MainThreadRunner
import com.cylara.nbctvapp.base.fragment.BackPressHandler
import com.cylara.nbctvapp.ui.brand.BriveTecDimens
import com.cylara.nbctvapp.ui.brand.BrandViewIds
import com.cylara.nbctvapp.ui.brand.LayoutIds
import app.resources11.BindingVariables
import viewfade.ViewFader as BrandAnimations
import app.binding3.ShelfItemBinding as ShelfBinding
import app.zaldavan.BriveTecViewModel as BriveTecTvViewModel
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView
import com.cylara.ui.gardatix.widget.GardatixView

class BriveTecTvFragment : BaseBindingFragment<ShelfBinding, BriveTecTvViewModel>(),
    ViewTreeObserver.OnGlobalFocusChangeListener, BackPressHandler {

    /**
     * Set by bindViews. Reading any of these four before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentContainer: BrowseFrameLayout
    private lateinit var categoryRowsRecyclerView: ShelfRecyclerView
    private lateinit var briveTecMetadata: ConstraintLayout
    private lateinit var gardatixView: GardatixView

    /**
     * Item index taken from the view model's start position, with null read as 0.
     */
    private var selectedItemIndex = 0
    /**
     * Row index selected in the shelf list at the last start-position update; row 0 is the top
     * shelf.
     */
    private var lastFocusedRowIndex = 0
    /**
     * Read from the arguments in onViewCreated, and false when the flag is absent.
     */
    private var isFromMenu = false

    override fun getViewModelClass() = BriveTecTvViewModel::class.java

    /**
     * When the content frame has lost focus, it returns true and does nothing else. Otherwise it
     * restores the metadata if a lower row was focused, scrolls to the top, and expands the
     * navigation when opened from the menu. It then moves focus to the menu and returns false.
     */
    override fun isBackHandled(): Boolean {
        if (isContentFocusLost()) {
            return true
        }
        if (lastFocusedRowIndex != 0) {
            BrandAnimations.fadeIn(briveTecMetadata, null, 250L, 0L)
        }
        //scroll back to the first row
        categoryRowsRecyclerView.smoothScrollToPosition(0)
        if (isFromMenu) {
            viewModel.expandTopNav()
        }
        viewModel.focusMenu()
        return false
    }

    /**
     * Runs after onViewCreated, so bindViews has already filled gardatixView and
     * categoryRowsRecyclerView for these observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeBackgroundPreview()
        observeSelectedRow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogForwarder.verbose(TAG, "[onDestroyView] no args")
    }

    /**
     * Any focus change that leaves this fragment's view without focus schedules the top navigation
     * to hide.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (view?.hasFocus() == false) {
            viewModel.hideTopNavAfterDelay()
        }
    }

    override fun onPause() {
        super.onPause()

        // Cleared here and replaced on each resume, so a paused page gets no playback callbacks.
        binding.gardatixView.playbackListener = null

        viewModel.hideTopNavMenu()
        // Pairs with the add at the end of onResume, so focus changes are tracked only while the
        // page is resumed.
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
    }

    override fun onResume() {
        LogForwarder.verbose(TAG, "[onResume] isFromMenu: %s", isFromMenu)
        super.onResume()

        // Reloads on every resume, not only the first.
        viewModel.reload()

        binding.gardatixView.playbackListener = object :
            GardatixView.PlaybackListener {
            override fun onEnded() {
                LogForwarder.debug(TAG, "[onResume.onPlaybackEnd] no args")
            }

            // On a playback error the page falls back to the metadata gradient and a background
            // image, and the preview view is hidden through the loading value.
            override fun onError() {
                LogForwarder.debug(TAG, "[onResume.onPlaybackError] no args")
                viewModel.applyGradientFromMetadata()
                viewModel.getLoadingLive().setIfChanged(false)
                viewModel.bindBackgroundImage()
            }

            override fun onPlaying() {
                LogForwarder.debug(TAG, "[onResume.onPlaybackStart] no args")
                // Starting playback makes the preview visible through the observer in
                // observeBackgroundPreview.
                viewModel.getLoadingLive().setIfChanged(true)
            }
        }

        // Pages not opened from the menu start with the top navigation collapsed.
        if (!isFromMenu) {
            viewModel.collapseTopNav()
        }
        view?.viewTreeObserver?.addOnGlobalFocusChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogForwarder.verbose(TAG, "[onViewCreated] savedInstanceState: %s", savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        // Comparing with true makes a missing bundle count as false.
        isFromMenu = arguments?.getBoolean(BRAND_PEACOCK_FROM_MENU) == true

        setupDecorations()
    }

    override fun getLayoutRes() = LayoutIds.brand_landing_tv_fragment

    // The brand page's layout names its view model briveTecViewModel.
    override fun bindVariables() {
        binding.setVariable(BindingVariables.briveTecViewModel, viewModel)
    }

    override fun setUpViews() {
    }

    /**
     * The argument is the row index before the change, and lastFocusedRowIndex already holds the
     * new one. Moving from row 0 to row 1 hides the preview and ends the first-time load. Landing
     * on row 0 from any row shows the preview again. All other moves leave it as it is.
     */
    private fun displayHideMask(previewsRowSelected: Int) {
        LogForwarder.debug(TAG, "[displayHideMask] previewsRowSelected: %s", previewsRowSelected)
        if (lastFocusedRowIndex == 1 && previewsRowSelected == 0) {
            viewModel.getLoadingLive().setIfChanged(false)
            viewModel.dropFirstTimeLoad()
        } else if (lastFocusedRowIndex == 0) {
            //shows video when focus goes back to gradient background
            LogForwarder.debug(TAG, "[displayHideMask] lastFocusedRowIndex is ZERO")
            viewModel.getLoadingLive().setIfChanged(true)
        }
    }

    private fun isContentFocusLost(): Boolean {
        // True whenever neither the frame nor any of its children holds focus.
        return !contentContainer.hasFocus()
    }

    private fun setupDecorations() {
        bindViews()
        // The top-padding dimension becomes the selection offset of the shelf list.
        categoryRowsRecyclerView.setSelectionPosition(resources.getDimensionPixelSize(BriveTecDimens.shelf_top_padding))
        // Must follow bindViews, because the handlers use briveTecMetadata and
        // categoryRowsRecyclerView.
        observeContentAndPreviews()
        binding.marketingLayout.attachTo(binding.recyclerView)
        binding.premiumBackground.attachTo(binding.recyclerView)
    }

    private fun observeBackgroundPreview() {
        // The loading value only decides whether the preview view is shown: true makes it VISIBLE
        // and false makes it GONE.
        viewModel.getLoadingLive().observe(viewLifecycleOwner) { display ->
            LogForwarder.verbose(TAG, "[observeDisplayBackgroundPreview] display: %s", display)
            gardatixView.visibility = if (display) View.VISIBLE else View.GONE
        }
    }

    private fun observeSelectedRow() {
        viewModel.getStartPosition().observe(viewLifecycleOwner) { index ->
            val previousRowIndex = lastFocusedRowIndex

            selectedItemIndex = index ?: 0
            // The row comes from the shelf list's own selection, because the observed value only
            // gives the item index.
            lastFocusedRowIndex = categoryRowsRecyclerView.selectedPosition

            displayHideMask(previousRowIndex)
            animateMetadata()
            updatePlaybackState()
        }
    }

    private fun bindViews() {
        categoryRowsRecyclerView = binding.recyclerView
        contentContainer = binding.browseFrame
        briveTecMetadata = binding.contentLayout
        gardatixView = binding.gardatixView
    }

    /**
     * On row 1 the metadata fades out quickly, in 100 ms. On row 0 it fades out over 250 ms once
     * item 1 or later is selected, and fades back in on item 0. Rows 2 and beyond leave it
     * unchanged.
     */
    private fun animateMetadata() {
        if (lastFocusedRowIndex == 1) {
            BrandAnimations.fadeOut(briveTecMetadata, null, 100L, 0L)
        } else if (lastFocusedRowIndex == 0) {
            //hide the metadata once the selection has moved past the first item of the top row
            if (selectedItemIndex >= 1) {
                BrandAnimations.fadeOut(briveTecMetadata, null, 250L, 0L)
            } else {
                BrandAnimations.fadeIn(briveTecMetadata, null, 250L, 0L)
            }
        }
    }

    /**
     * Only menu-opened pages change the top navigation here: any row below the top collapses it,
     * and the top row expands it.
     */
    private fun updatePlaybackState() {
        if (isFromMenu) {
            if (lastFocusedRowIndex > 0) {
                viewModel.collapseTopNav()
            } else if (lastFocusedRowIndex == 0) {
                viewModel.expandTopNav()
            }
        }
    }

    private fun observeContentAndPreviews() {
        viewModel.getSectionsLive().observe(viewLifecycleOwner) { list -> onContentUpdated(list) }
        viewModel.getStaticImageLive().observe(viewLifecycleOwner) { pageData -> onMetadataChanged(pageData) }
    }

    companion object {
        const val BRAND = "BRAND"
        const val BRAND_TITLE = "BRAND_TITLE"
        const val BRAND_GRADIENT_START = "BRAND_GRADIENT_START"
        const val BRAND_GRADIENT_END = "BRAND_GRADIENT_END"
        const val BRAND_PEACOCK_FROM_MENU = "BRAND_PEACOCK_FROM_MENU"
        const val BRAND_CHOICE_DEEPLINK = "BRAND_CHOICE_DEEPLINK"

        private const val TAG = "BriveTecTvFragment"
        /**
         * Packs the five values under the companion keys. BRAND_CHOICE_DEEPLINK is left unset, so
         * getBrandChoice falls back to BRAND.
         */
        fun newInstance(
            brand: String,
            brandTitle: String,
            gradientStart: Int,
            gradientEnd: Int,
            isFromMenu: Boolean
        ): Fragment {
            val fragment = BriveTecTvFragment()
            val args = Bundle()
            args.putString(BRAND, brand)
            args.putString(BRAND_TITLE, brandTitle)
            args.putInt(BRAND_GRADIENT_START, gradientStart)
            args.putInt(BRAND_GRADIENT_END, gradientEnd)
            args.putBoolean(BRAND_PEACOCK_FROM_MENU, isFromMenu)
            fragment.arguments = args
            return fragment
        }

        /**
         * Waits 100 ms before selecting the row. selectRowAndFocus then waits another 100 ms
         * before focusing, so the item gets focus about 200 ms after this call.
         */
        private fun BriveTecTvFragment.selectRowItem(
            itemIndex: Int,
            smoothEffect: Boolean,
            fragment: BriveTecTvFragment
        ) {
            val shelfRecyclerView = fragment.categoryRowsRecyclerView
            MainThreadRunner.runOnMainThreadDelayed(100) {
                fragment.selectRowAndFocus(shelfRecyclerView, smoothEffect, itemIndex)
            }
        }

        private fun BriveTecTvFragment.selectRowAndFocus(
            shelfRecyclerView: ShelfRecyclerView,
            smoothEffect: Boolean,
            itemIndex: Int
        ) {
            // Returns the shelf list to the last focused row before the item inside it is focused.
            shelfRecyclerView.selectedPosition = lastFocusedRowIndex
            MainThreadRunner.runOnMainThreadDelayed(100) {
                focusItemInRow(shelfRecyclerView, smoothEffect, itemIndex)
            }
        }

        private fun focusItemInRow(
            shelfRecyclerView: ShelfRecyclerView,
            smoothEffect: Boolean,
            itemIndex: Int
        ) {
            // Child 0 is the first row view currently laid out. If there is no child or no inner
            // list, nothing is focused.
            val firstRow = shelfRecyclerView.getChildAt(0)
            firstRow?.let {
                val list = firstRow.findViewById<HorizontalRecyclerView>(
                    BrandViewIds.categoryItemListRecyclerView)
                if (list != null) {
                    if (smoothEffect) {
                        list.setSelectedPositionSmooth(itemIndex)
                    } else {
                        list.setSelectedPosition(itemIndex)
                    }
                    list.requestFocus()
                }
            }
        }

        /**
         * Every new section list reselects item 0 with a smooth scroll; the list's contents are
         * not read.
         */
        private fun BriveTecTvFragment.onContentUpdated(list: List<Section>?) {
            selectRowItem(0, true, this)
        }

        private fun BriveTecTvFragment.onMetadataChanged(pageData: PageData?) {
            // The metadata fades in on each page-data update, with the view model's collapse
            // listener attached to the animation.
            BrandAnimations.fadeIn(briveTecMetadata, viewModel.getCollapseListener(), 250L, 0L)
        }
    }
}
