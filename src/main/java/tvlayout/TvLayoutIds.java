package tvlayout;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class TvLayoutIds {
    public static final int end_card_tile_content_layout = com.nbcu.tve.bravotv.androidtv.R.layout.end_card_tile_content_layout;
}
