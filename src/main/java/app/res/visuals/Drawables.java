/*
 * Gives drawable names fixed int identifiers as compile-time constants, with no methods, state or
 * call order; callers read a field and hand its number to whatever takes an int identifier, and
 * javac inlines that number into each class that reads it, so a changed value reaches only
 * recompiled callers. Names follow character-code order and values rise strictly with them from
 * 2131230773 to 2131232039, so no two are equal.
 */
package app.res.visuals;

/**
 * Its span lies above every value in Colors and below every value in Ids and Strings, so a
 * drawable id never matches one of theirs.
 */
public final class Drawables {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230773;
    public static final int abc_action_bar_item_background_material = 2131230774;
    public static final int abc_btn_borderless_material = 2131230775;
    /**
     * abc_btn_check_material (2131230776) precedes abc_btn_check_material_anim (2131230777)
     * because a name that is a prefix of another sorts first; the _to_on_ frames then follow since
     * m sorts before t.
     */
    public static final int abc_btn_check_material = 2131230776;
    public static final int abc_btn_check_material_anim = 2131230777;
    /**
     * The frame suffixes are zero-padded, so text order equals numeric order here: _000 is
     * 2131230778 and _015 is 2131230779, unlike unpadded numbers such as material_grey_50 in
     * Colors.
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
     * _00001 is 2131230786 and _00012 is 2131230787: consecutive values even though the suffixes
     * are eleven apart, so a frame number cannot be derived from the id.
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
    /**
     * Each holo_dark field is followed at plus one by its holo_light partner: 2131230807 and
     * 2131230808 here, then the same pattern for the pressed, transition, disabled and plain
     * selector pairs up to 2131230820.
     */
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
    /**
     * The value skips from 2131230835 to 2131230838 at this point, and again from 2131230842 to
     * 2131230846 after abc_text_cursor_material.
     */
    public static final int abc_switch_thumb_material = 2131230838;
    public static final int abc_switch_track_mtrl_alpha = 2131230839;
    public static final int abc_tab_indicator_material = 2131230840;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230841;
    public static final int abc_text_cursor_material = 2131230842;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230846;
    public static final int abc_textfield_default_mtrl_alpha = 2131230847;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230848;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230849;
    public static final int abc_textfield_search_material = 2131230850;
    public static final int abc_vector_test = 2131230851;
    /**
     * Text order interleaves each state with its transition: btn_checkbox_checked_mtrl is
     * 2131230900, the checked_to_unchecked animation 2131230901, unchecked_mtrl 2131230902 and
     * unchecked_to_checked 2131230903; the btn_radio fields repeat this through 2131230907.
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
     * The com_ prefixed drawables run 2131231050 to 2131231056, then resume at 2131231060, so they
     * are not one contiguous block.
     */
    public static final int com_facebook_auth_dialog_background = 2131231050;
    public static final int com_facebook_auth_dialog_cancel_background = 2131231051;
    public static final int com_facebook_auth_dialog_header_background = 2131231052;
    public static final int com_facebook_button_background = 2131231053;
    public static final int com_facebook_button_icon = 2131231054;
    public static final int com_facebook_button_like_background = 2131231055;
    public static final int com_facebook_button_like_icon_selected = 2131231056;
    public static final int com_facebook_close = 2131231060;
    public static final int com_facebook_favicon_blue = 2131231061;
    /**
     * The notification and notify fields occupy 2131231837 to 2131231849 with one skip, from
     * notification_icon_background at 2131231844 to notification_template_icon_bg at 2131231846.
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
     * tooltip_frame_dark and tooltip_frame_light, 2131232038 and 2131232039, are the last pair;
     * the light value is again the dark value plus one, and 2131232039 is the largest value in the
     * class.
     */
    public static final int tooltip_frame_dark = 2131232038;
    public static final int tooltip_frame_light = 2131232039;
}
