/*
 * Answers data binding lookups for a module that names its binding variables but registers no
 * layouts. getLayoutId gives 0 for every tag, and both getDataBinder overloads return null.
 * collectDependencies supplies eight child mappers, which the data binding library can query for
 * layouts this class does not know: the androidx base adapters and mappers from base, font,
 * android, ui, location, logic and authentication packages. convertBrIdToString is the one method
 * backed by data, a 129-entry id-to-name table filled on first use. There is no instance state, so
 * any instance behaves the same.
 */
package com.cylara.commonui.location;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds no entries, so get returns 0 for every layout id and no layout here ever demands a
     * tagged view.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    /**
     * A fresh list is built per call, with the eight mappers always in this order; capacity 8
     * equals the number added, so the list never resizes.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cylara.base.DataBinderMapperImpl());
        result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
        result.add(new com.cylara.lib.android.DataBinderMapperImpl());
        result.add(new com.cylara.lib.android.ui.DataBinderMapperImpl());
        result.add(new com.cylara.lib.location.DataBinderMapperImpl());
        result.add(new com.cylara.logic.DataBinderMapperImpl());
        result.add(new com.bradara.authentication.DataBinderMapperImpl());
        return result;
    }

    /**
     * Ids are numbered for this module, so 52 is "input" and "title" sits at 116, one above its id
     * in the glide mapper. Any id outside 0..128 yields null, and the first call runs BrIdNames'
     * static block.
     */
    @Override
    public String convertBrIdToString(int id) {
        return BrIdNames.idToName.get(id);
    }

    /**
     * Because tagRequiredIds is empty, its lookup returns 0 and the tag branch is skipped. The
     * method returns null for every layout id without touching view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        if(tagRequiredIds.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags go straight to 0 without reaching the map.
        if (tag == null){
            return 0;
        }
        // The empty map returns null for every key; comparing to null before intValue() converts
        // that to 0 instead of throwing.
        Integer tmpVal = LayoutIds.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Returning early on null or zero length guarantees views[0] exists below; an empty array
        // gives null, not ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same rule as the single-view overload, applied to the first view only. With no
        // required-tag layouts registered, it never throws.
        if(tagRequiredIds.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The nested holder delays creating the empty tag-to-layout map until getLayoutId first reads
     * it.
     */
    private static class LayoutIds {
        static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(0);
    }

    /**
     * The static block runs once, on first access to idToName. It fills ids 0..128 in ascending
     * order with no gaps, 129 names in all, which matches the initial capacity. Each put therefore
     * appends without resizing.
     */
    private static class BrIdNames {
        static final SparseArray<String> idToName = new SparseArray<>(129);
        static {
            idToName.put(0, "_all");
            idToName.put(1, "aboutCategory");
            idToName.put(2, "airDateText");
            idToName.put(3, "appTuneIn");
            idToName.put(4, "applyHighlight");
            idToName.put(5, "audioDescription");
            idToName.put(6, "authType");
            idToName.put(7, "availableIncluded");
            idToName.put(8, "buffering");
            idToName.put(9, "cTAColor");
            idToName.put(10, "cTATitle");
            idToName.put(11, "callToAction");
            idToName.put(12, "callback");
            idToName.put(13, "cancelButtonText");
            idToName.put(14, "clip");
            idToName.put(15, "clipCategory");
            idToName.put(16, "clipInfoLine");
            idToName.put(17, "clipOrMovieRatingText");
            idToName.put(18, "closeVisible");
            idToName.put(19, "colorName");
            idToName.put(20, "colorValue");
            idToName.put(21, "colors");
            idToName.put(22, "colour");
            idToName.put(23, "compactHeroImage");
            idToName.put(24, "confirmButtonText");
            idToName.put(25, "coverImage");
            idToName.put(26, "date");
            idToName.put(27, "dateText");
            idToName.put(28, "dayOfWeekText");
            idToName.put(29, "description");
            idToName.put(30, "descriptionText");
            idToName.put(31, "detailedInfoLine");
            idToName.put(32, "drawableResourceId");
            idToName.put(33, "durationText");
            idToName.put(34, "editorialShelveCategory");
            idToName.put(35, "episodeCategory");
            idToName.put(36, "episodeNumber");
            idToName.put(37, "expandable");
            idToName.put(38, "flag");
            idToName.put(39, "flagString");
            idToName.put(40, "genre");
            idToName.put(41, "globalkeyart");
            idToName.put(42, "gradientEnd");
            idToName.put(43, "gradientStart");
            idToName.put(44, "guid");
            idToName.put(45, "hasConfigurationChanged");
            idToName.put(46, "headline");
            idToName.put(47, "heroImage");
            idToName.put(48, "image");
            idToName.put(49, "images");
            idToName.put(50, "indexTitle");
            idToName.put(51, "infoLine");
            // Adding "input" at 52 moves every later name one id higher than in the glide mapper's
            // table; for example, "whiteLogo" is 128 here and 127 there.
            idToName.put(52, "input");
            idToName.put(53, "internalId");
            idToName.put(54, "isClipOrMovie");
            idToName.put(55, "itemType");
            idToName.put(56, "items");
            idToName.put(57, "label");
            idToName.put(58, "landscapeImage");
            idToName.put(59, "line1Text");
            idToName.put(60, "line2Text");
            idToName.put(61, "live");
            idToName.put(62, "liveFlag");
            idToName.put(63, "liveScheduleIndex");
            idToName.put(64, "loading");
            idToName.put(65, "loadingData");
            idToName.put(66, "loadingFinished");
            idToName.put(67, "logoImage");
            idToName.put(68, "logoUrl");
            idToName.put(69, "logos");
            idToName.put(70, "longDescription");
            idToName.put(71, "longTitle");
            idToName.put(72, "mediaId");
            idToName.put(73, "mediumDescription");
            idToName.put(74, "message");
            idToName.put(75, "movie");
            idToName.put(76, "name");
            idToName.put(77, "newFlag");
            idToName.put(78, "number");
            idToName.put(79, "onClickListener");
            idToName.put(80, "percentViewed");
            idToName.put(81, "portraitImage");
            idToName.put(82, "posterImage");
            idToName.put(83, "program");
            idToName.put(84, "progress");
            idToName.put(85, "rating");
            idToName.put(86, "readMoreClicked");
            idToName.put(87, "resourceOnWatchlist");
            idToName.put(88, "retryVisible");
            idToName.put(89, "scheduleItems");
            idToName.put(90, "searchInfoLine");
            idToName.put(91, "season");
            idToName.put(92, "seasonAirDateText");
            idToName.put(93, "seasonFilterVisible");
            idToName.put(94, "seasonNumber");
            idToName.put(95, "seasonText");
            idToName.put(96, "seasons");
            idToName.put(97, "selected");
            idToName.put(98, "shortDescription");
            idToName.put(99, "shortTitle");
            idToName.put(100, "show");
            idToName.put(101, "showColor");
            idToName.put(102, "showData");
            idToName.put(103, "showDetailEpisodeInfoLine");
            idToName.put(104, "showDetailEpisodeSeasonMinutesInfo");
            idToName.put(105, "showExists");
            idToName.put(106, "showHomeTopImage");
            idToName.put(107, "showName");
            idToName.put(108, "smartTileCategory");
            idToName.put(109, "startTimeSuffix");
            idToName.put(110, "startTimeText");
            idToName.put(111, "storeLink");
            idToName.put(112, "subtitle");
            idToName.put(113, "subtitleExists");
            idToName.put(114, "synopsis");
            idToName.put(115, "text");
            idToName.put(116, "title");
            idToName.put(117, "titleText");
            idToName.put(118, "titleVisible");
            idToName.put(119, "titleWithSeasonText");
            idToName.put(120, "tuneIn");
            idToName.put(121, "uuid");
            idToName.put(122, "video");
            idToName.put(123, "videos");
            idToName.put(124, "visible");
            idToName.put(125, "watchedVideoInfoLine");
            idToName.put(126, "watching");
            idToName.put(127, "watchlistEpisodeInfoLine");
            idToName.put(128, "whiteLogo");
        }
    }
}
