/*
 * Gives 322 names fixed int values, so other code can refer to a name instead of writing its hex
 * number. The class has no methods and no mutable state, so there is no call order to keep and
 * reading a constant cannot fail. Every value shares the upper half 0x7f0e, and the lower half
 * rises strictly from 0x0000 to 0x0289 as the names go down in alphabetical order, with gaps
 * between some neighbours. Each field is a compile-time constant, so code that reads one gets the
 * number itself when it is compiled; a changed value here reaches that code only once it is
 * compiled again.
 */
package app.ids3;

/**
 * Marked final so no subclass can add or hide constants; every member is static, so callers read a
 * value as LayoutIds.name without creating an instance.
 */
public final class LayoutIds {
  /**
   * The full value is 127 × 16,777,216 + 14 × 65,536 = 2,131,623,936. It stays positive because
   * the int's top bit is clear, and every later constant adds its own small offset to this base.
   */
  public static final int abc_action_bar_title_item = 0x7f0e0000;

  /**
   * The values from here through abc_tooltip rise by exactly one per field, from offset 0 to
   * offset 27 (0x1b), giving 28 consecutive constants with no gap.
   */
  public static final int abc_action_bar_up_container = 0x7f0e0001;

  /**
   * Being constant expressions, these fields can serve as case labels in a switch. Two equal
   * values in one switch would not compile, so each value in this class must stay distinct from
   * all the others.
   */
  public static final int abc_action_menu_item_layout = 0x7f0e0002;

  public static final int abc_action_menu_layout = 0x7f0e0003;

  public static final int abc_action_mode_bar = 0x7f0e0004;

  public static final int abc_action_mode_close_item_material = 0x7f0e0005;

  public static final int abc_activity_chooser_view = 0x7f0e0006;

  public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;

  public static final int abc_alert_dialog_material = 0x7f0e0009;

  public static final int abc_alert_dialog_title_material = 0x7f0e000a;

  public static final int abc_cascading_menu_item_layout = 0x7f0e000b;

  public static final int abc_dialog_title_material = 0x7f0e000c;

  public static final int abc_expanded_menu_layout = 0x7f0e000d;

  public static final int abc_list_menu_item_checkbox = 0x7f0e000e;

  public static final int abc_list_menu_item_icon = 0x7f0e000f;

  public static final int abc_list_menu_item_layout = 0x7f0e0010;

  public static final int abc_list_menu_item_radio = 0x7f0e0011;

  public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;

  public static final int abc_popup_menu_item_layout = 0x7f0e0013;

  public static final int abc_screen_content_include = 0x7f0e0014;

  public static final int abc_screen_simple = 0x7f0e0015;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;

  public static final int abc_screen_toolbar = 0x7f0e0017;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;

  public static final int abc_search_view = 0x7f0e0019;

  public static final int abc_select_dialog_material = 0x7f0e001a;

  /**
   * This is the last of the opening run, at offset 27. The names are declared in alphabetical
   * order and the values rise with them, so abc_tooltip comes before activity_smart_lock because
   * "abc" sorts before "act".
   */
  public static final int abc_tooltip = 0x7f0e001b;

  /**
   * The value jumps from 0x001b (27) to 0x0032 (50), and no constant here takes the 22 offsets in
   * between. Callers must use each name as declared and never derive a value by adding 1 to its
   * neighbour.
   */
  public static final int activity_smart_lock = 0x7f0e0032;

  /**
   * This is a second jump, from 0x0032 (50) to 0x0075 (117), which passes over 66 offsets. From
   * here the values step by one up to 0x0088 (136), a run of 20.
   */
  public static final int browser_actions_context_menu_page = 0x7f0e0075;

  public static final int browser_actions_context_menu_row = 0x7f0e0076;

  public static final int cast_button = 0x7f0e0077;

  public static final int cast_device_chooser_dialog = 0x7f0e0078;

  public static final int cast_expanded_controller_activity = 0x7f0e0079;

  public static final int cast_help_text = 0x7f0e007a;

  public static final int cast_intro_overlay = 0x7f0e007b;

  public static final int cast_mini_controller = 0x7f0e007c;

  public static final int cast_tracks_chooser_dialog_layout = 0x7f0e007d;

  public static final int cast_tracks_chooser_dialog_row_layout = 0x7f0e007e;

  public static final int com_facebook_activity_layout = 0x7f0e007f;

  public static final int com_facebook_device_auth_dialog_fragment = 0x7f0e0080;

  public static final int com_facebook_login_fragment = 0x7f0e0081;

  public static final int com_facebook_smart_device_dialog_fragment = 0x7f0e0082;

  public static final int com_facebook_tooltip_bubble = 0x7f0e0083;

  public static final int content_pc = 0x7f0e0084;

  public static final int content_purpose_list = 0x7f0e0085;

  public static final int content_sdk_list_filter = 0x7f0e0086;

  public static final int content_uc_purposes = 0x7f0e0087;

  public static final int content_uc_purposes_options = 0x7f0e0088;

  /**
   * Offsets 0x0089 and 0x008a belong to no constant, so this value sits 3 above
   * content_uc_purposes_options rather than 1.
   */
  public static final int custom_dialog = 0x7f0e008b;

  /**
   * Two more offsets, 0x008c and 0x008d, are passed over before this value. A run of 16
   * consecutive values then starts here and ends at 0x009d (157).
   */
  public static final int debug_video_view = 0x7f0e008e;

  public static final int design_bottom_navigation_item = 0x7f0e008f;

  public static final int design_bottom_sheet_dialog = 0x7f0e0090;

  public static final int design_layout_snackbar = 0x7f0e0091;

  public static final int design_layout_snackbar_include = 0x7f0e0092;

  public static final int design_layout_tab_icon = 0x7f0e0093;

  public static final int design_layout_tab_text = 0x7f0e0094;

  public static final int design_menu_item_action_area = 0x7f0e0095;

  public static final int design_navigation_item = 0x7f0e0096;

  public static final int design_navigation_item_header = 0x7f0e0097;

  public static final int design_navigation_item_separator = 0x7f0e0098;

  public static final int design_navigation_item_subheader = 0x7f0e0099;

  public static final int design_navigation_menu = 0x7f0e009a;

  public static final int design_navigation_menu_item = 0x7f0e009b;

  public static final int design_text_input_end_icon = 0x7f0e009c;

  public static final int design_text_input_start_icon = 0x7f0e009d;

  /**
   * After 0x009d (157) the next value is 0x00b9 (185), leaving 27 offsets with no name. The 15
   * values from here to expand_button at 0x00c7 (199) are consecutive.
   */
  public static final int exo_legacy_player_control_view = 0x7f0e00b9;

  public static final int exo_list_divider = 0x7f0e00ba;

  public static final int exo_player_control_ffwd_button = 0x7f0e00bb;

  public static final int exo_player_control_rewind_button = 0x7f0e00bc;

  public static final int exo_player_control_view = 0x7f0e00bd;

  public static final int exo_player_view = 0x7f0e00be;

  public static final int exo_styled_player_control_ffwd_button = 0x7f0e00bf;

  public static final int exo_styled_player_control_rewind_button = 0x7f0e00c0;

  public static final int exo_styled_player_control_view = 0x7f0e00c1;

  public static final int exo_styled_player_view = 0x7f0e00c2;

  public static final int exo_styled_settings_list = 0x7f0e00c3;

  public static final int exo_styled_settings_list_item = 0x7f0e00c4;

  public static final int exo_styled_sub_settings_list_item = 0x7f0e00c5;

  public static final int exo_track_selection_dialog = 0x7f0e00c6;

  public static final int expand_button = 0x7f0e00c7;

  /**
   * From 0x00c7 (199) the values jump to 0x00da (218), passing over 18 offsets. Nine consecutive
   * values follow, up to 0x00e2 (226).
   */
  public static final int fragment_ot_age_gate = 0x7f0e00da;

  public static final int fragment_ot_banner = 0x7f0e00db;

  public static final int fragment_ot_pc = 0x7f0e00dc;

  public static final int fragment_ot_purpose_list = 0x7f0e00dd;

  public static final int fragment_ot_sdk_list = 0x7f0e00de;

  public static final int fragment_ot_sdk_list_filter = 0x7f0e00df;

  public static final int fragment_ot_uc_purposes = 0x7f0e00e0;

  public static final int fragment_ot_uc_purposes_options = 0x7f0e00e1;

  public static final int fragment_ot_vendors_list = 0x7f0e00e2;

  /**
   * The gap from 0x00e2 (226) to 0x00f4 (244) covers 17 offsets. This value and the next two are
   * consecutive.
   */
  public static final int image_frame = 0x7f0e00f4;

  public static final int ime_base_split_test_activity = 0x7f0e00f5;

  public static final int ime_secondary_split_test_activity = 0x7f0e00f6;

  /**
   * Offsets 0x00f7 through 0x00f9 have no name. From here, 60 consecutive values run from 0x00fa
   * (250) to 0x0135 (309), the longest unbroken run in the class, and every name in it starts with
   * lb_.
   */
  public static final int lb_action_1_line = 0x7f0e00fa;

  public static final int lb_action_2_lines = 0x7f0e00fb;

  public static final int lb_background_window = 0x7f0e00fc;

  public static final int lb_browse_fragment = 0x7f0e00fd;

  public static final int lb_browse_title = 0x7f0e00fe;

  public static final int lb_control_bar = 0x7f0e00ff;

  public static final int lb_control_button_primary = 0x7f0e0100;

  public static final int lb_control_button_secondary = 0x7f0e0101;

  public static final int lb_details_description = 0x7f0e0102;

  public static final int lb_details_fragment = 0x7f0e0103;

  public static final int lb_details_overview = 0x7f0e0104;

  public static final int lb_divider = 0x7f0e0105;

  public static final int lb_error_fragment = 0x7f0e0106;

  public static final int lb_fullwidth_details_overview = 0x7f0e0107;

  public static final int lb_fullwidth_details_overview_logo = 0x7f0e0108;

  public static final int lb_guidance = 0x7f0e0109;

  public static final int lb_guidedactions = 0x7f0e010a;

  public static final int lb_guidedactions_datepicker_item = 0x7f0e010b;

  public static final int lb_guidedactions_item = 0x7f0e010c;

  public static final int lb_guidedbuttonactions = 0x7f0e010d;

  public static final int lb_guidedstep_background = 0x7f0e010e;

  public static final int lb_guidedstep_fragment = 0x7f0e010f;

  public static final int lb_header = 0x7f0e0110;

  public static final int lb_headers_fragment = 0x7f0e0111;

  public static final int lb_image_card_view = 0x7f0e0112;

  public static final int lb_image_card_view_themed_badge_left = 0x7f0e0113;

  public static final int lb_image_card_view_themed_badge_right = 0x7f0e0114;

  public static final int lb_image_card_view_themed_content = 0x7f0e0115;

  public static final int lb_image_card_view_themed_title = 0x7f0e0116;

  public static final int lb_list_row = 0x7f0e0117;

  public static final int lb_list_row_hovercard = 0x7f0e0118;

  public static final int lb_media_item_number_view_flipper = 0x7f0e0119;

  public static final int lb_media_list_header = 0x7f0e011a;

  public static final int lb_onboarding_fragment = 0x7f0e011b;

  public static final int lb_picker = 0x7f0e011c;

  public static final int lb_picker_column = 0x7f0e011d;

  public static final int lb_picker_item = 0x7f0e011e;

  public static final int lb_picker_separator = 0x7f0e011f;

  public static final int lb_pinpicker_item = 0x7f0e0120;

  public static final int lb_playback_controls = 0x7f0e0121;

  public static final int lb_playback_controls_row = 0x7f0e0122;

  public static final int lb_playback_fragment = 0x7f0e0123;

  public static final int lb_playback_now_playing_bars = 0x7f0e0124;

  public static final int lb_playback_transport_controls = 0x7f0e0125;

  public static final int lb_playback_transport_controls_row = 0x7f0e0126;

  public static final int lb_row_container = 0x7f0e0127;

  public static final int lb_row_header = 0x7f0e0128;

  public static final int lb_row_media_item = 0x7f0e0129;

  public static final int lb_row_media_item_action = 0x7f0e012a;

  public static final int lb_rows_fragment = 0x7f0e012b;

  public static final int lb_search_bar = 0x7f0e012c;

  public static final int lb_search_fragment = 0x7f0e012d;

  public static final int lb_search_orb = 0x7f0e012e;

  public static final int lb_section_header = 0x7f0e012f;

  public static final int lb_shadow = 0x7f0e0130;

  public static final int lb_speech_orb = 0x7f0e0131;

  public static final int lb_title_view = 0x7f0e0132;

  public static final int lb_vertical_grid = 0x7f0e0133;

  public static final int lb_vertical_grid_fragment = 0x7f0e0134;

  /**
   * This is the end of the 60-value run. No constant takes offsets 0x0136 through 0x0146, which
   * are 17 values.
   */
  public static final int lb_video_surface = 0x7f0e0135;

  /**
   * This value, 0x0147 (327), has no neighbour at distance one on either side. The next constant
   * is 0x0162 (354), so 26 offsets lie between them.
   */
  public static final int list_item_missing_error_type_adapter = 0x7f0e0147;

  /**
   * Five consecutive values run from 0x0162 to 0x0166. After them, offsets 0x0167 and 0x0168 are
   * passed over.
   */
  public static final int m3_alert_dialog = 0x7f0e0162;

  public static final int m3_alert_dialog_actions = 0x7f0e0163;

  public static final int m3_alert_dialog_title = 0x7f0e0164;

  public static final int m3_auto_complete_simple_item = 0x7f0e0165;

  public static final int m3_side_sheet_dialog = 0x7f0e0166;

  /**
   * A run of 21 consecutive values starts here and ends at 0x017d (381). Names starting material_,
   * message_ and messenger_ share this run.
   */
  public static final int material_chip_input_combo = 0x7f0e0169;

  public static final int material_clock_display = 0x7f0e016a;

  public static final int material_clock_display_divider = 0x7f0e016b;

  public static final int material_clock_period_toggle = 0x7f0e016c;

  public static final int material_clock_period_toggle_land = 0x7f0e016d;

  public static final int material_clockface_textview = 0x7f0e016e;

  public static final int material_clockface_view = 0x7f0e016f;

  public static final int material_radial_view_group = 0x7f0e0170;

  public static final int material_textinput_timepicker = 0x7f0e0171;

  public static final int material_time_chip = 0x7f0e0172;

  public static final int material_time_input = 0x7f0e0173;

  public static final int material_timepicker = 0x7f0e0174;

  public static final int material_timepicker_dialog = 0x7f0e0175;

  public static final int material_timepicker_textinput_display = 0x7f0e0176;

  public static final int message_section = 0x7f0e0177;

  public static final int messenger_button_send_blue_large = 0x7f0e0178;

  public static final int messenger_button_send_blue_round = 0x7f0e0179;

  public static final int messenger_button_send_blue_small = 0x7f0e017a;

  public static final int messenger_button_send_white_large = 0x7f0e017b;

  public static final int messenger_button_send_white_round = 0x7f0e017c;

  public static final int messenger_button_send_white_small = 0x7f0e017d;

  /**
   * The values move from 0x017d (381) to 0x0187 (391), leaving 9 offsets with no name. Fifteen
   * consecutive values follow, up to 0x0195 (405).
   */
  public static final int mr_cast_dialog = 0x7f0e0187;

  public static final int mr_cast_group_item = 0x7f0e0188;

  public static final int mr_cast_group_volume_item = 0x7f0e0189;

  public static final int mr_cast_header_item = 0x7f0e018a;

  public static final int mr_cast_media_metadata = 0x7f0e018b;

  public static final int mr_cast_route_item = 0x7f0e018c;

  public static final int mr_chooser_dialog = 0x7f0e018d;

  public static final int mr_chooser_list_item = 0x7f0e018e;

  public static final int mr_controller_material_dialog_b = 0x7f0e018f;

  public static final int mr_controller_volume_item = 0x7f0e0190;

  public static final int mr_picker_dialog = 0x7f0e0191;

  public static final int mr_picker_header_item = 0x7f0e0192;

  public static final int mr_picker_route_item = 0x7f0e0193;

  public static final int mr_playback_control = 0x7f0e0194;

  public static final int mr_volume_control = 0x7f0e0195;

  /**
   * A single offset, 0x0196, is passed over before this value. From here 32 consecutive values run
   * up to 0x01b6 (438).
   */
  public static final int mtrl_alert_dialog = 0x7f0e0197;

  public static final int mtrl_alert_dialog_actions = 0x7f0e0198;

  public static final int mtrl_alert_dialog_title = 0x7f0e0199;

  public static final int mtrl_alert_select_dialog_item = 0x7f0e019a;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e019b;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e019c;

  public static final int mtrl_auto_complete_simple_item = 0x7f0e019d;

  public static final int mtrl_calendar_day = 0x7f0e019e;

  public static final int mtrl_calendar_day_of_week = 0x7f0e019f;

  public static final int mtrl_calendar_days_of_week = 0x7f0e01a0;

  public static final int mtrl_calendar_horizontal = 0x7f0e01a1;

  public static final int mtrl_calendar_month = 0x7f0e01a2;

  public static final int mtrl_calendar_month_labeled = 0x7f0e01a3;

  public static final int mtrl_calendar_month_navigation = 0x7f0e01a4;

  public static final int mtrl_calendar_months = 0x7f0e01a5;

  public static final int mtrl_calendar_vertical = 0x7f0e01a6;

  public static final int mtrl_calendar_year = 0x7f0e01a7;

  public static final int mtrl_layout_snackbar = 0x7f0e01a8;

  public static final int mtrl_layout_snackbar_include = 0x7f0e01a9;

  public static final int mtrl_navigation_rail_item = 0x7f0e01aa;

  public static final int mtrl_picker_actions = 0x7f0e01ab;

  public static final int mtrl_picker_dialog = 0x7f0e01ac;

  public static final int mtrl_picker_fullscreen = 0x7f0e01ad;

  public static final int mtrl_picker_header_dialog = 0x7f0e01ae;

  public static final int mtrl_picker_header_fullscreen = 0x7f0e01af;

  public static final int mtrl_picker_header_selection_text = 0x7f0e01b0;

  public static final int mtrl_picker_header_title_text = 0x7f0e01b1;

  public static final int mtrl_picker_header_toggle = 0x7f0e01b2;

  public static final int mtrl_picker_text_input_date = 0x7f0e01b3;

  public static final int mtrl_picker_text_input_date_range = 0x7f0e01b4;

  public static final int mtrl_search_bar = 0x7f0e01b5;

  public static final int mtrl_search_view = 0x7f0e01b6;

  /**
   * This value, 0x01b8 (440), stands alone. Offset 0x01b7 comes before it and 0x01b9 through
   * 0x01bb come after it, and none of them has a name.
   */
  public static final int native_player = 0x7f0e01b8;

  /**
   * Fifteen consecutive values run from here, 0x01bc (444), to 0x01ca (458).
   */
  public static final int notification_action = 0x7f0e01bc;

  public static final int notification_action_tombstone = 0x7f0e01bd;

  public static final int notification_media_action = 0x7f0e01be;

  public static final int notification_media_cancel_action = 0x7f0e01bf;

  public static final int notification_template_big_media = 0x7f0e01c0;

  public static final int notification_template_big_media_custom = 0x7f0e01c1;

  public static final int notification_template_big_media_narrow = 0x7f0e01c2;

  public static final int notification_template_big_media_narrow_custom = 0x7f0e01c3;

  public static final int notification_template_custom_big = 0x7f0e01c4;

  public static final int notification_template_icon_group = 0x7f0e01c5;

  public static final int notification_template_lines_media = 0x7f0e01c6;

  public static final int notification_template_media = 0x7f0e01c7;

  public static final int notification_template_media_custom = 0x7f0e01c8;

  public static final int notification_template_part_chronometer = 0x7f0e01c9;

  public static final int notification_template_part_time = 0x7f0e01ca;

  /**
   * The ten offsets 0x01cb through 0x01d4 have no name. From here 47 consecutive values run to
   * 0x0203 (515), and every name in that run starts with ot_.
   */
  public static final int ot_banner_tvfragment = 0x7f0e01d5;

  public static final int ot_general_vendor_details_purpose_item = 0x7f0e01d6;

  public static final int ot_general_vendors_details_fragment = 0x7f0e01d7;

  public static final int ot_google_vendor_list_item = 0x7f0e01d8;

  public static final int ot_iab_illustration_details_purpose_item = 0x7f0e01d9;

  public static final int ot_iab_illustration_details_purpose_tv_item = 0x7f0e01da;

  public static final int ot_iab_illustrations_details_fragment = 0x7f0e01db;

  public static final int ot_pc_content_tvfrgament = 0x7f0e01dc;

  public static final int ot_pc_groupdetail_tv = 0x7f0e01dd;

  public static final int ot_pc_groupitem_tv = 0x7f0e01de;

  public static final int ot_pc_illustration_detail_tv = 0x7f0e01df;

  public static final int ot_pc_list_item_tv = 0x7f0e01e0;

  public static final int ot_pc_main_tvfragment = 0x7f0e01e1;

  public static final int ot_pc_subgroupdetail_tv = 0x7f0e01e2;

  public static final int ot_pc_tv_dsid_layout = 0x7f0e01e3;

  public static final int ot_pc_tvfragment = 0x7f0e01e4;

  public static final int ot_preference_center_details_fragment = 0x7f0e01e5;

  public static final int ot_preference_center_details_item = 0x7f0e01e6;

  public static final int ot_preference_center_item = 0x7f0e01e7;

  public static final int ot_preference_center_subgrp_item = 0x7f0e01e8;

  public static final int ot_purpose_list_item = 0x7f0e01e9;

  public static final int ot_sdk_details_tv_fragment = 0x7f0e01ea;

  public static final int ot_sdk_list_filter_item = 0x7f0e01eb;

  public static final int ot_sdk_list_item = 0x7f0e01ec;

  public static final int ot_sdk_list_layout = 0x7f0e01ed;

  public static final int ot_sdk_list_tvfragment = 0x7f0e01ee;

  public static final int ot_sync_notification = 0x7f0e01ef;

  public static final int ot_tv_purpose_filter = 0x7f0e01f0;

  public static final int ot_tv_purpose_filter_item = 0x7f0e01f1;

  public static final int ot_tv_sync_notification = 0x7f0e01f2;

  public static final int ot_tv_vendor_details_purpose_item = 0x7f0e01f3;

  public static final int ot_tv_vendor_details_purpose_title_item = 0x7f0e01f4;

  public static final int ot_tv_vendor_details_standard_retention_item = 0x7f0e01f5;

  public static final int ot_tv_vendor_disclosure_item = 0x7f0e01f6;

  public static final int ot_tv_vendor_domains_used_item = 0x7f0e01f7;

  public static final int ot_tv_vendor_qrcode = 0x7f0e01f8;

  public static final int ot_uc_purposes_item_list = 0x7f0e01f9;

  public static final int ot_uc_purposes_list = 0x7f0e01fa;

  public static final int ot_uc_purposes_options_item = 0x7f0e01fb;

  public static final int ot_vendor_details_purpose_item = 0x7f0e01fc;

  public static final int ot_vendor_details_tv_fragment = 0x7f0e01fd;

  public static final int ot_vendor_disclosure_item = 0x7f0e01fe;

  public static final int ot_vendor_domains_used_item = 0x7f0e01ff;

  public static final int ot_vendor_list_tvfragment = 0x7f0e0200;

  public static final int ot_vendors_details_fragment = 0x7f0e0201;

  public static final int ot_vendors_list_item = 0x7f0e0202;

  public static final int ot_vendors_list_layout = 0x7f0e0203;

  /**
   * From 0x0203 (515) the values jump to 0x020c (524), leaving 8 offsets. Seventeen consecutive
   * values follow, up to 0x021c (540).
   */
  public static final int player_stats = 0x7f0e020c;

  public static final int preference = 0x7f0e020d;

  public static final int preference_category = 0x7f0e020e;

  public static final int preference_category_material = 0x7f0e020f;

  public static final int preference_dialog_edittext = 0x7f0e0210;

  public static final int preference_dropdown = 0x7f0e0211;

  public static final int preference_dropdown_material = 0x7f0e0212;

  public static final int preference_information = 0x7f0e0213;

  public static final int preference_information_material = 0x7f0e0214;

  public static final int preference_list_fragment = 0x7f0e0215;

  public static final int preference_material = 0x7f0e0216;

  public static final int preference_recyclerview = 0x7f0e0217;

  public static final int preference_widget_checkbox = 0x7f0e0218;

  public static final int preference_widget_seekbar = 0x7f0e0219;

  public static final int preference_widget_seekbar_material = 0x7f0e021a;

  public static final int preference_widget_switch = 0x7f0e021b;

  public static final int preference_widget_switch_compat = 0x7f0e021c;

  /**
   * Eighteen offsets, 0x021d through 0x022e, are passed over. Three consecutive values follow,
   * ending at 0x0231 (561).
   */
  public static final int select_dialog_item_material = 0x7f0e022f;

  public static final int select_dialog_multichoice_material = 0x7f0e0230;

  public static final int select_dialog_singlechoice_material = 0x7f0e0231;

  /**
   * This value is 0x0249 (585), so the 23 offsets after 0x0231 have no name.
   */
  public static final int sky_player = 0x7f0e0249;

  /**
   * Six offsets lie between this value and the previous one, 0x024a through 0x024f.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0e0250;

  /**
   * Five offsets lie between this value and the previous one, 0x0251 through 0x0255.
   */
  public static final int track_selection_dialog = 0x7f0e0256;

  /**
   * Nine offsets are passed over after 0x0256. Three consecutive values, 0x0260 through 0x0262,
   * start here.
   */
  public static final int video_player_debug_video_view = 0x7f0e0260;

  public static final int video_player_layout = 0x7f0e0261;

  public static final int video_player_stubs = 0x7f0e0262;

  /**
   * Offset 0x0263 has no name. Four consecutive values run from here to 0x0267 (615).
   */
  public static final int video_surface_fragment = 0x7f0e0264;

  public static final int video_surface_view = 0x7f0e0265;

  public static final int video_texture_view = 0x7f0e0266;

  public static final int video_view = 0x7f0e0267;

  /**
   * The value jumps from 0x0267 (615) to 0x027f (639), so 23 offsets between them belong to no
   * constant.
   */
  public static final int view_grid_recycler_view_row = 0x7f0e027f;

  /**
   * This is the highest value, offset 649, reached after 9 more unnamed offsets. Over offsets 0 to
   * 649 the class names only 322 of 650 values, so fewer than half the numbers in that span belong
   * to a constant.
   */
  public static final int view_player_control_focus_marker = 0x7f0e0289;
}
