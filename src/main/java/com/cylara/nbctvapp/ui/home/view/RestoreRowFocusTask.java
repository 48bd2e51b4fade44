/*
 * Runs as the first of two delayed main-thread steps. It selects the shelf row stored in
 * lastFocusedRowIndex, then schedules FocusRowChildTask 100 ms later to select and focus an item
 * inside that row.
 */
package com.cylara.nbctvapp.ui.home.view;

import app.config5.MainThreadRunner;

// selects the last focused shelf row, then focuses a position inside it
class RestoreRowFocusTask implements MainThreadRunner.Task {

    final HomeFragment homeFragment;

    final boolean smoothScroll;
    final int position;

    RestoreRowFocusTask(HomeFragment homeFragment, boolean smoothScroll, int position) {
        this.homeFragment = homeFragment;
        this.smoothScroll = smoothScroll;
        this.position = position;
    }

    @Override
    public void run() {

        homeFragment.shelfView.setSelectedPosition(homeFragment.lastFocusedRowIndex);

        MainThreadRunner.runOnMainThreadDelayed(100, new FocusRowChildTask(this));
    }
}
