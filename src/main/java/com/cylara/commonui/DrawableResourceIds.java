/*
 * Holds drawable resource ids; ic_notification is assigned in the static block, so unlike the
 * inline constant it is read at run time.
 */
package com.cylara.commonui;

/**
 * Android image resource ids.
 */
public final class DrawableResourceIds {
    public static final int brand_logo_scrim_gradient = 2131755009;
    public static final int ic_notification;

    static {
        ic_notification = 2131755012;
    }
}
