/*
 * Acts as the data binding mapper for this module. It answers layout and binding-id lookups and
 * lists the other modules' mappers that the data binding library should also consult. Its own
 * layout table is empty and requiredTagKeys has no entries, so both getDataBinder overloads always
 * return null and any binding must come from another mapper. Binding ids are translated to
 * property names through a fixed table, built once when BrIdLookup is first loaded. Layout tags
 * are resolved through LayoutIdLookup.
 */
package com.cylara.app.feature.vodplayer.data;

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

  /**
   * Maps a layout id to a count of required tags. It is created with capacity 0 and never filled,
   * so get() returns the default 0 for every id and the tag checks below never fire.
   */
  private static final SparseIntArray requiredTagKeys = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the number of mappers added below. The list is returned in the
    // order they are added.
    List<DataBinderMapper> result = new ArrayList<>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.admwrapper.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.domain.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.analytics.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.model.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so this check throws only for layouts
    // registered with a positive tag count. With the empty table, execution falls straight
    // through.
    if (requiredTagKeys.get(layoutId) > 0 && view.getTag() == null) {
      throw new java.lang.RuntimeException("view must have a tag");
    }
    // No layout belongs to this mapper, so returning null tells the caller that this mapper cannot
    // bind the view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup map is empty, so every non-null tag finds no entry. Unboxing happens only after
    // the null check, so a missing key yields 0, the same value as a null tag, instead of a
    // NullPointerException.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside the table. For example, 5 gives
    // "audioDescription", while 128 or -1 gives null.
    return BrIdLookup.brIds.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below, so a null or empty array returns null instead of throwing.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, matching the single-view overload. The table is empty,
    // so this never throws.
    if (requiredTagKeys.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new java.lang.RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class BrIdLookup {
    /**
     * The initial capacity of 128 equals the number of entries put below, ids 0 to 127, so the
     * array never has to grow.
     */
    static final SparseArray<String> brIds = new SparseArray<String>(128);

    static {
      // After "_all" at 0, the entries run in ASCII order of name, so each id equals its name's
      // rank in that order. Inserting a name would move every later id by one.
      brIds.put(0, "_all");
      brIds.put(1, "aboutCategory");
      brIds.put(2, "airDateText");
      brIds.put(3, "appTuneIn");
      brIds.put(4, "applyHighlight");
      brIds.put(5, "audioDescription");
      brIds.put(6, "authType");
      brIds.put(7, "availableIncluded");
      brIds.put(8, "buffering");
      brIds.put(9, "cTAColor");
      brIds.put(10, "cTATitle");
      brIds.put(11, "callToAction");
      brIds.put(12, "callback");
      brIds.put(13, "cancelButtonText");
      brIds.put(14, "clip");
      brIds.put(15, "clipCategory");
      brIds.put(16, "clipInfoLine");
      brIds.put(17, "clipOrMovieRatingText");
      brIds.put(18, "closeVisible");
      brIds.put(19, "colorName");
      brIds.put(20, "colorValue");
      brIds.put(21, "colors");
      brIds.put(22, "colour");
      brIds.put(23, "compactHeroImage");
      brIds.put(24, "confirmButtonText");
      brIds.put(25, "coverImage");
      brIds.put(26, "date");
      brIds.put(27, "dateText");
      brIds.put(28, "dayOfWeekText");
      brIds.put(29, "description");
      brIds.put(30, "descriptionText");
      brIds.put(31, "detailedInfoLine");
      brIds.put(32, "drawableResourceId");
      brIds.put(33, "durationText");
      brIds.put(34, "editorialShelveCategory");
      brIds.put(35, "episodeCategory");
      brIds.put(36, "episodeNumber");
      brIds.put(37, "expandable");
      brIds.put(38, "flag");
      brIds.put(39, "flagString");
      brIds.put(40, "genre");
      brIds.put(41, "globalkeyart");
      brIds.put(42, "gradientEnd");
      brIds.put(43, "gradientStart");
      brIds.put(44, "guid");
      brIds.put(45, "hasConfigurationChanged");
      brIds.put(46, "headline");
      brIds.put(47, "heroImage");
      brIds.put(48, "image");
      brIds.put(49, "images");
      brIds.put(50, "indexTitle");
      brIds.put(51, "infoLine");
      brIds.put(52, "internalId");
      brIds.put(53, "isClipOrMovie");
      brIds.put(54, "itemType");
      brIds.put(55, "items");
      brIds.put(56, "label");
      brIds.put(57, "landscapeImage");
      brIds.put(58, "line1Text");
      brIds.put(59, "line2Text");
      brIds.put(60, "live");
      brIds.put(61, "liveFlag");
      brIds.put(62, "liveScheduleIndex");
      brIds.put(63, "loading");
      brIds.put(64, "loadingData");
      brIds.put(65, "loadingFinished");
      brIds.put(66, "logoImage");
      brIds.put(67, "logoUrl");
      brIds.put(68, "logos");
      brIds.put(69, "longDescription");
      brIds.put(70, "longTitle");
      brIds.put(71, "mediaId");
      brIds.put(72, "mediumDescription");
      brIds.put(73, "message");
      brIds.put(74, "movie");
      brIds.put(75, "name");
      brIds.put(76, "newFlag");
      brIds.put(77, "number");
      brIds.put(78, "onClickListener");
      brIds.put(79, "percentViewed");
      brIds.put(80, "portraitImage");
      brIds.put(81, "posterImage");
      brIds.put(82, "program");
      brIds.put(83, "progress");
      brIds.put(84, "rating");
      brIds.put(85, "readMoreClicked");
      brIds.put(86, "resourceOnWatchlist");
      brIds.put(87, "retryVisible");
      brIds.put(88, "scheduleItems");
      brIds.put(89, "searchInfoLine");
      brIds.put(90, "season");
      brIds.put(91, "seasonAirDateText");
      brIds.put(92, "seasonFilterVisible");
      brIds.put(93, "seasonNumber");
      brIds.put(94, "seasonText");
      brIds.put(95, "seasons");
      brIds.put(96, "selected");
      brIds.put(97, "shortDescription");
      brIds.put(98, "shortTitle");
      brIds.put(99, "show");
      brIds.put(100, "showColor");
      brIds.put(101, "showData");
      brIds.put(102, "showDetailEpisodeInfoLine");
      brIds.put(103, "showDetailEpisodeSeasonMinutesInfo");
      brIds.put(104, "showExists");
      brIds.put(105, "showHomeTopImage");
      brIds.put(106, "showName");
      brIds.put(107, "smartTileCategory");
      brIds.put(108, "startTimeSuffix");
      brIds.put(109, "startTimeText");
      brIds.put(110, "storeLink");
      brIds.put(111, "subtitle");
      brIds.put(112, "subtitleExists");
      brIds.put(113, "synopsis");
      brIds.put(114, "text");
      brIds.put(115, "title");
      brIds.put(116, "titleText");
      brIds.put(117, "titleVisible");
      brIds.put(118, "titleWithSeasonText");
      brIds.put(119, "tuneIn");
      brIds.put(120, "uuid");
      brIds.put(121, "video");
      brIds.put(122, "videos");
      brIds.put(123, "visible");
      brIds.put(124, "watchedVideoInfoLine");
      brIds.put(125, "watching");
      brIds.put(126, "watchlistEpisodeInfoLine");
      brIds.put(127, "whiteLogo");
    }
  }

  private static class LayoutIdLookup {
    /**
     * Created with capacity 0 and given no entries, so getLayoutId returns 0 for every tag.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
