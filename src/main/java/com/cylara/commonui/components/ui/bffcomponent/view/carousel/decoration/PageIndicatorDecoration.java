package com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView} ItemDecoration that draws the page indicator dots at the bottom of a
 * carousel. Subclasses supply the page count and the current page.
 */

public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

  /**
   * Read once from the system resources, so all instances share the density captured at class
   * load.
   */
  private static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
  /* Empty pixels allocated to the bottom of the screen where page indicator dots are drawn */
  private int bottomPadding = (int) (16f * displayDensity);
  private float bottomOffset = 0f;
  private float horizontalOffset = 0f;

  /* Active dot defaults */
  private float activeRadius = 5f * displayDensity;
  private int activeColor = 0xFFFFFFFF;

  /* Inactive dot defaults */
  private float inactiveRadius = 4f * displayDensity;
  private int inactiveColor = 0x66FFFFFF;

  private float dotScale = 1.5f;

  /* Extra space added between adjacent indicator dots */
  private float dotSpacing = 10f * displayDensity;

  private PageIndicatorDecoration.IndicatorAlignment alignment = PageIndicatorDecoration.IndicatorAlignment.CENTER;

  /* Interpolates the active dot's movement between pages */
  private final Interpolator interpolator;

  private final Paint paint;

  public enum IndicatorAlignment {LEFT, CENTER, RIGHT};

  public PageIndicatorDecoration() {
    interpolator = new AccelerateDecelerateInterpolator();

    paint = new Paint();
    paint.setStrokeWidth(1f);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setAntiAlias(true);
  }

  private void drawActiveDot(@NonNull Canvas canvas, float xPos, float yPos, int currentPage, float keyOffset) {
    paint.setColor(activeColor);

    // Width of item indicator including padding
    final float itemWidth = (activeRadius + dotSpacing);

    // Shift this by one item length each page
    float currentIndicatorX = (xPos + (currentPage * itemWidth));

    // keyOffset of zero means the first visible item is exactly aligned, so the dot sits on its
    // page.
    if (keyOffset == 0) {
      // Draw the selected page before we start scrolling
      canvas.drawCircle(currentIndicatorX, yPos, activeRadius, paint);
    } else {
      // Move the dot part of the way towards the neighbouring page
      currentIndicatorX += (keyOffset * activeRadius) + (keyOffset * (dotSpacing));
      canvas.drawCircle(currentIndicatorX, yPos, activeRadius, paint);
    }
  }

  private void drawInactiveDots(Canvas canvas, float xPos, float yPos, int pageCount) {
    // Width of item indicator including padding
    final float itemWidth = (activeRadius + dotSpacing);

    paint.setColor(inactiveColor);

    // Draw one inactive dot per page
    float drawX = xPos;
    for (int i = 0; i < pageCount; i++) {
      canvas.drawCircle(drawX, yPos, inactiveRadius, paint);
      drawX += itemWidth;
    }
  }

  /**
   * Total run width is radius per dot plus spacing between dots; e.g. 3 pages at density 1 give 15
   * + 20 = 35px, so CENTER on a 335px view starts at 150.
   */
  private float computeStartX(final int recyclerWidth, final int pageCount) {
    final float totalLength = (activeRadius * pageCount);
    final float dotSpacingLength = Math.max(0, pageCount - 1) * dotSpacing;
    float startPaddingLength = (totalLength + dotSpacingLength);

    switch(alignment) {
      case LEFT:
        // LEFT is the only alignment that uses horizontalOffset; RIGHT and CENTER ignore it.
        return horizontalOffset;
      case RIGHT:
        return (recyclerWidth - startPaddingLength);
      case CENTER:
      default:
        return (recyclerWidth - startPaddingLength)/2;
    }
  }

  public void setAlignment(PageIndicatorDecoration.IndicatorAlignment alignment) {
    this.alignment = alignment;
  }

  public void setBottomOffset(float bottomOffset) {
    this.bottomOffset = bottomOffset;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // A negative bottom offset lets each item extend into the strip where the dots are drawn
    // instead of reserving space below it.
    outRect.bottom = -this.bottomPadding;
  }

  public void setHorizontalOffset(float horizontalOffset) {
    this.horizontalOffset = horizontalOffset;
  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(canvas, parent, state);
    int pageCount = getPageCount(parent);

    float startX = computeStartX(parent.getWidth(), pageCount);
    float xPos = startX;
    // Dots are centred vertically in the bottom padding strip, lifted further by bottomOffset.
    float yPos = (parent.getHeight() - bottomOffset - (bottomPadding/2f));

    // Inactive dots are drawn first so the active dot is painted over them.
    drawInactiveDots(canvas, xPos, yPos, pageCount);

    final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

    // Must come after the inactive dots so an empty carousel still returns with nothing but an
    // empty row drawn.
    final int activePage = getCurrentPage(parent);
    if (activePage == -1) {
      return;
    }

    final View activeChild = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
    final int left = activeChild.getLeft();
    final int width = activeChild.getWidth();

    // Interpolate between this page and next
    final float keyOffset = (-left * 1f / width);
    final float offsetRatio = interpolator.getInterpolation(keyOffset);

    // Wraps the active dot between the last and first slots so the indicator follows the looping
    // carousel.
    if (offsetRatio > 0.0f && activePage == getPageCount(parent) - 1) {
      // As we move from the last page, wrap around the page count to create an infinite looping carousel
      drawActiveDot(canvas, startX, yPos, 0, offsetRatio);
    } else if (offsetRatio < 0.0f && activePage == 0) {
      // As we move while on the first page, jump to after the content has ended
      drawActiveDot(canvas, startX, yPos, getPageCount(parent), offsetRatio);
    } else {
      drawActiveDot(canvas, startX, yPos, activePage, offsetRatio);
    }
  }

  /**
   * Subclasses must override this and getCurrentPage; the base versions throw.
   */
  public int getPageCount(RecyclerView parent) {
    throw null;
  }

  public int getCurrentPage(RecyclerView parent) {
    throw null;
  }
}
