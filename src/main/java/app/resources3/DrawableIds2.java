/*
 * Holds two int values; ic_notification is set when the class initializes, so callers read it at
 * run time instead of inlining it.
 */
package app.resources3;

public final class DrawableIds2 {

    public static final int brand_logo_scrim_gradient = 2131820545;

    public static final int ic_notification;

    static {
        ic_notification = 2131820548;
    }
}
