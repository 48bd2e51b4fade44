/*
 * Resolves this module's two layouts, list_item_missing_error_type_adapter and message_section, to
 * binding objects and converts binding-property ids to names. getDataBinder goes from layout id to
 * local code via layoutCodes, then requires the root view's tag to equal the expected layout/ tag
 * before constructing MessageBindingImpl or TextRowsBindingImpl. getLayoutId goes the other way,
 * from tag to layout id, and collectDependencies lists the 16 further mappers this module draws
 * on. Lookup tables live in static fields filled once, so instances carry no state.
 */
package com.cylara.app.feature.sections.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sectionsres.LayoutIds;

import ui.databinding.MessageBindingImpl;
import ui.databinding.TextRowsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes must stay above 0, because layoutCodes.get returns 0 for ids it does not hold and
   * getDataBinder reads 0 as a layout outside this module.
   */
  private static final int LAYOUT_LISTITEMMISSINGERRORTYPEADAPTER = 1;

  private static final int LAYOUT_MESSAGESECTION = 2;

  /**
   * Sized for the two entries below; being declared before the static block, it already exists
   * when that block runs.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(LayoutIds.list_item_missing_error_type_adapter, LAYOUT_LISTITEMMISSINGERRORTYPEADAPTER);
    layoutCodes.put(LayoutIds.message_section, LAYOUT_MESSAGESECTION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper objects are created on each call, and the capacity of 16 matches
    // the number of adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.analytics.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.animations.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.widgets.tv.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.message_section gives code 2, which selects TextRowsBindingImpl once
    // the tag matches, while an id not put above gives 0 and ends in the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag is treated as an error rather than an unknown layout, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LISTITEMMISSINGERRORTYPEADAPTER: {
          // The tag must match exactly, including the layout/ folder prefix and the _0 suffix; any
          // other tag reaches the throw below with the received value in the message.
          if("layout/list_item_missing_error_type_adapter_0".equals(tag)) {
            return new MessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_missing_error_type_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGESECTION: {
          if("layout/message_section_0".equals(tag)) {
            return new TextRowsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_section is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard keeps views[0] from being read on an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only this module's layouts get the tag check, and unless that check throws, the method
    // returns null either way.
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
    // Ids 0 to 128 resolve to names and other ids give null; the numbering differs from the
    // premium mapper's, since 74 here is messageSection and title sits at 116 instead of 117.
    return SectionsBrIdLookup.brNames.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null matches the result for an unknown tag, which callers read as no layout.
    if (tag == null) {
      return 0;
    }
    // For example, layout/message_section_0 yields LayoutIds.message_section, while a tag with the
    // layout-television/ prefix is not found and yields 0.
    Integer tmpVal = SectionsLayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested class, it is initialized and its map filled only when getLayoutId first reads
   * tagToLayoutId.
   */
  private static class SectionsLayoutTagLookup {
    /**
     * Keys must stay identical to the strings compared in getDataBinder, or a tag accepted there
     * would map to 0 here.
     */
    static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<String, Integer>(2);
      tagToLayoutId.put("layout/list_item_missing_error_type_adapter_0", LayoutIds.list_item_missing_error_type_adapter);
      tagToLayoutId.put("layout/message_section_0", LayoutIds.message_section);
    }
  }

  private static class SectionsBrIdLookup {
    /**
     * Keys run densely from 0 through 128, matching the capacity of 129, and position 0 holds
     * _all.
     */
    static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(129);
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
      brNames.put(54, "itemType");
      brNames.put(55, "items");
      brNames.put(56, "label");
      brNames.put(57, "landscapeImage");
      brNames.put(58, "line1Text");
      brNames.put(59, "line2Text");
      brNames.put(60, "live");
      brNames.put(61, "liveFlag");
      brNames.put(62, "liveScheduleIndex");
      brNames.put(63, "loading");
      brNames.put(64, "loadingData");
      brNames.put(65, "loadingFinished");
      brNames.put(66, "logoImage");
      brNames.put(67, "logoUrl");
      brNames.put(68, "logos");
      brNames.put(69, "longDescription");
      brNames.put(70, "longTitle");
      brNames.put(71, "mediaId");
      brNames.put(72, "mediumDescription");
      brNames.put(73, "message");
      brNames.put(74, "messageSection");
      brNames.put(75, "movie");
      brNames.put(76, "name");
      brNames.put(77, "newFlag");
      brNames.put(78, "number");
      brNames.put(79, "onClickListener");
      brNames.put(80, "percentViewed");
      brNames.put(81, "portraitImage");
      brNames.put(82, "posterImage");
      brNames.put(83, "program");
      brNames.put(84, "progress");
      brNames.put(85, "rating");
      brNames.put(86, "readMoreClicked");
      brNames.put(87, "resourceOnWatchlist");
      brNames.put(88, "retryVisible");
      brNames.put(89, "scheduleItems");
      brNames.put(90, "searchInfoLine");
      brNames.put(91, "season");
      brNames.put(92, "seasonAirDateText");
      brNames.put(93, "seasonFilterVisible");
      brNames.put(94, "seasonNumber");
      brNames.put(95, "seasonText");
      brNames.put(96, "seasons");
      brNames.put(97, "selected");
      brNames.put(98, "shortDescription");
      brNames.put(99, "shortTitle");
      brNames.put(100, "show");
      brNames.put(101, "showColor");
      brNames.put(102, "showData");
      brNames.put(103, "showDetailEpisodeInfoLine");
      brNames.put(104, "showDetailEpisodeSeasonMinutesInfo");
      brNames.put(105, "showExists");
      brNames.put(106, "showHomeTopImage");
      brNames.put(107, "showName");
      brNames.put(108, "smartTileCategory");
      brNames.put(109, "startTimeSuffix");
      brNames.put(110, "startTimeText");
      brNames.put(111, "storeLink");
      brNames.put(112, "subtitle");
      brNames.put(113, "subtitleExists");
      brNames.put(114, "synopsis");
      brNames.put(115, "text");
      brNames.put(116, "title");
      brNames.put(117, "titleText");
      brNames.put(118, "titleVisible");
      brNames.put(119, "titleWithSeasonText");
      brNames.put(120, "tuneIn");
      brNames.put(121, "uuid");
      brNames.put(122, "video");
      brNames.put(123, "videos");
      brNames.put(124, "visible");
      brNames.put(125, "watchedVideoInfoLine");
      brNames.put(126, "watching");
      brNames.put(127, "watchlistEpisodeInfoLine");
      brNames.put(128, "whiteLogo");
    }
  }
}
