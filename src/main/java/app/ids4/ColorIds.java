package app.ids4;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ColorIds {
    public static final int bonanza_text_grey = com.nbcu.tve.bravotv.androidtv.R.color.bonanza_text_grey;
}
