package com.cylara.nbctvapp.ui.home.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.cylara.commonui.components.ui.home.view.PlaceholderHomeObserverKt;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.PlaceholderSection;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideshowData;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.nbcu.tve.bravotv.androidtv.R;

import adapter.SectionsAdapter;
import app.analytics.OmnitureManager;
import animation.TitleAnimations;
import ui.carousel.proxy.ProxyCarousel;
import ui.carousel.proxy.ProxyTabLayout;
import kotlin.Pair;
import app.core.manager.LaunchDarklyManager2;
import gardatix.coordinator.Coordinator;
import app.databinding2.ShelfBaseBinding;
import logging.ErrorLogger;
import sydaro.SydaRoItem;
import events.ItemData;
import app.feature.FeatureFlags;
import io.reactivex.functions.Consumer;
import home.HomeViewModel;
import com.bumptech.glide.Glide;
import logging.Logger;
import app.carousel2.CarouselMapper;
import app.dralerel.MenuEvent;
import com.cylara.nbctvapp.base.fragment.BackPressHandler;
import com.brilelix.uicvideoplayer.model.PlayerState;
import app.tv.unbind.GardatixUnbindAdapter;
import app.auth.guard.InitializationState;
import app.config5.MainThreadRunner;
import app.config5.ScreenUtils;

import java.util.List;

/**
 * Home screen of the TV app: a carousel on top with a shelf list that slides over it. gridViewUp
 * records which of the two states is on screen, and most focus handling is rejected when the state
 * does not match.
 */
public class HomeFragment extends BaseBindingFragment<ShelfBaseBinding, HomeViewModel> implements BackPressHandler {
    // constants
    private static final String TAG = "TVHomeFragment";

    // Carousel constants
    private static final int SLIDE_DURATION = 300;
    private static final int DISPOSABLE_SLIDE_CLICKS = 1;

    // row index of the carousel
    private static final int CAROUSEL_ROW_ID = 0;

    // UI Components
    ShelfRecyclerView shelfView;

    /**
     * Created in initializeBindings, so it is null until onViewCreated runs; canFocusCarousel
     * checks for that.
     */
    private ProxyCarousel carouselController;
    private ProxyTabLayout indicatorController; // manages the carousel indicator UI

    // header and container views from the binding
    private TextView titleText;
    private TextView subtitleText;
    private BrowseFrameLayout browseFrame;
    private FrameLayout overlayLayout;
    private ImageView logoImage;

    // Animation flags
    // true when the shelf list is slid up over the carousel
    private boolean gridViewUp;
    /**
     * Guards updateIndicators so the show and fade animations run once per crossing of the index
     * threshold, not on every selection.
     */
    private boolean indicatorsShown = false;
    // set when the carousel was paused because playback started
    private boolean carouselPlaying = false;

    /**
     * Item position inside the selected shelf, with a null position stored as 0.
     */
    private int selectedItemIndex;
    /**
     * Injected through HomeFragmentSetters and must be set before onViewCreated, since
     * observeKeyDownEvents dereferences it there.
     */
    KeyDownPressedEvent keyDownPressedEvent;

    // cache last focused row (menu)
    int lastFocusedRowIndex;
    /**
     * Passed into ProxyCarousel when the bindings are built, so it must be injected before
     * onViewCreated.
     */
    Coordinator navigationState;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void setUpViews() {
        observeSlideClicks();
        observeSectionSelection();
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    public boolean isBackHandled() {
        // A true value means the user has moved at least four items into a shelf (see
        // updateIndicators).
        boolean isBackToStartVisible = viewModel.backToStartVisible.get();
        Logger.debug(TAG, "[allowBackPressed] isBackToStartVisible: %s, isGridViewUp: %s, lastFocusedRowIndex: %s",
                isBackToStartVisible, isGridViewUp(), lastFocusedRowIndex);

        // if we need to show the back to top page
        if (isBackToStartVisible) {
            // Back first jumps to the first shelf position, after a delay, instead of leaving the
            // screen.
            restoreRowFocus(CAROUSEL_ROW_ID, true);
            return false; // block the back press
        }

        // otherwise, refocus the carousel when the grid view is up or a row other than the carousel was focused
        if (canFocusCarousel() || hasLastFocusedRow()) {
            // A second back press returns to the carousel and closes the menu; only when neither
            // applies does back reach the host.
            handleOnCarouselFocused();
            viewModel.menuEvents.collapseMenu();
            return false; // block the back press
        }

        return true;
    }

    public boolean handleKeyDown(int keyCode) {

        // Both flags are read before any state changes so that the log shows the state the key
        // arrived in.
        boolean focusIsInShelves = isFocusInShelves();
        boolean isCarouselFocused = isCarouselFocused();

        Logger.debug(TAG, "[onKeyDown] keyCode: %s, focusIsInShelves: %s, isCarouselFocused: %s, lastFocusedRowIndex: %s",
                getKeyCodeName(keyCode), focusIsInShelves, isCarouselFocused, lastFocusedRowIndex);

        // dpad up on the first shelf row returns focus to the carousel
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && focusIsInShelves && lastFocusedRowIndex == CAROUSEL_ROW_ID) {
            handleOnCarouselFocused();
            return true; // key press handled, event consumed
        }

        return false; // unconsumed event
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are cleared here so that the released view hierarchy no longer calls back into
        // this fragment.
        browseFrame.setOnFocusSearchListener(null);
        getBinding2().shelfList.removeOnChildViewHolderSelectedListener(rowSelectedListener);
    }

    @Override
    public void onPause() {
        super.onPause();

        boolean isCarouselFocused = isCarouselFocused();
        boolean focusIsInMenu = isFocusInMenu();
        boolean isGridViewFocused = shelfView.hasFocus();

        Logger.debug(TAG, "[onPause] isCarouselFocused: %s, focusIsInMenu: %s, isGridViewFocused: %s",
                isCarouselFocused, focusIsInMenu, isGridViewFocused);

        // The carousel is made inactive and its pagination stopped before playback resumes, so
        // that nothing keeps paging while the screen is hidden.
        carouselController.setResumed(false);
        stopPaginationTimer(); // stop carousel pagination

        viewModel.resumePlayback();
        carouselController.startCarousel();

        if (isGridViewFocused) {
            View focusedView = shelfView.findFocus();
            if (focusedView != null) {
                // Releases any preview bound to the shelf item that holds focus.
                GardatixUnbindAdapter.unbindGardatix(focusedView);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Until initialization is done, resume does nothing, so the carousel stays inactive and no
        // data is loaded.
        if (!InitializationState.INSTANCE.isInitialized()) {
            return;
        }

        carouselController.setResumed(true);
        viewModel.getAnalytics().onScreenViewed();

        // Must run before the focus branch below, because handleOnCarouselFocused and
        // handleOnCarouselUnfocused both reject based on gridViewUp.
        updateGridViewUp(); // set field value based on if the grid view is visible

        // Loads data at once if station data is saved; otherwise it waits for the stations-loaded
        // signal. This runs on every resume.
        observeCloudPathReady();

        boolean isCarouselFocused = isCarouselFocused();
        boolean focusInMenu = isFocusInMenu();
        boolean isGridViewFocused = shelfView.hasFocus();
        Logger.debug(TAG, "[onResume] isCarouselFocused: %s, focusIsInMenu: %s, isGridViewFocused: %s",
                isCarouselFocused, focusInMenu, isGridViewFocused);

        // When focus is on neither the carousel nor the menu, it must be in the shelves, so the
        // grid is slid up.
        if (!isCarouselFocused && !focusInMenu) {
            handleOnCarouselUnfocused();
        } else {
            handleOnCarouselFocused();
        }

        if (isCarouselFocused) {
            carouselController.resumeCarousel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LaunchDarklyManager2.fetchAudienceIdsIfNeeded();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the fragment instance, and therefore fields such as lastFocusedRowIndex, across
        // configuration changes.
        setRetainInstance(true);
        OmnitureManager.INSTANCE.trackFeatured();
        // Must come first, because the observers below use shelfView and carouselController, which
        // it creates.
        initializeViews();
        observeAuthState();
        observeKeyDownEvents();
        observeMenuFocus();
        observePlaybackState();
        observeScrollState();
        observePlaceholderState();
        observeHomeData();
    }

    // listener for when a child category row is selected
    private final OnChildViewHolderSelectedListener rowSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            super.onChildViewHolderSelected(parent, child, position, subposition);
            // The position reported here is the adapter position of the selected row.
            onChildRowSelected(position);
        }
    };

    private BrowseFrameLayout.OnFocusSearchListener focusSearchListener = new BrowseFrameLayout.OnFocusSearchListener() {
        @Override
        public View onFocusSearch(View focused, int direction) {

            int verticalScrollbarPosition = browseFrame.getVerticalScrollbarPosition();

            Logger.debug(TAG, "[onFocusSearch] direction: %s, verticalScrollbarPosition: %s, isGridViewUp: %s, focusedView: %s",
                    getFocusDirectionName(direction), verticalScrollbarPosition, gridViewUp, focused);

            // An open menu is handled the same way as focus being outside the browse frame.
            if (viewModel.menuEvents.getCurrentEvent() == MenuEvent.EXPAND_MENU) {
                focused = handleFocusFromMenu(focused, direction);
            } else if (isFocusInMenu()) {
                focused = handleFocusFromMenu(focused, direction);
            } else if (isCarouselFocused()) {
                focused = handleFocusFromCarousel(focused, direction);
            } else if (isFocusInShelves()) {
                focused = handleFocusFromShelves(focused, direction);
            }
            if (focused == null) {
                return null;
            }

            // The carousel is compared with the focus result; a FOCUS_UP while the grid is up
            // slides it down, and a FOCUS_DOWN away from the carousel slides it up.
            if (focused.equals(carouselController.activeView()) && canFocusCarousel() && direction == View.FOCUS_UP) {
                handleOnCarouselFocused();
            } else if (!focused.equals(carouselController.activeView()) && !canFocusCarousel() && direction == View.FOCUS_DOWN) {
                handleOnCarouselUnfocused();
            }

            return focused;
        }
    };

    /**
     * updates gridViewUp
     */
    private void updateGridViewUp() {

        if (shelfView != null) {
            // The grid counts as up when its Y is exactly 0 or when it holds the 52 px translation
            // set by slideGridViewUp.
            gridViewUp = shelfView.getY() == 0 || shelfView.getTranslationY() == 52.0f;
        }
    }

    /**
     * indicates whether UI focus is currently in the navigation menu
     *
     * @return true when the browse frame exists and does not hold focus, otherwise, false
     */
    private boolean isFocusInMenu() {

        if (browseFrame == null) {
            return false;
        }
        // Any focus outside the browse frame is treated as being in the menu.
        return !browseFrame.hasFocus();
    }

    /**
     * indicates whether focus is in the shelves recycler view
     *
     * @return true when focus is somewhere in the shelves recycler view, otherwise, false
     */
    private boolean isFocusInShelves() {
        return shelfView.hasFocus();
    }

    /**
     * current item in shelf menu list by index
     *
     * @param index item - should be adapter position
     * @return return data by adapter position index, or null if the adapter is not a sections adapter
     */
    private BffSection getItemAt(int index) {

        Object item = null;
        RecyclerView.Adapter adapter = shelfView.getAdapter();
        if (adapter instanceof SectionsAdapter) {
            item = ((SectionsAdapter) adapter).getItem(index);
        }

        // Returns null when the adapter is not a SectionsAdapter, and callers must check for that.
        // Whatever getItem returns for an index out of range is passed through unchanged.
        return (BffSection) item;
    }

    /**
     * determines which view to focus on when focus leaves the carousel
     *
     * @param focused   View reference to the view gaining focus
     * @param direction one of the View.FOCUS_* directions
     * @return new View to focus on
     */
    private View handleFocusFromCarousel(View focused, int direction) {

        if (isHorizontalNavKey(direction)) {
            // Left and right keep focus on the carousel's active view, so horizontal keys page the
            // carousel instead of leaving it.
            return carouselController.activeView();
        }

        switch (direction) {
            case View.FOCUS_UP:
                hideMenu();
                setCarouselFocusColor(false);
                // Up leaves the carousel: no view here, so the search goes on to the main screen's menu.
                return null;

            case View.FOCUS_DOWN:
                setCarouselFocusColor(false);
                // Down sends focus to the shelf list as a whole rather than to the view the
                // default search would pick.
                return shelfView;
            default:
                setCarouselFocusColor(false);
        }

        return focused;
    }

    /**
     * pauses the carousel while playback runs and calls stopCarousel once it has ended
     *
     * @param playbackState current state
     */
    private void handlePlaybackState(@NonNull PlayerState playbackState) {

        switch (playbackState) {
            case PLAYING:
                carouselController.startCarousel();
                carouselPlaying = true;
                break;
            case ENDED:
                // Stops the carousel only if this fragment paused it for playback, so an end event
                // with no matching start does nothing.
                if (carouselPlaying) {
                    carouselController.stopCarousel();
                    carouselPlaying = false;
                }
                break;
        }
    }

    /**
     * moves focus to the carousel when leaving the menu downwards
     *
     * @param focused   focused
     * @param direction direction
     * @return handled focus
     */
    private View handleFocusFromMenu(View focused, int direction) {

        ErrorLogger.tag("HVM").debug("handleFocusFromMenu : %s,%s", direction, focused);

        if (isFocusInMenu()) {

            if (direction == View.FOCUS_DOWN) {

                setCarouselFocusColor(true); // will animate to colorSelected
                focused = carouselController.activeView();
            }
        }
        return focused;
    }

    private void handleOnCarouselFocused() {

        // When the grid is already down, only focus is requested, so the slide and timer are not
        // started twice.
        if (isGridViewDown()) {
            Logger.verbose(TAG, "[handleOnCarouselFocused] rejected (isGridViewDown == true)");

            if (!carouselController.isFocused()) {
                carouselController.requestCarouselFocus();
            }

            return; // reject
        }

        Logger.debug(TAG, "[handleOnCarouselFocused] isCarouselFocused: %s", isCarouselFocused());

        // Scrolls the shelves back to the first row so they line up under the carousel.
        shelfView.smoothScrollToPosition(0);

        setCarouselFocusColor(true); // will animate to colorSelected
        slideGridViewDown();

        startPaginationTimer();

        // Resetting to the carousel row makes hasLastFocusedRow false, so the next back press can
        // leave the screen.
        lastFocusedRowIndex = CAROUSEL_ROW_ID;

        viewModel.restoreCarousel();
        viewModel.setCarouselVisible(true);

        carouselController.requestCarouselFocus();
    }

    /**
     * called when focus is taken off of the carousel
     */
    private void handleOnCarouselUnfocused() {

        boolean isGridViewUp = isGridViewUp();
        boolean focusIsInMenu = isFocusInMenu();

        // Skipped when the grid is already up, so the slide does not run twice; also skipped while
        // focus is in the menu, so the carousel stays shown.
        if (isGridViewUp || focusIsInMenu) {
            Logger.verbose(TAG, "[handleOnCarouselUnfocused] rejected (isGridViewUp == true or focusIsInMenu == true); isGridViewUp: %s, focusIsInMenu: %s",
                    isGridViewUp, focusIsInMenu);
            return; // reject
        }

        Logger.debug(TAG, "[handleOnCarouselUnfocused] isCarouselFocused: %s", isCarouselFocused());

        stopPaginationTimer();

        slideGridViewUp(); // slide grid view, will pause the carousel

        setCarouselFocusColor(false);

        viewModel.setCarouselVisible(false);
    }

    /**
     * moves focus back to the carousel when going up from the first shelf row
     *
     * @param focused   focused
     * @param direction direction
     * @return handled focus
     */
    private View handleFocusFromShelves(View focused, int direction) {

        // Only the first row, tracked as index 0, leads up into the carousel.
        if (lastFocusedRowIndex == CAROUSEL_ROW_ID && direction == View.FOCUS_UP) {
            setCarouselFocusColor(true); // will animate to colorSelected
            focused = carouselController.activeView();
        }

        return focused;
    }

    /**
     * updates the carousel index color in the view model
     *
     * @param isSelected whether the carousel is selected
     */
    private void setCarouselFocusColor(boolean isSelected) {

        int gc2Color = isSelected ?
                getResources().getColor(R.color.colorSelected) :
                getResources().getColor(com.cylara.cpc.core.R.color.white);

        // The color int is passed to setCarouselIndex.
        viewModel.setCarouselIndex(gc2Color);
    }

    /**
     * adds a listener to the content container that captures focus
     * events.
     */
    private void setupFocusListeners() {

        browseFrame.setOnFocusSearchListener(focusSearchListener);

        carouselController.setFocusChangeListener((v, hasFocus) -> onCarouselFocusChanged(v, hasFocus));
    }

    /**
     * initializes views, focus listeners and carousel callbacks
     */
    private void initializeViews() {

        initializeBindings();
        // Uses browseFrame and carouselController, which are null until initializeBindings has
        // run.
        setupFocusListeners(); // must be called after initializeBindings

        viewModel.getPlayerState().initialize();

        // this will be the offset of the first row
        getBinding2().shelfList.setSelectionPosition(getResources().getDimensionPixelSize(R.dimen.home_shelf_top_padding));

        noOpSetup();

        // Both views follow the scrolling of the shelf list.
        getBinding2().marketingModule.attachTo(getBinding2().shelfList);
        getBinding2().premiumBackground.attachTo(getBinding2().shelfList);

        getBinding2().shelfList.addOnChildViewHolderSelectedListener(rowSelectedListener);

        // Set callbacks
        carouselController.setSlideListener(this::onCarouselPageChanged);
        carouselController.setListener(this::onCarouselItemClicked);
    }

    /**
     * determines if the carousel is currently in focus
     *
     * @return true if carousel is currently in focus
     */
    private boolean isCarouselFocused() {
        return carouselController.isFocused();
    }

    /**
     * indicates whether the carousel can gain focus
     *
     * @return true if the carousel exists and the grid view is up, otherwise, false
     */
    private boolean canFocusCarousel() {
        return carouselController != null && isGridViewUp();
    }

    private boolean isGridViewDown() {
        return !gridViewUp;
    }

    private boolean isGridViewUp() {
        return gridViewUp;
    }

    /**
     * indicates whether a row other than the carousel row was last focused
     *
     * @return true when the last focused row is not the carousel row, otherwise, false
     */
    private boolean hasLastFocusedRow() {
        return lastFocusedRowIndex != CAROUSEL_ROW_ID;
    }

    private static Object getKeyCodeName(int keyCode) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return "KEYCODE_BACK";
            case KeyEvent.KEYCODE_HOME:
                return "KEYCODE_HOME";
            case KeyEvent.KEYCODE_DPAD_UP:
                return "KEYCODE_DPAD_UP";
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return "KEYCODE_DPAD_DOWN";
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return "KEYCODE_DPAD_LEFT";
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return "KEYCODE_DPAD_RIGHT";
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return ("KEYCODE_DPAD_CENTER");

            case KeyEvent.KEYCODE_VOLUME_UP:
                return "KEYCODE_VOLUME_UP";
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return "KEYCODE_VOLUME_DOWN";
        }

        // Unlisted codes are returned as the bare int, which is why the return type is Object.
        return keyCode;
    }

    /**
     * reads the views from the binding and creates the carousel controllers
     */
    private void initializeBindings() {

        // layout components
        logoImage = getBinding2().headerBinding.arrowAction;
        titleText = getBinding2().headerBinding.titleText;
        subtitleText = getBinding2().headerBinding.actionText;
        overlayLayout = getBinding2().container;

        carouselController = new ProxyCarousel(getBinding2().carousel, getBinding2().tabs,
                getBinding2().leadCarousel, navigationState);

        shelfView = getBinding2().shelfList;

        browseFrame = getBinding2().browseFrame;
        indicatorController = new ProxyTabLayout(getBinding2().tabs);
    }

    private static void onCarouselFocusChanged(View v, boolean hasFocus) {
        Logger.debug(TAG, "[onFocusChange] view: '@id/carousel', hasFocus: %s", hasFocus);
    }

    private void onCarouselPageChanged(int position, SydaRoItem item) {
        viewModel.onPageSelected(position);
    }

    private void onCarouselItemClicked(int clickCount, SydaRoItem item) {
        viewModel.onSydaRoItemClick(clickCount, item);
    }

    private void onCloudPathStationsReady(Boolean isCallSignReady) {

        Logger.debug(TAG, "[subscribeToCloudPathStationsReady] isCallSignReady: %s", isCallSignReady);
        if (isCallSignReady) {
            Logger.verbose(TAG, "[subscribeToCloudPathStationsReady] trigger data loading");
            // Loads only on a true value; false or repeated emissions do nothing.
            viewModel.loadData();
        }
    }

    private void observePlaceholderState() {

        viewModel.getPlaceholderSections().observe(getViewLifecycleOwner(), new Observer<Pair<PlaceholderSection, List<BffSection>>>() {
            @Override
            public void onChanged(Pair<PlaceholderSection, List<BffSection>> data) {
                // Casts without a type check, so it requires the shelf adapter to be a
                // SectionsAdapter.
                PlaceholderHomeObserverKt.applyShelfUpdate(data, (SectionsAdapter) getBinding2().shelfList.getAdapter());
            }
        });
    }

    private void observeHomeData() {
        viewModel.getDataLoaded().observe(getViewLifecycleOwner(), this::onDataLoaded);
    }

    private void onDataLoaded(BffSection section) {

        // Data that arrives while the fragment is hidden is dropped, not queued.
        if (!isVisible()) {
            Logger.trace(TAG, "[observeOnDataLoaded.onPropertyChanged] fragment is Not visible: %s", this);
            return;
        }

        if (section instanceof SlideshowSection) {
            SlideshowData carouselData = ((SlideshowSection) section).getData();
            if (carouselData != null && carouselData.getItems() != null) {
                List<SydaRoItem> dataViews = CarouselMapper.mapToViews(carouselData.getItems());
                carouselController.setItems(dataViews);
            }
        }
    }

    /**
     * reloads data when authentication status changes
     * (e.g., login -> logout or logout -> login)
     */
    private void observeAuthState() {

        CloudPathManager cpManager = CloudPathManager.getInstance();

        if (!cpManager.isReady2()) {

            // Auth state is captured before readiness, so that a login or logout during start-up
            // triggers one reload.
            boolean isAuthenticated = cpManager.getAuthManager().isAuthenticated();

            cpManager.getReadyLiveData().observe(getViewLifecycleOwner(), isReady -> {

                boolean isAuthenticatedNow = cpManager.getAuthManager().isAuthenticated();
                Logger.debug(TAG, "[subscribeToCloudPathAuthReady] isReady: %s, isAuthenticated: %s, isAuthenticatedNow: %s",
                        isReady, isAuthenticated, isAuthenticatedNow);

                if (isReady) {
                    // Reloads only when readiness changed the auth result.
                    if (isAuthenticated != isAuthenticatedNow) { // reload data when auth status changes

                        Logger.verbose(TAG, "[subscribeToCloudPathAuthReady] trigger data loading");
                        viewModel.loadData();
                    }
                }
            });
        }
    }

    private void observeCloudPathReady() {

        if (CloudPathManager.getInstance().isStationDataSaved()) {
            viewModel.loadData();
        } else {
            CloudPathManager.getInstance().getStationsLoadedLiveData().observe(getViewLifecycleOwner(), isCallSignReady -> {
                onCloudPathStationsReady(isCallSignReady);
            });
        }
    }

    private void observeKeyDownEvents() {

        keyDownPressedEvent.getKeyEvents().observe(getViewLifecycleOwner(), (keyCode) -> {
            // A null value is ignored.
            if (keyCode == null) {
                return;
            }

            boolean handled = handleKeyDown(keyCode);
            if (handled) {
                // Marks the key as consumed only when this fragment handled it.
                keyDownPressedEvent.markHandled();
            }
        });
    }

    private void observeMenuFocus() {
        viewModel.menuEvents.getMenuEvents().observe(getViewLifecycleOwner(), this::onFocusContentRequested);
    }

    private void onFocusContentRequested(@NonNull MenuEvent evt) {

        if (evt == MenuEvent.FOCUS_CONTENT) {
            setCarouselFocusColor(true);
            focusCarousel();
        }
    }

    private void observePlaybackState() {
        viewModel.getPlaybackState().observe(getViewLifecycleOwner(), this::onPlaybackStateChanged);
    }

    private void onPlaybackStateChanged(PlayerState playbackState) {

        if (playbackState == null) return;

        // Playback only affects the carousel while it has focus and is shown.
        if (isCarouselFocused() && isGridViewDown()) {
            handlePlaybackState(playbackState);
        }
    }

    /**
     * intentionally empty
     */
    private void noOpSetup() {
    }

    private void focusCarousel() {
        carouselController.requestCarouselFocus();
    }

    private void hideMenu() {
        viewModel.menuEvents.collapseMenu();
    }

    /**
     * restores UI focus to the shelves after a short delay
     *
     * @param rowPosition  position to select in the focused row
     * @param smoothScroll whether to scroll smoothly to the position
     */
    private void restoreRowFocus(int rowPosition, boolean smoothScroll) {
        if (shelfView != null) {
            // Waits 100 ms, then runs RestoreRowFocusTask, which waits another 100 ms, so focus
            // moves about 200 ms later.
            MainThreadRunner.runOnMainThreadDelayed(100, new RestoreRowFocusTask(this, smoothScroll, rowPosition));
        }
    }

    private boolean isHorizontalNavKey(int direction) {
        return direction == View.FOCUS_RIGHT || direction == View.FOCUS_LEFT;
    }

    /**
     * reports the selected shelf row to the view model
     *
     * @param rowPosition adapter position of the selected row
     */
    private void onChildRowSelected(int rowPosition) {

        BffSection section = getItemAt(rowPosition);
        if (section == null) {
            return;
        }

        viewModel.onSectionSelected(section, rowPosition);
    }

    @SuppressLint("CheckResult")
    private void observeSlideClicks() {

        getDisposables().add(DISPOSABLE_SLIDE_CLICKS, viewModel.getSlideItems()
                .asItemDataObservable()
                .subscribe(new Consumer<ItemData<SlideItem>>() {

                    @Override
                    public void accept(@NonNull ItemData<SlideItem> slideItemEvent) {

                        if (!isVisible()) {
                            Logger.trace(TAG, "[observeSlideItemEventHandler.accept] fragment is Not visible: %s", HomeFragment.this);
                            return;
                        }

                        viewModel.getRouter().openSlideItem(slideItemEvent.item, slideItemEvent.index);
                        ErrorLogger.debug("Slide Item Clicked %s: %s", slideItemEvent.index, slideItemEvent.item.getSlideTile().getDescription());
                    }
                }));
    }

    private void observeSectionSelection() {

        // Observes with the fragment as owner, not the view lifecycle owner, so the observer lives
        // past onDestroyView; the isVisible check guards it.
        viewModel.getStartPosition().observe(this,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer selectedPosition) {

                        if (!isVisible()) {
                            Logger.trace(TAG, "[observeSectionItemSelected.onChanged] fragment is Not visible: %s", HomeFragment.this);
                            return;
                        }

                        selectedItemIndex = selectedPosition != null ? selectedPosition : 0;
                        // Takes the row from the shelf list itself rather than from the event.
                        lastFocusedRowIndex = shelfView.getSelectedPosition();

                        updateIndicators();
                        reportSelectedItem();
                    }
                });
    }

    private void reportSelectedItem() {

        if (!LaunchDarklyManager2.isPreFetchEnabled()) {
            return;
        }

        List<BffSection> sectionItems = viewModel.getSections().getValue();
        // Out-of-range indexes are skipped. lastFocusedRowIndex is never negative here because it
        // comes from getSelectedPosition.
        if (sectionItems == null || lastFocusedRowIndex >= sectionItems.size()) {
            return;
        }

        BffSection section = sectionItems.get(lastFocusedRowIndex);
        if (!(section instanceof ShelfSection)) {
            return;
        }

        ShelfSection theShelf = (ShelfSection) section;
        if (theShelf.getData() == null ||
                theShelf.getData().getItems() == null ||
                selectedItemIndex >= theShelf.getData().getItems().size()) {
            return;
        }

        // The cast requires shelf items to be Item instances.
        viewModel.onItemSelected(theShelf.getData().getItems().get(selectedItemIndex));
    }

    /**
     * slides the shelf list down and shows the carousel and indicator
     */
    private void slideGridViewDown() {

        int dimenId = FeatureFlags.isNewCarouselEnabled() ? R.dimen.home_category_list_top_new : R.dimen.home_category_list_top;
        int movement = getResources().getDimensionPixelOffset(dimenId);
        // The offset equals screen height minus the top dimen. For example, with a 1080 px screen
        // and a 400 px dimen, the shelves move to Y 680.
        int translationY = ScreenUtils.getScreenHeight(getContext()) - movement;

        Logger.debug(TAG, "[slideGridViewDown] translationY: %s", translationY);

        shelfView.animate().translationY(translationY).setDuration(SLIDE_DURATION).start();

        carouselController.animateView().alpha(1.0f).setDuration(SLIDE_DURATION).start();
        indicatorController.animateView().alpha(1.0f).setDuration(SLIDE_DURATION).start();

        // Set when the animation starts, not when it ends.
        gridViewUp = false;

        viewModel.menuEvents.showMenu();
        carouselController.resumeCarousel();
    }

    /**
     * slides the shelf list up and hides the carousel and indicator
     */
    private void slideGridViewUp() {

        Logger.debug(TAG, "[slideGridViewUp] translationY: 52");

        // updateGridViewUp recognises this 52 px offset as the grid being up.
        shelfView.animate().translationY(52.0f).setDuration(SLIDE_DURATION).start();
        carouselController.animateView().alpha(0.0f).setDuration(SLIDE_DURATION).start();
        indicatorController.animateView().alpha(0.0f).setDuration(SLIDE_DURATION).start();

        gridViewUp = true;

        viewModel.menuEvents.hideMenu();
        carouselController.startCarousel();
    }

    private static String getFocusDirectionName(int direction) {
        switch (direction) {
            // These numbers are the values of the View.FOCUS_* constants.
            case 1:
                return "FOCUS_BACKWARD";
            case 2:
                return "FOCUS_FORWARD";
            case 17:
                return "FOCUS_LEFT";
            case 33:
                return "FOCUS_UP";
            case 66:
                return "FOCUS_RIGHT";
            case 130:
                return "FOCUS_DOWN";
            default:
                return "FOCUS_UNKNOWN";
        }
    }

    // resumes image loading when scrolling stops and pauses it while scrolling
    private void observeScrollState() {

        shelfView.getScrollStateChangeLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {

            @Override
            public void onChanged(@Nullable Integer scrollState) {
                if (scrollState == null || getActivity() == null) {
                    return;
                }

                // Image loading is paused for any non-idle scroll state and resumed only when
                // idle.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });
    }

    protected void startPaginationTimer() {
        Logger.debug(TAG, "[startPaginationTimer] isCarouselFocused: %s", isCarouselFocused());
        viewModel.animateCarousel(true);
    }

    protected void stopPaginationTimer() {
        Logger.debug(TAG, "[stopPaginationTimer] isCarouselFocused: %s", isCarouselFocused());
        viewModel.animateCarousel(false);
    }

    private void updateIndicators() {

        // Four items into a shelf, the header and the back-to-start state appear; below four they
        // are reset. A jump from 5 to 3 fades out, and 3 to 2 changes nothing visible.
        if (selectedItemIndex >= 4 && !indicatorsShown) {
            indicatorsShown = true;
            viewModel.backToStartVisible.set(true);
            TitleAnimations.showWithScale(logoImage, titleText, subtitleText, overlayLayout);
        } else if (selectedItemIndex < 4) {
            if (indicatorsShown) {
                TitleAnimations.fadeOut(logoImage, titleText, subtitleText, overlayLayout);
            }
            viewModel.backToStartVisible.set(false);
            indicatorsShown = false;
        }
    }
}
