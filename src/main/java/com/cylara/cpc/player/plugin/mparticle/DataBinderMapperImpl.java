/*
 * Registers this package with the data binding library as a mapper that supplies no layouts of its
 * own. Both layout lookups are empty, so getDataBinder returns null and getLayoutId returns 0 for
 * every input, while collectDependencies names three further mappers this one depends on. The only
 * filled table is the id-to-name map read by convertBrIdToString, which is built once when its
 * nested class is first used. No field is written after class initialisation, so instances carry
 * no state.
 */
package com.cylara.cpc.player.plugin.mparticle;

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
   * Maps a layout resource id to a local index. It is created empty and nothing in this class adds
   * to it, so every lookup falls back to SparseIntArray's default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. A fresh instance of each is built
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.analytics.mparticle.data.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Against the empty table, get returns 0 for any layoutId. The test below is therefore false
    // and the tag check does not run.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returning null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check runs first so that views[0] is never read from a null or empty array, which would
    // throw. Both of those cases yield null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, which is the same value the empty table would give.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw NullPointerException, so a null result is turned into 0
    // first. With the empty table, every non-null tag gets 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys follow InnerBrLookup's own numbering, not BR's. An input of 2 returns "airDateText"
    // even though BR.airDateText is 4, and any id outside 0 to 127, such as BR.width (386),
    // returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Acts as a holder class: the JVM runs its static block only when sKeys is first read. The 128
   * names are therefore built on the first convertBrIdToString call, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 128 equals the number of entries put below, which use keys 0 through 127
     * with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(128);

    static {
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
      sKeys.put(54, "itemType");
      sKeys.put(55, "items");
      sKeys.put(56, "label");
      sKeys.put(57, "landscapeImage");
      sKeys.put(58, "line1Text");
      sKeys.put(59, "line2Text");
      sKeys.put(60, "live");
      sKeys.put(61, "liveFlag");
      sKeys.put(62, "liveScheduleIndex");
      sKeys.put(63, "loading");
      sKeys.put(64, "loadingData");
      sKeys.put(65, "loadingFinished");
      sKeys.put(66, "logoImage");
      sKeys.put(67, "logoUrl");
      sKeys.put(68, "logos");
      sKeys.put(69, "longDescription");
      sKeys.put(70, "longTitle");
      sKeys.put(71, "mediaId");
      sKeys.put(72, "mediumDescription");
      sKeys.put(73, "message");
      sKeys.put(74, "movie");
      sKeys.put(75, "name");
      sKeys.put(76, "newFlag");
      sKeys.put(77, "number");
      sKeys.put(78, "onClickListener");
      sKeys.put(79, "percentViewed");
      sKeys.put(80, "portraitImage");
      sKeys.put(81, "posterImage");
      sKeys.put(82, "program");
      sKeys.put(83, "progress");
      sKeys.put(84, "rating");
      sKeys.put(85, "readMoreClicked");
      sKeys.put(86, "resourceOnWatchlist");
      sKeys.put(87, "retryVisible");
      sKeys.put(88, "scheduleItems");
      sKeys.put(89, "searchInfoLine");
      sKeys.put(90, "season");
      sKeys.put(91, "seasonAirDateText");
      sKeys.put(92, "seasonFilterVisible");
      sKeys.put(93, "seasonNumber");
      sKeys.put(94, "seasonText");
      sKeys.put(95, "seasons");
      sKeys.put(96, "selected");
      sKeys.put(97, "shortDescription");
      sKeys.put(98, "shortTitle");
      sKeys.put(99, "show");
      sKeys.put(100, "showColor");
      sKeys.put(101, "showData");
      sKeys.put(102, "showDetailEpisodeInfoLine");
      sKeys.put(103, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(104, "showExists");
      sKeys.put(105, "showHomeTopImage");
      sKeys.put(106, "showName");
      sKeys.put(107, "smartTileCategory");
      sKeys.put(108, "startTimeSuffix");
      sKeys.put(109, "startTimeText");
      sKeys.put(110, "storeLink");
      sKeys.put(111, "subtitle");
      sKeys.put(112, "subtitleExists");
      sKeys.put(113, "synopsis");
      sKeys.put(114, "text");
      sKeys.put(115, "title");
      sKeys.put(116, "titleText");
      sKeys.put(117, "titleVisible");
      sKeys.put(118, "titleWithSeasonText");
      sKeys.put(119, "tuneIn");
      sKeys.put(120, "uuid");
      sKeys.put(121, "video");
      sKeys.put(122, "videos");
      sKeys.put(123, "visible");
      sKeys.put(124, "watchedVideoInfoLine");
      sKeys.put(125, "watching");
      sKeys.put(126, "watchlistEpisodeInfoLine");
      sKeys.put(127, "whiteLogo");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Created empty with capacity 0 and never filled here, which is why getLayoutId returns 0 for
     * every tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
