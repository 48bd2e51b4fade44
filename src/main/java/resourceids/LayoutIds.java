/*
 * Maps layout names to fixed int values, one public static final int per layout. Names sit in
 * alphabetical order and their values rise with them, so each prefix group forms a run of
 * consecutive numbers, with values between groups that no name here takes. The last four constants
 * sit out of place in the source but keep that ordering by value. All 135 values are distinct.
 * Because each is a static final int set from a literal, the compiler copies it into every class
 * that reads it, so changing a number means recompiling those classes too.
 */
package resourceids;

/**
 * final prevents subclassing; every member is a static constant read as LayoutIds.name.
 */
public final class LayoutIds {
    /**
     * The first and lowest value in the table; the abc_ group climbs by one per name from here to
     * abc_tooltip at 2131623963, 28 names over 28 values.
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
     * Comes 23 above abc_tooltip; no name in this table takes 2131623964 through 2131623985.
     */
    public static final int activity_smart_lock = 2131623986;

    /**
     * The two browser_actions_ names take adjacent values 2131624053 and 2131624054, 67 above
     * activity_smart_lock.
     */
    public static final int browser_actions_context_menu_page = 2131624053;

    public static final int browser_actions_context_menu_row = 2131624054;

    /**
     * The com_facebook_ run covers 2131624063 to 2131624067 with no gaps, five names in order.
     */
    public static final int com_facebook_activity_layout = 2131624063;

    public static final int com_facebook_device_auth_dialog_fragment = 2131624064;

    public static final int com_facebook_login_fragment = 2131624065;

    public static final int com_facebook_smart_device_dialog_fragment = 2131624066;

    public static final int com_facebook_tooltip_bubble = 2131624067;

    /**
     * custom_dialog stands alone at 2131624075, between the com_facebook_ and design_ runs.
     */
    public static final int custom_dialog = 2131624075;

    /**
     * The design_ names run from 2131624079 to 2131624093, fifteen consecutive values; each number
     * is a literal, so adding a name here changes no other value.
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
     * fragment_alert_dialog at 2131624137 sits 44 above design_text_input_start_icon.
     */
    public static final int fragment_alert_dialog = 2131624137;

    /**
     * The two ime_ names are adjacent, 2131624181 and 2131624182; the m3_ run then starts 108
     * higher, the widest jump in the table.
     */
    public static final int ime_base_split_test_activity = 2131624181;

    public static final int ime_secondary_split_test_activity = 2131624182;

    /**
     * The m3_ names take 2131624290 to 2131624294; 2131624295 and 2131624296 go unused before
     * material_chip_input_combo.
     */
    public static final int m3_alert_dialog = 2131624290;

    public static final int m3_alert_dialog_actions = 2131624291;

    public static final int m3_alert_dialog_title = 2131624292;

    public static final int m3_auto_complete_simple_item = 2131624293;

    public static final int m3_side_sheet_dialog = 2131624294;

    /**
     * The material_ run puts fourteen names on 2131624297 to 2131624310; 2131624311 is skipped
     * before the messenger_ names.
     */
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
     * Six messenger_button_send_ names fill 2131624312 to 2131624317, one value for each colour
     * and size pair in the names.
     */
    public static final int messenger_button_send_blue_large = 2131624312;

    public static final int messenger_button_send_blue_round = 2131624313;

    public static final int messenger_button_send_blue_small = 2131624314;

    public static final int messenger_button_send_white_large = 2131624315;

    public static final int messenger_button_send_white_round = 2131624316;

    public static final int messenger_button_send_white_small = 2131624317;

    /**
     * mtrl_ is the longest run, with 32 names on 2131624343 to 2131624374, ending at
     * mtrl_search_view just below mvpd_success_fragment's 2131624375.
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
     * The notification_ names take 2131624380 to 2131624394; the onboarding values 2131624402 to
     * 2131624404 come next by value, matching their alphabetical place.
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
     * The select_dialog_ names take 2131624495 to 2131624497, 101 above
     * notification_template_part_time, with the onboarding values in between.
     */
    public static final int select_dialog_item_material = 2131624495;

    public static final int select_dialog_multichoice_material = 2131624496;

    public static final int select_dialog_singlechoice_material = 2131624497;

    /**
     * The highest value in the table, 31 above select_dialog_singlechoice_material and 592 above
     * abc_action_bar_title_item.
     */
    public static final int support_simple_spinner_dropdown_item = 2131624528;

    /** The onboarding screens' layouts, with the numbers the other layout tables of this build give them. */
    public static final int mvpd_success_fragment = 2131624375;

    /**
     * The three onboarding_ names take adjacent values 2131624402 to 2131624404, after the
     * notification_ run and before select_dialog_ by value as well as by name.
     */
    public static final int onboarding_mvpd_fragment = 2131624402;

    /**
     * One above onboarding_mvpd_fragment, and matched by no other entry in the table.
     */
    public static final int onboarding_success_fragment = 2131624403;

    /**
     * The last line of the table but not its highest value; support_simple_spinner_dropdown_item
     * holds that.
     */
    public static final int onboarding_welcome_fragment = 2131624404;
}
