/*
 * Binds the four shared end-card layouts for Android data binding. getDataBinder translates a
 * layout resource id into a case code through layoutCodesById, requires the root view's tag to
 * equal that layout's expected string, and only then builds the matching binding; getLayoutId runs
 * the other way, from tag string to layout id. convertBrIdToString turns numeric property ids into
 * names through BrIdLookup. collectDependencies lists sixteen further mappers. The static tables
 * are filled once when the class loads and are only read afterwards.
 */
package com.cylara.app.endcard.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources15.LayoutIds;

import app.endcard.binding.ChromecastHeaderBinding;
import app.endcard.binding.EndCardBindingImpl;
import app.endcard.binding.EndCardOverlayBindingImpl;
import app.endcard.binding.VideoPlayerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case codes for the switch in getDataBinder. They run from 1 to 4 so that 0, which
   * SparseIntArray.get returns for a missing key, never matches a layout.
   */
  private static final int LAYOUT_ENDCARDFRAGMENT = 1;

  private static final int LAYOUT_VIEWVIDEOHEADERCONTAINER = 2;

  private static final int LAYOUT_VIEWVIDEOPLAYERENDALTERNATEGROUP = 3;

  private static final int LAYOUT_VODSLEBINGEHEADER = 4;

  /**
   * Translates a layout resource id into one of the case codes. All four entries are put in the
   * static block below, and the size hint of 4 matches that count.
   */
  private static final SparseIntArray layoutCodesById = new SparseIntArray(4);

  static
  {
    layoutCodesById.put(LayoutIds.end_card_fragment, LAYOUT_ENDCARDFRAGMENT);
    layoutCodesById.put(LayoutIds.view_video_header_container, LAYOUT_VIEWVIDEOHEADERCONTAINER);
    layoutCodesById.put(LayoutIds.view_video_player_end_alternate_group, LAYOUT_VIEWVIDEOPLAYERENDALTERNATEGROUP);
    layoutCodesById.put(LayoutIds.vod_sle_binge_header, LAYOUT_VODSLEBINGEHEADER);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are added, matching the capacity of 16. Each call creates a fresh list of
    // new instances, and callers see them in the order they are added here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.endcard.common.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.endcard.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.analytics.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.cast.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.model.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.videoplayer.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.ui.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns the name for a property id, or null for an id outside 0 to 135; for example, 60
    // gives isLandscape.
    return BrIdLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout this class does not own, the lookup gives 0 and the method returns null before
    // the view is read.
    int id = layoutCodesById.get(layoutId);
    if(id <= 0) {
      return null;
    }
    // The tag is read only after the layout is known to be mapped, so an untagged view of an
    // unmapped layout yields null rather than an exception.
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case accepts exactly one tag. For example, end_card_fragment maps to code 1, and a view
    // tagged layout/end_card_fragment_0 yields a VideoPlayerBinding; any other tag throws
    // IllegalArgumentException carrying the received tag.
    switch(id) {
      case  LAYOUT_ENDCARDFRAGMENT: {
        if ("layout/end_card_fragment_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for end_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOHEADERCONTAINER: {
        if ("layout/view_video_header_container_0".equals(tag)) {
          return new ChromecastHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_header_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOPLAYERENDALTERNATEGROUP: {
        if ("layout/view_video_player_end_alternate_group_0".equals(tag)) {
          return new EndCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_player_end_alternate_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VODSLEBINGEHEADER: {
        if ("layout/vod_sle_binge_header_0".equals(tag)) {
          return new EndCardOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vod_sle_binge_header is invalid. Received: " + tag);
      }
    }
    // Every code stored in layoutCodesById has a case above, so with the current table this line
    // is not reached.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the inverse of the tag checks in getDataBinder. A known tag string gives its layout
    // resource id, while null or an unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Multi-view variant. A null or empty array returns null, an unmapped layout returns null, and
    // a first view without a tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutCodesById.get(layoutId);
    if(id <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // There is no per-layout case here, so a mapped layout whose first view is tagged still ends
    // in null.
    return null;
  }

  private static class LayoutIdLookup {
    /**
     * Holds one entry per layout, with the same tag strings the switch compares against. Adding a
     * layout means touching this map, layoutCodesById and the switch together, or getLayoutId and
     * getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/end_card_fragment_0", LayoutIds.end_card_fragment);
      sKeys.put("layout/view_video_header_container_0", LayoutIds.view_video_header_container);
      sKeys.put("layout/view_video_player_end_alternate_group_0", LayoutIds.view_video_player_end_alternate_group);
      sKeys.put("layout/vod_sle_binge_header_0", LayoutIds.vod_sle_binge_header);
    }
  }

  private static class BrIdLookup {
    /**
     * Property ids run from 0 to 135, with the names in ascending character order after _all. The
     * ids belong to this table: the TV end-card mapper alongside gives isLandscape 61 instead of
     * 60, so ids must not be carried from one mapper to another.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(136);

    static {
      // Id 0 is _all, the data-binding id that stands for every property at once.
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
      sKeys.put(14, "cardViewmodel");
      sKeys.put(15, "clip");
      sKeys.put(16, "clipCategory");
      sKeys.put(17, "clipInfoLine");
      sKeys.put(18, "clipOrMovieRatingText");
      sKeys.put(19, "closeVisible");
      sKeys.put(20, "colorName");
      sKeys.put(21, "colorValue");
      sKeys.put(22, "colors");
      sKeys.put(23, "colour");
      sKeys.put(24, "compactHeroImage");
      sKeys.put(25, "confirmButtonText");
      sKeys.put(26, "coverImage");
      sKeys.put(27, "date");
      sKeys.put(28, "dateText");
      sKeys.put(29, "dayOfWeekText");
      sKeys.put(30, "description");
      sKeys.put(31, "descriptionText");
      sKeys.put(32, "detailedInfoLine");
      sKeys.put(33, "drawableResourceId");
      sKeys.put(34, "durationText");
      sKeys.put(35, "editorialShelveCategory");
      sKeys.put(36, "endCardParent");
      sKeys.put(37, "episodeCategory");
      sKeys.put(38, "episodeNumber");
      sKeys.put(39, "expandable");
      sKeys.put(40, "flag");
      sKeys.put(41, "flagString");
      sKeys.put(42, "genre");
      sKeys.put(43, "globalkeyart");
      sKeys.put(44, "gradientEnd");
      sKeys.put(45, "gradientStart");
      sKeys.put(46, "guid");
      sKeys.put(47, "hasConfigurationChanged");
      sKeys.put(48, "headline");
      sKeys.put(49, "heroImage");
      sKeys.put(50, "image");
      sKeys.put(51, "images");
      sKeys.put(52, "indexTitle");
      sKeys.put(53, "infoLine");
      sKeys.put(54, "input");
      sKeys.put(55, "internalId");
      sKeys.put(56, "isChromeCastVisible");
      sKeys.put(57, "isClipOrMovie");
      sKeys.put(58, "isCloseButtonShowing");
      sKeys.put(59, "isEnded");
      sKeys.put(60, "isLandscape");
      sKeys.put(61, "itemType");
      sKeys.put(62, "items");
      sKeys.put(63, "label");
      sKeys.put(64, "landscapeImage");
      sKeys.put(65, "line1Text");
      sKeys.put(66, "line2Text");
      sKeys.put(67, "live");
      sKeys.put(68, "liveFlag");
      sKeys.put(69, "liveScheduleIndex");
      sKeys.put(70, "loading");
      sKeys.put(71, "loadingData");
      sKeys.put(72, "loadingFinished");
      sKeys.put(73, "logoImage");
      sKeys.put(74, "logoUrl");
      sKeys.put(75, "logos");
      sKeys.put(76, "longDescription");
      sKeys.put(77, "longTitle");
      sKeys.put(78, "mediaId");
      sKeys.put(79, "mediumDescription");
      sKeys.put(80, "message");
      sKeys.put(81, "movie");
      sKeys.put(82, "name");
      sKeys.put(83, "newFlag");
      sKeys.put(84, "number");
      sKeys.put(85, "onClickListener");
      sKeys.put(86, "percentViewed");
      sKeys.put(87, "portraitImage");
      sKeys.put(88, "posterImage");
      sKeys.put(89, "program");
      sKeys.put(90, "progress");
      sKeys.put(91, "rating");
      sKeys.put(92, "readMoreClicked");
      sKeys.put(93, "resourceOnWatchlist");
      sKeys.put(94, "retryVisible");
      sKeys.put(95, "scheduleItems");
      sKeys.put(96, "searchInfoLine");
      sKeys.put(97, "season");
      sKeys.put(98, "seasonAirDateText");
      sKeys.put(99, "seasonFilterVisible");
      sKeys.put(100, "seasonNumber");
      sKeys.put(101, "seasonText");
      sKeys.put(102, "seasons");
      sKeys.put(103, "selected");
      sKeys.put(104, "shortDescription");
      sKeys.put(105, "shortTitle");
      sKeys.put(106, "show");
      sKeys.put(107, "showColor");
      sKeys.put(108, "showData");
      sKeys.put(109, "showDetailEpisodeInfoLine");
      sKeys.put(110, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(111, "showExists");
      sKeys.put(112, "showHomeTopImage");
      sKeys.put(113, "showName");
      sKeys.put(114, "smartTileCategory");
      sKeys.put(115, "startTimeSuffix");
      sKeys.put(116, "startTimeText");
      sKeys.put(117, "storeLink");
      sKeys.put(118, "subtitle");
      sKeys.put(119, "subtitleExists");
      sKeys.put(120, "synopsis");
      sKeys.put(121, "text");
      sKeys.put(122, "title");
      sKeys.put(123, "titleText");
      sKeys.put(124, "titleVisible");
      sKeys.put(125, "titleWithSeasonText");
      sKeys.put(126, "tuneIn");
      sKeys.put(127, "uuid");
      sKeys.put(128, "video");
      sKeys.put(129, "videos");
      sKeys.put(130, "viewModel");
      sKeys.put(131, "visible");
      sKeys.put(132, "watchedVideoInfoLine");
      sKeys.put(133, "watching");
      sKeys.put(134, "watchlistEpisodeInfoLine");
      sKeys.put(135, "whiteLogo");
    }
  }
}
