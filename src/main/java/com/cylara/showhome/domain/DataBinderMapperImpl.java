/*
 * Maps layout ids, layout tags and binding-property ids to data-binding objects for the domain
 * module; the mapper in the data package lists this mapper among its dependencies. Both layout
 * tables are empty, so both getDataBinder overloads return null and getLayoutId returns 0 for any
 * tag. Only convertBrIdToString yields names, from 128 entries keyed 0 to 127. The dependency list
 * is shorter than the data module's because it leaves out the commonui and admwrapper mappers.
 */
package com.cylara.showhome.domain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This is merely a class to implement the Data Binding interfaces
 * and is not usually used by app writers.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class DataBinderMapperImpl extends DataBinderMapper {

  // Ids of layouts that need a tagged root. It is empty and private, and nothing in this class
  // adds to it, so every get returns the default 0.
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  // Returns a newly built list of five newly created mappers on each call, in a fixed order with
  // the base-adapters mapper first. The initial capacity of 5 equals the number of entries added,
  // so the list does not resize.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    // A mapper from outside the com.cylara packages is included, so layouts and ids from that
    // authentication module are also reachable through this mapper.
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  // Reads the tag requirement for layoutId; with an empty table this is 0 for any layout. The
  // exception branch is therefore unreachable, and the method returns null even for a view whose
  // tag is null.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int id = tagRequiredIds.get(layoutId);
    if(id > 0) {
      if(view.getTag() == null) {
        // Raised only when a layout is marked as needing a tag but the view's getTag() is null.
        throw new RuntimeException((new StringBuilder()).append("view must have a tag").toString());
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  // Rejects a null or zero-length array before touching views[0], which would otherwise throw a
  // NullPointerException or an index error. Past that check it follows the single-view rule on the
  // first root only, and in practice returns null.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views != null && views.length != 0) {
      int id = tagRequiredIds.get(layoutId);
      if(id > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException((new StringBuilder()).append("view must have a tag").toString());
        } else {
          return null;
        }
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  // Resolves a tag to a layout id, using 0 for "not found". A null tag and an unknown tag both end
  // up as 0, and with the empty table a tag like "abc" also gives 0.
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    } else {
      Integer tmpVal = DataBinderMapperImpl.LayoutIdLookup.layoutIds.get(tag);
      // The ternary avoids unboxing a null Integer when the tag is absent.
      return tmpVal == null?0:tmpVal.intValue();
    }
  }

  // Indexes brNames by localId. For example, 99 gives "show", 0 gives "_all", and ids outside 0 to
  // 127 give null.
  @Override
  public String convertBrIdToString(int localId) {
    return DataBinderMapperImpl.BrIdNames.brNames.get(localId);
  }

  // Keeps the property-name table in a holder class, so the 128 puts run only when
  // convertBrIdToString is first called, not when the mapper is constructed.
  private static class BrIdNames {
    static final SparseArray<String> brNames;

    static {
      // The array is pre-sized to 128 so the puts below fill it without reallocation.
      brNames = new SparseArray(128);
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

  // Lazily loaded holder for the tag-to-layout map. It is created empty with capacity 0 and never
  // filled, so getLayoutId can only return 0.
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap(0);
    }
  }
}
