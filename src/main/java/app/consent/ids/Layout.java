/*
 * Gives each name a fixed int identifier through public static final int fields, with no methods
 * or other state. Many fields carry a literal value. A larger set, the fragment_ot_ fields and
 * most ot_ fields, are declared blank and set in the static block, so they are read at run time
 * rather than inlined. Across both kinds the values rise strictly in declaration order, so each
 * one is distinct. The only ordering need is class initialization, which the first read of a
 * blank-final field triggers before the value is returned.
 */
package app.consent.ids;

/**
 * Final with only static fields; an instance would hold no data of its own.
 */
public final class Layout {
   /**
    * Consecutive from 2131623936 to abc_tooltip at 2131623963, 28 fields over 28 values.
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
    * The values jump from 2131623963 to 2131624053 here. Gaps like this appear throughout, so a
    * field's position in the list does not give its value.
    */
   public static final int browser_actions_context_menu_page = 2131624053;
   public static final int browser_actions_context_menu_row = 2131624054;
   /**
    * The content_ fields run 2131624068 to 2131624072; custom_dialog follows at 2131624075 after a
    * gap of two.
    */
   public static final int content_pc = 2131624068;
   public static final int content_purpose_list = 2131624069;
   public static final int content_sdk_list_filter = 2131624070;
   public static final int content_uc_purposes = 2131624071;
   public static final int content_uc_purposes_options = 2131624072;
   public static final int custom_dialog = 2131624075;
   /**
    * The design_ fields run 2131624079 to 2131624093, 15 fields over 15 values.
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
    * Blank final, like the eight fragment_ot_ fields after it; the static block gives the nine
    * fields the consecutive values 2131624154 through 2131624162 in this same order. None of them
    * can be a switch case label or annotation element value. Their values are fetched from this
    * class at run time instead of being compiled into the code that reads them.
    */
   public static final int fragment_ot_age_gate;
   public static final int fragment_ot_banner;
   public static final int fragment_ot_pc;
   public static final int fragment_ot_purpose_list;
   public static final int fragment_ot_sdk_list;
   public static final int fragment_ot_sdk_list_filter;
   public static final int fragment_ot_uc_purposes;
   public static final int fragment_ot_uc_purposes_options;
   public static final int fragment_ot_vendors_list;
   /**
    * The m3_ fields run 2131624290 to 2131624293; the material_ fields after them run 2131624297
    * to 2131624310, 14 fields.
    */
   public static final int m3_alert_dialog = 2131624290;
   public static final int m3_alert_dialog_actions = 2131624291;
   public static final int m3_alert_dialog_title = 2131624292;
   public static final int m3_auto_complete_simple_item = 2131624293;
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
    * The mtrl_ fields run from 2131624343 to 2131624372 without a gap, 30 fields.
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
   /**
    * The notification_ fields run 2131624380 to 2131624394, 15 fields.
    */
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
    * Begins the ot_ block, whose values form one unbroken range from 2131624405 to
    * ot_vendors_list_layout at 2131624451, 47 fields in all. Most are blank finals set in the
    * static block; only five carry literals here.
    */
   public static final int ot_banner_tvfragment;
   public static final int ot_general_vendor_details_purpose_item;
   public static final int ot_general_vendors_details_fragment;
   public static final int ot_google_vendor_list_item;
   public static final int ot_iab_illustration_details_purpose_item;
   public static final int ot_iab_illustration_details_purpose_tv_item;
   public static final int ot_iab_illustrations_details_fragment;
   /**
    * The literal 2131624412 sits between ot_iab_illustrations_details_fragment at 2131624411 and
    * ot_pc_groupdetail_tv at 2131624413, both assigned in the static block. Keeping the range
    * distinct means checking the declarations and the static block together.
    */
   public static final int ot_pc_content_tvfrgament = 2131624412;
   public static final int ot_pc_groupdetail_tv;
   public static final int ot_pc_groupitem_tv;
   public static final int ot_pc_illustration_detail_tv;
   public static final int ot_pc_list_item_tv;
   public static final int ot_pc_main_tvfragment;
   public static final int ot_pc_subgroupdetail_tv;
   /**
    * The literal 2131624419 fills the slot between ot_pc_subgroupdetail_tv at 2131624418 and
    * ot_pc_tvfragment at 2131624420, both from the static block.
    */
   public static final int ot_pc_tv_dsid_layout = 2131624419;
   public static final int ot_pc_tvfragment;
   public static final int ot_preference_center_details_fragment;
   public static final int ot_preference_center_details_item;
   public static final int ot_preference_center_item;
   /**
    * 2131624424, between ot_preference_center_item at 2131624423 and ot_purpose_list_item at
    * 2131624425.
    */
   public static final int ot_preference_center_subgrp_item = 2131624424;
   public static final int ot_purpose_list_item;
   public static final int ot_sdk_details_tv_fragment;
   public static final int ot_sdk_list_filter_item;
   public static final int ot_sdk_list_item;
   /**
    * 2131624429, between ot_sdk_list_item at 2131624428 and ot_sdk_list_tvfragment at 2131624430.
    */
   public static final int ot_sdk_list_layout = 2131624429;
   public static final int ot_sdk_list_tvfragment;
   public static final int ot_sync_notification;
   public static final int ot_tv_purpose_filter;
   public static final int ot_tv_purpose_filter_item;
   public static final int ot_tv_sync_notification;
   public static final int ot_tv_vendor_details_purpose_item;
   public static final int ot_tv_vendor_details_purpose_title_item;
   public static final int ot_tv_vendor_details_standard_retention_item;
   public static final int ot_tv_vendor_disclosure_item;
   public static final int ot_tv_vendor_domains_used_item;
   public static final int ot_tv_vendor_qrcode;
   public static final int ot_uc_purposes_item_list;
   public static final int ot_uc_purposes_list;
   public static final int ot_uc_purposes_options_item;
   public static final int ot_vendor_details_purpose_item;
   public static final int ot_vendor_details_tv_fragment;
   public static final int ot_vendor_disclosure_item;
   public static final int ot_vendor_domains_used_item;
   public static final int ot_vendor_list_tvfragment;
   public static final int ot_vendors_details_fragment;
   public static final int ot_vendors_list_item;
   /**
    * 2131624451 closes the ot_ range directly after ot_vendors_list_item at 2131624450.
    */
   public static final int ot_vendors_list_layout = 2131624451;
   /**
    * The select_dialog_ fields run 2131624495 to 2131624497, and the table ends at 2131624528.
    */
   public static final int select_dialog_item_material = 2131624495;
   public static final int select_dialog_multichoice_material = 2131624496;
   public static final int select_dialog_singlechoice_material = 2131624497;
   public static final int support_simple_spinner_dropdown_item = 2131624528;

   // Assigned at class initialization, so these are not compile-time constants.
   static {
      // The values here follow the declaration order exactly, and the fragment_ot_ assignments run
      // 2131624154 to 2131624162 with no gap. Each blank final must be assigned exactly once
      // before the block ends. Deleting one of these lines, or also giving the field an
      // initializer at its declaration, stops the class from compiling.
      fragment_ot_age_gate = 2131624154;
      fragment_ot_banner = 2131624155;
      fragment_ot_pc = 2131624156;
      fragment_ot_purpose_list = 2131624157;
      fragment_ot_sdk_list = 2131624158;
      fragment_ot_sdk_list_filter = 2131624159;
      fragment_ot_uc_purposes = 2131624160;
      fragment_ot_uc_purposes_options = 2131624161;
      fragment_ot_vendors_list = 2131624162;
      // From here the ot_ assignments skip 2131624412, 2131624419, 2131624424 and 2131624429, the
      // values carried by literals in the declarations.
      ot_banner_tvfragment = 2131624405;
      ot_general_vendor_details_purpose_item = 2131624406;
      ot_general_vendors_details_fragment = 2131624407;
      ot_google_vendor_list_item = 2131624408;
      ot_iab_illustration_details_purpose_item = 2131624409;
      ot_iab_illustration_details_purpose_tv_item = 2131624410;
      ot_iab_illustrations_details_fragment = 2131624411;
      ot_pc_groupdetail_tv = 2131624413;
      ot_pc_groupitem_tv = 2131624414;
      ot_pc_illustration_detail_tv = 2131624415;
      ot_pc_list_item_tv = 2131624416;
      ot_pc_main_tvfragment = 2131624417;
      ot_pc_subgroupdetail_tv = 2131624418;
      ot_pc_tvfragment = 2131624420;
      ot_preference_center_details_fragment = 2131624421;
      ot_preference_center_details_item = 2131624422;
      ot_preference_center_item = 2131624423;
      ot_purpose_list_item = 2131624425;
      ot_sdk_details_tv_fragment = 2131624426;
      ot_sdk_list_filter_item = 2131624427;
      ot_sdk_list_item = 2131624428;
      ot_sdk_list_tvfragment = 2131624430;
      ot_sync_notification = 2131624431;
      ot_tv_purpose_filter = 2131624432;
      ot_tv_purpose_filter_item = 2131624433;
      ot_tv_sync_notification = 2131624434;
      ot_tv_vendor_details_purpose_item = 2131624435;
      ot_tv_vendor_details_purpose_title_item = 2131624436;
      ot_tv_vendor_details_standard_retention_item = 2131624437;
      ot_tv_vendor_disclosure_item = 2131624438;
      ot_tv_vendor_domains_used_item = 2131624439;
      ot_tv_vendor_qrcode = 2131624440;
      ot_uc_purposes_item_list = 2131624441;
      ot_uc_purposes_list = 2131624442;
      ot_uc_purposes_options_item = 2131624443;
      ot_vendor_details_purpose_item = 2131624444;
      ot_vendor_details_tv_fragment = 2131624445;
      ot_vendor_disclosure_item = 2131624446;
      ot_vendor_domains_used_item = 2131624447;
      ot_vendor_list_tvfragment = 2131624448;
      ot_vendors_details_fragment = 2131624449;
      // The last assignment is 2131624450; the next value, 2131624451, belongs to the literal
      // ot_vendors_list_layout.
      ot_vendors_list_item = 2131624450;
   }
}
