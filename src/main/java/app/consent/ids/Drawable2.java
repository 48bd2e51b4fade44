/*
 * Maps names to fixed int identifiers, one public static final int per name, with nothing else in
 * the class. Most fields get their value in the declaration and are compile-time constants. Four
 * are declared without a value and set in the static block at the end, which keeps them from being
 * inlined into callers. Values rise strictly in declaration order, so every identifier is
 * distinct, and the static-block values fit into that same order. Callers only read the fields;
 * the one ordering need is class initialization, which the first read of a non-constant field
 * triggers.
 */
package app.consent.ids;

/**
 * Final, so no subclass can add or hide identifiers; it declares no methods, and an instance would
 * hold no data because every field is static.
 */
public final class Drawable2 {
   /**
    * Opens a consecutive run: the values climb by one from 2131230773 here to 2131230851 at
    * abc_vector_test, 79 fields over 79 values. No value inside the run is free for a new name
    * unless an existing one is reused or shifted.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230773;
   public static final int abc_action_bar_item_background_material = 2131230774;
   public static final int abc_btn_borderless_material = 2131230775;
   public static final int abc_btn_check_material = 2131230776;
   public static final int abc_btn_check_material_anim = 2131230777;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230778;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230779;
   public static final int abc_btn_colored_material = 2131230780;
   public static final int abc_btn_default_mtrl_shape = 2131230781;
   public static final int abc_btn_radio_material = 2131230782;
   public static final int abc_btn_radio_material_anim = 2131230783;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230784;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230785;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230786;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230787;
   public static final int abc_cab_background_internal_bg = 2131230788;
   public static final int abc_cab_background_top_material = 2131230789;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230790;
   public static final int abc_control_background_material = 2131230791;
   public static final int abc_dialog_material_background = 2131230792;
   public static final int abc_edit_text_material = 2131230793;
   public static final int abc_ic_ab_back_material = 2131230794;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230795;
   public static final int abc_ic_clear_material = 2131230796;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230797;
   public static final int abc_ic_go_search_api_material = 2131230798;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230799;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230800;
   public static final int abc_ic_menu_overflow_material = 2131230801;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230802;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230803;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230804;
   public static final int abc_ic_search_api_material = 2131230805;
   public static final int abc_ic_voice_search_api_material = 2131230806;
   public static final int abc_item_background_holo_dark = 2131230807;
   public static final int abc_item_background_holo_light = 2131230808;
   public static final int abc_list_divider_material = 2131230809;
   public static final int abc_list_divider_mtrl_alpha = 2131230810;
   public static final int abc_list_focused_holo = 2131230811;
   public static final int abc_list_longpressed_holo = 2131230812;
   public static final int abc_list_pressed_holo_dark = 2131230813;
   public static final int abc_list_pressed_holo_light = 2131230814;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230815;
   public static final int abc_list_selector_background_transition_holo_light = 2131230816;
   public static final int abc_list_selector_disabled_holo_dark = 2131230817;
   public static final int abc_list_selector_disabled_holo_light = 2131230818;
   public static final int abc_list_selector_holo_dark = 2131230819;
   public static final int abc_list_selector_holo_light = 2131230820;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230821;
   public static final int abc_popup_background_mtrl_mult = 2131230822;
   public static final int abc_ratingbar_indicator_material = 2131230823;
   public static final int abc_ratingbar_material = 2131230824;
   public static final int abc_ratingbar_small_material = 2131230825;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230826;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230827;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230828;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230829;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230830;
   public static final int abc_seekbar_thumb_material = 2131230831;
   public static final int abc_seekbar_tick_mark_material = 2131230832;
   public static final int abc_seekbar_track_material = 2131230833;
   public static final int abc_spinner_mtrl_am_alpha = 2131230834;
   public static final int abc_spinner_textfield_background_material = 2131230835;
   public static final int abc_star_black_48dp = 2131230836;
   public static final int abc_star_half_black_48dp = 2131230837;
   public static final int abc_switch_thumb_material = 2131230838;
   public static final int abc_switch_track_mtrl_alpha = 2131230839;
   public static final int abc_tab_indicator_material = 2131230840;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230841;
   public static final int abc_text_cursor_material = 2131230842;
   public static final int abc_text_select_handle_left_mtrl = 2131230843;
   public static final int abc_text_select_handle_middle_mtrl = 2131230844;
   public static final int abc_text_select_handle_right_mtrl = 2131230845;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230846;
   public static final int abc_textfield_default_mtrl_alpha = 2131230847;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230848;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230849;
   public static final int abc_textfield_search_material = 2131230850;
   public static final int abc_vector_test = 2131230851;
   /**
    * The sequence skips from 2131230851 to 2131230863 here, so an identifier cannot be worked out
    * from a field's position in the list; read the field itself.
    */
   public static final int avd_hide_password = 2131230863;
   public static final int avd_show_password = 2131230864;
   /**
    * Another consecutive run, 2131230900 through 2131230907, across these eight btn_ fields.
    */
   public static final int btn_checkbox_checked_mtrl = 2131230900;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230901;
   public static final int btn_checkbox_unchecked_mtrl = 2131230902;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230903;
   public static final int btn_radio_off_mtrl = 2131230904;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131230905;
   public static final int btn_radio_on_mtrl = 2131230906;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131230907;
   /**
    * Five consecutive values, 2131231109 to 2131231113, for the design_ fields.
    */
   public static final int design_fab_background = 2131231109;
   public static final int design_ic_visibility = 2131231110;
   public static final int design_ic_visibility_off = 2131231111;
   public static final int design_password_eye = 2131231112;
   public static final int design_snackbar_background = 2131231113;
   /**
    * Blank final: the static block gives it 2131231255, between design_snackbar_background at
    * 2131231113 and ic_clock_black_24dp at 2131231297, which keeps the ascending order. Because it
    * is not a constant variable, it cannot be a switch case label or an annotation element value.
    * Each read goes through this class at run time instead of being copied into the calling code.
    */
   public static final int ic_ag;
   public static final int ic_clock_black_24dp = 2131231297;
   public static final int ic_keyboard_black_24dp = 2131231374;
   /**
    * The three ic_m3_ fields are consecutive, 2131231380 to 2131231382, as are the four ic_mtrl_
    * fields below, 2131231539 to 2131231542.
    */
   public static final int ic_m3_chip_check = 2131231380;
   public static final int ic_m3_chip_checked_circle = 2131231381;
   public static final int ic_m3_chip_close = 2131231382;
   public static final int ic_mtrl_checked_circle = 2131231539;
   public static final int ic_mtrl_chip_checked_black = 2131231540;
   public static final int ic_mtrl_chip_checked_circle = 2131231541;
   public static final int ic_mtrl_chip_close_circle = 2131231542;
   /**
    * Also blank final, set to 2131231551 in the static block, above ic_mtrl_chip_close_circle at
    * 2131231542 and below m3_popupmenu_background_overlay at 2131231725. The same limits on switch
    * labels and inlining apply as for ic_ag.
    */
   public static final int ic_ot;
   /**
    * The m3_ fields run 2131231725 to 2131231731 and the material_ fields 2131231735 to
    * 2131231744, each without a gap.
    */
   public static final int m3_popupmenu_background_overlay = 2131231725;
   public static final int m3_radiobutton_ripple = 2131231726;
   public static final int m3_selection_control_ripple = 2131231727;
   public static final int m3_tabs_background = 2131231728;
   public static final int m3_tabs_line_indicator = 2131231729;
   public static final int m3_tabs_rounded_line_indicator = 2131231730;
   public static final int m3_tabs_transparent_background = 2131231731;
   public static final int material_cursor_drawable = 2131231735;
   public static final int material_ic_calendar_black_24dp = 2131231736;
   public static final int material_ic_clear_black_24dp = 2131231737;
   public static final int material_ic_edit_black_24dp = 2131231738;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231739;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231740;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231741;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231742;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231743;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231744;
   /**
    * The mtrl_ group is not fully consecutive: 2131231803 jumps to 2131231807, then 2131231809,
    * and 2131231811 jumps to 2131231824.
    */
   public static final int mtrl_dialog_background = 2131231799;
   public static final int mtrl_dropdown_arrow = 2131231800;
   public static final int mtrl_ic_arrow_drop_down = 2131231801;
   public static final int mtrl_ic_arrow_drop_up = 2131231802;
   public static final int mtrl_ic_cancel = 2131231803;
   public static final int mtrl_ic_error = 2131231807;
   public static final int mtrl_navigation_bar_item_background = 2131231809;
   public static final int mtrl_popupmenu_background = 2131231810;
   public static final int mtrl_popupmenu_background_overlay = 2131231811;
   public static final int mtrl_tabs_default_indicator = 2131231824;
   public static final int navigation_empty_icon = 2131231830;
   /**
    * Consecutive from 2131231837 to 2131231844. Then 2131231845 is skipped before
    * notification_template_icon_bg at 2131231846.
    */
   public static final int notification_action_background = 2131231837;
   public static final int notification_bg = 2131231838;
   public static final int notification_bg_low = 2131231839;
   public static final int notification_bg_low_normal = 2131231840;
   public static final int notification_bg_low_pressed = 2131231841;
   public static final int notification_bg_normal = 2131231842;
   public static final int notification_bg_normal_pressed = 2131231843;
   public static final int notification_icon_background = 2131231844;
   public static final int notification_template_icon_bg = 2131231846;
   public static final int notification_template_icon_low_bg = 2131231847;
   public static final int notification_tile_bg = 2131231848;
   public static final int notify_panel_notification_icon_bg = 2131231849;
   /**
    * Starts an unbroken run from 2131231853 to ottv_layout_bg at 2131231877, 25 fields over 25
    * values. Two of them, ot_notif_tick and ot_search_border, get their values from the static
    * block rather than here.
    */
   public static final int ot_back_arrow = 2131231853;
   public static final int ot_back_tvarrow = 2131231854;
   public static final int ot_banner_round_bg = 2131231855;
   public static final int ot_filter_icon_search = 2131231856;
   public static final int ot_filter_list_grayed_out = 2131231857;
   public static final int ot_forward_arrow = 2131231858;
   public static final int ot_forward_tvarrow = 2131231859;
   public static final int ot_group_item_bg_style = 2131231860;
   public static final int ot_ic_close = 2131231861;
   public static final int ot_ic_close_dark = 2131231862;
   public static final int ot_ic_copy = 2131231863;
   public static final int ot_ic_filter_selected = 2131231864;
   public static final int ot_list_bullet = 2131231865;
   public static final int ot_notif_loading = 2131231866;
   /**
    * Blank final set to 2131231867 in the static block, the value between ot_notif_loading at
    * 2131231866 and ot_tv_close at 2131231869.
    */
   public static final int ot_notif_tick;
   /**
    * Gets 2131231868 in the static block, the last value before ot_tv_close; like ot_notif_tick,
    * it is not a compile-time constant.
    */
   public static final int ot_search_border;
   public static final int ot_tv_close = 2131231869;
   public static final int ot_tv_round_bg = 2131231870;
   public static final int ot_tv_round_bg_selected = 2131231871;
   public static final int ot_tv_scrollbar = 2131231872;
   public static final int ot_tv_tickmark = 2131231873;
   public static final int ot_tv_tickmark_white = 2131231874;
   public static final int ot_vendor_filter_bg = 2131231875;
   public static final int ot_vl_alphabet_button_bg = 2131231876;
   public static final int ottv_layout_bg = 2131231877;
   /**
    * After the run ends at 2131231877 the values spread out: 2131231889, then 2131232029,
    * 2131232038 and 2131232039.
    */
   public static final int powered_by_ot = 2131231889;
   public static final int test_level_drawable = 2131232029;
   public static final int tooltip_frame_dark = 2131232038;
   public static final int tooltip_frame_light = 2131232039;

   // Assigned at class initialization, so these are not compile-time constants.
   static {
      // Each blank final above must be assigned exactly once before this block finishes. Dropping
      // a line here, or also giving one of these fields an initializer at its declaration, stops
      // the class from compiling. The four values are exactly the ones that fill the ascending
      // order at their declarations.
      ic_ag = 2131231255;
      ic_ot = 2131231551;
      ot_notif_tick = 2131231867;
      ot_search_border = 2131231868;
   }
}
