/*
 * Posted by ContainerAnimatorListener; it tells the slide fragment's onVisibilityChanged whether
 * the carousel view's alpha is exactly zero.
 */
package com.cylara.nbctvapp.ui.carousel;

class DelayedVisibilityRunnable implements Runnable {
    final ContainerAnimatorListener listener;

    DelayedVisibilityRunnable(ContainerAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.onVisibilityChanged(listener.carouselView.getAlpha() == 0);
    }
}
