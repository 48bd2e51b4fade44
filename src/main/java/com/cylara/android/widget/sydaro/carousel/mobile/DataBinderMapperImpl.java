/*
 * Maps the mobile lead-item layouts to their data binding classes. A layout id is first turned
 * into a type number 1 to 8 through viewTypeByBrId, and the view's tag string is then checked
 * against that layout's tags; for layouts with a default and an sw600dp variant, the tag picks
 * which binding class is built. getLayoutId goes the other way, from one of 13 tag strings to the
 * shared layout id, and convertBrIdToString names binding ids 0 to 127. The name and tag tables
 * sit in holder classes filled on first use, while viewTypeByBrId is filled when this class loads.
 * collectDependencies lists eleven further mappers.
 */
package com.cylara.android.widget.sydaro.carousel.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.layouts.LayoutIds;

import app.ui.leaditem.SydaRoBackgroundBindingImpl;
import app.ui.leaditem.SydaRoCarouselBindingImpl;
import app.ui.leaditem.SydaRoImageBindingImpl;
import app.ui.leaditem.SydaRoItemFerAltBindingImpl;
import app.ui.leaditem.SydaRoItemFerBindingImpl;
import app.ui.leaditem.LeadItemSportVideoBindingImpl;
import app.ui.leaditem.LeadItemSportVideoCompactBindingImpl;
import app.ui.leaditem.LeadItemUpcomingBindingImpl;
import app.ui.leaditem.LeadItemVideoBindingImpl;
import app.ui.leaditem.LeadItemVideoCompactBindingImpl;
import app.ui.leaditem.UpcomingSleAltLeadItemBindingImpl;
import app.ui.leaditem.UpcomingSleGuidelineLeadItemBindingImpl;
import app.ui.leaditem.UpcomingSleLeadItemBindingImpl;

/**
 * Every lookup table is static and filled once, so instances carry no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id from LayoutIds and valued by a type number 1 to 8 for the switch in
   * getDataBinder; a layout id not in the table reads as 0 and means this mapper does not handle
   * it.
   */
  private static final SparseIntArray viewTypeByBrId = new SparseIntArray(8);

  static {
    // Filled in a static block so the table is ready before any lookup; capacity 8 matches the
    // eight entries, and the numbers must stay in step with the case labels below.
    viewTypeByBrId.put(LayoutIds.mobile_dynamic_lead_background,1);
    viewTypeByBrId.put(LayoutIds.mobile_dynamic_lead_carousel,2);
    viewTypeByBrId.put(LayoutIds.mobile_dynamic_lead_image,3);
    viewTypeByBrId.put(LayoutIds.mobile_dynamic_lead_item_fer,4);
    viewTypeByBrId.put(LayoutIds.mobile_dynamic_lead_item_impl,5);
    viewTypeByBrId.put(LayoutIds.mobile_dynamic_lead_item_sport_video,6);
    viewTypeByBrId.put(LayoutIds.mobile_dynamic_lead_item_upcoming,7);
    viewTypeByBrId.put(LayoutIds.mobile_dynamic_lead_item_upcoming_sle,8);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 equals the mappers added, including the shared carousel and dots mappers this
    // module builds on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.dots.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.sydaro.carousel.common.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.tv.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Gives null for any id outside 0 to 127.
    return BrIdHolder.brNameById.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.mobile_dynamic_lead_carousel reads as 2, while an id from another module
    // reads as 0 and skips straight to the final return null.
    int localizedLayoutId = viewTypeByBrId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag cannot be matched to a variant, so it fails
      // here with a RuntimeException rather than producing a wrong binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag strings of its own layout; any other tag, even one valid
      // for a different layout, ends in IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal compares by content and stays false for a tag that is
          // not a String.
          if ("layout/mobile_dynamic_lead_background_0".equals(tag)) {
            // This binding is built from a view array, the same constructor the multi-view
            // overload uses, so the single view is wrapped in a one-element array.
            return new SydaRoBackgroundBindingImpl(component, new View[] {view});
          }
          // The message names the layout the id belongs to and echoes the received tag, which
          // tells a wrong tag apart from the missing tag handled above.
          throw new IllegalArgumentException("The tag for mobile_dynamic_lead_background is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/mobile_dynamic_lead_carousel_0".equals(tag)) {
            return new SydaRoCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_dynamic_lead_carousel is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/mobile_dynamic_lead_image_0".equals(tag)) {
            // Wrapped like case 1, since this binding also takes an array.
            return new SydaRoImageBindingImpl(component, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for mobile_dynamic_lead_image is invalid. Received: " + tag);
        }
        case  4: {
          // Worked case: mobile_dynamic_lead_item_fer maps to 4; a view tagged
          // "layout-sw600dp/mobile_dynamic_lead_item_fer_0" gets SydaRoItemFerAltBindingImpl,
          // while one tagged "layout/mobile_dynamic_lead_item_fer_0" gets
          // SydaRoItemFerBindingImpl.
          if ("layout-sw600dp/mobile_dynamic_lead_item_fer_0".equals(tag)) {
            return new SydaRoItemFerAltBindingImpl(component, view);
          }
          if ("layout/mobile_dynamic_lead_item_fer_0".equals(tag)) {
            return new SydaRoItemFerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_dynamic_lead_item_fer is invalid. Received: " + tag);
        }
        case  5: {
          // The two tags differ, so the order of the checks within a case does not change the
          // result.
          if ("layout/mobile_dynamic_lead_item_impl_0".equals(tag)) {
            return new LeadItemVideoBindingImpl(component, view);
          }
          if ("layout-sw600dp/mobile_dynamic_lead_item_impl_0".equals(tag)) {
            return new LeadItemVideoCompactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_dynamic_lead_item_impl is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout-sw600dp/mobile_dynamic_lead_item_sport_video_0".equals(tag)) {
            return new LeadItemSportVideoCompactBindingImpl(component, view);
          }
          if ("layout/mobile_dynamic_lead_item_sport_video_0".equals(tag)) {
            return new LeadItemSportVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_dynamic_lead_item_sport_video is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout-sw600dp/mobile_dynamic_lead_item_upcoming_0".equals(tag)) {
            return new UpcomingSleAltLeadItemBindingImpl(component, view);
          }
          if ("layout/mobile_dynamic_lead_item_upcoming_0".equals(tag)) {
            return new LeadItemUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_dynamic_lead_item_upcoming is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/mobile_dynamic_lead_item_upcoming_sle_0".equals(tag)) {
            return new UpcomingSleGuidelineLeadItemBindingImpl(component, view);
          }
          if ("layout-sw600dp/mobile_dynamic_lead_item_upcoming_sle_0".equals(tag)) {
            return new UpcomingSleLeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_dynamic_lead_item_upcoming_sle is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in viewTypeByBrId, because every handled type either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Both variants of a layout map to one id, so either fer tag gives
    // LayoutIds.mobile_dynamic_lead_item_fer; an unmatched tag gives null, which is replaced by 0
    // before unboxing.
    Integer tmpVal = LayoutIdHolder.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTypeByBrId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the layout and variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only types 1 and 3 are built from a view array; any other handled type, such as 2 for the
      // carousel, leaves the switch and returns null instead of throwing.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/mobile_dynamic_lead_background_0".equals(tag)) {
            return new SydaRoBackgroundBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mobile_dynamic_lead_background is invalid. Received: " + tag);
        }
        // Same tag check as case 3 of the single-view overload, with the array passed straight to
        // the constructor.
        case  3: {
          if ("layout/mobile_dynamic_lead_image_0".equals(tag)) {
            return new SydaRoImageBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mobile_dynamic_lead_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  private static class LayoutIdHolder {
    /**
     * Capacity 13 matches the tags put below: three layouts with one tag each and five with both a
     * default and an sw600dp tag.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(13);

    static {
      // Layouts with a single variant need only the default tag.
      layoutIdByName.put("layout/mobile_dynamic_lead_background_0", LayoutIds.mobile_dynamic_lead_background);
      layoutIdByName.put("layout/mobile_dynamic_lead_carousel_0", LayoutIds.mobile_dynamic_lead_carousel);
      layoutIdByName.put("layout/mobile_dynamic_lead_image_0", LayoutIds.mobile_dynamic_lead_image);
      // Reading the shared id into a local once keeps both variant tags of a layout on the same
      // value.
      int ferLayoutId = LayoutIds.mobile_dynamic_lead_item_fer;
      layoutIdByName.put("layout-sw600dp/mobile_dynamic_lead_item_fer_0", ferLayoutId);
      layoutIdByName.put("layout/mobile_dynamic_lead_item_fer_0", ferLayoutId);
      int implLayoutId = LayoutIds.mobile_dynamic_lead_item_impl;
      layoutIdByName.put("layout/mobile_dynamic_lead_item_impl_0", implLayoutId);
      layoutIdByName.put("layout-sw600dp/mobile_dynamic_lead_item_impl_0", implLayoutId);
      int sportVideoLayoutId = LayoutIds.mobile_dynamic_lead_item_sport_video;
      layoutIdByName.put("layout-sw600dp/mobile_dynamic_lead_item_sport_video_0", sportVideoLayoutId);
      layoutIdByName.put("layout/mobile_dynamic_lead_item_sport_video_0", sportVideoLayoutId);
      int upcomingLayoutId = LayoutIds.mobile_dynamic_lead_item_upcoming;
      layoutIdByName.put("layout-sw600dp/mobile_dynamic_lead_item_upcoming_0", upcomingLayoutId);
      layoutIdByName.put("layout/mobile_dynamic_lead_item_upcoming_0", upcomingLayoutId);
      int upcomingSleLayoutId = LayoutIds.mobile_dynamic_lead_item_upcoming_sle;
      layoutIdByName.put("layout/mobile_dynamic_lead_item_upcoming_sle_0", upcomingSleLayoutId);
      layoutIdByName.put("layout-sw600dp/mobile_dynamic_lead_item_upcoming_sle_0", upcomingSleLayoutId);
    }
  }

  private static class BrIdHolder {
    /**
     * Filled on first access of this holder, which happens on the first convertBrIdToString call;
     * capacity 128 fits ids 0 to 127.
     */
    static final SparseArray<String> brNameById = new SparseArray<String>(128);
    static {
      // Keys run without gaps from 0 to 127, one name each, so a binding id outside that range has
      // no name here.
      brNameById.put(0, "_all");
      brNameById.put(1, "aboutCategory");
      brNameById.put(2, "airDateText");
      brNameById.put(3, "appTuneIn");
      brNameById.put(4, "applyHighlight");
      brNameById.put(5, "audioDescription");
      brNameById.put(6, "authType");
      brNameById.put(7, "availableIncluded");
      brNameById.put(8, "buffering");
      brNameById.put(9, "cTAColor");
      brNameById.put(10, "cTATitle");
      brNameById.put(11, "callToAction");
      brNameById.put(12, "callback");
      brNameById.put(13, "cancelButtonText");
      brNameById.put(14, "clip");
      brNameById.put(15, "clipCategory");
      brNameById.put(16, "clipInfoLine");
      brNameById.put(17, "clipOrMovieRatingText");
      brNameById.put(18, "closeVisible");
      brNameById.put(19, "colorName");
      brNameById.put(20, "colorValue");
      brNameById.put(21, "colors");
      brNameById.put(22, "colour");
      brNameById.put(23, "compactHeroImage");
      brNameById.put(24, "confirmButtonText");
      brNameById.put(25, "coverImage");
      brNameById.put(26, "date");
      brNameById.put(27, "dateText");
      brNameById.put(28, "dayOfWeekText");
      brNameById.put(29, "description");
      brNameById.put(30, "descriptionText");
      brNameById.put(31, "detailedInfoLine");
      brNameById.put(32, "drawableResourceId");
      brNameById.put(33, "durationText");
      brNameById.put(34, "editorialShelveCategory");
      brNameById.put(35, "episodeCategory");
      brNameById.put(36, "episodeNumber");
      brNameById.put(37, "expandable");
      brNameById.put(38, "flag");
      brNameById.put(39, "flagString");
      brNameById.put(40, "genre");
      brNameById.put(41, "globalkeyart");
      brNameById.put(42, "gradientEnd");
      brNameById.put(43, "gradientStart");
      brNameById.put(44, "guid");
      brNameById.put(45, "hasConfigurationChanged");
      brNameById.put(46, "headline");
      brNameById.put(47, "heroImage");
      brNameById.put(48, "image");
      brNameById.put(49, "images");
      brNameById.put(50, "indexTitle");
      brNameById.put(51, "infoLine");
      brNameById.put(52, "internalId");
      brNameById.put(53, "isClipOrMovie");
      brNameById.put(54, "itemType");
      brNameById.put(55, "items");
      brNameById.put(56, "label");
      brNameById.put(57, "landscapeImage");
      brNameById.put(58, "line1Text");
      brNameById.put(59, "line2Text");
      brNameById.put(60, "live");
      brNameById.put(61, "liveFlag");
      brNameById.put(62, "liveScheduleIndex");
      brNameById.put(63, "loading");
      brNameById.put(64, "loadingData");
      brNameById.put(65, "loadingFinished");
      brNameById.put(66, "logoImage");
      brNameById.put(67, "logoUrl");
      brNameById.put(68, "logos");
      brNameById.put(69, "longDescription");
      brNameById.put(70, "longTitle");
      brNameById.put(71, "mediaId");
      brNameById.put(72, "mediumDescription");
      brNameById.put(73, "message");
      brNameById.put(74, "movie");
      brNameById.put(75, "name");
      brNameById.put(76, "newFlag");
      brNameById.put(77, "number");
      brNameById.put(78, "onClickListener");
      brNameById.put(79, "percentViewed");
      brNameById.put(80, "portraitImage");
      brNameById.put(81, "posterImage");
      brNameById.put(82, "program");
      brNameById.put(83, "progress");
      brNameById.put(84, "rating");
      brNameById.put(85, "readMoreClicked");
      brNameById.put(86, "resourceOnWatchlist");
      brNameById.put(87, "retryVisible");
      brNameById.put(88, "scheduleItems");
      brNameById.put(89, "searchInfoLine");
      brNameById.put(90, "season");
      brNameById.put(91, "seasonAirDateText");
      brNameById.put(92, "seasonFilterVisible");
      brNameById.put(93, "seasonNumber");
      brNameById.put(94, "seasonText");
      brNameById.put(95, "seasons");
      brNameById.put(96, "selected");
      brNameById.put(97, "shortDescription");
      brNameById.put(98, "shortTitle");
      brNameById.put(99, "show");
      brNameById.put(100, "showColor");
      brNameById.put(101, "showData");
      brNameById.put(102, "showDetailEpisodeInfoLine");
      brNameById.put(103, "showDetailEpisodeSeasonMinutesInfo");
      brNameById.put(104, "showExists");
      brNameById.put(105, "showHomeTopImage");
      brNameById.put(106, "showName");
      brNameById.put(107, "smartTileCategory");
      brNameById.put(108, "startTimeSuffix");
      brNameById.put(109, "startTimeText");
      brNameById.put(110, "storeLink");
      brNameById.put(111, "subtitle");
      brNameById.put(112, "subtitleExists");
      brNameById.put(113, "synopsis");
      brNameById.put(114, "text");
      brNameById.put(115, "title");
      brNameById.put(116, "titleText");
      brNameById.put(117, "titleVisible");
      brNameById.put(118, "titleWithSeasonText");
      brNameById.put(119, "tuneIn");
      brNameById.put(120, "uuid");
      brNameById.put(121, "video");
      brNameById.put(122, "videos");
      brNameById.put(123, "visible");
      brNameById.put(124, "watchedVideoInfoLine");
      brNameById.put(125, "watching");
      brNameById.put(126, "watchlistEpisodeInfoLine");
      brNameById.put(127, "whiteLogo");
    }
  }
}
