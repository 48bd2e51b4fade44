package tt;

/**
 * The string ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class AppResources {
    public static final int app_name = com.nbcu.tve.bravotv.androidtv.R.string.app_name;
}
