/*
 * Holds integer ids for string resources as public static final fields, one per string, so code
 * can refer to a string by field name instead of a literal number. The class has no logic. Most
 * fields get their value inline, while four are assigned in the static block at the end. The
 * values rise in declaration order, with gaps between some neighbours.
 */
package app.resources5;

/**
 * The class is final, so it cannot be subclassed. Every member is static and is read as
 * StringResources.name.
 */
public final class StringResources {
  /**
   * The 27 ids from here to abc_toolbar_collapse_description run without gaps from 0x7f150007 to
   * 0x7f150021, each one above the field before it.
   */
  public static final int abc_action_bar_home_description = 0x7f150007;

  public static final int abc_action_bar_up_description = 0x7f150008;

  public static final int abc_action_menu_overflow_description = 0x7f150009;

  public static final int abc_action_mode_done = 0x7f15000a;

  public static final int abc_activity_chooser_view_see_all = 0x7f15000b;

  public static final int abc_activitychooserview_choose_application = 0x7f15000c;

  public static final int abc_capital_off = 0x7f15000d;

  public static final int abc_capital_on = 0x7f15000e;

  public static final int abc_menu_alt_shortcut_label = 0x7f15000f;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f150010;

  public static final int abc_menu_delete_shortcut_label = 0x7f150011;

  public static final int abc_menu_enter_shortcut_label = 0x7f150012;

  public static final int abc_menu_function_shortcut_label = 0x7f150013;

  public static final int abc_menu_meta_shortcut_label = 0x7f150014;

  public static final int abc_menu_shift_shortcut_label = 0x7f150015;

  public static final int abc_menu_space_shortcut_label = 0x7f150016;

  public static final int abc_menu_sym_shortcut_label = 0x7f150017;

  public static final int abc_prepend_shortcut_label = 0x7f150018;

  public static final int abc_search_hint = 0x7f150019;

  public static final int abc_searchview_description_clear = 0x7f15001a;

  public static final int abc_searchview_description_query = 0x7f15001b;

  public static final int abc_searchview_description_search = 0x7f15001c;

  public static final int abc_searchview_description_submit = 0x7f15001d;

  public static final int abc_searchview_description_voice = 0x7f15001e;

  public static final int abc_shareactionprovider_share_with = 0x7f15001f;

  public static final int abc_shareactionprovider_share_with_application = 0x7f150020;

  public static final int abc_toolbar_collapse_description = 0x7f150021;

  /**
   * This field is declared blank final and assigned in the static block, so unlike the inline
   * fields it is not a compile-time constant. Other classes read it at run time instead of copying
   * the number in, and it cannot serve as a switch case label or an annotation value.
   */
  public static final int app_config_brand;

  /**
   * After the static-block value 0x7f150054 for app_config_brand, the ordering resumes with a jump
   * to 0x7f15005c. The numbers skipped in such gaps belong to no field here.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f15005c;

  public static final int bottom_sheet_behavior = 0x7f150090;

  public static final int bottomsheet_action_expand_halfway = 0x7f150097;

  /**
   * The three character_counter ids are consecutive, 0x7f1500ea to 0x7f1500ec.
   */
  public static final int character_counter_content_description = 0x7f1500ea;

  public static final int character_counter_overflowed_content_description = 0x7f1500eb;

  public static final int character_counter_pattern = 0x7f1500ec;

  public static final int clear_text_end_icon_content_description = 0x7f1500f1;

  /**
   * Like app_config_brand, these three are blank finals filled in by the static block. Their
   * consecutive values 0x7f150142, 0x7f150143 and 0x7f150144 fit the ascending order between
   * clear_text_end_icon_content_description and error_icon_content_description.
   */
  public static final int datadog_client_token;

  public static final int datadog_rum_app_id;

  public static final int datadog_service_name;

  public static final int error_icon_content_description = 0x7f1501bc;

  public static final int exposed_dropdown_menu_content_description = 0x7f150200;

  public static final int fab_transformation_scrim_behavior = 0x7f150201;

  public static final int fab_transformation_sheet_behavior = 0x7f150202;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f15023a;

  public static final int icon_content_description = 0x7f150240;

  public static final int item_view_role_description = 0x7f15029e;

  /**
   * The material_ ids skip some values, for example going from 0x7f1502fc to 0x7f1502fe, so
   * neighbouring fields need not differ by one.
   */
  public static final int material_clock_display_divider = 0x7f1502fb;

  public static final int material_clock_toggle_content_description = 0x7f1502fc;

  public static final int material_hour_selection = 0x7f1502fe;

  public static final int material_hour_suffix = 0x7f1502ff;

  public static final int material_minute_selection = 0x7f150300;

  public static final int material_minute_suffix = 0x7f150301;

  public static final int material_slider_range_end = 0x7f150307;

  public static final int material_slider_range_start = 0x7f150308;

  public static final int material_timepicker_am = 0x7f15030a;

  public static final int material_timepicker_clock_mode_description = 0x7f15030b;

  public static final int material_timepicker_hour = 0x7f15030c;

  public static final int material_timepicker_minute = 0x7f15030d;

  public static final int material_timepicker_pm = 0x7f15030e;

  public static final int material_timepicker_select_time = 0x7f15030f;

  public static final int material_timepicker_text_input_mode_description = 0x7f150310;

  public static final int mtrl_badge_numberless_content_description = 0x7f15034f;

  public static final int mtrl_chip_close_icon_content_description = 0x7f15035b;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f15035c;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f15035d;

  public static final int mtrl_picker_a11y_next_month = 0x7f15035e;

  public static final int mtrl_picker_a11y_prev_month = 0x7f15035f;

  /**
   * This id follows 0x7f15035f with 0x7f150361, skipping one value. The same kind of gap appears
   * between 0x7f150368 and 0x7f15036a and between 0x7f15036d and 0x7f15036f.
   */
  public static final int mtrl_picker_announce_current_selection = 0x7f150361;

  public static final int mtrl_picker_cancel = 0x7f150363;

  public static final int mtrl_picker_confirm = 0x7f150364;

  public static final int mtrl_picker_date_header_selected = 0x7f150365;

  public static final int mtrl_picker_date_header_title = 0x7f150366;

  public static final int mtrl_picker_date_header_unselected = 0x7f150367;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f150368;

  public static final int mtrl_picker_invalid_format = 0x7f15036a;

  public static final int mtrl_picker_invalid_format_example = 0x7f15036b;

  public static final int mtrl_picker_invalid_format_use = 0x7f15036c;

  public static final int mtrl_picker_invalid_range = 0x7f15036d;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f15036f;

  public static final int mtrl_picker_out_of_range = 0x7f150370;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f150371;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f150372;

  public static final int mtrl_picker_range_header_selected = 0x7f150373;

  public static final int mtrl_picker_range_header_title = 0x7f150374;

  public static final int mtrl_picker_range_header_unselected = 0x7f150375;

  public static final int mtrl_picker_save = 0x7f150376;

  public static final int mtrl_picker_text_input_date_hint = 0x7f150378;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f150379;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f15037a;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f15037b;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f15037c;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f15037d;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f15037f;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f150380;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f150381;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f150382;

  /**
   * The password and path_password ids form one unbroken run, 0x7f150406 to 0x7f15040a.
   */
  public static final int password_toggle_content_description = 0x7f150406;

  public static final int path_password_eye = 0x7f150407;

  public static final int path_password_eye_mask_strike_through = 0x7f150408;

  public static final int path_password_eye_mask_visible = 0x7f150409;

  public static final int path_password_strike_through = 0x7f15040a;

  public static final int search_menu_title = 0x7f150454;

  /**
   * This is the last and highest id in the table, 0x7f1504d2.
   */
  public static final int status_bar_notification_info_overflow = 0x7f1504d2;

  static {
    // The block runs once, when the class is initialised. The compiler requires each of the four
    // blank finals to be assigned exactly once here, and reordering these lines changes no value.
    app_config_brand = 0x7f150054;
    datadog_client_token = 0x7f150142;
    datadog_rum_app_id = 0x7f150143;
    datadog_service_name = 0x7f150144;
  }
}
