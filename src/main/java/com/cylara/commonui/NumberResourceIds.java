/*
 * Holds integer resource ids as int constants whose values rise strictly in field order, so no two
 * fields share a value. Fields initialised inline are compile-time constants that javac copies
 * into any class reading them. The nine assigned in the static block are blank finals, so they are
 * not constant variables: they are read from this class at run time and cannot serve as switch
 * case labels.
 */
package com.cylara.commonui;

/**
 * Android Integer resource ids.
 */
public final class NumberResourceIds {
    /**
     * Inline constant: code compiled against this class keeps its own copy of the value, so a
     * change here reaches a caller only when that caller is recompiled.
     */
    public static final int abc_config_activityDefaultDur = 2131492864;
    public static final int abc_config_activityShortDur = 2131492865;
    public static final int accessibility_auto = 2131492866;
    /**
     * Blank final: it must be assigned exactly once in the static block, or compilation fails.
     */
    public static final int accessibility_no;
    public static final int accessibility_no_hide_descendants = 2131492868;
    public static final int accessibility_yes;
    public static final int all_shows_grid_columns;
    public static final int app_bar_elevation_anim_duration = 2131492871;
    public static final int bff_selectable_tabs_min_width;
    public static final int bff_selectable_tabs_offset;
    public static final int bff_selectable_tabs_spacing;
    public static final int bottom_sheet_slide_duration = 2131492875;
    public static final int cancel_button_image_alpha = 2131492876;
    public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 2131492877;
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
    public static final int fade_out_long_duration;
    public static final int featured_carousel_item_entrance_animation_duration = 2131492894;
    public static final int featured_carousel_item_number_lines_title = 2131492895;
    public static final int featured_carousel_item_parallax_duration = 2131492896;
    public static final int google_play_services_version = 2131492897;
    public static final int hide_password_duration = 2131492898;
    public static final int home_watchlist_shows_max = 2131492899;
    public static final int latest_episodes_column_number = 2131492901;
    public static final int live_still_watching_time = 2131492935;
    public static final int live_watched_countdown_timer = 2131492936;
    public static final int material_motion_duration_long_1 = 2131492937;
    public static final int material_motion_duration_long_2 = 2131492938;
    public static final int material_motion_duration_medium_1 = 2131492939;
    public static final int material_motion_duration_medium_2 = 2131492940;
    public static final int material_motion_duration_short_1 = 2131492941;
    public static final int material_motion_duration_short_2 = 2131492942;
    public static final int material_motion_path = 2131492943;
    public static final int mparticle_upload_interval = 2131492944;
    public static final int mr_controller_volume_group_list_animation_duration_ms = 2131492945;
    public static final int mr_controller_volume_group_list_fade_in_duration_ms = 2131492946;
    public static final int mr_controller_volume_group_list_fade_out_duration_ms = 2131492947;
    public static final int mr_update_routes_delay_ms = 2131492948;
    public static final int mtrl_badge_max_character_count = 2131492949;
    public static final int mtrl_btn_anim_delay_ms = 2131492950;
    public static final int mtrl_btn_anim_duration_ms = 2131492951;
    public static final int mtrl_calendar_header_orientation = 2131492952;
    public static final int mtrl_calendar_selection_text_lines = 2131492953;
    public static final int mtrl_calendar_year_selector_span = 2131492954;
    public static final int mtrl_card_anim_delay_ms = 2131492955;
    public static final int mtrl_card_anim_duration_ms = 2131492956;
    public static final int mtrl_chip_anim_duration = 2131492957;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131492958;
    public static final int onboarding_categories_grid_columns;
    public static final int password_strike = 2131492960;
    public static final int peacock_notification_headline_max_lines = 2131492961;
    public static final int peacock_notification_message_max_lines = 2131492962;
    public static final int show_password_duration = 2131492963;
    public static final int shows_column_number;
    public static final int status_bar_notification_info_maxnum = 2131492967;
    public static final int video_preview_delay_duration_ms = 2131492968;
    public static final int video_preview_image_out_duration_ms = 2131492969;
    public static final int watchlist_item_subtitle_number_of_lines = 2131492970;

    static {
        // Each value here fills the slot between its neighbours in field order; for example
        // accessibility_no = 2131492867 sits between accessibility_auto (2131492866) and
        // accessibility_no_hide_descendants (2131492868).
        accessibility_no = 2131492867;
        accessibility_yes = 2131492869;
        all_shows_grid_columns = 2131492870;
        bff_selectable_tabs_min_width = 2131492872;
        bff_selectable_tabs_offset = 2131492873;
        bff_selectable_tabs_spacing = 2131492874;
        fade_out_long_duration = 2131492893;
        onboarding_categories_grid_columns = 2131492959;
        shows_column_number = 2131492964;
    }
}
