package com.cylara.android.widget.sydaro.carousel.tv;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class SydaRoColors {
    public static final int live_bg = com.nbcu.tve.bravotv.androidtv.R.color.live_bg;

    public static final int progress_bg = com.nbcu.tve.bravotv.androidtv.R.color.progress_bg;
}
