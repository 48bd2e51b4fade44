/*
 * Formats the fixed version parts as a dotted string and the build number as text, so version()
 * gives "4.0.42" and buildNumber() gives "-1".
 */
package com.solroria.main;

import java.util.Locale;

public class VersionInfo {
    public static final int MAJOR = 4;
    public static final int MINOR = 0;
    public static final int PATCH = 42;
    public static final int BUILD_NUMBER = -1;

    public static String version() {
        return String.format(Locale.US, "%d.%d.%d", MAJOR, MINOR, PATCH);
    }

    public static String buildNumber() {
        return String.format(Locale.US, "%d", BUILD_NUMBER);
    }
}
