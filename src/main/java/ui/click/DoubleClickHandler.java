/*
 * Tells single clicks from double clicks: each click posts a delayed check that fires
 * onSingleClick, unless a second click inside the window has already fired onDoubleClick.
 */
package ui.click;

import android.view.View;

public class DoubleClickHandler {

    private final DoubleClickListener listener;
    /**
     * Milliseconds, used both as the double-click window and as the delay before a single click is
     * reported.
     */
    private static final int DOUBLE_CLICK_TIME_DELTA = 250;

    private long lastClickTime;

    private boolean singleClickEnabled = true;

    public DoubleClickHandler(DoubleClickListener listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        // Example: clicks at 1000 and 1200 ms give 200 < 250, so onDoubleClick fires and the
        // checks posted to run at 1250 and 1450 stay silent.
        if (isDoubleClick()) {
            dispatchDoubleClick(v);
        } else {
            enableSingleClick();
        }
        scheduleSingleClick(v);
        // Recorded after the dispatch, so a third click within 250 ms of the second counts as
        // another double click.
        recordClickTime();
    }

    private void dispatchDoubleClick(View v) {
        disableSingleClick();
        listener.onDoubleClick(v);

        resetLastClickTime();
    }

    private boolean isDoubleClick() {
        return (System.currentTimeMillis() - lastClickTime) < DOUBLE_CLICK_TIME_DELTA;
    }

    private void resetLastClickTime() {
        lastClickTime = 0;
    }

    private void disableSingleClick() {
        this.singleClickEnabled = false;
    }

    private void enableSingleClick() {
        this.singleClickEnabled = true;
    }

    private void recordClickTime() {
        lastClickTime = System.currentTimeMillis();
    }

    private void scheduleSingleClick(final View v) {
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DoubleClickHandler.this.singleClickEnabled) {
                    DoubleClickHandler.this.listener.onSingleClick(v);
                    resetLastClickTime();
                }
            }
        }, DOUBLE_CLICK_TIME_DELTA);
    }
}
