// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// control bar's time format: a time in milliseconds as m:ss, or h:mm:ss from one hour.
package com.jalvilix.androidsdk.util;

import java.util.Locale;

public final class UtilityDateFunctions {
    private UtilityDateFunctions() {
    }

    public static String getTimeString(long timeMs) {
        long seconds = Math.max(0, timeMs) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%d:%02d", minutes, secs);
    }
}
