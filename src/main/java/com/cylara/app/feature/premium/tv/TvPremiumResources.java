package com.cylara.app.feature.premium.tv;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class TvPremiumResources {
    public static final int tv_premium_main_image_margin_start = com.nbcu.tve.bravotv.androidtv.R.id.tv_premium_main_image_margin_start;

    public static final int tv_premium_main_image_w_pop_out = com.nbcu.tve.bravotv.androidtv.R.id.tv_premium_main_image_w_pop_out;
}
