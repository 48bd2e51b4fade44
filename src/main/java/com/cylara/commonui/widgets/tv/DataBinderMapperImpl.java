/*
 * Maps this module's data binding layouts and property ids to bindings and names. getDataBinder
 * turns a layout resource id into a local index through layoutIds, checks the root view's tag, and
 * builds a ViewGridRecyclerViewRowBinding only when the tag matches the single registered tag.
 * getLayoutId looks the other way, from tag to layout id, and convertBrIdToString turns a property
 * id into its name. collectDependencies lists the mappers of other modules for the data binding
 * library to consult as well. All lookup tables are static and are filled once when their class is
 * loaded.
 */
package com.cylara.commonui.widgets.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.ViewGridRecyclerViewRowBinding;

import app.consent.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local indexes start at 1 and 0 means the
   * layout is not registered here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // The one registered layout gets index 1, which the switch in getDataBinder handles as case 1.
    layoutIds.put(LayoutIds.view_grid_recycler_view_row, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId gives 0 and falls through to the null return below.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a binding, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag is accepted; any other tag on this layout throws
          // IllegalArgumentException, naming the tag that was received.
          if("layout-television/view_grid_recycler_view_row_0".equals(tag)) {
            return new ViewGridRecyclerViewRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_grid_recycler_view_row is invalid. Received: " + tag);
        }
      }
    }
    // Returned for every layoutId that is not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // bounds.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 without touching the map, since HashMap.get would accept null as a
      // key.
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // An unknown tag gives 0; "layout-television/view_grid_recycler_view_row_0" gives
    // LayoutIds.view_grid_recycler_view_row.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 to 127, for example 128 or -1.
    return BrIdLookup.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.adapter.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag map; Java initializes it on first access, so the map is built on the
   * first getLayoutId call with a non-null tag.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(1);

    static {
      // This key must match the tag string checked in getDataBinder, or getLayoutId and
      // getDataBinder disagree about the same view.
      layoutIdsByTag.put("layout-television/view_grid_recycler_view_row_0", LayoutIds.view_grid_recycler_view_row);
    }
  }

  private static class BrIdLookup {
    /**
     * The capacity of 128 equals the number of entries, which are keyed 0 to 127 in alphabetical
     * order of name.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(128);

    static {
      // Id 0 is the name "_all", which comes before the property names.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "aboutCategory");
      brIdNames.put(2, "airDateText");
      brIdNames.put(3, "appTuneIn");
      brIdNames.put(4, "applyHighlight");
      brIdNames.put(5, "audioDescription");
      brIdNames.put(6, "authType");
      brIdNames.put(7, "availableIncluded");
      brIdNames.put(8, "buffering");
      brIdNames.put(9, "cTAColor");
      brIdNames.put(10, "cTATitle");
      brIdNames.put(11, "callToAction");
      brIdNames.put(12, "callback");
      brIdNames.put(13, "cancelButtonText");
      brIdNames.put(14, "clip");
      brIdNames.put(15, "clipCategory");
      brIdNames.put(16, "clipInfoLine");
      brIdNames.put(17, "clipOrMovieRatingText");
      brIdNames.put(18, "closeVisible");
      brIdNames.put(19, "colorName");
      brIdNames.put(20, "colorValue");
      brIdNames.put(21, "colors");
      brIdNames.put(22, "colour");
      brIdNames.put(23, "compactHeroImage");
      brIdNames.put(24, "confirmButtonText");
      brIdNames.put(25, "coverImage");
      brIdNames.put(26, "date");
      brIdNames.put(27, "dateText");
      brIdNames.put(28, "dayOfWeekText");
      brIdNames.put(29, "description");
      brIdNames.put(30, "descriptionText");
      brIdNames.put(31, "detailedInfoLine");
      brIdNames.put(32, "drawableResourceId");
      brIdNames.put(33, "durationText");
      brIdNames.put(34, "editorialShelveCategory");
      brIdNames.put(35, "episodeCategory");
      brIdNames.put(36, "episodeNumber");
      brIdNames.put(37, "expandable");
      brIdNames.put(38, "flag");
      brIdNames.put(39, "flagString");
      brIdNames.put(40, "genre");
      brIdNames.put(41, "globalkeyart");
      brIdNames.put(42, "gradientEnd");
      brIdNames.put(43, "gradientStart");
      brIdNames.put(44, "guid");
      brIdNames.put(45, "hasConfigurationChanged");
      brIdNames.put(46, "headline");
      brIdNames.put(47, "heroImage");
      brIdNames.put(48, "image");
      brIdNames.put(49, "images");
      brIdNames.put(50, "indexTitle");
      brIdNames.put(51, "infoLine");
      brIdNames.put(52, "internalId");
      brIdNames.put(53, "isClipOrMovie");
      brIdNames.put(54, "itemType");
      brIdNames.put(55, "items");
      brIdNames.put(56, "label");
      brIdNames.put(57, "landscapeImage");
      brIdNames.put(58, "line1Text");
      brIdNames.put(59, "line2Text");
      brIdNames.put(60, "live");
      brIdNames.put(61, "liveFlag");
      brIdNames.put(62, "liveScheduleIndex");
      brIdNames.put(63, "loading");
      brIdNames.put(64, "loadingData");
      brIdNames.put(65, "loadingFinished");
      brIdNames.put(66, "logoImage");
      brIdNames.put(67, "logoUrl");
      brIdNames.put(68, "logos");
      brIdNames.put(69, "longDescription");
      brIdNames.put(70, "longTitle");
      brIdNames.put(71, "mediaId");
      brIdNames.put(72, "mediumDescription");
      brIdNames.put(73, "message");
      brIdNames.put(74, "movie");
      brIdNames.put(75, "name");
      brIdNames.put(76, "newFlag");
      brIdNames.put(77, "number");
      brIdNames.put(78, "onClickListener");
      brIdNames.put(79, "percentViewed");
      brIdNames.put(80, "portraitImage");
      brIdNames.put(81, "posterImage");
      brIdNames.put(82, "program");
      brIdNames.put(83, "progress");
      brIdNames.put(84, "rating");
      brIdNames.put(85, "readMoreClicked");
      brIdNames.put(86, "resourceOnWatchlist");
      brIdNames.put(87, "retryVisible");
      brIdNames.put(88, "scheduleItems");
      brIdNames.put(89, "searchInfoLine");
      brIdNames.put(90, "season");
      brIdNames.put(91, "seasonAirDateText");
      brIdNames.put(92, "seasonFilterVisible");
      brIdNames.put(93, "seasonNumber");
      brIdNames.put(94, "seasonText");
      brIdNames.put(95, "seasons");
      brIdNames.put(96, "selected");
      brIdNames.put(97, "shortDescription");
      brIdNames.put(98, "shortTitle");
      brIdNames.put(99, "show");
      brIdNames.put(100, "showColor");
      brIdNames.put(101, "showData");
      brIdNames.put(102, "showDetailEpisodeInfoLine");
      brIdNames.put(103, "showDetailEpisodeSeasonMinutesInfo");
      brIdNames.put(104, "showExists");
      brIdNames.put(105, "showHomeTopImage");
      brIdNames.put(106, "showName");
      brIdNames.put(107, "smartTileCategory");
      brIdNames.put(108, "startTimeSuffix");
      brIdNames.put(109, "startTimeText");
      brIdNames.put(110, "storeLink");
      brIdNames.put(111, "subtitle");
      brIdNames.put(112, "subtitleExists");
      brIdNames.put(113, "synopsis");
      brIdNames.put(114, "text");
      brIdNames.put(115, "title");
      brIdNames.put(116, "titleText");
      brIdNames.put(117, "titleVisible");
      brIdNames.put(118, "titleWithSeasonText");
      brIdNames.put(119, "tuneIn");
      brIdNames.put(120, "uuid");
      brIdNames.put(121, "video");
      brIdNames.put(122, "videos");
      brIdNames.put(123, "visible");
      brIdNames.put(124, "watchedVideoInfoLine");
      brIdNames.put(125, "watching");
      brIdNames.put(126, "watchlistEpisodeInfoLine");
      brIdNames.put(127, "whiteLogo");
    }
  }
}
