/*
 * Supplies a data binding mapper for a module that declares no layouts of its own. Its layout
 * tables are empty, so getLayoutId always returns 0 and both getDataBinder overloads always return
 * null. Its real content is the dependency list, which includes the upcoming_live_modal mapper,
 * and a binding-id name table identical to that mapper's.
 */
package com.cylara.upcoming_live_modal_data;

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
   * Empty, so get returns 0 for every layout id and each getDataBinder check below is always
   * false.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Five mappers, matching the capacity; unlike the upcoming_live_modal mapper's list, this one
    // reaches the base, logic and authentication modules.
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    // This module reaches the upcoming_live_modal layout only through this dependency; nothing in
    // this class resolves it.
    result.add(new com.cylara.upcoming_live_modal.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // With the empty table this block never runs, so the view's tag is never read and no exception
    // is thrown, even for an untagged view.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read; any other array also ends in
    // null because the table is empty.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Kept even though the map is empty: a null tag gives 0, as every other tag does.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so this lookup always gives null and the method returns 0.
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // The table matches the upcoming_live_modal mapper's, so both modules name any id the same
    // way; ids outside 0 to 129 give null.
    String tmpVal = BrIdNames.names.get(id);
    return tmpVal == null ? null : tmpVal;
  }

  private static class LayoutIdMap {
    /**
     * Capacity 0 and no initializer, so the map stays empty.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }

  private static class BrIdNames {
    /**
     * 130 entries, from id 0 ("_all") to id 129. The id and name pairs match the
     * upcoming_live_modal table one for one, so a change to one table needs the same change in the
     * other.
     */
    static final SparseArray<String> names = new SparseArray<String>(130);

    static {
      names.put(0, "_all");
      names.put(1, "aboutCategory");
      names.put(2, "airDateText");
      names.put(3, "appTuneIn");
      names.put(4, "applyHighlight");
      names.put(5, "audioDescription");
      names.put(6, "authType");
      names.put(7, "availableIncluded");
      names.put(8, "buffering");
      names.put(9, "cTAColor");
      names.put(10, "cTATitle");
      names.put(11, "callToAction");
      names.put(12, "callback");
      names.put(13, "cancelButtonText");
      names.put(14, "clip");
      names.put(15, "clipCategory");
      names.put(16, "clipInfoLine");
      names.put(17, "clipOrMovieRatingText");
      names.put(18, "closeVisible");
      names.put(19, "colorName");
      names.put(20, "colorValue");
      names.put(21, "colors");
      names.put(22, "colour");
      names.put(23, "compactHeroImage");
      names.put(24, "confirmButtonText");
      names.put(25, "coverImage");
      names.put(26, "date");
      names.put(27, "dateText");
      names.put(28, "dayOfWeekText");
      names.put(29, "description");
      names.put(30, "descriptionText");
      names.put(31, "detailedInfoLine");
      names.put(32, "drawableResourceId");
      names.put(33, "durationText");
      names.put(34, "editorialShelveCategory");
      names.put(35, "episodeCategory");
      names.put(36, "episodeNumber");
      names.put(37, "expandable");
      names.put(38, "flag");
      names.put(39, "flagString");
      names.put(40, "genre");
      names.put(41, "globalkeyart");
      names.put(42, "gradientEnd");
      names.put(43, "gradientStart");
      names.put(44, "guid");
      names.put(45, "hasConfigurationChanged");
      names.put(46, "headline");
      names.put(47, "heroImage");
      names.put(48, "image");
      names.put(49, "images");
      names.put(50, "indexTitle");
      names.put(51, "infoLine");
      names.put(52, "internalId");
      names.put(53, "isClipOrMovie");
      names.put(54, "itemType");
      names.put(55, "items");
      names.put(56, "label");
      names.put(57, "landscapeImage");
      names.put(58, "line1Text");
      names.put(59, "line2Text");
      names.put(60, "live");
      names.put(61, "liveFlag");
      names.put(62, "liveScheduleIndex");
      names.put(63, "loading");
      names.put(64, "loadingData");
      names.put(65, "loadingFinished");
      names.put(66, "logoImage");
      names.put(67, "logoUrl");
      names.put(68, "logos");
      names.put(69, "longDescription");
      names.put(70, "longTitle");
      names.put(71, "mediaId");
      names.put(72, "mediumDescription");
      names.put(73, "message");
      names.put(74, "modal");
      names.put(75, "movie");
      names.put(76, "name");
      names.put(77, "newFlag");
      names.put(78, "number");
      names.put(79, "onClickListener");
      names.put(80, "percentViewed");
      names.put(81, "portraitImage");
      names.put(82, "posterImage");
      names.put(83, "program");
      names.put(84, "progress");
      names.put(85, "rating");
      names.put(86, "readMoreClicked");
      names.put(87, "resourceOnWatchlist");
      names.put(88, "retryVisible");
      names.put(89, "scheduleItems");
      names.put(90, "searchInfoLine");
      names.put(91, "season");
      names.put(92, "seasonAirDateText");
      names.put(93, "seasonFilterVisible");
      names.put(94, "seasonNumber");
      names.put(95, "seasonText");
      names.put(96, "seasons");
      names.put(97, "selected");
      names.put(98, "shortDescription");
      names.put(99, "shortTitle");
      names.put(100, "show");
      names.put(101, "showColor");
      names.put(102, "showData");
      names.put(103, "showDetailEpisodeInfoLine");
      names.put(104, "showDetailEpisodeSeasonMinutesInfo");
      names.put(105, "showExists");
      names.put(106, "showHomeTopImage");
      names.put(107, "showName");
      names.put(108, "smartTileCategory");
      names.put(109, "startTimeSuffix");
      names.put(110, "startTimeText");
      names.put(111, "storeLink");
      names.put(112, "subtitle");
      names.put(113, "subtitleExists");
      names.put(114, "synopsis");
      names.put(115, "text");
      names.put(116, "timerContentDescription");
      names.put(117, "title");
      names.put(118, "titleText");
      names.put(119, "titleVisible");
      names.put(120, "titleWithSeasonText");
      names.put(121, "tuneIn");
      names.put(122, "uuid");
      names.put(123, "video");
      names.put(124, "videos");
      names.put(125, "visible");
      names.put(126, "watchedVideoInfoLine");
      names.put(127, "watching");
      names.put(128, "watchlistEpisodeInfoLine");
      // This is the last entry, so any higher id resolves to null.
      names.put(129, "whiteLogo");
    }
  }
}
