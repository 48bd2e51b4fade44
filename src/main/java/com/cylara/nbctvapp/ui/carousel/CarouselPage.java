package com.cylara.nbctvapp.ui.carousel;

/**
 * Fragments within a {@link CarouselView} must implement this Interface in order to receive event
 * callback methods based on how the hosting {@link CarouselView} transitions between Pages
 */
public interface CarouselPage {
    /**
     * Called when the page's fade-in animation begins.
     */
    void onPageStart();    //onPageStart is called when the Animation is started

    void onPageHidden(); //onPageHidden is called when the page's container is hidden

    /**
     * Set true while the carousel is visible and false when it is fully transparent.
     */
    void setActive(final boolean active);
}
