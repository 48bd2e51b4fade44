/*
 * Resolves fifteen television layouts for the Android data binding runtime, and maps binding
 * variable ids to their names. getDataBinder turns a layout resource id into a local index through
 * layoutIndexes, checks the root view's tag against the one string expected for that layout, and
 * builds the matching binding. getLayoutId goes the other way, from a tag string to a layout id,
 * through InnerLayoutIdLookup, whose keys are the same strings getDataBinder compares.
 * collectDependencies lists the mappers of other modules. All three tables are filled once in
 * static initializers and are only read afterwards.
 */
package com.cylara.app.feature.vodplayer.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources9.ResourceIds;

import app.databinding.VodTvPlayerBinding;
import app.databinding.TitleCardBinding;
import app.databinding.EndCardBinding;
import app.databinding.EnabledViewBinding;
import app.databinding.PlaylistBinding;
import app.databinding.VideoTileBindingImpl;
import app.databinding.VideoLockBindingImpl;
import app.databinding.VodTvBffViewVideoTileOverlayBinding;
import app.databinding.VodTvFragmentVideoPlayerBinding;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.HintBindingImpl;
import app.databinding.LabelBindingImpl;
import app.databinding.ButtonBindingImpl;
import app.databinding.VodBrandTileLogoViewBinding;
import app.databinding.VideoTileBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, and every method reads only the static tables, so any two instances give
 * the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local index used by getDataBinder
  private static final SparseIntArray layoutIndexes = new SparseIntArray(15);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
    // getDataBinder means the layout is not one of these fifteen. The capacity of 15 equals the
    // entry count. Adding a layout means updating this table, a new switch case, and
    // InnerLayoutIdLookup together.
    layoutIndexes.put(ResourceIds.vod_brand_tile_logo_view, 1);
    layoutIndexes.put(ResourceIds.vod_tv_activity_video_player, 2);
    layoutIndexes.put(ResourceIds.vod_tv_adapter_playlist, 3);
    layoutIndexes.put(ResourceIds.vod_tv_bff_brand_in_package_dim_overlay, 4);
    layoutIndexes.put(ResourceIds.vod_tv_bff_section, 5);
    layoutIndexes.put(ResourceIds.vod_tv_bff_section_video_item_new, 6);
    layoutIndexes.put(ResourceIds.vod_tv_bff_video_lock_view, 7);
    layoutIndexes.put(ResourceIds.vod_tv_bff_view_video_tile_overlay, 8);
    layoutIndexes.put(ResourceIds.vod_tv_fragment_video_player, 9);
    layoutIndexes.put(ResourceIds.vod_tv_video_preview_view, 10);
    layoutIndexes.put(ResourceIds.vod_tv_view_playlist_hint, 11);
    layoutIndexes.put(ResourceIds.vod_tv_view_video_ad, 12);
    layoutIndexes.put(ResourceIds.vod_tv_view_video_error, 13);
    layoutIndexes.put(ResourceIds.vod_tv_view_video_player_controls_playlist, 14);
    layoutIndexes.put(ResourceIds.vod_tv_view_video_player_controls_titles, 15);
  }

  /**
   * Returns the mappers of other modules, in the order they are added, with the base adapters
   * mapper first.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 27 equals the number of add calls below, so the list never grows
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.admwrapper.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.adapter.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.analytics.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.animations.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.model.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.videoplayer.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.widgets.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.widgets.tv.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.recyclerview.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    // Each call builds a new list and new mapper instances; nothing is cached between calls.
    return result;
  }

  /**
   * Returns null only when layoutId is not in layoutIndexes. For a known layout it never returns
   * null: every case either builds a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0. For example, an id belonging to another
    // module maps to 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. A view with no tag
      // fails with a RuntimeException rather than the IllegalArgumentException used for a wrong
      // tag, so the two failures can be told apart.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the same string InnerLayoutIdLookup maps back to
      // that layout. equals is called on the literal, so a tag of any type is compared without a
      // cast, and a tag that is not a String always fails. Example: layout id vod_tv_view_video_ad
      // gives index 12, and only the tag "layout-television/vod_tv_view_video_ad_0" yields a
      // LabelBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout-television/vod_brand_tile_logo_view_0".equals(tag)) {
            return new VodBrandTileLogoViewBinding(component, view);
          }
          // The message names the layout and echoes the received tag, so a mismatched tag appears
          // directly in the exception text.
          throw new IllegalArgumentException("The tag for vod_brand_tile_logo_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout-television/vod_tv_activity_video_player_0".equals(tag)) {
            return new EndCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_activity_video_player is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout-television/vod_tv_adapter_playlist_0".equals(tag)) {
            return new VideoTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_adapter_playlist is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout-television/vod_tv_bff_brand_in_package_dim_overlay_0".equals(tag)) {
            return new EnabledViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_bff_brand_in_package_dim_overlay is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout-television/vod_tv_bff_section_0".equals(tag)) {
            return new PlaylistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_bff_section is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout-television/vod_tv_bff_section_video_item_new_0".equals(tag)) {
            return new VideoTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_bff_section_video_item_new is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout-television/vod_tv_bff_video_lock_view_0".equals(tag)) {
            return new VideoLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_bff_video_lock_view is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout-television/vod_tv_bff_view_video_tile_overlay_0".equals(tag)) {
            return new VodTvBffViewVideoTileOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_bff_view_video_tile_overlay is invalid. Received: " + tag);
        }
        // As in every case, the index chooses only which constructor receives component and view;
        // the binding class itself reads the view tree.
        case  9: {
          if ("layout-television/vod_tv_fragment_video_player_0".equals(tag)) {
            return new VodTvFragmentVideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_fragment_video_player is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout-television/vod_tv_video_preview_view_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_video_preview_view is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout-television/vod_tv_view_playlist_hint_0".equals(tag)) {
            return new HintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_view_playlist_hint is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout-television/vod_tv_view_video_ad_0".equals(tag)) {
            return new LabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_view_video_ad is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout-television/vod_tv_view_video_error_0".equals(tag)) {
            return new ButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_view_video_error is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout-television/vod_tv_view_video_player_controls_playlist_0".equals(tag)) {
            return new VodTvPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_view_video_player_controls_playlist is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout-television/vod_tv_view_video_player_controls_titles_0".equals(tag)) {
            return new TitleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_tv_view_video_player_controls_titles is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids unknown here, since each of the fifteen cases returns or throws.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag string known here yields its layout resource
   * id. Zero means no match, both for a null tag and for any unknown string.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a null directly would throw
    // NullPointerException, so an unknown tag returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id. Ids run from 0 to 160 with no gaps, and any other
   * id yields null from SparseArray.get. Example: 0 gives "_all" and 150 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Form for a layout whose root spans several views; only the tag of the first view is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // The same lookup as in the single-view form: a layout id unknown here skips the tag check
    // entirely.
    if(localizedLayoutId > 0) {
      // For a known layout, an untagged first view throws, following the same rule as the
      // single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class: under Java class initialization, its static block runs on the first read of
   * sKeys in convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 161 equals the number of ids, 0 through 160.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(161);

    static {
      // Id 0 is paired with "_all", and the ids that follow are dense and ascending, one name per
      // id.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutCategory");
      sKeys.put(2, "adViewModel");
      sKeys.put(3, "airDateText");
      sKeys.put(4, "appTuneIn");
      sKeys.put(5, "applyHighlight");
      sKeys.put(6, "audioDescription");
      sKeys.put(7, "authType");
      sKeys.put(8, "availableIncluded");
      sKeys.put(9, "buffering");
      sKeys.put(10, "cTAColor");
      sKeys.put(11, "cTATitle");
      sKeys.put(12, "callToAction");
      sKeys.put(13, "callback");
      sKeys.put(14, "cancelButtonText");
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
      sKeys.put(26, "controlsViewModel");
      sKeys.put(27, "coverImage");
      sKeys.put(28, "date");
      sKeys.put(29, "dateText");
      sKeys.put(30, "dayOfWeekText");
      sKeys.put(31, "description");
      sKeys.put(32, "descriptionText");
      sKeys.put(33, "detailedInfoLine");
      sKeys.put(34, "drawableResourceId");
      sKeys.put(35, "durationText");
      sKeys.put(36, "editorialShelveCategory");
      sKeys.put(37, "episodeCategory");
      sKeys.put(38, "episodeNumber");
      sKeys.put(39, "errorViewModel");
      sKeys.put(40, "expandable");
      sKeys.put(41, "flag");
      sKeys.put(42, "flagString");
      sKeys.put(43, "genre");
      sKeys.put(44, "globalkeyart");
      sKeys.put(45, "gradientBackgroundEvent");
      sKeys.put(46, "gradientEnd");
      sKeys.put(47, "gradientStart");
      sKeys.put(48, "guid");
      sKeys.put(49, "hasConfigurationChanged");
      sKeys.put(50, "headline");
      sKeys.put(51, "heroImage");
      sKeys.put(52, "image");
      sKeys.put(53, "images");
      sKeys.put(54, "indexTitle");
      sKeys.put(55, "infoLine");
      sKeys.put(56, "input");
      sKeys.put(57, "internalId");
      sKeys.put(58, "isBrandInPackage");
      sKeys.put(59, "isClipOrMovie");
      sKeys.put(60, "isFocused");
      sKeys.put(61, "isHighRes");
      sKeys.put(62, "isLoopingDisabled");
      sKeys.put(63, "isShowHome");
      sKeys.put(64, "isUpcoming");
      sKeys.put(65, "isVisible");
      sKeys.put(66, "item");
      sKeys.put(67, "itemType");
      sKeys.put(68, "items");
      sKeys.put(69, "label");
      sKeys.put(70, "landscapeImage");
      sKeys.put(71, "line1Text");
      sKeys.put(72, "line2Text");
      sKeys.put(73, "live");
      sKeys.put(74, "liveCtaViewModel");
      sKeys.put(75, "liveFlag");
      sKeys.put(76, "liveScheduleIndex");
      sKeys.put(77, "loading");
      sKeys.put(78, "loadingData");
      sKeys.put(79, "loadingFinished");
      sKeys.put(80, "logoCaption");
      sKeys.put(81, "logoImage");
      sKeys.put(82, "logoUrl");
      sKeys.put(83, "logos");
      sKeys.put(84, "longDescription");
      sKeys.put(85, "longTitle");
      sKeys.put(86, "mediaId");
      sKeys.put(87, "mediumDescription");
      sKeys.put(88, "message");
      sKeys.put(89, "movie");
      sKeys.put(90, "name");
      sKeys.put(91, "navViewModel");
      sKeys.put(92, "newFlag");
      sKeys.put(93, "number");
      sKeys.put(94, "onClickListener");
      sKeys.put(95, "percentViewed");
      sKeys.put(96, "playerViewModel");
      sKeys.put(97, "playlistViewModel");
      sKeys.put(98, "portraitImage");
      sKeys.put(99, "posterImage");
      sKeys.put(100, "program");
      sKeys.put(101, "progress");
      sKeys.put(102, "progressFloatValue");
      sKeys.put(103, "progressShouldShow");
      sKeys.put(104, "progressViewModel");
      sKeys.put(105, "rating");
      sKeys.put(106, "readMoreClicked");
      sKeys.put(107, "resourceOnWatchlist");
      sKeys.put(108, "retryVisible");
      sKeys.put(109, "scheduleItems");
      sKeys.put(110, "searchInfoLine");
      sKeys.put(111, "season");
      sKeys.put(112, "seasonAirDateText");
      sKeys.put(113, "seasonFilterVisible");
      sKeys.put(114, "seasonNumber");
      sKeys.put(115, "seasonText");
      sKeys.put(116, "seasons");
      sKeys.put(117, "selected");
      sKeys.put(118, "shortDescription");
      sKeys.put(119, "shortTitle");
      sKeys.put(120, "show");
      sKeys.put(121, "showColor");
      sKeys.put(122, "showData");
      sKeys.put(123, "showDetailEpisodeInfoLine");
      sKeys.put(124, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(125, "showExists");
      sKeys.put(126, "showHomeTopImage");
      sKeys.put(127, "showName");
      sKeys.put(128, "smartTileCategory");
      sKeys.put(129, "startTimeSuffix");
      sKeys.put(130, "startTimeText");
      sKeys.put(131, "storeLink");
      sKeys.put(132, "subtitle");
      sKeys.put(133, "subtitleExists");
      sKeys.put(134, "subtitlesViewModel");
      sKeys.put(135, "synopsis");
      sKeys.put(136, "text");
      sKeys.put(137, "textOpacity");
      sKeys.put(138, "title");
      sKeys.put(139, "titleText");
      sKeys.put(140, "titleVisible");
      sKeys.put(141, "titleWithSeasonText");
      sKeys.put(142, "titlesViewModel");
      sKeys.put(143, "track");
      sKeys.put(144, "tuneIn");
      sKeys.put(145, "tvPlayerViewModel");
      sKeys.put(146, "uuid");
      sKeys.put(147, "video");
      sKeys.put(148, "videoItem");
      sKeys.put(149, "videos");
      sKeys.put(150, "viewModel");
      // Ids 151 to 155 sit between viewModel and visible, out of alphabetical order. Lookups go by
      // id only, so a name's id must be read from this table and cannot be inferred from its place
      // in the alphabet.
      sKeys.put(151, "gardatixAnalyticsData");
      sKeys.put(152, "gardatixBffItem");
      sKeys.put(153, "gardatixCoordinator");
      sKeys.put(154, "gardatixEnabled");
      sKeys.put(155, "gardatixResponse");
      sKeys.put(156, "visible");
      sKeys.put(157, "watchedVideoInfoLine");
      sKeys.put(158, "watching");
      sKeys.put(159, "watchlistEpisodeInfoLine");
      sKeys.put(160, "whiteLogo");
    }
  }

  /**
   * Holder class initialized on the first getLayoutId call with a non-null tag. Its keys must stay
   * identical, character for character, to the literals in getDataBinder, and its values must be
   * keys of layoutIndexes. Otherwise a tag resolved here would lead getDataBinder to throw or to
   * return null.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key ends in _0 and is the same string getDataBinder expects for that layout. So
      // calling getLayoutId with "layout-television/vod_brand_tile_logo_view_0" gives
      // vod_brand_tile_logo_view, index 1 in layoutIndexes, which accepts a view carrying that
      // tag.
      sKeys.put("layout-television/vod_brand_tile_logo_view_0", ResourceIds.vod_brand_tile_logo_view);
      sKeys.put("layout-television/vod_tv_activity_video_player_0", ResourceIds.vod_tv_activity_video_player);
      sKeys.put("layout-television/vod_tv_adapter_playlist_0", ResourceIds.vod_tv_adapter_playlist);
      sKeys.put("layout-television/vod_tv_bff_brand_in_package_dim_overlay_0", ResourceIds.vod_tv_bff_brand_in_package_dim_overlay);
      sKeys.put("layout-television/vod_tv_bff_section_0", ResourceIds.vod_tv_bff_section);
      sKeys.put("layout-television/vod_tv_bff_section_video_item_new_0", ResourceIds.vod_tv_bff_section_video_item_new);
      sKeys.put("layout-television/vod_tv_bff_video_lock_view_0", ResourceIds.vod_tv_bff_video_lock_view);
      sKeys.put("layout-television/vod_tv_bff_view_video_tile_overlay_0", ResourceIds.vod_tv_bff_view_video_tile_overlay);
      sKeys.put("layout-television/vod_tv_fragment_video_player_0", ResourceIds.vod_tv_fragment_video_player);
      sKeys.put("layout-television/vod_tv_video_preview_view_0", ResourceIds.vod_tv_video_preview_view);
      sKeys.put("layout-television/vod_tv_view_playlist_hint_0", ResourceIds.vod_tv_view_playlist_hint);
      sKeys.put("layout-television/vod_tv_view_video_ad_0", ResourceIds.vod_tv_view_video_ad);
      sKeys.put("layout-television/vod_tv_view_video_error_0", ResourceIds.vod_tv_view_video_error);
      sKeys.put("layout-television/vod_tv_view_video_player_controls_playlist_0", ResourceIds.vod_tv_view_video_player_controls_playlist);
      // Fifteen keys, one for each entry in layoutIndexes, so every layout handled by
      // getDataBinder can also be found from its tag.
      sKeys.put("layout-television/vod_tv_view_video_player_controls_titles_0", ResourceIds.vod_tv_view_video_player_controls_titles);
    }
  }
}
