/*
 * Gives each name a fixed int value through public static final fields and has no logic, so other
 * code only reads these values. Most fields get their value at declaration and are compile-time
 * constants, which the Java compiler copies into every class that reads them. The eight fields
 * declared without a value are blank finals set in the static block, so readers fetch them at run
 * time and the first such read initializes this class. The values rise in declaration order across
 * all fields, whichever way each one is set.
 */
package app.resources3;

/**
 * Everything here is a static field, so the class is used only through its name and never needs an
 * instance.
 */
public final class IntegerIds {

    /**
     * 2131492864 is the lowest value in the class; each later field holds a larger value than any
     * field declared above it.
     */
    public static final int abc_config_activityDefaultDur = 2131492864;

    /**
     * Fields given a value at declaration are constant variables: a changed number reaches callers
     * only after they are recompiled, because their class files hold a copy.
     */
    public static final int abc_config_activityShortDur = 2131492865;

    public static final int accessibility_auto = 2131492866;

    /**
     * A blank final is not a constant expression, so it cannot serve as a switch case label, and
     * it is read from this class each time instead of being inlined.
     */
    public static final int accessibility_no;

    /**
     * Worked example of the ordering: this value, 2131492868, falls between accessibility_no at
     * 2131492867 and accessibility_yes at 2131492869, both set in the static block.
     */
    public static final int accessibility_no_hide_descendants = 2131492868;

    public static final int accessibility_yes;

    /**
     * Set to 2131492870 in the static block, directly before app_bar_elevation_anim_duration at
     * 2131492871.
     */
    public static final int all_shows_grid_columns;

    public static final int app_bar_elevation_anim_duration = 2131492871;

    /**
     * The three bff_selectable_tabs fields take 2131492872, 2131492873 and 2131492874 in the
     * static block, and bottom_sheet_slide_duration picks up the run at 2131492875.
     */
    public static final int bff_selectable_tabs_min_width;

    public static final int bff_selectable_tabs_offset;

    public static final int bff_selectable_tabs_spacing;

    public static final int bottom_sheet_slide_duration = 2131492875;

    public static final int cancel_button_image_alpha = 2131492876;

    public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 2131492877;

    /**
     * Because this is a compile-time constant, it can appear as a case label in a switch, unlike
     * the blank finals in this class.
     */
    public static final int config_navAnimTime = 2131492878;

    public static final int config_tooltipAnimTime = 2131492879;

    public static final int default_circle_indicator_orientation = 2131492880;

    public static final int default_item_cache_size = 2131492881;

    public static final int default_title_indicator_footer_indicator_style = 2131492882;

    public static final int default_title_indicator_line_position = 2131492883;

    public static final int default_underline_indicator_fade_delay = 2131492884;

    public static final int default_underline_indicator_fade_length = 2131492885;

    public static final int design_snackbar_text_max_lines = 2131492886;

    public static final int design_tab_indicator_anim_duration_ms = 2131492887;

    public static final int endcard_countdown_timer = 2131492888;

    public static final int episode_list_columns = 2131492889;

    public static final int exo_media_button_opacity_percentage_disabled = 2131492890;

    public static final int exo_media_button_opacity_percentage_enabled = 2131492891;

    public static final int extras_list_columns = 2131492892;

    public static final int fade_out_long_duration = 2131492893;

    public static final int featured_carousel_item_entrance_animation_duration = 2131492894;

    public static final int featured_carousel_item_number_lines_title = 2131492895;

    public static final int featured_carousel_item_parallax_duration = 2131492896;

    /**
     * Like every initialized field here, reading this value does not trigger class initialization,
     * since the compiler substitutes the literal at the call site.
     */
    public static final int google_play_services_version = 2131492897;

    public static final int hide_password_duration = 2131492898;

    public static final int home_watchlist_shows_max = 2131492899;

    /**
     * The values step by two here, from 2131492899 to 2131492901; no field in this class holds
     * 2131492900, so a value cannot be derived by adding one to its predecessor.
     */
    public static final int latest_episodes_column_number = 2131492901;

    public static final int lb_browse_headers_transition_delay = 2131492902;

    public static final int lb_browse_headers_transition_duration = 2131492903;

    public static final int lb_browse_rows_anim_duration = 2131492904;

    public static final int lb_card_activated_animation_duration = 2131492905;

    public static final int lb_card_selected_animation_delay = 2131492906;

    public static final int lb_card_selected_animation_duration = 2131492907;

    public static final int lb_details_description_body_max_lines = 2131492908;

    public static final int lb_details_description_body_min_lines = 2131492909;

    public static final int lb_details_description_subtitle_max_lines = 2131492910;

    public static final int lb_details_description_title_max_lines = 2131492911;

    public static final int lb_error_message_max_lines = 2131492912;

    public static final int lb_guidedactions_item_animation_duration = 2131492913;

    public static final int lb_guidedactions_item_description_min_lines = 2131492914;

    public static final int lb_guidedactions_item_title_max_lines = 2131492915;

    public static final int lb_guidedactions_item_title_min_lines = 2131492916;

    public static final int lb_guidedstep_activity_background_fade_duration_ms = 2131492917;

    public static final int lb_onboarding_header_description_delay = 2131492918;

    public static final int lb_onboarding_header_title_delay = 2131492919;

    public static final int lb_playback_bg_fade_in_ms = 2131492920;

    public static final int lb_playback_bg_fade_out_ms = 2131492921;

    public static final int lb_playback_controls_fade_in_ms = 2131492922;

    public static final int lb_playback_controls_fade_out_ms = 2131492923;

    public static final int lb_playback_controls_show_time_ms = 2131492924;

    public static final int lb_playback_controls_tickle_timeout_ms = 2131492925;

    public static final int lb_playback_description_fade_in_ms = 2131492926;

    public static final int lb_playback_description_fade_out_ms = 2131492927;

    public static final int lb_playback_rows_fade_delay_ms = 2131492928;

    public static final int lb_playback_rows_fade_in_ms = 2131492929;

    public static final int lb_playback_rows_fade_out_ms = 2131492930;

    public static final int lb_search_bar_speech_mode_background_alpha = 2131492931;

    public static final int lb_search_bar_text_mode_background_alpha = 2131492932;

    public static final int lb_search_orb_pulse_duration_ms = 2131492933;

    public static final int lb_search_orb_scale_duration_ms = 2131492934;

    public static final int live_still_watching_time = 2131492935;

    public static final int live_watched_countdown_timer = 2131492936;

    public static final int m3_badge_max_number = 2131492937;

    public static final int m3_btn_anim_delay_ms = 2131492938;

    public static final int m3_btn_anim_duration_ms = 2131492939;

    public static final int m3_card_anim_delay_ms = 2131492940;

    public static final int m3_card_anim_duration_ms = 2131492941;

    public static final int m3_chip_anim_duration = 2131492942;

    /**
     * The sixteen m3_sys_motion_duration fields hold consecutive values from 2131492943 to
     * 2131492958, four for each of the extra_long, long, medium and short groups.
     */
    public static final int m3_sys_motion_duration_extra_long1 = 2131492943;

    public static final int m3_sys_motion_duration_extra_long2 = 2131492944;

    public static final int m3_sys_motion_duration_extra_long3 = 2131492945;

    public static final int m3_sys_motion_duration_extra_long4 = 2131492946;

    public static final int m3_sys_motion_duration_long1 = 2131492947;

    public static final int m3_sys_motion_duration_long2 = 2131492948;

    public static final int m3_sys_motion_duration_long3 = 2131492949;

    public static final int m3_sys_motion_duration_long4 = 2131492950;

    public static final int m3_sys_motion_duration_medium1 = 2131492951;

    public static final int m3_sys_motion_duration_medium2 = 2131492952;

    public static final int m3_sys_motion_duration_medium3 = 2131492953;

    public static final int m3_sys_motion_duration_medium4 = 2131492954;

    public static final int m3_sys_motion_duration_short1 = 2131492955;

    public static final int m3_sys_motion_duration_short2 = 2131492956;

    public static final int m3_sys_motion_duration_short3 = 2131492957;

    public static final int m3_sys_motion_duration_short4 = 2131492958;

    public static final int m3_sys_motion_path = 2131492959;

    /**
     * The six corner_family fields run consecutively from 2131492960 to 2131492965.
     */
    public static final int m3_sys_shape_corner_extra_large_corner_family = 2131492960;

    public static final int m3_sys_shape_corner_extra_small_corner_family = 2131492961;

    public static final int m3_sys_shape_corner_full_corner_family = 2131492962;

    public static final int m3_sys_shape_corner_large_corner_family = 2131492963;

    public static final int m3_sys_shape_corner_medium_corner_family = 2131492964;

    public static final int m3_sys_shape_corner_small_corner_family = 2131492965;

    public static final int material_motion_duration_long_1 = 2131492966;

    public static final int material_motion_duration_long_2 = 2131492967;

    public static final int material_motion_duration_medium_1 = 2131492968;

    public static final int material_motion_duration_medium_2 = 2131492969;

    public static final int material_motion_duration_short_1 = 2131492970;

    public static final int material_motion_duration_short_2 = 2131492971;

    public static final int material_motion_path = 2131492972;

    public static final int mparticle_upload_interval = 2131492973;

    public static final int mr_cast_volume_slider_layout_animation_duration_ms = 2131492974;

    public static final int mr_controller_volume_group_list_animation_duration_ms = 2131492975;

    public static final int mr_controller_volume_group_list_fade_in_duration_ms = 2131492976;

    public static final int mr_controller_volume_group_list_fade_out_duration_ms = 2131492977;

    public static final int mr_update_routes_delay_ms = 2131492978;

    public static final int mtrl_badge_max_character_count = 2131492979;

    public static final int mtrl_btn_anim_delay_ms = 2131492980;

    public static final int mtrl_btn_anim_duration_ms = 2131492981;

    public static final int mtrl_calendar_header_orientation = 2131492982;

    public static final int mtrl_calendar_selection_text_lines = 2131492983;

    public static final int mtrl_calendar_year_selector_span = 2131492984;

    public static final int mtrl_card_anim_delay_ms = 2131492985;

    public static final int mtrl_card_anim_duration_ms = 2131492986;

    public static final int mtrl_chip_anim_duration = 2131492987;

    public static final int mtrl_switch_thumb_motion_duration = 2131492988;

    public static final int mtrl_switch_thumb_post_morphing_duration = 2131492989;

    public static final int mtrl_switch_thumb_pre_morphing_duration = 2131492990;

    public static final int mtrl_switch_thumb_pressed_duration = 2131492991;

    public static final int mtrl_switch_thumb_viewport_center_coordinate = 2131492992;

    public static final int mtrl_switch_thumb_viewport_size = 2131492993;

    public static final int mtrl_switch_track_viewport_height = 2131492994;

    public static final int mtrl_switch_track_viewport_width = 2131492995;

    public static final int mtrl_tab_indicator_anim_duration_ms = 2131492996;

    /**
     * These three fields hold distinct consecutive values, 2131492997 to 2131492999, so comparing
     * against one of them never matches another.
     */
    public static final int mtrl_view_gone = 2131492997;

    public static final int mtrl_view_invisible = 2131492998;

    public static final int mtrl_view_visible = 2131492999;

    /**
     * Set to 2131493000 in the static block, which fills the slot between mtrl_view_visible at
     * 2131492999 and password_strike at 2131493001.
     */
    public static final int onboarding_categories_grid_columns;

    public static final int password_strike = 2131493001;

    public static final int peacock_notification_headline_max_lines = 2131493002;

    public static final int peacock_notification_message_max_lines = 2131493003;

    public static final int preferences_detail_pane_weight = 2131493004;

    public static final int preferences_header_pane_weight = 2131493005;

    public static final int show_password_duration = 2131493006;

    /**
     * Set to 2131493007 in the static block, between show_password_duration at 2131493006 and
     * slideEdgeEnd at 2131493008.
     */
    public static final int shows_column_number;

    public static final int slideEdgeEnd = 2131493008;

    public static final int slideEdgeStart = 2131493009;

    public static final int status_bar_notification_info_maxnum = 2131493010;

    public static final int video_preview_delay_duration_ms = 2131493011;

    public static final int video_preview_image_out_duration_ms = 2131493012;

    /**
     * 2131493013 is the highest value in the class.
     */
    public static final int watchlist_item_subtitle_number_of_lines = 2131493013;

    static {
        // Each blank final must be assigned exactly once here; leaving one out or assigning one
        // twice stops the class from compiling.
        accessibility_no = 2131492867;
        accessibility_yes = 2131492869;
        // No assignment in this block reads another field, so the lines could be reordered without
        // changing any value.
        all_shows_grid_columns = 2131492870;
        bff_selectable_tabs_min_width = 2131492872;
        bff_selectable_tabs_offset = 2131492873;
        bff_selectable_tabs_spacing = 2131492874;
        // Code that reads this field, or any other field set here, causes the static block to run
        // first, so every blank final holds its value before any caller sees it.
        onboarding_categories_grid_columns = 2131493000;
        shows_column_number = 2131493007;
    }
}
