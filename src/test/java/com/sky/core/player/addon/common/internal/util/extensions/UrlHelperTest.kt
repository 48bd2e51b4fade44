/*
 * Checks that getQueryParam returns an empty string for a key written without '=' and the value
 * for an ordinary key.
 */
package com.sky.core.player.addon.common.internal.util.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class UrlHelperTest {

    @Test
    fun aParamWrittenAsABareFlagHasAnEmptyValue() {
        assertEquals("", UrlHelper.getQueryParam("https://host/a.mpd?live&id=7", "live"))
        assertEquals("7", UrlHelper.getQueryParam("https://host/a.mpd?live&id=7", "id"))
    }
}
