/*
 * Maps readable names to int ids so that other code can name a string entry instead of writing a
 * raw number. Fields set from a literal are compile-time constants, so javac copies each value
 * into every class that reads it. Those literal values rise strictly from 2132082688 at the top to
 * 2132084090 near the bottom, so no two of them are equal. The last few fields take their values
 * from the app's R.string class instead of from literals. The class keeps no state and runs no
 * logic; turning an id into text is left to whatever code receives the id.
 */
package app.resources3;

/**
 * Declared final, and every member is static, so callers write StringResources.about and never
 * need an instance or a subclass. Fields are laid out in ascending value order, which follows
 * character-code name order almost everywhere but not everywhere, so finding a neighbour by name
 * alone can mislead. The 1,254 literal fields use 1,254 of the 1,403 numbers from 2132082688 to
 * 2132084090 inclusive. That leaves 149 numbers in that span that no field here holds, and code
 * that steps through the span one by one will meet them.
 */
public final class StringResources {
    /**
     * javac inlines 2132082688 wherever this field is read, so editing the number here changes
     * nothing in classes compiled earlier until they are rebuilt. The four environment fields are
     * not evenly spaced: PROD_CPC_URL is this value plus 2, QA_CPC_URL is PROD plus 1 and
     * STAGE_CPC_URL is QA plus 1. Code that picks an environment must name the field it wants
     * rather than add an offset to this one.
     */
    public static final int DEV_CPC_URL = 2132082688;

    /**
     * No field here holds 2132082689, which falls between DEV_CPC_URL and this field. A gap like
     * this does not by itself show that the number is free, because values come from outside this
     * class, as the R.string fields at the bottom show. A new entry should copy its number from
     * that source rather than fill a hole.
     */
    public static final int PROD_CPC_URL = 2132082690;

    public static final int QA_CPC_URL = 2132082691;

    public static final int STAGE_CPC_URL = 2132082692;

    /**
     * Sits after the all-capital names and before every abc_ name because fields follow
     * character-code order: uppercase V (86) comes before lowercase a (97). The value agrees,
     * 2132082693 lying between STAGE_CPC_URL at 2132082692 and the first abc_ field at 2132082695.
     */
    public static final int VideoClickHandler_class_name = 2132082693;

    /**
     * The run of lowercase names starts here. 2132082694 is skipped between the previous field and
     * this one, so a test such as id == VideoClickHandler_class_name + 1 matches no field in the
     * class.
     */
    public static final int abc_action_bar_home_description = 2132082695;

    public static final int abc_action_bar_up_description = 2132082696;

    public static final int abc_action_menu_overflow_description = 2132082697;

    public static final int abc_action_mode_done = 2132082698;

    public static final int abc_activity_chooser_view_see_all = 2132082699;

    public static final int abc_activitychooserview_choose_application = 2132082700;

    public static final int abc_capital_off = 2132082701;

    public static final int abc_capital_on = 2132082702;

    /**
     * The nine shortcut labels from alt to sym take the unbroken run 2132082703 to 2132082711 only
     * because their names sort together. Nothing here reserves that run, so a range test such as
     * id >= abc_menu_alt_shortcut_label && id <= abc_menu_sym_shortcut_label would also accept any
     * entry whose name later sorts into the middle.
     */
    public static final int abc_menu_alt_shortcut_label = 2132082703;

    public static final int abc_menu_ctrl_shortcut_label = 2132082704;

    public static final int abc_menu_delete_shortcut_label = 2132082705;

    public static final int abc_menu_enter_shortcut_label = 2132082706;

    public static final int abc_menu_function_shortcut_label = 2132082707;

    public static final int abc_menu_meta_shortcut_label = 2132082708;

    public static final int abc_menu_shift_shortcut_label = 2132082709;

    public static final int abc_menu_space_shortcut_label = 2132082710;

    public static final int abc_menu_sym_shortcut_label = 2132082711;

    public static final int abc_prepend_shortcut_label = 2132082712;

    public static final int abc_search_hint = 2132082713;

    public static final int abc_searchview_description_clear = 2132082714;

    public static final int abc_searchview_description_query = 2132082715;

    public static final int abc_searchview_description_search = 2132082716;

    public static final int abc_searchview_description_submit = 2132082717;

    public static final int abc_searchview_description_voice = 2132082718;

    public static final int abc_shareactionprovider_share_with = 2132082719;

    public static final int abc_shareactionprovider_share_with_application = 2132082720;

    public static final int abc_toolbar_collapse_description = 2132082721;

    /**
     * A name that is a prefix of another sorts first, so the bare about takes 2132082722. The
     * three about_ names then follow at 2132082723 to 2132082725.
     */
    public static final int about = 2132082722;

    public static final int about_button_tag = 2132082723;

    public static final int about_nielsen = 2132082724;

    public static final int about_url = 2132082725;

    public static final int accessibility_audio = 2132082726;

    public static final int accessibility_audio_closed_captioning = 2132082727;

    public static final int accessibility_cancel = 2132082728;

    public static final int accessibility_close = 2132082729;

    public static final int accessibility_close_previews = 2132082730;

    public static final int accessibility_close_video = 2132082731;

    public static final int accessibility_fast_forward = 2132082732;

    public static final int accessibility_home_remaining_time = 2132082733;

    public static final int accessibility_links = 2132082734;

    public static final int accessibility_locked = 2132082735;

    public static final int accessibility_pause = 2132082736;

    public static final int accessibility_play = 2132082737;

    public static final int accessibility_rewind = 2132082738;

    public static final int accessibility_season_and_episode = 2132082739;

    public static final int accessibility_show_controls = 2132082740;

    public static final int accessibility_url = 2132082741;

    public static final int accessibility_video_player_open_ad_browser = 2132082742;

    public static final int accessibility_video_progress_content = 2132082743;

    /**
     * No field here holds 2132082744, 2132082745 or 2132082746, the three numbers between
     * accessibility_video_progress_content and this field. Code that walks ids by adding 1 from
     * the accessibility_ block would land on those numbers and must expect them to have no name in
     * this class.
     */
    public static final int ad_choices_url = 2132082747;

    public static final int added_to_favorites = 2132082748;

    /**
     * Like every field in the class, this holds only an int id and not the text it names. Printing
     * the field prints the number 2132082749, and anything that needs the text has to resolve the
     * id first.
     */
    public static final int algolia_api_key = 2132082749;

    public static final int algolia_app_id = 2132082750;

    public static final int algolia_default_search_show_collection = 2132082751;

    public static final int algolia_search_error = 2132082752;

    public static final int algolia_search_index = 2132082753;

    public static final int algolia_view_all_dates_live_index = 2132082754;

    public static final int algolia_view_all_dates_replay_index = 2132082755;

    public static final int algolia_view_all_live_index = 2132082756;

    public static final int algolia_view_all_replays_index = 2132082757;

    public static final int all = 2132082758;

    /**
     * Two numbers, 2132082759 and 2132082760, fall between all and this field, and no field here
     * holds either of them.
     */
    public static final int amazon_bidding_app_id = 2132082761;

    public static final int amazon_broadcast_capability_partner_id = 2132082762;

    /**
     * Another two-number gap, 2132082763 and 2132082764, comes before this field, so the fields on
     * either side of it are not adjacent ids.
     */
    public static final int amplitude_dev_api_key = 2132082765;

    public static final int amplitude_prod_api_key = 2132082766;

    public static final int analytics_live = 2132082767;

    public static final int analytics_on_air_now = 2132082768;

    public static final int android_animations_lib_name = 2132082769;

    public static final int androidx_startup = 2132082770;

    public static final int api_main_url = 2132082771;

    public static final int app_config_brand = 2132082772;

    public static final int app_exit_cancel = 2132082773;

    public static final int app_exit_confirm = 2132082774;

    public static final int app_exit_title = 2132082775;

    public static final int app_language_english = 2132082776;

    public static final int app_language_spanish = 2132082777;

    public static final int app_language_subtitle = 2132082778;

    public static final int app_name = 2132082779;

    public static final int appbar_scrolling_view_behavior = 2132082780;

    public static final int apple_sso_client_id = 2132082781;

    public static final int apple_sso_redirect_uri = 2132082782;

    public static final int application_name = 2132082783;

    public static final int asset_statements = 2132082784;

    public static final int audio = 2132082785;

    public static final int aut_nbc_sign_up = 2132082786;

    /**
     * authZ_empty and its two siblings come before the auth_ fields because capital Z (90) sorts
     * below underscore (95). The values agree: 2132082787 to 2132082789 here, then 2132082790 for
     * auth_error_cancel_button_title. A single range test over both spellings has to span
     * 2132082787 to 2132082818.
     */
    public static final int authZ_empty = 2132082787;

    public static final int authZ_exception = 2132082788;

    public static final int authZ_invalidexpired_exception = 2132082789;

    public static final int auth_error_cancel_button_title = 2132082790;

    public static final int auth_error_message_apple_id_used = 2132082791;

    public static final int auth_error_message_associated_email = 2132082792;

    public static final int auth_error_message_check_detail = 2132082793;

    public static final int auth_error_message_check_password = 2132082794;

    public static final int auth_error_message_continue = 2132082795;

    public static final int auth_error_message_email_already_used = 2132082796;

    public static final int auth_error_message_encountered_issue = 2132082797;

    public static final int auth_error_message_error_occurred = 2132082798;

    public static final int auth_error_message_general_error = 2132082799;

    public static final int auth_error_message_please_register = 2132082800;

    public static final int auth_error_message_sign_in_link_below = 2132082801;

    public static final int auth_error_message_start_watching = 2132082802;

    public static final int auth_error_message_success = 2132082803;

    public static final int auth_error_message_try_again = 2132082804;

    public static final int auth_error_message_use_with_profile = 2132082805;

    public static final int auth_error_try_again_button_title = 2132082806;

    public static final int auth_forgot_password = 2132082807;

    public static final int auth_incorrect_email_or_password = 2132082808;

    public static final int auth_nbc_link_tv_provider_to_profile = 2132082809;

    public static final int auth_nbc_login_succeed_sub_title = 2132082810;

    public static final int auth_nbc_promotional_materials = 2132082811;

    public static final int auth_nbc_sign_up_for_watching = 2132082812;

    public static final int auth_nbc_skip = 2132082813;

    public static final int auth_nbc_start_watching = 2132082814;

    public static final int auth_nbc_success = 2132082815;

    public static final int auth_nbc_tv_provider_linked = 2132082816;

    public static final int auth_nbc_unlock_content = 2132082817;

    public static final int auth_reset_password = 2132082818;

    /**
     * 2132082819 and 2132082820 are held by no field. They separate the auth_ run, which ends at
     * 2132082818, from this back_to_start_ pair.
     */
    public static final int back_to_start_return_start = 2132082821;

    public static final int back_to_start_return_top = 2132082822;

    public static final int badge_expiring = 2132082823;

    public static final int badge_live = 2132082824;

    public static final int badge_new = 2132082825;

    public static final int badge_premiere = 2132082826;

    public static final int bff_app_name = 2132082827;

    public static final int bff_base_url = 2132082828;

    public static final int bff_error_header = 2132082829;

    public static final int bff_error_message = 2132082830;

    public static final int bff_error_message_spanish_only = 2132082831;

    public static final int bottom_sheet_behavior = 2132082832;

    public static final int bottom_sheet_collapse_description = 2132082833;

    public static final int bottom_sheet_dismiss_description = 2132082834;

    public static final int bottom_sheet_drag_handle_description = 2132082835;

    public static final int bottom_sheet_expand_description = 2132082836;

    public static final int bottomsheet_action_collapse = 2132082837;

    public static final int bottomsheet_action_expand = 2132082838;

    public static final int bottomsheet_action_expand_halfway = 2132082839;

    public static final int bottomsheet_drag_handle_clicked = 2132082840;

    public static final int bottomsheet_drag_handle_content_description = 2132082841;

    public static final int bouncer_base_url = 2132082842;

    public static final int branch_deep_linking_domain = 2132082843;

    public static final int branch_deep_linking_domain_alternative = 2132082844;

    public static final int branch_deep_linking_domain_test = 2132082845;

    public static final int bridge_link_to_unlock = 2132082846;

    public static final int bridge_profile_created = 2132082847;

    public static final int bridge_received_credits = 2132082848;

    public static final int bridge_sending_email = 2132082849;

    public static final int bridge_start_watching = 2132082850;

    public static final int bridge_success = 2132082851;

    public static final int bridge_success_body_nbc_profile = 2132082852;

    public static final int bridge_success_body_tv_provider = 2132082853;

    public static final int bridge_success_title_nbc_profile = 2132082854;

    public static final int bridge_success_title_tv_provider = 2132082855;

    /**
     * This is one of several cancel-named fields, along with credit_button_cancel (2132083002),
     * delete_profile_cancel (2132083062), location_dialog_cancel (2132083417) and the copied
     * global_cancel. Each is a separate id, so swapping one for another points the code at a
     * different entry.
     */
    public static final int button_title_cancel = 2132082856;

    public static final int button_title_confirm_change = 2132082857;

    public static final int ca_notice_url = 2132082858;

    public static final int call_notification_answer_action = 2132082859;

    public static final int call_notification_answer_video_action = 2132082860;

    public static final int call_notification_decline_action = 2132082861;

    public static final int call_notification_hang_up_action = 2132082862;

    public static final int call_notification_incoming_text = 2132082863;

    public static final int call_notification_ongoing_text = 2132082864;

    public static final int call_notification_screening_text = 2132082865;

    public static final int captions = 2132082866;

    public static final int cast_ad_label = 2132082867;

    public static final int cast_casting_to_device = 2132082868;

    public static final int cast_closed_captions = 2132082869;

    public static final int cast_closed_captions_unavailable = 2132082870;

    public static final int cast_connecting_to_device = 2132082871;

    public static final int cast_device_chooser_searching_for_devices = 2132082872;

    public static final int cast_device_chooser_title = 2132082873;

    public static final int cast_disconnect = 2132082874;

    public static final int cast_dynamic_group_name_format = 2132082875;

    public static final int cast_expanded_controller_ad_image_description = 2132082876;

    public static final int cast_expanded_controller_ad_in_progress = 2132082877;

    public static final int cast_expanded_controller_background_image = 2132082878;

    public static final int cast_expanded_controller_live_head_description = 2132082879;

    public static final int cast_expanded_controller_live_stream_indicator = 2132082880;

    public static final int cast_expanded_controller_loading = 2132082881;

    public static final int cast_expanded_controller_skip_ad_label = 2132082882;

    public static final int cast_expanded_controller_skip_ad_text = 2132082883;

    public static final int cast_forward = 2132082884;

    /**
     * Digits are compared as characters, so cast_forward_10 (2132082885) comes before
     * cast_forward_30 (2132082886) because '1' (49) is below '3' (51). The bare cast_forward takes
     * the lower 2132082884 by the prefix rule. The rewind trio below repeats the same 898, 899,
     * 900 pattern in its last three digits.
     */
    public static final int cast_forward_10 = 2132082885;

    public static final int cast_forward_30 = 2132082886;

    public static final int cast_intro_overlay_button_text = 2132082887;

    public static final int cast_invalid_stream_duration_text = 2132082888;

    public static final int cast_invalid_stream_position_text = 2132082889;

    public static final int cast_live_label = 2132082890;

    public static final int cast_mute = 2132082891;

    public static final int cast_notification_connected_message = 2132082892;

    public static final int cast_notification_connecting_message = 2132082893;

    public static final int cast_notification_default_channel_name = 2132082894;

    public static final int cast_notification_disconnect = 2132082895;

    public static final int cast_pause = 2132082896;

    public static final int cast_play = 2132082897;

    public static final int cast_rewind = 2132082898;

    public static final int cast_rewind_10 = 2132082899;

    public static final int cast_rewind_30 = 2132082900;

    public static final int cast_seek_bar = 2132082901;

    public static final int cast_skip_next = 2132082902;

    public static final int cast_skip_prev = 2132082903;

    public static final int cast_stop = 2132082904;

    public static final int cast_stop_live_stream = 2132082905;

    public static final int cast_tracks_chooser_dialog_audio = 2132082906;

    public static final int cast_tracks_chooser_dialog_cancel = 2132082907;

    public static final int cast_tracks_chooser_dialog_closed_captions = 2132082908;

    public static final int cast_tracks_chooser_dialog_default_track_name = 2132082909;

    public static final int cast_tracks_chooser_dialog_none = 2132082910;

    public static final int cast_tracks_chooser_dialog_ok = 2132082911;

    public static final int cast_tracks_chooser_dialog_subtitles = 2132082912;

    public static final int cast_unmute = 2132082913;

    public static final int cast_zero_devices_found = 2132082914;

    public static final int cast_zero_devices_learn_more_description = 2132082915;

    public static final int casting_ads_on = 2132082916;

    public static final int casting_on = 2132082917;

    public static final int cc_warning = 2132082918;

    public static final int change_language_message = 2132082919;

    public static final int change_language_to_english = 2132082920;

    public static final int change_language_to_spanish = 2132082921;

    public static final int character_counter_content_description = 2132082922;

    public static final int character_counter_overflowed_content_description = 2132082923;

    public static final int character_counter_pattern = 2132082924;

    public static final int checked = 2132082925;

    public static final int chrome_cast_introduction_text = 2132082926;

    public static final int clear_email = 2132082927;

    public static final int clear_search = 2132082928;

    public static final int clear_text_end_icon_content_description = 2132082929;

    public static final int clips = 2132082930;

    public static final int close_drawer = 2132082931;

    public static final int close_sheet = 2132082932;

    public static final int collapsed = 2132082933;

    public static final int collection_dynamic_leads_machine_name = 2132082934;

    public static final int collection_dynamic_leads_title = 2132082935;

    /**
     * 2132082936 is skipped just before this field, between collection_dynamic_leads_title and it.
     */
    public static final int com_facebook_device_auth_instructions = 2132082937;

    public static final int com_facebook_image_download_unknown_error = 2132082938;

    public static final int com_facebook_internet_permission_error_message = 2132082939;

    public static final int com_facebook_internet_permission_error_title = 2132082940;

    public static final int com_facebook_like_button_liked = 2132082941;

    public static final int com_facebook_like_button_not_liked = 2132082942;

    public static final int com_facebook_loading = 2132082943;

    public static final int com_facebook_loginview_cancel_action = 2132082944;

    public static final int com_facebook_loginview_log_in_button = 2132082945;

    public static final int com_facebook_loginview_log_in_button_continue = 2132082946;

    public static final int com_facebook_loginview_log_in_button_long = 2132082947;

    public static final int com_facebook_loginview_log_out_action = 2132082948;

    public static final int com_facebook_loginview_log_out_button = 2132082949;

    public static final int com_facebook_loginview_logged_in_as = 2132082950;

    public static final int com_facebook_loginview_logged_in_using_facebook = 2132082951;

    public static final int com_facebook_send_button_text = 2132082952;

    public static final int com_facebook_share_button_text = 2132082953;

    public static final int com_facebook_smart_device_instructions = 2132082954;

    public static final int com_facebook_smart_device_instructions_or = 2132082955;

    public static final int com_facebook_smart_login_confirmation_cancel = 2132082956;

    public static final int com_facebook_smart_login_confirmation_continue_as = 2132082957;

    public static final int com_facebook_smart_login_confirmation_title = 2132082958;

    public static final int com_facebook_tooltip_default = 2132082959;

    public static final int common_google_play_services_enable_button = 2132082960;

    public static final int common_google_play_services_enable_text = 2132082961;

    public static final int common_google_play_services_enable_title = 2132082962;

    public static final int common_google_play_services_install_button = 2132082963;

    public static final int common_google_play_services_install_text = 2132082964;

    public static final int common_google_play_services_install_title = 2132082965;

    public static final int common_google_play_services_notification_channel_name = 2132082966;

    public static final int common_google_play_services_notification_ticker = 2132082967;

    public static final int common_google_play_services_unknown_issue = 2132082968;

    public static final int common_google_play_services_unsupported_text = 2132082969;

    public static final int common_google_play_services_update_button = 2132082970;

    public static final int common_google_play_services_update_text = 2132082971;

    public static final int common_google_play_services_update_title = 2132082972;

    public static final int common_google_play_services_updating_text = 2132082973;

    public static final int common_google_play_services_wear_update_text = 2132082974;

    public static final int common_open_on_phone = 2132082975;

    public static final int common_signin_button_text = 2132082976;

    public static final int common_signin_button_text_long = 2132082977;

    public static final int config_platform = 2132082978;

    /**
     * 2132082979 is an id, not a version number. Comparing it with a real version, or sending it
     * where a version is expected, would compare or send the id itself, so the text behind it has
     * to be resolved first.
     */
    public static final int config_version = 2132082979;

    /**
     * Five numbers, 2132082980 through 2132082984, sit between config_version and this field, and
     * no field in the class holds any of them.
     */
    public static final int contact_us_link = 2132082985;

    /**
     * Three more numbers, 2132082986 to 2132082988, are skipped before this field.
     */
    public static final int contact_your_tv_provider_to_update_your_package = 2132082989;

    /**
     * Takes 2132082990, one below content_doesn_t_appear_to_be_loading at 2132082991, because
     * capital R (82) sorts below underscore (95). A name's capital letters therefore decide where
     * it lands among lowercase neighbours.
     */
    public static final int contentRuleError = 2132082990;

    public static final int content_doesn_t_appear_to_be_loading = 2132082991;

    public static final int continue_text = 2132082992;

    public static final int copy = 2132082993;

    public static final int copy_toast_msg = 2132082994;

    public static final int countdown_timer_content_description = 2132082995;

    public static final int cpc_app_key = 2132082996;

    public static final int cpc_app_secret = 2132082997;

    public static final int cpc_config_brand_name = 2132082998;

    public static final int create_an_nbc_profile = 2132082999;

    public static final int credit_available_text = 2132083000;

    public static final int credit_btn_watch_now_text = 2132083001;

    public static final int credit_button_cancel = 2132083002;

    public static final int credit_provider_has_tv_provider = 2132083003;

    public static final int credit_provider_link = 2132083004;

    public static final int credits_available = 2132083005;

    /**
     * 2132083006 and 2132083007 come before this field and are held by no field. currently_playing
     * and currently_streaming then take consecutive values.
     */
    public static final int currently_playing = 2132083008;

    public static final int currently_streaming = 2132083009;

    public static final int datadog_client_token = 2132083010;

    public static final int datadog_rum_app_id = 2132083011;

    public static final int datadog_service_name = 2132083012;

    public static final int date_input_headline = 2132083013;

    public static final int date_input_headline_description = 2132083014;

    public static final int date_input_invalid_for_pattern = 2132083015;

    public static final int date_input_invalid_not_allowed = 2132083016;

    public static final int date_input_invalid_year_range = 2132083017;

    public static final int date_input_label = 2132083018;

    public static final int date_input_no_input_description = 2132083019;

    public static final int date_input_title = 2132083020;

    public static final int date_picker_headline = 2132083021;

    public static final int date_picker_headline_description = 2132083022;

    public static final int date_picker_navigate_to_year_description = 2132083023;

    public static final int date_picker_no_selection_description = 2132083024;

    public static final int date_picker_scroll_to_earlier_years = 2132083025;

    public static final int date_picker_scroll_to_later_years = 2132083026;

    public static final int date_picker_switch_to_calendar_mode = 2132083027;

    public static final int date_picker_switch_to_day_selection = 2132083028;

    public static final int date_picker_switch_to_input_mode = 2132083029;

    public static final int date_picker_switch_to_next_month = 2132083030;

    public static final int date_picker_switch_to_previous_month = 2132083031;

    public static final int date_picker_switch_to_year_selection = 2132083032;

    public static final int date_picker_title = 2132083033;

    public static final int date_picker_today_description = 2132083034;

    public static final int date_picker_year_picker_pane_title = 2132083035;

    public static final int date_range_input_invalid_range_input = 2132083036;

    public static final int date_range_input_title = 2132083037;

    public static final int date_range_picker_day_in_range = 2132083038;

    public static final int date_range_picker_end_headline = 2132083039;

    public static final int date_range_picker_scroll_to_next_month = 2132083040;

    public static final int date_range_picker_scroll_to_previous_month = 2132083041;

    public static final int date_range_picker_start_headline = 2132083042;

    public static final int date_range_picker_title = 2132083043;

    /**
     * Three numbers, 2132083044 to 2132083046, are skipped after the date_range_picker_ block ends
     * at 2132083043.
     */
    public static final int deep_linking_brand_alternate_url = 2132083047;

    public static final int deep_linking_brand_url = 2132083048;

    public static final int default_error_message = 2132083049;

    public static final int default_live_channel = 2132083050;

    public static final int default_live_channel_title = 2132083051;

    public static final int default_peacock_account_api_Key = 2132083052;

    public static final int default_peacock_account_base_url = 2132083053;

    public static final int default_peacock_sign_up_body = 2132083054;

    public static final int default_peacock_sign_up_body_with_password = 2132083055;

    public static final int default_peacock_sign_up_header = 2132083056;

    public static final int default_peacock_sign_up_header_with_password = 2132083057;

    public static final int default_popup_window_title = 2132083058;

    public static final int delete_profile = 2132083060;

    public static final int delete_profile_btn_text = 2132083061;

    public static final int delete_profile_cancel = 2132083062;

    public static final int delete_profile_description = 2132083063;

    public static final int delete_profile_title = 2132083064;

    public static final int delete_profile_try_again = 2132083065;

    /**
     * No field holds 2132083066, so dialog is not delete_profile_try_again plus 1.
     */
    public static final int dialog = 2132083067;

    public static final int dialog_device_update_button = 2132083068;

    /**
     * The bare header takes 2132083069 by the prefix rule, and header_1 and header_2 follow at
     * 2132083070 and 2132083071.
     */
    public static final int dialog_device_update_header = 2132083069;

    public static final int dialog_device_update_header_1 = 2132083070;

    public static final int dialog_device_update_header_2 = 2132083071;

    public static final int dialog_device_update_sub_header_1_copy = 2132083072;

    public static final int dialog_device_update_sub_header_2_copy = 2132083073;

    /**
     * This field takes 2132083074, after sub_header_1_copy (2132083072) and sub_header_2_copy
     * (2132083073). After the shared sub_header_, the next characters are '1' (49), '2' (50) and
     * 'c' (99). Unlike header above, this name is not a prefix of the others, so it sorts last.
     */
    public static final int dialog_device_update_sub_header_copy = 2132083074;

    public static final int dialog_live_access_deny_desc = 2132083075;

    public static final int dialog_live_access_deny_link = 2132083076;

    public static final int dialog_live_access_deny_not_now = 2132083077;

    public static final int dialog_live_access_deny_title = 2132083078;

    /**
     * 2132083079 is skipped. The four dialog_ fields from here run 2132083080 to 2132083083 in the
     * name order description, no, title, yes, so the yes field is the no field plus 2, not plus 1.
     */
    public static final int dialog_nbc_sign_out_description_text = 2132083080;

    public static final int dialog_nbc_sign_out_no_text = 2132083081;

    public static final int dialog_nbc_sign_out_title_text = 2132083082;

    public static final int dialog_nbc_sign_out_yes_text = 2132083083;

    public static final int dialog_settings = 2132083084;

    public static final int dialog_sign_out_description_text = 2132083085;

    public static final int dialog_sign_out_mvpd_title_text = 2132083086;

    public static final int dialog_sign_out_no_text = 2132083087;

    public static final int dialog_sign_out_title_text = 2132083088;

    public static final int dialog_sign_out_yes_text = 2132083089;

    public static final int dismiss = 2132083090;

    public static final int dns_format_url = 2132083091;

    public static final int do_not_sell_my_personal_info_url = 2132083092;

    public static final int do_you_want_to_use_one_of_your_free_nbc_profile_credits_to_watch_this_episode = 2132083093;

    public static final int done = 2132083094;

    public static final int dropdown_menu = 2132083095;

    public static final int email_body_app_version = 2132083096;

    public static final int email_body_call_sign = 2132083097;

    public static final int email_body_connection = 2132083098;

    public static final int email_body_device = 2132083099;

    public static final int email_body_mvpd = 2132083100;

    public static final int email_body_os_version = 2132083101;

    public static final int email_body_supportID = 2132083102;

    public static final int email_body_top = 2132083103;

    public static final int email_preferences_url = 2132083104;

    public static final int email_subject = 2132083105;

    public static final int email_support_address_android = 2132083106;

    public static final int email_support_address_androidtv = 2132083107;

    public static final int email_support_address_firetablet = 2132083108;

    public static final int email_support_address_firetv = 2132083109;

    public static final int end_card_from_favorites = 2132083110;

    public static final int end_card_go_to_show = 2132083111;

    public static final int end_card_live = 2132083112;

    public static final int end_card_play_button = 2132083113;

    public static final int end_card_recommend_for_you = 2132083114;

    public static final int end_card_recommendation_collection_name = 2132083115;

    public static final int end_card_recommendation_collection_name_alt = 2132083116;

    public static final int end_card_seconds_left = 2132083117;

    public static final int end_card_sign_in_required = 2132083118;

    public static final int end_card_up_next_label = 2132083119;

    public static final int end_card_watch_live = 2132083120;

    public static final int episode_string_format = 2132083121;

    public static final int err_ott_callback_failure = 2132083122;

    public static final int err_ott_empty_parameters = 2132083123;

    public static final int err_ott_geoloc_callback_failure = 2132083124;

    public static final int err_ott_invalid_language_code = 2132083125;

    public static final int err_ott_multi_profile_max_limit = 2132083126;

    public static final int error_a11y_label = 2132083127;

    public static final int error_characters_size_first_name = 2132083128;

    public static final int error_characters_size_zip_code = 2132083129;

    public static final int error_cta_button_asc = 2132083130;

    public static final int error_cta_message_asc = 2132083131;

    public static final int error_icon_content_description = 2132083132;

    public static final int error_mandatory_birth_date = 2132083133;

    public static final int error_mandatory_first_name = 2132083134;

    public static final int error_mandatory_gender = 2132083135;

    public static final int error_mandatory_last_name = 2132083136;

    public static final int error_mandatory_zip_code = 2132083137;

    public static final int error_message_body = 2132083138;

    public static final int error_message_close = 2132083139;

    public static final int error_message_header = 2132083140;

    public static final int error_message_retry = 2132083141;

    public static final int error_message_retry_button_title = 2132083142;

    public static final int error_special_characters_first_name = 2132083143;

    public static final int error_special_characters_last_name = 2132083144;

    public static final int exo_controls_cc_disabled_description = 2132083145;

    public static final int exo_controls_cc_enabled_description = 2132083146;

    public static final int exo_controls_custom_playback_speed = 2132083147;

    public static final int exo_controls_fastforward_description = 2132083148;

    public static final int exo_controls_fullscreen_enter_description = 2132083149;

    public static final int exo_controls_fullscreen_exit_description = 2132083150;

    public static final int exo_controls_hide = 2132083151;

    public static final int exo_controls_next_description = 2132083152;

    public static final int exo_controls_overflow_hide_description = 2132083153;

    public static final int exo_controls_overflow_show_description = 2132083154;

    public static final int exo_controls_pause_description = 2132083155;

    public static final int exo_controls_play_description = 2132083156;

    public static final int exo_controls_playback_speed = 2132083157;

    public static final int exo_controls_previous_description = 2132083158;

    public static final int exo_controls_repeat_all_description = 2132083159;

    public static final int exo_controls_repeat_off_description = 2132083160;

    public static final int exo_controls_repeat_one_description = 2132083161;

    public static final int exo_controls_rewind_description = 2132083162;

    public static final int exo_controls_seek_bar_description = 2132083163;

    public static final int exo_controls_settings_description = 2132083164;

    public static final int exo_controls_show = 2132083165;

    public static final int exo_controls_shuffle_off_description = 2132083166;

    public static final int exo_controls_shuffle_on_description = 2132083167;

    public static final int exo_controls_stop_description = 2132083168;

    public static final int exo_controls_time_placeholder = 2132083169;

    public static final int exo_controls_vr_description = 2132083170;

    public static final int exo_download_completed = 2132083171;

    public static final int exo_download_description = 2132083172;

    public static final int exo_download_downloading = 2132083173;

    public static final int exo_download_failed = 2132083174;

    public static final int exo_download_notification_channel_name = 2132083175;

    public static final int exo_download_paused = 2132083176;

    public static final int exo_download_paused_for_network = 2132083177;

    public static final int exo_download_paused_for_wifi = 2132083178;

    public static final int exo_download_removing = 2132083179;

    public static final int exo_item_list = 2132083180;

    public static final int exo_track_bitrate = 2132083181;

    public static final int exo_track_mono = 2132083182;

    public static final int exo_track_resolution = 2132083183;

    public static final int exo_track_role_alternate = 2132083184;

    public static final int exo_track_role_closed_captions = 2132083185;

    public static final int exo_track_role_commentary = 2132083186;

    public static final int exo_track_role_supplementary = 2132083187;

    public static final int exo_track_selection_auto = 2132083188;

    public static final int exo_track_selection_none = 2132083189;

    public static final int exo_track_selection_title_audio = 2132083190;

    public static final int exo_track_selection_title_text = 2132083191;

    public static final int exo_track_selection_title_video = 2132083192;

    public static final int exo_track_stereo = 2132083193;

    public static final int exo_track_surround = 2132083194;

    public static final int exo_track_surround_5_point_1 = 2132083195;

    public static final int exo_track_surround_7_point_1 = 2132083196;

    public static final int exo_track_unknown = 2132083197;

    public static final int expand_button_title = 2132083198;

    public static final int expanded = 2132083199;

    public static final int exposed_dropdown_menu_content_description = 2132083200;

    public static final int fab_transformation_scrim_behavior = 2132083201;

    public static final int fab_transformation_sheet_behavior = 2132083202;

    public static final int facebook_app_id = 2132083203;

    public static final int facebook_client_token = 2132083204;

    public static final int fade_out_tag = 2132083205;

    public static final int fallback_menu_item_copy_link = 2132083206;

    public static final int fallback_menu_item_open_in_browser = 2132083207;

    public static final int fallback_menu_item_share_link = 2132083208;

    public static final int faq_url = 2132083209;

    public static final int favorite_dialog_add_show = 2132083210;

    public static final int favorite_dialog_remove_show = 2132083211;

    public static final int favorite_show_added = 2132083212;

    public static final int favorite_show_removed = 2132083213;

    public static final int fcm_fallback_notification_channel_label = 2132083214;

    /**
     * 2132083215 is held by no field, so this field is not the one above it plus 1.
     */
    public static final int forced_update_button_title = 2132083216;

    public static final int forced_update_description = 2132083217;

    public static final int forced_update_title = 2132083218;

    public static final int fork_continue = 2132083219;

    public static final int fork_episode_ready = 2132083220;

    public static final int fork_favorite_continue_watching = 2132083221;

    public static final int fork_free_credits = 2132083222;

    public static final int fork_link_provider = 2132083223;

    public static final int fork_link_your_provider = 2132083224;

    public static final int fork_mvpd_flow_live = 2132083225;

    public static final int fork_mvpd_flow_live_snackbar = 2132083226;

    public static final int fork_mvpd_flow_live_stream = 2132083227;

    public static final int fork_mvpd_flow_marketing_header = 2132083228;

    public static final int fork_mvpd_flow_marketing_tip = 2132083229;

    public static final int fork_mvpd_flow_marketing_unlock = 2132083230;

    public static final int fork_mvpd_flow_snackbar_more_info = 2132083231;

    public static final int fork_mvpd_flow_unlocked = 2132083232;

    public static final int fork_mvpd_flow_unlocked_movie = 2132083233;

    public static final int fork_mvpd_provider = 2132083234;

    public static final int fork_mvpd_skip = 2132083235;

    public static final int fork_or = 2132083236;

    public static final int fork_variant_profile = 2132083237;

    public static final int fork_watch_now = 2132083238;

    public static final int free = 2132083239;

    public static final int freewheel_bundle_id = 2132083240;

    public static final int full_episodes = 2132083241;

    /**
     * 2132083242 lies between full_episodes and this field, and 2132083244 lies right after it,
     * with no field holding either, so this field sits alone between two gaps.
     */
    public static final int gcm_fallback_notification_channel_label = 2132083243;

    public static final int geo_zip_exception = 2132083245;

    public static final int go_to_detail_about_the_category = 2132083246;

    public static final int go_to_tv_provider = 2132083247;

    public static final int google_client_id_beta = 2132083250;

    public static final int google_client_id_enterprise = 2132083251;

    public static final int google_client_id_store = 2132083252;

    public static final int google_idm_client_type_beta = 2132083254;

    public static final int google_idm_client_type_enterprise = 2132083255;

    public static final int google_idm_client_type_store = 2132083256;

    /**
     * Single gaps at 2132083253 and 2132083257 break up the run of client id fields, client type
     * fields and this one. A field's id cannot be found by counting lines from the field before
     * it.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2132083258;

    public static final int hide_error = 2132083259;

    public static final int hmac_secret = 2132083260;

    /**
     * 2132083261 and 2132083263 are both held by no field, one on each side of
     * home_page_collection_name.
     */
    public static final int home_page_collection_name = 2132083262;

    public static final int icon_content_description = 2132083264;

    public static final int identity_apple_id_sign_up = 2132083265;

    public static final int identity_checkboxes = 2132083266;

    public static final int identity_continue = 2132083267;

    public static final int identity_continue_with_apple = 2132083268;

    public static final int identity_continue_with_facebook = 2132083269;

    public static final int identity_continue_with_google = 2132083270;

    public static final int identity_credit_conf_text = 2132083271;

    public static final int identity_credit_conf_text_credit = 2132083272;

    public static final int identity_credit_conf_text_full = 2132083273;

    public static final int identity_email = 2132083274;

    public static final int identity_error_summary_title_ready = 2132083275;

    public static final int identity_finish_up = 2132083276;

    public static final int identity_gender_man = 2132083277;

    public static final int identity_gender_no_disclose = 2132083278;

    public static final int identity_gender_non_binary = 2132083279;

    public static final int identity_gender_woman = 2132083280;

    public static final int identity_hide_password = 2132083281;

    public static final int identity_hint_date_of_birth = 2132083282;

    public static final int identity_hint_email = 2132083283;

    public static final int identity_hint_first_name = 2132083284;

    public static final int identity_hint_gender = 2132083285;

    public static final int identity_hint_last_name = 2132083286;

    public static final int identity_hint_password = 2132083287;

    public static final int identity_hint_zip_code = 2132083288;

    public static final int identity_landing_already = 2132083289;

    public static final int identity_landing_line_1 = 2132083290;

    public static final int identity_landing_line_2 = 2132083291;

    public static final int identity_landing_sign_in = 2132083292;

    public static final int identity_landing_sign_up = 2132083293;

    public static final int identity_maybe_later = 2132083294;

    public static final int identity_password = 2132083295;

    public static final int identity_peacock_external_link_copy = 2132083296;

    public static final int identity_peacock_password_range_number = 2132083297;

    public static final int identity_peacock_sign_up = 2132083298;

    public static final int identity_peacock_sign_up_agreement = 2132083299;

    /**
     * checkbox_1 and checkbox_2 take 2132083300 and 2132083301. The digits in such names match the
     * order of the values only because single digits sort in numeric order.
     */
    public static final int identity_peacock_sign_up_checkbox_1 = 2132083300;

    public static final int identity_peacock_sign_up_checkbox_2 = 2132083301;

    public static final int identity_peacock_sign_up_close = 2132083302;

    public static final int identity_peacock_sign_up_error = 2132083303;

    public static final int identity_peacock_sign_up_free = 2132083304;

    public static final int identity_peacock_skip = 2132083305;

    public static final int identity_peacock_success = 2132083306;

    public static final int identity_peacock_success_copy = 2132083307;

    public static final int identity_registration_already = 2132083308;

    public static final int identity_registration_complete_profile = 2132083309;

    public static final int identity_registration_empty_text = 2132083310;

    public static final int identity_registration_or = 2132083311;

    public static final int identity_registration_required = 2132083312;

    public static final int identity_registration_sign_in = 2132083313;

    public static final int identity_registration_sign_in_agreement_vvp = 2132083314;

    public static final int identity_registration_sign_in_email_button = 2132083315;

    public static final int identity_registration_sign_up_agreement = 2132083316;

    public static final int identity_registration_sign_up_agreement_vvp = 2132083317;

    /**
     * desc_2, desc_4 and desc_6 take the consecutive values 2132083318, 2132083319 and 2132083320.
     * The number in a name says nothing about the distance between ids: desc_4 is desc_2 plus 1,
     * not plus 2.
     */
    public static final int identity_registration_sign_up_checkbox_desc_2 = 2132083318;

    public static final int identity_registration_sign_up_checkbox_desc_4 = 2132083319;

    public static final int identity_registration_sign_up_checkbox_desc_6 = 2132083320;

    public static final int identity_registration_sign_up_email_button = 2132083321;

    public static final int identity_setting_header = 2132083322;

    public static final int identity_setting_header_continue_watching = 2132083323;

    public static final int identity_setting_header_credits = 2132083324;

    public static final int identity_setting_header_favorites = 2132083325;

    public static final int identity_show_password = 2132083326;

    public static final int identity_sign_auth_default_image_url = 2132083327;

    public static final int identity_sign_in_do_not_have_profile = 2132083328;

    public static final int identity_sign_in_email = 2132083329;

    public static final int identity_sign_in_nbcuniversal_profile = 2132083330;

    public static final int identity_sign_in_password_error = 2132083331;

    public static final int identity_sign_in_password_letter = 2132083332;

    public static final int identity_sign_in_password_range_number = 2132083333;

    public static final int identity_sign_in_password_space = 2132083334;

    public static final int identity_sign_in_sign_up = 2132083335;

    public static final int identity_sign_up_local_checkbox_validation = 2132083336;

    public static final int identity_sign_up_local_email_validation = 2132083337;

    public static final int identity_sign_up_nbcuniversal_profile = 2132083338;

    public static final int identity_sign_up_with_email = 2132083339;

    public static final int identity_sign_up_with_email_cta_button = 2132083340;

    public static final int identity_unlock_content_nbcuniversal = 2132083341;

    public static final int identity_unlock_content_nbcuniversal_alt = 2132083342;

    public static final int identity_why_ask_information = 2132083343;

    public static final int idm_brand_source = 2132083344;

    public static final int idm_flow_almost_done = 2132083345;

    public static final int idm_realm = 2132083346;

    public static final int idm_secret = 2132083347;

    public static final int image_base_url = 2132083348;

    public static final int image_policy = 2132083349;

    public static final int in_progress = 2132083350;

    public static final int including_audio_description = 2132083351;

    public static final int indeterminate = 2132083352;

    public static final int io_branch_sdk_BranchKey = 2132083356;

    public static final int io_branch_sdk_BranchKey_test = 2132083357;

    public static final int item_view_role_description = 2132083358;

    /**
     * The json_ fields hold ids, not key strings. String.valueOf on this field yields the text
     * 2132083359, so any code that needs the key must resolve the id first.
     */
    public static final int json_amount = 2132083359;

    public static final int json_data_action = 2132083360;

    public static final int json_data_content_id_key = 2132083361;

    public static final int json_data_content_type_key = 2132083362;

    public static final int json_data_focus_video_id = 2132083363;

    public static final int json_timestamp = 2132083364;

    public static final int just_added = 2132083365;

    /**
     * 2132083366 and 2132083367 are held by no field, between just_added and the three
     * label_video_ fields.
     */
    public static final int label_video_now_playing = 2132083368;

    public static final int label_video_watched = 2132083369;

    public static final int label_video_watching_now = 2132083370;

    public static final int labeling_brand_name = 2132083371;

    public static final int launch_darkly_key = 2132083372;

    /**
     * Despite seconds in its name, this field holds the id 2132083373, not a duration. Passed
     * straight to a timer as seconds, it would ask for about 67 years (2132083373 divided by
     * 31,557,600 seconds per year). The wait has to come from the text the id names.
     */
    public static final int launch_darkly_wait_seconds = 2132083373;

    public static final int lb_control_display_fast_forward_multiplier = 2132083374;

    public static final int lb_control_display_rewind_multiplier = 2132083375;

    public static final int lb_guidedaction_continue_title = 2132083376;

    public static final int lb_guidedaction_finish_title = 2132083377;

    public static final int lb_media_player_error = 2132083378;

    public static final int lb_navigation_menu_contentDescription = 2132083379;

    public static final int lb_onboarding_accessibility_next = 2132083380;

    public static final int lb_onboarding_get_started = 2132083381;

    public static final int lb_playback_controls_closed_captioning_disable = 2132083382;

    public static final int lb_playback_controls_closed_captioning_enable = 2132083383;

    public static final int lb_playback_controls_fast_forward = 2132083384;

    public static final int lb_playback_controls_fast_forward_multiplier = 2132083385;

    public static final int lb_playback_controls_hidden = 2132083386;

    public static final int lb_playback_controls_high_quality_disable = 2132083387;

    public static final int lb_playback_controls_high_quality_enable = 2132083388;

    public static final int lb_playback_controls_more_actions = 2132083389;

    public static final int lb_playback_controls_pause = 2132083390;

    public static final int lb_playback_controls_picture_in_picture = 2132083391;

    public static final int lb_playback_controls_play = 2132083392;

    public static final int lb_playback_controls_repeat_all = 2132083393;

    public static final int lb_playback_controls_repeat_none = 2132083394;

    public static final int lb_playback_controls_repeat_one = 2132083395;

    public static final int lb_playback_controls_rewind = 2132083396;

    public static final int lb_playback_controls_rewind_multiplier = 2132083397;

    public static final int lb_playback_controls_shown = 2132083398;

    public static final int lb_playback_controls_shuffle_disable = 2132083399;

    public static final int lb_playback_controls_shuffle_enable = 2132083400;

    public static final int lb_playback_controls_skip_next = 2132083401;

    public static final int lb_playback_controls_skip_previous = 2132083402;

    public static final int lb_playback_controls_thumb_down = 2132083403;

    public static final int lb_playback_controls_thumb_down_outline = 2132083404;

    public static final int lb_playback_controls_thumb_up = 2132083405;

    public static final int lb_playback_controls_thumb_up_outline = 2132083406;

    public static final int lb_playback_time_separator = 2132083407;

    public static final int lb_search_bar_hint = 2132083408;

    public static final int lb_search_bar_hint_speech = 2132083409;

    public static final int lb_search_bar_hint_with_title = 2132083410;

    public static final int lb_search_bar_hint_with_title_speech = 2132083411;

    public static final int leave_message = 2132083412;

    /**
     * Two numbers, 2132083413 and 2132083414, separate leave_message from this field.
     */
    public static final int live_location_error_tip = 2132083415;

    public static final int live_stream_badge = 2132083416;

    public static final int location_dialog_cancel = 2132083417;

    public static final int location_dialog_continue = 2132083418;

    public static final int location_dialog_description = 2132083419;

    public static final int location_dialog_title = 2132083420;

    public static final int location_permission_granted = 2132083421;

    public static final int location_permission_not_granted = 2132083422;

    public static final int location_permission_ok_text = 2132083423;

    public static final int location_permission_text = 2132083424;

    public static final int location_services = 2132083425;

    public static final int location_services_cancel = 2132083426;

    public static final int location_services_enable_button = 2132083427;

    public static final int location_services_request_message = 2132083428;

    public static final int location_settings_dialog_description = 2132083429;

    public static final int location_settings_dialog_title = 2132083430;

    /**
     * 2132083431 is skipped before the m3_ fields. Those fields, followed by
     * m3c_bottom_sheet_pane_title, then run without a break to 2132083448, since underscore (95)
     * sorts below c (99).
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132083432;

    public static final int m3_ref_typeface_brand_medium = 2132083433;

    public static final int m3_ref_typeface_brand_regular = 2132083434;

    public static final int m3_ref_typeface_plain_medium = 2132083435;

    public static final int m3_ref_typeface_plain_regular = 2132083436;

    public static final int m3_sys_motion_easing_emphasized = 2132083437;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132083438;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132083439;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2132083440;

    public static final int m3_sys_motion_easing_legacy = 2132083441;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2132083442;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2132083443;

    public static final int m3_sys_motion_easing_linear = 2132083444;

    public static final int m3_sys_motion_easing_standard = 2132083445;

    public static final int m3_sys_motion_easing_standard_accelerate = 2132083446;

    public static final int m3_sys_motion_easing_standard_decelerate = 2132083447;

    public static final int m3c_bottom_sheet_pane_title = 2132083448;

    public static final int manage_my_account_url = 2132083449;

    public static final int marketing_module_playlist_title = 2132083450;

    public static final int material_clock_display_divider = 2132083451;

    public static final int material_clock_toggle_content_description = 2132083452;

    public static final int material_hour_24h_suffix = 2132083453;

    public static final int material_hour_selection = 2132083454;

    public static final int material_hour_suffix = 2132083455;

    public static final int material_minute_selection = 2132083456;

    public static final int material_minute_suffix = 2132083457;

    public static final int material_motion_easing_accelerated = 2132083458;

    public static final int material_motion_easing_decelerated = 2132083459;

    public static final int material_motion_easing_emphasized = 2132083460;

    public static final int material_motion_easing_linear = 2132083461;

    public static final int material_motion_easing_standard = 2132083462;

    public static final int material_slider_range_end = 2132083463;

    public static final int material_slider_range_start = 2132083464;

    public static final int material_slider_value = 2132083465;

    public static final int material_timepicker_am = 2132083466;

    public static final int material_timepicker_clock_mode_description = 2132083467;

    public static final int material_timepicker_hour = 2132083468;

    public static final int material_timepicker_minute = 2132083469;

    public static final int material_timepicker_pm = 2132083470;

    public static final int material_timepicker_select_time = 2132083471;

    public static final int material_timepicker_text_input_mode_description = 2132083472;

    public static final int maybe_later = 2132083473;

    public static final int media_notification_channel_name = 2132083474;

    public static final int media_route_menu_title = 2132083475;

    public static final int menu_build_number = 2132083476;

    public static final int menu_item_hint_live = 2132083477;

    public static final int menu_item_hint_peacock_preview = 2132083478;

    public static final int menu_item_hint_profile = 2132083479;

    public static final int menu_item_hint_profile_tv = 2132083480;

    public static final int menu_item_hint_search = 2132083481;

    public static final int menu_item_hint_settings = 2132083482;

    public static final int menu_item_hint_shows = 2132083483;

    public static final int menu_item_title_articles = 2132083484;

    public static final int menu_item_title_dev_settings = 2132083485;

    public static final int menu_item_title_home = 2132083486;

    public static final int menu_item_title_live = 2132083487;

    public static final int menu_item_title_networks = 2132083488;

    public static final int menu_item_title_profile = 2132083489;

    public static final int menu_item_title_schedule = 2132083490;

    public static final int menu_item_title_scores = 2132083491;

    public static final int menu_item_title_search = 2132083492;

    public static final int menu_item_title_settings = 2132083493;

    public static final int menu_item_title_shows = 2132083494;

    public static final int menu_item_title_sign_in = 2132083495;

    public static final int menu_item_title_sign_out = 2132083496;

    public static final int menu_item_title_sports = 2132083497;

    public static final int menu_item_title_watchlist = 2132083498;

    public static final int messenger_send_button_text = 2132083499;

    public static final int metadataURL = 2132083500;

    /**
     * 2132083501 is held by no field, between metadataURL and this field.
     */
    public static final int mixpanel_google_project_number = 2132083502;

    public static final int mixpanel_project_token = 2132083503;

    public static final int more_ways_to_watch = 2132083504;

    public static final int mparticle_app_name = 2132083505;

    public static final int mparticle_live_key = 2132083506;

    public static final int mparticle_live_secret = 2132083507;

    public static final int mparticle_qa_key = 2132083508;

    public static final int mparticle_qa_secret = 2132083509;

    public static final int mr_button_content_description = 2132083510;

    public static final int mr_cast_button_connected = 2132083511;

    public static final int mr_cast_button_connecting = 2132083512;

    public static final int mr_cast_button_disconnected = 2132083513;

    public static final int mr_cast_dialog_title_view_placeholder = 2132083514;

    public static final int mr_chooser_searching = 2132083515;

    public static final int mr_chooser_title = 2132083516;

    public static final int mr_controller_album_art = 2132083517;

    public static final int mr_controller_casting_screen = 2132083518;

    public static final int mr_controller_close_description = 2132083519;

    public static final int mr_controller_collapse_group = 2132083520;

    public static final int mr_controller_disconnect = 2132083521;

    public static final int mr_controller_expand_group = 2132083522;

    public static final int mr_controller_no_info_available = 2132083523;

    public static final int mr_controller_no_media_selected = 2132083524;

    public static final int mr_controller_pause = 2132083525;

    public static final int mr_controller_play = 2132083526;

    public static final int mr_controller_stop = 2132083527;

    public static final int mr_controller_stop_casting = 2132083528;

    public static final int mr_controller_volume_slider = 2132083529;

    public static final int mr_dialog_default_group_name = 2132083530;

    public static final int mr_dialog_groupable_header = 2132083531;

    public static final int mr_dialog_transferable_header = 2132083532;

    public static final int mr_system_route_name = 2132083533;

    public static final int mr_user_route_category_name = 2132083534;

    public static final int mtrl_badge_numberless_content_description = 2132083535;

    public static final int mtrl_checkbox_button_icon_path_checked = 2132083536;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2132083537;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132083538;

    public static final int mtrl_checkbox_button_icon_path_name = 2132083539;

    public static final int mtrl_checkbox_button_path_checked = 2132083540;

    public static final int mtrl_checkbox_button_path_group_name = 2132083541;

    public static final int mtrl_checkbox_button_path_name = 2132083542;

    public static final int mtrl_checkbox_button_path_unchecked = 2132083543;

    public static final int mtrl_checkbox_state_description_checked = 2132083544;

    public static final int mtrl_checkbox_state_description_indeterminate = 2132083545;

    public static final int mtrl_checkbox_state_description_unchecked = 2132083546;

    public static final int mtrl_chip_close_icon_content_description = 2132083547;

    public static final int mtrl_exceed_max_badge_number_content_description = 2132083548;

    public static final int mtrl_exceed_max_badge_number_suffix = 2132083549;

    public static final int mtrl_picker_a11y_next_month = 2132083550;

    public static final int mtrl_picker_a11y_prev_month = 2132083551;

    public static final int mtrl_picker_announce_current_range_selection = 2132083552;

    public static final int mtrl_picker_announce_current_selection = 2132083553;

    public static final int mtrl_picker_announce_current_selection_none = 2132083554;

    public static final int mtrl_picker_cancel = 2132083555;

    public static final int mtrl_picker_confirm = 2132083556;

    public static final int mtrl_picker_date_header_selected = 2132083557;

    public static final int mtrl_picker_date_header_title = 2132083558;

    public static final int mtrl_picker_date_header_unselected = 2132083559;

    public static final int mtrl_picker_day_of_week_column_header = 2132083560;

    public static final int mtrl_picker_end_date_description = 2132083561;

    public static final int mtrl_picker_invalid_format = 2132083562;

    public static final int mtrl_picker_invalid_format_example = 2132083563;

    public static final int mtrl_picker_invalid_format_use = 2132083564;

    public static final int mtrl_picker_invalid_range = 2132083565;

    public static final int mtrl_picker_navigate_to_current_year_description = 2132083566;

    public static final int mtrl_picker_navigate_to_year_description = 2132083567;

    public static final int mtrl_picker_out_of_range = 2132083568;

    public static final int mtrl_picker_range_header_only_end_selected = 2132083569;

    public static final int mtrl_picker_range_header_only_start_selected = 2132083570;

    public static final int mtrl_picker_range_header_selected = 2132083571;

    public static final int mtrl_picker_range_header_title = 2132083572;

    public static final int mtrl_picker_range_header_unselected = 2132083573;

    public static final int mtrl_picker_save = 2132083574;

    public static final int mtrl_picker_start_date_description = 2132083575;

    public static final int mtrl_picker_text_input_date_hint = 2132083576;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2132083577;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2132083578;

    public static final int mtrl_picker_text_input_day_abbr = 2132083579;

    public static final int mtrl_picker_text_input_month_abbr = 2132083580;

    public static final int mtrl_picker_text_input_year_abbr = 2132083581;

    public static final int mtrl_picker_today_description = 2132083582;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132083583;

    public static final int mtrl_picker_toggle_to_day_selection = 2132083584;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2132083585;

    public static final int mtrl_picker_toggle_to_year_selection = 2132083586;

    public static final int mtrl_switch_thumb_group_name = 2132083587;

    public static final int mtrl_switch_thumb_path_checked = 2132083588;

    public static final int mtrl_switch_thumb_path_morphing = 2132083589;

    public static final int mtrl_switch_thumb_path_name = 2132083590;

    public static final int mtrl_switch_thumb_path_pressed = 2132083591;

    public static final int mtrl_switch_thumb_path_unchecked = 2132083592;

    public static final int mtrl_switch_track_decoration_path = 2132083593;

    public static final int mtrl_switch_track_path = 2132083594;

    public static final int mtrl_timepicker_cancel = 2132083595;

    public static final int mtrl_timepicker_confirm = 2132083596;

    public static final int mvpd_linking_error = 2132083597;

    public static final int mvpd_nbcu_body_text = 2132083598;

    public static final int nav_app_bar_navigate_up_description = 2132083599;

    public static final int nav_app_bar_open_drawer_description = 2132083600;

    public static final int navigation_menu = 2132083601;

    public static final int nbc_ads_metadata_base_url = 2132083602;

    public static final int nbc_auth_base_url = 2132083603;

    public static final int nbc_auth_base_url_debug = 2132083604;

    public static final int nbc_auth_open_am_url = 2132083605;

    public static final int nbc_auth_open_am_url_debug = 2132083606;

    public static final int nbc_auth_open_idm_url = 2132083607;

    public static final int nbc_auth_open_idm_url_debug = 2132083608;

    public static final int nbc_auth_reset_password_url = 2132083609;

    /**
     * Three numbers, 2132083610 to 2132083612, lie between the field above and this one.
     */
    public static final int nbcuniversal_profile_deleted = 2132083613;

    public static final int network_is_not_included_credits_title = 2132083614;

    public static final int network_is_not_included_in_your_package = 2132083615;

    public static final int network_is_not_included_sign_up = 2132083616;

    public static final int no_longer_facebook_support_text = 2132083619;

    /**
     * no_string (2132083621) and yes_string (2132084081) are 460 apart because each sorts under
     * its own first letter. Code that needs both must name both, since neither can be computed
     * from the other. The number 2132083620 just before this field is held by no field.
     */
    public static final int no_string = 2132083621;

    public static final int no_thanks = 2132083622;

    public static final int not_right_now = 2132083623;

    public static final int not_selected = 2132083624;

    public static final int not_set = 2132083625;

    public static final int off = 2132083626;

    /**
     * 2132083627, between off and ok_button, is held by no field. off (2132083626) and on
     * (2132083631) are not adjacent: ok_button, oly_medals, oly_results and that gap sit between
     * them.
     */
    public static final int ok_button = 2132083628;

    public static final int oly_medals = 2132083629;

    public static final int oly_results = 2132083630;

    public static final int on = 2132083631;

    public static final int on_now = 2132083632;

    public static final int onboarding_all_set = 2132083633;

    public static final int onboarding_identity_title = 2132083634;

    public static final int onboarding_mvpd_subtitle = 2132083635;

    public static final int onboarding_mvpd_title = 2132083636;

    public static final int onboarding_navigate_to = 2132083637;

    public static final int onboarding_next = 2132083638;

    public static final int onboarding_selected = 2132083639;

    public static final int onboarding_skip = 2132083640;

    public static final int onboarding_unselected = 2132083641;

    public static final int onboarding_welcome_button = 2132083642;

    public static final int onboarding_welcome_subtitle = 2132083643;

    public static final int onboarding_welcome_title = 2132083644;

    public static final int onetrust_app_id = 2132083645;

    public static final int onetrust_app_id_test = 2132083646;

    public static final int or = 2132083647;

    public static final int orb_search_action = 2132083648;

    public static final int ot_all_consent_allowed = 2132083649;

    public static final int ot_allow_all = 2132083650;

    public static final int ot_always_active = 2132083651;

    public static final int ot_confirm_my_choices = 2132083652;

    public static final int ot_cookie_settings = 2132083653;

    public static final int ot_download_sdk_data = 2132083654;

    public static final int ot_filled_bullet = 2132083655;

    public static final int ot_hint_search_vendor = 2132083656;

    public static final int ot_legitimate_interest = 2132083657;

    public static final int ot_manage_cookies_preferences = 2132083658;

    public static final int ot_powered_by_one_trust = 2132083659;

    public static final int ot_privacy_preference_center = 2132083660;

    public static final int ot_sdk_filter_message = 2132083661;

    public static final int ot_sdk_version_code = 2132083662;

    public static final int ot_search = 2132083663;

    public static final int ot_str_no_data_to_update = 2132083664;

    public static final int ot_str_reject_all = 2132083665;

    public static final int ot_title_consent = 2132083666;

    public static final int ot_title_leg_interest = 2132083667;

    public static final int ot_title_vendor_details = 2132083668;

    public static final int ot_title_vendor_list = 2132083669;

    /**
     * Names with capitals sort before lowercase ones in the ot_vd_ group. This field (2132083670)
     * comes before ot_vd_LI_title (2132083671) because P (80) is below underscore (95). Both come
     * before ot_vd_consent_title (2132083674) because uppercase letters sit below lowercase ones.
     */
    public static final int ot_vd_LIPurposes_consent_title = 2132083670;

    public static final int ot_vd_LI_title = 2132083671;

    public static final int ot_vd_SpFeature_consent_title = 2132083672;

    public static final int ot_vd_SpPurposes_consent_title = 2132083673;

    public static final int ot_vd_consent_title = 2132083674;

    public static final int ot_vd_data_declaration_title = 2132083675;

    public static final int ot_vd_data_retention_title = 2132083676;

    public static final int ot_vd_feature_consent_title = 2132083677;

    public static final int ot_vd_purposes_consent_title = 2132083678;

    public static final int ot_vd_standard_data_retention = 2132083679;

    public static final int ot_vendor_detail_privacy_notice = 2132083680;

    public static final int ot_vendors_list = 2132083681;

    public static final int ot_vendors_name = 2132083682;

    public static final int ot_view_privacy_notice = 2132083683;

    public static final int ott_data_parsed_with_existing_data = 2132083684;

    public static final int ott_profile_already_active = 2132083685;

    public static final int ott_profile_delete_profile_error = 2132083686;

    public static final int ott_profile_delete_profile_success = 2132083687;

    public static final int ott_profile_rename_profile_error = 2132083688;

    public static final int ott_profile_rename_profile_success = 2132083689;

    public static final int ott_profile_sdk_not_initialized = 2132083690;

    public static final int ott_profile_switch_profile_not_supported = 2132083691;

    public static final int out_credit_cancel = 2132083692;

    public static final int out_credit_link_provider = 2132083693;

    public static final int out_credit_new_episodes = 2132083694;

    public static final int out_credit_other_ways = 2132083695;

    public static final int out_credit_pro_tip = 2132083696;

    public static final int out_credit_still_watching = 2132083697;

    public static final int out_credit_title = 2132083698;

    public static final int out_credit_unlock_content = 2132083699;

    public static final int outcome_line_first = 2132083700;

    public static final int outcome_line_second = 2132083701;

    /**
     * 2132083702 and 2132083703 are held by no field, after outcome_line_second.
     */
    public static final int park_api_base_url = 2132083704;

    public static final int password_at_least = 2132083705;

    public static final int password_contains_letter = 2132083706;

    public static final int password_contains_number = 2132083707;

    public static final int password_custom_character = 2132083708;

    public static final int password_custom_email = 2132083709;

    public static final int password_custom_inline_character = 2132083710;

    public static final int password_custom_inline_email = 2132083711;

    public static final int password_custom_inline_password = 2132083712;

    public static final int password_custom_max_range = 2132083713;

    public static final int password_custom_password = 2132083714;

    public static final int password_strength = 2132083715;

    public static final int password_strength_strong = 2132083716;

    public static final int password_strength_weak = 2132083717;

    public static final int password_toggle_content_description = 2132083718;

    public static final int path_password_eye = 2132083719;

    public static final int path_password_eye_mask_strike_through = 2132083720;

    public static final int path_password_eye_mask_visible = 2132083721;

    public static final int path_password_strike_through = 2132083722;

    public static final int pause_ad_instruction_text = 2132083723;

    public static final int peacock = 2132083724;

    public static final int peacock_app_url = 2132083725;

    public static final int peacock_privacy_policy_url = 2132083726;

    public static final int peacock_terms_of_use_url = 2132083727;

    public static final int player_config_brand = 2132083728;

    public static final int player_platform = 2132083729;

    public static final int player_version = 2132083730;

    public static final int preference_copied = 2132083732;

    public static final int presented_by = 2132083733;

    public static final int preview_this_network_with_a_free_nbc_profile = 2132083735;

    public static final int privacy_policy_intake = 2132083736;

    public static final int privacy_policy_url = 2132083737;

    /**
     * 2132083738 and 2132083739 fall between privacy_policy_url and this field, and no field holds
     * them.
     */
    public static final int provider_image_base_url = 2132083740;

    public static final int providers_dialog_continue = 2132083741;

    public static final int providers_dialog_description = 2132083742;

    public static final int providers_dialog_title = 2132083743;

    public static final int providers_how_to_sign_in = 2132083744;

    public static final int providers_need_help = 2132083745;

    /**
     * This field (2132083748) and its _text sibling (2132083749) come before
     * providers_select_dont_see (2132083750) because, after selec, underscore (95) sorts below t
     * (116). The two spellings name different fields, and providers_select_provider at 2132083752
     * is a third, separate id.
     */
    public static final int providers_selec_provider = 2132083748;

    public static final int providers_selec_provider_text = 2132083749;

    public static final int providers_select_dont_see = 2132083750;

    public static final int providers_select_full_list = 2132083751;

    public static final int providers_select_provider = 2132083752;

    public static final int providers_select_tv_provider = 2132083753;

    public static final int providers_select_tv_provider_subtitle = 2132083754;

    public static final int providers_select_tv_provider_tablet = 2132083755;

    public static final int providers_show_me_how = 2132083756;

    public static final int providers_sign_in = 2132083757;

    public static final int providers_sign_in_text = 2132083758;

    public static final int providers_signin = 2132083759;

    public static final int providers_start_watching = 2132083760;

    public static final int providers_start_watching_text = 2132083761;

    /**
     * 2132083762 and 2132083763 are skipped, so this field is not providers_start_watching_text
     * plus 1.
     */
    public static final int providers_verify_account = 2132083764;

    public static final int providers_wathch_episodes = 2132083765;

    public static final int range_end = 2132083766;

    public static final int range_start = 2132083767;

    public static final int rate_us_dialog_prompt = 2132083768;

    public static final int rate_us_feedback_dialog_prompt = 2132083769;

    public static final int rate_us_feedback_nautral = 2132083770;

    public static final int rate_us_feedback_no = 2132083771;

    public static final int rate_us_feedback_yes = 2132083772;

    public static final int rate_us_no = 2132083773;

    public static final int rate_us_yes = 2132083774;

    public static final int receiverID = 2132083775;

    public static final int recommendation_shelf_url = 2132083776;

    public static final int refresh_page = 2132083778;

    public static final int removed_from_favorites = 2132083779;

    public static final int request_header_user_agent = 2132083780;

    public static final int schedule = 2132083783;

    public static final int schedule_url = 2132083784;

    public static final int search_bar_search = 2132083785;

    /**
     * Four numbers, 2132083786 to 2132083789, separate search_bar_search from this field.
     */
    public static final int search_default_list_header_featured_shows = 2132083790;

    public static final int search_default_list_header_recommended = 2132083791;

    public static final int search_found_related_results = 2132083792;

    public static final int search_hint_text = 2132083794;

    public static final int search_invalid_text = 2132083795;

    public static final int search_menu_title = 2132083796;

    public static final int search_result_item_date_delimiter = 2132083797;

    public static final int search_season_episode = 2132083798;

    public static final int searchbar_scrolling_view_behavior = 2132083800;

    public static final int searchview_clear_text_content_description = 2132083801;

    public static final int searchview_navigation_content_description = 2132083802;

    public static final int season_string_format = 2132083803;

    public static final int see_more = 2132083804;

    public static final int selected = 2132083805;

    public static final int service_interruption_description = 2132083806;

    public static final int service_interruption_title = 2132083807;

    public static final int service_zip_exception = 2132083808;

    public static final int settings_accessibility = 2132083811;

    public static final int settings_ad_choices = 2132083812;

    public static final int settings_ca_notice = 2132083814;

    public static final int settings_cc_background_color_title = 2132083815;

    public static final int settings_cc_background_opacity_title = 2132083816;

    public static final int settings_cc_captions_example = 2132083817;

    public static final int settings_cc_font_monospace = 2132083818;

    public static final int settings_cc_font_sans_serif = 2132083819;

    public static final int settings_cc_font_serif = 2132083820;

    /**
     * The three size fields take 2132083821, 2132083822 and 2132083823 in the order large, medium,
     * small, because names sort by letters, not by size. A larger id here does not mean a larger
     * size, so each size must map to its field by name.
     */
    public static final int settings_cc_font_size_large = 2132083821;

    public static final int settings_cc_font_size_medium = 2132083822;

    public static final int settings_cc_font_size_small = 2132083823;

    public static final int settings_cc_font_size_title = 2132083824;

    public static final int settings_cc_font_title = 2132083825;

    /**
     * The five opacity fields are ordered 0, 100, 25, 50, 75, with values 2132083826 to
     * 2132083830, because '1' sorts below '2'. Index-based lookup such as settings_cc_opacity_0 +
     * 1 therefore gives the 100 field, not the 25 field.
     */
    public static final int settings_cc_opacity_0 = 2132083826;

    public static final int settings_cc_opacity_100 = 2132083827;

    public static final int settings_cc_opacity_25 = 2132083828;

    public static final int settings_cc_opacity_50 = 2132083829;

    public static final int settings_cc_opacity_75 = 2132083830;

    public static final int settings_cc_text_color_title = 2132083831;

    public static final int settings_cc_text_opacity_title = 2132083832;

    public static final int settings_closed_captions = 2132083833;

    /**
     * Fifteen numbers, 2132083834 through 2132083848, lie between settings_closed_captions and
     * this field, and no field holds any of them; this is the widest gap in the class. Code that
     * scans the settings_ ids by stepping 1 will cross all fifteen.
     */
    public static final int settings_contact_us_title = 2132083849;

    public static final int settings_do_not_sell_my_personal_info = 2132083851;

    public static final int settings_email_preferences = 2132083852;

    public static final int settings_faq = 2132083853;

    public static final int settings_faq_description = 2132083854;

    public static final int settings_item_app_language = 2132083856;

    public static final int settings_link = 2132083857;

    public static final int settings_link_provider = 2132083858;

    public static final int settings_link_tv_provider = 2132083859;

    public static final int settings_manage_account = 2132083860;

    public static final int settings_manage_my_profile = 2132083861;

    public static final int settings_my_profile = 2132083862;

    public static final int settings_nbcuniversal_profile = 2132083865;

    public static final int settings_networks = 2132083866;

    public static final int settings_nielsen = 2132083867;

    public static final int settings_nielsen_title = 2132083868;

    public static final int settings_peacock = 2132083869;

    public static final int settings_playback = 2132083870;

    public static final int settings_privacy = 2132083871;

    public static final int settings_reset_cc_text = 2132083872;

    public static final int settings_schedule = 2132083873;

    public static final int settings_sign_in_nbc = 2132083875;

    public static final int settings_sign_in_tv_provider = 2132083876;

    public static final int settings_sign_out_nbc = 2132083878;

    public static final int settings_sign_out_tv_provider = 2132083879;

    public static final int settings_terms_of_service = 2132083880;

    public static final int settings_unlink_provider = 2132083881;

    public static final int settings_updated = 2132083882;

    public static final int settings_video_viewing_policy = 2132083883;

    public static final int show_description_read_less_text = 2132083884;

    public static final int show_description_read_more_text = 2132083885;

    public static final int show_detail_add_to_favorites = 2132083886;

    public static final int show_detail_season = 2132083888;

    public static final int show_detail_title_about = 2132083889;

    public static final int show_detail_title_add_to_watch_list = 2132083890;

    public static final int show_detail_title_remove_from_watch_list = 2132083891;

    public static final int show_detail_title_shows = 2132083892;

    public static final int show_error = 2132083893;

    public static final int side_sheet_accessibility_pane_title = 2132083894;

    public static final int side_sheet_behavior = 2132083895;

    public static final int sign_in_description_text = 2132083899;

    /**
     * Six numbers, 2132083900 to 2132083905, separate sign_in_description_text from this field.
     */
    public static final int sign_in_tv_provider_url = 2132083906;

    public static final int sign_out = 2132083907;

    /**
     * Nine numbers, 2132083908 to 2132083916, sit between sign_out and this field, so sign_up is
     * sign_out plus 10.
     */
    public static final int sign_up = 2132083917;

    public static final int smart_tile_url = 2132083918;

    public static final int snackbar_dismiss = 2132083919;

    public static final int standings = 2132083920;

    public static final int status_bar_notification_info_overflow = 2132083922;

    public static final int still_watching = 2132083923;

    public static final int storage_settings_dialog_description = 2132083924;

    public static final int storage_settings_dialog_title = 2132083925;

    public static final int str_ada_copy = 2132083926;

    public static final int str_ada_open_link = 2132083927;

    public static final int str_back = 2132083928;

    public static final int str_consent = 2132083929;

    public static final int str_filter_item_checkbox_action_select = 2132083930;

    public static final int str_ot_close_icon_desc = 2132083931;

    public static final int str_ot_close_text_desc = 2132083932;

    public static final int str_ot_logo_description = 2132083933;

    public static final int str_ot_options = 2132083934;

    public static final int str_ot_renderui_error_msg = 2132083935;

    public static final int str_ot_ucp_title = 2132083936;

    public static final int str_ot_vl_back_desc = 2132083937;

    public static final int str_pc_ot_logo_description = 2132083938;

    public static final int str_preference_center_view_close = 2132083939;

    public static final int str_qr_code_description = 2132083940;

    public static final int str_tv_a_f = 2132083941;

    public static final int str_tv_g_l = 2132083942;

    public static final int str_tv_m_r = 2132083943;

    public static final int str_tv_s_z = 2132083944;

    public static final int streaming = 2132083945;

    public static final int suggestions_available = 2132083946;

    public static final int summary_collapsed_preference_list = 2132083947;

    public static final int switch_role = 2132083948;

    public static final int tab = 2132083949;

    public static final int temp_pass_countdown_timer_content_description = 2132083952;

    public static final int temp_pass_free_preview_expires_in = 2132083954;

    public static final int temp_pass_link_tv_provider = 2132083955;

    /**
     * Five numbers, 2132083956 to 2132083960, come after temp_pass_link_tv_provider. Earlier,
     * 2132083950 and 2132083951 fall before the temp_pass_ group and 2132083953 inside it, so
     * those fields do not form a contiguous block.
     */
    public static final int template_percent = 2132083961;

    public static final int terms_of_service = 2132083962;

    public static final int terms_of_use_url = 2132083963;

    public static final int time_left = 2132083964;

    public static final int time_picker_am = 2132083965;

    public static final int time_picker_hour = 2132083966;

    public static final int time_picker_hour_24h_suffix = 2132083967;

    public static final int time_picker_hour_selection = 2132083968;

    public static final int time_picker_hour_suffix = 2132083969;

    public static final int time_picker_hour_text_field = 2132083970;

    public static final int time_picker_minute = 2132083971;

    public static final int time_picker_minute_selection = 2132083972;

    public static final int time_picker_minute_suffix = 2132083973;

    public static final int time_picker_minute_text_field = 2132083974;

    public static final int time_picker_period_toggle_description = 2132083975;

    public static final int time_picker_pm = 2132083976;

    public static final int title_activity_smart_lock = 2132083977;

    public static final int to_access_this_episode_from = 2132083978;

    public static final int to_watch_this_episode_contact_your_tv_provider_to_update_your_package = 2132083979;

    /**
     * Four numbers, 2132083980 to 2132083983, are skipped before toolbar_close_text, and two more,
     * 2132083985 and 2132083986, right after it, so this field stands alone between gaps.
     */
    public static final int toolbar_close_text = 2132083984;

    public static final int tooltip_long_press_label = 2132083987;

    public static final int tooltip_pane_description = 2132083988;

    public static final int top_navigation_home = 2132083989;

    public static final int top_navigation_live = 2132083990;

    public static final int top_navigation_more = 2132083991;

    public static final int top_navigation_networks = 2132083992;

    public static final int top_navigation_profile = 2132083993;

    public static final int top_navigation_search = 2132083994;

    public static final int top_navigation_shows = 2132083995;

    public static final int top_navigation_sports = 2132083996;

    public static final int track_selection_title = 2132083997;

    /**
     * Five numbers, 2132083998 to 2132084002, lie between track_selection_title and this field.
     */
    public static final int unable_to_load_content = 2132084003;

    public static final int unchecked = 2132084004;

    public static final int unlock_nbcuniversal_content_with_an_nbcuniversal_profile = 2132084006;

    public static final int unlock_this_episode_with_a_free_nbc_profile = 2132084007;

    /**
     * Five more, 2132084008 to 2132084012, are skipped before v7_preference_off. The off and on
     * fields then sit at 2132084013 and 2132084014.
     */
    public static final int v7_preference_off = 2132084013;

    public static final int v7_preference_on = 2132084014;

    public static final int video_closed_captions_text = 2132084015;

    public static final int video_error_authz_invalid_token_message = 2132084016;

    public static final int video_error_authz_invalid_token_title = 2132084017;

    public static final int video_error_bff_data_not_available = 2132084018;

    public static final int video_error_go_to_home_button = 2132084019;

    public static final int video_error_metadata_not_available = 2132084020;

    public static final int video_error_pid_expired = 2132084021;

    public static final int video_error_retrans_channel_rights = 2132084022;

    public static final int video_error_subtitle_concurrency_too_many_devices = 2132084023;

    public static final int video_error_subtitle_connection_failed = 2132084024;

    public static final int video_error_subtitle_content_load_failed = 2132084025;

    public static final int video_error_subtitle_not_authorized = 2132084026;

    public static final int video_error_subtitle_not_authorized_live = 2132084027;

    public static final int video_error_subtitle_not_available = 2132084028;

    public static final int video_error_subtitle_not_entitled = 2132084029;

    public static final int video_error_title_connection_failed = 2132084030;

    public static final int video_error_title_content_load_failed = 2132084031;

    public static final int video_error_title_not_authorized = 2132084032;

    public static final int video_error_title_not_available = 2132084033;

    public static final int video_error_title_not_entitled = 2132084034;

    public static final int video_loading_view_clip = 2132084035;

    public static final int video_playback_popup_text_description = 2132084036;

    public static final int video_playback_popup_text_title = 2132084037;

    public static final int video_playback_text = 2132084038;

    public static final int video_player_buffering = 2132084039;

    public static final int video_player_closed_captioning_on_text = 2132084040;

    public static final int video_player_go_to_show_page = 2132084041;

    public static final int video_player_more_episodes_title = 2132084042;

    public static final int video_player_open_ad_browser = 2132084043;

    public static final int video_player_time_out_message = 2132084044;

    public static final int video_player_view_schedule = 2132084045;

    public static final int video_playing_ad = 2132084046;

    public static final int video_playing_ads = 2132084047;

    public static final int video_progress_title_buffering = 2132084048;

    public static final int video_viewing_policy_url = 2132084050;

    public static final int video_word_of = 2132084051;

    public static final int view_live_guide = 2132084053;

    public static final int view_preview = 2132084054;

    public static final int view_toolbar_close = 2132084055;

    /**
     * gardatixKey breaks name order. It sits between view_toolbar_close (2132084055) and
     * vsk_id_bravo (2132084057) because its value is 2132084056, while its name would sort just
     * after full_episodes. Since the class is ordered by value, a new field belongs at its value's
     * place, and a field must be found by searching for its name, not by scanning to where its
     * name would sort.
     */
    public static final int gardatixKey = 2132084056;

    public static final int vsk_id_bravo = 2132084057;

    public static final int vsk_id_nbc = 2132084058;

    public static final int warn_invalid_lang = 2132084059;

    public static final int warn_ot_failure = 2132084060;

    public static final int watch_next_upcoming_area_label = 2132084061;

    public static final int watch_now = 2132084062;

    public static final int watchlist_button_tag = 2132084064;

    /**
     * Four numbers, 2132084065 to 2132084068, separate watchlist_button_tag from the we_help_ run,
     * which then climbs without a break to 2132084076. 2132084063 was skipped two fields earlier.
     */
    public static final int we_help_continue = 2132084069;

    public static final int we_help_favorite_continue = 2132084070;

    public static final int we_help_free_credits = 2132084071;

    public static final int we_help_free_credits_bold = 2132084072;

    public static final int we_help_show_me_how = 2132084073;

    public static final int we_help_signup_for_nbc = 2132084074;

    public static final int we_help_tips_for_linking_your_tv_provider = 2132084075;

    public static final int we_help_you_access_episodes = 2132084076;

    public static final int why_we_ask_information_url = 2132084077;

    public static final int wifi_only_description = 2132084078;

    public static final int wifi_only_text = 2132084079;

    public static final int x_park_requestor = 2132084080;

    public static final int yes_string = 2132084081;

    public static final int you_are_creating_nbc_profile = 2132084082;

    public static final int you_are_signing_in_nbc_profile = 2132084083;

    public static final int you_are_signing_up_nbc_profile = 2132084084;

    /**
     * 2132084085 is held by no field, just before this field.
     */
    public static final int you_ve_used_all_your_credits_text = 2132084086;

    public static final int zero_bounce_api_key = 2132084087;

    public static final int zero_bounce_base_url = 2132084088;

    public static final int zero_bounce_failed_verification = 2132084089;

    /**
     * At 2132084090, this is the largest literal in the class and ends the ascending run. The
     * fields after it take their values from R.string, so their place relative to this range
     * cannot be read off the order here.
     */
    public static final int zero_bounce_verify_error_technical_difficulties = 2132084090;

    /** Strings that the delete-profile screen names, which no table of this build numbers: the app R's ids. */
    public static final int global_cancel = com.nbcu.tve.bravotv.androidtv.R.string.global_cancel;

    /**
     * Unlike the fields above, this one copies R.string.global_delete rather than a literal. It is
     * a compile-time constant only if that referenced field is one. If it is not, the value is set
     * when this class initializes and cannot serve as a switch case label, though every literal
     * field above can.
     */
    public static final int global_delete = com.nbcu.tve.bravotv.androidtv.R.string.global_delete;

    /**
     * Static fields initialize in textual order, so the copy here runs during this class's static
     * initialization, after every literal field above. Reading a literal field is inlined and does
     * not start that initialization, but the first read of a non-constant field here does.
     */
    public static final int profile_deleted = com.nbcu.tve.bravotv.androidtv.R.string.profile_deleted;

    /**
     * The strictly rising order that keeps the literal values distinct says nothing about this
     * copied value. Code that mixes the copied ids and the literal fields in one switch or map
     * must not assume the two sets differ.
     */
    public static final int service_interruption_try_again_button = com.nbcu.tve.bravotv.androidtv.R.string.service_interruption_try_again_button;
}
