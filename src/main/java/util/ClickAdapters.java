package util;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * The click delay of a tile's bindings: a view bound with the delay takes no click until the delay
 * has passed (the end card's primary tile, so that a press meant for the player does not open it
 * as it appears).
 */
public final class ClickAdapters {

    private ClickAdapters() {
    }

    /** Only a true flag delays; the view's click listener is kept and answers once the delay ends. */
    @BindingAdapter({"clickDelayEnabled", "clickDelay"})
    public static void setClickDelay(View view, Boolean delayed, int delayMillis) {
        if (view == null || !Boolean.TRUE.equals(delayed)) {
            return;
        }
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), delayMillis);
    }
}
