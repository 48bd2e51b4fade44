/*
 * Selects the shelf row saved in lastFocusedRowIndex, then schedules FocusRowRunnable to move
 * within that row.
 */
package com.cylara.nbctvapp.ui.home.view;

import com.cylara.logic.utils.MainThreadRunner;

class ScrollRestoreTask implements MainThreadRunner.Task2 {

    final HomeFragment fragment;

    final boolean smooth;

    final int position;

    ScrollRestoreTask(HomeFragment fragment, boolean smooth, int position) {
        this.fragment = fragment;
        this.smooth = smooth;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.shelfRecyclerView.setSelectedPosition(fragment.lastFocusedRowIndex);

        // 1000 / 10 is a 100 ms delay, giving the shelf selection time to settle before the
        // focused row is searched.
        MainThreadRunner.runOnMainThreadDelayed(1000 / 10, new FocusRowRunnable(this));
    }
}
