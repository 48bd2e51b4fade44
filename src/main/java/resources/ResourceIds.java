/*
 * Gathers, under constant names, view ids from R.id and some layout ids from R.layout, each equal
 * to the app R field of the same name. The two kinds share the int type, so only the right-hand
 * side shows whether a constant suits findViewById or inflation. Names run in ASCII order across
 * both kinds, with capitals before underscores, so camelCase and snake_case entries interleave.
 */
package resources;

/**
 * The id, layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ResourceIds {
    /**
     * A view id despite its activity prefix, while the next constant is a layout id.
     */
    public static final int activity_container_frame_layout = com.nbcu.tve.bravotv.androidtv.R.id.activity_container_frame_layout;

    /**
     * A layout id, for inflation or setContentView. findViewById looks up view ids, so passed this
     * value it would return null unless a view happened to share the number.
     */
    public static final int activity_dark_modal_screen = com.nbcu.tve.bravotv.androidtv.R.layout.activity_dark_modal_screen;

    /**
     * Each constant takes its resource's exact name, so a constant name must change along with the
     * resource it names.
     */
    public static final int ad_id = com.nbcu.tve.bravotv.androidtv.R.id.ad_id;

    public static final int adobe_mock_error_desc_input = com.nbcu.tve.bravotv.androidtv.R.id.adobe_mock_error_desc_input;

    public static final int adobe_mock_error_desc_title = com.nbcu.tve.bravotv.androidtv.R.id.adobe_mock_error_desc_title;

    public static final int adobe_mock_error_input = com.nbcu.tve.bravotv.androidtv.R.id.adobe_mock_error_input;

    public static final int adobe_mock_error_title = com.nbcu.tve.bravotv.androidtv.R.id.adobe_mock_error_title;

    public static final int agreement_text = com.nbcu.tve.bravotv.androidtv.R.id.agreement_text;

    public static final int already_have_account_text = com.nbcu.tve.bravotv.androidtv.R.id.already_have_account_text;

    public static final int app_version = com.nbcu.tve.bravotv.androidtv.R.id.app_version;

    /**
     * asc_spinner, cms_spinner and player_channel_spinner are three separate view ids with
     * distinct values.
     */
    public static final int asc_spinner = com.nbcu.tve.bravotv.androidtv.R.id.asc_spinner;

    /**
     * A layout id sitting among view ids because of name order.
     */
    public static final int auth_sign_up_with_email_frame = com.nbcu.tve.bravotv.androidtv.R.layout.auth_sign_up_with_email_frame;

    public static final int auth_toolbar = com.nbcu.tve.bravotv.androidtv.R.id.auth_toolbar;

    public static final int badge = com.nbcu.tve.bravotv.androidtv.R.id.badge;

    public static final int bottom_navigation = com.nbcu.tve.bravotv.androidtv.R.id.bottom_navigation;

    public static final int branch_payload = com.nbcu.tve.bravotv.androidtv.R.id.branch_payload;

    public static final int build_number = com.nbcu.tve.bravotv.androidtv.R.id.build_number;

    public static final int button_container = com.nbcu.tve.bravotv.androidtv.R.id.button_container;

    /**
     * button_container and buttons_container differ by one letter but are two distinct view ids.
     */
    public static final int buttons_container = com.nbcu.tve.bravotv.androidtv.R.id.buttons_container;

    public static final int castMiniController = com.nbcu.tve.bravotv.androidtv.R.id.castMiniController;

    /**
     * chromeCast sorts before chrome_cast_id because capital C comes before underscore in ASCII.
     */
    public static final int chromeCast = com.nbcu.tve.bravotv.androidtv.R.id.chromeCast;

    public static final int chrome_cast_id = com.nbcu.tve.bravotv.androidtv.R.id.chrome_cast_id;

    public static final int chrome_cast_layout = com.nbcu.tve.bravotv.androidtv.R.id.chrome_cast_layout;

    public static final int chrome_cast_override = com.nbcu.tve.bravotv.androidtv.R.id.chrome_cast_override;

    public static final int clearCache = com.nbcu.tve.bravotv.androidtv.R.id.clearCache;

    public static final int clearLogsBtn = com.nbcu.tve.bravotv.androidtv.R.id.clearLogsBtn;

    public static final int close_button = com.nbcu.tve.bravotv.androidtv.R.id.close_button;

    public static final int close_button_container = com.nbcu.tve.bravotv.androidtv.R.id.close_button_container;

    public static final int cms_spinner = com.nbcu.tve.bravotv.androidtv.R.id.cms_spinner;

    public static final int contact_provider_message = com.nbcu.tve.bravotv.androidtv.R.id.contact_provider_message;

    public static final int contentFrame = com.nbcu.tve.bravotv.androidtv.R.id.contentFrame;

    public static final int continue_watching_image = com.nbcu.tve.bravotv.androidtv.R.id.continue_watching_image;

    public static final int continue_watching_text = com.nbcu.tve.bravotv.androidtv.R.id.continue_watching_text;

    public static final int cpc_version = com.nbcu.tve.bravotv.androidtv.R.id.cpc_version;

    public static final int credits_available = com.nbcu.tve.bravotv.androidtv.R.id.credits_available;

    public static final int credits_image = com.nbcu.tve.bravotv.androidtv.R.id.credits_image;

    public static final int credits_text = com.nbcu.tve.bravotv.androidtv.R.id.credits_text;

    public static final int cvsdk_version = com.nbcu.tve.bravotv.androidtv.R.id.cvsdk_version;

    /**
     * delete_faves and delete_faves_toggle_btn are separate ids; looking up one never returns the
     * other's view.
     */
    public static final int delete_faves = com.nbcu.tve.bravotv.androidtv.R.id.delete_faves;

    public static final int delete_faves_toggle_btn = com.nbcu.tve.bravotv.androidtv.R.id.delete_faves_toggle_btn;

    public static final int dialog_device_update_button = com.nbcu.tve.bravotv.androidtv.R.id.dialog_device_update_button;

    public static final int discovery_brand_logo = com.nbcu.tve.bravotv.androidtv.R.id.discovery_brand_logo;

    public static final int divider = com.nbcu.tve.bravotv.androidtv.R.id.divider;

    public static final int drop_down_icon = com.nbcu.tve.bravotv.androidtv.R.id.drop_down_icon;

    public static final int et_address = com.nbcu.tve.bravotv.androidtv.R.id.et_address;

    public static final int favorite_image = com.nbcu.tve.bravotv.androidtv.R.id.favorite_image;

    public static final int favorite_text = com.nbcu.tve.bravotv.androidtv.R.id.favorite_text;

    public static final int feature_container = com.nbcu.tve.bravotv.androidtv.R.id.feature_container;

    public static final int footerContainer = com.nbcu.tve.bravotv.androidtv.R.id.footerContainer;

    public static final int fragment_container = com.nbcu.tve.bravotv.androidtv.R.id.fragment_container;

    public static final int geocoder_layout = com.nbcu.tve.bravotv.androidtv.R.id.geocoder_layout;

    public static final int gps_override = com.nbcu.tve.bravotv.androidtv.R.id.gps_override;

    public static final int guide_container = com.nbcu.tve.bravotv.androidtv.R.id.guide_container;

    public static final int heroImageContainer = com.nbcu.tve.bravotv.androidtv.R.id.heroImageContainer;

    public static final int icon_success = com.nbcu.tve.bravotv.androidtv.R.id.icon_success;

    /**
     * The three idm_ entries are distinct view ids, ordered by name, not by layout position.
     */
    public static final int idm_expire = com.nbcu.tve.bravotv.androidtv.R.id.idm_expire;

    public static final int idm_id = com.nbcu.tve.bravotv.androidtv.R.id.idm_id;

    public static final int idm_override_toggle_btn = com.nbcu.tve.bravotv.androidtv.R.id.idm_override_toggle_btn;

    public static final int imageBackground = com.nbcu.tve.bravotv.androidtv.R.id.imageBackground;

    public static final int info_layout2 = com.nbcu.tve.bravotv.androidtv.R.id.info_layout2;

    /**
     * A layout id, not a view id.
     */
    public static final int language_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.language_fragment;

    public static final int linearLayout = com.nbcu.tve.bravotv.androidtv.R.id.linearLayout;

    public static final int linked_message = com.nbcu.tve.bravotv.androidtv.R.id.linked_message;

    public static final int links_container = com.nbcu.tve.bravotv.androidtv.R.id.links_container;

    /**
     * Like live_guide_corner and live_guide_row_header_item, this is a layout id.
     * live_guide_listing_item between them is a view id, so the shared prefix says nothing about
     * the kind.
     */
    public static final int live_guide_column_header_item = com.nbcu.tve.bravotv.androidtv.R.layout.live_guide_column_header_item;

    public static final int live_guide_corner = com.nbcu.tve.bravotv.androidtv.R.layout.live_guide_corner;

    /**
     * A view id despite the _item suffix its layout-id neighbours carry.
     */
    public static final int live_guide_listing_item = com.nbcu.tve.bravotv.androidtv.R.id.live_guide_listing_item;

    public static final int live_guide_row_header_item = com.nbcu.tve.bravotv.androidtv.R.layout.live_guide_row_header_item;

    public static final int loading_view_frame_layout_container = com.nbcu.tve.bravotv.androidtv.R.id.loading_view_frame_layout_container;

    public static final int lock_image = com.nbcu.tve.bravotv.androidtv.R.id.lock_image;

    public static final int logo = com.nbcu.tve.bravotv.androidtv.R.id.logo;

    /**
     * manifest_url and manifest_url_layout name two views; the second is not a layout resource.
     */
    public static final int manifest_url = com.nbcu.tve.bravotv.androidtv.R.id.manifest_url;

    public static final int manifest_url_layout = com.nbcu.tve.bravotv.androidtv.R.id.manifest_url_layout;

    public static final int media_route_menu_item = com.nbcu.tve.bravotv.androidtv.R.id.media_route_menu_item;

    public static final int mparticle_id = com.nbcu.tve.bravotv.androidtv.R.id.mparticle_id;

    /**
     * Six mvpd_ view ids in name order; each is its own R.id value.
     */
    public static final int mvpd_body_text_switcher = com.nbcu.tve.bravotv.androidtv.R.id.mvpd_body_text_switcher;

    public static final int mvpd_fork_header_text = com.nbcu.tve.bravotv.androidtv.R.id.mvpd_fork_header_text;

    public static final int mvpd_header_text_switcher = com.nbcu.tve.bravotv.androidtv.R.id.mvpd_header_text_switcher;

    public static final int mvpd_nbcu_body_text = com.nbcu.tve.bravotv.androidtv.R.id.mvpd_nbcu_body_text;

    public static final int mvpd_negative_button_view_switcher = com.nbcu.tve.bravotv.androidtv.R.id.mvpd_negative_button_view_switcher;

    public static final int mvpd_positive_button_view_switcher = com.nbcu.tve.bravotv.androidtv.R.id.mvpd_positive_button_view_switcher;

    /**
     * A layout id, usable for inflation only.
     */
    public static final int network_not_included_activity = com.nbcu.tve.bravotv.androidtv.R.layout.network_not_included_activity;

    public static final int nielsen_opt_out = com.nbcu.tve.bravotv.androidtv.R.id.nielsen_opt_out;

    public static final int peacock_container = com.nbcu.tve.bravotv.androidtv.R.id.peacock_container;

    public static final int player_channel_spinner = com.nbcu.tve.bravotv.androidtv.R.id.player_channel_spinner;

    /**
     * player_qos_panel and player_qos_panel_ll are two view ids with distinct values, as are
     * ssl_toggle and ssl_toggle_ll further on.
     */
    public static final int player_qos_panel = com.nbcu.tve.bravotv.androidtv.R.id.player_qos_panel;

    public static final int player_qos_panel_ll = com.nbcu.tve.bravotv.androidtv.R.id.player_qos_panel_ll;

    public static final int player_view_container = com.nbcu.tve.bravotv.androidtv.R.id.player_view_container;

    public static final int profile = com.nbcu.tve.bravotv.androidtv.R.id.profile;

    public static final int progressView = com.nbcu.tve.bravotv.androidtv.R.id.progressView;

    public static final int provider_logo = com.nbcu.tve.bravotv.androidtv.R.id.provider_logo;

    /**
     * radio_false, radio_group_smart_tile_options and radio_true are three separate view ids.
     */
    public static final int radio_false = com.nbcu.tve.bravotv.androidtv.R.id.radio_false;

    public static final int radio_group_smart_tile_options = com.nbcu.tve.bravotv.androidtv.R.id.radio_group_smart_tile_options;

    public static final int radio_true = com.nbcu.tve.bravotv.androidtv.R.id.radio_true;

    public static final int required_text = com.nbcu.tve.bravotv.androidtv.R.id.required_text;

    public static final int root_view_group = com.nbcu.tve.bravotv.androidtv.R.id.root_view_group;

    public static final int save = com.nbcu.tve.bravotv.androidtv.R.id.save;

    public static final int scrollView = com.nbcu.tve.bravotv.androidtv.R.id.scrollView;

    public static final int session_id = com.nbcu.tve.bravotv.androidtv.R.id.session_id;

    public static final int shareLogsBtn = com.nbcu.tve.bravotv.androidtv.R.id.shareLogsBtn;

    /**
     * The three shimmer_ ids are separate views, listed by name.
     */
    public static final int shimmer_image = com.nbcu.tve.bravotv.androidtv.R.id.shimmer_image;

    public static final int shimmer_subtitle = com.nbcu.tve.bravotv.androidtv.R.id.shimmer_subtitle;

    public static final int shimmer_title = com.nbcu.tve.bravotv.androidtv.R.id.shimmer_title;

    public static final int show_item_container = com.nbcu.tve.bravotv.androidtv.R.id.show_item_container;

    public static final int sign_in_text = com.nbcu.tve.bravotv.androidtv.R.id.sign_in_text;

    public static final int slidingTabLayout = com.nbcu.tve.bravotv.androidtv.R.id.slidingTabLayout;

    /**
     * smart_tile_bff_enabled_override and smart_tile_bff_override are distinct view ids.
     */
    public static final int smart_tile_bff_enabled_override = com.nbcu.tve.bravotv.androidtv.R.id.smart_tile_bff_enabled_override;

    public static final int smart_tile_bff_override = com.nbcu.tve.bravotv.androidtv.R.id.smart_tile_bff_override;

    public static final int snackbar_action = com.nbcu.tve.bravotv.androidtv.R.id.snackbar_action;

    public static final int snackbar_text = com.nbcu.tve.bravotv.androidtv.R.id.snackbar_text;

    /**
     * This and social_sign_up_confirm_fragment are layout ids, not view ids.
     */
    public static final int social_sign_in_confirm_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.social_sign_in_confirm_fragment;

    public static final int social_sign_up_confirm_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.social_sign_up_confirm_fragment;

    public static final int splashScreen = com.nbcu.tve.bravotv.androidtv.R.id.splashScreen;

    public static final int ssl_toggle = com.nbcu.tve.bravotv.androidtv.R.id.ssl_toggle;

    public static final int ssl_toggle_ll = com.nbcu.tve.bravotv.androidtv.R.id.ssl_toggle_ll;

    public static final int syvaLorBtn = com.nbcu.tve.bravotv.androidtv.R.id.syvaLorBtn;

    public static final int tab_title = com.nbcu.tve.bravotv.androidtv.R.id.tab_title;

    public static final int tempPassBtn = com.nbcu.tve.bravotv.androidtv.R.id.tempPassBtn;

    public static final int terms_policy_checkbox_textview = com.nbcu.tve.bravotv.androidtv.R.id.terms_policy_checkbox_textview;

    public static final int text_button_container = com.nbcu.tve.bravotv.androidtv.R.id.text_button_container;

    /**
     * The same R field as res.ResourceIds.text_view_title, so both constants hold one value. title
     * just below is a different id.
     */
    public static final int text_view_title = com.nbcu.tve.bravotv.androidtv.R.id.text_view_title;

    public static final int title = com.nbcu.tve.bravotv.androidtv.R.id.title;

    /**
     * togglePlay sorts before toggle_providers because capital P comes before underscore in ASCII.
     */
    public static final int togglePlay = com.nbcu.tve.bravotv.androidtv.R.id.togglePlay;

    public static final int toggle_providers = com.nbcu.tve.bravotv.androidtv.R.id.toggle_providers;

    public static final int toggle_providers_layout = com.nbcu.tve.bravotv.androidtv.R.id.toggle_providers_layout;

    /**
     * toolbar and toolbar_layout are view ids. The layouts toolbar_view and view_toolbar sit in
     * resources.LayoutIds instead.
     */
    public static final int toolbar = com.nbcu.tve.bravotv.androidtv.R.id.toolbar;

    public static final int toolbar_layout = com.nbcu.tve.bravotv.androidtv.R.id.toolbar_layout;

    public static final int top_layout = com.nbcu.tve.bravotv.androidtv.R.id.top_layout;

    public static final int tv_provider = com.nbcu.tve.bravotv.androidtv.R.id.tv_provider;

    /**
     * A view id separate from the zero_bounce ids below.
     */
    public static final int validate_with_zerobounce = com.nbcu.tve.bravotv.androidtv.R.id.validate_with_zerobounce;

    public static final int webView = com.nbcu.tve.bravotv.androidtv.R.id.webView;

    public static final int webViewVideoPlayer = com.nbcu.tve.bravotv.androidtv.R.id.webViewVideoPlayer;

    public static final int zero_bounce = com.nbcu.tve.bravotv.androidtv.R.id.zero_bounce;

    /**
     * zero_bounce_override and zero_bounce_override_ll are two view ids, with distinct values.
     */
    public static final int zero_bounce_override = com.nbcu.tve.bravotv.androidtv.R.id.zero_bounce_override;

    public static final int zero_bounce_override_ll = com.nbcu.tve.bravotv.androidtv.R.id.zero_bounce_override_ll;
}
