/*
 * Maps layout resource ids and view tags to the two binding classes for this module's television
 * layouts, and maps numeric binding-property ids to their names. getDataBinder turns a layout id
 * into a local code through layoutCodes, checks the root view's tag against the expected tag
 * string, and then either builds the matching binding or throws. getLayoutId runs the reverse
 * path, from tag to layout id, and collectDependencies hands out the other mappers this module
 * relies on. All tables are static and filled once during class initialization, so instances hold
 * no state of their own.
 */
package com.cylara.app.feature.premium.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import premiumres.LayoutIds;

import premiumbinding.AdapterSectionPremiumItemTvBinding;
import premiumbinding.AdapterSectionTalriTorTvBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get yields 0 for a missing key, and 0 is kept to
   * mean the layout is not one of this module's, so each code must stay positive and distinct.
   */
  private static final int LAYOUT_ADAPTERSECTIONPREMIUMITEMTV = 1;

  private static final int LAYOUT_ADAPTERSECTIONPREMIUMSHELFTV = 2;

  /**
   * Capacity 2 matches the two entries put below; the field is declared above the static block so
   * it already exists when the block runs, since static initializers run in textual order.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(LayoutIds.adapter_section_premium_item_tv, LAYOUT_ADAPTERSECTIONPREMIUMITEMTV);
    layoutCodes.put(LayoutIds.adapter_section_premium_shelf_tv, LAYOUT_ADAPTERSECTIONPREMIUMSHELFTV);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list of new mapper instances, and the capacity of 18 equals the
    // number of add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.tv.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.leanback.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.recyclerview.DataBinderMapperImpl());
    result.add(new com.cylara.lib.databinding.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.cylara.ui.gardatix.widget.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent here, so get returns 0 and the method falls
    // through to null, leaving that layout to another mapper; for example,
    // LayoutIds.adapter_section_premium_item_tv yields code 1.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout folder and name, and a view without one cannot be
      // matched, so it fails at once instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERSECTIONPREMIUMITEMTV: {
          // Only the exact tag string is accepted; any other tag for the same layout id reaches
          // the IllegalArgumentException below, which echoes the received tag.
          if("layout-television/adapter_section_premium_item_tv_0".equals(tag)) {
            return new AdapterSectionPremiumItemTvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_section_premium_item_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSECTIONPREMIUMSHELFTV: {
          if("layout-television/adapter_section_premium_shelf_tv_0".equals(tag)) {
            return new AdapterSectionTalriTorTvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_section_premium_shelf_tv is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array yields null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For this module's layouts the first view's tag is still required; whether it matches or not,
    // the method then returns null unless this check throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 129; this table's numbering differs from
    // the sections mapper's, for example 54 maps to item here but to itemType there, and 83 maps
    // to talriTor.
    return PremiumBrIdLookup.brNames.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag gets below, so callers treat 0
    // as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = PremiumLayoutTagLookup.tagToLayoutId.get(tag);
    // Unboxing happens only when the lookup found an entry; for example
    // layout-television/adapter_section_premium_shelf_tv_0 returns
    // LayoutIds.adapter_section_premium_shelf_tv.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the map in a nested class defers building it until getLayoutId first reads it, because
   * a nested class is initialized on first use.
   */
  private static class PremiumLayoutTagLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, so both places must be edited
     * together when a layout is added or renamed.
     */
    static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<String, Integer>(2);
      tagToLayoutId.put("layout-television/adapter_section_premium_item_tv_0", LayoutIds.adapter_section_premium_item_tv);
      tagToLayoutId.put("layout-television/adapter_section_premium_shelf_tv_0", LayoutIds.adapter_section_premium_shelf_tv);
    }
  }

  private static class PremiumBrIdLookup {
    /**
     * Indexes run 0 to 129 with no gaps, matching the capacity of 130, and index 0 holds _all.
     */
    static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(130);
      brNames.put(0, "_all");
      brNames.put(1, "aboutCategory");
      brNames.put(2, "airDateText");
      brNames.put(3, "appTuneIn");
      brNames.put(4, "applyHighlight");
      brNames.put(5, "audioDescription");
      brNames.put(6, "authType");
      brNames.put(7, "availableIncluded");
      brNames.put(8, "buffering");
      brNames.put(9, "cTAColor");
      brNames.put(10, "cTATitle");
      brNames.put(11, "callToAction");
      brNames.put(12, "callback");
      brNames.put(13, "cancelButtonText");
      brNames.put(14, "clip");
      brNames.put(15, "clipCategory");
      brNames.put(16, "clipInfoLine");
      brNames.put(17, "clipOrMovieRatingText");
      brNames.put(18, "closeVisible");
      brNames.put(19, "colorName");
      brNames.put(20, "colorValue");
      brNames.put(21, "colors");
      brNames.put(22, "colour");
      brNames.put(23, "compactHeroImage");
      brNames.put(24, "confirmButtonText");
      brNames.put(25, "coverImage");
      brNames.put(26, "date");
      brNames.put(27, "dateText");
      brNames.put(28, "dayOfWeekText");
      brNames.put(29, "description");
      brNames.put(30, "descriptionText");
      brNames.put(31, "detailedInfoLine");
      brNames.put(32, "drawableResourceId");
      brNames.put(33, "durationText");
      brNames.put(34, "editorialShelveCategory");
      brNames.put(35, "episodeCategory");
      brNames.put(36, "episodeNumber");
      brNames.put(37, "expandable");
      brNames.put(38, "flag");
      brNames.put(39, "flagString");
      brNames.put(40, "genre");
      brNames.put(41, "globalkeyart");
      brNames.put(42, "gradientEnd");
      brNames.put(43, "gradientStart");
      brNames.put(44, "guid");
      brNames.put(45, "hasConfigurationChanged");
      brNames.put(46, "headline");
      brNames.put(47, "heroImage");
      brNames.put(48, "image");
      brNames.put(49, "images");
      brNames.put(50, "indexTitle");
      brNames.put(51, "infoLine");
      brNames.put(52, "internalId");
      brNames.put(53, "isClipOrMovie");
      brNames.put(54, "item");
      brNames.put(55, "itemType");
      brNames.put(56, "items");
      brNames.put(57, "label");
      brNames.put(58, "landscapeImage");
      brNames.put(59, "line1Text");
      brNames.put(60, "line2Text");
      brNames.put(61, "live");
      brNames.put(62, "liveFlag");
      brNames.put(63, "liveScheduleIndex");
      brNames.put(64, "loading");
      brNames.put(65, "loadingData");
      brNames.put(66, "loadingFinished");
      brNames.put(67, "logoImage");
      brNames.put(68, "logoUrl");
      brNames.put(69, "logos");
      brNames.put(70, "longDescription");
      brNames.put(71, "longTitle");
      brNames.put(72, "mediaId");
      brNames.put(73, "mediumDescription");
      brNames.put(74, "message");
      brNames.put(75, "movie");
      brNames.put(76, "name");
      brNames.put(77, "newFlag");
      brNames.put(78, "number");
      brNames.put(79, "onClickListener");
      brNames.put(80, "percentViewed");
      brNames.put(81, "portraitImage");
      brNames.put(82, "posterImage");
      brNames.put(83, "talriTor");
      brNames.put(84, "program");
      brNames.put(85, "progress");
      brNames.put(86, "rating");
      brNames.put(87, "readMoreClicked");
      brNames.put(88, "resourceOnWatchlist");
      brNames.put(89, "retryVisible");
      brNames.put(90, "scheduleItems");
      brNames.put(91, "searchInfoLine");
      brNames.put(92, "season");
      brNames.put(93, "seasonAirDateText");
      brNames.put(94, "seasonFilterVisible");
      brNames.put(95, "seasonNumber");
      brNames.put(96, "seasonText");
      brNames.put(97, "seasons");
      brNames.put(98, "selected");
      brNames.put(99, "shortDescription");
      brNames.put(100, "shortTitle");
      brNames.put(101, "show");
      brNames.put(102, "showColor");
      brNames.put(103, "showData");
      brNames.put(104, "showDetailEpisodeInfoLine");
      brNames.put(105, "showDetailEpisodeSeasonMinutesInfo");
      brNames.put(106, "showExists");
      brNames.put(107, "showHomeTopImage");
      brNames.put(108, "showName");
      brNames.put(109, "smartTileCategory");
      brNames.put(110, "startTimeSuffix");
      brNames.put(111, "startTimeText");
      brNames.put(112, "storeLink");
      brNames.put(113, "subtitle");
      brNames.put(114, "subtitleExists");
      brNames.put(115, "synopsis");
      brNames.put(116, "text");
      brNames.put(117, "title");
      brNames.put(118, "titleText");
      brNames.put(119, "titleVisible");
      brNames.put(120, "titleWithSeasonText");
      brNames.put(121, "tuneIn");
      brNames.put(122, "uuid");
      brNames.put(123, "video");
      brNames.put(124, "videos");
      brNames.put(125, "visible");
      brNames.put(126, "watchedVideoInfoLine");
      brNames.put(127, "watching");
      brNames.put(128, "watchlistEpisodeInfoLine");
      brNames.put(129, "whiteLogo");
    }
  }
}
