package resources;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class AppResources {
    public static final int colorPrimaryDark = com.nbcu.tve.bravotv.androidtv.R.id.colorPrimaryDark;

    public static final int sliding_tab_strip = com.nbcu.tve.bravotv.androidtv.R.id.sliding_tab_strip;
}
