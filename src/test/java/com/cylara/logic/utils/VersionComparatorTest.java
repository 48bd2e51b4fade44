/*
 * Checks how VersionComparator orders dotted version strings, which it reports as -1, 0 or 1.
 */
package com.cylara.logic.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VersionComparatorTest {

    private final VersionComparator comparator = new VersionComparator();

    @Test
    public void comparesPartsAsNumbersAndIgnoresTheBuildSuffix() {
        // 9 ranks below 10 in the second part, so parts compare as numbers, not as text; "-beta"
        // is ignored, and a missing part counts as zero, so "1.0" equals "1.0.0".
        assertEquals(-1, comparator.compare("9.9.1", "9.10.0"));
        assertEquals(1, comparator.compare("10.0", "9.99.99"));
        assertEquals(0, comparator.compare("7.33.0-beta", "7.33.0"));
        assertEquals(0, comparator.compare("1.0", "1.0.0"));
        assertEquals(1, comparator.compare("1.0.1", "1.0"));
    }

    @Test
    public void aPartWithTextRanksBelowThePlainNumber() {
        // A part with trailing text, "1rc", ranks below the plain "1" whichever argument it is
        // given as.
        assertEquals(-1, comparator.compare("2.1rc", "2.1"));
        assertEquals(1, comparator.compare("2.1", "2.1rc"));
    }
}
