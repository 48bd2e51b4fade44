/*
 * Second step of restoring the home shelves: runs after ScrollRestoreTask's delay, moves the inner
 * horizontal row of the currently focused shelf to the saved position (smoothly or at once, per
 * the task's flag), and then gives that row focus.
 */
package com.cylara.nbctvapp.ui.home.view;

import android.view.View;

import com.cylara.logic.utils.MainThreadRunner;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.bravotv.androidtv.R;

class FocusRowRunnable implements MainThreadRunner.Task2 {

    final ScrollRestoreTask task;

    FocusRowRunnable(ScrollRestoreTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        View focused = task.fragment.shelfRecyclerView.getFocusedChild();
        // Does nothing if the shelf list has no focused child yet, or if that child holds no inner
        // row.
        if (null != focused) {
            HorizontalRecyclerView child = focused.findViewById(R.id.categoryItemListRecyclerView);
            if (null != child) {
                if (task.smooth) {
                    child.setSelectedPositionSmooth(task.position);
                }else {
                    child.setSelectedPosition(task.position);
                }
                child.requestFocus();
            }
        }
    }
}
