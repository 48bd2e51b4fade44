/*
 * Maps names to fixed int identifiers, declared as public static final constants with no methods,
 * state or required call order; callers read a field and pass its number wherever an int
 * identifier is expected, comparing ids by value. Names are declared in character-code order and
 * the values rise strictly with them, from 2131427389 to 2131429807, so no two fields share a
 * number. Each field is a compile-time constant, so javac copies its value into every class that
 * reads it, and a changed value only takes effect in callers that are recompiled.
 */
package app.res.ids;

/**
 * Holds constants only; its whole span, 2131427389 to 2131429807, lies above every value in Colors
 * and Drawables and below every value in Strings, so an id taken from this class never equals one
 * from those three.
 */
public final class Ids {
    /**
     * The smallest value in the class; the numbered custom actions continue directly from it,
     * starting at 2131427390.
     */
    public static final int accessibility_action_clickable_span = 2131427389;
    /**
     * The 32 fields accessibility_custom_action_0 through _31 occupy the unbroken run 2131427390
     * to 2131427421, assigned in text order of the names rather than numeric order of the suffix.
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
     * Example of that text order: _19 is 2131427401 and _2 follows at 2131427402, while _10 is
     * already 2131427392, so adding a suffix to 2131427390 gives the right id only for _0 and _1.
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
     * After the custom actions the numbering jumps from 2131427421 to 2131427428, and skips like
     * this recur throughout, so neighbouring names need not differ by one and the difference
     * between two ids does not count the fields declared between them.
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
    public static final int action_image = 2131427441;
    public static final int action_menu_divider = 2131427442;
    public static final int action_menu_presenter = 2131427443;
    public static final int action_mode_bar = 2131427444;
    public static final int action_mode_bar_stub = 2131427445;
    public static final int action_mode_close_button = 2131427446;
    public static final int action_text = 2131427447;
    /**
     * action_text is 2131427447 and actions 2131427448 because the underscore, code 95, sorts
     * before the lowercase s, which is also why every action_ name precedes actions.
     */
    public static final int actions = 2131427448;
    public static final int activity_chooser_view_content = 2131427451;
    public static final int add = 2131427468;
    public static final int alertTitle = 2131427486;
    public static final int async = 2131427528;
    public static final int blocking = 2131427599;
    public static final int bottom = 2131427603;
    public static final int buttonPanel = 2131427664;
    public static final int checkbox = 2131427749;
    public static final int chronometer = 2131427756;
    public static final int columnCellRecyclerView = 2131427804;
    public static final int columnHeaderRecyclerView = 2131427805;
    public static final int content = 2131427854;
    public static final int contentPanel = 2131427858;
    public static final int custom = 2131427915;
    public static final int customPanel = 2131427916;
    public static final int dataBinding = 2131427921;
    public static final int decor_content_parent = 2131427932;
    public static final int default_activity_button = 2131427935;
    public static final int dialog_button = 2131427974;
    public static final int edit_query = 2131428066;
    public static final int end = 2131428076;
    public static final int expand_activities_button = 2131428165;
    public static final int expanded_menu = 2131428167;
    public static final int forever = 2131428226;
    public static final int group_divider = 2131428280;
    public static final int home = 2131428367;
    public static final int icon = 2131428390;
    public static final int icon_group = 2131428393;
    public static final int image = 2131428407;
    public static final int info = 2131428436;
    public static final int italic = 2131428466;
    public static final int item_touch_helper_previous_elevation = 2131428477;
    public static final int left = 2131428530;
    /**
     * line1 is 2131428543 and line3 is 2131428545, a step of two, so even names in one family are
     * not packed consecutively.
     */
    public static final int line1 = 2131428543;
    public static final int line3 = 2131428545;
    public static final int listMode = 2131428558;
    public static final int list_item = 2131428559;
    public static final int message = 2131428682;
    public static final int multiply = 2131428783;
    public static final int none = 2131428850;
    public static final int normal = 2131428851;
    public static final int notification_background = 2131428854;
    public static final int notification_main_column = 2131428856;
    public static final int notification_main_column_container = 2131428857;
    public static final int onAttachStateChangeListener = 2131428864;
    public static final int onDateChanged = 2131428865;
    public static final int parentPanel = 2131428969;
    public static final int progress_circular = 2131429073;
    public static final int progress_horizontal = 2131429074;
    public static final int radio = 2131429090;
    public static final int right = 2131429121;
    public static final int right_icon = 2131429125;
    public static final int right_side = 2131429126;
    public static final int rowCellRecyclerView = 2131429130;
    public static final int rowHeaderRecyclerView = 2131429131;
    public static final int screen = 2131429147;
    public static final int scrollIndicatorDown = 2131429151;
    public static final int scrollIndicatorUp = 2131429152;
    public static final int scrollView = 2131429153;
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
    public static final int shortcut = 2131429269;
    public static final int spacer = 2131429359;
    public static final int split_action_bar = 2131429368;
    public static final int src_atop = 2131429385;
    public static final int src_in = 2131429386;
    public static final int src_over = 2131429387;
    public static final int start = 2131429392;
    public static final int submenuarrow = 2131429419;
    public static final int submit_area = 2131429420;
    public static final int tabMode = 2131429437;
    /**
     * The tag_ fields run from 2131429444 to 2131429455 but skip 2131429448 to 2131429450 and
     * 2131429452, between pane_title, screen_reader_focusable and transition_group.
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
     * text is 2131429464, text2 2131429466 and textSpacerNoButtons 2131429468: the digit 2 sorts
     * before the letter S, so text2 comes first in both name and value.
     */
    public static final int text = 2131429464;
    public static final int text2 = 2131429466;
    public static final int textSpacerNoButtons = 2131429468;
    public static final int textSpacerNoTitle = 2131429469;
    public static final int textWatcher = 2131429474;
    public static final int time = 2131429496;
    /**
     * title (2131429514), titleDividerNoCustom (2131429515) and title_template (2131429522) show
     * the ordering is by character code: the uppercase D, code 68, sorts before the underscore,
     * code 95, which in turn sorts before lowercase letters.
     */
    public static final int title = 2131429514;
    public static final int titleDividerNoCustom = 2131429515;
    public static final int title_template = 2131429522;
    public static final int top = 2131429545;
    public static final int topPanel = 2131429547;
    public static final int uniform = 2131429667;
    public static final int up = 2131429670;
    public static final int view_tree_lifecycle_owner = 2131429772;
    public static final int view_tree_view_model_store_owner = 2131429775;
    /**
     * wrap_content, 2131429807, is the largest value here and the upper end of the span kept clear
     * of the other three classes.
     */
    public static final int wrap_content = 2131429807;
}
