/*
 * Resolves data binding lookups for the shared carousel module, which has no binding layouts of
 * its own but carries the table of binding id names 0 to 127. Both getDataBinder overloads consult
 * an empty layout table and so return null, and getLayoutId returns 0 for every tag.
 * convertBrIdToString reads the name table, which is built in a holder class the first time an id
 * is converted. collectDependencies lists the nine mappers of the modules this one builds on.
 */
package com.cylara.android.widget.sydaro.carousel.common;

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
 * Every method answers only from static tables, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds no entries, so get returns 0 for any layout id and each getDataBinder falls through to
   * null.
   */
  private static final SparseIntArray layoutIdByBrId = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of mappers added; a new dependency module needs its own
    // line here, and the list keeps the order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.dots.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.tv.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids outside 0 to 127 have no entry and give null rather than an exception; for example 115
    // gives "title" and 128 gives null.
    return BrIdHolder.brNameById.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The layout id is looked up first; only a positive result, which this empty table never
    // yields, would require the view to carry a tag.
    int localizedLayoutId = layoutIdByBrId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every layout id, so the result is null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map lookup.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so tmpVal is null for every tag; the null check keeps the unboxing on the
    // next line from throwing, and 0 is returned.
    Integer tmpVal = LayoutIdHolder.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before views[0] is read, which would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdByBrId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are ignored.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutIdHolder {
    /**
     * Empty name-to-id map, so no tag resolves here.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }

  private static class BrIdHolder {
    /**
     * Capacity 128 fits the ids 0 to 127 put below, so filling it needs no growth.
     */
    static final SparseArray<String> brNameById = new SparseArray<String>(128);
    static {
      // Keys run without gaps from 0 to 127, one name each.
      brNameById.put(0, "_all");
      brNameById.put(1, "aboutCategory");
      brNameById.put(2, "airDateText");
      brNameById.put(3, "appTuneIn");
      brNameById.put(4, "applyHighlight");
      brNameById.put(5, "audioDescription");
      brNameById.put(6, "authType");
      brNameById.put(7, "availableIncluded");
      brNameById.put(8, "buffering");
      brNameById.put(9, "cTAColor");
      brNameById.put(10, "cTATitle");
      brNameById.put(11, "callToAction");
      brNameById.put(12, "callback");
      brNameById.put(13, "cancelButtonText");
      brNameById.put(14, "clip");
      brNameById.put(15, "clipCategory");
      brNameById.put(16, "clipInfoLine");
      brNameById.put(17, "clipOrMovieRatingText");
      brNameById.put(18, "closeVisible");
      brNameById.put(19, "colorName");
      brNameById.put(20, "colorValue");
      brNameById.put(21, "colors");
      brNameById.put(22, "colour");
      brNameById.put(23, "compactHeroImage");
      brNameById.put(24, "confirmButtonText");
      brNameById.put(25, "coverImage");
      brNameById.put(26, "date");
      brNameById.put(27, "dateText");
      brNameById.put(28, "dayOfWeekText");
      brNameById.put(29, "description");
      brNameById.put(30, "descriptionText");
      brNameById.put(31, "detailedInfoLine");
      brNameById.put(32, "drawableResourceId");
      brNameById.put(33, "durationText");
      brNameById.put(34, "editorialShelveCategory");
      brNameById.put(35, "episodeCategory");
      brNameById.put(36, "episodeNumber");
      brNameById.put(37, "expandable");
      brNameById.put(38, "flag");
      brNameById.put(39, "flagString");
      brNameById.put(40, "genre");
      brNameById.put(41, "globalkeyart");
      brNameById.put(42, "gradientEnd");
      brNameById.put(43, "gradientStart");
      brNameById.put(44, "guid");
      brNameById.put(45, "hasConfigurationChanged");
      brNameById.put(46, "headline");
      brNameById.put(47, "heroImage");
      brNameById.put(48, "image");
      brNameById.put(49, "images");
      brNameById.put(50, "indexTitle");
      brNameById.put(51, "infoLine");
      brNameById.put(52, "internalId");
      brNameById.put(53, "isClipOrMovie");
      brNameById.put(54, "itemType");
      brNameById.put(55, "items");
      brNameById.put(56, "label");
      brNameById.put(57, "landscapeImage");
      brNameById.put(58, "line1Text");
      brNameById.put(59, "line2Text");
      brNameById.put(60, "live");
      brNameById.put(61, "liveFlag");
      brNameById.put(62, "liveScheduleIndex");
      brNameById.put(63, "loading");
      brNameById.put(64, "loadingData");
      brNameById.put(65, "loadingFinished");
      brNameById.put(66, "logoImage");
      brNameById.put(67, "logoUrl");
      brNameById.put(68, "logos");
      brNameById.put(69, "longDescription");
      brNameById.put(70, "longTitle");
      brNameById.put(71, "mediaId");
      brNameById.put(72, "mediumDescription");
      brNameById.put(73, "message");
      brNameById.put(74, "movie");
      brNameById.put(75, "name");
      brNameById.put(76, "newFlag");
      brNameById.put(77, "number");
      brNameById.put(78, "onClickListener");
      brNameById.put(79, "percentViewed");
      brNameById.put(80, "portraitImage");
      brNameById.put(81, "posterImage");
      brNameById.put(82, "program");
      brNameById.put(83, "progress");
      brNameById.put(84, "rating");
      brNameById.put(85, "readMoreClicked");
      brNameById.put(86, "resourceOnWatchlist");
      brNameById.put(87, "retryVisible");
      brNameById.put(88, "scheduleItems");
      brNameById.put(89, "searchInfoLine");
      brNameById.put(90, "season");
      brNameById.put(91, "seasonAirDateText");
      brNameById.put(92, "seasonFilterVisible");
      brNameById.put(93, "seasonNumber");
      brNameById.put(94, "seasonText");
      brNameById.put(95, "seasons");
      brNameById.put(96, "selected");
      brNameById.put(97, "shortDescription");
      brNameById.put(98, "shortTitle");
      brNameById.put(99, "show");
      brNameById.put(100, "showColor");
      brNameById.put(101, "showData");
      brNameById.put(102, "showDetailEpisodeInfoLine");
      brNameById.put(103, "showDetailEpisodeSeasonMinutesInfo");
      brNameById.put(104, "showExists");
      brNameById.put(105, "showHomeTopImage");
      brNameById.put(106, "showName");
      brNameById.put(107, "smartTileCategory");
      brNameById.put(108, "startTimeSuffix");
      brNameById.put(109, "startTimeText");
      brNameById.put(110, "storeLink");
      brNameById.put(111, "subtitle");
      brNameById.put(112, "subtitleExists");
      brNameById.put(113, "synopsis");
      brNameById.put(114, "text");
      brNameById.put(115, "title");
      brNameById.put(116, "titleText");
      brNameById.put(117, "titleVisible");
      brNameById.put(118, "titleWithSeasonText");
      brNameById.put(119, "tuneIn");
      brNameById.put(120, "uuid");
      brNameById.put(121, "video");
      brNameById.put(122, "videos");
      brNameById.put(123, "visible");
      brNameById.put(124, "watchedVideoInfoLine");
      brNameById.put(125, "watching");
      brNameById.put(126, "watchlistEpisodeInfoLine");
      brNameById.put(127, "whiteLogo");
    }
  }
}
