package com.cylara.commonui.bindinghelpers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

public class AspectBindingAdapters {

  /**
   * Sets the view's height to a 16:9 ratio of its width after the next layout.
   *
   * @param view   The target view to resize.
   * @param aspect Bound value; not used.
   */
  @BindingAdapter("forceAspect")
  public static void setForceAspect(@NonNull View view, int aspect) {
    // The bound value is ignored. Each binding adds a listener that runs once and then removes
    // itself.
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, a width of 1920 gives a height of 1080.
        layoutParams.height = computeAspectHeight(view.getWidth());
        view.invalidate();
        view.requestLayout();
      }
    });
  }

  private static int computeAspectHeight(int width) {
    // Integer truncation can make the height up to one pixel short.
    return (int) (width / 1.7777778F);
  }
}
