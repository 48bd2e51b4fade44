/*
 * Maps data-binding ids for this module, which has no layouts of its own. Both layout tables are
 * empty, so `getLayoutId` gives 0 and both `getDataBinder` overloads return null.
 * `collectDependencies` lists four other mappers, each a fresh instance on every call.
 * `convertBrIdToString` looks a numeric binding id up in a static table of 128 property names.
 */
package com.cylara.commonui.videoplayer;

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
   * Nothing is ever put into this table, so `get` returns its default of 0 for every layout id and
   * neither tag check below can throw.
   */
  private static final SparseIntArray viewTagRequirements = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. A new list and new mapper objects
    // are built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper comes first, followed by three module mappers. The list keeps this
    // insertion order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // check if tag is required
    if (viewTagRequirements.get(layoutId) > 0) {
      // Reached only when the layout's requirement count is positive. A view with no tag then
      // fails with a RuntimeException instead of returning a binding.
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // check if views is not null and if first view has a mandatory tag
    if (views != null && views.length != 0 && viewTagRequirements.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two
      // apart.
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdByName.get(tag);
    // Unboxing is guarded. A missing key gives 0 rather than a NullPointerException, and with the
    // empty map every tag ends up here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int berId) {
    // `SparseArray.get` returns null for an id outside 0..127. For example, 128 or -1 gives null,
    // and 115 gives "title".
    return BrIds.brIdToName.get(berId);
  }

  private static class LayoutIds {
    /**
     * Capacity 0 and no entries, so every lookup misses.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }

  private static class BrIds {
    /**
     * The initial capacity of 128 equals the number of entries in the static block, so filling it
     * needs no regrowth.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(128);

    static {
      // Ids run densely from 0 to 127, one name each, added in increasing key order. `SparseArray`
      // keeps its keys sorted, so this order makes each put an append at the end.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "aboutCategory");
      brIdToName.put(2, "airDateText");
      brIdToName.put(3, "appTuneIn");
      brIdToName.put(4, "applyHighlight");
      brIdToName.put(5, "audioDescription");
      brIdToName.put(6, "authType");
      brIdToName.put(7, "availableIncluded");
      brIdToName.put(8, "buffering");
      brIdToName.put(9, "cTAColor");
      brIdToName.put(10, "cTATitle");
      brIdToName.put(11, "callToAction");
      brIdToName.put(12, "callback");
      brIdToName.put(13, "cancelButtonText");
      brIdToName.put(14, "clip");
      brIdToName.put(15, "clipCategory");
      brIdToName.put(16, "clipInfoLine");
      brIdToName.put(17, "clipOrMovieRatingText");
      brIdToName.put(18, "closeVisible");
      brIdToName.put(19, "colorName");
      brIdToName.put(20, "colorValue");
      brIdToName.put(21, "colors");
      brIdToName.put(22, "colour");
      brIdToName.put(23, "compactHeroImage");
      brIdToName.put(24, "confirmButtonText");
      brIdToName.put(25, "coverImage");
      brIdToName.put(26, "date");
      brIdToName.put(27, "dateText");
      brIdToName.put(28, "dayOfWeekText");
      brIdToName.put(29, "description");
      brIdToName.put(30, "descriptionText");
      brIdToName.put(31, "detailedInfoLine");
      brIdToName.put(32, "drawableResourceId");
      brIdToName.put(33, "durationText");
      brIdToName.put(34, "editorialShelveCategory");
      brIdToName.put(35, "episodeCategory");
      brIdToName.put(36, "episodeNumber");
      brIdToName.put(37, "expandable");
      brIdToName.put(38, "flag");
      brIdToName.put(39, "flagString");
      brIdToName.put(40, "genre");
      brIdToName.put(41, "globalkeyart");
      brIdToName.put(42, "gradientEnd");
      brIdToName.put(43, "gradientStart");
      brIdToName.put(44, "guid");
      brIdToName.put(45, "hasConfigurationChanged");
      brIdToName.put(46, "headline");
      brIdToName.put(47, "heroImage");
      brIdToName.put(48, "image");
      brIdToName.put(49, "images");
      brIdToName.put(50, "indexTitle");
      brIdToName.put(51, "infoLine");
      brIdToName.put(52, "internalId");
      brIdToName.put(53, "isClipOrMovie");
      brIdToName.put(54, "itemType");
      brIdToName.put(55, "items");
      brIdToName.put(56, "label");
      brIdToName.put(57, "landscapeImage");
      brIdToName.put(58, "line1Text");
      brIdToName.put(59, "line2Text");
      brIdToName.put(60, "live");
      brIdToName.put(61, "liveFlag");
      brIdToName.put(62, "liveScheduleIndex");
      brIdToName.put(63, "loading");
      brIdToName.put(64, "loadingData");
      brIdToName.put(65, "loadingFinished");
      brIdToName.put(66, "logoImage");
      brIdToName.put(67, "logoUrl");
      brIdToName.put(68, "logos");
      brIdToName.put(69, "longDescription");
      brIdToName.put(70, "longTitle");
      brIdToName.put(71, "mediaId");
      brIdToName.put(72, "mediumDescription");
      brIdToName.put(73, "message");
      brIdToName.put(74, "movie");
      brIdToName.put(75, "name");
      brIdToName.put(76, "newFlag");
      brIdToName.put(77, "number");
      brIdToName.put(78, "onClickListener");
      brIdToName.put(79, "percentViewed");
      brIdToName.put(80, "portraitImage");
      brIdToName.put(81, "posterImage");
      brIdToName.put(82, "program");
      brIdToName.put(83, "progress");
      brIdToName.put(84, "rating");
      brIdToName.put(85, "readMoreClicked");
      brIdToName.put(86, "resourceOnWatchlist");
      brIdToName.put(87, "retryVisible");
      brIdToName.put(88, "scheduleItems");
      brIdToName.put(89, "searchInfoLine");
      brIdToName.put(90, "season");
      brIdToName.put(91, "seasonAirDateText");
      brIdToName.put(92, "seasonFilterVisible");
      brIdToName.put(93, "seasonNumber");
      brIdToName.put(94, "seasonText");
      brIdToName.put(95, "seasons");
      brIdToName.put(96, "selected");
      brIdToName.put(97, "shortDescription");
      brIdToName.put(98, "shortTitle");
      brIdToName.put(99, "show");
      brIdToName.put(100, "showColor");
      brIdToName.put(101, "showData");
      brIdToName.put(102, "showDetailEpisodeInfoLine");
      brIdToName.put(103, "showDetailEpisodeSeasonMinutesInfo");
      brIdToName.put(104, "showExists");
      brIdToName.put(105, "showHomeTopImage");
      brIdToName.put(106, "showName");
      brIdToName.put(107, "smartTileCategory");
      brIdToName.put(108, "startTimeSuffix");
      brIdToName.put(109, "startTimeText");
      brIdToName.put(110, "storeLink");
      brIdToName.put(111, "subtitle");
      brIdToName.put(112, "subtitleExists");
      brIdToName.put(113, "synopsis");
      brIdToName.put(114, "text");
      brIdToName.put(115, "title");
      brIdToName.put(116, "titleText");
      brIdToName.put(117, "titleVisible");
      brIdToName.put(118, "titleWithSeasonText");
      brIdToName.put(119, "tuneIn");
      brIdToName.put(120, "uuid");
      brIdToName.put(121, "video");
      brIdToName.put(122, "videos");
      brIdToName.put(123, "visible");
      brIdToName.put(124, "watchedVideoInfoLine");
      brIdToName.put(125, "watching");
      brIdToName.put(126, "watchlistEpisodeInfoLine");
      brIdToName.put(127, "whiteLogo");
    }
  }
}
