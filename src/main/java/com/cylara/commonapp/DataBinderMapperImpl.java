/*
 * Serves as a data-binding mapper that declares no layouts of its own and lists twenty other
 * mappers in collectDependencies for the binding library to consult. Its tag table and its
 * layout-id map are both empty. As a result, getDataBinder returns null for every layout and
 * getLayoutId returns 0 for every tag. convertBrIdToString is the only method that reads a filled
 * table, mapping binding-variable ids to their names.
 */
package com.cylara.commonapp;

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
   * Created with capacity 0 and never filled, so get returns the default 0 for any layout id, and
   * the tag checks in both getDataBinder overloads never throw.
   */
  private static final SparseIntArray layoutsRequiringTag = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 matches the number of mappers added. The androidx base-adapters mapper
    // comes first and the rest follow in the order written.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.data.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.data.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.lifecycle.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.logger.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.cylara.showhome.common.DataBinderMapperImpl());
    result.add(new com.cylara.showhome.data.DataBinderMapperImpl());
    result.add(new com.cylara.showhome.domain.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag check runs only for layouts with a positive entry; on such a layout, a view with no
    // tag throws RuntimeException instead of returning null.
    if (layoutsRequiringTag.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout id maps to a binding in this class, so every call that passes the check returns
    // null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Guards the view[0] access below: a null or empty array returns null before any tag is read.
    if (view == null || view.length == 0) {
        return null;
    }
    if (layoutsRequiringTag.get(layoutId) > 0) {
      // Only the first view's tag is checked; later views in the array are not inspected.
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // Because the map is empty, every tag, such as "layout/main_0", yields null here, so the
    // method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Ids 0 to 138 give names (124 gives "title"
    // and 0 gives "_all"), and any other id, such as -1 or 139, gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose static block runs the first time convertBrIdToString reads sKeys, so the
   * table is built once and only when first needed.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 139 equals the number of entries put below, one for each id from 0 to 138
     * with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(139);

    static {
      // Names take ids in character-code order, which is why capitalized forms such as cTAColor
      // come before callToAction.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutCategory");
      sKeys.put(2, "airDateText");
      sKeys.put(3, "appTuneIn");
      sKeys.put(4, "applyHighlight");
      sKeys.put(5, "audioDescription");
      sKeys.put(6, "authType");
      sKeys.put(7, "availableIncluded");
      sKeys.put(8, "brandLogo");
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
      sKeys.put(38, "errorViewModel");
      sKeys.put(39, "expandable");
      sKeys.put(40, "flag");
      sKeys.put(41, "flagString");
      sKeys.put(42, "genre");
      sKeys.put(43, "globalkeyart");
      sKeys.put(44, "gradientEnd");
      sKeys.put(45, "gradientStart");
      sKeys.put(46, "guid");
      sKeys.put(47, "hasConfigurationChanged");
      sKeys.put(48, "headline");
      sKeys.put(49, "heroImage");
      sKeys.put(50, "image");
      sKeys.put(51, "images");
      sKeys.put(52, "indexTitle");
      sKeys.put(53, "infoLine");
      sKeys.put(54, "internalId");
      sKeys.put(55, "isClipOrMovie");
      sKeys.put(56, "itemType");
      sKeys.put(57, "items");
      sKeys.put(58, "label");
      sKeys.put(59, "landscapeImage");
      sKeys.put(60, "line1Text");
      sKeys.put(61, "line2Text");
      sKeys.put(62, "live");
      sKeys.put(63, "liveFlag");
      sKeys.put(64, "liveScheduleIndex");
      sKeys.put(65, "loading");
      sKeys.put(66, "loadingData");
      sKeys.put(67, "loadingFinished");
      sKeys.put(68, "logoImage");
      sKeys.put(69, "logoUrl");
      sKeys.put(70, "logos");
      sKeys.put(71, "longDescription");
      sKeys.put(72, "longTitle");
      sKeys.put(73, "mediaId");
      sKeys.put(74, "mediumDescription");
      sKeys.put(75, "message");
      sKeys.put(76, "modal");
      sKeys.put(77, "movie");
      sKeys.put(78, "name");
      sKeys.put(79, "newFlag");
      sKeys.put(80, "number");
      sKeys.put(81, "onClickListener");
      sKeys.put(82, "percentViewed");
      sKeys.put(83, "playerViewModel");
      sKeys.put(84, "portraitImage");
      sKeys.put(85, "posterImage");
      sKeys.put(86, "program");
      sKeys.put(87, "progress");
      sKeys.put(88, "progressFloatValue");
      sKeys.put(89, "progressShouldShow");
      sKeys.put(90, "progressViewModel");
      sKeys.put(91, "rating");
      sKeys.put(92, "readMoreClicked");
      sKeys.put(93, "resourceOnWatchlist");
      sKeys.put(94, "retryVisible");
      sKeys.put(95, "scheduleItems");
      sKeys.put(96, "searchInfoLine");
      sKeys.put(97, "season");
      sKeys.put(98, "seasonAirDateText");
      sKeys.put(99, "seasonFilterVisible");
      sKeys.put(100, "seasonNumber");
      sKeys.put(101, "seasonText");
      sKeys.put(102, "seasons");
      sKeys.put(103, "selected");
      sKeys.put(104, "shortDescription");
      sKeys.put(105, "shortTitle");
      sKeys.put(106, "show");
      sKeys.put(107, "showColor");
      sKeys.put(108, "showData");
      sKeys.put(109, "showDetailEpisodeInfoLine");
      sKeys.put(110, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(111, "showExists");
      sKeys.put(112, "showHomeTopImage");
      sKeys.put(113, "showName");
      sKeys.put(114, "smartTileCategory");
      sKeys.put(115, "startTimeSuffix");
      sKeys.put(116, "startTimeText");
      sKeys.put(117, "storeLink");
      sKeys.put(118, "subtitle");
      sKeys.put(119, "subtitleExists");
      sKeys.put(120, "synopsis");
      sKeys.put(121, "text");
      sKeys.put(122, "threeDotLoadingViewModel");
      sKeys.put(123, "timerContentDescription");
      sKeys.put(124, "title");
      sKeys.put(125, "titleText");
      sKeys.put(126, "titleVisible");
      sKeys.put(127, "titleWithSeasonText");
      sKeys.put(128, "toolbarViewModel");
      sKeys.put(129, "tuneIn");
      sKeys.put(130, "uuid");
      sKeys.put(131, "video");
      sKeys.put(132, "videos");
      sKeys.put(133, "viewModel");
      sKeys.put(134, "visible");
      sKeys.put(135, "watchedVideoInfoLine");
      sKeys.put(136, "watching");
      sKeys.put(137, "watchlistEpisodeInfoLine");
      sKeys.put(138, "whiteLogo");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Has initial capacity 0 and no entries; getLayoutId reads it and so finds nothing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
