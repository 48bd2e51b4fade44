package colors;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ColorResIds {
    public static final int cta_button_fallback = com.nbcu.tve.bravotv.androidtv.R.color.cta_button_fallback;
}
