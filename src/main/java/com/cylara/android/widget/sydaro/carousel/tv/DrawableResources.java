package com.cylara.android.widget.sydaro.carousel.tv;

/**
 * The drawable ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DrawableResources {
    public static final int button_rounded_corners_red = com.nbcu.tve.bravotv.androidtv.R.drawable.button_rounded_corners_red;
}
