/*
 * Serves as this module's data-binding mapper, and it registers no layouts of its own. The
 * framework gets the other modules' mappers from collectDependencies and resolves bindings and
 * layout tags through them, because the local layout table and tag map are empty. It also turns
 * binding-variable ids into names through a static table that is filled once, on first use. No
 * state changes after setup.
 */
package com.cylara.commonui.widgets;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Neither getDataBinder overload builds a binding; both return null, and the dependency mappers
 * handle real layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * No entries, so every layout id looks up as 0 and no layout here counts as registered.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five slots for the five mappers added below, in the order the framework reads them.
    ArrayList<DataBinderMapper> list = new ArrayList<>(5);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.cylara.base.DataBinderMapperImpl());
    list.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    list.add(new com.cylara.logic.DataBinderMapperImpl());
    list.add(new com.bradara.authentication.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 127 give their names; any other id has no entry, and SparseArray.get returns null
    // for it.
    return BrLookup.keys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The registration lookup comes first, so getTag is only read for a registered layout; with
    // the empty table the result is null and nothing is thrown.
    if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, as an unknown tag does, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also returns 0.
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array ends the check before views[0] is read; only the first view's tag
    // matters.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * A holder class, so its map is created only when keys is first used.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(0);
  }

  /**
   * The JVM fills this table the first time convertBrIdToString reads it.
   */
  private static class BrLookup {
    /**
     * 128 slots for ids 0 to 127, so filling the table never grows it.
     */
    static final SparseArray<String> keys = new SparseArray<>(128);

    static {
      // The ids run from 0 with no gaps, one name each, so every id in range resolves.
      keys.put(0, "_all");
      keys.put(1, "aboutCategory");
      keys.put(2, "airDateText");
      keys.put(3, "appTuneIn");
      keys.put(4, "applyHighlight");
      keys.put(5, "audioDescription");
      keys.put(6, "authType");
      keys.put(7, "availableIncluded");
      keys.put(8, "buffering");
      keys.put(9, "cTAColor");
      keys.put(10, "cTATitle");
      keys.put(11, "callToAction");
      keys.put(12, "callback");
      keys.put(13, "cancelButtonText");
      keys.put(14, "clip");
      keys.put(15, "clipCategory");
      keys.put(16, "clipInfoLine");
      keys.put(17, "clipOrMovieRatingText");
      keys.put(18, "closeVisible");
      keys.put(19, "colorName");
      keys.put(20, "colorValue");
      keys.put(21, "colors");
      keys.put(22, "colour");
      keys.put(23, "compactHeroImage");
      keys.put(24, "confirmButtonText");
      keys.put(25, "coverImage");
      keys.put(26, "date");
      keys.put(27, "dateText");
      keys.put(28, "dayOfWeekText");
      keys.put(29, "description");
      keys.put(30, "descriptionText");
      keys.put(31, "detailedInfoLine");
      keys.put(32, "drawableResourceId");
      keys.put(33, "durationText");
      keys.put(34, "editorialShelveCategory");
      keys.put(35, "episodeCategory");
      keys.put(36, "episodeNumber");
      keys.put(37, "expandable");
      keys.put(38, "flag");
      keys.put(39, "flagString");
      keys.put(40, "genre");
      keys.put(41, "globalkeyart");
      keys.put(42, "gradientEnd");
      keys.put(43, "gradientStart");
      keys.put(44, "guid");
      keys.put(45, "hasConfigurationChanged");
      keys.put(46, "headline");
      keys.put(47, "heroImage");
      keys.put(48, "image");
      keys.put(49, "images");
      keys.put(50, "indexTitle");
      keys.put(51, "infoLine");
      keys.put(52, "internalId");
      keys.put(53, "isClipOrMovie");
      keys.put(54, "itemType");
      keys.put(55, "items");
      keys.put(56, "label");
      keys.put(57, "landscapeImage");
      keys.put(58, "line1Text");
      keys.put(59, "line2Text");
      keys.put(60, "live");
      keys.put(61, "liveFlag");
      keys.put(62, "liveScheduleIndex");
      keys.put(63, "loading");
      keys.put(64, "loadingData");
      keys.put(65, "loadingFinished");
      keys.put(66, "logoImage");
      keys.put(67, "logoUrl");
      keys.put(68, "logos");
      keys.put(69, "longDescription");
      keys.put(70, "longTitle");
      keys.put(71, "mediaId");
      keys.put(72, "mediumDescription");
      keys.put(73, "message");
      keys.put(74, "movie");
      keys.put(75, "name");
      keys.put(76, "newFlag");
      keys.put(77, "number");
      keys.put(78, "onClickListener");
      keys.put(79, "percentViewed");
      keys.put(80, "portraitImage");
      keys.put(81, "posterImage");
      keys.put(82, "program");
      keys.put(83, "progress");
      keys.put(84, "rating");
      keys.put(85, "readMoreClicked");
      keys.put(86, "resourceOnWatchlist");
      keys.put(87, "retryVisible");
      keys.put(88, "scheduleItems");
      keys.put(89, "searchInfoLine");
      keys.put(90, "season");
      keys.put(91, "seasonAirDateText");
      keys.put(92, "seasonFilterVisible");
      keys.put(93, "seasonNumber");
      keys.put(94, "seasonText");
      keys.put(95, "seasons");
      keys.put(96, "selected");
      keys.put(97, "shortDescription");
      keys.put(98, "shortTitle");
      keys.put(99, "show");
      keys.put(100, "showColor");
      keys.put(101, "showData");
      keys.put(102, "showDetailEpisodeInfoLine");
      keys.put(103, "showDetailEpisodeSeasonMinutesInfo");
      keys.put(104, "showExists");
      keys.put(105, "showHomeTopImage");
      keys.put(106, "showName");
      keys.put(107, "smartTileCategory");
      keys.put(108, "startTimeSuffix");
      keys.put(109, "startTimeText");
      keys.put(110, "storeLink");
      keys.put(111, "subtitle");
      keys.put(112, "subtitleExists");
      keys.put(113, "synopsis");
      keys.put(114, "text");
      keys.put(115, "title");
      keys.put(116, "titleText");
      keys.put(117, "titleVisible");
      keys.put(118, "titleWithSeasonText");
      keys.put(119, "tuneIn");
      keys.put(120, "uuid");
      keys.put(121, "video");
      keys.put(122, "videos");
      keys.put(123, "visible");
      keys.put(124, "watchedVideoInfoLine");
      keys.put(125, "watching");
      keys.put(126, "watchlistEpisodeInfoLine");
      keys.put(127, "whiteLogo");
    }
  }
}
