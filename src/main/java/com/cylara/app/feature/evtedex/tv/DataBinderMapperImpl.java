/*
 * Maps the two television layouts to their binding classes for the data-binding runtime. A layout
 * id is turned into a local index through layoutIndexById. The root view's tag must then match the
 * single "layout-television" variant of that layout, and the matching binding is constructed from
 * the component and view. getLayoutId performs the reverse lookup from tag to resource id,
 * convertBrIdToString names numeric property ids, and collectDependencies lists eleven other
 * mappers for the caller to consult for layouts not handled here.
 */
package com.cylara.app.feature.evtedex.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.LayoutIds;

import tvbinding.TvTrackChangerFragmentBinding;
import tvbinding.TvTrackChangerListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must keep meaning
   * "layout not owned here".
   */
  private static final int LAYOUT_TVTRACKCHANGERFRAGMENT = 1;

  private static final int LAYOUT_TVTRACKCHANGERLISTITEM = 2;

  /**
   * Filled once by the static block below and only read afterwards, by both getDataBinder
   * overloads.
   */
  private static final SparseIntArray layoutIndexById = new SparseIntArray(2);

  static {
    layoutIndexById.put(LayoutIds.tv_track_changer_fragment, LAYOUT_TVTRACKCHANGERFRAGMENT);
    layoutIndexById.put(LayoutIds.tv_track_changer_list_item, LAYOUT_TVTRACKCHANGERLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances; the capacity of 11 equals the entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.animations.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: an id absent from the table, such as one belonging to another module, yields 0,
    // bypasses the tag check and returns null.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag can't be matched to a variant, so it throws instead of
        // falling back to null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TVTRACKCHANGERFRAGMENT: {
          // Only the television-qualified tag is accepted; a tag like
          // "layout/tv_track_changer_fragment_0" reaches the throw below.
          if ("layout-television/tv_track_changer_fragment_0".equals(tag)) {
            return new TvTrackChangerFragmentBinding(bindingComponent, view);
          }
          // Known layout id with an unrecognised tag: the message carries the received tag so the
          // inflated variant can be identified.
          throw new IllegalArgumentException("The tag for tv_track_changer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TVTRACKCHANGERLISTITEM: {
          // Same pattern for the list item: one variant, one binding class.
          if ("layout-television/tv_track_changer_list_item_0".equals(tag)) {
            return new TvTrackChangerListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tv_track_changer_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Keeps a null key out of the HashMap lookup and gives the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagToLayoutIdMap.sKeys.get(tag);
    // Each of the two tags maps to its own resource id; a missing entry unboxes to 0 rather than
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so empty input returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first root view's tag is validated for known layouts, but no case builds a multi-root
      // binding, so this overload returns null on every path that does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Maps property ids 0 to 129 to names; capacity 130 fits all entries, and convertBrIdToString
     * returns null for any other id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(130);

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
      sKeys.put(119, "track");
      sKeys.put(120, "tuneIn");
      sKeys.put(121, "uuid");
      sKeys.put(122, "video");
      sKeys.put(123, "videos");
      sKeys.put(124, "viewModel");
      sKeys.put(125, "visible");
      sKeys.put(126, "watchedVideoInfoLine");
      // Inserted ahead of 127 and 128 without effect on lookups: SparseArray keeps its keys sorted
      // on put, so the order of these calls does not matter.
      sKeys.put(129, "whiteLogo");
      sKeys.put(127, "watching");
      sKeys.put(128, "watchlistEpisodeInfoLine");
    }
  }

  private static class TagToLayoutIdMap {
    /**
     * Holds exactly the tags accepted in getDataBinder, so getLayoutId and getDataBinder agree on
     * which strings are valid; capacity 2 equals the entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout-television/tv_track_changer_fragment_0", LayoutIds.tv_track_changer_fragment);
      sKeys.put("layout-television/tv_track_changer_list_item_0", LayoutIds.tv_track_changer_list_item);
    }
  }

}
