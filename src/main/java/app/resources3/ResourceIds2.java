/*
 * Maps layout names to int ids held in public static final fields; there are no methods, and no
 * instance is needed to read them. Two kinds of field sit side by side. Fields given a number in
 * their declaration are constant variables, which the Java language copies into each class that
 * uses them when that class is compiled. Fields declared bare are blank finals, filled in once by
 * the static block at the end and read from this class at run time. In declaration order, which is
 * alphabetical by name, the values only rise but skip numbers, so no id can be derived from a
 * neighbour.
 */
package app.resources3;

/** Application resource ids. */
public final class ResourceIds2 {

  /**
   * Lowest value in the class. Each following field is exactly one higher up to abc_tooltip at
   * 2131623963, which is 27 steps later, so these 28 fields form an unbroken run.
   */
  public static final int abc_action_bar_title_item = 2131623936;

  public static final int abc_action_bar_up_container = 2131623937;

  public static final int abc_action_menu_item_layout = 2131623938;

  public static final int abc_action_menu_layout = 2131623939;

  public static final int abc_action_mode_bar = 2131623940;

  public static final int abc_action_mode_close_item_material = 2131623941;

  public static final int abc_activity_chooser_view = 2131623942;

  public static final int abc_activity_chooser_view_list_item = 2131623943;

  public static final int abc_alert_dialog_button_bar_material = 2131623944;

  public static final int abc_alert_dialog_material = 2131623945;

  public static final int abc_alert_dialog_title_material = 2131623946;

  public static final int abc_cascading_menu_item_layout = 2131623947;

  public static final int abc_dialog_title_material = 2131623948;

  public static final int abc_expanded_menu_layout = 2131623949;

  public static final int abc_list_menu_item_checkbox = 2131623950;

  public static final int abc_list_menu_item_icon = 2131623951;

  public static final int abc_list_menu_item_layout = 2131623952;

  public static final int abc_list_menu_item_radio = 2131623953;

  public static final int abc_popup_menu_header_item_layout = 2131623954;

  public static final int abc_popup_menu_item_layout = 2131623955;

  public static final int abc_screen_content_include = 2131623956;

  public static final int abc_screen_simple = 2131623957;

  public static final int abc_screen_simple_overlay_action_mode = 2131623958;

  public static final int abc_screen_toolbar = 2131623959;

  public static final int abc_search_dropdown_item_icons_2line = 2131623960;

  public static final int abc_search_view = 2131623961;

  public static final int abc_select_dialog_material = 2131623962;

  /**
   * Ends the unbroken run that starts at 2131623936. The next field, activity_authentication,
   * holds 2131623968, four higher, so no field here holds 2131623964 through 2131623967.
   */
  public static final int abc_tooltip = 2131623963;

  /**
   * Has no initializer, so it is a blank final; the static block gives it 2131623968. Reading it
   * from another class fetches the field at run time, and the first such read makes the JVM
   * initialize this class.
   */
  public static final int activity_authentication;

  /**
   * With no initializer this field is not a constant expression. It therefore cannot serve as a
   * switch case label or as an annotation element value, so code that tests an id against it has
   * to use ordinary comparisons.
   */
  public static final int activity_dark_modal_screen;

  public static final int activity_dev_settings;

  public static final int activity_discovery;

  public static final int activity_fork;

  /**
   * Set to 2131623973 in the static block. The next field in declaration order holds 2131623976,
   * so 2131623974 and 2131623975 belong to no field here.
   */
  public static final int activity_how_to_sign_in;

  public static final int activity_nbc_auth_credit_vod;

  public static final int activity_nbc_auth_facebook_sign_up;

  public static final int activity_onboarding;

  public static final int activity_out_of_credit;

  /**
   * Its constant value sits between activity_out_of_credit's 2131623979 and
   * activity_settings_detail's 2131623983. This keeps the rising order even though both neighbours
   * are blank finals set later in the static block.
   */
  public static final int activity_peacock_notification = 2131623980;

  public static final int activity_settings_detail;

  public static final int activity_settings_web_detail;

  /**
   * Because the value is in the declaration, classes compiled against this one hold the number
   * 2131623986 itself. If it changes here and those classes are not recompiled, they keep the old
   * number.
   */
  public static final int activity_smart_lock = 2131623986;

  public static final int activity_we_help;

  public static final int activity_web_view;

  /**
   * Exactly one above activity_web_view's 2131623988, which the static block assigns. Consecutive
   * ids can therefore be split across the two field kinds.
   */
  public static final int activity_web_view_kt = 2131623989;

  /**
   * The adapter_section_ ids step by 3, 3 and 2: 2131623990, 2131623993, 2131623996 and
   * 2131623998. A fixed stride from one to the next would land on numbers no field holds.
   */
  public static final int adapter_section_marketing_module_cta_mobile = 2131623990;

  public static final int adapter_section_marketing_module_mobile = 2131623993;

  public static final int adapter_section_premium_item_mobile = 2131623996;

  public static final int adapter_section_premium_shelf_mobile = 2131623998;

  /**
   * Opens thirteen blank finals, auth_activity through auth_tv_provider_linked_fragment. The
   * static block fills them with the unbroken run 2131624000 to 2131624012.
   */
  public static final int auth_activity;

  public static final int auth_activity_header;

  public static final int auth_appbar;

  public static final int auth_button_loading_content;

  public static final int auth_error_fragment;

  public static final int auth_sign_in_with_email_scene;

  public static final int auth_sign_up_frame;

  public static final int auth_sign_up_input_field;

  public static final int auth_sign_up_spinner_field;

  public static final int auth_sign_up_with_email_frame;

  public static final int auth_social_buttons;

  public static final int auth_success_fragment;

  public static final int auth_tv_provider_linked_fragment;

  /**
   * First of the bff_ fields. The static block gives it 2131624013, directly after
   * auth_tv_provider_linked_fragment's 2131624012.
   */
  public static final int bff_brand_in_package_dim_overlay;

  public static final int bff_brand_slideshow_item;

  public static final int bff_description_section;

  /**
   * Given 2131624017. bff_description_section just above holds 2131624015, so 2131624016 is
   * skipped inside this group.
   */
  public static final int bff_error_data_view;

  public static final int bff_featured_appbar_image;

  public static final int bff_hero_appbar_slideshow;

  public static final int bff_link_selectable_group_section;

  public static final int bff_message_section;

  public static final int bff_movie_section_video_item;

  public static final int bff_movie_smart_tile_video_item;

  public static final int bff_section;

  public static final int bff_section_on_air_now_item;

  public static final int bff_section_placeholder_series_item;

  public static final int bff_section_placeholder_video_item;

  public static final int bff_section_playlist_item;

  public static final int bff_section_preview_video_item;

  public static final int bff_section_replay_item;

  public static final int bff_section_series_item;

  public static final int bff_section_upcoming_live_item;

  public static final int bff_section_video_item;

  public static final int bff_section_video_sport_item;

  public static final int bff_section_video_story_item;

  public static final int bff_section_view_all_item;

  public static final int bff_selectable_component_tab_item_view;

  public static final int bff_selectable_tab_video_item;

  public static final int bff_smart_tile_item;

  public static final int bff_smart_tile_video_item;

  public static final int bff_tabs_selectable_group_section;

  /**
   * Last bff_ field, at 2131624042. Counting from 2131624013 the group spans 30 numbers but holds
   * only 29 fields, because of the one skipped value.
   */
  public static final int bff_video_lock_view;

  /**
   * A constant at 2131624044, two above bff_video_lock_view. The blank final
   * bff_brand_in_package_dim_overlay, whose name ends the same way, holds 2131624013, so the two
   * are separate fields with separate values.
   */
  public static final int brand_in_package_dim_overlay = 2131624044;

  /**
   * Holds 2131624047, while the next field, brand_tile_logo_view, holds 2131624049. A name that
   * extends another name does not mean an adjacent id.
   */
  public static final int brand_tile_logo = 2131624047;

  /**
   * brand_tile_logo_view through brand_toolbar_view take 2131624049 to 2131624052 from the static
   * block, each one apart.
   */
  public static final int brand_tile_logo_view;

  public static final int brand_tile_logo_view_carousel;

  public static final int brand_tile_logo_view_large;

  public static final int brand_toolbar_view;

  /**
   * Constants resume here. From this field through content_uc_purposes_options, twenty fields,
   * each declared value is one more than the one before, ending at 2131624072.
   */
  public static final int browser_actions_context_menu_page = 2131624053;

  public static final int browser_actions_context_menu_row = 2131624054;

  public static final int cast_button = 2131624055;

  public static final int cast_device_chooser_dialog = 2131624056;

  public static final int cast_expanded_controller_activity = 2131624057;

  public static final int cast_help_text = 2131624058;

  public static final int cast_intro_overlay = 2131624059;

  public static final int cast_mini_controller = 2131624060;

  public static final int cast_tracks_chooser_dialog_layout = 2131624061;

  public static final int cast_tracks_chooser_dialog_row_layout = 2131624062;

  public static final int com_facebook_activity_layout = 2131624063;

  public static final int com_facebook_device_auth_dialog_fragment = 2131624064;

  public static final int com_facebook_login_fragment = 2131624065;

  public static final int com_facebook_smart_device_dialog_fragment = 2131624066;

  public static final int com_facebook_tooltip_bubble = 2131624067;

  public static final int content_pc = 2131624068;

  public static final int content_purpose_list = 2131624069;

  public static final int content_sdk_list_filter = 2131624070;

  public static final int content_uc_purposes = 2131624071;

  public static final int content_uc_purposes_options = 2131624072;

  /**
   * Constant 2131624073. custom_dialog below holds 2131624075, two higher.
   */
  public static final int continue_video_item = 2131624073;

  public static final int custom_dialog = 2131624075;

  /**
   * The only blank final between custom_dialog and debug_video_view. The static block sets it to
   * 2131624077, one below debug_video_view's constant 2131624078.
   */
  public static final int debug_temp_pass_dialog;

  public static final int debug_video_view = 2131624078;

  /**
   * The design_ constants run from 2131624079 to 2131624093 without a gap, fifteen fields in a
   * row.
   */
  public static final int design_bottom_navigation_item = 2131624079;

  public static final int design_bottom_sheet_dialog = 2131624080;

  public static final int design_layout_snackbar = 2131624081;

  public static final int design_layout_snackbar_include = 2131624082;

  public static final int design_layout_tab_icon = 2131624083;

  public static final int design_layout_tab_text = 2131624084;

  public static final int design_menu_item_action_area = 2131624085;

  public static final int design_navigation_item = 2131624086;

  public static final int design_navigation_item_header = 2131624087;

  public static final int design_navigation_item_separator = 2131624088;

  public static final int design_navigation_item_subheader = 2131624089;

  public static final int design_navigation_menu = 2131624090;

  public static final int design_navigation_menu_item = 2131624091;

  public static final int design_text_input_end_icon = 2131624092;

  public static final int design_text_input_start_icon = 2131624093;

  /**
   * The dialog_ names mix both kinds. The first three are blank finals at 2131624094 to
   * 2131624096, dialog_live_access_deny_popup is the constant 2131624097, and the group ends at
   * 2131624102.
   */
  public static final int dialog_device_update_required_popup;

  public static final int dialog_favorite_show_action;

  public static final int dialog_force_update;

  public static final int dialog_live_access_deny_popup = 2131624097;

  public static final int dialog_nbc_sign_out_popup;

  /**
   * A constant, 2131624099, while the fields on either side, at 2131624098 and 2131624100, are
   * blank finals. A switch over ids could use this field as a case label but not those two.
   */
  public static final int dialog_permission = 2131624099;

  public static final int dialog_popup;

  public static final int dialog_sign_out_popup;

  public static final int dialog_video_playback_popup;

  /**
   * Set to 2131624103 in the static block. dynamic_lead_carousel_item follows at 2131624105, so
   * 2131624104 is unused here.
   */
  public static final int discovery_item;

  public static final int dynamic_lead_carousel_item;

  public static final int dynamic_lead_carousel_locked_badge;

  public static final int dynamic_lead_carousel_upcoming_item;

  /**
   * Set to 2131624113, six above dynamic_lead_carousel_upcoming_item's 2131624107. That is the
   * widest step between the dynamic_lead_ fields, whose other steps are all one.
   */
  public static final int dynamic_lead_hero_image_item;

  public static final int dynamic_lead_hero_upcoming_image_item;

  /**
   * Constant 2131624117. end_card_tile_layout holds 2131624119, two higher.
   */
  public static final int end_card_fragment = 2131624117;

  public static final int end_card_tile_layout = 2131624119;

  /**
   * The exo_ constants run without a gap from 2131624121 to 2131624134, fourteen fields.
   * expand_button follows at 2131624135.
   */
  public static final int exo_legacy_player_control_view = 2131624121;

  public static final int exo_list_divider = 2131624122;

  public static final int exo_player_control_ffwd_button = 2131624123;

  public static final int exo_player_control_rewind_button = 2131624124;

  public static final int exo_player_control_view = 2131624125;

  public static final int exo_player_view = 2131624126;

  public static final int exo_styled_player_control_ffwd_button = 2131624127;

  public static final int exo_styled_player_control_rewind_button = 2131624128;

  public static final int exo_styled_player_control_view = 2131624129;

  public static final int exo_styled_player_view = 2131624130;

  public static final int exo_styled_settings_list = 2131624131;

  public static final int exo_styled_settings_list_item = 2131624132;

  public static final int exo_styled_sub_settings_list_item = 2131624133;

  public static final int exo_track_selection_dialog = 2131624134;

  public static final int expand_button = 2131624135;

  /**
   * At 2131624137, the only constant among the first fragment_ names. The next ten fields, through
   * fragment_no_provider_marketing, are blank finals.
   */
  public static final int fragment_alert_dialog = 2131624137;

  public static final int fragment_color_picker_dialog;

  public static final int fragment_dialog_nbc;

  /**
   * Gets 2131624145 in the static block, four above the field before it at 2131624141.
   */
  public static final int fragment_featured_carousel_item;

  public static final int fragment_fork_auth;

  public static final int fragment_live_web_view;

  public static final int fragment_mvpd_fork;

  public static final int fragment_nbc_auth_credit_confirmation;

  public static final int fragment_nbc_auth_out_of_credits;

  public static final int fragment_networks;

  public static final int fragment_no_provider_marketing;

  /**
   * The fragment_ot_ constants run one apart from 2131624154 to 2131624162, nine fields. They
   * start directly after the blank final at 2131624153.
   */
  public static final int fragment_ot_age_gate = 2131624154;

  public static final int fragment_ot_banner = 2131624155;

  public static final int fragment_ot_pc = 2131624156;

  public static final int fragment_ot_purpose_list = 2131624157;

  public static final int fragment_ot_sdk_list = 2131624158;

  public static final int fragment_ot_sdk_list_filter = 2131624159;

  public static final int fragment_ot_uc_purposes = 2131624160;

  public static final int fragment_ot_uc_purposes_options = 2131624161;

  public static final int fragment_ot_vendors_list = 2131624162;

  /**
   * Back to blank finals. fragment_providers, fragment_search and fragment_settings get 2131624163
   * to 2131624165, and fragment_sign_in_web_view then jumps to 2131624170.
   */
  public static final int fragment_providers;

  public static final int fragment_search;

  public static final int fragment_settings;

  public static final int fragment_sign_in_web_view;

  /**
   * Constant 2131624172, two past fragment_sign_in_web_view's 2131624170.
   */
  public static final int fragment_web_view = 2131624172;

  public static final int grouped_continue_scroll_section = 2131624174;

  /**
   * home_fragment holds 2131624176 and home_fragment_new holds 2131624178. They are two apart even
   * though their names sort next to each other.
   */
  public static final int home_fragment;

  public static final int home_fragment_new;

  public static final int identity_success_fragment;

  public static final int image_frame = 2131624180;

  public static final int ime_base_split_test_activity = 2131624181;

  public static final int ime_secondary_split_test_activity = 2131624182;

  /**
   * The blank final 2131624183 fits between the ime_ constants, which end at 2131624182, and
   * item_navigation's 2131624184.
   */
  public static final int item_horizontal_bottom_navigation_bar;

  public static final int item_navigation = 2131624184;

  public static final int language_fragment;

  /**
   * The lb_ constants form one unbroken run of sixty values, 2131624186 to 2131624245. It follows
   * language_fragment's 2131624185 from the static block.
   */
  public static final int lb_action_1_line = 2131624186;

  public static final int lb_action_2_lines = 2131624187;

  public static final int lb_background_window = 2131624188;

  public static final int lb_browse_fragment = 2131624189;

  public static final int lb_browse_title = 2131624190;

  public static final int lb_control_bar = 2131624191;

  public static final int lb_control_button_primary = 2131624192;

  public static final int lb_control_button_secondary = 2131624193;

  public static final int lb_details_description = 2131624194;

  public static final int lb_details_fragment = 2131624195;

  public static final int lb_details_overview = 2131624196;

  public static final int lb_divider = 2131624197;

  public static final int lb_error_fragment = 2131624198;

  public static final int lb_fullwidth_details_overview = 2131624199;

  public static final int lb_fullwidth_details_overview_logo = 2131624200;

  public static final int lb_guidance = 2131624201;

  public static final int lb_guidedactions = 2131624202;

  public static final int lb_guidedactions_datepicker_item = 2131624203;

  public static final int lb_guidedactions_item = 2131624204;

  public static final int lb_guidedbuttonactions = 2131624205;

  public static final int lb_guidedstep_background = 2131624206;

  public static final int lb_guidedstep_fragment = 2131624207;

  public static final int lb_header = 2131624208;

  public static final int lb_headers_fragment = 2131624209;

  public static final int lb_image_card_view = 2131624210;

  public static final int lb_image_card_view_themed_badge_left = 2131624211;

  public static final int lb_image_card_view_themed_badge_right = 2131624212;

  public static final int lb_image_card_view_themed_content = 2131624213;

  public static final int lb_image_card_view_themed_title = 2131624214;

  public static final int lb_list_row = 2131624215;

  public static final int lb_list_row_hovercard = 2131624216;

  public static final int lb_media_item_number_view_flipper = 2131624217;

  public static final int lb_media_list_header = 2131624218;

  public static final int lb_onboarding_fragment = 2131624219;

  public static final int lb_picker = 2131624220;

  public static final int lb_picker_column = 2131624221;

  public static final int lb_picker_item = 2131624222;

  public static final int lb_picker_separator = 2131624223;

  public static final int lb_pinpicker_item = 2131624224;

  public static final int lb_playback_controls = 2131624225;

  public static final int lb_playback_controls_row = 2131624226;

  public static final int lb_playback_fragment = 2131624227;

  public static final int lb_playback_now_playing_bars = 2131624228;

  public static final int lb_playback_transport_controls = 2131624229;

  public static final int lb_playback_transport_controls_row = 2131624230;

  public static final int lb_row_container = 2131624231;

  public static final int lb_row_header = 2131624232;

  public static final int lb_row_media_item = 2131624233;

  public static final int lb_row_media_item_action = 2131624234;

  public static final int lb_rows_fragment = 2131624235;

  public static final int lb_search_bar = 2131624236;

  public static final int lb_search_fragment = 2131624237;

  public static final int lb_search_orb = 2131624238;

  public static final int lb_section_header = 2131624239;

  public static final int lb_shadow = 2131624240;

  public static final int lb_speech_orb = 2131624241;

  public static final int lb_title_view = 2131624242;

  public static final int lb_vertical_grid = 2131624243;

  public static final int lb_vertical_grid_fragment = 2131624244;

  public static final int lb_video_surface = 2131624245;

  /**
   * Constant 2131624259, fourteen above lb_video_surface's 2131624245, with no field here in
   * between. bff_link_selectable_group_section is a separate blank final at 2131624020.
   */
  public static final int link_selectable_group_section = 2131624259;

  /**
   * list_app_version_settings and list_divider_settings are blank finals at 2131624261 and
   * 2131624262. The constant list_item_missing_error_type_adapter follows at 2131624263.
   */
  public static final int list_app_version_settings;

  public static final int list_divider_settings;

  /**
   * Constant 2131624263. A blank final with the same words reordered,
   * list_item_type_adapter_missing_error, holds 2131624275, so the two names do not stand for the
   * same id.
   */
  public static final int list_item_missing_error_type_adapter = 2131624263;

  /**
   * A constant at 2131624264 among blank finals. The list_item_ names from list_item_networks
   * onward take 2131624265 to 2131624275 from the static block.
   */
  public static final int list_item_navigation_drawer = 2131624264;

  public static final int list_item_networks;

  public static final int list_item_networks_homepage;

  public static final int list_item_onboarding_category;

  public static final int list_item_settings;

  public static final int list_item_settings_header;

  public static final int list_item_settings_image;

  public static final int list_item_settings_image_text;

  public static final int list_item_settings_profile;

  public static final int list_item_settings_provider_link;

  public static final int list_item_settings_provider_unlink;

  public static final int list_item_type_adapter_missing_error;

  /**
   * The live_ blank finals run from 2131624276 to 2131624285 except 2131624280, which lies between
   * live_guide_listing_item and live_guide_on_now_progress.
   */
  public static final int live_error_view;

  public static final int live_guide_column_header_item;

  public static final int live_guide_corner;

  public static final int live_guide_listing_item;

  public static final int live_guide_on_now_progress;

  public static final int live_guide_row_header_item;

  public static final int live_loading_view;

  public static final int live_player_controls;

  public static final int live_player_fragment;

  /**
   * The m3_ constants cover 2131624290 to 2131624294, five above live_player_fragment's
   * 2131624285.
   */
  public static final int m3_alert_dialog = 2131624290;

  public static final int m3_alert_dialog_actions = 2131624291;

  public static final int m3_alert_dialog_title = 2131624292;

  public static final int m3_auto_complete_simple_item = 2131624293;

  public static final int m3_side_sheet_dialog = 2131624294;

  /**
   * main_activity and main_splash_loading_view are blank finals at 2131624295 and 2131624296,
   * between the m3_ and material_ constants.
   */
  public static final int main_activity;

  public static final int main_splash_loading_view;

  /**
   * The material_ constants run from 2131624297 to 2131624310. message_section, the messenger_
   * fields and the mobile_dynamic_lead_ fields then continue without a gap up to 2131624325.
   */
  public static final int material_chip_input_combo = 2131624297;

  public static final int material_clock_display = 2131624298;

  public static final int material_clock_display_divider = 2131624299;

  public static final int material_clock_period_toggle = 2131624300;

  public static final int material_clock_period_toggle_land = 2131624301;

  public static final int material_clockface_textview = 2131624302;

  public static final int material_clockface_view = 2131624303;

  public static final int material_radial_view_group = 2131624304;

  public static final int material_textinput_timepicker = 2131624305;

  public static final int material_time_chip = 2131624306;

  public static final int material_time_input = 2131624307;

  public static final int material_timepicker = 2131624308;

  public static final int material_timepicker_dialog = 2131624309;

  public static final int material_timepicker_textinput_display = 2131624310;

  public static final int message_section = 2131624311;

  public static final int messenger_button_send_blue_large = 2131624312;

  public static final int messenger_button_send_blue_round = 2131624313;

  public static final int messenger_button_send_blue_small = 2131624314;

  public static final int messenger_button_send_white_large = 2131624315;

  public static final int messenger_button_send_white_round = 2131624316;

  public static final int messenger_button_send_white_small = 2131624317;

  public static final int mobile_dynamic_lead_background = 2131624318;

  public static final int mobile_dynamic_lead_carousel = 2131624319;

  public static final int mobile_dynamic_lead_image = 2131624320;

  public static final int mobile_dynamic_lead_item_fer = 2131624321;

  public static final int mobile_dynamic_lead_item_impl = 2131624322;

  public static final int mobile_dynamic_lead_item_sport_video = 2131624323;

  public static final int mobile_dynamic_lead_item_upcoming = 2131624324;

  public static final int mobile_dynamic_lead_item_upcoming_sle = 2131624325;

  /**
   * The only blank final between the mobile_dynamic_lead_ and mr_ constants; the static block sets
   * it to 2131624326.
   */
  public static final int movie_details_activity;

  /**
   * The mr_ constants, ms__list_item and the mtrl_ run continue one apart from 2131624327 to
   * 2131624374.
   */
  public static final int mr_cast_dialog = 2131624327;

  public static final int mr_cast_group_item = 2131624328;

  public static final int mr_cast_group_volume_item = 2131624329;

  public static final int mr_cast_header_item = 2131624330;

  public static final int mr_cast_media_metadata = 2131624331;

  public static final int mr_cast_route_item = 2131624332;

  public static final int mr_chooser_dialog = 2131624333;

  public static final int mr_chooser_list_item = 2131624334;

  public static final int mr_controller_material_dialog_b = 2131624335;

  public static final int mr_controller_volume_item = 2131624336;

  public static final int mr_picker_dialog = 2131624337;

  public static final int mr_picker_header_item = 2131624338;

  public static final int mr_picker_route_item = 2131624339;

  public static final int mr_playback_control = 2131624340;

  public static final int mr_volume_control = 2131624341;

  /**
   * The double underscore is part of this field's name, so references must spell it the same way.
   * It holds 2131624342.
   */
  public static final int ms__list_item = 2131624342;

  public static final int mtrl_alert_dialog = 2131624343;

  public static final int mtrl_alert_dialog_actions = 2131624344;

  public static final int mtrl_alert_dialog_title = 2131624345;

  public static final int mtrl_alert_select_dialog_item = 2131624346;

  public static final int mtrl_alert_select_dialog_multichoice = 2131624347;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131624348;

  public static final int mtrl_auto_complete_simple_item = 2131624349;

  public static final int mtrl_calendar_day = 2131624350;

  public static final int mtrl_calendar_day_of_week = 2131624351;

  public static final int mtrl_calendar_days_of_week = 2131624352;

  public static final int mtrl_calendar_horizontal = 2131624353;

  public static final int mtrl_calendar_month = 2131624354;

  public static final int mtrl_calendar_month_labeled = 2131624355;

  public static final int mtrl_calendar_month_navigation = 2131624356;

  public static final int mtrl_calendar_months = 2131624357;

  public static final int mtrl_calendar_vertical = 2131624358;

  public static final int mtrl_calendar_year = 2131624359;

  public static final int mtrl_layout_snackbar = 2131624360;

  public static final int mtrl_layout_snackbar_include = 2131624361;

  public static final int mtrl_navigation_rail_item = 2131624362;

  public static final int mtrl_picker_actions = 2131624363;

  public static final int mtrl_picker_dialog = 2131624364;

  public static final int mtrl_picker_fullscreen = 2131624365;

  public static final int mtrl_picker_header_dialog = 2131624366;

  public static final int mtrl_picker_header_fullscreen = 2131624367;

  public static final int mtrl_picker_header_selection_text = 2131624368;

  public static final int mtrl_picker_header_title_text = 2131624369;

  public static final int mtrl_picker_header_toggle = 2131624370;

  public static final int mtrl_picker_text_input_date = 2131624371;

  public static final int mtrl_picker_text_input_date_range = 2131624372;

  public static final int mtrl_search_bar = 2131624373;

  public static final int mtrl_search_view = 2131624374;

  /**
   * A blank final at 2131624375. native_player and network_item_list are constants at 2131624376
   * and 2131624377, and network_not_included_activity, another blank final, holds 2131624379.
   */
  public static final int mvpd_success_fragment;

  public static final int native_player = 2131624376;

  public static final int network_item_list = 2131624377;

  public static final int network_not_included_activity;

  /**
   * The notification_ constants run one apart from 2131624380 to 2131624394, fifteen fields.
   */
  public static final int notification_action = 2131624380;

  public static final int notification_action_tombstone = 2131624381;

  public static final int notification_media_action = 2131624382;

  public static final int notification_media_cancel_action = 2131624383;

  public static final int notification_template_big_media = 2131624384;

  public static final int notification_template_big_media_custom = 2131624385;

  public static final int notification_template_big_media_narrow = 2131624386;

  public static final int notification_template_big_media_narrow_custom = 2131624387;

  public static final int notification_template_custom_big = 2131624388;

  public static final int notification_template_icon_group = 2131624389;

  public static final int notification_template_lines_media = 2131624390;

  public static final int notification_template_media = 2131624391;

  public static final int notification_template_media_custom = 2131624392;

  public static final int notification_template_part_chronometer = 2131624393;

  public static final int notification_template_part_time = 2131624394;

  /**
   * Ten onboarding_ blank finals take 2131624395 to 2131624404 in declaration order, each one
   * above the last.
   */
  public static final int onboarding_categories_fragment;

  public static final int onboarding_categories_fragment_scroll_up;

  public static final int onboarding_exit_fragment;

  public static final int onboarding_favorite_series_item;

  public static final int onboarding_favorites_fragment;

  public static final int onboarding_favorites_fragment_scroll_up;

  public static final int onboarding_identity_fragment;

  public static final int onboarding_mvpd_fragment;

  public static final int onboarding_success_fragment;

  public static final int onboarding_welcome_fragment;

  /**
   * The ot_ constants run without a gap from 2131624405 to 2131624451, forty-seven fields.
   */
  public static final int ot_banner_tvfragment = 2131624405;

  public static final int ot_general_vendor_details_purpose_item = 2131624406;

  public static final int ot_general_vendors_details_fragment = 2131624407;

  public static final int ot_google_vendor_list_item = 2131624408;

  public static final int ot_iab_illustration_details_purpose_item = 2131624409;

  public static final int ot_iab_illustration_details_purpose_tv_item = 2131624410;

  public static final int ot_iab_illustrations_details_fragment = 2131624411;

  public static final int ot_pc_content_tvfrgament = 2131624412;

  public static final int ot_pc_groupdetail_tv = 2131624413;

  public static final int ot_pc_groupitem_tv = 2131624414;

  public static final int ot_pc_illustration_detail_tv = 2131624415;

  public static final int ot_pc_list_item_tv = 2131624416;

  public static final int ot_pc_main_tvfragment = 2131624417;

  public static final int ot_pc_subgroupdetail_tv = 2131624418;

  public static final int ot_pc_tv_dsid_layout = 2131624419;

  public static final int ot_pc_tvfragment = 2131624420;

  public static final int ot_preference_center_details_fragment = 2131624421;

  public static final int ot_preference_center_details_item = 2131624422;

  public static final int ot_preference_center_item = 2131624423;

  public static final int ot_preference_center_subgrp_item = 2131624424;

  public static final int ot_purpose_list_item = 2131624425;

  public static final int ot_sdk_details_tv_fragment = 2131624426;

  public static final int ot_sdk_list_filter_item = 2131624427;

  public static final int ot_sdk_list_item = 2131624428;

  public static final int ot_sdk_list_layout = 2131624429;

  public static final int ot_sdk_list_tvfragment = 2131624430;

  public static final int ot_sync_notification = 2131624431;

  public static final int ot_tv_purpose_filter = 2131624432;

  public static final int ot_tv_purpose_filter_item = 2131624433;

  public static final int ot_tv_sync_notification = 2131624434;

  public static final int ot_tv_vendor_details_purpose_item = 2131624435;

  public static final int ot_tv_vendor_details_purpose_title_item = 2131624436;

  public static final int ot_tv_vendor_details_standard_retention_item = 2131624437;

  public static final int ot_tv_vendor_disclosure_item = 2131624438;

  public static final int ot_tv_vendor_domains_used_item = 2131624439;

  public static final int ot_tv_vendor_qrcode = 2131624440;

  public static final int ot_uc_purposes_item_list = 2131624441;

  public static final int ot_uc_purposes_list = 2131624442;

  public static final int ot_uc_purposes_options_item = 2131624443;

  public static final int ot_vendor_details_purpose_item = 2131624444;

  public static final int ot_vendor_details_tv_fragment = 2131624445;

  public static final int ot_vendor_disclosure_item = 2131624446;

  public static final int ot_vendor_domains_used_item = 2131624447;

  public static final int ot_vendor_list_tvfragment = 2131624448;

  public static final int ot_vendors_details_fragment = 2131624449;

  public static final int ot_vendors_list_item = 2131624450;

  public static final int ot_vendors_list_layout = 2131624451;

  /**
   * The out_of_package_ blank finals hold 2131624452 to 2131624455, directly after the ot_ run
   * ends at 2131624451.
   */
  public static final int out_of_package_nbc_auth;

  public static final int out_of_package_no_credits;

  public static final int out_of_package_toolbar;

  public static final int out_of_package_use_credit;

  /**
   * Set to 2131624456 in the static block; the next field holds 2131624457.
   */
  public static final int password_validator_input;

  public static final int peacock_notification_cta;

  /**
   * Constant 2131624458, with a blank final directly on each side at 2131624457 and 2131624459.
   */
  public static final int peacock_notification_dialog_fragment = 2131624458;

  public static final int peacock_sign_up_fragment;

  /**
   * player_stats and the preference_ constants run one apart from 2131624460 to 2131624476,
   * seventeen fields.
   */
  public static final int player_stats = 2131624460;

  public static final int preference = 2131624461;

  public static final int preference_category = 2131624462;

  public static final int preference_category_material = 2131624463;

  public static final int preference_dialog_edittext = 2131624464;

  public static final int preference_dropdown = 2131624465;

  public static final int preference_dropdown_material = 2131624466;

  public static final int preference_information = 2131624467;

  public static final int preference_information_material = 2131624468;

  public static final int preference_list_fragment = 2131624469;

  public static final int preference_material = 2131624470;

  public static final int preference_recyclerview = 2131624471;

  public static final int preference_widget_checkbox = 2131624472;

  public static final int preference_widget_seekbar = 2131624473;

  public static final int preference_widget_seekbar_material = 2131624474;

  public static final int preference_widget_switch = 2131624475;

  public static final int preference_widget_switch_compat = 2131624476;

  /**
   * section and its _item variants are constants with uneven steps: 2131624477, then 478, 480,
   * 482, 485, 487, 489, 490 and 493. No step size can be assumed.
   */
  public static final int section = 2131624477;

  public static final int section_on_air_now_item = 2131624478;

  public static final int section_replay_item = 2131624480;

  public static final int section_series_mobile_item = 2131624482;

  public static final int section_upcoming_live_item = 2131624485;

  public static final int section_video_item = 2131624487;

  public static final int section_video_mobile_item = 2131624489;

  public static final int section_video_sport_mobile_item = 2131624490;

  public static final int section_view_all_item = 2131624493;

  /**
   * The select_dialog_ constants hold 2131624495 to 2131624497. They are followed by
   * selectable_component_tab_item_view at 2131624498.
   */
  public static final int select_dialog_item_material = 2131624495;

  public static final int select_dialog_multichoice_material = 2131624496;

  public static final int select_dialog_singlechoice_material = 2131624497;

  /**
   * Shares the end of its name with bff_selectable_component_tab_item_view, a blank final at
   * 2131624037. The two are distinct ids.
   */
  public static final int selectable_component_tab_item_view = 2131624498;

  /**
   * The settings_ blank finals run from 2131624499 to 2131624505, seven in a row.
   * show_details_activity continues at 2131624506.
   */
  public static final int settings_cc_color_picker_item;

  public static final int settings_cc_row_color;

  public static final int settings_cc_row_selector;

  public static final int settings_cc_row_selector_font_size;

  public static final int settings_cc_seekbar;

  public static final int settings_closed_captions_detail;

  public static final int settings_playback_detail;

  public static final int show_details_activity;

  /**
   * The shows_ blank finals skip around: 2131624514, 2131624515, 2131624518 and 2131624519.
   */
  public static final int shows_categories_list_item;

  public static final int shows_fragment;

  public static final int shows_networks_list_item;

  public static final int shows_tab_fragment;

  /**
   * Constant 2131624521, between shows_tab_fragment's 2131624519 and sliding_tab_layout's
   * 2131624522.
   */
  public static final int sky_player = 2131624521;

  public static final int sliding_tab_layout;

  /**
   * social_sign_in_confirm_fragment and social_sign_up_confirm_fragment get 2131624524 and
   * 2131624525, skipping 2131624523 after sliding_tab_layout.
   */
  public static final int social_sign_in_confirm_fragment;

  public static final int social_sign_up_confirm_fragment;

  public static final int still_watching_dialog;

  public static final int styled_tab_layout;

  /**
   * Constant 2131624528, one past styled_tab_layout's 2131624527 from the static block.
   */
  public static final int support_simple_spinner_dropdown_item = 2131624528;

  /**
   * The blank final toolbar_view holds 2131624531. This is separate from view_toolbar at
   * 2131624627 and brand_toolbar_view at 2131624052.
   */
  public static final int toolbar_view;

  /**
   * The track_ constants run from 2131624532 to 2131624534. upcoming_live_modal then jumps to
   * 2131624541.
   */
  public static final int track_changer_fragment = 2131624532;

  public static final int track_changer_list_item = 2131624533;

  public static final int track_selection_dialog = 2131624534;

  public static final int upcoming_live_modal = 2131624541;

  public static final int video_lock_view = 2131624542;

  /**
   * The video_player_ constants hold 2131624544 to 2131624546. The video_surface_ pair holds
   * 2131624548 and 2131624549, and video_texture_view and video_view continue to 2131624551.
   */
  public static final int video_player_debug_video_view = 2131624544;

  public static final int video_player_layout = 2131624545;

  public static final int video_player_stubs = 2131624546;

  public static final int video_surface_fragment = 2131624548;

  public static final int video_surface_view = 2131624549;

  public static final int video_texture_view = 2131624550;

  public static final int video_view = 2131624551;

  /**
   * The view_ names begin with two blank finals at 2131624556 and 2131624557, then alternate with
   * constants such as view_bottomnav at 2131624558.
   */
  public static final int view_auth_tab;

  public static final int view_back_to_start;

  public static final int view_bottomnav = 2131624558;

  public static final int view_carousel_info_panel;

  public static final int view_cast_mini_controller = 2131624561;

  /**
   * The blank finals from view_credit_episode_item to view_fork_screen_variant_profile take
   * 2131624565 to 2131624574 in order. The constant view_grid_recycler_view_row follows at
   * 2131624575.
   */
  public static final int view_credit_episode_item;

  public static final int view_custom_toolbar;

  public static final int view_data_load_error;

  public static final int view_editorial_category_list_clips;

  public static final int view_editorial_shelf_list_show;

  public static final int view_episode_info_panel;

  public static final int view_featured_carousel;

  public static final int view_flag_item_container;

  public static final int view_fork_episode;

  public static final int view_fork_screen_variant_profile;

  public static final int view_grid_recycler_view_row = 2131624575;

  public static final int view_hero_image_carousel;

  public static final int view_home_episode_info_panel;

  /**
   * Constant 2131624579, between view_home_episode_info_panel's 2131624578 and
   * view_model_symbol_generator's 2131624580.
   */
  public static final int view_mavigation = 2131624579;

  public static final int view_model_symbol_generator;

  public static final int view_more_episodes_item;

  public static final int view_mvpd_toolbar;

  public static final int view_out_of_credit_episode;

  /**
   * view_overlay_webview and view_player_control_focus_marker are constants at 2131624584 and
   * 2131624585. They come just after view_out_of_credit_episode's 2131624583 from the static
   * block.
   */
  public static final int view_overlay_webview = 2131624584;

  public static final int view_player_control_focus_marker = 2131624585;

  public static final int view_progress_watched;

  public static final int view_provider_item;

  public static final int view_provider_item_header;

  public static final int view_provider_prefered_item;

  public static final int view_screen_loader;

  /**
   * The view_search_ blank finals rise from 2131624591 to 2131624610. They skip 2131624597 to
   * 2131624599 after view_search_result_fer, and 2131624601 and 2131624602 after
   * view_search_result_show_empty.
   */
  public static final int view_search_default_collection_item;

  public static final int view_search_default_list_header;

  public static final int view_search_list_header;

  public static final int view_search_result_clip;

  public static final int view_search_result_episode;

  public static final int view_search_result_fer;

  public static final int view_search_result_show_empty;

  public static final int view_search_result_show_lockup_clip;

  public static final int view_search_result_show_lockup_clips;

  public static final int view_search_result_show_lockup_episode;

  public static final int view_search_result_show_lockup_episodes;

  public static final int view_search_result_show_lockup_movie;

  public static final int view_search_result_show_lockup_show;

  public static final int view_search_result_sle_live;

  public static final int view_search_result_sle_upcoming;

  public static final int view_show_detail_about;

  public static final int view_show_detail_editorial_video;

  /**
   * Two constants, 2131624616 and 2131624617, sit between the blank finals
   * view_show_detail_editorial_video at 2131624615 and view_showdetail_clip_item at 2131624618.
   */
  public static final int view_show_detail_recyclerview_header_item = 2131624616;

  public static final int view_show_detail_recyclerview_header_item_no_season = 2131624617;

  public static final int view_showdetail_clip_item;

  public static final int view_showdetail_episode_item;

  public static final int view_shows;

  /**
   * Constant 2131624621, between the blank finals view_shows at 2131624620 and
   * view_shows_item_progressbar at 2131624622.
   */
  public static final int view_shows_header_item = 2131624621;

  public static final int view_shows_item_progressbar;

  public static final int view_signin_episode;

  public static final int view_signin_episode_credit_confirmation;

  public static final int view_signin_episode_show_detail;

  public static final int view_toolbar;

  /**
   * view_toolbar_identity through view_video_player_end_alternate_group are constants from
   * 2131624628 to 2131624632. They follow the blank final view_toolbar at 2131624627.
   */
  public static final int view_toolbar_identity = 2131624628;

  public static final int view_toolbar_new = 2131624629;

  public static final int view_trick_play = 2131624630;

  public static final int view_video_header_container = 2131624631;

  public static final int view_video_player_end_alternate_group = 2131624632;

  /**
   * Constant 2131624635, three above view_video_player_end_alternate_group's 2131624632.
   */
  public static final int view_video_tile_overlay = 2131624635;

  /**
   * view_watched_layer, view_watched_layer_search and view_watched_layer_show_detail are blank
   * finals at 2131624637, 2131624639 and 2131624640. The constant view_watched_layer_bff takes
   * 2131624638 between them.
   */
  public static final int view_watched_layer;

  public static final int view_watched_layer_bff = 2131624638;

  public static final int view_watched_layer_search;

  public static final int view_watched_layer_show_detail;

  public static final int view_watchingnow_episode;

  public static final int view_webview_toolbar;

  /**
   * Constant 2131624644. The next field, vod_view_live_video_cta, is nineteen higher at
   * 2131624663.
   */
  public static final int vod_sle_binge_header = 2131624644;

  /**
   * The vod_view_ constants run one apart from 2131624663 to 2131624666.
   */
  public static final int vod_view_live_video_cta = 2131624663;

  public static final int vod_view_progress_watched = 2131624664;

  public static final int vod_view_video_error = 2131624665;

  public static final int vod_view_video_progress = 2131624666;

  /**
   * Last field and highest value: the static block sets it to 2131624667, one past
   * vod_view_video_progress.
   */
  public static final int web_view_fragment;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // The JVM runs this block once, when this class is first actively used, for example by the
    // first read of a blank final. Reading a constant field alone does not start it. The block
    // only stores literals and calls no other code.
    activity_authentication = 2131623968;
    // Each blank final must be assigned exactly once here. Deleting one of these lines, or adding
    // a second assignment to the same field, fails to compile instead of leaving a default value.
    activity_dark_modal_screen = 2131623969;
    activity_dev_settings = 2131623970;
    activity_discovery = 2131623971;
    activity_fork = 2131623972;
    activity_how_to_sign_in = 2131623973;
    // The order of these lines has no effect on the result, because no line reads another field.
    // They follow declaration order and rising value, so a missing name stands out.
    activity_nbc_auth_credit_vod = 2131623976;
    activity_nbc_auth_facebook_sign_up = 2131623977;
    activity_onboarding = 2131623978;
    activity_out_of_credit = 2131623979;
    activity_settings_detail = 2131623983;
    activity_settings_web_detail = 2131623984;
    activity_we_help = 2131623987;
    activity_web_view = 2131623988;
    // The JVM finishes this whole block before a read from another class returns. Outside code
    // therefore sees 2131624000 here, never the int default of 0.
    auth_activity = 2131624000;
    auth_activity_header = 2131624001;
    auth_appbar = 2131624002;
    auth_button_loading_content = 2131624003;
    auth_error_fragment = 2131624004;
    auth_sign_in_with_email_scene = 2131624005;
    auth_sign_up_frame = 2131624006;
    auth_sign_up_input_field = 2131624007;
    auth_sign_up_spinner_field = 2131624008;
    auth_sign_up_with_email_frame = 2131624009;
    auth_social_buttons = 2131624010;
    auth_success_fragment = 2131624011;
    auth_tv_provider_linked_fragment = 2131624012;
    // Starts the bff_ assignments. Note that bff_description_section gets 2131624015 and
    // bff_error_data_view gets 2131624017.
    bff_brand_in_package_dim_overlay = 2131624013;
    bff_brand_slideshow_item = 2131624014;
    bff_description_section = 2131624015;
    bff_error_data_view = 2131624017;
    bff_featured_appbar_image = 2131624018;
    bff_hero_appbar_slideshow = 2131624019;
    bff_link_selectable_group_section = 2131624020;
    bff_message_section = 2131624021;
    bff_movie_section_video_item = 2131624022;
    bff_movie_smart_tile_video_item = 2131624023;
    bff_section = 2131624024;
    bff_section_on_air_now_item = 2131624025;
    bff_section_placeholder_series_item = 2131624026;
    bff_section_placeholder_video_item = 2131624027;
    bff_section_playlist_item = 2131624028;
    bff_section_preview_video_item = 2131624029;
    bff_section_replay_item = 2131624030;
    bff_section_series_item = 2131624031;
    bff_section_upcoming_live_item = 2131624032;
    bff_section_video_item = 2131624033;
    bff_section_video_sport_item = 2131624034;
    bff_section_video_story_item = 2131624035;
    bff_section_view_all_item = 2131624036;
    bff_selectable_component_tab_item_view = 2131624037;
    bff_selectable_tab_video_item = 2131624038;
    bff_smart_tile_item = 2131624039;
    bff_smart_tile_video_item = 2131624040;
    bff_tabs_selectable_group_section = 2131624041;
    bff_video_lock_view = 2131624042;
    // These four values, 2131624049 to 2131624052, continue the brand_ names after the constant
    // brand_tile_logo at 2131624047.
    brand_tile_logo_view = 2131624049;
    brand_tile_logo_view_carousel = 2131624050;
    brand_tile_logo_view_large = 2131624051;
    brand_toolbar_view = 2131624052;
    debug_temp_pass_dialog = 2131624077;
    dialog_device_update_required_popup = 2131624094;
    dialog_favorite_show_action = 2131624095;
    dialog_force_update = 2131624096;
    dialog_nbc_sign_out_popup = 2131624098;
    dialog_popup = 2131624100;
    dialog_sign_out_popup = 2131624101;
    dialog_video_playback_popup = 2131624102;
    discovery_item = 2131624103;
    dynamic_lead_carousel_item = 2131624105;
    dynamic_lead_carousel_locked_badge = 2131624106;
    dynamic_lead_carousel_upcoming_item = 2131624107;
    dynamic_lead_hero_image_item = 2131624113;
    dynamic_lead_hero_upcoming_image_item = 2131624114;
    // Jumps from dynamic_lead_hero_upcoming_image_item's 2131624114 to 2131624140; the constants
    // between them are declared above.
    fragment_color_picker_dialog = 2131624140;
    fragment_dialog_nbc = 2131624141;
    fragment_featured_carousel_item = 2131624145;
    fragment_fork_auth = 2131624146;
    fragment_live_web_view = 2131624147;
    fragment_mvpd_fork = 2131624149;
    fragment_nbc_auth_credit_confirmation = 2131624150;
    fragment_nbc_auth_out_of_credits = 2131624151;
    fragment_networks = 2131624152;
    fragment_no_provider_marketing = 2131624153;
    fragment_providers = 2131624163;
    fragment_search = 2131624164;
    fragment_settings = 2131624165;
    fragment_sign_in_web_view = 2131624170;
    // home_fragment and home_fragment_new take 2131624176 and 2131624178. Changing either one here
    // reaches every caller without recompiling them, because callers read these fields at run
    // time.
    home_fragment = 2131624176;
    home_fragment_new = 2131624178;
    identity_success_fragment = 2131624179;
    item_horizontal_bottom_navigation_bar = 2131624183;
    language_fragment = 2131624185;
    list_app_version_settings = 2131624261;
    list_divider_settings = 2131624262;
    list_item_networks = 2131624265;
    list_item_networks_homepage = 2131624266;
    list_item_onboarding_category = 2131624267;
    list_item_settings = 2131624268;
    list_item_settings_header = 2131624269;
    list_item_settings_image = 2131624270;
    list_item_settings_image_text = 2131624271;
    list_item_settings_profile = 2131624272;
    list_item_settings_provider_link = 2131624273;
    list_item_settings_provider_unlink = 2131624274;
    list_item_type_adapter_missing_error = 2131624275;
    live_error_view = 2131624276;
    live_guide_column_header_item = 2131624277;
    live_guide_corner = 2131624278;
    live_guide_listing_item = 2131624279;
    live_guide_on_now_progress = 2131624281;
    live_guide_row_header_item = 2131624282;
    live_loading_view = 2131624283;
    live_player_controls = 2131624284;
    live_player_fragment = 2131624285;
    // main_activity at 2131624295 follows live_player_fragment's 2131624285 in this block; the m3_
    // constants fill 2131624290 to 2131624294 in between.
    main_activity = 2131624295;
    main_splash_loading_view = 2131624296;
    movie_details_activity = 2131624326;
    mvpd_success_fragment = 2131624375;
    network_not_included_activity = 2131624379;
    // Ten onboarding_ assignments in a row, 2131624395 to 2131624404, with no gap.
    onboarding_categories_fragment = 2131624395;
    onboarding_categories_fragment_scroll_up = 2131624396;
    onboarding_exit_fragment = 2131624397;
    onboarding_favorite_series_item = 2131624398;
    onboarding_favorites_fragment = 2131624399;
    onboarding_favorites_fragment_scroll_up = 2131624400;
    onboarding_identity_fragment = 2131624401;
    onboarding_mvpd_fragment = 2131624402;
    onboarding_success_fragment = 2131624403;
    onboarding_welcome_fragment = 2131624404;
    out_of_package_nbc_auth = 2131624452;
    out_of_package_no_credits = 2131624453;
    out_of_package_toolbar = 2131624454;
    out_of_package_use_credit = 2131624455;
    password_validator_input = 2131624456;
    peacock_notification_cta = 2131624457;
    peacock_sign_up_fragment = 2131624459;
    // Seven settings_ assignments, 2131624499 to 2131624505, followed by show_details_activity at
    // 2131624506.
    settings_cc_color_picker_item = 2131624499;
    settings_cc_row_color = 2131624500;
    settings_cc_row_selector = 2131624501;
    settings_cc_row_selector_font_size = 2131624502;
    settings_cc_seekbar = 2131624503;
    settings_closed_captions_detail = 2131624504;
    settings_playback_detail = 2131624505;
    show_details_activity = 2131624506;
    shows_categories_list_item = 2131624514;
    shows_fragment = 2131624515;
    shows_networks_list_item = 2131624518;
    shows_tab_fragment = 2131624519;
    sliding_tab_layout = 2131624522;
    social_sign_in_confirm_fragment = 2131624524;
    social_sign_up_confirm_fragment = 2131624525;
    still_watching_dialog = 2131624526;
    styled_tab_layout = 2131624527;
    toolbar_view = 2131624531;
    // The view_ assignments start at 2131624556 and rise to 2131624642, with the constant view_
    // fields declared above filling many of the numbers skipped here.
    view_auth_tab = 2131624556;
    view_back_to_start = 2131624557;
    view_carousel_info_panel = 2131624560;
    view_credit_episode_item = 2131624565;
    view_custom_toolbar = 2131624566;
    view_data_load_error = 2131624567;
    view_editorial_category_list_clips = 2131624568;
    view_editorial_shelf_list_show = 2131624569;
    view_episode_info_panel = 2131624570;
    view_featured_carousel = 2131624571;
    view_flag_item_container = 2131624572;
    view_fork_episode = 2131624573;
    view_fork_screen_variant_profile = 2131624574;
    view_hero_image_carousel = 2131624576;
    view_home_episode_info_panel = 2131624578;
    view_model_symbol_generator = 2131624580;
    view_more_episodes_item = 2131624581;
    view_mvpd_toolbar = 2131624582;
    view_out_of_credit_episode = 2131624583;
    view_progress_watched = 2131624586;
    view_provider_item = 2131624587;
    view_provider_item_header = 2131624588;
    view_provider_prefered_item = 2131624589;
    view_screen_loader = 2131624590;
    view_search_default_collection_item = 2131624591;
    view_search_default_list_header = 2131624592;
    view_search_list_header = 2131624593;
    view_search_result_clip = 2131624594;
    view_search_result_episode = 2131624595;
    view_search_result_fer = 2131624596;
    // Skips from 2131624596 on the line above to 2131624600, then to 2131624603 on the next line;
    // no field holds the numbers in between.
    view_search_result_show_empty = 2131624600;
    view_search_result_show_lockup_clip = 2131624603;
    view_search_result_show_lockup_clips = 2131624604;
    view_search_result_show_lockup_episode = 2131624605;
    view_search_result_show_lockup_episodes = 2131624606;
    view_search_result_show_lockup_movie = 2131624607;
    view_search_result_show_lockup_show = 2131624608;
    view_search_result_sle_live = 2131624609;
    view_search_result_sle_upcoming = 2131624610;
    view_show_detail_about = 2131624614;
    view_show_detail_editorial_video = 2131624615;
    view_showdetail_clip_item = 2131624618;
    view_showdetail_episode_item = 2131624619;
    view_shows = 2131624620;
    view_shows_item_progressbar = 2131624622;
    view_signin_episode = 2131624623;
    view_signin_episode_credit_confirmation = 2131624624;
    view_signin_episode_show_detail = 2131624625;
    view_toolbar = 2131624627;
    view_watched_layer = 2131624637;
    view_watched_layer_search = 2131624639;
    view_watched_layer_show_detail = 2131624640;
    view_watchingnow_episode = 2131624641;
    view_webview_toolbar = 2131624642;
    // The final assignment gives the class its highest id, 2131624667.
    web_view_fragment = 2131624667;
  }
}
