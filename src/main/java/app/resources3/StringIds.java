/*
 * Gives each name a fixed int value from 2131951616 to 2131951626, one step apart in declaration
 * order. Four fields are blank finals set in the static block; the others are compile-time
 * constants inlined into readers.
 */
package app.resources3;

public final class StringIds {

    public static final int accessibility_hours = 2131951616;

    public static final int accessibility_minutes = 2131951617;

    public static final int accessibility_seconds = 2131951618;

    public static final int exo_controls_fastforward_by_amount_description = 2131951619;

    public static final int exo_controls_rewind_by_amount_description = 2131951620;

    /**
     * hours_ago, hours_left, identity_error_summary_title and min_left take 2131951621 to
     * 2131951624 in the static block, so they cannot be switch case labels.
     */
    public static final int hours_ago;

    public static final int hours_left;

    public static final int identity_error_summary_title;

    public static final int min_left;

    public static final int mtrl_badge_content_description = 2131951625;

    public static final int watch_next = 2131951626;

    static {
        hours_ago = 2131951621;
        hours_left = 2131951622;
        identity_error_summary_title = 2131951623;
        min_left = 2131951624;
    }
}
