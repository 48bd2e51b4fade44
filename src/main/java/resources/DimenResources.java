package resources;

/**
 * The dimen ids of this module that the code names here; each is the app R's id of that name.
 */
public final class DimenResources {
    public static final int view_all_divider_margin_start = com.nbcu.tve.bravotv.androidtv.R.dimen.view_all_divider_margin_start;

    public static final int view_all_sports_divider_margin_start = com.nbcu.tve.bravotv.androidtv.R.dimen.view_all_sports_divider_margin_start;
}
