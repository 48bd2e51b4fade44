/*
 * Holds raw resource ids as int constants whose values rise strictly in field order. The prod_,
 * qa_ and stage_ groups each cover the same six suffixes: androidtv, firetablet, firetv, mobile,
 * portaltablet and portaltv.
 */
package com.cylara.commonui;

/**
 * Android Raw resource ids.
 */
public final class RawResourceIds {
    public static final int mock_endcard_2 = 2131951621;
    public static final int mock_home = 2131951622;
    public static final int mock_home_with_empty_items = 2131951623;
    public static final int mock_home_with_movie = 2131951624;
    public static final int mock_home_with_on_air_now_shelf = 2131951625;
    public static final int mock_home_with_upcoming = 2131951626;
    public static final int mock_live_schedules = 2131951627;
    public static final int mock_movie = 2131951628;
    public static final int mock_movie_tv = 2131951629;
    public static final int mock_show_home_without_smart_tile = 2131951631;
    public static final int omsdk_v1 = 2131951632;
    public static final int prod_androidtv = 2131951633;
    public static final int prod_firetablet = 2131951634;
    public static final int prod_firetv = 2131951635;
    public static final int prod_mobile = 2131951636;
    public static final int prod_portaltablet = 2131951637;
    public static final int prod_portaltv = 2131951638;
    public static final int qa_androidtv = 2131951639;
    public static final int qa_firetablet = 2131951640;
    public static final int qa_firetv = 2131951641;
    public static final int qa_mobile = 2131951642;
    public static final int qa_portaltablet = 2131951643;
    public static final int qa_portaltv = 2131951644;
    public static final int settings_detail;
    public static final int settings_detail_large;
    public static final int stage_androidtv = 2131951647;
    public static final int stage_firetablet = 2131951648;
    public static final int stage_firetv = 2131951649;
    public static final int stage_mobile = 2131951650;
    public static final int stage_portaltablet = 2131951651;
    public static final int stage_portaltv = 2131951652;

    static {
        // settings_detail and settings_detail_large are blank finals set here, so unlike the
        // inline fields they are not compile-time constants and are read from this class at run
        // time.
        settings_detail = 2131951645;
        settings_detail_large = 2131951646;
    }
}
