/*
 * Makes smooth scrolls take time in line with the screen's physical width: smoothScrollToPosition
 * starts a LinearSmoothScroller whose time per pixel is the base speed divided by the width in
 * inches and by densityDpi, with the inches worked out once and cached.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.layout;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A custom {@link LinearLayoutManager} whose smooth scrolling speed is scaled by the width of the
 * screen in inches.
 */

public class CarouselLayoutManager extends LinearLayoutManager {

  private final float baseScrollSpeed = 500f;

  /**
   * -1 means not yet computed; the first scroller sets it and later ones reuse it.
   */
  private double screenWidthInches = -1;

  public CarouselLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                     int position) {
    LinearSmoothScroller smoothScroller =
        new CarouselLinearSmoothScroller(recyclerView.getContext());
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }

  private class CarouselLinearSmoothScroller extends LinearSmoothScroller {

    CarouselLinearSmoothScroller(Context context) {
      super(context);
    }

    private double getScreenWidthInches(DisplayMetrics displayMetrics) {
      if (screenWidthInches == -1) {
        float dpi = displayMetrics.density * 160.0f;
        screenWidthInches = displayMetrics.widthPixels / dpi;
      }

      return screenWidthInches;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // When density times 160 equals densityDpi this reduces to 500 / widthPixels, e.g. 1080 px
      // gives about 0.463 ms per pixel, so crossing the whole width takes about 500 ms.
      return (float) (baseScrollSpeed / getScreenWidthInches(displayMetrics)) /
                      displayMetrics.densityDpi;
    }
  }
}
