/*
 * Shows a grid of networks below a top menu and keeps the menu's state and focus in step with the
 * grid's selected row. Rows are computed from the selected position with four columns. Pressing up
 * from the first row sends focus to the menu. Focus landing on a grid item expands the menu in row
 * 0, collapses it from row 2 down, and leaves row 1 alone. isAvailable returns false, after
 * scrolling to the top and requesting menu focus, whenever the grid frame holds focus. Listeners
 * are attached in onViewCreated and cleared in onDestroyView.
 */
package com.cylara.nbctvapp.ui.networks.view;

import static app.logging.Log2.verbose;
import static ui2.ViewExtensionsKt.getIdName;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.nbcu.tve.bravotv.androidtv.R;

import app.databinding2.BrowseGridBinding;

import networks.NetworksViewModel2;

import app.gate.FeatureGate;

public class NetworksFragment extends BaseBindingFragment<BrowseGridBinding,
        NetworksViewModel2> implements FeatureGate {
    private static final String TAG = "NetworksFragment";

    /**
     * Used only to make verbose logs readable; any value not listed is logged as FOCUS_UNKNOWN.
     */
    private static String getFocusDirectionName(int direction) {
        String directionName;
        switch (direction) {
            case View.FOCUS_FORWARD:
                directionName = "FOCUS_FORWARD";
                break;
            case View.FOCUS_BACKWARD:
                directionName = "FOCUS_BACKWARD";
                break;
            case View.FOCUS_LEFT:
                directionName = "FOCUS_LEFT";
                break;
            case View.FOCUS_UP:
                directionName = "FOCUS_UP";
                break;
            case View.FOCUS_RIGHT:
                directionName = "FOCUS_RIGHT";
                break;
            case View.FOCUS_DOWN:
                directionName = "FOCUS_DOWN";
                break;
            default:
                directionName = "FOCUS_UNKNOWN";
                break;
        }
        return directionName;
    }

    public NetworksFragment() {
        verbose(TAG, "/init/ no args");
    }

    @Override
    public boolean isAvailable() {
        // Focus counts as in the menu whenever browseLayout does not hold it, wherever else focus
        // may be.
        final boolean focusIsInMenu = isFocusInMenu();
        verbose(TAG, "[allowBackPressed] focusIsInMenu: %s", focusIsInMenu);

        if (!focusIsInMenu) {
            // Sends the grid back to its first item and hands focus upward. A later call, made
            // once focus has left the grid, returns true.
            binding.gridView.smoothScrollToPosition(0);
            viewModel.requestTopMenuFocus();
            return false;
        }

        return true;
    }

    private boolean isFocusInMenu() {
        return !binding.browseLayout.hasFocus();
    }

    /**
     * Column count is fixed at 4: position 9 gives 9/4 = 2.25, floored to row 2; position 3 gives
     * row 0. A position of -1 floors to row -1, which is neither the first nor a lower row.
     */
    private int getRowNumber(int position) {
        float number = (float) position;
        int columns = 4;
        return (int) Math.floor(number / columns);
    }

    private void setupFocusListeners() {
        getBinding2().browseLayout
                .setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
                    @Override
                    public View onFocusSearch(View focused, int direction) {
                        final Object focusedTag = focused != null ? focused.getTag() : null;
                        final int selectedPosition = binding.gridView.getSelectedPosition();
                        final int rowNumber = getRowNumber(selectedPosition);
                        verbose(TAG, "[onFocusSearch] focused: '%s', direction: %s, selectedPosition: %s, rowNumber: %s", focusedTag,
                                getFocusDirectionName(direction), selectedPosition, rowNumber);

                        // Only up from row 0 is consumed. Returning the current view keeps focus
                        // where it is while the view model moves focus to the top menu. Every
                        // other search returns null for the default behaviour.
                        boolean focusConsumed = (rowNumber == 0 && direction == View.FOCUS_UP);
                        if (focusConsumed) {
                            viewModel.requestTopMenuFocus();
                            return focused;
                        }
                        return null;
                    }
                });
        getBinding2().browseLayout.setOnChildFocusListener(new BrowseFrameLayout.OnChildFocusListener() {
            @Override
            public void onRequestChildFocus(View child, View focused) {
                final Object focusedTag = focused != null ? focused.getTag() : null;
                // The grid's direct child that holds focus; the menu is updated only when the
                // newly focused view is that child itself, not a view nested inside it.
                final View focusedChild = binding.gridView.getFocusedChild();
                final Object focusedChildTag = focusedChild != null ? focusedChild.getTag() : null;
                final int selectedPosition = binding.gridView.getSelectedPosition();
                final int rowNumber = getRowNumber(selectedPosition);

                verbose(TAG, "[onRequestChildFocus] child: '%s', focused: '%s', focusedChild: '%s', selectedPosition: %s, rowNumber: %s",
                        getIdName(child), focusedTag,
                        focusedChildTag, selectedPosition, rowNumber);

                if (focused == focusedChild) {
                    // Row 1 matches neither check, so moving between rows 0 and 2 leaves the menu
                    // as it was while passing through row 1.
                    if (isInLowerRows(rowNumber)) {
                        viewModel.collapseTopMenu();
                    } else if (isFirstRow(rowNumber)) {
                        viewModel.expandTopMenu();
                    }
                }
            }

            @Override
            public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
                // Returning false lets BrowseFrameLayout fall back to its default descendant focus
                // handling.
                return false;
            }
        });
    }

    private boolean isInLowerRows(int rowNumber) {
        return rowNumber >= 2;
    }

    private boolean isFirstRow(int rowNumber) {
        return rowNumber == 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_networks;
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected Class<NetworksViewModel2> getViewModelClass() {
        return NetworksViewModel2.class;
    }

    @Override
    public void onDestroyView() {
        verbose(TAG, "[onDestroyView] no args");

        super.onDestroyView();
        // Clearing both listeners after the view is destroyed stops these inner classes, which
        // read binding and viewModel, from being called for a dead view.
        getBinding2().browseLayout.setOnFocusSearchListener(null);
        getBinding2().browseLayout.setOnChildFocusListener(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        verbose(TAG, "[onViewCreated] savedInstanceState: %s", savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        setupFocusListeners();

        // The menu is initialised before the page data is reloaded.
        viewModel.initMenu();
        // The networks page loads with the view, as the other copy of this screen does on resume.
        viewModel.reload();
    }
}
