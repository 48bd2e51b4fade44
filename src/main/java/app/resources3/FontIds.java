/*
 * Holds named int constants for font names in two runs: names with a leading underscore
 * (2131296256 to 2131296272), then plain names (2131296273 to 2131296284), with values rising by
 * one and no gaps.
 */
package app.resources3;

public final class FontIds {
    /**
     * An underscore name and its plain twin have different values; for example, _roboto_medium is
     * 2131296256 and roboto_medium is 2131296273, so swapping one for the other changes the id.
     */
    public static final int _roboto_medium = 2131296256;
    public static final int _roboto_regular = 2131296257;
    public static final int _robotomono_medium = 2131296258;
    public static final int _robotomono_regular = 2131296259;
    public static final int _robotoslab_bold = 2131296260;
    public static final int _sourcesanspro_black = 2131296261;
    /**
     * Italic names exist only in the underscore run, and the plain run has no italic constants.
     */
    public static final int _sourcesanspro_black_italic = 2131296262;
    public static final int _sourcesanspro_bold = 2131296263;
    public static final int _sourcesanspro_bold_italic = 2131296264;
    public static final int _sourcesanspro_extra_light = 2131296265;
    public static final int _sourcesanspro_extra_light_italic = 2131296266;
    public static final int _sourcesanspro_light = 2131296267;
    public static final int _sourcesanspro_light_italic = 2131296268;
    public static final int _sourcesanspro_regular = 2131296269;
    public static final int _sourcesanspro_regular_italic = 2131296270;
    public static final int _sourcesanspro_semibold = 2131296271;
    public static final int _sourcesanspro_semibold_italic = 2131296272;
    public static final int roboto_medium = 2131296273;
    /**
     * This name has no underscore counterpart.
     */
    public static final int roboto_medium_numbers = 2131296274;
    public static final int roboto_regular = 2131296275;
    public static final int robotomono_medium = 2131296276;
    public static final int robotomono_regular = 2131296277;
    public static final int robotoslab_bold = 2131296278;
    public static final int sourcesanspro_black = 2131296279;
    public static final int sourcesanspro_bold = 2131296280;
    public static final int sourcesanspro_extra_light = 2131296281;
    public static final int sourcesanspro_light = 2131296282;
    public static final int sourcesanspro_regular = 2131296283;
    public static final int sourcesanspro_semibold = 2131296284;

}
