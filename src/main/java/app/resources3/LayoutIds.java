/*
 * Maps each layout name this module uses to the layout id of the same name in the app's R class.
 * The class holds only public static final int fields, one per layout, each copied from the
 * matching R.layout field, so any two names here that share an R field also share a value.
 */
package app.resources3;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutIds {
    /**
     * Field names keep the resource's snake_case spelling, so each one matches its layout file
     * name exactly.
     */
    public static final int auth_button_loading_content = com.nbcu.tve.bravotv.androidtv.R.layout.auth_button_loading_content;

    public static final int bff_brand_in_package_dim_overlay = com.nbcu.tve.bravotv.androidtv.R.layout.bff_brand_in_package_dim_overlay;

    public static final int bff_error_data_view = com.nbcu.tve.bravotv.androidtv.R.layout.bff_error_data_view;

    /**
     * Same R field as LayoutResources.brand_tile_logo_view, so both constants hold one id.
     */
    public static final int brand_tile_logo_view = com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo_view;

    public static final int dialog_nbc_sign_out_popup = com.nbcu.tve.bravotv.androidtv.R.layout.dialog_nbc_sign_out_popup;

    public static final int fragment_settings = com.nbcu.tve.bravotv.androidtv.R.layout.fragment_settings;

    public static final int live_error_view = com.nbcu.tve.bravotv.androidtv.R.layout.live_error_view;

    public static final int live_loading_view = com.nbcu.tve.bravotv.androidtv.R.layout.live_loading_view;

    public static final int live_player_controls = com.nbcu.tve.bravotv.androidtv.R.layout.live_player_controls;

    public static final int out_of_package_toolbar = com.nbcu.tve.bravotv.androidtv.R.layout.out_of_package_toolbar;

    public static final int view_progress_watched = com.nbcu.tve.bravotv.androidtv.R.layout.view_progress_watched;

    public static final int view_search_result_show_lockup_clip = com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_lockup_clip;

    /**
     * The three lockup layouts (clip, episode, show) are separate R fields, so each holds its own
     * id.
     */
    public static final int view_search_result_show_lockup_episode = com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_lockup_episode;

    public static final int view_search_result_show_lockup_show = com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_lockup_show;

    public static final int view_signin_episode = com.nbcu.tve.bravotv.androidtv.R.layout.view_signin_episode;

    public static final int view_watched_layer_search = com.nbcu.tve.bravotv.androidtv.R.layout.view_watched_layer_search;
}
