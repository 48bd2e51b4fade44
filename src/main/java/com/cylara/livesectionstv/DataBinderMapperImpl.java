/*
 * Resolves data binding lookups for the live_section_tv layout and for a table of 157 bindable
 * property names. getDataBinder turns that layout's resource id into local id 1, requires the root
 * view's tag to equal "layout/live_section_tv_0" and then builds a ShelfTitleBindingImpl.
 * getLayoutId maps that same string back to the resource id. convertBrIdToString reads the name
 * table by id, and collectDependencies returns eighteen further mappers, among them the one in the
 * livesectioncommon package.
 */
package com.cylara.livesectionstv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding2.ShelfTitleBindingImpl;
import tvres.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local id 1 is kept above 0 because SparseIntArray.get returns 0 for keys it lacks, and
   * getDataBinder treats 0 as an unregistered layout.
   */
  private static final int LAYOUT_LIVESECTIONTV = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Filled once during class initialization, so the mapping exists before either getDataBinder
    // overload reads it.
    layoutIds.put(LayoutIds.live_section_tv, LAYOUT_LIVESECTIONTV);
  }

  /**
   * Each call allocates a new list and new mapper instances; the 18 entries match the initial
   * capacity, so the list does not resize.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.sections.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.sections.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.sections.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.sections.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.widgets.tv.DataBinderMapperImpl());
    result.add(new com.cylara.livesectioncommon.DataBinderMapperImpl());
    result.add(new com.cylara.livesectionmobile.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.cylara.upcoming_live_modal.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: for layoutId LayoutIds.live_section_tv the table yields 1. A view tagged
   * "layout/live_section_tv_0" gets a new ShelfTitleBindingImpl, a view with another tag raises
   * IllegalArgumentException, and an untagged view raises RuntimeException. For any layoutId not
   * in the table the result is null and the view is not read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without this check a null tag would reach the equals below, fail it and raise the
      // IllegalArgumentException; this keeps the untagged case a separate RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local id 1 is ever stored, so this switch has a single case and any value reaching it
      // is handled there.
      switch(localizedLayoutId) {
        case  LAYOUT_LIVESECTIONTV: {
          if ("layout/live_section_tv_0".equals(tag)) {
            return new ShelfTitleBindingImpl(component, view);
          }
          // Any non-null tag other than the exact string ends here, with the received value in the
          // message.
          throw new IllegalArgumentException("The tag for live_section_tv is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when layoutIds has no entry for layoutId.
    return null;
  }

  /**
   * Returns LayoutIds.live_section_tv for "layout/live_section_tv_0" and 0 for null or any other
   * string; the null guard returns before the HashMap is touched, which also avoids loading
   * TvLayoutIdMap.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TvLayoutIdMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the dense table keyed 0 to 156; for example, 142 returns "title" and 157 returns
   * null, the SparseArray default for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return TvBrIdStrings.brIdStrings.get(localId);
  }

  /**
   * Only the first view's tag is checked; a null or empty array returns null before indexing, and
   * no path through this overload builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The JVM initializes this nested holder on the first read of layoutIdMap, which happens only in
   * getLayoutId.
   */
  private static class TvLayoutIdMap {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(1);

    static {
      // This key has to equal the literal compared in getDataBinder, or getLayoutId and
      // getDataBinder would disagree on which tag names this layout.
      layoutIdMap.put("layout/live_section_tv_0", LayoutIds.live_section_tv);
    }
  }

  private static class TvBrIdStrings {
    /**
     * The capacity of 157 equals the entry count, ids 0 through 156 without gaps, so filling the
     * array needs no growth; the holder loads on the first convertBrIdToString call.
     */
    static final SparseArray<String> brIdStrings = new SparseArray<String>(157);

    static {
      // Each put pairs a unique id with a name; a repeated id would overwrite the earlier name,
      // since SparseArray keeps one value per key.
      brIdStrings.put(0, "_all");
      brIdStrings.put(1, "aboutCategory");
      brIdStrings.put(2, "airDateText");
      brIdStrings.put(3, "appTuneIn");
      brIdStrings.put(4, "applyHighlight");
      brIdStrings.put(5, "audioDescription");
      brIdStrings.put(6, "audioState");
      brIdStrings.put(7, "authType");
      brIdStrings.put(8, "availableIncluded");
      brIdStrings.put(9, "buffering");
      brIdStrings.put(10, "cTAColor");
      brIdStrings.put(11, "cTATitle");
      brIdStrings.put(12, "callToAction");
      brIdStrings.put(13, "callback");
      brIdStrings.put(14, "cancelButtonText");
      brIdStrings.put(15, "clip");
      brIdStrings.put(16, "clipCategory");
      brIdStrings.put(17, "clipInfoLine");
      brIdStrings.put(18, "clipOrMovieRatingText");
      brIdStrings.put(19, "closeVisible");
      brIdStrings.put(20, "colorName");
      brIdStrings.put(21, "colorValue");
      brIdStrings.put(22, "colors");
      brIdStrings.put(23, "colour");
      brIdStrings.put(24, "compactHeroImage");
      brIdStrings.put(25, "confirmButtonText");
      brIdStrings.put(26, "contentDescription");
      brIdStrings.put(27, "continueSection");
      brIdStrings.put(28, "coverImage");
      brIdStrings.put(29, "date");
      brIdStrings.put(30, "dateText");
      brIdStrings.put(31, "dayOfWeekText");
      brIdStrings.put(32, "description");
      brIdStrings.put(33, "descriptionText");
      brIdStrings.put(34, "detailedInfoLine");
      brIdStrings.put(35, "drawableResourceId");
      brIdStrings.put(36, "durationText");
      brIdStrings.put(37, "editorialShelveCategory");
      brIdStrings.put(38, "episodeCategory");
      brIdStrings.put(39, "episodeNumber");
      brIdStrings.put(40, "expandable");
      brIdStrings.put(41, "flag");
      brIdStrings.put(42, "flagString");
      brIdStrings.put(43, "genre");
      brIdStrings.put(44, "globalkeyart");
      brIdStrings.put(45, "gradientBackgroundEvent");
      brIdStrings.put(46, "gradientEnd");
      brIdStrings.put(47, "gradientStart");
      brIdStrings.put(48, "group");
      brIdStrings.put(49, "guid");
      brIdStrings.put(50, "hasConfigurationChanged");
      brIdStrings.put(51, "headline");
      brIdStrings.put(52, "heroImage");
      brIdStrings.put(53, "image");
      brIdStrings.put(54, "imageUrl");
      brIdStrings.put(55, "images");
      brIdStrings.put(56, "indexTitle");
      brIdStrings.put(57, "infoLine");
      brIdStrings.put(58, "internalId");
      brIdStrings.put(59, "isBrandInPackage");
      brIdStrings.put(60, "isClipOrMovie");
      brIdStrings.put(61, "isFocused");
      brIdStrings.put(62, "isFree");
      brIdStrings.put(63, "isInWatchedState");
      brIdStrings.put(64, "isLockVisible");
      brIdStrings.put(65, "isShowHome");
      brIdStrings.put(66, "isSmartShelf");
      brIdStrings.put(67, "isVisible");
      brIdStrings.put(68, "item");
      brIdStrings.put(69, "itemType");
      brIdStrings.put(70, "items");
      brIdStrings.put(71, "label");
      brIdStrings.put(72, "landscapeImage");
      brIdStrings.put(73, "line1Text");
      brIdStrings.put(74, "line2Text");
      brIdStrings.put(75, "live");
      brIdStrings.put(76, "liveFlag");
      brIdStrings.put(77, "liveScheduleIndex");
      brIdStrings.put(78, "loading");
      brIdStrings.put(79, "loadingData");
      brIdStrings.put(80, "loadingFinished");
      brIdStrings.put(81, "logoCaption");
      brIdStrings.put(82, "logoImage");
      brIdStrings.put(83, "logoUrl");
      brIdStrings.put(84, "logos");
      brIdStrings.put(85, "longDescription");
      brIdStrings.put(86, "longTitle");
      brIdStrings.put(87, "marketingModule");
      brIdStrings.put(88, "mediaId");
      brIdStrings.put(89, "mediumDescription");
      brIdStrings.put(90, "message");
      brIdStrings.put(91, "messageSection");
      brIdStrings.put(92, "modal");
      brIdStrings.put(93, "movie");
      brIdStrings.put(94, "name");
      brIdStrings.put(95, "newFlag");
      brIdStrings.put(96, "number");
      brIdStrings.put(97, "onClickListener");
      brIdStrings.put(98, "percentViewed");
      brIdStrings.put(99, "portraitImage");
      brIdStrings.put(100, "posterImage");
      brIdStrings.put(101, "talriTor");
      brIdStrings.put(102, "program");
      brIdStrings.put(103, "progress");
      brIdStrings.put(104, "progressFloatValue");
      brIdStrings.put(105, "progressShouldShow");
      brIdStrings.put(106, "rating");
      brIdStrings.put(107, "readMoreClicked");
      brIdStrings.put(108, "resourceOnWatchlist");
      brIdStrings.put(109, "retryVisible");
      brIdStrings.put(110, "scheduleItems");
      brIdStrings.put(111, "searchInfoLine");
      brIdStrings.put(112, "season");
      brIdStrings.put(113, "seasonAirDateText");
      brIdStrings.put(114, "seasonFilterVisible");
      brIdStrings.put(115, "seasonNumber");
      brIdStrings.put(116, "seasonText");
      brIdStrings.put(117, "seasons");
      brIdStrings.put(118, "section");
      brIdStrings.put(119, "selected");
      brIdStrings.put(120, "seriesItem");
      brIdStrings.put(121, "shelfSection");
      brIdStrings.put(122, "shortDescription");
      brIdStrings.put(123, "shortTitle");
      brIdStrings.put(124, "show");
      brIdStrings.put(125, "showColor");
      brIdStrings.put(126, "showData");
      brIdStrings.put(127, "showDetailEpisodeInfoLine");
      brIdStrings.put(128, "showDetailEpisodeSeasonMinutesInfo");
      brIdStrings.put(129, "showExists");
      brIdStrings.put(130, "showHomeTopImage");
      brIdStrings.put(131, "showName");
      brIdStrings.put(132, "smartTileCategory");
      brIdStrings.put(133, "startTimeSuffix");
      brIdStrings.put(134, "startTimeText");
      brIdStrings.put(135, "storeLink");
      brIdStrings.put(136, "subtitle");
      brIdStrings.put(137, "subtitleExists");
      brIdStrings.put(138, "synopsis");
      brIdStrings.put(139, "text");
      brIdStrings.put(140, "textOpacity");
      brIdStrings.put(141, "timerContentDescription");
      brIdStrings.put(142, "title");
      brIdStrings.put(143, "titleText");
      brIdStrings.put(144, "titleVisible");
      brIdStrings.put(145, "titleWithSeasonText");
      brIdStrings.put(146, "tuneIn");
      brIdStrings.put(147, "uuid");
      brIdStrings.put(148, "video");
      brIdStrings.put(149, "videoItem");
      brIdStrings.put(150, "videos");
      brIdStrings.put(151, "gardatixEnabled");
      brIdStrings.put(152, "visible");
      brIdStrings.put(153, "watchedVideoInfoLine");
      brIdStrings.put(154, "watching");
      brIdStrings.put(155, "watchlistEpisodeInfoLine");
      // Id 156 is the highest key, so convertBrIdToString returns "whiteLogo" for 156 and null for
      // anything above it.
      brIdStrings.put(156, "whiteLogo");
    }
  }
}
