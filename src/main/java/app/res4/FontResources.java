/*
 * Gives 29 font names int constants that run without gaps from 0x7F090000 to 0x7F09001C, rising in
 * the order the names sort by character code. All of them share the upper half 0x7F09, so none can
 * equal a layout constant, whose upper half is 0x7F0E.
 */
package app.res4;

public final class FontResources {
    /**
     * The underscore (0x5F) sorts before every lowercase letter, so the 17 underscore names take
     * the low values 0x00 to 0x10. For example, _roboto_medium is 0x7F090000, while roboto_medium
     * is a different value, 0x7F090011.
     */
    public static final int _roboto_medium = 0x7F090000;
    public static final int _roboto_regular = 0x7F090001;
    public static final int _robotomono_medium = 0x7F090002;
    public static final int _robotomono_regular = 0x7F090003;
    public static final int _robotoslab_bold = 0x7F090004;
    public static final int _sourcesanspro_black = 0x7F090005;
    public static final int _sourcesanspro_black_italic = 0x7F090006;
    public static final int _sourcesanspro_bold = 0x7F090007;
    public static final int _sourcesanspro_bold_italic = 0x7F090008;
    public static final int _sourcesanspro_extra_light = 0x7F090009;
    public static final int _sourcesanspro_extra_light_italic = 0x7F09000A;
    public static final int _sourcesanspro_light = 0x7F09000B;
    public static final int _sourcesanspro_light_italic = 0x7F09000C;
    public static final int _sourcesanspro_regular = 0x7F09000D;
    public static final int _sourcesanspro_regular_italic = 0x7F09000E;
    public static final int _sourcesanspro_semibold = 0x7F09000F;
    public static final int _sourcesanspro_semibold_italic = 0x7F090010;
    public static final int roboto_medium = 0x7F090011;
    /**
     * roboto_medium_numbers has no underscore twin, so the two sets do not pair up one to one.
     */
    public static final int roboto_medium_numbers = 0x7F090012;
    public static final int roboto_regular = 0x7F090013;
    public static final int robotomono_medium = 0x7F090014;
    public static final int robotomono_regular = 0x7F090015;
    public static final int robotoslab_bold = 0x7F090016;
    public static final int sourcesanspro_black = 0x7F090017;
    public static final int sourcesanspro_bold = 0x7F090018;
    public static final int sourcesanspro_extra_light = 0x7F090019;
    public static final int sourcesanspro_light = 0x7F09001A;
    public static final int sourcesanspro_regular = 0x7F09001B;
    public static final int sourcesanspro_semibold = 0x7F09001C;
}
