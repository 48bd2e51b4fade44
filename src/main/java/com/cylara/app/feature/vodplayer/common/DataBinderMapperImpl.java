/*
 * Maps the player views' layout ids to their binding classes for the Android data binding library,
 * and maps view tags back to layout ids. A static table turns each of four layout ids into a
 * switch code from 1 to 4. getDataBinder switches on that code, checks the root view's tag against
 * the expected layout tag string and builds the matching binding. getLayoutId does the reverse
 * through a string-keyed map, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies lists the other mappers the library consults alongside this one.
 */
package com.cylara.app.feature.vodplayer.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources18.VodViewIds;

import app.databinding6.ButtonLayoutBinding;
import app.databinding6.CaretLayoutBinding;
import app.databinding6.FreePreviewBinding;
import app.databinding6.ProgressBarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local switch code. Codes start at 1 because SparseIntArray.get
   * returns 0 for absent keys, and getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final SparseIntArray bindingCodes;

  static {
    // Capacity 4 matches the four layouts put below. Each code here must match a case in
    // getDataBinder, and each layout must have a tag in InnerLayoutIdLookup.
    bindingCodes = new SparseIntArray(4);
    bindingCodes.put(VodViewIds.vod_view_live_video_cta, 1);
    bindingCodes.put(VodViewIds.vod_view_progress_watched, 2);
    bindingCodes.put(VodViewIds.vod_view_video_error, 3);
    bindingCodes.put(VodViewIds.vod_view_video_progress, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 23 equals the number of mappers added below. Each call creates a new instance of
    // every mapper, so nothing is shared through this list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.admwrapper.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.data.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.animations.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.model.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.videoplayer.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.widgets.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.recyclerview.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent ids give 0, so any layout outside the four known ones skips the block and yields null
    // rather than throwing.
    int localizedLayoutId = bindingCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a view without a tag is an error that throws, not a miss that returns
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId vod_view_video_error maps to code 3, so the view must carry the tag
      // layout/vod_view_video_error_0 and a ButtonLayoutBinding is returned. Any other tag throws,
      // with the received tag in the message.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/vod_view_live_video_cta_0".equals(tag)) {
            return new CaretLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_view_live_video_cta is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/vod_view_progress_watched_0".equals(tag)) {
            return new ProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_view_progress_watched is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/vod_view_video_error_0".equals(tag)) {
            return new ButtonLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_view_video_error is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/vod_view_video_progress_0".equals(tag)) {
            return new FreePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_view_video_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in bindingCodes; every known id either returns a binding or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingCodes.get(layoutId);
    // Only the first view's tag is checked. Once that tag is present, the method builds no binding
    // and returns null for known and unknown layouts alike.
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
    // A null tag gives 0, the same value as an unknown tag, so 0 is the single "no layout" result.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the HashMap, which becomes 0; otherwise the stored layout id
    // is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 136 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Maps binding variable ids to names. Ids run densely from 0 to 136, which is 137 entries and
   * matches the initial capacity; id 0 is _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(137);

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
      sKeys.put(37, "errorViewModel");
      sKeys.put(38, "expandable");
      sKeys.put(39, "flag");
      sKeys.put(40, "flagString");
      sKeys.put(41, "genre");
      sKeys.put(42, "globalkeyart");
      sKeys.put(43, "gradientEnd");
      sKeys.put(44, "gradientStart");
      sKeys.put(45, "guid");
      sKeys.put(46, "hasConfigurationChanged");
      sKeys.put(47, "headline");
      sKeys.put(48, "heroImage");
      sKeys.put(49, "image");
      sKeys.put(50, "images");
      sKeys.put(51, "indexTitle");
      sKeys.put(52, "infoLine");
      sKeys.put(53, "input");
      sKeys.put(54, "internalId");
      sKeys.put(55, "isClipOrMovie");
      sKeys.put(56, "isUpcoming");
      sKeys.put(57, "itemType");
      sKeys.put(58, "items");
      sKeys.put(59, "label");
      sKeys.put(60, "landscapeImage");
      sKeys.put(61, "line1Text");
      sKeys.put(62, "line2Text");
      sKeys.put(63, "live");
      sKeys.put(64, "liveFlag");
      sKeys.put(65, "liveScheduleIndex");
      sKeys.put(66, "loading");
      sKeys.put(67, "loadingData");
      sKeys.put(68, "loadingFinished");
      sKeys.put(69, "logoImage");
      sKeys.put(70, "logoUrl");
      sKeys.put(71, "logos");
      sKeys.put(72, "longDescription");
      sKeys.put(73, "longTitle");
      sKeys.put(74, "mediaId");
      sKeys.put(75, "mediumDescription");
      sKeys.put(76, "message");
      sKeys.put(77, "movie");
      sKeys.put(78, "name");
      sKeys.put(79, "navViewModel");
      sKeys.put(80, "newFlag");
      sKeys.put(81, "number");
      sKeys.put(82, "onClickListener");
      sKeys.put(83, "percentViewed");
      sKeys.put(84, "playerViewModel");
      sKeys.put(85, "portraitImage");
      sKeys.put(86, "posterImage");
      sKeys.put(87, "program");
      sKeys.put(88, "progress");
      sKeys.put(89, "progressFloatValue");
      sKeys.put(90, "progressShouldShow");
      sKeys.put(91, "progressViewModel");
      sKeys.put(92, "rating");
      sKeys.put(93, "readMoreClicked");
      sKeys.put(94, "resourceOnWatchlist");
      sKeys.put(95, "retryVisible");
      sKeys.put(96, "scheduleItems");
      sKeys.put(97, "searchInfoLine");
      sKeys.put(98, "season");
      sKeys.put(99, "seasonAirDateText");
      sKeys.put(100, "seasonFilterVisible");
      sKeys.put(101, "seasonNumber");
      sKeys.put(102, "seasonText");
      sKeys.put(103, "seasons");
      sKeys.put(104, "selected");
      sKeys.put(105, "shortDescription");
      sKeys.put(106, "shortTitle");
      sKeys.put(107, "show");
      sKeys.put(108, "showColor");
      sKeys.put(109, "showData");
      sKeys.put(110, "showDetailEpisodeInfoLine");
      sKeys.put(111, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(112, "showExists");
      sKeys.put(113, "showHomeTopImage");
      sKeys.put(114, "showName");
      sKeys.put(115, "smartTileCategory");
      sKeys.put(116, "startTimeSuffix");
      sKeys.put(117, "startTimeText");
      sKeys.put(118, "storeLink");
      sKeys.put(119, "subtitle");
      sKeys.put(120, "subtitleExists");
      sKeys.put(121, "synopsis");
      sKeys.put(122, "text");
      sKeys.put(123, "title");
      sKeys.put(124, "titleText");
      sKeys.put(125, "titleVisible");
      sKeys.put(126, "titleWithSeasonText");
      sKeys.put(127, "tuneIn");
      sKeys.put(128, "uuid");
      sKeys.put(129, "video");
      sKeys.put(130, "videos");
      sKeys.put(131, "viewModel");
      sKeys.put(132, "visible");
      sKeys.put(133, "watchedVideoInfoLine");
      sKeys.put(134, "watching");
      sKeys.put(135, "watchlistEpisodeInfoLine");
      sKeys.put(136, "whiteLogo");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each tag string maps to the layout id that
   * bindingCodes turns into a switch code. All three tables must therefore list the same four
   * layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);
    static {
      sKeys.put("layout/vod_view_live_video_cta_0", VodViewIds.vod_view_live_video_cta);
      sKeys.put("layout/vod_view_progress_watched_0", VodViewIds.vod_view_progress_watched);
      sKeys.put("layout/vod_view_video_error_0", VodViewIds.vod_view_video_error);
      sKeys.put("layout/vod_view_video_progress_0", VodViewIds.vod_view_video_progress);
    }
  }
}
