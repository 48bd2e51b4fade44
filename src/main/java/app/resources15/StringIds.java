/*
 * Maps names to fixed int values. Eight fields are literal constants that the Java compiler copies
 * into callers, while watch_next, assigned in the static block, is read at runtime and first
 * initializes StringIds.
 */
package app.resources15;

public final class StringIds {
    public static final int accessibility_hours = 2131951616;
    public static final int accessibility_minutes = 2131951617;
    public static final int accessibility_seconds = 2131951618;
    public static final int exo_controls_fastforward_by_amount_description = 2131951619;
    public static final int exo_controls_rewind_by_amount_description = 2131951620;
    public static final int hours_left = 2131951622;
    public static final int min_left = 2131951624;
    public static final int mtrl_badge_content_description = 2131951625;
    public static final int watch_next;

    static {
        watch_next = 2131951626;
    }
}
