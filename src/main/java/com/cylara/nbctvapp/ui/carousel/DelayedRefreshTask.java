/*
 * Sets the page active once the carousel is visible again, that is, when its alpha is not zero.
 */
package com.cylara.nbctvapp.ui.carousel;

class DelayedRefreshTask implements Runnable {
    final PageFadeListener pageFadeListener;

    DelayedRefreshTask(PageFadeListener pageFadeListener) {
        this.pageFadeListener = pageFadeListener;
    }

    @Override
    public void run() {
        pageFadeListener.page.setActive(pageFadeListener.carouselView.getAlpha() != 0f);
    }
}
