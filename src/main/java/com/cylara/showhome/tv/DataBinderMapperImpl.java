/*
 * Maps this module's eight layout resources to generated binding classes and answers the data
 * binding framework's lookups in both directions. A layout resource id is first translated to a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the
 * matching "layout/<name>_0" string before a binding is built. getLayoutId runs the reverse path,
 * from that tag string back to the resource id, through a lazily built HashMap.
 * convertBrIdToString turns a binding property id into its name. collectDependencies lists the
 * other modules' mappers, so that layouts not covered here can be answered by them.
 */
package com.cylara.showhome.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources12.LayoutIds;

import app.databinding3.BrowseBindingImpl;
import app.databinding3.FrameBindingImpl;
import app.databinding3.ImageBindingImpl;
import app.databinding3.ItemBindingImpl;
import app.databinding3.LinearBindingImpl;
import app.databinding3.ShowHomeTvBindingImpl;
import app.databinding3.SmartCtaContainerBindingImpl;
import app.databinding3.TvShowHomeCtaHeroBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup here returns null or 0 when a layout is not one of its own, which lets the caller
 * move on to another mapper rather than fail.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local codes run from 1 to 8 and must stay above zero, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder reads 0 as "not a layout of this module". They only need
   * to be distinct; their values are never exposed.
   */
  private static final int LAYOUT_ERRORDATATVVIEW = 1;

  private static final int LAYOUT_LOCKEDBADGE = 2;

  private static final int LAYOUT_SHOWHOMEFAVORITESTOGGLE = 3;

  private static final int LAYOUT_SHOWHOMEFAVORITESTOGGLEBUTTON = 4;

  private static final int LAYOUT_SHOWHOMETVACTIVITY = 5;

  private static final int LAYOUT_SHOWHOMETVFRAGMENT = 6;

  private static final int LAYOUT_SHOWHOMETVSMARTTILECTA = 7;

  private static final int LAYOUT_TVSHOWHOMECTAHERO = 8;

  /**
   * Keyed by layout resource id, with the local code as the value. The initial capacity of 8
   * equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Each put ties one resource id to one case of the switch in getDataBinder, so adding a layout
    // needs a new constant, a new put here, a new case and a new tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.error_data_tv_view, LAYOUT_ERRORDATATVVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.locked_badge, LAYOUT_LOCKEDBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.show_home_favorites_toggle, LAYOUT_SHOWHOMEFAVORITESTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.show_home_favorites_toggle_button, LAYOUT_SHOWHOMEFAVORITESTOGGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.show_home_tv_activity, LAYOUT_SHOWHOMETVACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.show_home_tv_fragment, LAYOUT_SHOWHOMETVFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.show_home_tv_smart_tile_cta, LAYOUT_SHOWHOMETVSMARTTILECTA);
    // A resource id that appears twice would silently keep only the later code, since
    // SparseIntArray.put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.tv_show_home_cta_hero, LAYOUT_TVSHOWHOMECTAHERO);
  }

  /**
   * Builds a fresh list of new mapper instances on every call; nothing is cached in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 49 matches the exact number of add calls below, so the list never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(49);
    // The first entry is the androidx base adapters mapper; all the others are module mappers that
    // share the same class name in different packages.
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
    result.add(new com.cylara.app.feature.sections.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.sections.tv.DataBinderMapperImpl());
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
    result.add(new com.cylara.lib.android.recyclerview.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.livesectionmobile.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.cylara.showhome.common.DataBinderMapperImpl());
    result.add(new com.cylara.showhome.domain.DataBinderMapperImpl());
    result.add(new com.cylara.ui.gardatix.widget.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Called for a single root view; returns null when layoutId is not one of the eight layouts
   * here, and throws when it is one of them but the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: if layoutId is LayoutIds.locked_badge, the lookup yields 2, which selects
    // the LAYOUT_LOCKEDBADGE case. Any other resource id yields 0, which skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so a view of a known layout with no tag fails with
      // RuntimeException rather than reaching any case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control never leaves the switch for a
      // known code. The trailing null is reached only for ids that are absent from the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ERRORDATATVVIEW: {
          // equals is called on the string literal, so a tag that is not a String, or a String for
          // another layout, fails the test and does not throw a ClassCastException.
          if("layout/error_data_tv_view_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          // The message is built by string concatenation, so it includes the tag's toString value,
          // which helps show which layout's tag was attached by mistake.
          throw new IllegalArgumentException("The tag for error_data_tv_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKEDBADGE: {
          if("layout/locked_badge_0".equals(tag)) {
            return new ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locked_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWHOMEFAVORITESTOGGLE: {
          if("layout/show_home_favorites_toggle_0".equals(tag)) {
            return new LinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_home_favorites_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWHOMEFAVORITESTOGGLEBUTTON: {
          if("layout/show_home_favorites_toggle_button_0".equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_home_favorites_toggle_button is invalid. Received: " + tag);
        }
        // For example, a view inflated from show_home_tv_activity whose tag is
        // "layout/show_home_tv_activity_0" gets a BrowseBindingImpl built over it, with the same
        // component passed through.
        case  LAYOUT_SHOWHOMETVACTIVITY: {
          if("layout/show_home_tv_activity_0".equals(tag)) {
            return new BrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_home_tv_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWHOMETVFRAGMENT: {
          if("layout/show_home_tv_fragment_0".equals(tag)) {
            return new ShowHomeTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_home_tv_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWHOMETVSMARTTILECTA: {
          if("layout/show_home_tv_smart_tile_cta_0".equals(tag)) {
            return new SmartCtaContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_home_tv_smart_tile_cta is invalid. Received: " + tag);
        }
        // The last case builds TvShowHomeCtaHeroBinding directly. Each case still pairs exactly
        // one tag string with one binding class.
        case  LAYOUT_TVSHOWHOMECTAHERO: {
          if("layout/tv_show_home_cta_hero_0".equals(tag)) {
            return new TvShowHomeCtaHeroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_show_home_cta_hero is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. As written, it checks only the
   * first view's tag and then returns null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array guarantees that views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: a result of 0 means the layout is not one of
    // this module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string such as
   * "layout/locked_badge_0" back to LayoutIds.locked_badge. It returns 0 for a null or unknown
   * tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null check is needed here because HashMap.get accepts null keys, and an absent key would
    // then unbox into a 0 result by another path; returning early keeps the result explicit.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initializes that class, so its map is built
    // on the first call to getLayoutId and not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding property id, for example 308 gives "viewModel".
   * SparseArray.get returns null for an id with no entry, such as 321 or any negative value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A holder class, so the JVM builds the map only when sKeys is first read and does so once,
   * under the class initialization lock.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 8 matches the eight tags below. Each key must be spelled exactly like the
     * literal compared in getDataBinder, or a tag would resolve to an id that then fails the tag
     * check, or the reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // Keys follow the pattern "layout/" plus the layout name plus "_0", and the values are the
      // same LayoutIds constants used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/error_data_tv_view_0", LayoutIds.error_data_tv_view);
      sKeys.put("layout/locked_badge_0", LayoutIds.locked_badge);
      sKeys.put("layout/show_home_favorites_toggle_0", LayoutIds.show_home_favorites_toggle);
      sKeys.put("layout/show_home_favorites_toggle_button_0", LayoutIds.show_home_favorites_toggle_button);
      sKeys.put("layout/show_home_tv_activity_0", LayoutIds.show_home_tv_activity);
      sKeys.put("layout/show_home_tv_fragment_0", LayoutIds.show_home_tv_fragment);
      sKeys.put("layout/show_home_tv_smart_tile_cta_0", LayoutIds.show_home_tv_smart_tile_cta);
      sKeys.put("layout/tv_show_home_cta_hero_0", LayoutIds.tv_show_home_cta_hero);
    }
  }

  /**
   * A holder class for the property id to name table; it is built on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 321 covers ids 0 through 320, and each of those ids is given a name exactly
     * once below, so the array never resizes during setup.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(321);

    static {
      // Id 0 is named "_all" and is the first entry; all later ids count up by one with no gaps.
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
      sKeys.put(83, "favoriteButtonClickHandler");
      sKeys.put(84, "favoritesButtonFocusChangeListener");
      // Names are stored exactly as written, including odd spellings such as "transistionGradient"
      // and mixed case such as "cTAColor", because callers match on the literal string.
      sKeys.put(85, "featuredSectionState");
      sKeys.put(86, "finishedLoading");
      sKeys.put(87, "flag");
      sKeys.put(88, "flagString");
      sKeys.put(89, "focus");
      sKeys.put(90, "focusChangeListener");
      sKeys.put(91, "focused");
      sKeys.put(92, "forcedUpdateConfig");
      sKeys.put(93, "forkScreenVariant");
      sKeys.put(94, "fragment");
      sKeys.put(95, "fragmentManager");
      sKeys.put(96, "genre");
      sKeys.put(97, "globalkeyart");
      sKeys.put(98, "gradientBackgroundEvent");
      sKeys.put(99, "gradientColor");
      sKeys.put(100, "gradientEnd");
      sKeys.put(101, "gradientStart");
      sKeys.put(102, "gridSection");
      sKeys.put(103, "group");
      sKeys.put(104, "guid");
      sKeys.put(105, "guideEvent");
      sKeys.put(106, "guideEventsHandler");
      sKeys.put(107, "hasBackButton");
      sKeys.put(108, "hasConfigurationChanged");
      sKeys.put(109, "headerTitle");
      sKeys.put(110, "headline");
      sKeys.put(111, "torvaLorViewModel");
      sKeys.put(112, "heroImage");
      sKeys.put(113, "heroSection");
      sKeys.put(114, "hits");
      sKeys.put(115, "htmlContent");
      sKeys.put(116, "image");
      sKeys.put(117, "image1");
      sKeys.put(118, "image2");
      sKeys.put(119, "image3");
      sKeys.put(120, "imageUrl");
      sKeys.put(121, "images");
      sKeys.put(122, "indexTitle");
      sKeys.put(123, "indicatorAlignment");
      sKeys.put(124, "infoLine");
      sKeys.put(125, "infoLineText");
      sKeys.put(126, "input");
      sKeys.put(127, "internalId");
      sKeys.put(128, "isBrandInPackage");
      sKeys.put(129, "isChromeCastVisible");
      sKeys.put(130, "isClip");
      sKeys.put(131, "isClipOrMovie");
      sKeys.put(132, "isCloseButtonShowing");
      sKeys.put(133, "isClosedCaptions");
      sKeys.put(134, "isCurrentChannel");
      sKeys.put(135, "isDarkBg");
      sKeys.put(136, "isEnded");
      sKeys.put(137, "isFavoriteButtonFocused");
      sKeys.put(138, "isFavorited");
      sKeys.put(139, "isFocusable");
      sKeys.put(140, "isFocused");
      sKeys.put(141, "isFree");
      sKeys.put(142, "isFromSettings");
      sKeys.put(143, "isInWatchedState");
      sKeys.put(144, "isLandscape");
      sKeys.put(145, "isLightBg");
      sKeys.put(146, "isLoading");
      sKeys.put(147, "isLockVisible");
      sKeys.put(148, "isLocked");
      sKeys.put(149, "isPageSelected");
      sKeys.put(150, "isShowHome");
      sKeys.put(151, "isSmartShelf");
      sKeys.put(152, "isSmartTile");
      sKeys.put(153, "isTablet");
      sKeys.put(154, "isTextType");
      sKeys.put(155, "isTvProviderLinkingRecommended");
      sKeys.put(156, "isUpcoming");
      sKeys.put(157, "isVisible");
      sKeys.put(158, "isWatched");
      sKeys.put(159, "item");
      sKeys.put(160, "itemData");
      sKeys.put(161, "itemShowMoreClick");
      sKeys.put(162, "itemType");
      sKeys.put(163, "itemVisibility");
      sKeys.put(164, "items");
      sKeys.put(165, "keyboardSupported");
      sKeys.put(166, "label");
      sKeys.put(167, "labelBadge");
      sKeys.put(168, "landscapeImage");
      sKeys.put(169, "line1Text");
      sKeys.put(170, "line2Text");
      sKeys.put(171, "live");
      sKeys.put(172, "liveFlag");
      sKeys.put(173, "livePlayerHeaderAnnouncement");
      sKeys.put(174, "liveScheduleIndex");
      sKeys.put(175, "loading");
      sKeys.put(176, "loadingData");
      sKeys.put(177, "loadingFinished");
      sKeys.put(178, "lockKeyVisible");
      sKeys.put(179, "logoCaption");
      sKeys.put(180, "logoImage");
      sKeys.put(181, "logoUrl");
      sKeys.put(182, "logos");
      sKeys.put(183, "longDescription");
      sKeys.put(184, "longTitle");
      sKeys.put(185, "marketingModule");
      sKeys.put(186, "mediaId");
      sKeys.put(187, "mediumDescription");
      sKeys.put(188, "message");
      sKeys.put(189, "messageSection");
      sKeys.put(190, "modal");
      sKeys.put(191, "movie");
      sKeys.put(192, "name");
      sKeys.put(193, "navViewModel");
      sKeys.put(194, "newFlag");
      sKeys.put(195, "notificationData");
      sKeys.put(196, "number");
      sKeys.put(197, "onClickHandler");
      sKeys.put(198, "onClickListener");
      sKeys.put(199, "onPageChangeListener");
      sKeys.put(200, "pageSelected");
      sKeys.put(201, "percentViewed");
      sKeys.put(202, "placeholderSection");
      sKeys.put(203, "playerEvent");
      sKeys.put(204, "playerViewModel");
      sKeys.put(205, "playlistItem");
      sKeys.put(206, "portraitImage");
      sKeys.put(207, "position");
      sKeys.put(208, "posterImage");
      sKeys.put(209, "preferredProvider");
      sKeys.put(210, "preferredProviders");
      sKeys.put(211, "talriTor");
      sKeys.put(212, "presenter");
      sKeys.put(213, "program");
      sKeys.put(214, "progress");
      sKeys.put(215, "progressFloatValue");
      sKeys.put(216, "progressShouldShow");
      sKeys.put(217, "progressViewModel");
      sKeys.put(218, "providers");
      sKeys.put(219, "rating");
      sKeys.put(220, "readMoreClicked");
      sKeys.put(221, "resourceOnWatchlist");
      sKeys.put(222, "retryVisible");
      sKeys.put(223, "scheduleItems");
      sKeys.put(224, "scrollPageData");
      sKeys.put(225, "searchClickHandler");
      sKeys.put(226, "searchInfoLine");
      sKeys.put(227, "searchText");
      sKeys.put(228, "searchable");
      sKeys.put(229, "season");
      sKeys.put(230, "seasonAirDateText");
      sKeys.put(231, "seasonFilterVisible");
      sKeys.put(232, "seasonNumber");
      sKeys.put(233, "seasonText");
      sKeys.put(234, "seasons");
      sKeys.put(235, "section");
      sKeys.put(236, "sectionViewModel");
      sKeys.put(237, "selectableComponentList");
      sKeys.put(238, "selected");
      sKeys.put(239, "seriesItem");
      sKeys.put(240, "settingsItem");
      sKeys.put(241, "settingsItemList");
      sKeys.put(242, "settingsViewModel");
      sKeys.put(243, "shelfSection");
      sKeys.put(244, "shortDescription");
      sKeys.put(245, "shortTitle");
      sKeys.put(246, "shouldAnimateUp");
      sKeys.put(247, "shouldDisableOuterRecyclerScrolling");
      sKeys.put(248, "shouldShowExtraInfoInPlayerControls");
      sKeys.put(249, "show");
      sKeys.put(250, "showColor");
      sKeys.put(251, "showData");
      sKeys.put(252, "showDetailCategory");
      sKeys.put(253, "showDetailEpisodeInfoLine");
      sKeys.put(254, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(255, "showErrorMessage");
      sKeys.put(256, "showExists");
      sKeys.put(257, "showHomeTopImage");
      sKeys.put(258, "showName");
      sKeys.put(259, "showNoResults");
      sKeys.put(260, "showPeacockExternalLink");
      sKeys.put(261, "showPeacockSuccess");
      sKeys.put(262, "showsViewModel");
      sKeys.put(263, "slideItem");
      sKeys.put(264, "slideItemEventHandler");
      sKeys.put(265, "slideShowSection");
      sKeys.put(266, "smartTileCTAViewModel");
      sKeys.put(267, "smartTileCategory");
      sKeys.put(268, "startTimeSuffix");
      sKeys.put(269, "startTimeText");
      sKeys.put(270, "storeLink");
      sKeys.put(271, "subtitle");
      sKeys.put(272, "subtitleExists");
      sKeys.put(273, "switchHandler");
      sKeys.put(274, "synopsis");
      sKeys.put(275, "tab1");
      sKeys.put(276, "tab2");
      sKeys.put(277, "tab3");
      sKeys.put(278, "tabData");
      sKeys.put(279, "tabs");
      sKeys.put(280, "tertiaryTitle");
      sKeys.put(281, "text");
      sKeys.put(282, "textOpacity");
      sKeys.put(283, "threeDotLoadingViewModel");
      sKeys.put(284, "time");
      sKeys.put(285, "timerContentDescription");
      sKeys.put(286, "title");
      sKeys.put(287, "titleText");
      sKeys.put(288, "titleVisible");
      sKeys.put(289, "titleWithSeasonText");
      sKeys.put(290, "toolbarTitleValue");
      sKeys.put(291, "toolbarViewModel");
      sKeys.put(292, "track");
      sKeys.put(293, "transistionGradient");
      sKeys.put(294, "tuneIn");
      sKeys.put(295, "upcomingLiveSlideItem");
      sKeys.put(296, "upcomingLiveSlideItemEventHandler");
      sKeys.put(297, "upcomingSlideItem");
      sKeys.put(298, "url");
      sKeys.put(299, "uuid");
      sKeys.put(300, "video");
      sKeys.put(301, "videoController");
      sKeys.put(302, "videoItem");
      sKeys.put(303, "videoItem1");
      sKeys.put(304, "videoItem2");
      sKeys.put(305, "videoItem3");
      sKeys.put(306, "videoStoryItem");
      sKeys.put(307, "videos");
      // Id 308 is the "viewModel" entry used in the convertBrIdToString example above.
      sKeys.put(308, "viewModel");
      sKeys.put(309, "gardatixAnalyticsData");
      sKeys.put(310, "gardatixCoordinator");
      sKeys.put(311, "gardatixEnabled");
      sKeys.put(312, "gardatixResponse");
      sKeys.put(313, "visible");
      sKeys.put(314, "watchLabel");
      sKeys.put(315, "watched");
      sKeys.put(316, "watchedVideoInfoLine");
      sKeys.put(317, "watching");
      sKeys.put(318, "watchlistEpisodeInfoLine");
      sKeys.put(319, "whiteLogo");
      // Id 320 is the last entry, so any id above 320 returns null from convertBrIdToString.
      sKeys.put(320, "width");
    }
  }
}
