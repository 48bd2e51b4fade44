package resources;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DimensionIds {
    public static final int shelf_title_image_height = com.nbcu.tve.bravotv.androidtv.R.dimen.shelf_title_image_height;

    public static final int shelf_title_image_width = com.nbcu.tve.bravotv.androidtv.R.dimen.shelf_title_image_width;
}
