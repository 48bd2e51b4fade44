/*
 * Runs on the main thread after RestoreRowFocusTask has selected a shelf row. It finds the item
 * list inside that row, moves the list's selection to the stored position and gives the list
 * focus. It reads the fragment, the position and the scroll mode from the restore task.
 */
package com.cylara.nbctvapp.ui.home.view;

import android.view.View;

import app.config5.MainThreadRunner;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.bravotv.androidtv.R;

/**
 * task called from the previous RestoreFocus task
 */
class FocusRowChildTask implements MainThreadRunner.Task {

    final RestoreRowFocusTask restoreTask;

    /**
     * @param restoreTask - task that has a reference to the home fragment
     */
    FocusRowChildTask(RestoreRowFocusTask restoreTask) {
        this.restoreTask = restoreTask;
    }

    @Override
    public void run() {

        // If no row in the shelf list holds focus yet, the task ends and nothing is selected.
        View focusedChild = restoreTask.homeFragment.shelfView.getFocusedChild();
        if (focusedChild != null) {
            // This lookup is null for rows whose layout has no item list, and such rows are
            // skipped.
            HorizontalRecyclerView categoryItemsListRecyclerView = focusedChild.findViewById(R.id.categoryItemListRecyclerView);
            if (categoryItemsListRecyclerView != null) {

                if (restoreTask.smoothScroll) {
                    // The position is an item index within the row; HomeFragment's back-to-start
                    // path passes 0 with smooth scrolling.
                    categoryItemsListRecyclerView.setSelectedPositionSmooth(restoreTask.position);
                } else {
                    categoryItemsListRecyclerView.setSelectedPosition(restoreTask.position);
                }
                categoryItemsListRecyclerView.requestFocus();
            }
        }
    }
}
