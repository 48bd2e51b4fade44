package app.resources12;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class RDimen {
    public static final int home_shelf_top_padding_section = com.nbcu.tve.bravotv.androidtv.R.dimen.home_shelf_top_padding_section;
    public static final int show_home_secondary_title_tag_margin = com.nbcu.tve.bravotv.androidtv.R.dimen.show_home_secondary_title_tag_margin;
    public static final int show_home_secondary_title_tag_no_margin = com.nbcu.tve.bravotv.androidtv.R.dimen.show_home_secondary_title_tag_no_margin;
}
