package com.cylara.android.widget.sydaro.carousel.tv;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.data.model.api.bff.SlideItem;
import com.google.gson.Gson;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.carousel2.SlideItemWrapper;

/**
 * The home screen's lead carousel: its slide views inflate their bindings through DataBindingUtil (the slide, then
 * its content) and the first slide's title is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class TvSydaRoCarouselTest {

    private static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theCarouselShowsItsFirstSlidesTitle() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SlideItem slide = new Gson().fromJson(
                "{\"data\": {\"title\": \"Below Deck\", \"brand\": \"Bravo\"}, \"analytics\": {\"series\": \"Below Deck\"}}",
                SlideItem.class);

        TvSydaRoCarousel carousel = new TvSydaRoCarousel(context, null);
        carousel.setItems(Collections.singletonList(new SlideItemWrapper(slide, 0, () -> false)));

        assertTrue(showsText(carousel, "Below Deck"));
    }
}
