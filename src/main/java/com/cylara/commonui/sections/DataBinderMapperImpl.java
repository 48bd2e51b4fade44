/*
 * Builds data-binding objects for three layouts of the com.cylara.commonui.sections package and
 * answers the related id lookups from static tables. layoutCodes first turns a layout resource id
 * into a local code from 1 to 3. The single-view getDataBinder then checks that the root view's
 * tag names that same layout before building AlphaVisibilityBindingImpl, VisibilityBindingImpl or
 * VisibleBindingImpl. getLayoutId goes the other way, from such a tag string back to the resource
 * id, and convertBrIdToString names binding ids 0 through 130. collectDependencies returns eleven
 * further mappers in a fixed order.
 */
package com.cylara.commonui.sections;

import app.resources4.LayoutIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.components.AlphaVisibilityBindingImpl;
import app.ui.components.VisibilityBindingImpl;
import app.ui.components.VisibleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding codes used in getDataBinder.
  private static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    // Codes start at 1 because 0 is what SparseIntArray.get returns for an unmapped id, and
    // getDataBinder treats any code not above 0 as not handled. Each code here must have a
    // matching case in the switch.
    layoutCodes.put(LayoutIds.live_guide_on_now_progress, 1);
    layoutCodes.put(LayoutIds.view_progress_watched, 2);
    layoutCodes.put(LayoutIds.view_watched_layer_bff, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the mappers added below. Each call returns a new list of new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.sydaro.carousel.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.animations.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, LayoutIds.view_progress_watched yields 2. A layout id missing from the table
    // yields 0, and the method returns null without reading the tag.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout's view must carry a tag, so a tagless view throws RuntimeException instead
      // of falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag string, which ends in _0. A mapped layout
      // whose view carries any other tag throws IllegalArgumentException naming the layout and the
      // tag received, so a binding is built only on an exact match.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal means a tag of another type just fails the comparison
          // and reaches the throw.
          if ("layout/live_guide_on_now_progress_0".equals(tag)) {
            return new AlphaVisibilityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_guide_on_now_progress is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/view_progress_watched_0".equals(tag)) {
            return new VisibilityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_progress_watched is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/view_watched_layer_bff_0".equals(tag)) {
            return new VisibleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_watched_layer_bff is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unmapped layouts, because every mapped code either returns a binding or
    // throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For a mapped layout, this overload only checks that the first view has a tag and then falls
    // through to null. None of the three binding classes is built from a view array.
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
    // A null tag returns 0 at once, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_watched_layer_bff_0" returns LayoutIds.view_watched_layer_bff. Any
    // other string misses, and the null check turns it into 0 without unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 130 have names; any other id gets null from SparseArray.get. For example, 54
    // gives "isInWatchedState" and 131 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Keeping the table in a nested class defers its static block until convertBrIdToString first
   * reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 131 equals the entries below, keyed 0 to 130 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(131);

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
      sKeys.put(54, "isInWatchedState");
      sKeys.put(55, "itemType");
      sKeys.put(56, "items");
      sKeys.put(57, "label");
      sKeys.put(58, "landscapeImage");
      sKeys.put(59, "line1Text");
      sKeys.put(60, "line2Text");
      sKeys.put(61, "live");
      sKeys.put(62, "liveFlag");
      sKeys.put(63, "liveScheduleIndex");
      sKeys.put(64, "loading");
      sKeys.put(65, "loadingData");
      sKeys.put(66, "loadingFinished");
      sKeys.put(67, "logoImage");
      sKeys.put(68, "logoUrl");
      sKeys.put(69, "logos");
      sKeys.put(70, "longDescription");
      sKeys.put(71, "longTitle");
      sKeys.put(72, "mediaId");
      sKeys.put(73, "mediumDescription");
      sKeys.put(74, "message");
      sKeys.put(75, "movie");
      sKeys.put(76, "name");
      sKeys.put(77, "newFlag");
      sKeys.put(78, "number");
      sKeys.put(79, "onClickListener");
      sKeys.put(80, "percentViewed");
      sKeys.put(81, "portraitImage");
      sKeys.put(82, "posterImage");
      sKeys.put(83, "program");
      sKeys.put(84, "progress");
      sKeys.put(85, "progressFloatValue");
      sKeys.put(86, "progressShouldShow");
      sKeys.put(87, "rating");
      sKeys.put(88, "readMoreClicked");
      sKeys.put(89, "resourceOnWatchlist");
      sKeys.put(90, "retryVisible");
      sKeys.put(91, "scheduleItems");
      sKeys.put(92, "searchInfoLine");
      sKeys.put(93, "season");
      sKeys.put(94, "seasonAirDateText");
      sKeys.put(95, "seasonFilterVisible");
      sKeys.put(96, "seasonNumber");
      sKeys.put(97, "seasonText");
      sKeys.put(98, "seasons");
      sKeys.put(99, "selected");
      sKeys.put(100, "shortDescription");
      sKeys.put(101, "shortTitle");
      sKeys.put(102, "show");
      sKeys.put(103, "showColor");
      sKeys.put(104, "showData");
      sKeys.put(105, "showDetailEpisodeInfoLine");
      sKeys.put(106, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(107, "showExists");
      sKeys.put(108, "showHomeTopImage");
      sKeys.put(109, "showName");
      sKeys.put(110, "smartTileCategory");
      sKeys.put(111, "startTimeSuffix");
      sKeys.put(112, "startTimeText");
      sKeys.put(113, "storeLink");
      sKeys.put(114, "subtitle");
      sKeys.put(115, "subtitleExists");
      sKeys.put(116, "synopsis");
      sKeys.put(117, "text");
      sKeys.put(118, "title");
      sKeys.put(119, "titleText");
      sKeys.put(120, "titleVisible");
      sKeys.put(121, "titleWithSeasonText");
      sKeys.put(122, "tuneIn");
      sKeys.put(123, "uuid");
      sKeys.put(124, "video");
      sKeys.put(125, "videos");
      sKeys.put(126, "visible");
      sKeys.put(127, "watchedVideoInfoLine");
      sKeys.put(128, "watching");
      sKeys.put(129, "watchlistEpisodeInfoLine");
      sKeys.put(130, "whiteLogo");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Its keys are the same tag strings that getDataBinder compares against, mapped back to the
     * layout ids used in layoutCodes. Adding a layout therefore means updating this map,
     * layoutCodes and the switch together; otherwise the three lookups disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/live_guide_on_now_progress_0", LayoutIds.live_guide_on_now_progress);
      sKeys.put("layout/view_progress_watched_0", LayoutIds.view_progress_watched);
      sKeys.put("layout/view_watched_layer_bff_0", LayoutIds.view_watched_layer_bff);
    }
  }
}
