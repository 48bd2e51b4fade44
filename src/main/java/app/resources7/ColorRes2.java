package app.resources7;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ColorRes2 {
    public static final int white70 = com.nbcu.tve.bravotv.androidtv.R.color.white70;

    public static final int white80 = com.nbcu.tve.bravotv.androidtv.R.color.white80;
}
