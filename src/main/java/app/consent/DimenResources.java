package app.consent;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DimenResources {
    public static final int horizontal_grid_left_margin = com.nbcu.tve.bravotv.androidtv.R.dimen.horizontal_grid_left_margin;
}
