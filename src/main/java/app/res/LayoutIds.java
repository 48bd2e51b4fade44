/*
 * Holds a flat table of named int values: one public static final field per name, with no methods
 * and no other state. The names run in alphabetical order, and the values rise strictly with them,
 * from 2131623936 on the first field to 2131624551 on the last. No two fields share a value, and
 * every value is a positive int well below Integer.MAX_VALUE. All but two fields are compile-time
 * constants that javac copies into each class that reads them. The other two are blank finals that
 * the static initializer at the end fills in, so reading them goes through this class at run time.
 */
package app.res;

/**
 * Because the class is final and every field is static, callers reach the values through the class
 * name and no subclass can add or hide entries. The 319 fields span 616 possible values, since the
 * last minus the first is 615. Each value is unique only because the ascending order holds. A new
 * entry has to keep its value distinct by hand, because nothing in Java checks it.
 */
public final class LayoutIds {
    /**
     * The first 28 fields form an unbroken run, each one above the last, from 2131623936 here to
     * 2131623963 on the tooltip entry. These are constant expressions, so a class compiled against
     * this one keeps the literal number. Renumbering a field here has no effect on that class
     * until it is recompiled as well.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * The value jumps from 2131623963 to 2131623986 here, a step of 23. The ascending order then
     * carries on through the two blank finals below, whose values 2131623997 and 2131623999 fall
     * between this field and 2131624053 on the field after them.
     */
    public static final int activity_smart_lock = 2131623986;
    /**
     * This field has no initializer, so it is a blank final that the static block must assign
     * exactly once; javac rejects the class if that assignment is removed or repeated. It is not a
     * constant variable, so it cannot be a switch case label or an annotation element value.
     * Reading it from another class starts initialization of this class if that has not yet
     * happened.
     */
    public static final int adapter_section_premium_item_tv;
    /**
     * This follows the same blank-final pattern as the field above. Its value, 2131623999, is two
     * above its neighbour's 2131623997, which keeps the pair in the same order as their names.
     */
    public static final int adapter_section_premium_shelf_tv;
    /**
     * Plain constants resume here at 2131624053, which is 54 above the second static-block value.
     * They rise by one per field for 20 fields, up to 2131624072.
     */
    public static final int browser_actions_context_menu_page = 2131624053;
    public static final int browser_actions_context_menu_row = 2131624054;
    public static final int cast_button = 2131624055;
    public static final int cast_device_chooser_dialog = 2131624056;
    public static final int cast_expanded_controller_activity = 2131624057;
    public static final int cast_help_text = 2131624058;
    public static final int cast_intro_overlay = 2131624059;
    public static final int cast_mini_controller = 2131624060;
    public static final int cast_tracks_chooser_dialog_layout = 2131624061;
    public static final int cast_tracks_chooser_dialog_row_layout = 2131624062;
    public static final int com_facebook_activity_layout = 2131624063;
    public static final int com_facebook_device_auth_dialog_fragment = 2131624064;
    public static final int com_facebook_login_fragment = 2131624065;
    public static final int com_facebook_smart_device_dialog_fragment = 2131624066;
    public static final int com_facebook_tooltip_bubble = 2131624067;
    public static final int content_pc = 2131624068;
    public static final int content_purpose_list = 2131624069;
    public static final int content_sdk_list_filter = 2131624070;
    public static final int content_uc_purposes = 2131624071;
    public static final int content_uc_purposes_options = 2131624072;
    /**
     * The next two fields each step over two values: 2131624075 follows 2131624072, and 2131624078
     * follows 2131624075.
     */
    public static final int custom_dialog = 2131624075;
    public static final int debug_video_view = 2131624078;
    /**
     * A run of 15 consecutive values, 2131624079 through 2131624093, with each field exactly one
     * above the previous.
     */
    public static final int design_bottom_navigation_item = 2131624079;
    public static final int design_bottom_sheet_dialog = 2131624080;
    public static final int design_layout_snackbar = 2131624081;
    public static final int design_layout_snackbar_include = 2131624082;
    public static final int design_layout_tab_icon = 2131624083;
    public static final int design_layout_tab_text = 2131624084;
    public static final int design_menu_item_action_area = 2131624085;
    public static final int design_navigation_item = 2131624086;
    public static final int design_navigation_item_header = 2131624087;
    public static final int design_navigation_item_separator = 2131624088;
    public static final int design_navigation_item_subheader = 2131624089;
    public static final int design_navigation_menu = 2131624090;
    public static final int design_navigation_menu_item = 2131624091;
    public static final int design_text_input_end_icon = 2131624092;
    public static final int design_text_input_start_icon = 2131624093;
    /**
     * The values jump by 28 to 2131624121, then climb by one for 15 fields, ending at 2131624135
     * on the field named expand_button.
     */
    public static final int exo_legacy_player_control_view = 2131624121;
    public static final int exo_list_divider = 2131624122;
    public static final int exo_player_control_ffwd_button = 2131624123;
    public static final int exo_player_control_rewind_button = 2131624124;
    public static final int exo_player_control_view = 2131624125;
    public static final int exo_player_view = 2131624126;
    public static final int exo_styled_player_control_ffwd_button = 2131624127;
    public static final int exo_styled_player_control_rewind_button = 2131624128;
    public static final int exo_styled_player_control_view = 2131624129;
    public static final int exo_styled_player_view = 2131624130;
    public static final int exo_styled_settings_list = 2131624131;
    public static final int exo_styled_settings_list_item = 2131624132;
    public static final int exo_styled_sub_settings_list_item = 2131624133;
    public static final int exo_track_selection_dialog = 2131624134;
    public static final int expand_button = 2131624135;
    /**
     * Nine consecutive values, 2131624154 to 2131624162, are followed after a jump of 18 by three
     * more, 2131624180 to 2131624182.
     */
    public static final int fragment_ot_age_gate = 2131624154;
    public static final int fragment_ot_banner = 2131624155;
    public static final int fragment_ot_pc = 2131624156;
    public static final int fragment_ot_purpose_list = 2131624157;
    public static final int fragment_ot_sdk_list = 2131624158;
    public static final int fragment_ot_sdk_list_filter = 2131624159;
    public static final int fragment_ot_uc_purposes = 2131624160;
    public static final int fragment_ot_uc_purposes_options = 2131624161;
    public static final int fragment_ot_vendors_list = 2131624162;
    public static final int image_frame = 2131624180;
    public static final int ime_base_split_test_activity = 2131624181;
    public static final int ime_secondary_split_test_activity = 2131624182;
    /**
     * This is the longest unbroken stretch so far: 38 fields from 2131624186 to 2131624223. After
     * it, one value is skipped and another 21 fields run from 2131624225 to 2131624245.
     */
    public static final int lb_action_1_line = 2131624186;
    public static final int lb_action_2_lines = 2131624187;
    public static final int lb_background_window = 2131624188;
    public static final int lb_browse_fragment = 2131624189;
    public static final int lb_browse_title = 2131624190;
    public static final int lb_control_bar = 2131624191;
    public static final int lb_control_button_primary = 2131624192;
    public static final int lb_control_button_secondary = 2131624193;
    public static final int lb_details_description = 2131624194;
    public static final int lb_details_fragment = 2131624195;
    public static final int lb_details_overview = 2131624196;
    public static final int lb_divider = 2131624197;
    public static final int lb_error_fragment = 2131624198;
    public static final int lb_fullwidth_details_overview = 2131624199;
    public static final int lb_fullwidth_details_overview_logo = 2131624200;
    public static final int lb_guidance = 2131624201;
    public static final int lb_guidedactions = 2131624202;
    public static final int lb_guidedactions_datepicker_item = 2131624203;
    public static final int lb_guidedactions_item = 2131624204;
    public static final int lb_guidedbuttonactions = 2131624205;
    public static final int lb_guidedstep_background = 2131624206;
    public static final int lb_guidedstep_fragment = 2131624207;
    public static final int lb_header = 2131624208;
    public static final int lb_headers_fragment = 2131624209;
    public static final int lb_image_card_view = 2131624210;
    public static final int lb_image_card_view_themed_badge_left = 2131624211;
    public static final int lb_image_card_view_themed_badge_right = 2131624212;
    public static final int lb_image_card_view_themed_content = 2131624213;
    public static final int lb_image_card_view_themed_title = 2131624214;
    public static final int lb_list_row = 2131624215;
    public static final int lb_list_row_hovercard = 2131624216;
    public static final int lb_media_item_number_view_flipper = 2131624217;
    public static final int lb_media_list_header = 2131624218;
    public static final int lb_onboarding_fragment = 2131624219;
    public static final int lb_picker = 2131624220;
    public static final int lb_picker_column = 2131624221;
    public static final int lb_picker_item = 2131624222;
    public static final int lb_picker_separator = 2131624223;
    /**
     * The value 2131624224 is stepped over, so this field starts at 2131624225, two above the
     * field before it.
     */
    public static final int lb_playback_controls = 2131624225;
    public static final int lb_playback_controls_row = 2131624226;
    public static final int lb_playback_fragment = 2131624227;
    public static final int lb_playback_now_playing_bars = 2131624228;
    public static final int lb_playback_transport_controls = 2131624229;
    public static final int lb_playback_transport_controls_row = 2131624230;
    public static final int lb_row_container = 2131624231;
    public static final int lb_row_header = 2131624232;
    public static final int lb_row_media_item = 2131624233;
    public static final int lb_row_media_item_action = 2131624234;
    public static final int lb_rows_fragment = 2131624235;
    public static final int lb_search_bar = 2131624236;
    public static final int lb_search_fragment = 2131624237;
    public static final int lb_search_orb = 2131624238;
    public static final int lb_section_header = 2131624239;
    public static final int lb_shadow = 2131624240;
    public static final int lb_speech_orb = 2131624241;
    public static final int lb_title_view = 2131624242;
    public static final int lb_vertical_grid = 2131624243;
    public static final int lb_vertical_grid_fragment = 2131624244;
    public static final int lb_video_surface = 2131624245;
    /**
     * The values jump by 45 to 2131624290, and five fields follow in sequence to 2131624294. A
     * step of three then starts 14 more fields, from 2131624297 to 2131624310.
     */
    public static final int m3_alert_dialog = 2131624290;
    public static final int m3_alert_dialog_actions = 2131624291;
    public static final int m3_alert_dialog_title = 2131624292;
    public static final int m3_auto_complete_simple_item = 2131624293;
    public static final int m3_side_sheet_dialog = 2131624294;
    public static final int material_chip_input_combo = 2131624297;
    public static final int material_clock_display = 2131624298;
    public static final int material_clock_display_divider = 2131624299;
    public static final int material_clock_period_toggle = 2131624300;
    public static final int material_clock_period_toggle_land = 2131624301;
    public static final int material_clockface_textview = 2131624302;
    public static final int material_clockface_view = 2131624303;
    public static final int material_radial_view_group = 2131624304;
    public static final int material_textinput_timepicker = 2131624305;
    public static final int material_time_chip = 2131624306;
    public static final int material_time_input = 2131624307;
    public static final int material_timepicker = 2131624308;
    public static final int material_timepicker_dialog = 2131624309;
    public static final int material_timepicker_textinput_display = 2131624310;
    /**
     * Six consecutive values, 2131624312 to 2131624317, come before a jump of 10.
     */
    public static final int messenger_button_send_blue_large = 2131624312;
    public static final int messenger_button_send_blue_round = 2131624313;
    public static final int messenger_button_send_blue_small = 2131624314;
    public static final int messenger_button_send_white_large = 2131624315;
    public static final int messenger_button_send_white_round = 2131624316;
    public static final int messenger_button_send_white_small = 2131624317;
    /**
     * Fifteen consecutive values, 2131624327 to 2131624341. The field after them steps over one
     * value and lands on 2131624343.
     */
    public static final int mr_cast_dialog = 2131624327;
    public static final int mr_cast_group_item = 2131624328;
    public static final int mr_cast_group_volume_item = 2131624329;
    public static final int mr_cast_header_item = 2131624330;
    public static final int mr_cast_media_metadata = 2131624331;
    public static final int mr_cast_route_item = 2131624332;
    public static final int mr_chooser_dialog = 2131624333;
    public static final int mr_chooser_list_item = 2131624334;
    public static final int mr_controller_material_dialog_b = 2131624335;
    public static final int mr_controller_volume_item = 2131624336;
    public static final int mr_picker_dialog = 2131624337;
    public static final int mr_picker_header_item = 2131624338;
    public static final int mr_picker_route_item = 2131624339;
    public static final int mr_playback_control = 2131624340;
    public static final int mr_volume_control = 2131624341;
    /**
     * Thirty-two consecutive values, from 2131624343 to 2131624374, make this the third-longest
     * unbroken run in the table.
     */
    public static final int mtrl_alert_dialog = 2131624343;
    public static final int mtrl_alert_dialog_actions = 2131624344;
    public static final int mtrl_alert_dialog_title = 2131624345;
    public static final int mtrl_alert_select_dialog_item = 2131624346;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624347;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624348;
    public static final int mtrl_auto_complete_simple_item = 2131624349;
    public static final int mtrl_calendar_day = 2131624350;
    public static final int mtrl_calendar_day_of_week = 2131624351;
    public static final int mtrl_calendar_days_of_week = 2131624352;
    public static final int mtrl_calendar_horizontal = 2131624353;
    public static final int mtrl_calendar_month = 2131624354;
    public static final int mtrl_calendar_month_labeled = 2131624355;
    public static final int mtrl_calendar_month_navigation = 2131624356;
    public static final int mtrl_calendar_months = 2131624357;
    public static final int mtrl_calendar_vertical = 2131624358;
    public static final int mtrl_calendar_year = 2131624359;
    public static final int mtrl_layout_snackbar = 2131624360;
    public static final int mtrl_layout_snackbar_include = 2131624361;
    public static final int mtrl_navigation_rail_item = 2131624362;
    public static final int mtrl_picker_actions = 2131624363;
    public static final int mtrl_picker_dialog = 2131624364;
    public static final int mtrl_picker_fullscreen = 2131624365;
    public static final int mtrl_picker_header_dialog = 2131624366;
    public static final int mtrl_picker_header_fullscreen = 2131624367;
    public static final int mtrl_picker_header_selection_text = 2131624368;
    public static final int mtrl_picker_header_title_text = 2131624369;
    public static final int mtrl_picker_header_toggle = 2131624370;
    public static final int mtrl_picker_text_input_date = 2131624371;
    public static final int mtrl_picker_text_input_date_range = 2131624372;
    public static final int mtrl_search_bar = 2131624373;
    public static final int mtrl_search_view = 2131624374;
    /**
     * A single value, 2131624376, sits alone between two runs. The next 15 fields rise from
     * 2131624380 to 2131624394.
     */
    public static final int native_player = 2131624376;
    public static final int notification_action = 2131624380;
    public static final int notification_action_tombstone = 2131624381;
    public static final int notification_media_action = 2131624382;
    public static final int notification_media_cancel_action = 2131624383;
    public static final int notification_template_big_media = 2131624384;
    public static final int notification_template_big_media_custom = 2131624385;
    public static final int notification_template_big_media_narrow = 2131624386;
    public static final int notification_template_big_media_narrow_custom = 2131624387;
    public static final int notification_template_custom_big = 2131624388;
    public static final int notification_template_icon_group = 2131624389;
    public static final int notification_template_lines_media = 2131624390;
    public static final int notification_template_media = 2131624391;
    public static final int notification_template_media_custom = 2131624392;
    public static final int notification_template_part_chronometer = 2131624393;
    public static final int notification_template_part_time = 2131624394;
    /**
     * This is the longest unbroken run in the table: 47 fields from 2131624405 to 2131624451, each
     * exactly one above the one before, so the first and last values differ by 46.
     */
    public static final int ot_banner_tvfragment = 2131624405;
    public static final int ot_general_vendor_details_purpose_item = 2131624406;
    public static final int ot_general_vendors_details_fragment = 2131624407;
    public static final int ot_google_vendor_list_item = 2131624408;
    public static final int ot_iab_illustration_details_purpose_item = 2131624409;
    public static final int ot_iab_illustration_details_purpose_tv_item = 2131624410;
    public static final int ot_iab_illustrations_details_fragment = 2131624411;
    public static final int ot_pc_content_tvfrgament = 2131624412;
    public static final int ot_pc_groupdetail_tv = 2131624413;
    public static final int ot_pc_groupitem_tv = 2131624414;
    public static final int ot_pc_illustration_detail_tv = 2131624415;
    public static final int ot_pc_list_item_tv = 2131624416;
    public static final int ot_pc_main_tvfragment = 2131624417;
    public static final int ot_pc_subgroupdetail_tv = 2131624418;
    public static final int ot_pc_tv_dsid_layout = 2131624419;
    public static final int ot_pc_tvfragment = 2131624420;
    public static final int ot_preference_center_details_fragment = 2131624421;
    public static final int ot_preference_center_details_item = 2131624422;
    public static final int ot_preference_center_item = 2131624423;
    public static final int ot_preference_center_subgrp_item = 2131624424;
    public static final int ot_purpose_list_item = 2131624425;
    public static final int ot_sdk_details_tv_fragment = 2131624426;
    public static final int ot_sdk_list_filter_item = 2131624427;
    public static final int ot_sdk_list_item = 2131624428;
    public static final int ot_sdk_list_layout = 2131624429;
    public static final int ot_sdk_list_tvfragment = 2131624430;
    public static final int ot_sync_notification = 2131624431;
    public static final int ot_tv_purpose_filter = 2131624432;
    public static final int ot_tv_purpose_filter_item = 2131624433;
    public static final int ot_tv_sync_notification = 2131624434;
    public static final int ot_tv_vendor_details_purpose_item = 2131624435;
    public static final int ot_tv_vendor_details_purpose_title_item = 2131624436;
    public static final int ot_tv_vendor_details_standard_retention_item = 2131624437;
    public static final int ot_tv_vendor_disclosure_item = 2131624438;
    public static final int ot_tv_vendor_domains_used_item = 2131624439;
    public static final int ot_tv_vendor_qrcode = 2131624440;
    public static final int ot_uc_purposes_item_list = 2131624441;
    public static final int ot_uc_purposes_list = 2131624442;
    public static final int ot_uc_purposes_options_item = 2131624443;
    public static final int ot_vendor_details_purpose_item = 2131624444;
    public static final int ot_vendor_details_tv_fragment = 2131624445;
    public static final int ot_vendor_disclosure_item = 2131624446;
    public static final int ot_vendor_domains_used_item = 2131624447;
    public static final int ot_vendor_list_tvfragment = 2131624448;
    public static final int ot_vendors_details_fragment = 2131624449;
    public static final int ot_vendors_list_item = 2131624450;
    public static final int ot_vendors_list_layout = 2131624451;
    /**
     * Seventeen consecutive values, from 2131624460 to 2131624476, follow a jump of 9.
     */
    public static final int player_stats = 2131624460;
    public static final int preference = 2131624461;
    public static final int preference_category = 2131624462;
    public static final int preference_category_material = 2131624463;
    public static final int preference_dialog_edittext = 2131624464;
    public static final int preference_dropdown = 2131624465;
    public static final int preference_dropdown_material = 2131624466;
    public static final int preference_information = 2131624467;
    public static final int preference_information_material = 2131624468;
    public static final int preference_list_fragment = 2131624469;
    public static final int preference_material = 2131624470;
    public static final int preference_recyclerview = 2131624471;
    public static final int preference_widget_checkbox = 2131624472;
    public static final int preference_widget_seekbar = 2131624473;
    public static final int preference_widget_seekbar_material = 2131624474;
    public static final int preference_widget_switch = 2131624475;
    public static final int preference_widget_switch_compat = 2131624476;
    /**
     * From here the table breaks into short groups. Three values start at 2131624495, and single
     * values follow at 2131624521, 2131624528 and 2131624534.
     */
    public static final int select_dialog_item_material = 2131624495;
    public static final int select_dialog_multichoice_material = 2131624496;
    public static final int select_dialog_singlechoice_material = 2131624497;
    public static final int sky_player = 2131624521;
    public static final int support_simple_spinner_dropdown_item = 2131624528;
    public static final int track_selection_dialog = 2131624534;
    /**
     * A run of three, 2131624544 to 2131624546, is followed by a run of four starting at
     * 2131624548. That second run ends the table at 2131624551, its largest value.
     */
    public static final int video_player_debug_video_view = 2131624544;
    public static final int video_player_layout = 2131624545;
    public static final int video_player_stubs = 2131624546;
    public static final int video_surface_fragment = 2131624548;
    public static final int video_surface_view = 2131624549;
    public static final int video_texture_view = 2131624550;
    public static final int video_view = 2131624551;

    // Set at class initialization rather than as compile-time constants.
    static {
        // This block runs once, when the class is first initialized, and these are the only writes
        // the two fields can ever receive. A read made on the same thread while initialization is
        // still in progress, such as through a cycle of static initializers, sees the default
        // value 0.
        adapter_section_premium_item_tv = 2131623997;
        // Neither assignment reads the other field, so their order does not change the result.
        // Each value must still be assigned exactly once, or the class fails to compile.
        adapter_section_premium_shelf_tv = 2131623999;
    }
}
