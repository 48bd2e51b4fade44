/*
 * Gives code in this package short names for a set of color resource ids. Each public static final
 * int holds the same int as the field of the same name in the app's generated R.color class, so
 * either can be used wherever a color id is expected. The class has no methods and no mutable
 * state. Every right-hand side must name an existing R.color field, or this class stops compiling.
 */
package app.resources3;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ColorIds {
    /**
     * These values are resource ids, not ARGB colors. To get a color, resolve the id with a call
     * such as Context.getColor or ContextCompat.getColor. Passing the id straight to a method that
     * takes a color int produces some wrong color, with no error raised.
     */
    public static final int black = com.nbcu.tve.bravotv.androidtv.R.color.black;

    public static final int black100 = com.nbcu.tve.bravotv.androidtv.R.color.black100;

    public static final int black45 = com.nbcu.tve.bravotv.androidtv.R.color.black45;

    public static final int bonanza_dark_gray_background = com.nbcu.tve.bravotv.androidtv.R.color.bonanza_dark_gray_background;

    public static final int bonanza_dynamic_lead_carousel_button_fallback = com.nbcu.tve.bravotv.androidtv.R.color.bonanza_dynamic_lead_carousel_button_fallback;

    public static final int bottom_nav_black = com.nbcu.tve.bravotv.androidtv.R.color.bottom_nav_black;

    /**
     * brandGradientDark and brandGradientLight are two separate ids. Code that draws with both has
     * to resolve each one on its own.
     */
    public static final int brandGradientDark = com.nbcu.tve.bravotv.androidtv.R.color.brandGradientDark;

    public static final int brandGradientLight = com.nbcu.tve.bravotv.androidtv.R.color.brandGradientLight;

    /**
     * The category, favorite, identity_gradient, identity_success and mvpd ids come in _start and
     * _end pairs. Each member of a pair is its own resource, so changing one end in resources
     * leaves the other end as it was.
     */
    public static final int category_end = com.nbcu.tve.bravotv.androidtv.R.color.category_end;

    public static final int category_start = com.nbcu.tve.bravotv.androidtv.R.color.category_start;

    public static final int colorPrimaryDark = com.nbcu.tve.bravotv.androidtv.R.color.colorPrimaryDark;

    public static final int colorSelected = com.nbcu.tve.bravotv.androidtv.R.color.colorSelected;

    public static final int favorite_end = com.nbcu.tve.bravotv.androidtv.R.color.favorite_end;

    public static final int favorite_start = com.nbcu.tve.bravotv.androidtv.R.color.favorite_start;

    public static final int gray = com.nbcu.tve.bravotv.androidtv.R.color.gray;

    /**
     * The none and red error ids are separate resources. This class only exposes them, and the
     * choice between them is made by whatever code reads these fields.
     */
    public static final int identity_error_none = com.nbcu.tve.bravotv.androidtv.R.color.identity_error_none;

    public static final int identity_error_red = com.nbcu.tve.bravotv.androidtv.R.color.identity_error_red;

    public static final int identity_gradient_end = com.nbcu.tve.bravotv.androidtv.R.color.identity_gradient_end;

    public static final int identity_gradient_start = com.nbcu.tve.bravotv.androidtv.R.color.identity_gradient_start;

    public static final int identity_peacock_bg = com.nbcu.tve.bravotv.androidtv.R.color.identity_peacock_bg;

    public static final int identity_peacock_error_bg = com.nbcu.tve.bravotv.androidtv.R.color.identity_peacock_error_bg;

    public static final int identity_success_end = com.nbcu.tve.bravotv.androidtv.R.color.identity_success_end;

    public static final int identity_success_start = com.nbcu.tve.bravotv.androidtv.R.color.identity_success_start;

    public static final int lightGrayButton = com.nbcu.tve.bravotv.androidtv.R.color.lightGrayButton;

    public static final int mvpd_end = com.nbcu.tve.bravotv.androidtv.R.color.mvpd_end;

    public static final int mvpd_start = com.nbcu.tve.bravotv.androidtv.R.color.mvpd_start;

    public static final int nav_focused_black = com.nbcu.tve.bravotv.androidtv.R.color.nav_focused_black;

    public static final int network_unselected = com.nbcu.tve.bravotv.androidtv.R.color.network_unselected;

    /**
     * The strong and weak validator ids are separate resources. Which one is shown for a given
     * input is decided outside this class.
     */
    public static final int password_validator_strong = com.nbcu.tve.bravotv.androidtv.R.color.password_validator_strong;

    public static final int password_validator_weak = com.nbcu.tve.bravotv.androidtv.R.color.password_validator_weak;

    public static final int peacock_identity_creation_color_default = com.nbcu.tve.bravotv.androidtv.R.color.peacock_identity_creation_color_default;

    public static final int reset_cc_bg_color_default = com.nbcu.tve.bravotv.androidtv.R.color.reset_cc_bg_color_default;

    public static final int settingsBodyColor = com.nbcu.tve.bravotv.androidtv.R.color.settingsBodyColor;

    public static final int settingsHeaderColor = com.nbcu.tve.bravotv.androidtv.R.color.settingsHeaderColor;

    public static final int settingsIconSelected = com.nbcu.tve.bravotv.androidtv.R.color.settingsIconSelected;

    public static final int textDark = com.nbcu.tve.bravotv.androidtv.R.color.textDark;

    public static final int textLight = com.nbcu.tve.bravotv.androidtv.R.color.textLight;

    public static final int transparent = com.nbcu.tve.bravotv.androidtv.R.color.transparent;

    /**
     * The numeric suffixes on white50 through white85 are only part of the resource names. No code
     * here reads or computes with them.
     */
    public static final int white = com.nbcu.tve.bravotv.androidtv.R.color.white;

    public static final int white50 = com.nbcu.tve.bravotv.androidtv.R.color.white50;

    public static final int white70 = com.nbcu.tve.bravotv.androidtv.R.color.white70;

    public static final int white75 = com.nbcu.tve.bravotv.androidtv.R.color.white75;

    public static final int white85 = com.nbcu.tve.bravotv.androidtv.R.color.white85;
}
