/*
 * Runs the search screen. Text typed in a search box drives delayed queries on SearchViewModel,
 * and results appear in a list bound through the SearchBinding layout. onViewCreated styles the
 * host toolbar, registers the fragment as the view model's SearchView, reloads, wires the search
 * box and touch handlers, requests more items and sets up window insets, in that order. Input of
 * two or more characters schedules a query 500 ms later, and each new keystroke cancels the
 * pending one. Pause and resume decide whether the adapter is refreshed. The filters-visible flag
 * is saved so a recreated screen can keep the keyboard hidden.
 */
package com.cylara.commonui.components.ui.search.view;

import app.resources3.ColorIds;
import app.resources3.DimenIds;
import app.resources3.ResourceIds2;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.cylara.commonui.components.ui.main.view.MainActivity;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.network.NetworkManager;

import app.analytics.OmnitureManager;

import java.util.ArrayList;

import app.binding5.SearchBinding;

import com.cylara.commonui.utils.KeyboardUtils;
import app.device3.WindowUtils;

import app.config5.DeviceType;
import app.config5.Logger;

public class SearchFragment extends BaseBindingFragment<SearchBinding, SearchViewModel> implements SearchView {

    protected EditText searchBox;
    private RecyclerView resultsRecycler;
    private String searchTerm;
    /**
     * Set in onPause and cleared in onResume. A resume that follows a pause therefore skips
     * refreshAdapter, and only a resume with no pause before it, such as the first, refreshes.
     */
    private boolean wasPaused = false;

    @Override
    protected int getLayoutRes() {
        return ResourceIds2.fragment_search;
    }

    @Override
    public boolean isTablet() {
        return DeviceType.getInstance().isTabletType();
    }

    public boolean isTv() {
        return DeviceType.getInstance().isTvLikeType();
    }

    @Override
    public boolean isNetworkAvailable() {
        return !NetworkManager.isOffline(getContext());
    }

    @Override
    public void hideLoading() {
        // no op
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public void showLoading() {
        // no op
    }

    @Override
    protected void setUpViews() {
        // no op
    }

    @NonNull
    @Override
    protected Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    public void scrollToTop() {
        // resultsRecycler is assigned in onViewCreated, so this must not be called before that.
        resultsRecycler.smoothScrollToPosition(0);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reports the fixed "Search" values each time the fragment starts, through the object
        // returned by getParams.
        viewModel.getParams().trackSearchFilter("Search", "Search");
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstance) {
        configureToolbar();
        viewModel.setSearchView(this);
        viewModel.reload();

        // When the screen is restored with filters hidden, the soft keyboard stays hidden. The
        // flag is written by onSaveInstanceState.
        if (savedInstance != null && !savedInstance.getBoolean("hasFocus") && getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        // searchBox must be assigned before setupSearchTextWatcher, which attaches listeners to
        // it.
        searchBox = binding.searchInput;
        resultsRecycler = binding.resultsList;
        setupSearchTextWatcher();
        viewModel.loadMore();
        setupWindowInsets();
    }

    @Override
    public void onResume() {
        if (!wasPaused) {
            viewModel.refreshAdapter();
        }
        wasPaused = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is named hasFocus but holds whether filters are visible, and onViewCreated reads
        // it back under that name.
        outState.putBoolean("hasFocus", viewModel.getFiltersVisible());
    }

    private View getToolbarRoot() {
        FragmentActivity activity = getActivity();
        // Returns null for any other host, and setupWindowInsets then installs no inset listener.
        if (activity instanceof ToolbarBindingActivity) {
            return ((ToolbarBindingActivity) activity).getBinding().getRoot();
        } else {
            return null;
        }
    }

    private int getTopInset() {
        if (getActivity() != null) {
            // The top inset is the action bar height, or 0 once the fragment is detached.
            return WindowUtils.getActionBarHeight(getActivity());
        }

        return 0;
    }

    private WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        if (getActivity() == null) {
            return insets;
        }

        // Resize the dim overlay to cover the search box and the top insets.
        SearchBinding binding = getBinding2();
        // For example, an action bar of 56 px, a status-bar inset of 24 px and a box of 48 px give
        // an overlay 128 px tall.
        int insetHeight = getTopInset() + insets.getSystemWindowInsetTop();
        int boxHeight = getResources().getDimensionPixelSize(DimenIds.search_box_text_view_height);
        ViewGroup.LayoutParams layout = binding.dimOverlay.getLayoutParams();
        layout.height = boxHeight + insetHeight;

        return insets;
    }

    private boolean onRootTouch(View view, MotionEvent event) {
        // Calls performClick on release for accessibility, and hides the keyboard on any touch.
        // Returning false leaves the event to the view, so the lists still scroll.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity());
        }
        return false;
    }

    private boolean onEditorAction(TextView text, int actionId, KeyEvent event) {
        // Done hides the keyboard and clears focus, so onTextChanged ignores later changes. It
        // then hides the filters, asks the view model to show search again, and consumes the
        // action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(getActivity());
            searchBox.clearFocus();
            viewModel.setFiltersVisible(false);
            viewModel.showSearchAgain();
            return true;
        }

        return false;
    }

    private void onSearchBoxClick(View text) {
        // Tapping the box shows the cursor and reveals the filters.
        searchBox.setCursorVisible(true);
        viewModel.setFiltersVisible(true);
    }

    private void setupWindowInsets() {
        View toolbarRoot = getToolbarRoot();
        if (toolbarRoot == null) {
            return;
        }

        // The listener goes on the host activity's toolbar root, not on this fragment's view.
        ViewCompat.setOnApplyWindowInsetsListener(toolbarRoot, (v, insets) -> {

            return onApplyInsets(v, insets);
        });
    }

    private void configureToolbar() {
        FragmentActivity activity = getActivity();
        // Only a MainActivity host gets the scrollable toolbar and black colors; other hosts are
        // left as they are.
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.setToolbarScrollable(true);
            mainActivity.setToolbarBackground(ColorIds.black100);

            WindowUtils.setStatusBarColorRes(activity, false, ColorIds.black);
            mainActivity.setBottomNavigationBackgroundColor(ContextCompat.getColor(activity, ColorIds.bottom_nav_black));
        }
    }

    private void setupTouchListeners(View... views) {
        for (View view : views) {
            view.setOnTouchListener((v, event) -> onRootTouch(v, event));
        }

        searchBox.setOnEditorActionListener(this::onEditorAction);
        searchBox.setOnClickListener(this::onSearchBoxClick);
    }

    private void setupSearchTextWatcher() {
        // Both lists hide the keyboard on touch, and this call also sets the search box's editor
        // and click listeners.
        setupTouchListeners(
                binding.resultsList,
                binding.recyclerView
        );

        searchBox.addTextChangedListener(new TextWatcher() {
            // Bound to the looper of the creating thread, the main thread during onViewCreated, so
            // queries run on the main thread.
            private Handler handler = new Handler();
            // Nothing adds to this list in the listener, so appendHits always receives an empty
            // list.
            ArrayList<AlgoliaHit> results = new ArrayList<>();
            Runnable searchRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reads the searchTerm field when it runs, so it sends the latest text rather
                    // than the text that scheduled it.
                    Logger.logDebugFor(SearchFragment.this, "REQUESTING SEARCH string: " + searchTerm);
                    OmnitureManager.INSTANCE.trackSearch(searchTerm, true);
                    viewModel.submitQuery(searchTerm);
                    binding.resultsList.scrollToPosition(0);
                }
            };

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only changes made while the box has focus count, so text set after focus is
                // cleared starts no query.
                if (searchBox.hasFocus()) {
                    handler.removeCallbacks(searchRunnable);
                    searchTerm = String.valueOf(s);
                    // For example, "a" hides the header and sends no query. "ab" queries for "ab"
                    // after 500 ms, unless another keystroke within that time cancels and
                    // reschedules it.
                    if (s.length() > 1) {
                        viewModel.setResultsHeaderVisible(true);
                        handler.postDelayed(searchRunnable, 500);

                    } else {
                        viewModel.setResultsHeaderVisible(false);
                        viewModel.appendHits(results);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
