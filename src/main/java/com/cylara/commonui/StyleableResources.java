package com.cylara.commonui;

/**
 * The styleable ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class StyleableResources {
    public static final int[] Carousel = com.nbcu.tve.bravotv.androidtv.R.styleable.Carousel;

    public static final int Carousel_animationDurationMsec = com.nbcu.tve.bravotv.androidtv.R.styleable.Carousel_animationDurationMsec;

    public static final int Carousel_paginationDurationSec = com.nbcu.tve.bravotv.androidtv.R.styleable.Carousel_paginationDurationSec;
}
