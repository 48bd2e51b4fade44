/*
 * Resolves data-binding classes for three television view-all layouts and translates between
 * binding-variable ids, layout ids and view tags. getDataBinder turns a resource layout id into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * one tag string accepted for that layout, and only then builds the matching binding. getLayoutId
 * does the reverse walk from a tag string to a resource layout id. convertBrIdToString turns a
 * numeric variable id into its name. All lookup tables are filled in static initializers before
 * first use, and no shown method writes to them afterwards.
 */
package com.cylara.app.feature.viewall.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources13.LayoutIds;

import viewall2.ViewAllFilterItemBinding;

import viewall2.ViewAllItemBinding;

import viewall2.ViewAllBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's three layouts, which also lists the mappers of the modules it depends
 * on. Each method answers 0 or null, rather than throwing, for a layout or id it does not own. The
 * only exceptions come from an owned layout whose view carries a missing or unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 on purpose. SparseIntArray.get returns 0 for an absent key, so
   * 0 can only mean "not one of this module's layouts", and the checks against 0 in both
   * getDataBinder overloads rely on that.
   */
  private static final int LAYOUT_VIEWALLFILTERITEM = 1;

  private static final int LAYOUT_VIEWALLITEM = 2;

  private static final int LAYOUT_VIEWALLTV = 3;

  /**
   * Keys are resource layout ids from LayoutIds, and values are the local constants above. The
   * capacity of 3 is one slot per owned layout. Any new layout needs an entry here, a case in the
   * switch, and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // The static initializer runs once, when the class is initialised, so the table is complete
    // before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_all_filter_item, LAYOUT_VIEWALLFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_all_item, LAYOUT_VIEWALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_all_tv, LAYOUT_VIEWALLTV);
  }

  /**
   * Builds a new list on every call, so callers may keep or change the result without affecting
   * later calls. The list holds one new mapper instance for each module whose layouts this
   * module's bindings may depend on, so those layouts can be resolved by their own mappers instead
   * of this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 44 equals the number of mappers added below, so the list never has
    // to grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(44);
    // The base-adapters mapper from the androidx data-binding library comes first; each of the
    // rest comes from a module of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.admwrapper.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.dots.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.sydaro.carousel.common.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.sydaro.carousel.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.endcard.common.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.endcard.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.marketing.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.marketing.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.data.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.sections.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.viewall.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.webview.ui.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.adapter.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.analytics.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.animations.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.model.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.sections.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.videoplayer.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.widgets.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.widgets.tv.DataBinderMapperImpl());
    result.add(new com.cylara.cpc.player.plugin.mparticle.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.livesectionmobile.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.cylara.ui.gardatix.widget.DataBinderMapperImpl());
    result.add(new com.cylara.upcoming_live_modal.DataBinderMapperImpl());
    result.add(new com.cylara.upcoming_live_modal_data.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for one root view. For example, layoutId = LayoutIds.view_all_item looks
   * up to 2. The view's tag must then equal "layout-television/view_all_item_0", and a
   * ViewAllItemBinding is built. A layoutId this class does not own looks up to 0, skips every
   * check and returns null, leaving the layout to another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view of the inflated layout; that tag string is what tells
      // the accepted layout variant apart.
      final Object tag = view.getTag();
      // An owned layout whose root has no tag cannot be matched to any variant, so this is treated
      // as a hard error rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup only ever yields 1, 2 or 3 for owned ids, so every value that passes the check
      // above reaches one of these cases. Each case either returns a binding or throws, so control
      // never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWALLFILTERITEM: {
          // Only the television variant's tag is accepted. A tag from any other variant of the
          // same layout throws IllegalArgumentException, and the received tag is put in the
          // message to help trace it.
          if("layout-television/view_all_filter_item_0".equals(tag)) {
            return new ViewAllFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_all_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALLITEM: {
          if("layout-television/view_all_item_0".equals(tag)) {
            return new ViewAllItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_all_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALLTV: {
          if("layout-television/view_all_tv_0".equals(tag)) {
            return new ViewAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_all_tv is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the three owned layouts.
    return null;
  }

  /**
   * Overload for a layout that inflates into several root views. Null or empty input returns null.
   * For an owned layout, a null tag on the first view throws, the same as in the single-view
   * overload. Every other input, including an owned layout with a non-null tag, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    // This is the same 0-means-absent lookup as in the single-view overload, so ids from other
    // modules skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a view tag back to its resource layout id, the reverse of the tag checks in
   * getDataBinder. For example, "layout-television/view_all_tv_0" gives LayoutIds.view_all_tv. A
   * null tag or an unknown tag gives 0, which callers can read as "not owned here".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts null keys, so without this early return a null tag would still miss the
    // table, but returning here makes the 0 result explicit.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The conditional below catches that null before
    // unboxing to int, which would otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable id into its variable name. SparseArray.get returns null
   * for an id that is not in the table, so any id below 0 or above 311 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class. Its static initializer runs only the first time sKeys is read, so this table of
   * 312 strings is not built until convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Ids run without gaps from 0 to 311, so the capacity of 312 holds every entry without the
     * array having to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(312);

    static {
      // Id 0 is reserved for the name "_all", which data binding uses to signal a change to every
      // property at once rather than to one named variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutCategory");
      sKeys.put(2, "accessibilityEnabled");
      sKeys.put(3, "airDateText");
      sKeys.put(4, "algoliaHit");
      sKeys.put(5, "appLogoCaption");
      sKeys.put(6, "appTuneIn");
      sKeys.put(7, "appVersionSettings");
      sKeys.put(8, "applyHighlight");
      sKeys.put(9, "audioDescription");
      sKeys.put(10, "audioState");
      sKeys.put(11, "authAction");
      sKeys.put(12, "authMessage");
      sKeys.put(13, "authType");
      sKeys.put(14, "availableIncluded");
      sKeys.put(15, "backToStartVisibility");
      sKeys.put(16, "bffViewModel");
      sKeys.put(17, "bgOpacity");
      sKeys.put(18, "bodyText");
      sKeys.put(19, "brandCaption");
      sKeys.put(20, "brandLogo");
      sKeys.put(21, "buffering");
      sKeys.put(22, "buttonLeftText");
      sKeys.put(23, "buttonRightText");
      sKeys.put(24, "cTAColor");
      sKeys.put(25, "cTATitle");
      sKeys.put(26, "calc");
      sKeys.put(27, "callToAction");
      sKeys.put(28, "callback");
      sKeys.put(29, "cancelButtonText");
      sKeys.put(30, "cancelClickListener");
      sKeys.put(31, "captionsViewModel");
      sKeys.put(32, "cardViewmodel");
      sKeys.put(33, "carouselCurrentPosition");
      sKeys.put(34, "carouselPageChangeCallback");
      sKeys.put(35, "carouselShouldAnimate");
      sKeys.put(36, "clickHandler");
      sKeys.put(37, "clickListener");
      sKeys.put(38, "clip");
      sKeys.put(39, "clipCategory");
      sKeys.put(40, "clipInfoLine");
      sKeys.put(41, "clipOrMovieRatingText");
      sKeys.put(42, "closeVisible");
      sKeys.put(43, "colorCaption");
      sKeys.put(44, "colorName");
      sKeys.put(45, "colorValue");
      sKeys.put(46, "colors");
      sKeys.put(47, "colour");
      sKeys.put(48, "commonViewModel");
      sKeys.put(49, "compactHeroImage");
      // Names are stored exactly as they appear in the bindings. An id must keep its name, because
      // the same number is used to identify that variable wherever bindings refer to it.
      sKeys.put(50, "confirmButtonText");
      sKeys.put(51, "contentDescription");
      sKeys.put(52, "contentScrollView");
      sKeys.put(53, "continueSection");
      sKeys.put(54, "controller");
      sKeys.put(55, "coverImage");
      sKeys.put(56, "darkModalData");
      sKeys.put(57, "data");
      sKeys.put(58, "dataError");
      sKeys.put(59, "date");
      sKeys.put(60, "dateText");
      sKeys.put(61, "dayOfWeekText");
      sKeys.put(62, "defaultButton");
      sKeys.put(63, "defaultShows");
      sKeys.put(64, "description");
      sKeys.put(65, "descriptionData");
      sKeys.put(66, "descriptionText");
      sKeys.put(67, "destinationType");
      sKeys.put(68, "detailedInfoLine");
      sKeys.put(69, "drawableResourceId");
      sKeys.put(70, "durationText");
      sKeys.put(71, "editorialShelveCategory");
      sKeys.put(72, "email");
      sKeys.put(73, "endCardParent");
      sKeys.put(74, "environment");
      sKeys.put(75, "episodeCategory");
      sKeys.put(76, "episodeNumber");
      sKeys.put(77, "error");
      sKeys.put(78, "errorData");
      sKeys.put(79, "errorLoading");
      sKeys.put(80, "errorViewModel");
      sKeys.put(81, "eventHandler");
      sKeys.put(82, "expandable");
      sKeys.put(83, "featuredSectionState");
      sKeys.put(84, "finishedLoading");
      sKeys.put(85, "flag");
      sKeys.put(86, "flagString");
      sKeys.put(87, "focus");
      sKeys.put(88, "focusChangeListener");
      sKeys.put(89, "focused");
      sKeys.put(90, "forcedUpdateConfig");
      sKeys.put(91, "forkScreenVariant");
      sKeys.put(92, "fragment");
      sKeys.put(93, "fragmentManager");
      sKeys.put(94, "genre");
      sKeys.put(95, "globalkeyart");
      sKeys.put(96, "gradientColor");
      sKeys.put(97, "gradientEnd");
      sKeys.put(98, "gradientStart");
      sKeys.put(99, "gridSection");
      sKeys.put(100, "group");
      sKeys.put(101, "guid");
      sKeys.put(102, "guideEvent");
      sKeys.put(103, "guideEventsHandler");
      sKeys.put(104, "hasBackButton");
      sKeys.put(105, "hasConfigurationChanged");
      sKeys.put(106, "headerTitle");
      sKeys.put(107, "headline");
      sKeys.put(108, "heroImage");
      sKeys.put(109, "heroSection");
      sKeys.put(110, "hits");
      sKeys.put(111, "htmlContent");
      sKeys.put(112, "image");
      sKeys.put(113, "image1");
      sKeys.put(114, "image2");
      sKeys.put(115, "image3");
      sKeys.put(116, "imageUrl");
      sKeys.put(117, "images");
      sKeys.put(118, "indexTitle");
      sKeys.put(119, "indicatorAlignment");
      sKeys.put(120, "infoLine");
      sKeys.put(121, "infoLineText");
      sKeys.put(122, "input");
      sKeys.put(123, "internalId");
      sKeys.put(124, "isBrandInPackage");
      sKeys.put(125, "isChromeCastVisible");
      sKeys.put(126, "isClip");
      sKeys.put(127, "isClipOrMovie");
      sKeys.put(128, "isCloseButtonShowing");
      sKeys.put(129, "isClosedCaptions");
      sKeys.put(130, "isCurrentChannel");
      sKeys.put(131, "isEnded");
      sKeys.put(132, "isFocusable");
      sKeys.put(133, "isFocused");
      sKeys.put(134, "isFree");
      sKeys.put(135, "isFromSettings");
      sKeys.put(136, "isInWatchedState");
      sKeys.put(137, "isLandscape");
      sKeys.put(138, "isLightBg");
      sKeys.put(139, "isLoading");
      sKeys.put(140, "isLockVisible");
      sKeys.put(141, "isLocked");
      sKeys.put(142, "isPageSelected");
      sKeys.put(143, "isShowHome");
      sKeys.put(144, "isSmartShelf");
      sKeys.put(145, "isSmartTile");
      // The ids are not assigned in alphabetical order here: these four names sit between
      // "viewModel" and "visible". Lookups are by id only, so the order of the strings has no
      // effect.
      sKeys.put(146, "isTablet");
      sKeys.put(147, "isTextType");
      sKeys.put(148, "isTvProviderLinkingRecommended");
      sKeys.put(149, "isUpcoming");
      sKeys.put(150, "isVisible");
      sKeys.put(151, "isWatched");
      sKeys.put(152, "item");
      sKeys.put(153, "itemData");
      sKeys.put(154, "itemShowMoreClick");
      sKeys.put(155, "itemType");
      sKeys.put(156, "itemVisibility");
      sKeys.put(157, "items");
      sKeys.put(158, "keyboardSupported");
      sKeys.put(159, "label");
      sKeys.put(160, "labelBadge");
      sKeys.put(161, "landscapeImage");
      sKeys.put(162, "line1Text");
      sKeys.put(163, "line2Text");
      sKeys.put(164, "live");
      sKeys.put(165, "liveFlag");
      sKeys.put(166, "livePlayerHeaderAnnouncement");
      sKeys.put(167, "liveScheduleIndex");
      sKeys.put(168, "loading");
      sKeys.put(169, "loadingData");
      sKeys.put(170, "loadingFinished");
      sKeys.put(171, "lockKeyVisible");
      sKeys.put(172, "logoCaption");
      sKeys.put(173, "logoImage");
      sKeys.put(174, "logoUrl");
      sKeys.put(175, "logos");
      sKeys.put(176, "longDescription");
      sKeys.put(177, "longTitle");
      sKeys.put(178, "marketingModule");
      sKeys.put(179, "mediaId");
      sKeys.put(180, "mediumDescription");
      sKeys.put(181, "message");
      sKeys.put(182, "messageSection");
      sKeys.put(183, "modal");
      sKeys.put(184, "movie");
      sKeys.put(185, "name");
      sKeys.put(186, "navViewModel");
      sKeys.put(187, "newFlag");
      sKeys.put(188, "notificationData");
      sKeys.put(189, "number");
      sKeys.put(190, "onClickHandler");
      sKeys.put(191, "onClickListener");
      sKeys.put(192, "onPageChangeListener");
      sKeys.put(193, "pageSelected");
      sKeys.put(194, "percentViewed");
      sKeys.put(195, "placeholderSection");
      sKeys.put(196, "playerEvent");
      sKeys.put(197, "playerViewModel");
      sKeys.put(198, "playlistItem");
      sKeys.put(199, "portraitImage");
      sKeys.put(200, "position");
      sKeys.put(201, "posterImage");
      sKeys.put(202, "preferredProvider");
      sKeys.put(203, "preferredProviders");
      sKeys.put(204, "talriTor");
      sKeys.put(205, "presenter");
      sKeys.put(206, "program");
      sKeys.put(207, "progress");
      sKeys.put(208, "progressFloatValue");
      sKeys.put(209, "progressShouldShow");
      sKeys.put(210, "progressViewModel");
      sKeys.put(211, "providers");
      sKeys.put(212, "rating");
      sKeys.put(213, "readMoreClicked");
      sKeys.put(214, "resourceOnWatchlist");
      sKeys.put(215, "retryVisible");
      sKeys.put(216, "scheduleItems");
      sKeys.put(217, "scrollPageData");
      sKeys.put(218, "searchClickHandler");
      sKeys.put(219, "searchInfoLine");
      sKeys.put(220, "searchText");
      sKeys.put(221, "searchable");
      sKeys.put(222, "season");
      sKeys.put(223, "seasonAirDateText");
      sKeys.put(224, "seasonFilterVisible");
      sKeys.put(225, "seasonNumber");
      sKeys.put(226, "seasonText");
      sKeys.put(227, "seasons");
      sKeys.put(228, "section");
      sKeys.put(229, "selectableComponentList");
      sKeys.put(230, "selected");
      sKeys.put(231, "seriesItem");
      sKeys.put(232, "settingsItem");
      sKeys.put(233, "settingsItemList");
      sKeys.put(234, "settingsViewModel");
      sKeys.put(235, "shelfSection");
      sKeys.put(236, "shortDescription");
      sKeys.put(237, "shortTitle");
      sKeys.put(238, "shouldAnimateUp");
      sKeys.put(239, "shouldDisableOuterRecyclerScrolling");
      sKeys.put(240, "shouldShowExtraInfoInPlayerControls");
      sKeys.put(241, "show");
      sKeys.put(242, "showColor");
      sKeys.put(243, "showData");
      sKeys.put(244, "showDetailCategory");
      sKeys.put(245, "showDetailEpisodeInfoLine");
      sKeys.put(246, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(247, "showErrorMessage");
      sKeys.put(248, "showExists");
      sKeys.put(249, "showHomeTopImage");
      sKeys.put(250, "showName");
      sKeys.put(251, "showNoResults");
      sKeys.put(252, "showPeacockExternalLink");
      sKeys.put(253, "showPeacockSuccess");
      sKeys.put(254, "showsViewModel");
      sKeys.put(255, "slideItem");
      sKeys.put(256, "slideItemEventHandler");
      sKeys.put(257, "slideShowSection");
      sKeys.put(258, "smartTileCategory");
      sKeys.put(259, "startTimeSuffix");
      sKeys.put(260, "startTimeText");
      sKeys.put(261, "storeLink");
      sKeys.put(262, "subtitle");
      sKeys.put(263, "subtitleExists");
      sKeys.put(264, "switchHandler");
      sKeys.put(265, "synopsis");
      sKeys.put(266, "tab1");
      sKeys.put(267, "tab2");
      sKeys.put(268, "tab3");
      sKeys.put(269, "tabData");
      sKeys.put(270, "tabs");
      sKeys.put(271, "tertiaryTitle");
      sKeys.put(272, "text");
      sKeys.put(273, "textOpacity");
      sKeys.put(274, "threeDotLoadingViewModel");
      sKeys.put(275, "time");
      sKeys.put(276, "timerContentDescription");
      sKeys.put(277, "title");
      sKeys.put(278, "titleText");
      sKeys.put(279, "titleVisible");
      sKeys.put(280, "titleWithSeasonText");
      sKeys.put(281, "toolbarTitleValue");
      sKeys.put(282, "toolbarViewModel");
      sKeys.put(283, "track");
      sKeys.put(284, "transistionGradient");
      sKeys.put(285, "tuneIn");
      sKeys.put(286, "upcomingLiveSlideItem");
      sKeys.put(287, "upcomingLiveSlideItemEventHandler");
      sKeys.put(288, "upcomingSlideItem");
      sKeys.put(289, "url");
      sKeys.put(290, "uuid");
      sKeys.put(291, "video");
      sKeys.put(292, "videoController");
      sKeys.put(293, "videoItem");
      sKeys.put(294, "videoItem1");
      sKeys.put(295, "videoItem2");
      sKeys.put(296, "videoItem3");
      sKeys.put(297, "videoStoryItem");
      sKeys.put(298, "videos");
      sKeys.put(299, "viewModel");
      sKeys.put(300, "gardatixAnalyticsData");
      sKeys.put(301, "gardatixCoordinator");
      sKeys.put(302, "gardatixEnabled");
      sKeys.put(303, "gardatixResponse");
      sKeys.put(304, "visible");
      sKeys.put(305, "watchLabel");
      sKeys.put(306, "watched");
      sKeys.put(307, "watchedVideoInfoLine");
      sKeys.put(308, "watching");
      sKeys.put(309, "watchlistEpisodeInfoLine");
      sKeys.put(310, "whiteLogo");
      // The last id is 311. If a name is added at 312 or beyond, the capacity hint above should
      // rise with it; SparseArray would still grow on its own, just with an extra copy.
      sKeys.put(311, "width");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId; like InnerBrLookup, it is built on
   * first access. Its keys must match, character for character, the tag strings compared in
   * getDataBinder. Otherwise a tag accepted there would give 0 from getLayoutId, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the view tags and values are the resource layout ids. The capacity of 3 is one per
     * owned layout, matching INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Each entry pairs an accepted tag with the same LayoutIds value that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to the local constant, so a tag and a layout id can each be
      // found from the other.
      sKeys.put("layout-television/view_all_filter_item_0", LayoutIds.view_all_filter_item);
      sKeys.put("layout-television/view_all_item_0", LayoutIds.view_all_item);
      sKeys.put("layout-television/view_all_tv_0", LayoutIds.view_all_tv);
    }
  }
}
