package app.resources19;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ResColor {
    public static final int bonanza_gray = com.nbcu.tve.bravotv.androidtv.R.color.bonanza_gray;

    public static final int white = com.nbcu.tve.bravotv.androidtv.R.color.white;
}
