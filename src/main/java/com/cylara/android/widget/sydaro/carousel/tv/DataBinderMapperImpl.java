/*
 * Turns a layout resource id and its inflated view(s) into the matching generated ViewDataBinding
 * for seven layouts, and answers the reverse lookups the data binding runtime asks of a mapper. A
 * resource id is first mapped through layoutIds to a local constant from 1 to 7; a switch on that
 * constant then checks the root view's tag against one exact string before constructing the
 * binding. getLayoutId goes the other way, from a tag string to the resource id, using
 * LayoutIdByTag. convertBrIdToString reads names from BrIdNames, and collectDependencies lists the
 * mappers of other modules that are combined with this one.
 */
package com.cylara.android.widget.sydaro.carousel.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ids4.SydaRoIds;

import app.sydaro.databinding.SydaRoContentFerBinding;
import app.sydaro.databinding.SydaRoContentImplBinding;
import app.sydaro.databinding.SydaRoContentSportVideoBinding;
import app.sydaro.databinding.SydaRoContentUpcomingSleBindingImpl;
import app.sydaro.databinding.SydaRoItemBindingImpl;
import databinding.DynamicLeadContentUpcomingLiveBindingImpl;
import app.sydaro.databinding.SydaRoVideoBindingImpl;

/**
 * Holds only static lookup tables, so one instance can be shared and its methods called in any
 * order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local constants run from 1 to 7 and are never 0, because 0 is what layoutIds returns for
     * an id it does not hold; getDataBinder relies on that to tell known layouts from unknown
     * ones.
     */
    private static final int LAYOUT_DYNAMICLEADCONTENTFER = 1;

    private static final int LAYOUT_DYNAMICLEADCONTENTIMPL = 2;

    private static final int LAYOUT_DYNAMICLEADCONTENTSPORTVIDEO = 3;

    private static final int LAYOUT_DYNAMICLEADCONTENTUPCOMINGLIVE = 4;

    private static final int LAYOUT_DYNAMICLEADCONTENTUPCOMINGSLE = 5;

    private static final int LAYOUT_DYNAMICLEADITEM = 6;

    private static final int LAYOUT_DYNAMICLEADVIDEO = 7;

    /**
     * Maps resource ids from SydaRoIds to the small local constants above. The initial
     * capacity of 7 matches the seven entries below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        // Each put links one SydaRoIds resource id to one local constant; adding a layout needs a
        // new constant, a put here, a case in both getDataBinder overloads and a tag entry in
        // LayoutIdByTag.
        layoutIds.put(SydaRoIds.dynamic_lead_content_fer, LAYOUT_DYNAMICLEADCONTENTFER);
        layoutIds.put(SydaRoIds.dynamic_lead_content_impl, LAYOUT_DYNAMICLEADCONTENTIMPL);
        layoutIds.put(SydaRoIds.dynamic_lead_content_sport_video, LAYOUT_DYNAMICLEADCONTENTSPORTVIDEO);
        layoutIds.put(SydaRoIds.dynamic_lead_content_upcoming_live, LAYOUT_DYNAMICLEADCONTENTUPCOMINGLIVE);
        layoutIds.put(SydaRoIds.dynamic_lead_content_upcoming_sle, LAYOUT_DYNAMICLEADCONTENTUPCOMINGSLE);
        layoutIds.put(SydaRoIds.dynamic_lead_item, LAYOUT_DYNAMICLEADITEM);
        layoutIds.put(SydaRoIds.dynamic_lead_video, LAYOUT_DYNAMICLEADVIDEO);
    }

    /**
     * Builds a binding from a single root view; for an id not in layoutIds it returns null instead
     * of throwing.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so any layout id not registered above
        // yields 0 and skips straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is checked only after the layout is known, so an unknown layout with an
            // untagged view still returns null, while a known layout with an untagged view throws.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case compares the tag by exact string equality and either returns a binding or
            // throws, so no case falls through; for example layoutId SydaRoIds.dynamic_lead_item
            // gives 6, and the view's tag must equal "layout/dynamic_lead_item_8" or an
            // IllegalArgumentException reports the tag it got.
            switch (localizedLayoutId) {
                case  LAYOUT_DYNAMICLEADCONTENTFER: {
                    if ("layout/dynamic_lead_content_fer_0".equals(tag)) {
                        // The first four layouts use bindings built from a single View, while the
                        // last three take a View array and get a one-element array made from this
                        // view.
                        return new SydaRoContentFerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_content_fer is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADCONTENTIMPL: {
                    if ("layout/dynamic_lead_content_impl_0".equals(tag)) {
                        return new SydaRoContentImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_content_impl is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADCONTENTSPORTVIDEO: {
                    if ("layout/dynamic_lead_content_sport_video_0".equals(tag)) {
                        return new SydaRoContentSportVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_content_sport_video is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADCONTENTUPCOMINGLIVE: {
                    if ("layout/dynamic_lead_content_upcoming_live_0".equals(tag)) {
                        // This case builds DynamicLeadContentUpcomingLiveBindingImpl for the
                        // upcoming_live layout. Keep this pairing in step with LayoutIdByTag and
                        // with the multi-view overload.
                        return new DynamicLeadContentUpcomingLiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_content_upcoming_live is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADCONTENTUPCOMINGSLE: {
                    // The expected tag here ends in "_16" and the dynamic_lead_item tag ends in
                    // "_8", not "_0", so the suffix is part of the match and must be copied
                    // exactly.
                    if ("layout/dynamic_lead_content_upcoming_sle_16".equals(tag)) {
                        return new SydaRoContentUpcomingSleBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_content_upcoming_sle is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADITEM: {
                    if ("layout/dynamic_lead_item_8".equals(tag)) {
                        return new SydaRoItemBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADVIDEO: {
                    if ("layout/dynamic_lead_video_0".equals(tag)) {
                        return new SydaRoVideoBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_video is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, since every switch case returns
        // or throws.
        return null;
    }

    /**
     * Returns the SydaRoIds resource id for a tag, or 0 when the tag is null or not one of the
     * seven known strings.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Returning 0 here also avoids looking up a null key; 0 is the same value getDataBinder's
        // table treats as unknown.
        if (tag == null) {
            return 0;
        }
        // The map is keyed by the full tag text, for example "layout/dynamic_lead_item_8". A tag
        // without the "layout/" prefix or the "_0" suffix finds nothing.
        tmpVal = LayoutIdByTag.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Builds a binding from several root views, where views[0] carries the tag that selects and
     * checks the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view overload: an unregistered layoutId gives 0 and the
        // method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined; tags on the other views are not checked here.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_DYNAMICLEADCONTENTFER: {
                    if ("layout/dynamic_lead_content_fer_0".equals(tag)) {
                        // The four single-view bindings receive only views[0]; any further views
                        // in the array are not passed on.
                        return new SydaRoContentFerBinding(component, views[0]);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_content_fer is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADCONTENTIMPL: {
                    if ("layout/dynamic_lead_content_impl_0".equals(tag)) {
                        return new SydaRoContentImplBinding(component, views[0]);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_content_impl is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADCONTENTSPORTVIDEO: {
                    if ("layout/dynamic_lead_content_sport_video_0".equals(tag)) {
                        return new SydaRoContentSportVideoBinding(component, views[0]);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_content_sport_video is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADCONTENTUPCOMINGLIVE: {
                    if ("layout/dynamic_lead_content_upcoming_live_0".equals(tag)) {
                        return new DynamicLeadContentUpcomingLiveBindingImpl(component, views[0]);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_content_upcoming_live is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADCONTENTUPCOMINGSLE: {
                    if ("layout/dynamic_lead_content_upcoming_sle_16".equals(tag)) {
                        // The three array-based bindings receive the whole views array unchanged,
                        // so they see every root view.
                        return new SydaRoContentUpcomingSleBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_content_upcoming_sle is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADITEM: {
                    if ("layout/dynamic_lead_item_8".equals(tag)) {
                        return new SydaRoItemBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICLEADVIDEO: {
                    if ("layout/dynamic_lead_video_0".equals(tag)) {
                        return new SydaRoVideoBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_lead_video is invalid. Received: " + tag);
                }
            }
        }
        // As in the single-view overload, reached only for an unregistered layoutId.
        return null;
    }

    /**
     * Turns a binding variable id into its name, for example 8 into "buffering".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so ids outside 0 to 127 come back
        // as null.
        return BrIdNames.namesById.get(localId);
    }

    /**
     * Returns a new list on each call holding one new instance of each mapper, ten in all,
     * matching the initial capacity given below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cylara.android.widget.dots.DataBinderMapperImpl());
        result.add(new com.cylara.android.widget.sydaro.carousel.common.DataBinderMapperImpl());
        result.add(new com.cylara.common.resources.tv.DataBinderMapperImpl());
        result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
        result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
        result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
        result.add(new com.cylara.lib.android.DataBinderMapperImpl());
        result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
        result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
        return result;
    }

    /**
     * Loaded by the JVM only when namesById is first read, so the 128 puts run on the first
     * convertBrIdToString call rather than when the outer class loads.
     */
    private static class BrIdNames {
        /**
         * The capacity of 128 matches the entries from 0 through 127 that follow.
         */
        static final SparseArray<String> namesById = new SparseArray<String>(128);
        static {
            // Id 0 is named "_all"; the remaining ids follow the names in alphabetical order.
            namesById.put( 0, "_all");
            namesById.put( 1, "aboutCategory");
            namesById.put( 2, "airDateText");
            namesById.put( 3, "appTuneIn");
            namesById.put( 4, "applyHighlight");
            namesById.put( 5, "audioDescription");
            namesById.put( 6, "authType");
            namesById.put( 7, "availableIncluded");
            namesById.put( 8, "buffering");
            namesById.put( 9, "cTAColor");
            namesById.put( 10, "cTATitle");
            namesById.put( 11, "callToAction");
            namesById.put( 12, "callback");
            namesById.put( 13, "cancelButtonText");
            namesById.put( 14, "clip");
            namesById.put( 15, "clipCategory");
            namesById.put( 16, "clipInfoLine");
            namesById.put( 17, "clipOrMovieRatingText");
            namesById.put( 18, "closeVisible");
            namesById.put( 19, "colorName");
            namesById.put( 20, "colorValue");
            namesById.put( 21, "colors");
            namesById.put( 22, "colour");
            namesById.put( 23, "compactHeroImage");
            namesById.put( 24, "confirmButtonText");
            namesById.put( 25, "coverImage");
            namesById.put( 26, "date");
            namesById.put( 27, "dateText");
            namesById.put( 28, "dayOfWeekText");
            namesById.put( 29, "description");
            namesById.put( 30, "descriptionText");
            namesById.put( 31, "detailedInfoLine");
            namesById.put( 32, "drawableResourceId");
            namesById.put( 33, "durationText");
            namesById.put( 34, "editorialShelveCategory");
            namesById.put( 35, "episodeCategory");
            namesById.put( 36, "episodeNumber");
            namesById.put( 37, "expandable");
            namesById.put( 38, "flag");
            namesById.put( 39, "flagString");
            namesById.put( 40, "genre");
            namesById.put( 41, "globalkeyart");
            namesById.put( 42, "gradientEnd");
            namesById.put( 43, "gradientStart");
            namesById.put( 44, "guid");
            namesById.put( 45, "hasConfigurationChanged");
            namesById.put( 46, "headline");
            namesById.put( 47, "heroImage");
            namesById.put( 48, "image");
            namesById.put( 49, "images");
            namesById.put( 50, "indexTitle");
            namesById.put( 51, "infoLine");
            namesById.put( 52, "internalId");
            namesById.put( 53, "isClipOrMovie");
            namesById.put( 54, "itemType");
            namesById.put( 55, "items");
            namesById.put( 56, "label");
            namesById.put( 57, "landscapeImage");
            namesById.put( 58, "line1Text");
            namesById.put( 59, "line2Text");
            namesById.put( 60, "live");
            namesById.put( 61, "liveFlag");
            namesById.put( 62, "liveScheduleIndex");
            namesById.put( 63, "loading");
            namesById.put( 64, "loadingData");
            namesById.put( 65, "loadingFinished");
            namesById.put( 66, "logoImage");
            namesById.put( 67, "logoUrl");
            namesById.put( 68, "logos");
            namesById.put( 69, "longDescription");
            namesById.put( 70, "longTitle");
            namesById.put( 71, "mediaId");
            namesById.put( 72, "mediumDescription");
            namesById.put( 73, "message");
            namesById.put( 74, "movie");
            namesById.put( 75, "name");
            namesById.put( 76, "newFlag");
            namesById.put( 77, "number");
            namesById.put( 78, "onClickListener");
            namesById.put( 79, "percentViewed");
            namesById.put( 80, "portraitImage");
            namesById.put( 81, "posterImage");
            namesById.put( 82, "program");
            namesById.put( 83, "progress");
            namesById.put( 84, "rating");
            namesById.put( 85, "readMoreClicked");
            namesById.put( 86, "resourceOnWatchlist");
            namesById.put( 87, "retryVisible");
            namesById.put( 88, "scheduleItems");
            namesById.put( 89, "searchInfoLine");
            namesById.put( 90, "season");
            namesById.put( 91, "seasonAirDateText");
            namesById.put( 92, "seasonFilterVisible");
            namesById.put( 93, "seasonNumber");
            namesById.put( 94, "seasonText");
            namesById.put( 95, "seasons");
            namesById.put( 96, "selected");
            namesById.put( 97, "shortDescription");
            namesById.put( 98, "shortTitle");
            namesById.put( 99, "show");
            namesById.put( 100, "showColor");
            namesById.put( 101, "showData");
            namesById.put( 102, "showDetailEpisodeInfoLine");
            namesById.put( 103, "showDetailEpisodeSeasonMinutesInfo");
            namesById.put( 104, "showExists");
            namesById.put( 105, "showHomeTopImage");
            namesById.put( 106, "showName");
            namesById.put( 107, "smartTileCategory");
            namesById.put( 108, "startTimeSuffix");
            namesById.put( 109, "startTimeText");
            namesById.put( 110, "storeLink");
            namesById.put( 111, "subtitle");
            namesById.put( 112, "subtitleExists");
            namesById.put( 113, "synopsis");
            namesById.put( 114, "text");
            namesById.put( 115, "title");
            namesById.put( 116, "titleText");
            namesById.put( 117, "titleVisible");
            namesById.put( 118, "titleWithSeasonText");
            namesById.put( 119, "tuneIn");
            namesById.put( 120, "uuid");
            namesById.put( 121, "video");
            namesById.put( 122, "videos");
            namesById.put( 123, "visible");
            namesById.put( 124, "watchedVideoInfoLine");
            namesById.put( 125, "watching");
            namesById.put( 126, "watchlistEpisodeInfoLine");
            namesById.put( 127, "whiteLogo");
        }
    }

    /**
     * Loaded by the JVM on first access, which happens in getLayoutId only for a non-null tag.
     */
    private static class LayoutIdByTag {
        /**
         * Keys are complete tag strings and must equal the tag strings tested in both
         * getDataBinder overloads, including the "_16" and "_8" endings, or a tag found here would
         * later be rejected there.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(7);
        static {
            // The values are the resource ids from SydaRoIds, not the local constants.
            // getLayoutId therefore returns an id that can be passed straight to getDataBinder.
            layoutIdsByTag.put("layout/dynamic_lead_content_fer_0", SydaRoIds.dynamic_lead_content_fer);
            layoutIdsByTag.put("layout/dynamic_lead_content_impl_0", SydaRoIds.dynamic_lead_content_impl);
            layoutIdsByTag.put("layout/dynamic_lead_content_sport_video_0", SydaRoIds.dynamic_lead_content_sport_video);
            layoutIdsByTag.put("layout/dynamic_lead_content_upcoming_live_0", SydaRoIds.dynamic_lead_content_upcoming_live);
            // getLayoutId("layout/dynamic_lead_content_upcoming_sle_16") returns
            // SydaRoIds.dynamic_lead_content_upcoming_sle, which layoutIds maps to 5, the case
            // expecting this same tag.
            layoutIdsByTag.put("layout/dynamic_lead_content_upcoming_sle_16", SydaRoIds.dynamic_lead_content_upcoming_sle);
            layoutIdsByTag.put("layout/dynamic_lead_item_8", SydaRoIds.dynamic_lead_item);
            layoutIdsByTag.put("layout/dynamic_lead_video_0", SydaRoIds.dynamic_lead_video);
        }
    }
}
