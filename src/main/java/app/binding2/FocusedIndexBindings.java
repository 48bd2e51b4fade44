package app.binding2;

import android.view.View;

import androidx.databinding.BindingAdapter;

import focus.FocusScaleHelper;

public class FocusedIndexBindings {
    @BindingAdapter({"bind:focusedIndex", "bind:position"})
    public static void bindFocusedIndex(View view, int focusedIndex, String position) {
        if(position != null) {
            if (focusedIndex == Integer.parseInt(position)) {
                // Only the item whose index matches is enlarged, by 2 percent.
                FocusScaleHelper.scaleTo(1.02f, view);
            } else {
                FocusScaleHelper.scaleTo(1.00f, view);
            }
        }
    }
}
