/*
 * Holds one int, limit, set to 150 at class initialization rather than inlined.
 */
package com.cylara.lib.android.ui;

public class IntConstants {
    public static final int limit;

    static {
        limit = 150;
    }
}
