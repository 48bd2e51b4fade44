package com.cylara.logic.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.jsonapi.ResourceAccessor;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The logic models travel between screens as parcels through their generated wrappers (Parcels finds
 * Slide$$Parcelable by name): a slide comes back with its fields, its nested images, its resource id, and a call
 * to action it holds twice as one shared instance (the second is written as a back-reference to the first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlideParcelTest {

    @Test
    public void aSlideComesBackFromItsParcelWithItsFieldsAndSharedCallToAction() {
        CallToAction watch = new CallToAction();
        watch.title = "Watch now";
        watch.link = "bravotv://video/42";
        Slide slide = new Slide();
        slide.label = "New episode";
        slide.isTVESlide = true;
        slide.progress = 40;
        slide.images = new SlideImages();
        slide.callToAction = new ArrayList<>(Arrays.asList(watch, watch));
        ResourceAccessor.setId(slide, "slide-1");

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(slide), 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        Slide back = Parcels.unwrap(read);

        assertTrue(read instanceof Slide$$Parcelable);
        assertEquals("New episode", back.label);
        assertTrue(back.isTVESlide);
        assertEquals(40, back.progress);
        assertNotNull(back.images);
        assertNull(back.show);
        assertEquals("slide-1", ResourceAccessor.getId(back));
        assertEquals(2, back.callToAction.size());
        assertEquals("Watch now", back.callToAction.get(0).title);
        assertEquals("bravotv://video/42", back.callToAction.get(0).link);
        assertSame(back.callToAction.get(0), back.callToAction.get(1));
    }
}
