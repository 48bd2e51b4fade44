package app.res;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DimenIds {
    public static final int tv_premium_logo_image_w = com.nbcu.tve.bravotv.androidtv.R.dimen.tv_premium_logo_image_w;

    public static final int tv_premium_main_image_max_translation_x = com.nbcu.tve.bravotv.androidtv.R.dimen.tv_premium_main_image_max_translation_x;

    public static final int tv_premium_main_image_min_translation_x = com.nbcu.tve.bravotv.androidtv.R.dimen.tv_premium_main_image_min_translation_x;
}
