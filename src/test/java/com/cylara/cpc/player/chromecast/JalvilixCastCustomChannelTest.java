/*
 * Feeds one METADATA_LOADED JSON message into a JalvilixCastCustomChannel built with a null
 * argument, then checks the parsed ChromecastMetaData. The metadata object is the third element of
 * the message's args array. The test expects video, description and seriesTitle each to land in
 * its own field rather than one overwriting another.
 */
package com.cylara.cpc.player.chromecast;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Messages from the cast receiver, read into the session's state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JalvilixCastCustomChannelTest {

    @Test
    public void metadataKeepsTheVideoNameAndTheDescriptionApart() {
        JalvilixCastCustomChannel channel = new JalvilixCastCustomChannel(null);
        // The first argument is null and the namespace string is arbitrary; the assertions depend
        // only on the JSON text.
        channel.onMessageReceived(null, "urn:x-cast:test", "{\"name\":\"METADATA_LOADED\",\"args\":[0,0,"
                + "{\"title\":\"Episode\",\"seriesTitle\":\"Show\",\"video\":\"episode-1\",\"description\":\"About it\","
                + "\"poster\":\"p.jpg\",\"thumbnail\":\"t.jpg\",\"live\":false}]}");
        ChromecastMetaData metaData = channel.getChromecastMetaData();
        // episode-1 comes from the video key, not from title, and About it comes from description.
        assertEquals("episode-1", metaData.getVideo());
        assertEquals("About it", metaData.getDescription());
        assertEquals("Show", metaData.getSeriesTitle());
    }
}
