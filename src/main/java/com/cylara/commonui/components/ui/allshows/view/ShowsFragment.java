/*
 * Drives a shows screen built from three lists (featuredList, list, gridList) under a collapsing
 * app bar, mainly for directional-key navigation. Key codes arrive through keyDownEvent's live
 * data and go to handleKeyCode, which turns focus navigation on and routes up and down presses
 * between the toolbar's profile view, the lists and the app bar. Touches on the toolbar root or
 * the lists turn focus navigation off again. The focusRestoring flag, shared by these paths and
 * the focus listeners, decides whether a list that gains focus jumps to its first item. The app
 * bar's offset fades the activity toolbar, and window insets set the content's top padding.
 */
package com.cylara.commonui.components.ui.allshows.view;

import app.resources3.ColorIds;
import app.resources3.DimenIds;
import resources.ResourceIds;
import app.resources3.IntegerIds;
import app.resources3.ResourceIds2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.cylara.commonui.components.ui.allshows.viewmodel.ShowsViewModel;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.components.ui.main.view.MainActivity;

import app.binding5.ShowsListBinding;

import app.device3.WindowUtils;

import io.reactivex.disposables.CompositeDisposable;

public class ShowsFragment extends BaseBindingFragment<ShowsListBinding, ShowsViewModel> {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Must be non-null by onViewCreated, because observeKeyDownEvents subscribes to its key events
     * there; onKeyDownEvent also calls markHandled on it.
     */
    KeyDownPressedEvent keyDownEvent;
    /**
     * Set true after any key passes through handleKeyCode, and false at view creation or on a
     * touch; while true, featuredList or list gaining focus moves focus to its adapter position 0.
     */
    private boolean focusRestoring = false;

    /**
     * Makes featuredList and list focusable again so directional keys can land on them, and arms
     * the focus listeners' jump to the first item.
     */
    private void enableFocusNavigation() {
        focusRestoring = true;
        binding.featuredList.setFocusable(true);
        binding.list.setFocusable(true);
    }

    /**
     * Searches only inside the toolbar's second child (index 1) and makes the profile view
     * focusable, also in touch mode, so requestFocus can succeed; returns null when the activity,
     * toolbar or profile view is absent.
     */
    private View findProfileView() {
        ViewGroup toolbar = findToolbar();
        if (toolbar != null) {
            View child = toolbar.getChildAt(1);
            View profile = child.findViewById(ResourceIds.profile);
            if (profile != null) {
                profile.setFocusable(true);
                profile.setFocusableInTouchMode(true);
                return profile;
            }
        }
        return null;
    }

    private Toolbar findToolbar() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.findViewById(ResourceIds.toolbar);
        }
        return null;
    }

    /**
     * Adapter position of the gridList child holding focus; handleUpKey calls this only after
     * isListFocused has shown that gridList has focus.
     */
    private int getFocusedPosition() {
        View focusedView = getBinding2().gridList.getFocusedChild();
        return getBinding2().gridList.getChildAdapterPosition(focusedView);
    }

    private View getToolbarRoot() {
        FragmentActivity target = getActivity();
        if (target instanceof ToolbarBindingActivity) {
            return ((ToolbarBindingActivity) target).getBinding().getRoot();
        }
        return null;
    }

    /**
     * Returns the action bar height from WindowUtils, or 0 while the fragment is detached from an
     * activity.
     */
    private int getStatusBarHeight() {
        return getActivity() != null ? WindowUtils.getActionBarHeight(getActivity()) : 0;
    }

    @Override
    protected int getLayoutRes() {
        return ResourceIds2.shows_fragment;
    }

    @Override
    protected void setUpViews() {
        observeViewModel();
    }

    @Override
    protected Class<ShowsViewModel> getViewModelClass() {
        return ShowsViewModel.class;
    }

    /**
     * Two independent checks: a focused toolbar hands focus to featuredList; then, if list holds
     * focus, the app bar collapses with animation, the coordinator scrolls to the top and gridList
     * takes focus, and only this second case reports the key as handled.
     */
    private boolean handleDownKey() {
        View toolbarView = findToolbar();
        if (toolbarView != null && toolbarView.hasFocus()) {
            binding.featuredList.requestFocus();
        }
        if (isHeaderFocused()) {
            getBinding2().appBar.setExpanded(false, true);
            getBinding2().coordinator.scrollTo(0, 0);
            getBinding2().gridList.requestFocus();
            return true;
        }
        return false;
    }

    private boolean handleUpKey() {
        // Positions 0 to gridColumns - 1 form the grid's first row.
        final int gridColumns = getResources().getInteger(IntegerIds.all_shows_grid_columns);
        if (isGridFocused()) {
            View profileView = findProfileView();
            if (profileView != null) {
                profileView.requestFocus();
            }
        }
        if (isListFocused()) {
            int position = getFocusedPosition();
            // Example: with 4 columns, focus on position 2 is in the first row, so the app bar
            // expands; position 6 leaves it as it is.
            if (position < gridColumns) {
                getBinding2().appBar.setExpanded(true, true);
            }
        }
        // Always returns false, so onKeyDownEvent never marks an up press handled.
        return false;
    }

    /**
     * The mapping is easy to misread: isGridFocused checks featuredList, isHeaderFocused checks
     * list, and isListFocused checks gridList.
     */
    private boolean isGridFocused() {
        return getBinding2().featuredList.hasFocus();
    }

    private boolean isHeaderFocused() {
        return getBinding2().list.hasFocus();
    }

    private boolean isListFocused() {
        return getBinding2().gridList.hasFocus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation starts with no selection and restore-category on; onPause turns
        // restore-category off again.
        viewModel.clearSelection();
        viewModel.setRestoreCategory(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.setRestoreCategory(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads view-model data on every resume and re-expands the app bar with animation.
        viewModel.refresh();
        getBinding2().appBar.setExpanded(true, true);
    }

    private void updateToolbarAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 down to minus the total scroll range; with a range of 200 and
        // an offset of -50 the ratio is 0.25 and alpha is 0.5, and because the ratio is doubled
        // the toolbar reaches 0 at halfway (-100).
        float toolbarAlpha = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        if (getActivity() != null) {
            // Casts the activity to MainActivity, so this must run only with a MainActivity host.
            View view = ((MainActivity) getActivity()).getWindow().findViewById(ResourceIds.toolbar);
            view.setAlpha(1f - toolbarAlpha * 2f);
        }
    }

    private void addAppBarListener() {
        getBinding2().appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateToolbarAlpha(appBarLayout, verticalOffset));
    }

    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        if (getActivity() == null) {
            return insets; // Not attached to an activity
        }
        // Example: 16 px filter padding + 24 px top system inset + 56 px action bar height gives a
        // top padding of 96 px; left, right and bottom padding are kept.
        int toolbarHeight = getResources().getDimensionPixelSize(DimenIds.all_shows_filter_padding_top);
        toolbarHeight += insets.getSystemWindowInsetTop();
        toolbarHeight += getStatusBarHeight();
        getBinding2().contentContainer.setPadding(getBinding2().contentContainer.getPaddingLeft(),
                toolbarHeight,
                getBinding2().contentContainer.getPaddingRight(),
                getBinding2().contentContainer.getPaddingBottom());
        // Hands back the same insets it received, leaving them available to other listeners.
        return insets;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        addAppBarListener();
        setupActionBar();
        // Focus navigation starts off, so featuredList and list stay unfocusable until a key press
        // goes through handleKeyCode.
        disableFocusNavigation();
        observeKeyDownEvents();
        setupListFocusListener();
        setupGridFocusListener();
        setupTouchListeners();
        setWindowInsetsListener();
    }

    private void onGridFocusChanged(RecyclerView v, View view, boolean gotFocus) {
        if (gotFocus && focusRestoring) {
            // findViewHolderForAdapterPosition returns null when the first item is not laid out,
            // and in that case focus stays where it landed.
            RecyclerView.ViewHolder holder = v.findViewHolderForAdapterPosition(0);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
        }
    }

    private void onKeyDownEvent(Integer keyCode) {
        if (keyCode == null) {
            return;
        }

        // Null codes are ignored; only a true result, meaning a down press that handleDownKey
        // handled, marks the event handled.
        boolean handled = handleKeyCode(keyCode);
        if (handled) {
            keyDownEvent.markHandled();
        }
    }

    /**
     * Registered on featuredList; it makes the same first-item jump as onGridFocusChanged, which
     * is registered on list.
     */
    private void onListFocusChanged(RecyclerView v, View view, boolean gotFocus) {
        if (focusRestoring && gotFocus) {
            RecyclerView.ViewHolder holder = v.findViewHolderForAdapterPosition(0);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
        }
    }

    /**
     * Touch handler: switches off key focus navigation and performs a click
     * when the touch ends. Always returns false so the touch is not consumed.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        // Turning navigation off first stops the focus listeners from pulling focus to the first
        // item while the user is touching the screen.
        disableFocusNavigation();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        return false;
    }

    private void observeViewModel() {
        // Observed with the fragment as owner rather than the view lifecycle; each colour received
        // goes to MainActivity's bottom navigation.
        viewModel.getGradientEndLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer color) {
                ((MainActivity) getActivity()).setBottomNavigationBackgroundColor(color);
            }
        });
    }

    private void disableFocusNavigation() {
        focusRestoring = false;
        binding.featuredList.setFocusable(false);
        binding.list.setFocusable(false);
    }

    /**
     * Handles the up and down directional keys for this fragment.
     *
     * @param keyCode the pressed key code
     * @return boolean indicating whether the key has been handled
     * on this fragment
     * @see Activity#onKeyDown(int, KeyEvent)
     */
    public boolean handleKeyCode(int keyCode) {
        // Runs for every key code, including those the switch ignores, so any key press re-enables
        // focus navigation.
        enableFocusNavigation();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return handleUpKey();
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return handleDownKey();
        }
        return false;
    }

    private void observeKeyDownEvents() {
        // Bound to the view lifecycle owner, so key events stop arriving once the view is
        // destroyed.
        keyDownEvent.getKeyEvents().observe(getViewLifecycleOwner(), this::onKeyDownEvent);
    }

    private void setupListFocusListener() {
        RecyclerView v = binding.featuredList;
        v.setOnFocusChangeListener((view, hasFocus) -> onListFocusChanged(v, view, hasFocus));
    }

    private void setupGridFocusListener() {
        RecyclerView v = binding.list;
        v.setOnFocusChangeListener((view, hasFocus) -> onGridFocusChanged(v, view, hasFocus));
    }

    private void setWindowInsetsListener() {
        View toolbarRoot = getToolbarRoot();
        // Without a ToolbarBindingActivity host there is no root to listen on, and the content
        // padding stays as laid out.
        if (toolbarRoot == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(toolbarRoot,
                (v, insets) -> applyWindowInsets(v, insets));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListeners() {
        View toolbarRoot = getToolbarRoot();
        if (toolbarRoot == null) {
            return;
        }
        View.OnTouchListener onTouchListener = (v, event) -> {
            return handleTouch(v, event);
        };
        // The same listener goes on the toolbar root and all three lists; because it returns
        // false, each view's own touch handling still runs.
        toolbarRoot.setOnTouchListener(onTouchListener);
        binding.list.setOnTouchListener(onTouchListener);
        binding.featuredList.setOnTouchListener(onTouchListener);
        binding.gridList.setOnTouchListener(onTouchListener);
    }

    private void setupActionBar() {
        final Activity activity = getActivity();
        // Only a MainActivity host gets this setup: the action bar is shown, the bottom navigation
        // gets the dark grey background colour, and the toolbar is made scrollable and transparent
        // with a primary status bar.
        if(activity instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) activity;
            ActionBar supportActionBar = mainActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.show();
            }

            mainActivity.setBottomNavigationBackgroundColor(ContextCompat.getColor(activity, ColorIds.bonanza_dark_gray_background));
            mainActivity.setToolbarScrollable(true);
            mainActivity.setToolbarBackground(ColorIds.transparent);
            WindowUtils.setStatusBarPrimary(activity, true);
        }
    }

}
