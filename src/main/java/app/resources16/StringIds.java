/*
 * Maps string resource names to fixed int ids, one public static final field per string, and holds
 * no methods. Most fields are compile-time constants, so any class that reads them embeds the
 * literal when it is compiled and only sees a changed value after recompiling. The two error_cta_
 * fields are blank finals assigned in the static block, so they are read at run time and the first
 * such read runs that block. Values rise strictly in declaration order, which follows the names
 * alphabetically, so every value is distinct.
 */
package app.resources16;

public final class StringIds {
  /**
   * Start of 27 consecutive abc_ ids, each one above the field before it, from 2132082695 here to
   * abc_toolbar_collapse_description at 2132082695 + 26 = 2132082721.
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
   * After the abc_ block the values jump from 2132082721 to 2132082770, so string ids are ordered
   * but not contiguous and cannot be found by adding a fixed offset to a neighbour.
   */
  public static final int androidx_startup = 2132082770;

  public static final int appbar_scrolling_view_behavior = 2132082780;

  public static final int bottom_sheet_behavior = 2132082832;

  public static final int bottomsheet_action_expand_halfway = 2132082839;

  /**
   * The call_notification_ ids are seven consecutive values, 2132082859 through 2132082865.
   */
  public static final int call_notification_answer_action = 2132082859;

  public static final int call_notification_answer_video_action = 2132082860;

  public static final int call_notification_decline_action = 2132082861;

  public static final int call_notification_hang_up_action = 2132082862;

  public static final int call_notification_incoming_text = 2132082863;

  public static final int call_notification_ongoing_text = 2132082864;

  public static final int call_notification_screening_text = 2132082865;

  public static final int character_counter_content_description = 2132082922;

  public static final int character_counter_overflowed_content_description = 2132082923;

  public static final int character_counter_pattern = 2132082924;

  public static final int clear_text_end_icon_content_description = 2132082929;

  /**
   * The com_ and common_ ids form one unbroken run from 2132082937 to 2132082977, 41 values for 41
   * fields.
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
   * Blank final rather than a constant variable: it receives 2132083130 in the static block, so it
   * cannot be a switch case label or an annotation element value, and reading it forces StringIds
   * to initialize first.
   */
  public static final int error_cta_button_asc;

  /**
   * Second blank final, set to 2132083131, one above error_cta_button_asc; the static block
   * assigns both during class initialization, before any read can return them.
   */
  public static final int error_cta_message_asc;

  /**
   * Literal 2132083132, one above error_cta_message_asc's static-block value, so the three error_
   * fields form a consecutive run even though only this one is a compile-time constant.
   */
  public static final int error_icon_content_description = 2132083132;

  /**
   * exposed_dropdown_menu_content_description and the two fab_transformation_ ids are the
   * consecutive values 2132083200 through 2132083202.
   */
  public static final int exposed_dropdown_menu_content_description = 2132083200;

  public static final int fab_transformation_scrim_behavior = 2132083201;

  public static final int fab_transformation_sheet_behavior = 2132083202;

  public static final int hide_bottom_view_on_scroll_behavior = 2132083258;

  public static final int icon_content_description = 2132083264;

  public static final int item_view_role_description = 2132083358;

  /**
   * The material_ values are not one run: 2132083451 to 2132083452, then 2132083454 to 2132083464,
   * then 2132083466 to 2132083472, so neighbouring names do not always differ by one.
   */
  public static final int material_clock_display_divider = 2132083451;

  public static final int material_clock_toggle_content_description = 2132083452;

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

  public static final int material_timepicker_am = 2132083466;

  public static final int material_timepicker_clock_mode_description = 2132083467;

  public static final int material_timepicker_hour = 2132083468;

  public static final int material_timepicker_minute = 2132083469;

  public static final int material_timepicker_pm = 2132083470;

  public static final int material_timepicker_select_time = 2132083471;

  public static final int material_timepicker_text_input_mode_description = 2132083472;

  /**
   * The mtrl_ ids begin at 2132083535, jump to 2132083547 for
   * mtrl_chip_close_icon_content_description, and then rise with small gaps up to 2132083586.
   */
  public static final int mtrl_badge_numberless_content_description = 2132083535;

  public static final int mtrl_chip_close_icon_content_description = 2132083547;

  public static final int mtrl_exceed_max_badge_number_content_description = 2132083548;

  public static final int mtrl_exceed_max_badge_number_suffix = 2132083549;

  public static final int mtrl_picker_a11y_next_month = 2132083550;

  public static final int mtrl_picker_a11y_prev_month = 2132083551;

  /**
   * Inside the mtrl_picker_ entries a step can be two, as from mtrl_picker_a11y_prev_month
   * (2132083551) to this field (2132083553), so a field's position in the list does not give its
   * value.
   */
  public static final int mtrl_picker_announce_current_selection = 2132083553;

  public static final int mtrl_picker_cancel = 2132083555;

  public static final int mtrl_picker_confirm = 2132083556;

  public static final int mtrl_picker_date_header_selected = 2132083557;

  public static final int mtrl_picker_date_header_title = 2132083558;

  public static final int mtrl_picker_date_header_unselected = 2132083559;

  public static final int mtrl_picker_day_of_week_column_header = 2132083560;

  public static final int mtrl_picker_invalid_format = 2132083562;

  public static final int mtrl_picker_invalid_format_example = 2132083563;

  public static final int mtrl_picker_invalid_format_use = 2132083564;

  public static final int mtrl_picker_invalid_range = 2132083565;

  public static final int mtrl_picker_navigate_to_year_description = 2132083567;

  public static final int mtrl_picker_out_of_range = 2132083568;

  public static final int mtrl_picker_range_header_only_end_selected = 2132083569;

  public static final int mtrl_picker_range_header_only_start_selected = 2132083570;

  public static final int mtrl_picker_range_header_selected = 2132083571;

  public static final int mtrl_picker_range_header_title = 2132083572;

  public static final int mtrl_picker_range_header_unselected = 2132083573;

  public static final int mtrl_picker_save = 2132083574;

  public static final int mtrl_picker_text_input_date_hint = 2132083576;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2132083577;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2132083578;

  public static final int mtrl_picker_text_input_day_abbr = 2132083579;

  public static final int mtrl_picker_text_input_month_abbr = 2132083580;

  public static final int mtrl_picker_text_input_year_abbr = 2132083581;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132083583;

  public static final int mtrl_picker_toggle_to_day_selection = 2132083584;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2132083585;

  public static final int mtrl_picker_toggle_to_year_selection = 2132083586;

  public static final int nav_app_bar_navigate_up_description = 2132083599;

  public static final int nav_app_bar_open_drawer_description = 2132083600;

  /**
   * password_toggle_content_description and the four path_password_ fields take five consecutive
   * values, 2132083718 through 2132083722.
   */
  public static final int password_toggle_content_description = 2132083718;

  public static final int path_password_eye = 2132083719;

  public static final int path_password_eye_mask_strike_through = 2132083720;

  public static final int path_password_eye_mask_visible = 2132083721;

  public static final int path_password_strike_through = 2132083722;

  /**
   * search_menu_title (2132083796) and status_bar_notification_info_overflow (2132083922) have
   * wide gaps on both sides, so their neighbours give no way to compute them.
   */
  public static final int search_menu_title = 2132083796;

  public static final int status_bar_notification_info_overflow = 2132083922;

  /**
   * Largest string id here, 2132083984; every value in the table lies between 2132082695 and this
   * one, and none overlaps the LayoutIds range, whose largest value is 2131624629.
   */
  public static final int toolbar_close_text = 2132083984;

  static {
    // Runs once, during class initialization; definite-assignment rules require each of the two
    // blank finals to be assigned exactly once here, or the class does not compile.
    error_cta_button_asc = 2132083130;
    // Independent of the line above, since neither assignment reads a field, so swapping the two
    // changes nothing.
    error_cta_message_asc = 2132083131;
  }
}
