/*
 * Maps each name to a fixed int and holds nothing else: no methods, no instance state and no
 * logic. Callers read the fields statically by name. Every value is distinct and larger than the
 * value of the field declared before it, once the nine fields set in the static block are counted
 * in their declaration slots. Most fields are compile-time constants, and the Java compiler copies
 * their values into any class that reads them. The nine fields assigned in the static block are
 * instead read from this class at run time, and the first such read triggers class initialization.
 */
package app.resources22;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a default
 * public one, but nothing depends on an instance because every member is static. Fields with an
 * initializer are constant variables, so they can serve as switch case labels and annotation
 * values. The blank finals assigned in the static block are not constant variables, so a case
 * label naming one of them fails to compile.
 */
public final class StringResources {
    /**
     * Starts a run of 27 consecutive values, 2132082695 through 2132082721, one per field down to
     * abc_toolbar_collapse_description. The compiler copies 2132082695 into every class that reads
     * this constant. Changing the number here therefore has no effect on an already compiled
     * reader until that reader is compiled again, so value edits need a full rebuild to take hold
     * everywhere.
     */
    public static final int abc_action_bar_home_description = 2132082695;
    public static final int abc_action_bar_up_description = 2132082696;
    public static final int abc_action_menu_overflow_description = 2132082697;
    public static final int abc_action_mode_done = 2132082698;
    public static final int abc_activity_chooser_view_see_all = 2132082699;
    public static final int abc_activitychooserview_choose_application = 2132082700;
    public static final int abc_capital_off = 2132082701;
    public static final int abc_capital_on = 2132082702;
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
     * The sequence jumps from 2132082721 to 2132082725, leaving 2132082722 through 2132082724 held
     * by no field here. Because of gaps like this, an id cannot be derived from its neighbour by
     * adding one: abc_toolbar_collapse_description plus one gives 2132082722, which matches
     * nothing in this class.
     */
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
    public static final int ad_choices_url = 2132082747;
    public static final int algolia_api_key = 2132082749;
    public static final int algolia_app_id = 2132082750;
    public static final int algolia_default_search_show_collection = 2132082751;
    public static final int algolia_search_error = 2132082752;
    public static final int algolia_search_index = 2132082753;
    public static final int algolia_view_all_dates_live_index = 2132082754;
    public static final int algolia_view_all_dates_replay_index = 2132082755;
    public static final int algolia_view_all_live_index = 2132082756;
    public static final int algolia_view_all_replays_index = 2132082757;
    /**
     * Another gap: the previous field holds 2132082757 and this one 2132082765, so the seven
     * values from 2132082758 to 2132082764 appear nowhere in this class.
     */
    public static final int amplitude_dev_api_key = 2132082765;
    public static final int amplitude_prod_api_key = 2132082766;
    public static final int androidx_startup = 2132082770;
    public static final int api_main_url = 2132082771;
    public static final int app_config_brand = 2132082772;
    /**
     * Jumps from 2132082772 to 2132082779. The six values in between are unused here, and the
     * following four fields then climb by one each up to 2132082782.
     */
    public static final int app_name = 2132082779;
    public static final int appbar_scrolling_view_behavior = 2132082780;
    public static final int apple_sso_client_id = 2132082781;
    public static final int apple_sso_redirect_uri = 2132082782;
    public static final int asset_statements = 2132082784;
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
    /**
     * Resumes at 2132082827 after 2132082806, a difference of 21, so twenty values are skipped
     * before this field.
     */
    public static final int bff_app_name = 2132082827;
    public static final int bff_base_url = 2132082828;
    public static final int bottom_sheet_behavior = 2132082832;
    public static final int bottomsheet_action_collapse = 2132082837;
    public static final int bottomsheet_action_expand = 2132082838;
    public static final int bottomsheet_action_expand_halfway = 2132082839;
    public static final int bottomsheet_drag_handle_clicked = 2132082840;
    public static final int bottomsheet_drag_handle_content_description = 2132082841;
    public static final int bouncer_base_url = 2132082842;
    public static final int ca_notice_url = 2132082858;
    public static final int call_notification_answer_action = 2132082859;
    public static final int call_notification_answer_video_action = 2132082860;
    public static final int call_notification_decline_action = 2132082861;
    public static final int call_notification_hang_up_action = 2132082862;
    public static final int call_notification_incoming_text = 2132082863;
    public static final int call_notification_ongoing_text = 2132082864;
    public static final int call_notification_screening_text = 2132082865;
    /**
     * Skips from 2132082865 to 2132082922: a difference of 57, so 56 values are absent. Gaps this
     * size mean the count of fields says nothing about the numeric span they cover.
     */
    public static final int character_counter_content_description = 2132082922;
    public static final int character_counter_overflowed_content_description = 2132082923;
    public static final int character_counter_pattern = 2132082924;
    public static final int checked = 2132082925;
    public static final int clear_email = 2132082927;
    public static final int clear_search = 2132082928;
    public static final int clear_text_end_icon_content_description = 2132082929;
    /**
     * Starts a run of 41 consecutive values, 2132082937 through 2132082977, that ends at
     * common_signin_button_text_long. The fields from here to that point can be checked by
     * subtracting the first value from the last and adding one.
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
    public static final int config_version = 2132082979;
    public static final int contact_us_link = 2132082985;
    public static final int countdown_timer_content_description = 2132082995;
    public static final int cpc_app_key = 2132082996;
    public static final int cpc_app_secret = 2132082997;
    public static final int cpc_config_brand_name = 2132082998;
    /**
     * Jumps from 2132082998 to 2132083008. Nine values are unused in between, and the next field
     * adds one more to reach 2132083009.
     */
    public static final int currently_playing = 2132083008;
    public static final int currently_streaming = 2132083009;
    public static final int deep_linking_brand_alternate_url = 2132083047;
    public static final int deep_linking_brand_url = 2132083048;
    /**
     * Follows 2132083048 with 2132083052, leaving three unused values. The six fields from here
     * run consecutively to 2132083057.
     */
    public static final int default_peacock_account_api_Key = 2132083052;
    public static final int default_peacock_account_base_url = 2132083053;
    public static final int default_peacock_sign_up_body = 2132083054;
    public static final int default_peacock_sign_up_body_with_password = 2132083055;
    public static final int default_peacock_sign_up_header = 2132083056;
    public static final int default_peacock_sign_up_header_with_password = 2132083057;
    public static final int dialog_device_update_button = 2132083068;
    public static final int dialog_device_update_header = 2132083069;
    public static final int dialog_device_update_header_1 = 2132083070;
    public static final int dialog_device_update_header_2 = 2132083071;
    public static final int dialog_device_update_sub_header_1_copy = 2132083072;
    public static final int dialog_device_update_sub_header_2_copy = 2132083073;
    public static final int dialog_device_update_sub_header_copy = 2132083074;
    /**
     * Blank final: declared without a value and given 2132083084 in the static block. Unlike its
     * neighbours it is not a constant variable, so readers fetch it from this class at run time
     * instead of having the number copied into them. It cannot appear as a switch case label. Its
     * value still falls between dialog_device_update_sub_header_copy at 2132083074 and
     * dns_format_url at 2132083091, so the ascending order holds.
     */
    public static final int dialog_settings;
    public static final int dns_format_url = 2132083091;
    public static final int do_not_sell_my_personal_info_url = 2132083092;
    public static final int email_preferences_url = 2132083104;
    public static final int email_support_address_android = 2132083106;
    public static final int email_support_address_androidtv = 2132083107;
    public static final int email_support_address_firetablet = 2132083108;
    public static final int email_support_address_firetv = 2132083109;
    public static final int end_card_recommendation_collection_name = 2132083115;
    public static final int end_card_recommendation_collection_name_alt = 2132083116;
    public static final int episode_string_format = 2132083121;
    public static final int error_a11y_label = 2132083127;
    public static final int error_icon_content_description = 2132083132;
    /**
     * Moves from 2132083132 to 2132083200, a difference of 68, so 67 values are skipped. This is
     * one of the four widest gaps in the sequence.
     */
    public static final int exposed_dropdown_menu_content_description = 2132083200;
    public static final int fab_transformation_scrim_behavior = 2132083201;
    public static final int fab_transformation_sheet_behavior = 2132083202;
    public static final int facebook_app_id = 2132083203;
    public static final int facebook_client_token = 2132083204;
    public static final int faq_url = 2132083209;
    public static final int fcm_fallback_notification_channel_label = 2132083214;
    public static final int hide_bottom_view_on_scroll_behavior = 2132083258;
    public static final int hide_error = 2132083259;
    public static final int hmac_secret = 2132083260;
    public static final int home_page_collection_name = 2132083262;
    public static final int icon_content_description = 2132083264;
    /**
     * Resumes at 2132083344 after 2132083264, a difference of 80, so 79 values are skipped. Only
     * the gap before show_error is wider.
     */
    public static final int idm_brand_source = 2132083344;
    public static final int idm_realm = 2132083346;
    public static final int idm_secret = 2132083347;
    public static final int image_base_url = 2132083348;
    public static final int image_policy = 2132083349;
    public static final int including_audio_description = 2132083351;
    public static final int item_view_role_description = 2132083358;
    public static final int labeling_brand_name = 2132083371;
    public static final int launch_darkly_key = 2132083372;
    public static final int launch_darkly_wait_seconds = 2132083373;
    public static final int location_dialog_cancel = 2132083417;
    public static final int location_dialog_continue = 2132083418;
    /**
     * The first of two blank finals that the static block sets to 2132083419 and 2132083420. With
     * the constants on either side, values run without a break from 2132083417 through 2132083424,
     * even though two of them are assigned elsewhere in the class.
     */
    public static final int location_dialog_description;
    public static final int location_dialog_title;
    public static final int location_permission_granted = 2132083421;
    public static final int location_permission_not_granted = 2132083422;
    public static final int location_permission_ok_text = 2132083423;
    public static final int location_permission_text = 2132083424;
    /**
     * Starts six blank finals that the static block assigns 2132083425 through 2132083430,
     * carrying straight on from location_permission_text at 2132083424. Each final field must be
     * assigned exactly once before the static block ends. Leaving one unset or setting it twice is
     * a compile error.
     */
    public static final int location_services;
    public static final int location_services_cancel;
    public static final int location_services_enable_button;
    public static final int location_services_request_message;
    public static final int location_settings_dialog_description;
    public static final int location_settings_dialog_title;
    /**
     * Resumes constant initializers at 2132083432. The value 2132083431 sits unused between the
     * last static assignment, 2132083430, and this field.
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
    public static final int manage_my_account_url = 2132083449;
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
    public static final int menu_item_hint_live = 2132083477;
    public static final int menu_item_hint_peacock_preview = 2132083478;
    public static final int menu_item_hint_profile = 2132083479;
    public static final int menu_item_hint_profile_tv = 2132083480;
    public static final int menu_item_hint_search = 2132083481;
    public static final int menu_item_hint_settings = 2132083482;
    public static final int menu_item_hint_shows = 2132083483;
    public static final int messenger_send_button_text = 2132083499;
    public static final int mixpanel_google_project_number = 2132083502;
    public static final int mparticle_app_name = 2132083505;
    public static final int mparticle_live_key = 2132083506;
    public static final int mparticle_live_secret = 2132083507;
    public static final int mparticle_qa_key = 2132083508;
    public static final int mparticle_qa_secret = 2132083509;
    /**
     * Starts the longest consecutive run: 62 fields from here to mtrl_timepicker_confirm, with
     * values 2132083535 through 2132083596. As a check, 2132083596 minus 2132083535 is 61, and
     * adding one for the first field gives 62, the number of fields in the run.
     */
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
    /**
     * Follows 2132083596 with 2132083602, leaving five unused values. The next seven fields climb
     * by one each to 2132083609.
     */
    public static final int nbc_ads_metadata_base_url = 2132083602;
    public static final int nbc_auth_base_url = 2132083603;
    public static final int nbc_auth_base_url_debug = 2132083604;
    public static final int nbc_auth_open_am_url = 2132083605;
    public static final int nbc_auth_open_am_url_debug = 2132083606;
    public static final int nbc_auth_open_idm_url = 2132083607;
    public static final int nbc_auth_open_idm_url_debug = 2132083608;
    public static final int nbc_auth_reset_password_url = 2132083609;
    public static final int onboarding_selected = 2132083639;
    public static final int onboarding_unselected = 2132083641;
    public static final int onetrust_app_id = 2132083645;
    public static final int onetrust_app_id_test = 2132083646;
    /**
     * Jumps from 2132083646 to 2132083700, a difference of 54, so 53 values are unused before this
     * field.
     */
    public static final int outcome_line_first = 2132083700;
    public static final int outcome_line_second = 2132083701;
    public static final int park_api_base_url = 2132083704;
    public static final int password_toggle_content_description = 2132083718;
    public static final int path_password_eye = 2132083719;
    public static final int path_password_eye_mask_strike_through = 2132083720;
    public static final int path_password_eye_mask_visible = 2132083721;
    public static final int path_password_strike_through = 2132083722;
    public static final int peacock_app_url = 2132083725;
    public static final int peacock_privacy_policy_url = 2132083726;
    public static final int peacock_terms_of_use_url = 2132083727;
    public static final int privacy_policy_intake = 2132083736;
    public static final int privacy_policy_url = 2132083737;
    public static final int provider_image_base_url = 2132083740;
    public static final int recommendation_shelf_url = 2132083776;
    public static final int request_header_user_agent = 2132083780;
    public static final int schedule_url = 2132083784;
    public static final int search_menu_title = 2132083796;
    public static final int search_season_episode = 2132083798;
    public static final int searchbar_scrolling_view_behavior = 2132083800;
    public static final int searchview_clear_text_content_description = 2132083801;
    public static final int searchview_navigation_content_description = 2132083802;
    public static final int season_string_format = 2132083803;
    public static final int selected = 2132083805;
    /**
     * The widest gap in the class: 2132083805 to 2132083893, a difference of 88, so 87 values are
     * skipped before this field.
     */
    public static final int show_error = 2132083893;
    public static final int side_sheet_accessibility_pane_title = 2132083894;
    public static final int side_sheet_behavior = 2132083895;
    public static final int sign_in_description_text = 2132083899;
    public static final int sign_in_tv_provider_url = 2132083906;
    public static final int smart_tile_url = 2132083918;
    public static final int status_bar_notification_info_overflow = 2132083922;
    public static final int streaming = 2132083945;
    public static final int temp_pass_countdown_timer_content_description = 2132083952;
    public static final int terms_of_service = 2132083962;
    public static final int terms_of_use_url = 2132083963;
    public static final int time_left = 2132083964;
    public static final int title_activity_smart_lock = 2132083977;
    public static final int unchecked = 2132084004;
    /**
     * Jumps from 2132084004 to 2132084050, a difference of 46. Any value within such a gap matches
     * no field here.
     */
    public static final int video_viewing_policy_url = 2132084050;
    public static final int view_preview = 2132084054;
    /**
     * Uses camel case, unlike the underscore-separated lower-case names around it, and it sits
     * among names starting with v rather than where its spelling would fall. Its value 2132084056
     * still continues the ascending order between view_preview at 2132084054 and vsk_id_bravo at
     * 2132084057, so placement in the list follows value.
     */
    public static final int gardatixKey = 2132084056;
    public static final int vsk_id_bravo = 2132084057;
    public static final int vsk_id_nbc = 2132084058;
    public static final int why_we_ask_information_url = 2132084077;
    public static final int x_park_requestor = 2132084080;
    public static final int zero_bounce_api_key = 2132084087;
    public static final int zero_bounce_base_url = 2132084088;
    public static final int zero_bounce_failed_verification = 2132084089;
    /**
     * The last and largest value, 2132084090. From 2132082695 to here the span is 1395, covering
     * 1396 possible values, yet the class declares 397 fields. Even in the densest stretches the
     * values are far from filling the range.
     */
    public static final int zero_bounce_verify_error_technical_difficulties = 2132084090;

    static {
        // Runs once, when the class is initialized, and gives the nine blank finals their values.
        // Reading a constant field elsewhere does not initialize this class, because that number
        // was copied into the reader. The first read of any field assigned here does initialize
        // it. Nothing checks that these numbers differ from the constants above; each currently
        // fills an otherwise unused slot in the ascending sequence.
        dialog_settings = 2132083084;
        location_dialog_description = 2132083419;
        location_dialog_title = 2132083420;
        // The six location_services and location_settings assignments take the consecutive values
        // 2132083425 through 2132083430, in the same order as their declarations. Swapping two
        // lines here would swap which name holds which number without any compile error.
        location_services = 2132083425;
        location_services_cancel = 2132083426;
        location_services_enable_button = 2132083427;
        location_services_request_message = 2132083428;
        location_settings_dialog_description = 2132083429;
        location_settings_dialog_title = 2132083430;
    }
}
