/*
 * Maps each of 358 layout names to a distinct int constant, and the values rise down the file as
 * the names rise in sort order. Every value shares the upper half 0x7F0E, so only the low half
 * tells entries apart. The low half is not consecutive: unbroken runs alternate with skipped
 * values, so an id can never be turned into a name, or the reverse, by adding an offset to the
 * first constant. Because each field is a static final int set by a literal, it is a compile-time
 * constant that Java copies into every class that reads it, so a changed value reaches callers
 * only after they are recompiled.
 */
package app.res4;

/**
 * Every value here is positive as a Java int because the top byte 0x7F is below 0x80. The first,
 * 0x7F0E0000, is 2131623936 in decimal and the last, 0x7F0E02BE, is 2131624638, which helps when
 * matching an id printed in decimal to a name here. Since no two fields share a value, any set of
 * them can serve together as case labels in one switch without a duplicate-label compile error.
 */
public final class LayoutResources {
    /**
     * The 28 abc_ entries fill the low half from 0x0000 to 0x001B with no gap, one step per name
     * in sort order, so this block alone could be indexed by offset. That no longer holds once the
     * next entry is reached.
     */
    public static final int abc_action_bar_title_item = 0x7F0E0000;
    public static final int abc_action_bar_up_container = 0x7F0E0001;
    public static final int abc_action_menu_item_layout = 0x7F0E0002;
    public static final int abc_action_menu_layout = 0x7F0E0003;
    public static final int abc_action_mode_bar = 0x7F0E0004;
    public static final int abc_action_mode_close_item_material = 0x7F0E0005;
    public static final int abc_activity_chooser_view = 0x7F0E0006;
    public static final int abc_activity_chooser_view_list_item = 0x7F0E0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7F0E0008;
    public static final int abc_alert_dialog_material = 0x7F0E0009;
    public static final int abc_alert_dialog_title_material = 0x7F0E000A;
    public static final int abc_cascading_menu_item_layout = 0x7F0E000B;
    public static final int abc_dialog_title_material = 0x7F0E000C;
    public static final int abc_expanded_menu_layout = 0x7F0E000D;
    public static final int abc_list_menu_item_checkbox = 0x7F0E000E;
    public static final int abc_list_menu_item_icon = 0x7F0E000F;
    public static final int abc_list_menu_item_layout = 0x7F0E0010;
    public static final int abc_list_menu_item_radio = 0x7F0E0011;
    public static final int abc_popup_menu_header_item_layout = 0x7F0E0012;
    public static final int abc_popup_menu_item_layout = 0x7F0E0013;
    public static final int abc_screen_content_include = 0x7F0E0014;
    public static final int abc_screen_simple = 0x7F0E0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7F0E0016;
    public static final int abc_screen_toolbar = 0x7F0E0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7F0E0018;
    public static final int abc_search_view = 0x7F0E0019;
    public static final int abc_select_dialog_material = 0x7F0E001A;
    public static final int abc_tooltip = 0x7F0E001B;
    /**
     * After abc_tooltip at 0x001B the next value is 0x0032, a jump of 23. The values in between
     * belong to no name in this class, so code that walks a range of ids must expect holes.
     */
    public static final int activity_smart_lock = 0x7F0E0032;
    public static final int adapter_section_marketing_module_cta_tv_section = 0x7F0E0038;
    public static final int adapter_section_marketing_module_tv_section = 0x7F0E003B;
    public static final int adapter_section_premium_item_tv = 0x7F0E003D;
    public static final int adapter_section_premium_shelf_tv = 0x7F0E003F;
    /**
     * These two sit three apart, 0x006D and 0x0070, and the next entry jumps to 0x0075, so neither
     * has a neighbour one step away.
     */
    public static final int brand_in_package_dim_overlay_tv = 0x7F0E006D;
    public static final int brand_tile_logo_tv = 0x7F0E0070;
    /**
     * From here to content_uc_purposes_options, the 20 names run unbroken from 0x0075 to 0x0088
     * across several prefixes. This shows that contiguity does not follow prefix boundaries, and a
     * prefix gives no clue where a run starts or stops.
     */
    public static final int browser_actions_context_menu_page = 0x7F0E0075;
    public static final int browser_actions_context_menu_row = 0x7F0E0076;
    public static final int cast_button = 0x7F0E0077;
    public static final int cast_device_chooser_dialog = 0x7F0E0078;
    public static final int cast_expanded_controller_activity = 0x7F0E0079;
    public static final int cast_help_text = 0x7F0E007A;
    public static final int cast_intro_overlay = 0x7F0E007B;
    public static final int cast_mini_controller = 0x7F0E007C;
    public static final int cast_tracks_chooser_dialog_layout = 0x7F0E007D;
    public static final int cast_tracks_chooser_dialog_row_layout = 0x7F0E007E;
    public static final int com_facebook_activity_layout = 0x7F0E007F;
    public static final int com_facebook_device_auth_dialog_fragment = 0x7F0E0080;
    public static final int com_facebook_login_fragment = 0x7F0E0081;
    public static final int com_facebook_smart_device_dialog_fragment = 0x7F0E0082;
    public static final int com_facebook_tooltip_bubble = 0x7F0E0083;
    public static final int content_pc = 0x7F0E0084;
    public static final int content_purpose_list = 0x7F0E0085;
    public static final int content_sdk_list_filter = 0x7F0E0086;
    public static final int content_uc_purposes = 0x7F0E0087;
    public static final int content_uc_purposes_options = 0x7F0E0088;
    /**
     * 0x0089 is skipped, so continue_video_item_tv is 0x008A and custom_dialog follows at 0x008B.
     * Then debug_video_view jumps to 0x008E.
     */
    public static final int continue_video_item_tv = 0x7F0E008A;
    public static final int custom_dialog = 0x7F0E008B;
    public static final int debug_video_view = 0x7F0E008E;
    /**
     * The 15 design_ entries run unbroken from 0x008F to 0x009D, directly after debug_video_view,
     * which gives 16 consecutive values counting it.
     */
    public static final int design_bottom_navigation_item = 0x7F0E008F;
    public static final int design_bottom_sheet_dialog = 0x7F0E0090;
    public static final int design_layout_snackbar = 0x7F0E0091;
    public static final int design_layout_snackbar_include = 0x7F0E0092;
    public static final int design_layout_tab_icon = 0x7F0E0093;
    public static final int design_layout_tab_text = 0x7F0E0094;
    public static final int design_menu_item_action_area = 0x7F0E0095;
    public static final int design_navigation_item = 0x7F0E0096;
    public static final int design_navigation_item_header = 0x7F0E0097;
    public static final int design_navigation_item_separator = 0x7F0E0098;
    public static final int design_navigation_item_subheader = 0x7F0E0099;
    public static final int design_navigation_menu = 0x7F0E009A;
    public static final int design_navigation_menu_item = 0x7F0E009B;
    public static final int design_text_input_end_icon = 0x7F0E009C;
    public static final int design_text_input_start_icon = 0x7F0E009D;
    /**
     * The 14 exo_ entries run unbroken from 0x00B9 to 0x00C6, and expand_button continues the run
     * at 0x00C7. It sorts after every exo_ name because 'a' in "exp" is compared against '_' in
     * "exo_" only after 'o' versus 'p' has already decided the order.
     */
    public static final int exo_legacy_player_control_view = 0x7F0E00B9;
    public static final int exo_list_divider = 0x7F0E00BA;
    public static final int exo_player_control_ffwd_button = 0x7F0E00BB;
    public static final int exo_player_control_rewind_button = 0x7F0E00BC;
    public static final int exo_player_control_view = 0x7F0E00BD;
    public static final int exo_player_view = 0x7F0E00BE;
    public static final int exo_styled_player_control_ffwd_button = 0x7F0E00BF;
    public static final int exo_styled_player_control_rewind_button = 0x7F0E00C0;
    public static final int exo_styled_player_control_view = 0x7F0E00C1;
    public static final int exo_styled_player_view = 0x7F0E00C2;
    public static final int exo_styled_settings_list = 0x7F0E00C3;
    public static final int exo_styled_settings_list_item = 0x7F0E00C4;
    public static final int exo_styled_sub_settings_list_item = 0x7F0E00C5;
    public static final int exo_track_selection_dialog = 0x7F0E00C6;
    public static final int expand_button = 0x7F0E00C7;
    /**
     * These nine entries, 0x00DA to 0x00E2, sort under 'f' by their full name, so they sit far
     * from the ot_ block further down even though the names share that text.
     */
    public static final int fragment_ot_age_gate = 0x7F0E00DA;
    public static final int fragment_ot_banner = 0x7F0E00DB;
    public static final int fragment_ot_pc = 0x7F0E00DC;
    public static final int fragment_ot_purpose_list = 0x7F0E00DD;
    public static final int fragment_ot_sdk_list = 0x7F0E00DE;
    public static final int fragment_ot_sdk_list_filter = 0x7F0E00DF;
    public static final int fragment_ot_uc_purposes = 0x7F0E00E0;
    public static final int fragment_ot_uc_purposes_options = 0x7F0E00E1;
    public static final int fragment_ot_vendors_list = 0x7F0E00E2;
    /**
     * Three single values, 0x00ED, 0x00EF and 0x00F4, then an adjacent pair at 0x00F5 and 0x00F6.
     * No two neighbours here may be assumed to differ by one without checking.
     */
    public static final int gcs_tab_section_item = 0x7F0E00ED;
    public static final int grouped_continue_scroll_section_tv = 0x7F0E00EF;
    public static final int image_frame = 0x7F0E00F4;
    public static final int ime_base_split_test_activity = 0x7F0E00F5;
    public static final int ime_secondary_split_test_activity = 0x7F0E00F6;
    /**
     * The 60 lb_ entries form the longest unbroken run, 0x00FA to 0x0135. lb_action_1_line comes
     * before lb_action_2_lines because '1' sorts before '2', and the values follow that order.
     */
    public static final int lb_action_1_line = 0x7F0E00FA;
    public static final int lb_action_2_lines = 0x7F0E00FB;
    public static final int lb_background_window = 0x7F0E00FC;
    public static final int lb_browse_fragment = 0x7F0E00FD;
    public static final int lb_browse_title = 0x7F0E00FE;
    public static final int lb_control_bar = 0x7F0E00FF;
    public static final int lb_control_button_primary = 0x7F0E0100;
    public static final int lb_control_button_secondary = 0x7F0E0101;
    public static final int lb_details_description = 0x7F0E0102;
    public static final int lb_details_fragment = 0x7F0E0103;
    public static final int lb_details_overview = 0x7F0E0104;
    public static final int lb_divider = 0x7F0E0105;
    public static final int lb_error_fragment = 0x7F0E0106;
    public static final int lb_fullwidth_details_overview = 0x7F0E0107;
    public static final int lb_fullwidth_details_overview_logo = 0x7F0E0108;
    public static final int lb_guidance = 0x7F0E0109;
    public static final int lb_guidedactions = 0x7F0E010A;
    public static final int lb_guidedactions_datepicker_item = 0x7F0E010B;
    public static final int lb_guidedactions_item = 0x7F0E010C;
    public static final int lb_guidedbuttonactions = 0x7F0E010D;
    public static final int lb_guidedstep_background = 0x7F0E010E;
    public static final int lb_guidedstep_fragment = 0x7F0E010F;
    public static final int lb_header = 0x7F0E0110;
    public static final int lb_headers_fragment = 0x7F0E0111;
    public static final int lb_image_card_view = 0x7F0E0112;
    public static final int lb_image_card_view_themed_badge_left = 0x7F0E0113;
    public static final int lb_image_card_view_themed_badge_right = 0x7F0E0114;
    public static final int lb_image_card_view_themed_content = 0x7F0E0115;
    public static final int lb_image_card_view_themed_title = 0x7F0E0116;
    public static final int lb_list_row = 0x7F0E0117;
    public static final int lb_list_row_hovercard = 0x7F0E0118;
    public static final int lb_media_item_number_view_flipper = 0x7F0E0119;
    public static final int lb_media_list_header = 0x7F0E011A;
    public static final int lb_onboarding_fragment = 0x7F0E011B;
    public static final int lb_picker = 0x7F0E011C;
    public static final int lb_picker_column = 0x7F0E011D;
    public static final int lb_picker_item = 0x7F0E011E;
    public static final int lb_picker_separator = 0x7F0E011F;
    public static final int lb_pinpicker_item = 0x7F0E0120;
    public static final int lb_playback_controls = 0x7F0E0121;
    public static final int lb_playback_controls_row = 0x7F0E0122;
    public static final int lb_playback_fragment = 0x7F0E0123;
    public static final int lb_playback_now_playing_bars = 0x7F0E0124;
    public static final int lb_playback_transport_controls = 0x7F0E0125;
    public static final int lb_playback_transport_controls_row = 0x7F0E0126;
    public static final int lb_row_container = 0x7F0E0127;
    public static final int lb_row_header = 0x7F0E0128;
    public static final int lb_row_media_item = 0x7F0E0129;
    public static final int lb_row_media_item_action = 0x7F0E012A;
    public static final int lb_rows_fragment = 0x7F0E012B;
    public static final int lb_search_bar = 0x7F0E012C;
    public static final int lb_search_fragment = 0x7F0E012D;
    public static final int lb_search_orb = 0x7F0E012E;
    public static final int lb_section_header = 0x7F0E012F;
    public static final int lb_shadow = 0x7F0E0130;
    public static final int lb_speech_orb = 0x7F0E0131;
    public static final int lb_title_view = 0x7F0E0132;
    public static final int lb_vertical_grid = 0x7F0E0133;
    public static final int lb_vertical_grid_fragment = 0x7F0E0134;
    public static final int lb_video_surface = 0x7F0E0135;
    /**
     * These six values are scattered: 0x0144, 0x0147, 0x0158, 0x0159, 0x015F and 0x0161. Only the
     * live_guide pair is adjacent.
     */
    public static final int link_selectable_group_section_tv = 0x7F0E0144;
    public static final int list_item_missing_error_type_adapter = 0x7F0E0147;
    public static final int live_guide_on_air_now_progress = 0x7F0E0158;
    public static final int live_guide_on_now_progress = 0x7F0E0159;
    public static final int live_section_upcoming_item_tv = 0x7F0E015F;
    public static final int lsg_tab_section_item = 0x7F0E0161;
    /**
     * The five m3_ entries run from 0x0162 to 0x0166, and "m3_" sorts before "material" because
     * the digit '3' (0x33) is below 'a' (0x61).
     */
    public static final int m3_alert_dialog = 0x7F0E0162;
    public static final int m3_alert_dialog_actions = 0x7F0E0163;
    public static final int m3_alert_dialog_title = 0x7F0E0164;
    public static final int m3_auto_complete_simple_item = 0x7F0E0165;
    public static final int m3_side_sheet_dialog = 0x7F0E0166;
    /**
     * The 14 material_ entries run unbroken from 0x0169 to 0x0176. The period toggle and its _land
     * form sit at adjacent values, 0x016C and 0x016D, because the shorter name sorts first.
     */
    public static final int material_chip_input_combo = 0x7F0E0169;
    public static final int material_clock_display = 0x7F0E016A;
    public static final int material_clock_display_divider = 0x7F0E016B;
    public static final int material_clock_period_toggle = 0x7F0E016C;
    public static final int material_clock_period_toggle_land = 0x7F0E016D;
    public static final int material_clockface_textview = 0x7F0E016E;
    public static final int material_clockface_view = 0x7F0E016F;
    public static final int material_radial_view_group = 0x7F0E0170;
    public static final int material_textinput_timepicker = 0x7F0E0171;
    public static final int material_time_chip = 0x7F0E0172;
    public static final int material_time_input = 0x7F0E0173;
    public static final int material_timepicker = 0x7F0E0174;
    public static final int material_timepicker_dialog = 0x7F0E0175;
    public static final int material_timepicker_textinput_display = 0x7F0E0176;
    /**
     * message_section at 0x0177 starts an unbroken run of 15 names through
     * mobile_dynamic_lead_item_upcoming_sle at 0x0185, again spanning more than one prefix.
     */
    public static final int message_section = 0x7F0E0177;
    public static final int messenger_button_send_blue_large = 0x7F0E0178;
    public static final int messenger_button_send_blue_round = 0x7F0E0179;
    public static final int messenger_button_send_blue_small = 0x7F0E017A;
    public static final int messenger_button_send_white_large = 0x7F0E017B;
    public static final int messenger_button_send_white_round = 0x7F0E017C;
    public static final int messenger_button_send_white_small = 0x7F0E017D;
    public static final int mobile_dynamic_lead_background = 0x7F0E017E;
    public static final int mobile_dynamic_lead_carousel = 0x7F0E017F;
    public static final int mobile_dynamic_lead_image = 0x7F0E0180;
    public static final int mobile_dynamic_lead_item_fer = 0x7F0E0181;
    public static final int mobile_dynamic_lead_item_impl = 0x7F0E0182;
    public static final int mobile_dynamic_lead_item_sport_video = 0x7F0E0183;
    public static final int mobile_dynamic_lead_item_upcoming = 0x7F0E0184;
    public static final int mobile_dynamic_lead_item_upcoming_sle = 0x7F0E0185;
    /**
     * The 15 mr_ entries run unbroken from 0x0187 to 0x0195, and 0x0186 before them belongs to no
     * name here.
     */
    public static final int mr_cast_dialog = 0x7F0E0187;
    public static final int mr_cast_group_item = 0x7F0E0188;
    public static final int mr_cast_group_volume_item = 0x7F0E0189;
    public static final int mr_cast_header_item = 0x7F0E018A;
    public static final int mr_cast_media_metadata = 0x7F0E018B;
    public static final int mr_cast_route_item = 0x7F0E018C;
    public static final int mr_chooser_dialog = 0x7F0E018D;
    public static final int mr_chooser_list_item = 0x7F0E018E;
    public static final int mr_controller_material_dialog_b = 0x7F0E018F;
    public static final int mr_controller_volume_item = 0x7F0E0190;
    public static final int mr_picker_dialog = 0x7F0E0191;
    public static final int mr_picker_header_item = 0x7F0E0192;
    public static final int mr_picker_route_item = 0x7F0E0193;
    public static final int mr_playback_control = 0x7F0E0194;
    public static final int mr_volume_control = 0x7F0E0195;
    /**
     * The 32 mtrl_ entries run unbroken from 0x0197 to 0x01B6, after a single skipped value at
     * 0x0196. The calendar, picker and search names keep plain alphabetical order inside the run.
     */
    public static final int mtrl_alert_dialog = 0x7F0E0197;
    public static final int mtrl_alert_dialog_actions = 0x7F0E0198;
    public static final int mtrl_alert_dialog_title = 0x7F0E0199;
    public static final int mtrl_alert_select_dialog_item = 0x7F0E019A;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7F0E019B;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7F0E019C;
    public static final int mtrl_auto_complete_simple_item = 0x7F0E019D;
    public static final int mtrl_calendar_day = 0x7F0E019E;
    public static final int mtrl_calendar_day_of_week = 0x7F0E019F;
    public static final int mtrl_calendar_days_of_week = 0x7F0E01A0;
    public static final int mtrl_calendar_horizontal = 0x7F0E01A1;
    public static final int mtrl_calendar_month = 0x7F0E01A2;
    public static final int mtrl_calendar_month_labeled = 0x7F0E01A3;
    public static final int mtrl_calendar_month_navigation = 0x7F0E01A4;
    public static final int mtrl_calendar_months = 0x7F0E01A5;
    public static final int mtrl_calendar_vertical = 0x7F0E01A6;
    public static final int mtrl_calendar_year = 0x7F0E01A7;
    public static final int mtrl_layout_snackbar = 0x7F0E01A8;
    public static final int mtrl_layout_snackbar_include = 0x7F0E01A9;
    public static final int mtrl_navigation_rail_item = 0x7F0E01AA;
    public static final int mtrl_picker_actions = 0x7F0E01AB;
    public static final int mtrl_picker_dialog = 0x7F0E01AC;
    public static final int mtrl_picker_fullscreen = 0x7F0E01AD;
    public static final int mtrl_picker_header_dialog = 0x7F0E01AE;
    public static final int mtrl_picker_header_fullscreen = 0x7F0E01AF;
    public static final int mtrl_picker_header_selection_text = 0x7F0E01B0;
    public static final int mtrl_picker_header_title_text = 0x7F0E01B1;
    public static final int mtrl_picker_header_toggle = 0x7F0E01B2;
    public static final int mtrl_picker_text_input_date = 0x7F0E01B3;
    public static final int mtrl_picker_text_input_date_range = 0x7F0E01B4;
    public static final int mtrl_search_bar = 0x7F0E01B5;
    public static final int mtrl_search_view = 0x7F0E01B6;
    /**
     * Each of these two skips one value: 0x01B8 follows 0x01B6, and 0x01BA follows 0x01B8.
     */
    public static final int native_player = 0x7F0E01B8;
    public static final int network_item_list_tv = 0x7F0E01BA;
    /**
     * The 15 notification_ entries run unbroken from 0x01BC to 0x01CA. After them the values jump
     * by 11 to 0x01D5.
     */
    public static final int notification_action = 0x7F0E01BC;
    public static final int notification_action_tombstone = 0x7F0E01BD;
    public static final int notification_media_action = 0x7F0E01BE;
    public static final int notification_media_cancel_action = 0x7F0E01BF;
    public static final int notification_template_big_media = 0x7F0E01C0;
    public static final int notification_template_big_media_custom = 0x7F0E01C1;
    public static final int notification_template_big_media_narrow = 0x7F0E01C2;
    public static final int notification_template_big_media_narrow_custom = 0x7F0E01C3;
    public static final int notification_template_custom_big = 0x7F0E01C4;
    public static final int notification_template_icon_group = 0x7F0E01C5;
    public static final int notification_template_lines_media = 0x7F0E01C6;
    public static final int notification_template_media = 0x7F0E01C7;
    public static final int notification_template_media_custom = 0x7F0E01C8;
    public static final int notification_template_part_chronometer = 0x7F0E01C9;
    public static final int notification_template_part_time = 0x7F0E01CA;
    /**
     * The 47 ot_ entries run unbroken from 0x01D5 to 0x0203, the second longest run after lb_.
     * Names are used exactly as spelled, including ot_pc_content_tvfrgament, and renaming any
     * field would break every reference to it.
     */
    public static final int ot_banner_tvfragment = 0x7F0E01D5;
    public static final int ot_general_vendor_details_purpose_item = 0x7F0E01D6;
    public static final int ot_general_vendors_details_fragment = 0x7F0E01D7;
    public static final int ot_google_vendor_list_item = 0x7F0E01D8;
    public static final int ot_iab_illustration_details_purpose_item = 0x7F0E01D9;
    public static final int ot_iab_illustration_details_purpose_tv_item = 0x7F0E01DA;
    public static final int ot_iab_illustrations_details_fragment = 0x7F0E01DB;
    public static final int ot_pc_content_tvfrgament = 0x7F0E01DC;
    public static final int ot_pc_groupdetail_tv = 0x7F0E01DD;
    public static final int ot_pc_groupitem_tv = 0x7F0E01DE;
    public static final int ot_pc_illustration_detail_tv = 0x7F0E01DF;
    public static final int ot_pc_list_item_tv = 0x7F0E01E0;
    public static final int ot_pc_main_tvfragment = 0x7F0E01E1;
    public static final int ot_pc_subgroupdetail_tv = 0x7F0E01E2;
    public static final int ot_pc_tv_dsid_layout = 0x7F0E01E3;
    public static final int ot_pc_tvfragment = 0x7F0E01E4;
    public static final int ot_preference_center_details_fragment = 0x7F0E01E5;
    public static final int ot_preference_center_details_item = 0x7F0E01E6;
    public static final int ot_preference_center_item = 0x7F0E01E7;
    public static final int ot_preference_center_subgrp_item = 0x7F0E01E8;
    public static final int ot_purpose_list_item = 0x7F0E01E9;
    public static final int ot_sdk_details_tv_fragment = 0x7F0E01EA;
    public static final int ot_sdk_list_filter_item = 0x7F0E01EB;
    public static final int ot_sdk_list_item = 0x7F0E01EC;
    public static final int ot_sdk_list_layout = 0x7F0E01ED;
    public static final int ot_sdk_list_tvfragment = 0x7F0E01EE;
    public static final int ot_sync_notification = 0x7F0E01EF;
    public static final int ot_tv_purpose_filter = 0x7F0E01F0;
    public static final int ot_tv_purpose_filter_item = 0x7F0E01F1;
    public static final int ot_tv_sync_notification = 0x7F0E01F2;
    public static final int ot_tv_vendor_details_purpose_item = 0x7F0E01F3;
    public static final int ot_tv_vendor_details_purpose_title_item = 0x7F0E01F4;
    public static final int ot_tv_vendor_details_standard_retention_item = 0x7F0E01F5;
    public static final int ot_tv_vendor_disclosure_item = 0x7F0E01F6;
    public static final int ot_tv_vendor_domains_used_item = 0x7F0E01F7;
    public static final int ot_tv_vendor_qrcode = 0x7F0E01F8;
    public static final int ot_uc_purposes_item_list = 0x7F0E01F9;
    public static final int ot_uc_purposes_list = 0x7F0E01FA;
    public static final int ot_uc_purposes_options_item = 0x7F0E01FB;
    public static final int ot_vendor_details_purpose_item = 0x7F0E01FC;
    public static final int ot_vendor_details_tv_fragment = 0x7F0E01FD;
    public static final int ot_vendor_disclosure_item = 0x7F0E01FE;
    public static final int ot_vendor_domains_used_item = 0x7F0E01FF;
    public static final int ot_vendor_list_tvfragment = 0x7F0E0200;
    public static final int ot_vendors_details_fragment = 0x7F0E0201;
    public static final int ot_vendors_list_item = 0x7F0E0202;
    public static final int ot_vendors_list_layout = 0x7F0E0203;
    /**
     * player_stats at 0x020C leads an unbroken run of 17 names that ends with
     * preference_widget_switch_compat at 0x021C. The bare name preference comes before
     * preference_category because a prefix sorts before its longer forms.
     */
    public static final int player_stats = 0x7F0E020C;
    public static final int preference = 0x7F0E020D;
    public static final int preference_category = 0x7F0E020E;
    public static final int preference_category_material = 0x7F0E020F;
    public static final int preference_dialog_edittext = 0x7F0E0210;
    public static final int preference_dropdown = 0x7F0E0211;
    public static final int preference_dropdown_material = 0x7F0E0212;
    public static final int preference_information = 0x7F0E0213;
    public static final int preference_information_material = 0x7F0E0214;
    public static final int preference_list_fragment = 0x7F0E0215;
    public static final int preference_material = 0x7F0E0216;
    public static final int preference_recyclerview = 0x7F0E0217;
    public static final int preference_widget_checkbox = 0x7F0E0218;
    public static final int preference_widget_seekbar = 0x7F0E0219;
    public static final int preference_widget_seekbar_material = 0x7F0E021A;
    public static final int preference_widget_switch = 0x7F0E021B;
    public static final int preference_widget_switch_compat = 0x7F0E021C;
    /**
     * The section_ values leave single holes, 0x021F, 0x0221, 0x0223, 0x0224, 0x0226, 0x0228,
     * 0x022B, 0x022C and 0x022E. The three select_dialog_ entries then continue directly from
     * 0x022F to 0x0231.
     */
    public static final int section_on_air_now_item_tv = 0x7F0E021F;
    public static final int section_replay_item_tv = 0x7F0E0221;
    public static final int section_series_tv_item = 0x7F0E0223;
    public static final int section_tv = 0x7F0E0224;
    public static final int section_upcoming_live_item_tv = 0x7F0E0226;
    public static final int section_video_item_tv = 0x7F0E0228;
    public static final int section_video_sport_tv_item = 0x7F0E022B;
    public static final int section_video_tv_item = 0x7F0E022C;
    public static final int section_view_all_tv_item = 0x7F0E022E;
    public static final int select_dialog_item_material = 0x7F0E022F;
    public static final int select_dialog_multichoice_material = 0x7F0E0230;
    public static final int select_dialog_singlechoice_material = 0x7F0E0231;
    /**
     * Three isolated values, 0x0249, 0x0250 and 0x0256. Read them as hex: 0x0250 is seven above
     * 0x0249, not one.
     */
    public static final int sky_player = 0x7F0E0249;
    public static final int support_simple_spinner_dropdown_item = 0x7F0E0250;
    public static final int track_selection_dialog = 0x7F0E0256;
    /**
     * video_lock_view_tv through video_player_stubs run from 0x025F to 0x0262. Then 0x0263 is
     * skipped and the last four run from 0x0264 to 0x0267.
     */
    public static final int video_lock_view_tv = 0x7F0E025F;
    public static final int video_player_debug_video_view = 0x7F0E0260;
    public static final int video_player_layout = 0x7F0E0261;
    public static final int video_player_stubs = 0x7F0E0262;
    public static final int video_surface_fragment = 0x7F0E0264;
    public static final int video_surface_view = 0x7F0E0265;
    public static final int video_texture_view = 0x7F0E0266;
    public static final int video_view = 0x7F0E0267;
    /**
     * The view_ values are 0x027F, 0x0289, 0x028A, 0x02BC and 0x02BE. The gap from 0x028A to
     * 0x02BC is 50, the largest in the class, and 0x02BE is the highest low half used.
     */
    public static final int view_grid_recycler_view_row = 0x7F0E027F;
    public static final int view_player_control_focus_marker = 0x7F0E0289;
    public static final int view_progress_watched = 0x7F0E028A;
    public static final int view_video_tile_overlay_tv = 0x7F0E02BC;
    public static final int view_watched_layer_bff = 0x7F0E02BE;
}
