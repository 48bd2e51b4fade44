package resources;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutResources {
    public static final int bff_video_lock_view = com.nbcu.tve.bravotv.androidtv.R.layout.bff_video_lock_view;

    public static final int brand_tile_logo_view = com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo_view;

    public static final int view_credit_episode_item = com.nbcu.tve.bravotv.androidtv.R.layout.view_credit_episode_item;
}
