/*
 * Holds a flat table of named int ids, each a public static final field read by other code as
 * ResourceIds.name. Every value shares the high half 0x7f0c and differs only in the low 16 bits,
 * and no two fields hold the same value. Fields appear in name order, and their values rise in
 * that same order, with gaps where numbers are skipped. Most fields are constant expressions that
 * javac copies into any class that reads them. The three blank finals are set in the static block
 * at the end, so their values are read when this class is initialized.
 */
package app.resources10;

/**
 * Generated integer resource ids.
 */
public final class ResourceIds {

                    /**
                     * Because this initializer is a constant expression, a caller compiled against
                     * it keeps the old number after the value here changes, until that caller is
                     * recompiled as well.
                     */
                    public static final int abc_config_activityDefaultDur = 0x7f0c0000;
                    public static final int abc_config_activityShortDur = 0x7f0c0001;
                    /**
                     * Values jump from 0x7f0c0001 to 0x7f0c0007 here, and no field in this class
                     * holds the low halves 0002 through 0006.
                     */
                    public static final int app_bar_elevation_anim_duration = 0x7f0c0007;
                    public static final int bottom_sheet_slide_duration = 0x7f0c000b;
                    public static final int cancel_button_image_alpha = 0x7f0c000c;
                    public static final int config_tooltipAnimTime = 0x7f0c000f;
                    public static final int design_snackbar_text_max_lines = 0x7f0c0016;
                    public static final int design_tab_indicator_anim_duration_ms = 0x7f0c0017;
                    public static final int endcard_countdown_timer = 0x7f0c0018;
                    public static final int google_play_services_version = 0x7f0c0021;
                    public static final int hide_password_duration = 0x7f0c0022;
                    /**
                     * Blank final with no initializer, so Java requires exactly one assignment to
                     * it in the static block below; removing that assignment or adding a second
                     * one fails compilation. Unlike its neighbours it is not a constant
                     * expression, so it cannot serve as a switch case label.
                     */
                    public static final int live_still_watching_time;
                    public static final int live_watched_countdown_timer;
                    /**
                     * Holds 0x7f0c0049, right after the two blank finals above, which get
                     * 0x7f0c0047 and 0x7f0c0048 in the static block, so name order and value order
                     * still agree.
                     */
                    public static final int m3_badge_max_number = 0x7f0c0049;
                    public static final int m3_btn_anim_delay_ms = 0x7f0c004a;
                    public static final int m3_btn_anim_duration_ms = 0x7f0c004b;
                    public static final int m3_card_anim_delay_ms = 0x7f0c004c;
                    public static final int m3_card_anim_duration_ms = 0x7f0c004d;
                    public static final int m3_chip_anim_duration = 0x7f0c004e;
                    public static final int m3_sys_motion_duration_extra_long1 = 0x7f0c004f;
                    public static final int m3_sys_motion_duration_extra_long2 = 0x7f0c0050;
                    public static final int m3_sys_motion_duration_extra_long3 = 0x7f0c0051;
                    public static final int m3_sys_motion_duration_extra_long4 = 0x7f0c0052;
                    public static final int m3_sys_motion_duration_long1 = 0x7f0c0053;
                    public static final int m3_sys_motion_duration_long2 = 0x7f0c0054;
                    public static final int m3_sys_motion_duration_long3 = 0x7f0c0055;
                    public static final int m3_sys_motion_duration_long4 = 0x7f0c0056;
                    public static final int m3_sys_motion_duration_medium1 = 0x7f0c0057;
                    public static final int m3_sys_motion_duration_medium2 = 0x7f0c0058;
                    public static final int m3_sys_motion_duration_medium3 = 0x7f0c0059;
                    public static final int m3_sys_motion_duration_medium4 = 0x7f0c005a;
                    public static final int m3_sys_motion_duration_short1 = 0x7f0c005b;
                    public static final int m3_sys_motion_duration_short2 = 0x7f0c005c;
                    public static final int m3_sys_motion_duration_short3 = 0x7f0c005d;
                    public static final int m3_sys_motion_duration_short4 = 0x7f0c005e;
                    public static final int m3_sys_motion_path = 0x7f0c005f;
                    public static final int m3_sys_shape_corner_extra_large_corner_family = 0x7f0c0060;
                    public static final int m3_sys_shape_corner_extra_small_corner_family = 0x7f0c0061;
                    public static final int m3_sys_shape_corner_full_corner_family = 0x7f0c0062;
                    public static final int m3_sys_shape_corner_large_corner_family = 0x7f0c0063;
                    public static final int m3_sys_shape_corner_medium_corner_family = 0x7f0c0064;
                    public static final int m3_sys_shape_corner_small_corner_family = 0x7f0c0065;
                    public static final int material_motion_duration_long_1 = 0x7f0c0066;
                    public static final int material_motion_duration_long_2 = 0x7f0c0067;
                    public static final int material_motion_duration_medium_1 = 0x7f0c0068;
                    public static final int material_motion_duration_medium_2 = 0x7f0c0069;
                    public static final int material_motion_duration_short_1 = 0x7f0c006a;
                    public static final int material_motion_duration_short_2 = 0x7f0c006b;
                    public static final int material_motion_path = 0x7f0c006c;
                    /**
                     * Also a blank final; the value it gets below, 0x7f0c006d, falls between
                     * material_motion_path at 0x7f0c006c and the next field at 0x7f0c0073.
                     */
                    public static final int mparticle_upload_interval;
                    public static final int mtrl_badge_max_character_count = 0x7f0c0073;
                    public static final int mtrl_btn_anim_delay_ms = 0x7f0c0074;
                    public static final int mtrl_btn_anim_duration_ms = 0x7f0c0075;
                    public static final int mtrl_calendar_header_orientation = 0x7f0c0076;
                    public static final int mtrl_calendar_selection_text_lines = 0x7f0c0077;
                    public static final int mtrl_calendar_year_selector_span = 0x7f0c0078;
                    public static final int mtrl_card_anim_delay_ms = 0x7f0c0079;
                    public static final int mtrl_card_anim_duration_ms = 0x7f0c007a;
                    public static final int mtrl_chip_anim_duration = 0x7f0c007b;
                    public static final int mtrl_switch_thumb_motion_duration = 0x7f0c007c;
                    public static final int mtrl_switch_thumb_post_morphing_duration = 0x7f0c007d;
                    public static final int mtrl_switch_thumb_pre_morphing_duration = 0x7f0c007e;
                    public static final int mtrl_switch_thumb_pressed_duration = 0x7f0c007f;
                    public static final int mtrl_switch_thumb_viewport_center_coordinate = 0x7f0c0080;
                    public static final int mtrl_switch_thumb_viewport_size = 0x7f0c0081;
                    public static final int mtrl_switch_track_viewport_height = 0x7f0c0082;
                    public static final int mtrl_switch_track_viewport_width = 0x7f0c0083;
                    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0c0084;
                    public static final int mtrl_view_gone = 0x7f0c0085;
                    public static final int mtrl_view_invisible = 0x7f0c0086;
                    public static final int mtrl_view_visible = 0x7f0c0087;
                    public static final int show_password_duration = 0x7f0c008e;
                    /**
                     * Last and largest id, 0x7f0c0092; a field whose name sorts after this one
                     * would need a larger value to keep the ascending order followed throughout
                     * this class.
                     */
                    public static final int status_bar_notification_info_maxnum = 0x7f0c0092;

                    // Assigned at class initialization, so these are not inlined as compile-time constants
                    static {
                        // The static block runs once, during class initialization, and Java
                        // completes that before code outside the class can read these three
                        // fields, so such reads never see the default zero.
                        live_still_watching_time = 0x7f0c0047;
                        live_watched_countdown_timer = 0x7f0c0048;
                        // These assignments use plain int literals; moving them onto the field
                        // declarations as initializers would make the fields constant expressions
                        // again, which callers would then inline.
                        mparticle_upload_interval = 0x7f0c006d;
                    }

    }
