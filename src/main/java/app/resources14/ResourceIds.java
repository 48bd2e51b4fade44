/*
 * Holds int identifiers as public static final fields, one per name, for code that refers to items
 * by id. Names are ordered by character code, so upper-case names come first and digits sort as
 * text, and values rise in the same order, with gaps. Every field except loadingSpinner is a
 * compile-time constant; loadingSpinner is assigned in the static block at the end and so is read
 * at run time. Several names also appear in LayoutResources with other values, so the class a
 * reference names decides which id it gets.
 */
package app.resources14;

/**
 * Final and holding only static fields. Using one of its constant fields from elsewhere does not
 * initialize the class, but reading loadingSpinner does.
 */
public final class ResourceIds {
    /**
     * The upper-case names come first because their letters have lower character codes than
     * lower-case ones. BOTTOM_END at 2131427329 is the lowest value in the class, and TOP_START at
     * 2131427353 is the highest of this group.
     */
    public static final int BOTTOM_END = 2131427329;

    public static final int BOTTOM_START = 2131427330;

    public static final int NO_DEBUG = 2131427343;

    public static final int SHOW_ALL = 2131427346;

    public static final int SHOW_PATH = 2131427347;

    public static final int SHOW_PROGRESS = 2131427348;

    public static final int TOP_END = 2131427352;

    public static final int TOP_START = 2131427353;

    /**
     * The lower-case names begin here at 2131427387, a step of 34 above TOP_START, so the two
     * groups are not adjacent.
     */
    public static final int accelerate = 2131427387;

    public static final int accessibility_action_clickable_span = 2131427389;

    /**
     * The 32 accessibility_custom_action fields take the unbroken values 2131427390 to 2131427421,
     * but in text order of their suffixes, not numeric order: _1 is 2131427391, _10 is 2131427392,
     * and _2 comes only after _19. Adding a suffix number to the base gives the wrong field. For
     * _5, base plus 5 is 2131427395, which belongs to _13, while _5 is 2131427417.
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

    /**
     * Here _2 follows _19 (2131427401) at 2131427402, where the text order of the suffixes returns
     * to single digits.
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
     * The action fields run by ones from 2131427428 to action_divider at 2131427437. The next
     * field, action_image, is 2131427441, so 2131427438 to 2131427440 are skipped.
     */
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

    /**
     * Resumes after the skip at 2131427441 and runs by ones to action_text at 2131427447.
     */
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

    /**
     * alertTitle sorts after adjust_width because characters are compared by code and 'd' comes
     * before 'l'. A capital letter inside a name also sorts before any lower-case letter, as
     * asConfigured coming before async shows.
     */
    public static final int alertTitle = 2131427486;

    public static final int aligned = 2131427488;

    public static final int animateToEnd = 2131427511;

    public static final int animateToStart = 2131427512;

    public static final int asConfigured = 2131427526;

    public static final int async = 2131427528;

    /**
     * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart take 2131427536 to 2131427539
     * in turn, each prefix sorting before its longer names.
     */
    public static final int auto = 2131427536;

    public static final int autoComplete = 2131427537;

    public static final int autoCompleteToEnd = 2131427538;

    public static final int autoCompleteToStart = 2131427539;

    public static final int baseline = 2131427587;

    public static final int blocking = 2131427599;

    public static final int bottom = 2131427603;

    public static final int bounce = 2131427610;

    public static final int buttonPanel = 2131427664;

    public static final int cancel_button = 2131427689;

    public static final int center = 2131427735;

    public static final int chain = 2131427744;

    public static final int checkbox = 2131427749;

    public static final int checked = 2131427751;

    public static final int chronometer = 2131427756;

    public static final int clear_text = 2131427762;

    public static final int confirm_button = 2131427820;

    public static final int container = 2131427845;

    public static final int content = 2131427854;

    public static final int contentPanel = 2131427858;

    public static final int coordinator = 2131427886;

    public static final int cos = 2131427890;

    public static final int custom = 2131427915;

    public static final int customPanel = 2131427916;

    public static final int cut = 2131427918;

    public static final int dark = 2131427920;

    public static final int date_picker_actions = 2131427924;

    public static final int decelerate = 2131427930;

    public static final int decelerateAndComplete = 2131427931;

    public static final int decor_content_parent = 2131427932;

    public static final int default_activity_button = 2131427935;

    public static final int deltaRelative = 2131427944;

    public static final int design_bottom_sheet = 2131427953;

    /**
     * LayoutResources has a field with this same name set to 2131624085, while this one is
     * 2131427954, so which class a reference names decides the id it gets.
     * mtrl_calendar_days_of_week, mtrl_calendar_months, mtrl_picker_fullscreen,
     * mtrl_picker_header_selection_text, mtrl_picker_header_toggle and mtrl_picker_text_input_date
     * also share names across the two classes with different values.
     */
    public static final int design_menu_item_action_area = 2131427954;

    public static final int design_menu_item_action_area_stub = 2131427955;

    public static final int design_menu_item_text = 2131427956;

    public static final int design_navigation_view = 2131427957;

    public static final int dialog_button = 2131427974;

    /**
     * The four drag fields are not consecutive: dragDown 2131428043, dragLeft 2131428045,
     * dragRight 2131428046 and dragUp 2131428048.
     */
    public static final int dragDown = 2131428043;

    public static final int dragLeft = 2131428045;

    public static final int dragRight = 2131428046;

    public static final int dragUp = 2131428048;

    public static final int dropdown_menu = 2131428051;

    public static final int easeIn = 2131428061;

    public static final int easeInOut = 2131428062;

    public static final int easeOut = 2131428063;

    public static final int edit_query = 2131428066;

    /**
     * end at 2131428076 is followed by expand_activities_button at 2131428165, a step of 89.
     */
    public static final int end = 2131428076;

    public static final int expand_activities_button = 2131428165;

    public static final int expanded_menu = 2131428167;

    public static final int fade = 2131428171;

    public static final int fill = 2131428190;

    public static final int filled = 2131428194;

    public static final int fixed = 2131428214;

    public static final int flip = 2131428218;

    public static final int floating = 2131428219;

    public static final int forever = 2131428226;

    public static final int ghost_view = 2131428259;

    public static final int ghost_view_holder = 2131428260;

    public static final int gone = 2131428264;

    public static final int group_divider = 2131428280;

    public static final int home = 2131428367;

    public static final int honorRequest = 2131428373;

    public static final int icon = 2131428390;

    public static final int icon_group = 2131428393;

    public static final int icon_only = 2131428394;

    public static final int ignore = 2131428405;

    public static final int ignoreRequest = 2131428406;

    public static final int image = 2131428407;

    public static final int info = 2131428436;

    public static final int invisible = 2131428462;

    public static final int italic = 2131428466;

    public static final int item_touch_helper_previous_elevation = 2131428477;

    public static final int jumpToEnd = 2131428480;

    public static final int jumpToStart = 2131428481;

    public static final int labeled = 2131428489;

    public static final int layout = 2131428494;

    public static final int left = 2131428530;

    public static final int light = 2131428542;

    /**
     * line1 is 2131428543 and line3 is 2131428545, two apart.
     */
    public static final int line1 = 2131428543;

    public static final int line3 = 2131428545;

    public static final int linear = 2131428546;

    public static final int listMode = 2131428558;

    public static final int list_item = 2131428559;

    /**
     * A blank final, assigned only in the static block below. Its value does not come from a
     * constant expression, so a switch cannot use it as a case label, and code elsewhere reads the
     * field at run time instead of holding a copy of the number.
     */
    public static final int loadingSpinner;

    public static final int masked = 2131428636;

    public static final int message = 2131428682;

    public static final int mini = 2131428689;

    public static final int month_grid = 2131428690;

    public static final int month_navigation_bar = 2131428691;

    public static final int month_navigation_fragment_toggle = 2131428692;

    public static final int month_navigation_next = 2131428693;

    public static final int month_navigation_previous = 2131428694;

    public static final int month_title = 2131428695;

    public static final int motion_base = 2131428698;

    /**
     * From mtrl_calendar_day_selector_frame at 2131428760 through mtrl_picker_title_text at
     * 2131428780, the 21 mtrl fields take every value in between, one per field in name order.
     */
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

    public static final int multiply = 2131428783;

    public static final int navigation_header_container = 2131428809;

    public static final int none = 2131428850;

    public static final int normal = 2131428851;

    /**
     * notification_background is 2131428854 and notification_main_column is 2131428856, so the
     * notification fields are not a contiguous block.
     */
    public static final int notification_background = 2131428854;

    public static final int notification_main_column = 2131428856;

    public static final int notification_main_column_container = 2131428857;

    public static final int off = 2131428859;

    /**
     * The step from on at 2131428863 to outline at 2131428955 is 92.
     */
    public static final int on = 2131428863;

    public static final int outline = 2131428955;

    public static final int packed = 2131428962;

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

    public static final int position = 2131429046;

    public static final int postLayout = 2131429048;

    public static final int progress_circular = 2131429073;

    public static final int progress_horizontal = 2131429074;

    public static final int radio = 2131429090;

    public static final int rectangles = 2131429104;

    public static final int reverseSawtooth = 2131429119;

    public static final int right = 2131429121;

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

    /**
     * The search fields have scattered values from 2131429187 to 2131429207, with steps of one to
     * five between neighbours.
     */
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

    public static final int shortcut = 2131429269;

    public static final int sin = 2131429328;

    public static final int slide = 2131429334;

    public static final int snackbar_action = 2131429351;

    public static final int snackbar_text = 2131429352;

    public static final int spacer = 2131429359;

    public static final int spline = 2131429367;

    public static final int split_action_bar = 2131429368;

    public static final int spread = 2131429381;

    public static final int spread_inside = 2131429382;

    public static final int square = 2131429384;

    public static final int src_atop = 2131429385;

    public static final int src_in = 2131429386;

    public static final int src_over = 2131429387;

    public static final int standard = 2131429390;

    /**
     * start, startHorizontal and startVertical are 2131429392, 2131429393 and 2131429395.
     */
    public static final int start = 2131429392;

    public static final int startHorizontal = 2131429393;

    public static final int startVertical = 2131429395;

    public static final int staticLayout = 2131429399;

    public static final int staticPostLayout = 2131429400;

    public static final int stop = 2131429403;

    public static final int stretch = 2131429410;

    public static final int submenuarrow = 2131429419;

    public static final int submit_area = 2131429420;

    public static final int tabMode = 2131429437;

    /**
     * The tag fields run from 2131429444 to 2131429447, then jump to 2131429451, then run from
     * 2131429453 to 2131429455.
     */
    public static final int tag_accessibility_actions = 2131429444;

    public static final int tag_accessibility_clickable_spans = 2131429445;

    public static final int tag_accessibility_heading = 2131429446;

    public static final int tag_accessibility_pane_title = 2131429447;

    public static final int tag_screen_reader_focusable = 2131429451;

    public static final int tag_transition_group = 2131429453;

    public static final int tag_unhandled_key_event_manager = 2131429454;

    public static final int tag_unhandled_key_listeners = 2131429455;

    /**
     * text, text2 and textSpacerNoButtons take 2131429464, 2131429466 and 2131429468, because the
     * digit 2 sorts before a capital S.
     */
    public static final int text = 2131429464;

    public static final int text2 = 2131429466;

    public static final int textSpacerNoButtons = 2131429468;

    public static final int textSpacerNoTitle = 2131429469;

    public static final int text_input_end_icon = 2131429478;

    public static final int text_input_start_icon = 2131429480;

    /**
     * The six textinput fields take the consecutive values 2131429484 to 2131429489.
     */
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
     * The five transition fields take the consecutive values 2131429563 to 2131429567.
     */
    public static final int transition_current_scene = 2131429563;

    public static final int transition_layout_save = 2131429564;

    public static final int transition_position = 2131429565;

    public static final int transition_scene_layoutid_cache = 2131429566;

    public static final int transition_transform = 2131429567;

    public static final int triangle = 2131429569;

    /**
     * A jump of 95, from triangle at 2131429569 to unchecked at 2131429664.
     */
    public static final int unchecked = 2131429664;

    public static final int uniform = 2131429667;

    public static final int unlabeled = 2131429669;

    public static final int up = 2131429670;

    /**
     * view_offset_helper at 2131429768 is 98 above up at 2131429670.
     */
    public static final int view_offset_helper = 2131429768;

    public static final int visible = 2131429777;

    public static final int wide = 2131429802;

    public static final int withinBounds = 2131429805;

    public static final int wrap = 2131429806;

    /**
     * wrap_content at 2131429807 is the highest value in the class and directly follows wrap at
     * 2131429806.
     */
    public static final int wrap_content = 2131429807;

    static {
        // Gives loadingSpinner 2131428588. That lies between list_item's 2131428559 and masked's
        // 2131428636, so this field keeps the ascending order. Runs once, when the class is first
        // initialized.
        loadingSpinner = 2131428588;
    }
}
