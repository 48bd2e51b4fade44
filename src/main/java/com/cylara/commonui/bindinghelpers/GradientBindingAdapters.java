/*
 * Cross-fades a view's background over 500 ms, from what it currently shows into a new two-color
 * gradient along the given orientation.
 */
package com.cylara.commonui.bindinghelpers;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;

public class GradientBindingAdapters {

  @BindingAdapter(value = { "animatedGradientStart", "animatedGradientEnd", "gradientOrientation" })
  public static void applyAnimatedGradient(View view, @ColorInt int animatedGradientStart, @ColorInt int animatedGradientEnd, Orientation gradientOrientation) {
    // A view without a background starts from transparent, so the gradient fades in from nothing.
    Drawable background = (view.getBackground() != null) ? view.getBackground() : new ColorDrawable(Color.TRANSPARENT);
    GradientDrawable newGradient = new GradientDrawable(gradientOrientation, new int[] { animatedGradientStart, animatedGradientEnd });
    // On each rebind, the current background becomes the first layer, and it may itself be the
    // TransitionDrawable from an earlier call.
    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { background, newGradient });

    // With cross-fade, the first layer fades out while the gradient fades in, instead of the
    // gradient being drawn over it.
    transitionDrawable.setCrossFadeEnabled(true);
    view.setBackground(transitionDrawable);
    transitionDrawable.startTransition(500);
  }
}
