package com.cylara.commonui.widgets;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ColorResources {
    public static final int shimmer = com.nbcu.tve.bravotv.androidtv.R.color.shimmer;

    public static final int shimmer_alt = com.nbcu.tve.bravotv.androidtv.R.color.shimmer_alt;

    public static final int three_dot_loading_view_shadow = com.nbcu.tve.bravotv.androidtv.R.color.three_dot_loading_view_shadow;
}
