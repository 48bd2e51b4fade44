/*
 * Serves the data binding runtime with four lookups for this module: the mappers of other modules
 * to consult, binding-variable ids turned back into names, layout tags turned into layout ids, and
 * binders for inflated views. Neither getDataBinder overload builds a binding, and getLayoutId
 * resolves every tag to 0, because the layout table and the tag-flag table hold no entries.
 * Resolving a layout therefore depends on the mappers returned by collectDependencies. Both lookup
 * tables sit in nested holder classes, which the JVM initialises on first access, so the 311-name
 * table is filled only when convertBrIdToString first runs. Apart from that one-time fill, all
 * state is static and only read.
 */
package com.cylara.app.feature.viewall.common;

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
 * Holds no instance state: every instance reads the same static tables, so any number of instances
 * answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id. A value above 0 means the views passed for that layout must carry a tag.
   * An absent key reads as 0, SparseIntArray's default, which means no tag is required.
   */
  private static final SparseIntArray tagRequiredFlags = new SparseIntArray(0);

  /**
   * Builds a new list with new mapper instances on each call, so a caller may keep or change the
   * returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 41 equals the number of add calls below, so filling the list never triggers
    // a resize. Adding or removing a mapper without updating it only changes performance, not the
    // result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(41);
    // The androidx base-adapters mapper comes first, and the rest follow in the order written. The
    // ArrayList keeps that order for whoever walks it.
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
    result.add(new com.cylara.countdown_timer.DataBinderMapperImpl());
    result.add(new com.cylara.cpc.player.plugin.mparticle.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.livesectionmobile.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.cylara.ui.gardatix.widget.DataBinderMapperImpl());
    result.add(new com.cylara.upcoming_live_modal.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    // No duplicate check is made, so listing the same mapper class twice would put two separate
    // instances in the result.
    return result;
  }

  /**
   * Looks the id up in BrIdNameMap; that first reference runs its static block, which fills all
   * 311 entries before the read. Ids 0 to 310 each give a name, for example 298 gives "viewModel"
   * and 0 gives "_all". Any other id, negative or 311 and above, is absent, and SparseArray.get
   * then returns null, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdNameMap.brIdNames.get(id);
  }

  /**
   * Single-view overload. It enforces the tag rule for the layout, then returns null whatever the
   * layout id, so no binding object is ever created here. Null signals that this mapper has no
   * binding for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a layout id it does not hold. Only layouts stored with a
    // positive flag reach the tag check, and an unknown id skips it entirely.
    if (tagRequiredFlags.get(layoutId) > 0) {
      // A tag-requiring layout whose view has no tag is treated as a hard error rather than a null
      // result. The caller gets an exception instead of a binding that is quietly missing.
      if (view.getTag() == null) {
        // View needs tag but one wasn't found
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every layout id that passes the check, including ids this mapper has never seen.
    return null;
  }

  /**
   * Turns a layout tag into a layout id, using 0 as the value for an unknown or null tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, so the map is never queried with null. HashMap would accept
    // a null key but holds nothing under it.
    if (tag == null) {
      return 0;
    }
    // This is the first touch of LayoutIdMap, which loads that holder class. The map was created
    // with no entries and nothing in this class adds any, so get yields null for every tag.
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Checking for null before the implicit unboxing prevents a NullPointerException when the tag
    // is missing. For example, any tag string finds nothing in the map and comes back as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view overload, for a layout inflated as several root views. It has the same contract as
   * the single-view version: enforce the tag rule, then return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Protects the views[0] access below. A null or empty array returns null before any indexing,
    // so neither NullPointerException nor ArrayIndexOutOfBoundsException can arise from the array
    // itself.
    if (views == null || views.length == 0) {
      return null;
    }
    // Follows the same rule as the single-view overload: an absent layout id reads as 0 and skips
    // the tag check.
    if (tagRequiredFlags.get(layoutId) > 0) {
      // Only the first view's tag is checked, and tags on views[1] onward are ignored. A null
      // element at index 0 would throw NullPointerException here, since the guard above covers
      // only the array.
      if (views[0].getTag() == null) {
        // View needs tag but one wasn't found
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every non-empty array that passes the check, whatever the layout id.
    return null;
  }

  /**
   * Holder class, so the map is created on the first getLayoutId call that passes the null check,
   * not when DataBinderMapperImpl itself is loaded.
   */
  private static class LayoutIdMap {
    /**
     * Maps a tag string to a layout id. It has capacity 0 and no entries; getLayoutId relies on a
     * miss returning null, which it turns into 0.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  /**
   * Holder class, so the name table is built on the first convertBrIdToString call. The JVM runs
   * its static block once and completes it before any read from another thread can see the array.
   */
  private static class BrIdNameMap {
    /**
     * The capacity of 311 equals the number of put calls, ids 0 through 310, so the backing arrays
     * never grow while the table fills.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(311);

    static {
      // Keys are added in ascending order without gaps, so each put lands after the previous key
      // instead of shifting entries. Id 0, "_all", is the id data binding uses to signal a change
      // to every property.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "aboutCategory");
      brIdNames.put(2, "accessibilityEnabled");
      brIdNames.put(3, "airDateText");
      brIdNames.put(4, "algoliaHit");
      brIdNames.put(5, "appLogoCaption");
      brIdNames.put(6, "appTuneIn");
      brIdNames.put(7, "appVersionSettings");
      brIdNames.put(8, "applyHighlight");
      brIdNames.put(9, "audioDescription");
      brIdNames.put(10, "audioState");
      brIdNames.put(11, "authAction");
      brIdNames.put(12, "authMessage");
      brIdNames.put(13, "authType");
      brIdNames.put(14, "availableIncluded");
      brIdNames.put(15, "backToStartVisibility");
      brIdNames.put(16, "bffViewModel");
      brIdNames.put(17, "bgOpacity");
      brIdNames.put(18, "bodyText");
      brIdNames.put(19, "brandCaption");
      brIdNames.put(20, "brandLogo");
      brIdNames.put(21, "buffering");
      brIdNames.put(22, "buttonLeftText");
      brIdNames.put(23, "buttonRightText");
      brIdNames.put(24, "cTAColor");
      brIdNames.put(25, "cTATitle");
      brIdNames.put(26, "calc");
      brIdNames.put(27, "callToAction");
      brIdNames.put(28, "callback");
      brIdNames.put(29, "cancelButtonText");
      brIdNames.put(30, "cancelClickListener");
      brIdNames.put(31, "captionsViewModel");
      brIdNames.put(32, "cardViewmodel");
      brIdNames.put(33, "carouselCurrentPosition");
      brIdNames.put(34, "carouselPageChangeCallback");
      brIdNames.put(35, "carouselShouldAnimate");
      brIdNames.put(36, "clickHandler");
      brIdNames.put(37, "clickListener");
      brIdNames.put(38, "clip");
      brIdNames.put(39, "clipCategory");
      brIdNames.put(40, "clipInfoLine");
      brIdNames.put(41, "clipOrMovieRatingText");
      brIdNames.put(42, "closeVisible");
      brIdNames.put(43, "colorCaption");
      brIdNames.put(44, "colorName");
      brIdNames.put(45, "colorValue");
      brIdNames.put(46, "colors");
      brIdNames.put(47, "colour");
      brIdNames.put(48, "compactHeroImage");
      brIdNames.put(49, "confirmButtonText");
      brIdNames.put(50, "contentDescription");
      brIdNames.put(51, "contentScrollView");
      brIdNames.put(52, "continueSection");
      brIdNames.put(53, "controller");
      brIdNames.put(54, "coverImage");
      brIdNames.put(55, "darkModalData");
      brIdNames.put(56, "data");
      brIdNames.put(57, "dataError");
      brIdNames.put(58, "date");
      brIdNames.put(59, "dateText");
      brIdNames.put(60, "dayOfWeekText");
      brIdNames.put(61, "defaultButton");
      brIdNames.put(62, "defaultShows");
      brIdNames.put(63, "description");
      brIdNames.put(64, "descriptionData");
      brIdNames.put(65, "descriptionText");
      brIdNames.put(66, "destinationType");
      brIdNames.put(67, "detailedInfoLine");
      brIdNames.put(68, "drawableResourceId");
      brIdNames.put(69, "durationText");
      brIdNames.put(70, "editorialShelveCategory");
      brIdNames.put(71, "email");
      brIdNames.put(72, "endCardParent");
      brIdNames.put(73, "environment");
      brIdNames.put(74, "episodeCategory");
      brIdNames.put(75, "episodeNumber");
      brIdNames.put(76, "error");
      brIdNames.put(77, "errorData");
      brIdNames.put(78, "errorLoading");
      brIdNames.put(79, "errorViewModel");
      brIdNames.put(80, "eventHandler");
      brIdNames.put(81, "expandable");
      brIdNames.put(82, "featuredSectionState");
      brIdNames.put(83, "finishedLoading");
      brIdNames.put(84, "flag");
      brIdNames.put(85, "flagString");
      brIdNames.put(86, "focus");
      brIdNames.put(87, "focusChangeListener");
      brIdNames.put(88, "focused");
      brIdNames.put(89, "forcedUpdateConfig");
      brIdNames.put(90, "forkScreenVariant");
      brIdNames.put(91, "fragment");
      brIdNames.put(92, "fragmentManager");
      brIdNames.put(93, "genre");
      brIdNames.put(94, "globalkeyart");
      brIdNames.put(95, "gradientColor");
      brIdNames.put(96, "gradientEnd");
      brIdNames.put(97, "gradientStart");
      brIdNames.put(98, "gridSection");
      brIdNames.put(99, "group");
      brIdNames.put(100, "guid");
      brIdNames.put(101, "guideEvent");
      brIdNames.put(102, "guideEventsHandler");
      brIdNames.put(103, "hasBackButton");
      brIdNames.put(104, "hasConfigurationChanged");
      brIdNames.put(105, "headerTitle");
      brIdNames.put(106, "headline");
      brIdNames.put(107, "heroImage");
      brIdNames.put(108, "heroSection");
      brIdNames.put(109, "hits");
      brIdNames.put(110, "htmlContent");
      brIdNames.put(111, "image");
      brIdNames.put(112, "image1");
      brIdNames.put(113, "image2");
      brIdNames.put(114, "image3");
      brIdNames.put(115, "imageUrl");
      brIdNames.put(116, "images");
      brIdNames.put(117, "indexTitle");
      brIdNames.put(118, "indicatorAlignment");
      brIdNames.put(119, "infoLine");
      brIdNames.put(120, "infoLineText");
      brIdNames.put(121, "input");
      brIdNames.put(122, "internalId");
      brIdNames.put(123, "isBrandInPackage");
      brIdNames.put(124, "isChromeCastVisible");
      brIdNames.put(125, "isClip");
      brIdNames.put(126, "isClipOrMovie");
      brIdNames.put(127, "isCloseButtonShowing");
      brIdNames.put(128, "isClosedCaptions");
      brIdNames.put(129, "isCurrentChannel");
      brIdNames.put(130, "isEnded");
      brIdNames.put(131, "isFocusable");
      brIdNames.put(132, "isFocused");
      brIdNames.put(133, "isFree");
      brIdNames.put(134, "isFromSettings");
      brIdNames.put(135, "isInWatchedState");
      brIdNames.put(136, "isLandscape");
      brIdNames.put(137, "isLightBg");
      brIdNames.put(138, "isLoading");
      brIdNames.put(139, "isLockVisible");
      brIdNames.put(140, "isLocked");
      brIdNames.put(141, "isPageSelected");
      brIdNames.put(142, "isShowHome");
      brIdNames.put(143, "isSmartShelf");
      brIdNames.put(144, "isSmartTile");
      brIdNames.put(145, "isTablet");
      brIdNames.put(146, "isTextType");
      brIdNames.put(147, "isTvProviderLinkingRecommended");
      brIdNames.put(148, "isUpcoming");
      brIdNames.put(149, "isVisible");
      brIdNames.put(150, "isWatched");
      brIdNames.put(151, "item");
      brIdNames.put(152, "itemData");
      brIdNames.put(153, "itemShowMoreClick");
      brIdNames.put(154, "itemType");
      brIdNames.put(155, "itemVisibility");
      brIdNames.put(156, "items");
      brIdNames.put(157, "keyboardSupported");
      brIdNames.put(158, "label");
      brIdNames.put(159, "labelBadge");
      brIdNames.put(160, "landscapeImage");
      brIdNames.put(161, "line1Text");
      brIdNames.put(162, "line2Text");
      brIdNames.put(163, "live");
      brIdNames.put(164, "liveFlag");
      brIdNames.put(165, "livePlayerHeaderAnnouncement");
      brIdNames.put(166, "liveScheduleIndex");
      brIdNames.put(167, "loading");
      brIdNames.put(168, "loadingData");
      brIdNames.put(169, "loadingFinished");
      brIdNames.put(170, "lockKeyVisible");
      brIdNames.put(171, "logoCaption");
      brIdNames.put(172, "logoImage");
      brIdNames.put(173, "logoUrl");
      brIdNames.put(174, "logos");
      brIdNames.put(175, "longDescription");
      brIdNames.put(176, "longTitle");
      brIdNames.put(177, "marketingModule");
      brIdNames.put(178, "mediaId");
      brIdNames.put(179, "mediumDescription");
      brIdNames.put(180, "message");
      brIdNames.put(181, "messageSection");
      brIdNames.put(182, "modal");
      brIdNames.put(183, "movie");
      brIdNames.put(184, "name");
      brIdNames.put(185, "navViewModel");
      brIdNames.put(186, "newFlag");
      brIdNames.put(187, "notificationData");
      brIdNames.put(188, "number");
      brIdNames.put(189, "onClickHandler");
      brIdNames.put(190, "onClickListener");
      brIdNames.put(191, "onPageChangeListener");
      brIdNames.put(192, "pageSelected");
      brIdNames.put(193, "percentViewed");
      brIdNames.put(194, "placeholderSection");
      brIdNames.put(195, "playerEvent");
      brIdNames.put(196, "playerViewModel");
      brIdNames.put(197, "playlistItem");
      brIdNames.put(198, "portraitImage");
      brIdNames.put(199, "position");
      brIdNames.put(200, "posterImage");
      brIdNames.put(201, "preferredProvider");
      brIdNames.put(202, "preferredProviders");
      brIdNames.put(203, "talriTor");
      brIdNames.put(204, "presenter");
      brIdNames.put(205, "program");
      brIdNames.put(206, "progress");
      brIdNames.put(207, "progressFloatValue");
      brIdNames.put(208, "progressShouldShow");
      brIdNames.put(209, "progressViewModel");
      brIdNames.put(210, "providers");
      brIdNames.put(211, "rating");
      brIdNames.put(212, "readMoreClicked");
      brIdNames.put(213, "resourceOnWatchlist");
      brIdNames.put(214, "retryVisible");
      brIdNames.put(215, "scheduleItems");
      brIdNames.put(216, "scrollPageData");
      brIdNames.put(217, "searchClickHandler");
      brIdNames.put(218, "searchInfoLine");
      brIdNames.put(219, "searchText");
      brIdNames.put(220, "searchable");
      brIdNames.put(221, "season");
      brIdNames.put(222, "seasonAirDateText");
      brIdNames.put(223, "seasonFilterVisible");
      brIdNames.put(224, "seasonNumber");
      brIdNames.put(225, "seasonText");
      brIdNames.put(226, "seasons");
      brIdNames.put(227, "section");
      brIdNames.put(228, "selectableComponentList");
      brIdNames.put(229, "selected");
      brIdNames.put(230, "seriesItem");
      brIdNames.put(231, "settingsItem");
      brIdNames.put(232, "settingsItemList");
      brIdNames.put(233, "settingsViewModel");
      brIdNames.put(234, "shelfSection");
      brIdNames.put(235, "shortDescription");
      brIdNames.put(236, "shortTitle");
      brIdNames.put(237, "shouldAnimateUp");
      brIdNames.put(238, "shouldDisableOuterRecyclerScrolling");
      brIdNames.put(239, "shouldShowExtraInfoInPlayerControls");
      brIdNames.put(240, "show");
      brIdNames.put(241, "showColor");
      brIdNames.put(242, "showData");
      brIdNames.put(243, "showDetailCategory");
      brIdNames.put(244, "showDetailEpisodeInfoLine");
      brIdNames.put(245, "showDetailEpisodeSeasonMinutesInfo");
      brIdNames.put(246, "showErrorMessage");
      brIdNames.put(247, "showExists");
      brIdNames.put(248, "showHomeTopImage");
      brIdNames.put(249, "showName");
      brIdNames.put(250, "showNoResults");
      brIdNames.put(251, "showPeacockExternalLink");
      brIdNames.put(252, "showPeacockSuccess");
      brIdNames.put(253, "showsViewModel");
      brIdNames.put(254, "slideItem");
      brIdNames.put(255, "slideItemEventHandler");
      brIdNames.put(256, "slideShowSection");
      brIdNames.put(257, "smartTileCategory");
      brIdNames.put(258, "startTimeSuffix");
      brIdNames.put(259, "startTimeText");
      brIdNames.put(260, "storeLink");
      brIdNames.put(261, "subtitle");
      brIdNames.put(262, "subtitleExists");
      brIdNames.put(263, "switchHandler");
      brIdNames.put(264, "synopsis");
      brIdNames.put(265, "tab1");
      brIdNames.put(266, "tab2");
      brIdNames.put(267, "tab3");
      brIdNames.put(268, "tabData");
      brIdNames.put(269, "tabs");
      brIdNames.put(270, "tertiaryTitle");
      brIdNames.put(271, "text");
      brIdNames.put(272, "textOpacity");
      brIdNames.put(273, "threeDotLoadingViewModel");
      brIdNames.put(274, "time");
      brIdNames.put(275, "timerContentDescription");
      brIdNames.put(276, "title");
      brIdNames.put(277, "titleText");
      brIdNames.put(278, "titleVisible");
      brIdNames.put(279, "titleWithSeasonText");
      brIdNames.put(280, "toolbarTitleValue");
      brIdNames.put(281, "toolbarViewModel");
      brIdNames.put(282, "track");
      brIdNames.put(283, "transistionGradient");
      brIdNames.put(284, "tuneIn");
      brIdNames.put(285, "upcomingLiveSlideItem");
      brIdNames.put(286, "upcomingLiveSlideItemEventHandler");
      brIdNames.put(287, "upcomingSlideItem");
      brIdNames.put(288, "url");
      brIdNames.put(289, "uuid");
      brIdNames.put(290, "video");
      brIdNames.put(291, "videoController");
      brIdNames.put(292, "videoItem");
      brIdNames.put(293, "videoItem1");
      brIdNames.put(294, "videoItem2");
      brIdNames.put(295, "videoItem3");
      brIdNames.put(296, "videoStoryItem");
      brIdNames.put(297, "videos");
      brIdNames.put(298, "viewModel");
      brIdNames.put(299, "gardatixAnalyticsData");
      brIdNames.put(300, "gardatixCoordinator");
      brIdNames.put(301, "gardatixEnabled");
      brIdNames.put(302, "gardatixResponse");
      brIdNames.put(303, "visible");
      brIdNames.put(304, "watchLabel");
      brIdNames.put(305, "watched");
      brIdNames.put(306, "watchedVideoInfoLine");
      brIdNames.put(307, "watching");
      brIdNames.put(308, "watchlistEpisodeInfoLine");
      brIdNames.put(309, "whiteLogo");
      // This is the highest id, so the table covers 0 to 310 with exactly one name each, and every
      // id in that range returns a non-null name. SparseArray.put replaces the value of an
      // existing key, so a new entry reusing a taken id would silently overwrite the earlier name.
      brIdNames.put(310, "width");
    }
  }
}
