/*
 * Holds named int constants for animation-related names, with no methods or state. Names appear in
 * sorted order and the values rise with them, mostly by one. Each value is a compile-time
 * constant, so Java copies it into every class that reads it. After any value changes, every class
 * that uses it must be recompiled, or that class keeps the old number.
 */
package app.resources3;

public final class AnimationIds {
    /**
     * The sequence starts here, and each following constant is one higher unless a later comment
     * notes a gap; for example, abc_fade_out is 2130771969.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int bottom_exit = 2130771980;
    public static final int bottom_up2 = 2130771981;
    public static final int bottom_up_button = 2130771982;
    public static final int bottum_up = 2130771983;
    public static final int bottum_up_end_card = 2130771984;
    public static final int bottum_up_end_card_alt = 2130771985;
    /**
     * Twelve btn_ constants follow, in four sets of three named by target state (checked,
     * unchecked, off, on), and each has its own value, 2130771986 through 2130771997.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
    public static final int design_bottom_sheet_slide_in = 2130771998;
    public static final int design_bottom_sheet_slide_out = 2130771999;
    public static final int design_snackbar_in = 2130772000;
    public static final int design_snackbar_out = 2130772001;
    /**
     * Each fade_in variant has its own value, 2130772002 to 2130772005, and the fade_out variant
     * with the same suffix sits exactly four higher; for example, fade_in_long 2130772004 pairs
     * with fade_out_long 2130772008.
     */
    public static final int fade_in = 2130772002;
    public static final int fade_in_custom = 2130772003;
    public static final int fade_in_long = 2130772004;
    public static final int fade_in_with_interpolator = 2130772005;
    public static final int fade_out = 2130772006;
    public static final int fade_out_custom = 2130772007;
    public static final int fade_out_long = 2130772008;
    public static final int fade_out_with_interpolator = 2130772009;
    public static final int favorite_dialog_fade_in = 2130772010;
    public static final int favorite_dialog_fade_out = 2130772011;
    public static final int fragment_fast_out_extra_slow_in = 2130772012;
    public static final int gradient_fade_in = 2130772013;
    public static final int heading_fade_in = 2130772014;
    public static final int heading_fade_out = 2130772015;
    public static final int item_animation_brand_landing = 2130772016;
    public static final int item_animation_categories = 2130772017;
    public static final int item_animation_shows = 2130772018;
    public static final int layout_animation_brand_landing = 2130772019;
    public static final int layout_animation_fade_in = 2130772020;
    public static final int layout_animation_onboarding = 2130772021;
    public static final int layout_animation_shows = 2130772022;
    public static final int lb_decelerator_2 = 2130772023;
    public static final int lb_decelerator_4 = 2130772024;
    public static final int linear_indeterminate_line1_head_interpolator = 2130772025;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130772026;
    public static final int linear_indeterminate_line2_head_interpolator = 2130772027;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130772028;
    public static final int logo_scale_opacity = 2130772029;
    /**
     * There are three separate bottom sheet slide pairs, design_ (2130771998/2130771999), m3_
     * (2130772030/2130772031) and mtrl_ (2130772038/2130772039), so choosing a prefix changes the
     * id.
     */
    public static final int m3_bottom_sheet_slide_in = 2130772030;
    public static final int m3_bottom_sheet_slide_out = 2130772031;
    public static final int m3_motion_fade_enter = 2130772032;
    public static final int m3_motion_fade_exit = 2130772033;
    public static final int m3_side_sheet_enter_from_left = 2130772034;
    public static final int m3_side_sheet_enter_from_right = 2130772035;
    public static final int m3_side_sheet_exit_to_left = 2130772036;
    public static final int m3_side_sheet_exit_to_right = 2130772037;
    public static final int mtrl_bottom_sheet_slide_in = 2130772038;
    public static final int mtrl_bottom_sheet_slide_out = 2130772039;
    public static final int mtrl_card_lowers_interpolator = 2130772040;
    /**
     * The four nav_default constants run without a break from 2130772041 to 2130772044.
     */
    public static final int nav_default_enter_anim = 2130772041;
    public static final int nav_default_exit_anim = 2130772042;
    public static final int nav_default_pop_enter_anim = 2130772043;
    public static final int nav_default_pop_exit_anim = 2130772044;
    public static final int peacock_form_entrance = 2130772045;
    public static final int peacock_success_entrance = 2130772046;
    /**
     * Values jump from 2130772046 to 2130772049 here, so the sequence is not dense and no id can
     * be found by adding an offset to another constant.
     */
    public static final int slide_down_custom = 2130772049;
    public static final int slide_down_ot = 2130772050;
    public static final int slide_in_right = 2130772051;
    public static final int slide_up_custom = 2130772052;
    public static final int slide_up_ot = 2130772053;
    /**
     * Another gap, from 2130772053 to 2130772056.
     */
    public static final int top_exit = 2130772056;
    /**
     * Another gap, from 2130772056 to 2130772059.
     */
    public static final int upcoming_live_modal_fade_in = 2130772059;
    public static final int upcoming_live_modal_fade_out = 2130772060;

}
