/*
 * Checks that Gson fills AuthMediaItem's skip and endcard flags from JSON keys named skipFlag and
 * endcardFlag.
 */
package com.cylara.playback_auth.model;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class AuthMediaItemTest {

    @Test
    public void playbackItemFlagsAreReadFromTheirKeys() {
        AuthMediaItem item = new Gson().fromJson("{\"guid\":\"g1\",\"skipFlag\":true,\"endcardFlag\":true}", AuthMediaItem.class);

        assertTrue(item.isSkipFlag());
        assertTrue(item.isEndcardFlag());
    }
}
