/*
 * Holds a flat table of public static final int values, one per name, that other code reads by
 * field name instead of writing the number. Nothing here computes or looks anything up, and no
 * field depends on another. Every field except cta_button_outline has a constant initializer, so
 * the Java compiler copies its value into each class that reads it. Editing one of those values
 * therefore reaches other classes only after they are recompiled. In declaration order the names
 * run in character-code order and the values rise, so no two fields share a value, but some
 * neighbouring values leave numbers unused.
 */
package app.drawable;

/**
 * Being final, the class cannot be subclassed, and since every member is static, callers use
 * DrawableResources.name with no instance. Reading any field except cta_button_outline does not
 * initialize this class, because the compiler puts the number itself into the caller.
 */
public final class DrawableResources {

	/**
	 * The abc_ fields run from 2131230773 here to 2131230851 at abc_vector_test with no number
	 * skipped, 79 values for 79 fields. A new name placed among them in sorted order would need
	 * every later value moved up to keep the table rising.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230773;

	public static final int abc_action_bar_item_background_material = 2131230774;

	public static final int abc_btn_borderless_material = 2131230775;

	public static final int abc_btn_check_material = 2131230776;

	public static final int abc_btn_check_material_anim = 2131230777;

	/**
	 * Neither this field nor the next shows its suffix in its value: _000 is 2131230778 and _015
	 * is 2131230779, one apart, not fifteen. Code cannot reach the _015 value by adding the suffix
	 * to the _000 value.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230778;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230779;

	public static final int abc_btn_colored_material = 2131230780;

	public static final int abc_btn_default_mtrl_shape = 2131230781;

	public static final int abc_btn_radio_material = 2131230782;

	public static final int abc_btn_radio_material_anim = 2131230783;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230784;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230785;

	/**
	 * The same holds here: _00001 is 2131230786 and _00012 is 2131230787, so the suffix digits are
	 * only part of the name and say nothing about the distance between the values.
	 */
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

	/**
	 * The _000 and _005 scrubber fields are 2131230827 and 2131230828, adjacent. The cast_abc_
	 * scrubber fields with the same suffixes are 2131230969 and 2131230970, so matching suffixes
	 * under a different prefix share no offset.
	 */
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

	/**
	 * This value, 2131230851, ends the run. The next field starts at 2131230863, a gap of 12, so
	 * the numbers 2131230852 through 2131230862 belong to no field here, and a search of this
	 * table for any of them finds nothing.
	 */
	public static final int abc_vector_test = 2131230851;

	/**
	 * The hide and show fields are adjacent, hide first because it sorts first. The m3_avd_ fields
	 * further down have the same suffixes at 2131231721 and 2131231722, so the two prefixes cannot
	 * be told apart by the last digits of their values.
	 */
	public static final int avd_hide_password = 2131230863;

	public static final int avd_show_password = 2131230864;

	/**
	 * background_focused_border is 2131230872, and the next field jumps 6 to 2131230878. The two
	 * ripple fields after it are adjacent, since background_ripple sorts just before
	 * background_ripple_light.
	 */
	public static final int background_focused_border = 2131230872;

	public static final int background_ripple = 2131230878;

	public static final int background_ripple_light = 2131230879;

	/**
	 * bird_black, at 2131230885, sorts between the background_ fields and the btn_ fields because
	 * 'i' comes before 't'. It skips 6 numbers after 2131230879 and leaves 14 before 2131230900.
	 */
	public static final int bird_black = 2131230885;

	/**
	 * The eight btn_checkbox_ and btn_radio_ fields take 2131230900 to 2131230907 without a gap.
	 * Still states and transition animations alternate here only because the names sort that way,
	 * not because the values pair them.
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
	 * The four button_ fields are far apart: 2131230914, 2131230922, 2131230926 and 2131230958,
	 * gaps of 8, 4 and 32. No common step links them, so each must be read by name.
	 */
	public static final int button_background_common = 2131230914;

	public static final int button_default_common = 2131230922;

	public static final int button_focused_common = 2131230926;

	public static final int button_text_common = 2131230958;

	/**
	 * The cast_ fields run from 2131230968 here to 2131231023 at cast_tooltip_background, 56
	 * values for 56 fields with no number skipped.
	 */
	public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131230968;

	public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131230969;

	public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131230970;

	public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131230971;

	/**
	 * The album-art pair is adjacent, the plain name at 2131230972 and the _large one at
	 * 2131230973, because a name sorts before any longer name that begins with it.
	 */
	public static final int cast_album_art_placeholder = 2131230972;

	public static final int cast_album_art_placeholder_large = 2131230973;

	public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131230974;

	public static final int cast_expanded_controller_bg_gradient_light = 2131230975;

	public static final int cast_expanded_controller_live_indicator_drawable = 2131230976;

	public static final int cast_expanded_controller_seekbar_thumb = 2131230977;

	public static final int cast_expanded_controller_seekbar_track = 2131230978;

	/**
	 * The expanded_controller icons span 2131230979 to 2131230987. The mini_controller icons that
	 * follow span 2131230988 to 2131230999 and include extra _large fields, so the two sets do not
	 * line up and no fixed offset maps one to the other.
	 */
	public static final int cast_ic_expanded_controller_closed_caption = 2131230979;

	public static final int cast_ic_expanded_controller_forward30 = 2131230980;

	public static final int cast_ic_expanded_controller_mute = 2131230981;

	public static final int cast_ic_expanded_controller_pause = 2131230982;

	public static final int cast_ic_expanded_controller_play = 2131230983;

	public static final int cast_ic_expanded_controller_rewind30 = 2131230984;

	public static final int cast_ic_expanded_controller_skip_next = 2131230985;

	public static final int cast_ic_expanded_controller_skip_previous = 2131230986;

	public static final int cast_ic_expanded_controller_stop = 2131230987;

	public static final int cast_ic_mini_controller_closed_caption = 2131230988;

	public static final int cast_ic_mini_controller_forward30 = 2131230989;

	public static final int cast_ic_mini_controller_mute = 2131230990;

	public static final int cast_ic_mini_controller_pause = 2131230991;

	public static final int cast_ic_mini_controller_pause_large = 2131230992;

	public static final int cast_ic_mini_controller_play = 2131230993;

	public static final int cast_ic_mini_controller_play_large = 2131230994;

	public static final int cast_ic_mini_controller_rewind30 = 2131230995;

	public static final int cast_ic_mini_controller_skip_next = 2131230996;

	public static final int cast_ic_mini_controller_skip_prev = 2131230997;

	public static final int cast_ic_mini_controller_stop = 2131230998;

	public static final int cast_ic_mini_controller_stop_large = 2131230999;

	/**
	 * The three numbered notification fields are consecutive, so cast_ic_notification_n equals
	 * 2131231000 + n for n from 0 to 2; for n = 2 that gives 2131231002, which is the value on
	 * that field.
	 */
	public static final int cast_ic_notification_0 = 2131231000;

	public static final int cast_ic_notification_1 = 2131231001;

	public static final int cast_ic_notification_2 = 2131231002;

	public static final int cast_ic_notification_connecting = 2131231003;

	public static final int cast_ic_notification_disconnect = 2131231004;

	public static final int cast_ic_notification_forward = 2131231005;

	/**
	 * The forward10 and forward30 fields sit right after plain forward at 2131231005, at
	 * 2131231006 and 2131231007. The rewind fields repeat that shape at 2131231011 to 2131231013.
	 */
	public static final int cast_ic_notification_forward10 = 2131231006;

	public static final int cast_ic_notification_forward30 = 2131231007;

	public static final int cast_ic_notification_on = 2131231008;

	public static final int cast_ic_notification_pause = 2131231009;

	public static final int cast_ic_notification_play = 2131231010;

	public static final int cast_ic_notification_rewind = 2131231011;

	public static final int cast_ic_notification_rewind10 = 2131231012;

	public static final int cast_ic_notification_rewind30 = 2131231013;

	public static final int cast_ic_notification_skip_next = 2131231014;

	public static final int cast_ic_notification_skip_prev = 2131231015;

	public static final int cast_ic_notification_small_icon = 2131231016;

	public static final int cast_ic_notification_stop_live_stream = 2131231017;

	public static final int cast_ic_stop_circle_filled_grey600 = 2131231018;

	public static final int cast_ic_stop_circle_filled_white = 2131231019;

	public static final int cast_mini_controller_gradient_light = 2131231020;

	public static final int cast_mini_controller_progress_drawable = 2131231021;

	public static final int cast_skip_ad_label_border = 2131231022;

	public static final int cast_tooltip_background = 2131231023;

	/**
	 * clip_border_white, at 2131231048, comes 25 numbers after the last cast_ value, 2131231023,
	 * and one below the first com_facebook_ value, so 2131231049 is unused.
	 */
	public static final int clip_border_white = 2131231048;

	/**
	 * The com_facebook_ fields run from 2131231050 to 2131231072, 23 values for 23 fields. The
	 * next prefix, common_, goes on at 2131231073 with no gap.
	 */
	public static final int com_facebook_auth_dialog_background = 2131231050;

	public static final int com_facebook_auth_dialog_cancel_background = 2131231051;

	public static final int com_facebook_auth_dialog_header_background = 2131231052;

	public static final int com_facebook_button_background = 2131231053;

	public static final int com_facebook_button_icon = 2131231054;

	public static final int com_facebook_button_like_background = 2131231055;

	public static final int com_facebook_button_like_icon_selected = 2131231056;

	public static final int com_facebook_button_send_background = 2131231057;

	public static final int com_facebook_button_send_icon_blue = 2131231058;

	public static final int com_facebook_button_send_icon_white = 2131231059;

	public static final int com_facebook_close = 2131231060;

	public static final int com_facebook_favicon_blue = 2131231061;

	public static final int com_facebook_profile_picture_blank_portrait = 2131231062;

	public static final int com_facebook_profile_picture_blank_square = 2131231063;

	public static final int com_facebook_send_button_icon = 2131231064;

	/**
	 * The black and blue tooltip sets each hold four fields in the same suffix order, so a blue
	 * field equals the matching black field plus 4; for example, black_background at 2131231065
	 * plus 4 is blue_background at 2131231069.
	 */
	public static final int com_facebook_tooltip_black_background = 2131231065;

	public static final int com_facebook_tooltip_black_bottomnub = 2131231066;

	public static final int com_facebook_tooltip_black_topnub = 2131231067;

	public static final int com_facebook_tooltip_black_xout = 2131231068;

	public static final int com_facebook_tooltip_blue_background = 2131231069;

	public static final int com_facebook_tooltip_blue_bottomnub = 2131231070;

	public static final int com_facebook_tooltip_blue_topnub = 2131231071;

	public static final int com_facebook_tooltip_blue_xout = 2131231072;

	/**
	 * The common_ fields take 2131231073 to 2131231091, 19 values for 19 fields, with no gap
	 * before or after the run.
	 */
	public static final int common_full_open_on_phone = 2131231073;

	/**
	 * The icon set, 2131231074 to 2131231082, and the text set, 2131231083 to 2131231091, have the
	 * same nine suffixes in the same order. A text field is therefore the matching icon field plus
	 * 9; for example, icon_light at 2131231079 plus 9 is text_light at 2131231088.
	 */
	public static final int common_google_signin_btn_icon_dark = 2131231074;

	public static final int common_google_signin_btn_icon_dark_focused = 2131231075;

	public static final int common_google_signin_btn_icon_dark_normal = 2131231076;

	public static final int common_google_signin_btn_icon_dark_normal_background = 2131231077;

	public static final int common_google_signin_btn_icon_disabled = 2131231078;

	public static final int common_google_signin_btn_icon_light = 2131231079;

	public static final int common_google_signin_btn_icon_light_focused = 2131231080;

	public static final int common_google_signin_btn_icon_light_normal = 2131231081;

	public static final int common_google_signin_btn_icon_light_normal_background = 2131231082;

	public static final int common_google_signin_btn_text_dark = 2131231083;

	public static final int common_google_signin_btn_text_dark_focused = 2131231084;

	public static final int common_google_signin_btn_text_dark_normal = 2131231085;

	public static final int common_google_signin_btn_text_dark_normal_background = 2131231086;

	public static final int common_google_signin_btn_text_disabled = 2131231087;

	public static final int common_google_signin_btn_text_light = 2131231088;

	public static final int common_google_signin_btn_text_light_focused = 2131231089;

	public static final int common_google_signin_btn_text_light_normal = 2131231090;

	public static final int common_google_signin_btn_text_light_normal_background = 2131231091;

	/**
	 * cta_button has a constant initializer like its neighbours, so the compiler copies it into
	 * callers, unlike cta_button_outline just below it.
	 */
	public static final int cta_button = 2131231098;

	/**
	 * This is a blank final, so it must be assigned exactly once, and the compiler only accepts
	 * that assignment in the static initializer. Because its value is not a constant expression,
	 * it cannot appear as a switch case label or as an annotation element value. Each read from
	 * another class runs this class's static initialization first.
	 */
	public static final int cta_button_outline;

	/**
	 * custom_progressbar_countdown_timer_white, at 2131231103, leaves 2131231099, 2131231101 and
	 * 2131231102 unused around the value that the static initializer gives cta_button_outline.
	 */
	public static final int custom_progressbar_countdown_timer_white = 2131231103;

	/**
	 * The five design_ fields are consecutive from 2131231109 to 2131231113. The exo_ run after
	 * them starts 16 numbers later.
	 */
	public static final int design_fab_background = 2131231109;

	public static final int design_ic_visibility = 2131231110;

	public static final int design_ic_visibility_off = 2131231111;

	public static final int design_password_eye = 2131231112;

	public static final int design_snackbar_background = 2131231113;

	/**
	 * The exo_ fields take 2131231129 to 2131231221, 93 values for 93 fields, with no number
	 * skipped. Several sub-prefixes share suffixes but never share values.
	 */
	public static final int exo_controls_fastforward = 2131231129;

	public static final int exo_controls_fullscreen_enter = 2131231130;

	public static final int exo_controls_fullscreen_exit = 2131231131;

	public static final int exo_controls_next = 2131231132;

	public static final int exo_controls_pause = 2131231133;

	public static final int exo_controls_play = 2131231134;

	public static final int exo_controls_previous = 2131231135;

	public static final int exo_controls_repeat_all = 2131231136;

	public static final int exo_controls_repeat_off = 2131231137;

	public static final int exo_controls_repeat_one = 2131231138;

	public static final int exo_controls_rewind = 2131231139;

	public static final int exo_controls_shuffle_off = 2131231140;

	public static final int exo_controls_shuffle_on = 2131231141;

	public static final int exo_controls_vr = 2131231142;

	public static final int exo_edit_mode_logo = 2131231143;

	public static final int exo_ic_audiotrack = 2131231144;

	public static final int exo_ic_check = 2131231145;

	public static final int exo_ic_chevron_left = 2131231146;

	public static final int exo_ic_chevron_right = 2131231147;

	public static final int exo_ic_default_album_image = 2131231148;

	public static final int exo_ic_forward = 2131231149;

	public static final int exo_ic_fullscreen_enter = 2131231150;

	public static final int exo_ic_fullscreen_exit = 2131231151;

	public static final int exo_ic_pause_circle_filled = 2131231152;

	public static final int exo_ic_play_circle_filled = 2131231153;

	public static final int exo_ic_rewind = 2131231154;

	public static final int exo_ic_settings = 2131231155;

	public static final int exo_ic_skip_next = 2131231156;

	public static final int exo_ic_skip_previous = 2131231157;

	public static final int exo_ic_speed = 2131231158;

	public static final int exo_ic_subtitle_off = 2131231159;

	public static final int exo_ic_subtitle_on = 2131231160;

	public static final int exo_icon_circular_play = 2131231161;

	public static final int exo_icon_fastforward = 2131231162;

	public static final int exo_icon_fullscreen_enter = 2131231163;

	public static final int exo_icon_fullscreen_exit = 2131231164;

	public static final int exo_icon_next = 2131231165;

	public static final int exo_icon_pause = 2131231166;

	public static final int exo_icon_play = 2131231167;

	public static final int exo_icon_previous = 2131231168;

	public static final int exo_icon_repeat_all = 2131231169;

	public static final int exo_icon_repeat_off = 2131231170;

	public static final int exo_icon_repeat_one = 2131231171;

	public static final int exo_icon_rewind = 2131231172;

	public static final int exo_icon_shuffle_off = 2131231173;

	public static final int exo_icon_shuffle_on = 2131231174;

	public static final int exo_icon_stop = 2131231175;

	public static final int exo_icon_vr = 2131231176;

	/**
	 * The exo_legacy_controls_ fields have the same 14 suffixes in the same order as the
	 * exo_controls_ fields, so each legacy field equals its exo_controls_ partner plus 48; for
	 * example, exo_controls_play at 2131231134 plus 48 is 2131231182.
	 */
	public static final int exo_legacy_controls_fastforward = 2131231177;

	public static final int exo_legacy_controls_fullscreen_enter = 2131231178;

	public static final int exo_legacy_controls_fullscreen_exit = 2131231179;

	public static final int exo_legacy_controls_next = 2131231180;

	public static final int exo_legacy_controls_pause = 2131231181;

	public static final int exo_legacy_controls_play = 2131231182;

	public static final int exo_legacy_controls_previous = 2131231183;

	public static final int exo_legacy_controls_repeat_all = 2131231184;

	public static final int exo_legacy_controls_repeat_off = 2131231185;

	public static final int exo_legacy_controls_repeat_one = 2131231186;

	public static final int exo_legacy_controls_rewind = 2131231187;

	public static final int exo_legacy_controls_shuffle_off = 2131231188;

	public static final int exo_legacy_controls_shuffle_on = 2131231189;

	public static final int exo_legacy_controls_vr = 2131231190;

	public static final int exo_notification_fastforward = 2131231191;

	public static final int exo_notification_next = 2131231192;

	public static final int exo_notification_pause = 2131231193;

	public static final int exo_notification_play = 2131231194;

	public static final int exo_notification_previous = 2131231195;

	public static final int exo_notification_rewind = 2131231196;

	public static final int exo_notification_small_icon = 2131231197;

	public static final int exo_notification_stop = 2131231198;

	public static final int exo_rounded_rectangle = 2131231199;

	/**
	 * exo_styled_controls_ has more suffixes than exo_controls_, such as audiotrack, check,
	 * overflow, settings, speed and subtitle, so no fixed offset links these two sets. For
	 * example, exo_controls_play is 2131231134, but exo_styled_controls_play is 2131231209.
	 */
	public static final int exo_styled_controls_audiotrack = 2131231200;

	public static final int exo_styled_controls_check = 2131231201;

	public static final int exo_styled_controls_fastforward = 2131231202;

	public static final int exo_styled_controls_fullscreen_enter = 2131231203;

	public static final int exo_styled_controls_fullscreen_exit = 2131231204;

	public static final int exo_styled_controls_next = 2131231205;

	public static final int exo_styled_controls_overflow_hide = 2131231206;

	public static final int exo_styled_controls_overflow_show = 2131231207;

	public static final int exo_styled_controls_pause = 2131231208;

	public static final int exo_styled_controls_play = 2131231209;

	public static final int exo_styled_controls_previous = 2131231210;

	public static final int exo_styled_controls_repeat_all = 2131231211;

	public static final int exo_styled_controls_repeat_off = 2131231212;

	public static final int exo_styled_controls_repeat_one = 2131231213;

	public static final int exo_styled_controls_rewind = 2131231214;

	public static final int exo_styled_controls_settings = 2131231215;

	public static final int exo_styled_controls_shuffle_off = 2131231216;

	public static final int exo_styled_controls_shuffle_on = 2131231217;

	public static final int exo_styled_controls_speed = 2131231218;

	public static final int exo_styled_controls_subtitle_off = 2131231219;

	public static final int exo_styled_controls_subtitle_on = 2131231220;

	public static final int exo_styled_controls_vr = 2131231221;

	/**
	 * The fallback fields are consecutive, so fallback0n equals 2131231223 + n for n from 1 to 3,
	 * and the unnumbered fallback takes the base value itself.
	 */
	public static final int fallback = 2131231223;

	public static final int fallback01 = 2131231224;

	public static final int fallback02 = 2131231225;

	public static final int fallback03 = 2131231226;

	/**
	 * The googleg_ pair, at 2131231233 and 2131231234, is adjacent, disabled before standard by
	 * sort order, with unused numbers on both sides.
	 */
	public static final int googleg_disabled_color_18 = 2131231233;

	public static final int googleg_standard_color_18 = 2131231234;

	/**
	 * The ic_ fields start here at 2131231255. Unlike most prefixes, they leave many gaps inside
	 * the run, such as 2131231258 to 2131231260 and 2131231263 to 2131231266.
	 */
	public static final int ic_ag = 2131231255;

	public static final int ic_arrow_back_black_24 = 2131231256;

	public static final int ic_arrow_down_24dp = 2131231257;

	public static final int ic_audiotrack_dark = 2131231261;

	public static final int ic_audiotrack_light = 2131231262;

	/**
	 * The six ic_call_ fields are consecutive from 2131231267 to 2131231272. Each _low field
	 * directly follows its full-size partner because the shorter name sorts first.
	 */
	public static final int ic_call_answer = 2131231267;

	public static final int ic_call_answer_low = 2131231268;

	public static final int ic_call_answer_video = 2131231269;

	public static final int ic_call_answer_video_low = 2131231270;

	public static final int ic_call_decline = 2131231271;

	public static final int ic_call_decline_low = 2131231272;

	public static final int ic_checked_checkbox = 2131231282;

	public static final int ic_clear_black_24 = 2131231295;

	public static final int ic_clock_black_24dp = 2131231297;

	public static final int ic_dialog_close_dark = 2131231307;

	public static final int ic_dialog_close_light = 2131231308;

	/**
	 * The collapse frames are consecutive, so ic_group_collapse_n equals 2131231324 + n for n from
	 * 0 to 15; for n = 15 that gives 2131231339, the value below.
	 */
	public static final int ic_group_collapse_00 = 2131231324;

	public static final int ic_group_collapse_01 = 2131231325;

	public static final int ic_group_collapse_02 = 2131231326;

	public static final int ic_group_collapse_03 = 2131231327;

	public static final int ic_group_collapse_04 = 2131231328;

	public static final int ic_group_collapse_05 = 2131231329;

	public static final int ic_group_collapse_06 = 2131231330;

	public static final int ic_group_collapse_07 = 2131231331;

	public static final int ic_group_collapse_08 = 2131231332;

	public static final int ic_group_collapse_09 = 2131231333;

	public static final int ic_group_collapse_10 = 2131231334;

	public static final int ic_group_collapse_11 = 2131231335;

	public static final int ic_group_collapse_12 = 2131231336;

	public static final int ic_group_collapse_13 = 2131231337;

	public static final int ic_group_collapse_14 = 2131231338;

	public static final int ic_group_collapse_15 = 2131231339;

	/**
	 * The expand frames go on straight after collapse_15, so ic_group_expand_n equals 2131231340 +
	 * n, which is also collapse_n + 16; for n = 7 that is 2131231347.
	 */
	public static final int ic_group_expand_00 = 2131231340;

	public static final int ic_group_expand_01 = 2131231341;

	public static final int ic_group_expand_02 = 2131231342;

	public static final int ic_group_expand_03 = 2131231343;

	public static final int ic_group_expand_04 = 2131231344;

	public static final int ic_group_expand_05 = 2131231345;

	public static final int ic_group_expand_06 = 2131231346;

	public static final int ic_group_expand_07 = 2131231347;

	public static final int ic_group_expand_08 = 2131231348;

	public static final int ic_group_expand_09 = 2131231349;

	public static final int ic_group_expand_10 = 2131231350;

	public static final int ic_group_expand_11 = 2131231351;

	public static final int ic_group_expand_12 = 2131231352;

	public static final int ic_group_expand_13 = 2131231353;

	public static final int ic_group_expand_14 = 2131231354;

	public static final int ic_group_expand_15 = 2131231355;

	public static final int ic_keyboard_black_24dp = 2131231374;

	public static final int ic_m3_chip_check = 2131231380;

	public static final int ic_m3_chip_checked_circle = 2131231381;

	public static final int ic_m3_chip_close = 2131231382;

	/**
	 * The ic_media_ fields alternate dark and light at 2131231388 to 2131231393, pause, play, then
	 * stop by sort order, so each light field is its dark partner plus 1.
	 */
	public static final int ic_media_pause_dark = 2131231388;

	public static final int ic_media_pause_light = 2131231389;

	public static final int ic_media_play_dark = 2131231390;

	public static final int ic_media_play_light = 2131231391;

	public static final int ic_media_stop_dark = 2131231392;

	public static final int ic_media_stop_light = 2131231393;

	/**
	 * The connected frames alternate dark and light with no gap, so the dark field of frame n is
	 * 2131231410 + 2n and the light one adds 1. For n = 15 the dark value is 2131231410 + 30 =
	 * 2131231440, which matches the field.
	 */
	public static final int ic_mr_button_connected_00_dark = 2131231410;

	public static final int ic_mr_button_connected_00_light = 2131231411;

	public static final int ic_mr_button_connected_01_dark = 2131231412;

	public static final int ic_mr_button_connected_01_light = 2131231413;

	public static final int ic_mr_button_connected_02_dark = 2131231414;

	public static final int ic_mr_button_connected_02_light = 2131231415;

	public static final int ic_mr_button_connected_03_dark = 2131231416;

	public static final int ic_mr_button_connected_03_light = 2131231417;

	public static final int ic_mr_button_connected_04_dark = 2131231418;

	public static final int ic_mr_button_connected_04_light = 2131231419;

	public static final int ic_mr_button_connected_05_dark = 2131231420;

	public static final int ic_mr_button_connected_05_light = 2131231421;

	public static final int ic_mr_button_connected_06_dark = 2131231422;

	public static final int ic_mr_button_connected_06_light = 2131231423;

	public static final int ic_mr_button_connected_07_dark = 2131231424;

	public static final int ic_mr_button_connected_07_light = 2131231425;

	public static final int ic_mr_button_connected_08_dark = 2131231426;

	public static final int ic_mr_button_connected_08_light = 2131231427;

	public static final int ic_mr_button_connected_09_dark = 2131231428;

	public static final int ic_mr_button_connected_09_light = 2131231429;

	public static final int ic_mr_button_connected_10_dark = 2131231430;

	public static final int ic_mr_button_connected_10_light = 2131231431;

	public static final int ic_mr_button_connected_11_dark = 2131231432;

	public static final int ic_mr_button_connected_11_light = 2131231433;

	public static final int ic_mr_button_connected_12_dark = 2131231434;

	public static final int ic_mr_button_connected_12_light = 2131231435;

	public static final int ic_mr_button_connected_13_dark = 2131231436;

	public static final int ic_mr_button_connected_13_light = 2131231437;

	public static final int ic_mr_button_connected_14_dark = 2131231438;

	public static final int ic_mr_button_connected_14_light = 2131231439;

	public static final int ic_mr_button_connected_15_dark = 2131231440;

	public static final int ic_mr_button_connected_15_light = 2131231441;

	public static final int ic_mr_button_connected_16_dark = 2131231442;

	public static final int ic_mr_button_connected_16_light = 2131231443;

	public static final int ic_mr_button_connected_17_dark = 2131231444;

	public static final int ic_mr_button_connected_17_light = 2131231445;

	public static final int ic_mr_button_connected_18_dark = 2131231446;

	public static final int ic_mr_button_connected_18_light = 2131231447;

	public static final int ic_mr_button_connected_19_dark = 2131231448;

	public static final int ic_mr_button_connected_19_light = 2131231449;

	public static final int ic_mr_button_connected_20_dark = 2131231450;

	public static final int ic_mr_button_connected_20_light = 2131231451;

	public static final int ic_mr_button_connected_21_dark = 2131231452;

	public static final int ic_mr_button_connected_21_light = 2131231453;

	public static final int ic_mr_button_connected_22_dark = 2131231454;

	public static final int ic_mr_button_connected_22_light = 2131231455;

	public static final int ic_mr_button_connected_23_dark = 2131231456;

	public static final int ic_mr_button_connected_23_light = 2131231457;

	public static final int ic_mr_button_connected_24_dark = 2131231458;

	public static final int ic_mr_button_connected_24_light = 2131231459;

	public static final int ic_mr_button_connected_25_dark = 2131231460;

	public static final int ic_mr_button_connected_25_light = 2131231461;

	public static final int ic_mr_button_connected_26_dark = 2131231462;

	public static final int ic_mr_button_connected_26_light = 2131231463;

	public static final int ic_mr_button_connected_27_dark = 2131231464;

	public static final int ic_mr_button_connected_27_light = 2131231465;

	public static final int ic_mr_button_connected_28_dark = 2131231466;

	public static final int ic_mr_button_connected_28_light = 2131231467;

	public static final int ic_mr_button_connected_29_dark = 2131231468;

	public static final int ic_mr_button_connected_29_light = 2131231469;

	public static final int ic_mr_button_connected_30_dark = 2131231470;

	public static final int ic_mr_button_connected_30_light = 2131231471;

	/**
	 * Connecting frames follow the same two-per-frame layout from 2131231472, so the dark field of
	 * frame n is 2131231472 + 2n, which is also the connected dark field for frame n plus 62. For
	 * n = 30 that is 2131231532.
	 */
	public static final int ic_mr_button_connecting_00_dark = 2131231472;

	public static final int ic_mr_button_connecting_00_light = 2131231473;

	public static final int ic_mr_button_connecting_01_dark = 2131231474;

	public static final int ic_mr_button_connecting_01_light = 2131231475;

	public static final int ic_mr_button_connecting_02_dark = 2131231476;

	public static final int ic_mr_button_connecting_02_light = 2131231477;

	public static final int ic_mr_button_connecting_03_dark = 2131231478;

	public static final int ic_mr_button_connecting_03_light = 2131231479;

	public static final int ic_mr_button_connecting_04_dark = 2131231480;

	public static final int ic_mr_button_connecting_04_light = 2131231481;

	public static final int ic_mr_button_connecting_05_dark = 2131231482;

	public static final int ic_mr_button_connecting_05_light = 2131231483;

	public static final int ic_mr_button_connecting_06_dark = 2131231484;

	public static final int ic_mr_button_connecting_06_light = 2131231485;

	public static final int ic_mr_button_connecting_07_dark = 2131231486;

	public static final int ic_mr_button_connecting_07_light = 2131231487;

	public static final int ic_mr_button_connecting_08_dark = 2131231488;

	public static final int ic_mr_button_connecting_08_light = 2131231489;

	public static final int ic_mr_button_connecting_09_dark = 2131231490;

	public static final int ic_mr_button_connecting_09_light = 2131231491;

	public static final int ic_mr_button_connecting_10_dark = 2131231492;

	public static final int ic_mr_button_connecting_10_light = 2131231493;

	public static final int ic_mr_button_connecting_11_dark = 2131231494;

	public static final int ic_mr_button_connecting_11_light = 2131231495;

	public static final int ic_mr_button_connecting_12_dark = 2131231496;

	public static final int ic_mr_button_connecting_12_light = 2131231497;

	public static final int ic_mr_button_connecting_13_dark = 2131231498;

	public static final int ic_mr_button_connecting_13_light = 2131231499;

	public static final int ic_mr_button_connecting_14_dark = 2131231500;

	public static final int ic_mr_button_connecting_14_light = 2131231501;

	public static final int ic_mr_button_connecting_15_dark = 2131231502;

	public static final int ic_mr_button_connecting_15_light = 2131231503;

	public static final int ic_mr_button_connecting_16_dark = 2131231504;

	public static final int ic_mr_button_connecting_16_light = 2131231505;

	public static final int ic_mr_button_connecting_17_dark = 2131231506;

	public static final int ic_mr_button_connecting_17_light = 2131231507;

	public static final int ic_mr_button_connecting_18_dark = 2131231508;

	public static final int ic_mr_button_connecting_18_light = 2131231509;

	public static final int ic_mr_button_connecting_19_dark = 2131231510;

	public static final int ic_mr_button_connecting_19_light = 2131231511;

	public static final int ic_mr_button_connecting_20_dark = 2131231512;

	public static final int ic_mr_button_connecting_20_light = 2131231513;

	public static final int ic_mr_button_connecting_21_dark = 2131231514;

	public static final int ic_mr_button_connecting_21_light = 2131231515;

	public static final int ic_mr_button_connecting_22_dark = 2131231516;

	public static final int ic_mr_button_connecting_22_light = 2131231517;

	public static final int ic_mr_button_connecting_23_dark = 2131231518;

	public static final int ic_mr_button_connecting_23_light = 2131231519;

	public static final int ic_mr_button_connecting_24_dark = 2131231520;

	public static final int ic_mr_button_connecting_24_light = 2131231521;

	public static final int ic_mr_button_connecting_25_dark = 2131231522;

	public static final int ic_mr_button_connecting_25_light = 2131231523;

	public static final int ic_mr_button_connecting_26_dark = 2131231524;

	public static final int ic_mr_button_connecting_26_light = 2131231525;

	public static final int ic_mr_button_connecting_27_dark = 2131231526;

	public static final int ic_mr_button_connecting_27_light = 2131231527;

	public static final int ic_mr_button_connecting_28_dark = 2131231528;

	public static final int ic_mr_button_connecting_28_light = 2131231529;

	public static final int ic_mr_button_connecting_29_dark = 2131231530;

	public static final int ic_mr_button_connecting_29_light = 2131231531;

	public static final int ic_mr_button_connecting_30_dark = 2131231532;

	public static final int ic_mr_button_connecting_30_light = 2131231533;

	/**
	 * The disabled and disconnected fields, plus ic_mr_button_grey, carry on from 2131231534 right
	 * after the last connecting frame. They are not part of the numbered sequence, so a frame
	 * formula taken past 30 would land on these values.
	 */
	public static final int ic_mr_button_disabled_dark = 2131231534;

	public static final int ic_mr_button_disabled_light = 2131231535;

	public static final int ic_mr_button_disconnected_dark = 2131231536;

	public static final int ic_mr_button_disconnected_light = 2131231537;

	public static final int ic_mr_button_grey = 2131231538;

	/**
	 * The four ic_mtrl_ fields, at 2131231539 to 2131231542, sort after ic_mr_ because 't' follows
	 * 'r', and they run straight on from ic_mr_button_grey.
	 */
	public static final int ic_mtrl_checked_circle = 2131231539;

	public static final int ic_mtrl_chip_checked_black = 2131231540;

	public static final int ic_mtrl_chip_checked_circle = 2131231541;

	public static final int ic_mtrl_chip_close_circle = 2131231542;

	/**
	 * ic_ot, at 2131231551, and the other single ic_ fields that follow are spread out, with gaps
	 * such as 14 between ic_pause and ic_playlist.
	 */
	public static final int ic_ot = 2131231551;

	public static final int ic_pause = 2131231555;

	public static final int ic_playlist = 2131231569;

	public static final int ic_search_black_24 = 2131231598;

	public static final int ic_sound = 2131231609;

	public static final int ic_sound_off = 2131231610;

	public static final int ic_sound_on = 2131231611;

	/**
	 * The trick-play fields are consecutive, so backwards_kx equals 2131231614 + k and forward_kx
	 * equals 2131231617 + k for k from 1 to 3; for example, forward_2x is 2131231619.
	 */
	public static final int ic_trick_play_scrub_direction_backwards_1x = 2131231615;

	public static final int ic_trick_play_scrub_direction_backwards_2x = 2131231616;

	public static final int ic_trick_play_scrub_direction_backwards_3x = 2131231617;

	public static final int ic_trick_play_scrub_direction_forward_1x = 2131231618;

	public static final int ic_trick_play_scrub_direction_forward_2x = 2131231619;

	public static final int ic_trick_play_scrub_direction_forward_3x = 2131231620;

	public static final int ic_unchecked_checkbox = 2131231622;

	/**
	 * ic_vol_mute and ic_vol_unmute, at 2131231630 and 2131231637, bracket the vol_type fields
	 * only because of sort order. Inside those, the speaker dark and light fields are split by the
	 * speaker_group pair, since "speaker_dark" sorts before "speaker_group".
	 */
	public static final int ic_vol_mute = 2131231630;

	public static final int ic_vol_type_speaker_dark = 2131231631;

	public static final int ic_vol_type_speaker_group_dark = 2131231632;

	public static final int ic_vol_type_speaker_group_light = 2131231633;

	public static final int ic_vol_type_speaker_light = 2131231634;

	public static final int ic_vol_type_tv_dark = 2131231635;

	public static final int ic_vol_type_tv_light = 2131231636;

	public static final int ic_vol_unmute = 2131231637;

	/**
	 * icon_key_sign_in sorts after every ic_ name because '_' has a lower character code than 'o'.
	 * Its value, 2131231648, is followed by a gap of 63 before live_badge_background.
	 */
	public static final int icon_key_sign_in = 2131231648;

	public static final int live_badge_background = 2131231711;

	/**
	 * The m3_ fields take 2131231721 to 2131231731 with no gap. They sort before material_ because
	 * the digit '3' has a lower character code than any letter.
	 */
	public static final int m3_avd_hide_password = 2131231721;

	public static final int m3_avd_show_password = 2131231722;

	public static final int m3_bottom_sheet_drag_handle = 2131231723;

	public static final int m3_password_eye = 2131231724;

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
	 * The messenger_ fields carry on from the last material_ value, 2131231744, and fill
	 * 2131231745 to 2131231753 with no number skipped.
	 */
	public static final int messenger_bubble_large_blue = 2131231745;

	public static final int messenger_bubble_large_white = 2131231746;

	public static final int messenger_bubble_small_blue = 2131231747;

	public static final int messenger_bubble_small_white = 2131231748;

	public static final int messenger_button_blue_bg_round = 2131231749;

	public static final int messenger_button_blue_bg_selector = 2131231750;

	public static final int messenger_button_send_round_shadow = 2131231751;

	public static final int messenger_button_white_bg_round = 2131231752;

	public static final int messenger_button_white_bg_selector = 2131231753;

	/**
	 * The mr_ fields take 2131231754 to 2131231781 with no gap. Their dark and light variants are
	 * usually adjacent pairs, dark first, because "dark" sorts before "light".
	 */
	public static final int mr_button_connected_dark = 2131231754;

	public static final int mr_button_connected_light = 2131231755;

	public static final int mr_button_connecting_dark = 2131231756;

	public static final int mr_button_connecting_light = 2131231757;

	public static final int mr_button_dark = 2131231758;

	public static final int mr_button_dark_static = 2131231759;

	public static final int mr_button_light = 2131231760;

	public static final int mr_button_light_static = 2131231761;

	public static final int mr_cast_checkbox = 2131231762;

	public static final int mr_cast_group_seekbar_track = 2131231763;

	public static final int mr_cast_mute_button = 2131231764;

	public static final int mr_cast_route_seekbar_track = 2131231765;

	public static final int mr_cast_stop = 2131231766;

	public static final int mr_cast_thumb = 2131231767;

	public static final int mr_dialog_close_dark = 2131231768;

	public static final int mr_dialog_close_light = 2131231769;

	public static final int mr_dialog_material_background_dark = 2131231770;

	public static final int mr_dialog_material_background_light = 2131231771;

	public static final int mr_group_collapse = 2131231772;

	public static final int mr_group_expand = 2131231773;

	public static final int mr_media_pause_dark = 2131231774;

	public static final int mr_media_pause_light = 2131231775;

	public static final int mr_media_play_dark = 2131231776;

	public static final int mr_media_play_light = 2131231777;

	public static final int mr_media_stop_dark = 2131231778;

	public static final int mr_media_stop_light = 2131231779;

	public static final int mr_vol_type_audiotrack_dark = 2131231780;

	public static final int mr_vol_type_audiotrack_light = 2131231781;

	/**
	 * The mtrl_ fields take 2131231788 to 2131231824, 37 values for 37 fields, six numbers after
	 * the last mr_ value.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 2131231788;

	public static final int mtrl_checkbox_button = 2131231789;

	public static final int mtrl_checkbox_button_checked_unchecked = 2131231790;

	public static final int mtrl_checkbox_button_icon = 2131231791;

	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231792;

	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231793;

	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231794;

	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231795;

	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231796;

	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231797;

	public static final int mtrl_checkbox_button_unchecked_checked = 2131231798;

	public static final int mtrl_dialog_background = 2131231799;

	public static final int mtrl_dropdown_arrow = 2131231800;

	public static final int mtrl_ic_arrow_drop_down = 2131231801;

	public static final int mtrl_ic_arrow_drop_up = 2131231802;

	public static final int mtrl_ic_cancel = 2131231803;

	public static final int mtrl_ic_check_mark = 2131231804;

	public static final int mtrl_ic_checkbox_checked = 2131231805;

	public static final int mtrl_ic_checkbox_unchecked = 2131231806;

	public static final int mtrl_ic_error = 2131231807;

	public static final int mtrl_ic_indeterminate = 2131231808;

	public static final int mtrl_navigation_bar_item_background = 2131231809;

	public static final int mtrl_popupmenu_background = 2131231810;

	public static final int mtrl_popupmenu_background_overlay = 2131231811;

	/**
	 * The switch-thumb states follow plain sort order rather than any state sequence: checked,
	 * then checked_pressed, then checked_unchecked, and so on, so the values say nothing about
	 * which state leads to which.
	 */
	public static final int mtrl_switch_thumb = 2131231812;

	public static final int mtrl_switch_thumb_checked = 2131231813;

	public static final int mtrl_switch_thumb_checked_pressed = 2131231814;

	public static final int mtrl_switch_thumb_checked_unchecked = 2131231815;

	public static final int mtrl_switch_thumb_pressed = 2131231816;

	public static final int mtrl_switch_thumb_pressed_checked = 2131231817;

	public static final int mtrl_switch_thumb_pressed_unchecked = 2131231818;

	public static final int mtrl_switch_thumb_unchecked = 2131231819;

	public static final int mtrl_switch_thumb_unchecked_checked = 2131231820;

	public static final int mtrl_switch_thumb_unchecked_pressed = 2131231821;

	public static final int mtrl_switch_track = 2131231822;

	public static final int mtrl_switch_track_decoration = 2131231823;

	public static final int mtrl_tabs_default_indicator = 2131231824;

	public static final int navigation_empty_icon = 2131231830;

	/**
	 * The notification_ fields take 2131231837 to 2131231848, and
	 * notify_panel_notification_icon_bg carries on at 2131231849 with no gap, because "notify"
	 * sorts right after every "notification" name.
	 */
	public static final int notification_action_background = 2131231837;

	public static final int notification_bg = 2131231838;

	public static final int notification_bg_low = 2131231839;

	public static final int notification_bg_low_normal = 2131231840;

	public static final int notification_bg_low_pressed = 2131231841;

	public static final int notification_bg_normal = 2131231842;

	public static final int notification_bg_normal_pressed = 2131231843;

	public static final int notification_icon_background = 2131231844;

	public static final int notification_oversize_large_icon_bg = 2131231845;

	public static final int notification_template_icon_bg = 2131231846;

	public static final int notification_template_icon_low_bg = 2131231847;

	public static final int notification_tile_bg = 2131231848;

	public static final int notify_panel_notification_icon_bg = 2131231849;

	/**
	 * The ot_ fields and the single ottv_ field take 2131231853 to 2131231877, 25 values for 25
	 * fields. ottv_ sorts last because '_' has a lower character code than 't'.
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

	public static final int ot_notif_tick = 2131231867;

	public static final int ot_search_border = 2131231868;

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
	 * powered_by_ot at 2131231889 and preference_list_divider_material at 2131231890 are adjacent,
	 * while progress_spinner at 2131231899 leaves eight unused numbers before it.
	 */
	public static final int powered_by_ot = 2131231889;

	public static final int preference_list_divider_material = 2131231890;

	public static final int progress_spinner = 2131231899;

	/**
	 * The quantum_ fields take 2131231901 to 2131231941, 41 values for 41 fields, one number after
	 * progress_spinner. Size and colour suffixes sort as text, so _36 comes before _48 and grey600
	 * before white.
	 */
	public static final int quantum_ic_art_track_grey600_48 = 2131231901;

	public static final int quantum_ic_bigtop_updates_white_24 = 2131231902;

	public static final int quantum_ic_cast_connected_white_24 = 2131231903;

	public static final int quantum_ic_cast_white_36 = 2131231904;

	public static final int quantum_ic_clear_white_24 = 2131231905;

	public static final int quantum_ic_closed_caption_grey600_36 = 2131231906;

	public static final int quantum_ic_closed_caption_white_36 = 2131231907;

	public static final int quantum_ic_forward_10_white_24 = 2131231908;

	public static final int quantum_ic_forward_30_grey600_36 = 2131231909;

	public static final int quantum_ic_forward_30_white_24 = 2131231910;

	public static final int quantum_ic_forward_30_white_36 = 2131231911;

	public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131231912;

	public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131231913;

	public static final int quantum_ic_pause_circle_filled_white_36 = 2131231914;

	public static final int quantum_ic_pause_grey600_36 = 2131231915;

	public static final int quantum_ic_pause_grey600_48 = 2131231916;

	public static final int quantum_ic_pause_white_24 = 2131231917;

	public static final int quantum_ic_play_arrow_grey600_36 = 2131231918;

	public static final int quantum_ic_play_arrow_grey600_48 = 2131231919;

	public static final int quantum_ic_play_arrow_white_24 = 2131231920;

	public static final int quantum_ic_play_circle_filled_grey600_36 = 2131231921;

	public static final int quantum_ic_play_circle_filled_white_36 = 2131231922;

	public static final int quantum_ic_refresh_white_24 = 2131231923;

	public static final int quantum_ic_replay_10_white_24 = 2131231924;

	public static final int quantum_ic_replay_30_grey600_36 = 2131231925;

	public static final int quantum_ic_replay_30_white_24 = 2131231926;

	public static final int quantum_ic_replay_30_white_36 = 2131231927;

	public static final int quantum_ic_replay_white_24 = 2131231928;

	public static final int quantum_ic_skip_next_grey600_36 = 2131231929;

	public static final int quantum_ic_skip_next_white_24 = 2131231930;

	public static final int quantum_ic_skip_next_white_36 = 2131231931;

	public static final int quantum_ic_skip_previous_grey600_36 = 2131231932;

	public static final int quantum_ic_skip_previous_white_24 = 2131231933;

	public static final int quantum_ic_skip_previous_white_36 = 2131231934;

	public static final int quantum_ic_stop_grey600_36 = 2131231935;

	public static final int quantum_ic_stop_grey600_48 = 2131231936;

	public static final int quantum_ic_stop_white_24 = 2131231937;

	public static final int quantum_ic_volume_off_grey600_36 = 2131231938;

	public static final int quantum_ic_volume_off_white_36 = 2131231939;

	public static final int quantum_ic_volume_up_grey600_36 = 2131231940;

	public static final int quantum_ic_volume_up_white_36 = 2131231941;

	/**
	 * The selectable pair, at 2131231981 and 2131231982, starts 40 numbers after the last quantum_
	 * value.
	 */
	public static final int selectable_item_background = 2131231981;

	public static final int selectable_item_background_light = 2131231982;

	/**
	 * test_level_drawable, at 2131232029, sits 47 numbers after selectable_item_background_light
	 * and 9 before the tooltip pair.
	 */
	public static final int test_level_drawable = 2131232029;

	public static final int tooltip_frame_dark = 2131232038;

	public static final int tooltip_frame_light = 2131232039;

	/**
	 * tv_14 comes first because digits sort before letters. The tv_ fields skip 2131232050 and
	 * 2131232051 between tv_pg and tv_y, and tv_y7 follows tv_y because the shorter name sorts
	 * first.
	 */
	public static final int tv_14 = 2131232046;

	public static final int tv_g = 2131232047;

	public static final int tv_ma = 2131232048;

	public static final int tv_pg = 2131232049;

	public static final int tv_y = 2131232052;

	public static final int tv_y7 = 2131232053;

	// Assigned at class initialization, so the value is not a compile-time constant
	static {
		// 2131231100 keeps the table rising: it falls between cta_button at 2131231098 and
		// custom_progressbar_countdown_timer_white at 2131231103. Because callers read this field
		// at run time instead of holding a copied number, a new value here reaches them without
		// recompiling them.
		cta_button_outline = 2131231100;
	}
}
