/*
 * Holds string resource ids as int constants; hours_left, identity_error_summary_title and
 * min_left are assigned in the static block, so they are read from this class at run time and
 * cannot be switch case labels.
 */
package com.cylara.commonui;

/**
 * Android text resource ids.
 */
public final class StringResourceIds {
    public static final int accessibility_hours = 2131886080;
    public static final int accessibility_minutes = 2131886081;
    public static final int accessibility_seconds = 2131886082;
    public static final int exo_controls_fastforward_by_amount_description = 2131886083;
    public static final int exo_controls_rewind_by_amount_description = 2131886084;
    public static final int hours_left;
    public static final int identity_error_summary_title;
    public static final int min_left;
    public static final int mtrl_badge_content_description = 2131886088;

    static {
        hours_left = 2131886085;
        identity_error_summary_title = 2131886086;
        min_left = 2131886087;
    }
}
