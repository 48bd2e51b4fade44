/*
 * Gives each name a fixed int value, with all but the last two fixed at declaration as
 * compile-time constants. Values rise in declaration order from 2132017152 to 2132017176, but not
 * every step is one.
 */
package app.resources3;

public final class RawIds {

    /**
     * No field here holds 2132017154, 2132017157 or 2132017172, so the values are not a contiguous
     * run.
     */
    public static final int android_device_capabilities = 2132017152;

    public static final int androidtv_device_capabilities = 2132017153;

    public static final int default_configuration = 2132017155;

    public static final int firetv_device_capabilities = 2132017156;

    public static final int known_revoked_devices = 2132017158;

    public static final int lb_voice_failure = 2132017159;

    public static final int lb_voice_no_input = 2132017160;

    public static final int lb_voice_open = 2132017161;

    public static final int lb_voice_success = 2132017162;

    public static final int mock_endcard_2 = 2132017163;

    public static final int mock_home = 2132017164;

    public static final int mock_home_with_empty_items = 2132017165;

    public static final int mock_home_with_movie = 2132017166;

    public static final int mock_home_with_on_air_now_shelf = 2132017167;

    public static final int mock_home_with_upcoming = 2132017168;

    public static final int mock_live_schedules = 2132017169;

    public static final int mock_movie = 2132017170;

    public static final int mock_movie_tv = 2132017171;

    public static final int mock_show_home_without_smart_tile = 2132017173;

    public static final int omsdk_v1 = 2132017174;

    /**
     * Blank final, set in the static block along with settings_detail_large; reading either field
     * at run time initializes this class first.
     */
    public static final int settings_detail;

    public static final int settings_detail_large;

    static {
        // The two values, 2132017175 and 2132017176, continue the rising order just after omsdk_v1
        // at 2132017174.
        settings_detail = 2132017175;
        settings_detail_large = 2132017176;
    }
}
