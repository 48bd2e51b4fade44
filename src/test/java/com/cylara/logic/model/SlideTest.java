/*
 * Checks that a Slide built from a Video that has only a title and no show uses that title as its
 * show name, has no portrait image, and takes the continue-watching call-to-action title.
 */
package com.cylara.logic.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlideTest {

    @Test
    public void aContinueWatchingSlideIsBuiltFromAVideoWithoutAShow() {
        Video video = new Video();
        video.setTitle("Pilot");

        Slide slide = new Slide(video);

        assertEquals("Pilot", slide.getShowName());
        assertNull(slide.getPortraitImage());
        assertEquals(Slide.CONTINUE_WATCHING_CTA_TITLE, slide.getCTATitle());
    }
}
