package resources3;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ResourceIds {
    public static final int contentFrame = com.nbcu.tve.bravotv.androidtv.R.id.contentFrame;
}
