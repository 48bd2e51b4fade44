/*
 * Drives a TV browse screen with a brand row (secondaryGrid), a show row (primaryGrid) and a
 * vertical list below them, all inside a browse frame. After the view is created, it observes
 * title and loading updates from AllShowsViewModel. It installs a focus-search listener that moves
 * D-pad focus between the rows and the menu, and it redraws a gradient as focus moves. When a
 * title arrives, or when data loads with no brand tiles, the show row is hidden and its children
 * are measured as they lay out. The row is then resized to fit them or the screen.
 */
package com.cylara.nbctvapp.ui.shows.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnChildLaidOutListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemAdapter2;

import app.allshows.AllShowsViewModel;

import app.databinding2.BrowseGridLayoutBinding;

import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.nbcu.tve.bravotv.androidtv.R;

import app.config5.ScreenUtils;

import app.util.functional.Mapper;
import app.util.functional.ValueConsumer;

import app.gate.FeatureGate;

import gradient.GradientHelper;

import java.util.Arrays;
import java.util.List;

import logging.ErrorLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import app.auth.guard.InitializationState;

public class ShowsFragment extends BaseBindingFragment<BrowseGridLayoutBinding, AllShowsViewModel>
        implements FeatureGate {

    /**
     * Screen width in pixels, read in onViewCreated. A measured show row wider than this is laid
     * out as match_parent instead.
     */
    private int screenWidth;

    private void observeTitle() {
        // Each new selected brand title goes to setTitle, with this fragment as the lifecycle
        // owner.
        viewModel.selectedBrandTitle.observe(this, this::setTitle);
    }
    private void updateGradient(boolean animate) {
        applyGradient( animate);
    }
    /**
     * Does nothing until the view model reports data as loaded. The last argument tells the helper
     * whether there are no brand tiles.
     */
    private void applyGradient( boolean animate) {
        if (viewModel.getDataLoaded().get()) {
            GradientHelper.animateGradient(binding, viewModel.router2, animate,
                    viewModel.brandTileItems.isEmpty());
        }
    }

    private boolean isMenuNotFocused() {
        return !binding.secondaryBrowseFrame.hasFocus();
    }

    /**
     * Called from onViewCreated after screenWidth is set and before any reload is requested.
     */
    private void setupViews() {
        observeTitle();
        updateGradient(false);
        setupFocusSearch();
        observeDataLoaded();
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shows_fragment;
    }

    @Override
    protected Class<AllShowsViewModel> getViewModelClass() {
        return AllShowsViewModel.class;
    }

    /**
     * Focus-search callback for the browse frame: it takes the focused view and the direction and
     * returns the view that should take focus, or the passed view when no rule applies. From the
     * vertical list, up goes to the show row. From the show row, up goes to the brand row, or to
     * the menu when there are no brand tiles, and down goes to the vertical list. From the brand
     * row, up goes to the menu and down goes to the show row.
     */
    private View findNextFocus(View focusedView, int nextFocus) {
        View focusedChild = binding.verticalGrid.getFocusedChild();
        // Leaving the vertical list rewinds it to its first item. Any direction other than up
        // keeps focus on its current child and animates the gradient.
        if (focusedView == focusedChild) {
            binding.verticalGrid.smoothScrollToPosition(0);
            if (nextFocus == View.FOCUS_UP) {
                focusedView = binding.primaryGrid;
                updateGradient(false);
            } else {
                focusedView = binding.verticalGrid.getFocusedChild();
                updateGradient(true);
            }
        } else if (focusedView == binding.primaryGrid.getFocusedChild()) {
            // The show row is scrolled back to its last selected item before focus leaves it.
            scrollToLastSelected(binding.primaryGrid);
            if (nextFocus == View.FOCUS_UP) {
                if (!viewModel.hasNoBrandTiles()) {
                    scrollToLastSelected(binding.secondaryGrid);
                    focusedView = binding.secondaryGrid;
                } else {
                    focusedView = binding.getRoot().findViewById(R.id.menu_container);
                }
            } else if (nextFocus == View.FOCUS_DOWN) {
                VerticalGridView verticalGrid = binding.verticalGrid;
                binding.verticalGrid.smoothScrollToPosition(0);
                updateGradient(true);
                focusedView = verticalGrid;
            }
        } else if (focusedView == binding.secondaryGrid.getFocusedChild()) {
            if (nextFocus == View.FOCUS_UP) {
                focusedView = binding.getRoot().findViewById(R.id.menu_container);
            } else if (nextFocus == View.FOCUS_DOWN) {
                HorizontalGridView primaryGrid = binding.primaryGrid;
                scrollToLastSelected(binding.primaryGrid);
                focusedView = primaryGrid;
            }
            // The gradient is reset without animation for every move out of the brand row,
            // including left and right.
            updateGradient(false);
        } else if (focusedView == binding.secondaryGrid && viewModel.hasNoBrandTiles()) {
            focusedView = binding.primaryGrid;
        }
        return focusedView;
    }

    /**
     * A null or empty title only clears the text. A non-empty one starts a fresh measurement of
     * the show row.
     */
    private void setTitle(String title) {
        binding.titleText.setText(title);
        if (!TextUtils.isEmpty(title)) {
            resetRowLayout();
            updateRowWidth();
        }
    }

    /**
     * Computes a fitted width for the show row: the sum of child widths, plus one spacing per
     * adapter item, plus the margin on both sides. Example: three children of 200 px, spacing 20
     * and margin 48 give 600 + 60 + 96 = 756 px, which is used as is on a 1920 px screen. A total
     * above screenWidth switches to match_parent. The row is made visible only on success; an
     * error is logged and the row keeps the state resetRowLayout left.
     */
    private void updateRowWidth() {
        final HorizontalGridView primaryGrid = binding.primaryGrid;

        final int horizontalMargin = primaryGrid.getContext().getResources().getDimensionPixelSize(
                R.dimen.shows_horizontal_margin);
        final int horizontalSpacing = primaryGrid.getContext().getResources().getDimensionPixelSize(
                R.dimen.shows_horizontal_spacing);
        //noinspection ConstantConditions
        getLegacyTracker().add(layoutWidthObservable().subscribeOn(Schedulers.io())
                .flatMapIterable(new Mapper<Integer, Iterable<Integer>>() {
                    @Override
                    public Iterable<Integer> apply(Integer listItem) {
                        return Arrays.asList(listItem);
                    }
                })
                .toList()
                .map(new Mapper<List<Integer>, Integer>() {
                    @Override
                    public Integer apply(List<Integer> sizes) {
                        // Spacing is counted once per adapter item rather than once per gap, so
                        // the total includes one more spacing than there are gaps between items.
                        int size = getBinding2().primaryGrid.getAdapter().getItemCount();
                        int totalSpace = 0;
                        for (int width : sizes) {
                            totalSpace += width;
                        }

                        return totalSpace + (horizontalSpacing * size) + (horizontalMargin * 2);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValueConsumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        ViewGroup.LayoutParams layoutParams = primaryGrid.getLayoutParams();
                        // Rows wider than the screen fall back to match_parent
                        layoutParams.width = integer > screenWidth ? ViewGroup.LayoutParams.MATCH_PARENT : integer;
                        primaryGrid.setLayoutParams(layoutParams);
                        primaryGrid.setVisibility(View.VISIBLE);
                    }
                }, new ValueConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ErrorLogger.logError(throwable);
                    }
                }));
    }

    // Emits the width of each laid out child and completes after the last item
    private Observable<Integer> layoutWidthObservable() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) {
                // The listener replaces any earlier one on the show row and stays set after the
                // stream completes. A null child ends the stream with an error. With zero adapter
                // items no position equals the last index, so the stream never completes.
                binding.primaryGrid.setOnChildLaidOutListener(
                        new OnChildLaidOutListener() {

                            @Override
                            public void onChildLaidOut(ViewGroup parent, View view, int position, long id) {
                                if (view != null) {
                                    emitter.onNext(view.getWidth());
                                    if (position == binding.primaryGrid.getAdapter().getItemCount()
                                            - 1) {
                                        emitter.onComplete();
                                    }
                                } else {
                                    emitter.onError(new NullPointerException());
                                }
                            }
                        }
                );
            }
        });
    }

    /**
     * Every focus search inside the browse frame is answered by findNextFocus.
     */
    private void setupFocusSearch() {
        binding.secondaryBrowseFrame.setOnFocusSearchListener(
                (focused, focusDirection) -> findNextFocus(focused, focusDirection)
        );
    }

    /**
     * Returns true when focus is outside the menu frame. Otherwise the screen is rewound to the
     * top, the gradient and the section state reset, and false is returned.
     */
    @Override
    public boolean isAvailable() {
        if (isMenuNotFocused()) {
            return true;
        } else {
            binding.verticalGrid.smoothScrollToPosition(0);
            updateGradient(false);
            viewModel.getSectionState().reset();
            viewModel.getSectionState().refresh();
        }
        return false;
    }

    /**
     * One-shot observer: it ignores null and false, and on the first true it removes itself, lets
     * focus enter the browse frame and places the first focus. With no brand tiles, the show row
     * is re-measured, focused and scrolled to its last selected item; otherwise the brand row
     * takes focus.
     */
    private void observeDataLoaded() {
        viewModel.loadingState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isDataLoaded) {
                if (isDataLoaded != null && isDataLoaded) {
                    viewModel.loadingState.removeObserver(this);
                    // The frame is allowed to take focus before its descendants only once loading
                    // has completed.
                    binding.secondaryBrowseFrame.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                    if (viewModel.hasNoBrandTiles()) {
                        resetRowLayout();
                        updateRowWidth();
                        binding.primaryGrid.requestFocus();
                        scrollToLastSelected(binding.primaryGrid);
                    } else {
                        binding.secondaryGrid.requestFocus();
                    }
                }

            }
        });
    }

    /**
     * Hides the show row and stretches it to match_parent, so its children lay out at full width
     * before updateRowWidth measures them. The invalidate call asks for a redraw with the new
     * params.
     */
    private void resetRowLayout() {
        binding.primaryGrid.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams layoutParams = binding.primaryGrid.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.primaryGrid.setLayoutParams(layoutParams);

        binding.primaryGrid.invalidate();
    }

    /**
     * The adapter must be an ItemAdapter2, otherwise the cast throws ClassCastException.
     */
    private void scrollToLastSelected(RecyclerView recyclerView) {
        int lastSelected = ((ItemAdapter2) recyclerView.getAdapter()).getLastSelectedPosition();
        recyclerView.smoothScrollToPosition(lastSelected);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When attached to an activity, restartIfUninitialized handles an uninitialized app state.
        // The category is then reset and marked as preserved.
        if (getActivity() != null) {
            InitializationState.INSTANCE.restartIfUninitialized(getActivity());
        }
        viewModel.resetCategory();
        viewModel.setPreserveCategory(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setPreserveCategory(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preserve-category flag is set in onCreate and while resumed, and it is cleared on
        // pause.
        viewModel.setPreserveCategory(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // screenWidth is read before setupViews so width checks have a value. Shows are reloaded
        // only on a fresh start, not when restoring from saved state.
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        setupViews();
        if (savedInstanceState == null) {
            viewModel.reloadShows();
        }
    }
}
