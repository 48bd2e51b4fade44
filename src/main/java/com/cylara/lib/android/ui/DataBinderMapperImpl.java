/*
 * Maps this module's one bound layout, fragment_alert_dialog, to DialogBindingImpl and names
 * binding variable ids 0 through 128. Resolution runs in two tables. LayoutIdMap turns a root
 * view's tag string into a layout resource id for getLayoutId. layoutCodes then turns that
 * resource id into local case 1, which getDataBinder switches on after checking the view's tag.
 * Ids or tags it cannot resolve give null or 0, and collectDependencies names three further
 * mappers: base adapters, accessibility and font.
 */
package com.cylara.lib.android.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogBindingImpl;
import resourceids.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout resource id to local case number. Case numbers start at 1 because SparseIntArray.get
   * returns 0 for absent keys, so 0 cannot serve as a case.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(1);

  static {
    // The value 1 here must match case 1 in the switch of the single-view getDataBinder; changing
    // one without the other makes the layout return null.
    layoutCodes.put(LayoutIds.fragment_alert_dialog, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 equals the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId equal to LayoutIds.fragment_alert_dialog gives 1 and enters the switch;
    // any other id gives 0 and falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout registered here, the root view must carry a tag; a null tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the exact string LayoutIdMap registers for this layout. A view with
          // the right layoutId but a tag such as "layout/other_0" throws IllegalArgumentException.
          if ("layout/fragment_alert_dialog_0".equals(tag)) {
            // Each matching call builds a new binding over the given view and component.
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alert_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no local case, since case 1 either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For the array form, a registered layout only gets the null-tag check on views[0]; with a
    // non-null tag the method still returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // "layout/fragment_alert_dialog_0" gives LayoutIds.fragment_alert_dialog; any other non-null
    // tag gives 0.
    Integer tmpVal = LayoutIdMap.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 116 returns "title" and 0 returns "_all"; an id outside 0..128 has no entry and
    // yields null.
    return BrIdNames.namesById.get(localId);
  }

  private static class BrIdNames {
    /**
     * Capacity 129 fits the contiguous ids 0 through 128.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(129);

    static {
      // After "_all" at 0, names follow character-code order, with uppercase before lowercase,
      // e.g. "cTAColor" (9) precedes "callToAction" (11).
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
      namesById.put(52, "input");
      namesById.put(53, "internalId");
      namesById.put(54, "isClipOrMovie");
      namesById.put(55, "itemType");
      namesById.put(56, "items");
      namesById.put(57, "label");
      namesById.put(58, "landscapeImage");
      namesById.put(59, "line1Text");
      namesById.put(60, "line2Text");
      namesById.put(61, "live");
      namesById.put(62, "liveFlag");
      namesById.put(63, "liveScheduleIndex");
      namesById.put(64, "loading");
      namesById.put(65, "loadingData");
      namesById.put(66, "loadingFinished");
      namesById.put(67, "logoImage");
      namesById.put(68, "logoUrl");
      namesById.put(69, "logos");
      namesById.put(70, "longDescription");
      namesById.put(71, "longTitle");
      namesById.put(72, "mediaId");
      namesById.put(73, "mediumDescription");
      namesById.put(74, "message");
      namesById.put(75, "movie");
      namesById.put(76, "name");
      namesById.put(77, "newFlag");
      namesById.put(78, "number");
      namesById.put(79, "onClickListener");
      namesById.put(80, "percentViewed");
      namesById.put(81, "portraitImage");
      namesById.put(82, "posterImage");
      namesById.put(83, "program");
      namesById.put(84, "progress");
      namesById.put(85, "rating");
      namesById.put(86, "readMoreClicked");
      namesById.put(87, "resourceOnWatchlist");
      namesById.put(88, "retryVisible");
      namesById.put(89, "scheduleItems");
      namesById.put(90, "searchInfoLine");
      namesById.put(91, "season");
      namesById.put(92, "seasonAirDateText");
      namesById.put(93, "seasonFilterVisible");
      namesById.put(94, "seasonNumber");
      namesById.put(95, "seasonText");
      namesById.put(96, "seasons");
      namesById.put(97, "selected");
      namesById.put(98, "shortDescription");
      namesById.put(99, "shortTitle");
      namesById.put(100, "show");
      namesById.put(101, "showColor");
      namesById.put(102, "showData");
      namesById.put(103, "showDetailEpisodeInfoLine");
      namesById.put(104, "showDetailEpisodeSeasonMinutesInfo");
      namesById.put(105, "showExists");
      namesById.put(106, "showHomeTopImage");
      namesById.put(107, "showName");
      namesById.put(108, "smartTileCategory");
      namesById.put(109, "startTimeSuffix");
      namesById.put(110, "startTimeText");
      namesById.put(111, "storeLink");
      namesById.put(112, "subtitle");
      namesById.put(113, "subtitleExists");
      namesById.put(114, "synopsis");
      namesById.put(115, "text");
      namesById.put(116, "title");
      namesById.put(117, "titleText");
      namesById.put(118, "titleVisible");
      namesById.put(119, "titleWithSeasonText");
      namesById.put(120, "tuneIn");
      namesById.put(121, "uuid");
      namesById.put(122, "video");
      namesById.put(123, "videos");
      namesById.put(124, "visible");
      namesById.put(125, "watchedVideoInfoLine");
      namesById.put(126, "watching");
      namesById.put(127, "watchlistEpisodeInfoLine");
      namesById.put(128, "whiteLogo");
    }
  }

  private static class LayoutIdMap {
    /**
     * Tag string to layout resource id, read by getLayoutId.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(1);

    static {
      // This key must be the same literal that getDataBinder compares the view tag against, or a
      // tag resolved here would then be rejected there.
      idsByTag.put("layout/fragment_alert_dialog_0", LayoutIds.fragment_alert_dialog);
    }
  }
}
