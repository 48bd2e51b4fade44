/*
 * Resolves data binding for two layouts, an item layout and a shelf layout, by turning a layout
 * resource id into a local case number and then a view's tag into a concrete binding class. The
 * item layout has three tagged variants, one per resource qualifier folder, and each tag picks a
 * different binding class; the shelf layout has a single tag. getLayoutId runs the other way, from
 * a tag back to its resource id, and convertBrIdToString names binding property ids from this
 * mapper's own table. Layouts not listed fall through to null, leaving them to the mappers
 * returned by collectDependencies.
 */
package com.cylara.app.feature.premium.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ids2.LayoutIds;

import app.databinding4.PlayerItemAltBinding;
import app.databinding4.PlayerItemBinding;
import app.databinding4.PremiumCtaItemBinding;
import app.databinding4.TalriTorBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers 1 and 2 used by the switch in
   * getDataBinder; an unlisted id gives get's default of 0, which is why callers test for > 0.
   * Adding a layout means adding a key here, a case in the switch and its tags in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray layoutIdByResource = new SparseIntArray(2);
  static {
    layoutIdByResource.put(LayoutIds.adapter_section_premium_item_mobile, 1);
    layoutIdByResource.put(LayoutIds.adapter_section_premium_shelf_mobile, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 equals the mappers added below; the list includes the premium common mapper, so
    // its BR table and dependencies are offered through this one as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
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
  public String convertBrIdToString(int id) {
    // Ids here are shifted against the common table: "item" takes 54 and "talriTor" takes 83, so
    // id 83 names "talriTor" here but "progress" there, and ids 128 and 129 exist only here.
    // Out-of-range ids return null.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, a layoutId equal to LayoutIds.adapter_section_premium_shelf_mobile gives 2 and
    // reaches the shelf case; any id not in the table gives 0 and returns null without reading the
    // tag.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag string identifies which variant of the layout the view belongs to, so it must be
      // present before a binding class can be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The three tags share one layout id but each yields a different binding class: the
          // sw600dp-land variant gives PlayerItemAltBinding, sw600dp gives PlayerItemBinding and
          // the plain layout folder gives PremiumCtaItemBinding. Tags are compared exactly with
          // equals, so a tag of another type or spelling falls through to the exception.
          if ("layout-sw600dp-land/adapter_section_premium_item_mobile_0".equals(tag)) {
            return new PlayerItemAltBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/adapter_section_premium_item_mobile_0".equals(tag)) {
            return new PlayerItemBinding(bindingComponent, view);
          }
          if ("layout/adapter_section_premium_item_mobile_0".equals(tag)) {
            return new PremiumCtaItemBinding(bindingComponent, view);
          }
          // A tag that is present but matches no variant throws instead of returning null, because
          // the layout id is already known to belong to this mapper.
          throw new IllegalArgumentException("The tag for adapter_section_premium_item_mobile is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/adapter_section_premium_shelf_mobile_0".equals(tag)) {
            return new TalriTorBinding(bindingComponent, view);
          }
          // Only the plain layout folder tag is accepted for the shelf layout.
          throw new IllegalArgumentException("The tag for adapter_section_premium_shelf_mobile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdByResource has no entry for layoutId, because both switch cases
    // either return or throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags return 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // All three item tags map back to the same item layout id, so this reverse lookup does not
    // tell the variants apart; 0 means the tag is not one of this mapper's.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for the two known layouts; a null tag there
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, the array form returns null for every layout id; this class creates
    // bindings for its layouts only in the single-view overload.
    return null;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 130 matches ids 0..129. That is two more than the common table, from "item"
     * and "talriTor".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(130);

    static {
      // Id 0, "_all", is the property id that stands for all properties of a bound object changing
      // at once.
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
      // Inserting "item" at 54 moves every later name up by one against the common table, for
      // example "itemType" is 55 here but 54 there.
      sKeys.put(54, "item");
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
      // Second inserted name; from here on names sit two above the common table, for example
      // "program" is 84 here but 82 there.
      sKeys.put(83, "talriTor");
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

  private static class InnerLayoutIdLookup {
    /**
     * Four tags map onto two layout ids; capacity 4 matches the four entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These keys must equal the strings compared in getDataBinder, or getLayoutId and
      // getDataBinder would disagree about which tags belong to this mapper.
      sKeys.put("layout-sw600dp-land/adapter_section_premium_item_mobile_0", LayoutIds.adapter_section_premium_item_mobile);
      sKeys.put("layout-sw600dp/adapter_section_premium_item_mobile_0", LayoutIds.adapter_section_premium_item_mobile);
      sKeys.put("layout/adapter_section_premium_item_mobile_0", LayoutIds.adapter_section_premium_item_mobile);
      sKeys.put("layout/adapter_section_premium_shelf_mobile_0", LayoutIds.adapter_section_premium_shelf_mobile);
    }
  }
}
