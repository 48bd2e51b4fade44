/*
 * Builds ViewDataBinding objects for the module's single bound layout,
 * end_card_tile_content_layout, and maps root tags to layout ids and binding ids to property
 * names. A layout id, taken directly or from getLayoutId, goes into a getDataBinder overload.
 * There layoutTypes selects case 1, the root view's tag must equal the expected string, and an
 * EndCardTileContentLayoutBinding is created. layoutTypes is filled as the outer class
 * initialises, while the LayoutIds and BrIdNames tables are built on first access.
 * collectDependencies hands back six other mappers, newly created per call.
 */
package com.cylara.android.widget.endcard.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tvbinding.EndCardTileContentLayoutBinding;
import tvlayout.TvLayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Holds the layout-id to case-number mapping. Case numbers start at 1 because SparseIntArray.get
   * answers 0 for an absent key, and 0 must signal "not handled".
   */
  private static final SparseIntArray layoutTypes = new SparseIntArray(1);

  static {
    // For example, passing TvLayoutIds.end_card_tile_content_layout to getDataBinder reads 1 and
    // reaches case 1; every other id reads 0 and yields null.
    layoutTypes.put(TvLayoutIds.end_card_tile_content_layout, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six dependencies, added in the same order as the mobile mapper except that
    // com.cylara.common.resources.tv takes the place of com.cylara.common.resources.mobile.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.endcard.common.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.tv.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    // The returned list is new on each call, so a caller that changes it does not affect later
    // calls.
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the tag is compared, so an untagged root of a known layout raises
        // this RuntimeException rather than the IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Comparing from the literal side means a null-safe, type-safe test: a tag of another
          // type fails the match instead of throwing.
          if ("layout/end_card_tile_content_layout_0".equals(tag)) {
            // The single view becomes a one-element array, so the same
            // EndCardTileContentLayoutBinding constructor serves both overloads.
            return new EndCardTileContentLayoutBinding(component, new View[]{view});
          }
          // Thrown when the id belongs to this module but the tag does not match, so a wrong view
          // fails loudly instead of getting null.
          throw new IllegalArgumentException("The tag for end_card_tile_content_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is tag-checked. Any further views in the array go to the binding as they
      // are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/end_card_tile_content_layout_0".equals(tag)) {
            return new EndCardTileContentLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for end_card_tile_content_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and a tag with no entry come back as 0, matching the value layoutTypes
    // returns for an unknown id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    // getLayoutId("layout/end_card_tile_content_layout_0") yields
    // TvLayoutIds.end_card_tile_content_layout, which layoutTypes turns into case 1. Unboxing
    // happens only after the null test.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id without an entry, such as 128 or a negative value, gives null.
    return BrIdNames.namesById.get(localId);
  }

  private static class LayoutIds {
    /**
     * Java initialises this holder class on first use, so the map is filled on the first
     * getLayoutId call that gets past the null check.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);
    static {
      layoutIdsByTag.put("layout/end_card_tile_content_layout_0", TvLayoutIds.end_card_tile_content_layout);
    }
  }

  private static class BrIdNames {
    /**
     * The table has 128 slots for ids 0 to 127, listed in character-code order of name. Its
     * entries are the same as the BrIdNames table in the mobile mapper.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(128);
    static {
      namesById.put(0, "_all");
      namesById.put(1, "aboutCategory");
      namesById.put(2, "airDateText");
      namesById.put(3, "appTuneIn");
      namesById.put(4, "applyHighlight");
      namesById.put(5, "audioDescription");
      namesById.put(6, "authType");
      namesById.put(7, "availableIncluded");
      namesById.put(8, "buffering");
      namesById.put(9, "cTAColor");
      namesById.put(10, "cTATitle");
      namesById.put(11, "callToAction");
      namesById.put(12, "callback");
      namesById.put(13, "cancelButtonText");
      namesById.put(14, "clip");
      namesById.put(15, "clipCategory");
      namesById.put(16, "clipInfoLine");
      namesById.put(17, "clipOrMovieRatingText");
      namesById.put(18, "closeVisible");
      namesById.put(19, "colorName");
      namesById.put(20, "colorValue");
      namesById.put(21, "colors");
      namesById.put(22, "colour");
      namesById.put(23, "compactHeroImage");
      namesById.put(24, "confirmButtonText");
      namesById.put(25, "coverImage");
      namesById.put(26, "date");
      namesById.put(27, "dateText");
      namesById.put(28, "dayOfWeekText");
      namesById.put(29, "description");
      namesById.put(30, "descriptionText");
      namesById.put(31, "detailedInfoLine");
      namesById.put(32, "drawableResourceId");
      namesById.put(33, "durationText");
      namesById.put(34, "editorialShelveCategory");
      namesById.put(35, "episodeCategory");
      namesById.put(36, "episodeNumber");
      namesById.put(37, "expandable");
      namesById.put(38, "flag");
      namesById.put(39, "flagString");
      namesById.put(40, "genre");
      namesById.put(41, "globalkeyart");
      namesById.put(42, "gradientEnd");
      namesById.put(43, "gradientStart");
      namesById.put(44, "guid");
      namesById.put(45, "hasConfigurationChanged");
      namesById.put(46, "headline");
      namesById.put(47, "heroImage");
      namesById.put(48, "image");
      namesById.put(49, "images");
      namesById.put(50, "indexTitle");
      namesById.put(51, "infoLine");
      namesById.put(52, "internalId");
      namesById.put(53, "isClipOrMovie");
      namesById.put(54, "itemType");
      namesById.put(55, "items");
      namesById.put(56, "label");
      namesById.put(57, "landscapeImage");
      namesById.put(58, "line1Text");
      namesById.put(59, "line2Text");
      namesById.put(60, "live");
      namesById.put(61, "liveFlag");
      namesById.put(62, "liveScheduleIndex");
      namesById.put(63, "loading");
      namesById.put(64, "loadingData");
      namesById.put(65, "loadingFinished");
      namesById.put(66, "logoImage");
      namesById.put(67, "logoUrl");
      namesById.put(68, "logos");
      namesById.put(69, "longDescription");
      namesById.put(70, "longTitle");
      namesById.put(71, "mediaId");
      namesById.put(72, "mediumDescription");
      namesById.put(73, "message");
      namesById.put(74, "movie");
      namesById.put(75, "name");
      namesById.put(76, "newFlag");
      namesById.put(77, "number");
      namesById.put(78, "onClickListener");
      namesById.put(79, "percentViewed");
      namesById.put(80, "portraitImage");
      namesById.put(81, "posterImage");
      namesById.put(82, "program");
      namesById.put(83, "progress");
      namesById.put(84, "rating");
      namesById.put(85, "readMoreClicked");
      namesById.put(86, "resourceOnWatchlist");
      namesById.put(87, "retryVisible");
      namesById.put(88, "scheduleItems");
      namesById.put(89, "searchInfoLine");
      namesById.put(90, "season");
      namesById.put(91, "seasonAirDateText");
      namesById.put(92, "seasonFilterVisible");
      namesById.put(93, "seasonNumber");
      namesById.put(94, "seasonText");
      namesById.put(95, "seasons");
      namesById.put(96, "selected");
      namesById.put(97, "shortDescription");
      namesById.put(98, "shortTitle");
      namesById.put(99, "show");
      namesById.put(100, "showColor");
      namesById.put(101, "showData");
      namesById.put(102, "showDetailEpisodeInfoLine");
      namesById.put(103, "showDetailEpisodeSeasonMinutesInfo");
      namesById.put(104, "showExists");
      namesById.put(105, "showHomeTopImage");
      namesById.put(106, "showName");
      namesById.put(107, "smartTileCategory");
      namesById.put(108, "startTimeSuffix");
      namesById.put(109, "startTimeText");
      namesById.put(110, "storeLink");
      namesById.put(111, "subtitle");
      namesById.put(112, "subtitleExists");
      namesById.put(113, "synopsis");
      namesById.put(114, "text");
      namesById.put(115, "title");
      namesById.put(116, "titleText");
      namesById.put(117, "titleVisible");
      namesById.put(118, "titleWithSeasonText");
      namesById.put(119, "tuneIn");
      namesById.put(120, "uuid");
      namesById.put(121, "video");
      namesById.put(122, "videos");
      namesById.put(123, "visible");
      namesById.put(124, "watchedVideoInfoLine");
      namesById.put(125, "watching");
      namesById.put(126, "watchlistEpisodeInfoLine");
      namesById.put(127, "whiteLogo");
    }
  }
}
