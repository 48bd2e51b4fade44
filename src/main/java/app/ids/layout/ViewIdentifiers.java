package app.ids.layout;

/**
 * Holds the int IDs of the views in the layouts, one constant per name. Each value equals the hex
 * number in the comment above it; for example 0x7f0b0000 is 2131427328 and 0x7f0b0001 is
 * 2131427329. The top bytes 0x7f0b are shared by every entry, and only the low 16 bits differ. The
 * entries are sorted by name, not by value, and the values have gaps. Code that looks views up
 * should use these names and never assume that IDs are consecutive. Every field is final, so
 * nothing can change an ID at run time. Fields assigned in the declaration are compile-time
 * constants, so Java copies their values into any class that uses them. After an ID changes, those
 * classes must be rebuilt too.
 */
public final class ViewIdentifiers {

  // aapt resource value: 0x7f0b0000
  public static final int ALT = 2131427328;

  // aapt resource value: 0x7f0b0001
  public static final int BOTTOM_END = 2131427329;

  // aapt resource value: 0x7f0b0002
  public static final int BOTTOM_START = 2131427330;

  // aapt resource value: 0x7f0b0003
  public static final int CTRL = 2131427331;

  // aapt resource value: 0x7f0b0007
  public static final int FUNCTION = 2131427335;

  // aapt resource value: 0x7f0b000e
  public static final int META = 2131427342;

  // aapt resource value: 0x7f0b000f
  public static final int NO_DEBUG = 2131427343;

  // aapt resource value: 0x7f0b0011
  public static final int SHIFT = 2131427345;

  // aapt resource value: 0x7f0b0012
  public static final int SHOW_ALL = 2131427346;

  // aapt resource value: 0x7f0b0013
  public static final int SHOW_PATH = 2131427347;

  // aapt resource value: 0x7f0b0014
  public static final int SHOW_PROGRESS = 2131427348;

  // aapt resource value: 0x7f0b0017
  public static final int SYM = 2131427351;

  // aapt resource value: 0x7f0b0018
  public static final int TOP_END = 2131427352;

  // aapt resource value: 0x7f0b0019
  public static final int TOP_START = 2131427353;

  // aapt resource value: 0x7f0b001b
  public static final int VD_Feature_title = 2131427355;

  // aapt resource value: 0x7f0b001c
  public static final int VD_LIPurpose_title = 2131427356;

  // aapt resource value: 0x7f0b001d
  public static final int VD_LISwitch_title = 2131427357;

  // aapt resource value: 0x7f0b001e
  public static final int VD_LI_switch = 2131427358;

  // aapt resource value: 0x7f0b001f
  public static final int VD_SpFeature_title = 2131427359;

  // aapt resource value: 0x7f0b0020
  public static final int VD_SpPurpose_title = 2131427360;

  // aapt resource value: 0x7f0b0021
  public static final int VD_consent_switch = 2131427361;

  // aapt resource value: 0x7f0b0022
  public static final int VD_consent_title = 2131427362;

  // aapt resource value: 0x7f0b0023
  public static final int VD_declaration_title = 2131427363;

  // aapt resource value: 0x7f0b0024
  public static final int VD_disclosure_rv = 2131427364;

  // aapt resource value: 0x7f0b0025
  public static final int VD_disclosure_title = 2131427365;

  // aapt resource value: 0x7f0b0026
  public static final int VD_domain_used_title = 2131427366;

  // aapt resource value: 0x7f0b0027
  public static final int VD_domains_rv = 2131427367;

  // aapt resource value: 0x7f0b0028
  public static final int VD_lifespan_desc = 2131427368;

  // aapt resource value: 0x7f0b0029
  public static final int VD_lifespan_label = 2131427369;

  // aapt resource value: 0x7f0b002a
  public static final int VD_lifespan_value = 2131427370;

  // aapt resource value: 0x7f0b002b
  public static final int VD_page_title = 2131427371;

  // aapt resource value: 0x7f0b002c
  public static final int VD_purpose_title = 2131427372;

  // aapt resource value: 0x7f0b002d
  public static final int VD_retention_title = 2131427373;

  // aapt resource value: 0x7f0b002e
  public static final int VD_standard_retention_title = 2131427374;

  // aapt resource value: 0x7f0b002f
  public static final int VD_vendor_name = 2131427375;

  // aapt resource value: 0x7f0b0030
  public static final int VD_vendors_li_privacy_notice = 2131427376;

  // aapt resource value: 0x7f0b0031
  public static final int VD_vendors_privacy_notice = 2131427377;

  // aapt resource value: 0x7f0b0033
  public static final int VL_page_title = 2131427379;

  // aapt resource value: 0x7f0b003b
  public static final int accelerate = 2131427387;

  // aapt resource value: 0x7f0b003d
  public static final int accessibility_action_clickable_span = 2131427389;

  // aapt resource value: 0x7f0b003e
  public static final int accessibility_custom_action_0 = 2131427390;

  // aapt resource value: 0x7f0b003f
  public static final int accessibility_custom_action_1 = 2131427391;

  // aapt resource value: 0x7f0b0040
  public static final int accessibility_custom_action_10 = 2131427392;

  // aapt resource value: 0x7f0b0041
  public static final int accessibility_custom_action_11 = 2131427393;

  // aapt resource value: 0x7f0b0042
  public static final int accessibility_custom_action_12 = 2131427394;

  // aapt resource value: 0x7f0b0043
  public static final int accessibility_custom_action_13 = 2131427395;

  // aapt resource value: 0x7f0b0044
  public static final int accessibility_custom_action_14 = 2131427396;

  // aapt resource value: 0x7f0b0045
  public static final int accessibility_custom_action_15 = 2131427397;

  // aapt resource value: 0x7f0b0046
  public static final int accessibility_custom_action_16 = 2131427398;

  // aapt resource value: 0x7f0b0047
  public static final int accessibility_custom_action_17 = 2131427399;

  // aapt resource value: 0x7f0b0048
  public static final int accessibility_custom_action_18 = 2131427400;

  // aapt resource value: 0x7f0b0049
  public static final int accessibility_custom_action_19 = 2131427401;

  // aapt resource value: 0x7f0b004a
  public static final int accessibility_custom_action_2 = 2131427402;

  // aapt resource value: 0x7f0b004b
  public static final int accessibility_custom_action_20 = 2131427403;

  // aapt resource value: 0x7f0b004c
  public static final int accessibility_custom_action_21 = 2131427404;

  // aapt resource value: 0x7f0b004d
  public static final int accessibility_custom_action_22 = 2131427405;

  // aapt resource value: 0x7f0b004e
  public static final int accessibility_custom_action_23 = 2131427406;

  // aapt resource value: 0x7f0b004f
  public static final int accessibility_custom_action_24 = 2131427407;

  // aapt resource value: 0x7f0b0050
  public static final int accessibility_custom_action_25 = 2131427408;

  // aapt resource value: 0x7f0b0051
  public static final int accessibility_custom_action_26 = 2131427409;

  // aapt resource value: 0x7f0b0052
  public static final int accessibility_custom_action_27 = 2131427410;

  // aapt resource value: 0x7f0b0053
  public static final int accessibility_custom_action_28 = 2131427411;

  // aapt resource value: 0x7f0b0054
  public static final int accessibility_custom_action_29 = 2131427412;

  // aapt resource value: 0x7f0b0055
  public static final int accessibility_custom_action_3 = 2131427413;

  // aapt resource value: 0x7f0b0056
  public static final int accessibility_custom_action_30 = 2131427414;

  // aapt resource value: 0x7f0b0057
  public static final int accessibility_custom_action_31 = 2131427415;

  // aapt resource value: 0x7f0b0058
  public static final int accessibility_custom_action_4 = 2131427416;

  // aapt resource value: 0x7f0b0059
  public static final int accessibility_custom_action_5 = 2131427417;

  // aapt resource value: 0x7f0b005a
  public static final int accessibility_custom_action_6 = 2131427418;

  // aapt resource value: 0x7f0b005b
  public static final int accessibility_custom_action_7 = 2131427419;

  // aapt resource value: 0x7f0b005c
  public static final int accessibility_custom_action_8 = 2131427420;

  // aapt resource value: 0x7f0b005d
  public static final int accessibility_custom_action_9 = 2131427421;

  // aapt resource value: 0x7f0b005f
  public static final int action0 = 2131427423;

  // aapt resource value: 0x7f0b0060
  public static final int actionDown = 2131427424;

  // aapt resource value: 0x7f0b0061
  public static final int actionDownUp = 2131427425;

  // aapt resource value: 0x7f0b0063
  public static final int actionUp = 2131427427;

  // aapt resource value: 0x7f0b0064
  public static final int action_bar = 2131427428;

  // aapt resource value: 0x7f0b0065
  public static final int action_bar_activity_content = 2131427429;

  // aapt resource value: 0x7f0b0066
  public static final int action_bar_container = 2131427430;

  // aapt resource value: 0x7f0b0067
  public static final int action_bar_root = 2131427431;

  // aapt resource value: 0x7f0b0068
  public static final int action_bar_spinner = 2131427432;

  // aapt resource value: 0x7f0b0069
  public static final int action_bar_subtitle = 2131427433;

  // aapt resource value: 0x7f0b006a
  public static final int action_bar_title = 2131427434;

  // aapt resource value: 0x7f0b006b
  public static final int action_container = 2131427435;

  // aapt resource value: 0x7f0b006c
  public static final int action_context_bar = 2131427436;

  // aapt resource value: 0x7f0b006d
  public static final int action_divider = 2131427437;

  // aapt resource value: 0x7f0b0071
  public static final int action_image = 2131427441;

  // aapt resource value: 0x7f0b0072
  public static final int action_menu_divider = 2131427442;

  // aapt resource value: 0x7f0b0073
  public static final int action_menu_presenter = 2131427443;

  // aapt resource value: 0x7f0b0074
  public static final int action_mode_bar = 2131427444;

  // aapt resource value: 0x7f0b0075
  public static final int action_mode_bar_stub = 2131427445;

  // aapt resource value: 0x7f0b0076
  public static final int action_mode_close_button = 2131427446;

  // aapt resource value: 0x7f0b0077
  public static final int action_text = 2131427447;

  // aapt resource value: 0x7f0b0078
  public static final int actions = 2131427448;

  // aapt resource value: 0x7f0b007b
  public static final int activity_chooser_view_content = 2131427451;

  // aapt resource value: 0x7f0b0082
  public static final int adContentPlayer = 2131427458;

  // aapt resource value: 0x7f0b0083
  public static final int adContentPlayerStub = 2131427459;

  // aapt resource value: 0x7f0b0084
  public static final int ad_background_image_view = 2131427460;

  // aapt resource value: 0x7f0b0085
  public static final int ad_container = 2131427461;

  // aapt resource value: 0x7f0b0087
  public static final int ad_image_view = 2131427463;

  // aapt resource value: 0x7f0b0088
  public static final int ad_in_progress_label = 2131427464;

  // aapt resource value: 0x7f0b0089
  public static final int ad_label = 2131427465;

  // aapt resource value: 0x7f0b008a
  public static final int ad_skip_button = 2131427466;

  // aapt resource value: 0x7f0b008b
  public static final int ad_skip_text = 2131427467;

  // aapt resource value: 0x7f0b008c
  public static final int add = 2131427468;

  // aapt resource value: 0x7f0b008f
  public static final int adjust_height = 2131427471;

  // aapt resource value: 0x7f0b0090
  public static final int adjust_width = 2131427472;

  // aapt resource value: 0x7f0b0097
  public static final int age_gate_description = 2131427479;

  // aapt resource value: 0x7f0b0098
  public static final int age_gate_logo = 2131427480;

  // aapt resource value: 0x7f0b0099
  public static final int age_gate_parent_layout = 2131427481;

  // aapt resource value: 0x7f0b009a
  public static final int age_gate_title = 2131427482;

  // aapt resource value: 0x7f0b009e
  public static final int alertTitle = 2131427486;

  // aapt resource value: 0x7f0b009f
  public static final int alert_notice_text = 2131427487;

  // aapt resource value: 0x7f0b00a0
  public static final int aligned = 2131427488;

  // aapt resource value: 0x7f0b00a2
  public static final int allStates = 2131427490;

  // aapt resource value: 0x7f0b00a3
  public static final int all_consent_toggle = 2131427491;

  // aapt resource value: 0x7f0b00a4
  public static final int all_leg_int_toggle = 2131427492;

  // aapt resource value: 0x7f0b00a6
  public static final int allow_all_layout = 2131427494;

  // aapt resource value: 0x7f0b00a7
  public static final int allow_all_toggle = 2131427495;

  // aapt resource value: 0x7f0b00ae
  public static final int always = 2131427502;

  // aapt resource value: 0x7f0b00af
  public static final int alwaysActiveText = 2131427503;

  // aapt resource value: 0x7f0b00b0
  public static final int alwaysActiveTextChild = 2131427504;

  // aapt resource value: 0x7f0b00b1
  public static final int alwaysActiveTextSdk = 2131427505;

  // aapt resource value: 0x7f0b00b2
  public static final int alwaysActiveText_non_iab = 2131427506;

  // aapt resource value: 0x7f0b00b3
  public static final int always_active_status_iab = 2131427507;

  // aapt resource value: 0x7f0b00b4
  public static final int always_active_textview = 2131427508;

  // aapt resource value: 0x7f0b00b7
  public static final int animateToEnd = 2131427511;

  // aapt resource value: 0x7f0b00b8
  public static final int animateToStart = 2131427512;

  // aapt resource value: 0x7f0b00b9
  public static final int antiClockwise = 2131427513;

  // aapt resource value: 0x7f0b00ba
  public static final int anticipate = 2131427514;

  // aapt resource value: 0x7f0b00c3
  public static final int arc = 2131427523;

  // aapt resource value: 0x7f0b00c6
  public static final int asConfigured = 2131427526;

  // aapt resource value: 0x7f0b00c8
  public static final int async = 2131427528;

  // aapt resource value: 0x7f0b00ca
  public static final int audio_list_view = 2131427530;

  // aapt resource value: 0x7f0b00d0
  public static final int auto = 2131427536;

  // aapt resource value: 0x7f0b00d1
  public static final int autoComplete = 2131427537;

  // aapt resource value: 0x7f0b00d2
  public static final int autoCompleteToEnd = 2131427538;

  // aapt resource value: 0x7f0b00d3
  public static final int autoCompleteToStart = 2131427539;

  // aapt resource value: 0x7f0b00d4
  public static final int automatic = 2131427540;

  // aapt resource value: 0x7f0b00d8
  public static final int back_cp = 2131427544;

  // aapt resource value: 0x7f0b00d9
  public static final int back_from_sdklist = 2131427545;

  // aapt resource value: 0x7f0b00da
  public static final int back_from_vendorlist = 2131427546;

  // aapt resource value: 0x7f0b00dc
  public static final int back_to_pc = 2131427548;

  // aapt resource value: 0x7f0b00e2
  public static final int background_image_view = 2131427554;

  // aapt resource value: 0x7f0b00e5
  public static final int background_place_holder_image_view = 2131427557;

  // aapt resource value: 0x7f0b00ed
  public static final int banner_IAB_desc = 2131427565;

  // aapt resource value: 0x7f0b00ee
  public static final int banner_IAB_title = 2131427566;

  // aapt resource value: 0x7f0b00ef
  public static final int banner_ad_after_desc_tv = 2131427567;

  // aapt resource value: 0x7f0b00f0
  public static final int banner_ad_after_dpd_tv = 2131427568;

  // aapt resource value: 0x7f0b00f1
  public static final int banner_ad_after_title_tv = 2131427569;

  // aapt resource value: 0x7f0b00f2
  public static final int banner_additional_desc_after_desc = 2131427570;

  // aapt resource value: 0x7f0b00f3
  public static final int banner_additional_desc_after_dpd = 2131427571;

  // aapt resource value: 0x7f0b00f4
  public static final int banner_additional_desc_after_title = 2131427572;

  // aapt resource value: 0x7f0b00f5
  public static final int banner_desc_tv = 2131427573;

  // aapt resource value: 0x7f0b00f6
  public static final int banner_detail_pane_tv = 2131427574;

  // aapt resource value: 0x7f0b00f7
  public static final int banner_iab_desc_tv = 2131427575;

  // aapt resource value: 0x7f0b00f8
  public static final int banner_iab_title_tv = 2131427576;

  // aapt resource value: 0x7f0b00f9
  public static final int banner_layout = 2131427577;

  // aapt resource value: 0x7f0b00fa
  public static final int banner_logo = 2131427578;

  // aapt resource value: 0x7f0b00fb
  public static final int banner_title = 2131427579;

  // aapt resource value: 0x7f0b00fc
  public static final int banner_title_tv = 2131427580;

  // aapt resource value: 0x7f0b00fd
  public static final int banner_top_layout = 2131427581;

  // aapt resource value: 0x7f0b00fe
  public static final int banner_tv_layout = 2131427582;

  // aapt resource value: 0x7f0b0102
  public static final int barrier = 2131427586;

  // aapt resource value: 0x7f0b0103
  public static final int baseline = 2131427587;

  // aapt resource value: 0x7f0b0105
  public static final int beginning = 2131427589;

  // aapt resource value: 0x7f0b0106
  public static final int bestChoice = 2131427590;

  // aapt resource value: 0x7f0b010c
  public static final int bg_imageView = 2131427596;

  // aapt resource value: 0x7f0b010d
  public static final int bg_main = 2131427597;

  // aapt resource value: 0x7f0b010f
  public static final int blocking = 2131427599;

  // aapt resource value: 0x7f0b0111
  public static final int blurred_background_image_view = 2131427601;

  // aapt resource value: 0x7f0b0113
  public static final int bottom = 2131427603;

  // aapt resource value: 0x7f0b011a
  public static final int bounce = 2131427610;

  // aapt resource value: 0x7f0b011e
  public static final int box_count = 2131427614;

  // aapt resource value: 0x7f0b0129
  public static final int brand_logo = 2131427625;

  // aapt resource value: 0x7f0b012e
  public static final int brand_tile_logo;

  // aapt resource value: 0x7f0b0138
  public static final int browser_actions_header_text = 2131427640;

  // aapt resource value: 0x7f0b0139
  public static final int browser_actions_menu_item_icon = 2131427641;

  // aapt resource value: 0x7f0b013a
  public static final int browser_actions_menu_item_text = 2131427642;

  // aapt resource value: 0x7f0b013b
  public static final int browser_actions_menu_items = 2131427643;

  // aapt resource value: 0x7f0b013c
  public static final int browser_actions_menu_view = 2131427644;

  // aapt resource value: 0x7f0b013f
  public static final int btn_VL_link_TV = 2131427647;

  // aapt resource value: 0x7f0b0140
  public static final int btn_accept = 2131427648;

  // aapt resource value: 0x7f0b0141
  public static final int btn_accept_TV = 2131427649;

  // aapt resource value: 0x7f0b0142
  public static final int btn_accept_cookies = 2131427650;

  // aapt resource value: 0x7f0b0143
  public static final int btn_allow_all = 2131427651;

  // aapt resource value: 0x7f0b0144
  public static final int btn_apply_filter = 2131427652;

  // aapt resource value: 0x7f0b0145
  public static final int btn_confirm_choices = 2131427653;

  // aapt resource value: 0x7f0b0146
  public static final int btn_mp_TV = 2131427654;

  // aapt resource value: 0x7f0b0147
  public static final int btn_not_now = 2131427655;

  // aapt resource value: 0x7f0b0148
  public static final int btn_reject_PC = 2131427656;

  // aapt resource value: 0x7f0b0149
  public static final int btn_reject_TV = 2131427657;

  // aapt resource value: 0x7f0b014a
  public static final int btn_reject_cookies = 2131427658;

  // aapt resource value: 0x7f0b014b
  public static final int btn_save_consent_preferences = 2131427659;

  // aapt resource value: 0x7f0b014d
  public static final int button = 2131427661;

  // aapt resource value: 0x7f0b0150
  public static final int buttonPanel = 2131427664;

  // aapt resource value: 0x7f0b0151
  public static final int button_0 = 2131427665;

  // aapt resource value: 0x7f0b0152
  public static final int button_1 = 2131427666;

  // aapt resource value: 0x7f0b0153
  public static final int button_2 = 2131427667;

  // aapt resource value: 0x7f0b0154
  public static final int button_3 = 2131427668;

  // aapt resource value: 0x7f0b0157
  public static final int button_general_vendors = 2131427671;

  // aapt resource value: 0x7f0b0158
  public static final int button_google_vendors = 2131427672;

  // aapt resource value: 0x7f0b0159
  public static final int button_iab_vendors = 2131427673;

  // aapt resource value: 0x7f0b015b
  public static final int button_layout = 2131427675;

  // aapt resource value: 0x7f0b015c
  public static final int button_layout_bottom = 2131427676;

  // aapt resource value: 0x7f0b015d
  public static final int button_play_pause_toggle = 2131427677;

  // aapt resource value: 0x7f0b0167
  public static final int callMeasure = 2131427687;

  // aapt resource value: 0x7f0b0168
  public static final int cancel_action = 2131427688;

  // aapt resource value: 0x7f0b0169
  public static final int cancel_button = 2131427689;

  // aapt resource value: 0x7f0b016a
  public static final int cancel_divider = 2131427690;

  // aapt resource value: 0x7f0b016f
  public static final int card_list_of_partners = 2131427695;

  // aapt resource value: 0x7f0b0170
  public static final int card_list_of_policy_link = 2131427696;

  // aapt resource value: 0x7f0b0171
  public static final int card_list_of_sdks = 2131427697;

  // aapt resource value: 0x7f0b0172
  public static final int card_list_of_sdks_sg = 2131427698;

  // aapt resource value: 0x7f0b0178
  public static final int carryVelocity = 2131427704;

  // aapt resource value: 0x7f0b017a
  public static final int cast_button_type_closed_caption = 2131427706;

  // aapt resource value: 0x7f0b017b
  public static final int cast_button_type_custom = 2131427707;

  // aapt resource value: 0x7f0b017c
  public static final int cast_button_type_empty = 2131427708;

  // aapt resource value: 0x7f0b017d
  public static final int cast_button_type_forward_30_seconds = 2131427709;

  // aapt resource value: 0x7f0b017e
  public static final int cast_button_type_mute_toggle = 2131427710;

  // aapt resource value: 0x7f0b017f
  public static final int cast_button_type_play_pause_toggle = 2131427711;

  // aapt resource value: 0x7f0b0180
  public static final int cast_button_type_rewind_30_seconds = 2131427712;

  // aapt resource value: 0x7f0b0181
  public static final int cast_button_type_skip_next = 2131427713;

  // aapt resource value: 0x7f0b0182
  public static final int cast_button_type_skip_previous = 2131427714;

  // aapt resource value: 0x7f0b0183
  public static final int cast_device_chooser_learn_more = 2131427715;

  // aapt resource value: 0x7f0b0184
  public static final int cast_device_chooser_list = 2131427716;

  // aapt resource value: 0x7f0b0185
  public static final int cast_device_chooser_progress_bar = 2131427717;

  // aapt resource value: 0x7f0b0186
  public static final int cast_device_chooser_search_status = 2131427718;

  // aapt resource value: 0x7f0b0187
  public static final int cast_device_chooser_searching = 2131427719;

  // aapt resource value: 0x7f0b0188
  public static final int cast_device_chooser_title = 2131427720;

  // aapt resource value: 0x7f0b0189
  public static final int cast_device_chooser_zero_devices = 2131427721;

  // aapt resource value: 0x7f0b018a
  public static final int cast_device_chooser_zero_devices_status = 2131427722;

  // aapt resource value: 0x7f0b018b
  public static final int cast_featurehighlight_help_text_body_view = 2131427723;

  // aapt resource value: 0x7f0b018c
  public static final int cast_featurehighlight_help_text_header_view = 2131427724;

  // aapt resource value: 0x7f0b018d
  public static final int cast_featurehighlight_view = 2131427725;

  // aapt resource value: 0x7f0b018e
  public static final int cast_notification_id = 2131427726;

  // aapt resource value: 0x7f0b018f
  public static final int cast_seek_bar = 2131427727;

  // aapt resource value: 0x7f0b0195
  public static final int category_name = 2131427733;

  // aapt resource value: 0x7f0b0196
  public static final int category_select = 2131427734;

  // aapt resource value: 0x7f0b0197
  public static final int center = 2131427735;

  // aapt resource value: 0x7f0b0199
  public static final int centerCrop = 2131427737;

  // aapt resource value: 0x7f0b019a
  public static final int centerInside = 2131427738;

  // aapt resource value: 0x7f0b019f
  public static final int center_vertical = 2131427743;

  // aapt resource value: 0x7f0b01a0
  public static final int chain = 2131427744;

  // aapt resource value: 0x7f0b01a1
  public static final int chain2 = 2131427745;

  // aapt resource value: 0x7f0b01a5
  public static final int checkbox = 2131427749;

  // aapt resource value: 0x7f0b01a7
  public static final int checked = 2131427751;

  // aapt resource value: 0x7f0b01ac
  public static final int chronometer = 2131427756;

  // aapt resource value: 0x7f0b01ad
  public static final int circle_center = 2131427757;

  // aapt resource value: 0x7f0b01b2
  public static final int clear_text = 2131427762;

  // aapt resource value: 0x7f0b01b7
  public static final int clip_badge = 2131427767;

  // aapt resource value: 0x7f0b01b8
  public static final int clip_badge_group = 2131427768;

  // aapt resource value: 0x7f0b01b9
  public static final int clip_badge_rectangle = 2131427769;

  // aapt resource value: 0x7f0b01c4
  public static final int clockwise = 2131427780;

  // aapt resource value: 0x7f0b01c7
  public static final int close_banner = 2131427783;

  // aapt resource value: 0x7f0b01c8
  public static final int close_banner_button = 2131427784;

  // aapt resource value: 0x7f0b01c9
  public static final int close_banner_text = 2131427785;

  // aapt resource value: 0x7f0b01cc
  public static final int close_cp = 2131427788;

  // aapt resource value: 0x7f0b01d0
  public static final int close_pc = 2131427792;

  // aapt resource value: 0x7f0b01d1
  public static final int close_pc_button = 2131427793;

  // aapt resource value: 0x7f0b01d2
  public static final int close_pc_text = 2131427794;

  // aapt resource value: 0x7f0b01d4
  public static final int closest = 2131427796;

  // aapt resource value: 0x7f0b01d9
  public static final int collapseActionView = 2131427801;

  // aapt resource value: 0x7f0b01de
  public static final int com_facebook_body_frame = 2131427806;

  // aapt resource value: 0x7f0b01df
  public static final int com_facebook_button_xout = 2131427807;

  // aapt resource value: 0x7f0b01e0
  public static final int com_facebook_device_auth_instructions = 2131427808;

  // aapt resource value: 0x7f0b01e1
  public static final int com_facebook_fragment_container = 2131427809;

  // aapt resource value: 0x7f0b01e2
  public static final int com_facebook_login_fragment_progress_bar = 2131427810;

  // aapt resource value: 0x7f0b01e3
  public static final int com_facebook_smart_instructions_0 = 2131427811;

  // aapt resource value: 0x7f0b01e4
  public static final int com_facebook_smart_instructions_or = 2131427812;

  // aapt resource value: 0x7f0b01e5
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427813;

  // aapt resource value: 0x7f0b01e6
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131427814;

  // aapt resource value: 0x7f0b01e7
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427815;

  // aapt resource value: 0x7f0b01eb
  public static final int compress = 2131427819;

  // aapt resource value: 0x7f0b01ec
  public static final int confirm_button = 2131427820;

  // aapt resource value: 0x7f0b01ed
  public static final int confirmation_code = 2131427821;

  // aapt resource value: 0x7f0b01ee
  public static final int consent_divider = 2131427822;

  // aapt resource value: 0x7f0b01ef
  public static final int consent_preferences_description = 2131427823;

  // aapt resource value: 0x7f0b01f0
  public static final int consent_preferences_list = 2131427824;

  // aapt resource value: 0x7f0b01f1
  public static final int consent_preferences_list_child = 2131427825;

  // aapt resource value: 0x7f0b01f2
  public static final int consent_preferences_list_topic = 2131427826;

  // aapt resource value: 0x7f0b01f3
  public static final int consent_preferences_selection_list = 2131427827;

  // aapt resource value: 0x7f0b01f4
  public static final int consent_preferences_title = 2131427828;

  // aapt resource value: 0x7f0b01f5
  public static final int consent_switch = 2131427829;

  // aapt resource value: 0x7f0b01f6
  public static final int consent_text = 2131427830;

  // aapt resource value: 0x7f0b01f7
  public static final int consent_title_view = 2131427831;

  // aapt resource value: 0x7f0b01f8
  public static final int consent_toggle = 2131427832;

  // aapt resource value: 0x7f0b01f9
  public static final int consent_toggle_non_iab = 2131427833;

  // aapt resource value: 0x7f0b01fb
  public static final int constraint = 2131427835;

  // aapt resource value: 0x7f0b0205
  public static final int container = 2131427845;

  // aapt resource value: 0x7f0b0209
  public static final int container_all = 2131427849;

  // aapt resource value: 0x7f0b020a
  public static final int container_current = 2131427850;

  // aapt resource value: 0x7f0b020e
  public static final int content = 2131427854;

  // aapt resource value: 0x7f0b020f
  public static final int contentContainer = 2131427855;

  // aapt resource value: 0x7f0b0212
  public static final int contentPanel = 2131427858;

  // aapt resource value: 0x7f0b0216
  public static final int content_frame = 2131427862;

  // aapt resource value: 0x7f0b0218
  public static final int contiguous = 2131427864;

  // aapt resource value: 0x7f0b021f
  public static final int continuousVelocity = 2131427871;

  // aapt resource value: 0x7f0b0221
  public static final int controllers = 2131427873;

  // aapt resource value: 0x7f0b0228
  public static final int cookie_duration_RL = 2131427880;

  // aapt resource value: 0x7f0b0229
  public static final int cookie_policy_banner = 2131427881;

  // aapt resource value: 0x7f0b022a
  public static final int cookie_policy_link = 2131427882;

  // aapt resource value: 0x7f0b022b
  public static final int cookies_setting = 2131427883;

  // aapt resource value: 0x7f0b022c
  public static final int cookies_setting_button = 2131427884;

  // aapt resource value: 0x7f0b022d
  public static final int cookies_text_layout = 2131427885;

  // aapt resource value: 0x7f0b022e
  public static final int coordinator = 2131427886;

  // aapt resource value: 0x7f0b0232
  public static final int cos = 2131427890;

  // aapt resource value: 0x7f0b0234
  public static final int counterclockwise = 2131427892;

  // aapt resource value: 0x7f0b0235
  public static final int cp_footer_layout = 2131427893;

  // aapt resource value: 0x7f0b0237
  public static final int cradle = 2131427895;

  // aapt resource value: 0x7f0b0248
  public static final int currentState = 2131427912;

  // aapt resource value: 0x7f0b024b
  public static final int custom = 2131427915;

  // aapt resource value: 0x7f0b024c
  public static final int customPanel = 2131427916;

  // aapt resource value: 0x7f0b024e
  public static final int cut = 2131427918;

  // aapt resource value: 0x7f0b0250
  public static final int dark = 2131427920;

  // aapt resource value: 0x7f0b0251
  public static final int dataBinding = 2131427921;

  // aapt resource value: 0x7f0b0254
  public static final int date_picker_actions = 2131427924;

  // aapt resource value: 0x7f0b0255
  public static final int debug_video_view = 2131427925;

  // aapt resource value: 0x7f0b0256
  public static final int debug_video_view_stub = 2131427926;

  // aapt resource value: 0x7f0b0257
  public static final int debug_view_view_audio_info = 2131427927;

  // aapt resource value: 0x7f0b0258
  public static final int debug_view_view_device_info = 2131427928;

  // aapt resource value: 0x7f0b0259
  public static final int debug_view_view_video_info = 2131427929;

  // aapt resource value: 0x7f0b025a
  public static final int decelerate = 2131427930;

  // aapt resource value: 0x7f0b025b
  public static final int decelerateAndComplete = 2131427931;

  // aapt resource value: 0x7f0b025c
  public static final int decor_content_parent = 2131427932;

  // aapt resource value: 0x7f0b025f
  public static final int default_activity_button = 2131427935;

  // aapt resource value: 0x7f0b0268
  public static final int deltaRelative = 2131427944;

  // aapt resource value: 0x7f0b0271
  public static final int design_bottom_sheet = 2131427953;

  // aapt resource value: 0x7f0b0272
  public static final int design_menu_item_action_area = 2131427954;

  // aapt resource value: 0x7f0b0273
  public static final int design_menu_item_action_area_stub = 2131427955;

  // aapt resource value: 0x7f0b0274
  public static final int design_menu_item_text = 2131427956;

  // aapt resource value: 0x7f0b0275
  public static final int design_navigation_view = 2131427957;

  // aapt resource value: 0x7f0b0286
  public static final int dialog_button = 2131427974;

  // aapt resource value: 0x7f0b0299
  public static final int disableHome = 2131427993;

  // aapt resource value: 0x7f0b029e
  public static final int disclosure_RL = 2131427998;

  // aapt resource value: 0x7f0b029f
  public static final int disclosure_domain_label = 2131427999;

  // aapt resource value: 0x7f0b02a0
  public static final int disclosure_domain_lyt = 2131428000;

  // aapt resource value: 0x7f0b02a1
  public static final int disclosure_domain_val = 2131428001;

  // aapt resource value: 0x7f0b02a2
  public static final int disclosure_id_label = 2131428002;

  // aapt resource value: 0x7f0b02a3
  public static final int disclosure_id_lyt = 2131428003;

  // aapt resource value: 0x7f0b02a4
  public static final int disclosure_id_val = 2131428004;

  // aapt resource value: 0x7f0b02a5
  public static final int disclosure_ls_label = 2131428005;

  // aapt resource value: 0x7f0b02a6
  public static final int disclosure_ls_lyt = 2131428006;

  // aapt resource value: 0x7f0b02a7
  public static final int disclosure_ls_val = 2131428007;

  // aapt resource value: 0x7f0b02a8
  public static final int disclosure_purpose_label = 2131428008;

  // aapt resource value: 0x7f0b02a9
  public static final int disclosure_purpose_listview = 2131428009;

  // aapt resource value: 0x7f0b02aa
  public static final int disclosure_purpose_lyt = 2131428010;

  // aapt resource value: 0x7f0b02ab
  public static final int disclosure_type_label = 2131428011;

  // aapt resource value: 0x7f0b02ac
  public static final int disclosure_type_lyt = 2131428012;

  // aapt resource value: 0x7f0b02ad
  public static final int disclosure_type_val = 2131428013;

  // aapt resource value: 0x7f0b02ba
  public static final int disjoint = 2131428026;

  // aapt resource value: 0x7f0b02bd
  public static final int display_always = 2131428029;

  // aapt resource value: 0x7f0b02c2
  public static final int domain_label = 2131428034;

  // aapt resource value: 0x7f0b02c3
  public static final int domain_value = 2131428035;

  // aapt resource value: 0x7f0b02c9
  public static final int dragAnticlockwise = 2131428041;

  // aapt resource value: 0x7f0b02ca
  public static final int dragClockwise = 2131428042;

  // aapt resource value: 0x7f0b02cb
  public static final int dragDown = 2131428043;

  // aapt resource value: 0x7f0b02cc
  public static final int dragEnd = 2131428044;

  // aapt resource value: 0x7f0b02cd
  public static final int dragLeft = 2131428045;

  // aapt resource value: 0x7f0b02ce
  public static final int dragRight = 2131428046;

  // aapt resource value: 0x7f0b02cf
  public static final int dragStart = 2131428047;

  // aapt resource value: 0x7f0b02d0
  public static final int dragUp = 2131428048;

  // aapt resource value: 0x7f0b02d3
  public static final int dropdown_menu = 2131428051;

  // aapt resource value: 0x7f0b02d4
  public static final int dsId_divider = 2131428052;

  // aapt resource value: 0x7f0b02d5
  public static final int dsid = 2131428053;

  // aapt resource value: 0x7f0b02d6
  public static final int dsid_description = 2131428054;

  // aapt resource value: 0x7f0b02d7
  public static final int dsid_title = 2131428055;

  // aapt resource value: 0x7f0b02da
  public static final int duration_badge = 2131428058;

  // aapt resource value: 0x7f0b02dd
  public static final int easeIn = 2131428061;

  // aapt resource value: 0x7f0b02de
  public static final int easeInOut = 2131428062;

  // aapt resource value: 0x7f0b02df
  public static final int easeOut = 2131428063;

  // aapt resource value: 0x7f0b02e0
  public static final int east = 2131428064;

  // aapt resource value: 0x7f0b02e1
  public static final int edge = 2131428065;

  // aapt resource value: 0x7f0b02e2
  public static final int edit_query = 2131428066;

  // aapt resource value: 0x7f0b02e3
  public static final int edit_text_id = 2131428067;

  // aapt resource value: 0x7f0b02e4
  public static final int elastic = 2131428068;

  // aapt resource value: 0x7f0b02eb
  public static final int embed = 2131428075;

  // aapt resource value: 0x7f0b02ec
  public static final int end = 2131428076;

  // aapt resource value: 0x7f0b02f0
  public static final int endToStart = 2131428080;

  // aapt resource value: 0x7f0b02f2
  public static final int end_padder = 2131428082;

  // aapt resource value: 0x7f0b02f3
  public static final int end_text = 2131428083;

  // aapt resource value: 0x7f0b02f4
  public static final int end_text_container = 2131428084;

  // aapt resource value: 0x7f0b0314
  public static final int exo_ad_overlay = 2131428116;

  // aapt resource value: 0x7f0b0315
  public static final int exo_artwork = 2131428117;

  // aapt resource value: 0x7f0b0316
  public static final int exo_audio_track = 2131428118;

  // aapt resource value: 0x7f0b0317
  public static final int exo_basic_controls = 2131428119;

  // aapt resource value: 0x7f0b0318
  public static final int exo_bottom_bar = 2131428120;

  // aapt resource value: 0x7f0b0319
  public static final int exo_buffering = 2131428121;

  // aapt resource value: 0x7f0b031a
  public static final int exo_center_controls = 2131428122;

  // aapt resource value: 0x7f0b031b
  public static final int exo_check = 2131428123;

  // aapt resource value: 0x7f0b031c
  public static final int exo_content_frame = 2131428124;

  // aapt resource value: 0x7f0b031d
  public static final int exo_controller = 2131428125;

  // aapt resource value: 0x7f0b031e
  public static final int exo_controller_placeholder = 2131428126;

  // aapt resource value: 0x7f0b031f
  public static final int exo_controls_background = 2131428127;

  // aapt resource value: 0x7f0b0320
  public static final int exo_duration = 2131428128;

  // aapt resource value: 0x7f0b0321
  public static final int exo_error_message = 2131428129;

  // aapt resource value: 0x7f0b0322
  public static final int exo_extra_controls = 2131428130;

  // aapt resource value: 0x7f0b0323
  public static final int exo_extra_controls_scroll_view = 2131428131;

  // aapt resource value: 0x7f0b0324
  public static final int exo_ffwd = 2131428132;

  // aapt resource value: 0x7f0b0325
  public static final int exo_ffwd_with_amount = 2131428133;

  // aapt resource value: 0x7f0b0326
  public static final int exo_fullscreen = 2131428134;

  // aapt resource value: 0x7f0b0327
  public static final int exo_icon = 2131428135;

  // aapt resource value: 0x7f0b0328
  public static final int exo_main_text = 2131428136;

  // aapt resource value: 0x7f0b0329
  public static final int exo_minimal_controls = 2131428137;

  // aapt resource value: 0x7f0b032a
  public static final int exo_minimal_fullscreen = 2131428138;

  // aapt resource value: 0x7f0b032b
  public static final int exo_next = 2131428139;

  // aapt resource value: 0x7f0b032c
  public static final int exo_overflow_hide = 2131428140;

  // aapt resource value: 0x7f0b032d
  public static final int exo_overflow_show = 2131428141;

  // aapt resource value: 0x7f0b032e
  public static final int exo_overlay = 2131428142;

  // aapt resource value: 0x7f0b032f
  public static final int exo_pause = 2131428143;

  // aapt resource value: 0x7f0b0330
  public static final int exo_play = 2131428144;

  // aapt resource value: 0x7f0b0331
  public static final int exo_play_pause = 2131428145;

  // aapt resource value: 0x7f0b0332
  public static final int exo_playback_speed = 2131428146;

  // aapt resource value: 0x7f0b0333
  public static final int exo_position = 2131428147;

  // aapt resource value: 0x7f0b0334
  public static final int exo_prev = 2131428148;

  // aapt resource value: 0x7f0b0335
  public static final int exo_progress = 2131428149;

  // aapt resource value: 0x7f0b0336
  public static final int exo_progress_placeholder = 2131428150;

  // aapt resource value: 0x7f0b0337
  public static final int exo_repeat_toggle = 2131428151;

  // aapt resource value: 0x7f0b0338
  public static final int exo_rew = 2131428152;

  // aapt resource value: 0x7f0b0339
  public static final int exo_rew_with_amount = 2131428153;

  // aapt resource value: 0x7f0b033a
  public static final int exo_settings = 2131428154;

  // aapt resource value: 0x7f0b033b
  public static final int exo_settings_listview = 2131428155;

  // aapt resource value: 0x7f0b033c
  public static final int exo_shuffle = 2131428156;

  // aapt resource value: 0x7f0b033d
  public static final int exo_shutter = 2131428157;

  // aapt resource value: 0x7f0b033e
  public static final int exo_sub_text = 2131428158;

  // aapt resource value: 0x7f0b033f
  public static final int exo_subtitle = 2131428159;

  // aapt resource value: 0x7f0b0340
  public static final int exo_subtitles = 2131428160;

  // aapt resource value: 0x7f0b0341
  public static final int exo_text = 2131428161;

  // aapt resource value: 0x7f0b0342
  public static final int exo_time = 2131428162;

  // aapt resource value: 0x7f0b0343
  public static final int exo_track_selection_view = 2131428163;

  // aapt resource value: 0x7f0b0344
  public static final int exo_vr = 2131428164;

  // aapt resource value: 0x7f0b0345
  public static final int expand_activities_button = 2131428165;

  // aapt resource value: 0x7f0b0346
  public static final int expanded_controller_layout = 2131428166;

  // aapt resource value: 0x7f0b0347
  public static final int expanded_menu = 2131428167;

  // aapt resource value: 0x7f0b034b
  public static final int fade = 2131428171;

  // aapt resource value: 0x7f0b035e
  public static final int fill = 2131428190;

  // aapt resource value: 0x7f0b0362
  public static final int filled = 2131428194;

  // aapt resource value: 0x7f0b0365
  public static final int filter_layout = 2131428197;

  // aapt resource value: 0x7f0b0366
  public static final int filter_list = 2131428198;

  // aapt resource value: 0x7f0b0367
  public static final int filter_sdk = 2131428199;

  // aapt resource value: 0x7f0b0368
  public static final int filter_vendors = 2131428200;

  // aapt resource value: 0x7f0b036e
  public static final int fit = 2131428206;

  // aapt resource value: 0x7f0b036f
  public static final int fitCenter = 2131428207;

  // aapt resource value: 0x7f0b0370
  public static final int fitEnd = 2131428208;

  // aapt resource value: 0x7f0b0371
  public static final int fitHeight = 2131428209;

  // aapt resource value: 0x7f0b0372
  public static final int fitStart = 2131428210;

  // aapt resource value: 0x7f0b0374
  public static final int fitWidth = 2131428212;

  // aapt resource value: 0x7f0b0375
  public static final int fitXY = 2131428213;

  // aapt resource value: 0x7f0b0376
  public static final int fixed = 2131428214;

  // aapt resource value: 0x7f0b0377
  public static final int fixed_height = 2131428215;

  // aapt resource value: 0x7f0b0378
  public static final int fixed_width = 2131428216;

  // aapt resource value: 0x7f0b037a
  public static final int flip = 2131428218;

  // aapt resource value: 0x7f0b037b
  public static final int floating = 2131428219;

  // aapt resource value: 0x7f0b037c
  public static final int floating_button_layout = 2131428220;

  // aapt resource value: 0x7f0b037f
  public static final int footer_layout = 2131428223;

  // aapt resource value: 0x7f0b0382
  public static final int forever = 2131428226;

  // aapt resource value: 0x7f0b038b
  public static final int fragment_container_view_tag = 2131428235;

  // aapt resource value: 0x7f0b0390
  public static final int frost = 2131428240;

  // aapt resource value: 0x7f0b0391
  public static final int fullscreen_header = 2131428241;

  // aapt resource value: 0x7f0b0395
  public static final int general_consent_switch = 2131428245;

  // aapt resource value: 0x7f0b0396
  public static final int general_consent_title = 2131428246;

  // aapt resource value: 0x7f0b0397
  public static final int general_vendor_description = 2131428247;

  // aapt resource value: 0x7f0b0398
  public static final int general_vendor_detail_RL = 2131428248;

  // aapt resource value: 0x7f0b0399
  public static final int general_vendor_detail_back = 2131428249;

  // aapt resource value: 0x7f0b039a
  public static final int general_vendor_detail_header = 2131428250;

  // aapt resource value: 0x7f0b039b
  public static final int general_vendor_name = 2131428251;

  // aapt resource value: 0x7f0b039c
  public static final int general_vendor_name_view = 2131428252;

  // aapt resource value: 0x7f0b039d
  public static final int general_vendor_sdk_list = 2131428253;

  // aapt resource value: 0x7f0b039e
  public static final int general_vendor_sdk_list_title = 2131428254;

  // aapt resource value: 0x7f0b039f
  public static final int general_vendors_privacy_notice = 2131428255;

  // aapt resource value: 0x7f0b03a3
  public static final int ghost_view = 2131428259;

  // aapt resource value: 0x7f0b03a4
  public static final int ghost_view_holder = 2131428260;

  // aapt resource value: 0x7f0b03a5
  public static final int glide_custom_view_target_tag = 2131428261;

  // aapt resource value: 0x7f0b03a8
  public static final int gone = 2131428264;

  // aapt resource value: 0x7f0b03b7
  public static final int group_detail_header = 2131428279;

  // aapt resource value: 0x7f0b03b8
  public static final int group_divider = 2131428280;

  // aapt resource value: 0x7f0b03b9
  public static final int group_layout = 2131428281;

  // aapt resource value: 0x7f0b03ba
  public static final int group_list_title = 2131428282;

  // aapt resource value: 0x7f0b03bb
  public static final int group_name = 2131428283;

  // aapt resource value: 0x7f0b03bc
  public static final int group_name_layout = 2131428284;

  // aapt resource value: 0x7f0b03bd
  public static final int group_show_more = 2131428285;

  // aapt resource value: 0x7f0b03be
  public static final int group_status_off = 2131428286;

  // aapt resource value: 0x7f0b03bf
  public static final int group_status_off_tv = 2131428287;

  // aapt resource value: 0x7f0b03c0
  public static final int group_status_on = 2131428288;

  // aapt resource value: 0x7f0b03c1
  public static final int group_status_on_tv = 2131428289;

  // aapt resource value: 0x7f0b03c2
  public static final int group_status_text = 2131428290;

  // aapt resource value: 0x7f0b03c4
  public static final int group_vendor_count = 2131428292;

  // aapt resource value: 0x7f0b03c7
  public static final int grp_detail_scrollview = 2131428295;

  // aapt resource value: 0x7f0b03e9
  public static final int guideline = 2131428329;

  // aapt resource value: 0x7f0b03eb
  public static final int gv_page_title = 2131428331;

  // aapt resource value: 0x7f0b03ec
  public static final int gv_show_more = 2131428332;

  // aapt resource value: 0x7f0b03ed
  public static final int gvd_linearLyt = 2131428333;

  // aapt resource value: 0x7f0b03ee
  public static final int hardware = 2131428334;

  // aapt resource value: 0x7f0b03f4
  public static final int header_layout = 2131428340;

  // aapt resource value: 0x7f0b03f5
  public static final int header_rv_divider = 2131428341;

  // aapt resource value: 0x7f0b03f8
  public static final int header_title = 2131428344;

  // aapt resource value: 0x7f0b0407
  public static final int hide_ime_id = 2131428359;

  // aapt resource value: 0x7f0b040f
  public static final int home = 2131428367;

  // aapt resource value: 0x7f0b0410
  public static final int homeAsUp = 2131428368;

  // aapt resource value: 0x7f0b0415
  public static final int honorRequest = 2131428373;

  // aapt resource value: 0x7f0b0416
  public static final int horizontal_only = 2131428374;

  // aapt resource value: 0x7f0b041a
  public static final int iab_group_name = 2131428378;

  // aapt resource value: 0x7f0b041b
  public static final int iab_illustration_detail_RL = 2131428379;

  // aapt resource value: 0x7f0b041c
  public static final int iab_illustration_detail_back = 2131428380;

  // aapt resource value: 0x7f0b041d
  public static final int iab_illustration_detail_header = 2131428381;

  // aapt resource value: 0x7f0b041e
  public static final int iab_illustration_details_list = 2131428382;

  // aapt resource value: 0x7f0b041f
  public static final int iab_illustration_item_header = 2131428383;

  // aapt resource value: 0x7f0b0420
  public static final int iab_illustration_linearLyt = 2131428384;

  // aapt resource value: 0x7f0b0421
  public static final int iab_illustration_purpose_item = 2131428385;

  // aapt resource value: 0x7f0b0422
  public static final int iab_illustration_purpose_item_divider = 2131428386;

  // aapt resource value: 0x7f0b0423
  public static final int iab_illustration_title = 2131428387;

  // aapt resource value: 0x7f0b0426
  public static final int icon = 2131428390;

  // aapt resource value: 0x7f0b0428
  public static final int icon_frame = 2131428392;

  // aapt resource value: 0x7f0b0429
  public static final int icon_group = 2131428393;

  // aapt resource value: 0x7f0b042a
  public static final int icon_only = 2131428394;

  // aapt resource value: 0x7f0b042d
  public static final int icon_view = 2131428397;

  // aapt resource value: 0x7f0b0434
  public static final int ifRoom = 2131428404;

  // aapt resource value: 0x7f0b0435
  public static final int ignore = 2131428405;

  // aapt resource value: 0x7f0b0436
  public static final int ignoreRequest = 2131428406;

  // aapt resource value: 0x7f0b0437
  public static final int image = 2131428407;

  // aapt resource value: 0x7f0b043e
  public static final int imageView = 2131428414;

  // aapt resource value: 0x7f0b0448
  public static final int immediateStop = 2131428424;

  // aapt resource value: 0x7f0b044f
  public static final int included = 2131428431;

  // aapt resource value: 0x7f0b0450
  public static final int indeterminate = 2131428432;

  // aapt resource value: 0x7f0b0454
  public static final int info = 2131428436;

  // aapt resource value: 0x7f0b0461
  public static final int inline = 2131428449;

  // aapt resource value: 0x7f0b046e
  public static final int invisible = 2131428462;

  // aapt resource value: 0x7f0b046f
  public static final int inward = 2131428463;

  // aapt resource value: 0x7f0b0472
  public static final int italic = 2131428466;

  // aapt resource value: 0x7f0b0475
  public static final int item_divider = 2131428469;

  // aapt resource value: 0x7f0b0477
  public static final int item_layout = 2131428471;

  // aapt resource value: 0x7f0b047a
  public static final int item_status = 2131428474;

  // aapt resource value: 0x7f0b047b
  public static final int item_title = 2131428475;

  // aapt resource value: 0x7f0b047c
  public static final int item_top_layout = 2131428476;

  // aapt resource value: 0x7f0b047d
  public static final int item_touch_helper_previous_elevation = 2131428477;

  // aapt resource value: 0x7f0b047f
  public static final int items = 2131428479;

  // aapt resource value: 0x7f0b0480
  public static final int jumpToEnd = 2131428480;

  // aapt resource value: 0x7f0b0481
  public static final int jumpToStart = 2131428481;

  // aapt resource value: 0x7f0b0486
  public static final int labelBadge = 2131428486;

  // aapt resource value: 0x7f0b0489
  public static final int labeled = 2131428489;

  // aapt resource value: 0x7f0b048b
  public static final int large = 2131428491;

  // aapt resource value: 0x7f0b048e
  public static final int layout = 2131428494;

  // aapt resource value: 0x7f0b04b2
  public static final int left = 2131428530;

  // aapt resource value: 0x7f0b04b4
  public static final int leftToRight = 2131428532;

  // aapt resource value: 0x7f0b04b6
  public static final int leg_int_text = 2131428534;

  // aapt resource value: 0x7f0b04b7
  public static final int legacy = 2131428535;

  // aapt resource value: 0x7f0b04b8
  public static final int legitInt_toggle = 2131428536;

  // aapt resource value: 0x7f0b04b9
  public static final int legit_int_switchButton = 2131428537;

  // aapt resource value: 0x7f0b04bc
  public static final int lifespan_desc_tv = 2131428540;

  // aapt resource value: 0x7f0b04bd
  public static final int lifespan_label_tv = 2131428541;

  // aapt resource value: 0x7f0b04be
  public static final int light = 2131428542;

  // aapt resource value: 0x7f0b04bf
  public static final int line1 = 2131428543;

  // aapt resource value: 0x7f0b04c1
  public static final int line3 = 2131428545;

  // aapt resource value: 0x7f0b04c2
  public static final int linear = 2131428546;

  // aapt resource value: 0x7f0b04ce
  public static final int listMode = 2131428558;

  // aapt resource value: 0x7f0b04cf
  public static final int list_item = 2131428559;

  // aapt resource value: 0x7f0b04d0
  public static final int list_of_partners_lyt = 2131428560;

  // aapt resource value: 0x7f0b04d1
  public static final int list_of_partners_tv = 2131428561;

  // aapt resource value: 0x7f0b04d2
  public static final int list_of_policy_link_layout = 2131428562;

  // aapt resource value: 0x7f0b04d3
  public static final int list_of_policy_link_tv = 2131428563;

  // aapt resource value: 0x7f0b04d4
  public static final int list_of_sdks_lyt = 2131428564;

  // aapt resource value: 0x7f0b04d5
  public static final int list_of_sdks_lyt_sg = 2131428565;

  // aapt resource value: 0x7f0b04d6
  public static final int list_of_sdks_sg_tv = 2131428566;

  // aapt resource value: 0x7f0b04d7
  public static final int list_of_sdks_tv = 2131428567;

  // aapt resource value: 0x7f0b04d8
  public static final int list_title = 2131428568;

  // aapt resource value: 0x7f0b04da
  public static final int liveBadge = 2131428570;

  // aapt resource value: 0x7f0b04e6
  public static final int live_indicator_dot = 2131428582;

  // aapt resource value: 0x7f0b04e7
  public static final int live_indicator_text = 2131428583;

  // aapt resource value: 0x7f0b04e8
  public static final int live_indicators = 2131428584;

  // aapt resource value: 0x7f0b04ec
  public static final int loadingSpinner = 2131428588;

  // aapt resource value: 0x7f0b04f0
  public static final int loading_indicator = 2131428592;

  // aapt resource value: 0x7f0b04f4
  public static final int lock = 2131428596;

  // aapt resource value: 0x7f0b04f6
  public static final int lock_image;

  // aapt resource value: 0x7f0b0502
  public static final int lottie_layer_name = 2131428610;

  // aapt resource value: 0x7f0b0506
  public static final int m3_side_sheet = 2131428614;

  // aapt resource value: 0x7f0b0508
  public static final int mainContentPlayer = 2131428616;

  // aapt resource value: 0x7f0b0509
  public static final int mainContentPlayerStub = 2131428617;

  // aapt resource value: 0x7f0b0513
  public static final int main_info_text = 2131428627;

  // aapt resource value: 0x7f0b0514
  public static final int main_layout = 2131428628;

  // aapt resource value: 0x7f0b0515
  public static final int main_sub_layout = 2131428629;

  // aapt resource value: 0x7f0b0516
  public static final int main_text = 2131428630;

  // aapt resource value: 0x7f0b051b
  public static final int marquee = 2131428635;

  // aapt resource value: 0x7f0b051c
  public static final int masked = 2131428636;

  // aapt resource value: 0x7f0b051d
  public static final int match_constraint = 2131428637;

  // aapt resource value: 0x7f0b051f
  public static final int match_parent = 2131428639;

  // aapt resource value: 0x7f0b0520
  public static final int material_clock_display = 2131428640;

  // aapt resource value: 0x7f0b0521
  public static final int material_clock_display_and_toggle = 2131428641;

  // aapt resource value: 0x7f0b0522
  public static final int material_clock_face = 2131428642;

  // aapt resource value: 0x7f0b0523
  public static final int material_clock_hand = 2131428643;

  // aapt resource value: 0x7f0b0524
  public static final int material_clock_level = 2131428644;

  // aapt resource value: 0x7f0b0525
  public static final int material_clock_period_am_button = 2131428645;

  // aapt resource value: 0x7f0b0526
  public static final int material_clock_period_pm_button = 2131428646;

  // aapt resource value: 0x7f0b0527
  public static final int material_clock_period_toggle = 2131428647;

  // aapt resource value: 0x7f0b0528
  public static final int material_hour_text_input = 2131428648;

  // aapt resource value: 0x7f0b0529
  public static final int material_hour_tv = 2131428649;

  // aapt resource value: 0x7f0b052a
  public static final int material_label = 2131428650;

  // aapt resource value: 0x7f0b052b
  public static final int material_minute_text_input = 2131428651;

  // aapt resource value: 0x7f0b052c
  public static final int material_minute_tv = 2131428652;

  // aapt resource value: 0x7f0b052d
  public static final int material_textinput_timepicker = 2131428653;

  // aapt resource value: 0x7f0b052e
  public static final int material_timepicker_cancel_button = 2131428654;

  // aapt resource value: 0x7f0b052f
  public static final int material_timepicker_container = 2131428655;

  // aapt resource value: 0x7f0b0530
  public static final int material_timepicker_mode_button = 2131428656;

  // aapt resource value: 0x7f0b0531
  public static final int material_timepicker_ok_button = 2131428657;

  // aapt resource value: 0x7f0b0532
  public static final int material_timepicker_view = 2131428658;

  // aapt resource value: 0x7f0b0533
  public static final int material_value_index = 2131428659;

  // aapt resource value: 0x7f0b0534
  public static final int matrix = 2131428660;

  // aapt resource value: 0x7f0b0540
  public static final int media_actions = 2131428672;

  // aapt resource value: 0x7f0b0541
  public static final int media_controller_compat_view_tag = 2131428673;

  // aapt resource value: 0x7f0b0542
  public static final int media_route_button = 2131428674;

  // aapt resource value: 0x7f0b054a
  public static final int message = 2131428682;

  // aapt resource value: 0x7f0b054d
  public static final int messenger_send_button = 2131428685;

  // aapt resource value: 0x7f0b0550
  public static final int middle = 2131428688;

  // aapt resource value: 0x7f0b0551
  public static final int mini = 2131428689;

  // aapt resource value: 0x7f0b0552
  public static final int month_grid = 2131428690;

  // aapt resource value: 0x7f0b0553
  public static final int month_navigation_bar = 2131428691;

  // aapt resource value: 0x7f0b0554
  public static final int month_navigation_fragment_toggle = 2131428692;

  // aapt resource value: 0x7f0b0555
  public static final int month_navigation_next = 2131428693;

  // aapt resource value: 0x7f0b0556
  public static final int month_navigation_previous = 2131428694;

  // aapt resource value: 0x7f0b0557
  public static final int month_title = 2131428695;

  // aapt resource value: 0x7f0b055a
  public static final int motion_base = 2131428698;

  // aapt resource value: 0x7f0b0562
  public static final int mr_art = 2131428706;

  // aapt resource value: 0x7f0b0563
  public static final int mr_cast_checkbox = 2131428707;

  // aapt resource value: 0x7f0b0564
  public static final int mr_cast_close_button = 2131428708;

  // aapt resource value: 0x7f0b0565
  public static final int mr_cast_divider = 2131428709;

  // aapt resource value: 0x7f0b0566
  public static final int mr_cast_group_icon = 2131428710;

  // aapt resource value: 0x7f0b0567
  public static final int mr_cast_group_name = 2131428711;

  // aapt resource value: 0x7f0b0568
  public static final int mr_cast_group_progress_bar = 2131428712;

  // aapt resource value: 0x7f0b0569
  public static final int mr_cast_header_name = 2131428713;

  // aapt resource value: 0x7f0b056a
  public static final int mr_cast_list = 2131428714;

  // aapt resource value: 0x7f0b056b
  public static final int mr_cast_meta_art = 2131428715;

  // aapt resource value: 0x7f0b056c
  public static final int mr_cast_meta_background = 2131428716;

  // aapt resource value: 0x7f0b056d
  public static final int mr_cast_meta_black_scrim = 2131428717;

  // aapt resource value: 0x7f0b056e
  public static final int mr_cast_meta_subtitle = 2131428718;

  // aapt resource value: 0x7f0b056f
  public static final int mr_cast_meta_title = 2131428719;

  // aapt resource value: 0x7f0b0570
  public static final int mr_cast_mute_button = 2131428720;

  // aapt resource value: 0x7f0b0571
  public static final int mr_cast_route_icon = 2131428721;

  // aapt resource value: 0x7f0b0572
  public static final int mr_cast_route_name = 2131428722;

  // aapt resource value: 0x7f0b0573
  public static final int mr_cast_route_progress_bar = 2131428723;

  // aapt resource value: 0x7f0b0574
  public static final int mr_cast_stop_button = 2131428724;

  // aapt resource value: 0x7f0b0575
  public static final int mr_cast_volume_layout = 2131428725;

  // aapt resource value: 0x7f0b0576
  public static final int mr_cast_volume_slider = 2131428726;

  // aapt resource value: 0x7f0b0577
  public static final int mr_chooser_list = 2131428727;

  // aapt resource value: 0x7f0b0578
  public static final int mr_chooser_route_desc = 2131428728;

  // aapt resource value: 0x7f0b0579
  public static final int mr_chooser_route_icon = 2131428729;

  // aapt resource value: 0x7f0b057a
  public static final int mr_chooser_route_name = 2131428730;

  // aapt resource value: 0x7f0b057b
  public static final int mr_chooser_route_progress_bar = 2131428731;

  // aapt resource value: 0x7f0b057c
  public static final int mr_chooser_title = 2131428732;

  // aapt resource value: 0x7f0b057d
  public static final int mr_close = 2131428733;

  // aapt resource value: 0x7f0b057e
  public static final int mr_control_divider = 2131428734;

  // aapt resource value: 0x7f0b057f
  public static final int mr_control_playback_ctrl = 2131428735;

  // aapt resource value: 0x7f0b0580
  public static final int mr_control_subtitle = 2131428736;

  // aapt resource value: 0x7f0b0581
  public static final int mr_control_title = 2131428737;

  // aapt resource value: 0x7f0b0582
  public static final int mr_control_title_container = 2131428738;

  // aapt resource value: 0x7f0b0583
  public static final int mr_custom_control = 2131428739;

  // aapt resource value: 0x7f0b0584
  public static final int mr_default_control = 2131428740;

  // aapt resource value: 0x7f0b0585
  public static final int mr_dialog_area = 2131428741;

  // aapt resource value: 0x7f0b0586
  public static final int mr_expandable_area = 2131428742;

  // aapt resource value: 0x7f0b0587
  public static final int mr_group_expand_collapse = 2131428743;

  // aapt resource value: 0x7f0b0588
  public static final int mr_group_volume_route_name = 2131428744;

  // aapt resource value: 0x7f0b0589
  public static final int mr_media_main_control = 2131428745;

  // aapt resource value: 0x7f0b058a
  public static final int mr_name = 2131428746;

  // aapt resource value: 0x7f0b058b
  public static final int mr_picker_close_button = 2131428747;

  // aapt resource value: 0x7f0b058c
  public static final int mr_picker_header_name = 2131428748;

  // aapt resource value: 0x7f0b058d
  public static final int mr_picker_list = 2131428749;

  // aapt resource value: 0x7f0b058e
  public static final int mr_picker_route_icon = 2131428750;

  // aapt resource value: 0x7f0b058f
  public static final int mr_picker_route_name = 2131428751;

  // aapt resource value: 0x7f0b0590
  public static final int mr_picker_route_progress_bar = 2131428752;

  // aapt resource value: 0x7f0b0591
  public static final int mr_playback_control = 2131428753;

  // aapt resource value: 0x7f0b0592
  public static final int mr_title_bar = 2131428754;

  // aapt resource value: 0x7f0b0593
  public static final int mr_volume_control = 2131428755;

  // aapt resource value: 0x7f0b0594
  public static final int mr_volume_group_list = 2131428756;

  // aapt resource value: 0x7f0b0595
  public static final int mr_volume_item_icon = 2131428757;

  // aapt resource value: 0x7f0b0596
  public static final int mr_volume_slider = 2131428758;

  // aapt resource value: 0x7f0b0597
  public static final int mtrl_anchor_parent = 2131428759;

  // aapt resource value: 0x7f0b0598
  public static final int mtrl_calendar_day_selector_frame = 2131428760;

  // aapt resource value: 0x7f0b0599
  public static final int mtrl_calendar_days_of_week = 2131428761;

  // aapt resource value: 0x7f0b059a
  public static final int mtrl_calendar_frame = 2131428762;

  // aapt resource value: 0x7f0b059b
  public static final int mtrl_calendar_main_pane = 2131428763;

  // aapt resource value: 0x7f0b059c
  public static final int mtrl_calendar_months = 2131428764;

  // aapt resource value: 0x7f0b059d
  public static final int mtrl_calendar_selection_frame = 2131428765;

  // aapt resource value: 0x7f0b059e
  public static final int mtrl_calendar_text_input_frame = 2131428766;

  // aapt resource value: 0x7f0b059f
  public static final int mtrl_calendar_year_selector_frame = 2131428767;

  // aapt resource value: 0x7f0b05a0
  public static final int mtrl_card_checked_layer_id = 2131428768;

  // aapt resource value: 0x7f0b05a1
  public static final int mtrl_child_content_container = 2131428769;

  // aapt resource value: 0x7f0b05a2
  public static final int mtrl_internal_children_alpha_tag = 2131428770;

  // aapt resource value: 0x7f0b05a3
  public static final int mtrl_motion_snapshot_view = 2131428771;

  // aapt resource value: 0x7f0b05a4
  public static final int mtrl_picker_fullscreen = 2131428772;

  // aapt resource value: 0x7f0b05a5
  public static final int mtrl_picker_header = 2131428773;

  // aapt resource value: 0x7f0b05a6
  public static final int mtrl_picker_header_selection_text = 2131428774;

  // aapt resource value: 0x7f0b05a7
  public static final int mtrl_picker_header_title_and_selection = 2131428775;

  // aapt resource value: 0x7f0b05a8
  public static final int mtrl_picker_header_toggle = 2131428776;

  // aapt resource value: 0x7f0b05a9
  public static final int mtrl_picker_text_input_date = 2131428777;

  // aapt resource value: 0x7f0b05aa
  public static final int mtrl_picker_text_input_range_end = 2131428778;

  // aapt resource value: 0x7f0b05ab
  public static final int mtrl_picker_text_input_range_start = 2131428779;

  // aapt resource value: 0x7f0b05ac
  public static final int mtrl_picker_title_text = 2131428780;

  // aapt resource value: 0x7f0b05ad
  public static final int mtrl_view_tag_bottom_padding = 2131428781;

  // aapt resource value: 0x7f0b05ae
  public static final int multi_selection = 2131428782;

  // aapt resource value: 0x7f0b05af
  public static final int multiply = 2131428783;

  // aapt resource value: 0x7f0b05bc
  public static final int name_view = 2131428796;

  // aapt resource value: 0x7f0b05c3
  public static final int navigation_bar_item_active_indicator_view = 2131428803;

  // aapt resource value: 0x7f0b05c4
  public static final int navigation_bar_item_icon_container = 2131428804;

  // aapt resource value: 0x7f0b05c5
  public static final int navigation_bar_item_icon_view = 2131428805;

  // aapt resource value: 0x7f0b05c6
  public static final int navigation_bar_item_labels_group = 2131428806;

  // aapt resource value: 0x7f0b05c7
  public static final int navigation_bar_item_large_label_view = 2131428807;

  // aapt resource value: 0x7f0b05c8
  public static final int navigation_bar_item_small_label_view = 2131428808;

  // aapt resource value: 0x7f0b05c9
  public static final int navigation_header_container = 2131428809;

  // aapt resource value: 0x7f0b05e0
  public static final int never = 2131428832;

  // aapt resource value: 0x7f0b05e1
  public static final int neverCompleteToEnd = 2131428833;

  // aapt resource value: 0x7f0b05e2
  public static final int neverCompleteToStart = 2131428834;

  // aapt resource value: 0x7f0b05e3
  public static final int never_display = 2131428835;

  // aapt resource value: 0x7f0b05ed
  public static final int noState = 2131428845;

  // aapt resource value: 0x7f0b05f2
  public static final int none = 2131428850;

  // aapt resource value: 0x7f0b05f3
  public static final int normal = 2131428851;

  // aapt resource value: 0x7f0b05f4
  public static final int north = 2131428852;

  // aapt resource value: 0x7f0b05f6
  public static final int notification_background = 2131428854;

  // aapt resource value: 0x7f0b05f8
  public static final int notification_main_column = 2131428856;

  // aapt resource value: 0x7f0b05f9
  public static final int notification_main_column_container = 2131428857;

  // aapt resource value: 0x7f0b05fb
  public static final int off = 2131428859;

  // aapt resource value: 0x7f0b05ff
  public static final int on = 2131428863;

  // aapt resource value: 0x7f0b0600
  public static final int onAttachStateChangeListener = 2131428864;

  // aapt resource value: 0x7f0b0601
  public static final int onDateChanged = 2131428865;

  // aapt resource value: 0x7f0b0605
  public static final int open_graph = 2131428869;

  // aapt resource value: 0x7f0b0606
  public static final int open_search_bar_text_view = 2131428870;

  // aapt resource value: 0x7f0b0607
  public static final int open_search_view_background = 2131428871;

  // aapt resource value: 0x7f0b0608
  public static final int open_search_view_clear_button = 2131428872;

  // aapt resource value: 0x7f0b0609
  public static final int open_search_view_content_container = 2131428873;

  // aapt resource value: 0x7f0b060a
  public static final int open_search_view_divider = 2131428874;

  // aapt resource value: 0x7f0b060b
  public static final int open_search_view_dummy_toolbar = 2131428875;

  // aapt resource value: 0x7f0b060c
  public static final int open_search_view_edit_text = 2131428876;

  // aapt resource value: 0x7f0b060d
  public static final int open_search_view_header_container = 2131428877;

  // aapt resource value: 0x7f0b060e
  public static final int open_search_view_root = 2131428878;

  // aapt resource value: 0x7f0b060f
  public static final int open_search_view_scrim = 2131428879;

  // aapt resource value: 0x7f0b0610
  public static final int open_search_view_search_prefix = 2131428880;

  // aapt resource value: 0x7f0b0611
  public static final int open_search_view_status_bar_spacer = 2131428881;

  // aapt resource value: 0x7f0b0612
  public static final int open_search_view_toolbar = 2131428882;

  // aapt resource value: 0x7f0b0613
  public static final int open_search_view_toolbar_container = 2131428883;

  // aapt resource value: 0x7f0b0615
  public static final int option_main_layout = 2131428885;

  // aapt resource value: 0x7f0b0619
  public static final int ot_banner_logo_lyt = 2131428889;

  // aapt resource value: 0x7f0b061a
  public static final int ot_cancel_filter = 2131428890;

  // aapt resource value: 0x7f0b061b
  public static final int ot_filter_title = 2131428891;

  // aapt resource value: 0x7f0b061c
  public static final int ot_grp_dtl_sg_div = 2131428892;

  // aapt resource value: 0x7f0b061d
  public static final int ot_iab_legal_desc_tv = 2131428893;

  // aapt resource value: 0x7f0b061e
  public static final int ot_notif_button = 2131428894;

  // aapt resource value: 0x7f0b061f
  public static final int ot_notif_button_layout = 2131428895;

  // aapt resource value: 0x7f0b0620
  public static final int ot_notif_close = 2131428896;

  // aapt resource value: 0x7f0b0621
  public static final int ot_notif_desc = 2131428897;

  // aapt resource value: 0x7f0b0622
  public static final int ot_notif_main_layout = 2131428898;

  // aapt resource value: 0x7f0b0623
  public static final int ot_notif_progress_image = 2131428899;

  // aapt resource value: 0x7f0b0624
  public static final int ot_notif_secondary_layout = 2131428900;

  // aapt resource value: 0x7f0b0625
  public static final int ot_notif_title = 2131428901;

  // aapt resource value: 0x7f0b0626
  public static final int ot_pc_allow_all_layout_top_divider = 2131428902;

  // aapt resource value: 0x7f0b0627
  public static final int ot_pc_container = 2131428903;

  // aapt resource value: 0x7f0b0628
  public static final int ot_pc_detail_container = 2131428904;

  // aapt resource value: 0x7f0b0629
  public static final int ot_pc_detail_navigation_divider = 2131428905;

  // aapt resource value: 0x7f0b062a
  public static final int ot_pc_list_div_tv = 2131428906;

  // aapt resource value: 0x7f0b062b
  public static final int ot_pc_preferences_header_top_divider = 2131428907;

  // aapt resource value: 0x7f0b062c
  public static final int ot_pc_preferences_list_top_divider = 2131428908;

  // aapt resource value: 0x7f0b062d
  public static final int ot_pc_title = 2131428909;

  // aapt resource value: 0x7f0b062e
  public static final int ot_pc_vendor_list_line_break = 2131428910;

  // aapt resource value: 0x7f0b062f
  public static final int ot_pc_vendor_sdk_list_header_line_break = 2131428911;

  // aapt resource value: 0x7f0b0630
  public static final int ot_pc_vendor_sdk_list_section_divider = 2131428912;

  // aapt resource value: 0x7f0b0631
  public static final int ot_pc_vendor_sdk_list_section_header = 2131428913;

  // aapt resource value: 0x7f0b0632
  public static final int ot_qr_code_tv_div = 2131428914;

  // aapt resource value: 0x7f0b0633
  public static final int ot_sdk_back_tv = 2131428915;

  // aapt resource value: 0x7f0b0634
  public static final int ot_sdk_detail_container = 2131428916;

  // aapt resource value: 0x7f0b0635
  public static final int ot_sdk_list_div_tv = 2131428917;

  // aapt resource value: 0x7f0b0636
  public static final int ot_sdk_logo_lyt = 2131428918;

  // aapt resource value: 0x7f0b0637
  public static final int ot_sdk_logo_tv = 2131428919;

  // aapt resource value: 0x7f0b0638
  public static final int ot_sdk_tv_filter = 2131428920;

  // aapt resource value: 0x7f0b0639
  public static final int ot_tv_alphabet_a_f = 2131428921;

  // aapt resource value: 0x7f0b063a
  public static final int ot_tv_alphabet_a_f_sdk = 2131428922;

  // aapt resource value: 0x7f0b063b
  public static final int ot_tv_alphabet_g_l = 2131428923;

  // aapt resource value: 0x7f0b063c
  public static final int ot_tv_alphabet_g_l_sdk = 2131428924;

  // aapt resource value: 0x7f0b063d
  public static final int ot_tv_alphabet_m_r = 2131428925;

  // aapt resource value: 0x7f0b063e
  public static final int ot_tv_alphabet_m_r_sdk = 2131428926;

  // aapt resource value: 0x7f0b063f
  public static final int ot_tv_alphabet_s_z = 2131428927;

  // aapt resource value: 0x7f0b0640
  public static final int ot_tv_alphabet_s_z_sdk = 2131428928;

  // aapt resource value: 0x7f0b0641
  public static final int ot_tv_banner_logo = 2131428929;

  // aapt resource value: 0x7f0b0642
  public static final int ot_tv_button_divider = 2131428930;

  // aapt resource value: 0x7f0b0643
  public static final int ot_tv_filter_apply = 2131428931;

  // aapt resource value: 0x7f0b0644
  public static final int ot_tv_filter_button_lyt = 2131428932;

  // aapt resource value: 0x7f0b0645
  public static final int ot_tv_filter_clear = 2131428933;

  // aapt resource value: 0x7f0b0646
  public static final int ot_tv_filter_item_card = 2131428934;

  // aapt resource value: 0x7f0b0647
  public static final int ot_tv_filter_item_cb = 2131428935;

  // aapt resource value: 0x7f0b0648
  public static final int ot_tv_filter_item_layout = 2131428936;

  // aapt resource value: 0x7f0b0649
  public static final int ot_tv_filter_layout = 2131428937;

  // aapt resource value: 0x7f0b064a
  public static final int ot_tv_filter_list = 2131428938;

  // aapt resource value: 0x7f0b064b
  public static final int ot_tv_filter_purpose = 2131428939;

  // aapt resource value: 0x7f0b064c
  public static final int ot_tv_filter_title = 2131428940;

  // aapt resource value: 0x7f0b064d
  public static final int ot_tv_notif_close = 2131428941;

  // aapt resource value: 0x7f0b064e
  public static final int ot_tv_pc_detail_parent_lyt = 2131428942;

  // aapt resource value: 0x7f0b064f
  public static final int ot_tv_pc_logo = 2131428943;

  // aapt resource value: 0x7f0b0650
  public static final int ot_tv_powered_by_logo = 2131428944;

  // aapt resource value: 0x7f0b0651
  public static final int ot_tv_qr_code_vendor = 2131428945;

  // aapt resource value: 0x7f0b0652
  public static final int ot_tv_qr_code_vendor_title = 2131428946;

  // aapt resource value: 0x7f0b0653
  public static final int ot_vl_back = 2131428947;

  // aapt resource value: 0x7f0b0654
  public static final int ot_vl_detail_container = 2131428948;

  // aapt resource value: 0x7f0b0655
  public static final int ot_vl_list_div_tv = 2131428949;

  // aapt resource value: 0x7f0b0656
  public static final int ot_vl_logo = 2131428950;

  // aapt resource value: 0x7f0b0657
  public static final int ot_vl_logo_lyt = 2131428951;

  // aapt resource value: 0x7f0b0658
  public static final int ot_vl_tv_filter = 2131428952;

  // aapt resource value: 0x7f0b065b
  public static final int outline = 2131428955;

  // aapt resource value: 0x7f0b065c
  public static final int outward = 2131428956;

  // aapt resource value: 0x7f0b0661
  public static final int overshoot = 2131428961;

  // aapt resource value: 0x7f0b0662
  public static final int packed = 2131428962;

  // aapt resource value: 0x7f0b0663
  public static final int page = 2131428963;

  // aapt resource value: 0x7f0b0667
  public static final int parallax = 2131428967;

  // aapt resource value: 0x7f0b0668
  public static final int parent = 2131428968;

  // aapt resource value: 0x7f0b0669
  public static final int parentPanel = 2131428969;

  // aapt resource value: 0x7f0b066a
  public static final int parentRelative = 2131428970;

  // aapt resource value: 0x7f0b066b
  public static final int parent_alwaysActiveText_non_iab = 2131428971;

  // aapt resource value: 0x7f0b066c
  public static final int parent_consent_toggle_non_iab = 2131428972;

  // aapt resource value: 0x7f0b066d
  public static final int parent_group_consent_toggle = 2131428973;

  // aapt resource value: 0x7f0b066e
  public static final int parent_group_desc = 2131428974;

  // aapt resource value: 0x7f0b066f
  public static final int parent_group_li_toggle = 2131428975;

  // aapt resource value: 0x7f0b0670
  public static final int parent_group_name = 2131428976;

  // aapt resource value: 0x7f0b0671
  public static final int parent_matrix = 2131428977;

  // aapt resource value: 0x7f0b0672
  public static final int parent_sdk_list = 2131428978;

  // aapt resource value: 0x7f0b0673
  public static final int parent_tv_consent = 2131428979;

  // aapt resource value: 0x7f0b0674
  public static final int parent_tv_legit_Int = 2131428980;

  // aapt resource value: 0x7f0b0682
  public static final int password_toggle = 2131428994;

  // aapt resource value: 0x7f0b0683
  public static final int path = 2131428995;

  // aapt resource value: 0x7f0b0684
  public static final int pathRelative = 2131428996;

  // aapt resource value: 0x7f0b0687
  public static final int pc_details_group_vendor_count = 2131428999;

  // aapt resource value: 0x7f0b0688
  public static final int pc_details_main_layout = 2131429000;

  // aapt resource value: 0x7f0b0689
  public static final int pc_layout = 2131429001;

  // aapt resource value: 0x7f0b068a
  public static final int pc_logo = 2131429002;

  // aapt resource value: 0x7f0b068b
  public static final int pc_title_divider = 2131429003;

  // aapt resource value: 0x7f0b0694
  public static final int percent = 2131429012;

  // aapt resource value: 0x7f0b0696
  public static final int pin = 2131429014;

  // aapt resource value: 0x7f0b06a0
  public static final int player_name_title = 2131429024;

  // aapt resource value: 0x7f0b06a1
  public static final int player_name_value = 2131429025;

  // aapt resource value: 0x7f0b06a4
  public static final int player_stats_view = 2131429028;

  // aapt resource value: 0x7f0b06a5
  public static final int player_view = 2131429029;

  // aapt resource value: 0x7f0b06b6
  public static final int position = 2131429046;

  // aapt resource value: 0x7f0b06b8
  public static final int postLayout = 2131429048;

  // aapt resource value: 0x7f0b06ba
  public static final int preferences_detail = 2131429050;

  // aapt resource value: 0x7f0b06bb
  public static final int preferences_header = 2131429051;

  // aapt resource value: 0x7f0b06bc
  public static final int preferences_list = 2131429052;

  // aapt resource value: 0x7f0b06bd
  public static final int preferences_sliding_pane_layout = 2131429053;

  // aapt resource value: 0x7f0b06c2
  public static final int pressed = 2131429058;

  // aapt resource value: 0x7f0b06c9
  public static final int progressBar = 2131429065;

  // aapt resource value: 0x7f0b06cf
  public static final int progress_bar = 2131429071;

  // aapt resource value: 0x7f0b06d1
  public static final int progress_circular = 2131429073;

  // aapt resource value: 0x7f0b06d2
  public static final int progress_horizontal = 2131429074;

  // aapt resource value: 0x7f0b06da
  public static final int purpose_description = 2131429082;

  // aapt resource value: 0x7f0b06db
  public static final int purpose_divider = 2131429083;

  // aapt resource value: 0x7f0b06dc
  public static final int purpose_name = 2131429084;

  // aapt resource value: 0x7f0b06dd
  public static final int purpose_name_divider = 2131429085;

  // aapt resource value: 0x7f0b06de
  public static final int purpose_select = 2131429086;

  // aapt resource value: 0x7f0b06df
  public static final int purpose_toggle = 2131429087;

  // aapt resource value: 0x7f0b06e0
  public static final int qrcode_img_tv = 2131429088;

  // aapt resource value: 0x7f0b06e1
  public static final int qrcode_img_tv_banner = 2131429089;

  // aapt resource value: 0x7f0b06e2
  public static final int radio = 2131429090;

  // aapt resource value: 0x7f0b06ea
  public static final int rating_image = 2131429098;

  // aapt resource value: 0x7f0b06f0
  public static final int rectangles = 2131429104;

  // aapt resource value: 0x7f0b06f2
  public static final int recycler_view = 2131429106;

  // aapt resource value: 0x7f0b06f4
  public static final int relativeLayout = 2131429108;

  // aapt resource value: 0x7f0b06f6
  public static final int report_drawn = 2131429110;

  // aapt resource value: 0x7f0b06fa
  public static final int restart = 2131429114;

  // aapt resource value: 0x7f0b06fe
  public static final int reverse = 2131429118;

  // aapt resource value: 0x7f0b06ff
  public static final int reverseSawtooth = 2131429119;

  // aapt resource value: 0x7f0b0701
  public static final int right = 2131429121;

  // aapt resource value: 0x7f0b0704
  public static final int rightToLeft = 2131429124;

  // aapt resource value: 0x7f0b0705
  public static final int right_icon = 2131429125;

  // aapt resource value: 0x7f0b0706
  public static final int right_side = 2131429126;

  // aapt resource value: 0x7f0b0709
  public static final int rounded = 2131429129;

  // aapt resource value: 0x7f0b070f
  public static final int row_index_key = 2131429135;

  // aapt resource value: 0x7f0b0711
  public static final int rv_main = 2131429137;

  // aapt resource value: 0x7f0b0712
  public static final int rv_pc_details = 2131429138;

  // aapt resource value: 0x7f0b0713
  public static final int rv_sdk_list = 2131429139;

  // aapt resource value: 0x7f0b0714
  public static final int rv_vendors_list = 2131429140;

  // aapt resource value: 0x7f0b0716
  public static final int save_non_transition_alpha = 2131429142;

  // aapt resource value: 0x7f0b0717
  public static final int save_overlay_view = 2131429143;

  // aapt resource value: 0x7f0b0718
  public static final int sawtooth = 2131429144;

  // aapt resource value: 0x7f0b0719
  public static final int scale = 2131429145;

  // aapt resource value: 0x7f0b071b
  public static final int screen = 2131429147;

  // aapt resource value: 0x7f0b071f
  public static final int scrollIndicatorDown = 2131429151;

  // aapt resource value: 0x7f0b0720
  public static final int scrollIndicatorUp = 2131429152;

  // aapt resource value: 0x7f0b0721
  public static final int scrollView = 2131429153;

  // aapt resource value: 0x7f0b0723
  public static final int scrollable = 2131429155;

  // aapt resource value: 0x7f0b0724
  public static final int scrollable_content = 2131429156;

  // aapt resource value: 0x7f0b0728
  public static final int sdk_allow_all_title = 2131429160;

  // aapt resource value: 0x7f0b0729
  public static final int sdk_allow_all_toggle = 2131429161;

  // aapt resource value: 0x7f0b072a
  public static final int sdk_consent_label_tv = 2131429162;

  // aapt resource value: 0x7f0b072b
  public static final int sdk_consent_lyt = 2131429163;

  // aapt resource value: 0x7f0b072c
  public static final int sdk_desc_tv = 2131429164;

  // aapt resource value: 0x7f0b072d
  public static final int sdk_description = 2131429165;

  // aapt resource value: 0x7f0b072e
  public static final int sdk_header_layout_tv = 2131429166;

  // aapt resource value: 0x7f0b072f
  public static final int sdk_linearLyt_tv = 2131429167;

  // aapt resource value: 0x7f0b0730
  public static final int sdk_list_item_layout = 2131429168;

  // aapt resource value: 0x7f0b0731
  public static final int sdk_list_link = 2131429169;

  // aapt resource value: 0x7f0b0732
  public static final int sdk_list_link_below = 2131429170;

  // aapt resource value: 0x7f0b0733
  public static final int sdk_list_link_child = 2131429171;

  // aapt resource value: 0x7f0b0734
  public static final int sdk_list_link_child_below = 2131429172;

  // aapt resource value: 0x7f0b0735
  public static final int sdk_list_link_parent_below_combined = 2131429173;

  // aapt resource value: 0x7f0b0736
  public static final int sdk_list_page_title = 2131429174;

  // aapt resource value: 0x7f0b0737
  public static final int sdk_logo_div_tv = 2131429175;

  // aapt resource value: 0x7f0b0738
  public static final int sdk_name = 2131429176;

  // aapt resource value: 0x7f0b0739
  public static final int sdk_name_divider = 2131429177;

  // aapt resource value: 0x7f0b073a
  public static final int sdk_name_tv = 2131429178;

  // aapt resource value: 0x7f0b073b
  public static final int sdk_off_cb = 2131429179;

  // aapt resource value: 0x7f0b073c
  public static final int sdk_off_label_tv = 2131429180;

  // aapt resource value: 0x7f0b073d
  public static final int sdk_off_lyt = 2131429181;

  // aapt resource value: 0x7f0b073e
  public static final int sdk_parent_layout = 2131429182;

  // aapt resource value: 0x7f0b073f
  public static final int sdk_title = 2131429183;

  // aapt resource value: 0x7f0b0743
  public static final int search_badge = 2131429187;

  // aapt resource value: 0x7f0b0744
  public static final int search_bar = 2131429188;

  // aapt resource value: 0x7f0b0745
  public static final int search_bar_layout = 2131429189;

  // aapt resource value: 0x7f0b0746
  public static final int search_button = 2131429190;

  // aapt resource value: 0x7f0b0747
  public static final int search_close_btn = 2131429191;

  // aapt resource value: 0x7f0b0748
  public static final int search_edit_frame = 2131429192;

  // aapt resource value: 0x7f0b074c
  public static final int search_go_btn = 2131429196;

  // aapt resource value: 0x7f0b074e
  public static final int search_mag_icon = 2131429198;

  // aapt resource value: 0x7f0b0750
  public static final int search_plate = 2131429200;

  // aapt resource value: 0x7f0b0754
  public static final int search_sdk = 2131429204;

  // aapt resource value: 0x7f0b0755
  public static final int search_src_text = 2131429205;

  // aapt resource value: 0x7f0b0756
  public static final int search_vendor = 2131429206;

  // aapt resource value: 0x7f0b0757
  public static final int search_voice_btn = 2131429207;

  // aapt resource value: 0x7f0b0759
  public static final int season_info = 2131429209;

  // aapt resource value: 0x7f0b0761
  public static final int secondary_title = 2131429217;

  // aapt resource value: 0x7f0b076b
  public static final int seek_bar = 2131429227;

  // aapt resource value: 0x7f0b076c
  public static final int seek_bar_indicators = 2131429228;

  // aapt resource value: 0x7f0b076d
  public static final int seekbar = 2131429229;

  // aapt resource value: 0x7f0b076e
  public static final int seekbar_value = 2131429230;

  // aapt resource value: 0x7f0b076f
  public static final int select_dialog_listview = 2131429231;

  // aapt resource value: 0x7f0b0772
  public static final int selected = 2131429234;

  // aapt resource value: 0x7f0b0773
  public static final int selected_item_description = 2131429235;

  // aapt resource value: 0x7f0b0774
  public static final int selected_item_title = 2131429236;

  // aapt resource value: 0x7f0b0775
  public static final int selection_type = 2131429237;

  // aapt resource value: 0x7f0b078b
  public static final int sharedValueSet = 2131429259;

  // aapt resource value: 0x7f0b078c
  public static final int sharedValueUnset = 2131429260;

  // aapt resource value: 0x7f0b0795
  public static final int shortcut = 2131429269;

  // aapt resource value: 0x7f0b0796
  public static final int showCustom = 2131429270;

  // aapt resource value: 0x7f0b0797
  public static final int showHome = 2131429271;

  // aapt resource value: 0x7f0b079a
  public static final int showTitle = 2131429274;

  // aapt resource value: 0x7f0b07a6
  public static final int show_more = 2131429286;

  // aapt resource value: 0x7f0b07ae
  public static final int show_vendors_list = 2131429294;

  // aapt resource value: 0x7f0b07d0
  public static final int sin = 2131429328;

  // aapt resource value: 0x7f0b07d1
  public static final int single_selection = 2131429329;

  // aapt resource value: 0x7f0b07d5
  public static final int skipped = 2131429333;

  // aapt resource value: 0x7f0b07d6
  public static final int slide = 2131429334;

  // aapt resource value: 0x7f0b07da
  public static final int small = 2131429338;

  // aapt resource value: 0x7f0b07db
  public static final int small_banner_close = 2131429339;

  // aapt resource value: 0x7f0b07dc
  public static final int small_banner_title = 2131429340;

  // aapt resource value: 0x7f0b07dd
  public static final int small_banner_top_layout = 2131429341;

  // aapt resource value: 0x7f0b07e7
  public static final int snackbar_action = 2131429351;

  // aapt resource value: 0x7f0b07e8
  public static final int snackbar_text = 2131429352;

  // aapt resource value: 0x7f0b07ec
  public static final int software = 2131429356;

  // aapt resource value: 0x7f0b07ed
  public static final int south = 2131429357;

  // aapt resource value: 0x7f0b07ef
  public static final int spacer = 2131429359;

  // aapt resource value: 0x7f0b07f1
  public static final int special_effects_controller_view_tag = 2131429361;

  // aapt resource value: 0x7f0b07f2
  public static final int spherical_gl_surface_view = 2131429362;

  // aapt resource value: 0x7f0b07f3
  public static final int spinner = 2131429363;

  // aapt resource value: 0x7f0b07f7
  public static final int spline = 2131429367;

  // aapt resource value: 0x7f0b07f8
  public static final int split_action_bar = 2131429368;

  // aapt resource value: 0x7f0b0802
  public static final int sport_description_group = 2131429378;

  // aapt resource value: 0x7f0b0804
  public static final int sports_title = 2131429380;

  // aapt resource value: 0x7f0b0805
  public static final int spread = 2131429381;

  // aapt resource value: 0x7f0b0806
  public static final int spread_inside = 2131429382;

  // aapt resource value: 0x7f0b0807
  public static final int spring = 2131429383;

  // aapt resource value: 0x7f0b0808
  public static final int square = 2131429384;

  // aapt resource value: 0x7f0b0809
  public static final int src_atop = 2131429385;

  // aapt resource value: 0x7f0b080a
  public static final int src_in = 2131429386;

  // aapt resource value: 0x7f0b080b
  public static final int src_over = 2131429387;

  // aapt resource value: 0x7f0b080e
  public static final int standard = 2131429390;

  // aapt resource value: 0x7f0b0810
  public static final int start = 2131429392;

  // aapt resource value: 0x7f0b0811
  public static final int startHorizontal = 2131429393;

  // aapt resource value: 0x7f0b0812
  public static final int startToEnd = 2131429394;

  // aapt resource value: 0x7f0b0813
  public static final int startVertical = 2131429395;

  // aapt resource value: 0x7f0b0814
  public static final int start_text = 2131429396;

  // aapt resource value: 0x7f0b0815
  public static final int start_text_container = 2131429397;

  // aapt resource value: 0x7f0b0817
  public static final int staticLayout = 2131429399;

  // aapt resource value: 0x7f0b0818
  public static final int staticPostLayout = 2131429400;

  // aapt resource value: 0x7f0b0819
  public static final int status_bar_latest_event_content = 2131429401;

  // aapt resource value: 0x7f0b081a
  public static final int status_text = 2131429402;

  // aapt resource value: 0x7f0b081b
  public static final int stop = 2131429403;

  // aapt resource value: 0x7f0b0822
  public static final int stretch = 2131429410;

  // aapt resource value: 0x7f0b0824
  public static final int sub_consent_switch = 2131429412;

  // aapt resource value: 0x7f0b0825
  public static final int sub_group_desc = 2131429413;

  // aapt resource value: 0x7f0b0826
  public static final int sub_group_description = 2131429414;

  // aapt resource value: 0x7f0b0827
  public static final int sub_group_name = 2131429415;

  // aapt resource value: 0x7f0b0828
  public static final int sub_legit_int_switch = 2131429416;

  // aapt resource value: 0x7f0b0829
  public static final int sub_title = 2131429417;

  // aapt resource value: 0x7f0b082a
  public static final int subgroup_list_title = 2131429418;

  // aapt resource value: 0x7f0b082b
  public static final int submenuarrow = 2131429419;

  // aapt resource value: 0x7f0b082c
  public static final int submit_area = 2131429420;

  // aapt resource value: 0x7f0b082f
  public static final int subtitleView = 2131429423;

  // aapt resource value: 0x7f0b0833
  public static final int subtitle_view = 2131429427;

  // aapt resource value: 0x7f0b0839
  public static final int surface_view = 2131429433;

  // aapt resource value: 0x7f0b083a
  public static final int switchButton = 2131429434;

  // aapt resource value: 0x7f0b083b
  public static final int switchWidget = 2131429435;

  // aapt resource value: 0x7f0b083d
  public static final int tabMode = 2131429437;

  // aapt resource value: 0x7f0b083f
  public static final int tab_host = 2131429439;

  // aapt resource value: 0x7f0b0840
  public static final int tab_layout = 2131429440;

  // aapt resource value: 0x7f0b0844
  public static final int tag_accessibility_actions = 2131429444;

  // aapt resource value: 0x7f0b0845
  public static final int tag_accessibility_clickable_spans = 2131429445;

  // aapt resource value: 0x7f0b0846
  public static final int tag_accessibility_heading = 2131429446;

  // aapt resource value: 0x7f0b0847
  public static final int tag_accessibility_pane_title = 2131429447;

  // aapt resource value: 0x7f0b0848
  public static final int tag_on_apply_window_listener = 2131429448;

  // aapt resource value: 0x7f0b0849
  public static final int tag_on_receive_content_listener = 2131429449;

  // aapt resource value: 0x7f0b084a
  public static final int tag_on_receive_content_mime_types = 2131429450;

  // aapt resource value: 0x7f0b084b
  public static final int tag_screen_reader_focusable = 2131429451;

  // aapt resource value: 0x7f0b084c
  public static final int tag_state_description = 2131429452;

  // aapt resource value: 0x7f0b084d
  public static final int tag_transition_group = 2131429453;

  // aapt resource value: 0x7f0b084e
  public static final int tag_unhandled_key_event_manager = 2131429454;

  // aapt resource value: 0x7f0b084f
  public static final int tag_unhandled_key_listeners = 2131429455;

  // aapt resource value: 0x7f0b0850
  public static final int tag_window_insets_animation_callback = 2131429456;

  // aapt resource value: 0x7f0b0857
  public static final int tertiary_title = 2131429463;

  // aapt resource value: 0x7f0b0858
  public static final int text = 2131429464;

  // aapt resource value: 0x7f0b085a
  public static final int text2 = 2131429466;

  // aapt resource value: 0x7f0b085c
  public static final int textSpacerNoButtons = 2131429468;

  // aapt resource value: 0x7f0b085d
  public static final int textSpacerNoTitle = 2131429469;

  // aapt resource value: 0x7f0b085f
  public static final int textTitle = 2131429471;

  // aapt resource value: 0x7f0b0862
  public static final int textWatcher = 2131429474;

  // aapt resource value: 0x7f0b0864
  public static final int text_copy = 2131429476;

  // aapt resource value: 0x7f0b0866
  public static final int text_input_end_icon = 2131429478;

  // aapt resource value: 0x7f0b0867
  public static final int text_input_error_icon = 2131429479;

  // aapt resource value: 0x7f0b0868
  public static final int text_input_start_icon = 2131429480;

  // aapt resource value: 0x7f0b0869
  public static final int text_list_view = 2131429481;

  // aapt resource value: 0x7f0b086c
  public static final int textinput_counter = 2131429484;

  // aapt resource value: 0x7f0b086d
  public static final int textinput_error = 2131429485;

  // aapt resource value: 0x7f0b086e
  public static final int textinput_helper_text = 2131429486;

  // aapt resource value: 0x7f0b086f
  public static final int textinput_placeholder = 2131429487;

  // aapt resource value: 0x7f0b0870
  public static final int textinput_prefix_text = 2131429488;

  // aapt resource value: 0x7f0b0871
  public static final int textinput_suffix_text = 2131429489;

  // aapt resource value: 0x7f0b0872
  public static final int texture_view = 2131429490;

  // aapt resource value: 0x7f0b0878
  public static final int time = 2131429496;

  // aapt resource value: 0x7f0b087e
  public static final int time_stamp = 2131429502;

  // aapt resource value: 0x7f0b087f
  public static final int time_stamp_title = 2131429503;

  // aapt resource value: 0x7f0b088a
  public static final int title = 2131429514;

  // aapt resource value: 0x7f0b088b
  public static final int titleDividerNoCustom = 2131429515;

  // aapt resource value: 0x7f0b0890
  public static final int title_layout = 2131429520;

  // aapt resource value: 0x7f0b0892
  public static final int title_template = 2131429522;

  // aapt resource value: 0x7f0b0894
  public static final int title_view = 2131429524;

  // aapt resource value: 0x7f0b089b
  public static final int toggle_frame = 2131429531;

  // aapt resource value: 0x7f0b08a2
  public static final int toolbar = 2131429538;

  // aapt resource value: 0x7f0b08a7
  public static final int tooltip = 2131429543;

  // aapt resource value: 0x7f0b08a8
  public static final int tooltip_container = 2131429544;

  // aapt resource value: 0x7f0b08a9
  public static final int top = 2131429545;

  // aapt resource value: 0x7f0b08ab
  public static final int topPanel = 2131429547;

  // aapt resource value: 0x7f0b08b1
  public static final int touch_outside = 2131429553;

  // aapt resource value: 0x7f0b08b4
  public static final int track_selection_dialog_cancel_button = 2131429556;

  // aapt resource value: 0x7f0b08b5
  public static final int track_selection_dialog_ok_button = 2131429557;

  // aapt resource value: 0x7f0b08b6
  public static final int track_selection_dialog_tab_layout = 2131429558;

  // aapt resource value: 0x7f0b08b7
  public static final int track_selection_dialog_view_pager = 2131429559;

  // aapt resource value: 0x7f0b08bb
  public static final int transition_current_scene = 2131429563;

  // aapt resource value: 0x7f0b08bc
  public static final int transition_layout_save = 2131429564;

  // aapt resource value: 0x7f0b08bd
  public static final int transition_position = 2131429565;

  // aapt resource value: 0x7f0b08be
  public static final int transition_scene_layoutid_cache = 2131429566;

  // aapt resource value: 0x7f0b08bf
  public static final int transition_transform = 2131429567;

  // aapt resource value: 0x7f0b08c1
  public static final int triangle = 2131429569;

  // aapt resource value: 0x7f0b08c7
  public static final int tv_back = 2131429575;

  // aapt resource value: 0x7f0b08c8
  public static final int tv_btn_accept_pc = 2131429576;

  // aapt resource value: 0x7f0b08c9
  public static final int tv_btn_confirm = 2131429577;

  // aapt resource value: 0x7f0b08ca
  public static final int tv_btn_google_vendor = 2131429578;

  // aapt resource value: 0x7f0b08cb
  public static final int tv_btn_iab_vendor = 2131429579;

  // aapt resource value: 0x7f0b08cc
  public static final int tv_btn_layout = 2131429580;

  // aapt resource value: 0x7f0b08cd
  public static final int tv_btn_reject_pc = 2131429581;

  // aapt resource value: 0x7f0b08ce
  public static final int tv_btn_sdk_accept = 2131429582;

  // aapt resource value: 0x7f0b08cf
  public static final int tv_btn_sdk_confirm = 2131429583;

  // aapt resource value: 0x7f0b08d0
  public static final int tv_btn_sdk_layout = 2131429584;

  // aapt resource value: 0x7f0b08d1
  public static final int tv_btn_sdk_reject = 2131429585;

  // aapt resource value: 0x7f0b08d2
  public static final int tv_btn_vl_accept = 2131429586;

  // aapt resource value: 0x7f0b08d3
  public static final int tv_btn_vl_confirm = 2131429587;

  // aapt resource value: 0x7f0b08d4
  public static final int tv_btn_vl_layout = 2131429588;

  // aapt resource value: 0x7f0b08d5
  public static final int tv_btn_vl_reject = 2131429589;

  // aapt resource value: 0x7f0b08d6
  public static final int tv_category_desc = 2131429590;

  // aapt resource value: 0x7f0b08d7
  public static final int tv_category_title = 2131429591;

  // aapt resource value: 0x7f0b08d8
  public static final int tv_close = 2131429592;

  // aapt resource value: 0x7f0b08d9
  public static final int tv_close_banner = 2131429593;

  // aapt resource value: 0x7f0b08da
  public static final int tv_close_banner_text = 2131429594;

  // aapt resource value: 0x7f0b08db
  public static final int tv_consent = 2131429595;

  // aapt resource value: 0x7f0b08dc
  public static final int tv_consent_cb = 2131429596;

  // aapt resource value: 0x7f0b08dd
  public static final int tv_consent_off_cb = 2131429597;

  // aapt resource value: 0x7f0b08de
  public static final int tv_consent_off_sg_cb = 2131429598;

  // aapt resource value: 0x7f0b08df
  public static final int tv_consent_on_cb = 2131429599;

  // aapt resource value: 0x7f0b08e0
  public static final int tv_consent_on_sg_cb = 2131429600;

  // aapt resource value: 0x7f0b08e1
  public static final int tv_dsid = 2131429601;

  // aapt resource value: 0x7f0b08e2
  public static final int tv_dsid_description = 2131429602;

  // aapt resource value: 0x7f0b08e3
  public static final int tv_dsid_divider = 2131429603;

  // aapt resource value: 0x7f0b08e4
  public static final int tv_dsid_layout = 2131429604;

  // aapt resource value: 0x7f0b08e5
  public static final int tv_dsid_title = 2131429605;

  // aapt resource value: 0x7f0b08e6
  public static final int tv_google_tab = 2131429606;

  // aapt resource value: 0x7f0b08e7
  public static final int tv_group_vendor_count = 2131429607;

  // aapt resource value: 0x7f0b08e8
  public static final int tv_grp_detail_lyt = 2131429608;

  // aapt resource value: 0x7f0b08e9
  public static final int tv_grp_layout = 2131429609;

  // aapt resource value: 0x7f0b08ea
  public static final int tv_grp_list = 2131429610;

  // aapt resource value: 0x7f0b08eb
  public static final int tv_grp_name = 2131429611;

  // aapt resource value: 0x7f0b08f0
  public static final int tv_iab_tab = 2131429616;

  // aapt resource value: 0x7f0b08f1
  public static final int tv_legit_Int = 2131429617;

  // aapt resource value: 0x7f0b08f2
  public static final int tv_li_cb = 2131429618;

  // aapt resource value: 0x7f0b08f3
  public static final int tv_list_layout = 2131429619;

  // aapt resource value: 0x7f0b08f4
  public static final int tv_main_lyt = 2131429620;

  // aapt resource value: 0x7f0b08f5
  public static final int tv_main_scrollable_lyt = 2131429621;

  // aapt resource value: 0x7f0b08f6
  public static final int tv_partners_layout = 2131429622;

  // aapt resource value: 0x7f0b08f7
  public static final int tv_pc_desc = 2131429623;

  // aapt resource value: 0x7f0b08f8
  public static final int tv_pc_desc_scrollview = 2131429624;

  // aapt resource value: 0x7f0b08f9
  public static final int tv_pc_lyt = 2131429625;

  // aapt resource value: 0x7f0b08fa
  public static final int tv_pc_title = 2131429626;

  // aapt resource value: 0x7f0b08fc
  public static final int tv_qr_code = 2131429628;

  // aapt resource value: 0x7f0b08fd
  public static final int tv_qr_code_banner = 2131429629;

  // aapt resource value: 0x7f0b08fe
  public static final int tv_qr_code_text = 2131429630;

  // aapt resource value: 0x7f0b08ff
  public static final int tv_qr_code_text_banner = 2131429631;

  // aapt resource value: 0x7f0b0900
  public static final int tv_sdk_always_active = 2131429632;

  // aapt resource value: 0x7f0b0901
  public static final int tv_sdk_card_consent = 2131429633;

  // aapt resource value: 0x7f0b0902
  public static final int tv_sdk_card_off = 2131429634;

  // aapt resource value: 0x7f0b0903
  public static final int tv_sdk_consent_cb = 2131429635;

  // aapt resource value: 0x7f0b0904
  public static final int tv_sdk_list = 2131429636;

  // aapt resource value: 0x7f0b0905
  public static final int tv_sdk_main_lyt = 2131429637;

  // aapt resource value: 0x7f0b0906
  public static final int tv_sdk_on_cb = 2131429638;

  // aapt resource value: 0x7f0b0907
  public static final int tv_sdk_title = 2131429639;

  // aapt resource value: 0x7f0b0908
  public static final int tv_sg_card_off = 2131429640;

  // aapt resource value: 0x7f0b0909
  public static final int tv_sg_card_on = 2131429641;

  // aapt resource value: 0x7f0b090c
  public static final int tv_sub_group_vendor_count = 2131429644;

  // aapt resource value: 0x7f0b090d
  public static final int tv_sub_grp_back = 2131429645;

  // aapt resource value: 0x7f0b090e
  public static final int tv_subgroup_list = 2131429646;

  // aapt resource value: 0x7f0b090f
  public static final int tv_timestamp = 2131429647;

  // aapt resource value: 0x7f0b0910
  public static final int tv_timestamp_title = 2131429648;

  // aapt resource value: 0x7f0b0913
  public static final int tv_vd_card_consent = 2131429651;

  // aapt resource value: 0x7f0b0914
  public static final int tv_vd_card_li = 2131429652;

  // aapt resource value: 0x7f0b0915
  public static final int tv_vd_cb_div = 2131429653;

  // aapt resource value: 0x7f0b0916
  public static final int tv_vd_consent_cb = 2131429654;

  // aapt resource value: 0x7f0b0917
  public static final int tv_vd_li_cb = 2131429655;

  // aapt resource value: 0x7f0b0918
  public static final int tv_vd_purpose_item = 2131429656;

  // aapt resource value: 0x7f0b0919
  public static final int tv_vd_purpose_title = 2131429657;

  // aapt resource value: 0x7f0b091a
  public static final int tv_vl_desc = 2131429658;

  // aapt resource value: 0x7f0b091b
  public static final int tv_vl_main_lyt = 2131429659;

  // aapt resource value: 0x7f0b091c
  public static final int tv_vl_tab_lyt = 2131429660;

  // aapt resource value: 0x7f0b091d
  public static final int tv_vl_title = 2131429661;

  // aapt resource value: 0x7f0b091f
  public static final int uc_purpose_layout = 2131429663;

  // aapt resource value: 0x7f0b0920
  public static final int unchecked = 2131429664;

  // aapt resource value: 0x7f0b0923
  public static final int uniform = 2131429667;

  // aapt resource value: 0x7f0b0924
  public static final int unknown = 2131429668;

  // aapt resource value: 0x7f0b0925
  public static final int unlabeled = 2131429669;

  // aapt resource value: 0x7f0b0926
  public static final int up = 2131429670;

  // aapt resource value: 0x7f0b092b
  public static final int useLogo = 2131429675;

  // aapt resource value: 0x7f0b092c
  public static final int used_label = 2131429676;

  // aapt resource value: 0x7f0b092d
  public static final int used_val = 2131429677;

  // aapt resource value: 0x7f0b092f
  public static final int vd_SpPurpose_rv = 2131429679;

  // aapt resource value: 0x7f0b0930
  public static final int vd_consent_label_tv = 2131429680;

  // aapt resource value: 0x7f0b0931
  public static final int vd_consent_lyt = 2131429681;

  // aapt resource value: 0x7f0b0932
  public static final int vd_declaration_rv = 2131429682;

  // aapt resource value: 0x7f0b0933
  public static final int vd_feature_rv = 2131429683;

  // aapt resource value: 0x7f0b0934
  public static final int vd_liPurpose_rv = 2131429684;

  // aapt resource value: 0x7f0b0935
  public static final int vd_li_label_tv = 2131429685;

  // aapt resource value: 0x7f0b0936
  public static final int vd_li_lyt = 2131429686;

  // aapt resource value: 0x7f0b0937
  public static final int vd_linearLyt = 2131429687;

  // aapt resource value: 0x7f0b0938
  public static final int vd_linearLyt_tv = 2131429688;

  // aapt resource value: 0x7f0b0939
  public static final int vd_purpose_item = 2131429689;

  // aapt resource value: 0x7f0b093a
  public static final int vd_purpose_rv = 2131429690;

  // aapt resource value: 0x7f0b093b
  public static final int vd_spFeature_rv = 2131429691;

  // aapt resource value: 0x7f0b093c
  public static final int vendor_allow_all_title = 2131429692;

  // aapt resource value: 0x7f0b093d
  public static final int vendor_detail_RL = 2131429693;

  // aapt resource value: 0x7f0b093e
  public static final int vendor_detail_back = 2131429694;

  // aapt resource value: 0x7f0b093f
  public static final int vendor_detail_header = 2131429695;

  // aapt resource value: 0x7f0b0940
  public static final int vendor_name = 2131429696;

  // aapt resource value: 0x7f0b0941
  public static final int vendor_name_tv = 2131429697;

  // aapt resource value: 0x7f0b0942
  public static final int vendor_qrcode_tv_layout = 2131429698;

  // aapt resource value: 0x7f0b0943
  public static final int vendors_confirm_choices_btn = 2131429699;

  // aapt resource value: 0x7f0b0944
  public static final int vendors_list_link = 2131429700;

  // aapt resource value: 0x7f0b0945
  public static final int vendors_list_link_below = 2131429701;

  // aapt resource value: 0x7f0b0946
  public static final int vendors_list_link_parent = 2131429702;

  // aapt resource value: 0x7f0b0947
  public static final int vendors_list_link_parent_below = 2131429703;

  // aapt resource value: 0x7f0b0948
  public static final int vendors_list_link_parent_below_combined = 2131429704;

  // aapt resource value: 0x7f0b0949
  public static final int vendors_parent_layout = 2131429705;

  // aapt resource value: 0x7f0b094a
  public static final int vendors_privacy_li_notice_tv = 2131429706;

  // aapt resource value: 0x7f0b094b
  public static final int vendors_privacy_notice = 2131429707;

  // aapt resource value: 0x7f0b094c
  public static final int vendors_privacy_notice_tv = 2131429708;

  // aapt resource value: 0x7f0b094d
  public static final int vertical_only = 2131429709;

  // aapt resource value: 0x7f0b0959
  public static final int video_decoder_gl_surface_view = 2131429721;

  // aapt resource value: 0x7f0b0970
  public static final int view1 = 2131429744;

  // aapt resource value: 0x7f0b0971
  public static final int view2 = 2131429745;

  // aapt resource value: 0x7f0b0972
  public static final int view3 = 2131429746;

  // aapt resource value: 0x7f0b0978
  public static final int view_all_sdks = 2131429752;

  // aapt resource value: 0x7f0b0979
  public static final int view_all_vendors = 2131429753;

  // aapt resource value: 0x7f0b0981
  public static final int view_iab_illustration = 2131429761;

  // aapt resource value: 0x7f0b0982
  public static final int view_legal_text = 2131429762;

  // aapt resource value: 0x7f0b0983
  public static final int view_legal_text_below = 2131429763;

  // aapt resource value: 0x7f0b0984
  public static final int view_legal_text_parent = 2131429764;

  // aapt resource value: 0x7f0b0985
  public static final int view_legal_text_parent_below = 2131429765;

  // aapt resource value: 0x7f0b0986
  public static final int view_legal_text_parent_below_combined = 2131429766;

  // aapt resource value: 0x7f0b0988
  public static final int view_offset_helper = 2131429768;

  // aapt resource value: 0x7f0b0989
  public static final int view_powered_by_logo = 2131429769;

  // aapt resource value: 0x7f0b098b
  public static final int view_transition = 2131429771;

  // aapt resource value: 0x7f0b098c
  public static final int view_tree_lifecycle_owner = 2131429772;

  // aapt resource value: 0x7f0b098d
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429773;

  // aapt resource value: 0x7f0b098e
  public static final int view_tree_saved_state_registry_owner = 2131429774;

  // aapt resource value: 0x7f0b098f
  public static final int view_tree_view_model_store_owner = 2131429775;

  // aapt resource value: 0x7f0b0991
  public static final int visible = 2131429777;

  // aapt resource value: 0x7f0b0992
  public static final int visible_removing_fragment_view_tag = 2131429778;

  // aapt resource value: 0x7f0b0993
  public static final int vl_header_layout = 2131429779;

  // aapt resource value: 0x7f0b0994
  public static final int vl_items = 2131429780;

  // aapt resource value: 0x7f0b0995
  public static final int vl_logo_div = 2131429781;

  // aapt resource value: 0x7f0b0999
  public static final int volume_item_container = 2131429785;

  // aapt resource value: 0x7f0b09a0
  public static final int webView = 2131429792;

  // aapt resource value: 0x7f0b09a7
  public static final int west = 2131429799;

  // aapt resource value: 0x7f0b09a8
  public static final int when_playing = 2131429800;

  // aapt resource value: 0x7f0b09aa
  public static final int wide = 2131429802;

  // aapt resource value: 0x7f0b09ab
  public static final int withText = 2131429803;

  // aapt resource value: 0x7f0b09ac
  public static final int with_icon = 2131429804;

  // aapt resource value: 0x7f0b09ad
  public static final int withinBounds = 2131429805;

  // aapt resource value: 0x7f0b09ae
  public static final int wrap = 2131429806;

  // aapt resource value: 0x7f0b09af
  public static final int wrap_content = 2131429807;

  // aapt resource value: 0x7f0b09b0
  public static final int wrap_content_constrained = 2131429808;

  // aapt resource value: 0x7f0b09b2
  public static final int x_left = 2131429810;

  // aapt resource value: 0x7f0b09b3
  public static final int x_right = 2131429811;

  // aapt resource value: 0x7f0b09ba
  public static final int zoom = 2131429818;

  static {
    // The field is a blank final, so this block is the one place it is set, and it is set once
    // when the class loads. It is not a compile-time constant, so callers read it from this class
    // instead of copying the number. It also cannot be a switch case label. The value 2131427630
    // equals 0x7f0b012e, which is 0x7f0b0000 plus 302, as its comment states.
    brand_tile_logo = 2131427630;
    // Like the field above, this one is set only here, during class loading, and is read at run
    // time rather than copied into callers. The value 2131428598 equals 0x7f0b04f6, which is
    // 0x7f0b0000 plus 1270, as its comment states.
    lock_image = 2131428598;
  }
}
