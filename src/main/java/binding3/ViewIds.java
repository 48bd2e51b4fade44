package binding3;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ViewIds {
    public static final int chromeCast = com.nbcu.tve.bravotv.androidtv.R.id.chromeCast;

    public static final int logos_layout = com.nbcu.tve.bravotv.androidtv.R.id.logos_layout;

    public static final int providerLogo = com.nbcu.tve.bravotv.androidtv.R.id.providerLogo;
}
