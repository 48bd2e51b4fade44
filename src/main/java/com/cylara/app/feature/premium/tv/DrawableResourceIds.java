package com.cylara.app.feature.premium.tv;

/**
 * The drawable ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DrawableResourceIds {
    public static final int fallback = com.nbcu.tve.bravotv.androidtv.R.drawable.fallback;
}
