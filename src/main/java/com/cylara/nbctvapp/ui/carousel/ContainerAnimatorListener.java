/*
 * Listens to the initial fade-in that CarouselView.fadeInCurrentContainer starts. At the start it
 * runs the slide fragment's onEnd entry animation. At the end it clears itself from the
 * container's animator and, 300 ms later, runs a DelayedVisibilityRunnable that reads this
 * listener's fragment and carouselView. The container is held weakly, so nothing is posted once it
 * is collected.
 */
package com.cylara.nbctvapp.ui.carousel;

import android.animation.Animator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.carousel.SlideshowListener;

class ContainerAnimatorListener implements Animator.AnimatorListener {
    final WeakReference reference;
    final SlideshowListener fragment;
    final CarouselView carouselView;

    ContainerAnimatorListener(CarouselView carouselView, SlideshowListener fragment, WeakReference reference) {
        this.carouselView = carouselView;
        this.fragment = fragment;
        this.reference = reference;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        fragment.onEnd();
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        if (reference.get() != null) {
            ((FrameLayout) reference.get()).animate().setListener(null);
            ((FrameLayout) reference.get()).postDelayed(new DelayedVisibilityRunnable(this), 300);
        }
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animator) {
    }
}
