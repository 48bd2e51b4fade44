/*
 * Holds integer layout resource ids as static fields, one per layout name. Every value but one is
 * a compile-time constant written inline, and fragment_alert_dialog alone is a blank final set in
 * the static initializer at the end. The values rise in declaration order, with gaps between some
 * neighbours. The class declares no methods, so nothing reads or changes these values inside it
 * after class initialization.
 */
package com.cylara.lib.android.ui;

/**
 * Layout resource ids available to this module.
 */
public final class LayoutResources {
    /**
     * Each initialized field here is a compile-time constant, so the compiler copies its value
     * into any class that reads it; changing a value means recompiling those readers, or they keep
     * the old number.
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
     * The sequence jumps here: abc_tooltip is 2131623963 and activity_smart_lock is 2131623990, a
     * gap of 27, so an id cannot be derived from its neighbour by adding one; refer to the named
     * field instead.
     */
    public static final int activity_smart_lock = 2131623990;
    public static final int browser_actions_context_menu_page = 2131624053;
    public static final int browser_actions_context_menu_row = 2131624054;
    /**
     * The block from 2131624062 to 2131624066 is contiguous; custom_dialog below resumes at
     * 2131624076, ten further on.
     */
    public static final int com_facebook_activity_layout = 2131624062;
    public static final int com_facebook_device_auth_dialog_fragment = 2131624063;
    public static final int com_facebook_login_fragment = 2131624064;
    public static final int com_facebook_smart_device_dialog_fragment = 2131624065;
    public static final int com_facebook_tooltip_bubble = 2131624066;
    public static final int custom_dialog = 2131624076;
    /**
     * Values keep rising through this run up to design_text_input_start_icon at 2131624092; the
     * next declared field takes its value from the static block rather than from an initializer
     * here.
     */
    public static final int design_bottom_navigation_item = 2131624078;
    public static final int design_bottom_sheet_dialog = 2131624079;
    public static final int design_layout_snackbar = 2131624080;
    public static final int design_layout_snackbar_include = 2131624081;
    public static final int design_layout_tab_icon = 2131624082;
    public static final int design_layout_tab_text = 2131624083;
    public static final int design_menu_item_action_area = 2131624084;
    public static final int design_navigation_item = 2131624085;
    public static final int design_navigation_item_header = 2131624086;
    public static final int design_navigation_item_separator = 2131624087;
    public static final int design_navigation_item_subheader = 2131624088;
    public static final int design_navigation_menu = 2131624089;
    public static final int design_navigation_menu_item = 2131624090;
    public static final int design_text_input_end_icon = 2131624091;
    public static final int design_text_input_start_icon = 2131624092;
    /**
     * Declared as a blank final with no initializer, so it is not a constant expression: readers
     * fetch it at run time after class initialization, it is not inlined, and it cannot serve as a
     * switch case label or annotation value. The compiler requires the static block below to
     * assign it exactly once before initialization ends.
     */
    public static final int fragment_alert_dialog;
    /**
     * Resumes the inline constants at 2131624258, well above the 2131624129 assigned to
     * fragment_alert_dialog, so ascending order by declaration still holds across the blank final.
     */
    public static final int material_chip_input_combo = 2131624258;
    public static final int material_clock_display = 2131624259;
    public static final int material_clock_display_divider = 2131624260;
    public static final int material_clock_period_toggle = 2131624261;
    public static final int material_clock_period_toggle_land = 2131624262;
    public static final int material_clockface_textview = 2131624263;
    public static final int material_clockface_view = 2131624264;
    public static final int material_radial_view_group = 2131624265;
    public static final int material_textinput_timepicker = 2131624266;
    public static final int material_time_chip = 2131624267;
    public static final int material_time_input = 2131624268;
    public static final int material_timepicker = 2131624269;
    public static final int material_timepicker_dialog = 2131624270;
    public static final int material_timepicker_textinput_display = 2131624271;
    /**
     * Six contiguous ids from 2131624273 to 2131624278; one value, 2131624272, is skipped between
     * material_timepicker_textinput_display and this run.
     */
    public static final int messenger_button_send_blue_large = 2131624273;
    public static final int messenger_button_send_blue_round = 2131624274;
    public static final int messenger_button_send_blue_small = 2131624275;
    public static final int messenger_button_send_white_large = 2131624276;
    public static final int messenger_button_send_white_round = 2131624277;
    public static final int messenger_button_send_white_small = 2131624278;
    /**
     * Jumps from 2131624278 to 2131624301, then runs without gaps through
     * mtrl_picker_text_input_date_range at 2131624329.
     */
    public static final int mtrl_alert_dialog = 2131624301;
    public static final int mtrl_alert_dialog_actions = 2131624302;
    public static final int mtrl_alert_dialog_title = 2131624303;
    public static final int mtrl_alert_select_dialog_item = 2131624304;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624305;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624306;
    public static final int mtrl_calendar_day = 2131624307;
    public static final int mtrl_calendar_day_of_week = 2131624308;
    public static final int mtrl_calendar_days_of_week = 2131624309;
    public static final int mtrl_calendar_horizontal = 2131624310;
    public static final int mtrl_calendar_month = 2131624311;
    public static final int mtrl_calendar_month_labeled = 2131624312;
    public static final int mtrl_calendar_month_navigation = 2131624313;
    public static final int mtrl_calendar_months = 2131624314;
    public static final int mtrl_calendar_vertical = 2131624315;
    public static final int mtrl_calendar_year = 2131624316;
    public static final int mtrl_layout_snackbar = 2131624317;
    public static final int mtrl_layout_snackbar_include = 2131624318;
    public static final int mtrl_navigation_rail_item = 2131624319;
    public static final int mtrl_picker_actions = 2131624320;
    public static final int mtrl_picker_dialog = 2131624321;
    public static final int mtrl_picker_fullscreen = 2131624322;
    public static final int mtrl_picker_header_dialog = 2131624323;
    public static final int mtrl_picker_header_fullscreen = 2131624324;
    public static final int mtrl_picker_header_selection_text = 2131624325;
    public static final int mtrl_picker_header_title_text = 2131624326;
    public static final int mtrl_picker_header_toggle = 2131624327;
    public static final int mtrl_picker_text_input_date = 2131624328;
    public static final int mtrl_picker_text_input_date_range = 2131624329;
    /**
     * Fifteen contiguous ids, 2131624334 through 2131624348, one per line in this group.
     */
    public static final int notification_action = 2131624334;
    public static final int notification_action_tombstone = 2131624335;
    public static final int notification_media_action = 2131624336;
    public static final int notification_media_cancel_action = 2131624337;
    public static final int notification_template_big_media = 2131624338;
    public static final int notification_template_big_media_custom = 2131624339;
    public static final int notification_template_big_media_narrow = 2131624340;
    public static final int notification_template_big_media_narrow_custom = 2131624341;
    public static final int notification_template_custom_big = 2131624342;
    public static final int notification_template_icon_group = 2131624343;
    public static final int notification_template_lines_media = 2131624344;
    public static final int notification_template_media = 2131624345;
    public static final int notification_template_media_custom = 2131624346;
    public static final int notification_template_part_chronometer = 2131624347;
    public static final int notification_template_part_time = 2131624348;
    /**
     * After the last notification entry the sequence jumps by 77, from 2131624348 to 2131624425.
     */
    public static final int select_dialog_item_material = 2131624425;
    public static final int select_dialog_multichoice_material = 2131624426;
    public static final int select_dialog_singlechoice_material = 2131624427;
    /**
     * Jumps from 2131624427 to 2131624456; from here the ids run on without a break until
     * test_navigation_bar_item_layout.
     */
    public static final int support_simple_spinner_dropdown_item = 2131624456;
    public static final int test_action_chip = 2131624457;
    public static final int test_chip_zero_corner_radius = 2131624458;
    public static final int test_design_checkbox = 2131624459;
    public static final int test_design_radiobutton = 2131624460;
    public static final int test_navigation_bar_item_layout = 2131624461;
    /**
     * Two values, 2131624462 and 2131624463, are skipped between the previous field and this one,
     * after which the ids are contiguous again to the end of the list.
     */
    public static final int test_reflow_chipgroup = 2131624464;
    public static final int test_toolbar = 2131624465;
    public static final int test_toolbar_custom_background = 2131624466;
    public static final int test_toolbar_elevation = 2131624467;
    public static final int test_toolbar_surface = 2131624468;
    public static final int text_view_with_line_height_from_appearance = 2131624469;
    public static final int text_view_with_line_height_from_layout = 2131624470;
    public static final int text_view_with_line_height_from_style = 2131624471;
    public static final int text_view_with_theme_line_height = 2131624472;
    /**
     * The largest id declared here; no other field in this class holds a value above 2131624473.
     */
    public static final int text_view_without_line_height = 2131624473;

    static {
        // The only assignment to fragment_alert_dialog, run once when the class is initialized;
        // removing it is a compile error because the blank final must be definitely assigned. Its
        // value 2131624129 sits between design_text_input_start_icon and
        // material_chip_input_combo, matching the field's place in declaration order.
        fragment_alert_dialog = 2131624129;
    }
}
