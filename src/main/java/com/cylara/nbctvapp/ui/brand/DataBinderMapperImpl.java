/*
 * Maps this module's two data-binding layouts to their binding classes and lists the other modules
 * whose mappers are collected alongside it. For a layout resource id, getDataBinder looks up a
 * small local code in layoutIds. It then checks the root view's tag against the exact tag string
 * for that layout, and only an exact match builds a binding object. Ids not in the table return
 * null, which signals that this mapper does not handle the layout. getLayoutId runs the reverse
 * path, from tag string to resource id through LayoutTagIds, and convertBrIdToString turns a
 * numeric binding-variable id into its name through BrIdNames. Every table is static, filled once
 * in a static initializer and only read afterwards.
 */
package com.cylara.nbctvapp.ui.brand;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.BriveTecBinding;
import app.binding3.ItemBinding;

import app.resources11.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override is a pure lookup against fixed static tables, with no per-instance or per-call
 * state, so the result for a given input never depends on earlier calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local code for the bff_error_data_tv_view layout, used only as a switch label in
   * getDataBinder; it must stay above zero because getDataBinder treats 0 as meaning the layout is
   * not registered.
   */
  private static final int LAYOUT_BFFERRORDATATVVIEW = 1;

  /**
   * Local code for brand_landing_tv_fragment; the codes must differ from each other, since
   * duplicate values would make the switch in getDataBinder fail to compile.
   */
  private static final int LAYOUT_BRANDLANDINGTVFRAGMENT = 2;

  /**
   * Table from layout resource id to local code. SparseIntArray.get returns 0 for a missing key,
   * which is why 0 is never used as a local code. The capacity of 2 matches the two entries put
   * below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // The key is the resource id from LayoutIds and the value is the local code; a lookup of
    // LayoutIds.bff_error_data_tv_view yields 1, which selects the first switch case.
    layoutIds.put(LayoutIds.bff_error_data_tv_view, LAYOUT_BFFERRORDATATVVIEW);
    // A lookup of LayoutIds.brand_landing_tv_fragment yields 2, which selects the second case.
    layoutIds.put(LayoutIds.brand_landing_tv_fragment, LAYOUT_BRANDLANDINGTVFRAGMENT);
  }

  /**
   * Builds a new list on each call, holding one new mapper instance per dependency module in the
   * order of the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 44 equals the number of add calls that follow, so the list never has
    // to grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(44);
    // Every entry is a class with the same simple name as this class, so fully qualified names are
    // required; an import of any of them would clash with DataBinderMapperImpl itself.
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
    result.add(new com.cylara.app.feature.marketing.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.data.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.tv.DataBinderMapperImpl());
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
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout with a single root view. The layout id is turned into a local code, the root
   * view's tag must equal the tag string for that layout, and only then is the matching binding
   * built over the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put into layoutIds above, such as a layout from another module, comes back
    // as 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only this module's two layouts pass this test; every other id falls straight through to the
    // null return.
    if(localizedLayoutId > 0) {
      // The tag records which layout file inflated the view. A registered layout whose view has no
      // tag is treated as an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A code with no matching case would fall through to null, but both codes put into layoutIds
      // have a case.
      switch(localizedLayoutId) {
        case  LAYOUT_BFFERRORDATATVVIEW: {
          // Uses exact string equality with the same string that LayoutTagIds maps for this
          // layout, so getLayoutId and this check agree. A tag of
          // "layout-television/bff_error_data_tv_view_0" builds an ItemBinding, while
          // "layout/bff_error_data_tv_view_0" reaches the throw below.
          if ("layout-television/bff_error_data_tv_view_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          // A mismatch throws instead of returning null, because this mapper has already claimed
          // the id; the message includes the tag it received.
          throw new IllegalArgumentException("The tag for bff_error_data_tv_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDLANDINGTVFRAGMENT: {
          // Same check for the brand landing layout; its expected tag starts with the plain
          // "layout/" prefix, not "layout-television/", so the prefix must match the tag exactly.
          if ("layout/brand_landing_tv_fragment_0".equals(tag)) {
            return new BriveTecBinding(component, view);
          }
          // The wrong tag for a claimed id throws, as in the first case.
          throw new IllegalArgumentException("The tag for brand_landing_tv_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Variant for layouts with several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below never
    // runs on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the id is not registered here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A registered id whose first view has no tag throws. Otherwise the method reaches the null
      // return for every input, because neither layout has a multi-root case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without touching the map, the same result as an unknown tag, so callers
    // read 0 as "no layout" in both cases.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.idsByTag.get(tag);
    // Unboxes only when the value is non-null, since unboxing a null Integer would throw a
    // NullPointerException. For "layout/brand_landing_tv_fragment_0" it returns
    // LayoutIds.brand_landing_tv_fragment.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric id. SparseArray.get returns null for a missing
   * key, so 16 gives "bffViewModel" and 314 gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.namesById.get(id);
  }

  /**
   * Holder class whose static initializer runs on the first access to idsByTag, so the map is
   * built only when getLayoutId first needs it.
   */
  private static class LayoutTagIds {
    /**
     * Two entries with capacity 2. The keys must stay identical to the tag strings compared in
     * getDataBinder, or a tag could resolve here but be rejected there.
     */
    final static HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(2);
    static {
      // Maps the television-folder tag to the error layout id, matching the first switch case.
      idsByTag.put("layout-television/bff_error_data_tv_view_0", LayoutIds.bff_error_data_tv_view);
      // Maps the plain-folder tag to the brand landing layout id, matching the second switch case.
      idsByTag.put("layout/brand_landing_tv_fragment_0", LayoutIds.brand_landing_tv_fragment);
    }
  }

  /**
   * Same lazy holder pattern for the id-to-name table, which is loaded on the first call to
   * convertBrIdToString.
   */
  private static class BrIdNames {
    /**
     * Capacity 314 covers ids 0 through 313, with exactly one entry per id and no gaps.
     */
    final static SparseArray<String> namesById = new SparseArray<String>(314);
    static {
      // Keys are put in ascending order. SparseArray keeps its keys sorted, so each put lands at
      // the end and no existing entries have to shift.
      namesById.put(0, "_all");
      namesById.put(1, "aboutCategory");
      namesById.put(2, "accessibilityEnabled");
      namesById.put(3, "airDateText");
      namesById.put(4, "algoliaHit");
      namesById.put(5, "appLogoCaption");
      namesById.put(6, "appTuneIn");
      namesById.put(7, "appVersionSettings");
      namesById.put(8, "applyHighlight");
      namesById.put(9, "audioDescription");
      namesById.put(10, "audioState");
      namesById.put(11, "authAction");
      namesById.put(12, "authMessage");
      namesById.put(13, "authType");
      namesById.put(14, "availableIncluded");
      namesById.put(15, "backToStartVisibility");
      namesById.put(16, "bffViewModel");
      namesById.put(17, "bgOpacity");
      namesById.put(18, "bodyText");
      namesById.put(19, "brandCaption");
      namesById.put(20, "brandLogo");
      namesById.put(21, "buffering");
      namesById.put(22, "buttonLeftText");
      namesById.put(23, "buttonRightText");
      namesById.put(24, "cTAColor");
      namesById.put(25, "cTATitle");
      namesById.put(26, "calc");
      namesById.put(27, "callToAction");
      namesById.put(28, "callback");
      namesById.put(29, "cancelButtonText");
      namesById.put(30, "cancelClickListener");
      namesById.put(31, "captionsViewModel");
      namesById.put(32, "cardViewmodel");
      namesById.put(33, "carouselCurrentPosition");
      namesById.put(34, "carouselPageChangeCallback");
      namesById.put(35, "carouselShouldAnimate");
      namesById.put(36, "clickHandler");
      namesById.put(37, "clickListener");
      namesById.put(38, "clip");
      namesById.put(39, "clipCategory");
      namesById.put(40, "clipInfoLine");
      namesById.put(41, "clipOrMovieRatingText");
      namesById.put(42, "closeVisible");
      namesById.put(43, "colorCaption");
      namesById.put(44, "colorName");
      namesById.put(45, "colorValue");
      namesById.put(46, "colors");
      namesById.put(47, "colour");
      namesById.put(48, "compactHeroImage");
      namesById.put(49, "confirmButtonText");
      namesById.put(50, "contentDescription");
      namesById.put(51, "contentScrollView");
      namesById.put(52, "continueSection");
      namesById.put(53, "controller");
      namesById.put(54, "coverImage");
      namesById.put(55, "darkModalData");
      namesById.put(56, "data");
      namesById.put(57, "dataError");
      namesById.put(58, "date");
      namesById.put(59, "dateText");
      namesById.put(60, "dayOfWeekText");
      namesById.put(61, "defaultButton");
      namesById.put(62, "defaultShows");
      namesById.put(63, "description");
      namesById.put(64, "descriptionData");
      namesById.put(65, "descriptionText");
      namesById.put(66, "destinationType");
      namesById.put(67, "detailedInfoLine");
      namesById.put(68, "disableFocusGain");
      namesById.put(69, "drawableResourceId");
      namesById.put(70, "durationText");
      namesById.put(71, "editorialShelveCategory");
      namesById.put(72, "email");
      namesById.put(73, "endCardParent");
      namesById.put(74, "environment");
      namesById.put(75, "episodeCategory");
      namesById.put(76, "episodeNumber");
      namesById.put(77, "error");
      namesById.put(78, "errorData");
      namesById.put(79, "errorLoading");
      namesById.put(80, "errorViewModel");
      namesById.put(81, "eventHandler");
      namesById.put(82, "expandable");
      namesById.put(83, "featuredSectionState");
      namesById.put(84, "finishedLoading");
      namesById.put(85, "flag");
      namesById.put(86, "flagString");
      namesById.put(87, "focus");
      namesById.put(88, "focusChangeListener");
      namesById.put(89, "focusDelay");
      namesById.put(90, "focused");
      namesById.put(91, "forcedUpdateConfig");
      namesById.put(92, "forkScreenVariant");
      namesById.put(93, "fragment");
      namesById.put(94, "fragmentManager");
      namesById.put(95, "genre");
      namesById.put(96, "globalkeyart");
      namesById.put(97, "gradientColor");
      namesById.put(98, "gradientEnd");
      namesById.put(99, "gradientStart");
      namesById.put(100, "gridSection");
      namesById.put(101, "group");
      namesById.put(102, "guid");
      namesById.put(103, "guideEvent");
      namesById.put(104, "guideEventsHandler");
      namesById.put(105, "hasBackButton");
      namesById.put(106, "hasConfigurationChanged");
      namesById.put(107, "headerTitle");
      namesById.put(108, "headline");
      namesById.put(109, "heroImage");
      namesById.put(110, "heroSection");
      namesById.put(111, "hits");
      namesById.put(112, "htmlContent");
      namesById.put(113, "image");
      namesById.put(114, "image1");
      namesById.put(115, "image2");
      namesById.put(116, "image3");
      namesById.put(117, "imageUrl");
      namesById.put(118, "images");
      namesById.put(119, "indexTitle");
      namesById.put(120, "indicatorAlignment");
      namesById.put(121, "infoLine");
      namesById.put(122, "infoLineText");
      namesById.put(123, "input");
      namesById.put(124, "internalId");
      namesById.put(125, "isBrandInPackage");
      namesById.put(126, "isChromeCastVisible");
      namesById.put(127, "isClip");
      namesById.put(128, "isClipOrMovie");
      namesById.put(129, "isCloseButtonShowing");
      namesById.put(130, "isClosedCaptions");
      namesById.put(131, "isCurrentChannel");
      namesById.put(132, "isDarkBg");
      namesById.put(133, "isEnded");
      namesById.put(134, "isFocusable");
      namesById.put(135, "isFocused");
      namesById.put(136, "isFree");
      namesById.put(137, "isFromSettings");
      namesById.put(138, "isInWatchedState");
      namesById.put(139, "isLandscape");
      namesById.put(140, "isLightBg");
      namesById.put(141, "isLoading");
      namesById.put(142, "isLockVisible");
      namesById.put(143, "isLocked");
      namesById.put(144, "isPageSelected");
      namesById.put(145, "isShowHome");
      namesById.put(146, "isSmartShelf");
      namesById.put(147, "isSmartTile");
      namesById.put(148, "isTablet");
      namesById.put(149, "isTextType");
      namesById.put(150, "isTvProviderLinkingRecommended");
      namesById.put(151, "isUpcoming");
      namesById.put(152, "isVisible");
      namesById.put(153, "isWatched");
      namesById.put(154, "item");
      namesById.put(155, "itemData");
      namesById.put(156, "itemShowMoreClick");
      namesById.put(157, "itemType");
      namesById.put(158, "itemVisibility");
      namesById.put(159, "items");
      namesById.put(160, "keyboardSupported");
      namesById.put(161, "label");
      namesById.put(162, "labelBadge");
      namesById.put(163, "landscapeImage");
      namesById.put(164, "line1Text");
      namesById.put(165, "line2Text");
      namesById.put(166, "live");
      namesById.put(167, "liveFlag");
      namesById.put(168, "livePlayerHeaderAnnouncement");
      namesById.put(169, "liveScheduleIndex");
      namesById.put(170, "loading");
      namesById.put(171, "loadingData");
      namesById.put(172, "loadingFinished");
      namesById.put(173, "lockKeyVisible");
      namesById.put(174, "logoCaption");
      namesById.put(175, "logoImage");
      namesById.put(176, "logoUrl");
      namesById.put(177, "logos");
      namesById.put(178, "longDescription");
      namesById.put(179, "longTitle");
      namesById.put(180, "marketingModule");
      namesById.put(181, "mediaId");
      namesById.put(182, "mediumDescription");
      namesById.put(183, "message");
      namesById.put(184, "messageSection");
      namesById.put(185, "modal");
      namesById.put(186, "movie");
      namesById.put(187, "name");
      namesById.put(188, "navViewModel");
      namesById.put(189, "newFlag");
      namesById.put(190, "notificationData");
      namesById.put(191, "number");
      namesById.put(192, "onClickHandler");
      namesById.put(193, "onClickListener");
      namesById.put(194, "onPageChangeListener");
      namesById.put(195, "pageSelected");
      namesById.put(196, "percentViewed");
      namesById.put(197, "placeholderSection");
      namesById.put(198, "playerEvent");
      namesById.put(199, "playerViewModel");
      namesById.put(200, "playlistItem");
      namesById.put(201, "portraitImage");
      namesById.put(202, "position");
      namesById.put(203, "posterImage");
      namesById.put(204, "preferredProvider");
      namesById.put(205, "preferredProviders");
      // Lookups only compare numeric keys; the string stored is returned exactly as written,
      // whatever it says.
      namesById.put(206, "talriTor");
      namesById.put(207, "presenter");
      namesById.put(208, "program");
      namesById.put(209, "progress");
      namesById.put(210, "progressFloatValue");
      namesById.put(211, "progressShouldShow");
      namesById.put(212, "progressViewModel");
      namesById.put(213, "providers");
      namesById.put(214, "rating");
      namesById.put(215, "readMoreClicked");
      namesById.put(216, "resourceOnWatchlist");
      namesById.put(217, "retryVisible");
      namesById.put(218, "scheduleItems");
      namesById.put(219, "scrollPageData");
      namesById.put(220, "searchClickHandler");
      namesById.put(221, "searchInfoLine");
      namesById.put(222, "searchText");
      namesById.put(223, "searchable");
      namesById.put(224, "season");
      namesById.put(225, "seasonAirDateText");
      namesById.put(226, "seasonFilterVisible");
      namesById.put(227, "seasonNumber");
      namesById.put(228, "seasonText");
      namesById.put(229, "seasons");
      namesById.put(230, "section");
      namesById.put(231, "selectableComponentList");
      namesById.put(232, "selected");
      namesById.put(233, "seriesItem");
      namesById.put(234, "settingsItem");
      namesById.put(235, "settingsItemList");
      namesById.put(236, "settingsViewModel");
      namesById.put(237, "shelfSection");
      namesById.put(238, "shortDescription");
      namesById.put(239, "shortTitle");
      namesById.put(240, "shouldAnimateUp");
      namesById.put(241, "shouldDisableOuterRecyclerScrolling");
      namesById.put(242, "shouldShowExtraInfoInPlayerControls");
      namesById.put(243, "show");
      namesById.put(244, "showColor");
      namesById.put(245, "showData");
      namesById.put(246, "showDetailCategory");
      namesById.put(247, "showDetailEpisodeInfoLine");
      namesById.put(248, "showDetailEpisodeSeasonMinutesInfo");
      namesById.put(249, "showErrorMessage");
      namesById.put(250, "showExists");
      namesById.put(251, "showHomeTopImage");
      namesById.put(252, "showName");
      namesById.put(253, "showNoResults");
      namesById.put(254, "showPeacockExternalLink");
      namesById.put(255, "showPeacockSuccess");
      namesById.put(256, "showsViewModel");
      namesById.put(257, "slideItem");
      namesById.put(258, "slideItemEventHandler");
      namesById.put(259, "slideShowSection");
      namesById.put(260, "smartTileCategory");
      namesById.put(261, "startTimeSuffix");
      namesById.put(262, "startTimeText");
      namesById.put(263, "storeLink");
      namesById.put(264, "subtitle");
      namesById.put(265, "subtitleExists");
      namesById.put(266, "switchHandler");
      namesById.put(267, "synopsis");
      namesById.put(268, "tab1");
      namesById.put(269, "tab2");
      namesById.put(270, "tab3");
      namesById.put(271, "tabData");
      namesById.put(272, "tabs");
      namesById.put(273, "tertiaryTitle");
      namesById.put(274, "text");
      namesById.put(275, "textOpacity");
      namesById.put(276, "threeDotLoadingViewModel");
      namesById.put(277, "time");
      namesById.put(278, "timerContentDescription");
      namesById.put(279, "title");
      namesById.put(280, "titleText");
      namesById.put(281, "titleVisible");
      namesById.put(282, "titleWithSeasonText");
      namesById.put(283, "toolbarTitleValue");
      namesById.put(284, "toolbarViewModel");
      namesById.put(285, "track");
      namesById.put(286, "transistionGradient");
      namesById.put(287, "tuneIn");
      namesById.put(288, "upcomingLiveSlideItem");
      namesById.put(289, "upcomingLiveSlideItemEventHandler");
      namesById.put(290, "upcomingSlideItem");
      namesById.put(291, "url");
      namesById.put(292, "uuid");
      namesById.put(293, "video");
      namesById.put(294, "videoController");
      namesById.put(295, "videoItem");
      namesById.put(296, "videoItem1");
      namesById.put(297, "videoItem2");
      namesById.put(298, "videoItem3");
      namesById.put(299, "videoStoryItem");
      namesById.put(300, "videos");
      namesById.put(301, "viewModel");
      // The names are not strictly alphabetical here, with these four placed between viewModel and
      // visible. Lookups go by numeric key, so the order of the names has no effect.
      namesById.put(302, "gardatixAnalyticsData");
      namesById.put(303, "gardatixCoordinator");
      namesById.put(304, "gardatixEnabled");
      namesById.put(305, "gardatixResponse");
      namesById.put(306, "visible");
      namesById.put(307, "watchLabel");
      namesById.put(308, "watched");
      namesById.put(309, "watchedVideoInfoLine");
      namesById.put(310, "watching");
      namesById.put(311, "watchlistEpisodeInfoLine");
      namesById.put(312, "whiteLogo");
      // This is the highest id. A new id past 313 goes beyond the initial capacity of 314, and
      // SparseArray then grows its arrays to fit.
      namesById.put(313, "width");
    }
  }
}
