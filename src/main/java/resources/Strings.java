package resources;

/**
 * The string ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class Strings {
    public static final int settings_cc_font_size_large = com.nbcu.tve.bravotv.androidtv.R.string.settings_cc_font_size_large;

    public static final int settings_cc_font_size_medium = com.nbcu.tve.bravotv.androidtv.R.string.settings_cc_font_size_medium;

    public static final int settings_cc_font_size_small = com.nbcu.tve.bravotv.androidtv.R.string.settings_cc_font_size_small;

    public static final int settings_cc_font_size_title = com.nbcu.tve.bravotv.androidtv.R.string.settings_cc_font_size_title;
}
