/*
 * Assigns colour names fixed int identifiers as compile-time constants, with no methods, shared
 * state or call order; code reads a field and passes the number wherever an int identifier is
 * expected, and javac inlines it into every class that reads it. Names run in character-code order
 * and values rise strictly with them, from 2131099648 to 2131100842, so every value is distinct.
 * Many names end in _dark or _light, and in each such pair the _light value is the _dark value
 * plus one because the two names sort next to each other.
 */
package app.res.visuals;

/**
 * Its span, 2131099648 to 2131100842, sits below every value in Drawables, Ids and Strings, so a
 * colour id never equals one of theirs.
 */
public final class Colors {
    /**
     * First pair: the _dark entry is 2131099648 and the _light entry 2131099649; the offset of one
     * follows from d sorting before l, not from any arithmetic in code, so it holds only for names
     * that pair up this way.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * Before this line the value jumps from 2131099652 to 2131099655; gaps like this appear
     * throughout, so the difference between two ids does not count the fields declared between
     * them.
     */
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    public static final int accent_material_dark = 2131099675;
    public static final int accent_material_light = 2131099676;
    public static final int androidx_core_ripple_material_light = 2131099677;
    public static final int androidx_core_secondary_text_default_material_light = 2131099678;
    public static final int background_floating_material_dark = 2131099683;
    public static final int background_floating_material_light = 2131099684;
    public static final int background_material_dark = 2131099685;
    public static final int background_material_light = 2131099686;
    public static final int bright_foreground_disabled_material_dark = 2131099727;
    public static final int bright_foreground_disabled_material_light = 2131099728;
    public static final int bright_foreground_inverse_material_dark = 2131099729;
    public static final int bright_foreground_inverse_material_light = 2131099730;
    public static final int bright_foreground_material_dark = 2131099731;
    public static final int bright_foreground_material_light = 2131099732;
    public static final int browser_actions_bg_grey = 2131099733;
    public static final int browser_actions_divider_color = 2131099734;
    public static final int browser_actions_text_color = 2131099735;
    public static final int browser_actions_title_color = 2131099736;
    public static final int button_material_dark = 2131099741;
    public static final int button_material_light = 2131099742;
    /**
     * cardview_dark_background (2131099747) and cardview_light_background (2131099748) also differ
     * by one even though the tone word sits mid-name, since the names differ first at d versus l.
     */
    public static final int cardview_dark_background = 2131099747;
    public static final int cardview_light_background = 2131099748;
    public static final int cardview_shadow_end_color = 2131099749;
    public static final int cardview_shadow_start_color = 2131099750;
    /**
     * The com_ prefixed group spans 2131099795 to 2131099811 but skips 2131099799 to 2131099800,
     * 2131099806 and 2131099810, so its fields are not a contiguous block.
     */
    public static final int com_facebook_blue = 2131099795;
    public static final int com_facebook_button_background_color = 2131099796;
    public static final int com_facebook_button_background_color_disabled = 2131099797;
    public static final int com_facebook_button_background_color_pressed = 2131099798;
    public static final int com_facebook_button_text_color = 2131099801;
    public static final int com_facebook_device_auth_text = 2131099802;
    public static final int com_facebook_likeboxcountview_border_color = 2131099803;
    public static final int com_facebook_likeboxcountview_text_color = 2131099804;
    public static final int com_facebook_likeview_text_color = 2131099805;
    public static final int com_facebook_primary_button_disabled_text_color = 2131099807;
    public static final int com_facebook_primary_button_pressed_text_color = 2131099808;
    public static final int com_facebook_primary_button_text_color = 2131099809;
    public static final int com_smart_login_code = 2131099811;
    public static final int dim_foreground_disabled_material_dark = 2131099889;
    public static final int dim_foreground_disabled_material_light = 2131099890;
    public static final int dim_foreground_material_dark = 2131099891;
    public static final int dim_foreground_material_light = 2131099892;
    public static final int error_color_material_dark = 2131099898;
    public static final int error_color_material_light = 2131099899;
    public static final int foreground_material_dark = 2131099918;
    public static final int foreground_material_light = 2131099919;
    public static final int highlighted_text_material_dark = 2131099931;
    public static final int highlighted_text_material_light = 2131099932;
    /**
     * From highlighted_text_material_light at 2131099932 the numbering leaps to 2131100459 here,
     * the largest skip in the class.
     */
    public static final int material_blue_grey_800 = 2131100459;
    public static final int material_blue_grey_900 = 2131100460;
    public static final int material_blue_grey_950 = 2131100461;
    public static final int material_deep_teal_200 = 2131100463;
    public static final int material_deep_teal_500 = 2131100464;
    public static final int material_grey_100 = 2131100539;
    public static final int material_grey_300 = 2131100540;
    /**
     * material_grey_50 is 2131100541, between _300 at 2131100540 and _600 at 2131100542, because
     * "50" sorts after "300" as text; the shade number in a name says nothing about the order of
     * the values.
     */
    public static final int material_grey_50 = 2131100541;
    public static final int material_grey_600 = 2131100542;
    public static final int material_grey_800 = 2131100543;
    public static final int material_grey_850 = 2131100544;
    public static final int material_grey_900 = 2131100545;
    public static final int notification_action_color_filter = 2131100718;
    public static final int notification_icon_bg_color = 2131100719;
    public static final int notification_material_background_media_default_color = 2131100720;
    /**
     * primary_dark_material_dark and _light (2131100732, 2131100733) come before
     * primary_material_dark and _light (2131100734, 2131100735) because d sorts before m, so these
     * pairs and the two primary_text_ pairs fill one unbroken run from 2131100732 to 2131100739.
     */
    public static final int primary_dark_material_dark = 2131100732;
    public static final int primary_dark_material_light = 2131100733;
    public static final int primary_material_dark = 2131100734;
    public static final int primary_material_light = 2131100735;
    public static final int primary_text_default_material_dark = 2131100736;
    public static final int primary_text_default_material_light = 2131100737;
    public static final int primary_text_disabled_material_dark = 2131100738;
    public static final int primary_text_disabled_material_light = 2131100739;
    public static final int ripple_material_dark = 2131100756;
    public static final int ripple_material_light = 2131100757;
    public static final int secondary_text_default_material_dark = 2131100775;
    public static final int secondary_text_default_material_light = 2131100776;
    public static final int secondary_text_disabled_material_dark = 2131100777;
    public static final int secondary_text_disabled_material_light = 2131100778;
    /**
     * The three switch_thumb pairs fill 2131100815 to 2131100820 in the order disabled, plain,
     * normal, since "_disabled" sorts before "_material" and "_material" before "_normal".
     */
    public static final int switch_thumb_disabled_material_dark = 2131100815;
    public static final int switch_thumb_disabled_material_light = 2131100816;
    public static final int switch_thumb_material_dark = 2131100817;
    public static final int switch_thumb_material_light = 2131100818;
    public static final int switch_thumb_normal_material_dark = 2131100819;
    public static final int switch_thumb_normal_material_light = 2131100820;
    public static final int tooltip_background_dark = 2131100841;
    /**
     * tooltip_background_light, 2131100842, is the largest value in the class and closes its span.
     */
    public static final int tooltip_background_light = 2131100842;
}
