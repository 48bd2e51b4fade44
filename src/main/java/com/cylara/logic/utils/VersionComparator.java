/*
 * Orders version strings part by part, first by each part's leading number and then by its text
 * suffix, after cutting everything from the first '-'. compare casts both arguments to String,
 * strips the suffixes, and steps two VersionParser instances in lockstep. Once one side runs out
 * of parts, the remaining parts of the other side decide the result. Trailing zero parts are
 * ignored, so "1.0" equals "1", and "2.1-beta" equals "2.1". A null argument ends in
 * IllegalArgumentException.
 */
package com.cylara.logic.utils;

import java.util.Comparator;

import org.apache.commons.lang.StringUtils;

public class VersionComparator implements Comparator {

    private class VersionParser {
        private final String versionString;
        /**
         * Index of the next unread character; parseNext only moves it forward.
         */
        private int position;

        private final int length;
        private int numericValue;
        private String segment;

        VersionParser(String versionString) {
            if (versionString == null) {
                throw new IllegalArgumentException("versionString is null");
            }
            this.versionString = versionString;
            this.length = this.versionString.length();
        }

        /**
         * Each call reads one dot-separated part and resets both outputs first. For example,
         * "10rc1.2" gives 10/"rc1" on the first call and 2/"" on the second.
         */
        boolean parseNext() {
            this.numericValue = 0;
            this.segment = "";
            if (this.position >= this.length) {
                return false;
            }
            while (this.position < this.length) {
                int ch = this.versionString.charAt(this.position);
                // 48 to 57 are the character codes of '0' to '9', so the numeric run stops at the
                // first non-digit.
                if (ch < 48 || ch > 57) {
                    break;
                }
                this.numericValue = (this.numericValue * 10) + (ch - 48);
                this.position++;
            }
            int start = this.position;
            while (this.position < this.length && this.versionString.charAt(this.position) != '.') {
                this.position++;
            }
            this.segment = this.versionString.substring(start, this.position);
            // Skips the dot so the next call starts on the next part; for "1." parsing then ends
            // because position reaches length.
            if (this.position < this.length) {
                this.position++;
            }
            return true;
        }

        public int getNumericValue() {
            return this.numericValue;
        }

        String getSegment() {
            return this.segment;
        }
    }

    private String stripBuildSuffix(String versionString) {
        String tidyVersion = versionString;
        if (StringUtils.isNotEmpty(versionString)) {
            // Cuts at the first '-', so "3.0-rc-2" becomes "3.0"; null and empty strings pass
            // through unchanged.
            int buildSuffixIndex = versionString.contains("-") ? versionString.indexOf("-") : -1;
            if (buildSuffixIndex >= 0) {
                tidyVersion = versionString.substring(0, buildSuffixIndex);
            }
        }
        return tidyVersion;
    }

    @Override
    public int compare(Object o1, Object o2) {
        String version1 = stripBuildSuffix((String) o1);
        String version2 = stripBuildSuffix((String) o2);
        VersionParser parser1 = new VersionParser(version1);
        VersionParser parser2 = new VersionParser(version2);
        while (parser1.parseNext()) {
            if (parser2.parseNext()) {
                int number1 = parser1.getNumericValue();
                String segment1 = parser1.getSegment();
                int number2 = parser2.getNumericValue();
                String segment2 = parser2.getSegment();
                if (number1 < number2) {
                    return -1;
                }
                if (number1 > number2) {
                    return 1;
                }
                boolean noSegment1 = segment1.length() == 0;
                boolean noSegment2 = segment2.length() == 0;
                // With no suffix on a part, the plain number ranks higher, so "1.2" beats
                // "1.2beta" and gives 1.
                if (noSegment1 && noSegment2) {
                    continue;
                } else if (noSegment1) {
                    return 1;
                } else {
                    if (noSegment2) {
                        return -1;
                    }
                    // Suffixes compare as text, so "rc10" sorts before "rc2".
                    int rc = segment1.compareTo(segment2);
                    if (rc != 0) {
                        return rc;
                    }
                }
            } else {
                // parser2 has no parts left, so version1 is greater only if a remaining part is
                // nonzero or has text. For example, "1.0.0" against "1" gives 0, and "1.0.1"
                // against "1" gives 1.
                do {
                    if (parser1.getNumericValue() != 0) {
                        return 1;
                    }
                    if (parser1.getSegment().length() != 0) {
                        return 1;
                    }
                } while (parser1.parseNext());
                // Only zero or empty segments
                return 0;
            }
        }
        // The mirror case: version1 has run out, so any nonzero or suffixed part left in version2
        // makes it greater.
        if (parser2.parseNext()) {
            do {
                if (parser2.getNumericValue() != 0) {
                    return -1;
                }
                if (parser2.getSegment().length() != 0) {
                    return -1;
                }
            } while (parser2.parseNext());
            // Only zero or empty segments
            return 0;
        }
        // Everything matched and there were no unmatched segments
        return 0;
    }
}
