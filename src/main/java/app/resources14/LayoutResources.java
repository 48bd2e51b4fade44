/*
 * Holds int identifiers for layout resources as public static final fields, one per layout name,
 * for code that needs a layout id. The fields are declared in name order, and their values rise in
 * the same order, with gaps. Every field but activity_smart_lock is a compile-time constant.
 * activity_smart_lock is a blank final that the static block at the end assigns, so callers read
 * its value at run time instead of copying it in.
 */
package app.resources14;

/**
 * Final and holding only static fields, so it is used through the class name and cannot be
 * subclassed.
 */
public final class LayoutResources {
    /**
     * The first 28 fields form an unbroken run in which each value is one more than the last, so
     * abc_tooltip at 2131623963 sits 27 above abc_action_bar_title_item at 2131623936.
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
     * Has no initializer here, and Java requires a blank static final to be assigned exactly once,
     * which the static block does. Because it is not a constant expression, a switch cannot use it
     * as a case label, unlike its neighbours.
     */
    public static final int activity_smart_lock;

    /**
     * The run breaks here: custom_dialog jumps to 2131624075, past the 2131623986 given to
     * activity_smart_lock, so an id cannot be found by counting fields.
     */
    public static final int custom_dialog = 2131624075;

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
     * Another jump, from 2131624093 to 2131624343. Within this group the values step by one,
     * except that 2131624349 and 2131624362 are skipped: between
     * mtrl_alert_select_dialog_singlechoice and mtrl_calendar_day, and between
     * mtrl_layout_snackbar_include and mtrl_picker_actions.
     */
    public static final int mtrl_alert_dialog = 2131624343;

    public static final int mtrl_alert_dialog_actions = 2131624344;

    public static final int mtrl_alert_dialog_title = 2131624345;

    public static final int mtrl_alert_select_dialog_item = 2131624346;

    public static final int mtrl_alert_select_dialog_multichoice = 2131624347;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131624348;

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
     * The notification fields are not consecutive: 2131624381 is followed by 2131624388, and
     * 2131624389 by 2131624393.
     */
    public static final int notification_action = 2131624380;

    public static final int notification_action_tombstone = 2131624381;

    public static final int notification_template_custom_big = 2131624388;

    public static final int notification_template_icon_group = 2131624389;

    public static final int notification_template_part_chronometer = 2131624393;

    public static final int notification_template_part_time = 2131624394;

    public static final int select_dialog_item_material = 2131624495;

    public static final int select_dialog_multichoice_material = 2131624496;

    public static final int select_dialog_singlechoice_material = 2131624497;

    /**
     * The highest value in the class, 2131624528, so the ascending order holds through the last
     * field.
     */
    public static final int support_simple_spinner_dropdown_item = 2131624528;

    static {
        // Runs once, when the class is first initialized, and gives activity_smart_lock
        // 2131623986. That lies between abc_tooltip's 2131623963 and custom_dialog's 2131624075,
        // so this field also keeps the ascending order. Reading the field from another class
        // triggers this initialization first.
        activity_smart_lock = 2131623986;
    }
}
