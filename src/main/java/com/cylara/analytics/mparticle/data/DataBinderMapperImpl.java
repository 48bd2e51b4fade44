/*
 * Maps layout tags, layout ids and binding-resource ids for the data binding library, but binds no
 * layout itself. collectDependencies hands the library two further mappers. getLayoutId looks tags
 * up in an empty map. Both getDataBinder overloads end in null after an optional tag check.
 * convertBrIdToString is the one method backed by real data, the fixed id-to-name table in
 * BrIdMap. The two static tables are filled once, when their holder classes load, and are only
 * read after that.
 */
package com.cylara.analytics.mparticle.data;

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
   * Per-layout flag read by both getDataBinder overloads, where a positive value means the view
   * must carry a tag. It is created with capacity 0 and nothing here puts into it, so get returns
   * the SparseIntArray default of 0 for every layout id and the tag check never fires.
   */
  private static final SparseIntArray viewTagFlags = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, and the list is returned in the order they
    // are added.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.cylara.commonui.analytics.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an unknown id yields null rather
    // than throwing; for example 115 gives "title" and 128 gives null.
    return BrIdMap.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty flag table this reads 0 for any layoutId, so the method falls straight
    // through to return null, whatever view is passed.
    if (viewTagFlags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the answer for any tag this mapper does not know, and a null tag gets it before the map
    // is touched.
    if (tag == null) {
      return 0;
    }
    // layoutIds is empty, so tmpVal is always null here and the method returns 0; the null check
    // keeps auto-unboxing from throwing a NullPointerException on a missing key.
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, matching the single-view overload.
    if (viewTagFlags.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class whose static block runs on first access to brIdNames, that is on the first
   * convertBrIdToString call, not when the outer class loads.
   */
  private static class BrIdMap {
    /**
     * Capacity 128 equals the entries 0 through 127 put below, so filling it needs no growth.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(128);

    static {
      // Id 0 is "_all". The later ids follow their names in case-sensitive order, uppercase before
      // lowercase, so "appTuneIn" (3) comes before "applyHighlight" (4); an entry added in the
      // middle shifts every id after it.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "aboutCategory");
      brIdNames.put(2, "airDateText");
      brIdNames.put(3, "appTuneIn");
      brIdNames.put(4, "applyHighlight");
      brIdNames.put(5, "audioDescription");
      brIdNames.put(6, "authType");
      brIdNames.put(7, "availableIncluded");
      brIdNames.put(8, "buffering");
      brIdNames.put(9, "cTAColor");
      brIdNames.put(10, "cTATitle");
      brIdNames.put(11, "callToAction");
      brIdNames.put(12, "callback");
      brIdNames.put(13, "cancelButtonText");
      brIdNames.put(14, "clip");
      brIdNames.put(15, "clipCategory");
      brIdNames.put(16, "clipInfoLine");
      brIdNames.put(17, "clipOrMovieRatingText");
      brIdNames.put(18, "closeVisible");
      brIdNames.put(19, "colorName");
      brIdNames.put(20, "colorValue");
      brIdNames.put(21, "colors");
      brIdNames.put(22, "colour");
      brIdNames.put(23, "compactHeroImage");
      brIdNames.put(24, "confirmButtonText");
      brIdNames.put(25, "coverImage");
      brIdNames.put(26, "date");
      brIdNames.put(27, "dateText");
      brIdNames.put(28, "dayOfWeekText");
      brIdNames.put(29, "description");
      brIdNames.put(30, "descriptionText");
      brIdNames.put(31, "detailedInfoLine");
      brIdNames.put(32, "drawableResourceId");
      brIdNames.put(33, "durationText");
      brIdNames.put(34, "editorialShelveCategory");
      brIdNames.put(35, "episodeCategory");
      brIdNames.put(36, "episodeNumber");
      brIdNames.put(37, "expandable");
      brIdNames.put(38, "flag");
      brIdNames.put(39, "flagString");
      brIdNames.put(40, "genre");
      brIdNames.put(41, "globalkeyart");
      brIdNames.put(42, "gradientEnd");
      brIdNames.put(43, "gradientStart");
      brIdNames.put(44, "guid");
      brIdNames.put(45, "hasConfigurationChanged");
      brIdNames.put(46, "headline");
      brIdNames.put(47, "heroImage");
      brIdNames.put(48, "image");
      brIdNames.put(49, "images");
      brIdNames.put(50, "indexTitle");
      brIdNames.put(51, "infoLine");
      brIdNames.put(52, "internalId");
      brIdNames.put(53, "isClipOrMovie");
      brIdNames.put(54, "itemType");
      brIdNames.put(55, "items");
      brIdNames.put(56, "label");
      brIdNames.put(57, "landscapeImage");
      brIdNames.put(58, "line1Text");
      brIdNames.put(59, "line2Text");
      brIdNames.put(60, "live");
      brIdNames.put(61, "liveFlag");
      brIdNames.put(62, "liveScheduleIndex");
      brIdNames.put(63, "loading");
      brIdNames.put(64, "loadingData");
      brIdNames.put(65, "loadingFinished");
      brIdNames.put(66, "logoImage");
      brIdNames.put(67, "logoUrl");
      brIdNames.put(68, "logos");
      brIdNames.put(69, "longDescription");
      brIdNames.put(70, "longTitle");
      brIdNames.put(71, "mediaId");
      brIdNames.put(72, "mediumDescription");
      brIdNames.put(73, "message");
      brIdNames.put(74, "movie");
      brIdNames.put(75, "name");
      brIdNames.put(76, "newFlag");
      brIdNames.put(77, "number");
      brIdNames.put(78, "onClickListener");
      brIdNames.put(79, "percentViewed");
      brIdNames.put(80, "portraitImage");
      brIdNames.put(81, "posterImage");
      brIdNames.put(82, "program");
      brIdNames.put(83, "progress");
      brIdNames.put(84, "rating");
      brIdNames.put(85, "readMoreClicked");
      brIdNames.put(86, "resourceOnWatchlist");
      brIdNames.put(87, "retryVisible");
      brIdNames.put(88, "scheduleItems");
      brIdNames.put(89, "searchInfoLine");
      brIdNames.put(90, "season");
      brIdNames.put(91, "seasonAirDateText");
      brIdNames.put(92, "seasonFilterVisible");
      brIdNames.put(93, "seasonNumber");
      brIdNames.put(94, "seasonText");
      brIdNames.put(95, "seasons");
      brIdNames.put(96, "selected");
      brIdNames.put(97, "shortDescription");
      brIdNames.put(98, "shortTitle");
      brIdNames.put(99, "show");
      brIdNames.put(100, "showColor");
      brIdNames.put(101, "showData");
      brIdNames.put(102, "showDetailEpisodeInfoLine");
      brIdNames.put(103, "showDetailEpisodeSeasonMinutesInfo");
      brIdNames.put(104, "showExists");
      brIdNames.put(105, "showHomeTopImage");
      brIdNames.put(106, "showName");
      brIdNames.put(107, "smartTileCategory");
      brIdNames.put(108, "startTimeSuffix");
      brIdNames.put(109, "startTimeText");
      brIdNames.put(110, "storeLink");
      brIdNames.put(111, "subtitle");
      brIdNames.put(112, "subtitleExists");
      brIdNames.put(113, "synopsis");
      brIdNames.put(114, "text");
      brIdNames.put(115, "title");
      brIdNames.put(116, "titleText");
      brIdNames.put(117, "titleVisible");
      brIdNames.put(118, "titleWithSeasonText");
      brIdNames.put(119, "tuneIn");
      brIdNames.put(120, "uuid");
      brIdNames.put(121, "video");
      brIdNames.put(122, "videos");
      brIdNames.put(123, "visible");
      brIdNames.put(124, "watchedVideoInfoLine");
      brIdNames.put(125, "watching");
      brIdNames.put(126, "watchlistEpisodeInfoLine");
      // 127 is the highest id, so convertBrIdToString returns null for anything above it.
      brIdNames.put(127, "whiteLogo");
    }
  }

  /**
   * Tag-to-layout-id table used by getLayoutId. It is created empty with capacity 0, so every
   * lookup misses.
   */
  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
