/*
 * Maps the temp_pass_modal layout to a binding class and turns binding ids into property names for
 * the data binding framework. A caller passes a layout resource id. layoutKeys turns it into a
 * local key, and then the view's tag (a qualifier folder plus the layout name and an index) picks
 * one of four binding classes. getLayoutId goes the other way, from tag string to layout id,
 * through its own table. convertBrIdToString reads a fixed table of 128 names, and
 * collectDependencies returns the mappers of the modules this one depends on. All tables are
 * static and filled once in class initializers.
 */
package com.cylara.app.features.temp_pass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res2.LayoutIds;

import app.tvlink.LinkTvBannerBinding;
import app.tvlink.LinkTvCompactBinding;
import app.tvlink.LinkTvDetailBinding;
import app.tvlink.LinkTvPromoBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local key for temp_pass_modal. It must be above zero because SparseIntArray.get returns 0 for
   * an absent id, and the lookups below treat 0 as unknown.
   */
  private static final int LAYOUT_TEMPPASSMODAL = 1;

  /**
   * Translates LayoutIds.temp_pass_modal to LAYOUT_TEMPPASSMODAL. Any other id reads back as 0, so
   * both getDataBinder overloads return null for it.
   */
  private static final SparseIntArray layoutKeys = new SparseIntArray(1);

  static {
    layoutKeys.put(LayoutIds.temp_pass_modal, LAYOUT_TEMPPASSMODAL);
  }

  /**
   * Holder class whose static initializer runs on first use by getLayoutId, so the tag table is
   * built only when a tag lookup happens. All four qualifier variants map to the same layout id.
   */
  private static class TempPassLayoutTagIds {
    static final HashMap<String,Integer> layoutIdsByTag = new HashMap<>(4);
    static {
      final int _id = LayoutIds.temp_pass_modal;
      layoutIdsByTag.put("layout-sw600dp-land/temp_pass_modal_0", _id);
      layoutIdsByTag.put("layout-sw600dp/temp_pass_modal_0", _id);
      layoutIdsByTag.put("layout-land-television/temp_pass_modal_0", _id);
      layoutIdsByTag.put("layout/temp_pass_modal_0", _id);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, a layoutId equal to LayoutIds.temp_pass_modal yields 1 and goes on to the tag
    // check, while an unregistered id yields 0 and falls straight through to return null.
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout without a tag cannot be matched to a variant, so this fails at once
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Pick the binding implementation matching the resource qualifier in the tag
      switch (localizedLayoutId) {
        case LAYOUT_TEMPPASSMODAL: {
          // Tags are compared exactly with equals. The tag layout-sw600dp-land/temp_pass_modal_0
          // builds LinkTvBannerBinding, and the bare layout/temp_pass_modal_0 builds
          // LinkTvDetailBinding.
          if ("layout-sw600dp-land/temp_pass_modal_0".equals(tag)) {
            return new LinkTvBannerBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/temp_pass_modal_0".equals(tag)) {
            return new LinkTvPromoBinding(bindingComponent, view);
          }
          if ("layout-land-television/temp_pass_modal_0".equals(tag)) {
            return new LinkTvCompactBinding(bindingComponent, view);
          }
          if ("layout/temp_pass_modal_0".equals(tag)) {
            return new LinkTvDetailBinding(bindingComponent, view);
          }
          // A non-null tag that matches none of the four strings is rejected here rather than
          // bound with any of the classes.
          throw new IllegalArgumentException("The tag for temp_pass_modal is invalid. Received: " + tag);
        }
        // Any key other than LAYOUT_TEMPPASSMODAL breaks out and returns null. Key 0 cannot arrive
        // here, since the outer check requires a positive key.
        default:
        case 0: {
          break;
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag, so 0 means no layout for the caller.
    if (tag == null) {
      return 0;
    }
    // Each of the four qualifier tags returns LayoutIds.temp_pass_modal. The key is the full tag
    // string, including the _0 suffix.
    Integer tmpVal = TempPassLayoutTagIds.layoutIdsByTag.get(tag);
    if (tmpVal != null) {
      return tmpVal;
    }
    return 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so it yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutKeys.get(layoutId);
    // Only the first view's tag is checked. Even for temp_pass_modal no binding is built from a
    // view array, so the result is null once the check passes.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 127 return their property name, and SparseArray.get returns null for any other id.
    return TempPassBrNames.names.get(id);
  }

  /**
   * Id 0 is _all and ids 1 to 127 are property names. The initial capacity of 128 matches the 128
   * entries put below.
   */
  private static class TempPassBrNames {
    static final SparseArray<String> names = new SparseArray<>(128);
    static {
      names.put(0, "_all");
      names.put(1, "aboutCategory");
      names.put(2, "airDateText");
      names.put(3, "appTuneIn");
      names.put(4, "applyHighlight");
      names.put(5, "audioDescription");
      names.put(6, "authType");
      names.put(7, "availableIncluded");
      names.put(8, "buffering");
      names.put(9, "cTAColor");
      names.put(10, "cTATitle");
      names.put(11, "callToAction");
      names.put(12, "callback");
      names.put(13, "cancelButtonText");
      names.put(14, "clip");
      names.put(15, "clipCategory");
      names.put(16, "clipInfoLine");
      names.put(17, "clipOrMovieRatingText");
      names.put(18, "closeVisible");
      names.put(19, "colorName");
      names.put(20, "colorValue");
      names.put(21, "colors");
      names.put(22, "colour");
      names.put(23, "compactHeroImage");
      names.put(24, "confirmButtonText");
      names.put(25, "coverImage");
      names.put(26, "date");
      names.put(27, "dateText");
      names.put(28, "dayOfWeekText");
      names.put(29, "description");
      names.put(30, "descriptionText");
      names.put(31, "detailedInfoLine");
      names.put(32, "drawableResourceId");
      names.put(33, "durationText");
      names.put(34, "editorialShelveCategory");
      names.put(35, "episodeCategory");
      names.put(36, "episodeNumber");
      names.put(37, "expandable");
      names.put(38, "flag");
      names.put(39, "flagString");
      names.put(40, "genre");
      names.put(41, "globalkeyart");
      names.put(42, "gradientEnd");
      names.put(43, "gradientStart");
      names.put(44, "guid");
      names.put(45, "hasConfigurationChanged");
      names.put(46, "headline");
      names.put(47, "heroImage");
      names.put(48, "image");
      names.put(49, "images");
      names.put(50, "indexTitle");
      names.put(51, "infoLine");
      names.put(52, "internalId");
      names.put(53, "isClipOrMovie");
      names.put(54, "itemType");
      names.put(55, "items");
      names.put(56, "label");
      names.put(57, "landscapeImage");
      names.put(58, "line1Text");
      names.put(59, "line2Text");
      names.put(60, "live");
      names.put(61, "liveFlag");
      names.put(62, "liveScheduleIndex");
      names.put(63, "loading");
      names.put(64, "loadingData");
      names.put(65, "loadingFinished");
      names.put(66, "logoImage");
      names.put(67, "logoUrl");
      names.put(68, "logos");
      names.put(69, "longDescription");
      names.put(70, "longTitle");
      names.put(71, "mediaId");
      names.put(72, "mediumDescription");
      names.put(73, "message");
      names.put(74, "movie");
      names.put(75, "name");
      names.put(76, "newFlag");
      names.put(77, "number");
      names.put(78, "onClickListener");
      names.put(79, "percentViewed");
      names.put(80, "portraitImage");
      names.put(81, "posterImage");
      names.put(82, "program");
      names.put(83, "progress");
      names.put(84, "rating");
      names.put(85, "readMoreClicked");
      names.put(86, "resourceOnWatchlist");
      names.put(87, "retryVisible");
      names.put(88, "scheduleItems");
      names.put(89, "searchInfoLine");
      names.put(90, "season");
      names.put(91, "seasonAirDateText");
      names.put(92, "seasonFilterVisible");
      names.put(93, "seasonNumber");
      names.put(94, "seasonText");
      names.put(95, "seasons");
      names.put(96, "selected");
      names.put(97, "shortDescription");
      names.put(98, "shortTitle");
      names.put(99, "show");
      names.put(100, "showColor");
      names.put(101, "showData");
      names.put(102, "showDetailEpisodeInfoLine");
      names.put(103, "showDetailEpisodeSeasonMinutesInfo");
      names.put(104, "showExists");
      names.put(105, "showHomeTopImage");
      names.put(106, "showName");
      names.put(107, "smartTileCategory");
      names.put(108, "startTimeSuffix");
      names.put(109, "startTimeText");
      names.put(110, "storeLink");
      names.put(111, "subtitle");
      names.put(112, "subtitleExists");
      names.put(113, "synopsis");
      names.put(114, "text");
      names.put(115, "title");
      names.put(116, "titleText");
      names.put(117, "titleVisible");
      names.put(118, "titleWithSeasonText");
      names.put(119, "tuneIn");
      names.put(120, "uuid");
      names.put(121, "video");
      names.put(122, "videos");
      names.put(123, "visible");
      names.put(124, "watchedVideoInfoLine");
      names.put(125, "watching");
      names.put(126, "watchlistEpisodeInfoLine");
      names.put(127, "whiteLogo");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, holding four mappers: the data binding base adapters and
    // three library modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    return result;
  }
}
