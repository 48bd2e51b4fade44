package scte35;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class AppResources {
    public static final int AboutOverlay = com.nbcu.tve.bravotv.androidtv.R.id.AboutOverlay;
}
