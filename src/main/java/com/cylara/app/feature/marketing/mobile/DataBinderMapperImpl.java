/*
 * Maps two marketing-section layouts to their data-binding classes, and answers name and id
 * lookups for this module's bindings. getLayoutId turns a tag string into a layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP then turns that id into a local case number, and getDataBinder checks
 * the root view's tag to choose which binding class to build. convertBrIdToString reads the nested
 * BR-id table, and collectDependencies lists the mappers of other modules alongside this one. All
 * tables are static, filled once in static initializers and afterwards only read.
 */
package com.cylara.app.feature.marketing.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.LayoutIds;

import app.marketing.databinding.CtaSectionBinding;
import app.marketing.databinding.MarketingModuleBinding;
import app.marketing.databinding.GardatixMarketingModuleBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, so the
   * > 0 tests in getDataBinder can tell a known layout from an unknown one.
   */
  private static final int LAYOUT_ADAPTERSECTIONMARKETINGMODULECTAMOBILE = 1;

  private static final int LAYOUT_ADAPTERSECTIONMARKETINGMODULEMOBILE = 2;

  /**
   * Maps app-wide layout resource ids to the local case numbers above; it holds only the two
   * marketing layouts, so any other id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adapter_section_marketing_module_cta_mobile, LAYOUT_ADAPTERSECTIONMARKETINGMODULECTAMOBILE);
    // The sw600dp variant of this layout shares the same resource id, so this one entry covers
    // both folders.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adapter_section_marketing_module_mobile, LAYOUT_ADAPTERSECTIONMARKETINGMODULEMOBILE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the 17 mappers added below; each call builds new instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.marketing.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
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

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry, so any id outside 0 to 129 yields null.
    // Ids are specific to each mapper: "title" is 117 here but 115 in the tv mapper, because this
    // table also holds "audioState" and "marketingModule".
    return MobileBrIdLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout id missing from the lookup reads as 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is required because it records which resource folder the layout came
      // from, and that folder is what selects the binding class below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERSECTIONMARKETINGMODULECTAMOBILE: {
          // The tag must match exactly; a view with any other tag for this layout fails with
          // IllegalArgumentException rather than returning null.
          if ("layout/adapter_section_marketing_module_cta_mobile_0".equals(tag)) {
            return new CtaSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_section_marketing_module_cta_mobile is invalid. Received: " + tag);
        }
        // One layout id covers two resource folders, so the tag decides the class: the default
        // folder gives MarketingModuleBinding, the sw600dp folder gives
        // GardatixMarketingModuleBinding.
        case  LAYOUT_ADAPTERSECTIONMARKETINGMODULEMOBILE: {
          if ("layout/adapter_section_marketing_module_mobile_0".equals(tag)) {
            return new MarketingModuleBinding(component, view);
          }
          // For example, a view inflated from the sw600dp folder carries
          // "layout-sw600dp/adapter_section_marketing_module_mobile_0", misses the default test
          // above and is matched here.
          if ("layout-sw600dp/adapter_section_marketing_module_mobile_0".equals(tag)) {
            return new GardatixMarketingModuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_section_marketing_module_mobile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside INTERNAL_LAYOUT_ID_LOOKUP, since a known id either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value an unknown tag gets, so callers see neither
    // null nor an exception here.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = MobileLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key gives 0 instead of a
    // NullPointerException. The default tag and the sw600dp tag of the marketing module both
    // resolve to the same layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so once the first view has a tag, the method falls through to
      // null even for the two known layouts.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class MobileLayoutIdLookup {

    /**
     * Three tags map to two layout ids; only getLayoutId reads this table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/adapter_section_marketing_module_cta_mobile_0", LayoutIds.adapter_section_marketing_module_cta_mobile);
      sKeys.put("layout/adapter_section_marketing_module_mobile_0", LayoutIds.adapter_section_marketing_module_mobile);
      sKeys.put("layout-sw600dp/adapter_section_marketing_module_mobile_0", LayoutIds.adapter_section_marketing_module_mobile);
    }
  }

  private static class MobileBrIdLookup {

    /**
     * Holds 130 names for ids 0 to 129 and is read only by convertBrIdToString; the capacity
     * equals the entry count, so the array need not grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(130);

    static {
      // Id 0 is "_all". The remaining names follow the same order as the tv table, shifted up by
      // one from "audioState" onward and by two from "marketingModule" onward.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutCategory");
      sKeys.put(2, "airDateText");
      sKeys.put(3, "appTuneIn");
      sKeys.put(4, "applyHighlight");
      sKeys.put(5, "audioDescription");
      sKeys.put(6, "audioState");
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
      sKeys.put(36, "episodeCategory");
      sKeys.put(37, "episodeNumber");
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
      sKeys.put(53, "internalId");
      sKeys.put(54, "isClipOrMovie");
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
      sKeys.put(72, "marketingModule");
      sKeys.put(73, "mediaId");
      sKeys.put(74, "mediumDescription");
      sKeys.put(75, "message");
      sKeys.put(76, "movie");
      sKeys.put(77, "name");
      sKeys.put(78, "newFlag");
      sKeys.put(79, "number");
      sKeys.put(80, "onClickListener");
      sKeys.put(81, "percentViewed");
      sKeys.put(82, "portraitImage");
      sKeys.put(83, "posterImage");
      sKeys.put(84, "program");
      sKeys.put(85, "progress");
      sKeys.put(86, "rating");
      sKeys.put(87, "readMoreClicked");
      sKeys.put(88, "resourceOnWatchlist");
      sKeys.put(89, "retryVisible");
      sKeys.put(90, "scheduleItems");
      sKeys.put(91, "searchInfoLine");
      sKeys.put(92, "season");
      sKeys.put(93, "seasonAirDateText");
      sKeys.put(94, "seasonFilterVisible");
      sKeys.put(95, "seasonNumber");
      sKeys.put(96, "seasonText");
      sKeys.put(97, "seasons");
      sKeys.put(98, "selected");
      sKeys.put(99, "shortDescription");
      sKeys.put(100, "shortTitle");
      sKeys.put(101, "show");
      sKeys.put(102, "showColor");
      sKeys.put(103, "showData");
      sKeys.put(104, "showDetailEpisodeInfoLine");
      sKeys.put(105, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(106, "showExists");
      sKeys.put(107, "showHomeTopImage");
      sKeys.put(108, "showName");
      sKeys.put(109, "smartTileCategory");
      sKeys.put(110, "startTimeSuffix");
      sKeys.put(111, "startTimeText");
      sKeys.put(112, "storeLink");
      sKeys.put(113, "subtitle");
      sKeys.put(114, "subtitleExists");
      sKeys.put(115, "synopsis");
      sKeys.put(116, "text");
      sKeys.put(117, "title");
      sKeys.put(118, "titleText");
      sKeys.put(119, "titleVisible");
      sKeys.put(120, "titleWithSeasonText");
      sKeys.put(121, "tuneIn");
      sKeys.put(122, "uuid");
      sKeys.put(123, "video");
      sKeys.put(124, "videos");
      sKeys.put(125, "visible");
      sKeys.put(126, "watchedVideoInfoLine");
      sKeys.put(127, "watching");
      sKeys.put(128, "watchlistEpisodeInfoLine");
      sKeys.put(129, "whiteLogo");
    }
  }
}
