package app.ids.layout;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class TvDimenRes {
    public static final int end_card_brand_margin_top = com.nbcu.tve.bravotv.androidtv.R.dimen.end_card_brand_margin_top;

    public static final int end_card_brand_sport_margin_top = com.nbcu.tve.bravotv.androidtv.R.dimen.end_card_brand_sport_margin_top;
}
