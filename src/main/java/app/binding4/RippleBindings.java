/*
 * Sets ripple foregrounds, built by RippleDrawables from a bound colour, on frame layouts and
 * image views.
 */
package app.binding4;

import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.device3.RippleDrawables;

public class RippleBindings {
    @BindingAdapter("customRippleCircle")
    public static void setRippleCircle(FrameLayout view,
                                       int color) {
        // Circular ripples are applied only from API 23, so older devices keep their existing
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setForeground(RippleDrawables.createRippleWithShape(color));
        }
    }

    @BindingAdapter("customRippleColor")
    public static void setRippleColorLayout(FrameLayout view,
                                            int color) {
            // FrameLayout has supported foregrounds since its first API, so this path needs no
            // version check.
            view.setForeground(RippleDrawables.createRipple(color));
    }

    /**
     * This adapter shares its attribute name with the FrameLayout one, and data binding chooses
     * between them by view type. View.setForeground needs API 23.
     */
    @BindingAdapter("customRippleColor")
    public static void setRippleColorImage(ImageView view,
                                           int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setForeground(RippleDrawables.createRipple(color));
        }
    }
}
