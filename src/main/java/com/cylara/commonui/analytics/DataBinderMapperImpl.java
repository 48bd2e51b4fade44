/*
 * Gives data binding the lookups for this module. The module has no layouts of its own, so each
 * binding lookup returns null and each layout tag maps to 0. It also lists the binding mappers of
 * dependent modules for the framework to consult, and turns numeric binding-variable ids back into
 * their names.
 */
package com.cylara.commonui.analytics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static class BrIdNames {
    /**
     * Ids 0 through 127 each have a name, so the capacity of 128 matches the entry count exactly.
     */
    static final SparseArray<String> idToName = new SparseArray<String>(128);
    static {
      // Id 0 is the data binding entry that stands for every property at once.
      idToName.put(0, "_all");
      idToName.put(1, "aboutCategory");
      idToName.put(2, "airDateText");
      idToName.put(3, "appTuneIn");
      idToName.put(4, "applyHighlight");
      idToName.put(5, "audioDescription");
      idToName.put(6, "authType");
      idToName.put(7, "availableIncluded");
      idToName.put(8, "buffering");
      idToName.put(9, "cTAColor");
      idToName.put(10, "cTATitle");
      idToName.put(11, "callToAction");
      idToName.put(12, "callback");
      idToName.put(13, "cancelButtonText");
      idToName.put(14, "clip");
      idToName.put(15, "clipCategory");
      idToName.put(16, "clipInfoLine");
      idToName.put(17, "clipOrMovieRatingText");
      idToName.put(18, "closeVisible");
      idToName.put(19, "colorName");
      idToName.put(20, "colorValue");
      idToName.put(21, "colors");
      idToName.put(22, "colour");
      idToName.put(23, "compactHeroImage");
      idToName.put(24, "confirmButtonText");
      idToName.put(25, "coverImage");
      idToName.put(26, "date");
      idToName.put(27, "dateText");
      idToName.put(28, "dayOfWeekText");
      idToName.put(29, "description");
      idToName.put(30, "descriptionText");
      idToName.put(31, "detailedInfoLine");
      idToName.put(32, "drawableResourceId");
      idToName.put(33, "durationText");
      idToName.put(34, "editorialShelveCategory");
      idToName.put(35, "episodeCategory");
      idToName.put(36, "episodeNumber");
      idToName.put(37, "expandable");
      idToName.put(38, "flag");
      idToName.put(39, "flagString");
      idToName.put(40, "genre");
      idToName.put(41, "globalkeyart");
      idToName.put(42, "gradientEnd");
      idToName.put(43, "gradientStart");
      idToName.put(44, "guid");
      idToName.put(45, "hasConfigurationChanged");
      idToName.put(46, "headline");
      idToName.put(47, "heroImage");
      idToName.put(48, "image");
      idToName.put(49, "images");
      idToName.put(50, "indexTitle");
      idToName.put(51, "infoLine");
      idToName.put(52, "internalId");
      idToName.put(53, "isClipOrMovie");
      idToName.put(54, "itemType");
      idToName.put(55, "items");
      idToName.put(56, "label");
      idToName.put(57, "landscapeImage");
      idToName.put(58, "line1Text");
      idToName.put(59, "line2Text");
      idToName.put(60, "live");
      idToName.put(61, "liveFlag");
      idToName.put(62, "liveScheduleIndex");
      idToName.put(63, "loading");
      idToName.put(64, "loadingData");
      idToName.put(65, "loadingFinished");
      idToName.put(66, "logoImage");
      idToName.put(67, "logoUrl");
      idToName.put(68, "logos");
      idToName.put(69, "longDescription");
      idToName.put(70, "longTitle");
      idToName.put(71, "mediaId");
      idToName.put(72, "mediumDescription");
      idToName.put(73, "message");
      idToName.put(74, "movie");
      idToName.put(75, "name");
      idToName.put(76, "newFlag");
      idToName.put(77, "number");
      idToName.put(78, "onClickListener");
      idToName.put(79, "percentViewed");
      idToName.put(80, "portraitImage");
      idToName.put(81, "posterImage");
      idToName.put(82, "program");
      idToName.put(83, "progress");
      idToName.put(84, "rating");
      idToName.put(85, "readMoreClicked");
      idToName.put(86, "resourceOnWatchlist");
      idToName.put(87, "retryVisible");
      idToName.put(88, "scheduleItems");
      idToName.put(89, "searchInfoLine");
      idToName.put(90, "season");
      idToName.put(91, "seasonAirDateText");
      idToName.put(92, "seasonFilterVisible");
      idToName.put(93, "seasonNumber");
      idToName.put(94, "seasonText");
      idToName.put(95, "seasons");
      idToName.put(96, "selected");
      idToName.put(97, "shortDescription");
      idToName.put(98, "shortTitle");
      idToName.put(99, "show");
      idToName.put(100, "showColor");
      idToName.put(101, "showData");
      idToName.put(102, "showDetailEpisodeInfoLine");
      idToName.put(103, "showDetailEpisodeSeasonMinutesInfo");
      idToName.put(104, "showExists");
      idToName.put(105, "showHomeTopImage");
      idToName.put(106, "showName");
      idToName.put(107, "smartTileCategory");
      idToName.put(108, "startTimeSuffix");
      idToName.put(109, "startTimeText");
      idToName.put(110, "storeLink");
      idToName.put(111, "subtitle");
      idToName.put(112, "subtitleExists");
      idToName.put(113, "synopsis");
      idToName.put(114, "text");
      idToName.put(115, "title");
      idToName.put(116, "titleText");
      idToName.put(117, "titleVisible");
      idToName.put(118, "titleWithSeasonText");
      idToName.put(119, "tuneIn");
      idToName.put(120, "uuid");
      idToName.put(121, "video");
      idToName.put(122, "videos");
      idToName.put(123, "visible");
      idToName.put(124, "watchedVideoInfoLine");
      idToName.put(125, "watching");
      idToName.put(126, "watchlistEpisodeInfoLine");
      // Id 127 is the highest; convertBrIdToString returns null for any id above it or below 0.
      idToName.put(127, "whiteLogo");
    }
  }

  /**
   * SparseIntArray.get returns 0 for a missing key, so for this empty map the greater-than-zero
   * tests below are false for every layout id and the tag checks never run.
   */
  private static final SparseIntArray emptyIntMap = new SparseIntArray(0);

  private static class LayoutIds {
    /**
     * With no entries, getLayoutId returns 0 for every non-null tag.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added, and the list order is the order handed
    // back to the framework.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.model.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(emptyIntMap.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returning null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if(emptyIntMap.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdByName.get(tag);
    // The null check avoids unboxing a missing entry; 0 means no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that were never put.
    return BrIdNames.idToName.get(localId);
  }
}
