package app.resources3;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DimenRes2 {
    public static final int HEIGHT_NINE = com.nbcu.tve.bravotv.androidtv.R.dimen.HEIGHT_NINE;
}
