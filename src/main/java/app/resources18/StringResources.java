/*
 * Holds one `public static final int` id for each named string entry, with no methods and no
 * instance state. Most ids come from an int literal in the declaration. Twenty-two are blank
 * finals, and the static initializer at the end gives them their values, so to read or change an
 * id you may need to look in both places. Each field is only an int key: no text, URL or key value
 * that a name mentions is stored here. The fields are laid out by topic, while the numbers rise in
 * their own order across those topics.
 */
package app.resources18;

/**
 * String resource identifiers.
 */
public final class StringResources {
    /**
     * This field and the 26 below it, down to the toolbar-collapse field, take the consecutive
     * values 2132082695 to 2132082721: 2132082721 - 2132082695 = 26 steps of one for 27 fields.
     * Each is set from an int literal, which makes it a constant variable in Java. The compiler
     * copies such a number into every class that reads it, so a changed value reaches existing
     * callers only after they are recompiled.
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
    /**
     * Because these are plain ints, the compiler cannot catch a caller that passes one of them
     * where some other kind of int id is expected. Only the name at the use site shows which entry
     * is meant.
     */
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
     * Accessibility
     **/
    public static final int accessibility_cancel = 2132082728;
    /**
     * The accessibility ids are split across two places in the file but form one run. The two
     * fields here take 2132082728 and 2132082729. The four fields under the second Accessibility
     * heading take 2132082726, 2132082727, 2132082730 and 2132082731. The fields below continue
     * from 2132082732 up to 2132082743. Together that gives 18 consecutive values.
     */
    public static final int accessibility_close = 2132082729;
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
     * Auth strings
     **/
    public static final int auth_error_cancel_button_title = 2132082790;
    /**
     * From the cancel-button field through the try-again field, the ids step by one from
     * 2132082790 to 2132082806, which is 17 fields. The three authZ fields under the Auth Error
     * heading further down take 2132082787 to 2132082789. The two groups join into one run of 20
     * values even though they sit far apart in the file.
     */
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
     * Base Url Strings
     **/
    public static final int DEV_CPC_URL = 2132082688;
    /**
     * The URL-named fields here hold only an int, not a URL. Any code that needs the address
     * itself must look this int up through whatever maps ids to values. Nothing in this class can
     * tell one environment's entry from another apart from the field names.
     */
    public static final int PROD_CPC_URL = 2132082690;
    public static final int QA_CPC_URL = 2132082691;
    public static final int STAGE_CPC_URL = 2132082692;
    public static final int about_url = 2132082725;
    public static final int ad_choices_url = 2132082747;
    /**
     * A11y Strings
     **/
    public static final int audio = 2132082785;
    /**
     * Starting with the notice-URL field, the nine fields through captions take 2132082858 to
     * 2132082866. The Casting group further down carries on from 2132082867. That split run ends
     * at the cc_warning field with 2132082918.
     */
    public static final int ca_notice_url = 2132082858;
    public static final int call_notification_answer_action = 2132082859;
    public static final int call_notification_answer_video_action = 2132082860;
    public static final int call_notification_decline_action = 2132082861;
    public static final int call_notification_hang_up_action = 2132082862;
    public static final int call_notification_incoming_text = 2132082863;
    public static final int call_notification_ongoing_text = 2132082864;
    public static final int call_notification_screening_text = 2132082865;
    public static final int captions = 2132082866;
    /**
     * The character-counter, checked, introduction-text and clear fields take 2132082922 to
     * 2132082929, except for 2132082928, which belongs to clear_search in the second half of the
     * file. Changing one of these means checking both places so that no two names end up with the
     * same int.
     */
    public static final int character_counter_content_description = 2132082922;
    public static final int character_counter_overflowed_content_description = 2132082923;
    public static final int character_counter_pattern = 2132082924;
    public static final int checked = 2132082925;
    public static final int chrome_cast_introduction_text = 2132082926;
    public static final int clear_email = 2132082927;
    public static final int clear_text_end_icon_content_description = 2132082929;
    /**
     * From this field through the config_version field under the Config heading, 43 fields take
     * the unbroken values 2132082937 to 2132082979. The heading comment marks a topic and does not
     * mark a break in the numbering.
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
    /**
     * These 18 fields take 2132082960 to 2132082977 in declaration order. 2132082960 + 17 =
     * 2132082977, and the last field in this block has that value.
     */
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
    /**
     * Config
     **/
    public static final int config_platform = 2132082978;
    public static final int config_version = 2132082979;
    public static final int contact_us_link = 2132082985;
    /**
     * The mixed-case name is kept as it stands because callers refer to the field by that exact
     * identifier. Renaming it changes the source of every use, though the int stays the same.
     */
    public static final int contentRuleError = 2132082990;
    /**
     * The countdown id 2132082995 sits between the copy ids 2132082993 and 2132082994 in the
     * second half of the file and the CPC ids 2132082996 to 2132082998 just below. Those six
     * fields make one run across both places.
     */
    public static final int countdown_timer_content_description = 2132082995;
    /**
     * CPC
     */
    public static final int cpc_app_key = 2132082996;
    /**
     * The key-named and secret-named fields hold only an int id for an entry. The key or secret
     * text is not in this class, and reading this field never yields it.
     */
    public static final int cpc_app_secret = 2132082997;
    public static final int cpc_config_brand_name = 2132082998;
    public static final int deep_linking_brand_alternate_url = 2132083047;
    public static final int deep_linking_brand_url = 2132083048;
    /**
     * These two fields take 2132083052 and 2132083053. The four sign-up header and body fields in
     * the second half of the file continue with 2132083054 to 2132083057, so the six values form
     * one run.
     */
    public static final int default_peacock_account_api_Key = 2132083052;
    public static final int default_peacock_account_base_url = 2132083053;
    /**
     * The seven device-update dialog fields run from 2132083068 to 2132083074 in declaration
     * order. The numbered header fields and their sub-header copy fields each get their own id.
     */
    public static final int dialog_device_update_button = 2132083068;
    public static final int dialog_device_update_header = 2132083069;
    public static final int dialog_device_update_header_1 = 2132083070;
    public static final int dialog_device_update_header_2 = 2132083071;
    public static final int dialog_device_update_sub_header_1_copy = 2132083072;
    public static final int dialog_device_update_sub_header_2_copy = 2132083073;
    public static final int dialog_device_update_sub_header_copy = 2132083074;
    /**
     * The sign-out dialog ids alternate between this block and the second half of the file.
     * Description 2132083085, mvpd title 2132083086 and title 2132083088 are here. The no and yes
     * text fields take 2132083087 and 2132083089, next to the settings field with 2132083084.
     * Together they cover 2132083084 to 2132083089.
     */
    public static final int dialog_sign_out_description_text = 2132083085;
    public static final int dialog_sign_out_mvpd_title_text = 2132083086;
    public static final int dialog_sign_out_title_text = 2132083088;
    public static final int do_not_sell_my_personal_info_url = 2132083092;
    public static final int episode_string_format = 2132083121;
    /**
     * Errors strings
     **/
    public static final int err_ott_callback_failure = 2132083122;
    /**
     * The episode format field just above takes 2132083121, and the five err_ott fields plus the
     * error label field continue from 2132083122 to 2132083127.
     */
    public static final int err_ott_empty_parameters = 2132083123;
    public static final int err_ott_geoloc_callback_failure = 2132083124;
    public static final int err_ott_invalid_language_code = 2132083125;
    public static final int err_ott_multi_profile_max_limit = 2132083126;
    public static final int error_a11y_label = 2132083127;
    public static final int error_message_header = 2132083140;
    public static final int exposed_dropdown_menu_content_description = 2132083200;
    public static final int fab_transformation_scrim_behavior = 2132083201;
    public static final int fab_transformation_sheet_behavior = 2132083202;
    public static final int faq_url = 2132083209;
    public static final int fcm_fallback_notification_channel_label = 2132083214;
    public static final int gcm_fallback_notification_channel_label = 2132083243;
    public static final int geo_zip_exception = 2132083245;
    public static final int hide_bottom_view_on_scroll_behavior = 2132083258;
    public static final int hmac_secret = 2132083260;
    public static final int icon_content_description = 2132083264;
    public static final int idm_realm = 2132083346;
    public static final int image_base_url = 2132083348;
    public static final int image_policy = 2132083349;
    public static final int item_view_role_description = 2132083358;
    /**
     * The six json fields take 2132083359 to 2132083364 in order. Like every field here, each
     * holds only an int; the key text that a name suggests is not stored in this class.
     */
    public static final int json_amount = 2132083359;
    public static final int json_data_action = 2132083360;
    public static final int json_data_content_id_key = 2132083361;
    public static final int json_data_content_type_key = 2132083362;
    public static final int json_data_focus_video_id = 2132083363;
    public static final int json_timestamp = 2132083364;
    /**
     * These two take 2132083372 and 2132083373. They follow the three label_video fields and the
     * labeling field in the second half of the file, which hold 2132083368 to 2132083371, so the
     * six ids run straight on.
     */
    public static final int launch_darkly_key = 2132083372;
    public static final int launch_darkly_wait_seconds = 2132083373;
    /**
     * Location
     **/
    public static final int location_permission_granted = 2132083421;
    /**
     * The location ids span both halves of the file. The four dialog fields take 2132083417 to
     * 2132083420, the two location_services fields take 2132083425 and 2132083426, and the fields
     * around here fill 2132083421 to 2132083424 and 2132083427 to 2132083430. That is 14
     * consecutive values.
     */
    public static final int location_permission_not_granted = 2132083422;
    public static final int location_permission_ok_text = 2132083423;
    public static final int location_permission_text = 2132083424;
    public static final int location_services_enable_button = 2132083427;
    public static final int location_services_request_message = 2132083428;
    public static final int location_settings_dialog_description = 2132083429;
    public static final int location_settings_dialog_title = 2132083430;
    /**
     * The sixteen m3 fields run from 2132083432 to 2132083447. The path-data field in the middle
     * takes 2132083432 + 8 = 2132083440.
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
    /**
     * The 22 material fields take 2132083451 to 2132083472 in declaration order; for example, the
     * slider range-end field, 12 lines down, is 2132083451 + 12 = 2132083463.
     */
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
    public static final int media_notification_channel_name = 2132083474;
    public static final int media_route_menu_title = 2132083475;
    public static final int messenger_send_button_text = 2132083499;
    public static final int metadataURL = 2132083500;
    /**
     * The five mparticle fields take 2132083505 to 2132083509. The 25 mr fields under the Cast
     * strings heading continue from 2132083510 to 2132083534.
     */
    public static final int mparticle_app_name = 2132083505;
    public static final int mparticle_live_key = 2132083506;
    public static final int mparticle_live_secret = 2132083507;
    public static final int mparticle_qa_key = 2132083508;
    public static final int mparticle_qa_secret = 2132083509;
    /**
     * This is the longest unbroken block in one place. Its 62 fields take 2132083535 to
     * 2132083596, and the mvpd linking field right after continues with 2132083597. Adding a field
     * in the middle means picking a number not used anywhere in the class, because the
     * neighbouring values are all taken.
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
    public static final int mvpd_linking_error = 2132083597;
    /**
     * These eight URL-named fields take 2132083602 to 2132083609. Each debug variant has its own
     * id next to its non-debug partner, so callers choose between them by field, not by any value
     * stored here.
     */
    public static final int nbc_ads_metadata_base_url = 2132083602;
    public static final int nbc_auth_base_url = 2132083603;
    public static final int nbc_auth_base_url_debug = 2132083604;
    public static final int nbc_auth_open_am_url = 2132083605;
    public static final int nbc_auth_open_am_url_debug = 2132083606;
    public static final int nbc_auth_open_idm_url = 2132083607;
    public static final int nbc_auth_open_idm_url_debug = 2132083608;
    public static final int nbc_auth_reset_password_url = 2132083609;
    public static final int onetrust_app_id = 2132083645;
    public static final int onetrust_app_id_test = 2132083646;
    /**
     * The ot and ott ids are interleaved between this block and the block near the end of the
     * file. Together they fill every value from 2132083649 to 2132083691: 22 fields here and 21
     * there, 43 in all. Before giving a new field one of these numbers, check both blocks.
     */
    public static final int ot_all_consent_allowed = 2132083649;
    public static final int ot_allow_all = 2132083650;
    public static final int ot_always_active = 2132083651;
    public static final int ot_cookie_settings = 2132083653;
    public static final int ot_download_sdk_data = 2132083654;
    public static final int ot_filled_bullet = 2132083655;
    public static final int ot_legitimate_interest = 2132083657;
    public static final int ot_manage_cookies_preferences = 2132083658;
    public static final int ot_powered_by_one_trust = 2132083659;
    public static final int ot_privacy_preference_center = 2132083660;
    public static final int ot_search = 2132083663;
    public static final int ot_title_consent = 2132083666;
    public static final int ot_title_vendor_details = 2132083668;
    public static final int ot_vd_feature_consent_title = 2132083677;
    public static final int ot_vendors_list = 2132083681;
    public static final int ot_vendors_name = 2132083682;
    public static final int ot_view_privacy_notice = 2132083683;
    /**
     * The profile success and error ids alternate between halves of the file. Already-active
     * 2132083685 and delete success 2132083687 are here, with delete error 2132083686 further
     * down. Rename success 2132083689 is here, with rename error 2132083688 further down.
     */
    public static final int ott_profile_already_active = 2132083685;
    public static final int ott_profile_delete_profile_success = 2132083687;
    public static final int ott_profile_rename_profile_success = 2132083689;
    public static final int ott_profile_sdk_not_initialized = 2132083690;
    public static final int ott_profile_switch_profile_not_supported = 2132083691;
    public static final int park_api_base_url = 2132083704;
    public static final int password_toggle_content_description = 2132083718;
    public static final int path_password_eye = 2132083719;
    public static final int path_password_eye_mask_strike_through = 2132083720;
    public static final int path_password_eye_mask_visible = 2132083721;
    public static final int path_password_strike_through = 2132083722;
    public static final int pause_ad_instruction_text = 2132083723;
    public static final int peacock_app_url = 2132083725;
    public static final int peacock_privacy_policy_url = 2132083726;
    public static final int peacock_terms_of_use_url = 2132083727;
    public static final int player_config_brand = 2132083728;
    public static final int player_platform = 2132083729;
    public static final int player_version = 2132083730;
    public static final int privacy_policy_url = 2132083737;
    public static final int provider_image_base_url = 2132083740;
    /**
     * The seven rate-us fields take 2132083768 to 2132083774. The misspelled neutral field name is
     * the identifier callers use, so it is kept as written.
     */
    public static final int rate_us_dialog_prompt = 2132083768;
    public static final int rate_us_feedback_dialog_prompt = 2132083769;
    public static final int rate_us_feedback_nautral = 2132083770;
    public static final int rate_us_feedback_no = 2132083771;
    public static final int rate_us_feedback_yes = 2132083772;
    public static final int rate_us_no = 2132083773;
    public static final int rate_us_yes = 2132083774;
    public static final int recommendation_shelf_url = 2132083776;
    public static final int request_header_user_agent = 2132083780;
    public static final int searchbar_scrolling_view_behavior = 2132083800;
    public static final int searchview_clear_text_content_description = 2132083801;
    public static final int searchview_navigation_content_description = 2132083802;
    public static final int season_string_format = 2132083803;
    public static final int selected = 2132083805;
    public static final int service_zip_exception = 2132083808;
    public static final int show_error = 2132083893;
    public static final int side_sheet_accessibility_pane_title = 2132083894;
    public static final int side_sheet_behavior = 2132083895;
    public static final int sign_in_description_text = 2132083899;
    public static final int sign_in_tv_provider_url = 2132083906;
    public static final int smart_tile_url = 2132083918;
    public static final int status_bar_notification_info_overflow = 2132083922;
    public static final int streaming = 2132083945;
    public static final int summary_collapsed_preference_list = 2132083947;
    public static final int terms_of_use_url = 2132083963;
    public static final int time_left = 2132083964;
    public static final int title_activity_smart_lock = 2132083977;
    public static final int unchecked = 2132084004;
    /**
     * This field has a literal, 2132084018, but it falls inside the video error ids. The two authz
     * fields below get 2132084016 and 2132084017, and the go-to-home field gets 2132084019, both
     * from the static initializer.
     */
    public static final int video_error_bff_data_not_available = 2132084018;
    /**
     * Video Error Strings
     **/
    public static final int video_error_authz_invalid_token_message;
    /**
     * This field, the one above it and the other fields in this section without an initializer are
     * blank finals. The static block at the end must assign each exactly once or the class does
     * not compile. Such fields are not constant expressions, so they cannot be used as switch case
     * labels, and callers read them at run time rather than getting a copied number.
     */
    public static final int video_error_authz_invalid_token_title;
    public static final int video_error_go_to_home_button;
    public static final int video_error_metadata_not_available;
    public static final int video_error_pid_expired;
    /**
     * Read in declaration order, the video error ids rise without a gap from 2132084016 to
     * 2132084035. The values are split between literals here, such as 2132084022 on this line, and
     * assignments in the static block, such as 2132084024 for the connection-failed subtitle.
     */
    public static final int video_error_retrans_channel_rights = 2132084022;
    public static final int video_error_subtitle_concurrency_too_many_devices = 2132084023;
    public static final int video_error_subtitle_connection_failed;
    public static final int video_error_subtitle_content_load_failed = 2132084025;
    public static final int video_error_subtitle_not_authorized;
    public static final int video_error_subtitle_not_authorized_live;
    public static final int video_error_subtitle_not_available;
    public static final int video_error_subtitle_not_entitled;
    public static final int video_error_title_connection_failed;
    public static final int video_error_title_content_load_failed = 2132084031;
    public static final int video_error_title_not_authorized;
    public static final int video_error_title_not_available;
    public static final int video_error_title_not_entitled;
    public static final int video_loading_view_clip;
    public static final int video_player_buffering;
    /**
     * The six player fields take 2132084040 to 2132084045. The ad-playing blank final below gets
     * 2132084046 in the static block. The plural ad field and the buffering title follow with
     * 2132084047 and 2132084048.
     */
    public static final int video_player_closed_captioning_on_text = 2132084040;
    public static final int video_player_go_to_show_page = 2132084041;
    public static final int video_player_more_episodes_title = 2132084042;
    public static final int video_player_open_ad_browser = 2132084043;
    public static final int video_player_time_out_message = 2132084044;
    public static final int video_player_view_schedule = 2132084045;
    public static final int video_playing_ad;
    public static final int video_playing_ads = 2132084047;
    public static final int video_progress_title_buffering = 2132084048;
    public static final int video_viewing_policy_url = 2132084050;
    public static final int video_word_of;
    public static final int view_preview = 2132084054;
    public static final int gardatixKey = 2132084056;
    /**
     * The two vsk fields take 2132084057 and 2132084058. Each is a separate int, so code that
     * picks one by brand must name the field directly.
     */
    public static final int vsk_id_bravo = 2132084057;
    public static final int vsk_id_nbc = 2132084058;
    public static final int warn_invalid_lang = 2132084059;
    public static final int warn_ot_failure = 2132084060;
    public static final int why_we_ask_information_url = 2132084077;
    public static final int x_park_requestor = 2132084080;
    /**
     * The four zero_bounce fields take 2132084087 to 2132084090, the highest ids in the class. All
     * ids are positive and below Integer.MAX_VALUE: 2147483647 - 2132084090 = 15399557, so the
     * difference between any two ids here also fits in an int.
     */
    public static final int zero_bounce_api_key = 2132084087;
    public static final int zero_bounce_base_url = 2132084088;
    public static final int zero_bounce_failed_verification = 2132084089;
    public static final int zero_bounce_verify_error_technical_difficulties = 2132084090;
    /**
     * Accessibility
     **/
    public static final int accessibility_audio = 2132082726;
    public static final int accessibility_audio_closed_captioning = 2132082727;
    /**
     * These two take 2132082730 and 2132082731. That fills the values between the close field,
     * 2132082729, and the fast-forward field, 2132082732, in the first accessibility group.
     */
    public static final int accessibility_close_previews = 2132082730;
    public static final int accessibility_close_video = 2132082731;
    /**
     *  Algolia
     */
    public static final int algolia_api_key = 2132082749;
    /**
     * The algolia fields, from the api key field on the heading line through the replays index
     * field, take 2132082749 to 2132082757. The index-named fields each hold only an int id, not
     * an index name.
     */
    public static final int algolia_app_id = 2132082750;
    public static final int algolia_default_search_show_collection = 2132082751;
    public static final int algolia_search_error = 2132082752;
    public static final int algolia_search_index = 2132082753;
    public static final int algolia_view_all_dates_live_index = 2132082754;
    public static final int algolia_view_all_dates_replay_index = 2132082755;
    public static final int algolia_view_all_live_index = 2132082756;
    public static final int algolia_view_all_replays_index = 2132082757;
    public static final int amazon_bidding_app_id = 2132082761;
    public static final int amplitude_dev_api_key = 2132082765;
    public static final int amplitude_prod_api_key = 2132082766;
    public static final int analytics_live = 2132082767;
    public static final int androidx_startup = 2132082770;
    public static final int api_main_url = 2132082771;
    public static final int appbar_scrolling_view_behavior = 2132082780;
    public static final int apple_sso_client_id = 2132082781;
    public static final int apple_sso_redirect_uri = 2132082782;
    public static final int asset_statements = 2132082784;
    /**
     * Auth Error strings
     **/
    public static final int authZ_empty = 2132082787;
    /**
     * The authZ fields take 2132082787 to 2132082789 and lead straight into the auth_error fields
     * near the top of the file, which start at 2132082790.
     */
    public static final int authZ_exception = 2132082788;
    public static final int authZ_invalidexpired_exception = 2132082789;
    public static final int badge_expiring = 2132082823;
    /**
     * This blank final gets 2132082824 in the static block. That slots it between badge_expiring,
     * 2132082823, and badge_new, 2132082825, so the four badge ids still run from 2132082823 to
     * 2132082826.
     */
    public static final int badge_live;
    public static final int badge_new = 2132082825;
    public static final int badge_premiere = 2132082826;
    public static final int bff_app_name = 2132082827;
    public static final int bff_base_url = 2132082828;
    public static final int bff_error_message_spanish_only = 2132082831;
    public static final int bottom_sheet_behavior = 2132082832;
    /**
     * The five bottomsheet action and drag-handle fields take 2132082837 to 2132082841. The
     * bouncer URL field right after continues with 2132082842.
     */
    public static final int bottomsheet_action_collapse = 2132082837;
    public static final int bottomsheet_action_expand = 2132082838;
    public static final int bottomsheet_action_expand_halfway = 2132082839;
    public static final int bottomsheet_drag_handle_clicked = 2132082840;
    public static final int bottomsheet_drag_handle_content_description = 2132082841;
    public static final int bouncer_base_url = 2132082842;
    /**
     * Casting
     **/
    public static final int cast_ad_label = 2132082867;
    /**
     * The cast fields run unbroken from 2132082867 to 2132082915, 49 in all, and the casting and
     * cc_warning fields continue to 2132082918. The forward-10 field, for example, is 2132082867 +
     * 18 = 2132082885.
     */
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
    /**
     * The value 2132082928 falls between clear_email, 2132082927, and the clear-text icon field,
     * 2132082929, near the top of the file.
     */
    public static final int clear_search = 2132082928;
    public static final int copy = 2132082993;
    public static final int copy_toast_msg = 2132082994;
    public static final int currently_playing = 2132083008;
    public static final int currently_streaming = 2132083009;
    /**
     * These four continue the run begun by the account api-key and base-url fields in the first
     * half. Those take 2132083052 and 2132083053, and these four take 2132083054 to 2132083057.
     */
    public static final int default_peacock_sign_up_body = 2132083054;
    public static final int default_peacock_sign_up_body_with_password = 2132083055;
    public static final int default_peacock_sign_up_header = 2132083056;
    public static final int default_peacock_sign_up_header_with_password = 2132083057;
    public static final int dialog_settings = 2132083084;
    public static final int dialog_sign_out_no_text = 2132083087;
    public static final int dialog_sign_out_yes_text = 2132083089;
    public static final int dns_format_url = 2132083091;
    public static final int done = 2132083094;
    public static final int email_preferences_url = 2132083104;
    /**
     * Each of these four support-address fields has its own id, 2132083106 to 2132083109. Picking
     * one per device type is left to callers; this class holds no mapping between them.
     */
    public static final int email_support_address_android = 2132083106;
    public static final int email_support_address_androidtv = 2132083107;
    public static final int email_support_address_firetablet = 2132083108;
    public static final int email_support_address_firetv = 2132083109;
    public static final int end_card_recommendation_collection_name = 2132083115;
    public static final int end_card_recommendation_collection_name_alt = 2132083116;
    public static final int error_icon_content_description = 2132083132;
    public static final int error_message_body = 2132083138;
    /**
     * This blank final gets 2132083142 in the static block. So the error-message ids are
     * 2132083138 for the body, 2132083140 for the header in the first half, and 2132083142 for the
     * retry title.
     */
    public static final int error_message_retry_button_title;
    /**
     * Exo Player Strings
     **/
    public static final int exo_controls_cc_disabled_description = 2132083145;
    /**
     * The exo fields, from the cc-disabled field on the heading line through exo_track_unknown,
     * take 2132083145 to 2132083197, 53 fields. For example, the download-completed field is
     * 2132083145 + 26 = 2132083171. The expand-button field continues with 2132083198.
     */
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
    public static final int facebook_app_id = 2132083203;
    public static final int facebook_client_token = 2132083204;
    public static final int fallback_menu_item_copy_link = 2132083206;
    public static final int fallback_menu_item_open_in_browser = 2132083207;
    public static final int fallback_menu_item_share_link = 2132083208;
    public static final int freewheel_bundle_id = 2132083240;
    public static final int go_to_detail_about_the_category = 2132083246;
    public static final int hide_error = 2132083259;
    public static final int home_page_collection_name = 2132083262;
    public static final int idm_brand_source = 2132083344;
    public static final int idm_secret = 2132083347;
    public static final int including_audio_description = 2132083351;
    public static final int label_video_now_playing = 2132083368;
    public static final int label_video_watched = 2132083369;
    public static final int label_video_watching_now = 2132083370;
    public static final int labeling_brand_name = 2132083371;
    /**
     * The four location dialog fields take 2132083417 to 2132083420 and open the 14-value location
     * run that continues in the first half.
     */
    public static final int location_dialog_cancel = 2132083417;
    public static final int location_dialog_continue = 2132083418;
    public static final int location_dialog_description = 2132083419;
    public static final int location_dialog_title = 2132083420;
    public static final int location_services = 2132083425;
    public static final int location_services_cancel = 2132083426;
    /**
     * The seven menu hint fields take 2132083477 to 2132083483. The profile and profile_tv
     * variants are separate ids, so callers pick the variant by field.
     */
    public static final int menu_item_hint_live = 2132083477;
    public static final int menu_item_hint_peacock_preview = 2132083478;
    public static final int menu_item_hint_profile = 2132083479;
    public static final int menu_item_hint_profile_tv = 2132083480;
    public static final int menu_item_hint_search = 2132083481;
    public static final int menu_item_hint_settings = 2132083482;
    public static final int menu_item_hint_shows = 2132083483;
    public static final int mixpanel_google_project_number = 2132083502;
    /**
     * Cast strings
     **/
    public static final int mr_button_content_description = 2132083510;
    /**
     * The mr fields, from the button description on the heading line to the user-route category,
     * take 2132083510 to 2132083534. For example, the no-media-selected field is 2132083510 + 14 =
     * 2132083524.
     */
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
    public static final int not_set = 2132083625;
    public static final int off = 2132083626;
    public static final int onboarding_selected = 2132083639;
    public static final int onboarding_unselected = 2132083641;
    /**
     * This block fills the gaps left by the ot fields in the first half. Confirm-my-choices takes
     * 2132083652, search-vendor 2132083656, and the seven ot_vd fields from the LIPurposes title
     * down take 2132083670 to 2132083676.
     */
    public static final int ot_confirm_my_choices = 2132083652;
    public static final int ot_hint_search_vendor = 2132083656;
    public static final int ot_sdk_filter_message = 2132083661;
    public static final int ot_sdk_version_code = 2132083662;
    public static final int ot_str_no_data_to_update = 2132083664;
    public static final int ot_str_reject_all = 2132083665;
    public static final int ot_title_leg_interest = 2132083667;
    public static final int ot_title_vendor_list = 2132083669;
    public static final int ot_vd_LIPurposes_consent_title = 2132083670;
    public static final int ot_vd_LI_title = 2132083671;
    public static final int ot_vd_SpFeature_consent_title = 2132083672;
    public static final int ot_vd_SpPurposes_consent_title = 2132083673;
    public static final int ot_vd_consent_title = 2132083674;
    public static final int ot_vd_data_declaration_title = 2132083675;
    public static final int ot_vd_data_retention_title = 2132083676;
    public static final int ot_vd_purposes_consent_title = 2132083678;
    public static final int ot_vd_standard_data_retention = 2132083679;
    public static final int ot_vendor_detail_privacy_notice = 2132083680;
    /**
     * These three ott fields take 2132083684, 2132083686 and 2132083688. They alternate with the
     * profile fields in the first half, which take 2132083685, 2132083687 and 2132083689 to
     * 2132083691.
     */
    public static final int ott_data_parsed_with_existing_data = 2132083684;
    public static final int ott_profile_delete_profile_error = 2132083686;
    public static final int ott_profile_rename_profile_error = 2132083688;
    public static final int outcome_line_first = 2132083700;
    public static final int outcome_line_second = 2132083701;
    public static final int preference_copied = 2132083732;
    public static final int privacy_policy_intake = 2132083736;
    public static final int receiverID = 2132083775;
    public static final int schedule_url = 2132083784;
    public static final int search_menu_title = 2132083796;
    public static final int search_season_episode = 2132083798;
    /**
     * The 19 str fields take 2132083926 to 2132083944. The streaming field in the first half
     * continues with 2132083945.
     */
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
    /**
     * This blank final gets 2132083952 in the static block. It sits just below the two literal
     * temp_pass fields, 2132083954 and 2132083955.
     */
    public static final int temp_pass_countdown_timer_content_description;
    public static final int temp_pass_free_preview_expires_in = 2132083954;
    public static final int temp_pass_link_tv_provider = 2132083955;
    public static final int terms_of_service = 2132083962;
    public static final int track_selection_title = 2132083997;
    public static final int v7_preference_off = 2132084013;
    public static final int v7_preference_on = 2132084014;
    /**
     * Strings
     */
    public static final int app_name;
    public static final int app_config_brand = 2132082772;

    static {
        // Runs once, when the class is initialized, and assigns the 22 blank finals in the order
        // written. The values rise from 2132082779 here to 2132084051 at the end. Each right-hand
        // side is a literal, so nothing in this block can throw. Each blank final must be assigned
        // here exactly once; removing or doubling a line is a compile error.
        app_name = 2132082779;
        badge_live = 2132082824;
        error_message_retry_button_title = 2132083142;
        temp_pass_countdown_timer_content_description = 2132083952;
        video_error_authz_invalid_token_message = 2132084016;
        video_error_authz_invalid_token_title = 2132084017;
        video_error_go_to_home_button = 2132084019;
        video_error_metadata_not_available = 2132084020;
        video_error_pid_expired = 2132084021;
        video_error_subtitle_connection_failed = 2132084024;
        video_error_subtitle_not_authorized = 2132084026;
        video_error_subtitle_not_authorized_live = 2132084027;
        video_error_subtitle_not_available = 2132084028;
        video_error_subtitle_not_entitled = 2132084029;
        video_error_title_connection_failed = 2132084030;
        video_error_title_not_authorized = 2132084032;
        video_error_title_not_available = 2132084033;
        video_error_title_not_entitled = 2132084034;
        video_loading_view_clip = 2132084035;
        // Player buffering gets 2132084039 and the single-ad field gets 2132084046. That places
        // them just before the player fields with literals (2132084040 to 2132084045) and just
        // before the plural ad field (2132084047).
        video_player_buffering = 2132084039;
        video_playing_ad = 2132084046;
        // The last assignment gives 2132084051, just above the video viewing policy URL field,
        // 2132084050. After this line every field in the class has its final value, and none can
        // change again.
        video_word_of = 2132084051;
    }
}
