/*
 * Resolves data binding lookups for one layout, list_item_missing_error_type_adapter, and for a
 * table of 132 bindable property names. getDataBinder turns that layout's resource id into local
 * id 1 through layoutIds, checks the root view's tag against one expected string and builds a
 * MessageBindingImpl. getLayoutId maps the same tag string back to the resource id, so the two
 * methods agree on one key. convertBrIdToString reads the name table, and collectDependencies
 * returns nine further mapper instances.
 */
package com.cylara.livesectioncommon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.databinding.MessageBindingImpl;
import commonres.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for unregistered layout ids, and
     * getDataBinder treats only values above 0 as its own.
     */
    private static final int LAYOUT_LISTITEMMISSINGERRORTYPEADAPTER = 1;

    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Runs once at class load, mapping the layout's resource id to local id 1 before any
        // lookup can read the table.
        layoutIds.put(LayoutIds.list_item_missing_error_type_adapter, LAYOUT_LISTITEMMISSINGERRORTYPEADAPTER);
    }

    /**
     * Builds a new list with fresh instances on every call; the nine mappers cover the base
     * adapters library and other modules, and the capacity of 9 equals the count added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cylara.android.widget.sydaro.carousel.mobile.DataBinderMapperImpl());
        result.add(new com.cylara.app.feature.sections.common.DataBinderMapperImpl());
        result.add(new com.cylara.base.DataBinderMapperImpl());
        result.add(new com.cylara.common.resources.DataBinderMapperImpl());
        result.add(new com.cylara.commonui.sections.DataBinderMapperImpl());
        result.add(new com.cylara.commonui.widgets.tv.DataBinderMapperImpl());
        result.add(new com.cylara.logic.DataBinderMapperImpl());
        result.add(new com.bradara.authentication.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: a layoutId equal to LayoutIds.list_item_missing_error_type_adapter maps to 1. With
     * tag "layout/list_item_missing_error_type_adapter_0" the call returns a new
     * MessageBindingImpl, with any other non-null tag it throws IllegalArgumentException, and with
     * a null tag it throws RuntimeException. Any other layoutId maps to 0 and returns null without
     * touching the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The view is read only for a registered id, so for an unregistered id a null view is
            // never dereferenced.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LISTITEMMISSINGERRORTYPEADAPTER: {
                    // The tag is compared with equals, so a tag of another type or a differing
                    // string falls through to the exception below, which reports what was
                    // received.
                    if ("layout/list_item_missing_error_type_adapter_0".equals(tag)) {
                        return new MessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_missing_error_type_adapter is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when localizedLayoutId is 0, since every case above either returns or
        // throws.
        return null;
    }

    /**
     * Works as the inverse of the tag check in getDataBinder: the one tag string stored in
     * CommonLayoutIdMap gives LayoutIds.list_item_missing_error_type_adapter, and null or any
     * other string gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = CommonLayoutIdMap.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Reads the dense table keyed 0 to 131; for example, 74 returns "message", while 132 or a
     * negative id returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return CommonBrIdStrings.brIdStrings.get(localId);
    }

    /**
     * Returns null for a null or empty array before indexing; otherwise only the first view's tag
     * is checked, and once that check passes every path returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * As a nested holder class it is initialized only when getLayoutId first reads layoutIdMap, so
     * the map costs nothing until a tag is looked up.
     */
    private static class CommonLayoutIdMap {
        static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(1);

        static {
            // The key must match the string compared in getDataBinder exactly, or a tag resolved
            // here would be rejected there.
            layoutIdMap.put("layout/list_item_missing_error_type_adapter_0", LayoutIds.list_item_missing_error_type_adapter);
        }
    }

    private static class CommonBrIdStrings {
        /**
         * Capacity 132 equals the number of entries, ids 0 through 131 with no gaps, so the array
         * never has to grow while the static block fills it; the class loads on the first
         * convertBrIdToString call.
         */
        static final SparseArray<String> brIdStrings = new SparseArray<String>(132);

        static {
            brIdStrings.put(0, "_all");
            brIdStrings.put(1, "aboutCategory");
            brIdStrings.put(2, "airDateText");
            brIdStrings.put(3, "appTuneIn");
            brIdStrings.put(4, "applyHighlight");
            brIdStrings.put(5, "audioDescription");
            brIdStrings.put(6, "authType");
            brIdStrings.put(7, "availableIncluded");
            brIdStrings.put(8, "buffering");
            brIdStrings.put(9, "cTAColor");
            brIdStrings.put(10, "cTATitle");
            brIdStrings.put(11, "callToAction");
            brIdStrings.put(12, "callback");
            brIdStrings.put(13, "cancelButtonText");
            brIdStrings.put(14, "clip");
            brIdStrings.put(15, "clipCategory");
            brIdStrings.put(16, "clipInfoLine");
            brIdStrings.put(17, "clipOrMovieRatingText");
            brIdStrings.put(18, "closeVisible");
            brIdStrings.put(19, "colorName");
            brIdStrings.put(20, "colorValue");
            brIdStrings.put(21, "colors");
            brIdStrings.put(22, "colour");
            brIdStrings.put(23, "compactHeroImage");
            brIdStrings.put(24, "confirmButtonText");
            brIdStrings.put(25, "coverImage");
            brIdStrings.put(26, "date");
            brIdStrings.put(27, "dateText");
            brIdStrings.put(28, "dayOfWeekText");
            brIdStrings.put(29, "description");
            brIdStrings.put(30, "descriptionText");
            brIdStrings.put(31, "detailedInfoLine");
            brIdStrings.put(32, "drawableResourceId");
            brIdStrings.put(33, "durationText");
            brIdStrings.put(34, "editorialShelveCategory");
            brIdStrings.put(35, "episodeCategory");
            brIdStrings.put(36, "episodeNumber");
            brIdStrings.put(37, "expandable");
            brIdStrings.put(38, "flag");
            brIdStrings.put(39, "flagString");
            brIdStrings.put(40, "genre");
            brIdStrings.put(41, "globalkeyart");
            brIdStrings.put(42, "gradientEnd");
            brIdStrings.put(43, "gradientStart");
            brIdStrings.put(44, "guid");
            brIdStrings.put(45, "hasConfigurationChanged");
            brIdStrings.put(46, "headline");
            brIdStrings.put(47, "heroImage");
            brIdStrings.put(48, "image");
            brIdStrings.put(49, "images");
            brIdStrings.put(50, "indexTitle");
            brIdStrings.put(51, "infoLine");
            brIdStrings.put(52, "internalId");
            brIdStrings.put(53, "isClipOrMovie");
            brIdStrings.put(54, "isInWatchedState");
            brIdStrings.put(55, "itemType");
            brIdStrings.put(56, "items");
            brIdStrings.put(57, "label");
            brIdStrings.put(58, "landscapeImage");
            brIdStrings.put(59, "line1Text");
            brIdStrings.put(60, "line2Text");
            brIdStrings.put(61, "live");
            brIdStrings.put(62, "liveFlag");
            brIdStrings.put(63, "liveScheduleIndex");
            brIdStrings.put(64, "loading");
            brIdStrings.put(65, "loadingData");
            brIdStrings.put(66, "loadingFinished");
            brIdStrings.put(67, "logoImage");
            brIdStrings.put(68, "logoUrl");
            brIdStrings.put(69, "logos");
            brIdStrings.put(70, "longDescription");
            brIdStrings.put(71, "longTitle");
            brIdStrings.put(72, "mediaId");
            brIdStrings.put(73, "mediumDescription");
            brIdStrings.put(74, "message");
            brIdStrings.put(75, "messageSection");
            brIdStrings.put(76, "movie");
            brIdStrings.put(77, "name");
            brIdStrings.put(78, "newFlag");
            brIdStrings.put(79, "number");
            brIdStrings.put(80, "onClickListener");
            brIdStrings.put(81, "percentViewed");
            brIdStrings.put(82, "portraitImage");
            brIdStrings.put(83, "posterImage");
            brIdStrings.put(84, "program");
            brIdStrings.put(85, "progress");
            brIdStrings.put(86, "progressFloatValue");
            brIdStrings.put(87, "progressShouldShow");
            brIdStrings.put(88, "rating");
            brIdStrings.put(89, "readMoreClicked");
            brIdStrings.put(90, "resourceOnWatchlist");
            brIdStrings.put(91, "retryVisible");
            brIdStrings.put(92, "scheduleItems");
            brIdStrings.put(93, "searchInfoLine");
            brIdStrings.put(94, "season");
            brIdStrings.put(95, "seasonAirDateText");
            brIdStrings.put(96, "seasonFilterVisible");
            brIdStrings.put(97, "seasonNumber");
            brIdStrings.put(98, "seasonText");
            brIdStrings.put(99, "seasons");
            brIdStrings.put(100, "selected");
            brIdStrings.put(101, "shortDescription");
            brIdStrings.put(102, "shortTitle");
            brIdStrings.put(103, "show");
            brIdStrings.put(104, "showColor");
            brIdStrings.put(105, "showData");
            brIdStrings.put(106, "showDetailEpisodeInfoLine");
            brIdStrings.put(107, "showDetailEpisodeSeasonMinutesInfo");
            brIdStrings.put(108, "showExists");
            brIdStrings.put(109, "showHomeTopImage");
            brIdStrings.put(110, "showName");
            brIdStrings.put(111, "smartTileCategory");
            brIdStrings.put(112, "startTimeSuffix");
            brIdStrings.put(113, "startTimeText");
            brIdStrings.put(114, "storeLink");
            brIdStrings.put(115, "subtitle");
            brIdStrings.put(116, "subtitleExists");
            brIdStrings.put(117, "synopsis");
            brIdStrings.put(118, "text");
            brIdStrings.put(119, "title");
            brIdStrings.put(120, "titleText");
            brIdStrings.put(121, "titleVisible");
            brIdStrings.put(122, "titleWithSeasonText");
            brIdStrings.put(123, "tuneIn");
            brIdStrings.put(124, "uuid");
            brIdStrings.put(125, "video");
            brIdStrings.put(126, "videos");
            brIdStrings.put(127, "visible");
            brIdStrings.put(128, "watchedVideoInfoLine");
            brIdStrings.put(129, "watching");
            brIdStrings.put(130, "watchlistEpisodeInfoLine");
            // Id 131 is the last entry, so convertBrIdToString(131) returns "whiteLogo" and any
            // higher id returns null.
            brIdStrings.put(131, "whiteLogo");
        }
    }
}
