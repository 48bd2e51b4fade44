package com.cylara.nbctvapp.ui.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A home carousel's slide reaches its page fragment as a parcel (CarouselItemFragment.newInstance wraps it,
 * onCreate unwraps it as a SlideItem): Parcels finds the wrapper SlideItem$$Parcelable by name, and the slide
 * comes back with its tile and the fields of its Item base after the arguments went through a parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarouselItemFragmentParcelTest {

    @Test
    public void aSlideComesBackFromTheFragmentsArgumentsWithItsTileAndItemFields() {
        SlideItem slide = new Gson().fromJson(
                "{\"component\":\"Slide\",\"treatments\":[\"hero\",\"dark\"],\"playlistMachineName\":\"summer\","
                        + "\"data\":{\"title\":\"River House\",\"secondaryTitle\":\"New episode\"}}",
                SlideItem.class);

        Bundle args = CarouselItemFragment.newInstance(slide, 2).getArguments();
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        read.setClassLoader(getClass().getClassLoader());
        parcel.recycle();
        Object back = Parcels.unwrap(read.getParcelable("arg_item_data"));

        assertTrue(back instanceof SlideItem);
        SlideItem item = (SlideItem) back;
        assertEquals("River House", item.getSlideTile().getTitle());
        assertEquals(Item.ComponentType.SLIDE_TILE, item.getComponent());
        assertEquals(Arrays.asList("hero", "dark"), item.getTreatments());
        assertEquals("summer", item.getPlaylistMachineName());
        assertEquals(2, read.getInt("arg_item_position"));
    }
}
