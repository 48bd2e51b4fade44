package com.cylara.android.widget.sydaro.carousel.mobile;

/**
 * The drawable ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class Drawables {
    public static final int fade_total_top = com.nbcu.tve.bravotv.androidtv.R.drawable.fade_total_top;

    public static final int fallback01 = com.nbcu.tve.bravotv.androidtv.R.drawable.fallback01;

    public static final int fallback02 = com.nbcu.tve.bravotv.androidtv.R.drawable.fallback02;

    public static final int fallback03 = com.nbcu.tve.bravotv.androidtv.R.drawable.fallback03;

    public static final int hero_mask_gradient = com.nbcu.tve.bravotv.androidtv.R.drawable.hero_mask_gradient;

    public static final int home_carousel_gradient_x = com.nbcu.tve.bravotv.androidtv.R.drawable.home_carousel_gradient_x;
}
