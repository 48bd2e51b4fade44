/*
 * Scales a view up slightly when its bound position matches the focused index and back to normal
 * otherwise; nothing happens when no position is bound.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.BindingAdapter;

import app.device3.SafeScaleAnimUtils;

public class FocusedIndexBindings {
    @BindingAdapter({"bind:focusedIndex", "bind:position"})
    public static void bindFocusedIndex(View view, int focusedIndex, String position) {
        if(position != null) {
            // position arrives as text and is parsed on each bind. Example: focusedIndex 3 with
            // position "3" gives 1.02.
            if (focusedIndex == Integer.parseInt(position)) {
                SafeScaleAnimUtils.animateScaleIfAttached(1.02f, view);
            } else {
                SafeScaleAnimUtils.animateScaleIfAttached(1.00f, view);
            }
        }
    }
}
