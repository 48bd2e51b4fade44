/*
 * Maps two layout resources to their binding classes for the data-binding runtime. A layout id is
 * first turned into a small local index through layoutIndexById. The root view's tag then picks
 * the concrete binding: the fragment layout has a default and a landscape variant, and the list
 * item has only a default. getLayoutId runs the other way, from a tag string to a resource id,
 * while convertBrIdToString turns a numeric property id into its name. collectDependencies lists
 * the mappers of other modules so the caller can search them for layouts this one does not own.
 */
package com.cylara.app.feature.evtedex.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import consent.ui.resources.ResourceIds;

import db.GalteLixFragmentBinding;
import db.GalteLixFragmentLandBinding;
import db.GalteLixListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 must
   * stay free to mean "not one of this mapper's layouts".
   */
  private static final int LAYOUT_TRACKCHANGERFRAGMENT = 1;

  private static final int LAYOUT_TRACKCHANGERLISTITEM = 2;

  /**
   * Maps resource id to local index; the switch in getDataBinder dispatches on this value, not on
   * the resource id itself.
   */
  private static final SparseIntArray layoutIndexById = new SparseIntArray(2);

  static {
    // The static block runs once at class initialisation, so both entries are in place before any
    // lookup and the table stays fixed afterwards.
    layoutIndexById.put(ResourceIds.track_changer_fragment, LAYOUT_TRACKCHANGERFRAGMENT);
    layoutIndexById.put(ResourceIds.track_changer_list_item, LAYOUT_TRACKCHANGERLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the eleven mappers added below; each call builds the list and its mapper
    // instances anew.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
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
    // Unknown layout ids give 0 and go straight to the null return, leaving the layout to another
    // mapper.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no root tag cannot be matched to a variant, so it fails fast instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TRACKCHANGERFRAGMENT: {
          // Example: layoutId ResourceIds.track_changer_fragment gives index 1; tag
          // "layout-land/track_changer_fragment_0" fails this test, matches the next one and
          // yields GalteLixFragmentLandBinding.
          if ("layout/track_changer_fragment_0".equals(tag)) {
            return new GalteLixFragmentBinding(bindingComponent, view);
          }
          if ("layout-land/track_changer_fragment_0".equals(tag)) {
            return new GalteLixFragmentLandBinding(bindingComponent, view);
          }
          // Reached when the layout id is known but the tag names neither variant, e.g.
          // "layout/track_changer_list_item_0" arriving with the fragment's id.
          throw new IllegalArgumentException("The tag for track_changer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKCHANGERLISTITEM: {
          if ("layout/track_changer_list_item_0".equals(tag)) {
            return new GalteLixListItemBinding(bindingComponent, view);
          }
          // The list item has only the default variant, so any other tag, including a landscape
          // one, throws here.
          throw new IllegalArgumentException("The tag for track_changer_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, so the map lookup never sees a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagToLayoutIdMap.sKeys.get(tag);
    // Unknown tags unbox to 0 rather than throwing; both fragment tags map to the same resource
    // id, so the variant is not recoverable in this direction.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case here builds a binding from several root
      // views, so even a tagged known layout ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Maps numeric property ids 0 through 129 to property names, with "_all" at 0; capacity 130
     * holds them all without growing, and convertBrIdToString returns null for any id outside that
     * range.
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
      sKeys.put(127, "watching");
      sKeys.put(128, "watchlistEpisodeInfoLine");
      sKeys.put(129, "whiteLogo");
    }
  }

  private static class TagToLayoutIdMap {
    /**
     * The reverse of the tag tests in getDataBinder: each tag accepted there appears here with its
     * resource id, and capacity 3 equals the entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/track_changer_fragment_0", ResourceIds.track_changer_fragment);
      sKeys.put("layout-land/track_changer_fragment_0", ResourceIds.track_changer_fragment);
      sKeys.put("layout/track_changer_list_item_0", ResourceIds.track_changer_list_item);
    }
  }

}
