package app.resources11;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ColorRes2 {
    public static final int colorPrimaryDark = com.nbcu.tve.bravotv.androidtv.R.color.colorPrimaryDark;
}
