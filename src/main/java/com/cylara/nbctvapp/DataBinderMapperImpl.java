/*
 * Picks and builds the binding object for each of this module's 108 data-binding layouts,
 * following the androidx DataBinderMapper contract. layoutIndexes turns a layout resource id into
 * a dense index from 1 to 108. getDataBinder then requires a tagged root view and sends the index
 * to one of three bind methods, chosen by blocks of fifty. That method builds the binding only if
 * the tag equals the string expected for that index. getLayoutId maps a tag back to a layout id,
 * and convertBrIdToString maps binding-property ids to names.
 */
package com.cylara.nbctvapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcu.tve.bravotv.androidtv.R;

import app.databinding2.AboutSettingsBinding;
import app.databinding2.SlideTileBinding;
import app.binding5.BffSectionVideoSportItemBindingImpl;
import app.databinding2.FragmentForkAuthBinding;
import app.binding5.ListItemNetworksBindingImpl;
import app.databinding2.OutOfPackageUseCreditBindingTelevisionImpl;
import app.databinding2.SearchResultsHeaderBinding;
import app.databinding2.SearchEpisodeItemBinding;
import app.databinding2.ProfileTokensBinding;
import app.databinding2.RetryButtonBinding;
import app.databinding2.ViewAllButtonBinding;
import app.databinding2.NavigationDrawerBinding;
import app.databinding2.ErrorOverlayBinding;
import app.binding5.PeacockNotificationCtaBindingImpl;
import app.databinding2.BackButtonBinding;
import app.databinding2.VideoTileBinding;
import app.databinding2.VideoLockedBinding;
import app.databinding2.AboutScreenBinding;
import app.databinding2.SelectableTabsBinding;
import app.databinding2.BffSelectableTabVideoItemBindingTelevisionImpl;
import app.databinding2.SignedInCreditBinding;
import app.databinding2.TextLabelBinding;
import app.databinding2.ShowDetailBindingImpl;
import app.databinding2.FeaturedSlideBinding;
import app.databinding2.ShowTileBinding;
import app.databinding2.LockedVideoBinding;
import app.databinding2.GradientDescriptionBinding;
import app.databinding2.BffMovieSmartTileVideoItemBindingTelevisionImpl;
import app.databinding2.BffSmartTileItemBindingTelevisionImpl;
import app.databinding2.GridErrorBinding;
import app.databinding2.SelvaRoOnNowBinding;
import app.databinding2.WatchlistButtonBinding;
import app.databinding2.SimpleTextBinding;
import app.databinding2.SearchHitBinding;
import app.databinding2.VideoLockBinding;
import app.databinding2.ThreeDotLoadingBinding;
import app.databinding2.SectionTitleShelfBinding;
import app.databinding2.BffSmartTileVideoItemBindingTelevisionImpl;
import app.databinding2.SearchScreenBinding;
import app.databinding2.BrandHeaderBinding;
import app.databinding2.FavoritesToggleBinding;
import app.databinding2.ColorSwatchBinding;
import app.databinding2.ViewSearchResultShowClipsBinding;
import app.databinding2.CopyBlockBinding;
import app.databinding2.SelvaRoTileBinding;
import app.databinding2.OverlayBinding;
import app.databinding2.SettingsAboutBinding;
import app.databinding2.LivePlayerControlsBinding;
import app.databinding2.ShowBindingImpl;
import app.databinding2.ShowDetailBinding;
import app.databinding2.ViewSearchResultShowEmptyBindingTelevisionImpl;
import app.databinding2.MenuNavigationBinding;
import app.databinding2.ShimmerLayoutBindingImpl;
import app.databinding2.ProgressTileBindingImpl;
import app.databinding2.SettingsAboutBindingImpl;
import app.databinding2.LivePlayerGuideBinding;
import app.databinding2.StyledTextBinding;
import app.binding5.ViewDataLoadErrorBindingImpl;
import app.databinding2.ViewSearchResultShowEpisodeBindingTelevisionImpl;
import app.databinding2.LinkProviderBinding;
import app.databinding2.BffSectionPlaceholderVideoItemBindingTelevisionImpl;
import app.databinding2.DeviceSupportBinding;
import app.databinding2.LinkProviderOverlayBinding;
import app.databinding2.MainNavBindingImpl;
import app.databinding2.BrandTileBindingImpl;
import app.databinding2.EpisodeCardBindingImpl;
import app.databinding2.SearchResultShowsBinding;
import app.databinding2.RegCodeSignInBinding;
import app.databinding2.PlaylistTileBindingImpl;
import app.databinding2.FragmentCarouselItemBinding;
import app.databinding2.SettingsFragmentBindingImpl;
import app.databinding2.SplashBindingImpl;
import app.databinding2.CheckmarkBindingImpl;
import app.databinding2.WatchedProgressBinding;
import app.databinding2.SearchHitTileBinding;
import app.databinding2.CaptionSettingsBinding;
import app.databinding2.VideoTileBindingImpl;
import app.databinding2.FragmentCarouselUpcomingLiveItemBinding;
import app.databinding2.SearchDefaultListBinding;
import app.databinding2.BackToStartErrorBinding;
import app.databinding2.SlidingTabLayoutBinding;
import app.databinding2.ViewHomeEpisodeInfoPanelBindingTelevisionImpl;
import app.databinding2.AlgoliaHitTileBinding;
import app.databinding2.ButtonBarBinding;
import app.databinding2.SeriesTileBinding;
import app.databinding2.ConfirmDialogBinding;
import app.databinding2.CarouselFragmentBinding;
import app.databinding2.NetworkNotIncludedBinding;
import app.databinding2.ShelfHeaderBinding;
import app.databinding2.ProviderItemBinding;
import app.databinding2.SearchTileBinding;
import app.databinding2.AdapterSectionMarketingModuleCtaTvBindingTelevisionImpl;
import app.databinding2.BffSectionUpcomingLiveItemBindingTelevisionImpl;
import bindings.TvDialogBinding;
import app.databinding2.ComposeViewBinding;
import app.databinding2.OutOfPackageBinding;
import app.databinding2.ToolbarBindingImpl;
import app.databinding2.SeriesTileBindingImpl;
import app.databinding2.SettingsButtonBindingImpl;
import app.databinding2.MarketingModuleBindingImpl;
import app.databinding2.BffSectionVideoItemBindingTelevisionImpl;
import app.databinding2.ShowDetailsBindingImpl;
import app.databinding2.LanguageSelectionBindingImpl;
import app.databinding2.OutOfPackageNoCreditsBindingImpl;
import app.databinding2.VideoPlayerBindingImpl;
import app.databinding2.SearchHeaderBinding;
import app.databinding2.ViewSettingsListItemBindingTelevisionImpl;
import app.databinding2.LoadingIndicatorBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every lookup table is static. Any number of instances therefore share
 * the same tables, and creating one costs nothing beyond the object itself. Three tables must stay
 * in step: layoutIndexes, the switch cases in the bind methods, and LayoutTags. Adding or renaming
 * a layout means editing all three with the same index and the same tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R.layout id to a local index from 1 to 108. SparseIntArray.get returns 0 for a key it
   * does not hold, so 0 cannot be a real index. It stands for "not one of these layouts", which is
   * why numbering starts at 1 and both getDataBinder overloads test for a value above 0.
   */
  private static final SparseIntArray layoutIndexes;

  static {
    // Filled once while the outer class initializes, before any method here can run. The capacity
    // of 108 equals the number of put calls that follow, so the array never grows while filling.
    // Entries run in ascending layout-name order with indexes 1 to 108 and no gaps. Each index
    // must have a case in the bind method that its block, (index - 1) / 50, selects.
    layoutIndexes = new SparseIntArray(108);
    // Index 1 is the lowest valid value. (1 - 1) / 50 = 0 in integer division, so about_fragment
    // goes to bindFirstLayoutGroup, whose case 1 checks for the tag layout/about_fragment_0.
    layoutIndexes.put(R.layout.about_fragment, 1);
    layoutIndexes.put(R.layout.about_nielsen_fragment, 2);
    // Index 3 is the first entry whose tag, checked in the bind method, starts with
    // layout-television/ rather than layout/. The index table ignores the prefix; only the tag
    // comparison and LayoutTags depend on it.
    layoutIndexes.put(R.layout.activity_about, 3);
    layoutIndexes.put(R.layout.activity_authentication, 4);
    layoutIndexes.put(R.layout.activity_dark_modal_screen, 5);
    layoutIndexes.put(R.layout.activity_main, 6);
    layoutIndexes.put(R.layout.activity_out_of_credit, 7);
    layoutIndexes.put(R.layout.activity_reg_code, 8);
    layoutIndexes.put(R.layout.activity_settings_closed_captions, 9);
    layoutIndexes.put(R.layout.activity_sign_out, 10);
    layoutIndexes.put(R.layout.adapter_section_marketing_module_cta_tv, 11);
    layoutIndexes.put(R.layout.adapter_section_marketing_module_tv, 12);
    layoutIndexes.put(R.layout.bff_brand_in_package_dim_overlay, 13);
    layoutIndexes.put(R.layout.bff_brand_slideshow_item, 14);
    layoutIndexes.put(R.layout.bff_error_data_view, 15);
    layoutIndexes.put(R.layout.bff_link_selectable_group_section, 16);
    layoutIndexes.put(R.layout.bff_movie_smart_tile_video_item, 17);
    layoutIndexes.put(R.layout.bff_section, 18);
    layoutIndexes.put(R.layout.bff_section_on_air_now_item, 19);
    layoutIndexes.put(R.layout.bff_section_placeholder_series_item, 20);
    layoutIndexes.put(R.layout.bff_section_placeholder_video_item, 21);
    layoutIndexes.put(R.layout.bff_section_playlist_item, 22);
    layoutIndexes.put(R.layout.bff_section_replay_item, 23);
    layoutIndexes.put(R.layout.bff_section_series_item, 24);
    layoutIndexes.put(R.layout.bff_section_upcoming_live_item, 25);
    layoutIndexes.put(R.layout.bff_section_video_item, 26);
    layoutIndexes.put(R.layout.bff_section_video_sport_item, 27);
    layoutIndexes.put(R.layout.bff_section_view_all_item, 28);
    layoutIndexes.put(R.layout.bff_selectable_tab_video_item, 29);
    layoutIndexes.put(R.layout.bff_smart_tile_item, 30);
    layoutIndexes.put(R.layout.bff_smart_tile_video_item, 31);
    layoutIndexes.put(R.layout.bff_video_lock_view, 32);
    layoutIndexes.put(R.layout.bff_view_video_tile_overlay, 33);
    layoutIndexes.put(R.layout.faq_contactus_fragment, 34);
    // Indexes 35 and 36 are two of the few layouts whose expected tag uses the plain layout/
    // prefix. The others with that prefix are 1, 2, 38, 45, 71, 72 and 105. Their cases and
    // LayoutTags keys must keep that prefix exactly.
    layoutIndexes.put(R.layout.fragment_carousel_item, 35);
    layoutIndexes.put(R.layout.fragment_carousel_upcoming_live_item, 36);
    layoutIndexes.put(R.layout.fragment_dialog_nbc, 37);
    layoutIndexes.put(R.layout.fragment_dialog_nbc_tv, 38);
    layoutIndexes.put(R.layout.fragment_episodes, 39);
    layoutIndexes.put(R.layout.fragment_fork_auth, 40);
    layoutIndexes.put(R.layout.fragment_menu_navigation, 41);
    layoutIndexes.put(R.layout.fragment_nbc_auth_credit_confirmation, 42);
    layoutIndexes.put(R.layout.fragment_networks, 43);
    layoutIndexes.put(R.layout.fragment_providers, 44);
    layoutIndexes.put(R.layout.fragment_settings_about_landing, 45);
    layoutIndexes.put(R.layout.fragment_settings_about_tv, 46);
    layoutIndexes.put(R.layout.fragment_settings_my_profile_tv, 47);
    layoutIndexes.put(R.layout.fragment_settings_tv, 48);
    layoutIndexes.put(R.layout.fragment_tv_search, 49);
    // Index 50 is the last value in the first block. (50 - 1) / 50 = 49 / 50 = 0, so home_fragment
    // is still handled by bindFirstLayoutGroup, not the second method.
    layoutIndexes.put(R.layout.home_fragment, 50);
    // Index 51 opens the second block, since (51 - 1) / 50 = 1 sends home_fragment_jpc to
    // bindSecondLayoutGroup. If an insertion earlier in the list shifted this entry to 50, its
    // case would have to move into bindFirstLayoutGroup. Otherwise getDataBinder would return null
    // for it.
    layoutIndexes.put(R.layout.home_fragment_jpc, 51);
    layoutIndexes.put(R.layout.language_fragment, 52);
    layoutIndexes.put(R.layout.list_item_networks, 53);
    layoutIndexes.put(R.layout.live_error_view, 54);
    layoutIndexes.put(R.layout.live_guide_column_header_item, 55);
    layoutIndexes.put(R.layout.live_guide_listing_item, 56);
    layoutIndexes.put(R.layout.live_guide_row_header_item, 57);
    // Indexes 58 and 59, and 63 further down, are the three layouts whose expected tag starts with
    // layout-land-television/. The numbering itself treats them like any other entry.
    layoutIndexes.put(R.layout.live_player_controls, 58);
    layoutIndexes.put(R.layout.live_player_fragment, 59);
    layoutIndexes.put(R.layout.main_activity, 60);
    layoutIndexes.put(R.layout.main_splash_loading_view, 61);
    layoutIndexes.put(R.layout.movie_details_activity, 62);
    layoutIndexes.put(R.layout.network_not_included_activity, 63);
    layoutIndexes.put(R.layout.out_of_package_nbc_auth, 64);
    layoutIndexes.put(R.layout.out_of_package_no_credits, 65);
    layoutIndexes.put(R.layout.out_of_package_use_credit, 66);
    layoutIndexes.put(R.layout.peacock_notification_cta, 67);
    layoutIndexes.put(R.layout.show_details_activity, 68);
    layoutIndexes.put(R.layout.show_details_favorites_toggle, 69);
    layoutIndexes.put(R.layout.show_details_favorites_toggle_button, 70);
    layoutIndexes.put(R.layout.shows_fragment, 71);
    layoutIndexes.put(R.layout.shows_list_item_categories, 72);
    layoutIndexes.put(R.layout.shows_list_item_networks, 73);
    layoutIndexes.put(R.layout.signedin_to_nbcprofile_success, 74);
    layoutIndexes.put(R.layout.sliding_tab_layout, 75);
    layoutIndexes.put(R.layout.smarttile_section, 76);
    layoutIndexes.put(R.layout.toolbar_settings_view, 77);
    layoutIndexes.put(R.layout.video_preview_view, 78);
    layoutIndexes.put(R.layout.view_algolia_search_list_header, 79);
    layoutIndexes.put(R.layout.view_back_to_start, 80);
    layoutIndexes.put(R.layout.view_carousel_background_item_info_panel, 81);
    layoutIndexes.put(R.layout.view_category_row_header, 82);
    layoutIndexes.put(R.layout.view_colors_item, 83);
    layoutIndexes.put(R.layout.view_credit_episode_item, 84);
    layoutIndexes.put(R.layout.view_data_load_error, 85);
    layoutIndexes.put(R.layout.view_editorial_category_list_clips, 86);
    layoutIndexes.put(R.layout.view_flag_item_container, 87);
    layoutIndexes.put(R.layout.view_home_episode_info_panel, 88);
    layoutIndexes.put(R.layout.view_provider_prefered_item, 89);
    layoutIndexes.put(R.layout.view_search_default_collection_item, 90);
    layoutIndexes.put(R.layout.view_search_default_list_header, 91);
    layoutIndexes.put(R.layout.view_search_result_episode, 92);
    layoutIndexes.put(R.layout.view_search_result_fer, 93);
    layoutIndexes.put(R.layout.view_search_result_show, 94);
    layoutIndexes.put(R.layout.view_search_result_show_clip, 95);
    layoutIndexes.put(R.layout.view_search_result_show_clips, 96);
    layoutIndexes.put(R.layout.view_search_result_show_empty, 97);
    layoutIndexes.put(R.layout.view_search_result_show_episode, 98);
    layoutIndexes.put(R.layout.view_search_result_show_episodes, 99);
    // Index 100 closes the second block, since (100 - 1) / 50 = 99 / 50 = 1. The next entry
    // therefore starts the third bind method.
    layoutIndexes.put(R.layout.view_search_result_show_lockup_movie, 100);
    // Index 101 gives (101 - 1) / 50 = 2, so view_search_result_sle_live and everything after it
    // goes to bindThirdLayoutGroup.
    layoutIndexes.put(R.layout.view_search_result_sle_live, 101);
    layoutIndexes.put(R.layout.view_search_result_sle_upcoming, 102);
    layoutIndexes.put(R.layout.view_settings_about_list_item, 103);
    layoutIndexes.put(R.layout.view_settings_list_item, 104);
    layoutIndexes.put(R.layout.view_settings_profile_list_item, 105);
    layoutIndexes.put(R.layout.view_signin_episode, 106);
    layoutIndexes.put(R.layout.view_signin_episode_credit_confirmation, 107);
    // Index 108 is the highest, and (108 - 1) / 50 = 2. An entry added here as 109 would still
    // fall in bindThirdLayoutGroup and would need a case there. Only an index of 151 or more would
    // produce block 3, which getDataBinder has no branch for and would answer with null.
    layoutIndexes.put(R.layout.view_signin_episode_show_detail, 108);
  }

  /**
   * Handles indexes 1 to 50. Each case compares the root view's tag with one exact literal made of
   * the resource folder, the layout name and the suffix _0. It builds the paired binding class
   * only when they are equal. The literal is the receiver of equals, so a null tag fails the match
   * instead of throwing NullPointerException. An index outside 1–50 matches no case and leads to
   * the null return at the end.
   */
  private final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case ends in either a return or a throw, so control never falls through into the next
    // case even though no case has a break. Any new case must end the same way, or it would run on
    // into the next layout's check.
    switch (localizedLayoutId) {
    case  1:
      // The prefix before the slash is part of the match. This case accepts only
      // layout/about_fragment_0, so a root tagged with another folder prefix for the same file
      // name is rejected by the throw below, not bound.
      if ("layout/about_fragment_0".equals(tag)) {
        // Every call builds a new binding from the component and root view it was given; nothing
        // is cached here. Two calls for the same view therefore produce two separate binding
        // objects.
        return new AboutSettingsBinding(component, view);
      }
      // A layout that is known but has the wrong tag is an error, not a null result, because null
      // would tell the caller to look elsewhere for a layout this class owns. The message names
      // the layout and appends the received tag through string concatenation, which prints the
      // tag's toString form.
      throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
    case  2:
      if ("layout/about_nielsen_fragment_0".equals(tag)) {
        return new AboutScreenBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for about_nielsen_fragment is invalid. Received: " + tag);
    case  3:
      // From index 3 onward, most expected tags begin with layout-television/. The comparison is
      // exact and case-sensitive, so layout/activity_about_0 or a tag with a different numeric
      // suffix would reach the throw on the next lines.
      if ("layout-television/activity_about_0".equals(tag)) {
        return new GradientDescriptionBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
    case  4:
      if ("layout-television/activity_authentication_0".equals(tag)) {
        return new ThreeDotLoadingBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
    case  5:
      if ("layout-television/activity_dark_modal_screen_0".equals(tag)) {
        return new CopyBlockBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_dark_modal_screen is invalid. Received: " + tag);
    case  6:
      if ("layout-television/activity_main_0".equals(tag)) {
        return new MenuNavigationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
    case  7:
      if ("layout-television/activity_out_of_credit_0".equals(tag)) {
        return new LinkProviderBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_out_of_credit is invalid. Received: " + tag);
    case  8:
      if ("layout-television/activity_reg_code_0".equals(tag)) {
        return new RegCodeSignInBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_reg_code is invalid. Received: " + tag);
    case  9:
      if ("layout-television/activity_settings_closed_captions_0".equals(tag)) {
        return new CaptionSettingsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_settings_closed_captions is invalid. Received: " + tag);
    case  10:
      if ("layout-television/activity_sign_out_0".equals(tag)) {
        return new ButtonBarBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_sign_out is invalid. Received: " + tag);
    case  11:
      if ("layout-television/adapter_section_marketing_module_cta_tv_0".equals(tag)) {
        return new AdapterSectionMarketingModuleCtaTvBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for adapter_section_marketing_module_cta_tv is invalid. Received: " + tag);
    case  12:
      if ("layout-television/adapter_section_marketing_module_tv_0".equals(tag)) {
        return new MarketingModuleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for adapter_section_marketing_module_tv is invalid. Received: " + tag);
    case  13:
      if ("layout-television/bff_brand_in_package_dim_overlay_0".equals(tag)) {
        // The pairing between a layout and its binding class exists only in this switch. Index 13
        // builds LoadingIndicatorBinding whatever the names suggest. Changing which class a layout
        // produces means editing this case alone; the index and tag tables stay as they are.
        return new LoadingIndicatorBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_brand_in_package_dim_overlay is invalid. Received: " + tag);
    case  14:
      if ("layout-television/bff_brand_slideshow_item_0".equals(tag)) {
        return new SlideTileBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_brand_slideshow_item is invalid. Received: " + tag);
    case  15:
      if ("layout-television/bff_error_data_view_0".equals(tag)) {
        return new RetryButtonBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_error_data_view is invalid. Received: " + tag);
    case  16:
      if ("layout-television/bff_link_selectable_group_section_0".equals(tag)) {
        return new SelectableTabsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_link_selectable_group_section is invalid. Received: " + tag);
    case  17:
      if ("layout-television/bff_movie_smart_tile_video_item_0".equals(tag)) {
        return new BffMovieSmartTileVideoItemBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_movie_smart_tile_video_item is invalid. Received: " + tag);
    case  18:
      // Index 18 pairs bff_section with SectionTitleShelfBinding. As everywhere in this method,
      // the tag is tested first, so a mismatched root never reaches the constructor.
      if ("layout-television/bff_section_0".equals(tag)) {
        return new SectionTitleShelfBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section is invalid. Received: " + tag);
    case  19:
      if ("layout-television/bff_section_on_air_now_item_0".equals(tag)) {
        return new SelvaRoTileBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section_on_air_now_item is invalid. Received: " + tag);
    case  20:
      if ("layout-television/bff_section_placeholder_series_item_0".equals(tag)) {
        return new ShimmerLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section_placeholder_series_item is invalid. Received: " + tag);
    case  21:
      if ("layout-television/bff_section_placeholder_video_item_0".equals(tag)) {
        return new BffSectionPlaceholderVideoItemBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section_placeholder_video_item is invalid. Received: " + tag);
    case  22:
      if ("layout-television/bff_section_playlist_item_0".equals(tag)) {
        return new PlaylistTileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section_playlist_item is invalid. Received: " + tag);
    case  23:
      if ("layout-television/bff_section_replay_item_0".equals(tag)) {
        return new VideoTileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section_replay_item is invalid. Received: " + tag);
    case  24:
      if ("layout-television/bff_section_series_item_0".equals(tag)) {
        return new SeriesTileBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section_series_item is invalid. Received: " + tag);
    case  25:
      if ("layout-television/bff_section_upcoming_live_item_0".equals(tag)) {
        return new BffSectionUpcomingLiveItemBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section_upcoming_live_item is invalid. Received: " + tag);
    case  26:
      if ("layout-television/bff_section_video_item_0".equals(tag)) {
        return new BffSectionVideoItemBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section_video_item is invalid. Received: " + tag);
    case  27:
      if ("layout-television/bff_section_video_sport_item_0".equals(tag)) {
        return new BffSectionVideoSportItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section_video_sport_item is invalid. Received: " + tag);
    case  28:
      if ("layout-television/bff_section_view_all_item_0".equals(tag)) {
        return new ViewAllButtonBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_section_view_all_item is invalid. Received: " + tag);
    case  29:
      if ("layout-television/bff_selectable_tab_video_item_0".equals(tag)) {
        return new BffSelectableTabVideoItemBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_selectable_tab_video_item is invalid. Received: " + tag);
    case  30:
      if ("layout-television/bff_smart_tile_item_0".equals(tag)) {
        return new BffSmartTileItemBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_smart_tile_item is invalid. Received: " + tag);
    case  31:
      if ("layout-television/bff_smart_tile_video_item_0".equals(tag)) {
        return new BffSmartTileVideoItemBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_smart_tile_video_item is invalid. Received: " + tag);
    case  32:
      if ("layout-television/bff_video_lock_view_0".equals(tag)) {
        return new OverlayBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_video_lock_view is invalid. Received: " + tag);
    case  33:
      if ("layout-television/bff_view_video_tile_overlay_0".equals(tag)) {
        return new ProgressTileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for bff_view_video_tile_overlay is invalid. Received: " + tag);
    case  34:
      if ("layout-television/faq_contactus_fragment_0".equals(tag)) {
        return new DeviceSupportBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for faq_contactus_fragment is invalid. Received: " + tag);
    case  35:
      // Index 35 expects the plain layout/ prefix while its neighbours expect layout-television/.
      // Moving the file between resource folders changes the tag the view carries, so this literal
      // and the LayoutTags key must change together.
      if ("layout/fragment_carousel_item_0".equals(tag)) {
        return new FragmentCarouselItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_carousel_item is invalid. Received: " + tag);
    case  36:
      if ("layout/fragment_carousel_upcoming_live_item_0".equals(tag)) {
        return new FragmentCarouselUpcomingLiveItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_carousel_upcoming_live_item is invalid. Received: " + tag);
    case  37:
      // Indexes 37 and 38 have similar names but different prefixes: 37 expects layout-television/
      // and 38 expects layout/. Each case must keep its own literal.
      if ("layout-television/fragment_dialog_nbc_0".equals(tag)) {
        return new ConfirmDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_dialog_nbc is invalid. Received: " + tag);
    case  38:
      if ("layout/fragment_dialog_nbc_tv_0".equals(tag)) {
        return new TvDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_dialog_nbc_tv is invalid. Received: " + tag);
    case  39:
      if ("layout-television/fragment_episodes_0".equals(tag)) {
        return new ShowDetailsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_episodes is invalid. Received: " + tag);
    case  40:
      if ("layout-television/fragment_fork_auth_0".equals(tag)) {
        return new FragmentForkAuthBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_fork_auth is invalid. Received: " + tag);
    case  41:
      if ("layout-television/fragment_menu_navigation_0".equals(tag)) {
        return new NavigationDrawerBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_menu_navigation is invalid. Received: " + tag);
    case  42:
      if ("layout-television/fragment_nbc_auth_credit_confirmation_0".equals(tag)) {
        return new SignedInCreditBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_nbc_auth_credit_confirmation is invalid. Received: " + tag);
    case  43:
      if ("layout-television/fragment_networks_0".equals(tag)) {
        return new GridErrorBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_networks is invalid. Received: " + tag);
    case  44:
      if ("layout-television/fragment_providers_0".equals(tag)) {
        return new SearchScreenBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_providers is invalid. Received: " + tag);
    case  45:
      if ("layout/fragment_settings_about_landing_0".equals(tag)) {
        return new SettingsAboutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_settings_about_landing is invalid. Received: " + tag);
    case  46:
      if ("layout-television/fragment_settings_about_tv_0".equals(tag)) {
        return new SettingsAboutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_settings_about_tv is invalid. Received: " + tag);
    case  47:
      if ("layout-television/fragment_settings_my_profile_tv_0".equals(tag)) {
        return new LinkProviderOverlayBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_settings_my_profile_tv is invalid. Received: " + tag);
    case  48:
      if ("layout-television/fragment_settings_tv_0".equals(tag)) {
        return new SettingsFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_settings_tv is invalid. Received: " + tag);
    case  49:
      if ("layout-television/fragment_tv_search_0".equals(tag)) {
        return new SearchDefaultListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_tv_search is invalid. Received: " + tag);
    case  50:
      if ("layout-television/home_fragment_0".equals(tag)) {
        return new CarouselFragmentBinding(component, view);
      }
      // Last case of the first block. Since layoutIndexes assigns every value from 1 to 50 and
      // each has a case above, any index routed here returns a binding or throws.
      throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
    }
    // Reached only when the index is not among this method's cases, which getDataBinder does not
    // send here for any index in layoutIndexes. The null tells a caller that this method has no
    // binding for the index.
    return null;
  }

  /**
   * Handles indexes 51 to 100 with the same pattern as the first method. It matches the exact tag,
   * builds the paired binding, and throws IllegalArgumentException on a mismatch. The split into
   * three methods changes only where a case lives, not how it behaves, so a case must sit in the
   * method matching its (index - 1) / 50 block.
   */
  private final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
    // Index 51 is the lowest index accepted here. getDataBinder sends it because (51 - 1) / 50 =
    // 1.
    case  51:
      if ("layout-television/home_fragment_jpc_0".equals(tag)) {
        return new ComposeViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for home_fragment_jpc is invalid. Received: " + tag);
    case  52:
      if ("layout-television/language_fragment_0".equals(tag)) {
        return new LanguageSelectionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for language_fragment is invalid. Received: " + tag);
    case  53:
      if ("layout-television/list_item_networks_0".equals(tag)) {
        return new ListItemNetworksBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item_networks is invalid. Received: " + tag);
    case  54:
      if ("layout-television/live_error_view_0".equals(tag)) {
        return new ErrorOverlayBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for live_error_view is invalid. Received: " + tag);
    case  55:
      if ("layout-television/live_guide_column_header_item_0".equals(tag)) {
        return new TextLabelBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for live_guide_column_header_item is invalid. Received: " + tag);
    case  56:
      if ("layout-television/live_guide_listing_item_0".equals(tag)) {
        return new SelvaRoOnNowBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for live_guide_listing_item is invalid. Received: " + tag);
    case  57:
      if ("layout-television/live_guide_row_header_item_0".equals(tag)) {
        return new BrandHeaderBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for live_guide_row_header_item is invalid. Received: " + tag);
    case  58:
      // Index 58 expects the layout-land-television/ prefix. A live_player_controls root tagged
      // layout-television/live_player_controls_0 fails this comparison and throws below, since
      // only this one literal is accepted.
      if ("layout-land-television/live_player_controls_0".equals(tag)) {
        return new LivePlayerControlsBinding(component, view);
      }
      // As in every case, the message names the layout and shows the received tag. That lets a
      // prefix mismatch, such as land versus non-land, be read straight from the exception text.
      throw new IllegalArgumentException("The tag for live_player_controls is invalid. Received: " + tag);
    case  59:
      if ("layout-land-television/live_player_fragment_0".equals(tag)) {
        return new LivePlayerGuideBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for live_player_fragment is invalid. Received: " + tag);
    case  60:
      if ("layout-television/main_activity_0".equals(tag)) {
        return new MainNavBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
    case  61:
      if ("layout-television/main_splash_loading_view_0".equals(tag)) {
        return new SplashBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for main_splash_loading_view is invalid. Received: " + tag);
    case  62:
      if ("layout-television/movie_details_activity_0".equals(tag)) {
        return new BackToStartErrorBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for movie_details_activity is invalid. Received: " + tag);
    case  63:
      // Index 63 is the third layout checked against layout-land-television/, along with 58 and
      // 59.
      if ("layout-land-television/network_not_included_activity_0".equals(tag)) {
        return new NetworkNotIncludedBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for network_not_included_activity is invalid. Received: " + tag);
    case  64:
      if ("layout-television/out_of_package_nbc_auth_0".equals(tag)) {
        return new OutOfPackageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for out_of_package_nbc_auth is invalid. Received: " + tag);
    case  65:
      if ("layout-television/out_of_package_no_credits_0".equals(tag)) {
        return new OutOfPackageNoCreditsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for out_of_package_no_credits is invalid. Received: " + tag);
    case  66:
      if ("layout-television/out_of_package_use_credit_0".equals(tag)) {
        return new OutOfPackageUseCreditBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for out_of_package_use_credit is invalid. Received: " + tag);
    case  67:
      if ("layout-television/peacock_notification_cta_0".equals(tag)) {
        return new PeacockNotificationCtaBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for peacock_notification_cta is invalid. Received: " + tag);
    case  68:
      if ("layout-television/show_details_activity_0".equals(tag)) {
        return new ShowDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for show_details_activity is invalid. Received: " + tag);
    case  69:
      if ("layout-television/show_details_favorites_toggle_0".equals(tag)) {
        return new WatchlistButtonBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for show_details_favorites_toggle is invalid. Received: " + tag);
    case  70:
      if ("layout-television/show_details_favorites_toggle_button_0".equals(tag)) {
        return new FavoritesToggleBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for show_details_favorites_toggle_button is invalid. Received: " + tag);
    case  71:
      // Indexes 71 and 72 expect the plain layout/ prefix, unlike the layout-television/ literals
      // around them.
      if ("layout/shows_fragment_0".equals(tag)) {
        return new ShowBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for shows_fragment is invalid. Received: " + tag);
    case  72:
      if ("layout/shows_list_item_categories_0".equals(tag)) {
        return new StyledTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for shows_list_item_categories is invalid. Received: " + tag);
    case  73:
      if ("layout-television/shows_list_item_networks_0".equals(tag)) {
        return new BrandTileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for shows_list_item_networks is invalid. Received: " + tag);
    case  74:
      if ("layout-television/signedin_to_nbcprofile_success_0".equals(tag)) {
        return new CheckmarkBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for signedin_to_nbcprofile_success is invalid. Received: " + tag);
    case  75:
      if ("layout-television/sliding_tab_layout_0".equals(tag)) {
        return new SlidingTabLayoutBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for sliding_tab_layout is invalid. Received: " + tag);
    case  76:
      if ("layout-television/smarttile_section_0".equals(tag)) {
        return new ShelfHeaderBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for smarttile_section is invalid. Received: " + tag);
    case  77:
      if ("layout-television/toolbar_settings_view_0".equals(tag)) {
        return new ToolbarBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for toolbar_settings_view is invalid. Received: " + tag);
    case  78:
      if ("layout-television/video_preview_view_0".equals(tag)) {
        return new VideoPlayerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for video_preview_view is invalid. Received: " + tag);
    case  79:
      if ("layout-television/view_algolia_search_list_header_0".equals(tag)) {
        return new SearchResultsHeaderBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_algolia_search_list_header is invalid. Received: " + tag);
    case  80:
      if ("layout-television/view_back_to_start_0".equals(tag)) {
        return new BackButtonBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_back_to_start is invalid. Received: " + tag);
    case  81:
      if ("layout-television/view_carousel_background_item_info_panel_0".equals(tag)) {
        return new FeaturedSlideBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_carousel_background_item_info_panel is invalid. Received: " + tag);
    case  82:
      if ("layout-television/view_category_row_header_0".equals(tag)) {
        return new SimpleTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_category_row_header is invalid. Received: " + tag);
    case  83:
      if ("layout-television/view_colors_item_0".equals(tag)) {
        return new ColorSwatchBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_colors_item is invalid. Received: " + tag);
    case  84:
      if ("layout-television/view_credit_episode_item_0".equals(tag)) {
        // Index 84 builds ShowDetailBinding, while index 68 above builds ShowDetailBindingImpl.
        // The two are different classes imported separately, and each index keeps its own.
        return new ShowDetailBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_credit_episode_item is invalid. Received: " + tag);
    case  85:
      if ("layout-television/view_data_load_error_0".equals(tag)) {
        return new ViewDataLoadErrorBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_data_load_error is invalid. Received: " + tag);
    case  86:
      if ("layout-television/view_editorial_category_list_clips_0".equals(tag)) {
        return new EpisodeCardBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_editorial_category_list_clips is invalid. Received: " + tag);
    case  87:
      if ("layout-television/view_flag_item_container_0".equals(tag)) {
        return new WatchedProgressBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_flag_item_container is invalid. Received: " + tag);
    case  88:
      if ("layout-television/view_home_episode_info_panel_0".equals(tag)) {
        return new ViewHomeEpisodeInfoPanelBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_home_episode_info_panel is invalid. Received: " + tag);
    case  89:
      if ("layout-television/view_provider_prefered_item_0".equals(tag)) {
        return new ProviderItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_provider_prefered_item is invalid. Received: " + tag);
    case  90:
      if ("layout-television/view_search_default_collection_item_0".equals(tag)) {
        return new SeriesTileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_default_collection_item is invalid. Received: " + tag);
    case  91:
      if ("layout-television/view_search_default_list_header_0".equals(tag)) {
        return new SearchHeaderBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_default_list_header is invalid. Received: " + tag);
    case  92:
      if ("layout-television/view_search_result_episode_0".equals(tag)) {
        return new SearchEpisodeItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_episode is invalid. Received: " + tag);
    case  93:
      if ("layout-television/view_search_result_fer_0".equals(tag)) {
        return new VideoTileBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_fer is invalid. Received: " + tag);
    case  94:
      if ("layout-television/view_search_result_show_0".equals(tag)) {
        return new ShowTileBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_show is invalid. Received: " + tag);
    case  95:
      if ("layout-television/view_search_result_show_clip_0".equals(tag)) {
        return new SearchHitBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_show_clip is invalid. Received: " + tag);
    case  96:
      if ("layout-television/view_search_result_show_clips_0".equals(tag)) {
        return new ViewSearchResultShowClipsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_show_clips is invalid. Received: " + tag);
    case  97:
      if ("layout-television/view_search_result_show_empty_0".equals(tag)) {
        return new ViewSearchResultShowEmptyBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_show_empty is invalid. Received: " + tag);
    case  98:
      if ("layout-television/view_search_result_show_episode_0".equals(tag)) {
        return new ViewSearchResultShowEpisodeBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_show_episode is invalid. Received: " + tag);
    case  99:
      if ("layout-television/view_search_result_show_episodes_0".equals(tag)) {
        return new SearchResultShowsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_show_episodes is invalid. Received: " + tag);
    // Index 100 is the highest index in this method. (100 - 1) / 50 = 1 still routes here, and
    // index 101 moves to the third method.
    case  100:
      if ("layout-television/view_search_result_show_lockup_movie_0".equals(tag)) {
        return new SearchHitTileBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_show_lockup_movie is invalid. Received: " + tag);
    }
    // As in the first method, this is reached only for an index with no case here. getDataBinder
    // routes none of the assigned indexes 51–100 to it.
    return null;
  }

  /**
   * Handles the third block. Its range is 101 to 150, but only 101 to 108 are assigned, so it
   * holds eight cases. Any index added after 108 up to 150 needs its case added here. The tag and
   * throw rules match the other two methods.
   */
  private final ViewDataBinding bindThirdLayoutGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
    // Index 101 is the first index here, since (101 - 1) / 50 = 2.
    case  101:
      if ("layout-television/view_search_result_sle_live_0".equals(tag)) {
        return new AlgoliaHitTileBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_sle_live is invalid. Received: " + tag);
    case  102:
      if ("layout-television/view_search_result_sle_upcoming_0".equals(tag)) {
        return new SearchTileBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_search_result_sle_upcoming is invalid. Received: " + tag);
    case  103:
      if ("layout-television/view_settings_about_list_item_0".equals(tag)) {
        return new SettingsButtonBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_settings_about_list_item is invalid. Received: " + tag);
    case  104:
      if ("layout-television/view_settings_list_item_0".equals(tag)) {
        return new ViewSettingsListItemBindingTelevisionImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_settings_list_item is invalid. Received: " + tag);
    case  105:
      // Index 105 is the only index in this block that expects the plain layout/ prefix. The rest
      // expect layout-television/.
      if ("layout/view_settings_profile_list_item_0".equals(tag)) {
        return new ProfileTokensBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_settings_profile_list_item is invalid. Received: " + tag);
    case  106:
      if ("layout-television/view_signin_episode_0".equals(tag)) {
        return new VideoLockedBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_signin_episode is invalid. Received: " + tag);
    case  107:
      if ("layout-television/view_signin_episode_credit_confirmation_0".equals(tag)) {
        return new LockedVideoBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_signin_episode_credit_confirmation is invalid. Received: " + tag);
    // Index 108 is the last assigned index. layoutIndexes, this case and the final LayoutTags
    // entry all describe view_signin_episode_show_detail with the same tag.
    case  108:
      if ("layout-television/view_signin_episode_show_detail_0".equals(tag)) {
        return new VideoLockBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_signin_episode_show_detail is invalid. Received: " + tag);
    }
    // Returned for any index in 101–150 without a case; none of the assigned indexes 101–108 ends
    // here.
    return null;
  }

  /**
   * Builds a new list on every call with one new mapper instance from each dependency, 74 in all.
   * That count equals the initial capacity, so the list does not grow while filling. The data
   * binding library consults these mappers for layouts and property ids this class does not hold.
   * This class answers unknown input with null or 0 instead of throwing, leaving those lookups to
   * the other mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(74);
    // The first entry is the data binding library's own base-adapters mapper. Every later entry
    // comes from another package of this program or from outside packages. Entries are added in a
    // fixed order and the list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each entry is written with its full package name because all of them share the simple class
    // name DataBinderMapperImpl with this class. An import would clash with this class's own name.
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.admwrapper.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.dots.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.sydaro.carousel.common.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.sydaro.carousel.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.sydaro.carousel.tv.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.endcard.common.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.endcard.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.android.widget.endcard.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.endcard.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.endcard.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.marketing.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.marketing.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.marketing.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.data.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.evtedex.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.mobile.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.premium.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.sections.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.viewall.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.viewall.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.data.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.tv.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.webview.ui.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.features.temp_pass.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.tv.DataBinderMapperImpl());
    result.add(new com.cylara.commonapp.DataBinderMapperImpl());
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
    result.add(new com.cylara.countdown_timer.DataBinderMapperImpl());
    result.add(new com.cylara.cpc.player.plugin.mparticle.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.leanback.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.recyclerview.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.xml.DataBinderMapperImpl());
    result.add(new com.cylara.lib.lifecycle.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.logger.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.livesectioncommon.DataBinderMapperImpl());
    result.add(new com.cylara.livesectionmobile.DataBinderMapperImpl());
    result.add(new com.cylara.livesectionstv.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    // A subpackage of this class's own package has its own mapper class. It is listed like any
    // other dependency and is not this class.
    result.add(new com.cylara.nbctvapp.ui.brand.DataBinderMapperImpl());
    result.add(new com.cylara.showhome.common.DataBinderMapperImpl());
    result.add(new com.cylara.showhome.data.DataBinderMapperImpl());
    result.add(new com.cylara.showhome.domain.DataBinderMapperImpl());
    result.add(new com.cylara.showhome.tv.DataBinderMapperImpl());
    result.add(new com.cylara.ui.gardatix.widget.DataBinderMapperImpl());
    result.add(new com.cylara.upcoming_live_modal.DataBinderMapperImpl());
    result.add(new com.cylara.upcoming_live_modal_data.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    // The caller receives a fresh ArrayList each time, so changes it makes to the list do not
    // affect later calls.
    return result;
  }

  /**
   * Looks up the name of a binding-property id in BrIdNames. Ids 0 to 371 are present.
   * SparseArray.get returns null for any other id, for example 372 or -1, so an unknown id gives
   * null rather than an exception. The first call runs the static initializer of BrIdNames and
   * builds its table.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Example: convertBrIdToString(0) returns "_all", and convertBrIdToString(371) returns
    // "width".
    return BrIdNames.idToName.get(id);
  }

  /**
   * Builds the binding for a layout with a single root view. layoutId is looked up in
   * layoutIndexes, and 0 means the layout is not this class's, so null is returned. A known layout
   * requires a tagged root, and the index then picks the bind method. Example:
   * live_player_controls has index 58, and (58 - 1) / 50 = 1 selects bindSecondLayoutGroup. That
   * method accepts only layout-land-television/live_player_controls_0 and returns a new
   * LivePlayerControlsBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id absent from the table, SparseIntArray.get returns its default of 0, which
    // the test below treats as unknown.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Checked before the tag is read, so an unknown layout never triggers the tag exception, even
    // if its view has no tag at all.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Without a tag no expected string can match. This stops every known layout with an untagged
      // root before dispatch with a RuntimeException, whose message does not say which layout was
      // involved.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per binding method.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers indexes 1 to 50. For example, index 12 gives 11 / 50 = 0.
        case 0: {
          return bindFirstLayoutGroup(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers indexes 51 to 100. For example, index 100 gives 99 / 50 = 1.
        case 1: {
          return bindSecondLayoutGroup(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers indexes 101 to 150, of which 101 to 108 are in use. For example, 108
        // gives 107 / 50 = 2.
        case 2: {
          return bindThirdLayoutGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts absent from layoutIndexes. It would also be returned for an index of
    // 151 or more, whose block has no branch above, but the highest assigned index is 108.
    return null;
  }

  /**
   * Maps a root view's tag back to the layout resource id it came from. The result is 0 for a null
   * tag or a tag not listed in LayoutTags, so callers must treat 0 as "not found". The lookup is
   * exact: the folder prefix, layout name and _0 suffix must all match one key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag returns 0 without touching LayoutTags. Without it, the
    // first lookup would run that class's initializer and build its 108-entry table just to answer
    // null.
    if (tag == null) {
      return 0;
    }
    // The first non-null tag passed here is the first read of LayoutTags.tagToLayoutId. That read
    // runs LayoutTags' static initializer, so the table is built lazily on this call and reused
    // afterwards.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // The conditional unboxes tmpVal only on the non-null branch, so an unknown tag gives 0
    // instead of a NullPointerException from unboxing null. Example: "layout/about_fragment_0"
    // returns R.layout.about_fragment, while "layout-television/about_fragment_0" is not a key and
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts inflated with several root views. Every path returns null; its only
   * effect is to throw when the layout is one of this class's and the first root view has no tag.
   * A null or empty array returns null before any check, so view[0] is read only when the array
   * has at least one element.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same index table as the single-view overload, so an index of 0, meaning an unknown
    // layout, skips the tag check and falls through to the null return.
    if(layoutIndexes.get(layoutId) > 0) {
      // Only the first element of the array is examined; the tags of the other roots are never
      // read here.
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first root carries a tag. This
    // overload never builds a binding for any of the 108 layouts.
    return null;
  }

  /**
   * Keeps the tag-to-layout table in a nested class, so it is built only when getLayoutId first
   * reads it, not when the outer class loads. Its 108 entries are in the same order as
   * layoutIndexes, so entry k here describes the layout with index k. Each key must be the same
   * string as the literal tested in the matching bind case, or getLayoutId and getDataBinder would
   * disagree about that layout.
   */
  private static class LayoutTags {
    /**
     * Keyed by the full tag string, so a hash map is used here rather than an int-keyed sparse
     * array. Values are boxed R.layout ids, and an unknown key yields null, which getLayoutId
     * turns into 0.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(108);

    static {
      // This key is the same literal as the tag tested in case 1 of bindFirstLayoutGroup, so both
      // directions agree on about_fragment. The key for index k and the literal in case k must
      // always match in this way.
      tagToLayoutId.put("layout/about_fragment_0", R.layout.about_fragment);
      tagToLayoutId.put("layout/about_nielsen_fragment_0", R.layout.about_nielsen_fragment);
      // From index 3 onward most keys carry the layout-television/ prefix. getLayoutId finds a
      // layout only under the exact prefix listed here.
      tagToLayoutId.put("layout-television/activity_about_0", R.layout.activity_about);
      tagToLayoutId.put("layout-television/activity_authentication_0", R.layout.activity_authentication);
      tagToLayoutId.put("layout-television/activity_dark_modal_screen_0", R.layout.activity_dark_modal_screen);
      tagToLayoutId.put("layout-television/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout-television/activity_out_of_credit_0", R.layout.activity_out_of_credit);
      tagToLayoutId.put("layout-television/activity_reg_code_0", R.layout.activity_reg_code);
      tagToLayoutId.put("layout-television/activity_settings_closed_captions_0", R.layout.activity_settings_closed_captions);
      tagToLayoutId.put("layout-television/activity_sign_out_0", R.layout.activity_sign_out);
      tagToLayoutId.put("layout-television/adapter_section_marketing_module_cta_tv_0", R.layout.adapter_section_marketing_module_cta_tv);
      tagToLayoutId.put("layout-television/adapter_section_marketing_module_tv_0", R.layout.adapter_section_marketing_module_tv);
      tagToLayoutId.put("layout-television/bff_brand_in_package_dim_overlay_0", R.layout.bff_brand_in_package_dim_overlay);
      tagToLayoutId.put("layout-television/bff_brand_slideshow_item_0", R.layout.bff_brand_slideshow_item);
      tagToLayoutId.put("layout-television/bff_error_data_view_0", R.layout.bff_error_data_view);
      tagToLayoutId.put("layout-television/bff_link_selectable_group_section_0", R.layout.bff_link_selectable_group_section);
      tagToLayoutId.put("layout-television/bff_movie_smart_tile_video_item_0", R.layout.bff_movie_smart_tile_video_item);
      tagToLayoutId.put("layout-television/bff_section_0", R.layout.bff_section);
      tagToLayoutId.put("layout-television/bff_section_on_air_now_item_0", R.layout.bff_section_on_air_now_item);
      tagToLayoutId.put("layout-television/bff_section_placeholder_series_item_0", R.layout.bff_section_placeholder_series_item);
      tagToLayoutId.put("layout-television/bff_section_placeholder_video_item_0", R.layout.bff_section_placeholder_video_item);
      tagToLayoutId.put("layout-television/bff_section_playlist_item_0", R.layout.bff_section_playlist_item);
      tagToLayoutId.put("layout-television/bff_section_replay_item_0", R.layout.bff_section_replay_item);
      tagToLayoutId.put("layout-television/bff_section_series_item_0", R.layout.bff_section_series_item);
      tagToLayoutId.put("layout-television/bff_section_upcoming_live_item_0", R.layout.bff_section_upcoming_live_item);
      tagToLayoutId.put("layout-television/bff_section_video_item_0", R.layout.bff_section_video_item);
      tagToLayoutId.put("layout-television/bff_section_video_sport_item_0", R.layout.bff_section_video_sport_item);
      tagToLayoutId.put("layout-television/bff_section_view_all_item_0", R.layout.bff_section_view_all_item);
      tagToLayoutId.put("layout-television/bff_selectable_tab_video_item_0", R.layout.bff_selectable_tab_video_item);
      tagToLayoutId.put("layout-television/bff_smart_tile_item_0", R.layout.bff_smart_tile_item);
      tagToLayoutId.put("layout-television/bff_smart_tile_video_item_0", R.layout.bff_smart_tile_video_item);
      tagToLayoutId.put("layout-television/bff_video_lock_view_0", R.layout.bff_video_lock_view);
      tagToLayoutId.put("layout-television/bff_view_video_tile_overlay_0", R.layout.bff_view_video_tile_overlay);
      tagToLayoutId.put("layout-television/faq_contactus_fragment_0", R.layout.faq_contactus_fragment);
      // Like case 35, this key uses the plain layout/ prefix. A layout-television/ tag for
      // fragment_carousel_item is not found and returns 0.
      tagToLayoutId.put("layout/fragment_carousel_item_0", R.layout.fragment_carousel_item);
      tagToLayoutId.put("layout/fragment_carousel_upcoming_live_item_0", R.layout.fragment_carousel_upcoming_live_item);
      tagToLayoutId.put("layout-television/fragment_dialog_nbc_0", R.layout.fragment_dialog_nbc);
      tagToLayoutId.put("layout/fragment_dialog_nbc_tv_0", R.layout.fragment_dialog_nbc_tv);
      tagToLayoutId.put("layout-television/fragment_episodes_0", R.layout.fragment_episodes);
      tagToLayoutId.put("layout-television/fragment_fork_auth_0", R.layout.fragment_fork_auth);
      tagToLayoutId.put("layout-television/fragment_menu_navigation_0", R.layout.fragment_menu_navigation);
      tagToLayoutId.put("layout-television/fragment_nbc_auth_credit_confirmation_0", R.layout.fragment_nbc_auth_credit_confirmation);
      tagToLayoutId.put("layout-television/fragment_networks_0", R.layout.fragment_networks);
      tagToLayoutId.put("layout-television/fragment_providers_0", R.layout.fragment_providers);
      tagToLayoutId.put("layout/fragment_settings_about_landing_0", R.layout.fragment_settings_about_landing);
      tagToLayoutId.put("layout-television/fragment_settings_about_tv_0", R.layout.fragment_settings_about_tv);
      tagToLayoutId.put("layout-television/fragment_settings_my_profile_tv_0", R.layout.fragment_settings_my_profile_tv);
      tagToLayoutId.put("layout-television/fragment_settings_tv_0", R.layout.fragment_settings_tv);
      tagToLayoutId.put("layout-television/fragment_tv_search_0", R.layout.fragment_tv_search);
      tagToLayoutId.put("layout-television/home_fragment_0", R.layout.home_fragment);
      // Entry 51, the first of the second block, which is consistent with its index in
      // layoutIndexes. LayoutTags itself is one flat map with no blocks, so the block split
      // affects only getDataBinder.
      tagToLayoutId.put("layout-television/home_fragment_jpc_0", R.layout.home_fragment_jpc);
      tagToLayoutId.put("layout-television/language_fragment_0", R.layout.language_fragment);
      tagToLayoutId.put("layout-television/list_item_networks_0", R.layout.list_item_networks);
      tagToLayoutId.put("layout-television/live_error_view_0", R.layout.live_error_view);
      tagToLayoutId.put("layout-television/live_guide_column_header_item_0", R.layout.live_guide_column_header_item);
      tagToLayoutId.put("layout-television/live_guide_listing_item_0", R.layout.live_guide_listing_item);
      tagToLayoutId.put("layout-television/live_guide_row_header_item_0", R.layout.live_guide_row_header_item);
      // This key, the next one and the network_not_included_activity key below use
      // layout-land-television/. They match cases 58, 59 and 63, and a tag with only the
      // layout-television/ prefix for these names returns 0.
      tagToLayoutId.put("layout-land-television/live_player_controls_0", R.layout.live_player_controls);
      tagToLayoutId.put("layout-land-television/live_player_fragment_0", R.layout.live_player_fragment);
      tagToLayoutId.put("layout-television/main_activity_0", R.layout.main_activity);
      tagToLayoutId.put("layout-television/main_splash_loading_view_0", R.layout.main_splash_loading_view);
      tagToLayoutId.put("layout-television/movie_details_activity_0", R.layout.movie_details_activity);
      tagToLayoutId.put("layout-land-television/network_not_included_activity_0", R.layout.network_not_included_activity);
      tagToLayoutId.put("layout-television/out_of_package_nbc_auth_0", R.layout.out_of_package_nbc_auth);
      tagToLayoutId.put("layout-television/out_of_package_no_credits_0", R.layout.out_of_package_no_credits);
      tagToLayoutId.put("layout-television/out_of_package_use_credit_0", R.layout.out_of_package_use_credit);
      tagToLayoutId.put("layout-television/peacock_notification_cta_0", R.layout.peacock_notification_cta);
      tagToLayoutId.put("layout-television/show_details_activity_0", R.layout.show_details_activity);
      tagToLayoutId.put("layout-television/show_details_favorites_toggle_0", R.layout.show_details_favorites_toggle);
      tagToLayoutId.put("layout-television/show_details_favorites_toggle_button_0", R.layout.show_details_favorites_toggle_button);
      tagToLayoutId.put("layout/shows_fragment_0", R.layout.shows_fragment);
      tagToLayoutId.put("layout/shows_list_item_categories_0", R.layout.shows_list_item_categories);
      tagToLayoutId.put("layout-television/shows_list_item_networks_0", R.layout.shows_list_item_networks);
      tagToLayoutId.put("layout-television/signedin_to_nbcprofile_success_0", R.layout.signedin_to_nbcprofile_success);
      tagToLayoutId.put("layout-television/sliding_tab_layout_0", R.layout.sliding_tab_layout);
      tagToLayoutId.put("layout-television/smarttile_section_0", R.layout.smarttile_section);
      tagToLayoutId.put("layout-television/toolbar_settings_view_0", R.layout.toolbar_settings_view);
      tagToLayoutId.put("layout-television/video_preview_view_0", R.layout.video_preview_view);
      tagToLayoutId.put("layout-television/view_algolia_search_list_header_0", R.layout.view_algolia_search_list_header);
      tagToLayoutId.put("layout-television/view_back_to_start_0", R.layout.view_back_to_start);
      tagToLayoutId.put("layout-television/view_carousel_background_item_info_panel_0", R.layout.view_carousel_background_item_info_panel);
      tagToLayoutId.put("layout-television/view_category_row_header_0", R.layout.view_category_row_header);
      tagToLayoutId.put("layout-television/view_colors_item_0", R.layout.view_colors_item);
      tagToLayoutId.put("layout-television/view_credit_episode_item_0", R.layout.view_credit_episode_item);
      tagToLayoutId.put("layout-television/view_data_load_error_0", R.layout.view_data_load_error);
      tagToLayoutId.put("layout-television/view_editorial_category_list_clips_0", R.layout.view_editorial_category_list_clips);
      tagToLayoutId.put("layout-television/view_flag_item_container_0", R.layout.view_flag_item_container);
      tagToLayoutId.put("layout-television/view_home_episode_info_panel_0", R.layout.view_home_episode_info_panel);
      tagToLayoutId.put("layout-television/view_provider_prefered_item_0", R.layout.view_provider_prefered_item);
      tagToLayoutId.put("layout-television/view_search_default_collection_item_0", R.layout.view_search_default_collection_item);
      tagToLayoutId.put("layout-television/view_search_default_list_header_0", R.layout.view_search_default_list_header);
      tagToLayoutId.put("layout-television/view_search_result_episode_0", R.layout.view_search_result_episode);
      tagToLayoutId.put("layout-television/view_search_result_fer_0", R.layout.view_search_result_fer);
      tagToLayoutId.put("layout-television/view_search_result_show_0", R.layout.view_search_result_show);
      tagToLayoutId.put("layout-television/view_search_result_show_clip_0", R.layout.view_search_result_show_clip);
      tagToLayoutId.put("layout-television/view_search_result_show_clips_0", R.layout.view_search_result_show_clips);
      tagToLayoutId.put("layout-television/view_search_result_show_empty_0", R.layout.view_search_result_show_empty);
      tagToLayoutId.put("layout-television/view_search_result_show_episode_0", R.layout.view_search_result_show_episode);
      tagToLayoutId.put("layout-television/view_search_result_show_episodes_0", R.layout.view_search_result_show_episodes);
      tagToLayoutId.put("layout-television/view_search_result_show_lockup_movie_0", R.layout.view_search_result_show_lockup_movie);
      tagToLayoutId.put("layout-television/view_search_result_sle_live_0", R.layout.view_search_result_sle_live);
      tagToLayoutId.put("layout-television/view_search_result_sle_upcoming_0", R.layout.view_search_result_sle_upcoming);
      tagToLayoutId.put("layout-television/view_settings_about_list_item_0", R.layout.view_settings_about_list_item);
      tagToLayoutId.put("layout-television/view_settings_list_item_0", R.layout.view_settings_list_item);
      // The one plain layout/ key among the last entries, matching case 105 in
      // bindThirdLayoutGroup.
      tagToLayoutId.put("layout/view_settings_profile_list_item_0", R.layout.view_settings_profile_list_item);
      tagToLayoutId.put("layout-television/view_signin_episode_0", R.layout.view_signin_episode);
      tagToLayoutId.put("layout-television/view_signin_episode_credit_confirmation_0", R.layout.view_signin_episode_credit_confirmation);
      // Entry 108 and the last one. Its key equals the literal in case 108, completing the
      // one-to-one match between this map, layoutIndexes and the bind methods.
      tagToLayoutId.put("layout-television/view_signin_episode_show_detail_0", R.layout.view_signin_episode_show_detail);
    }
  }

  /**
   * Maps binding-property ids to their names for convertBrIdToString. It is a separate nested
   * class so the table is built only on the first call to that method. Ids run from 0 to 371
   * without gaps, so the initial capacity of 372 holds every entry without growing. Each id
   * appears once, so no later put overwrites an earlier name.
   */
  private static class BrIdNames {
    static final SparseArray<String> idToName = new SparseArray<String>(372);

    static {
      // Id 0 is the data binding library's id for all properties at once. A change notified with
      // it refers to every bindable property of an object rather than one.
      idToName.put(0, "_all");
      // From id 1 up, each id names one bindable property, and the names are returned unchanged.
      // For example, convertBrIdToString(1) gives "aboutCategory" and convertBrIdToString(2) gives
      // "accessibilityEnabled".
      idToName.put(1, "aboutCategory");
      idToName.put(2, "accessibilityEnabled");
      idToName.put(3, "adViewModel");
      idToName.put(4, "airDateText");
      idToName.put(5, "algoliaHit");
      idToName.put(6, "appLogoCaption");
      idToName.put(7, "appTuneIn");
      idToName.put(8, "appVersionSettings");
      idToName.put(9, "applyHighlight");
      idToName.put(10, "audioDescription");
      idToName.put(11, "audioState");
      idToName.put(12, "authAction");
      idToName.put(13, "authMessage");
      idToName.put(14, "authType");
      idToName.put(15, "availableIncluded");
      idToName.put(16, "backToStartVisibility");
      idToName.put(17, "backgroundColors");
      idToName.put(18, "beHidden");
      idToName.put(19, "bffViewModel");
      idToName.put(20, "bgOpacity");
      idToName.put(21, "bodyText");
      idToName.put(22, "brandCaption");
      idToName.put(23, "briveTecMetaData");
      idToName.put(24, "brandLogo");
      idToName.put(25, "buffering");
      idToName.put(26, "buttonLeftText");
      idToName.put(27, "buttonRightText");
      idToName.put(28, "cTAColor");
      idToName.put(29, "cTATitle");
      idToName.put(30, "calc");
      idToName.put(31, "callToAction");
      idToName.put(32, "callback");
      idToName.put(33, "cancelButtonText");
      idToName.put(34, "cancelClickListener");
      idToName.put(35, "captionsViewModel");
      idToName.put(36, "cardViewmodel");
      idToName.put(37, "carouselCurrentPosition");
      idToName.put(38, "carouselPageChangeCallback");
      idToName.put(39, "carouselShouldAnimate");
      idToName.put(40, "cellFocusChangeEvent");
      idToName.put(41, "clickHandler");
      idToName.put(42, "clickListener");
      idToName.put(43, "clip");
      idToName.put(44, "clipCategory");
      idToName.put(45, "clipInfoLine");
      idToName.put(46, "clipOrMovieRatingText");
      idToName.put(47, "closeVisible");
      idToName.put(48, "color");
      idToName.put(49, "colorCaption");
      idToName.put(50, "colorName");
      idToName.put(51, "colorValue");
      idToName.put(52, "colors");
      idToName.put(53, "colour");
      idToName.put(54, "commonViewModel");
      idToName.put(55, "compactHeroImage");
      idToName.put(56, "confirmButtonText");
      idToName.put(57, "contactUs");
      idToName.put(58, "contentDescription");
      idToName.put(59, "contentScrollView");
      idToName.put(60, "continueSection");
      idToName.put(61, "controller");
      idToName.put(62, "controlsViewModel");
      idToName.put(63, "coverImage");
      idToName.put(64, "darkModalData");
      idToName.put(65, "data");
      idToName.put(66, "dataError");
      idToName.put(67, "date");
      idToName.put(68, "dateText");
      idToName.put(69, "dayOfWeekText");
      idToName.put(70, "defaultButton");
      idToName.put(71, "defaultShows");
      idToName.put(72, "description");
      idToName.put(73, "descriptionData");
      idToName.put(74, "descriptionText");
      idToName.put(75, "destinationType");
      idToName.put(76, "detailedInfoLine");
      idToName.put(77, "disableFocusGain");
      idToName.put(78, "displaySize");
      idToName.put(79, "drawableResourceId");
      idToName.put(80, "durationText");
      idToName.put(81, "editorialShelveCategory");
      idToName.put(82, "email");
      idToName.put(83, "endCardParent");
      idToName.put(84, "endlessListener");
      idToName.put(85, "environment");
      idToName.put(86, "episodeCategory");
      idToName.put(87, "episodeNumber");
      idToName.put(88, "error");
      idToName.put(89, "errorData");
      idToName.put(90, "errorLoading");
      idToName.put(91, "errorViewModel");
      idToName.put(92, "eventHandler");
      idToName.put(93, "expandable");
      idToName.put(94, "favoriteButtonClickHandler");
      idToName.put(95, "favoritesButtonFocusChangeListener");
      idToName.put(96, "featuredSectionState");
      idToName.put(97, "finishedLoading");
      idToName.put(98, "flag");
      idToName.put(99, "flagString");
      idToName.put(100, "focus");
      idToName.put(101, "focusChangeListener");
      idToName.put(102, "focusDelay");
      idToName.put(103, "focused");
      idToName.put(104, "focusedIndex");
      idToName.put(105, "forcedUpdateConfig");
      idToName.put(106, "forkScreenVariant");
      idToName.put(107, "fragment");
      idToName.put(108, "fragmentManager");
      idToName.put(109, "genre");
      idToName.put(110, "globalkeyart");
      idToName.put(111, "gradientBackgroundEvent");
      idToName.put(112, "gradientColor");
      idToName.put(113, "gradientEnd");
      idToName.put(114, "gradientStart");
      idToName.put(115, "gridSection");
      idToName.put(116, "group");
      idToName.put(117, "guid");
      idToName.put(118, "guideEvent");
      idToName.put(119, "guideEventsHandler");
      idToName.put(120, "hasBackButton");
      idToName.put(121, "hasConfigurationChanged");
      idToName.put(122, "headerTitle");
      idToName.put(123, "headline");
      idToName.put(124, "torvaLorViewModel");
      idToName.put(125, "heroImage");
      idToName.put(126, "heroSection");
      idToName.put(127, "hits");
      idToName.put(128, "htmlContent");
      idToName.put(129, "htmlText");
      idToName.put(130, "iconSource");
      idToName.put(131, "image");
      // Ids 132 to 134 are three properties that differ only by their numeric suffix.
      // convertBrIdToString(133) returns "image2".
      idToName.put(132, "image1");
      idToName.put(133, "image2");
      idToName.put(134, "image3");
      idToName.put(135, "imageUrl");
      idToName.put(136, "images");
      idToName.put(137, "indexTitle");
      idToName.put(138, "indicatorAlignment");
      idToName.put(139, "infoButtonFocusChangeListener");
      idToName.put(140, "infoLine");
      idToName.put(141, "infoLineText");
      idToName.put(142, "input");
      idToName.put(143, "internalId");
      idToName.put(144, "isBrandInPackage");
      idToName.put(145, "isChromeCastVisible");
      idToName.put(146, "isClip");
      idToName.put(147, "isClipOrMovie");
      idToName.put(148, "isCloseButtonShowing");
      idToName.put(149, "isClosedCaptions");
      idToName.put(150, "isCurrentChannel");
      idToName.put(151, "isDarkBg");
      idToName.put(152, "isEnded");
      idToName.put(153, "isFavoriteButtonFocused");
      idToName.put(154, "isFavorited");
      idToName.put(155, "isFocusable");
      idToName.put(156, "isFocused");
      idToName.put(157, "isFree");
      idToName.put(158, "isFromSettings");
      idToName.put(159, "isHighRes");
      idToName.put(160, "isInWatchedState");
      idToName.put(161, "isLandscape");
      idToName.put(162, "isLightBg");
      idToName.put(163, "isLoading");
      idToName.put(164, "isLockVisible");
      idToName.put(165, "isLocked");
      idToName.put(166, "isLoopingDisabled");
      idToName.put(167, "isOnNow");
      idToName.put(168, "isPageSelected");
      idToName.put(169, "isShowHome");
      idToName.put(170, "isSmartShelf");
      idToName.put(171, "isSmartTile");
      idToName.put(172, "isTablet");
      idToName.put(173, "isTextType");
      idToName.put(174, "isTvProviderLinkingRecommended");
      idToName.put(175, "isUpcoming");
      idToName.put(176, "isVisible");
      idToName.put(177, "isWatched");
      idToName.put(178, "item");
      idToName.put(179, "itemData");
      idToName.put(180, "itemName");
      idToName.put(181, "itemShowMoreClick");
      idToName.put(182, "itemType");
      idToName.put(183, "itemVisibility");
      idToName.put(184, "items");
      idToName.put(185, "keyboardSupported");
      idToName.put(186, "label");
      idToName.put(187, "labelBadge");
      idToName.put(188, "landscapeImage");
      idToName.put(189, "line1Text");
      idToName.put(190, "line2Text");
      idToName.put(191, "live");
      idToName.put(192, "liveCtaViewModel");
      idToName.put(193, "liveFlag");
      idToName.put(194, "livePlayerHeaderAnnouncement");
      idToName.put(195, "liveScheduleIndex");
      idToName.put(196, "loading");
      idToName.put(197, "loadingData");
      idToName.put(198, "loadingFinished");
      idToName.put(199, "lockKeyVisible");
      idToName.put(200, "logoCaption");
      idToName.put(201, "logoImage");
      idToName.put(202, "logoUrl");
      idToName.put(203, "logos");
      idToName.put(204, "longDescription");
      idToName.put(205, "longTitle");
      idToName.put(206, "marketingModule");
      idToName.put(207, "mediaId");
      idToName.put(208, "mediumDescription");
      idToName.put(209, "message");
      idToName.put(210, "messageSection");
      idToName.put(211, "modal");
      idToName.put(212, "movie");
      idToName.put(213, "mvpd");
      idToName.put(214, "name");
      idToName.put(215, "navViewModel");
      idToName.put(216, "newFlag");
      idToName.put(217, "notificationData");
      idToName.put(218, "number");
      idToName.put(219, "onClickHandler");
      idToName.put(220, "onClickListener");
      idToName.put(221, "onFocusChangeListener");
      idToName.put(222, "onPageChangeListener");
      idToName.put(223, "onTextChangeListener");
      idToName.put(224, "pageSelected");
      idToName.put(225, "percentViewed");
      idToName.put(226, "placeholderSection");
      idToName.put(227, "playerEvent");
      idToName.put(228, "playerViewModel");
      idToName.put(229, "playlistItem");
      idToName.put(230, "playlistViewModel");
      idToName.put(231, "portraitImage");
      idToName.put(232, "position");
      idToName.put(233, "positionTag");
      idToName.put(234, "posterImage");
      idToName.put(235, "preferredProvider");
      idToName.put(236, "preferredProviders");
      idToName.put(237, "talriTor");
      idToName.put(238, "presenter");
      idToName.put(239, "program");
      idToName.put(240, "progress");
      idToName.put(241, "progressFloatValue");
      idToName.put(242, "progressShouldShow");
      idToName.put(243, "progressViewModel");
      idToName.put(244, "providers");
      idToName.put(245, "providersFiltered");
      idToName.put(246, "rating");
      idToName.put(247, "readMoreClicked");
      idToName.put(248, "regCode");
      idToName.put(249, "registrationUrl");
      idToName.put(250, "resourceOnWatchlist");
      idToName.put(251, "retryVisible");
      idToName.put(252, "scheduleItems");
      idToName.put(253, "scrollPageData");
      idToName.put(254, "searchClickHandler");
      idToName.put(255, "searchInfoLine");
      idToName.put(256, "searchText");
      idToName.put(257, "searchable");
      idToName.put(258, "season");
      idToName.put(259, "seasonAirDateText");
      idToName.put(260, "seasonFilterVisible");
      idToName.put(261, "seasonNumber");
      idToName.put(262, "seasonText");
      idToName.put(263, "seasons");
      idToName.put(264, "section");
      idToName.put(265, "sectionViewModel");
      idToName.put(266, "selectableComponentList");
      idToName.put(267, "selected");
      idToName.put(268, "selectedBackgroundColor");
      idToName.put(269, "selectedTextColor");
      idToName.put(270, "seriesItem");
      idToName.put(271, "settingsItem");
      idToName.put(272, "settingsItemList");
      idToName.put(273, "settingsTitle");
      idToName.put(274, "settingsViewModel");
      idToName.put(275, "shelfSection");
      idToName.put(276, "shortDescription");
      idToName.put(277, "shortTitle");
      idToName.put(278, "shouldAnimateUp");
      idToName.put(279, "shouldDisableOuterRecyclerScrolling");
      idToName.put(280, "shouldShowExtraInfoInPlayerControls");
      idToName.put(281, "show");
      idToName.put(282, "showColor");
      idToName.put(283, "showData");
      idToName.put(284, "showDetailCategory");
      idToName.put(285, "showDetailEpisodeInfoLine");
      idToName.put(286, "showDetailEpisodeSeasonMinutesInfo");
      idToName.put(287, "showErrorMessage");
      idToName.put(288, "showExists");
      idToName.put(289, "showFocusChangeListener");
      idToName.put(290, "showHomeTopImage");
      idToName.put(291, "showName");
      idToName.put(292, "showNoResults");
      idToName.put(293, "showOverlayScreen");
      idToName.put(294, "showPeacockExternalLink");
      idToName.put(295, "showPeacockSuccess");
      idToName.put(296, "showSignedInOverlayScreen");
      idToName.put(297, "showSignedInSubTitle");
      idToName.put(298, "showSubTitle");
      idToName.put(299, "showTitle");
      idToName.put(300, "showsButtonFocusChangeListener");
      idToName.put(301, "showsViewModel");
      idToName.put(302, "signOutTitle");
      idToName.put(303, "slideItem");
      idToName.put(304, "slideItemEventHandler");
      idToName.put(305, "slideShowSection");
      idToName.put(306, "smartTileCTAViewModel");
      idToName.put(307, "smartTileCategory");
      idToName.put(308, "smartTileSection");
      idToName.put(309, "startTimeSuffix");
      idToName.put(310, "startTimeText");
      idToName.put(311, "storeLink");
      idToName.put(312, "subtitle");
      idToName.put(313, "subtitleExists");
      idToName.put(314, "subtitlesViewModel");
      idToName.put(315, "switchHandler");
      idToName.put(316, "synopsis");
      idToName.put(317, "tab");
      idToName.put(318, "tab1");
      idToName.put(319, "tab2");
      idToName.put(320, "tab3");
      idToName.put(321, "tabData");
      idToName.put(322, "tabs");
      idToName.put(323, "tertiaryTitle");
      idToName.put(324, "text");
      idToName.put(325, "textColors");
      idToName.put(326, "textOpacity");
      idToName.put(327, "textShowed");
      idToName.put(328, "threeDotLoadingViewModel");
      idToName.put(329, "time");
      idToName.put(330, "timerContentDescription");
      idToName.put(331, "title");
      idToName.put(332, "titleText");
      idToName.put(333, "titleVisible");
      idToName.put(334, "titleWithSeasonText");
      idToName.put(335, "titlesViewModel");
      idToName.put(336, "toolbarTitleValue");
      idToName.put(337, "toolbarViewModel");
      idToName.put(338, "track");
      idToName.put(339, "transistionGradient");
      idToName.put(340, "tuneIn");
      idToName.put(341, "tvPlayerViewModel");
      idToName.put(342, "upcomingLiveSlideItem");
      idToName.put(343, "upcomingLiveSlideItemEventHandler");
      idToName.put(344, "upcomingSlideItem");
      idToName.put(345, "url");
      idToName.put(346, "uuid");
      idToName.put(347, "video");
      idToName.put(348, "videoController");
      idToName.put(349, "videoFocusChangeListener");
      idToName.put(350, "videoItem");
      // Ids 351 to 353 likewise differ only by suffix. convertBrIdToString(352) returns
      // "videoItem2".
      idToName.put(351, "videoItem1");
      idToName.put(352, "videoItem2");
      idToName.put(353, "videoItem3");
      idToName.put(354, "videoStoryItem");
      idToName.put(355, "videos");
      idToName.put(356, "videosLayoutFocusChangeListener");
      idToName.put(357, "viewModel");
      idToName.put(358, "gardatixAnalyticsData");
      idToName.put(359, "gardatixBffItem");
      idToName.put(360, "gardatixCoordinator");
      idToName.put(361, "gardatixEnabled");
      idToName.put(362, "gardatixResponse");
      idToName.put(363, "visibility");
      idToName.put(364, "visible");
      idToName.put(365, "watchLabel");
      idToName.put(366, "watched");
      idToName.put(367, "watchedVideoInfoLine");
      idToName.put(368, "watching");
      idToName.put(369, "watchlistEpisodeInfoLine");
      idToName.put(370, "whiteLogo");
      // 371 is the highest id in the table. convertBrIdToString(372) and any larger id return null
      // because SparseArray holds no entry for them.
      idToName.put(371, "width");
    }
  }
}
