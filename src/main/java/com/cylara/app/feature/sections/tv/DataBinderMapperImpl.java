/*
 * Resolves Android data binding layouts for this module. A layout resource id becomes a small
 * local code through layoutCodesById, and getDataBinder switches on that code, checks the root
 * view's tag, and builds the matching ViewDataBinding. getLayoutId works the other way, from a
 * root tag string to a resource id, through the LayoutIdLookup table. convertBrIdToString names
 * binding variable ids through BrIdLookup. collectDependencies lists the mappers of other modules
 * so the framework can fall back on them, which is why ids and tags unknown here yield null or 0
 * rather than an error.
 */
package com.cylara.app.feature.sections.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res4.LayoutResources;

import app.databinding7.ButtonRowBinding;
import app.databinding7.MarketingModuleSectionBindingImpl;
import app.databinding7.BooleanViewBinding;
import app.databinding7.BrandTileLogoBindingImpl;
import app.databinding7.VideoTileSecondaryBindingImpl;
import app.databinding7.GcsTabSectionItemBinding;
import app.databinding7.CategoryTabsBindingImpl;
import app.databinding7.LinkSelectableGroupSectionTvBindingImpl;
import app.databinding7.PercentBarBinding;
import app.databinding7.LiveSectionUpcomingItemTvBindingImpl;
import app.databinding7.TabSectionItemBindingImpl;
import app.databinding7.BrandTileGradientBindingImpl;
import app.databinding7.SectionOnAirNowItemTvBindingImpl;
import app.databinding7.BrandTileBinding;
import app.databinding7.GradientSeriesTileBinding;
import app.databinding7.ShelfTitleBinding;
import app.databinding7.SelvaRoTileBindingImpl;
import app.databinding7.VideoTileBindingImpl;
import app.databinding7.SectionVideoSportTvItemBinding;
import app.databinding7.SectionVideoTvItemBindingImpl;
import app.databinding7.ViewAllButtonBindingImpl;
import app.databinding7.LockedTileBinding;
import app.databinding7.TileWithProgressBinding;

/**
 * Holds no instance state; every lookup reads static tables, so all instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 23 with no gaps and no zero. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any code not above 0
   * as a layout this module does not own. Adding a layout needs a new code here, a put below, a
   * switch case, and a tag entry in LayoutIdLookup.
   */
  private static final int LAYOUT_ADAPTERSECTIONMARKETINGMODULECTATVSECTION = 1;

  private static final int LAYOUT_ADAPTERSECTIONMARKETINGMODULETVSECTION = 2;

  private static final int LAYOUT_BRANDINPACKAGEDIMOVERLAYTV = 3;

  private static final int LAYOUT_BRANDTILELOGOTV = 4;

  private static final int LAYOUT_CONTINUEVIDEOITEMTV = 5;

  private static final int LAYOUT_GCSTABSECTIONITEM = 6;

  private static final int LAYOUT_GROUPEDCONTINUESCROLLSECTIONTV = 7;

  private static final int LAYOUT_LINKSELECTABLEGROUPSECTIONTV = 8;

  private static final int LAYOUT_LIVEGUIDEONAIRNOWPROGRESS = 9;

  private static final int LAYOUT_LIVESECTIONUPCOMINGITEMTV = 10;

  private static final int LAYOUT_LSGTABSECTIONITEM = 11;

  private static final int LAYOUT_NETWORKITEMLISTTV = 12;

  private static final int LAYOUT_SECTIONONAIRNOWITEMTV = 13;

  private static final int LAYOUT_SECTIONREPLAYITEMTV = 14;

  private static final int LAYOUT_SECTIONSERIESTVITEM = 15;

  private static final int LAYOUT_SECTIONTV = 16;

  private static final int LAYOUT_SECTIONUPCOMINGLIVEITEMTV = 17;

  private static final int LAYOUT_SECTIONVIDEOITEMTV = 18;

  private static final int LAYOUT_SECTIONVIDEOSPORTTVITEM = 19;

  private static final int LAYOUT_SECTIONVIDEOTVITEM = 20;

  private static final int LAYOUT_SECTIONVIEWALLTVITEM = 21;

  private static final int LAYOUT_VIDEOLOCKVIEWTV = 22;

  private static final int LAYOUT_VIEWVIDEOTILEOVERLAYTV = 23;

  /**
   * Maps layout resource ids from LayoutResources to the local codes above. The capacity of 23
   * matches the 23 puts in the static block, which fills the table once, when the class is
   * initialized.
   */
  private static final SparseIntArray layoutCodesById = new SparseIntArray(23);

  static {
    // Each put pairs one resource id with one code. If two LayoutResources fields shared an id,
    // the later put would silently replace the earlier one.
    layoutCodesById.put(LayoutResources.adapter_section_marketing_module_cta_tv_section, LAYOUT_ADAPTERSECTIONMARKETINGMODULECTATVSECTION);
    layoutCodesById.put(LayoutResources.adapter_section_marketing_module_tv_section, LAYOUT_ADAPTERSECTIONMARKETINGMODULETVSECTION);
    layoutCodesById.put(LayoutResources.brand_in_package_dim_overlay_tv, LAYOUT_BRANDINPACKAGEDIMOVERLAYTV);
    layoutCodesById.put(LayoutResources.brand_tile_logo_tv, LAYOUT_BRANDTILELOGOTV);
    layoutCodesById.put(LayoutResources.continue_video_item_tv, LAYOUT_CONTINUEVIDEOITEMTV);
    layoutCodesById.put(LayoutResources.gcs_tab_section_item, LAYOUT_GCSTABSECTIONITEM);
    layoutCodesById.put(LayoutResources.grouped_continue_scroll_section_tv, LAYOUT_GROUPEDCONTINUESCROLLSECTIONTV);
    layoutCodesById.put(LayoutResources.link_selectable_group_section_tv, LAYOUT_LINKSELECTABLEGROUPSECTIONTV);
    layoutCodesById.put(LayoutResources.live_guide_on_air_now_progress, LAYOUT_LIVEGUIDEONAIRNOWPROGRESS);
    layoutCodesById.put(LayoutResources.live_section_upcoming_item_tv, LAYOUT_LIVESECTIONUPCOMINGITEMTV);
    layoutCodesById.put(LayoutResources.lsg_tab_section_item, LAYOUT_LSGTABSECTIONITEM);
    layoutCodesById.put(LayoutResources.network_item_list_tv, LAYOUT_NETWORKITEMLISTTV);
    layoutCodesById.put(LayoutResources.section_on_air_now_item_tv, LAYOUT_SECTIONONAIRNOWITEMTV);
    layoutCodesById.put(LayoutResources.section_replay_item_tv, LAYOUT_SECTIONREPLAYITEMTV);
    layoutCodesById.put(LayoutResources.section_series_tv_item, LAYOUT_SECTIONSERIESTVITEM);
    layoutCodesById.put(LayoutResources.section_tv, LAYOUT_SECTIONTV);
    layoutCodesById.put(LayoutResources.section_upcoming_live_item_tv, LAYOUT_SECTIONUPCOMINGLIVEITEMTV);
    layoutCodesById.put(LayoutResources.section_video_item_tv, LAYOUT_SECTIONVIDEOITEMTV);
    layoutCodesById.put(LayoutResources.section_video_sport_tv_item, LAYOUT_SECTIONVIDEOSPORTTVITEM);
    layoutCodesById.put(LayoutResources.section_video_tv_item, LAYOUT_SECTIONVIDEOTVITEM);
    layoutCodesById.put(LayoutResources.section_view_all_tv_item, LAYOUT_SECTIONVIEWALLTVITEM);
    layoutCodesById.put(LayoutResources.video_lock_view_tv, LAYOUT_VIDEOLOCKVIEWTV);
    layoutCodesById.put(LayoutResources.view_video_tile_overlay_tv, LAYOUT_VIEWVIDEOTILEOVERLAYTV);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 25 equals the number of adds below. The first entry is the data binding
    // library's base adapter mapper, and the rest are the mappers of the other modules this one
    // depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.marketing.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.marketing.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.sections.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.tv.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.sections.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.widgets.tv.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.leanback.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.recyclerview.DataBinderMapperImpl());
    result.add(new com.cylara.lib.databinding.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.cylara.ui.gardatix.widget.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    // A new list of new mapper instances is built on every call, so a caller that changes the list
    // does not affect later calls.
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 152, so an unknown variable id gives
    // null rather than an exception. The first call loads the BrIdLookup holder, which fills its
    // table at that point.
    return BrIdLookup.brIdNames.get(localId);
  }

  /**
   * Builds the binding for a single-root layout inflated into view. Example: layoutId
   * LayoutResources.section_tv maps to code 16, the tag must equal "layout/section_tv_0", and the
   * result is a ShelfTitleBinding. A layoutId missing from layoutCodesById gives 0, skips every
   * check and falls through to return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutCodesById.get(layoutId);
    // Only codes owned by this module continue. The tag is read only for them, so views of other
    // modules' layouts never need a tag to pass through here.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a fallback. This check runs
      // before the switch, so every case can assume the tag is non-null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a fixed string ending in _0. These are the same strings
      // LayoutIdLookup maps back to resource ids. Because equals is called on the literal, a tag
      // of any type can be compared without a cast; a tag that is not a String never matches and
      // reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERSECTIONMARKETINGMODULECTATVSECTION: {
          if ("layout/adapter_section_marketing_module_cta_tv_section_0".equals(tag)) {
            return new ButtonRowBinding(bindingComponent, view);
          }
          // A tag that belongs to another layout fails loudly, with the received tag in the
          // message, instead of producing a binding for the wrong view tree.
          throw new IllegalArgumentException("The tag for adapter_section_marketing_module_cta_tv_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSECTIONMARKETINGMODULETVSECTION: {
          if ("layout/adapter_section_marketing_module_tv_section_0".equals(tag)) {
            return new MarketingModuleSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_section_marketing_module_tv_section is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDINPACKAGEDIMOVERLAYTV: {
          if ("layout/brand_in_package_dim_overlay_tv_0".equals(tag)) {
            return new BooleanViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for brand_in_package_dim_overlay_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDTILELOGOTV: {
          if ("layout/brand_tile_logo_tv_0".equals(tag)) {
            return new BrandTileLogoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for brand_tile_logo_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTINUEVIDEOITEMTV: {
          if ("layout/continue_video_item_tv_0".equals(tag)) {
            return new VideoTileSecondaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for continue_video_item_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_GCSTABSECTIONITEM: {
          if ("layout/gcs_tab_section_item_0".equals(tag)) {
            return new GcsTabSectionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gcs_tab_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPEDCONTINUESCROLLSECTIONTV: {
          if ("layout/grouped_continue_scroll_section_tv_0".equals(tag)) {
            return new CategoryTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grouped_continue_scroll_section_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKSELECTABLEGROUPSECTIONTV: {
          if ("layout/link_selectable_group_section_tv_0".equals(tag)) {
            return new LinkSelectableGroupSectionTvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for link_selectable_group_section_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEGUIDEONAIRNOWPROGRESS: {
          if ("layout/live_guide_on_air_now_progress_0".equals(tag)) {
            return new PercentBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_guide_on_air_now_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESECTIONUPCOMINGITEMTV: {
          if ("layout/live_section_upcoming_item_tv_0".equals(tag)) {
            return new LiveSectionUpcomingItemTvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_section_upcoming_item_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_LSGTABSECTIONITEM: {
          if ("layout/lsg_tab_section_item_0".equals(tag)) {
            return new TabSectionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lsg_tab_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKITEMLISTTV: {
          if ("layout/network_item_list_tv_0".equals(tag)) {
            return new BrandTileGradientBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for network_item_list_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONONAIRNOWITEMTV: {
          if ("layout/section_on_air_now_item_tv_0".equals(tag)) {
            return new SectionOnAirNowItemTvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_on_air_now_item_tv is invalid. Received: " + tag);
        }
        // The binding class returned is fixed for each case and need not share the layout's name.
        // For example, section_replay_item_tv yields BrandTileBinding and network_item_list_tv
        // yields BrandTileGradientBindingImpl. Any caller that casts the result must use the type
        // listed in the case.
        case  LAYOUT_SECTIONREPLAYITEMTV: {
          if ("layout/section_replay_item_tv_0".equals(tag)) {
            return new BrandTileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_replay_item_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONSERIESTVITEM: {
          if ("layout/section_series_tv_item_0".equals(tag)) {
            return new GradientSeriesTileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_series_tv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONTV: {
          if ("layout/section_tv_0".equals(tag)) {
            return new ShelfTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONUPCOMINGLIVEITEMTV: {
          if ("layout/section_upcoming_live_item_tv_0".equals(tag)) {
            return new SelvaRoTileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_upcoming_live_item_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONVIDEOITEMTV: {
          if ("layout/section_video_item_tv_0".equals(tag)) {
            return new VideoTileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_video_item_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONVIDEOSPORTTVITEM: {
          if ("layout/section_video_sport_tv_item_0".equals(tag)) {
            return new SectionVideoSportTvItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_video_sport_tv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONVIDEOTVITEM: {
          if ("layout/section_video_tv_item_0".equals(tag)) {
            return new SectionVideoTvItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_video_tv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONVIEWALLTVITEM: {
          if ("layout/section_view_all_tv_item_0".equals(tag)) {
            return new ViewAllButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_view_all_tv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLOCKVIEWTV: {
          if ("layout/video_lock_view_tv_0".equals(tag)) {
            return new LockedTileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_lock_view_tv is invalid. Received: " + tag);
        }
        // Last of the 23 cases. Every code defined above has a case, so the switch can only fall
        // through for codes outside 1 to 23, and layoutCodesById never returns such a code.
        case  LAYOUT_VIEWVIDEOTILEOVERLAYTV: {
          if ("layout/view_video_tile_overlay_tv_0".equals(tag)) {
            return new TileWithProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_video_tile_overlay_tv is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not own. Returning null lets the data binding
    // framework try the mappers listed by collectDependencies.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids loading the LayoutIdLookup holder for a lookup that
    // cannot succeed.
    if (tag == null) {
      return 0;
    }
    // This first use of LayoutIdLookup runs its static block, so the first non-null lookup fills
    // all 23 entries.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // The null test must come before unboxing, because returning tmpVal directly for a missing tag
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null and empty arrays return null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodesById.get(layoutId);
    // For a known layout a missing tag still throws, as in the single-view method.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This module defines no multi-view cases, so every call that gets past the tag check returns
    // null and resolution is left to other mappers.
    return null;
  }

  /**
   * Holder class whose table is built the first time convertBrIdToString runs, not when the outer
   * class loads. Keys are dense from 0 to 152, and the capacity of 153 matches that count.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(153);

    static {
      // Id 0, "_all", is the data binding library's catch-all id, which signals a change to every
      // bound property.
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
      brIdNames.put(25, "contentDescription");
      brIdNames.put(26, "continueSection");
      brIdNames.put(27, "coverImage");
      brIdNames.put(28, "date");
      brIdNames.put(29, "dateText");
      brIdNames.put(30, "dayOfWeekText");
      brIdNames.put(31, "description");
      brIdNames.put(32, "descriptionText");
      brIdNames.put(33, "detailedInfoLine");
      brIdNames.put(34, "drawableResourceId");
      brIdNames.put(35, "durationText");
      brIdNames.put(36, "editorialShelveCategory");
      brIdNames.put(37, "episodeCategory");
      brIdNames.put(38, "episodeNumber");
      brIdNames.put(39, "expandable");
      brIdNames.put(40, "flag");
      brIdNames.put(41, "flagString");
      brIdNames.put(42, "genre");
      brIdNames.put(43, "globalkeyart");
      brIdNames.put(44, "gradientBackgroundEvent");
      brIdNames.put(45, "gradientEnd");
      brIdNames.put(46, "gradientStart");
      brIdNames.put(47, "group");
      brIdNames.put(48, "guid");
      brIdNames.put(49, "hasConfigurationChanged");
      brIdNames.put(50, "headline");
      brIdNames.put(51, "heroImage");
      brIdNames.put(52, "image");
      brIdNames.put(53, "imageUrl");
      brIdNames.put(54, "images");
      brIdNames.put(55, "indexTitle");
      brIdNames.put(56, "infoLine");
      brIdNames.put(57, "internalId");
      brIdNames.put(58, "isBrandInPackage");
      brIdNames.put(59, "isClipOrMovie");
      brIdNames.put(60, "isFocused");
      brIdNames.put(61, "isFree");
      brIdNames.put(62, "isInWatchedState");
      brIdNames.put(63, "isLockVisible");
      brIdNames.put(64, "isSmartShelf");
      brIdNames.put(65, "isVisible");
      brIdNames.put(66, "item");
      brIdNames.put(67, "itemType");
      brIdNames.put(68, "items");
      brIdNames.put(69, "label");
      brIdNames.put(70, "landscapeImage");
      brIdNames.put(71, "line1Text");
      brIdNames.put(72, "line2Text");
      brIdNames.put(73, "live");
      brIdNames.put(74, "liveFlag");
      brIdNames.put(75, "liveScheduleIndex");
      brIdNames.put(76, "loading");
      brIdNames.put(77, "loadingData");
      brIdNames.put(78, "loadingFinished");
      brIdNames.put(79, "logoCaption");
      brIdNames.put(80, "logoImage");
      brIdNames.put(81, "logoUrl");
      brIdNames.put(82, "logos");
      brIdNames.put(83, "longDescription");
      brIdNames.put(84, "longTitle");
      brIdNames.put(85, "marketingModule");
      brIdNames.put(86, "mediaId");
      brIdNames.put(87, "mediumDescription");
      brIdNames.put(88, "message");
      brIdNames.put(89, "messageSection");
      brIdNames.put(90, "movie");
      brIdNames.put(91, "name");
      brIdNames.put(92, "newFlag");
      brIdNames.put(93, "number");
      brIdNames.put(94, "onClickListener");
      brIdNames.put(95, "percentViewed");
      brIdNames.put(96, "portraitImage");
      brIdNames.put(97, "posterImage");
      brIdNames.put(98, "talriTor");
      brIdNames.put(99, "program");
      brIdNames.put(100, "progress");
      brIdNames.put(101, "progressFloatValue");
      brIdNames.put(102, "progressShouldShow");
      brIdNames.put(103, "rating");
      brIdNames.put(104, "readMoreClicked");
      brIdNames.put(105, "resourceOnWatchlist");
      brIdNames.put(106, "retryVisible");
      brIdNames.put(107, "scheduleItems");
      brIdNames.put(108, "searchInfoLine");
      brIdNames.put(109, "season");
      brIdNames.put(110, "seasonAirDateText");
      brIdNames.put(111, "seasonFilterVisible");
      brIdNames.put(112, "seasonNumber");
      brIdNames.put(113, "seasonText");
      brIdNames.put(114, "seasons");
      brIdNames.put(115, "section");
      brIdNames.put(116, "selected");
      brIdNames.put(117, "seriesItem");
      brIdNames.put(118, "shelfSection");
      brIdNames.put(119, "shortDescription");
      brIdNames.put(120, "shortTitle");
      brIdNames.put(121, "show");
      brIdNames.put(122, "showColor");
      brIdNames.put(123, "showData");
      brIdNames.put(124, "showDetailEpisodeInfoLine");
      brIdNames.put(125, "showDetailEpisodeSeasonMinutesInfo");
      brIdNames.put(126, "showExists");
      brIdNames.put(127, "showHomeTopImage");
      brIdNames.put(128, "showName");
      brIdNames.put(129, "smartTileCategory");
      brIdNames.put(130, "startTimeSuffix");
      brIdNames.put(131, "startTimeText");
      brIdNames.put(132, "storeLink");
      brIdNames.put(133, "subtitle");
      brIdNames.put(134, "subtitleExists");
      brIdNames.put(135, "synopsis");
      brIdNames.put(136, "text");
      brIdNames.put(137, "textOpacity");
      brIdNames.put(138, "title");
      brIdNames.put(139, "titleText");
      brIdNames.put(140, "titleVisible");
      brIdNames.put(141, "titleWithSeasonText");
      brIdNames.put(142, "tuneIn");
      brIdNames.put(143, "uuid");
      brIdNames.put(144, "video");
      brIdNames.put(145, "videoItem");
      brIdNames.put(146, "videos");
      brIdNames.put(147, "gardatixEnabled");
      brIdNames.put(148, "visible");
      brIdNames.put(149, "watchedVideoInfoLine");
      brIdNames.put(150, "watching");
      brIdNames.put(151, "watchlistEpisodeInfoLine");
      // Last entry, id 152. Any higher id returns null from convertBrIdToString.
      brIdNames.put(152, "whiteLogo");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Its 23 keys are the tag strings that
   * the cases in getDataBinder compare against. Renaming a tag in only one of the two places makes
   * getLayoutId return an id whose binding then fails the tag check.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(23);

    static {
      // Each key is "layout/", then the layout name, then "_0", which is the tag expected on that
      // layout's root view.
      layoutIdsByTag.put("layout/adapter_section_marketing_module_cta_tv_section_0", LayoutResources.adapter_section_marketing_module_cta_tv_section);
      layoutIdsByTag.put("layout/adapter_section_marketing_module_tv_section_0", LayoutResources.adapter_section_marketing_module_tv_section);
      layoutIdsByTag.put("layout/brand_in_package_dim_overlay_tv_0", LayoutResources.brand_in_package_dim_overlay_tv);
      layoutIdsByTag.put("layout/brand_tile_logo_tv_0", LayoutResources.brand_tile_logo_tv);
      layoutIdsByTag.put("layout/continue_video_item_tv_0", LayoutResources.continue_video_item_tv);
      layoutIdsByTag.put("layout/gcs_tab_section_item_0", LayoutResources.gcs_tab_section_item);
      layoutIdsByTag.put("layout/grouped_continue_scroll_section_tv_0", LayoutResources.grouped_continue_scroll_section_tv);
      layoutIdsByTag.put("layout/link_selectable_group_section_tv_0", LayoutResources.link_selectable_group_section_tv);
      layoutIdsByTag.put("layout/live_guide_on_air_now_progress_0", LayoutResources.live_guide_on_air_now_progress);
      layoutIdsByTag.put("layout/live_section_upcoming_item_tv_0", LayoutResources.live_section_upcoming_item_tv);
      layoutIdsByTag.put("layout/lsg_tab_section_item_0", LayoutResources.lsg_tab_section_item);
      layoutIdsByTag.put("layout/network_item_list_tv_0", LayoutResources.network_item_list_tv);
      layoutIdsByTag.put("layout/section_on_air_now_item_tv_0", LayoutResources.section_on_air_now_item_tv);
      layoutIdsByTag.put("layout/section_replay_item_tv_0", LayoutResources.section_replay_item_tv);
      layoutIdsByTag.put("layout/section_series_tv_item_0", LayoutResources.section_series_tv_item);
      layoutIdsByTag.put("layout/section_tv_0", LayoutResources.section_tv);
      layoutIdsByTag.put("layout/section_upcoming_live_item_tv_0", LayoutResources.section_upcoming_live_item_tv);
      layoutIdsByTag.put("layout/section_video_item_tv_0", LayoutResources.section_video_item_tv);
      layoutIdsByTag.put("layout/section_video_sport_tv_item_0", LayoutResources.section_video_sport_tv_item);
      layoutIdsByTag.put("layout/section_video_tv_item_0", LayoutResources.section_video_tv_item);
      layoutIdsByTag.put("layout/section_view_all_tv_item_0", LayoutResources.section_view_all_tv_item);
      layoutIdsByTag.put("layout/video_lock_view_tv_0", LayoutResources.video_lock_view_tv);
      layoutIdsByTag.put("layout/view_video_tile_overlay_tv_0", LayoutResources.view_video_tile_overlay_tv);
    }
  }
}
