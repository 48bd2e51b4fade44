/*
 * Maps data-binding variable ids to their names, and layout tags to layout ids, for this module.
 * It also lists five mapper instances from other modules for the binding framework to consult.
 * Variable names come from a lazily loaded table of 128 entries keyed 0 to 127. The layout lookups
 * use a tag map and a tag-check table that both hold no entries. As a result, getLayoutId returns
 * 0 for every tag and both getDataBinder overloads return null, so this mapper produces no binding
 * objects of its own.
 */
package com.cylara.logic;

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
   * Per-layout tag-check ids; nothing is ever put here, so get falls back to SparseIntArray's
   * default of 0 for any layout id.
   */
  private static final SparseIntArray tagCheckIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five dependency mappers added below, and the list keeps them in the
    // order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id outside 0..127, so an unknown id yields null instead
    // of throwing.
    return BrIdNames.namesById.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With an empty table this is 0, so the tag check below is skipped and the method falls
    // through to null.
    int tagCheckId = tagCheckIds.get(layoutId);
    if (tagCheckId > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null means this mapper supplies no binding for the given layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps straight to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map has no entries, so pos is null for any tag.
    Integer pos = LayoutIds.idsByLayoutName.get(tag);
    // The null check keeps a missing entry from being unboxed, which would throw
    // NullPointerException; 0 stands for no layout.
    return pos != null ? pos : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    int tagCheckId = tagCheckIds.get(layoutId);
    if (tagCheckId > 0) {
      // Guards the views[0] access below: a null or empty array returns null instead of failing
      // with a null or index error.
      if(views == null || views.length == 0) {
        return null;
      }
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Kept in a nested class so the 128 puts run only when namesById is first used, through class
   * initialization.
   */
  private static class BrIdNames {
    /**
     * Initial capacity 128 equals the entry count, so the puts never grow the array; key 0 holds
     * the _all name.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(128);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "aboutCategory");
      namesById.put(2, "airDateText");
      namesById.put(3, "appTuneIn");
      namesById.put(4, "applyHighlight");
      namesById.put(5, "audioDescription");
      namesById.put(6, "authType");
      namesById.put(7, "availableIncluded");
      namesById.put(8, "buffering");
      namesById.put(9, "cTAColor");
      namesById.put(10, "cTATitle");
      namesById.put(11, "callToAction");
      namesById.put(12, "callback");
      namesById.put(13, "cancelButtonText");
      namesById.put(14, "clip");
      namesById.put(15, "clipCategory");
      namesById.put(16, "clipInfoLine");
      namesById.put(17, "clipOrMovieRatingText");
      namesById.put(18, "closeVisible");
      namesById.put(19, "colorName");
      namesById.put(20, "colorValue");
      namesById.put(21, "colors");
      namesById.put(22, "colour");
      namesById.put(23, "compactHeroImage");
      namesById.put(24, "confirmButtonText");
      namesById.put(25, "coverImage");
      namesById.put(26, "date");
      namesById.put(27, "dateText");
      namesById.put(28, "dayOfWeekText");
      namesById.put(29, "description");
      namesById.put(30, "descriptionText");
      namesById.put(31, "detailedInfoLine");
      namesById.put(32, "drawableResourceId");
      namesById.put(33, "durationText");
      namesById.put(34, "editorialShelveCategory");
      namesById.put(35, "episodeCategory");
      namesById.put(36, "episodeNumber");
      namesById.put(37, "expandable");
      namesById.put(38, "flag");
      namesById.put(39, "flagString");
      namesById.put(40, "genre");
      namesById.put(41, "globalkeyart");
      namesById.put(42, "gradientEnd");
      namesById.put(43, "gradientStart");
      namesById.put(44, "guid");
      namesById.put(45, "hasConfigurationChanged");
      namesById.put(46, "headline");
      namesById.put(47, "heroImage");
      namesById.put(48, "image");
      namesById.put(49, "images");
      namesById.put(50, "indexTitle");
      namesById.put(51, "infoLine");
      namesById.put(52, "internalId");
      namesById.put(53, "isClipOrMovie");
      namesById.put(54, "itemType");
      namesById.put(55, "items");
      namesById.put(56, "label");
      namesById.put(57, "landscapeImage");
      namesById.put(58, "line1Text");
      namesById.put(59, "line2Text");
      namesById.put(60, "live");
      namesById.put(61, "liveFlag");
      namesById.put(62, "liveScheduleIndex");
      namesById.put(63, "loading");
      namesById.put(64, "loadingData");
      namesById.put(65, "loadingFinished");
      namesById.put(66, "logoImage");
      namesById.put(67, "logoUrl");
      namesById.put(68, "logos");
      namesById.put(69, "longDescription");
      namesById.put(70, "longTitle");
      namesById.put(71, "mediaId");
      namesById.put(72, "mediumDescription");
      namesById.put(73, "message");
      namesById.put(74, "movie");
      namesById.put(75, "name");
      namesById.put(76, "newFlag");
      namesById.put(77, "number");
      namesById.put(78, "onClickListener");
      namesById.put(79, "percentViewed");
      namesById.put(80, "portraitImage");
      namesById.put(81, "posterImage");
      namesById.put(82, "program");
      namesById.put(83, "progress");
      namesById.put(84, "rating");
      namesById.put(85, "readMoreClicked");
      namesById.put(86, "resourceOnWatchlist");
      namesById.put(87, "retryVisible");
      namesById.put(88, "scheduleItems");
      namesById.put(89, "searchInfoLine");
      namesById.put(90, "season");
      namesById.put(91, "seasonAirDateText");
      namesById.put(92, "seasonFilterVisible");
      namesById.put(93, "seasonNumber");
      namesById.put(94, "seasonText");
      namesById.put(95, "seasons");
      namesById.put(96, "selected");
      namesById.put(97, "shortDescription");
      namesById.put(98, "shortTitle");
      namesById.put(99, "show");
      namesById.put(100, "showColor");
      namesById.put(101, "showData");
      namesById.put(102, "showDetailEpisodeInfoLine");
      namesById.put(103, "showDetailEpisodeSeasonMinutesInfo");
      namesById.put(104, "showExists");
      namesById.put(105, "showHomeTopImage");
      namesById.put(106, "showName");
      namesById.put(107, "smartTileCategory");
      namesById.put(108, "startTimeSuffix");
      namesById.put(109, "startTimeText");
      namesById.put(110, "storeLink");
      namesById.put(111, "subtitle");
      namesById.put(112, "subtitleExists");
      namesById.put(113, "synopsis");
      namesById.put(114, "text");
      namesById.put(115, "title");
      namesById.put(116, "titleText");
      namesById.put(117, "titleVisible");
      namesById.put(118, "titleWithSeasonText");
      namesById.put(119, "tuneIn");
      namesById.put(120, "uuid");
      namesById.put(121, "video");
      namesById.put(122, "videos");
      namesById.put(123, "visible");
      namesById.put(124, "watchedVideoInfoLine");
      namesById.put(125, "watching");
      namesById.put(126, "watchlistEpisodeInfoLine");
      namesById.put(127, "whiteLogo");
    }
  }

  private static class LayoutIds {
    /**
     * Empty with capacity 0; getLayoutId relies on get returning null for every miss.
     */
    static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(0);
  }
}
