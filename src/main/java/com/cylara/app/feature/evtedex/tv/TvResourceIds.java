/*
 * Holds two integer constants, assigned once in the static initializer.
 */
package com.cylara.app.feature.evtedex.tv;

public class TvResourceIds {
    public static final int primaryId;
    public static final int secondaryId;

    static {
        primaryId = 351;
        secondaryId = 373;
    }
}
