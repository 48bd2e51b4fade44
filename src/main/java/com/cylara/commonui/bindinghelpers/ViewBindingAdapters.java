package com.cylara.commonui.bindinghelpers;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import app.animation.ViewBindingAdaptersKt;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.google.android.material.textfield.TextInputEditText;
import com.cylara.commonui.utils.ViewLayoutUtils;
import com.cylara.logic.utils.MainThreadRunner;

public class ViewBindingAdapters {
  /**
   * The same milliseconds value is used as the default focus delay and as the fade duration in
   * applyFadeInOrOut.
   */
  private static int defaultDelay = 500;

  /**
   * Sets the font size of the TextView
   * @param view The view whose text size is set.
   * @param fontSize The font size of the TextView.
   */
  @BindingAdapter("fontSize")
  public static void setFontSize(View view, int fontSize) {
    // Views that are not TextViews are ignored. The size is interpreted as sp.
    if (view instanceof TextView) {
      ((TextView) view).setTextSize(fontSize);
    }
  }

  /**
   * Applies visibility to the view and gives focus to a specified view.
   *
   * @param view       The view to be hidden or shown.
   * @param visibility Whether the view should be hidden or shown.
   * @param focusView  The view to gain focus after this view is made visible.
   *                   Defaults to this view (given view) if this value is null.
   * @param delay      The delay before focus is requested when showing this view.
   */

  @BindingAdapter(value = { "visibilityWithFocusGain", "focusTarget", "focusDelay" }, requireAll = false)
  public static void applyVisibilityWithFocusView(final View view, final boolean visibility, @Nullable View focusView, int delay) {
    // A delay of zero or below, including an unset one, falls back to 500 ms.
    updateVisibilityAndFocus(view, visibility, focusView, delay > 0 ? delay : defaultDelay, false);
  }

  /**
   * Applies visibility to the view and gives focus to a specified view.
   *
   * @param view           The view to be hidden or shown.
   * @param visibility     Whether the view should be hidden or shown.
   * @param focusTargetId  The view to gain focus after this view is made visible.
   *                       Defaults to this view (given view) if this view object isn't found.
   * @param delay          The delay before focus is requested when showing this view.
   * @param disableNoFocus Skips any focus change when true.
   */

  @BindingAdapter(value = { "visibilityWithFocusGain", "focusTargetId", "focusDelay", "disableFocusGain" }, requireAll = false)
  public static void applyVisibilityWithFocusId(final View view, final boolean visibility, int focusTargetId, int delay, boolean disableNoFocus) {
    delay = delay > 0 ? delay : ViewBindingAdapters.defaultDelay;
    // The lookup covers only this view's own subtree. If nothing is found, focus goes to the view
    // itself.
    final View focusView = view.findViewById(focusTargetId);
    updateVisibilityAndFocus(view, visibility, focusView, delay, disableNoFocus);
  }

  @BindingAdapter("visibleWithFadeInAnimation")
  public static void setVisibleWithFadeIn(View v, boolean visibleWithFade) {
    if (visibleWithFade) {
      ViewLayoutUtils.animateFadeIn(v, 250);
    } else {
      v.setVisibility(View.GONE);
    }
  }

  @BindingAdapter(value = { "visibleWithFadeInOrOutAnimation", "delayInFadeIn", "delayInFadeOut" }, requireAll = false)
  public static void applyFadeInOrOut(View v, boolean visibleWithFadeInOrOut, int delayInFadeIn, int delayInFadeOut) {
    // The alpha checks skip restarting an animation that has already reached its target.
    if (visibleWithFadeInOrOut && v.getAlpha() == 1.0f) {
      return;//already fade in
    }
    if (!visibleWithFadeInOrOut && v.getAlpha() == 0f) {
      return;//already fade out
    }
    v.clearAnimation();
    // The start delay is picked by direction; unset values are 0.
    long startDelay = visibleWithFadeInOrOut ? delayInFadeIn : delayInFadeOut;
    float alpha = visibleWithFadeInOrOut ? 1f : 0f;
    v.animate().setDuration(defaultDelay).setStartDelay(startDelay).alpha(alpha).start();
  }

  @BindingAdapter("app:bottomOverlayAnimation")
  public static void setBottomOverlayAnimation(final View view, final boolean animate) {
    if (animate) {
      view.animate()
          .setDuration(200)
          .alpha(1f)
          .start();
    } else {
      view.animate()
          .setDuration(200)
          .alpha(0f)
          .start();
    }
  }

  @BindingAdapter("app:overlayAnimation")
  public static void setOverlayAnimation(final View view, final boolean animate) {
    if (animate) {
      // The overlay only dims to 70% opacity, never fully opaque.
      view.animate()
          .setDuration(200)
          .alpha(0.7f)
          .start();
    } else {
      view.animate()
          .setDuration(200)
          .alpha(0f)
          .start();
    }
  }

  @BindingAdapter("app:onEditorAction")
  public static void setEditorActionListener(TextInputEditText editText, TextView.OnEditorActionListener listener) {
    editText.setOnEditorActionListener(listener);
  }

  @BindingAdapter("app:onFocusChange")
  public static void bindFocusChangeListener(View view, final View.OnFocusChangeListener listener) {
    view.setOnFocusChangeListener(listener);
  }

  @BindingAdapter("app:requestFocus")
  public static void requestFocusIf(View view, boolean requestFocus) {
    if (requestFocus) {
      view.requestFocus();
    }
  }

  @BindingAdapter("android:layout_marginLeft")
  public static void setLeftMargin(View view, float margin) {
    // Fractional pixels are truncated, for example 12.7 becomes 12.
    ViewLayoutUtils.setMargins(view, (int) margin, -1223312312, -1223312312, -1223312312);
  }

  @BindingAdapter("android:layout_marginTop")
  public static void setTopMargin(View view, float margin) {
    ViewLayoutUtils.setMargins(view, -1223312312, (int) margin, -1223312312, -1223312312);
  }

  @BindingAdapter("android:layout_width")
  public static void setLayoutWidth(View view, int width) {
    android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams == null) {
      layoutParams = new android.view.ViewGroup.LayoutParams(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
    layoutParams.width = width;
    view.setLayoutParams(layoutParams);
  }

  @BindingAdapter("visibility")
  public static void bindVisibility(View view, boolean visible) {
    ViewBindingAdaptersKt.bindVisibility(view, visible);
  }

  @BindingAdapter("progressFloatValue")
  public static void bindProgressWeight(View view, float weight) {
    ViewBindingAdaptersKt.bindProgressWeight(view, weight);
  }

  @BindingAdapter("isFocused")
  public static void bindFocusScale(View view, @Nullable Boolean isFocused) {
    ViewBindingAdaptersKt.bindFocusScale(view, isFocused);
  }

  @BindingAdapter("visible")
  public static void setVisible(View view, boolean visible) {
    ViewBindingAdapterKt.setVisible(view, visible);
  }

  @BindingAdapter("focusState")
  public static void setFocusState(View view, boolean focusable) {
    view.setFocusable(focusable);
    view.setFocusableInTouchMode(focusable);
  }

  /** The page's content is hidden while it loads (the loading view shows in its place). */
  @BindingAdapter("loading")
  public static void bindLoading(View view, boolean loading) {
    bindVisibility(view, !loading);
  }

  @BindingAdapter("animatedVisibility")
  public static void bindAnimatedVisibility(View view, boolean visible) {
    applyFadeInOrOut(view, visible, 0, 0);
  }

  private static void updateVisibilityAndFocus(final View view, final boolean visibility, @Nullable final View focusView, int delay, boolean disableNoFocus) {
    view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    // With disableNoFocus set, only the visibility changes.
    if (disableNoFocus) {
      return;
    }
    if (visibility) {
      // Focus is requested delay ms later on the main thread. The target is whichever view was
      // resolved at call time.
      MainThreadRunner.runOnMainThreadDelayed(delay, new MainThreadRunner.Task2() {
        @Override
        public void run() {
          if (focusView != null) {
            focusView.requestFocus();
          } else {
            view.requestFocus();
          }
        }
      });
    } else {
      // Hiding clears focus immediately, with no delay.
      if (focusView != null) {
        focusView.clearFocus();
      } else {
        view.clearFocus();
      }
    }
  }
}
