package com.cylara.commonui.components.ui.authentication.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

import app.config5.ScreenUtils;

/**
 * Data-binding adapters that style button backgrounds from layout attributes.
 */
public class ButtonBindingAdapter {
    @BindingAdapter("compatBackgroundTint")
    public static void setCompatBackgroundTint(FrameLayout view, int color) {
        // No-op: the tint is not applied.
    }

    @BindingAdapter("strokeBackgroundTint")
    public static void setStrokeBackgroundTint(View view, int strokeColor) {
        GradientDrawable strokeDrawable;
        Drawable drawable = view.getBackground();
        // The cast requires the view's background to be a GradientDrawable; any other background
        // type throws ClassCastException.
        strokeDrawable = (GradientDrawable) drawable.mutate();
        // The stroke is always 1dp wide, converted to pixels for the current screen density.
        int strokeSize = (int) ScreenUtils.dpToPx(1.0f, view.getContext());
        strokeDrawable.setStroke(strokeSize, strokeColor);
    }

    /**
     * Tints the button's background with the brand color (the sign-in error screen's primary
     * button, tiles' buttons); the text color is set apart.
     */
    @BindingAdapter("buttonColor")
    public static void setButtonColor(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }
}
