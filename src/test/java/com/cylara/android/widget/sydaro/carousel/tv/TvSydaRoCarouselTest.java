/*
 * Builds the TV carousel directly under the app theme, using slides that Gson parses from small
 * JSON strings. The first test walks the view tree to check that the slide's title is shown. The
 * second test stands a dynamic Proxy in for the preview coordinator and logs each preparePreview
 * and stopPlayer call. It then ticks the carousel twice and checks that the last request each time
 * is the incoming slide's preview: b after the first tick, a after the second.
 */
package com.cylara.android.widget.sydaro.carousel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.data.model.api.bff.SlideItem;
import com.google.gson.Gson;
import com.nbcu.tve.bravotv.androidtv.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.carousel2.SlideItemWrapper;
import sydaro.SydaRoItem;
import carousel.CarouselState2;
import gardatix.coordinator.Coordinator;
import io.reactivex.Observable;

/**
 * The home screen's lead carousel: its slide views inflate their bindings through DataBindingUtil (the slide, then
 * its content) and the first slide's title is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class TvSydaRoCarouselTest {

    /**
     * Depth-first search that prunes at any view that is not VISIBLE. Text inside a hidden parent
     * therefore never counts, even if its own view is visible. contentEquals compares the
     * characters only, so a styled CharSequence still matches plain text.
     */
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
        // The wrapper applies AppTheme to the views, since the test runs with a plain Application.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SlideItem slide = new Gson().fromJson(
                "{\"data\": {\"title\": \"Below Deck\", \"brand\": \"Bravo\"}, \"analytics\": {\"series\": \"Below Deck\"}}",
                SlideItem.class);

        TvSydaRoCarousel carousel = new TvSydaRoCarousel(context, null);
        carousel.setItems(Collections.singletonList(new SlideItemWrapper(slide, 0, () -> false)));

        assertTrue(showsText(carousel, "Below Deck"));
    }

    @Test
    public void eachPageChangePlaysTheIncomingSlidesPreviewAlsoWhenItComesBack() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // the one preview player the two slide views share, which has a preview for every id
        List<String> calls = new ArrayList<>();
        // The proxy answers by method name. getResponse returns a CarouselState2 whose id is the
        // requested id and whose third value is that id plus ".ts", so every id has a preview. The
        // two stream getters return Observable.never(), so no player state or error is ever
        // emitted. Every other method returns null. That suits only object or void returns: a
        // primitive return type would fail on unboxing null.
        Coordinator previews = (Coordinator) Proxy.newProxyInstance(Coordinator.class.getClassLoader(),
                new Class<?>[] {Coordinator.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getResponse": return new CarouselState2((String) args[0], "", args[0] + ".ts", Collections.emptyList());
                        case "preparePreview": calls.add("prepare " + ((CarouselState2) args[0]).getId()); return null;
                        case "stopPlayer": calls.add("stop"); return null;
                        case "getPlayerStateStream": case "getPlayerError2": return Observable.never();
                        case "toString": return "previews";
                        default: return null;
                    }
                });
        TvSydaRoCarousel carousel = new TvSydaRoCarousel(context, null);
        carousel.setVideoPreviewEnabled(true);
        carousel.setGardatixCoordinator(previews);
        carousel.setItems(Arrays.asList(slide("a", 0), slide("b", 1)));

        // each tick pages to the other slide, whose preview is then the last thing the player was asked for
        carousel.onTick();
        // The call log is the failure message, so a mismatch prints every call in order.
        assertEquals(calls.toString(), "prepare b", calls.get(calls.size() - 1));
        carousel.onTick();
        assertEquals(calls.toString(), "prepare a", calls.get(calls.size() - 1));
    }

    /**
     * The preview id goes into landscapePreview, and the title is "Show " followed by that id.
     * analytics is left as an empty object.
     */
    private static SydaRoItem slide(String preview, int position) {
        SlideItem slide = new Gson().fromJson("{\"data\": {\"title\": \"Show " + preview + "\", \"landscapePreview\": \"" + preview + "\"}, \"analytics\": {}}",
                SlideItem.class);
        return new SlideItemWrapper(slide, position, () -> false);
    }
}
