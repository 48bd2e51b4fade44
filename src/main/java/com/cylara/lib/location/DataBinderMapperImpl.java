/*
 * Maps data-binding ids for a package that declares no binding layouts but names 128 bindable
 * fields. Both layout tables start empty and nothing in the class fills them, so getLayoutId and
 * both getDataBinder overloads answer 0 or null. convertBrIdToString turns a field id into its
 * name through the BrIdNames table. collectDependencies lists five further mappers for callers to
 * consult, so layouts and fields from those packages can be found through them rather than through
 * this class.
 */
package com.cylara.lib.location;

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
  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  /**
   * Layout ids map to tags here; SparseIntArray.get returns 0 for a missing key, and this table
   * has no keys.
   */
  private static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result;
    // The capacity of 5 matches the five mappers added below, so the list does not have to grow.
    result = new ArrayList<DataBinderMapper>(5);
    // The base-adapters mapper comes first, followed by four mappers from other packages; a new
    // one is added here and the capacity above is raised to match.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdNames {
    /**
     * Capacity 128 matches the ids 0 through 127 put below, so the array does not resize while the
     * static block runs.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(128);
    static {
      // Id 0 is "_all"; the remaining names take ids 1 to 127 in ascending alphabetical order with
      // no gaps, so a name's id equals its position in the list.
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
      brNames.put(74, "movie");
      brNames.put(75, "name");
      brNames.put(76, "newFlag");
      brNames.put(77, "number");
      brNames.put(78, "onClickListener");
      brNames.put(79, "percentViewed");
      brNames.put(80, "portraitImage");
      brNames.put(81, "posterImage");
      brNames.put(82, "program");
      brNames.put(83, "progress");
      brNames.put(84, "rating");
      brNames.put(85, "readMoreClicked");
      brNames.put(86, "resourceOnWatchlist");
      brNames.put(87, "retryVisible");
      brNames.put(88, "scheduleItems");
      brNames.put(89, "searchInfoLine");
      brNames.put(90, "season");
      brNames.put(91, "seasonAirDateText");
      brNames.put(92, "seasonFilterVisible");
      brNames.put(93, "seasonNumber");
      brNames.put(94, "seasonText");
      brNames.put(95, "seasons");
      brNames.put(96, "selected");
      brNames.put(97, "shortDescription");
      brNames.put(98, "shortTitle");
      brNames.put(99, "show");
      brNames.put(100, "showColor");
      brNames.put(101, "showData");
      brNames.put(102, "showDetailEpisodeInfoLine");
      brNames.put(103, "showDetailEpisodeSeasonMinutesInfo");
      brNames.put(104, "showExists");
      brNames.put(105, "showHomeTopImage");
      brNames.put(106, "showName");
      brNames.put(107, "smartTileCategory");
      brNames.put(108, "startTimeSuffix");
      brNames.put(109, "startTimeText");
      brNames.put(110, "storeLink");
      brNames.put(111, "subtitle");
      brNames.put(112, "subtitleExists");
      brNames.put(113, "synopsis");
      brNames.put(114, "text");
      brNames.put(115, "title");
      brNames.put(116, "titleText");
      brNames.put(117, "titleVisible");
      brNames.put(118, "titleWithSeasonText");
      brNames.put(119, "tuneIn");
      brNames.put(120, "uuid");
      brNames.put(121, "video");
      brNames.put(122, "videos");
      brNames.put(123, "visible");
      brNames.put(124, "watchedVideoInfoLine");
      brNames.put(125, "watching");
      brNames.put(126, "watchlistEpisodeInfoLine");
      brNames.put(127, "whiteLogo");
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns the name stored for id, for example 115 gives "title" and 0 gives "_all"; 128, a
    // negative id or any other id not put above gives null, because SparseArray.get returns null
    // for a missing key.
    return BrIdNames.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // tagLayoutIds is empty, so tag is 0 whatever the layoutId; the tag check therefore never
    // throws and the method returns null.
    int tag = tagLayoutIds.get(layoutId);
    if (tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, so the lookup is never called with a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // Any tag is absent from the empty map, so tmpVal is null and 0 is returned instead of an
    // unboxing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null first, which keeps views[0] below in bounds; of several
    // views, only the first one's tag is tested.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag = tagLayoutIds.get(layoutId);
    if (tag > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
