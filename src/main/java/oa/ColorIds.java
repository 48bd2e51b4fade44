package oa;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ColorIds {
    public static final int cta_button_fallback = com.nbcu.tve.bravotv.androidtv.R.color.cta_button_fallback;

    public static final int live_bg = com.nbcu.tve.bravotv.androidtv.R.color.live_bg;
}
