/*
 * Holds named int constants for string identifiers, in one class made only of static final fields
 * and a static initializer. Most fields get their number in the declaration. A few are declared
 * without a value and assigned in the static block at the end, and that changes how Java treats
 * them even though each still ends up with one fixed number. Fields appear in name order, and
 * their values rise strictly with that order, so no two names share a value. There are no methods
 * and no other state, so nothing depends on call order beyond class initialization finishing
 * before the blank fields are read.
 */
package app.consent.ids;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but every field is static and an instance would hold nothing of its own.
 */
public final class StringResourceIds {

    /**
     * A field given a literal in its declaration is a constant variable under Java rules. Classes
     * that read it copy the number into themselves when they are compiled, and it may be used as a
     * switch case label. If such a value changes, every class that reads it must be rebuilt, or it
     * keeps the old number.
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
     * Values jump here from 2132082721 on the field above to 2132082770. Gaps like this recur
     * through the list, and no field here holds the numbers in between.
     */
    public static final int androidx_startup = 2132082770;

    public static final int appbar_scrolling_view_behavior = 2132082780;

    public static final int bottom_sheet_behavior = 2132082832;

    public static final int bottomsheet_action_expand_halfway = 2132082839;

    public static final int character_counter_content_description = 2132082922;

    public static final int character_counter_overflowed_content_description = 2132082923;

    public static final int character_counter_pattern = 2132082924;

    public static final int clear_text_end_icon_content_description = 2132082929;

    public static final int common_google_play_services_unknown_issue = 2132082968;

    public static final int copy_toast_msg = 2132082994;

    /**
     * Blank final: it has no value in its declaration and gets 2132083122 in the static block.
     * Because of that it is not a constant variable. It cannot serve as a switch case label, and a
     * read from another class fetches the value after this class is initialized instead of a
     * number copied in earlier.
     */
    public static final int err_ott_callback_failure;

    /**
     * Also assigned in the static block, with 2132083123. That keeps the name order and the rising
     * values in step, since it sits between 2132083122 above and 2132083124 on the next field.
     */
    public static final int err_ott_empty_parameters;

    /**
     * The list returns to fields initialized in their declarations. Blank and initialized fields
     * can be mixed freely, because the static block alone sets the blank ones.
     */
    public static final int err_ott_geoloc_callback_failure = 2132083124;

    public static final int err_ott_invalid_language_code = 2132083125;

    public static final int err_ott_multi_profile_max_limit = 2132083126;

    public static final int error_icon_content_description = 2132083132;

    public static final int exposed_dropdown_menu_content_description = 2132083200;

    public static final int fab_transformation_scrim_behavior = 2132083201;

    public static final int fab_transformation_sheet_behavior = 2132083202;

    public static final int fallback_menu_item_copy_link = 2132083206;

    public static final int fallback_menu_item_open_in_browser = 2132083207;

    public static final int fallback_menu_item_share_link = 2132083208;

    public static final int go_to_detail_about_the_category = 2132083246;

    public static final int hide_bottom_view_on_scroll_behavior = 2132083258;

    public static final int icon_content_description = 2132083264;

    public static final int item_view_role_description = 2132083358;

    /**
     * The m3_ run holds fifteen fields numbered 2132083433 to 2132083447 with no gaps, one number
     * per field in name order.
     */
    public static final int m3_ref_typeface_brand_medium = 2132083433;

    public static final int m3_ref_typeface_brand_regular = 2132083434;

    public static final int m3_ref_typeface_plain_medium = 2132083435;

    public static final int m3_ref_typeface_plain_regular = 2132083436;

    public static final int m3_sys_motion_easing_emphasized = 2132083437;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132083438;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132083439;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2132083440;

    public static final int m3_sys_motion_easing_legacy = 2132083441;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2132083442;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2132083443;

    public static final int m3_sys_motion_easing_linear = 2132083444;

    public static final int m3_sys_motion_easing_standard = 2132083445;

    public static final int m3_sys_motion_easing_standard_accelerate = 2132083446;

    public static final int m3_sys_motion_easing_standard_decelerate = 2132083447;

    /**
     * 2132083453 is skipped between material_clock_toggle_content_description and
     * material_hour_selection, and 2132083465 is skipped between material_slider_range_start and
     * material_timepicker_am.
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
     * The mtrl_ run is not contiguous, for example 2132083552 is unused between
     * mtrl_picker_a11y_prev_month and mtrl_picker_announce_current_selection. A new entry
     * therefore cannot be placed just by counting from its neighbour.
     */
    public static final int mtrl_badge_numberless_content_description = 2132083535;

    public static final int mtrl_chip_close_icon_content_description = 2132083547;

    public static final int mtrl_exceed_max_badge_number_content_description = 2132083548;

    public static final int mtrl_exceed_max_badge_number_suffix = 2132083549;

    public static final int mtrl_picker_a11y_next_month = 2132083550;

    public static final int mtrl_picker_a11y_prev_month = 2132083551;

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

    public static final int mtrl_timepicker_confirm = 2132083596;

    /**
     * Most of the ot_ run is initialized in place. Its two blank fields further down get
     * 2132083659 and 2132083662 in the static block, which are exactly the slots left open between
     * their neighbours.
     */
    public static final int ot_all_consent_allowed = 2132083649;

    public static final int ot_allow_all = 2132083650;

    public static final int ot_always_active = 2132083651;

    public static final int ot_confirm_my_choices = 2132083652;

    public static final int ot_cookie_settings = 2132083653;

    public static final int ot_download_sdk_data = 2132083654;

    public static final int ot_filled_bullet = 2132083655;

    public static final int ot_hint_search_vendor = 2132083656;

    public static final int ot_legitimate_interest = 2132083657;

    public static final int ot_manage_cookies_preferences = 2132083658;

    public static final int ot_powered_by_one_trust;

    public static final int ot_privacy_preference_center = 2132083660;

    public static final int ot_sdk_filter_message = 2132083661;

    /**
     * Holds 2132083662, a literal set once during class initialization like the other blank
     * fields. It is an int key in the same sequence as its neighbours, and nothing in this class
     * reads or formats it.
     */
    public static final int ot_sdk_version_code;

    public static final int ot_search = 2132083663;

    public static final int ot_str_no_data_to_update = 2132083664;

    public static final int ot_str_reject_all = 2132083665;

    public static final int ot_title_consent = 2132083666;

    public static final int ot_title_leg_interest = 2132083667;

    public static final int ot_title_vendor_details = 2132083668;

    public static final int ot_title_vendor_list = 2132083669;

    /**
     * Eight of the ten ot_vd_ fields are blank finals. Only ot_vd_LI_title and
     * ot_vd_consent_title, with 2132083671 and 2132083674, are constant variables, and together
     * the ten fill 2132083670 to 2132083679 without a gap.
     */
    public static final int ot_vd_LIPurposes_consent_title;

    public static final int ot_vd_LI_title = 2132083671;

    public static final int ot_vd_SpFeature_consent_title;

    public static final int ot_vd_SpPurposes_consent_title;

    public static final int ot_vd_consent_title = 2132083674;

    public static final int ot_vd_data_declaration_title;

    public static final int ot_vd_data_retention_title;

    public static final int ot_vd_feature_consent_title;

    public static final int ot_vd_purposes_consent_title;

    public static final int ot_vd_standard_data_retention;

    public static final int ot_vendor_detail_privacy_notice = 2132083680;

    public static final int ot_vendors_list = 2132083681;

    public static final int ot_vendors_name = 2132083682;

    public static final int ot_view_privacy_notice = 2132083683;

    /**
     * All eight ott_ fields are blank finals, holding 2132083684 through 2132083691 in order. None
     * of them can appear where Java requires a constant expression, such as a case label or an
     * annotation element value.
     */
    public static final int ott_data_parsed_with_existing_data;

    public static final int ott_profile_already_active;

    public static final int ott_profile_delete_profile_error;

    public static final int ott_profile_delete_profile_success;

    public static final int ott_profile_rename_profile_error;

    public static final int ott_profile_rename_profile_success;

    public static final int ott_profile_sdk_not_initialized;

    public static final int ott_profile_switch_profile_not_supported;

    /**
     * Numbering jumps here from 2132083691 to 2132083718.
     */
    public static final int password_toggle_content_description = 2132083718;

    public static final int path_password_eye = 2132083719;

    public static final int path_password_eye_mask_strike_through = 2132083720;

    public static final int path_password_eye_mask_visible = 2132083721;

    public static final int path_password_strike_through = 2132083722;

    public static final int search_menu_title = 2132083796;

    public static final int status_bar_notification_info_overflow = 2132083922;

    /**
     * In this str_ run, str_ot_renderui_error_msg further down is the only blank field. It takes
     * 2132083935, between 2132083934 above and 2132083936 below.
     */
    public static final int str_ada_copy = 2132083926;

    public static final int str_ada_open_link = 2132083927;

    public static final int str_back = 2132083928;

    public static final int str_consent = 2132083929;

    public static final int str_filter_item_checkbox_action_select = 2132083930;

    public static final int str_ot_close_icon_desc = 2132083931;

    public static final int str_ot_close_text_desc = 2132083932;

    public static final int str_ot_logo_description = 2132083933;

    public static final int str_ot_options = 2132083934;

    public static final int str_ot_renderui_error_msg;

    public static final int str_ot_ucp_title = 2132083936;

    public static final int str_ot_vl_back_desc = 2132083937;

    public static final int str_pc_ot_logo_description = 2132083938;

    public static final int str_preference_center_view_close = 2132083939;

    public static final int str_qr_code_description = 2132083940;

    /**
     * These four str_tv_ fields are consecutive, 2132083941 to 2132083944.
     */
    public static final int str_tv_a_f = 2132083941;

    public static final int str_tv_g_l = 2132083942;

    public static final int str_tv_m_r = 2132083943;

    public static final int str_tv_s_z = 2132083944;

    /**
     * The last two fields are blank and take the largest values, 2132084059 and 2132084060, so the
     * values keep rising to the end of the list.
     */
    public static final int warn_invalid_lang;

    public static final int warn_ot_failure;

    static {
        // Assigns each blank final field exactly once, and Java rejects the class if one is missed
        // or set twice. The block runs during class initialization, so code in other classes reads
        // these assigned numbers and not the default 0.
        err_ott_callback_failure = 2132083122;
        err_ott_empty_parameters = 2132083123;
        // The two blank ot_ fields are set here, so their values fill the two holes in the
        // otherwise initialized ot_ run.
        ot_powered_by_one_trust = 2132083659;
        ot_sdk_version_code = 2132083662;
        ot_vd_LIPurposes_consent_title = 2132083670;
        ot_vd_SpFeature_consent_title = 2132083672;
        ot_vd_SpPurposes_consent_title = 2132083673;
        ot_vd_data_declaration_title = 2132083675;
        ot_vd_data_retention_title = 2132083676;
        ot_vd_feature_consent_title = 2132083677;
        ot_vd_purposes_consent_title = 2132083678;
        ot_vd_standard_data_retention = 2132083679;
        // These eight assignments cover the ott_ fields in declaration order, counting up by one
        // from 2132083684.
        ott_data_parsed_with_existing_data = 2132083684;
        ott_profile_already_active = 2132083685;
        ott_profile_delete_profile_error = 2132083686;
        ott_profile_delete_profile_success = 2132083687;
        ott_profile_rename_profile_error = 2132083688;
        ott_profile_rename_profile_success = 2132083689;
        ott_profile_sdk_not_initialized = 2132083690;
        ott_profile_switch_profile_not_supported = 2132083691;
        str_ot_renderui_error_msg = 2132083935;
        // The assignments inside this block do not have to follow declaration order, but here they
        // do, so each value can be checked against its neighbours above.
        warn_invalid_lang = 2132084059;
        warn_ot_failure = 2132084060;
    }

}
