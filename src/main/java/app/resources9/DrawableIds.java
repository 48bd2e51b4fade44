/*
 * Binds each name to a fixed positive int, so code can refer to an identifier by name instead of
 * repeating a raw hexadecimal literal. Every value lies in the 0x7f08xxxx block. Reading down the
 * file, the values climb as the names run in alphabetical order, with unnamed gaps between some
 * neighbours. Nearly every field is a constant variable whose literal javac copies into any class
 * that reads it. The three blank finals set in the static block at the end are instead read from
 * this class at run time. The class is final, has no methods and holds nothing mutable, so there
 * is no call order to respect.
 */
package app.resources9;

/**
 * Drawable IDs.
 */

public final class DrawableIds {
  /**
   * The abc_ run holds 79 names on consecutive values from 0x7f080035 to 0x7f080083, one step per
   * entry with no gaps. Each is a constant variable, so a class that reads it keeps its own copy
   * of the literal. After a value here changes, every class that reads it must be recompiled, or
   * it keeps using the old number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha =
    0x7f080035;

  /**
   * Printed in decimal, 0x7f080036 is 2131230774. The block base 0x7f080000 is 2130706432 + 524288
   * = 2131230720, and adding 0x36 (54) gives 2131230774. To map a decimal value back to a name
   * here, subtract 2131230720 and look for the remaining offset in hex.
   */
  public static final int abc_action_bar_item_background_material =
    0x7f080036;

  public static final int abc_btn_borderless_material =
    0x7f080037;

  public static final int abc_btn_check_material =
    0x7f080038;

  public static final int abc_btn_check_material_anim =
    0x7f080039;

  /**
   * Numeric suffixes such as _000 and _015 carry no arithmetic meaning. This pair sits on the
   * adjacent values 0x7f08003a and 0x7f08003b. The suffixes differ by 15 but the values differ by
   * 1, so no value can be derived from a suffix.
   */
  public static final int abc_btn_check_to_on_mtrl_000 =
    0x7f08003a;

  public static final int abc_btn_check_to_on_mtrl_015 =
    0x7f08003b;

  public static final int abc_btn_colored_material =
    0x7f08003c;

  public static final int abc_btn_default_mtrl_shape =
    0x7f08003d;

  public static final int abc_btn_radio_material =
    0x7f08003e;

  public static final int abc_btn_radio_material_anim =
    0x7f08003f;

  public static final int abc_btn_radio_to_on_mtrl_000 =
    0x7f080040;

  public static final int abc_btn_radio_to_on_mtrl_015 =
    0x7f080041;

  /**
   * Wider suffixes follow the same pattern: _00001 and _00012 take the adjacent values 0x7f080042
   * and 0x7f080043.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 =
    0x7f080042;

  public static final int abc_btn_switch_to_on_mtrl_00012 =
    0x7f080043;

  public static final int abc_cab_background_internal_bg =
    0x7f080044;

  public static final int abc_cab_background_top_material =
    0x7f080045;

  public static final int abc_cab_background_top_mtrl_alpha =
    0x7f080046;

  public static final int abc_control_background_material =
    0x7f080047;

  public static final int abc_dialog_material_background =
    0x7f080048;

  public static final int abc_edit_text_material =
    0x7f080049;

  public static final int abc_ic_ab_back_material =
    0x7f08004a;

  public static final int abc_ic_arrow_drop_right_black_24dp =
    0x7f08004b;

  public static final int abc_ic_clear_material =
    0x7f08004c;

  public static final int abc_ic_commit_search_api_mtrl_alpha =
    0x7f08004d;

  public static final int abc_ic_go_search_api_material =
    0x7f08004e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha =
    0x7f08004f;

  public static final int abc_ic_menu_cut_mtrl_alpha =
    0x7f080050;

  public static final int abc_ic_menu_overflow_material =
    0x7f080051;

  public static final int abc_ic_menu_paste_mtrl_am_alpha =
    0x7f080052;

  public static final int abc_ic_menu_selectall_mtrl_alpha =
    0x7f080053;

  public static final int abc_ic_menu_share_mtrl_alpha =
    0x7f080054;

  public static final int abc_ic_search_api_material =
    0x7f080055;

  public static final int abc_ic_voice_search_api_material =
    0x7f080056;

  public static final int abc_item_background_holo_dark =
    0x7f080057;

  public static final int abc_item_background_holo_light =
    0x7f080058;

  public static final int abc_list_divider_material =
    0x7f080059;

  public static final int abc_list_divider_mtrl_alpha =
    0x7f08005a;

  public static final int abc_list_focused_holo =
    0x7f08005b;

  public static final int abc_list_longpressed_holo =
    0x7f08005c;

  public static final int abc_list_pressed_holo_dark =
    0x7f08005d;

  public static final int abc_list_pressed_holo_light =
    0x7f08005e;

  public static final int abc_list_selector_background_transition_holo_dark =
    0x7f08005f;

  public static final int abc_list_selector_background_transition_holo_light =
    0x7f080060;

  public static final int abc_list_selector_disabled_holo_dark =
    0x7f080061;

  public static final int abc_list_selector_disabled_holo_light =
    0x7f080062;

  public static final int abc_list_selector_holo_dark =
    0x7f080063;

  public static final int abc_list_selector_holo_light =
    0x7f080064;

  public static final int abc_menu_hardkey_panel_mtrl_mult =
    0x7f080065;

  public static final int abc_popup_background_mtrl_mult =
    0x7f080066;

  public static final int abc_ratingbar_indicator_material =
    0x7f080067;

  public static final int abc_ratingbar_material =
    0x7f080068;

  public static final int abc_ratingbar_small_material =
    0x7f080069;

  public static final int abc_scrubber_control_off_mtrl_alpha =
    0x7f08006a;

  /**
   * Zero padding keeps these suffixes sorting in the same order as their values. _000 at
   * 0x7f08006b comes before _005 at 0x7f08006c, and both sit between the scrubber entries on
   * either side.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 =
    0x7f08006b;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 =
    0x7f08006c;

  public static final int abc_scrubber_primary_mtrl_alpha =
    0x7f08006d;

  public static final int abc_scrubber_track_mtrl_alpha =
    0x7f08006e;

  public static final int abc_seekbar_thumb_material =
    0x7f08006f;

  public static final int abc_seekbar_tick_mark_material =
    0x7f080070;

  public static final int abc_seekbar_track_material =
    0x7f080071;

  public static final int abc_spinner_mtrl_am_alpha =
    0x7f080072;

  public static final int abc_spinner_textfield_background_material =
    0x7f080073;

  public static final int abc_star_black_48dp =
    0x7f080074;

  public static final int abc_star_half_black_48dp =
    0x7f080075;

  public static final int abc_switch_thumb_material =
    0x7f080076;

  public static final int abc_switch_track_mtrl_alpha =
    0x7f080077;

  public static final int abc_tab_indicator_material =
    0x7f080078;

  public static final int abc_tab_indicator_mtrl_alpha =
    0x7f080079;

  public static final int abc_text_cursor_material =
    0x7f08007a;

  public static final int abc_text_select_handle_left_mtrl =
    0x7f08007b;

  public static final int abc_text_select_handle_middle_mtrl =
    0x7f08007c;

  public static final int abc_text_select_handle_right_mtrl =
    0x7f08007d;

  public static final int abc_textfield_activated_mtrl_alpha =
    0x7f08007e;

  public static final int abc_textfield_default_mtrl_alpha =
    0x7f08007f;

  public static final int abc_textfield_search_activated_mtrl_alpha =
    0x7f080080;

  public static final int abc_textfield_search_default_mtrl_alpha =
    0x7f080081;

  public static final int abc_textfield_search_material =
    0x7f080082;

  /**
   * abc_vector_test closes the abc_ run at 0x7f080083. The next name, app_logo, jumps to
   * 0x7f080089, so the five values 0x84 to 0x88 have no field here. Matching a number in such a
   * gap against these fields finds nothing.
   */
  public static final int abc_vector_test =
    0x7f080083;

  public static final int app_logo =
    0x7f080089;

  /**
   * avd_hide_password and avd_show_password sit on the adjacent values 0x7f08008f and 0x7f080090.
   * They follow a gap of five unnamed values (0x8a to 0x8e) after app_logo.
   */
  public static final int avd_hide_password =
    0x7f08008f;

  public static final int avd_show_password =
    0x7f080090;

  /**
   * The background_ entries are not contiguous. Their values 0x7f080096, 0x7f080098, 0x7f08009c,
   * 0x7f08009e and 0x7f08009f skip 0x97, 0x99 to 0x9b and 0x9d. Neighbouring names here are
   * therefore not neighbouring values.
   */
  public static final int background_cc_focused =
    0x7f080096;

  public static final int background_focused_border =
    0x7f080098;

  public static final int background_player_button_focus =
    0x7f08009c;

  public static final int background_ripple =
    0x7f08009e;

  public static final int background_ripple_light =
    0x7f08009f;

  /**
   * bg_flag_item, bg_gradient and bird_black take the consecutive values 0x7f0800a3 to 0x7f0800a5.
   * The three values 0xa0 to 0xa2 just before them have no name here.
   */
  public static final int bg_flag_item =
    0x7f0800a3;

  public static final int bg_gradient =
    0x7f0800a4;

  public static final int bird_black =
    0x7f0800a5;

  /**
   * The eight btn_ names take 0x7f0800b4 to 0x7f0800bb with no gaps. Between bird_black at
   * 0x7f0800a5 and this run, the fourteen values 0xa6 to 0xb3 are unnamed.
   */
  public static final int btn_checkbox_checked_mtrl =
    0x7f0800b4;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation =
    0x7f0800b5;

  public static final int btn_checkbox_unchecked_mtrl =
    0x7f0800b6;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation =
    0x7f0800b7;

  public static final int btn_radio_off_mtrl =
    0x7f0800b8;

  public static final int btn_radio_off_to_on_mtrl_animation =
    0x7f0800b9;

  public static final int btn_radio_on_mtrl =
    0x7f0800ba;

  public static final int btn_radio_on_to_off_mtrl_animation =
    0x7f0800bb;

  /**
   * This blank final has no initializer, so javac requires exactly one assignment to it in the
   * static block below. Removing that assignment, or adding a second, is a compile error. It is
   * not a constant variable, so it cannot be a switch case label or an annotation element value.
   * Every read of it goes to this class at run time instead of being inlined.
   */
  public static final int button_background_white;

  /**
   * The same blank-final rule applies here. The static block gives it 0x7f0800c5, directly after
   * button_background_white at 0x7f0800c4. That keeps the ascending alphabetical order even though
   * both values are set outside their declarations.
   */
  public static final int button_background_white_stroke;

  /**
   * button_default at 0x7f0800c9 follows the two static-block values 0xc4 and 0xc5, leaving 0xc6
   * to 0xc8 unnamed. The later button_ names spread out further, to 0xcd, 0xe9 and 0xed.
   */
  public static final int button_default =
    0x7f0800c9;

  public static final int button_focused =
    0x7f0800cd;

  public static final int button_retry_selector =
    0x7f0800e9;

  public static final int button_selected_text =
    0x7f0800ed;

  /**
   * The cast_ run holds 56 names on consecutive values 0x7f0800f8 to 0x7f08012f with no gaps. Its
   * first four names repeat abc_ scrubber suffixes under another prefix, yet they get their own
   * values, distinct from 0x7f08006a to 0x7f08006d. The two sets of ints are therefore not
   * interchangeable.
   */
  public static final int cast_abc_scrubber_control_off_mtrl_alpha =
    0x7f0800f8;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 =
    0x7f0800f9;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 =
    0x7f0800fa;

  public static final int cast_abc_scrubber_primary_mtrl_alpha =
    0x7f0800fb;

  public static final int cast_album_art_placeholder =
    0x7f0800fc;

  public static final int cast_album_art_placeholder_large =
    0x7f0800fd;

  public static final int cast_expanded_controller_actionbar_bg_gradient_light =
    0x7f0800fe;

  public static final int cast_expanded_controller_bg_gradient_light =
    0x7f0800ff;

  public static final int cast_expanded_controller_live_indicator_drawable =
    0x7f080100;

  public static final int cast_expanded_controller_seekbar_thumb =
    0x7f080101;

  public static final int cast_expanded_controller_seekbar_track =
    0x7f080102;

  public static final int cast_ic_expanded_controller_closed_caption =
    0x7f080103;

  public static final int cast_ic_expanded_controller_forward30 =
    0x7f080104;

  public static final int cast_ic_expanded_controller_mute =
    0x7f080105;

  public static final int cast_ic_expanded_controller_pause =
    0x7f080106;

  public static final int cast_ic_expanded_controller_play =
    0x7f080107;

  public static final int cast_ic_expanded_controller_rewind30 =
    0x7f080108;

  public static final int cast_ic_expanded_controller_skip_next =
    0x7f080109;

  public static final int cast_ic_expanded_controller_skip_previous =
    0x7f08010a;

  public static final int cast_ic_expanded_controller_stop =
    0x7f08010b;

  public static final int cast_ic_mini_controller_closed_caption =
    0x7f08010c;

  public static final int cast_ic_mini_controller_forward30 =
    0x7f08010d;

  public static final int cast_ic_mini_controller_mute =
    0x7f08010e;

  public static final int cast_ic_mini_controller_pause =
    0x7f08010f;

  public static final int cast_ic_mini_controller_pause_large =
    0x7f080110;

  public static final int cast_ic_mini_controller_play =
    0x7f080111;

  public static final int cast_ic_mini_controller_play_large =
    0x7f080112;

  public static final int cast_ic_mini_controller_rewind30 =
    0x7f080113;

  public static final int cast_ic_mini_controller_skip_next =
    0x7f080114;

  public static final int cast_ic_mini_controller_skip_prev =
    0x7f080115;

  public static final int cast_ic_mini_controller_stop =
    0x7f080116;

  public static final int cast_ic_mini_controller_stop_large =
    0x7f080117;

  /**
   * cast_ic_notification_0, _1 and _2 land one apart on 0x7f080118 to 0x7f08011a. The run then
   * continues straight into _connecting at 0x7f08011b, so adding a digit to a base does not reach
   * any entry past _2.
   */
  public static final int cast_ic_notification_0 =
    0x7f080118;

  public static final int cast_ic_notification_1 =
    0x7f080119;

  public static final int cast_ic_notification_2 =
    0x7f08011a;

  public static final int cast_ic_notification_connecting =
    0x7f08011b;

  public static final int cast_ic_notification_disconnect =
    0x7f08011c;

  public static final int cast_ic_notification_forward =
    0x7f08011d;

  public static final int cast_ic_notification_forward10 =
    0x7f08011e;

  public static final int cast_ic_notification_forward30 =
    0x7f08011f;

  public static final int cast_ic_notification_on =
    0x7f080120;

  public static final int cast_ic_notification_pause =
    0x7f080121;

  public static final int cast_ic_notification_play =
    0x7f080122;

  public static final int cast_ic_notification_rewind =
    0x7f080123;

  public static final int cast_ic_notification_rewind10 =
    0x7f080124;

  public static final int cast_ic_notification_rewind30 =
    0x7f080125;

  public static final int cast_ic_notification_skip_next =
    0x7f080126;

  public static final int cast_ic_notification_skip_prev =
    0x7f080127;

  public static final int cast_ic_notification_small_icon =
    0x7f080128;

  public static final int cast_ic_notification_stop_live_stream =
    0x7f080129;

  public static final int cast_ic_stop_circle_filled_grey600 =
    0x7f08012a;

  public static final int cast_ic_stop_circle_filled_white =
    0x7f08012b;

  public static final int cast_mini_controller_gradient_light =
    0x7f08012c;

  public static final int cast_mini_controller_progress_drawable =
    0x7f08012d;

  public static final int cast_skip_ad_label_border =
    0x7f08012e;

  /**
   * cast_tooltip_background at 0x7f08012f ends the cast_ run. circle_progress_background comes
   * next at 0x7f08013f, so the fifteen values 0x130 to 0x13e are unnamed here.
   */
  public static final int cast_tooltip_background =
    0x7f08012f;

  public static final int circle_progress_background =
    0x7f08013f;

  public static final int circle_progress_foreground =
    0x7f080140;

  /**
   * clip_border_white at 0x7f080148 leaves seven unnamed values after circle_progress_foreground
   * at 0x7f080140. One more value, 0x149, is unnamed before the next run begins.
   */
  public static final int clip_border_white =
    0x7f080148;

  /**
   * This prefixed run of 23 names covers 0x7f08014a to 0x7f080160 without gaps. It continues into
   * the common_ names with no break, since common_full_open_on_phone takes 0x7f080161. A change of
   * prefix is therefore not always a jump in value.
   */
  public static final int com_facebook_auth_dialog_background =
    0x7f08014a;

  public static final int com_facebook_auth_dialog_cancel_background =
    0x7f08014b;

  public static final int com_facebook_auth_dialog_header_background =
    0x7f08014c;

  public static final int com_facebook_button_background =
    0x7f08014d;

  public static final int com_facebook_button_icon =
    0x7f08014e;

  public static final int com_facebook_button_like_background =
    0x7f08014f;

  public static final int com_facebook_button_like_icon_selected =
    0x7f080150;

  public static final int com_facebook_button_send_background =
    0x7f080151;

  public static final int com_facebook_button_send_icon_blue =
    0x7f080152;

  public static final int com_facebook_button_send_icon_white =
    0x7f080153;

  public static final int com_facebook_close =
    0x7f080154;

  public static final int com_facebook_favicon_blue =
    0x7f080155;

  public static final int com_facebook_profile_picture_blank_portrait =
    0x7f080156;

  public static final int com_facebook_profile_picture_blank_square =
    0x7f080157;

  public static final int com_facebook_send_button_icon =
    0x7f080158;

  public static final int com_facebook_tooltip_black_background =
    0x7f080159;

  public static final int com_facebook_tooltip_black_bottomnub =
    0x7f08015a;

  public static final int com_facebook_tooltip_black_topnub =
    0x7f08015b;

  public static final int com_facebook_tooltip_black_xout =
    0x7f08015c;

  public static final int com_facebook_tooltip_blue_background =
    0x7f08015d;

  public static final int com_facebook_tooltip_blue_bottomnub =
    0x7f08015e;

  public static final int com_facebook_tooltip_blue_topnub =
    0x7f08015f;

  public static final int com_facebook_tooltip_blue_xout =
    0x7f080160;

  public static final int common_full_open_on_phone =
    0x7f080161;

  /**
   * The eighteen sign-in entries form two halves of nine, icon then text, each with the same
   * suffixes in the same order. Matching entries in the two halves always differ by exactly 9. For
   * example, icon_dark is 0x7f080162 and text_dark is 0x7f08016b; icon_light_normal_background is
   * 0x7f08016a and text_light_normal_background is 0x7f080173.
   */
  public static final int common_google_signin_btn_icon_dark =
    0x7f080162;

  public static final int common_google_signin_btn_icon_dark_focused =
    0x7f080163;

  public static final int common_google_signin_btn_icon_dark_normal =
    0x7f080164;

  public static final int common_google_signin_btn_icon_dark_normal_background =
    0x7f080165;

  public static final int common_google_signin_btn_icon_disabled =
    0x7f080166;

  public static final int common_google_signin_btn_icon_light =
    0x7f080167;

  public static final int common_google_signin_btn_icon_light_focused =
    0x7f080168;

  public static final int common_google_signin_btn_icon_light_normal =
    0x7f080169;

  public static final int common_google_signin_btn_icon_light_normal_background =
    0x7f08016a;

  public static final int common_google_signin_btn_text_dark =
    0x7f08016b;

  public static final int common_google_signin_btn_text_dark_focused =
    0x7f08016c;

  public static final int common_google_signin_btn_text_dark_normal =
    0x7f08016d;

  public static final int common_google_signin_btn_text_dark_normal_background =
    0x7f08016e;

  public static final int common_google_signin_btn_text_disabled =
    0x7f08016f;

  public static final int common_google_signin_btn_text_light =
    0x7f080170;

  public static final int common_google_signin_btn_text_light_focused =
    0x7f080171;

  public static final int common_google_signin_btn_text_light_normal =
    0x7f080172;

  public static final int common_google_signin_btn_text_light_normal_background =
    0x7f080173;

  /**
   * This entry stands alone at 0x7f08017f. The eleven values 0x174 to 0x17e before it and the five
   * values 0x180 to 0x184 after it are unnamed in this class.
   */
  public static final int custom_progressbar_countdown_timer_white =
    0x7f08017f;

  /**
   * The five design_ names take 0x7f080185 to 0x7f080189 in a row. Fifteen unnamed values, 0x18a
   * to 0x198, follow before the exo_ run.
   */
  public static final int design_fab_background =
    0x7f080185;

  public static final int design_ic_visibility =
    0x7f080186;

  public static final int design_ic_visibility_off =
    0x7f080187;

  public static final int design_password_eye =
    0x7f080188;

  public static final int design_snackbar_background =
    0x7f080189;

  /**
   * The exo_ run holds 93 names on consecutive values 0x7f080199 to 0x7f0801f5 with no gaps.
   * Several sub-groups repeat the same actions under different infixes, and each copy has its own
   * value. For example, exo_controls_play is 0x7f08019e while exo_icon_play is 0x7f0801bf, so
   * these ints cannot stand in for one another.
   */
  public static final int exo_controls_fastforward =
    0x7f080199;

  public static final int exo_controls_fullscreen_enter =
    0x7f08019a;

  public static final int exo_controls_fullscreen_exit =
    0x7f08019b;

  public static final int exo_controls_next =
    0x7f08019c;

  public static final int exo_controls_pause =
    0x7f08019d;

  public static final int exo_controls_play =
    0x7f08019e;

  public static final int exo_controls_previous =
    0x7f08019f;

  public static final int exo_controls_repeat_all =
    0x7f0801a0;

  public static final int exo_controls_repeat_off =
    0x7f0801a1;

  public static final int exo_controls_repeat_one =
    0x7f0801a2;

  public static final int exo_controls_rewind =
    0x7f0801a3;

  public static final int exo_controls_shuffle_off =
    0x7f0801a4;

  public static final int exo_controls_shuffle_on =
    0x7f0801a5;

  public static final int exo_controls_vr =
    0x7f0801a6;

  public static final int exo_edit_mode_logo =
    0x7f0801a7;

  public static final int exo_ic_audiotrack =
    0x7f0801a8;

  public static final int exo_ic_check =
    0x7f0801a9;

  public static final int exo_ic_chevron_left =
    0x7f0801aa;

  public static final int exo_ic_chevron_right =
    0x7f0801ab;

  public static final int exo_ic_default_album_image =
    0x7f0801ac;

  public static final int exo_ic_forward =
    0x7f0801ad;

  public static final int exo_ic_fullscreen_enter =
    0x7f0801ae;

  public static final int exo_ic_fullscreen_exit =
    0x7f0801af;

  public static final int exo_ic_pause_circle_filled =
    0x7f0801b0;

  public static final int exo_ic_play_circle_filled =
    0x7f0801b1;

  public static final int exo_ic_rewind =
    0x7f0801b2;

  public static final int exo_ic_settings =
    0x7f0801b3;

  public static final int exo_ic_skip_next =
    0x7f0801b4;

  public static final int exo_ic_skip_previous =
    0x7f0801b5;

  public static final int exo_ic_speed =
    0x7f0801b6;

  public static final int exo_ic_subtitle_off =
    0x7f0801b7;

  public static final int exo_ic_subtitle_on =
    0x7f0801b8;

  public static final int exo_icon_circular_play =
    0x7f0801b9;

  public static final int exo_icon_fastforward =
    0x7f0801ba;

  public static final int exo_icon_fullscreen_enter =
    0x7f0801bb;

  public static final int exo_icon_fullscreen_exit =
    0x7f0801bc;

  public static final int exo_icon_next =
    0x7f0801bd;

  public static final int exo_icon_pause =
    0x7f0801be;

  public static final int exo_icon_play =
    0x7f0801bf;

  public static final int exo_icon_previous =
    0x7f0801c0;

  public static final int exo_icon_repeat_all =
    0x7f0801c1;

  public static final int exo_icon_repeat_off =
    0x7f0801c2;

  public static final int exo_icon_repeat_one =
    0x7f0801c3;

  public static final int exo_icon_rewind =
    0x7f0801c4;

  public static final int exo_icon_shuffle_off =
    0x7f0801c5;

  public static final int exo_icon_shuffle_on =
    0x7f0801c6;

  public static final int exo_icon_stop =
    0x7f0801c7;

  public static final int exo_icon_vr =
    0x7f0801c8;

  /**
   * The legacy_controls_ block mirrors the fourteen controls_ names one for one and in the same
   * order. Each legacy entry therefore sits exactly 0x30 above its counterpart:
   * controls_fastforward is 0x7f080199 and legacy_controls_fastforward is 0x7f0801c9; controls_vr
   * is 0x7f0801a6 and legacy_controls_vr is 0x7f0801d6.
   */
  public static final int exo_legacy_controls_fastforward =
    0x7f0801c9;

  public static final int exo_legacy_controls_fullscreen_enter =
    0x7f0801ca;

  public static final int exo_legacy_controls_fullscreen_exit =
    0x7f0801cb;

  public static final int exo_legacy_controls_next =
    0x7f0801cc;

  public static final int exo_legacy_controls_pause =
    0x7f0801cd;

  public static final int exo_legacy_controls_play =
    0x7f0801ce;

  public static final int exo_legacy_controls_previous =
    0x7f0801cf;

  public static final int exo_legacy_controls_repeat_all =
    0x7f0801d0;

  public static final int exo_legacy_controls_repeat_off =
    0x7f0801d1;

  public static final int exo_legacy_controls_repeat_one =
    0x7f0801d2;

  public static final int exo_legacy_controls_rewind =
    0x7f0801d3;

  public static final int exo_legacy_controls_shuffle_off =
    0x7f0801d4;

  public static final int exo_legacy_controls_shuffle_on =
    0x7f0801d5;

  public static final int exo_legacy_controls_vr =
    0x7f0801d6;

  /**
   * The eight notification_ names fill 0x7f0801d7 to 0x7f0801de. They cover fewer actions than the
   * controls_ sets, so no fixed offset links them to those sets.
   */
  public static final int exo_notification_fastforward =
    0x7f0801d7;

  public static final int exo_notification_next =
    0x7f0801d8;

  public static final int exo_notification_pause =
    0x7f0801d9;

  public static final int exo_notification_play =
    0x7f0801da;

  public static final int exo_notification_previous =
    0x7f0801db;

  public static final int exo_notification_rewind =
    0x7f0801dc;

  public static final int exo_notification_small_icon =
    0x7f0801dd;

  public static final int exo_notification_stop =
    0x7f0801de;

  public static final int exo_rounded_rectangle =
    0x7f0801df;

  /**
   * The 22 styled_controls_ names take 0x7f0801e0 to 0x7f0801f5. They include overflow, settings,
   * speed and subtitle entries that the controls_ set lacks, so the two lists are not parallel and
   * differ by no constant offset.
   */
  public static final int exo_styled_controls_audiotrack =
    0x7f0801e0;

  public static final int exo_styled_controls_check =
    0x7f0801e1;

  public static final int exo_styled_controls_fastforward =
    0x7f0801e2;

  public static final int exo_styled_controls_fullscreen_enter =
    0x7f0801e3;

  public static final int exo_styled_controls_fullscreen_exit =
    0x7f0801e4;

  public static final int exo_styled_controls_next =
    0x7f0801e5;

  public static final int exo_styled_controls_overflow_hide =
    0x7f0801e6;

  public static final int exo_styled_controls_overflow_show =
    0x7f0801e7;

  public static final int exo_styled_controls_pause =
    0x7f0801e8;

  public static final int exo_styled_controls_play =
    0x7f0801e9;

  public static final int exo_styled_controls_previous =
    0x7f0801ea;

  public static final int exo_styled_controls_repeat_all =
    0x7f0801eb;

  public static final int exo_styled_controls_repeat_off =
    0x7f0801ec;

  public static final int exo_styled_controls_repeat_one =
    0x7f0801ed;

  public static final int exo_styled_controls_rewind =
    0x7f0801ee;

  public static final int exo_styled_controls_settings =
    0x7f0801ef;

  public static final int exo_styled_controls_shuffle_off =
    0x7f0801f0;

  public static final int exo_styled_controls_shuffle_on =
    0x7f0801f1;

  public static final int exo_styled_controls_speed =
    0x7f0801f2;

  public static final int exo_styled_controls_subtitle_off =
    0x7f0801f3;

  public static final int exo_styled_controls_subtitle_on =
    0x7f0801f4;

  public static final int exo_styled_controls_vr =
    0x7f0801f5;

  /**
   * fallback and fallback01 to fallback03 take the four consecutive values 0x7f0801f7 to
   * 0x7f0801fa. The value 0x7f0801f6, between the exo_ run and this group, has no name here.
   */
  public static final int fallback =
    0x7f0801f7;

  public static final int fallback01 =
    0x7f0801f8;

  public static final int fallback02 =
    0x7f0801f9;

  public static final int fallback03 =
    0x7f0801fa;

  /**
   * This pair takes 0x7f080201 and 0x7f080202. The six values 0x1fb to 0x200 before it are
   * unnamed.
   */
  public static final int googleg_disabled_color_18 =
    0x7f080201;

  public static final int googleg_standard_color_18 =
    0x7f080202;

  /**
   * ic_ag at 0x7f080217 opens the long ic_ section after twenty unnamed values (0x203 to 0x216).
   * Inside this section the values are often not contiguous, so each value must be read from its
   * own field rather than worked out from a neighbour.
   */
  public static final int ic_ag =
    0x7f080217;

  public static final int ic_arrow_back_black_24 =
    0x7f080218;

  public static final int ic_arrow_down_24dp =
    0x7f080219;

  /**
   * The two audiotrack entries sit on 0x7f08021d and 0x7f08021e, with dark first because it sorts
   * first. The three values 0x21a to 0x21c after ic_arrow_down_24dp are unnamed.
   */
  public static final int ic_audiotrack_dark =
    0x7f08021d;

  public static final int ic_audiotrack_light =
    0x7f08021e;

  /**
   * The six ic_call_ names fill 0x7f080223 to 0x7f080228. Each _low entry sits one value above its
   * base name; for example, ic_call_decline is 0x7f080228 minus one, 0x7f080227.
   */
  public static final int ic_call_answer =
    0x7f080223;

  public static final int ic_call_answer_low =
    0x7f080224;

  public static final int ic_call_answer_video =
    0x7f080225;

  public static final int ic_call_answer_video_low =
    0x7f080226;

  public static final int ic_call_decline =
    0x7f080227;

  public static final int ic_call_decline_low =
    0x7f080228;

  /**
   * The eight ic_cc_ names take 0x7f080229 to 0x7f080230 in a row. The following
   * ic_checked_checkbox at 0x7f080232 leaves 0x231 unnamed.
   */
  public static final int ic_cc_filled =
    0x7f080229;

  public static final int ic_cc_filled_black =
    0x7f08022a;

  public static final int ic_cc_inf =
    0x7f08022b;

  public static final int ic_cc_off =
    0x7f08022c;

  public static final int ic_cc_on =
    0x7f08022d;

  public static final int ic_cc_ooo =
    0x7f08022e;

  public static final int ic_cc_unchecked =
    0x7f08022f;

  public static final int ic_cc_unchecked_black =
    0x7f080230;

  public static final int ic_checked_checkbox =
    0x7f080232;

  /**
   * The nine entries from here through the volume_off one fill 0x7f080234 to 0x7f08023c without
   * gaps. They follow ic_checked_checkbox with 0x233 unnamed.
   */
  public static final int ic_chromecast_cc_off =
    0x7f080234;

  public static final int ic_chromecast_cc_on =
    0x7f080235;

  public static final int ic_chromecast_close_button =
    0x7f080236;

  public static final int ic_chromecast_pause =
    0x7f080237;

  public static final int ic_chromecast_play =
    0x7f080238;

  public static final int ic_chromecast_scrub_back =
    0x7f080239;

  public static final int ic_chromecast_scrub_forward =
    0x7f08023a;

  public static final int ic_chromecast_volume =
    0x7f08023b;

  public static final int ic_chromecast_volume_off =
    0x7f08023c;

  public static final int ic_clear_black_24 =
    0x7f08023f;

  public static final int ic_clock_black_24dp =
    0x7f080241;

  /**
   * ic_close, ic_close_video and ic_close_white_24dp are adjacent at 0x7f080242 to 0x7f080244.
   * ic_closed_caption_focusable then skips to 0x7f080246, leaving 0x245 unnamed. The earlier clear
   * and clock entries likewise leave 0x23d, 0x23e and 0x240 unnamed.
   */
  public static final int ic_close =
    0x7f080242;

  public static final int ic_close_video =
    0x7f080243;

  public static final int ic_close_white_24dp =
    0x7f080244;

  public static final int ic_closed_caption_focusable =
    0x7f080246;

  public static final int ic_dialog_close_dark =
    0x7f08024b;

  public static final int ic_dialog_close_light =
    0x7f08024c;

  /**
   * The four ic_ff_ names take 0x7f080255 to 0x7f080258. ic_gfx_scrubber then jumps to 0x7f08025b,
   * leaving 0x259 and 0x25a unnamed.
   */
  public static final int ic_ff_focusable =
    0x7f080255;

  public static final int ic_ff_inf =
    0x7f080256;

  public static final int ic_ff_oof =
    0x7f080257;

  public static final int ic_ff_oof_shaped =
    0x7f080258;

  public static final int ic_gfx_scrubber =
    0x7f08025b;

  /**
   * The sixteen ic_group_collapse_ frames, numbered 00 to 15, occupy 0x7f08025c to 0x7f08026b in
   * order. Frame n is therefore 0x7f08025c + n; for frame 10 that gives 0x25c + 10 = 0x266, which
   * matches ic_group_collapse_10.
   */
  public static final int ic_group_collapse_00 =
    0x7f08025c;

  public static final int ic_group_collapse_01 =
    0x7f08025d;

  public static final int ic_group_collapse_02 =
    0x7f08025e;

  public static final int ic_group_collapse_03 =
    0x7f08025f;

  public static final int ic_group_collapse_04 =
    0x7f080260;

  public static final int ic_group_collapse_05 =
    0x7f080261;

  public static final int ic_group_collapse_06 =
    0x7f080262;

  public static final int ic_group_collapse_07 =
    0x7f080263;

  public static final int ic_group_collapse_08 =
    0x7f080264;

  public static final int ic_group_collapse_09 =
    0x7f080265;

  public static final int ic_group_collapse_10 =
    0x7f080266;

  public static final int ic_group_collapse_11 =
    0x7f080267;

  public static final int ic_group_collapse_12 =
    0x7f080268;

  public static final int ic_group_collapse_13 =
    0x7f080269;

  public static final int ic_group_collapse_14 =
    0x7f08026a;

  public static final int ic_group_collapse_15 =
    0x7f08026b;

  /**
   * ic_group_expand_ frame n is likewise 0x7f08026c + n, ending with frame 15 at 0x7f08027b. The
   * collapse and expand entries for the same frame number are always 16 apart, for example
   * 0x7f08025c and 0x7f08026c for frame 00.
   */
  public static final int ic_group_expand_00 =
    0x7f08026c;

  public static final int ic_group_expand_01 =
    0x7f08026d;

  public static final int ic_group_expand_02 =
    0x7f08026e;

  public static final int ic_group_expand_03 =
    0x7f08026f;

  public static final int ic_group_expand_04 =
    0x7f080270;

  public static final int ic_group_expand_05 =
    0x7f080271;

  public static final int ic_group_expand_06 =
    0x7f080272;

  public static final int ic_group_expand_07 =
    0x7f080273;

  public static final int ic_group_expand_08 =
    0x7f080274;

  public static final int ic_group_expand_09 =
    0x7f080275;

  public static final int ic_group_expand_10 =
    0x7f080276;

  public static final int ic_group_expand_11 =
    0x7f080277;

  public static final int ic_group_expand_12 =
    0x7f080278;

  public static final int ic_group_expand_13 =
    0x7f080279;

  public static final int ic_group_expand_14 =
    0x7f08027a;

  public static final int ic_group_expand_15 =
    0x7f08027b;

  public static final int ic_hint_icon =
    0x7f08027c;

  /**
   * ic_icon_check at 0x7f080282 leaves the five values 0x27d to 0x281 unnamed after ic_hint_icon
   * at 0x7f08027c. The two ic_keyboard_ entries then jump to 0x7f08028d and 0x7f08028e.
   */
  public static final int ic_icon_check =
    0x7f080282;

  public static final int ic_keyboard_arrow_right_white_18dp =
    0x7f08028d;

  public static final int ic_keyboard_black_24dp =
    0x7f08028e;

  /**
   * The three ic_m3_chip_ names take 0x7f080294 to 0x7f080296. They are separate values from the
   * ic_mtrl_chip_ names further down, at 0x7f080334 to 0x7f080336.
   */
  public static final int ic_m3_chip_check =
    0x7f080294;

  public static final int ic_m3_chip_checked_circle =
    0x7f080295;

  public static final int ic_m3_chip_close =
    0x7f080296;

  /**
   * ic_media_pause, _play and _stop each take a dark value with the light one directly above it,
   * filling 0x7f08029c to 0x7f0802a1. After them, the sixteen values 0x2a2 to 0x2b1 are unnamed
   * before the frame runs begin.
   */
  public static final int ic_media_pause_dark =
    0x7f08029c;

  public static final int ic_media_pause_light =
    0x7f08029d;

  public static final int ic_media_play_dark =
    0x7f08029e;

  public static final int ic_media_play_light =
    0x7f08029f;

  public static final int ic_media_stop_dark =
    0x7f0802a0;

  public static final int ic_media_stop_light =
    0x7f0802a1;

  /**
   * The connected frames 00 to 30 interleave a dark and a light entry per frame: 62 names on
   * 0x7f0802b2 to 0x7f0802ef with no gaps. Frame n dark is 0x7f0802b2 + 2n and its light twin is
   * one higher. For frame 05 that gives 0x2b2 + 10 = 0x2bc dark and 0x2bd light. In this run, dark
   * values are always even and light values odd.
   */
  public static final int ic_mr_button_connected_00_dark =
    0x7f0802b2;

  public static final int ic_mr_button_connected_00_light =
    0x7f0802b3;

  public static final int ic_mr_button_connected_01_dark =
    0x7f0802b4;

  public static final int ic_mr_button_connected_01_light =
    0x7f0802b5;

  public static final int ic_mr_button_connected_02_dark =
    0x7f0802b6;

  public static final int ic_mr_button_connected_02_light =
    0x7f0802b7;

  public static final int ic_mr_button_connected_03_dark =
    0x7f0802b8;

  public static final int ic_mr_button_connected_03_light =
    0x7f0802b9;

  public static final int ic_mr_button_connected_04_dark =
    0x7f0802ba;

  public static final int ic_mr_button_connected_04_light =
    0x7f0802bb;

  public static final int ic_mr_button_connected_05_dark =
    0x7f0802bc;

  public static final int ic_mr_button_connected_05_light =
    0x7f0802bd;

  public static final int ic_mr_button_connected_06_dark =
    0x7f0802be;

  public static final int ic_mr_button_connected_06_light =
    0x7f0802bf;

  public static final int ic_mr_button_connected_07_dark =
    0x7f0802c0;

  public static final int ic_mr_button_connected_07_light =
    0x7f0802c1;

  public static final int ic_mr_button_connected_08_dark =
    0x7f0802c2;

  public static final int ic_mr_button_connected_08_light =
    0x7f0802c3;

  public static final int ic_mr_button_connected_09_dark =
    0x7f0802c4;

  public static final int ic_mr_button_connected_09_light =
    0x7f0802c5;

  public static final int ic_mr_button_connected_10_dark =
    0x7f0802c6;

  public static final int ic_mr_button_connected_10_light =
    0x7f0802c7;

  public static final int ic_mr_button_connected_11_dark =
    0x7f0802c8;

  public static final int ic_mr_button_connected_11_light =
    0x7f0802c9;

  public static final int ic_mr_button_connected_12_dark =
    0x7f0802ca;

  public static final int ic_mr_button_connected_12_light =
    0x7f0802cb;

  public static final int ic_mr_button_connected_13_dark =
    0x7f0802cc;

  public static final int ic_mr_button_connected_13_light =
    0x7f0802cd;

  public static final int ic_mr_button_connected_14_dark =
    0x7f0802ce;

  public static final int ic_mr_button_connected_14_light =
    0x7f0802cf;

  public static final int ic_mr_button_connected_15_dark =
    0x7f0802d0;

  public static final int ic_mr_button_connected_15_light =
    0x7f0802d1;

  public static final int ic_mr_button_connected_16_dark =
    0x7f0802d2;

  public static final int ic_mr_button_connected_16_light =
    0x7f0802d3;

  public static final int ic_mr_button_connected_17_dark =
    0x7f0802d4;

  public static final int ic_mr_button_connected_17_light =
    0x7f0802d5;

  public static final int ic_mr_button_connected_18_dark =
    0x7f0802d6;

  public static final int ic_mr_button_connected_18_light =
    0x7f0802d7;

  public static final int ic_mr_button_connected_19_dark =
    0x7f0802d8;

  public static final int ic_mr_button_connected_19_light =
    0x7f0802d9;

  public static final int ic_mr_button_connected_20_dark =
    0x7f0802da;

  public static final int ic_mr_button_connected_20_light =
    0x7f0802db;

  public static final int ic_mr_button_connected_21_dark =
    0x7f0802dc;

  public static final int ic_mr_button_connected_21_light =
    0x7f0802dd;

  public static final int ic_mr_button_connected_22_dark =
    0x7f0802de;

  public static final int ic_mr_button_connected_22_light =
    0x7f0802df;

  public static final int ic_mr_button_connected_23_dark =
    0x7f0802e0;

  public static final int ic_mr_button_connected_23_light =
    0x7f0802e1;

  public static final int ic_mr_button_connected_24_dark =
    0x7f0802e2;

  public static final int ic_mr_button_connected_24_light =
    0x7f0802e3;

  public static final int ic_mr_button_connected_25_dark =
    0x7f0802e4;

  public static final int ic_mr_button_connected_25_light =
    0x7f0802e5;

  public static final int ic_mr_button_connected_26_dark =
    0x7f0802e6;

  public static final int ic_mr_button_connected_26_light =
    0x7f0802e7;

  public static final int ic_mr_button_connected_27_dark =
    0x7f0802e8;

  public static final int ic_mr_button_connected_27_light =
    0x7f0802e9;

  public static final int ic_mr_button_connected_28_dark =
    0x7f0802ea;

  public static final int ic_mr_button_connected_28_light =
    0x7f0802eb;

  public static final int ic_mr_button_connected_29_dark =
    0x7f0802ec;

  public static final int ic_mr_button_connected_29_light =
    0x7f0802ed;

  public static final int ic_mr_button_connected_30_dark =
    0x7f0802ee;

  public static final int ic_mr_button_connected_30_light =
    0x7f0802ef;

  /**
   * The connecting frames follow the same layout straight after the connected run: 62 names on
   * 0x7f0802f0 to 0x7f08032d. Frame n dark is 0x7f0802f0 + 2n, so frame 12 dark is 0x2f0 + 24 =
   * 0x308 and its light twin is 0x309. The same frame number in the two runs is always 0x3e (62)
   * apart, for example connected_12_dark at 0x7f0802ca and connecting_12_dark at 0x7f080308.
   */
  public static final int ic_mr_button_connecting_00_dark =
    0x7f0802f0;

  public static final int ic_mr_button_connecting_00_light =
    0x7f0802f1;

  public static final int ic_mr_button_connecting_01_dark =
    0x7f0802f2;

  public static final int ic_mr_button_connecting_01_light =
    0x7f0802f3;

  public static final int ic_mr_button_connecting_02_dark =
    0x7f0802f4;

  public static final int ic_mr_button_connecting_02_light =
    0x7f0802f5;

  public static final int ic_mr_button_connecting_03_dark =
    0x7f0802f6;

  public static final int ic_mr_button_connecting_03_light =
    0x7f0802f7;

  public static final int ic_mr_button_connecting_04_dark =
    0x7f0802f8;

  public static final int ic_mr_button_connecting_04_light =
    0x7f0802f9;

  public static final int ic_mr_button_connecting_05_dark =
    0x7f0802fa;

  public static final int ic_mr_button_connecting_05_light =
    0x7f0802fb;

  public static final int ic_mr_button_connecting_06_dark =
    0x7f0802fc;

  public static final int ic_mr_button_connecting_06_light =
    0x7f0802fd;

  public static final int ic_mr_button_connecting_07_dark =
    0x7f0802fe;

  public static final int ic_mr_button_connecting_07_light =
    0x7f0802ff;

  public static final int ic_mr_button_connecting_08_dark =
    0x7f080300;

  public static final int ic_mr_button_connecting_08_light =
    0x7f080301;

  public static final int ic_mr_button_connecting_09_dark =
    0x7f080302;

  public static final int ic_mr_button_connecting_09_light =
    0x7f080303;

  public static final int ic_mr_button_connecting_10_dark =
    0x7f080304;

  public static final int ic_mr_button_connecting_10_light =
    0x7f080305;

  public static final int ic_mr_button_connecting_11_dark =
    0x7f080306;

  public static final int ic_mr_button_connecting_11_light =
    0x7f080307;

  public static final int ic_mr_button_connecting_12_dark =
    0x7f080308;

  public static final int ic_mr_button_connecting_12_light =
    0x7f080309;

  public static final int ic_mr_button_connecting_13_dark =
    0x7f08030a;

  public static final int ic_mr_button_connecting_13_light =
    0x7f08030b;

  public static final int ic_mr_button_connecting_14_dark =
    0x7f08030c;

  public static final int ic_mr_button_connecting_14_light =
    0x7f08030d;

  public static final int ic_mr_button_connecting_15_dark =
    0x7f08030e;

  public static final int ic_mr_button_connecting_15_light =
    0x7f08030f;

  public static final int ic_mr_button_connecting_16_dark =
    0x7f080310;

  public static final int ic_mr_button_connecting_16_light =
    0x7f080311;

  public static final int ic_mr_button_connecting_17_dark =
    0x7f080312;

  public static final int ic_mr_button_connecting_17_light =
    0x7f080313;

  public static final int ic_mr_button_connecting_18_dark =
    0x7f080314;

  public static final int ic_mr_button_connecting_18_light =
    0x7f080315;

  public static final int ic_mr_button_connecting_19_dark =
    0x7f080316;

  public static final int ic_mr_button_connecting_19_light =
    0x7f080317;

  public static final int ic_mr_button_connecting_20_dark =
    0x7f080318;

  public static final int ic_mr_button_connecting_20_light =
    0x7f080319;

  public static final int ic_mr_button_connecting_21_dark =
    0x7f08031a;

  public static final int ic_mr_button_connecting_21_light =
    0x7f08031b;

  public static final int ic_mr_button_connecting_22_dark =
    0x7f08031c;

  public static final int ic_mr_button_connecting_22_light =
    0x7f08031d;

  public static final int ic_mr_button_connecting_23_dark =
    0x7f08031e;

  public static final int ic_mr_button_connecting_23_light =
    0x7f08031f;

  public static final int ic_mr_button_connecting_24_dark =
    0x7f080320;

  public static final int ic_mr_button_connecting_24_light =
    0x7f080321;

  public static final int ic_mr_button_connecting_25_dark =
    0x7f080322;

  public static final int ic_mr_button_connecting_25_light =
    0x7f080323;

  public static final int ic_mr_button_connecting_26_dark =
    0x7f080324;

  public static final int ic_mr_button_connecting_26_light =
    0x7f080325;

  public static final int ic_mr_button_connecting_27_dark =
    0x7f080326;

  public static final int ic_mr_button_connecting_27_light =
    0x7f080327;

  public static final int ic_mr_button_connecting_28_dark =
    0x7f080328;

  public static final int ic_mr_button_connecting_28_light =
    0x7f080329;

  public static final int ic_mr_button_connecting_29_dark =
    0x7f08032a;

  public static final int ic_mr_button_connecting_29_light =
    0x7f08032b;

  public static final int ic_mr_button_connecting_30_dark =
    0x7f08032c;

  public static final int ic_mr_button_connecting_30_light =
    0x7f08032d;

  /**
   * The disabled and disconnected dark/light pairs keep the dark-even, light-odd pattern on
   * 0x7f08032e to 0x7f080331. ic_mr_button_grey at 0x7f080332 runs without a gap into the four
   * ic_mtrl_ entries.
   */
  public static final int ic_mr_button_disabled_dark =
    0x7f08032e;

  public static final int ic_mr_button_disabled_light =
    0x7f08032f;

  public static final int ic_mr_button_disconnected_dark =
    0x7f080330;

  public static final int ic_mr_button_disconnected_light =
    0x7f080331;

  public static final int ic_mr_button_grey =
    0x7f080332;

  public static final int ic_mtrl_checked_circle =
    0x7f080333;

  public static final int ic_mtrl_chip_checked_black =
    0x7f080334;

  public static final int ic_mtrl_chip_checked_circle =
    0x7f080335;

  public static final int ic_mtrl_chip_close_circle =
    0x7f080336;

  /**
   * ic_ot at 0x7f08033f follows eight unnamed values (0x337 to 0x33e). Three more values, 0x340 to
   * 0x342, are unnamed before ic_pause.
   */
  public static final int ic_ot =
    0x7f08033f;

  /**
   * The pause variants fill 0x7f080343 to 0x7f080347 and the play variants 0x7f080348 to
   * 0x7f08034e. ic_playlist then skips to 0x7f080351, leaving 0x34f and 0x350 unnamed.
   */
  public static final int ic_pause =
    0x7f080343;

  public static final int ic_pause_button =
    0x7f080344;

  public static final int ic_pause_focus =
    0x7f080345;

  public static final int ic_pause_oof =
    0x7f080346;

  public static final int ic_pause_oof_shaped =
    0x7f080347;

  public static final int ic_play =
    0x7f080348;

  public static final int ic_play_button =
    0x7f080349;

  public static final int ic_play_focusable =
    0x7f08034a;

  public static final int ic_play_icon =
    0x7f08034b;

  public static final int ic_play_inf =
    0x7f08034c;

  public static final int ic_play_oof =
    0x7f08034d;

  public static final int ic_play_oof_shaped =
    0x7f08034e;

  public static final int ic_playlist =
    0x7f080351;

  /**
   * The four ic_rw_ names take 0x7f080362 to 0x7f080365. The scrub, search and skip entries after
   * them are spread out, at 0x36a, 0x36b, 0x36e, 0x377 and 0x378.
   */
  public static final int ic_rw_focusable =
    0x7f080362;

  public static final int ic_rw_inf =
    0x7f080363;

  public static final int ic_rw_oof =
    0x7f080364;

  public static final int ic_rw_oof_shaped =
    0x7f080365;

  public static final int ic_scrub_back =
    0x7f08036a;

  public static final int ic_scrub_forward =
    0x7f08036b;

  public static final int ic_search_black_24 =
    0x7f08036e;

  public static final int ic_skip_next_white_24dp =
    0x7f080377;

  public static final int ic_skip_next_white_36dp =
    0x7f080378;

  /**
   * The six trick-play names sit on 0x7f08037f to 0x7f080384 in alphabetical order, so all three
   * backwards speeds come first. At each speed, the forward entry is the backwards value + 3; for
   * example, backwards_1x is 0x7f08037f and forward_1x is 0x7f080382.
   */
  public static final int ic_trick_play_scrub_direction_backwards_1x =
    0x7f08037f;

  public static final int ic_trick_play_scrub_direction_backwards_2x =
    0x7f080380;

  public static final int ic_trick_play_scrub_direction_backwards_3x =
    0x7f080381;

  public static final int ic_trick_play_scrub_direction_forward_1x =
    0x7f080382;

  public static final int ic_trick_play_scrub_direction_forward_2x =
    0x7f080383;

  public static final int ic_trick_play_scrub_direction_forward_3x =
    0x7f080384;

  public static final int ic_unchecked_checkbox =
    0x7f080386;

  public static final int ic_video_error =
    0x7f080388;

  public static final int ic_video_error_dark =
    0x7f080389;

  /**
   * Alphabetical order splits some dark/light pairs here. ic_vol_type_speaker_dark is 0x7f08038f,
   * but its light twin is 0x7f080392 because the speaker_group_ names sort between them. Unlike
   * the ic_mr_button_ frames, light is not always dark + 1, although the tv_ pair is adjacent at
   * 0x393 and 0x394.
   */
  public static final int ic_vol_mute =
    0x7f08038e;

  public static final int ic_vol_type_speaker_dark =
    0x7f08038f;

  public static final int ic_vol_type_speaker_group_dark =
    0x7f080390;

  public static final int ic_vol_type_speaker_group_light =
    0x7f080391;

  public static final int ic_vol_type_speaker_light =
    0x7f080392;

  public static final int ic_vol_type_tv_dark =
    0x7f080393;

  public static final int ic_vol_type_tv_light =
    0x7f080394;

  public static final int ic_vol_unmute =
    0x7f080395;

  /**
   * The three icon_key_sign_in names take 0x7f0803a0 to 0x7f0803a2, after ten unnamed values
   * (0x396 to 0x39f) following ic_vol_unmute.
   */
  public static final int icon_key_sign_in =
    0x7f0803a0;

  public static final int icon_key_sign_in_half_transparent =
    0x7f0803a1;

  public static final int icon_key_sign_in_selector =
    0x7f0803a2;

  /**
   * The lb_ run holds 50 names on consecutive values 0x7f0803a9 to 0x7f0803da with no gaps. It
   * starts after six unnamed values (0x3a3 to 0x3a8).
   */
  public static final int lb_action_bg =
    0x7f0803a9;

  public static final int lb_action_bg_focused =
    0x7f0803aa;

  public static final int lb_background =
    0x7f0803ab;

  public static final int lb_card_foreground =
    0x7f0803ac;

  public static final int lb_card_shadow_focused =
    0x7f0803ad;

  public static final int lb_card_shadow_normal =
    0x7f0803ae;

  public static final int lb_control_button_primary =
    0x7f0803af;

  public static final int lb_control_button_secondary =
    0x7f0803b0;

  public static final int lb_headers_right_fading =
    0x7f0803b1;

  public static final int lb_ic_actions_right_arrow =
    0x7f0803b2;

  public static final int lb_ic_cc =
    0x7f0803b3;

  public static final int lb_ic_fast_forward =
    0x7f0803b4;

  public static final int lb_ic_fast_rewind =
    0x7f0803b5;

  public static final int lb_ic_guidedactions_item_chevron =
    0x7f0803b6;

  public static final int lb_ic_hq =
    0x7f0803b7;

  public static final int lb_ic_in_app_search =
    0x7f0803b8;

  public static final int lb_ic_loop =
    0x7f0803b9;

  public static final int lb_ic_loop_one =
    0x7f0803ba;

  public static final int lb_ic_more =
    0x7f0803bb;

  public static final int lb_ic_nav_arrow =
    0x7f0803bc;

  public static final int lb_ic_pause =
    0x7f0803bd;

  public static final int lb_ic_pip =
    0x7f0803be;

  public static final int lb_ic_play =
    0x7f0803bf;

  public static final int lb_ic_play_fit =
    0x7f0803c0;

  public static final int lb_ic_playback_loop =
    0x7f0803c1;

  public static final int lb_ic_replay =
    0x7f0803c2;

  public static final int lb_ic_sad_cloud =
    0x7f0803c3;

  public static final int lb_ic_search_mic =
    0x7f0803c4;

  public static final int lb_ic_search_mic_out =
    0x7f0803c5;

  public static final int lb_ic_shuffle =
    0x7f0803c6;

  public static final int lb_ic_skip_next =
    0x7f0803c7;

  public static final int lb_ic_skip_previous =
    0x7f0803c8;

  public static final int lb_ic_stop =
    0x7f0803c9;

  public static final int lb_ic_thumb_down =
    0x7f0803ca;

  public static final int lb_ic_thumb_down_outline =
    0x7f0803cb;

  public static final int lb_ic_thumb_up =
    0x7f0803cc;

  public static final int lb_ic_thumb_up_outline =
    0x7f0803cd;

  public static final int lb_in_app_search_bg =
    0x7f0803ce;

  public static final int lb_in_app_search_shadow_focused =
    0x7f0803cf;

  public static final int lb_in_app_search_shadow_normal =
    0x7f0803d0;

  public static final int lb_onboarding_start_button_background =
    0x7f0803d1;

  public static final int lb_playback_now_playing_bar =
    0x7f0803d2;

  public static final int lb_playback_progress_bar =
    0x7f0803d3;

  public static final int lb_search_orb =
    0x7f0803d4;

  public static final int lb_selectable_item_rounded_rect =
    0x7f0803d5;

  public static final int lb_speech_orb =
    0x7f0803d6;

  public static final int lb_text_dot_one =
    0x7f0803d7;

  public static final int lb_text_dot_one_small =
    0x7f0803d8;

  public static final int lb_text_dot_two =
    0x7f0803d9;

  public static final int lb_text_dot_two_small =
    0x7f0803da;

  /**
   * live_badge_background sits alone at 0x7f0803df, with 0x3db to 0x3de before it and 0x3e0 to
   * 0x3e8 after it unnamed.
   */
  public static final int live_badge_background =
    0x7f0803df;

  /**
   * The eleven m3_ names take 0x7f0803e9 to 0x7f0803f3. Their password entries have values
   * distinct from the similarly named avd_ and design_ entries, for example m3_password_eye at
   * 0x7f0803ec and design_password_eye at 0x7f080188.
   */
  public static final int m3_avd_hide_password =
    0x7f0803e9;

  public static final int m3_avd_show_password =
    0x7f0803ea;

  public static final int m3_bottom_sheet_drag_handle =
    0x7f0803eb;

  public static final int m3_password_eye =
    0x7f0803ec;

  public static final int m3_popupmenu_background_overlay =
    0x7f0803ed;

  public static final int m3_radiobutton_ripple =
    0x7f0803ee;

  public static final int m3_selection_control_ripple =
    0x7f0803ef;

  public static final int m3_tabs_background =
    0x7f0803f0;

  public static final int m3_tabs_line_indicator =
    0x7f0803f1;

  public static final int m3_tabs_rounded_line_indicator =
    0x7f0803f2;

  public static final int m3_tabs_transparent_background =
    0x7f0803f3;

  /**
   * The ten material_ names fill 0x7f0803f7 to 0x7f080400 after three unnamed values. The next
   * prefixed group continues from 0x7f080401 without a break.
   */
  public static final int material_cursor_drawable =
    0x7f0803f7;

  public static final int material_ic_calendar_black_24dp =
    0x7f0803f8;

  public static final int material_ic_clear_black_24dp =
    0x7f0803f9;

  public static final int material_ic_edit_black_24dp =
    0x7f0803fa;

  public static final int material_ic_keyboard_arrow_left_black_24dp =
    0x7f0803fb;

  public static final int material_ic_keyboard_arrow_next_black_24dp =
    0x7f0803fc;

  public static final int material_ic_keyboard_arrow_previous_black_24dp =
    0x7f0803fd;

  public static final int material_ic_keyboard_arrow_right_black_24dp =
    0x7f0803fe;

  public static final int material_ic_menu_arrow_down_black_24dp =
    0x7f0803ff;

  public static final int material_ic_menu_arrow_up_black_24dp =
    0x7f080400;

  /**
   * The nine entries from here through the white_bg_selector one fill 0x7f080401 to 0x7f080409.
   * They lead directly into the mr_ run at 0x7f08040a, so three different prefixes share one
   * unbroken stretch of values.
   */
  public static final int messenger_bubble_large_blue =
    0x7f080401;

  public static final int messenger_bubble_large_white =
    0x7f080402;

  public static final int messenger_bubble_small_blue =
    0x7f080403;

  public static final int messenger_bubble_small_white =
    0x7f080404;

  public static final int messenger_button_blue_bg_round =
    0x7f080405;

  public static final int messenger_button_blue_bg_selector =
    0x7f080406;

  public static final int messenger_button_send_round_shadow =
    0x7f080407;

  public static final int messenger_button_white_bg_round =
    0x7f080408;

  public static final int messenger_button_white_bg_selector =
    0x7f080409;

  /**
   * The mr_ run holds 28 names on consecutive values 0x7f08040a to 0x7f080425. Where a dark and a
   * light entry share a stem, as in the media and dialog pairs, dark sorts first and light sits
   * one above it.
   */
  public static final int mr_button_connected_dark =
    0x7f08040a;

  public static final int mr_button_connected_light =
    0x7f08040b;

  public static final int mr_button_connecting_dark =
    0x7f08040c;

  public static final int mr_button_connecting_light =
    0x7f08040d;

  public static final int mr_button_dark =
    0x7f08040e;

  public static final int mr_button_dark_static =
    0x7f08040f;

  public static final int mr_button_light =
    0x7f080410;

  public static final int mr_button_light_static =
    0x7f080411;

  /**
   * The six mr_cast_ names take 0x7f080412 to 0x7f080417. The mr_dialog_ names take 0x7f080418 to
   * 0x7f08041b, and the group collapse and expand entries take 0x7f08041c and 0x7f08041d. These
   * are separate ints from the ic_group_ frame sequences above.
   */
  public static final int mr_cast_checkbox =
    0x7f080412;

  public static final int mr_cast_group_seekbar_track =
    0x7f080413;

  public static final int mr_cast_mute_button =
    0x7f080414;

  public static final int mr_cast_route_seekbar_track =
    0x7f080415;

  public static final int mr_cast_stop =
    0x7f080416;

  public static final int mr_cast_thumb =
    0x7f080417;

  public static final int mr_dialog_close_dark =
    0x7f080418;

  public static final int mr_dialog_close_light =
    0x7f080419;

  public static final int mr_dialog_material_background_dark =
    0x7f08041a;

  public static final int mr_dialog_material_background_light =
    0x7f08041b;

  public static final int mr_group_collapse =
    0x7f08041c;

  public static final int mr_group_expand =
    0x7f08041d;

  public static final int mr_media_pause_dark =
    0x7f08041e;

  public static final int mr_media_pause_light =
    0x7f08041f;

  public static final int mr_media_play_dark =
    0x7f080420;

  public static final int mr_media_play_light =
    0x7f080421;

  public static final int mr_media_stop_dark =
    0x7f080422;

  public static final int mr_media_stop_light =
    0x7f080423;

  public static final int mr_vol_type_audiotrack_dark =
    0x7f080424;

  public static final int mr_vol_type_audiotrack_light =
    0x7f080425;

  /**
   * The mtrl_ run holds 37 names on consecutive values 0x7f08042c to 0x7f080450. It starts after
   * six unnamed values (0x426 to 0x42b).
   */
  public static final int mtrl_bottomsheet_drag_handle =
    0x7f08042c;

  public static final int mtrl_checkbox_button =
    0x7f08042d;

  public static final int mtrl_checkbox_button_checked_unchecked =
    0x7f08042e;

  public static final int mtrl_checkbox_button_icon =
    0x7f08042f;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate =
    0x7f080430;

  public static final int mtrl_checkbox_button_icon_checked_unchecked =
    0x7f080431;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked =
    0x7f080432;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked =
    0x7f080433;

  public static final int mtrl_checkbox_button_icon_unchecked_checked =
    0x7f080434;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate =
    0x7f080435;

  public static final int mtrl_checkbox_button_unchecked_checked =
    0x7f080436;

  public static final int mtrl_dialog_background =
    0x7f080437;

  public static final int mtrl_dropdown_arrow =
    0x7f080438;

  public static final int mtrl_ic_arrow_drop_down =
    0x7f080439;

  public static final int mtrl_ic_arrow_drop_up =
    0x7f08043a;

  public static final int mtrl_ic_cancel =
    0x7f08043b;

  public static final int mtrl_ic_check_mark =
    0x7f08043c;

  public static final int mtrl_ic_checkbox_checked =
    0x7f08043d;

  public static final int mtrl_ic_checkbox_unchecked =
    0x7f08043e;

  public static final int mtrl_ic_error =
    0x7f08043f;

  public static final int mtrl_ic_indeterminate =
    0x7f080440;

  public static final int mtrl_navigation_bar_item_background =
    0x7f080441;

  public static final int mtrl_popupmenu_background =
    0x7f080442;

  public static final int mtrl_popupmenu_background_overlay =
    0x7f080443;

  /**
   * The ten mtrl_switch_thumb_ state names fill 0x7f080444 to 0x7f08044d in alphabetical order.
   * Combined states such as checked_unchecked and unchecked_checked are distinct entries, at 0x447
   * and 0x44c.
   */
  public static final int mtrl_switch_thumb =
    0x7f080444;

  public static final int mtrl_switch_thumb_checked =
    0x7f080445;

  public static final int mtrl_switch_thumb_checked_pressed =
    0x7f080446;

  public static final int mtrl_switch_thumb_checked_unchecked =
    0x7f080447;

  public static final int mtrl_switch_thumb_pressed =
    0x7f080448;

  public static final int mtrl_switch_thumb_pressed_checked =
    0x7f080449;

  public static final int mtrl_switch_thumb_pressed_unchecked =
    0x7f08044a;

  public static final int mtrl_switch_thumb_unchecked =
    0x7f08044b;

  public static final int mtrl_switch_thumb_unchecked_checked =
    0x7f08044c;

  public static final int mtrl_switch_thumb_unchecked_pressed =
    0x7f08044d;

  public static final int mtrl_switch_track =
    0x7f08044e;

  public static final int mtrl_switch_track_decoration =
    0x7f08044f;

  public static final int mtrl_tabs_default_indicator =
    0x7f080450;

  /**
   * navigation_empty_icon at 0x7f080456 follows five unnamed values (0x451 to 0x455) and precedes
   * six more (0x457 to 0x45c).
   */
  public static final int navigation_empty_icon =
    0x7f080456;

  /**
   * The twelve notification_ names fill 0x7f08045d to 0x7f080468.
   * notify_panel_notification_icon_bg continues at 0x7f080469 without a gap.
   */
  public static final int notification_action_background =
    0x7f08045d;

  public static final int notification_bg =
    0x7f08045e;

  public static final int notification_bg_low =
    0x7f08045f;

  public static final int notification_bg_low_normal =
    0x7f080460;

  public static final int notification_bg_low_pressed =
    0x7f080461;

  public static final int notification_bg_normal =
    0x7f080462;

  public static final int notification_bg_normal_pressed =
    0x7f080463;

  public static final int notification_icon_background =
    0x7f080464;

  public static final int notification_oversize_large_icon_bg =
    0x7f080465;

  public static final int notification_template_icon_bg =
    0x7f080466;

  public static final int notification_template_icon_low_bg =
    0x7f080467;

  public static final int notification_tile_bg =
    0x7f080468;

  public static final int notify_panel_notification_icon_bg =
    0x7f080469;

  /**
   * The ot_ run holds 24 names on consecutive values 0x7f08046d to 0x7f080484. ottv_layout_bg
   * follows at 0x7f080485, after three unnamed values before the run.
   */
  public static final int ot_back_arrow =
    0x7f08046d;

  public static final int ot_back_tvarrow =
    0x7f08046e;

  public static final int ot_banner_round_bg =
    0x7f08046f;

  public static final int ot_filter_icon_search =
    0x7f080470;

  public static final int ot_filter_list_grayed_out =
    0x7f080471;

  public static final int ot_forward_arrow =
    0x7f080472;

  public static final int ot_forward_tvarrow =
    0x7f080473;

  public static final int ot_group_item_bg_style =
    0x7f080474;

  public static final int ot_ic_close =
    0x7f080475;

  public static final int ot_ic_close_dark =
    0x7f080476;

  public static final int ot_ic_copy =
    0x7f080477;

  public static final int ot_ic_filter_selected =
    0x7f080478;

  public static final int ot_list_bullet =
    0x7f080479;

  public static final int ot_notif_loading =
    0x7f08047a;

  public static final int ot_notif_tick =
    0x7f08047b;

  public static final int ot_search_border =
    0x7f08047c;

  public static final int ot_tv_close =
    0x7f08047d;

  public static final int ot_tv_round_bg =
    0x7f08047e;

  public static final int ot_tv_round_bg_selected =
    0x7f08047f;

  public static final int ot_tv_scrollbar =
    0x7f080480;

  public static final int ot_tv_tickmark =
    0x7f080481;

  public static final int ot_tv_tickmark_white =
    0x7f080482;

  public static final int ot_vendor_filter_bg =
    0x7f080483;

  public static final int ot_vl_alphabet_button_bg =
    0x7f080484;

  public static final int ottv_layout_bg =
    0x7f080485;

  /**
   * This is another blank final set in the static block. Its value, 0x7f08048e, keeps the
   * ascending order: above ottv_layout_bg at 0x7f080485 and below powered_by_ot at 0x7f080491. A
   * read from another class first makes sure this class is initialized.
   */
  public static final int placeholder_image_16_9;

  public static final int powered_by_ot =
    0x7f080491;

  public static final int preference_list_divider_material =
    0x7f080492;

  /**
   * The four progress_ selector and horizontal names take 0x7f080495 to 0x7f080498.
   * progress_spinner and progress_thumb then jump to 0x7f08049b and 0x7f08049c, leaving 0x499 and
   * 0x49a unnamed.
   */
  public static final int progress_bar_bg_white_selector =
    0x7f080495;

  public static final int progress_bar_blue_selector =
    0x7f080496;

  public static final int progress_bar_red_selector =
    0x7f080497;

  public static final int progress_horizontal =
    0x7f080498;

  public static final int progress_spinner =
    0x7f08049b;

  public static final int progress_thumb =
    0x7f08049c;

  /**
   * The quantum_ run holds 41 names on consecutive values 0x7f08049d to 0x7f0804c5. The same icon
   * in different sizes or colours gets separate values; for example, forward_30 is 0x7f0804a5 in
   * grey600_36, 0x7f0804a6 in white_24 and 0x7f0804a7 in white_36.
   */
  public static final int quantum_ic_art_track_grey600_48 =
    0x7f08049d;

  public static final int quantum_ic_bigtop_updates_white_24 =
    0x7f08049e;

  public static final int quantum_ic_cast_connected_white_24 =
    0x7f08049f;

  public static final int quantum_ic_cast_white_36 =
    0x7f0804a0;

  public static final int quantum_ic_clear_white_24 =
    0x7f0804a1;

  public static final int quantum_ic_closed_caption_grey600_36 =
    0x7f0804a2;

  public static final int quantum_ic_closed_caption_white_36 =
    0x7f0804a3;

  public static final int quantum_ic_forward_10_white_24 =
    0x7f0804a4;

  public static final int quantum_ic_forward_30_grey600_36 =
    0x7f0804a5;

  public static final int quantum_ic_forward_30_white_24 =
    0x7f0804a6;

  public static final int quantum_ic_forward_30_white_36 =
    0x7f0804a7;

  public static final int quantum_ic_keyboard_arrow_down_white_36 =
    0x7f0804a8;

  public static final int quantum_ic_pause_circle_filled_grey600_36 =
    0x7f0804a9;

  public static final int quantum_ic_pause_circle_filled_white_36 =
    0x7f0804aa;

  public static final int quantum_ic_pause_grey600_36 =
    0x7f0804ab;

  public static final int quantum_ic_pause_grey600_48 =
    0x7f0804ac;

  public static final int quantum_ic_pause_white_24 =
    0x7f0804ad;

  public static final int quantum_ic_play_arrow_grey600_36 =
    0x7f0804ae;

  public static final int quantum_ic_play_arrow_grey600_48 =
    0x7f0804af;

  public static final int quantum_ic_play_arrow_white_24 =
    0x7f0804b0;

  public static final int quantum_ic_play_circle_filled_grey600_36 =
    0x7f0804b1;

  public static final int quantum_ic_play_circle_filled_white_36 =
    0x7f0804b2;

  public static final int quantum_ic_refresh_white_24 =
    0x7f0804b3;

  public static final int quantum_ic_replay_10_white_24 =
    0x7f0804b4;

  public static final int quantum_ic_replay_30_grey600_36 =
    0x7f0804b5;

  public static final int quantum_ic_replay_30_white_24 =
    0x7f0804b6;

  public static final int quantum_ic_replay_30_white_36 =
    0x7f0804b7;

  public static final int quantum_ic_replay_white_24 =
    0x7f0804b8;

  public static final int quantum_ic_skip_next_grey600_36 =
    0x7f0804b9;

  public static final int quantum_ic_skip_next_white_24 =
    0x7f0804ba;

  public static final int quantum_ic_skip_next_white_36 =
    0x7f0804bb;

  public static final int quantum_ic_skip_previous_grey600_36 =
    0x7f0804bc;

  public static final int quantum_ic_skip_previous_white_24 =
    0x7f0804bd;

  public static final int quantum_ic_skip_previous_white_36 =
    0x7f0804be;

  public static final int quantum_ic_stop_grey600_36 =
    0x7f0804bf;

  public static final int quantum_ic_stop_grey600_48 =
    0x7f0804c0;

  public static final int quantum_ic_stop_white_24 =
    0x7f0804c1;

  public static final int quantum_ic_volume_off_grey600_36 =
    0x7f0804c2;

  public static final int quantum_ic_volume_off_white_36 =
    0x7f0804c3;

  public static final int quantum_ic_volume_up_grey600_36 =
    0x7f0804c4;

  public static final int quantum_ic_volume_up_white_36 =
    0x7f0804c5;

  /**
   * The two selectable_item_background names take 0x7f0804ed and 0x7f0804ee. The 39 values 0x4c6
   * to 0x4ec before them are unnamed, which is the widest gap in this class.
   */
  public static final int selectable_item_background =
    0x7f0804ed;

  public static final int selectable_item_background_light =
    0x7f0804ee;

  /**
   * The shader_ values 0x7f0804f6, 0x7f0804fa and 0x7f0804fc are not adjacent. 0x4f7 to 0x4f9 and
   * 0x4fb are unnamed between them.
   */
  public static final int shader_gradient =
    0x7f0804f6;

  public static final int shader_gradient_top =
    0x7f0804fa;

  public static final int shader_gradient_top_strong =
    0x7f0804fc;

  /**
   * temp_pass_scrim at 0x7f08051c and test_level_drawable at 0x7f08051d follow 31 unnamed values
   * (0x4fd to 0x51b).
   */
  public static final int temp_pass_scrim =
    0x7f08051c;

  public static final int test_level_drawable =
    0x7f08051d;

  /**
   * The toggle_ values are 0x7f080521, 0x7f080523, 0x7f080524 and 0x7f080525, so 0x522 is unnamed
   * between the first two.
   */
  public static final int toggle_caption_button_chromecast =
    0x7f080521;

  public static final int toggle_mute_button_chromecast =
    0x7f080523;

  public static final int toggle_playback_button =
    0x7f080524;

  public static final int toggle_playback_button_chromecast =
    0x7f080525;

  public static final int tooltip_frame_dark =
    0x7f080526;

  public static final int tooltip_frame_light =
    0x7f080527;

  public static final int track_changer_icon_selector =
    0x7f08052a;

  public static final int track_selector_item_background =
    0x7f08052b;

  /**
   * The tv_ values run from 0x7f08052e to 0x7f080531, then skip 0x532 and 0x533 for tv_y and tv_y7
   * at 0x7f080534 and 0x7f080535.
   */
  public static final int tv_14 =
    0x7f08052e;

  public static final int tv_g =
    0x7f08052f;

  public static final int tv_ma =
    0x7f080530;

  public static final int tv_pg =
    0x7f080531;

  public static final int tv_y =
    0x7f080534;

  public static final int tv_y7 =
    0x7f080535;

  public static final int video_loading_clip_box =
    0x7f080539;

  public static final int video_progress_gradient =
    0x7f08053a;

  /**
   * The five vod_ names fill 0x7f08053d to 0x7f080541, after video_progress_gradient at
   * 0x7f08053a.
   */
  public static final int vod_ic_player_cc =
    0x7f08053d;

  public static final int vod_ic_player_cc_on =
    0x7f08053e;

  public static final int vod_toggle_caption_button =
    0x7f08053f;

  public static final int vod_toggle_caption_button_new =
    0x7f080540;

  public static final int vod_tv_background_player_button_focus =
    0x7f080541;

  /**
   * white_logo holds the highest value in the class, 0x7f080544. A name sorting after this one
   * would need a value above that to keep the ascending order that every other entry follows.
   */
  public static final int white_logo =
    0x7f080544;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each of the three assignments stores a plain literal, so this block cannot throw and the
    // class's initialization cannot fail here. The order of the statements has no effect because
    // none reads another. What matters is that each blank final gets exactly one assignment on
    // every path, which javac checks.
    button_background_white =
      0x7f0800c4;

    // 0x7f0800c5 is 2131230917 in decimal: 2131230720 + 0xc5 (197). It fills the slot just before
    // the unnamed 0xc6 to 0xc8, ahead of button_default.
    button_background_white_stroke =
      0x7f0800c5;

    // 0x7f08048e is 2131230720 + 0x48e (1166) = 2131231886 in decimal. Written instead as a
    // literal initializer on the declaration, this field would become a constant variable. Other
    // classes would then inline it, and reading it would no longer trigger this class's
    // initialization.
    placeholder_image_16_9 =
      0x7f08048e;
  }
}
