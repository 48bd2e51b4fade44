/*
 * Answers data-binding lookups for the com.cylara.commonui.model package from static tables and
 * lists the mappers it depends on. Its layout-code table is empty, so both getDataBinder overloads
 * end in null and getLayoutId gives 0 for every tag. convertBrIdToString is the only lookup that
 * can return data, reading from a table of 128 names that fills on first use. collectDependencies
 * supplies four further mappers in a fixed order.
 */
package com.cylara.commonui.model;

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

  // No layouts of this module use data binding, so no layout ids are mapped.
  private static final SparseIntArray layoutCodes = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below. Every call builds a new list
    // of new instances, so a caller may keep or alter the result without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. With no entries in layoutCodes,
    // every layoutId yields 0, so the tag check is skipped and the view's tag is never read.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every layoutId, since the lookup above cannot give a code greater than 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read; reading it would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, the empty table makes this 0 for any layoutId, so the method
    // returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but this early return gives a null tag the same 0 that an
    // unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so tmpVal is null for every tag and the method returns 0. The Integer is
    // unboxed only when a value is found, which avoids a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids 0 through 127 give their names and
    // any other id, including a negative one, gives null. For example, 115 gives "title" and 128
    // gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holding the table in a nested class means its static block runs only when convertBrIdToString
   * first reads sKeys, since Java initializes a class on first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 128 equals the number of entries below, whose keys run from 0 to 127 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(128);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutCategory");
      sKeys.put(2, "airDateText");
      sKeys.put(3, "appTuneIn");
      sKeys.put(4, "applyHighlight");
      sKeys.put(5, "audioDescription");
      sKeys.put(6, "authType");
      sKeys.put(7, "availableIncluded");
      sKeys.put(8, "buffering");
      sKeys.put(9, "cTAColor");
      sKeys.put(10, "cTATitle");
      sKeys.put(11, "callToAction");
      sKeys.put(12, "callback");
      sKeys.put(13, "cancelButtonText");
      sKeys.put(14, "clip");
      sKeys.put(15, "clipCategory");
      sKeys.put(16, "clipInfoLine");
      sKeys.put(17, "clipOrMovieRatingText");
      sKeys.put(18, "closeVisible");
      sKeys.put(19, "colorName");
      sKeys.put(20, "colorValue");
      sKeys.put(21, "colors");
      sKeys.put(22, "colour");
      sKeys.put(23, "compactHeroImage");
      sKeys.put(24, "confirmButtonText");
      sKeys.put(25, "coverImage");
      sKeys.put(26, "date");
      sKeys.put(27, "dateText");
      sKeys.put(28, "dayOfWeekText");
      sKeys.put(29, "description");
      sKeys.put(30, "descriptionText");
      sKeys.put(31, "detailedInfoLine");
      sKeys.put(32, "drawableResourceId");
      sKeys.put(33, "durationText");
      sKeys.put(34, "editorialShelveCategory");
      sKeys.put(35, "episodeCategory");
      sKeys.put(36, "episodeNumber");
      sKeys.put(37, "expandable");
      sKeys.put(38, "flag");
      sKeys.put(39, "flagString");
      sKeys.put(40, "genre");
      sKeys.put(41, "globalkeyart");
      sKeys.put(42, "gradientEnd");
      sKeys.put(43, "gradientStart");
      sKeys.put(44, "guid");
      sKeys.put(45, "hasConfigurationChanged");
      sKeys.put(46, "headline");
      sKeys.put(47, "heroImage");
      sKeys.put(48, "image");
      sKeys.put(49, "images");
      sKeys.put(50, "indexTitle");
      sKeys.put(51, "infoLine");
      sKeys.put(52, "internalId");
      sKeys.put(53, "isClipOrMovie");
      sKeys.put(54, "itemType");
      sKeys.put(55, "items");
      sKeys.put(56, "label");
      sKeys.put(57, "landscapeImage");
      sKeys.put(58, "line1Text");
      sKeys.put(59, "line2Text");
      sKeys.put(60, "live");
      sKeys.put(61, "liveFlag");
      sKeys.put(62, "liveScheduleIndex");
      sKeys.put(63, "loading");
      sKeys.put(64, "loadingData");
      sKeys.put(65, "loadingFinished");
      sKeys.put(66, "logoImage");
      sKeys.put(67, "logoUrl");
      sKeys.put(68, "logos");
      sKeys.put(69, "longDescription");
      sKeys.put(70, "longTitle");
      sKeys.put(71, "mediaId");
      sKeys.put(72, "mediumDescription");
      sKeys.put(73, "message");
      sKeys.put(74, "movie");
      sKeys.put(75, "name");
      sKeys.put(76, "newFlag");
      sKeys.put(77, "number");
      sKeys.put(78, "onClickListener");
      sKeys.put(79, "percentViewed");
      sKeys.put(80, "portraitImage");
      sKeys.put(81, "posterImage");
      sKeys.put(82, "program");
      sKeys.put(83, "progress");
      sKeys.put(84, "rating");
      sKeys.put(85, "readMoreClicked");
      sKeys.put(86, "resourceOnWatchlist");
      sKeys.put(87, "retryVisible");
      sKeys.put(88, "scheduleItems");
      sKeys.put(89, "searchInfoLine");
      sKeys.put(90, "season");
      sKeys.put(91, "seasonAirDateText");
      sKeys.put(92, "seasonFilterVisible");
      sKeys.put(93, "seasonNumber");
      sKeys.put(94, "seasonText");
      sKeys.put(95, "seasons");
      sKeys.put(96, "selected");
      sKeys.put(97, "shortDescription");
      sKeys.put(98, "shortTitle");
      sKeys.put(99, "show");
      sKeys.put(100, "showColor");
      sKeys.put(101, "showData");
      sKeys.put(102, "showDetailEpisodeInfoLine");
      sKeys.put(103, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(104, "showExists");
      sKeys.put(105, "showHomeTopImage");
      sKeys.put(106, "showName");
      sKeys.put(107, "smartTileCategory");
      sKeys.put(108, "startTimeSuffix");
      sKeys.put(109, "startTimeText");
      sKeys.put(110, "storeLink");
      sKeys.put(111, "subtitle");
      sKeys.put(112, "subtitleExists");
      sKeys.put(113, "synopsis");
      sKeys.put(114, "text");
      sKeys.put(115, "title");
      sKeys.put(116, "titleText");
      sKeys.put(117, "titleVisible");
      sKeys.put(118, "titleWithSeasonText");
      sKeys.put(119, "tuneIn");
      sKeys.put(120, "uuid");
      sKeys.put(121, "video");
      sKeys.put(122, "videos");
      sKeys.put(123, "visible");
      sKeys.put(124, "watchedVideoInfoLine");
      sKeys.put(125, "watching");
      sKeys.put(126, "watchlistEpisodeInfoLine");
      sKeys.put(127, "whiteLogo");
    }
  }

  /**
   * Tag-to-layout-id map read by getLayoutId. It is created with capacity 0 and nothing is ever
   * put into it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
