package com.cylara.app.feature.premium.mobile;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class MobilePremiumResources {
    public static final int use_parallax = com.nbcu.tve.bravotv.androidtv.R.id.use_parallax;
}
