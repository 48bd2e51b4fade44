package app.resources3;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class AppResources {
    public static final int colorSelected = com.nbcu.tve.bravotv.androidtv.R.id.colorSelected;

    public static final int identity_background = com.nbcu.tve.bravotv.androidtv.R.id.identity_background;
}
