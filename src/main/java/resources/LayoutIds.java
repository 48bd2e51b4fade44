/*
 * Gathers layout ids under constant names, each equal to the app R.layout id of the same name.
 * Because the values are resource ids assigned when the app is built, code should refer to the
 * constants rather than to their numbers. The names run in ASCII order, which keeps a new entry
 * easy to place and a duplicate easy to spot.
 */
package resources;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutIds {
    public static final int activity_settings_detail = com.nbcu.tve.bravotv.androidtv.R.layout.activity_settings_detail;

    public static final int activity_settings_web_detail = com.nbcu.tve.bravotv.androidtv.R.layout.activity_settings_web_detail;

    /**
     * This cta_mobile layout and the plain mobile layout below are two distinct layouts with
     * distinct ids.
     */
    public static final int adapter_section_marketing_module_cta_mobile = com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_marketing_module_cta_mobile;

    public static final int adapter_section_marketing_module_mobile = com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_marketing_module_mobile;

    public static final int auth_activity_header = com.nbcu.tve.bravotv.androidtv.R.layout.auth_activity_header;

    /**
     * The same R field as res.LayoutResources.auth_button_loading_content, so both constants hold
     * one value and either may be used.
     */
    public static final int auth_button_loading_content = com.nbcu.tve.bravotv.androidtv.R.layout.auth_button_loading_content;

    public static final int auth_sign_in_with_email_scene = com.nbcu.tve.bravotv.androidtv.R.layout.auth_sign_in_with_email_scene;

    public static final int auth_sign_up_frame = com.nbcu.tve.bravotv.androidtv.R.layout.auth_sign_up_frame;

    public static final int auth_social_buttons = com.nbcu.tve.bravotv.androidtv.R.layout.auth_social_buttons;

    /**
     * Also found in res.LayoutResources and resources.Layouts with the same value.
     */
    public static final int bff_error_data_view = com.nbcu.tve.bravotv.androidtv.R.layout.bff_error_data_view;

    public static final int bff_featured_appbar_image = com.nbcu.tve.bravotv.androidtv.R.layout.bff_featured_appbar_image;

    public static final int bff_movie_section_video_item = com.nbcu.tve.bravotv.androidtv.R.layout.bff_movie_section_video_item;

    public static final int bff_section_video_item = com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_video_item;

    /**
     * brand_tile_logo and brand_tile_logo_view are separate layouts. The _view one is also in
     * resources.LayoutResources and resources.Layouts.
     */
    public static final int brand_tile_logo = com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo;

    public static final int brand_tile_logo_view = com.nbcu.tve.bravotv.androidtv.R.layout.brand_tile_logo_view;

    public static final int live_guide_on_now_progress = com.nbcu.tve.bravotv.androidtv.R.layout.live_guide_on_now_progress;

    public static final int live_player_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.live_player_fragment;

    public static final int peacock_sign_up_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.peacock_sign_up_fragment;

    public static final int toolbar_view = com.nbcu.tve.bravotv.androidtv.R.layout.toolbar_view;

    /**
     * Distinct from resources.LayoutResources.bff_video_lock_view, which names a different layout.
     */
    public static final int video_lock_view = com.nbcu.tve.bravotv.androidtv.R.layout.video_lock_view;

    public static final int view_carousel_info_panel = com.nbcu.tve.bravotv.androidtv.R.layout.view_carousel_info_panel;

    public static final int view_data_load_error = com.nbcu.tve.bravotv.androidtv.R.layout.view_data_load_error;

    public static final int view_toolbar = com.nbcu.tve.bravotv.androidtv.R.layout.view_toolbar;

    /**
     * Each constant is a layout id, for inflating or setContentView, not a view id for
     * findViewById.
     */
    public static final int web_view_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.web_view_fragment;
}
