/*
 * Serves a module's data binding lookups from fixed tables. It maps binding-variable ids to their
 * names. It reports that it knows no layouts. It hands back two child mappers through
 * collectDependencies, which the data binding library can consult for what this class cannot
 * answer. Because no layout and no tag requirement is registered, getLayoutId gives 0 for every
 * tag and both getDataBinder overloads return null. The class keeps no instance state, and its
 * static tables are built lazily on first read.
 */
package com.cylara.commonui.glide;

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
     * Layout ids whose root view must carry a tag. It is created empty and never filled, so
     * SparseIntArray.get returns its default 0 for every key and the tag checks below never trip.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    /**
     * Returns a new list on each call holding the androidx base-adapters mapper and then the
     * commonui utils mapper, in that order; the capacity of 2 matches the entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the id up in BrIdNames, so 115 gives "title" and 0 gives "_all". SparseArray.get
     * yields null for any id outside 0..127, such as 128. The first call triggers BrIdNames'
     * static block.
     */
    @Override
    public String convertBrIdToString(int id) {
        return BrIdNames.idToName.get(id);
    }

    /**
     * With tagRequiredIds empty, the tag branch is skipped and view is never read, so even a null
     * view does not throw. Null is returned for every layoutId, meaning this mapper supplies no
     * binding of its own.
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
        // A null tag short-circuits to 0, the value used here for an unknown layout.
        if (tag == null){
            return 0;
        }
        // nameToLayoutId has no entries, so get returns null for every tag. Testing for null
        // before intValue() turns that into 0 rather than a NullPointerException.
        Integer tmpVal = LayoutIds.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // The null and zero-length checks come first so views[0] below always has an element to
        // read; an empty array returns null instead of throwing ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is examined, and only for layouts marked in tagRequiredIds,
        // which the empty table never does.
        if(tagRequiredIds.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Keeping the map in its own nested class means it is created only when getLayoutId first
     * reads it. Capacity 0 reflects that no layouts are added.
     */
    private static class LayoutIds {
        static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(0);
    }

    /**
     * Names are keyed by binding-variable id. The ids run from 0 to 127 in ascending order with no
     * gaps, so each put appends, and the initial capacity of 128 holds all entries without
     * growing.
     */
    private static class BrIdNames {
        static final SparseArray<String> idToName = new SparseArray<>(128);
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
            idToName.put(52, "internalId");
            idToName.put(53, "isClipOrMovie");
            idToName.put(54, "itemType");
            idToName.put(55, "items");
            idToName.put(56, "label");
            idToName.put(57, "landscapeImage");
            idToName.put(58, "line1Text");
            idToName.put(59, "line2Text");
            idToName.put(60, "live");
            idToName.put(61, "liveFlag");
            idToName.put(62, "liveScheduleIndex");
            idToName.put(63, "loading");
            idToName.put(64, "loadingData");
            idToName.put(65, "loadingFinished");
            idToName.put(66, "logoImage");
            idToName.put(67, "logoUrl");
            idToName.put(68, "logos");
            idToName.put(69, "longDescription");
            idToName.put(70, "longTitle");
            idToName.put(71, "mediaId");
            idToName.put(72, "mediumDescription");
            idToName.put(73, "message");
            idToName.put(74, "movie");
            idToName.put(75, "name");
            idToName.put(76, "newFlag");
            idToName.put(77, "number");
            idToName.put(78, "onClickListener");
            idToName.put(79, "percentViewed");
            idToName.put(80, "portraitImage");
            idToName.put(81, "posterImage");
            idToName.put(82, "program");
            idToName.put(83, "progress");
            idToName.put(84, "rating");
            idToName.put(85, "readMoreClicked");
            idToName.put(86, "resourceOnWatchlist");
            idToName.put(87, "retryVisible");
            idToName.put(88, "scheduleItems");
            idToName.put(89, "searchInfoLine");
            idToName.put(90, "season");
            idToName.put(91, "seasonAirDateText");
            idToName.put(92, "seasonFilterVisible");
            idToName.put(93, "seasonNumber");
            idToName.put(94, "seasonText");
            idToName.put(95, "seasons");
            idToName.put(96, "selected");
            idToName.put(97, "shortDescription");
            idToName.put(98, "shortTitle");
            idToName.put(99, "show");
            idToName.put(100, "showColor");
            idToName.put(101, "showData");
            idToName.put(102, "showDetailEpisodeInfoLine");
            idToName.put(103, "showDetailEpisodeSeasonMinutesInfo");
            idToName.put(104, "showExists");
            idToName.put(105, "showHomeTopImage");
            idToName.put(106, "showName");
            idToName.put(107, "smartTileCategory");
            idToName.put(108, "startTimeSuffix");
            idToName.put(109, "startTimeText");
            idToName.put(110, "storeLink");
            idToName.put(111, "subtitle");
            idToName.put(112, "subtitleExists");
            idToName.put(113, "synopsis");
            idToName.put(114, "text");
            idToName.put(115, "title");
            idToName.put(116, "titleText");
            idToName.put(117, "titleVisible");
            idToName.put(118, "titleWithSeasonText");
            idToName.put(119, "tuneIn");
            idToName.put(120, "uuid");
            idToName.put(121, "video");
            idToName.put(122, "videos");
            idToName.put(123, "visible");
            idToName.put(124, "watchedVideoInfoLine");
            idToName.put(125, "watching");
            idToName.put(126, "watchlistEpisodeInfoLine");
            // 127 is the highest id in this table; convertBrIdToString returns null for 128 and
            // above.
            idToName.put(127, "whiteLogo");
        }
    }
}
