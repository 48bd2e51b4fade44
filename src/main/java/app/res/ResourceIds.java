package app.res;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ResourceIds {
    public static final int premiumItemLayout = com.nbcu.tve.bravotv.androidtv.R.id.premiumItemLayout;
}
