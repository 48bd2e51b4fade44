package resources;

/**
 * The mipmap ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DrawableIds {
    public static final int ic_notification = com.nbcu.tve.bravotv.androidtv.R.mipmap.ic_notification;
}
