/*
 * Maps names to the int identifiers of Android string resources, so other code can pass a name
 * such as app_name wherever a string id is expected and resolve the text at run time through the
 * platform's resource lookup. Every field is a public static final int marked @StringRes, which
 * lets lint flag an id of the wrong kind at call sites. Most fields are constant expressions that
 * the Java compiler copies into each caller. Four temp_pass fields are left blank and set in the
 * static initializer at the end, so callers read them from this class at run time. The values rise
 * strictly in declaration order, with gaps between some of them.
 */
package app.res2;

import androidx.annotation.StringRes;

/**
 * Reading a field that has a constant initializer does not initialize this class, because the
 * compiler folds such constant variables into the reading code. Only the four fields finished in
 * the static block at the bottom make a read run that block first. The class is final, so it can't
 * be subclassed, and it keeps no instance state.
 */
public final class StringResources {
   @StringRes
   public static final int DEV_CPC_URL = 2132082688;
   /**
    * The four *_CPC_URL ids are distinct: DEV_CPC_URL is 2132082688, PROD_CPC_URL 2132082690,
    * QA_CPC_URL 2132082691 and STAGE_CPC_URL 2132082692, so == tells them apart. Nothing in this
    * class chooses among them, and no field here holds 2132082689.
    */
   @StringRes
   public static final int PROD_CPC_URL = 2132082690;
   @StringRes
   public static final int QA_CPC_URL = 2132082691;
   /**
    * Upper-case names come ahead of every lower-case name because declarations follow ASCII order,
    * where 'S' (83) and the other capitals fall below 'a' (97). The values rise with that order,
    * so STAGE_CPC_URL at 2132082692 precedes abc_action_bar_home_description at 2132082695.
    */
   @StringRes
   public static final int STAGE_CPC_URL = 2132082692;
   /**
    * Ids are not consecutive across the class, so never reach a neighbouring string by arithmetic
    * on an id. For example, 2132082692 + 1 is 2132082693, which no field here holds, even though
    * the next declared field is only three higher.
    */
   @StringRes
   public static final int abc_action_bar_home_description = 2132082695;
   @StringRes
   public static final int abc_action_bar_up_description = 2132082696;
   @StringRes
   public static final int abc_action_menu_overflow_description = 2132082697;
   @StringRes
   public static final int abc_action_mode_done = 2132082698;
   @StringRes
   public static final int abc_activity_chooser_view_see_all = 2132082699;
   @StringRes
   public static final int abc_activitychooserview_choose_application = 2132082700;
   @StringRes
   public static final int abc_capital_off = 2132082701;
   @StringRes
   public static final int abc_capital_on = 2132082702;
   /**
    * The nine menu shortcut label ids form an unbroken run from 2132082703 (alt) to 2132082711
    * (sym), since 2132082711 - 2132082703 + 1 = 9. A table indexed by id - 2132082703 would work
    * only while that run stays unbroken, so naming each field is the durable choice.
    */
   @StringRes
   public static final int abc_menu_alt_shortcut_label = 2132082703;
   @StringRes
   public static final int abc_menu_ctrl_shortcut_label = 2132082704;
   @StringRes
   public static final int abc_menu_delete_shortcut_label = 2132082705;
   @StringRes
   public static final int abc_menu_enter_shortcut_label = 2132082706;
   @StringRes
   public static final int abc_menu_function_shortcut_label = 2132082707;
   @StringRes
   public static final int abc_menu_meta_shortcut_label = 2132082708;
   @StringRes
   public static final int abc_menu_shift_shortcut_label = 2132082709;
   @StringRes
   public static final int abc_menu_space_shortcut_label = 2132082710;
   @StringRes
   public static final int abc_menu_sym_shortcut_label = 2132082711;
   @StringRes
   public static final int abc_prepend_shortcut_label = 2132082712;
   @StringRes
   public static final int abc_search_hint = 2132082713;
   @StringRes
   public static final int abc_searchview_description_clear = 2132082714;
   @StringRes
   public static final int abc_searchview_description_query = 2132082715;
   @StringRes
   public static final int abc_searchview_description_search = 2132082716;
   @StringRes
   public static final int abc_searchview_description_submit = 2132082717;
   @StringRes
   public static final int abc_searchview_description_voice = 2132082718;
   @StringRes
   public static final int abc_shareactionprovider_share_with = 2132082719;
   @StringRes
   public static final int abc_shareactionprovider_share_with_application = 2132082720;
   @StringRes
   public static final int abc_toolbar_collapse_description = 2132082721;
   /**
    * Treat these as in-process identifiers. Storing a raw number, say about_url's 2132082725, in
    * preferences or a database ties the stored data to today's value, and a later change here
    * would leave that saved int naming a different string or none.
    */
   @StringRes
   public static final int about_url = 2132082725;
   /**
    * The accessibility_ ids run without a break from 2132082726 to 2132082743, eighteen fields in
    * name order. accessibility_pause (2132082736) and accessibility_play (2132082737) are adjacent
    * only because 'a' sorts before 'l' at the point where their names differ.
    */
   @StringRes
   public static final int accessibility_audio = 2132082726;
   @StringRes
   public static final int accessibility_audio_closed_captioning = 2132082727;
   @StringRes
   public static final int accessibility_cancel = 2132082728;
   @StringRes
   public static final int accessibility_close = 2132082729;
   @StringRes
   public static final int accessibility_close_previews = 2132082730;
   @StringRes
   public static final int accessibility_close_video = 2132082731;
   @StringRes
   public static final int accessibility_fast_forward = 2132082732;
   @StringRes
   public static final int accessibility_home_remaining_time = 2132082733;
   @StringRes
   public static final int accessibility_links = 2132082734;
   @StringRes
   public static final int accessibility_locked = 2132082735;
   @StringRes
   public static final int accessibility_pause = 2132082736;
   @StringRes
   public static final int accessibility_play = 2132082737;
   @StringRes
   public static final int accessibility_rewind = 2132082738;
   @StringRes
   public static final int accessibility_season_and_episode = 2132082739;
   @StringRes
   public static final int accessibility_show_controls = 2132082740;
   @StringRes
   public static final int accessibility_url = 2132082741;
   @StringRes
   public static final int accessibility_video_player_open_ad_browser = 2132082742;
   @StringRes
   public static final int accessibility_video_progress_content = 2132082743;
   /**
    * This field and every other one with an initializer is a compile-time constant, so any of them
    * may serve as a case label in a switch on a string id. No two labels can collide, because the
    * values climb strictly from 2132082688 to 2132084090 in declaration order.
    */
   @StringRes
   public static final int ad_choices_url = 2132082747;
   @StringRes
   public static final int algolia_api_key = 2132082749;
   @StringRes
   public static final int algolia_app_id = 2132082750;
   @StringRes
   public static final int algolia_default_search_show_collection = 2132082751;
   @StringRes
   public static final int algolia_search_error = 2132082752;
   @StringRes
   public static final int algolia_search_index = 2132082753;
   @StringRes
   public static final int algolia_view_all_dates_live_index = 2132082754;
   @StringRes
   public static final int algolia_view_all_dates_replay_index = 2132082755;
   @StringRes
   public static final int algolia_view_all_live_index = 2132082756;
   @StringRes
   public static final int algolia_view_all_replays_index = 2132082757;
   @StringRes
   public static final int amazon_bidding_app_id = 2132082761;
   @StringRes
   public static final int amplitude_dev_api_key = 2132082765;
   @StringRes
   public static final int amplitude_prod_api_key = 2132082766;
   @StringRes
   public static final int androidx_startup = 2132082770;
   /**
    * Callers hold a copy of this number, not a reference to the field. If 2132082771 were changed
    * here, every class that reads api_main_url would have to be recompiled; a stale class would
    * keep passing 2132082771 to the resource lookup.
    */
   @StringRes
   public static final int api_main_url = 2132082771;
   @StringRes
   public static final int app_config_brand = 2132082772;
   @StringRes
   public static final int app_name = 2132082779;
   @StringRes
   public static final int appbar_scrolling_view_behavior = 2132082780;
   @StringRes
   public static final int apple_sso_client_id = 2132082781;
   @StringRes
   public static final int apple_sso_redirect_uri = 2132082782;
   @StringRes
   public static final int asset_statements = 2132082784;
   /**
    * The authZ_ names come before the auth_error_ ones because, after the shared "auth", 'Z' (90)
    * compares below '_' (95). The values follow suit: 2132082787 to 2132082789 for the three
    * authZ_ fields, then 2132082790 onward.
    */
   @StringRes
   public static final int authZ_empty = 2132082787;
   @StringRes
   public static final int authZ_exception = 2132082788;
   @StringRes
   public static final int authZ_invalidexpired_exception = 2132082789;
   /**
    * Seventeen auth_error_ ids fill 2132082790 through 2132082806 without a break.
    * auth_error_try_again_button_title (2132082806) lands after every auth_error_message_ field
    * because 't' sorts after 'm', so it is not next to auth_error_cancel_button_title
    * (2132082790).
    */
   @StringRes
   public static final int auth_error_cancel_button_title = 2132082790;
   @StringRes
   public static final int auth_error_message_apple_id_used = 2132082791;
   @StringRes
   public static final int auth_error_message_associated_email = 2132082792;
   @StringRes
   public static final int auth_error_message_check_detail = 2132082793;
   @StringRes
   public static final int auth_error_message_check_password = 2132082794;
   @StringRes
   public static final int auth_error_message_continue = 2132082795;
   @StringRes
   public static final int auth_error_message_email_already_used = 2132082796;
   @StringRes
   public static final int auth_error_message_encountered_issue = 2132082797;
   @StringRes
   public static final int auth_error_message_error_occurred = 2132082798;
   @StringRes
   public static final int auth_error_message_general_error = 2132082799;
   @StringRes
   public static final int auth_error_message_please_register = 2132082800;
   @StringRes
   public static final int auth_error_message_sign_in_link_below = 2132082801;
   @StringRes
   public static final int auth_error_message_start_watching = 2132082802;
   @StringRes
   public static final int auth_error_message_success = 2132082803;
   @StringRes
   public static final int auth_error_message_try_again = 2132082804;
   @StringRes
   public static final int auth_error_message_use_with_profile = 2132082805;
   @StringRes
   public static final int auth_error_try_again_button_title = 2132082806;
   /**
    * bff_app_name (2132082827) is 21 above the last auth_error_ id (2132082806). The 20 values in
    * between belong to no field here, which makes range checks over name groups of these ids
    * brittle.
    */
   @StringRes
   public static final int bff_app_name = 2132082827;
   @StringRes
   public static final int bff_base_url = 2132082828;
   /**
    * The *_behavior ids are spread across the class because ordering goes by the whole name:
    * appbar_scrolling_view_behavior is 2132082780, bottom_sheet_behavior 2132082832 and
    * side_sheet_behavior 2132083895. Gather them by name, not by numeric range.
    */
   @StringRes
   public static final int bottom_sheet_behavior = 2132082832;
   /**
    * bottom_sheet_behavior and the bottomsheet_ fields are spelled differently and sort apart, at
    * 2132082832 versus 2132082837 onward. After "bottom", '_' (95) sorts before 's' (115), and the
    * five bottomsheet_ ids are consecutive up to 2132082841.
    */
   @StringRes
   public static final int bottomsheet_action_collapse = 2132082837;
   @StringRes
   public static final int bottomsheet_action_expand = 2132082838;
   @StringRes
   public static final int bottomsheet_action_expand_halfway = 2132082839;
   @StringRes
   public static final int bottomsheet_drag_handle_clicked = 2132082840;
   @StringRes
   public static final int bottomsheet_drag_handle_content_description = 2132082841;
   @StringRes
   public static final int bouncer_base_url = 2132082842;
   @StringRes
   public static final int ca_notice_url = 2132082858;
   @StringRes
   public static final int call_notification_answer_action = 2132082859;
   @StringRes
   public static final int call_notification_answer_video_action = 2132082860;
   @StringRes
   public static final int call_notification_decline_action = 2132082861;
   @StringRes
   public static final int call_notification_hang_up_action = 2132082862;
   @StringRes
   public static final int call_notification_incoming_text = 2132082863;
   @StringRes
   public static final int call_notification_ongoing_text = 2132082864;
   @StringRes
   public static final int call_notification_screening_text = 2132082865;
   /**
    * The cast_ group is one unbroken run of 49 fields from 2132082867 to 2132082915, since
    * 2132082915 - 2132082867 + 1 = 49. Each field is a separate id, even where two names differ
    * only by a suffix.
    */
   @StringRes
   public static final int cast_ad_label = 2132082867;
   @StringRes
   public static final int cast_casting_to_device = 2132082868;
   @StringRes
   public static final int cast_closed_captions = 2132082869;
   @StringRes
   public static final int cast_closed_captions_unavailable = 2132082870;
   @StringRes
   public static final int cast_connecting_to_device = 2132082871;
   @StringRes
   public static final int cast_device_chooser_searching_for_devices = 2132082872;
   @StringRes
   public static final int cast_device_chooser_title = 2132082873;
   @StringRes
   public static final int cast_disconnect = 2132082874;
   @StringRes
   public static final int cast_dynamic_group_name_format = 2132082875;
   @StringRes
   public static final int cast_expanded_controller_ad_image_description = 2132082876;
   @StringRes
   public static final int cast_expanded_controller_ad_in_progress = 2132082877;
   @StringRes
   public static final int cast_expanded_controller_background_image = 2132082878;
   @StringRes
   public static final int cast_expanded_controller_live_head_description = 2132082879;
   @StringRes
   public static final int cast_expanded_controller_live_stream_indicator = 2132082880;
   @StringRes
   public static final int cast_expanded_controller_loading = 2132082881;
   @StringRes
   public static final int cast_expanded_controller_skip_ad_label = 2132082882;
   @StringRes
   public static final int cast_expanded_controller_skip_ad_text = 2132082883;
   @StringRes
   public static final int cast_forward = 2132082884;
   /**
    * The digits in cast_forward_10 and cast_forward_30 belong to the names only. Their values are
    * 2132082885 and 2132082886, so nothing about 10 or 30 can be read from the int itself.
    * cast_rewind_10 and cast_rewind_30 work the same way at 2132082899 and 2132082900.
    */
   @StringRes
   public static final int cast_forward_10 = 2132082885;
   @StringRes
   public static final int cast_forward_30 = 2132082886;
   @StringRes
   public static final int cast_intro_overlay_button_text = 2132082887;
   @StringRes
   public static final int cast_invalid_stream_duration_text = 2132082888;
   @StringRes
   public static final int cast_invalid_stream_position_text = 2132082889;
   @StringRes
   public static final int cast_live_label = 2132082890;
   @StringRes
   public static final int cast_mute = 2132082891;
   @StringRes
   public static final int cast_notification_connected_message = 2132082892;
   @StringRes
   public static final int cast_notification_connecting_message = 2132082893;
   @StringRes
   public static final int cast_notification_default_channel_name = 2132082894;
   @StringRes
   public static final int cast_notification_disconnect = 2132082895;
   @StringRes
   public static final int cast_pause = 2132082896;
   @StringRes
   public static final int cast_play = 2132082897;
   @StringRes
   public static final int cast_rewind = 2132082898;
   @StringRes
   public static final int cast_rewind_10 = 2132082899;
   @StringRes
   public static final int cast_rewind_30 = 2132082900;
   @StringRes
   public static final int cast_seek_bar = 2132082901;
   @StringRes
   public static final int cast_skip_next = 2132082902;
   @StringRes
   public static final int cast_skip_prev = 2132082903;
   @StringRes
   public static final int cast_stop = 2132082904;
   @StringRes
   public static final int cast_stop_live_stream = 2132082905;
   @StringRes
   public static final int cast_tracks_chooser_dialog_audio = 2132082906;
   @StringRes
   public static final int cast_tracks_chooser_dialog_cancel = 2132082907;
   @StringRes
   public static final int cast_tracks_chooser_dialog_closed_captions = 2132082908;
   @StringRes
   public static final int cast_tracks_chooser_dialog_default_track_name = 2132082909;
   @StringRes
   public static final int cast_tracks_chooser_dialog_none = 2132082910;
   @StringRes
   public static final int cast_tracks_chooser_dialog_ok = 2132082911;
   @StringRes
   public static final int cast_tracks_chooser_dialog_subtitles = 2132082912;
   @StringRes
   public static final int cast_unmute = 2132082913;
   @StringRes
   public static final int cast_zero_devices_found = 2132082914;
   @StringRes
   public static final int cast_zero_devices_learn_more_description = 2132082915;
   @StringRes
   public static final int cc_warning = 2132082918;
   /**
    * The three character_counter_ ids are consecutive, 2132082922 to 2132082924.
    * character_counter_content_description and character_counter_overflowed_content_description
    * are unrelated values one apart, so neither can be derived from the other.
    */
   @StringRes
   public static final int character_counter_content_description = 2132082922;
   @StringRes
   public static final int character_counter_overflowed_content_description = 2132082923;
   @StringRes
   public static final int character_counter_pattern = 2132082924;
   /**
    * checked (2132082925) and unchecked (2132084004) are 1079 apart because ordering goes by the
    * whole name. Paired states are linked only by their names, so code that switches between them
    * must name both fields rather than compute one from the other.
    */
   @StringRes
   public static final int checked = 2132082925;
   @StringRes
   public static final int clear_email = 2132082927;
   @StringRes
   public static final int clear_search = 2132082928;
   @StringRes
   public static final int clear_text_end_icon_content_description = 2132082929;
   @StringRes
   public static final int com_facebook_device_auth_instructions = 2132082937;
   @StringRes
   public static final int com_facebook_image_download_unknown_error = 2132082938;
   @StringRes
   public static final int com_facebook_internet_permission_error_message = 2132082939;
   @StringRes
   public static final int com_facebook_internet_permission_error_title = 2132082940;
   @StringRes
   public static final int com_facebook_like_button_liked = 2132082941;
   @StringRes
   public static final int com_facebook_like_button_not_liked = 2132082942;
   @StringRes
   public static final int com_facebook_loading = 2132082943;
   @StringRes
   public static final int com_facebook_loginview_cancel_action = 2132082944;
   @StringRes
   public static final int com_facebook_loginview_log_in_button = 2132082945;
   @StringRes
   public static final int com_facebook_loginview_log_in_button_continue = 2132082946;
   @StringRes
   public static final int com_facebook_loginview_log_in_button_long = 2132082947;
   @StringRes
   public static final int com_facebook_loginview_log_out_action = 2132082948;
   @StringRes
   public static final int com_facebook_loginview_log_out_button = 2132082949;
   @StringRes
   public static final int com_facebook_loginview_logged_in_as = 2132082950;
   @StringRes
   public static final int com_facebook_loginview_logged_in_using_facebook = 2132082951;
   @StringRes
   public static final int com_facebook_send_button_text = 2132082952;
   @StringRes
   public static final int com_facebook_share_button_text = 2132082953;
   @StringRes
   public static final int com_facebook_smart_device_instructions = 2132082954;
   @StringRes
   public static final int com_facebook_smart_device_instructions_or = 2132082955;
   @StringRes
   public static final int com_facebook_smart_login_confirmation_cancel = 2132082956;
   @StringRes
   public static final int com_facebook_smart_login_confirmation_continue_as = 2132082957;
   @StringRes
   public static final int com_facebook_smart_login_confirmation_title = 2132082958;
   @StringRes
   public static final int com_facebook_tooltip_default = 2132082959;
   /**
    * The eighteen common_ fields span 2132082960 to 2132082977 without a break. The fifteen that
    * share the longest prefix come first; common_open_on_phone and the two common_signin_ ids
    * follow because 'o' and 's' sort after 'g'.
    */
   @StringRes
   public static final int common_google_play_services_enable_button = 2132082960;
   @StringRes
   public static final int common_google_play_services_enable_text = 2132082961;
   @StringRes
   public static final int common_google_play_services_enable_title = 2132082962;
   @StringRes
   public static final int common_google_play_services_install_button = 2132082963;
   @StringRes
   public static final int common_google_play_services_install_text = 2132082964;
   @StringRes
   public static final int common_google_play_services_install_title = 2132082965;
   @StringRes
   public static final int common_google_play_services_notification_channel_name = 2132082966;
   @StringRes
   public static final int common_google_play_services_notification_ticker = 2132082967;
   @StringRes
   public static final int common_google_play_services_unknown_issue = 2132082968;
   @StringRes
   public static final int common_google_play_services_unsupported_text = 2132082969;
   @StringRes
   public static final int common_google_play_services_update_button = 2132082970;
   @StringRes
   public static final int common_google_play_services_update_text = 2132082971;
   @StringRes
   public static final int common_google_play_services_update_title = 2132082972;
   @StringRes
   public static final int common_google_play_services_updating_text = 2132082973;
   @StringRes
   public static final int common_google_play_services_wear_update_text = 2132082974;
   @StringRes
   public static final int common_open_on_phone = 2132082975;
   @StringRes
   public static final int common_signin_button_text = 2132082976;
   @StringRes
   public static final int common_signin_button_text_long = 2132082977;
   /**
    * config_platform (2132082978) and player_platform (2132083729) are unrelated ids 751 apart,
    * and config_version and player_version are likewise unrelated. Similar names never mean equal
    * values, so compare an id with == only against the exact field meant.
    */
   @StringRes
   public static final int config_platform = 2132082978;
   @StringRes
   public static final int config_version = 2132082979;
   @StringRes
   public static final int contact_us_link = 2132082985;
   @StringRes
   public static final int contentRuleError = 2132082990;
   @StringRes
   public static final int copy = 2132082993;
   @StringRes
   public static final int copy_toast_msg = 2132082994;
   @StringRes
   public static final int countdown_timer_content_description = 2132082995;
   @StringRes
   public static final int cpc_app_key = 2132082996;
   @StringRes
   public static final int cpc_app_secret = 2132082997;
   @StringRes
   public static final int cpc_config_brand_name = 2132082998;
   @StringRes
   public static final int currently_playing = 2132083008;
   @StringRes
   public static final int currently_streaming = 2132083009;
   @StringRes
   public static final int deep_linking_brand_alternate_url = 2132083047;
   @StringRes
   public static final int deep_linking_brand_url = 2132083048;
   @StringRes
   public static final int default_peacock_account_api_Key = 2132083052;
   @StringRes
   public static final int default_peacock_account_base_url = 2132083053;
   @StringRes
   public static final int default_peacock_sign_up_body = 2132083054;
   @StringRes
   public static final int default_peacock_sign_up_body_with_password = 2132083055;
   @StringRes
   public static final int default_peacock_sign_up_header = 2132083056;
   @StringRes
   public static final int default_peacock_sign_up_header_with_password = 2132083057;
   /**
    * Within the seven dialog_device_update_ ids (2132083068 to 2132083074), a shorter name sorts
    * before names that extend it, so header precedes header_1 and header_2. sub_header_1_copy and
    * sub_header_2_copy precede sub_header_copy because '1' (49) and '2' (50) sort below 'c' (99).
    */
   @StringRes
   public static final int dialog_device_update_button = 2132083068;
   @StringRes
   public static final int dialog_device_update_header = 2132083069;
   @StringRes
   public static final int dialog_device_update_header_1 = 2132083070;
   @StringRes
   public static final int dialog_device_update_header_2 = 2132083071;
   @StringRes
   public static final int dialog_device_update_sub_header_1_copy = 2132083072;
   @StringRes
   public static final int dialog_device_update_sub_header_2_copy = 2132083073;
   @StringRes
   public static final int dialog_device_update_sub_header_copy = 2132083074;
   @StringRes
   public static final int dns_format_url = 2132083091;
   @StringRes
   public static final int do_not_sell_my_personal_info_url = 2132083092;
   @StringRes
   public static final int email_preferences_url = 2132083104;
   /**
    * The four email_support_address_ ids are consecutive, 2132083106 to 2132083109, one per name
    * suffix. This class holds no mapping from a kind of device to one of them.
    */
   @StringRes
   public static final int email_support_address_android = 2132083106;
   @StringRes
   public static final int email_support_address_androidtv = 2132083107;
   @StringRes
   public static final int email_support_address_firetablet = 2132083108;
   @StringRes
   public static final int email_support_address_firetv = 2132083109;
   @StringRes
   public static final int end_card_recommendation_collection_name = 2132083115;
   @StringRes
   public static final int end_card_recommendation_collection_name_alt = 2132083116;
   @StringRes
   public static final int episode_string_format = 2132083121;
   /**
    * The err_ott_ fields take 2132083122 to 2132083126, and error_a11y_label follows at
    * 2132083127. After "err", '_' (95) sorts before 'o' (111), so these two name groups meet with
    * no gap between their values.
    */
   @StringRes
   public static final int err_ott_callback_failure = 2132083122;
   @StringRes
   public static final int err_ott_empty_parameters = 2132083123;
   @StringRes
   public static final int err_ott_geoloc_callback_failure = 2132083124;
   @StringRes
   public static final int err_ott_invalid_language_code = 2132083125;
   @StringRes
   public static final int err_ott_multi_profile_max_limit = 2132083126;
   @StringRes
   public static final int error_a11y_label = 2132083127;
   @StringRes
   public static final int error_icon_content_description = 2132083132;
   /**
    * The exo_ group is one unbroken run of 53 ids, 2132083145 through 2132083197, with the
    * control, download and track fields in name order. That order is why exo_item_list
    * (2132083180) falls between the download fields and the track fields.
    */
   @StringRes
   public static final int exo_controls_cc_disabled_description = 2132083145;
   @StringRes
   public static final int exo_controls_cc_enabled_description = 2132083146;
   @StringRes
   public static final int exo_controls_custom_playback_speed = 2132083147;
   @StringRes
   public static final int exo_controls_fastforward_description = 2132083148;
   @StringRes
   public static final int exo_controls_fullscreen_enter_description = 2132083149;
   @StringRes
   public static final int exo_controls_fullscreen_exit_description = 2132083150;
   @StringRes
   public static final int exo_controls_hide = 2132083151;
   @StringRes
   public static final int exo_controls_next_description = 2132083152;
   @StringRes
   public static final int exo_controls_overflow_hide_description = 2132083153;
   @StringRes
   public static final int exo_controls_overflow_show_description = 2132083154;
   @StringRes
   public static final int exo_controls_pause_description = 2132083155;
   @StringRes
   public static final int exo_controls_play_description = 2132083156;
   @StringRes
   public static final int exo_controls_playback_speed = 2132083157;
   @StringRes
   public static final int exo_controls_previous_description = 2132083158;
   @StringRes
   public static final int exo_controls_repeat_all_description = 2132083159;
   @StringRes
   public static final int exo_controls_repeat_off_description = 2132083160;
   @StringRes
   public static final int exo_controls_repeat_one_description = 2132083161;
   @StringRes
   public static final int exo_controls_rewind_description = 2132083162;
   @StringRes
   public static final int exo_controls_seek_bar_description = 2132083163;
   @StringRes
   public static final int exo_controls_settings_description = 2132083164;
   @StringRes
   public static final int exo_controls_show = 2132083165;
   @StringRes
   public static final int exo_controls_shuffle_off_description = 2132083166;
   @StringRes
   public static final int exo_controls_shuffle_on_description = 2132083167;
   @StringRes
   public static final int exo_controls_stop_description = 2132083168;
   @StringRes
   public static final int exo_controls_time_placeholder = 2132083169;
   @StringRes
   public static final int exo_controls_vr_description = 2132083170;
   @StringRes
   public static final int exo_download_completed = 2132083171;
   @StringRes
   public static final int exo_download_description = 2132083172;
   @StringRes
   public static final int exo_download_downloading = 2132083173;
   @StringRes
   public static final int exo_download_failed = 2132083174;
   @StringRes
   public static final int exo_download_notification_channel_name = 2132083175;
   @StringRes
   public static final int exo_download_paused = 2132083176;
   @StringRes
   public static final int exo_download_paused_for_network = 2132083177;
   @StringRes
   public static final int exo_download_paused_for_wifi = 2132083178;
   @StringRes
   public static final int exo_download_removing = 2132083179;
   @StringRes
   public static final int exo_item_list = 2132083180;
   @StringRes
   public static final int exo_track_bitrate = 2132083181;
   @StringRes
   public static final int exo_track_mono = 2132083182;
   @StringRes
   public static final int exo_track_resolution = 2132083183;
   @StringRes
   public static final int exo_track_role_alternate = 2132083184;
   @StringRes
   public static final int exo_track_role_closed_captions = 2132083185;
   @StringRes
   public static final int exo_track_role_commentary = 2132083186;
   @StringRes
   public static final int exo_track_role_supplementary = 2132083187;
   @StringRes
   public static final int exo_track_selection_auto = 2132083188;
   @StringRes
   public static final int exo_track_selection_none = 2132083189;
   @StringRes
   public static final int exo_track_selection_title_audio = 2132083190;
   @StringRes
   public static final int exo_track_selection_title_text = 2132083191;
   @StringRes
   public static final int exo_track_selection_title_video = 2132083192;
   @StringRes
   public static final int exo_track_stereo = 2132083193;
   @StringRes
   public static final int exo_track_surround = 2132083194;
   /**
    * The digits in the two surround names are not reflected in the values:
    * exo_track_surround_5_point_1 is 2132083195 and exo_track_surround_7_point_1 is 2132083196,
    * one apart only because they are neighbours in name order.
    */
   @StringRes
   public static final int exo_track_surround_5_point_1 = 2132083195;
   @StringRes
   public static final int exo_track_surround_7_point_1 = 2132083196;
   @StringRes
   public static final int exo_track_unknown = 2132083197;
   @StringRes
   public static final int expand_button_title = 2132083198;
   @StringRes
   public static final int exposed_dropdown_menu_content_description = 2132083200;
   @StringRes
   public static final int fab_transformation_scrim_behavior = 2132083201;
   @StringRes
   public static final int fab_transformation_sheet_behavior = 2132083202;
   @StringRes
   public static final int facebook_app_id = 2132083203;
   @StringRes
   public static final int facebook_client_token = 2132083204;
   @StringRes
   public static final int fallback_menu_item_copy_link = 2132083206;
   @StringRes
   public static final int fallback_menu_item_open_in_browser = 2132083207;
   @StringRes
   public static final int fallback_menu_item_share_link = 2132083208;
   @StringRes
   public static final int faq_url = 2132083209;
   @StringRes
   public static final int fcm_fallback_notification_channel_label = 2132083214;
   @StringRes
   public static final int freewheel_bundle_id = 2132083240;
   @StringRes
   public static final int gcm_fallback_notification_channel_label = 2132083243;
   @StringRes
   public static final int geo_zip_exception = 2132083245;
   @StringRes
   public static final int go_to_detail_about_the_category = 2132083246;
   @StringRes
   public static final int hide_bottom_view_on_scroll_behavior = 2132083258;
   @StringRes
   public static final int hide_error = 2132083259;
   @StringRes
   public static final int hmac_secret = 2132083260;
   @StringRes
   public static final int home_page_collection_name = 2132083262;
   @StringRes
   public static final int icon_content_description = 2132083264;
   /**
    * The 79 values between icon_content_description (2132083264) and idm_brand_source (2132083344)
    * belong to no field here. Within the idm_ fields, 2132083345 is also skipped, so idm_realm is
    * 2132083346 rather than the next number.
    */
   @StringRes
   public static final int idm_brand_source = 2132083344;
   @StringRes
   public static final int idm_realm = 2132083346;
   @StringRes
   public static final int idm_secret = 2132083347;
   @StringRes
   public static final int image_base_url = 2132083348;
   @StringRes
   public static final int image_policy = 2132083349;
   @StringRes
   public static final int including_audio_description = 2132083351;
   @StringRes
   public static final int item_view_role_description = 2132083358;
   @StringRes
   public static final int labeling_brand_name = 2132083371;
   @StringRes
   public static final int launch_darkly_key = 2132083372;
   @StringRes
   public static final int launch_darkly_wait_seconds = 2132083373;
   @StringRes
   public static final int location_permission_granted = 2132083421;
   @StringRes
   public static final int location_permission_not_granted = 2132083422;
   @StringRes
   public static final int location_permission_ok_text = 2132083423;
   @StringRes
   public static final int location_permission_text = 2132083424;
   /**
    * The sixteen m3_ ids run 2132083432 to 2132083447. m3_exceed_max_badge_text_suffix comes first
    * because 'e' sorts before 'r' and 's'. The motion easing ones are string ids like the rest and
    * resolve only through a resource lookup.
    */
   @StringRes
   public static final int m3_exceed_max_badge_text_suffix = 2132083432;
   @StringRes
   public static final int m3_ref_typeface_brand_medium = 2132083433;
   @StringRes
   public static final int m3_ref_typeface_brand_regular = 2132083434;
   @StringRes
   public static final int m3_ref_typeface_plain_medium = 2132083435;
   @StringRes
   public static final int m3_ref_typeface_plain_regular = 2132083436;
   @StringRes
   public static final int m3_sys_motion_easing_emphasized = 2132083437;
   @StringRes
   public static final int m3_sys_motion_easing_emphasized_accelerate = 2132083438;
   @StringRes
   public static final int m3_sys_motion_easing_emphasized_decelerate = 2132083439;
   @StringRes
   public static final int m3_sys_motion_easing_emphasized_path_data = 2132083440;
   @StringRes
   public static final int m3_sys_motion_easing_legacy = 2132083441;
   @StringRes
   public static final int m3_sys_motion_easing_legacy_accelerate = 2132083442;
   @StringRes
   public static final int m3_sys_motion_easing_legacy_decelerate = 2132083443;
   @StringRes
   public static final int m3_sys_motion_easing_linear = 2132083444;
   @StringRes
   public static final int m3_sys_motion_easing_standard = 2132083445;
   @StringRes
   public static final int m3_sys_motion_easing_standard_accelerate = 2132083446;
   @StringRes
   public static final int m3_sys_motion_easing_standard_decelerate = 2132083447;
   @StringRes
   public static final int manage_my_account_url = 2132083449;
   /**
    * The material_ fields are a run of 22 ids from 2132083451 to 2132083472. One value separates
    * them from manage_my_account_url at 2132083449, so 2132083450 belongs to no field here.
    */
   @StringRes
   public static final int material_clock_display_divider = 2132083451;
   @StringRes
   public static final int material_clock_toggle_content_description = 2132083452;
   @StringRes
   public static final int material_hour_24h_suffix = 2132083453;
   @StringRes
   public static final int material_hour_selection = 2132083454;
   @StringRes
   public static final int material_hour_suffix = 2132083455;
   @StringRes
   public static final int material_minute_selection = 2132083456;
   @StringRes
   public static final int material_minute_suffix = 2132083457;
   @StringRes
   public static final int material_motion_easing_accelerated = 2132083458;
   @StringRes
   public static final int material_motion_easing_decelerated = 2132083459;
   @StringRes
   public static final int material_motion_easing_emphasized = 2132083460;
   @StringRes
   public static final int material_motion_easing_linear = 2132083461;
   @StringRes
   public static final int material_motion_easing_standard = 2132083462;
   @StringRes
   public static final int material_slider_range_end = 2132083463;
   @StringRes
   public static final int material_slider_range_start = 2132083464;
   @StringRes
   public static final int material_slider_value = 2132083465;
   @StringRes
   public static final int material_timepicker_am = 2132083466;
   @StringRes
   public static final int material_timepicker_clock_mode_description = 2132083467;
   @StringRes
   public static final int material_timepicker_hour = 2132083468;
   @StringRes
   public static final int material_timepicker_minute = 2132083469;
   @StringRes
   public static final int material_timepicker_pm = 2132083470;
   @StringRes
   public static final int material_timepicker_select_time = 2132083471;
   @StringRes
   public static final int material_timepicker_text_input_mode_description = 2132083472;
   /**
    * menu_item_hint_profile (2132083479) and menu_item_hint_profile_tv (2132083480) differ by one
    * because a name that extends another sorts right after it. The _tv field is its own id, not
    * something derived from the first.
    */
   @StringRes
   public static final int media_notification_channel_name = 2132083474;
   @StringRes
   public static final int menu_item_hint_live = 2132083477;
   @StringRes
   public static final int menu_item_hint_peacock_preview = 2132083478;
   @StringRes
   public static final int menu_item_hint_profile = 2132083479;
   @StringRes
   public static final int menu_item_hint_profile_tv = 2132083480;
   @StringRes
   public static final int menu_item_hint_search = 2132083481;
   @StringRes
   public static final int menu_item_hint_settings = 2132083482;
   @StringRes
   public static final int menu_item_hint_shows = 2132083483;
   @StringRes
   public static final int messenger_send_button_text = 2132083499;
   /**
    * Naming styles are mixed: metadataURL, receiverID, contentRuleError and gardatixKey sit beside
    * snake_case names. Java names are case-sensitive, so each must be written exactly as declared.
    * metadataURL follows messenger_send_button_text because 't' follows 's' at the third
    * character.
    */
   @StringRes
   public static final int metadataURL = 2132083500;
   @StringRes
   public static final int mixpanel_google_project_number = 2132083502;
   @StringRes
   public static final int mparticle_app_name = 2132083505;
   @StringRes
   public static final int mparticle_live_key = 2132083506;
   @StringRes
   public static final int mparticle_live_secret = 2132083507;
   @StringRes
   public static final int mparticle_qa_key = 2132083508;
   @StringRes
   public static final int mparticle_qa_secret = 2132083509;
   /**
    * The mr_ run (25 ids, 2132083510 to 2132083534) is followed at once by the mtrl_ run starting
    * at 2132083535. The number alone doesn't show where one name group ends; only the field names
    * mark the boundary.
    */
   @StringRes
   public static final int mr_button_content_description = 2132083510;
   @StringRes
   public static final int mr_cast_button_connected = 2132083511;
   @StringRes
   public static final int mr_cast_button_connecting = 2132083512;
   @StringRes
   public static final int mr_cast_button_disconnected = 2132083513;
   @StringRes
   public static final int mr_cast_dialog_title_view_placeholder = 2132083514;
   @StringRes
   public static final int mr_chooser_searching = 2132083515;
   @StringRes
   public static final int mr_chooser_title = 2132083516;
   @StringRes
   public static final int mr_controller_album_art = 2132083517;
   @StringRes
   public static final int mr_controller_casting_screen = 2132083518;
   @StringRes
   public static final int mr_controller_close_description = 2132083519;
   @StringRes
   public static final int mr_controller_collapse_group = 2132083520;
   @StringRes
   public static final int mr_controller_disconnect = 2132083521;
   @StringRes
   public static final int mr_controller_expand_group = 2132083522;
   @StringRes
   public static final int mr_controller_no_info_available = 2132083523;
   @StringRes
   public static final int mr_controller_no_media_selected = 2132083524;
   @StringRes
   public static final int mr_controller_pause = 2132083525;
   @StringRes
   public static final int mr_controller_play = 2132083526;
   @StringRes
   public static final int mr_controller_stop = 2132083527;
   @StringRes
   public static final int mr_controller_stop_casting = 2132083528;
   @StringRes
   public static final int mr_controller_volume_slider = 2132083529;
   @StringRes
   public static final int mr_dialog_default_group_name = 2132083530;
   @StringRes
   public static final int mr_dialog_groupable_header = 2132083531;
   @StringRes
   public static final int mr_dialog_transferable_header = 2132083532;
   @StringRes
   public static final int mr_system_route_name = 2132083533;
   @StringRes
   public static final int mr_user_route_category_name = 2132083534;
   /**
    * The 62 mtrl_ ids, 2132083535 through 2132083596, make the largest prefix group in the class,
    * and mvpd_linking_error continues the numbers at 2132083597. Those named like icon paths or
    * state descriptions are still plain string ids, read through the same lookup as any label.
    */
   @StringRes
   public static final int mtrl_badge_numberless_content_description = 2132083535;
   @StringRes
   public static final int mtrl_checkbox_button_icon_path_checked = 2132083536;
   @StringRes
   public static final int mtrl_checkbox_button_icon_path_group_name = 2132083537;
   @StringRes
   public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132083538;
   @StringRes
   public static final int mtrl_checkbox_button_icon_path_name = 2132083539;
   @StringRes
   public static final int mtrl_checkbox_button_path_checked = 2132083540;
   @StringRes
   public static final int mtrl_checkbox_button_path_group_name = 2132083541;
   @StringRes
   public static final int mtrl_checkbox_button_path_name = 2132083542;
   @StringRes
   public static final int mtrl_checkbox_button_path_unchecked = 2132083543;
   @StringRes
   public static final int mtrl_checkbox_state_description_checked = 2132083544;
   @StringRes
   public static final int mtrl_checkbox_state_description_indeterminate = 2132083545;
   @StringRes
   public static final int mtrl_checkbox_state_description_unchecked = 2132083546;
   @StringRes
   public static final int mtrl_chip_close_icon_content_description = 2132083547;
   @StringRes
   public static final int mtrl_exceed_max_badge_number_content_description = 2132083548;
   @StringRes
   public static final int mtrl_exceed_max_badge_number_suffix = 2132083549;
   @StringRes
   public static final int mtrl_picker_a11y_next_month = 2132083550;
   @StringRes
   public static final int mtrl_picker_a11y_prev_month = 2132083551;
   @StringRes
   public static final int mtrl_picker_announce_current_range_selection = 2132083552;
   @StringRes
   public static final int mtrl_picker_announce_current_selection = 2132083553;
   @StringRes
   public static final int mtrl_picker_announce_current_selection_none = 2132083554;
   @StringRes
   public static final int mtrl_picker_cancel = 2132083555;
   @StringRes
   public static final int mtrl_picker_confirm = 2132083556;
   @StringRes
   public static final int mtrl_picker_date_header_selected = 2132083557;
   @StringRes
   public static final int mtrl_picker_date_header_title = 2132083558;
   @StringRes
   public static final int mtrl_picker_date_header_unselected = 2132083559;
   @StringRes
   public static final int mtrl_picker_day_of_week_column_header = 2132083560;
   @StringRes
   public static final int mtrl_picker_end_date_description = 2132083561;
   @StringRes
   public static final int mtrl_picker_invalid_format = 2132083562;
   @StringRes
   public static final int mtrl_picker_invalid_format_example = 2132083563;
   @StringRes
   public static final int mtrl_picker_invalid_format_use = 2132083564;
   @StringRes
   public static final int mtrl_picker_invalid_range = 2132083565;
   @StringRes
   public static final int mtrl_picker_navigate_to_current_year_description = 2132083566;
   @StringRes
   public static final int mtrl_picker_navigate_to_year_description = 2132083567;
   @StringRes
   public static final int mtrl_picker_out_of_range = 2132083568;
   @StringRes
   public static final int mtrl_picker_range_header_only_end_selected = 2132083569;
   @StringRes
   public static final int mtrl_picker_range_header_only_start_selected = 2132083570;
   @StringRes
   public static final int mtrl_picker_range_header_selected = 2132083571;
   @StringRes
   public static final int mtrl_picker_range_header_title = 2132083572;
   @StringRes
   public static final int mtrl_picker_range_header_unselected = 2132083573;
   @StringRes
   public static final int mtrl_picker_save = 2132083574;
   @StringRes
   public static final int mtrl_picker_start_date_description = 2132083575;
   @StringRes
   public static final int mtrl_picker_text_input_date_hint = 2132083576;
   @StringRes
   public static final int mtrl_picker_text_input_date_range_end_hint = 2132083577;
   @StringRes
   public static final int mtrl_picker_text_input_date_range_start_hint = 2132083578;
   @StringRes
   public static final int mtrl_picker_text_input_day_abbr = 2132083579;
   @StringRes
   public static final int mtrl_picker_text_input_month_abbr = 2132083580;
   @StringRes
   public static final int mtrl_picker_text_input_year_abbr = 2132083581;
   @StringRes
   public static final int mtrl_picker_today_description = 2132083582;
   @StringRes
   public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132083583;
   @StringRes
   public static final int mtrl_picker_toggle_to_day_selection = 2132083584;
   @StringRes
   public static final int mtrl_picker_toggle_to_text_input_mode = 2132083585;
   @StringRes
   public static final int mtrl_picker_toggle_to_year_selection = 2132083586;
   @StringRes
   public static final int mtrl_switch_thumb_group_name = 2132083587;
   @StringRes
   public static final int mtrl_switch_thumb_path_checked = 2132083588;
   @StringRes
   public static final int mtrl_switch_thumb_path_morphing = 2132083589;
   @StringRes
   public static final int mtrl_switch_thumb_path_name = 2132083590;
   @StringRes
   public static final int mtrl_switch_thumb_path_pressed = 2132083591;
   @StringRes
   public static final int mtrl_switch_thumb_path_unchecked = 2132083592;
   @StringRes
   public static final int mtrl_switch_track_decoration_path = 2132083593;
   @StringRes
   public static final int mtrl_switch_track_path = 2132083594;
   @StringRes
   public static final int mtrl_timepicker_cancel = 2132083595;
   @StringRes
   public static final int mtrl_timepicker_confirm = 2132083596;
   @StringRes
   public static final int mvpd_linking_error = 2132083597;
   @StringRes
   public static final int nbc_ads_metadata_base_url = 2132083602;
   @StringRes
   public static final int nbc_auth_base_url = 2132083603;
   @StringRes
   public static final int nbc_auth_base_url_debug = 2132083604;
   @StringRes
   public static final int nbc_auth_open_am_url = 2132083605;
   @StringRes
   public static final int nbc_auth_open_am_url_debug = 2132083606;
   @StringRes
   public static final int nbc_auth_open_idm_url = 2132083607;
   @StringRes
   public static final int nbc_auth_open_idm_url_debug = 2132083608;
   @StringRes
   public static final int nbc_auth_reset_password_url = 2132083609;
   @StringRes
   public static final int not_set = 2132083625;
   @StringRes
   public static final int onboarding_selected = 2132083639;
   @StringRes
   public static final int onboarding_unselected = 2132083641;
   @StringRes
   public static final int onetrust_app_id = 2132083645;
   @StringRes
   public static final int onetrust_app_id_test = 2132083646;
   /**
    * The ot_ ids run from 2132083649 to 2132083683, and the ott_ ids continue at 2132083684. "ot_"
    * sorts before "ott" because '_' is 95 and 't' is 116, and the numbers leave no gap between the
    * two groups.
    */
   @StringRes
   public static final int ot_all_consent_allowed = 2132083649;
   @StringRes
   public static final int ot_allow_all = 2132083650;
   @StringRes
   public static final int ot_always_active = 2132083651;
   @StringRes
   public static final int ot_confirm_my_choices = 2132083652;
   @StringRes
   public static final int ot_cookie_settings = 2132083653;
   @StringRes
   public static final int ot_download_sdk_data = 2132083654;
   @StringRes
   public static final int ot_filled_bullet = 2132083655;
   @StringRes
   public static final int ot_hint_search_vendor = 2132083656;
   @StringRes
   public static final int ot_legitimate_interest = 2132083657;
   @StringRes
   public static final int ot_manage_cookies_preferences = 2132083658;
   @StringRes
   public static final int ot_powered_by_one_trust = 2132083659;
   @StringRes
   public static final int ot_privacy_preference_center = 2132083660;
   @StringRes
   public static final int ot_sdk_filter_message = 2132083661;
   @StringRes
   public static final int ot_sdk_version_code = 2132083662;
   @StringRes
   public static final int ot_search = 2132083663;
   @StringRes
   public static final int ot_str_no_data_to_update = 2132083664;
   @StringRes
   public static final int ot_str_reject_all = 2132083665;
   @StringRes
   public static final int ot_title_consent = 2132083666;
   @StringRes
   public static final int ot_title_leg_interest = 2132083667;
   @StringRes
   public static final int ot_title_vendor_details = 2132083668;
   @StringRes
   public static final int ot_title_vendor_list = 2132083669;
   @StringRes
   public static final int ot_vd_LIPurposes_consent_title = 2132083670;
   @StringRes
   public static final int ot_vd_LI_title = 2132083671;
   @StringRes
   public static final int ot_vd_SpFeature_consent_title = 2132083672;
   @StringRes
   public static final int ot_vd_SpPurposes_consent_title = 2132083673;
   @StringRes
   public static final int ot_vd_consent_title = 2132083674;
   @StringRes
   public static final int ot_vd_data_declaration_title = 2132083675;
   @StringRes
   public static final int ot_vd_data_retention_title = 2132083676;
   @StringRes
   public static final int ot_vd_feature_consent_title = 2132083677;
   @StringRes
   public static final int ot_vd_purposes_consent_title = 2132083678;
   @StringRes
   public static final int ot_vd_standard_data_retention = 2132083679;
   @StringRes
   public static final int ot_vendor_detail_privacy_notice = 2132083680;
   @StringRes
   public static final int ot_vendors_list = 2132083681;
   @StringRes
   public static final int ot_vendors_name = 2132083682;
   @StringRes
   public static final int ot_view_privacy_notice = 2132083683;
   @StringRes
   public static final int ott_data_parsed_with_existing_data = 2132083684;
   @StringRes
   public static final int ott_profile_already_active = 2132083685;
   @StringRes
   public static final int ott_profile_delete_profile_error = 2132083686;
   @StringRes
   public static final int ott_profile_delete_profile_success = 2132083687;
   @StringRes
   public static final int ott_profile_rename_profile_error = 2132083688;
   @StringRes
   public static final int ott_profile_rename_profile_success = 2132083689;
   @StringRes
   public static final int ott_profile_sdk_not_initialized = 2132083690;
   @StringRes
   public static final int ott_profile_switch_profile_not_supported = 2132083691;
   @StringRes
   public static final int outcome_line_first = 2132083700;
   @StringRes
   public static final int outcome_line_second = 2132083701;
   /**
    * park_api_base_url (2132083704) and x_park_requestor (2132084080) share a word but sit 376
    * apart, since placement follows the whole name from its first letter. Search this class by
    * word, not by neighbourhood, when looking for related ids.
    */
   @StringRes
   public static final int park_api_base_url = 2132083704;
   @StringRes
   public static final int password_toggle_content_description = 2132083718;
   @StringRes
   public static final int path_password_eye = 2132083719;
   @StringRes
   public static final int path_password_eye_mask_strike_through = 2132083720;
   @StringRes
   public static final int path_password_eye_mask_visible = 2132083721;
   @StringRes
   public static final int path_password_strike_through = 2132083722;
   @StringRes
   public static final int peacock_app_url = 2132083725;
   @StringRes
   public static final int peacock_privacy_policy_url = 2132083726;
   @StringRes
   public static final int peacock_terms_of_use_url = 2132083727;
   @StringRes
   public static final int player_config_brand = 2132083728;
   @StringRes
   public static final int player_platform = 2132083729;
   @StringRes
   public static final int player_version = 2132083730;
   @StringRes
   public static final int preference_copied = 2132083732;
   @StringRes
   public static final int privacy_policy_intake = 2132083736;
   @StringRes
   public static final int privacy_policy_url = 2132083737;
   @StringRes
   public static final int provider_image_base_url = 2132083740;
   /**
    * rate_us_dialog_prompt (2132083768) and the four rate_us_feedback_ ids (2132083769 to
    * 2132083772) come before rate_us_no (2132083773) and rate_us_yes (2132083774). The yes and no
    * choices of the two levels are therefore not adjacent by value.
    */
   @StringRes
   public static final int rate_us_dialog_prompt = 2132083768;
   @StringRes
   public static final int rate_us_feedback_dialog_prompt = 2132083769;
   @StringRes
   public static final int rate_us_feedback_nautral = 2132083770;
   @StringRes
   public static final int rate_us_feedback_no = 2132083771;
   @StringRes
   public static final int rate_us_feedback_yes = 2132083772;
   @StringRes
   public static final int rate_us_no = 2132083773;
   @StringRes
   public static final int rate_us_yes = 2132083774;
   @StringRes
   public static final int receiverID = 2132083775;
   @StringRes
   public static final int recommendation_shelf_url = 2132083776;
   @StringRes
   public static final int request_header_user_agent = 2132083780;
   @StringRes
   public static final int schedule_url = 2132083784;
   @StringRes
   public static final int search_menu_title = 2132083796;
   @StringRes
   public static final int search_season_episode = 2132083798;
   @StringRes
   public static final int searchbar_scrolling_view_behavior = 2132083800;
   @StringRes
   public static final int searchview_clear_text_content_description = 2132083801;
   @StringRes
   public static final int searchview_navigation_content_description = 2132083802;
   @StringRes
   public static final int season_string_format = 2132083803;
   @StringRes
   public static final int selected = 2132083805;
   @StringRes
   public static final int service_zip_exception = 2132083808;
   /**
    * show_error (2132083893) lies 85 past service_zip_exception (2132083808), with no field
    * between them. Its counterpart by name, hide_error, is 2132083259, so the pair is linked by
    * naming alone.
    */
   @StringRes
   public static final int show_error = 2132083893;
   @StringRes
   public static final int side_sheet_accessibility_pane_title = 2132083894;
   @StringRes
   public static final int side_sheet_behavior = 2132083895;
   @StringRes
   public static final int sign_in_description_text = 2132083899;
   @StringRes
   public static final int sign_in_tv_provider_url = 2132083906;
   @StringRes
   public static final int smart_tile_url = 2132083918;
   @StringRes
   public static final int status_bar_notification_info_overflow = 2132083922;
   /**
    * The nineteen str_ ids cover 2132083926 to 2132083944. streaming follows directly at
    * 2132083945 because "str_" sorts before "stre".
    */
   @StringRes
   public static final int str_ada_copy = 2132083926;
   @StringRes
   public static final int str_ada_open_link = 2132083927;
   @StringRes
   public static final int str_back = 2132083928;
   @StringRes
   public static final int str_consent = 2132083929;
   @StringRes
   public static final int str_filter_item_checkbox_action_select = 2132083930;
   @StringRes
   public static final int str_ot_close_icon_desc = 2132083931;
   @StringRes
   public static final int str_ot_close_text_desc = 2132083932;
   @StringRes
   public static final int str_ot_logo_description = 2132083933;
   @StringRes
   public static final int str_ot_options = 2132083934;
   @StringRes
   public static final int str_ot_renderui_error_msg = 2132083935;
   @StringRes
   public static final int str_ot_ucp_title = 2132083936;
   @StringRes
   public static final int str_ot_vl_back_desc = 2132083937;
   @StringRes
   public static final int str_pc_ot_logo_description = 2132083938;
   @StringRes
   public static final int str_preference_center_view_close = 2132083939;
   @StringRes
   public static final int str_qr_code_description = 2132083940;
   /**
    * str_tv_a_f, str_tv_g_l, str_tv_m_r and str_tv_s_z hold four consecutive ids, 2132083941 to
    * 2132083944. Each is its own id, and the letter pairs in the names play no part in the values.
    */
   @StringRes
   public static final int str_tv_a_f = 2132083941;
   @StringRes
   public static final int str_tv_g_l = 2132083942;
   @StringRes
   public static final int str_tv_m_r = 2132083943;
   @StringRes
   public static final int str_tv_s_z = 2132083944;
   @StringRes
   public static final int streaming = 2132083945;
   @StringRes
   public static final int summary_collapsed_preference_list = 2132083947;
   /**
    * Declared without an initializer, so it is a blank final rather than a constant variable. The
    * static block below must assign it exactly once, and javac rejects the class if that
    * assignment is removed or repeated.
    */
   @StringRes
   public static final int temp_pass_continue_to_peacock_analytics;
   /**
    * This button field keeps a constant initializer, 2132083951, so it is inlined at call sites.
    * The field just above it gets 2132083950 from the static block and is read from this class at
    * run time. The values stay in sequence either way.
    */
   @StringRes
   public static final int temp_pass_continue_to_peacock_button = 2132083951;
   @StringRes
   public static final int temp_pass_countdown_timer_content_description = 2132083952;
   /**
    * Also a blank final. Reading it from another class first triggers initialization of this
    * class, and the read then yields the value the static block stores, 2132083953.
    */
   @StringRes
   public static final int temp_pass_description_text;
   /**
    * With no constant initializer, this field can't appear as a case label in a switch or as an
    * annotation element value. Code that needs to branch on it has to compare with == in ordinary
    * if statements.
    */
   @StringRes
   public static final int temp_pass_link_tv_provider_analytics;
   @StringRes
   public static final int temp_pass_link_tv_provider_button = 2132083957;
   @StringRes
   public static final int temp_pass_linking_your_tv_provider = 2132083958;
   @StringRes
   public static final int temp_pass_peacock_title_text = 2132083959;
   /**
    * A blank final like the other three. Its stored value, 2132083960, is one above the field just
    * before it (2132083959), so value order holds even though the number appears only in the
    * static block.
    */
   @StringRes
   public static final int temp_pass_title_text;
   @StringRes
   public static final int terms_of_service = 2132083962;
   @StringRes
   public static final int terms_of_use_url = 2132083963;
   @StringRes
   public static final int time_left = 2132083964;
   @StringRes
   public static final int title_activity_smart_lock = 2132083977;
   @StringRes
   public static final int track_selection_title = 2132083997;
   @StringRes
   public static final int unchecked = 2132084004;
   /**
    * v7_preference_off (2132084013) precedes v7_preference_on (2132084014) because 'f' sorts
    * before 'n'. abc_capital_off and abc_capital_on, at 2132082701 and 2132082702, show the same
    * off-then-on order for the same reason.
    */
   @StringRes
   public static final int v7_preference_off = 2132084013;
   @StringRes
   public static final int v7_preference_on = 2132084014;
   @StringRes
   public static final int video_error_subtitle_concurrency_too_many_devices = 2132084023;
   @StringRes
   public static final int video_viewing_policy_url = 2132084050;
   @StringRes
   public static final int view_preview = 2132084054;
   /**
    * gardatixKey breaks the name order, since by name it would sort among the g fields, but it
    * keeps the value order. 2132084056 lies between view_preview at 2132084054 and the next
    * field's 2132084057, so declarations here follow the values.
    */
   @StringRes
   public static final int gardatixKey = 2132084056;
   @StringRes
   public static final int vsk_id_bravo = 2132084057;
   @StringRes
   public static final int vsk_id_nbc = 2132084058;
   @StringRes
   public static final int warn_invalid_lang = 2132084059;
   @StringRes
   public static final int warn_ot_failure = 2132084060;
   @StringRes
   public static final int why_we_ask_information_url = 2132084077;
   @StringRes
   public static final int x_park_requestor = 2132084080;
   @StringRes
   public static final int zero_bounce_api_key = 2132084087;
   @StringRes
   public static final int zero_bounce_base_url = 2132084088;
   @StringRes
   public static final int zero_bounce_failed_verification = 2132084089;
   /**
    * The largest id here, 2132084090, leaves 15399557 below Integer.MAX_VALUE (2147483647). Adding
    * more than that to an id wraps it to a negative int, and casting any of these to short or char
    * drops high bits, so keep them as int throughout.
    */
   @StringRes
   public static final int zero_bounce_verify_error_technical_difficulties = 2132084090;

   static {
      // Static initializer statements run once, in textual order, when the class is initialized.
      // This one assigns 2132083950, just below the constant 2132083951 declared after that field.
      temp_pass_continue_to_peacock_analytics = 2132083950;
      // Stores 2132083953, one above the constant countdown id 2132083952. The four assignments
      // are independent, so their order inside the block changes no result.
      temp_pass_description_text = 2132083953;
      // Stores 2132083956. No field holds 2132083954 or 2132083955, so this value is three above
      // the one assigned in the line before.
      temp_pass_link_tv_provider_analytics = 2132083956;
      // Stores 2132083960, the last of the four. After this statement no blank final is left
      // unassigned, which javac requires for the class to compile.
      temp_pass_title_text = 2132083960;
   }
}
