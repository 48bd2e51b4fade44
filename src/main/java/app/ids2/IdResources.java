/*
 * Provides a flat table of named int identifiers as public static final fields that other code
 * reads by name, with no methods, no instance fields and no behavior beyond holding these values.
 * Fields given a literal in their declaration are constant variables, so each referencing class
 * gets the number itself at compile time. The eighteen blank finals are assigned in the static
 * initializer at the bottom and are read from this class at run time. Reading down the
 * declarations, blank finals included, the values strictly increase, so no two fields share a
 * value.
 */
package app.ids2;

/**
 * Declared final so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance carries nothing because every field is static. Class
 * initialization only runs the static block at the end. Reading a literal-initialized field from
 * another class does not trigger it, because such a read is resolved to the number at compile
 * time. So after editing a literal here, callers compiled earlier keep the old number until they
 * are recompiled as well.
 */
public final class IdResources {
    /**
     * ALT holds the smallest value in the class, 2131427328. The capital-letter names from ALT
     * through VL_page_title (2131427379) come before accelerate (2131427387) because every capital
     * letter has a lower character code than every lowercase letter, and the values in this
     * opening stretch rise in that order of names.
     */
    public static final int ALT = 2131427328;

    public static final int BOTTOM_END = 2131427329;

    public static final int BOTTOM_START = 2131427330;

    /**
     * CTRL is 2131427331 and the next field, EIGHT_K, is 2131427333, so 2131427332 belongs to no
     * field in this class. Gaps like this recur, so a neighbour's value cannot be had by adding
     * one to a field; each value must be taken from its own named field.
     */
    public static final int CTRL = 2131427331;

    public static final int EIGHT_K = 2131427333;

    public static final int EXTRA_LARGE = 2131427334;

    public static final int FUNCTION = 2131427335;

    /**
     * LARGE (2131427339) and the lowercase large (2131428491) are separate fields because Java
     * identifiers are case-sensitive; SMALL and small form a second such pair. Choosing the wrong
     * case still compiles and yields a different number, in this pair 1152 apart (2131428491 −
     * 2131427339).
     */
    public static final int LARGE = 2131427339;

    public static final int MEDIUM = 2131427340;

    /**
     * MEDIUM_LARGE (2131427341) directly follows MEDIUM (2131427340) because a name sorts right
     * after any name that is its prefix; SMALL_MEDIUM (2131427350) follows SMALL (2131427349) for
     * the same reason.
     */
    public static final int MEDIUM_LARGE = 2131427341;

    public static final int META = 2131427342;

    public static final int NO_DEBUG = 2131427343;

    public static final int SHIFT = 2131427345;

    public static final int SHOW_ALL = 2131427346;

    public static final int SHOW_PATH = 2131427347;

    public static final int SHOW_PROGRESS = 2131427348;

    public static final int SMALL = 2131427349;

    public static final int SMALL_MEDIUM = 2131427350;

    public static final int SYM = 2131427351;

    public static final int TOP_END = 2131427352;

    public static final int TOP_START = 2131427353;

    /**
     * The parts after "VD_" start with either a capital or a lowercase letter, and the capitals
     * sort first. That is why VD_SpPurpose_title (2131427360) comes before VD_consent_switch
     * (2131427361). Reading this block as alphabetical without regard to case would give a
     * different order from the values.
     */
    public static final int VD_Feature_title = 2131427355;

    public static final int VD_LIPurpose_title = 2131427356;

    /**
     * VD_LISwitch_title (2131427357) comes before VD_LI_switch (2131427358) because the capital S
     * (character code 83) sorts before the underscore (95). The two names differ only at that
     * position after "VD_LI", so they are easy to confuse.
     */
    public static final int VD_LISwitch_title = 2131427357;

    public static final int VD_LI_switch = 2131427358;

    public static final int VD_SpFeature_title = 2131427359;

    public static final int VD_SpPurpose_title = 2131427360;

    public static final int VD_consent_switch = 2131427361;

    public static final int VD_consent_title = 2131427362;

    public static final int VD_declaration_title = 2131427363;

    public static final int VD_disclosure_rv = 2131427364;

    public static final int VD_disclosure_title = 2131427365;

    public static final int VD_domain_used_title = 2131427366;

    public static final int VD_domains_rv = 2131427367;

    public static final int VD_lifespan_desc = 2131427368;

    public static final int VD_lifespan_label = 2131427369;

    public static final int VD_lifespan_value = 2131427370;

    public static final int VD_page_title = 2131427371;

    public static final int VD_purpose_title = 2131427372;

    public static final int VD_retention_title = 2131427373;

    public static final int VD_standard_retention_title = 2131427374;

    public static final int VD_vendor_name = 2131427375;

    public static final int VD_vendors_li_privacy_notice = 2131427376;

    public static final int VD_vendors_privacy_notice = 2131427377;

    /**
     * VERY_SMALL (2131427378) follows the whole VD_ block because their second letters compare D
     * before E. VL_page_title (2131427379) comes next because E sorts before L.
     */
    public static final int VERY_SMALL = 2131427378;

    public static final int VL_page_title = 2131427379;

    public static final int accelerate = 2131427387;

    /**
     * In the accessibility_custom_action_ run the suffixes are ordered as text, not as numbers:
     * after _0 (2131427390) and _1 (2131427391) comes _10 (2131427392). Adding 2 to
     * accessibility_custom_action_0 therefore gives 2131427392, the value of _10, while _2 is
     * 2131427402. A member of this run must be looked up by its name, not computed from _0.
     */
    public static final int accessibility_action_clickable_span = 2131427389;

    public static final int accessibility_custom_action_0 = 2131427390;

    public static final int accessibility_custom_action_1 = 2131427391;

    public static final int accessibility_custom_action_10 = 2131427392;

    public static final int accessibility_custom_action_11 = 2131427393;

    public static final int accessibility_custom_action_12 = 2131427394;

    public static final int accessibility_custom_action_13 = 2131427395;

    public static final int accessibility_custom_action_14 = 2131427396;

    public static final int accessibility_custom_action_15 = 2131427397;

    public static final int accessibility_custom_action_16 = 2131427398;

    public static final int accessibility_custom_action_17 = 2131427399;

    public static final int accessibility_custom_action_18 = 2131427400;

    public static final int accessibility_custom_action_19 = 2131427401;

    /**
     * accessibility_custom_action_2 is 2131427402, directly after _19 (2131427401) and directly
     * before _20 (2131427403). The thirty-two fields _0 through _31 fill 2131427390 through
     * 2131427421 with no gap, but in the text order of their suffixes.
     */
    public static final int accessibility_custom_action_2 = 2131427402;

    public static final int accessibility_custom_action_20 = 2131427403;

    public static final int accessibility_custom_action_21 = 2131427404;

    public static final int accessibility_custom_action_22 = 2131427405;

    public static final int accessibility_custom_action_23 = 2131427406;

    public static final int accessibility_custom_action_24 = 2131427407;

    public static final int accessibility_custom_action_25 = 2131427408;

    public static final int accessibility_custom_action_26 = 2131427409;

    public static final int accessibility_custom_action_27 = 2131427410;

    public static final int accessibility_custom_action_28 = 2131427411;

    public static final int accessibility_custom_action_29 = 2131427412;

    /**
     * accessibility_custom_action_3 (2131427413) is followed by _30 (2131427414) and _31
     * (2131427415) before _4 (2131427416). No two-digit suffix starts with 4 or more, so _4
     * through _9 then run on singly to _9 at 2131427421.
     */
    public static final int accessibility_custom_action_3 = 2131427413;

    public static final int accessibility_custom_action_30 = 2131427414;

    public static final int accessibility_custom_action_31 = 2131427415;

    public static final int accessibility_custom_action_4 = 2131427416;

    public static final int accessibility_custom_action_5 = 2131427417;

    public static final int accessibility_custom_action_6 = 2131427418;

    public static final int accessibility_custom_action_7 = 2131427419;

    public static final int accessibility_custom_action_8 = 2131427420;

    public static final int accessibility_custom_action_9 = 2131427421;

    /**
     * action0 (2131427423), actionDown (2131427424), actionDownUp (2131427425), actionUp
     * (2131427427) and action_bar (2131427428) rise in character-code order: the digit 0, then
     * capital letters, then the underscore. No field holds 2131427426.
     */
    public static final int action0 = 2131427423;

    public static final int actionDown = 2131427424;

    public static final int actionDownUp = 2131427425;

    public static final int actionUp = 2131427427;

    public static final int action_bar = 2131427428;

    public static final int action_bar_activity_content = 2131427429;

    public static final int action_bar_container = 2131427430;

    public static final int action_bar_root = 2131427431;

    public static final int action_bar_spinner = 2131427432;

    public static final int action_bar_subtitle = 2131427433;

    public static final int action_bar_title = 2131427434;

    public static final int action_container = 2131427435;

    public static final int action_context_bar = 2131427436;

    public static final int action_divider = 2131427437;

    public static final int action_image = 2131427441;

    public static final int action_menu_divider = 2131427442;

    public static final int action_menu_presenter = 2131427443;

    public static final int action_mode_bar = 2131427444;

    public static final int action_mode_bar_stub = 2131427445;

    public static final int action_mode_close_button = 2131427446;

    public static final int action_text = 2131427447;

    /**
     * actions (2131427448) comes after every action_ name because a lowercase s has a higher
     * character code than the underscore. It is a separate field from action_text (2131427447),
     * one below it.
     */
    public static final int actions = 2131427448;

    public static final int activity_chooser_view_content = 2131427451;

    public static final int adContentPlayer = 2131427458;

    public static final int adContentPlayerStub = 2131427459;

    public static final int ad_background_image_view = 2131427460;

    public static final int ad_container = 2131427461;

    public static final int ad_image_view = 2131427463;

    public static final int ad_in_progress_label = 2131427464;

    public static final int ad_label = 2131427465;

    public static final int ad_skip_button = 2131427466;

    public static final int ad_skip_text = 2131427467;

    public static final int add = 2131427468;

    public static final int adjust_height = 2131427471;

    public static final int adjust_width = 2131427472;

    public static final int age_gate_description = 2131427479;

    public static final int age_gate_logo = 2131427480;

    public static final int age_gate_parent_layout = 2131427481;

    public static final int age_gate_title = 2131427482;

    public static final int alertTitle = 2131427486;

    public static final int alert_notice_text = 2131427487;

    public static final int aligned = 2131427488;

    public static final int allStates = 2131427490;

    public static final int all_consent_toggle = 2131427491;

    public static final int all_leg_int_toggle = 2131427492;

    public static final int allow_all_layout = 2131427494;

    public static final int allow_all_toggle = 2131427495;

    /**
     * Worked order for this family: always (2131427502), alwaysActiveText (2131427503),
     * alwaysActiveTextChild (2131427504), alwaysActiveTextSdk (2131427505),
     * alwaysActiveText_non_iab (2131427506), always_active_status_iab (2131427507),
     * always_active_textview (2131427508). C sorts before S, S before the underscore, and a
     * capital A after "always" before an underscore there.
     */
    public static final int always = 2131427502;

    public static final int alwaysActiveText = 2131427503;

    public static final int alwaysActiveTextChild = 2131427504;

    public static final int alwaysActiveTextSdk = 2131427505;

    public static final int alwaysActiveText_non_iab = 2131427506;

    public static final int always_active_status_iab = 2131427507;

    public static final int always_active_textview = 2131427508;

    public static final int animateToEnd = 2131427511;

    public static final int animateToStart = 2131427512;

    public static final int antiClockwise = 2131427513;

    public static final int anticipate = 2131427514;

    public static final int arc = 2131427523;

    public static final int asConfigured = 2131427526;

    public static final int async = 2131427528;

    public static final int audio_list_view = 2131427530;

    public static final int auto = 2131427536;

    public static final int autoComplete = 2131427537;

    public static final int autoCompleteToEnd = 2131427538;

    public static final int autoCompleteToStart = 2131427539;

    public static final int automatic = 2131427540;

    public static final int back_cp = 2131427544;

    public static final int back_from_sdklist = 2131427545;

    public static final int back_from_vendorlist = 2131427546;

    public static final int back_to_pc = 2131427548;

    /**
     * A blank final: it gets 2131427551 from the static initializer, not from a literal. As a
     * result it is not a constant variable. It cannot serve as a switch case label or an
     * annotation element value, and a read of it from another class first initializes IdResources.
     * Its value lies between back_to_pc (2131427548) and background_image_view (2131427554), a
     * different field despite the similar name.
     */
    public static final int backgroundView;

    public static final int background_image_view = 2131427554;

    public static final int background_place_holder_image_view = 2131427557;

    public static final int banner_IAB_desc = 2131427565;

    public static final int banner_IAB_title = 2131427566;

    public static final int banner_ad_after_desc_tv = 2131427567;

    public static final int banner_ad_after_dpd_tv = 2131427568;

    public static final int banner_ad_after_title_tv = 2131427569;

    public static final int banner_additional_desc_after_desc = 2131427570;

    public static final int banner_additional_desc_after_dpd = 2131427571;

    public static final int banner_additional_desc_after_title = 2131427572;

    public static final int banner_desc_tv = 2131427573;

    public static final int banner_detail_pane_tv = 2131427574;

    public static final int banner_iab_desc_tv = 2131427575;

    public static final int banner_iab_title_tv = 2131427576;

    public static final int banner_layout = 2131427577;

    public static final int banner_logo = 2131427578;

    public static final int banner_title = 2131427579;

    public static final int banner_title_tv = 2131427580;

    public static final int banner_top_layout = 2131427581;

    public static final int banner_tv_layout = 2131427582;

    public static final int barrier = 2131427586;

    public static final int baseline = 2131427587;

    public static final int beginning = 2131427589;

    public static final int bestChoice = 2131427590;

    public static final int bg_main = 2131427597;

    public static final int blocking = 2131427599;

    public static final int blurred_background_image_view = 2131427601;

    public static final int bottom = 2131427603;

    public static final int bounce = 2131427610;

    public static final int box_count = 2131427614;

    public static final int browser_actions_header_text = 2131427640;

    public static final int browser_actions_menu_item_icon = 2131427641;

    public static final int browser_actions_menu_item_text = 2131427642;

    public static final int browser_actions_menu_items = 2131427643;

    public static final int browser_actions_menu_view = 2131427644;

    public static final int btn_VL_link_TV = 2131427647;

    public static final int btn_accept = 2131427648;

    public static final int btn_accept_TV = 2131427649;

    public static final int btn_accept_cookies = 2131427650;

    public static final int btn_allow_all = 2131427651;

    public static final int btn_apply_filter = 2131427652;

    public static final int btn_confirm_choices = 2131427653;

    public static final int btn_mp_TV = 2131427654;

    public static final int btn_not_now = 2131427655;

    public static final int btn_reject_PC = 2131427656;

    public static final int btn_reject_TV = 2131427657;

    public static final int btn_reject_cookies = 2131427658;

    public static final int btn_save_consent_preferences = 2131427659;

    /**
     * button (2131427661), buttonPanel (2131427664) and button_0 (2131427665) are three distinct
     * fields. The capital P sorts before the underscore, so buttonPanel precedes the numbered
     * buttons.
     */
    public static final int button = 2131427661;

    public static final int buttonPanel = 2131427664;

    /**
     * button_0 through button_3 hold the consecutive values 2131427665 to 2131427668, so button_0
     * + 2 does equal button_2 (2131427667). That only holds because no suffix here reaches two
     * digits. Compare the accessibility_custom_action_ run, where the same arithmetic fails.
     */
    public static final int button_0 = 2131427665;

    public static final int button_1 = 2131427666;

    public static final int button_2 = 2131427667;

    public static final int button_3 = 2131427668;

    /**
     * button_general_vendors (2131427671) comes after button_3 (2131427668) since letters sort
     * after digits. No field holds 2131427669 or 2131427670.
     */
    public static final int button_general_vendors = 2131427671;

    public static final int button_google_vendors = 2131427672;

    public static final int button_iab_vendors = 2131427673;

    public static final int button_layout = 2131427675;

    public static final int button_layout_bottom = 2131427676;

    public static final int button_play_pause_toggle = 2131427677;

    public static final int callMeasure = 2131427687;

    public static final int cancel_action = 2131427688;

    public static final int cancel_button = 2131427689;

    public static final int cancel_divider = 2131427690;

    public static final int card_list_of_partners = 2131427695;

    public static final int card_list_of_policy_link = 2131427696;

    public static final int card_list_of_sdks = 2131427697;

    public static final int card_list_of_sdks_sg = 2131427698;

    public static final int carryVelocity = 2131427704;

    public static final int cast_button_type_closed_caption = 2131427706;

    public static final int cast_button_type_custom = 2131427707;

    public static final int cast_button_type_empty = 2131427708;

    public static final int cast_button_type_forward_30_seconds = 2131427709;

    public static final int cast_button_type_mute_toggle = 2131427710;

    public static final int cast_button_type_play_pause_toggle = 2131427711;

    public static final int cast_button_type_rewind_30_seconds = 2131427712;

    public static final int cast_button_type_skip_next = 2131427713;

    public static final int cast_button_type_skip_previous = 2131427714;

    public static final int cast_device_chooser_learn_more = 2131427715;

    public static final int cast_device_chooser_list = 2131427716;

    public static final int cast_device_chooser_progress_bar = 2131427717;

    public static final int cast_device_chooser_search_status = 2131427718;

    public static final int cast_device_chooser_searching = 2131427719;

    public static final int cast_device_chooser_title = 2131427720;

    public static final int cast_device_chooser_zero_devices = 2131427721;

    public static final int cast_device_chooser_zero_devices_status = 2131427722;

    public static final int cast_featurehighlight_help_text_body_view = 2131427723;

    public static final int cast_featurehighlight_help_text_header_view = 2131427724;

    public static final int cast_featurehighlight_view = 2131427725;

    public static final int cast_notification_id = 2131427726;

    public static final int cast_seek_bar = 2131427727;

    public static final int category_name = 2131427733;

    public static final int category_select = 2131427734;

    public static final int center = 2131427735;

    public static final int centerCrop = 2131427737;

    public static final int centerInside = 2131427738;

    public static final int center_vertical = 2131427743;

    public static final int chain = 2131427744;

    public static final int chain2 = 2131427745;

    public static final int checkbox = 2131427749;

    public static final int checked = 2131427751;

    public static final int chronometer = 2131427756;

    public static final int circle_center = 2131427757;

    public static final int clear_text = 2131427762;

    public static final int clockwise = 2131427780;

    public static final int close_banner = 2131427783;

    public static final int close_banner_button = 2131427784;

    public static final int close_banner_text = 2131427785;

    public static final int close_cp = 2131427788;

    public static final int close_pc = 2131427792;

    public static final int close_pc_button = 2131427793;

    public static final int close_pc_text = 2131427794;

    public static final int closest = 2131427796;

    public static final int collapseActionView = 2131427801;

    public static final int com_facebook_body_frame = 2131427806;

    public static final int com_facebook_button_xout = 2131427807;

    public static final int com_facebook_device_auth_instructions = 2131427808;

    public static final int com_facebook_fragment_container = 2131427809;

    public static final int com_facebook_login_fragment_progress_bar = 2131427810;

    public static final int com_facebook_smart_instructions_0 = 2131427811;

    public static final int com_facebook_smart_instructions_or = 2131427812;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427813;

    public static final int com_facebook_tooltip_bubble_view_text_body = 2131427814;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427815;

    public static final int compress = 2131427819;

    public static final int confirm_button = 2131427820;

    public static final int confirmation_code = 2131427821;

    public static final int consent_divider = 2131427822;

    public static final int consent_preferences_description = 2131427823;

    public static final int consent_preferences_list = 2131427824;

    public static final int consent_preferences_list_child = 2131427825;

    public static final int consent_preferences_list_topic = 2131427826;

    public static final int consent_preferences_selection_list = 2131427827;

    public static final int consent_preferences_title = 2131427828;

    public static final int consent_switch = 2131427829;

    public static final int consent_text = 2131427830;

    public static final int consent_title_view = 2131427831;

    public static final int consent_toggle = 2131427832;

    public static final int consent_toggle_non_iab = 2131427833;

    public static final int constraint = 2131427835;

    public static final int container = 2131427845;

    public static final int container_all = 2131427849;

    public static final int container_current = 2131427850;

    public static final int content = 2131427854;

    public static final int contentPanel = 2131427858;

    public static final int content_frame = 2131427862;

    public static final int contiguous = 2131427864;

    public static final int continuousVelocity = 2131427871;

    public static final int controllers = 2131427873;

    public static final int cookie_duration_RL = 2131427880;

    public static final int cookie_policy_banner = 2131427881;

    public static final int cookie_policy_link = 2131427882;

    public static final int cookies_setting = 2131427883;

    public static final int cookies_setting_button = 2131427884;

    public static final int cookies_text_layout = 2131427885;

    public static final int coordinator = 2131427886;

    public static final int cos = 2131427890;

    public static final int counterclockwise = 2131427892;

    public static final int cp_footer_layout = 2131427893;

    public static final int cradle = 2131427895;

    /**
     * Blank final assigned 2131427905 in the static initializer. It keeps the ascending order,
     * lying between cradle (2131427895) and currentState (2131427912), so the static block does
     * not break the rule that no two fields share a value.
     */
    public static final int ctaBtn;

    public static final int currentState = 2131427912;

    public static final int current_scrubbing_step_text_view = 2131427913;

    public static final int custom = 2131427915;

    public static final int customPanel = 2131427916;

    public static final int cut = 2131427918;

    public static final int dark = 2131427920;

    public static final int dataBinding = 2131427921;

    public static final int date_picker_actions = 2131427924;

    public static final int debug_video_view = 2131427925;

    public static final int debug_video_view_stub = 2131427926;

    public static final int debug_view_view_audio_info = 2131427927;

    public static final int debug_view_view_device_info = 2131427928;

    public static final int debug_view_view_video_info = 2131427929;

    public static final int decelerate = 2131427930;

    public static final int decelerateAndComplete = 2131427931;

    public static final int decor_content_parent = 2131427932;

    public static final int default_activity_button = 2131427935;

    public static final int deltaRelative = 2131427944;

    public static final int descriptionView = 2131427950;

    public static final int design_bottom_sheet = 2131427953;

    public static final int design_menu_item_action_area = 2131427954;

    public static final int design_menu_item_action_area_stub = 2131427955;

    public static final int design_menu_item_text = 2131427956;

    public static final int design_navigation_view = 2131427957;

    public static final int dialog_button = 2131427974;

    public static final int disableHome = 2131427993;

    public static final int disclosure_RL = 2131427998;

    /**
     * The disclosure_ fields come in threes per item, label, lyt and val, because those suffixes
     * sort in that order. For example the domain triple is 2131427999, 2131428000 and 2131428001,
     * and the id triple follows at 2131428002 to 2131428004.
     */
    public static final int disclosure_domain_label = 2131427999;

    public static final int disclosure_domain_lyt = 2131428000;

    public static final int disclosure_domain_val = 2131428001;

    public static final int disclosure_id_label = 2131428002;

    public static final int disclosure_id_lyt = 2131428003;

    public static final int disclosure_id_val = 2131428004;

    public static final int disclosure_ls_label = 2131428005;

    public static final int disclosure_ls_lyt = 2131428006;

    public static final int disclosure_ls_val = 2131428007;

    public static final int disclosure_purpose_label = 2131428008;

    public static final int disclosure_purpose_listview = 2131428009;

    public static final int disclosure_purpose_lyt = 2131428010;

    public static final int disclosure_type_label = 2131428011;

    public static final int disclosure_type_lyt = 2131428012;

    public static final int disclosure_type_val = 2131428013;

    public static final int disjoint = 2131428026;

    public static final int display_always = 2131428029;

    public static final int domain_label = 2131428034;

    public static final int domain_value = 2131428035;

    public static final int dragAnticlockwise = 2131428041;

    public static final int dragClockwise = 2131428042;

    public static final int dragDown = 2131428043;

    public static final int dragEnd = 2131428044;

    public static final int dragLeft = 2131428045;

    public static final int dragRight = 2131428046;

    public static final int dragStart = 2131428047;

    public static final int dragUp = 2131428048;

    public static final int dropdown_menu = 2131428051;

    public static final int dsId_divider = 2131428052;

    public static final int dsid = 2131428053;

    public static final int dsid_description = 2131428054;

    public static final int dsid_title = 2131428055;

    public static final int easeIn = 2131428061;

    public static final int easeInOut = 2131428062;

    public static final int easeOut = 2131428063;

    public static final int east = 2131428064;

    public static final int edge = 2131428065;

    public static final int edit_query = 2131428066;

    public static final int edit_text_id = 2131428067;

    public static final int elastic = 2131428068;

    public static final int embed = 2131428075;

    /**
     * end (2131428076) is directly followed by the blank final endBorderView (2131428077, set in
     * the static block). endToStart follows at 2131428080.
     */
    public static final int end = 2131428076;

    public static final int endBorderView;

    public static final int endToStart = 2131428080;

    public static final int end_padder = 2131428082;

    public static final int end_text = 2131428083;

    public static final int end_text_container = 2131428084;

    /**
     * The exo_ run is unbroken: its 49 fields fill every value from 2131428116 (exo_ad_overlay) to
     * 2131428164 (exo_vr).
     */
    public static final int exo_ad_overlay = 2131428116;

    public static final int exo_artwork = 2131428117;

    public static final int exo_audio_track = 2131428118;

    public static final int exo_basic_controls = 2131428119;

    public static final int exo_bottom_bar = 2131428120;

    public static final int exo_buffering = 2131428121;

    public static final int exo_center_controls = 2131428122;

    public static final int exo_check = 2131428123;

    public static final int exo_content_frame = 2131428124;

    public static final int exo_controller = 2131428125;

    public static final int exo_controller_placeholder = 2131428126;

    public static final int exo_controls_background = 2131428127;

    public static final int exo_duration = 2131428128;

    public static final int exo_error_message = 2131428129;

    public static final int exo_extra_controls = 2131428130;

    public static final int exo_extra_controls_scroll_view = 2131428131;

    public static final int exo_ffwd = 2131428132;

    public static final int exo_ffwd_with_amount = 2131428133;

    public static final int exo_fullscreen = 2131428134;

    public static final int exo_icon = 2131428135;

    public static final int exo_main_text = 2131428136;

    public static final int exo_minimal_controls = 2131428137;

    public static final int exo_minimal_fullscreen = 2131428138;

    public static final int exo_next = 2131428139;

    public static final int exo_overflow_hide = 2131428140;

    public static final int exo_overflow_show = 2131428141;

    public static final int exo_overlay = 2131428142;

    public static final int exo_pause = 2131428143;

    /**
     * exo_play (2131428144), exo_play_pause (2131428145) and exo_playback_speed (2131428146) sort
     * this way because a bare name precedes its extensions and the underscore (95) sorts before
     * the lowercase b (98).
     */
    public static final int exo_play = 2131428144;

    public static final int exo_play_pause = 2131428145;

    public static final int exo_playback_speed = 2131428146;

    public static final int exo_position = 2131428147;

    public static final int exo_prev = 2131428148;

    public static final int exo_progress = 2131428149;

    public static final int exo_progress_placeholder = 2131428150;

    public static final int exo_repeat_toggle = 2131428151;

    public static final int exo_rew = 2131428152;

    public static final int exo_rew_with_amount = 2131428153;

    public static final int exo_settings = 2131428154;

    public static final int exo_settings_listview = 2131428155;

    public static final int exo_shuffle = 2131428156;

    public static final int exo_shutter = 2131428157;

    public static final int exo_sub_text = 2131428158;

    public static final int exo_subtitle = 2131428159;

    public static final int exo_subtitles = 2131428160;

    public static final int exo_text = 2131428161;

    public static final int exo_time = 2131428162;

    public static final int exo_track_selection_view = 2131428163;

    public static final int exo_vr = 2131428164;

    public static final int expand_activities_button = 2131428165;

    public static final int expanded_controller_layout = 2131428166;

    public static final int expanded_menu = 2131428167;

    public static final int fade = 2131428171;

    public static final int fill = 2131428190;

    public static final int filled = 2131428194;

    public static final int filter_layout = 2131428197;

    public static final int filter_list = 2131428198;

    public static final int filter_sdk = 2131428199;

    public static final int filter_vendors = 2131428200;

    public static final int fit = 2131428206;

    public static final int fitCenter = 2131428207;

    public static final int fitEnd = 2131428208;

    public static final int fitHeight = 2131428209;

    public static final int fitStart = 2131428210;

    public static final int fitWidth = 2131428212;

    public static final int fitXY = 2131428213;

    public static final int fixed = 2131428214;

    public static final int fixed_height = 2131428215;

    public static final int fixed_width = 2131428216;

    public static final int flip = 2131428218;

    public static final int floating = 2131428219;

    public static final int floating_button_layout = 2131428220;

    public static final int footer_layout = 2131428223;

    public static final int forever = 2131428226;

    public static final int fragment_container_view_tag = 2131428235;

    public static final int frost = 2131428240;

    public static final int fullscreen_header = 2131428241;

    public static final int general_consent_switch = 2131428245;

    public static final int general_consent_title = 2131428246;

    public static final int general_vendor_description = 2131428247;

    public static final int general_vendor_detail_RL = 2131428248;

    public static final int general_vendor_detail_back = 2131428249;

    public static final int general_vendor_detail_header = 2131428250;

    public static final int general_vendor_name = 2131428251;

    public static final int general_vendor_name_view = 2131428252;

    public static final int general_vendor_sdk_list = 2131428253;

    public static final int general_vendor_sdk_list_title = 2131428254;

    public static final int general_vendors_privacy_notice = 2131428255;

    public static final int ghost_view = 2131428259;

    public static final int ghost_view_holder = 2131428260;

    public static final int glide_custom_view_target_tag = 2131428261;

    public static final int gone = 2131428264;

    public static final int group_detail_header = 2131428279;

    public static final int group_divider = 2131428280;

    public static final int group_layout = 2131428281;

    public static final int group_list_title = 2131428282;

    public static final int group_name = 2131428283;

    public static final int group_name_layout = 2131428284;

    public static final int group_show_more = 2131428285;

    public static final int group_status_off = 2131428286;

    public static final int group_status_off_tv = 2131428287;

    public static final int group_status_on = 2131428288;

    public static final int group_status_on_tv = 2131428289;

    public static final int group_status_text = 2131428290;

    public static final int group_vendor_count = 2131428292;

    public static final int grp_detail_scrollview = 2131428295;

    public static final int guideline = 2131428329;

    public static final int gv_page_title = 2131428331;

    public static final int gv_show_more = 2131428332;

    public static final int gvd_linearLyt = 2131428333;

    public static final int hardware = 2131428334;

    /**
     * headerLayout is a blank final set to 2131428336 in the static block. header_layout, four
     * declarations later, is a literal 2131428340. Only header_layout is a constant variable, so
     * only it can appear as a case label.
     */
    public static final int headerLayout;

    public static final int header_layout = 2131428340;

    public static final int header_rv_divider = 2131428341;

    public static final int header_title = 2131428344;

    public static final int hide_ime_id = 2131428359;

    public static final int home = 2131428367;

    public static final int homeAsUp = 2131428368;

    public static final int honorRequest = 2131428373;

    public static final int horizontal_only = 2131428374;

    public static final int iab_group_name = 2131428378;

    public static final int iab_illustration_detail_RL = 2131428379;

    public static final int iab_illustration_detail_back = 2131428380;

    public static final int iab_illustration_detail_header = 2131428381;

    public static final int iab_illustration_details_list = 2131428382;

    public static final int iab_illustration_item_header = 2131428383;

    public static final int iab_illustration_linearLyt = 2131428384;

    public static final int iab_illustration_purpose_item = 2131428385;

    public static final int iab_illustration_purpose_item_divider = 2131428386;

    public static final int iab_illustration_title = 2131428387;

    public static final int icon = 2131428390;

    public static final int icon_frame = 2131428392;

    public static final int icon_group = 2131428393;

    public static final int icon_only = 2131428394;

    public static final int icon_view = 2131428397;

    public static final int ifRoom = 2131428404;

    public static final int ignore = 2131428405;

    public static final int ignoreRequest = 2131428406;

    public static final int image = 2131428407;

    public static final int immediateStop = 2131428424;

    public static final int included = 2131428431;

    public static final int indeterminate = 2131428432;

    public static final int info = 2131428436;

    public static final int inline = 2131428449;

    public static final int invisible = 2131428462;

    public static final int inward = 2131428463;

    public static final int italic = 2131428466;

    public static final int item_divider = 2131428469;

    public static final int item_layout = 2131428471;

    public static final int item_status = 2131428474;

    public static final int item_title = 2131428475;

    public static final int item_top_layout = 2131428476;

    public static final int item_touch_helper_previous_elevation = 2131428477;

    public static final int items = 2131428479;

    public static final int jumpToEnd = 2131428480;

    public static final int jumpToStart = 2131428481;

    public static final int labeled = 2131428489;

    public static final int large = 2131428491;

    public static final int layout = 2131428494;

    public static final int left = 2131428530;

    public static final int leftToRight = 2131428532;

    public static final int leg_int_text = 2131428534;

    public static final int legacy = 2131428535;

    public static final int legitInt_toggle = 2131428536;

    public static final int legit_int_switchButton = 2131428537;

    public static final int lifespan_desc_tv = 2131428540;

    public static final int lifespan_label_tv = 2131428541;

    public static final int light = 2131428542;

    /**
     * line1 (2131428543) and line3 (2131428545) sit two apart; no field in this class holds
     * 2131428544.
     */
    public static final int line1 = 2131428543;

    public static final int line3 = 2131428545;

    public static final int linear = 2131428546;

    public static final int listMode = 2131428558;

    public static final int list_item = 2131428559;

    public static final int list_of_partners_lyt = 2131428560;

    public static final int list_of_partners_tv = 2131428561;

    public static final int list_of_policy_link_layout = 2131428562;

    public static final int list_of_policy_link_tv = 2131428563;

    public static final int list_of_sdks_lyt = 2131428564;

    public static final int list_of_sdks_lyt_sg = 2131428565;

    public static final int list_of_sdks_sg_tv = 2131428566;

    public static final int list_of_sdks_tv = 2131428567;

    public static final int list_title = 2131428568;

    public static final int live_indicator_dot = 2131428582;

    public static final int live_indicator_text = 2131428583;

    public static final int live_indicators = 2131428584;

    public static final int loadingSpinner = 2131428588;

    public static final int loading_indicator = 2131428592;

    public static final int logoFallbackTextView = 2131428603;

    /**
     * Blank final set to 2131428604 in the static block, one above logoFallbackTextView
     * (2131428603) and below lottie_layer_name (2131428610).
     */
    public static final int logoImageView;

    public static final int lottie_layer_name = 2131428610;

    public static final int m3_side_sheet = 2131428614;

    public static final int mainContentPlayer = 2131428616;

    public static final int mainContentPlayerStub = 2131428617;

    /**
     * mainImageScrimView (2131428618), mainImageView (2131428619) and mainLayout (2131428620) are
     * three consecutive blank finals, all set in the static block. The capital S sorts before V,
     * which places the scrim field first.
     */
    public static final int mainImageScrimView;

    public static final int mainImageView;

    public static final int mainLayout;

    public static final int main_info_text = 2131428627;

    /**
     * main_layout (2131428628) and the blank final mainLayout (2131428620) are different fields
     * eight apart. Swapping one for the other compiles but yields a different identifier.
     */
    public static final int main_layout = 2131428628;

    public static final int main_sub_layout = 2131428629;

    public static final int main_text = 2131428630;

    public static final int marquee = 2131428635;

    public static final int masked = 2131428636;

    public static final int match_constraint = 2131428637;

    public static final int match_parent = 2131428639;

    public static final int material_clock_display = 2131428640;

    public static final int material_clock_display_and_toggle = 2131428641;

    public static final int material_clock_face = 2131428642;

    public static final int material_clock_hand = 2131428643;

    public static final int material_clock_level = 2131428644;

    public static final int material_clock_period_am_button = 2131428645;

    public static final int material_clock_period_pm_button = 2131428646;

    public static final int material_clock_period_toggle = 2131428647;

    public static final int material_hour_text_input = 2131428648;

    public static final int material_hour_tv = 2131428649;

    public static final int material_label = 2131428650;

    public static final int material_minute_text_input = 2131428651;

    public static final int material_minute_tv = 2131428652;

    public static final int material_textinput_timepicker = 2131428653;

    public static final int material_timepicker_cancel_button = 2131428654;

    public static final int material_timepicker_container = 2131428655;

    public static final int material_timepicker_mode_button = 2131428656;

    public static final int material_timepicker_ok_button = 2131428657;

    public static final int material_timepicker_view = 2131428658;

    public static final int material_value_index = 2131428659;

    public static final int matrix = 2131428660;

    public static final int media_actions = 2131428672;

    public static final int media_controller_compat_view_tag = 2131428673;

    public static final int media_route_button = 2131428674;

    public static final int message = 2131428682;

    public static final int messenger_send_button = 2131428685;

    /**
     * Blank final set to 2131428686 in the static block, between messenger_send_button
     * (2131428685) and middle (2131428688).
     */
    public static final int metadataLayout;

    public static final int middle = 2131428688;

    public static final int mini = 2131428689;

    public static final int month_grid = 2131428690;

    public static final int month_navigation_bar = 2131428691;

    public static final int month_navigation_fragment_toggle = 2131428692;

    public static final int month_navigation_next = 2131428693;

    public static final int month_navigation_previous = 2131428694;

    public static final int month_title = 2131428695;

    public static final int motion_base = 2131428698;

    public static final int mr_art = 2131428706;

    public static final int mr_cast_checkbox = 2131428707;

    public static final int mr_cast_close_button = 2131428708;

    public static final int mr_cast_divider = 2131428709;

    public static final int mr_cast_group_icon = 2131428710;

    public static final int mr_cast_group_name = 2131428711;

    public static final int mr_cast_group_progress_bar = 2131428712;

    public static final int mr_cast_header_name = 2131428713;

    public static final int mr_cast_list = 2131428714;

    public static final int mr_cast_meta_art = 2131428715;

    public static final int mr_cast_meta_background = 2131428716;

    public static final int mr_cast_meta_black_scrim = 2131428717;

    public static final int mr_cast_meta_subtitle = 2131428718;

    public static final int mr_cast_meta_title = 2131428719;

    public static final int mr_cast_mute_button = 2131428720;

    public static final int mr_cast_route_icon = 2131428721;

    public static final int mr_cast_route_name = 2131428722;

    public static final int mr_cast_route_progress_bar = 2131428723;

    public static final int mr_cast_stop_button = 2131428724;

    public static final int mr_cast_volume_layout = 2131428725;

    public static final int mr_cast_volume_slider = 2131428726;

    public static final int mr_chooser_list = 2131428727;

    public static final int mr_chooser_route_desc = 2131428728;

    public static final int mr_chooser_route_icon = 2131428729;

    public static final int mr_chooser_route_name = 2131428730;

    public static final int mr_chooser_route_progress_bar = 2131428731;

    public static final int mr_chooser_title = 2131428732;

    public static final int mr_close = 2131428733;

    public static final int mr_control_divider = 2131428734;

    public static final int mr_control_playback_ctrl = 2131428735;

    public static final int mr_control_subtitle = 2131428736;

    public static final int mr_control_title = 2131428737;

    public static final int mr_control_title_container = 2131428738;

    public static final int mr_custom_control = 2131428739;

    public static final int mr_default_control = 2131428740;

    public static final int mr_dialog_area = 2131428741;

    public static final int mr_expandable_area = 2131428742;

    public static final int mr_group_expand_collapse = 2131428743;

    public static final int mr_group_volume_route_name = 2131428744;

    public static final int mr_media_main_control = 2131428745;

    public static final int mr_name = 2131428746;

    public static final int mr_picker_close_button = 2131428747;

    public static final int mr_picker_header_name = 2131428748;

    public static final int mr_picker_list = 2131428749;

    public static final int mr_picker_route_icon = 2131428750;

    public static final int mr_picker_route_name = 2131428751;

    public static final int mr_picker_route_progress_bar = 2131428752;

    public static final int mr_playback_control = 2131428753;

    public static final int mr_title_bar = 2131428754;

    public static final int mr_volume_control = 2131428755;

    public static final int mr_volume_group_list = 2131428756;

    public static final int mr_volume_item_icon = 2131428757;

    public static final int mr_volume_slider = 2131428758;

    public static final int mtrl_anchor_parent = 2131428759;

    public static final int mtrl_calendar_day_selector_frame = 2131428760;

    public static final int mtrl_calendar_days_of_week = 2131428761;

    public static final int mtrl_calendar_frame = 2131428762;

    public static final int mtrl_calendar_main_pane = 2131428763;

    public static final int mtrl_calendar_months = 2131428764;

    public static final int mtrl_calendar_selection_frame = 2131428765;

    public static final int mtrl_calendar_text_input_frame = 2131428766;

    public static final int mtrl_calendar_year_selector_frame = 2131428767;

    public static final int mtrl_card_checked_layer_id = 2131428768;

    public static final int mtrl_child_content_container = 2131428769;

    public static final int mtrl_internal_children_alpha_tag = 2131428770;

    public static final int mtrl_motion_snapshot_view = 2131428771;

    public static final int mtrl_picker_fullscreen = 2131428772;

    public static final int mtrl_picker_header = 2131428773;

    public static final int mtrl_picker_header_selection_text = 2131428774;

    public static final int mtrl_picker_header_title_and_selection = 2131428775;

    public static final int mtrl_picker_header_toggle = 2131428776;

    public static final int mtrl_picker_text_input_date = 2131428777;

    public static final int mtrl_picker_text_input_range_end = 2131428778;

    public static final int mtrl_picker_text_input_range_start = 2131428779;

    public static final int mtrl_picker_title_text = 2131428780;

    public static final int mtrl_view_tag_bottom_padding = 2131428781;

    public static final int multi_selection = 2131428782;

    public static final int multiply = 2131428783;

    public static final int name_view = 2131428796;

    public static final int navigation_bar_item_active_indicator_view = 2131428803;

    public static final int navigation_bar_item_icon_container = 2131428804;

    public static final int navigation_bar_item_icon_view = 2131428805;

    public static final int navigation_bar_item_labels_group = 2131428806;

    public static final int navigation_bar_item_large_label_view = 2131428807;

    public static final int navigation_bar_item_small_label_view = 2131428808;

    public static final int navigation_header_container = 2131428809;

    public static final int never = 2131428832;

    public static final int neverCompleteToEnd = 2131428833;

    public static final int neverCompleteToStart = 2131428834;

    public static final int never_display = 2131428835;

    public static final int noState = 2131428845;

    public static final int none = 2131428850;

    public static final int normal = 2131428851;

    public static final int north = 2131428852;

    public static final int notification_background = 2131428854;

    public static final int notification_main_column = 2131428856;

    public static final int notification_main_column_container = 2131428857;

    public static final int off = 2131428859;

    public static final int on = 2131428863;

    public static final int onAttachStateChangeListener = 2131428864;

    public static final int onDateChanged = 2131428865;

    public static final int open_graph = 2131428869;

    public static final int open_search_bar_text_view = 2131428870;

    public static final int open_search_view_background = 2131428871;

    public static final int open_search_view_clear_button = 2131428872;

    public static final int open_search_view_content_container = 2131428873;

    public static final int open_search_view_divider = 2131428874;

    public static final int open_search_view_dummy_toolbar = 2131428875;

    public static final int open_search_view_edit_text = 2131428876;

    public static final int open_search_view_header_container = 2131428877;

    public static final int open_search_view_root = 2131428878;

    public static final int open_search_view_scrim = 2131428879;

    public static final int open_search_view_search_prefix = 2131428880;

    public static final int open_search_view_status_bar_spacer = 2131428881;

    public static final int open_search_view_toolbar = 2131428882;

    public static final int open_search_view_toolbar_container = 2131428883;

    public static final int option_main_layout = 2131428885;

    public static final int ot_banner_logo_lyt = 2131428889;

    public static final int ot_cancel_filter = 2131428890;

    public static final int ot_filter_title = 2131428891;

    public static final int ot_grp_dtl_sg_div = 2131428892;

    public static final int ot_iab_legal_desc_tv = 2131428893;

    public static final int ot_notif_button = 2131428894;

    public static final int ot_notif_button_layout = 2131428895;

    public static final int ot_notif_close = 2131428896;

    public static final int ot_notif_desc = 2131428897;

    public static final int ot_notif_main_layout = 2131428898;

    public static final int ot_notif_progress_image = 2131428899;

    public static final int ot_notif_secondary_layout = 2131428900;

    public static final int ot_notif_title = 2131428901;

    public static final int ot_pc_allow_all_layout_top_divider = 2131428902;

    public static final int ot_pc_container = 2131428903;

    public static final int ot_pc_detail_container = 2131428904;

    public static final int ot_pc_detail_navigation_divider = 2131428905;

    public static final int ot_pc_list_div_tv = 2131428906;

    public static final int ot_pc_preferences_header_top_divider = 2131428907;

    public static final int ot_pc_preferences_list_top_divider = 2131428908;

    public static final int ot_pc_title = 2131428909;

    public static final int ot_pc_vendor_list_line_break = 2131428910;

    public static final int ot_pc_vendor_sdk_list_header_line_break = 2131428911;

    public static final int ot_pc_vendor_sdk_list_section_divider = 2131428912;

    public static final int ot_pc_vendor_sdk_list_section_header = 2131428913;

    public static final int ot_qr_code_tv_div = 2131428914;

    public static final int ot_sdk_back_tv = 2131428915;

    public static final int ot_sdk_detail_container = 2131428916;

    public static final int ot_sdk_list_div_tv = 2131428917;

    public static final int ot_sdk_logo_lyt = 2131428918;

    public static final int ot_sdk_logo_tv = 2131428919;

    public static final int ot_sdk_tv_filter = 2131428920;

    /**
     * Each ot_tv_alphabet_ range appears twice, plain and with "_sdk". A name sorts right before
     * its own extension, so the pairs interleave: a_f at 2131428921, a_f_sdk at 2131428922, g_l at
     * 2131428923, and so on to s_z_sdk at 2131428928.
     */
    public static final int ot_tv_alphabet_a_f = 2131428921;

    public static final int ot_tv_alphabet_a_f_sdk = 2131428922;

    public static final int ot_tv_alphabet_g_l = 2131428923;

    public static final int ot_tv_alphabet_g_l_sdk = 2131428924;

    public static final int ot_tv_alphabet_m_r = 2131428925;

    public static final int ot_tv_alphabet_m_r_sdk = 2131428926;

    public static final int ot_tv_alphabet_s_z = 2131428927;

    public static final int ot_tv_alphabet_s_z_sdk = 2131428928;

    public static final int ot_tv_banner_logo = 2131428929;

    public static final int ot_tv_button_divider = 2131428930;

    public static final int ot_tv_filter_apply = 2131428931;

    public static final int ot_tv_filter_button_lyt = 2131428932;

    public static final int ot_tv_filter_clear = 2131428933;

    public static final int ot_tv_filter_item_card = 2131428934;

    public static final int ot_tv_filter_item_cb = 2131428935;

    public static final int ot_tv_filter_item_layout = 2131428936;

    public static final int ot_tv_filter_layout = 2131428937;

    public static final int ot_tv_filter_list = 2131428938;

    public static final int ot_tv_filter_purpose = 2131428939;

    public static final int ot_tv_filter_title = 2131428940;

    public static final int ot_tv_notif_close = 2131428941;

    public static final int ot_tv_pc_detail_parent_lyt = 2131428942;

    public static final int ot_tv_pc_logo = 2131428943;

    public static final int ot_tv_powered_by_logo = 2131428944;

    public static final int ot_tv_qr_code_vendor = 2131428945;

    public static final int ot_tv_qr_code_vendor_title = 2131428946;

    public static final int ot_vl_back = 2131428947;

    public static final int ot_vl_detail_container = 2131428948;

    public static final int ot_vl_list_div_tv = 2131428949;

    public static final int ot_vl_logo = 2131428950;

    public static final int ot_vl_logo_lyt = 2131428951;

    public static final int ot_vl_tv_filter = 2131428952;

    public static final int outline = 2131428955;

    public static final int outward = 2131428956;

    public static final int overshoot = 2131428961;

    public static final int packed = 2131428962;

    public static final int page = 2131428963;

    public static final int parallax = 2131428967;

    public static final int parent = 2131428968;

    public static final int parentPanel = 2131428969;

    public static final int parentRelative = 2131428970;

    public static final int parent_alwaysActiveText_non_iab = 2131428971;

    public static final int parent_consent_toggle_non_iab = 2131428972;

    public static final int parent_group_consent_toggle = 2131428973;

    public static final int parent_group_desc = 2131428974;

    public static final int parent_group_li_toggle = 2131428975;

    public static final int parent_group_name = 2131428976;

    public static final int parent_matrix = 2131428977;

    public static final int parent_sdk_list = 2131428978;

    public static final int parent_tv_consent = 2131428979;

    public static final int parent_tv_legit_Int = 2131428980;

    public static final int password_toggle = 2131428994;

    public static final int path = 2131428995;

    public static final int pathRelative = 2131428996;

    public static final int pc_details_group_vendor_count = 2131428999;

    public static final int pc_details_main_layout = 2131429000;

    public static final int pc_layout = 2131429001;

    public static final int pc_logo = 2131429002;

    public static final int pc_title_divider = 2131429003;

    public static final int percent = 2131429012;

    public static final int pin = 2131429014;

    /**
     * playerVideoView is a blank final set to 2131429021. player_stats_view (2131429028) and
     * player_view (2131429029) are literal fields with similar names; the capital V sorts before
     * the underscore, which puts playerVideoView ahead of every player_ name.
     */
    public static final int playerVideoView;

    public static final int player_name_title = 2131429024;

    public static final int player_name_value = 2131429025;

    public static final int player_stats_view = 2131429028;

    public static final int player_view = 2131429029;

    /**
     * Blank final set to 2131429042 in the static block, between player_view (2131429029) and
     * position (2131429046).
     */
    public static final int popOutImageView;

    public static final int position = 2131429046;

    public static final int postLayout = 2131429048;

    public static final int preferences_detail = 2131429050;

    public static final int preferences_header = 2131429051;

    public static final int preferences_list = 2131429052;

    public static final int preferences_sliding_pane_layout = 2131429053;

    public static final int premiumItemLayout = 2131429055;

    /**
     * A blank final whose value, 2131429056, lies between premiumItemLayout (2131429055) and
     * pressed (2131429058). Sorting by name would put it much later, among the names starting with
     * t. Here the order of names does not predict where a value falls; the values still rise down
     * the declarations.
     */
    public static final int talriTorGridView;

    /**
     * talriTorLayout is a literal 2131429057, one above the blank final talriTorGridView. The two
     * differ in kind: only this one is a constant variable usable as a case label.
     */
    public static final int talriTorLayout = 2131429057;

    public static final int pressed = 2131429058;

    /**
     * Blank final set to 2131429059 in the static block, directly after pressed (2131429058).
     */
    public static final int previewContainer;

    /**
     * progressBar (2131429065), progress_bar (2131429071) and progress_circular (2131429073) are
     * distinct fields; the camel-case and underscore spellings of the same words give values six
     * apart.
     */
    public static final int progressBar = 2131429065;

    public static final int progress_bar = 2131429071;

    public static final int progress_circular = 2131429073;

    public static final int progress_horizontal = 2131429074;

    public static final int purpose_description = 2131429082;

    public static final int purpose_divider = 2131429083;

    public static final int purpose_name = 2131429084;

    public static final int purpose_name_divider = 2131429085;

    public static final int purpose_select = 2131429086;

    public static final int purpose_toggle = 2131429087;

    public static final int qrcode_img_tv = 2131429088;

    public static final int qrcode_img_tv_banner = 2131429089;

    public static final int radio = 2131429090;

    public static final int rating_image = 2131429098;

    public static final int rectangles = 2131429104;

    public static final int recycler_view = 2131429106;

    public static final int relativeLayout = 2131429108;

    public static final int report_drawn = 2131429110;

    public static final int restart = 2131429114;

    public static final int reverse = 2131429118;

    public static final int reverseSawtooth = 2131429119;

    public static final int right = 2131429121;

    public static final int rightToLeft = 2131429124;

    public static final int right_icon = 2131429125;

    public static final int right_side = 2131429126;

    public static final int rounded = 2131429129;

    public static final int row_index_key = 2131429135;

    public static final int rv_main = 2131429137;

    public static final int rv_pc_details = 2131429138;

    public static final int rv_sdk_list = 2131429139;

    public static final int rv_vendors_list = 2131429140;

    public static final int save_non_transition_alpha = 2131429142;

    public static final int save_overlay_view = 2131429143;

    public static final int sawtooth = 2131429144;

    public static final int scale = 2131429145;

    public static final int screen = 2131429147;

    /**
     * scrimView is a blank final set to 2131429148, between screen (2131429147) and
     * scrollIndicatorDown (2131429151). It is a different field from scrollView (2131429153),
     * which has a similar spelling.
     */
    public static final int scrimView;

    public static final int scrollIndicatorDown = 2131429151;

    public static final int scrollIndicatorUp = 2131429152;

    public static final int scrollView = 2131429153;

    public static final int scrollable = 2131429155;

    public static final int scrollable_content = 2131429156;

    public static final int scrub_direction_indicator = 2131429159;

    public static final int sdk_allow_all_title = 2131429160;

    public static final int sdk_allow_all_toggle = 2131429161;

    public static final int sdk_consent_label_tv = 2131429162;

    public static final int sdk_consent_lyt = 2131429163;

    public static final int sdk_desc_tv = 2131429164;

    public static final int sdk_description = 2131429165;

    public static final int sdk_header_layout_tv = 2131429166;

    public static final int sdk_linearLyt_tv = 2131429167;

    public static final int sdk_list_item_layout = 2131429168;

    public static final int sdk_list_link = 2131429169;

    public static final int sdk_list_link_below = 2131429170;

    public static final int sdk_list_link_child = 2131429171;

    public static final int sdk_list_link_child_below = 2131429172;

    public static final int sdk_list_link_parent_below_combined = 2131429173;

    public static final int sdk_list_page_title = 2131429174;

    public static final int sdk_logo_div_tv = 2131429175;

    public static final int sdk_name = 2131429176;

    public static final int sdk_name_divider = 2131429177;

    public static final int sdk_name_tv = 2131429178;

    public static final int sdk_off_cb = 2131429179;

    public static final int sdk_off_label_tv = 2131429180;

    public static final int sdk_off_lyt = 2131429181;

    public static final int sdk_parent_layout = 2131429182;

    public static final int sdk_title = 2131429183;

    public static final int search_badge = 2131429187;

    public static final int search_bar = 2131429188;

    public static final int search_bar_layout = 2131429189;

    public static final int search_button = 2131429190;

    public static final int search_close_btn = 2131429191;

    public static final int search_edit_frame = 2131429192;

    public static final int search_go_btn = 2131429196;

    public static final int search_mag_icon = 2131429198;

    public static final int search_plate = 2131429200;

    public static final int search_sdk = 2131429204;

    public static final int search_src_text = 2131429205;

    public static final int search_vendor = 2131429206;

    public static final int search_voice_btn = 2131429207;

    public static final int section_title = 2131429222;

    /**
     * section_title_container (2131429223) and section_title_image (2131429224) are blank finals
     * set in the static block, directly after the literal section_title (2131429222). Although
     * these names share a prefix, only section_title is a constant variable.
     */
    public static final int section_title_container;

    public static final int section_title_image;

    public static final int seek_bar = 2131429227;

    public static final int seek_bar_indicators = 2131429228;

    /**
     * seekbar (2131429229) and seek_bar (2131429227) are separate fields two apart; the underscore
     * makes seek_bar sort, and number, first.
     */
    public static final int seekbar = 2131429229;

    public static final int seekbar_value = 2131429230;

    public static final int select_dialog_listview = 2131429231;

    public static final int selected = 2131429234;

    public static final int selected_item_description = 2131429235;

    public static final int selected_item_title = 2131429236;

    public static final int selection_type = 2131429237;

    public static final int sharedValueSet = 2131429259;

    public static final int sharedValueUnset = 2131429260;

    public static final int shortcut = 2131429269;

    public static final int showCustom = 2131429270;

    public static final int showHome = 2131429271;

    public static final int showTitle = 2131429274;

    public static final int show_more = 2131429286;

    public static final int show_vendors_list = 2131429294;

    public static final int sin = 2131429328;

    public static final int single_selection = 2131429329;

    public static final int skipped = 2131429333;

    public static final int slide = 2131429334;

    public static final int small = 2131429338;

    public static final int small_banner_close = 2131429339;

    public static final int small_banner_title = 2131429340;

    public static final int small_banner_top_layout = 2131429341;

    public static final int snackbar_action = 2131429351;

    public static final int snackbar_text = 2131429352;

    public static final int software = 2131429356;

    public static final int south = 2131429357;

    public static final int spacer = 2131429359;

    public static final int special_effects_controller_view_tag = 2131429361;

    public static final int spherical_gl_surface_view = 2131429362;

    public static final int spinner = 2131429363;

    public static final int spline = 2131429367;

    public static final int split_action_bar = 2131429368;

    /**
     * sponsor_title_container (2131429374) and sponsored_image (2131429376) are blank finals set
     * in the static block. sponsored_text (2131429377), right after, is a literal, so of the two
     * sponsored_ fields only sponsored_text is a constant variable.
     */
    public static final int sponsor_title_container;

    public static final int sponsored_image;

    public static final int sponsored_text = 2131429377;

    public static final int spread = 2131429381;

    public static final int spread_inside = 2131429382;

    public static final int spring = 2131429383;

    public static final int square = 2131429384;

    public static final int src_atop = 2131429385;

    public static final int src_in = 2131429386;

    public static final int src_over = 2131429387;

    public static final int standard = 2131429390;

    public static final int start = 2131429392;

    public static final int startHorizontal = 2131429393;

    public static final int startToEnd = 2131429394;

    public static final int startVertical = 2131429395;

    public static final int start_text = 2131429396;

    public static final int start_text_container = 2131429397;

    public static final int staticLayout = 2131429399;

    public static final int staticPostLayout = 2131429400;

    public static final int status_bar_latest_event_content = 2131429401;

    public static final int status_text = 2131429402;

    public static final int stop = 2131429403;

    public static final int stretch = 2131429410;

    public static final int sub_consent_switch = 2131429412;

    public static final int sub_group_desc = 2131429413;

    public static final int sub_group_description = 2131429414;

    public static final int sub_group_name = 2131429415;

    public static final int sub_legit_int_switch = 2131429416;

    public static final int subgroup_list_title = 2131429418;

    public static final int submenuarrow = 2131429419;

    public static final int submit_area = 2131429420;

    /**
     * subtitleView (2131429423) and subtitle_view (2131429427) are distinct fields four apart.
     */
    public static final int subtitleView = 2131429423;

    public static final int subtitle_view = 2131429427;

    public static final int surface_view = 2131429433;

    public static final int switchButton = 2131429434;

    public static final int switchWidget = 2131429435;

    public static final int tabMode = 2131429437;

    public static final int tab_host = 2131429439;

    public static final int tab_layout = 2131429440;

    public static final int tag_accessibility_actions = 2131429444;

    public static final int tag_accessibility_clickable_spans = 2131429445;

    public static final int tag_accessibility_heading = 2131429446;

    public static final int tag_accessibility_pane_title = 2131429447;

    public static final int tag_on_apply_window_listener = 2131429448;

    public static final int tag_on_receive_content_listener = 2131429449;

    public static final int tag_on_receive_content_mime_types = 2131429450;

    public static final int tag_screen_reader_focusable = 2131429451;

    public static final int tag_state_description = 2131429452;

    public static final int tag_transition_group = 2131429453;

    public static final int tag_unhandled_key_event_manager = 2131429454;

    public static final int tag_unhandled_key_listeners = 2131429455;

    public static final int tag_window_insets_animation_callback = 2131429456;

    public static final int text = 2131429464;

    public static final int text2 = 2131429466;

    public static final int textSpacerNoButtons = 2131429468;

    public static final int textSpacerNoTitle = 2131429469;

    public static final int textTitle = 2131429471;

    public static final int textWatcher = 2131429474;

    public static final int text_copy = 2131429476;

    public static final int text_input_end_icon = 2131429478;

    public static final int text_input_error_icon = 2131429479;

    public static final int text_input_start_icon = 2131429480;

    public static final int text_list_view = 2131429481;

    public static final int textinput_counter = 2131429484;

    public static final int textinput_error = 2131429485;

    public static final int textinput_helper_text = 2131429486;

    public static final int textinput_placeholder = 2131429487;

    public static final int textinput_prefix_text = 2131429488;

    public static final int textinput_suffix_text = 2131429489;

    public static final int texture_view = 2131429490;

    public static final int time = 2131429496;

    public static final int time_stamp = 2131429502;

    public static final int time_stamp_title = 2131429503;

    /**
     * title (2131429514) precedes titleDividerNoCustom (2131429515) and title_layout (2131429520),
     * because a name comes right before its extensions and the capital D sorts before the
     * underscore.
     */
    public static final int title = 2131429514;

    public static final int titleDividerNoCustom = 2131429515;

    public static final int title_layout = 2131429520;

    public static final int title_template = 2131429522;

    public static final int title_view = 2131429524;

    public static final int toggle_frame = 2131429531;

    public static final int toolbar = 2131429538;

    public static final int tooltip = 2131429543;

    public static final int tooltip_container = 2131429544;

    public static final int top = 2131429545;

    public static final int topPanel = 2131429547;

    public static final int touch_outside = 2131429553;

    public static final int track_selection_dialog_cancel_button = 2131429556;

    public static final int track_selection_dialog_ok_button = 2131429557;

    public static final int track_selection_dialog_tab_layout = 2131429558;

    public static final int track_selection_dialog_view_pager = 2131429559;

    public static final int transition_current_scene = 2131429563;

    public static final int transition_layout_save = 2131429564;

    public static final int transition_position = 2131429565;

    public static final int transition_scene_layoutid_cache = 2131429566;

    public static final int transition_transform = 2131429567;

    public static final int triangle = 2131429569;

    public static final int trick_play_view = 2131429570;

    public static final int tv_back = 2131429575;

    public static final int tv_btn_accept_pc = 2131429576;

    public static final int tv_btn_confirm = 2131429577;

    public static final int tv_btn_google_vendor = 2131429578;

    public static final int tv_btn_iab_vendor = 2131429579;

    public static final int tv_btn_layout = 2131429580;

    public static final int tv_btn_reject_pc = 2131429581;

    public static final int tv_btn_sdk_accept = 2131429582;

    public static final int tv_btn_sdk_confirm = 2131429583;

    public static final int tv_btn_sdk_layout = 2131429584;

    public static final int tv_btn_sdk_reject = 2131429585;

    public static final int tv_btn_vl_accept = 2131429586;

    public static final int tv_btn_vl_confirm = 2131429587;

    public static final int tv_btn_vl_layout = 2131429588;

    public static final int tv_btn_vl_reject = 2131429589;

    public static final int tv_category_desc = 2131429590;

    public static final int tv_category_title = 2131429591;

    public static final int tv_close = 2131429592;

    public static final int tv_close_banner = 2131429593;

    public static final int tv_close_banner_text = 2131429594;

    public static final int tv_consent = 2131429595;

    public static final int tv_consent_cb = 2131429596;

    public static final int tv_consent_off_cb = 2131429597;

    public static final int tv_consent_off_sg_cb = 2131429598;

    public static final int tv_consent_on_cb = 2131429599;

    public static final int tv_consent_on_sg_cb = 2131429600;

    public static final int tv_dsid = 2131429601;

    public static final int tv_dsid_description = 2131429602;

    public static final int tv_dsid_divider = 2131429603;

    public static final int tv_dsid_layout = 2131429604;

    public static final int tv_dsid_title = 2131429605;

    public static final int tv_google_tab = 2131429606;

    public static final int tv_group_vendor_count = 2131429607;

    public static final int tv_grp_detail_lyt = 2131429608;

    public static final int tv_grp_layout = 2131429609;

    public static final int tv_grp_list = 2131429610;

    public static final int tv_grp_name = 2131429611;

    public static final int tv_iab_tab = 2131429616;

    public static final int tv_legit_Int = 2131429617;

    public static final int tv_li_cb = 2131429618;

    public static final int tv_list_layout = 2131429619;

    public static final int tv_main_lyt = 2131429620;

    public static final int tv_main_scrollable_lyt = 2131429621;

    public static final int tv_partners_layout = 2131429622;

    public static final int tv_pc_desc = 2131429623;

    public static final int tv_pc_desc_scrollview = 2131429624;

    public static final int tv_pc_lyt = 2131429625;

    public static final int tv_pc_title = 2131429626;

    public static final int tv_qr_code = 2131429628;

    public static final int tv_qr_code_banner = 2131429629;

    public static final int tv_qr_code_text = 2131429630;

    public static final int tv_qr_code_text_banner = 2131429631;

    public static final int tv_sdk_always_active = 2131429632;

    public static final int tv_sdk_card_consent = 2131429633;

    public static final int tv_sdk_card_off = 2131429634;

    public static final int tv_sdk_consent_cb = 2131429635;

    public static final int tv_sdk_list = 2131429636;

    public static final int tv_sdk_main_lyt = 2131429637;

    public static final int tv_sdk_on_cb = 2131429638;

    public static final int tv_sdk_title = 2131429639;

    public static final int tv_sg_card_off = 2131429640;

    public static final int tv_sg_card_on = 2131429641;

    public static final int tv_sub_group_vendor_count = 2131429644;

    public static final int tv_sub_grp_back = 2131429645;

    public static final int tv_subgroup_list = 2131429646;

    public static final int tv_timestamp = 2131429647;

    public static final int tv_timestamp_title = 2131429648;

    public static final int tv_vd_card_consent = 2131429651;

    public static final int tv_vd_card_li = 2131429652;

    public static final int tv_vd_cb_div = 2131429653;

    public static final int tv_vd_consent_cb = 2131429654;

    public static final int tv_vd_li_cb = 2131429655;

    public static final int tv_vd_purpose_item = 2131429656;

    public static final int tv_vd_purpose_title = 2131429657;

    public static final int tv_vl_desc = 2131429658;

    public static final int tv_vl_main_lyt = 2131429659;

    public static final int tv_vl_tab_lyt = 2131429660;

    public static final int tv_vl_title = 2131429661;

    public static final int uc_purpose_layout = 2131429663;

    public static final int unchecked = 2131429664;

    public static final int uniform = 2131429667;

    public static final int unknown = 2131429668;

    public static final int unlabeled = 2131429669;

    public static final int up = 2131429670;

    public static final int useLogo = 2131429675;

    public static final int used_label = 2131429676;

    public static final int used_val = 2131429677;

    public static final int vd_SpPurpose_rv = 2131429679;

    public static final int vd_consent_label_tv = 2131429680;

    public static final int vd_consent_lyt = 2131429681;

    public static final int vd_declaration_rv = 2131429682;

    public static final int vd_feature_rv = 2131429683;

    public static final int vd_liPurpose_rv = 2131429684;

    public static final int vd_li_label_tv = 2131429685;

    public static final int vd_li_lyt = 2131429686;

    public static final int vd_linearLyt = 2131429687;

    public static final int vd_linearLyt_tv = 2131429688;

    public static final int vd_purpose_item = 2131429689;

    public static final int vd_purpose_rv = 2131429690;

    public static final int vd_spFeature_rv = 2131429691;

    public static final int vendor_allow_all_title = 2131429692;

    public static final int vendor_detail_RL = 2131429693;

    public static final int vendor_detail_back = 2131429694;

    public static final int vendor_detail_header = 2131429695;

    public static final int vendor_name = 2131429696;

    public static final int vendor_name_tv = 2131429697;

    public static final int vendor_qrcode_tv_layout = 2131429698;

    public static final int vendors_confirm_choices_btn = 2131429699;

    public static final int vendors_list_link = 2131429700;

    public static final int vendors_list_link_below = 2131429701;

    public static final int vendors_list_link_parent = 2131429702;

    public static final int vendors_list_link_parent_below = 2131429703;

    public static final int vendors_list_link_parent_below_combined = 2131429704;

    public static final int vendors_parent_layout = 2131429705;

    public static final int vendors_privacy_li_notice_tv = 2131429706;

    public static final int vendors_privacy_notice = 2131429707;

    public static final int vendors_privacy_notice_tv = 2131429708;

    public static final int vertical_only = 2131429709;

    public static final int video_container = 2131429720;

    public static final int video_decoder_gl_surface_view = 2131429721;

    public static final int video_surface = 2131429736;

    /**
     * view1, view2 and view3 hold the consecutive values 2131429744, 2131429745 and 2131429746.
     */
    public static final int view1 = 2131429744;

    public static final int view2 = 2131429745;

    public static final int view3 = 2131429746;

    public static final int view_all_sdks = 2131429752;

    public static final int view_all_vendors = 2131429753;

    public static final int view_iab_illustration = 2131429761;

    public static final int view_legal_text = 2131429762;

    public static final int view_legal_text_below = 2131429763;

    public static final int view_legal_text_parent = 2131429764;

    public static final int view_legal_text_parent_below = 2131429765;

    public static final int view_legal_text_parent_below_combined = 2131429766;

    public static final int view_offset_helper = 2131429768;

    public static final int view_powered_by_logo = 2131429769;

    public static final int view_transition = 2131429771;

    public static final int view_tree_lifecycle_owner = 2131429772;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429773;

    public static final int view_tree_saved_state_registry_owner = 2131429774;

    public static final int view_tree_view_model_store_owner = 2131429775;

    public static final int visible = 2131429777;

    public static final int visible_removing_fragment_view_tag = 2131429778;

    public static final int vl_header_layout = 2131429779;

    public static final int vl_items = 2131429780;

    public static final int vl_logo_div = 2131429781;

    public static final int volume_item_container = 2131429785;

    public static final int webView = 2131429792;

    public static final int west = 2131429799;

    public static final int when_playing = 2131429800;

    public static final int wide = 2131429802;

    public static final int withText = 2131429803;

    public static final int with_icon = 2131429804;

    public static final int withinBounds = 2131429805;

    public static final int wrap = 2131429806;

    public static final int wrap_content = 2131429807;

    public static final int wrap_content_constrained = 2131429808;

    public static final int x_left = 2131429810;

    public static final int x_right = 2131429811;

    /**
     * zoom holds the largest value, 2131429818. From ALT (2131427328) to zoom there are 2491
     * possible values, and the 1226 fields use fewer than half of them. The largest value leaves
     * 16053829 before Integer.MAX_VALUE (2147483647), so any value added above it must stay within
     * that margin to fit an int.
     */
    public static final int zoom = 2131429818;

    static {
        // Runs once, when IdResources is initialized, and assigns the eighteen blank finals in
        // their declaration order. Java requires each blank final to be definitely assigned
        // exactly once here: leaving one out, or assigning one twice, is a compile error. A new
        // blank final therefore needs a matching assignment in this block.
        backgroundView = 2131427551;
        ctaBtn = 2131427905;
        endBorderView = 2131428077;
        headerLayout = 2131428336;
        logoImageView = 2131428604;
        mainImageScrimView = 2131428618;
        mainImageView = 2131428619;
        mainLayout = 2131428620;
        metadataLayout = 2131428686;
        playerVideoView = 2131429021;
        popOutImageView = 2131429042;
        // talriTorGridView is assigned between popOutImageView and previewContainer, the same
        // place it holds among the declarations, so the static block keeps the same ascending run
        // of values: 2131429042, 2131429056, 2131429059.
        talriTorGridView = 2131429056;
        previewContainer = 2131429059;
        scrimView = 2131429148;
        section_title_container = 2131429223;
        section_title_image = 2131429224;
        sponsor_title_container = 2131429374;
        // sponsored_image is the last blank final assigned. Once this block finishes, class
        // initialization completes and every field has its final value.
        sponsored_image = 2131429376;
    }
}
