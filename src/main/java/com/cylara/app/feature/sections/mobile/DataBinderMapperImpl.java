/*
 * Connects the data binding framework to the generated binding classes for seventeen layouts in
 * this module. getDataBinder turns a layout resource id into a small local constant through a
 * static SparseIntArray, checks that the inflated root view carries the expected tag string, and
 * then builds the binding class paired with that layout. getLayoutId goes the other way, from a
 * tag string to a resource id, through a HashMap. convertBrIdToString reads binding variable names
 * from a SparseArray. collectDependencies returns the mappers of other modules so that lookups
 * this class answers with null or 0 can be tried elsewhere. Each table is filled once in a static
 * initializer and is only read after that.
 */
package com.cylara.app.feature.sections.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources21.LayoutIds;

import app.tiles.ProgressBinding;
import app.tiles.SectionViewAllItemBindingImpl;
import app.tiles.LogoImageBinding;
import app.tiles.VideoLockViewBindingImpl;
import app.tiles.VideoTileBindingImpl;
import app.tiles.VideoTileOverlayBindingImpl;
import app.tiles.CategoryTabsBindingImpl;
import app.tiles.LinkSelectableGroupSectionBinding;
import app.tiles.NetworkItemListBinding;
import app.tiles.SectionBindingImpl;
import app.tiles.SectionOnAirNowItemBinding;
import app.tiles.WatchTileBindingImpl;
import app.tiles.SeriesTileBindingImpl;
import app.tiles.SelvaRoTileBindingImpl;
import app.tiles.SectionVideoItemBindingImpl;
import app.tiles.VideoTileItemBinding;
import app.tiles.VideoTileBinding;

/**
 * Holds no instance state, so any number of instances behave the same. Every answer comes from the
 * static tables and from the switch in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 17 and none is zero. SparseIntArray.get returns 0 for a key
   * it does not hold, so 0 can safely mean "not a layout of this module".
   */
  private static final int LAYOUT_BRANDINPACKAGEDIMOVERLAY = 1;
  private static final int LAYOUT_BRANDTILELOGO = 2;
  private static final int LAYOUT_CONTINUEVIDEOITEM = 3;
  private static final int LAYOUT_GROUPEDCONTINUESCROLLSECTION = 4;
  private static final int LAYOUT_LINKSELECTABLEGROUPSECTION = 5;
  private static final int LAYOUT_NETWORKITEMLIST = 6;
  private static final int LAYOUT_SECTION = 7;
  private static final int LAYOUT_SECTIONONAIRNOWITEM = 8;
  private static final int LAYOUT_SECTIONREPLAYITEM = 9;
  private static final int LAYOUT_SECTIONSERIESMOBILEITEM = 10;
  private static final int LAYOUT_SECTIONUPCOMINGLIVEITEM = 11;
  private static final int LAYOUT_SECTIONVIDEOITEM = 12;
  private static final int LAYOUT_SECTIONVIDEOMOBILEITEM = 13;
  private static final int LAYOUT_SECTIONVIDEOSPORTMOBILEITEM = 14;
  private static final int LAYOUT_SECTIONVIEWALLITEM = 15;
  private static final int LAYOUT_VIDEOLOCKVIEW = 16;
  private static final int LAYOUT_VIEWVIDEOTILEOVERLAY = 17;
  /**
   * Maps a layout resource id to its local constant, with one entry for each constant above. The
   * initial capacity of 17 equals the number of entries, so filling the array never makes it grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);
  static {
    // Adding a layout takes four matching edits: a new constant, a put here, a case in
    // getDataBinder, and a tag entry in LayoutIdLookup. If the put is left out, getDataBinder
    // returns null for that layout even when the other three edits are in place.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.brand_in_package_dim_overlay, LAYOUT_BRANDINPACKAGEDIMOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.brand_tile_logo, LAYOUT_BRANDTILELOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.continue_video_item, LAYOUT_CONTINUEVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.grouped_continue_scroll_section, LAYOUT_GROUPEDCONTINUESCROLLSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.link_selectable_group_section, LAYOUT_LINKSELECTABLEGROUPSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.network_item_list, LAYOUT_NETWORKITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.section, LAYOUT_SECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.section_on_air_now_item, LAYOUT_SECTIONONAIRNOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.section_replay_item, LAYOUT_SECTIONREPLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.section_series_mobile_item, LAYOUT_SECTIONSERIESMOBILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.section_upcoming_live_item, LAYOUT_SECTIONUPCOMINGLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.section_video_item, LAYOUT_SECTIONVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.section_video_mobile_item, LAYOUT_SECTIONVIDEOMOBILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.section_video_sport_mobile_item, LAYOUT_SECTIONVIDEOSPORTMOBILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.section_view_all_item, LAYOUT_SECTIONVIEWALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.video_lock_view, LAYOUT_VIDEOLOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_video_tile_overlay, LAYOUT_VIEWVIDEOTILEOVERLAY);
  }
  /**
   * Builds the binding for a single inflated root view. The caller passes a resource id, and the
   * view's tag decides whether that id and view really match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not put into the table, get returns 0, the test below fails, and the
    // method returns null. For LayoutIds.section it returns 7, which selects the LAYOUT_SECTION
    // case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a known layout gets this far, so an untagged view is an error only for layouts this
      // mapper owns. Unknown layouts still get null before the tag is read.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view with no tag cannot be matched to a layout at all, so the method throws here
        // rather than guessing which binding to build.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a fixed string made of "layout/", the layout name and the
      // suffix "_0". Each case either returns a binding or throws, so no case ever falls through
      // to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_BRANDINPACKAGEDIMOVERLAY: {
          // equals is called on the string literal, so a tag that is not a String makes the test
          // false and leads to the IllegalArgumentException below, not a ClassCastException.
          if ("layout/brand_in_package_dim_overlay_0".equals(tag)) {
            // The binding class is chosen by this case and not by matching names. The class built
            // for brand_in_package_dim_overlay is ProgressBinding, so renaming either side means
            // editing this line.
            return new ProgressBinding(component, view);
          }
          // Reached when the resource id is known but the tag names a different layout or variant.
          // For example, a view tagged "layout/section_0" that is passed with the
          // continue_video_item id fails here.
          throw new IllegalArgumentException("The tag for brand_in_package_dim_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDTILELOGO: {
          if ("layout/brand_tile_logo_0".equals(tag)) {
            return new LogoImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_tile_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTINUEVIDEOITEM: {
          if ("layout/continue_video_item_0".equals(tag)) {
            // The continue_video_item layout is bound with VideoTileBindingImpl. Any change to
            // that class's constructor has to keep the (component, view) parameters used here.
            return new VideoTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for continue_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPEDCONTINUESCROLLSECTION: {
          if ("layout/grouped_continue_scroll_section_0".equals(tag)) {
            return new CategoryTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grouped_continue_scroll_section is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKSELECTABLEGROUPSECTION: {
          if ("layout/link_selectable_group_section_0".equals(tag)) {
            return new LinkSelectableGroupSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for link_selectable_group_section is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKITEMLIST: {
          if ("layout/network_item_list_0".equals(tag)) {
            return new NetworkItemListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for network_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTION: {
          if ("layout/section_0".equals(tag)) {
            // The section layout and its tag "layout/section_0" get SectionBindingImpl. This is
            // the only case whose layout name is one word.
            return new SectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONONAIRNOWITEM: {
          if ("layout/section_on_air_now_item_0".equals(tag)) {
            return new SectionOnAirNowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_on_air_now_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONREPLAYITEM: {
          if ("layout/section_replay_item_0".equals(tag)) {
            // section_replay_item is bound with WatchTileBindingImpl, not a class named after the
            // replay item. The layout name and the class name must be kept in sync by hand.
            return new WatchTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_replay_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONSERIESMOBILEITEM: {
          if ("layout/section_series_mobile_item_0".equals(tag)) {
            return new SeriesTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_series_mobile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONUPCOMINGLIVEITEM: {
          if ("layout/section_upcoming_live_item_0".equals(tag)) {
            return new SelvaRoTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_upcoming_live_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONVIDEOITEM: {
          if ("layout/section_video_item_0".equals(tag)) {
            return new SectionVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONVIDEOMOBILEITEM: {
          if ("layout/section_video_mobile_item_0".equals(tag)) {
            // The two mobile video item layouts use different classes: section_video_mobile_item
            // gets VideoTileItemBinding here, and section_video_sport_mobile_item gets
            // VideoTileBinding below.
            return new VideoTileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_video_mobile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONVIDEOSPORTMOBILEITEM: {
          if ("layout/section_video_sport_mobile_item_0".equals(tag)) {
            return new VideoTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_video_sport_mobile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONVIEWALLITEM: {
          if ("layout/section_view_all_item_0".equals(tag)) {
            return new SectionViewAllItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_view_all_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLOCKVIEW: {
          if ("layout/video_lock_view_0".equals(tag)) {
            return new VideoLockViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_lock_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOTILEOVERLAY: {
          if ("layout/view_video_tile_overlay_0".equals(tag)) {
            return new VideoTileOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_tile_overlay is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every local constant from 1 to 17 has a
    // case that returns or throws.
    return null;
  }

  /**
   * The variant for layouts whose binding spans several root views. Only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single view method, so an unknown id skips the tag check
    // completely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view has no tag throws. In every other case the method falls
      // through and returns null, because no layout here is mapped to a binding over several
      // views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to a layout resource id, the inverse of the tag checks in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup. That is the same value returned for a tag the map
    // does not hold.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/section_0" gives LayoutIds.section, while "layout/section_1" or any tag
    // from another module gives null here.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
   // A null result is turned into 0 before unboxing. Returning tmpVal directly would throw a
   // NullPointerException for every unknown tag.
   return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id. SparseArray.get returns null for ids it does not
   * hold, so 138 gives "title" and 152 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdNames.get(localId);
  }

  /**
   * Lists the mappers of the library and the other modules that this one depends on, so that
   * layouts and variable ids not held here can be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 equals the number of add calls below. A new mapper instance is created on
    // every call to this method.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    // The base adapters mapper of the data binding library comes first, ahead of the app module
    // mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.marketing.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.marketing.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.sections.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.sections.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.widgets.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.databinding.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.cylara.ui.gardatix.widget.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class whose static initializer runs only when the class is first used, so the
   * 152 names are built at the first convertBrIdToString call and not when the outer class loads.
   */
  private static class BrIdLookup {
    /**
     * The capacity of 152 equals the number of entries. Keys run without gaps from 0 to 151, so
     * any id at or above 152 has no name.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(152);
    static {
      // Id 0 is named "_all", the first entry, and it is a valid key like the others. Code that
      // checks for a missing name must test for null, not for id 0.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "aboutCategory");
      brIdNames.put(2, "airDateText");
      brIdNames.put(3, "appTuneIn");
      brIdNames.put(4, "applyHighlight");
      brIdNames.put(5, "audioDescription");
      brIdNames.put(6, "audioState");
      brIdNames.put(7, "authType");
      brIdNames.put(8, "availableIncluded");
      brIdNames.put(9, "buffering");
      brIdNames.put(10, "cTAColor");
      brIdNames.put(11, "cTATitle");
      brIdNames.put(12, "callToAction");
      brIdNames.put(13, "callback");
      brIdNames.put(14, "cancelButtonText");
      brIdNames.put(15, "clip");
      brIdNames.put(16, "clipCategory");
      brIdNames.put(17, "clipInfoLine");
      brIdNames.put(18, "clipOrMovieRatingText");
      brIdNames.put(19, "closeVisible");
      brIdNames.put(20, "colorName");
      brIdNames.put(21, "colorValue");
      brIdNames.put(22, "colors");
      brIdNames.put(23, "colour");
      brIdNames.put(24, "compactHeroImage");
      brIdNames.put(25, "confirmButtonText");
      brIdNames.put(26, "continueSection");
      brIdNames.put(27, "coverImage");
      brIdNames.put(28, "date");
      brIdNames.put(29, "dateText");
      brIdNames.put(30, "dayOfWeekText");
      brIdNames.put(31, "description");
      brIdNames.put(32, "descriptionText");
      brIdNames.put(33, "detailedInfoLine");
      brIdNames.put(34, "drawableResourceId");
      brIdNames.put(35, "durationText");
      brIdNames.put(36, "editorialShelveCategory");
      brIdNames.put(37, "episodeCategory");
      brIdNames.put(38, "episodeNumber");
      brIdNames.put(39, "expandable");
      brIdNames.put(40, "flag");
      brIdNames.put(41, "flagString");
      brIdNames.put(42, "genre");
      brIdNames.put(43, "globalkeyart");
      brIdNames.put(44, "gradientEnd");
      brIdNames.put(45, "gradientStart");
      brIdNames.put(46, "group");
      brIdNames.put(47, "guid");
      brIdNames.put(48, "hasConfigurationChanged");
      brIdNames.put(49, "headline");
      brIdNames.put(50, "heroImage");
      brIdNames.put(51, "image");
      brIdNames.put(52, "imageUrl");
      brIdNames.put(53, "images");
      brIdNames.put(54, "indexTitle");
      brIdNames.put(55, "infoLine");
      brIdNames.put(56, "internalId");
      brIdNames.put(57, "isBrandInPackage");
      brIdNames.put(58, "isClipOrMovie");
      brIdNames.put(59, "isFocused");
      brIdNames.put(60, "isFree");
      brIdNames.put(61, "isInWatchedState");
      brIdNames.put(62, "isLockVisible");
      brIdNames.put(63, "isShowHome");
      brIdNames.put(64, "isSmartShelf");
      brIdNames.put(65, "isVisible");
      brIdNames.put(66, "item");
      brIdNames.put(67, "itemType");
      brIdNames.put(68, "items");
      brIdNames.put(69, "label");
      brIdNames.put(70, "landscapeImage");
      brIdNames.put(71, "line1Text");
      brIdNames.put(72, "line2Text");
      brIdNames.put(73, "live");
      brIdNames.put(74, "liveFlag");
      brIdNames.put(75, "liveScheduleIndex");
      brIdNames.put(76, "loading");
      brIdNames.put(77, "loadingData");
      brIdNames.put(78, "loadingFinished");
      brIdNames.put(79, "logoCaption");
      brIdNames.put(80, "logoImage");
      brIdNames.put(81, "logoUrl");
      brIdNames.put(82, "logos");
      brIdNames.put(83, "longDescription");
      brIdNames.put(84, "longTitle");
      brIdNames.put(85, "marketingModule");
      brIdNames.put(86, "mediaId");
      brIdNames.put(87, "mediumDescription");
      brIdNames.put(88, "message");
      brIdNames.put(89, "messageSection");
      brIdNames.put(90, "movie");
      brIdNames.put(91, "name");
      brIdNames.put(92, "newFlag");
      brIdNames.put(93, "number");
      brIdNames.put(94, "onClickListener");
      brIdNames.put(95, "percentViewed");
      brIdNames.put(96, "portraitImage");
      brIdNames.put(97, "posterImage");
      brIdNames.put(98, "talriTor");
      brIdNames.put(99, "program");
      brIdNames.put(100, "progress");
      brIdNames.put(101, "progressFloatValue");
      brIdNames.put(102, "progressShouldShow");
      brIdNames.put(103, "rating");
      brIdNames.put(104, "readMoreClicked");
      brIdNames.put(105, "resourceOnWatchlist");
      brIdNames.put(106, "retryVisible");
      brIdNames.put(107, "scheduleItems");
      brIdNames.put(108, "searchInfoLine");
      brIdNames.put(109, "season");
      brIdNames.put(110, "seasonAirDateText");
      brIdNames.put(111, "seasonFilterVisible");
      brIdNames.put(112, "seasonNumber");
      brIdNames.put(113, "seasonText");
      brIdNames.put(114, "seasons");
      brIdNames.put(115, "section");
      brIdNames.put(116, "selected");
      brIdNames.put(117, "seriesItem");
      brIdNames.put(118, "shelfSection");
      brIdNames.put(119, "shortDescription");
      brIdNames.put(120, "shortTitle");
      brIdNames.put(121, "show");
      brIdNames.put(122, "showColor");
      brIdNames.put(123, "showData");
      brIdNames.put(124, "showDetailEpisodeInfoLine");
      brIdNames.put(125, "showDetailEpisodeSeasonMinutesInfo");
      brIdNames.put(126, "showExists");
      brIdNames.put(127, "showHomeTopImage");
      brIdNames.put(128, "showName");
      brIdNames.put(129, "smartTileCategory");
      brIdNames.put(130, "startTimeSuffix");
      brIdNames.put(131, "startTimeText");
      brIdNames.put(132, "storeLink");
      brIdNames.put(133, "subtitle");
      brIdNames.put(134, "subtitleExists");
      brIdNames.put(135, "synopsis");
      brIdNames.put(136, "text");
      brIdNames.put(137, "textOpacity");
      brIdNames.put(138, "title");
      brIdNames.put(139, "titleText");
      brIdNames.put(140, "titleVisible");
      brIdNames.put(141, "titleWithSeasonText");
      brIdNames.put(142, "tuneIn");
      brIdNames.put(143, "uuid");
      brIdNames.put(144, "video");
      brIdNames.put(145, "videoItem");
      brIdNames.put(146, "videos");
      brIdNames.put(147, "visible");
      brIdNames.put(148, "watchedVideoInfoLine");
      brIdNames.put(149, "watching");
      brIdNames.put(150, "watchlistEpisodeInfoLine");
      brIdNames.put(151, "whiteLogo");
    }
  }

  /**
   * Holds the tag to resource id table used by getLayoutId. Like BrIdLookup, it is built the first
   * time the class is used.
   */
  private static class LayoutIdLookup {
    /**
     * Seventeen entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(17);

    static {
      // Each key must be exactly the tag string that the matching case in getDataBinder compares
      // against. If they differ, getLayoutId would return an id whose binding then fails the tag
      // check.
      layoutIdsByTag.put("layout/brand_in_package_dim_overlay_0", app.resources21.LayoutIds.brand_in_package_dim_overlay);
      layoutIdsByTag.put("layout/brand_tile_logo_0", app.resources21.LayoutIds.brand_tile_logo);
      layoutIdsByTag.put("layout/continue_video_item_0", app.resources21.LayoutIds.continue_video_item);
      layoutIdsByTag.put("layout/grouped_continue_scroll_section_0", app.resources21.LayoutIds.grouped_continue_scroll_section);
      layoutIdsByTag.put("layout/link_selectable_group_section_0", app.resources21.LayoutIds.link_selectable_group_section);
      layoutIdsByTag.put("layout/network_item_list_0", app.resources21.LayoutIds.network_item_list);
      layoutIdsByTag.put("layout/section_0", app.resources21.LayoutIds.section);
      layoutIdsByTag.put("layout/section_on_air_now_item_0", app.resources21.LayoutIds.section_on_air_now_item);
      layoutIdsByTag.put("layout/section_replay_item_0", app.resources21.LayoutIds.section_replay_item);
      layoutIdsByTag.put("layout/section_series_mobile_item_0", app.resources21.LayoutIds.section_series_mobile_item);
      layoutIdsByTag.put("layout/section_upcoming_live_item_0", app.resources21.LayoutIds.section_upcoming_live_item);
      layoutIdsByTag.put("layout/section_video_item_0", app.resources21.LayoutIds.section_video_item);
      layoutIdsByTag.put("layout/section_video_mobile_item_0", app.resources21.LayoutIds.section_video_mobile_item);
      layoutIdsByTag.put("layout/section_video_sport_mobile_item_0", app.resources21.LayoutIds.section_video_sport_mobile_item);
      layoutIdsByTag.put("layout/section_view_all_item_0", app.resources21.LayoutIds.section_view_all_item);
      layoutIdsByTag.put("layout/video_lock_view_0", app.resources21.LayoutIds.video_lock_view);
      layoutIdsByTag.put("layout/view_video_tile_overlay_0", app.resources21.LayoutIds.view_video_tile_overlay);
    }
  }
}
