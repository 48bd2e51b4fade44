/*
 * Forwards fade animation events to a carousel page. On start the page is notified right away. On
 * end, if the weakly held view still exists, it detaches itself and schedules DelayedRefreshTask
 * 300 ms later.
 */
package com.cylara.nbctvapp.ui.carousel;

import android.animation.Animator;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

class PageFadeListener implements Animator.AnimatorListener {
    final CarouselView carouselView;
    final CarouselPage page;
    final WeakReference reference;

    PageFadeListener(CarouselView carouselView, CarouselPage page, WeakReference reference) {
        this.carouselView = carouselView;
        this.page = page;
        this.reference = reference;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        page.onPageStart();
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // If the view has been collected, nothing is detached or scheduled.
        if (reference.get() == null) return;
        ((FrameLayout) reference.get()).animate().setListener(null);
        //update the page's active state after a short delay
        ((FrameLayout) reference.get()).postDelayed(new DelayedRefreshTask(this), 300L);
    }

    @Override
    public void onAnimationCancel(final Animator animation) {

    }

    @Override
    public void onAnimationRepeat(final Animator animation) {

    }
}
