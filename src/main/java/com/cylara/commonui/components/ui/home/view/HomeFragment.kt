/*
 * Builds the home screen around a HomeViewModel and forwards user input and scroll state to it.
 * onCreate obtains the view model through the injected factory, points its router at this
 * fragment, initializes it and reloads it when cloud path readiness or station loading changes.
 * onCreateView binds the layout to that view model, so onCreate must already have run, and
 * onViewCreated connects app bar scrolling, key, touch and focus input and list decorations to
 * view model calls. Carousel animation is switched on in onResume, off in onPause, and also by how
 * much of the app bar is visible.
 */
package com.cylara.commonui.components.ui.home.view

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.cylara.accessibility.keyboard.FocusHelper
import com.cylara.app.feature.marketing.mobile.ViewportItemDecoration
import com.cylara.app.feature.premium.mobile.ui.ShelfParallaxDecoration
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.ColorResources
import com.cylara.commonui.ViewIds
import com.cylara.commonui.analytics.AnalyticsTracker
import com.cylara.commonui.components.base.fragment.BaseFragment
import com.cylara.commonui.components.base.adapter.MultiTypeAdapter
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics
import com.cylara.commonui.components.ui.home.helper.HomeKeyboardNavigator
import com.cylara.commonui.components.ui.home.helper.ShelfVisibleItemDecoration
import com.cylara.commonui.components.ui.home.router.HomeRouter
import com.cylara.commonui.components.ui.home.view.binding.HomeBinding
import com.cylara.commonui.components.ui.home.view.binding.HomepageBindingInflater
import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent
import com.cylara.commonui.components.ui.main.view.MainActivity
import com.cylara.commonui.components.utils.ProviderViewModelFactory
import com.cylara.commonui.home.mapper.CarouselMapper
import com.cylara.commonui.ui.favorites.helper.FavoritesActionBuilder
import com.cylara.commonui.utils.StatusBarUtils
import com.cylara.data.model.api.bff.Section
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.SlideshowSection
import com.cylara.lib.android.system.PlatformInfo
import app.logging.Log2
import app.core.manager.LaunchDarklyManager2

class HomeFragment : BaseFragment() {

    /**
     * These three decorations belong to the fragment, not the view: they are attached to the
     * sections list in onViewCreated and detached in onDestroyView, so each view recreation
     * attaches them again.
     */
    private val recyclerAttachHelper = ViewportItemDecoration()
    private val premiumRecyclerHelper = ShelfParallaxDecoration()
    /**
     * Reports each shelf position that becomes visible to onShelfVisible.
     */
    private val shelfVisibleDecoration =
        ShelfVisibleItemDecoration(::onShelfVisible)

    /**
     * Must be assigned before onCreate, which uses it to create the view model; nothing in this
     * class assigns it.
     */
    lateinit var viewModelFactory: ProviderViewModelFactory<HomeViewModel>
    private lateinit var binding: HomeBinding
    private lateinit var viewModel: HomeViewModel
    /**
     * Must be assigned before onViewCreated, where its key events are observed.
     */
    lateinit var keyDownPressedEvent: KeyDownPressedEvent
    /**
     * Created in onViewCreated because it needs both the binding and the activity's app bar view.
     */
    private lateinit var homeKeyboardNavigator: HomeKeyboardNavigator

    private fun displayFavoriteDialog(series: SeriesItem) {
        FavoritesActionBuilder.show(
            childFragmentManager,
            lifecycle,
            series,
            binding.root,
        )
    }

    private fun configureStatusBar() {
        StatusBarUtils.setStatusBarDefault(activity, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads viewModel on the next lines, which works because onCreate runs before onCreateView
        // in the fragment lifecycle.
        binding = HomepageBindingInflater.createBinding(inflater, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    private fun observeLoadingVisibility() {
        viewModel.accessibilityState.observe(viewLifecycleOwner) { isLoading ->
            val isEnabled = isLoading != true
            binding.setAutoPaginationEnabled(isEnabled)
            binding.setEndlessEnabled(isEnabled)
        }
    }

    private fun observeKeyDownEvents() {
        keyDownPressedEvent.keyEvents.observe(viewLifecycleOwner) { keyCode ->
            if (isDpadKey(keyCode)) {
                viewModel.holdVideoPreview()
            }
            if (homeKeyboardNavigator.handleKeyDown(keyCode)) {
                // The event is marked handled only when the navigator consumed the key, so other
                // keys stay available to other observers.
                keyDownPressedEvent.markHandled()
            }
        }
    }

    /**
     * A null key code equals none of the four constants, so it yields false.
     */
    private fun isDpadKey(keyCode: Int?): Boolean {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP ||
            keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
            keyCode == KeyEvent.KEYCODE_DPAD_LEFT
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.sectionsRecyclerView.setOnTouchListener { _, _ ->
            viewModel.clearVideoPreviewHold()
            // Returning false leaves the touch to the list, so scrolling still works after the
            // hold is cleared.
            false
        }
    }

    /**
     * Observes [HomeViewModel.pageIndicatorPosition] and passes each position
     * to the main activity's navigation background.
     */
    private fun observeGradientColor() {
        // Observed with the fragment as owner because this runs from onCreate, before a view
        // lifecycle exists.
        viewModel.pageIndicatorPosition.observe(this) { position ->
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(viewModel.gradientColorStart, viewModel.gradientColorEnd),
            )
            (activity as? MainActivity)?.setNavigationBackgroundColor(position)
        }
    }

    /**
     * Shows the favorite dialog for a [SeriesItem] that the user long pressed.
     */
    private fun subscribeToLongClicks() {
        val disposable = viewModel
            .seriesItemEventHandler
            .longClickObserver
            .subscribe { seriesItem -> displayFavoriteDialog(seriesItem) }
        disposables.add(1, disposable)
    }

    /**
     * When loading completes, maps the items of the slideshow section and
     * hands them to the carousel.
     */
    private fun observeDataLoaded() {
        viewModel.loadComplete.observe(viewLifecycleOwner) { loaded ->
            if (loaded == true) {
                // Only a SlideshowSection supplies carousel items; a featured value of another
                // type, or one with null data or items, ends the observer without touching the
                // carousel.
                val slideshowItems = (viewModel.featuredLiveData.value as? SlideshowSection)
                    ?.data
                    ?.items
                if (slideshowItems == null) return@observe
                val viewItems = CarouselMapper.toCarouselItems(slideshowItems)
                Log2.debug("Home-Fragment", "[observeOnDataLoaded] viewItems.size: %s", viewItems.size)
                binding.setItems(viewItems)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun subscribeToViewModel() {
        subscribeToLongClicks()
        observeGradientColor()
    }

    /**
     * Called by [ShelfVisibleItemDecoration] when the shelf at [position]
     * within the list becomes visible.
     */
    private fun onShelfVisible(position: Int) {
        // If the adapter is missing or not a MultiTypeAdapter, section becomes null and is still
        // passed to the view model along with the position.
        val section = (binding.sectionsRecyclerView.adapter as? MultiTypeAdapter)
            ?.getItem(position) as Section?
        viewModel.onNextItemSelected(section, position)
    }

    private fun setupAppBarOffsetListener() {
        binding.setAppBarOffsetListener { ratioVisible ->
            val toolbar = activity?.window?.findViewById<View>(ViewIds.toolbar)
            Log2.verbose(
                "Home-Fragment",
                "[setAppBarOffsetListener] offset: %s",
                ratioVisible,
            )
            // At or above 0.55 the carousel animates and resumes; below it, animation stops and
            // the carousel is marked not visible. Toolbar alpha follows 2r - 1: r = 1 gives 1, r =
            // 0.55 gives 0.1, r = 0.5 gives 0.
            val isVisible = ratioVisible >= 0.55F
            if (isVisible) {
                viewModel.setCarouselShouldAnimate(true)
                viewModel.resumeCarousel()
            } else {
                viewModel.setCarouselShouldAnimate(false)
                viewModel.setCarouselVisible(false)
            }
            toolbar?.alpha = (2 * ratioVisible) - 1
        }
    }

    /**
     * Each call goes through as?, so nothing happens when the host activity is not a MainActivity.
     */
    private fun setupMainActivity() {
        (activity as? MainActivity)?.setToolbarScrollable(true)
        (activity as? MainActivity)?.setToolbarBackground(ColorResources.transparent)
        (activity as? MainActivity)?.disableHomeAsUp()
    }

    private fun setupCarouselFocusListener() {
        // On TV no focus listener is installed.
        if (PlatformInfo.isTv()) {
            return
        }
        val carousel = binding.carouselView
        carousel.setOnFocusChangeListener { view, hasFocus ->
            Log2.debug("Home-Fragment", "[subscribeToCarouselFocusUpdates] hasFocus: %s, view: %s", hasFocus, view)
            // Without a current position there is no slide to focus, so the change is ignored.
            val currentPosition = viewModel.currentPosition.value ?: return@setOnFocusChangeListener
            // When the carousel gains focus while the preview is held, focus moves to the item
            // view at the current position; a carousel that is not a RecyclerView, or a holder
            // that is not laid out, leaves focus unchanged.
            if (hasFocus && viewModel.isVideoPreviewHeld()) {
                if (carousel !is RecyclerView) {
                    return@setOnFocusChangeListener
                }
                val holder = carousel.findViewHolderForAdapterPosition(currentPosition)
                holder?.itemView?.let { FocusHelper.requestFocus(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarView = activity?.findViewById<View>(ViewIds.activity_app_bar)
        // appBarView may be null when the activity has no such view; setup is called further down,
        // after the decorations are attached.
        homeKeyboardNavigator = HomeKeyboardNavigator(binding, appBarView)
        retainInstance = true
        AnalyticsTracker.onHomeViewCreated()
        setupAppBarOffsetListener()
        configureStatusBar()
        setupMainActivity()
        observeKeyDownEvents()
        setupTouchListener()
        setupCarouselFocusListener()
        recyclerAttachHelper.attachTo(binding.sectionsRecyclerView)
        premiumRecyclerHelper.attachTo(binding.sectionsRecyclerView)
        shelfVisibleDecoration.attachTo(binding.sectionsRecyclerView)

        homeKeyboardNavigator.setup()

        observeDataLoaded()
        observeLoadingVisibility()

        // Slide selection and call-to-action clicks are forwarded with their position and item.
        binding.setOnSlideItemSelectedListener { itemPosition, item ->
            viewModel.onSlideItemSelected(itemPosition, item)
        }
        binding.setOnSlideItemCtaClickListener { itemPosition, item ->
            viewModel.onSlideItemCtaClick(itemPosition, item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider keeps one view model per fragment scope, so detaching and attaching the
        // fragment keeps the same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
        (viewModel.router as HomeRouter?)?.run {
            activity = this@HomeFragment.activity
            fragment = this@HomeFragment
        }

        // Setup view model
        viewModel.initialize()
        // Runs before any view exists, so these subscriptions use the fragment lifecycle or the
        // disposables.
        subscribeToViewModel()
        val cloudPathManager = CloudPathManager.getInstance()

        if (!cloudPathManager.isReady2()) {
            Log2.debug("Home-Fragment", "[onCreate] authDebug cloudpath isn't ready")
            // Captures the auth debug flag while the cloud path is not ready; once it reports
            // ready, a changed flag triggers a reload. Example: false at capture and true when
            // ready leads to a reload.
            val authDebug = CloudPathManager.getInstance().authManager.isAuthDebugEnabled()
            cloudPathManager.readyLiveData.observe(this) {
                if (it && authDebug != CloudPathManager.getInstance().authManager.isAuthDebugEnabled()) {
                    Log2.debug("Home-Fragment", "[onCreate] authDebug state was changed")
                    viewModel.reload()
                }
                Log2.debug("Home-Fragment", "[onCreate] authDebug cloudpath became ready")
            }
        }

        // Without stored call signs, every true emission of stations loaded reloads the view
        // model.
        if (!cloudPathManager.hasStoredCallSigns()) {
            cloudPathManager.stationsLoadedLiveData.observe(this) {
                if (it) {
                    viewModel.reload()
                }
            }
        }

        // Default gradient colors for the view model.
        viewModel.setDefaultGradientStart(ColorResources.bonanza_dark_gray_background)
        viewModel.setDefaultGradientEnd(ColorResources.bottom_nav_black)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the screen refreshes the sections.
        viewModel.reload()
        viewModel.setCarouselShouldAnimate(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setCarouselShouldAnimate(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Detaching and attaching recreates the view: onDestroyView, then onCreateView and
        // onViewCreated run again with the new configuration.
        fragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposables held by the view model are cleared only when the fragment itself is
        // destroyed, not when its view is.
        viewModel.clearDisposables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the decorations from the old list so the next onViewCreated can attach them to
        // the new one.
        recyclerAttachHelper.detachFrom(binding.sectionsRecyclerView)
        premiumRecyclerHelper.detachFrom(binding.sectionsRecyclerView)
        shelfVisibleDecoration.detachFrom(binding.sectionsRecyclerView)
    }

    override fun onStart() {
        super.onStart()
        // The view model's analytics is cast to HomeAnalytics, and a homepage view is tracked on
        // every start.
        LaunchDarklyManager2.onStart()
        (viewModel.analytics as HomeAnalytics).trackHomepageView()
    }
}
