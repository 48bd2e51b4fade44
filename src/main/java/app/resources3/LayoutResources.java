package app.resources3;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutResources {
    public static final int brand_tile_logo_view = com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo_view;
}
