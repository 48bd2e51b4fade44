package resources;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class Dimens {
    public static final int dynamic_lead_carousel_headline_height = com.nbcu.tve.bravotv.androidtv.R.dimen.dynamic_lead_carousel_headline_height;

    public static final int dynamic_lead_carousel_headline_width = com.nbcu.tve.bravotv.androidtv.R.dimen.dynamic_lead_carousel_headline_width;
}
