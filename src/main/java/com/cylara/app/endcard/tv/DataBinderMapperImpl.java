/*
 * Binds the three TV end-card layouts for Android data binding. getDataBinder turns a layout
 * resource id into a case code through layoutCodesById, requires the root view's tag to equal that
 * layout's expected string, and builds VideoPlayerEndBindingImpl, EndCardTileBinding or
 * EndCardImageBinding. getLayoutId maps a tag back to its layout id, and convertBrIdToString maps
 * property ids to names through BrIdLookup. collectDependencies lists sixteen further mappers,
 * including the common end-card mapper shown alongside.
 */
package com.cylara.app.endcard.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res3.LayoutIds;

import app.endcard.binding2.EndCardImageBinding;
import app.endcard.binding2.EndCardTileBinding;
import app.endcard.binding2.VideoPlayerEndBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case codes start at 1 because SparseIntArray.get returns 0 for a layout id that was never put,
   * and getDataBinder treats 0 as "not mine".
   */
  private static final int LAYOUT_FRAGMENTENDFRAME = 1;

  private static final int LAYOUT_VIEWVIDEOPLAYERENDALTERNATEGROUPTV = 2;

  private static final int LAYOUT_VIEWVIDEOPLAYERENDINFO = 3;

  /**
   * Filled once in the static block with the three layouts below. Its size hint of 3 matches the
   * number of entries.
   */
  private static final SparseIntArray layoutCodesById = new SparseIntArray(3);

  static
  {
    layoutCodesById.put(LayoutIds.fragment_end_frame, LAYOUT_FRAGMENTENDFRAME);
    layoutCodesById.put(LayoutIds.view_video_player_end_alternate_group_tv, LAYOUT_VIEWVIDEOPLAYERENDALTERNATEGROUPTV);
    layoutCodesById.put(LayoutIds.view_video_player_end_info, LAYOUT_VIEWVIDEOPLAYERENDINFO);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen entries fill the capacity of 16. Unlike the common end-card mapper, this list
    // includes that mapper itself together with the TV widget, font and sections mappers, and
    // leaves out others such as analytics and cast.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.endcard.common.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.endcard.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.endcard.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.model.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.sections.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.videoplayer.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id outside 0 to 138. For example, 61 gives isLandscape here, and 60
    // gives isInWatchedState.
    return BrIdLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layout id gives 0 here, so the method returns null without reading the view's
    // tag.
    int id = layoutCodesById.get(layoutId);
    if(id <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case accepts only its one tag. For example, view_video_player_end_info maps to code 3,
    // and a view tagged layout/view_video_player_end_info_0 yields an EndCardImageBinding; any
    // other tag throws IllegalArgumentException naming the received tag.
    switch(id) {
      case  LAYOUT_FRAGMENTENDFRAME: {
        if ("layout/fragment_end_frame_0".equals(tag)) {
          return new VideoPlayerEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_end_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOPLAYERENDALTERNATEGROUPTV: {
        if ("layout/view_video_player_end_alternate_group_tv_0".equals(tag)) {
          return new EndCardTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_player_end_alternate_group_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOPLAYERENDINFO: {
        if ("layout/view_video_player_end_info_0".equals(tag)) {
          return new EndCardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_player_end_info is invalid. Received: " + tag);
      }
    }
    // All three codes in layoutCodesById have a case above, so this line is reached only if a code
    // is added to the table without a matching case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted. A tag missing from the map also returns 0
    // through the null check on the boxed value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The array is checked before its first element is read, so null and empty arrays return null
    // instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutCodesById.get(layoutId);
    if(id <= 0) {
      return null;
    }
    // Only the first view's tag is inspected, and it must be non-null. Past this check the method
    // has no per-layout case and returns null.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIdLookup {
    /**
     * Holds the same three tag strings the switch accepts, each paired with its layout resource
     * id. A layout added to the switch and to layoutCodesById also needs an entry here for
     * getLayoutId to find it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_end_frame_0", LayoutIds.fragment_end_frame);
      sKeys.put("layout/view_video_player_end_alternate_group_tv_0", LayoutIds.view_video_player_end_alternate_group_tv);
      sKeys.put("layout/view_video_player_end_info_0", LayoutIds.view_video_player_end_info);
    }
  }

  private static class BrIdLookup {
    /**
     * Property ids run from 0 to 138, in ascending character order after _all. This table has
     * three names the common end-card table lacks (isInWatchedState, progressFloatValue and
     * progressShouldShow), so later ids are shifted: rating is 94 here but 91 there, and whiteLogo
     * is 138 rather than 135.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(139);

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
      // Inserting this name at 60 pushes isLandscape and every later name up by one compared with
      // the common end-card table.
      sKeys.put(60, "isInWatchedState");
      sKeys.put(61, "isLandscape");
      sKeys.put(62, "itemType");
      sKeys.put(63, "items");
      sKeys.put(64, "label");
      sKeys.put(65, "landscapeImage");
      sKeys.put(66, "line1Text");
      sKeys.put(67, "line2Text");
      sKeys.put(68, "live");
      sKeys.put(69, "liveFlag");
      sKeys.put(70, "liveScheduleIndex");
      sKeys.put(71, "loading");
      sKeys.put(72, "loadingData");
      sKeys.put(73, "loadingFinished");
      sKeys.put(74, "logoImage");
      sKeys.put(75, "logoUrl");
      sKeys.put(76, "logos");
      sKeys.put(77, "longDescription");
      sKeys.put(78, "longTitle");
      sKeys.put(79, "mediaId");
      sKeys.put(80, "mediumDescription");
      sKeys.put(81, "message");
      sKeys.put(82, "movie");
      sKeys.put(83, "name");
      sKeys.put(84, "newFlag");
      sKeys.put(85, "number");
      sKeys.put(86, "onClickListener");
      sKeys.put(87, "percentViewed");
      sKeys.put(88, "portraitImage");
      sKeys.put(89, "posterImage");
      sKeys.put(90, "program");
      sKeys.put(91, "progress");
      // Together with the next entry, this adds two more ids, so from rating onward the offset
      // against the common table is three.
      sKeys.put(92, "progressFloatValue");
      sKeys.put(93, "progressShouldShow");
      sKeys.put(94, "rating");
      sKeys.put(95, "readMoreClicked");
      sKeys.put(96, "resourceOnWatchlist");
      sKeys.put(97, "retryVisible");
      sKeys.put(98, "scheduleItems");
      sKeys.put(99, "searchInfoLine");
      sKeys.put(100, "season");
      sKeys.put(101, "seasonAirDateText");
      sKeys.put(102, "seasonFilterVisible");
      sKeys.put(103, "seasonNumber");
      sKeys.put(104, "seasonText");
      sKeys.put(105, "seasons");
      sKeys.put(106, "selected");
      sKeys.put(107, "shortDescription");
      sKeys.put(108, "shortTitle");
      sKeys.put(109, "show");
      sKeys.put(110, "showColor");
      sKeys.put(111, "showData");
      sKeys.put(112, "showDetailEpisodeInfoLine");
      sKeys.put(113, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(114, "showExists");
      sKeys.put(115, "showHomeTopImage");
      sKeys.put(116, "showName");
      sKeys.put(117, "smartTileCategory");
      sKeys.put(118, "startTimeSuffix");
      sKeys.put(119, "startTimeText");
      sKeys.put(120, "storeLink");
      sKeys.put(121, "subtitle");
      sKeys.put(122, "subtitleExists");
      sKeys.put(123, "synopsis");
      sKeys.put(124, "text");
      sKeys.put(125, "title");
      sKeys.put(126, "titleText");
      sKeys.put(127, "titleVisible");
      sKeys.put(128, "titleWithSeasonText");
      sKeys.put(129, "tuneIn");
      sKeys.put(130, "uuid");
      sKeys.put(131, "video");
      sKeys.put(132, "videos");
      sKeys.put(133, "viewModel");
      sKeys.put(134, "visible");
      sKeys.put(135, "watchedVideoInfoLine");
      sKeys.put(136, "watching");
      sKeys.put(137, "watchlistEpisodeInfoLine");
      sKeys.put(138, "whiteLogo");
    }
  }
}
