package resources;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class Layouts {
    public static final int bff_error_data_view = com.nbcu.tve.bravotv.androidtv.R.layout.bff_error_data_view;

    public static final int brand_tile_logo_view = com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo_view;

    public static final int view_featured_carousel = com.nbcu.tve.bravotv.androidtv.R.layout.view_featured_carousel;
}
