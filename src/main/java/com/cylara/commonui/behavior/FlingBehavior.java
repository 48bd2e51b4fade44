/*
 * Adjusts AppBarLayout nested flings by sign-flipping each fling's vertical velocity to match the
 * direction of the latest nested pre-scroll before passing it to the base behavior.
 * onNestedPreScroll records whether dy was positive, and onNestedFling reads that flag, so a fling
 * always follows the last pre-scroll. For a RecyclerView target with an adjusted velocity below
 * zero, the consumed flag passed on is recomputed from the adapter position of the first attached
 * child.
 */
package com.cylara.commonui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behavior that points fling velocity in the direction of the last pre-scroll and reports upward flings
 * on a scrolled RecyclerView as consumed.
 */
public final class FlingBehavior extends AppBarLayout.Behavior {
  /**
   * Rewritten by every onNestedPreScroll and false until the first one, so a fling arriving before
   * any pre-scroll is treated as not scrolling down.
   */
  private boolean scrollingDown;

  public FlingBehavior() {
    super();
  }

  public FlingBehavior(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, final int dx, final int dy, final int[] consumed, final int type) {
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    // Record the direction of scroll
    scrollingDown = dy > 0;
  }

  @Override
  public boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, final float velocityX, final float velocityY, final boolean consumed) {

    // Turn the velocity towards the current direction.
    float adjustedVelocityY = velocityY;
    // Example: velocityY 1200 after a pre-scroll with dy -5 (scrollingDown false) becomes -1200. A
    // zero velocity matches neither condition and is passed on unchanged.
    if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
      adjustedVelocityY = velocityY * -1;
    }

    if (target instanceof RecyclerView && adjustedVelocityY < 0) {
      final RecyclerView recyclerView = ((RecyclerView) target);
      final View firstChild = recyclerView.getChildAt(0);
      final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
      // Adapter position 0 means the list shows its first item, so the fling is reported as not
      // consumed. Any later position reports it as consumed. NO_POSITION (-1) also gives false.
      final boolean isConsumed = childAdapterPosition > 0;
      return super.onNestedFling(coordinatorLayout, child, target, velocityX, adjustedVelocityY, isConsumed);
    } else {
      return super.onNestedFling(coordinatorLayout, child, target, velocityX, adjustedVelocityY, consumed);
    }
  }
}
