/*
 * Animates a view to 110% scale while the bound focus flag is true and back to 100% when it is
 * false, through the attached-only scale helper.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.BindingAdapter;

import app.device3.SafeScaleAnimUtils;

public class ScaleOnFocusBindings  {
    @BindingAdapter("scaleOnFocusChange")
    public static void bindScaleOnFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            SafeScaleAnimUtils.animateScaleIfAttached(1.1f, view);
        } else {
            SafeScaleAnimUtils.animateScaleIfAttached(1.0f, view);
        }
    }
}
