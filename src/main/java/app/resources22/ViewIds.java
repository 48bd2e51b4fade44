/*
 * Declares a fixed table of named int constants and nothing else: no methods, no instance state,
 * and no code beyond one static initializer. Most fields are compile-time constants, so javac
 * copies their literal values into every class that reads them, and a changed value reaches a
 * caller only after that caller is recompiled. Four fields are blank finals set in the static
 * block instead. That makes each read of them an ordinary run-time field access that triggers
 * class initialization, and keeps them out of switch case labels. Declared values run from
 * 2131427328 to 2131429807, all positive and well inside int range.
 */
package app.resources22;

/**
 * Declared final, so no subclass can add or shadow entries. No constructor is written, so Java
 * supplies a public no-argument one; instances can be created but hold no fields of their own, and
 * all use goes through the static members.
 */
public final class ViewIds {
    /**
     * Blank final with no initializer here, so the language requires exactly one assignment to it
     * in the static block, and dropping that assignment is a compile error. Its value is not a
     * constant expression, so callers fetch the field at run time instead of embedding the number,
     * and it cannot serve as a case label in a switch.
     */
    public static final int dialog_cancel_button;
    /**
     * Same blank-final pattern as the field above. Its value, 2131427990, is assigned in the
     * static block and falls between dialog_buttons_container (2131427975) and disableHome
     * (2131427993) in numeric order.
     */
    public static final int dialog_yes_button;

    /**
     * The fourteen upper-case constants hold the lowest values in the class, from ALT at
     * 2131427328 to TOP_START at 2131427353, all below accelerate at 2131427387. Within the group
     * they are in neither name order nor value order: SYM at 2131427351 is declared first and ALT
     * at 2131427328 second, so declaration order here says nothing about the numbers.
     */
    public static final int SYM = 2131427351;
    public static final int ALT = 2131427328;
    public static final int CTRL = 2131427331;
    public static final int SHIFT = 2131427345;
    public static final int META = 2131427342;
    public static final int FUNCTION = 2131427335;
    /**
     * The three SHOW_ entries are declared in falling value order, 2131427348, 2131427347, then
     * 2131427346, the reverse of their name order.
     */
    public static final int SHOW_PROGRESS = 2131427348;
    public static final int SHOW_PATH = 2131427347;
    public static final int SHOW_ALL = 2131427346;
    public static final int NO_DEBUG = 2131427343;
    /**
     * Each START/END pair is declared with the higher value first: TOP_START is 2131427353 and
     * TOP_END 2131427352, while BOTTOM_START is 2131427330 and BOTTOM_END 2131427329. A START
     * value is therefore not always below its END partner.
     */
    public static final int TOP_START = 2131427353;
    public static final int TOP_END = 2131427352;
    public static final int BOTTOM_START = 2131427330;
    public static final int BOTTOM_END = 2131427329;
    /**
     * From here on, each lower-case entry's value is higher than the one declared before it, and
     * the names advance in character order. For example, accelerate is 2131427387 and the next
     * entry is 2131427389. The gaps between neighbours vary, so a value cannot be worked out from
     * a name's position in the list.
     */
    public static final int accelerate = 2131427387;
    public static final int accessibility_action_clickable_span = 2131427389;
    /**
     * The numeric suffixes sort as text, so _10 through _19 sit between _1 and _2: _0 is
     * 2131427390, _1 is 2131427391, _10 is 2131427392, and _2 is 2131427402. Adding an index to
     * the value of _0 does not land on the matching field; _0 plus 2 gives 2131427392, which is
     * the value of _10, not _2.
     */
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
     * action0 is 2131427423, skipping 2131427422 after accessibility_custom_action_9 at
     * 2131427421. This is one of many skipped values, so a number one above a declared constant
     * need not be declared itself.
     */
    public static final int action0 = 2131427423;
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
    public static final int actions = 2131427448;
    public static final int activity_chooser_view_content = 2131427451;
    public static final int add = 2131427468;
    public static final int adjust_height = 2131427471;
    public static final int adjust_width = 2131427472;
    public static final int alertTitle = 2131427486;
    public static final int aligned = 2131427488;
    public static final int always = 2131427502;
    public static final int animateToEnd = 2131427511;
    public static final int animateToStart = 2131427512;
    public static final int arc = 2131427523;
    public static final int asConfigured = 2131427526;
    public static final int async = 2131427528;
    public static final int auto = 2131427536;
    public static final int autoComplete = 2131427537;
    public static final int autoCompleteToEnd = 2131427538;
    public static final int autoCompleteToStart = 2131427539;
    public static final int automatic = 2131427540;
    public static final int barrier = 2131427586;
    public static final int baseline = 2131427587;
    public static final int beginning = 2131427589;
    public static final int blocking = 2131427599;
    public static final int bottom = 2131427603;
    public static final int bounce = 2131427610;
    public static final int box_count = 2131427614;
    public static final int browser_actions_header_text = 2131427640;
    public static final int browser_actions_menu_item_icon = 2131427641;
    public static final int browser_actions_menu_item_text = 2131427642;
    public static final int browser_actions_menu_items = 2131427643;
    public static final int browser_actions_menu_view = 2131427644;
    public static final int button = 2131427661;
    public static final int buttonPanel = 2131427664;
    public static final int cancel_action = 2131427688;
    public static final int cancel_button = 2131427689;
    public static final int center = 2131427735;
    public static final int centerCrop = 2131427737;
    public static final int centerInside = 2131427738;
    public static final int center_vertical = 2131427743;
    public static final int chain = 2131427744;
    public static final int checkbox = 2131427749;
    public static final int checked = 2131427751;
    public static final int chronometer = 2131427756;
    public static final int circle_center = 2131427757;
    public static final int clear_text = 2131427762;
    public static final int clockwise = 2131427780;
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
    public static final int container = 2131427845;
    public static final int content = 2131427854;
    public static final int contentPanel = 2131427858;
    public static final int contiguous = 2131427864;
    public static final int coordinator = 2131427886;
    public static final int cos = 2131427890;
    public static final int counterclockwise = 2131427892;
    public static final int cradle = 2131427895;
    public static final int custom = 2131427915;
    public static final int customPanel = 2131427916;
    public static final int cut = 2131427918;
    public static final int dark = 2131427920;
    public static final int dataBinding = 2131427921;
    public static final int date_picker_actions = 2131427924;
    public static final int decelerate = 2131427930;
    public static final int decelerateAndComplete = 2131427931;
    public static final int decor_content_parent = 2131427932;
    public static final int default_activity_button = 2131427935;
    public static final int deltaRelative = 2131427944;
    public static final int design_bottom_sheet = 2131427953;
    public static final int design_menu_item_action_area = 2131427954;
    public static final int design_menu_item_action_area_stub = 2131427955;
    public static final int design_menu_item_text = 2131427956;
    public static final int design_navigation_view = 2131427957;
    /**
     * dialog_button and dialog_buttons_container take 2131427974 and 2131427975. The gap after
     * them in the listing is where the two blank-final dialog fields fall by value, since the
     * static block gives dialog_cancel_button 2131427976 and dialog_yes_button 2131427990.
     */
    public static final int dialog_button = 2131427974;
    public static final int dialog_buttons_container = 2131427975;

    public static final int disableHome = 2131427993;
    /**
     * disjoint jumps from disableHome at 2131427993 to 2131428026, a gap of 33 with no names
     * declared for the values in between.
     */
    public static final int disjoint = 2131428026;
    public static final int display_always = 2131428029;
    public static final int dragDown = 2131428043;
    public static final int dragEnd = 2131428044;
    public static final int dragLeft = 2131428045;
    public static final int dragRight = 2131428046;
    public static final int dragStart = 2131428047;
    public static final int dragUp = 2131428048;
    public static final int dropdown_menu = 2131428051;
    public static final int easeIn = 2131428061;
    public static final int easeInOut = 2131428062;
    public static final int easeOut = 2131428063;
    public static final int edge = 2131428065;
    public static final int edit_query = 2131428066;
    public static final int edit_text_id = 2131428067;
    public static final int elastic = 2131428068;
    public static final int embed = 2131428075;
    public static final int end = 2131428076;
    public static final int endToStart = 2131428080;
    public static final int end_padder = 2131428082;
    public static final int expand_activities_button = 2131428165;
    public static final int expanded_menu = 2131428167;
    public static final int fade = 2131428171;
    public static final int fill = 2131428190;
    public static final int filled = 2131428194;
    public static final int fitCenter = 2131428207;
    public static final int fitEnd = 2131428208;
    public static final int fitStart = 2131428210;
    public static final int fitXY = 2131428213;
    public static final int fixed = 2131428214;
    public static final int flip = 2131428218;
    public static final int floating = 2131428219;
    public static final int forever = 2131428226;
    public static final int fragment_container_view_tag = 2131428235;
    public static final int fullscreen_header = 2131428241;
    public static final int ghost_view = 2131428259;
    public static final int ghost_view_holder = 2131428260;
    public static final int gone = 2131428264;
    public static final int group_divider = 2131428280;
    public static final int hardware = 2131428334;
    public static final int header_title = 2131428344;
    public static final int hide_ime_id = 2131428359;
    public static final int home = 2131428367;
    public static final int homeAsUp = 2131428368;
    public static final int honorRequest = 2131428373;
    public static final int icon = 2131428390;
    public static final int icon_group = 2131428393;
    public static final int icon_only = 2131428394;
    public static final int ifRoom = 2131428404;
    public static final int ignore = 2131428405;
    public static final int ignoreRequest = 2131428406;
    public static final int image = 2131428407;
    public static final int indeterminate = 2131428432;
    public static final int info = 2131428436;
    public static final int inline = 2131428449;
    public static final int invisible = 2131428462;
    public static final int inward = 2131428463;
    public static final int italic = 2131428466;
    public static final int item_touch_helper_previous_elevation = 2131428477;
    public static final int jumpToEnd = 2131428480;
    public static final int jumpToStart = 2131428481;
    public static final int labeled = 2131428489;
    public static final int large = 2131428491;
    public static final int layout = 2131428494;
    public static final int left = 2131428530;
    public static final int leftToRight = 2131428532;
    public static final int legacy = 2131428535;
    public static final int light = 2131428542;
    /**
     * line1 is 2131428543 and line3 is 2131428545; the value 2131428544 between them has no field
     * here.
     */
    public static final int line1 = 2131428543;
    public static final int line3 = 2131428545;
    public static final int linear = 2131428546;
    public static final int listMode = 2131428558;
    public static final int list_item = 2131428559;
    public static final int loadingSpinner = 2131428588;
    public static final int lottie_layer_name = 2131428610;
    public static final int m3_side_sheet = 2131428614;
    public static final int marquee = 2131428635;
    public static final int masked = 2131428636;
    public static final int match_parent = 2131428639;
    /**
     * The twenty entries from material_clock_display through material_value_index form an unbroken
     * run from 2131428640 to 2131428659, each exactly one above the last. That holds for the
     * values as they stand, not as a rule the class enforces.
     */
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
    public static final int message = 2131428682;
    public static final int messenger_send_button = 2131428685;
    public static final int middle = 2131428688;
    public static final int mini = 2131428689;
    public static final int month_grid = 2131428690;
    public static final int month_navigation_bar = 2131428691;
    public static final int month_navigation_fragment_toggle = 2131428692;
    public static final int month_navigation_next = 2131428693;
    public static final int month_navigation_previous = 2131428694;
    public static final int month_title = 2131428695;
    public static final int motion_base = 2131428698;
    /**
     * mtrl_anchor_parent through mtrl_view_tag_bottom_padding run without gaps from 2131428759 to
     * 2131428781, twenty-three consecutive values.
     */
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
    public static final int multiply = 2131428783;
    /**
     * The seven navigation_ entries run from 2131428803 to 2131428809 with no gaps, ending at
     * navigation_header_container.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131428803;
    public static final int navigation_bar_item_icon_container = 2131428804;
    public static final int navigation_bar_item_icon_view = 2131428805;
    public static final int navigation_bar_item_labels_group = 2131428806;
    public static final int navigation_bar_item_large_label_view = 2131428807;
    public static final int navigation_bar_item_small_label_view = 2131428808;
    public static final int navigation_header_container = 2131428809;
    public static final int negative_btn = 2131428818;
    public static final int never = 2131428832;
    public static final int never_display = 2131428835;
    public static final int none = 2131428850;
    public static final int normal = 2131428851;
    public static final int notification_background = 2131428854;
    public static final int notification_main_column = 2131428856;
    public static final int notification_main_column_container = 2131428857;
    public static final int off = 2131428859;
    public static final int on = 2131428863;
    public static final int onAttachStateChangeListener = 2131428864;
    public static final int onDateChanged = 2131428865;
    public static final int open_graph = 2131428869;
    /**
     * open_search_bar_text_view through open_search_view_toolbar_container take the fourteen
     * consecutive values 2131428870 to 2131428883.
     */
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
    public static final int outline = 2131428955;
    public static final int outward = 2131428956;
    public static final int packed = 2131428962;
    public static final int page = 2131428963;
    public static final int parallax = 2131428967;
    public static final int parent = 2131428968;
    public static final int parentPanel = 2131428969;
    public static final int parentRelative = 2131428970;
    public static final int parent_matrix = 2131428977;
    public static final int password_toggle = 2131428994;
    public static final int path = 2131428995;
    public static final int pathRelative = 2131428996;
    public static final int percent = 2131429012;
    public static final int pin = 2131429014;
    /**
     * Blank finals like the dialog pair. Their values, 2131429043 and 2131429045, are set in the
     * static block and fall between pin (2131429014) and position (2131429046), which matches
     * where they are declared. Reads of them are field accesses resolved at run time, not inlined
     * numbers.
     */
    public static final int popup_description;
    public static final int popup_title;
    public static final int position = 2131429046;
    public static final int positive_btn = 2131429047;
    public static final int postLayout = 2131429048;
    public static final int pressed = 2131429058;
    public static final int progress_bar = 2131429071;
    public static final int progress_circular = 2131429073;
    public static final int progress_horizontal = 2131429074;
    public static final int radio = 2131429090;
    public static final int rectangles = 2131429104;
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
    public static final int save_non_transition_alpha = 2131429142;
    public static final int save_overlay_view = 2131429143;
    public static final int sawtooth = 2131429144;
    public static final int scale = 2131429145;
    public static final int screen = 2131429147;
    public static final int scrollIndicatorDown = 2131429151;
    public static final int scrollIndicatorUp = 2131429152;
    public static final int scrollView = 2131429153;
    public static final int scrollable = 2131429155;
    public static final int search_badge = 2131429187;
    public static final int search_bar = 2131429188;
    public static final int search_button = 2131429190;
    public static final int search_close_btn = 2131429191;
    public static final int search_edit_frame = 2131429192;
    public static final int search_go_btn = 2131429196;
    public static final int search_mag_icon = 2131429198;
    public static final int search_plate = 2131429200;
    public static final int search_src_text = 2131429205;
    public static final int search_voice_btn = 2131429207;
    public static final int select_dialog_listview = 2131429231;
    public static final int selected = 2131429234;
    public static final int selection_type = 2131429237;
    public static final int shortcut = 2131429269;
    public static final int showCustom = 2131429270;
    public static final int showHome = 2131429271;
    public static final int showTitle = 2131429274;
    public static final int sin = 2131429328;
    public static final int slide = 2131429334;
    public static final int small = 2131429338;
    public static final int snackbar_action = 2131429351;
    public static final int snackbar_text = 2131429352;
    public static final int software = 2131429356;
    public static final int spacer = 2131429359;
    public static final int special_effects_controller_view_tag = 2131429361;
    public static final int spline = 2131429367;
    public static final int split_action_bar = 2131429368;
    public static final int spread = 2131429381;
    public static final int spread_inside = 2131429382;
    public static final int square = 2131429384;
    public static final int src_atop = 2131429385;
    public static final int src_in = 2131429386;
    public static final int src_over = 2131429387;
    public static final int standard = 2131429390;
    public static final int start = 2131429392;
    public static final int startHorizontal = 2131429393;
    public static final int startToEnd = 2131429394;
    public static final int startVertical = 2131429395;
    public static final int staticLayout = 2131429399;
    public static final int staticPostLayout = 2131429400;
    public static final int status_bar_latest_event_content = 2131429401;
    public static final int stop = 2131429403;
    public static final int stretch = 2131429410;
    public static final int submenuarrow = 2131429419;
    public static final int submit_area = 2131429420;
    public static final int tabMode = 2131429437;
    /**
     * The thirteen tag_ entries hold the consecutive values 2131429444 through 2131429456.
     */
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
    /**
     * text is 2131429464 and text2 is 2131429466, so the suffix 2 does not mean the next value;
     * 2131429465 has no field here.
     */
    public static final int text2 = 2131429466;
    public static final int textSpacerNoButtons = 2131429468;
    public static final int textSpacerNoTitle = 2131429469;
    public static final int textWatcher = 2131429474;
    public static final int text_input_end_icon = 2131429478;
    public static final int text_input_error_icon = 2131429479;
    public static final int text_input_start_icon = 2131429480;
    public static final int textinput_counter = 2131429484;
    public static final int textinput_error = 2131429485;
    public static final int textinput_helper_text = 2131429486;
    public static final int textinput_placeholder = 2131429487;
    public static final int textinput_prefix_text = 2131429488;
    public static final int textinput_suffix_text = 2131429489;
    public static final int time = 2131429496;
    public static final int title = 2131429514;
    public static final int titleDividerNoCustom = 2131429515;
    public static final int title_template = 2131429522;
    public static final int top = 2131429545;
    public static final int topPanel = 2131429547;
    public static final int touch_outside = 2131429553;
    /**
     * The five transition_ entries occupy 2131429563 through 2131429567 without gaps.
     */
    public static final int transition_current_scene = 2131429563;
    public static final int transition_layout_save = 2131429564;
    public static final int transition_position = 2131429565;
    public static final int transition_scene_layoutid_cache = 2131429566;
    public static final int transition_transform = 2131429567;
    public static final int triangle = 2131429569;
    public static final int unchecked = 2131429664;
    public static final int uniform = 2131429667;
    public static final int unknown = 2131429668;
    public static final int unlabeled = 2131429669;
    public static final int up = 2131429670;
    public static final int useLogo = 2131429675;
    /**
     * view_offset_helper is 2131429768; the four view_tree_ entries then run consecutively from
     * 2131429772 to 2131429775.
     */
    public static final int view_offset_helper = 2131429768;
    public static final int view_tree_lifecycle_owner = 2131429772;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429773;
    public static final int view_tree_saved_state_registry_owner = 2131429774;
    public static final int view_tree_view_model_store_owner = 2131429775;
    public static final int visible = 2131429777;
    public static final int visible_removing_fragment_view_tag = 2131429778;
    public static final int webView = 2131429792;
    public static final int wide = 2131429802;
    public static final int withText = 2131429803;
    public static final int with_icon = 2131429804;
    public static final int withinBounds = 2131429805;
    public static final int wrap = 2131429806;
    /**
     * wrap_content, at 2131429807, is the highest value declared. With ALT at 2131427328 as the
     * lowest, the table spans 2480 possible values but declares 474 fields, so most numbers in
     * that range have no name here. The top value sits about sixteen million below
     * Integer.MAX_VALUE (2147483647).
     */
    public static final int wrap_content = 2131429807;

    static {
        // Runs once, when the class is initialized, before any other code can read these four
        // fields. Each blank final must be assigned exactly once here, and none of the four
        // assignments reads another, so their order does not matter. Reading one of the inlined
        // constants from another class does not run this block; reading one of these four does.
        dialog_cancel_button = 2131427976;
        dialog_yes_button = 2131427990;
        popup_description = 2131429043;
        popup_title = 2131429045;
    }
}
