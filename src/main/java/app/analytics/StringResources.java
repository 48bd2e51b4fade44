package app.analytics;

/**
 * The string ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class StringResources {
    public static final int analytics_live = com.nbcu.tve.bravotv.androidtv.R.string.analytics_live;
}
