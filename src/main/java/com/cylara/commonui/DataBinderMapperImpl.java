/*
 * Resolves the androidx data binding object for this module's layouts and answers the data binding
 * runtime's related lookups. A layout resource id is turned into a dense internal id from 1 to 201
 * through layoutIds. That internal id picks one of five createBindings methods in blocks of 50,
 * and that method compares the root view's tag string to choose the binding class for the exact
 * resource folder variant that was inflated. The nested lookup classes answer the reverse
 * questions: which layout resource a tag string belongs to, and which property name a BR id stands
 * for. A null result means the layout or id is not one this mapper knows, while a known layout
 * with a missing or unmatched tag raises an exception. collectDependencies supplies the mappers of
 * the other modules whose layouts and ids are resolved alongside these.
 */
package com.cylara.commonui;

import app.resources3.ResourceIds2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding5.ActionButtonsBinding;
import app.binding5.ActivityNbcAuthCreditVodBinding;
import app.binding5.AlgoliaHitBinding;
import app.binding5.AuthActivityBinding;
import app.binding5.AuthButtonBinding;
import app.binding5.AuthDrawerBinding;
import app.binding5.AuthErrorBindingImpl;
import app.binding5.AuthFormBinding;
import app.binding5.SocialSignInConfirmFragmentBindingImpl;
import app.binding5.AuthSignUpFrameBindingImpl;
import app.binding5.AuthSignInWithEmailSceneBindingImpl;
import app.binding5.AuthMvpdBinding;
import app.binding5.AuthSignUpBinding;
import app.binding5.SocialSignUpConfirmFragmentBindingImpl;
import app.binding5.AuthSocialButtonsBindingImpl;
import app.binding5.AuthSuccessFragmentBinding;
import app.binding5.BackButtonBinding;
import app.binding5.BffAuthComponentBinding;
import app.binding5.BffHeroBindingImpl;
import app.binding5.BffMovieSectionVideoItemBinding;
import app.binding5.BffSectionVideoStoryItemBinding;
import app.binding5.BffSelectableShelfBinding;
import app.binding5.BffShowsBinding;
import app.binding5.BffTileBindingImpl;
import app.binding5.BrandHeaderBinding;
import app.binding5.BrandLogoBinding;
import app.binding5.BrandTileBinding;
import app.binding5.ListItemNetworksBindingImpl;
import app.binding5.ShowsNetworksListItemBindingImpl;
import app.binding5.ButtonListBinding;
import app.binding5.ButtonLoadingBinding;
import app.binding5.ViewHeroImageCarouselBindingImpl;
import app.binding5.ViewHeroImageCarouselBindingSw600dpImpl;
import app.binding5.CarouselToolbarBinding;
import app.binding5.CarouselViewBinding;
import app.binding5.CategoryTileBinding;
import app.binding5.CcSettingsBinding;
import app.binding5.CloseToolbarBinding;
import app.binding5.ContainerBinding;
import app.binding5.ContentTileBindingImpl;
import app.binding5.CreditConfirmBindingImpl;
import app.binding5.CreditsBindingImpl;
import app.binding5.DebugTempPassBinding;
import app.binding5.DescriptionSectionBinding;
import app.binding5.DeviceUpdateDialogBinding;
import app.binding5.DialogButtonsBinding;
import app.binding5.DialogPopupBinding;
import app.binding5.ActivityDiscoveryBinding;
import app.binding5.DrawerContentBinding;
import app.binding5.ActivityNbcAuthFacebookSignUpBindingImpl;
import app.binding5.DrawerLayoutBinding;
import app.binding5.ActivityNbcAuthFacebookSignUpBindingSw600dpLandImpl;
import app.binding5.SydaRoBinding;
import app.binding5.SydaRoCarouselItemBinding;
import app.binding5.DynamicLeadCarouselItemBindingSw600dpImpl;
import app.binding5.SydaRoImageBinding;
import app.binding5.SydaRoItemBinding;
import app.binding5.EmptyLayoutBinding;
import app.binding5.EpisodeSearchItemBinding;
import app.binding5.ErrorBannerBinding;
import app.binding5.ErrorStateBinding;
import app.binding5.ViewDataLoadErrorBindingImpl;
import app.binding5.FavoriteButtonBinding;
import app.binding5.FontSettingsBinding;
import app.binding5.FontSizeBinding;
import app.binding5.ForcedUpdateBinding;
import app.binding5.ForkButtonBinding;
import app.binding5.ForkScreenBinding;
import app.binding5.HeroHeaderBinding;
import app.binding5.HomeFragmentNewBindingImpl;
import app.binding5.HomeSydaRoImageBinding;
import app.databinding2.CarouselFragmentBinding;
import app.binding5.HomeLeadImageBinding;
import app.binding5.HomeLeadTileBinding;
import app.binding5.IdentityLandingBinding;
import app.binding5.AuthSignUpInputFieldBindingImpl;
import app.binding5.AuthSignUpSpinnerFieldBindingImpl;
import app.binding5.ItemVideoTileBinding;
import app.binding5.LanguageItemBinding;
import app.binding5.LeadImageBinding;
import app.binding5.ListItemSettingsImageTextBinding;
import app.binding5.SelvaRoItemBinding;
import app.binding5.SelvaRoTileBinding;
import app.binding5.ViewSearchResultSleLiveBindingSw600dpImpl;
import app.binding5.ViewSearchResultSleLiveBindingSw600dpLandImpl;
import app.binding5.LiveLoadingViewBindingImpl;
import app.binding5.LivePlayerBindingImpl;
import app.binding5.LivePlayerControlsBinding;
import app.binding5.LoadingButtonBinding;
import app.binding5.LoadingOverlayBinding;
import app.binding5.LockImageBinding;
import app.databinding2.OverlayBinding;
import app.binding5.LockedVideoBinding;
import app.binding5.ViewSigninEpisodeCreditConfirmationBindingImpl;
import app.binding5.BrandTileLogoViewLargeBindingImpl;
import app.binding5.LogoMessageBinding;
import app.binding5.LogosBinding;
import app.binding5.MainActivityBindingImpl;
import app.binding5.MessageBinding;
import app.binding5.MvpdButtonsBinding;
import app.binding5.MvpdPromptBinding;
import app.binding5.NbcDialogBinding;
import app.binding5.NetworkHolderBinding;
import app.binding5.NetworkNotIncludedActivityBindingImpl;
import app.binding5.NetworkNotIncludedBindingImpl;
import app.binding5.NetworksContentBinding;
import app.binding5.OnboardingBinding;
import app.binding5.ActivityOnboardingBindingImpl;
import app.binding5.OnboardingFavoritesFragmentBindingImpl;
import app.binding5.OnboardingIdentityFragmentBindingImpl;
import app.binding5.OnboardingIdentityFragmentBindingSw600dpImpl;
import app.binding5.OnboardingSuccessFragmentBindingImpl;
import app.binding5.OnboardingWelcomeFragmentBindingImpl;
import app.binding5.OnboardingBindingImpl;
import app.binding5.OnboardingButtonsBinding;
import app.binding5.OnboardingCategoryBindingImpl;
import app.binding5.OnboardingScreenBinding;
import app.binding5.OutOfCreditBinding;
import app.binding5.OutOfCreditCardBinding;
import app.binding5.OutOfPackageUseCreditBindingImpl;
import app.binding5.OutOfPackageUseCreditBindingSw600dpImpl;
import app.binding5.OutOfPackageNbcAuthBindingImpl;
import app.binding5.OutOfPackageNoCreditsBindingImpl;
import app.binding5.OutOfPackageNoCreditsBindingSw600dpImpl;
import app.binding5.PasswordFieldBinding;
import app.binding5.PeacockNotificationCtaBindingImpl;
import app.binding5.PlaybackSettingsBinding;
import app.binding5.PlaylistTileBinding;
import app.binding5.ProfileBinding;
import app.binding5.PromoBannerBinding;
import app.binding5.ProviderBinding;
import app.binding5.ProviderSelectBinding;
import app.binding5.ProviderSelectionBinding;
import app.binding5.ProvidersBinding;
import app.binding5.ProvidersBindingImpl;
import app.binding5.ProvidersFragmentBinding;
import app.binding5.FragmentProvidersBindingImpl;
import app.binding5.ProvidersItemBinding;
import app.binding5.ReadMoreBinding;
import app.binding5.RippleTabLayoutBinding;
import app.binding5.SearchEpisodeBinding;
import app.binding5.SearchEpisodeCardBinding;
import app.binding5.SearchEpisodeItemBinding;
import app.binding5.SearchFragmentBinding;
import app.binding5.ViewSearchResultFerBindingImpl;
import app.binding5.ViewSearchResultShowEmptyBindingImpl;
import app.binding5.SearchHitTileBinding;
import app.binding5.ViewSearchResultFerBindingSw600dpLandImpl;
import app.binding5.SearchMovieItemBinding;
import app.binding5.SearchResultBinding;
import app.binding5.ViewSearchResultShowLockupClipsBindingSw600dpLandImpl;
import app.binding5.ViewSearchResultShowLockupEpisodesBindingSw600dpLandImpl;
import app.binding5.ViewSearchResultShowEmptyBindingSw600dpImpl;
import app.binding5.SearchResultItemBinding;
import app.binding5.ViewSearchResultSleUpcomingBindingImpl;
import app.binding5.ViewSearchResultSleUpcomingBindingSw600dpImpl;
import app.binding5.SearchResultsBinding;
import app.binding5.SearchScreenBinding;
import app.binding5.SearchSeriesCardBinding;
import app.binding5.SearchTileBinding;
import app.binding5.ViewSearchResultFerBindingSw600dpImpl;
import app.binding5.ViewSearchResultSleUpcomingBindingSw600dpLandImpl;
import app.binding5.SearchVideoItemBinding;
import app.binding5.SeekBarSettingBinding;
import app.binding5.SelectableShelfBinding;
import app.binding5.SeriesSearchItemBinding;
import app.binding5.SeriesTileBinding;
import app.binding5.SettingProviderBinding;
import app.binding5.ActivitySettingsDetailBindingImpl;
import app.binding5.SettingsColorItemBinding;
import app.binding5.SettingsDebugBinding;
import app.binding5.ActivitySettingsWebDetailBindingImpl;
import app.databinding2.SettingsFragmentBindingImpl;
import app.binding5.ListItemSettingsImageBindingImpl;
import app.binding5.ListItemSettingsBindingImpl;
import app.binding5.ShelfHeaderBindingImpl;
import app.binding5.ShelfTabsBinding;
import app.binding5.ShimmerLayoutBinding;
import app.binding5.BffSectionPlaceholderVideoItemBindingImpl;
import app.binding5.MovieDetailsActivityBindingImpl;
import app.binding5.ShowDetailsActivityBindingImpl;
import app.binding5.ShowDetailsFragmentBinding;
import app.binding5.DialogFavoriteShowActionBindingImpl;
import app.binding5.ViewEditorialShelfListShowBindingV21Impl;
import app.binding5.ShowsFragmentBindingImpl;
import app.binding5.ShowsHeaderBinding;
import app.binding5.SignInBinding;
import app.binding5.SlideItemBinding;
import app.binding5.ViewCarouselInfoPanelBindingImpl;
import app.binding5.SlideLeadImageBinding;
import app.binding5.SlideTileBinding;
import app.binding5.SplashLogoBinding;
import app.binding5.SplashScreenBinding;
import app.binding5.SuccessCardBinding;
import app.binding5.SuccessStateBinding;
import app.binding5.TabItemBinding;
import app.binding5.TabLayoutBinding;
import app.binding5.TextMessageBinding;
import app.binding5.TextRowBinding;
import app.binding5.TitleButtonBinding;
import app.binding5.LiveGuideColumnHeaderItemBindingImpl;
import app.binding5.ToggleBinding;
import app.binding5.ToolbarBinding;
import app.binding5.ToolbarViewBinding;
import app.binding5.ViewToolbarBindingImpl;
import app.binding5.BrandToolbarViewBindingImpl;
import app.binding5.ViewCustomToolbarBindingImpl;
import app.binding5.ToolbarLayoutBinding;
import app.binding5.VideoCardBinding;
import app.binding5.ViewShowdetailClipItemBindingV21Impl;
import app.binding5.ViewShowdetailEpisodeItemBindingV21Impl;
import app.binding5.ViewEditorialCategoryListClipsBindingV21Impl;
import app.binding5.VideoCreditsBinding;
import app.databinding2.FragmentForkAuthBinding;
import app.binding5.ViewCreditEpisodeItemBindingImpl;
import app.binding5.VideoItemBinding;
import app.binding5.VideoLockBinding;
import app.binding5.VideoStoryTileBinding;
import app.binding5.VideoTileBinding;
import app.binding5.BffSmartTileVideoItemBindingImpl;
import app.binding5.ViewForkEpisodeBindingImpl;
import app.binding5.BffSectionPreviewVideoItemBindingImpl;
import app.binding5.ViewOutOfCreditEpisodeBindingImpl;
import app.binding5.VideoTileBindingImpl;
import app.binding5.VideoTileItemBinding;
import app.binding5.BffSectionVideoSportItemBindingImpl;
import app.binding5.VideoTitleBinding;
import app.binding5.VideoWatchedBinding;
import app.binding5.VideoWatchingBinding;
import app.binding5.ViewAllCtaBinding;
import app.binding5.ViewEnabledBinding;
import app.databinding2.WatchedProgressBinding;
import app.binding5.ViewSearchResultShowLockupClipsBinding;
import app.binding5.ViewSearchResultShowLockupEpisodeBinding;
import app.binding5.ViewSearchResultShowLockupEpisodesBinding;
import app.binding5.ViewWatchedLayerSearchBindingImpl;
import app.binding5.WatchedBadgeBinding;
import app.binding5.WatchedVideoBinding;
import app.binding5.WebViewFragmentBindingImpl;
import app.binding5.ActivityWebViewBindingImpl;
import app.binding5.WebViewVideoBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get yields 0 for a key it does not
   * hold, and getDataBinder reads 0 as a layout outside this mapper. Each constant must equal the
   * bare number put for the same layout in the static block below: the case labels use these
   * constants while the table stores literals, so renumbering one side alone would send a layout
   * to the wrong case or to none.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 1;

  /**
   * The constants follow the order of the layout names and carry consecutive values with no gaps.
   * So a layout's position in this list fixes its number, and the number fixes which block of 50,
   * and so which createBindings method, serves it.
   */
  private static final int LAYOUT_ACTIVITYDARKMODALSCREEN = 2;

  private static final int LAYOUT_ACTIVITYDEVSETTINGS = 3;

  private static final int LAYOUT_ACTIVITYDISCOVERY = 4;

  private static final int LAYOUT_ACTIVITYFORK = 5;

  private static final int LAYOUT_ACTIVITYHOWTOSIGNIN = 6;

  private static final int LAYOUT_ACTIVITYNBCAUTHCREDITVOD = 7;

  private static final int LAYOUT_ACTIVITYNBCAUTHFACEBOOKSIGNUP = 8;

  private static final int LAYOUT_ACTIVITYONBOARDING = 9;

  private static final int LAYOUT_ACTIVITYOUTOFCREDIT = 10;

  private static final int LAYOUT_ACTIVITYSETTINGSDETAIL = 11;

  private static final int LAYOUT_ACTIVITYSETTINGSWEBDETAIL = 12;

  private static final int LAYOUT_ACTIVITYWEHELP = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_AUTHACTIVITY = 15;

  private static final int LAYOUT_AUTHACTIVITYHEADER = 16;

  private static final int LAYOUT_AUTHAPPBAR = 17;

  private static final int LAYOUT_AUTHBUTTONLOADINGCONTENT = 18;

  private static final int LAYOUT_AUTHERRORFRAGMENT = 19;

  private static final int LAYOUT_AUTHSIGNINWITHEMAILSCENE = 20;

  private static final int LAYOUT_AUTHSIGNUPFRAME = 21;

  private static final int LAYOUT_AUTHSIGNUPINPUTFIELD = 22;

  private static final int LAYOUT_AUTHSIGNUPSPINNERFIELD = 23;

  private static final int LAYOUT_AUTHSIGNUPWITHEMAILFRAME = 24;

  private static final int LAYOUT_AUTHSOCIALBUTTONS = 25;

  private static final int LAYOUT_AUTHSUCCESSFRAGMENT = 26;

  private static final int LAYOUT_AUTHTVPROVIDERLINKEDFRAGMENT = 27;

  private static final int LAYOUT_BFFBRANDINPACKAGEDIMOVERLAY = 28;

  private static final int LAYOUT_BFFBRANDSLIDESHOWITEM = 29;

  private static final int LAYOUT_BFFDESCRIPTIONSECTION = 30;

  private static final int LAYOUT_BFFERRORDATAVIEW = 31;

  private static final int LAYOUT_BFFFEATUREDAPPBARIMAGE = 32;

  private static final int LAYOUT_BFFHEROAPPBARSLIDESHOW = 33;

  private static final int LAYOUT_BFFLINKSELECTABLEGROUPSECTION = 34;

  private static final int LAYOUT_BFFMESSAGESECTION = 35;

  private static final int LAYOUT_BFFMOVIESECTIONVIDEOITEM = 36;

  private static final int LAYOUT_BFFMOVIESMARTTILEVIDEOITEM = 37;

  private static final int LAYOUT_BFFSECTION = 38;

  private static final int LAYOUT_BFFSECTIONONAIRNOWITEM = 39;

  private static final int LAYOUT_BFFSECTIONPLACEHOLDERSERIESITEM = 40;

  private static final int LAYOUT_BFFSECTIONPLACEHOLDERVIDEOITEM = 41;

  private static final int LAYOUT_BFFSECTIONPLAYLISTITEM = 42;

  private static final int LAYOUT_BFFSECTIONPREVIEWVIDEOITEM = 43;

  private static final int LAYOUT_BFFSECTIONREPLAYITEM = 44;

  private static final int LAYOUT_BFFSECTIONSERIESITEM = 45;

  private static final int LAYOUT_BFFSECTIONUPCOMINGLIVEITEM = 46;

  private static final int LAYOUT_BFFSECTIONVIDEOITEM = 47;

  private static final int LAYOUT_BFFSECTIONVIDEOSPORTITEM = 48;

  private static final int LAYOUT_BFFSECTIONVIDEOSTORYITEM = 49;

  /**
   * Id 50 closes the first block: (50 - 1) / 50 is 0, so createBindingsFirst handles it, while 51
   * gives (51 - 1) / 50 = 1 and moves to createBindingsSecond.
   */
  private static final int LAYOUT_BFFSECTIONVIEWALLITEM = 50;

  /**
   * First id of the second block; createBindingsSecond holds the cases for every id from 51
   * through 100.
   */
  private static final int LAYOUT_BFFSELECTABLETABVIDEOITEM = 51;

  private static final int LAYOUT_BFFSMARTTILEITEM = 52;

  private static final int LAYOUT_BFFSMARTTILEVIDEOITEM = 53;

  private static final int LAYOUT_BFFTABSSELECTABLEGROUPSECTION = 54;

  private static final int LAYOUT_BFFVIDEOLOCKVIEW = 55;

  private static final int LAYOUT_BRANDTILELOGOVIEW = 56;

  private static final int LAYOUT_BRANDTILELOGOVIEWCAROUSEL = 57;

  private static final int LAYOUT_BRANDTILELOGOVIEWLARGE = 58;

  private static final int LAYOUT_BRANDTOOLBARVIEW = 59;

  private static final int LAYOUT_DEBUGTEMPPASSDIALOG = 60;

  private static final int LAYOUT_DIALOGDEVICEUPDATEREQUIREDPOPUP = 61;

  private static final int LAYOUT_DIALOGFAVORITESHOWACTION = 62;

  private static final int LAYOUT_DIALOGFORCEUPDATE = 63;

  private static final int LAYOUT_DIALOGPOPUP = 64;

  private static final int LAYOUT_DISCOVERYITEM = 65;

  private static final int LAYOUT_DYNAMICLEADCAROUSELITEM = 66;

  private static final int LAYOUT_DYNAMICLEADCAROUSELLOCKEDBADGE = 67;

  private static final int LAYOUT_DYNAMICLEADCAROUSELUPCOMINGITEM = 68;

  private static final int LAYOUT_DYNAMICLEADHEROIMAGEITEM = 69;

  private static final int LAYOUT_DYNAMICLEADHEROUPCOMINGIMAGEITEM = 70;

  private static final int LAYOUT_FRAGMENTCOLORPICKERDIALOG = 71;

  private static final int LAYOUT_FRAGMENTDIALOGNBC = 72;

  private static final int LAYOUT_FRAGMENTFEATUREDCAROUSELITEM = 73;

  private static final int LAYOUT_FRAGMENTFORKAUTH = 74;

  private static final int LAYOUT_FRAGMENTLIVEWEBVIEW = 75;

  private static final int LAYOUT_FRAGMENTMVPDFORK = 76;

  private static final int LAYOUT_FRAGMENTNBCAUTHCREDITCONFIRMATION = 77;

  private static final int LAYOUT_FRAGMENTNBCAUTHOUTOFCREDITS = 78;

  private static final int LAYOUT_FRAGMENTNETWORKS = 79;

  private static final int LAYOUT_FRAGMENTNOPROVIDERMARKETING = 80;

  private static final int LAYOUT_FRAGMENTPROVIDERS = 81;

  private static final int LAYOUT_FRAGMENTSEARCH = 82;

  private static final int LAYOUT_FRAGMENTSETTINGS = 83;

  private static final int LAYOUT_FRAGMENTSIGNINWEBVIEW = 84;

  /**
   * This id and the next belong to two separate layout resources with separate tags. Each is
   * matched on its own and builds a different binding class, so they are not folder variants of
   * one layout.
   */
  private static final int LAYOUT_HOMEFRAGMENT = 85;

  private static final int LAYOUT_HOMEFRAGMENTNEW = 86;

  private static final int LAYOUT_IDENTITYSUCCESSFRAGMENT = 87;

  private static final int LAYOUT_LANGUAGEFRAGMENT = 88;

  private static final int LAYOUT_LISTAPPVERSIONSETTINGS = 89;

  private static final int LAYOUT_LISTDIVIDERSETTINGS = 90;

  private static final int LAYOUT_LISTITEMNETWORKS = 91;

  private static final int LAYOUT_LISTITEMNETWORKSHOMEPAGE = 92;

  private static final int LAYOUT_LISTITEMONBOARDINGCATEGORY = 93;

  private static final int LAYOUT_LISTITEMSETTINGS = 94;

  private static final int LAYOUT_LISTITEMSETTINGSHEADER = 95;

  private static final int LAYOUT_LISTITEMSETTINGSIMAGE = 96;

  private static final int LAYOUT_LISTITEMSETTINGSIMAGETEXT = 97;

  private static final int LAYOUT_LISTITEMSETTINGSPROFILE = 98;

  private static final int LAYOUT_LISTITEMSETTINGSPROVIDERLINK = 99;

  /**
   * The last id createBindingsSecond sees, since (100 - 1) / 50 is 1; the very next value, 101,
   * gives 2.
   */
  private static final int LAYOUT_LISTITEMSETTINGSPROVIDERUNLINK = 100;

  /**
   * Opens the third block of ids 101 to 150, whose cases live in createBindingsThird.
   */
  private static final int LAYOUT_LISTITEMTYPEADAPTERMISSINGERROR = 101;

  private static final int LAYOUT_LIVEERRORVIEW = 102;

  private static final int LAYOUT_LIVEGUIDECOLUMNHEADERITEM = 103;

  private static final int LAYOUT_LIVEGUIDELISTINGITEM = 104;

  private static final int LAYOUT_LIVEGUIDEROWHEADERITEM = 105;

  private static final int LAYOUT_LIVELOADINGVIEW = 106;

  private static final int LAYOUT_LIVEPLAYERCONTROLS = 107;

  private static final int LAYOUT_LIVEPLAYERFRAGMENT = 108;

  private static final int LAYOUT_MAINACTIVITY = 109;

  private static final int LAYOUT_MAINSPLASHLOADINGVIEW = 110;

  private static final int LAYOUT_MOVIEDETAILSACTIVITY = 111;

  private static final int LAYOUT_MVPDSUCCESSFRAGMENT = 112;

  private static final int LAYOUT_NETWORKNOTINCLUDEDACTIVITY = 113;

  private static final int LAYOUT_ONBOARDINGCATEGORIESFRAGMENT = 114;

  private static final int LAYOUT_ONBOARDINGCATEGORIESFRAGMENTSCROLLUP = 115;

  private static final int LAYOUT_ONBOARDINGEXITFRAGMENT = 116;

  private static final int LAYOUT_ONBOARDINGFAVORITESERIESITEM = 117;

  private static final int LAYOUT_ONBOARDINGFAVORITESFRAGMENT = 118;

  private static final int LAYOUT_ONBOARDINGFAVORITESFRAGMENTSCROLLUP = 119;

  private static final int LAYOUT_ONBOARDINGIDENTITYFRAGMENT = 120;

  private static final int LAYOUT_ONBOARDINGMVPDFRAGMENT = 121;

  private static final int LAYOUT_ONBOARDINGSUCCESSFRAGMENT = 122;

  private static final int LAYOUT_ONBOARDINGWELCOMEFRAGMENT = 123;

  private static final int LAYOUT_OUTOFPACKAGENBCAUTH = 124;

  private static final int LAYOUT_OUTOFPACKAGENOCREDITS = 125;

  private static final int LAYOUT_OUTOFPACKAGETOOLBAR = 126;

  private static final int LAYOUT_OUTOFPACKAGEUSECREDIT = 127;

  private static final int LAYOUT_PASSWORDVALIDATORINPUT = 128;

  private static final int LAYOUT_PEACOCKNOTIFICATIONCTA = 129;

  private static final int LAYOUT_PEACOCKSIGNUPFRAGMENT = 130;

  private static final int LAYOUT_SETTINGSCCCOLORPICKERITEM = 131;

  private static final int LAYOUT_SETTINGSCCROWCOLOR = 132;

  private static final int LAYOUT_SETTINGSCCROWSELECTOR = 133;

  private static final int LAYOUT_SETTINGSCCROWSELECTORFONTSIZE = 134;

  private static final int LAYOUT_SETTINGSCCSEEKBAR = 135;

  private static final int LAYOUT_SETTINGSCLOSEDCAPTIONSDETAIL = 136;

  private static final int LAYOUT_SETTINGSPLAYBACKDETAIL = 137;

  private static final int LAYOUT_SHOWDETAILSACTIVITY = 138;

  private static final int LAYOUT_SHOWSCATEGORIESLISTITEM = 139;

  private static final int LAYOUT_SHOWSFRAGMENT = 140;

  private static final int LAYOUT_SHOWSNETWORKSLISTITEM = 141;

  private static final int LAYOUT_SHOWSTABFRAGMENT = 142;

  private static final int LAYOUT_SLIDINGTABLAYOUT = 143;

  private static final int LAYOUT_SOCIALSIGNINCONFIRMFRAGMENT = 144;

  private static final int LAYOUT_SOCIALSIGNUPCONFIRMFRAGMENT = 145;

  private static final int LAYOUT_STYLEDTABLAYOUT = 146;

  private static final int LAYOUT_TOOLBARVIEW = 147;

  private static final int LAYOUT_VIEWAUTHTAB = 148;

  private static final int LAYOUT_VIEWBACKTOSTART = 149;

  /**
   * Last id of the third block: (150 - 1) / 50 is 2, so createBindingsThird, not
   * createBindingsFourth, must hold its case.
   */
  private static final int LAYOUT_VIEWCAROUSELINFOPANEL = 150;

  /**
   * First id of the fourth block: (151 - 1) / 50 is 3, so ids 151 through 200 reach
   * createBindingsFourth.
   */
  private static final int LAYOUT_VIEWCREDITEPISODEITEM = 151;

  private static final int LAYOUT_VIEWCUSTOMTOOLBAR = 152;

  private static final int LAYOUT_VIEWDATALOADERROR = 153;

  private static final int LAYOUT_VIEWEDITORIALCATEGORYLISTCLIPS = 154;

  private static final int LAYOUT_VIEWEDITORIALSHELFLISTSHOW = 155;

  private static final int LAYOUT_VIEWEPISODEINFOPANEL = 156;

  private static final int LAYOUT_VIEWFEATUREDCAROUSEL = 157;

  private static final int LAYOUT_VIEWFLAGITEMCONTAINER = 158;

  private static final int LAYOUT_VIEWFORKEPISODE = 159;

  private static final int LAYOUT_VIEWFORKSCREENVARIANTPROFILE = 160;

  private static final int LAYOUT_VIEWHEROIMAGECAROUSEL = 161;

  private static final int LAYOUT_VIEWHOMEEPISODEINFOPANEL = 162;

  private static final int LAYOUT_VIEWMODELSYMBOLGENERATOR = 163;

  private static final int LAYOUT_VIEWMOREEPISODESITEM = 164;

  private static final int LAYOUT_VIEWMVPDTOOLBAR = 165;

  private static final int LAYOUT_VIEWOUTOFCREDITEPISODE = 166;

  private static final int LAYOUT_VIEWPROVIDERITEM = 167;

  private static final int LAYOUT_VIEWPROVIDERITEMHEADER = 168;

  private static final int LAYOUT_VIEWPROVIDERPREFEREDITEM = 169;

  private static final int LAYOUT_VIEWSCREENLOADER = 170;

  private static final int LAYOUT_VIEWSEARCHDEFAULTCOLLECTIONITEM = 171;

  private static final int LAYOUT_VIEWSEARCHDEFAULTLISTHEADER = 172;

  private static final int LAYOUT_VIEWSEARCHLISTHEADER = 173;

  private static final int LAYOUT_VIEWSEARCHRESULTCLIP = 174;

  private static final int LAYOUT_VIEWSEARCHRESULTEPISODE = 175;

  private static final int LAYOUT_VIEWSEARCHRESULTFER = 176;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWEMPTY = 177;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPCLIP = 178;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPCLIPS = 179;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPEPISODE = 180;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPEPISODES = 181;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPMOVIE = 182;

  private static final int LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPSHOW = 183;

  private static final int LAYOUT_VIEWSEARCHRESULTSLELIVE = 184;

  private static final int LAYOUT_VIEWSEARCHRESULTSLEUPCOMING = 185;

  private static final int LAYOUT_VIEWSHOWDETAILABOUT = 186;

  private static final int LAYOUT_VIEWSHOWDETAILEDITORIALVIDEO = 187;

  private static final int LAYOUT_VIEWSHOWDETAILCLIPITEM = 188;

  private static final int LAYOUT_VIEWSHOWDETAILEPISODEITEM = 189;

  private static final int LAYOUT_VIEWSHOWS = 190;

  private static final int LAYOUT_VIEWSHOWSITEMPROGRESSBAR = 191;

  private static final int LAYOUT_VIEWSIGNINEPISODE = 192;

  private static final int LAYOUT_VIEWSIGNINEPISODECREDITCONFIRMATION = 193;

  private static final int LAYOUT_VIEWSIGNINEPISODESHOWDETAIL = 194;

  private static final int LAYOUT_VIEWTOOLBAR = 195;

  private static final int LAYOUT_VIEWWATCHEDLAYER = 196;

  private static final int LAYOUT_VIEWWATCHEDLAYERSEARCH = 197;

  private static final int LAYOUT_VIEWWATCHEDLAYERSHOWDETAIL = 198;

  private static final int LAYOUT_VIEWWATCHINGNOWEPISODE = 199;

  /**
   * Last of the fourth block: (200 - 1) / 50 is still 3, which is why the dispatch subtracts 1
   * before dividing.
   */
  private static final int LAYOUT_VIEWWEBVIEWTOOLBAR = 200;

  /**
   * The highest id and the only one in the fifth block: (201 - 1) / 50 is 4, which selects
   * createBindingsFifth. A layout appended after it would take 202, still fall in block 4, and
   * need its own case added to that method as well as a put in layoutIds.
   */
  private static final int LAYOUT_WEBVIEWFRAGMENT = 201;

  // Maps layout resource ids to the internal ids used by the createBindings* methods.
  private static final SparseIntArray layoutIds;

  static {
    // The capacity of 201 equals the number of puts that follow, one per internal id. Keys are
    // layout resource ids from ResourceIds2 and values are the literal internal ids 1 to 201, in
    // the same order as the LAYOUT_ constants. Adding a layout therefore takes a constant, a put
    // with the same number, a case in the createBindings method for its block, and its tag strings
    // in LayoutIdLookup.
    SparseIntArray sparseIntArray = new SparseIntArray(201);
    // The field is assigned before the puts run. That is harmless here because all of this happens
    // inside the class's static initializer, and the JVM lets no other code use the class until
    // that initializer finishes.
    layoutIds = sparseIntArray;
    // Value 1 pairs with LAYOUT_ACTIVITYAUTHENTICATION: getDataBinder with this resource id
    // computes (1 - 1) / 50 = 0 and lands on the first case of createBindingsFirst.
    sparseIntArray.put(ResourceIds2.activity_authentication, 1);
    sparseIntArray.put(ResourceIds2.activity_dark_modal_screen, 2);
    sparseIntArray.put(ResourceIds2.activity_dev_settings, 3);
    sparseIntArray.put(ResourceIds2.activity_discovery, 4);
    sparseIntArray.put(ResourceIds2.activity_fork, 5);
    sparseIntArray.put(ResourceIds2.activity_how_to_sign_in, 6);
    sparseIntArray.put(ResourceIds2.activity_nbc_auth_credit_vod, 7);
    sparseIntArray.put(ResourceIds2.activity_nbc_auth_facebook_sign_up, 8);
    sparseIntArray.put(ResourceIds2.activity_onboarding, 9);
    sparseIntArray.put(ResourceIds2.activity_out_of_credit, 10);
    sparseIntArray.put(ResourceIds2.activity_settings_detail, 11);
    sparseIntArray.put(ResourceIds2.activity_settings_web_detail, 12);
    sparseIntArray.put(ResourceIds2.activity_we_help, 13);
    sparseIntArray.put(ResourceIds2.activity_web_view, 14);
    sparseIntArray.put(ResourceIds2.auth_activity, 15);
    sparseIntArray.put(ResourceIds2.auth_activity_header, 16);
    sparseIntArray.put(ResourceIds2.auth_appbar, 17);
    sparseIntArray.put(ResourceIds2.auth_button_loading_content, 18);
    sparseIntArray.put(ResourceIds2.auth_error_fragment, 19);
    sparseIntArray.put(ResourceIds2.auth_sign_in_with_email_scene, 20);
    sparseIntArray.put(ResourceIds2.auth_sign_up_frame, 21);
    sparseIntArray.put(ResourceIds2.auth_sign_up_input_field, 22);
    sparseIntArray.put(ResourceIds2.auth_sign_up_spinner_field, 23);
    sparseIntArray.put(ResourceIds2.auth_sign_up_with_email_frame, 24);
    sparseIntArray.put(ResourceIds2.auth_social_buttons, 25);
    sparseIntArray.put(ResourceIds2.auth_success_fragment, 26);
    sparseIntArray.put(ResourceIds2.auth_tv_provider_linked_fragment, 27);
    sparseIntArray.put(ResourceIds2.bff_brand_in_package_dim_overlay, 28);
    sparseIntArray.put(ResourceIds2.bff_brand_slideshow_item, 29);
    sparseIntArray.put(ResourceIds2.bff_description_section, 30);
    sparseIntArray.put(ResourceIds2.bff_error_data_view, 31);
    sparseIntArray.put(ResourceIds2.bff_featured_appbar_image, 32);
    sparseIntArray.put(ResourceIds2.bff_hero_appbar_slideshow, 33);
    sparseIntArray.put(ResourceIds2.bff_link_selectable_group_section, 34);
    sparseIntArray.put(ResourceIds2.bff_message_section, 35);
    sparseIntArray.put(ResourceIds2.bff_movie_section_video_item, 36);
    sparseIntArray.put(ResourceIds2.bff_movie_smart_tile_video_item, 37);
    sparseIntArray.put(ResourceIds2.bff_section, 38);
    sparseIntArray.put(ResourceIds2.bff_section_on_air_now_item, 39);
    sparseIntArray.put(ResourceIds2.bff_section_placeholder_series_item, 40);
    sparseIntArray.put(ResourceIds2.bff_section_placeholder_video_item, 41);
    sparseIntArray.put(ResourceIds2.bff_section_playlist_item, 42);
    sparseIntArray.put(ResourceIds2.bff_section_preview_video_item, 43);
    sparseIntArray.put(ResourceIds2.bff_section_replay_item, 44);
    sparseIntArray.put(ResourceIds2.bff_section_series_item, 45);
    sparseIntArray.put(ResourceIds2.bff_section_upcoming_live_item, 46);
    sparseIntArray.put(ResourceIds2.bff_section_video_item, 47);
    sparseIntArray.put(ResourceIds2.bff_section_video_sport_item, 48);
    sparseIntArray.put(ResourceIds2.bff_section_video_story_item, 49);
    // The last entry of the first block: 50 routes to createBindingsFirst.
    sparseIntArray.put(ResourceIds2.bff_section_view_all_item, 50);
    // 51 starts the second block, so this layout's case lives in createBindingsSecond even though
    // the entry just above is handled by createBindingsFirst.
    sparseIntArray.put(ResourceIds2.bff_selectable_tab_video_item, 51);
    sparseIntArray.put(ResourceIds2.bff_smart_tile_item, 52);
    sparseIntArray.put(ResourceIds2.bff_smart_tile_video_item, 53);
    sparseIntArray.put(ResourceIds2.bff_tabs_selectable_group_section, 54);
    sparseIntArray.put(ResourceIds2.bff_video_lock_view, 55);
    sparseIntArray.put(ResourceIds2.brand_tile_logo_view, 56);
    sparseIntArray.put(ResourceIds2.brand_tile_logo_view_carousel, 57);
    sparseIntArray.put(ResourceIds2.brand_tile_logo_view_large, 58);
    sparseIntArray.put(ResourceIds2.brand_toolbar_view, 59);
    sparseIntArray.put(ResourceIds2.debug_temp_pass_dialog, 60);
    sparseIntArray.put(ResourceIds2.dialog_device_update_required_popup, 61);
    sparseIntArray.put(ResourceIds2.dialog_favorite_show_action, 62);
    sparseIntArray.put(ResourceIds2.dialog_force_update, 63);
    sparseIntArray.put(ResourceIds2.dialog_popup, 64);
    sparseIntArray.put(ResourceIds2.discovery_item, 65);
    sparseIntArray.put(ResourceIds2.dynamic_lead_carousel_item, 66);
    sparseIntArray.put(ResourceIds2.dynamic_lead_carousel_locked_badge, 67);
    sparseIntArray.put(ResourceIds2.dynamic_lead_carousel_upcoming_item, 68);
    sparseIntArray.put(ResourceIds2.dynamic_lead_hero_image_item, 69);
    sparseIntArray.put(ResourceIds2.dynamic_lead_hero_upcoming_image_item, 70);
    sparseIntArray.put(ResourceIds2.fragment_color_picker_dialog, 71);
    sparseIntArray.put(ResourceIds2.fragment_dialog_nbc, 72);
    sparseIntArray.put(ResourceIds2.fragment_featured_carousel_item, 73);
    sparseIntArray.put(ResourceIds2.fragment_fork_auth, 74);
    sparseIntArray.put(ResourceIds2.fragment_live_web_view, 75);
    sparseIntArray.put(ResourceIds2.fragment_mvpd_fork, 76);
    sparseIntArray.put(ResourceIds2.fragment_nbc_auth_credit_confirmation, 77);
    sparseIntArray.put(ResourceIds2.fragment_nbc_auth_out_of_credits, 78);
    sparseIntArray.put(ResourceIds2.fragment_networks, 79);
    sparseIntArray.put(ResourceIds2.fragment_no_provider_marketing, 80);
    sparseIntArray.put(ResourceIds2.fragment_providers, 81);
    sparseIntArray.put(ResourceIds2.fragment_search, 82);
    sparseIntArray.put(ResourceIds2.fragment_settings, 83);
    sparseIntArray.put(ResourceIds2.fragment_sign_in_web_view, 84);
    sparseIntArray.put(ResourceIds2.home_fragment, 85);
    // Traced: getDataBinder with this resource id reads 86, computes (86 - 1) / 50 = 1, calls
    // createBindingsSecond, and there the LAYOUT_HOMEFRAGMENTNEW case accepts only the tag
    // layout/home_fragment_new_0.
    sparseIntArray.put(ResourceIds2.home_fragment_new, 86);
    sparseIntArray.put(ResourceIds2.identity_success_fragment, 87);
    sparseIntArray.put(ResourceIds2.language_fragment, 88);
    sparseIntArray.put(ResourceIds2.list_app_version_settings, 89);
    sparseIntArray.put(ResourceIds2.list_divider_settings, 90);
    sparseIntArray.put(ResourceIds2.list_item_networks, 91);
    sparseIntArray.put(ResourceIds2.list_item_networks_homepage, 92);
    sparseIntArray.put(ResourceIds2.list_item_onboarding_category, 93);
    sparseIntArray.put(ResourceIds2.list_item_settings, 94);
    sparseIntArray.put(ResourceIds2.list_item_settings_header, 95);
    sparseIntArray.put(ResourceIds2.list_item_settings_image, 96);
    sparseIntArray.put(ResourceIds2.list_item_settings_image_text, 97);
    sparseIntArray.put(ResourceIds2.list_item_settings_profile, 98);
    sparseIntArray.put(ResourceIds2.list_item_settings_provider_link, 99);
    // 100 is the last value in the second block. The next put, 101, is the first one
    // createBindingsThird serves.
    sparseIntArray.put(ResourceIds2.list_item_settings_provider_unlink, 100);
    sparseIntArray.put(ResourceIds2.list_item_type_adapter_missing_error, 101);
    sparseIntArray.put(ResourceIds2.live_error_view, 102);
    sparseIntArray.put(ResourceIds2.live_guide_column_header_item, 103);
    sparseIntArray.put(ResourceIds2.live_guide_listing_item, 104);
    sparseIntArray.put(ResourceIds2.live_guide_row_header_item, 105);
    sparseIntArray.put(ResourceIds2.live_loading_view, 106);
    sparseIntArray.put(ResourceIds2.live_player_controls, 107);
    sparseIntArray.put(ResourceIds2.live_player_fragment, 108);
    sparseIntArray.put(ResourceIds2.main_activity, 109);
    sparseIntArray.put(ResourceIds2.main_splash_loading_view, 110);
    sparseIntArray.put(ResourceIds2.movie_details_activity, 111);
    sparseIntArray.put(ResourceIds2.mvpd_success_fragment, 112);
    sparseIntArray.put(ResourceIds2.network_not_included_activity, 113);
    sparseIntArray.put(ResourceIds2.onboarding_categories_fragment, 114);
    sparseIntArray.put(ResourceIds2.onboarding_categories_fragment_scroll_up, 115);
    sparseIntArray.put(ResourceIds2.onboarding_exit_fragment, 116);
    sparseIntArray.put(ResourceIds2.onboarding_favorite_series_item, 117);
    sparseIntArray.put(ResourceIds2.onboarding_favorites_fragment, 118);
    sparseIntArray.put(ResourceIds2.onboarding_favorites_fragment_scroll_up, 119);
    sparseIntArray.put(ResourceIds2.onboarding_identity_fragment, 120);
    sparseIntArray.put(ResourceIds2.onboarding_mvpd_fragment, 121);
    sparseIntArray.put(ResourceIds2.onboarding_success_fragment, 122);
    sparseIntArray.put(ResourceIds2.onboarding_welcome_fragment, 123);
    sparseIntArray.put(ResourceIds2.out_of_package_nbc_auth, 124);
    sparseIntArray.put(ResourceIds2.out_of_package_no_credits, 125);
    sparseIntArray.put(ResourceIds2.out_of_package_toolbar, 126);
    sparseIntArray.put(ResourceIds2.out_of_package_use_credit, 127);
    sparseIntArray.put(ResourceIds2.password_validator_input, 128);
    sparseIntArray.put(ResourceIds2.peacock_notification_cta, 129);
    sparseIntArray.put(ResourceIds2.peacock_sign_up_fragment, 130);
    sparseIntArray.put(ResourceIds2.settings_cc_color_picker_item, 131);
    sparseIntArray.put(ResourceIds2.settings_cc_row_color, 132);
    sparseIntArray.put(ResourceIds2.settings_cc_row_selector, 133);
    sparseIntArray.put(ResourceIds2.settings_cc_row_selector_font_size, 134);
    sparseIntArray.put(ResourceIds2.settings_cc_seekbar, 135);
    sparseIntArray.put(ResourceIds2.settings_closed_captions_detail, 136);
    sparseIntArray.put(ResourceIds2.settings_playback_detail, 137);
    sparseIntArray.put(ResourceIds2.show_details_activity, 138);
    sparseIntArray.put(ResourceIds2.shows_categories_list_item, 139);
    sparseIntArray.put(ResourceIds2.shows_fragment, 140);
    sparseIntArray.put(ResourceIds2.shows_networks_list_item, 141);
    sparseIntArray.put(ResourceIds2.shows_tab_fragment, 142);
    sparseIntArray.put(ResourceIds2.sliding_tab_layout, 143);
    sparseIntArray.put(ResourceIds2.social_sign_in_confirm_fragment, 144);
    sparseIntArray.put(ResourceIds2.social_sign_up_confirm_fragment, 145);
    sparseIntArray.put(ResourceIds2.styled_tab_layout, 146);
    sparseIntArray.put(ResourceIds2.toolbar_view, 147);
    sparseIntArray.put(ResourceIds2.view_auth_tab, 148);
    sparseIntArray.put(ResourceIds2.view_back_to_start, 149);
    // 150 is the boundary value: (150 - 1) / 50 = 2, so this layout is resolved by
    // createBindingsThird.
    sparseIntArray.put(ResourceIds2.view_carousel_info_panel, 150);
    // 151 moves into block 3, so this layout and every put after it up to 200 are resolved by
    // createBindingsFourth.
    sparseIntArray.put(ResourceIds2.view_credit_episode_item, 151);
    sparseIntArray.put(ResourceIds2.view_custom_toolbar, 152);
    sparseIntArray.put(ResourceIds2.view_data_load_error, 153);
    sparseIntArray.put(ResourceIds2.view_editorial_category_list_clips, 154);
    sparseIntArray.put(ResourceIds2.view_editorial_shelf_list_show, 155);
    sparseIntArray.put(ResourceIds2.view_episode_info_panel, 156);
    sparseIntArray.put(ResourceIds2.view_featured_carousel, 157);
    sparseIntArray.put(ResourceIds2.view_flag_item_container, 158);
    sparseIntArray.put(ResourceIds2.view_fork_episode, 159);
    sparseIntArray.put(ResourceIds2.view_fork_screen_variant_profile, 160);
    sparseIntArray.put(ResourceIds2.view_hero_image_carousel, 161);
    sparseIntArray.put(ResourceIds2.view_home_episode_info_panel, 162);
    sparseIntArray.put(ResourceIds2.view_model_symbol_generator, 163);
    sparseIntArray.put(ResourceIds2.view_more_episodes_item, 164);
    sparseIntArray.put(ResourceIds2.view_mvpd_toolbar, 165);
    sparseIntArray.put(ResourceIds2.view_out_of_credit_episode, 166);
    sparseIntArray.put(ResourceIds2.view_provider_item, 167);
    sparseIntArray.put(ResourceIds2.view_provider_item_header, 168);
    sparseIntArray.put(ResourceIds2.view_provider_prefered_item, 169);
    sparseIntArray.put(ResourceIds2.view_screen_loader, 170);
    sparseIntArray.put(ResourceIds2.view_search_default_collection_item, 171);
    sparseIntArray.put(ResourceIds2.view_search_default_list_header, 172);
    sparseIntArray.put(ResourceIds2.view_search_list_header, 173);
    sparseIntArray.put(ResourceIds2.view_search_result_clip, 174);
    sparseIntArray.put(ResourceIds2.view_search_result_episode, 175);
    sparseIntArray.put(ResourceIds2.view_search_result_fer, 176);
    sparseIntArray.put(ResourceIds2.view_search_result_show_empty, 177);
    sparseIntArray.put(ResourceIds2.view_search_result_show_lockup_clip, 178);
    sparseIntArray.put(ResourceIds2.view_search_result_show_lockup_clips, 179);
    sparseIntArray.put(ResourceIds2.view_search_result_show_lockup_episode, 180);
    sparseIntArray.put(ResourceIds2.view_search_result_show_lockup_episodes, 181);
    sparseIntArray.put(ResourceIds2.view_search_result_show_lockup_movie, 182);
    sparseIntArray.put(ResourceIds2.view_search_result_show_lockup_show, 183);
    sparseIntArray.put(ResourceIds2.view_search_result_sle_live, 184);
    sparseIntArray.put(ResourceIds2.view_search_result_sle_upcoming, 185);
    sparseIntArray.put(ResourceIds2.view_show_detail_about, 186);
    sparseIntArray.put(ResourceIds2.view_show_detail_editorial_video, 187);
    sparseIntArray.put(ResourceIds2.view_showdetail_clip_item, 188);
    sparseIntArray.put(ResourceIds2.view_showdetail_episode_item, 189);
    sparseIntArray.put(ResourceIds2.view_shows, 190);
    sparseIntArray.put(ResourceIds2.view_shows_item_progressbar, 191);
    sparseIntArray.put(ResourceIds2.view_signin_episode, 192);
    sparseIntArray.put(ResourceIds2.view_signin_episode_credit_confirmation, 193);
    sparseIntArray.put(ResourceIds2.view_signin_episode_show_detail, 194);
    sparseIntArray.put(ResourceIds2.view_toolbar, 195);
    sparseIntArray.put(ResourceIds2.view_watched_layer, 196);
    sparseIntArray.put(ResourceIds2.view_watched_layer_search, 197);
    sparseIntArray.put(ResourceIds2.view_watched_layer_show_detail, 198);
    sparseIntArray.put(ResourceIds2.view_watchingnow_episode, 199);
    sparseIntArray.put(ResourceIds2.view_webview_toolbar, 200);
    // 201 is the largest value stored. Together with the 1 at the start and no gaps between, this
    // keeps every stored value inside one of the five dispatch cases.
    sparseIntArray.put(ResourceIds2.web_view_fragment, 201);
  }

  /**
   * Builds the binding for internal id 201, the only id in the fifth block. As in every
   * createBindings method, the view tag must equal one exact folder-qualified string. Any other
   * tag throws IllegalArgumentException quoting what was received, and an id with no case here
   * falls through to null.
   */
  private final ViewDataBinding createBindingsFifth(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_WEBVIEWFRAGMENT: {
        // The literal is the receiver of equals, so the comparison is written null-tolerant. The
        // tag is in any case already known to be non-null, because getDataBinder throws before
        // calling any createBindings method with a null tag.
        if ("layout/web_view_fragment_0".equals(tag)) {
          return new WebViewFragmentBindingImpl(component, view);
        }
        // Reached for any tag other than the plain layout folder one, including a tag that belongs
        // to a different layout; the message carries the received value so the mismatch can be
        // seen in the stack trace.
        throw new IllegalArgumentException("The tag for web_view_fragment is invalid. Received: " + tag);
      }
    }
    // With the current layoutIds table only 201 is ever routed here, so this null is reached only
    // if the method is called with some other id.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the view tag with the folder variants that
   * exist for that layout and constructs the matching binding class from the same component and
   * view. The strings within a case are all different, so the order of the checks does not change
   * which class is built. A case never returns null for its own id: it either builds a binding or
   * throws.
   */
  private final ViewDataBinding createBindingsFirst(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Two folder variants. The sw600dp-land tag builds AuthDrawerBinding and the plain layout
      // tag builds ProvidersFragmentBinding, so one layout resource yields two unrelated binding
      // types depending on which folder was inflated. Any caller that casts the result has to
      // allow for both.
      case  LAYOUT_ACTIVITYAUTHENTICATION: {
        if ("layout-sw600dp-land/activity_authentication_0".equals(tag)) {
          return new AuthDrawerBinding(component, view);
        }
        if ("layout/activity_authentication_0".equals(tag)) {
          return new ProvidersFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      // Single-variant case: only the tag from the plain layout folder is listed, so an inflation
      // from any qualified folder would reach the throw.
      case  LAYOUT_ACTIVITYDARKMODALSCREEN: {
        if ("layout/activity_dark_modal_screen_0".equals(tag)) {
          return new PromoBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dark_modal_screen is invalid. Received: " + tag);
      }
      // Internal id 3 also sits in block 0. The binding class is SettingsDebugBinding, whatever
      // the layout's own name suggests.
      case  LAYOUT_ACTIVITYDEVSETTINGS: {
        if ("layout/activity_dev_settings_0".equals(tag)) {
          return new SettingsDebugBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVERY: {
        if ("layout/activity_discovery_0".equals(tag)) {
          return new ActivityDiscoveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discovery is invalid. Received: " + tag);
      }
      // Internal id 5: the plain folder tag builds ToolbarLayoutBinding. No qualified folder
      // variant is accepted.
      case  LAYOUT_ACTIVITYFORK: {
        if ("layout/activity_fork_0".equals(tag)) {
          return new ToolbarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fork is invalid. Received: " + tag);
      }
      // The plain folder tag builds ProvidersBindingImpl and the sw600dp-land tag builds
      // ProvidersBinding. A tag from plain sw600dp is not listed and would be rejected.
      case  LAYOUT_ACTIVITYHOWTOSIGNIN: {
        if ("layout/activity_how_to_sign_in_0".equals(tag)) {
          return new ProvidersBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/activity_how_to_sign_in_0".equals(tag)) {
          return new ProvidersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_to_sign_in is invalid. Received: " + tag);
      }
      // Internal id 7, single variant: the plain folder tag is the only accepted value, and any
      // other string throws with the received tag in the message.
      case  LAYOUT_ACTIVITYNBCAUTHCREDITVOD: {
        if ("layout/activity_nbc_auth_credit_vod_0".equals(tag)) {
          return new ActivityNbcAuthCreditVodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nbc_auth_credit_vod is invalid. Received: " + tag);
      }
      // Three folder tags are accepted. The plain and sw600dp tags construct the same Impl class,
      // and only the sw600dp-land tag gets a class of its own. Widening the screen to sw600dp
      // alone therefore leaves the binding type unchanged here.
      case  LAYOUT_ACTIVITYNBCAUTHFACEBOOKSIGNUP: {
        if ("layout/activity_nbc_auth_facebook_sign_up_0".equals(tag)) {
          return new ActivityNbcAuthFacebookSignUpBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/activity_nbc_auth_facebook_sign_up_0".equals(tag)) {
          return new ActivityNbcAuthFacebookSignUpBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/activity_nbc_auth_facebook_sign_up_0".equals(tag)) {
          return new ActivityNbcAuthFacebookSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nbc_auth_facebook_sign_up is invalid. Received: " + tag);
      }
      // Internal id 9: one variant, built as ActivityOnboardingBindingImpl.
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      // Internal id 10: the plain folder tag builds ContainerBinding.
      case  LAYOUT_ACTIVITYOUTOFCREDIT: {
        if ("layout/activity_out_of_credit_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_out_of_credit is invalid. Received: " + tag);
      }
      // Ids 11 and 12 are two different settings detail layouts, each with a single plain-folder
      // tag and its own Impl class.
      case  LAYOUT_ACTIVITYSETTINGSDETAIL: {
        if ("layout/activity_settings_detail_0".equals(tag)) {
          return new ActivitySettingsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSWEBDETAIL: {
        if ("layout/activity_settings_web_detail_0".equals(tag)) {
          return new ActivitySettingsWebDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_web_detail is invalid. Received: " + tag);
      }
      // No plain layout tag is listed. Only the sw600dp and sw600dp-land tags are accepted,
      // building DrawerLayoutBinding and DrawerContentBinding respectively. A tag from the plain
      // layout folder would reach the throw below.
      case  LAYOUT_ACTIVITYWEHELP: {
        if ("layout-sw600dp/activity_we_help_0".equals(tag)) {
          return new DrawerLayoutBinding(component, view);
        }
        if ("layout-sw600dp-land/activity_we_help_0".equals(tag)) {
          return new DrawerContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_we_help is invalid. Received: " + tag);
      }
      // Internal id 14: a single variant built as ActivityWebViewBindingImpl. It is a different
      // layout from web_view_fragment, which has id 201.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Internal id 15, the first of the auth-prefixed layouts; only the plain folder tag is
      // matched.
      case  LAYOUT_AUTHACTIVITY: {
        if ("layout/auth_activity_0".equals(tag)) {
          return new AuthActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_activity is invalid. Received: " + tag);
      }
      // Internal id 16: the header layout's plain tag builds LogoMessageBinding.
      case  LAYOUT_AUTHACTIVITYHEADER: {
        if ("layout/auth_activity_header_0".equals(tag)) {
          return new LogoMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_activity_header is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHAPPBAR: {
        if ("layout/auth_appbar_0".equals(tag)) {
          return new HeroHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_appbar is invalid. Received: " + tag);
      }
      // Internal id 18: the plain tag builds LoadingOverlayBinding.
      case  LAYOUT_AUTHBUTTONLOADINGCONTENT: {
        if ("layout/auth_button_loading_content_0".equals(tag)) {
          return new LoadingOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_button_loading_content is invalid. Received: " + tag);
      }
      // Ids 19 to 25 each accept one plain-folder tag. Several of them build Impl classes and the
      // others build classes without that suffix, so the returned type comes from this table and
      // not from a naming rule.
      case  LAYOUT_AUTHERRORFRAGMENT: {
        if ("layout/auth_error_fragment_0".equals(tag)) {
          return new AuthErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_error_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSIGNINWITHEMAILSCENE: {
        if ("layout/auth_sign_in_with_email_scene_0".equals(tag)) {
          return new AuthSignInWithEmailSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sign_in_with_email_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSIGNUPFRAME: {
        if ("layout/auth_sign_up_frame_0".equals(tag)) {
          return new AuthSignUpFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sign_up_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSIGNUPINPUTFIELD: {
        if ("layout/auth_sign_up_input_field_0".equals(tag)) {
          return new AuthSignUpInputFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sign_up_input_field is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSIGNUPSPINNERFIELD: {
        if ("layout/auth_sign_up_spinner_field_0".equals(tag)) {
          return new AuthSignUpSpinnerFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sign_up_spinner_field is invalid. Received: " + tag);
      }
      // Internal id 24 builds AuthSignUpBinding, a different class from the
      // AuthSignUpFrameBindingImpl that id 21 builds.
      case  LAYOUT_AUTHSIGNUPWITHEMAILFRAME: {
        if ("layout/auth_sign_up_with_email_frame_0".equals(tag)) {
          return new AuthSignUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_sign_up_with_email_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSOCIALBUTTONS: {
        if ("layout/auth_social_buttons_0".equals(tag)) {
          return new AuthSocialButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_social_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSUCCESSFRAGMENT: {
        if ("layout/auth_success_fragment_0".equals(tag)) {
          return new AuthSuccessFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_success_fragment is invalid. Received: " + tag);
      }
      // Internal id 27 builds AuthButtonBinding from its only accepted tag.
      case  LAYOUT_AUTHTVPROVIDERLINKEDFRAGMENT: {
        if ("layout/auth_tv_provider_linked_fragment_0".equals(tag)) {
          return new AuthButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_tv_provider_linked_fragment is invalid. Received: " + tag);
      }
      // Internal id 28: the plain tag builds ViewEnabledBinding.
      case  LAYOUT_BFFBRANDINPACKAGEDIMOVERLAY: {
        if ("layout/bff_brand_in_package_dim_overlay_0".equals(tag)) {
          return new ViewEnabledBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_brand_in_package_dim_overlay is invalid. Received: " + tag);
      }
      // Only the layout-v21 tag is matched here. The plain layout tag for this layout is not
      // listed and would throw.
      case  LAYOUT_BFFBRANDSLIDESHOWITEM: {
        if ("layout-v21/bff_brand_slideshow_item_0".equals(tag)) {
          return new SlideTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_brand_slideshow_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFDESCRIPTIONSECTION: {
        if ("layout/bff_description_section_0".equals(tag)) {
          return new DescriptionSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_description_section is invalid. Received: " + tag);
      }
      // Internal id 31: the plain tag builds ErrorStateBinding.
      case  LAYOUT_BFFERRORDATAVIEW: {
        if ("layout/bff_error_data_view_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_error_data_view is invalid. Received: " + tag);
      }
      // Internal id 32: the plain tag builds BffHeroBindingImpl.
      case  LAYOUT_BFFFEATUREDAPPBARIMAGE: {
        if ("layout/bff_featured_appbar_image_0".equals(tag)) {
          return new BffHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_featured_appbar_image is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFHEROAPPBARSLIDESHOW: {
        if ("layout/bff_hero_appbar_slideshow_0".equals(tag)) {
          return new CarouselToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_hero_appbar_slideshow is invalid. Received: " + tag);
      }
      // Internal id 34: the plain tag builds BffSelectableShelfBinding. This is a different class
      // from the SelectableShelfBinding that id 54 builds for its sw600dp-land variant.
      case  LAYOUT_BFFLINKSELECTABLEGROUPSECTION: {
        if ("layout/bff_link_selectable_group_section_0".equals(tag)) {
          return new BffSelectableShelfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_link_selectable_group_section is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFMESSAGESECTION: {
        if ("layout/bff_message_section_0".equals(tag)) {
          return new TextRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_message_section is invalid. Received: " + tag);
      }
      // The v21 folder tag is the only accepted value for this movie section item; a plain layout
      // tag would throw.
      case  LAYOUT_BFFMOVIESECTIONVIDEOITEM: {
        if ("layout-v21/bff_movie_section_video_item_0".equals(tag)) {
          return new BffMovieSectionVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_movie_section_video_item is invalid. Received: " + tag);
      }
      // Internal id 37 builds VideoTileBinding. This is not the VideoTileBindingImpl that id 51
      // builds, though the names are close.
      case  LAYOUT_BFFMOVIESMARTTILEVIDEOITEM: {
        if ("layout/bff_movie_smart_tile_video_item_0".equals(tag)) {
          return new VideoTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_movie_smart_tile_video_item is invalid. Received: " + tag);
      }
      // Internal id 38: the plain tag builds ShelfHeaderBindingImpl.
      case  LAYOUT_BFFSECTION: {
        if ("layout/bff_section_0".equals(tag)) {
          return new ShelfHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section is invalid. Received: " + tag);
      }
      // The class is written as app.databinding2.SelvaRoTileBinding with its package, because the
      // imported simple name SelvaRoTileBinding refers to the app.binding5 class that the
      // upcoming-live case below constructs. Only the v21 folder tag is accepted.
      case  LAYOUT_BFFSECTIONONAIRNOWITEM: {
        if ("layout-v21/bff_section_on_air_now_item_0".equals(tag)) {
          return new app.databinding2.SelvaRoTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_on_air_now_item is invalid. Received: " + tag);
      }
      // Ids 40 and 41 are two placeholder layouts: 40 builds ShimmerLayoutBinding and 41 builds
      // BffSectionPlaceholderVideoItemBindingImpl, each from a single plain tag.
      case  LAYOUT_BFFSECTIONPLACEHOLDERSERIESITEM: {
        if ("layout/bff_section_placeholder_series_item_0".equals(tag)) {
          return new ShimmerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_placeholder_series_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFSECTIONPLACEHOLDERVIDEOITEM: {
        if ("layout/bff_section_placeholder_video_item_0".equals(tag)) {
          return new BffSectionPlaceholderVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_placeholder_video_item is invalid. Received: " + tag);
      }
      // Playlist items are matched only on their v21 tag and built as PlaylistTileBinding.
      case  LAYOUT_BFFSECTIONPLAYLISTITEM: {
        if ("layout-v21/bff_section_playlist_item_0".equals(tag)) {
          return new PlaylistTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_playlist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFSECTIONPREVIEWVIDEOITEM: {
        if ("layout/bff_section_preview_video_item_0".equals(tag)) {
          return new BffSectionPreviewVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_preview_video_item is invalid. Received: " + tag);
      }
      // Internal id 44: the plain tag builds ContentTileBindingImpl.
      case  LAYOUT_BFFSECTIONREPLAYITEM: {
        if ("layout/bff_section_replay_item_0".equals(tag)) {
          return new ContentTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_replay_item is invalid. Received: " + tag);
      }
      // Series items accept only the v21 tag and build BffTileBindingImpl.
      case  LAYOUT_BFFSECTIONSERIESITEM: {
        if ("layout-v21/bff_section_series_item_0".equals(tag)) {
          return new BffTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_series_item is invalid. Received: " + tag);
      }
      // SelvaRoTileBinding here resolves through the import to app.binding5, a different class
      // from the fully qualified app.databinding2 one in the on-air-now case above. Swapping the
      // two would change the type returned.
      case  LAYOUT_BFFSECTIONUPCOMINGLIVEITEM: {
        if ("layout/bff_section_upcoming_live_item_0".equals(tag)) {
          return new SelvaRoTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_upcoming_live_item is invalid. Received: " + tag);
      }
      // Video items accept only the v21 tag and build VideoTileItemBinding.
      case  LAYOUT_BFFSECTIONVIDEOITEM: {
        if ("layout-v21/bff_section_video_item_0".equals(tag)) {
          return new VideoTileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_video_item is invalid. Received: " + tag);
      }
      // Ids 48 and 49 each accept one plain tag; 48 builds an Impl class, 49 a class without the
      // suffix.
      case  LAYOUT_BFFSECTIONVIDEOSPORTITEM: {
        if ("layout/bff_section_video_sport_item_0".equals(tag)) {
          return new BffSectionVideoSportItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_video_sport_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BFFSECTIONVIDEOSTORYITEM: {
        if ("layout/bff_section_video_story_item_0".equals(tag)) {
          return new BffSectionVideoStoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_video_story_item is invalid. Received: " + tag);
      }
      // Internal id 50, the last case of the first block, builds ViewAllCtaBinding.
      case  LAYOUT_BFFSECTIONVIEWALLITEM: {
        if ("layout/bff_section_view_all_item_0".equals(tag)) {
          return new ViewAllCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_section_view_all_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case in this method, which the dispatch in
    // getDataBinder does not produce for ids stored in layoutIds.
    return null;
  }

  /**
   * Handles internal ids 151 to 200, many of them search result rows with several screen-width
   * variants. Some cases accept three folder tags. In several, the plain folder maps to a class
   * without Impl in its name while the sw600dp folders map to Impl classes, so the type returned
   * for one layout id depends on the configuration the layout was inflated under.
   */
  private final ViewDataBinding createBindingsFourth(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 151, the first in this block: (151 - 1) / 50 = 3. The plain tag builds
      // ViewCreditEpisodeItemBindingImpl.
      case  LAYOUT_VIEWCREDITEPISODEITEM: {
        if ("layout/view_credit_episode_item_0".equals(tag)) {
          return new ViewCreditEpisodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_credit_episode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMTOOLBAR: {
        if ("layout/view_custom_toolbar_0".equals(tag)) {
          return new ViewCustomToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_toolbar is invalid. Received: " + tag);
      }
      // Internal id 153: the plain tag builds ViewDataLoadErrorBindingImpl.
      case  LAYOUT_VIEWDATALOADERROR: {
        if ("layout/view_data_load_error_0".equals(tag)) {
          return new ViewDataLoadErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_data_load_error is invalid. Received: " + tag);
      }
      // Only the layout-v21 tag is matched, and the class name carries V21 to match. A plain
      // layout tag for this layout is not listed.
      case  LAYOUT_VIEWEDITORIALCATEGORYLISTCLIPS: {
        if ("layout-v21/view_editorial_category_list_clips_0".equals(tag)) {
          return new ViewEditorialCategoryListClipsBindingV21Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editorial_category_list_clips is invalid. Received: " + tag);
      }
      // Same pattern as the case above: the v21 tag alone is accepted, and it builds the V21Impl
      // class.
      case  LAYOUT_VIEWEDITORIALSHELFLISTSHOW: {
        if ("layout-v21/view_editorial_shelf_list_show_0".equals(tag)) {
          return new ViewEditorialShelfListShowBindingV21Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editorial_shelf_list_show is invalid. Received: " + tag);
      }
      // Internal id 156: the plain tag builds VideoItemBinding.
      case  LAYOUT_VIEWEPISODEINFOPANEL: {
        if ("layout/view_episode_info_panel_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_episode_info_panel is invalid. Received: " + tag);
      }
      // Internal id 157: the plain tag builds CarouselViewBinding.
      case  LAYOUT_VIEWFEATUREDCAROUSEL: {
        if ("layout/view_featured_carousel_0".equals(tag)) {
          return new CarouselViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_featured_carousel is invalid. Received: " + tag);
      }
      // WatchedProgressBinding is imported from app.databinding2, not app.binding5 like most
      // bindings here, so edits to the import list must keep that package.
      case  LAYOUT_VIEWFLAGITEMCONTAINER: {
        if ("layout/view_flag_item_container_0".equals(tag)) {
          return new WatchedProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flag_item_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFORKEPISODE: {
        if ("layout/view_fork_episode_0".equals(tag)) {
          return new ViewForkEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fork_episode is invalid. Received: " + tag);
      }
      // Internal id 160: the plain tag builds ForkButtonBinding.
      case  LAYOUT_VIEWFORKSCREENVARIANTPROFILE: {
        if ("layout/view_fork_screen_variant_profile_0".equals(tag)) {
          return new ForkButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fork_screen_variant_profile is invalid. Received: " + tag);
      }
      // The plain folder builds the Impl class and the sw600dp folder builds the Sw600dpImpl
      // class. No sw600dp-land tag is listed, so only these two strings are accepted.
      case  LAYOUT_VIEWHEROIMAGECAROUSEL: {
        if ("layout/view_hero_image_carousel_0".equals(tag)) {
          return new ViewHeroImageCarouselBindingImpl(component, view);
        }
        if ("layout-sw600dp/view_hero_image_carousel_0".equals(tag)) {
          return new ViewHeroImageCarouselBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hero_image_carousel is invalid. Received: " + tag);
      }
      // Internal id 162: the plain tag builds VideoTitleBinding, a separate layout from the
      // episode info panel at id 156.
      case  LAYOUT_VIEWHOMEEPISODEINFOPANEL: {
        if ("layout/view_home_episode_info_panel_0".equals(tag)) {
          return new VideoTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_episode_info_panel is invalid. Received: " + tag);
      }
      // Internal id 163: the plain tag builds FavoriteButtonBinding.
      case  LAYOUT_VIEWMODELSYMBOLGENERATOR: {
        if ("layout/view_model_symbol_generator_0".equals(tag)) {
          return new FavoriteButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_model_symbol_generator is invalid. Received: " + tag);
      }
      // More-episodes items accept only the v21 tag and build WatchedVideoBinding.
      case  LAYOUT_VIEWMOREEPISODESITEM: {
        if ("layout-v21/view_more_episodes_item_0".equals(tag)) {
          return new WatchedVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_episodes_item is invalid. Received: " + tag);
      }
      // Internal id 165: the plain tag builds LogosBinding.
      case  LAYOUT_VIEWMVPDTOOLBAR: {
        if ("layout/view_mvpd_toolbar_0".equals(tag)) {
          return new LogosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mvpd_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOUTOFCREDITEPISODE: {
        if ("layout/view_out_of_credit_episode_0".equals(tag)) {
          return new ViewOutOfCreditEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_out_of_credit_episode is invalid. Received: " + tag);
      }
      // Ids 167 to 169 are three provider layouts with one plain tag each, building
      // ProvidersItemBinding, AuthMvpdBinding and ProviderBinding in that order.
      case  LAYOUT_VIEWPROVIDERITEM: {
        if ("layout/view_provider_item_0".equals(tag)) {
          return new ProvidersItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROVIDERITEMHEADER: {
        if ("layout/view_provider_item_header_0".equals(tag)) {
          return new AuthMvpdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROVIDERPREFEREDITEM: {
        if ("layout/view_provider_prefered_item_0".equals(tag)) {
          return new ProviderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_provider_prefered_item is invalid. Received: " + tag);
      }
      // Internal id 170: the plain tag builds LoadingButtonBinding.
      case  LAYOUT_VIEWSCREENLOADER: {
        if ("layout/view_screen_loader_0".equals(tag)) {
          return new LoadingButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_screen_loader is invalid. Received: " + tag);
      }
      // Ids 171 to 173 each accept one plain tag and build SearchTileBinding,
      // SearchFragmentBinding and SearchResultsBinding.
      case  LAYOUT_VIEWSEARCHDEFAULTCOLLECTIONITEM: {
        if ("layout/view_search_default_collection_item_0".equals(tag)) {
          return new SearchTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_default_collection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHDEFAULTLISTHEADER: {
        if ("layout/view_search_default_list_header_0".equals(tag)) {
          return new SearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_default_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHLISTHEADER: {
        if ("layout/view_search_list_header_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_list_header is invalid. Received: " + tag);
      }
      // Two variants. The sw600dp tag builds SearchEpisodeBinding and the plain tag builds
      // SearchVideoItemBinding; an sw600dp-land tag is not listed.
      case  LAYOUT_VIEWSEARCHRESULTCLIP: {
        if ("layout-sw600dp/view_search_result_clip_0".equals(tag)) {
          return new SearchEpisodeBinding(component, view);
        }
        if ("layout/view_search_result_clip_0".equals(tag)) {
          return new SearchVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_clip is invalid. Received: " + tag);
      }
      // The sw600dp tag builds SearchEpisodeCardBinding and the plain tag builds
      // EpisodeSearchItemBinding.
      case  LAYOUT_VIEWSEARCHRESULTEPISODE: {
        if ("layout-sw600dp/view_search_result_episode_0".equals(tag)) {
          return new SearchEpisodeCardBinding(component, view);
        }
        if ("layout/view_search_result_episode_0".equals(tag)) {
          return new EpisodeSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_episode is invalid. Received: " + tag);
      }
      // All three folders are listed, each with its own Impl class: sw600dp gives Sw600dpImpl,
      // sw600dp-land gives Sw600dpLandImpl, and the plain folder gives the unqualified Impl.
      case  LAYOUT_VIEWSEARCHRESULTFER: {
        if ("layout-sw600dp/view_search_result_fer_0".equals(tag)) {
          return new ViewSearchResultFerBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/view_search_result_fer_0".equals(tag)) {
          return new ViewSearchResultFerBindingSw600dpLandImpl(component, view);
        }
        if ("layout/view_search_result_fer_0".equals(tag)) {
          return new ViewSearchResultFerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_fer is invalid. Received: " + tag);
      }
      // The sw600dp tag builds the Sw600dpImpl class and the plain tag builds the plain Impl;
      // sw600dp-land is not listed.
      case  LAYOUT_VIEWSEARCHRESULTSHOWEMPTY: {
        if ("layout-sw600dp/view_search_result_show_empty_0".equals(tag)) {
          return new ViewSearchResultShowEmptyBindingSw600dpImpl(component, view);
        }
        if ("layout/view_search_result_show_empty_0".equals(tag)) {
          return new ViewSearchResultShowEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_empty is invalid. Received: " + tag);
      }
      // Internal id 178, singular clip lockup: one plain tag, built as SearchEpisodeItemBinding.
      // The plural clips layout at id 179 is separate.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPCLIP: {
        if ("layout/view_search_result_show_lockup_clip_0".equals(tag)) {
          return new SearchEpisodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_clip is invalid. Received: " + tag);
      }
      // Three variants with three unrelated types. The sw600dp tag builds SearchResultBinding, the
      // plain tag builds ViewSearchResultShowLockupClipsBinding, and the sw600dp-land tag builds
      // its Sw600dpLandImpl class.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPCLIPS: {
        if ("layout-sw600dp/view_search_result_show_lockup_clips_0".equals(tag)) {
          return new SearchResultBinding(component, view);
        }
        if ("layout/view_search_result_show_lockup_clips_0".equals(tag)) {
          return new ViewSearchResultShowLockupClipsBinding(component, view);
        }
        if ("layout-sw600dp-land/view_search_result_show_lockup_clips_0".equals(tag)) {
          return new ViewSearchResultShowLockupClipsBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_clips is invalid. Received: " + tag);
      }
      // Internal id 180, the singular episode lockup: a single plain tag only.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPEPISODE: {
        if ("layout/view_search_result_show_lockup_episode_0".equals(tag)) {
          return new ViewSearchResultShowLockupEpisodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_episode is invalid. Received: " + tag);
      }
      // The sw600dp tag builds SearchResultItemBinding, the sw600dp-land tag builds the
      // Sw600dpLandImpl class, and the plain tag builds ViewSearchResultShowLockupEpisodesBinding.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPEPISODES: {
        if ("layout-sw600dp/view_search_result_show_lockup_episodes_0".equals(tag)) {
          return new SearchResultItemBinding(component, view);
        }
        if ("layout-sw600dp-land/view_search_result_show_lockup_episodes_0".equals(tag)) {
          return new ViewSearchResultShowLockupEpisodesBindingSw600dpLandImpl(component, view);
        }
        if ("layout/view_search_result_show_lockup_episodes_0".equals(tag)) {
          return new ViewSearchResultShowLockupEpisodesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_episodes is invalid. Received: " + tag);
      }
      // The sw600dp tag builds SearchMovieItemBinding and the plain folder tag builds a different
      // class. No sw600dp-land variant is listed.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPMOVIE: {
        if ("layout-sw600dp/view_search_result_show_lockup_movie_0".equals(tag)) {
          return new SearchMovieItemBinding(component, view);
        }
        if ("layout/view_search_result_show_lockup_movie_0".equals(tag)) {
          return new AlgoliaHitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_movie is invalid. Received: " + tag);
      }
      // Three variants: sw600dp-land builds SearchSeriesCardBinding, the plain folder builds
      // BrandTileBinding, and sw600dp builds SeriesSearchItemBinding.
      case  LAYOUT_VIEWSEARCHRESULTSHOWLOCKUPSHOW: {
        if ("layout-sw600dp-land/view_search_result_show_lockup_show_0".equals(tag)) {
          return new SearchSeriesCardBinding(component, view);
        }
        if ("layout/view_search_result_show_lockup_show_0".equals(tag)) {
          return new BrandTileBinding(component, view);
        }
        if ("layout-sw600dp/view_search_result_show_lockup_show_0".equals(tag)) {
          return new SeriesSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_show_lockup_show is invalid. Received: " + tag);
      }
      // The two sw600dp variants build their qualified Impl classes, while the plain folder builds
      // SearchHitTileBinding.
      case  LAYOUT_VIEWSEARCHRESULTSLELIVE: {
        if ("layout-sw600dp/view_search_result_sle_live_0".equals(tag)) {
          return new ViewSearchResultSleLiveBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/view_search_result_sle_live_0".equals(tag)) {
          return new ViewSearchResultSleLiveBindingSw600dpLandImpl(component, view);
        }
        if ("layout/view_search_result_sle_live_0".equals(tag)) {
          return new SearchHitTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_sle_live is invalid. Received: " + tag);
      }
      // The plain folder builds the unqualified Impl, sw600dp-land builds Sw600dpLandImpl, and
      // sw600dp builds Sw600dpImpl. The checks appear in a different order than in the live case
      // above, which has no effect since each tag is distinct.
      case  LAYOUT_VIEWSEARCHRESULTSLEUPCOMING: {
        if ("layout/view_search_result_sle_upcoming_0".equals(tag)) {
          return new ViewSearchResultSleUpcomingBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/view_search_result_sle_upcoming_0".equals(tag)) {
          return new ViewSearchResultSleUpcomingBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/view_search_result_sle_upcoming_0".equals(tag)) {
          return new ViewSearchResultSleUpcomingBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result_sle_upcoming is invalid. Received: " + tag);
      }
      // Internal id 186: the plain tag builds ReadMoreBinding.
      case  LAYOUT_VIEWSHOWDETAILABOUT: {
        if ("layout/view_show_detail_about_0".equals(tag)) {
          return new ReadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_show_detail_about is invalid. Received: " + tag);
      }
      // Only the v21 tag is accepted, building VideoCardBinding.
      case  LAYOUT_VIEWSHOWDETAILEDITORIALVIDEO: {
        if ("layout-v21/view_show_detail_editorial_video_0".equals(tag)) {
          return new VideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_show_detail_editorial_video is invalid. Received: " + tag);
      }
      // Clip items accept only their v21 tag and build the V21Impl class.
      case  LAYOUT_VIEWSHOWDETAILCLIPITEM: {
        if ("layout-v21/view_showdetail_clip_item_0".equals(tag)) {
          return new ViewShowdetailClipItemBindingV21Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_showdetail_clip_item is invalid. Received: " + tag);
      }
      // Episode items follow the clip item case: the v21 tag only, building a V21Impl class.
      case  LAYOUT_VIEWSHOWDETAILEPISODEITEM: {
        if ("layout-v21/view_showdetail_episode_item_0".equals(tag)) {
          return new ViewShowdetailEpisodeItemBindingV21Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_showdetail_episode_item is invalid. Received: " + tag);
      }
      // Internal id 190: the plain tag builds BffAuthComponentBinding.
      case  LAYOUT_VIEWSHOWS: {
        if ("layout/view_shows_0".equals(tag)) {
          return new BffAuthComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shows is invalid. Received: " + tag);
      }
      // Internal id 191: the plain tag builds ButtonLoadingBinding.
      case  LAYOUT_VIEWSHOWSITEMPROGRESSBAR: {
        if ("layout/view_shows_item_progressbar_0".equals(tag)) {
          return new ButtonLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shows_item_progressbar is invalid. Received: " + tag);
      }
      // Ids 192 to 194 are three sign-in episode layouts, each with one plain tag, building
      // LockedVideoBinding, the credit confirmation Impl, and VideoLockBinding.
      case  LAYOUT_VIEWSIGNINEPISODE: {
        if ("layout/view_signin_episode_0".equals(tag)) {
          return new LockedVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signin_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNINEPISODECREDITCONFIRMATION: {
        if ("layout/view_signin_episode_credit_confirmation_0".equals(tag)) {
          return new ViewSigninEpisodeCreditConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signin_episode_credit_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNINEPISODESHOWDETAIL: {
        if ("layout/view_signin_episode_show_detail_0".equals(tag)) {
          return new VideoLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signin_episode_show_detail is invalid. Received: " + tag);
      }
      // Internal id 195: the plain tag builds ViewToolbarBindingImpl. It is distinct from
      // toolbar_view at 147 and view_custom_toolbar at 152.
      case  LAYOUT_VIEWTOOLBAR: {
        if ("layout/view_toolbar_0".equals(tag)) {
          return new ViewToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
      }
      // Ids 196 to 198 are three watched-layer layouts with one plain tag each, built as
      // WatchedBadgeBinding, ViewWatchedLayerSearchBindingImpl and VideoWatchedBinding.
      case  LAYOUT_VIEWWATCHEDLAYER: {
        if ("layout/view_watched_layer_0".equals(tag)) {
          return new WatchedBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watched_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHEDLAYERSEARCH: {
        if ("layout/view_watched_layer_search_0".equals(tag)) {
          return new ViewWatchedLayerSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watched_layer_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWATCHEDLAYERSHOWDETAIL: {
        if ("layout/view_watched_layer_show_detail_0".equals(tag)) {
          return new VideoWatchedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watched_layer_show_detail is invalid. Received: " + tag);
      }
      // Internal id 199: the plain tag builds VideoWatchingBinding.
      case  LAYOUT_VIEWWATCHINGNOWEPISODE: {
        if ("layout/view_watchingnow_episode_0".equals(tag)) {
          return new VideoWatchingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watchingnow_episode is invalid. Received: " + tag);
      }
      // Internal id 200, the last case of the fourth block: (200 - 1) / 50 = 3. The plain tag
      // builds ToolbarBinding.
      case  LAYOUT_VIEWWEBVIEWTOOLBAR: {
        if ("layout/view_webview_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_webview_toolbar is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 200, which getDataBinder does not route here.
    return null;
  }

  /**
   * Handles internal ids 51 to 100. Several lead-carousel and fragment layouts here have two or
   * three folder variants, and a few cases map two folders to the same class.
   */
  private final ViewDataBinding createBindingsSecond(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51, first of this block: (51 - 1) / 50 = 1. Only the v21 tag is listed, and it
      // builds VideoTileBindingImpl.
      case  LAYOUT_BFFSELECTABLETABVIDEOITEM: {
        if ("layout-v21/bff_selectable_tab_video_item_0".equals(tag)) {
          return new VideoTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_selectable_tab_video_item is invalid. Received: " + tag);
      }
      // Internal id 52: the plain tag builds ItemVideoTileBinding.
      case  LAYOUT_BFFSMARTTILEITEM: {
        if ("layout/bff_smart_tile_item_0".equals(tag)) {
          return new ItemVideoTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_smart_tile_item is invalid. Received: " + tag);
      }
      // Internal id 53: the plain tag builds BffSmartTileVideoItemBindingImpl.
      case  LAYOUT_BFFSMARTTILEVIDEOITEM: {
        if ("layout/bff_smart_tile_video_item_0".equals(tag)) {
          return new BffSmartTileVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_smart_tile_video_item is invalid. Received: " + tag);
      }
      // No plain layout tag is listed. The v21 tag builds ShelfTabsBinding and the sw600dp-land
      // tag builds SelectableShelfBinding; any other folder's tag throws.
      case  LAYOUT_BFFTABSSELECTABLEGROUPSECTION: {
        if ("layout-v21/bff_tabs_selectable_group_section_0".equals(tag)) {
          return new ShelfTabsBinding(component, view);
        }
        if ("layout-sw600dp-land/bff_tabs_selectable_group_section_0".equals(tag)) {
          return new SelectableShelfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_tabs_selectable_group_section is invalid. Received: " + tag);
      }
      // OverlayBinding is imported from app.databinding2; the plain tag is its only accepted
      // value.
      case  LAYOUT_BFFVIDEOLOCKVIEW: {
        if ("layout/bff_video_lock_view_0".equals(tag)) {
          return new OverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bff_video_lock_view is invalid. Received: " + tag);
      }
      // Ids 56 to 58 are brand tile logo layouts with single plain tags, built as
      // BrandLogoBinding, SplashLogoBinding and BrandTileLogoViewLargeBindingImpl.
      case  LAYOUT_BRANDTILELOGOVIEW: {
        if ("layout/brand_tile_logo_view_0".equals(tag)) {
          return new BrandLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_tile_logo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDTILELOGOVIEWCAROUSEL: {
        if ("layout/brand_tile_logo_view_carousel_0".equals(tag)) {
          return new SplashLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_tile_logo_view_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDTILELOGOVIEWLARGE: {
        if ("layout/brand_tile_logo_view_large_0".equals(tag)) {
          return new BrandTileLogoViewLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_tile_logo_view_large is invalid. Received: " + tag);
      }
      // Internal id 59: the plain tag builds BrandToolbarViewBindingImpl.
      case  LAYOUT_BRANDTOOLBARVIEW: {
        if ("layout/brand_toolbar_view_0".equals(tag)) {
          return new BrandToolbarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_toolbar_view is invalid. Received: " + tag);
      }
      // Ids 60 to 64 are dialog layouts, each with a single plain tag and its own binding class.
      case  LAYOUT_DEBUGTEMPPASSDIALOG: {
        if ("layout/debug_temp_pass_dialog_0".equals(tag)) {
          return new DebugTempPassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_temp_pass_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICEUPDATEREQUIREDPOPUP: {
        if ("layout/dialog_device_update_required_popup_0".equals(tag)) {
          return new DeviceUpdateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_update_required_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFAVORITESHOWACTION: {
        if ("layout/dialog_favorite_show_action_0".equals(tag)) {
          return new DialogFavoriteShowActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_show_action is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORCEUPDATE: {
        if ("layout/dialog_force_update_0".equals(tag)) {
          return new ForcedUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUP: {
        if ("layout/dialog_popup_0".equals(tag)) {
          return new DialogPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
      }
      // Internal id 65: the plain tag builds VideoStoryTileBinding.
      case  LAYOUT_DISCOVERYITEM: {
        if ("layout/discovery_item_0".equals(tag)) {
          return new VideoStoryTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discovery_item is invalid. Received: " + tag);
      }
      // The sw600dp tag builds the Sw600dpImpl class and the plain tag builds
      // SydaRoCarouselItemBinding. An sw600dp-land tag is not matched.
      case  LAYOUT_DYNAMICLEADCAROUSELITEM: {
        if ("layout-sw600dp/dynamic_lead_carousel_item_0".equals(tag)) {
          return new DynamicLeadCarouselItemBindingSw600dpImpl(component, view);
        }
        if ("layout/dynamic_lead_carousel_item_0".equals(tag)) {
          return new SydaRoCarouselItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_lead_carousel_item is invalid. Received: " + tag);
      }
      // Internal id 67: the plain tag builds LockImageBinding.
      case  LAYOUT_DYNAMICLEADCAROUSELLOCKEDBADGE: {
        if ("layout/dynamic_lead_carousel_locked_badge_0".equals(tag)) {
          return new LockImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_lead_carousel_locked_badge is invalid. Received: " + tag);
      }
      // The plain tag builds SydaRoBinding and the sw600dp tag builds SydaRoItemBinding.
      case  LAYOUT_DYNAMICLEADCAROUSELUPCOMINGITEM: {
        if ("layout/dynamic_lead_carousel_upcoming_item_0".equals(tag)) {
          return new SydaRoBinding(component, view);
        }
        if ("layout-sw600dp/dynamic_lead_carousel_upcoming_item_0".equals(tag)) {
          return new SydaRoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_lead_carousel_upcoming_item is invalid. Received: " + tag);
      }
      // Three variants, one class each: sw600dp-land builds LeadImageBinding, sw600dp builds
      // HomeSydaRoImageBinding, and the plain folder builds SlideLeadImageBinding.
      case  LAYOUT_DYNAMICLEADHEROIMAGEITEM: {
        if ("layout-sw600dp-land/dynamic_lead_hero_image_item_0".equals(tag)) {
          return new LeadImageBinding(component, view);
        }
        if ("layout-sw600dp/dynamic_lead_hero_image_item_0".equals(tag)) {
          return new HomeSydaRoImageBinding(component, view);
        }
        if ("layout/dynamic_lead_hero_image_item_0".equals(tag)) {
          return new SlideLeadImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_lead_hero_image_item is invalid. Received: " + tag);
      }
      // Three variants: the plain folder builds HomeLeadImageBinding, sw600dp-land builds
      // SydaRoImageBinding, and sw600dp builds HomeLeadTileBinding. These are different classes
      // from the ones the hero image item case above builds.
      case  LAYOUT_DYNAMICLEADHEROUPCOMINGIMAGEITEM: {
        if ("layout/dynamic_lead_hero_upcoming_image_item_0".equals(tag)) {
          return new HomeLeadImageBinding(component, view);
        }
        if ("layout-sw600dp-land/dynamic_lead_hero_upcoming_image_item_0".equals(tag)) {
          return new SydaRoImageBinding(component, view);
        }
        if ("layout-sw600dp/dynamic_lead_hero_upcoming_image_item_0".equals(tag)) {
          return new HomeLeadTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_lead_hero_upcoming_image_item is invalid. Received: " + tag);
      }
      // Internal id 71: the plain tag builds ButtonListBinding.
      case  LAYOUT_FRAGMENTCOLORPICKERDIALOG: {
        if ("layout/fragment_color_picker_dialog_0".equals(tag)) {
          return new ButtonListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_picker_dialog is invalid. Received: " + tag);
      }
      // Internal id 72: a single plain-folder tag and one binding class.
      case  LAYOUT_FRAGMENTDIALOGNBC: {
        if ("layout/fragment_dialog_nbc_0".equals(tag)) {
          return new NbcDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_nbc is invalid. Received: " + tag);
      }
      // Internal id 73: the plain tag builds SlideItemBinding.
      case  LAYOUT_FRAGMENTFEATUREDCAROUSELITEM: {
        if ("layout/fragment_featured_carousel_item_0".equals(tag)) {
          return new SlideItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_featured_carousel_item is invalid. Received: " + tag);
      }
      // The sw600dp-land tag builds ForkScreenBinding. The plain tag builds
      // FragmentForkAuthBinding, which is imported from app.databinding2.
      case  LAYOUT_FRAGMENTFORKAUTH: {
        if ("layout-sw600dp-land/fragment_fork_auth_0".equals(tag)) {
          return new ForkScreenBinding(component, view);
        }
        if ("layout/fragment_fork_auth_0".equals(tag)) {
          return new FragmentForkAuthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fork_auth is invalid. Received: " + tag);
      }
      // Internal id 75: the plain tag builds WebViewVideoBinding.
      case  LAYOUT_FRAGMENTLIVEWEBVIEW: {
        if ("layout/fragment_live_web_view_0".equals(tag)) {
          return new WebViewVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_web_view is invalid. Received: " + tag);
      }
      // The plain and sw600dp tags both build MvpdButtonsBinding, and only sw600dp-land builds
      // MvpdPromptBinding.
      case  LAYOUT_FRAGMENTMVPDFORK: {
        if ("layout/fragment_mvpd_fork_0".equals(tag)) {
          return new MvpdButtonsBinding(component, view);
        }
        if ("layout-sw600dp-land/fragment_mvpd_fork_0".equals(tag)) {
          return new MvpdPromptBinding(component, view);
        }
        if ("layout-sw600dp/fragment_mvpd_fork_0".equals(tag)) {
          return new MvpdButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mvpd_fork is invalid. Received: " + tag);
      }
      // The credit confirmation layout has three variants with three classes: the plain folder
      // builds CreditConfirmBindingImpl, sw600dp-land builds CreditsBindingImpl, and sw600dp
      // builds VideoCreditsBinding.
      case  LAYOUT_FRAGMENTNBCAUTHCREDITCONFIRMATION: {
        if ("layout/fragment_nbc_auth_credit_confirmation_0".equals(tag)) {
          return new CreditConfirmBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_nbc_auth_credit_confirmation_0".equals(tag)) {
          return new CreditsBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_nbc_auth_credit_confirmation_0".equals(tag)) {
          return new VideoCreditsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nbc_auth_credit_confirmation is invalid. Received: " + tag);
      }
      // The out-of-credits layout has two variants: the plain folder builds OutOfCreditCardBinding
      // and sw600dp-land builds OutOfCreditBinding. An sw600dp tag is not listed.
      case  LAYOUT_FRAGMENTNBCAUTHOUTOFCREDITS: {
        if ("layout/fragment_nbc_auth_out_of_credits_0".equals(tag)) {
          return new OutOfCreditCardBinding(component, view);
        }
        if ("layout-sw600dp-land/fragment_nbc_auth_out_of_credits_0".equals(tag)) {
          return new OutOfCreditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nbc_auth_out_of_credits is invalid. Received: " + tag);
      }
      // Ids 79 and 80 each accept one plain tag and build NetworksContentBinding and
      // IdentityLandingBinding.
      case  LAYOUT_FRAGMENTNETWORKS: {
        if ("layout/fragment_networks_0".equals(tag)) {
          return new NetworksContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_networks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOPROVIDERMARKETING: {
        if ("layout/fragment_no_provider_marketing_0".equals(tag)) {
          return new IdentityLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_provider_marketing is invalid. Received: " + tag);
      }
      // Three variants: sw600dp builds ProviderSelectionBinding, sw600dp-land builds
      // ProviderSelectBinding, and the plain folder builds FragmentProvidersBindingImpl.
      case  LAYOUT_FRAGMENTPROVIDERS: {
        if ("layout-sw600dp/fragment_providers_0".equals(tag)) {
          return new ProviderSelectionBinding(component, view);
        }
        if ("layout-sw600dp-land/fragment_providers_0".equals(tag)) {
          return new ProviderSelectBinding(component, view);
        }
        if ("layout/fragment_providers_0".equals(tag)) {
          return new FragmentProvidersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_providers is invalid. Received: " + tag);
      }
      // Internal id 82: the plain tag builds SearchScreenBinding.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      // SettingsFragmentBindingImpl comes from app.databinding2 through its import. It is the only
      // class this case can return.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      // Internal id 84: the plain tag builds SignInBinding.
      case  LAYOUT_FRAGMENTSIGNINWEBVIEW: {
        if ("layout/fragment_sign_in_web_view_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in_web_view is invalid. Received: " + tag);
      }
      // CarouselFragmentBinding is imported from app.databinding2. This layout is separate from
      // home_fragment_new at 86, which builds HomeFragmentNewBindingImpl.
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new CarouselFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTNEW: {
        if ("layout/home_fragment_new_0".equals(tag)) {
          return new HomeFragmentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_new is invalid. Received: " + tag);
      }
      // Ids 87 to 90 each accept a single plain tag, building SuccessCardBinding,
      // LanguageItemBinding, TextMessageBinding and EmptyLayoutBinding.
      case  LAYOUT_IDENTITYSUCCESSFRAGMENT: {
        if ("layout/identity_success_fragment_0".equals(tag)) {
          return new SuccessCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for identity_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGEFRAGMENT: {
        if ("layout/language_fragment_0".equals(tag)) {
          return new LanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for language_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTAPPVERSIONSETTINGS: {
        if ("layout/list_app_version_settings_0".equals(tag)) {
          return new TextMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_app_version_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDIVIDERSETTINGS: {
        if ("layout/list_divider_settings_0".equals(tag)) {
          return new EmptyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_divider_settings is invalid. Received: " + tag);
      }
      // Ids 91 and 92 are two network list item layouts with different classes,
      // ListItemNetworksBindingImpl and NetworkHolderBinding.
      case  LAYOUT_LISTITEMNETWORKS: {
        if ("layout/list_item_networks_0".equals(tag)) {
          return new ListItemNetworksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_networks is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNETWORKSHOMEPAGE: {
        if ("layout/list_item_networks_homepage_0".equals(tag)) {
          return new NetworkHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_networks_homepage is invalid. Received: " + tag);
      }
      // Internal id 93: the plain tag builds CategoryTileBinding.
      case  LAYOUT_LISTITEMONBOARDINGCATEGORY: {
        if ("layout/list_item_onboarding_category_0".equals(tag)) {
          return new CategoryTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_onboarding_category is invalid. Received: " + tag);
      }
      // Internal id 94: the plain tag builds ListItemSettingsBindingImpl.
      case  LAYOUT_LISTITEMSETTINGS: {
        if ("layout/list_item_settings_0".equals(tag)) {
          return new ListItemSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings is invalid. Received: " + tag);
      }
      // Three tags are accepted. The plain and sw600dp-land tags both build DialogButtonsBinding,
      // and only sw600dp builds ActionButtonsBinding.
      case  LAYOUT_LISTITEMSETTINGSHEADER: {
        if ("layout/list_item_settings_header_0".equals(tag)) {
          return new DialogButtonsBinding(component, view);
        }
        if ("layout-sw600dp-land/list_item_settings_header_0".equals(tag)) {
          return new DialogButtonsBinding(component, view);
        }
        if ("layout-sw600dp/list_item_settings_header_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_header is invalid. Received: " + tag);
      }
      // Ids 96 and 97 are two settings image layouts with distinct single tags and classes.
      case  LAYOUT_LISTITEMSETTINGSIMAGE: {
        if ("layout/list_item_settings_image_0".equals(tag)) {
          return new ListItemSettingsImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSETTINGSIMAGETEXT: {
        if ("layout/list_item_settings_image_text_0".equals(tag)) {
          return new ListItemSettingsImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_image_text is invalid. Received: " + tag);
      }
      // Ids 98 to 100 each accept one plain tag, building ProfileBinding, TitleButtonBinding and
      // SettingProviderBinding.
      case  LAYOUT_LISTITEMSETTINGSPROFILE: {
        if ("layout/list_item_settings_profile_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSETTINGSPROVIDERLINK: {
        if ("layout/list_item_settings_provider_link_0".equals(tag)) {
          return new TitleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_provider_link is invalid. Received: " + tag);
      }
      // Internal id 100, the last case of this block: (100 - 1) / 50 = 1.
      case  LAYOUT_LISTITEMSETTINGSPROVIDERUNLINK: {
        if ("layout/list_item_settings_provider_unlink_0".equals(tag)) {
          return new SettingProviderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_provider_unlink is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100.
    return null;
  }

  /**
   * Handles internal ids 101 to 150: live guide, player, onboarding, out-of-package, closed
   * caption settings and tab layouts. It holds the only layout-land variant in this mapper.
   */
  private final ViewDataBinding createBindingsThird(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 101: (101 - 1) / 50 = 2, the first id in this block. The plain tag builds
      // MessageBinding.
      case  LAYOUT_LISTITEMTYPEADAPTERMISSINGERROR: {
        if ("layout/list_item_type_adapter_missing_error_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_type_adapter_missing_error is invalid. Received: " + tag);
      }
      // Internal id 102: the plain tag builds ErrorBannerBinding.
      case  LAYOUT_LIVEERRORVIEW: {
        if ("layout/live_error_view_0".equals(tag)) {
          return new ErrorBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_error_view is invalid. Received: " + tag);
      }
      // Ids 103 to 105 are live guide layouts, each with a single plain tag.
      case  LAYOUT_LIVEGUIDECOLUMNHEADERITEM: {
        if ("layout/live_guide_column_header_item_0".equals(tag)) {
          return new LiveGuideColumnHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_guide_column_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEGUIDELISTINGITEM: {
        if ("layout/live_guide_listing_item_0".equals(tag)) {
          return new SelvaRoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_guide_listing_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEGUIDEROWHEADERITEM: {
        if ("layout/live_guide_row_header_item_0".equals(tag)) {
          return new BrandHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_guide_row_header_item is invalid. Received: " + tag);
      }
      // Ids 106 to 108 are live loading and player layouts, each with one plain tag.
      case  LAYOUT_LIVELOADINGVIEW: {
        if ("layout/live_loading_view_0".equals(tag)) {
          return new LiveLoadingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_loading_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEPLAYERCONTROLS: {
        if ("layout/live_player_controls_0".equals(tag)) {
          return new LivePlayerControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_player_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEPLAYERFRAGMENT: {
        if ("layout/live_player_fragment_0".equals(tag)) {
          return new LivePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_player_fragment is invalid. Received: " + tag);
      }
      // Internal id 109: the plain tag builds MainActivityBindingImpl.
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      // Internal id 110: the plain tag builds SplashScreenBinding.
      case  LAYOUT_MAINSPLASHLOADINGVIEW: {
        if ("layout/main_splash_loading_view_0".equals(tag)) {
          return new SplashScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_splash_loading_view is invalid. Received: " + tag);
      }
      // Internal id 111: the plain tag builds MovieDetailsActivityBindingImpl.
      case  LAYOUT_MOVIEDETAILSACTIVITY: {
        if ("layout/movie_details_activity_0".equals(tag)) {
          return new MovieDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for movie_details_activity is invalid. Received: " + tag);
      }
      // Internal id 112: the plain tag builds SuccessStateBinding.
      case  LAYOUT_MVPDSUCCESSFRAGMENT: {
        if ("layout/mvpd_success_fragment_0".equals(tag)) {
          return new SuccessStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mvpd_success_fragment is invalid. Received: " + tag);
      }
      // The plain folder builds NetworkNotIncludedActivityBindingImpl and the layout-land folder
      // builds NetworkNotIncludedBindingImpl. This is the only case keyed on plain land rather
      // than an sw600dp qualifier.
      case  LAYOUT_NETWORKNOTINCLUDEDACTIVITY: {
        if ("layout/network_not_included_activity_0".equals(tag)) {
          return new NetworkNotIncludedActivityBindingImpl(component, view);
        }
        if ("layout-land/network_not_included_activity_0".equals(tag)) {
          return new NetworkNotIncludedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for network_not_included_activity is invalid. Received: " + tag);
      }
      // Ids 114 and 115 are separate layouts: the scroll-up variant is its own resource with its
      // own id, not a folder variant, and builds OnboardingCategoryBindingImpl.
      case  LAYOUT_ONBOARDINGCATEGORIESFRAGMENT: {
        if ("layout/onboarding_categories_fragment_0".equals(tag)) {
          return new OnboardingScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_categories_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCATEGORIESFRAGMENTSCROLLUP: {
        if ("layout/onboarding_categories_fragment_scroll_up_0".equals(tag)) {
          return new OnboardingCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_categories_fragment_scroll_up is invalid. Received: " + tag);
      }
      // Internal id 116: the plain tag builds OnboardingButtonsBinding.
      case  LAYOUT_ONBOARDINGEXITFRAGMENT: {
        if ("layout/onboarding_exit_fragment_0".equals(tag)) {
          return new OnboardingButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_exit_fragment is invalid. Received: " + tag);
      }
      // Internal id 117: the plain tag builds SeriesTileBinding.
      case  LAYOUT_ONBOARDINGFAVORITESERIESITEM: {
        if ("layout/onboarding_favorite_series_item_0".equals(tag)) {
          return new SeriesTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_favorite_series_item is invalid. Received: " + tag);
      }
      // Ids 118 and 119 are again a layout and its scroll-up sibling, built as
      // OnboardingFavoritesFragmentBindingImpl and OnboardingBinding.
      case  LAYOUT_ONBOARDINGFAVORITESFRAGMENT: {
        if ("layout/onboarding_favorites_fragment_0".equals(tag)) {
          return new OnboardingFavoritesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_favorites_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGFAVORITESFRAGMENTSCROLLUP: {
        if ("layout/onboarding_favorites_fragment_scroll_up_0".equals(tag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_favorites_fragment_scroll_up is invalid. Received: " + tag);
      }
      // The plain folder builds the Impl class and sw600dp builds the Sw600dpImpl class;
      // sw600dp-land is not listed.
      case  LAYOUT_ONBOARDINGIDENTITYFRAGMENT: {
        if ("layout/onboarding_identity_fragment_0".equals(tag)) {
          return new OnboardingIdentityFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/onboarding_identity_fragment_0".equals(tag)) {
          return new OnboardingIdentityFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_identity_fragment is invalid. Received: " + tag);
      }
      // Internal id 121 builds OnboardingBindingImpl. That is a different class from the
      // OnboardingBinding that id 119 builds.
      case  LAYOUT_ONBOARDINGMVPDFRAGMENT: {
        if ("layout/onboarding_mvpd_fragment_0".equals(tag)) {
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_mvpd_fragment is invalid. Received: " + tag);
      }
      // Ids 122 and 123 each accept one plain tag and build their own Impl classes.
      case  LAYOUT_ONBOARDINGSUCCESSFRAGMENT: {
        if ("layout/onboarding_success_fragment_0".equals(tag)) {
          return new OnboardingSuccessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGWELCOMEFRAGMENT: {
        if ("layout/onboarding_welcome_fragment_0".equals(tag)) {
          return new OnboardingWelcomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_welcome_fragment is invalid. Received: " + tag);
      }
      // The sw600dp tag builds the Impl class. The plain tag builds
      // app.databinding2.OutOfPackageBinding, which is named with its full package rather than
      // imported.
      case  LAYOUT_OUTOFPACKAGENBCAUTH: {
        if ("layout-sw600dp/out_of_package_nbc_auth_0".equals(tag)) {
          return new OutOfPackageNbcAuthBindingImpl(component, view);
        }
        if ("layout/out_of_package_nbc_auth_0".equals(tag)) {
          return new app.databinding2.OutOfPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for out_of_package_nbc_auth is invalid. Received: " + tag);
      }
      // The plain folder builds the Impl and sw600dp builds the Sw600dpImpl.
      case  LAYOUT_OUTOFPACKAGENOCREDITS: {
        if ("layout/out_of_package_no_credits_0".equals(tag)) {
          return new OutOfPackageNoCreditsBindingImpl(component, view);
        }
        if ("layout-sw600dp/out_of_package_no_credits_0".equals(tag)) {
          return new OutOfPackageNoCreditsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for out_of_package_no_credits is invalid. Received: " + tag);
      }
      // Internal id 126: the plain tag builds CloseToolbarBinding.
      case  LAYOUT_OUTOFPACKAGETOOLBAR: {
        if ("layout/out_of_package_toolbar_0".equals(tag)) {
          return new CloseToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for out_of_package_toolbar is invalid. Received: " + tag);
      }
      // Same two-variant shape as the no-credits case: the plain folder builds the Impl and
      // sw600dp builds the Sw600dpImpl.
      case  LAYOUT_OUTOFPACKAGEUSECREDIT: {
        if ("layout/out_of_package_use_credit_0".equals(tag)) {
          return new OutOfPackageUseCreditBindingImpl(component, view);
        }
        if ("layout-sw600dp/out_of_package_use_credit_0".equals(tag)) {
          return new OutOfPackageUseCreditBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for out_of_package_use_credit is invalid. Received: " + tag);
      }
      // Internal id 128: the plain tag builds PasswordFieldBinding.
      case  LAYOUT_PASSWORDVALIDATORINPUT: {
        if ("layout/password_validator_input_0".equals(tag)) {
          return new PasswordFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for password_validator_input is invalid. Received: " + tag);
      }
      // Ids 129 and 130 each accept one plain tag: 129 builds an Impl class, and 130 builds
      // AuthFormBinding.
      case  LAYOUT_PEACOCKNOTIFICATIONCTA: {
        if ("layout/peacock_notification_cta_0".equals(tag)) {
          return new PeacockNotificationCtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for peacock_notification_cta is invalid. Received: " + tag);
      }
      case  LAYOUT_PEACOCKSIGNUPFRAGMENT: {
        if ("layout/peacock_sign_up_fragment_0".equals(tag)) {
          return new AuthFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for peacock_sign_up_fragment is invalid. Received: " + tag);
      }
      // Ids 131 to 135 are closed caption settings rows, each with a single plain tag and its own
      // class.
      case  LAYOUT_SETTINGSCCCOLORPICKERITEM: {
        if ("layout/settings_cc_color_picker_item_0".equals(tag)) {
          return new SettingsColorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cc_color_picker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCCROWCOLOR: {
        if ("layout/settings_cc_row_color_0".equals(tag)) {
          return new ToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cc_row_color is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCCROWSELECTOR: {
        if ("layout/settings_cc_row_selector_0".equals(tag)) {
          return new FontSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cc_row_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCCROWSELECTORFONTSIZE: {
        if ("layout/settings_cc_row_selector_font_size_0".equals(tag)) {
          return new FontSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cc_row_selector_font_size is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCCSEEKBAR: {
        if ("layout/settings_cc_seekbar_0".equals(tag)) {
          return new SeekBarSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cc_seekbar is invalid. Received: " + tag);
      }
      // Ids 136 and 137 are the two settings detail screens, built as CcSettingsBinding and
      // PlaybackSettingsBinding.
      case  LAYOUT_SETTINGSCLOSEDCAPTIONSDETAIL: {
        if ("layout/settings_closed_captions_detail_0".equals(tag)) {
          return new CcSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_closed_captions_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSPLAYBACKDETAIL: {
        if ("layout/settings_playback_detail_0".equals(tag)) {
          return new PlaybackSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_playback_detail is invalid. Received: " + tag);
      }
      // The sw600dp tag builds ShowDetailsFragmentBinding and the plain tag builds
      // ShowDetailsActivityBindingImpl.
      case  LAYOUT_SHOWDETAILSACTIVITY: {
        if ("layout-sw600dp/show_details_activity_0".equals(tag)) {
          return new ShowDetailsFragmentBinding(component, view);
        }
        if ("layout/show_details_activity_0".equals(tag)) {
          return new ShowDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_details_activity is invalid. Received: " + tag);
      }
      // Ids 139 to 142 are shows layouts with single plain tags, built as ShowsHeaderBinding,
      // ShowsFragmentBindingImpl, ShowsNetworksListItemBindingImpl and BffShowsBinding.
      case  LAYOUT_SHOWSCATEGORIESLISTITEM: {
        if ("layout/shows_categories_list_item_0".equals(tag)) {
          return new ShowsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shows_categories_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSFRAGMENT: {
        if ("layout/shows_fragment_0".equals(tag)) {
          return new ShowsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shows_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSNETWORKSLISTITEM: {
        if ("layout/shows_networks_list_item_0".equals(tag)) {
          return new ShowsNetworksListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shows_networks_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSTABFRAGMENT: {
        if ("layout/shows_tab_fragment_0".equals(tag)) {
          return new BffShowsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shows_tab_fragment is invalid. Received: " + tag);
      }
      // Only the v21 tag is matched, and it builds TabLayoutBinding.
      case  LAYOUT_SLIDINGTABLAYOUT: {
        if ("layout-v21/sliding_tab_layout_0".equals(tag)) {
          return new TabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sliding_tab_layout is invalid. Received: " + tag);
      }
      // Ids 144 and 145 are two social confirm fragments with one plain tag and one Impl class
      // each.
      case  LAYOUT_SOCIALSIGNINCONFIRMFRAGMENT: {
        if ("layout/social_sign_in_confirm_fragment_0".equals(tag)) {
          return new SocialSignInConfirmFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_sign_in_confirm_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALSIGNUPCONFIRMFRAGMENT: {
        if ("layout/social_sign_up_confirm_fragment_0".equals(tag)) {
          return new SocialSignUpConfirmFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_sign_up_confirm_fragment is invalid. Received: " + tag);
      }
      // The styled tab layout also accepts only its v21 tag and builds RippleTabLayoutBinding.
      case  LAYOUT_STYLEDTABLAYOUT: {
        if ("layout-v21/styled_tab_layout_0".equals(tag)) {
          return new RippleTabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for styled_tab_layout is invalid. Received: " + tag);
      }
      // Internal id 147: the plain tag builds ToolbarViewBinding.
      case  LAYOUT_TOOLBARVIEW: {
        if ("layout/toolbar_view_0".equals(tag)) {
          return new ToolbarViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_view is invalid. Received: " + tag);
      }
      // Internal id 148: the plain tag builds TabItemBinding.
      case  LAYOUT_VIEWAUTHTAB: {
        if ("layout/view_auth_tab_0".equals(tag)) {
          return new TabItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auth_tab is invalid. Received: " + tag);
      }
      // Only the v21 tag is accepted, and it builds BackButtonBinding.
      case  LAYOUT_VIEWBACKTOSTART: {
        if ("layout-v21/view_back_to_start_0".equals(tag)) {
          return new BackButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_back_to_start is invalid. Received: " + tag);
      }
      // Internal id 150, the last case of this block: (150 - 1) / 50 = 2.
      case  LAYOUT_VIEWCAROUSELINFOPANEL: {
        if ("layout/view_carousel_info_panel_0".equals(tag)) {
          return new ViewCarouselInfoPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_carousel_info_panel is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150.
    return null;
  }

  /**
   * The entry point the data binding runtime calls with the layout resource id being bound and the
   * inflated root view. It translates the id through layoutIds, requires a tag on the root view,
   * and hands the internal id and tag to the createBindings method for its block. It returns null
   * for layouts this mapper does not know, which under the library's merged mapper lets the other
   * mappers from collectDependencies try.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and no layout is stored under 0, so 0 marks
    // a resource id this mapper does not hold.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is fetched and checked only for known layouts; an unknown id returns null without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The root view's tag is the folder-qualified string, such as
      // layout-sw600dp/view_search_result_fer_0, that decides which binding class the
      // createBindings methods construct.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a folder variant, so this throws
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one createBindings* method per group.
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: internal id 86 gives (86 - 1) / 50 = 1, case 1. Id 50 gives 49 / 50 = 0,
        // case 0. Id 151 gives 150 / 50 = 3, case 3. Subtracting 1 first keeps each multiple of 50
        // in the block it closes.
        case 0: {
          return createBindingsFirst(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100.
        case 1: {
          return createBindingsSecond(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150.
        case 2: {
          return createBindingsThird(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200.
        case 3: {
          return createBindingsFourth(component, view, localizedLayoutId, tag);
        }
        // Only id 201, since layoutIds holds nothing higher.
        case 4: {
          return createBindingsFifth(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids. With layoutIds holding exactly 1 to 201, every known id
    // matches one of the five cases and returns from there.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. A null or empty array returns null at
   * once. Otherwise, for a layout this mapper knows, the first view must carry a tag or a
   * RuntimeException is thrown. No binding object is built on any path, so the method returns null
   * whether or not the layout is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Checking length before indexing keeps view[0] below from throwing
    // ArrayIndexOutOfBoundsException on an empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not one of this
    // mapper's.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other array entries are not examined.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the tag check ends here.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource id. Several tags share one result: the
   * plain, sw600dp and sw600dp-land tags of view_search_result_fer all map to
   * ResourceIds2.view_search_result_fer. A null or unknown tag gives 0, the same value
   * getDataBinder treats as unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map lookup also means a null tag never triggers initialization of
    // LayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup runs its static block, so the 246-entry map is built on
    // the first non-null lookup rather than when this mapper class loads.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // The Integer is unboxed to int only after the null check. Unboxing a missing entry directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable property name for a BR id, or null for any id outside 0 to 310, because
   * SparseArray.get returns null for absent keys. As with LayoutIdLookup, the name table is built
   * on the first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdNames.get(localId);
  }

  /**
   * Lists the data binding mappers of the libraries and modules this one depends on, so their
   * layouts and BR ids resolve alongside this mapper's. Each call builds a new list of new mapper
   * instances, so nothing is cached and a caller that changes the returned list does not affect
   * later calls. The initial capacity 57 equals the number of adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(57);
    // The androidx data binding base adapters mapper comes first; the rest are this program's
    // module mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.accessibility.DataBinderMapperImpl());
    result.add(new com.cylara.admwrapper.DataBinderMapperImpl());
    result.add(new com.cylara.analytics.mparticle.data.DataBinderMapperImpl());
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
    result.add(new com.cylara.app.feature.vodplayer.data.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.vodplayer.domain.DataBinderMapperImpl());
    result.add(new com.cylara.app.feature.webview.ui.common.DataBinderMapperImpl());
    result.add(new com.cylara.app.mvvm.DataBinderMapperImpl());
    result.add(new com.cylara.base.DataBinderMapperImpl());
    result.add(new com.cylara.common.resources.DataBinderMapperImpl());
    result.add(new com.cylara.commonapp.DataBinderMapperImpl());
    // Sibling packages under commonui bring their own mapper classes. This class resolves only the
    // layouts in its own tables, so those modules' layouts depend on these entries.
    result.add(new com.cylara.commonui.adapter.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.analytics.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.animations.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.cast.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.components.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.font.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.glide.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.location.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.model.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.sections.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.utils.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.videoplayer.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.gardatix.DataBinderMapperImpl());
    result.add(new com.cylara.commonui.widgets.DataBinderMapperImpl());
    result.add(new com.cylara.countdown_timer.DataBinderMapperImpl());
    result.add(new com.cylara.cpc.player.plugin.mparticle.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.recyclerview.DataBinderMapperImpl());
    result.add(new com.cylara.lib.android.ui.DataBinderMapperImpl());
    result.add(new com.cylara.lib.lifecycle.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.location.DataBinderMapperImpl());
    result.add(new com.cylara.lib.logger.android.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.DataBinderMapperImpl());
    result.add(new com.cylara.lib.reactive.android.DataBinderMapperImpl());
    result.add(new com.cylara.livesectioncommon.DataBinderMapperImpl());
    result.add(new com.cylara.livesectionmobile.DataBinderMapperImpl());
    result.add(new com.cylara.logic.DataBinderMapperImpl());
    result.add(new com.cylara.ui.gardatix.widget.DataBinderMapperImpl());
    result.add(new com.cylara.upcoming_live_modal.DataBinderMapperImpl());
    result.add(new com.cylara.upcoming_live_modal_data.DataBinderMapperImpl());
    result.add(new com.bradara.authentication.DataBinderMapperImpl());
    result.add(new com.brilelix.uicvideoplayer.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList holding exactly the 57 instances added above, in
    // that order.
    return result;
  }

  // Maps layout tags ("<resource folder>/<layout>_0") to layout resource ids.
  private static class LayoutIdLookup {
    /**
     * Initial capacity 246 matches the number of puts. There are more entries than the 201
     * internal ids because each folder variant of a layout has its own tag, for example three for
     * view_search_result_fer. The tag strings here mirror those compared in the createBindings
     * methods, so getLayoutId resolves exactly the tags getDataBinder accepts.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(246);

    static {
      // Both tags of activity_authentication resolve to one resource id, matching the two-branch
      // case in createBindingsFirst.
      layoutIdsByTag.put("layout-sw600dp-land/activity_authentication_0", ResourceIds2.activity_authentication);
      layoutIdsByTag.put("layout/activity_authentication_0", ResourceIds2.activity_authentication);
      layoutIdsByTag.put("layout/activity_dark_modal_screen_0", ResourceIds2.activity_dark_modal_screen);
      layoutIdsByTag.put("layout/activity_dev_settings_0", ResourceIds2.activity_dev_settings);
      layoutIdsByTag.put("layout/activity_discovery_0", ResourceIds2.activity_discovery);
      layoutIdsByTag.put("layout/activity_fork_0", ResourceIds2.activity_fork);
      layoutIdsByTag.put("layout/activity_how_to_sign_in_0", ResourceIds2.activity_how_to_sign_in);
      layoutIdsByTag.put("layout-sw600dp-land/activity_how_to_sign_in_0", ResourceIds2.activity_how_to_sign_in);
      layoutIdsByTag.put("layout/activity_nbc_auth_credit_vod_0", ResourceIds2.activity_nbc_auth_credit_vod);
      layoutIdsByTag.put("layout/activity_nbc_auth_facebook_sign_up_0", ResourceIds2.activity_nbc_auth_facebook_sign_up);
      layoutIdsByTag.put("layout-sw600dp-land/activity_nbc_auth_facebook_sign_up_0", ResourceIds2.activity_nbc_auth_facebook_sign_up);
      layoutIdsByTag.put("layout-sw600dp/activity_nbc_auth_facebook_sign_up_0", ResourceIds2.activity_nbc_auth_facebook_sign_up);
      layoutIdsByTag.put("layout/activity_onboarding_0", ResourceIds2.activity_onboarding);
      layoutIdsByTag.put("layout/activity_out_of_credit_0", ResourceIds2.activity_out_of_credit);
      layoutIdsByTag.put("layout/activity_settings_detail_0", ResourceIds2.activity_settings_detail);
      layoutIdsByTag.put("layout/activity_settings_web_detail_0", ResourceIds2.activity_settings_web_detail);
      // Only the two sw600dp tags of this layout are present, just as only those two are accepted
      // when its binding is built.
      layoutIdsByTag.put("layout-sw600dp/activity_we_help_0", ResourceIds2.activity_we_help);
      layoutIdsByTag.put("layout-sw600dp-land/activity_we_help_0", ResourceIds2.activity_we_help);
      layoutIdsByTag.put("layout/activity_web_view_0", ResourceIds2.activity_web_view);
      layoutIdsByTag.put("layout/auth_activity_0", ResourceIds2.auth_activity);
      layoutIdsByTag.put("layout/auth_activity_header_0", ResourceIds2.auth_activity_header);
      layoutIdsByTag.put("layout/auth_appbar_0", ResourceIds2.auth_appbar);
      layoutIdsByTag.put("layout/auth_button_loading_content_0", ResourceIds2.auth_button_loading_content);
      layoutIdsByTag.put("layout/auth_error_fragment_0", ResourceIds2.auth_error_fragment);
      layoutIdsByTag.put("layout/auth_sign_in_with_email_scene_0", ResourceIds2.auth_sign_in_with_email_scene);
      layoutIdsByTag.put("layout/auth_sign_up_frame_0", ResourceIds2.auth_sign_up_frame);
      layoutIdsByTag.put("layout/auth_sign_up_input_field_0", ResourceIds2.auth_sign_up_input_field);
      layoutIdsByTag.put("layout/auth_sign_up_spinner_field_0", ResourceIds2.auth_sign_up_spinner_field);
      layoutIdsByTag.put("layout/auth_sign_up_with_email_frame_0", ResourceIds2.auth_sign_up_with_email_frame);
      layoutIdsByTag.put("layout/auth_social_buttons_0", ResourceIds2.auth_social_buttons);
      layoutIdsByTag.put("layout/auth_success_fragment_0", ResourceIds2.auth_success_fragment);
      layoutIdsByTag.put("layout/auth_tv_provider_linked_fragment_0", ResourceIds2.auth_tv_provider_linked_fragment);
      layoutIdsByTag.put("layout/bff_brand_in_package_dim_overlay_0", ResourceIds2.bff_brand_in_package_dim_overlay);
      // Entries keyed on layout-v21 have no plain layout counterpart in this map, so the
      // plain-folder string for such a layout gives 0 from getLayoutId.
      layoutIdsByTag.put("layout-v21/bff_brand_slideshow_item_0", ResourceIds2.bff_brand_slideshow_item);
      layoutIdsByTag.put("layout/bff_description_section_0", ResourceIds2.bff_description_section);
      layoutIdsByTag.put("layout/bff_error_data_view_0", ResourceIds2.bff_error_data_view);
      layoutIdsByTag.put("layout/bff_featured_appbar_image_0", ResourceIds2.bff_featured_appbar_image);
      layoutIdsByTag.put("layout/bff_hero_appbar_slideshow_0", ResourceIds2.bff_hero_appbar_slideshow);
      layoutIdsByTag.put("layout/bff_link_selectable_group_section_0", ResourceIds2.bff_link_selectable_group_section);
      layoutIdsByTag.put("layout/bff_message_section_0", ResourceIds2.bff_message_section);
      layoutIdsByTag.put("layout-v21/bff_movie_section_video_item_0", ResourceIds2.bff_movie_section_video_item);
      layoutIdsByTag.put("layout/bff_movie_smart_tile_video_item_0", ResourceIds2.bff_movie_smart_tile_video_item);
      layoutIdsByTag.put("layout/bff_section_0", ResourceIds2.bff_section);
      layoutIdsByTag.put("layout-v21/bff_section_on_air_now_item_0", ResourceIds2.bff_section_on_air_now_item);
      layoutIdsByTag.put("layout/bff_section_placeholder_series_item_0", ResourceIds2.bff_section_placeholder_series_item);
      layoutIdsByTag.put("layout/bff_section_placeholder_video_item_0", ResourceIds2.bff_section_placeholder_video_item);
      layoutIdsByTag.put("layout-v21/bff_section_playlist_item_0", ResourceIds2.bff_section_playlist_item);
      layoutIdsByTag.put("layout/bff_section_preview_video_item_0", ResourceIds2.bff_section_preview_video_item);
      layoutIdsByTag.put("layout/bff_section_replay_item_0", ResourceIds2.bff_section_replay_item);
      layoutIdsByTag.put("layout-v21/bff_section_series_item_0", ResourceIds2.bff_section_series_item);
      layoutIdsByTag.put("layout/bff_section_upcoming_live_item_0", ResourceIds2.bff_section_upcoming_live_item);
      layoutIdsByTag.put("layout-v21/bff_section_video_item_0", ResourceIds2.bff_section_video_item);
      layoutIdsByTag.put("layout/bff_section_video_sport_item_0", ResourceIds2.bff_section_video_sport_item);
      layoutIdsByTag.put("layout/bff_section_video_story_item_0", ResourceIds2.bff_section_video_story_item);
      layoutIdsByTag.put("layout/bff_section_view_all_item_0", ResourceIds2.bff_section_view_all_item);
      layoutIdsByTag.put("layout-v21/bff_selectable_tab_video_item_0", ResourceIds2.bff_selectable_tab_video_item);
      layoutIdsByTag.put("layout/bff_smart_tile_item_0", ResourceIds2.bff_smart_tile_item);
      layoutIdsByTag.put("layout/bff_smart_tile_video_item_0", ResourceIds2.bff_smart_tile_video_item);
      // This layout has a v21 tag and an sw600dp-land tag but no plain one, matching its case in
      // createBindingsSecond.
      layoutIdsByTag.put("layout-v21/bff_tabs_selectable_group_section_0", ResourceIds2.bff_tabs_selectable_group_section);
      layoutIdsByTag.put("layout-sw600dp-land/bff_tabs_selectable_group_section_0", ResourceIds2.bff_tabs_selectable_group_section);
      layoutIdsByTag.put("layout/bff_video_lock_view_0", ResourceIds2.bff_video_lock_view);
      layoutIdsByTag.put("layout/brand_tile_logo_view_0", ResourceIds2.brand_tile_logo_view);
      layoutIdsByTag.put("layout/brand_tile_logo_view_carousel_0", ResourceIds2.brand_tile_logo_view_carousel);
      layoutIdsByTag.put("layout/brand_tile_logo_view_large_0", ResourceIds2.brand_tile_logo_view_large);
      layoutIdsByTag.put("layout/brand_toolbar_view_0", ResourceIds2.brand_toolbar_view);
      layoutIdsByTag.put("layout/debug_temp_pass_dialog_0", ResourceIds2.debug_temp_pass_dialog);
      layoutIdsByTag.put("layout/dialog_device_update_required_popup_0", ResourceIds2.dialog_device_update_required_popup);
      layoutIdsByTag.put("layout/dialog_favorite_show_action_0", ResourceIds2.dialog_favorite_show_action);
      layoutIdsByTag.put("layout/dialog_force_update_0", ResourceIds2.dialog_force_update);
      layoutIdsByTag.put("layout/dialog_popup_0", ResourceIds2.dialog_popup);
      layoutIdsByTag.put("layout/discovery_item_0", ResourceIds2.discovery_item);
      // Two entries for the same layout. Either tag resolves to
      // ResourceIds2.dynamic_lead_carousel_item, and getDataBinder then picks the binding class by
      // the tag itself.
      layoutIdsByTag.put("layout-sw600dp/dynamic_lead_carousel_item_0", ResourceIds2.dynamic_lead_carousel_item);
      layoutIdsByTag.put("layout/dynamic_lead_carousel_item_0", ResourceIds2.dynamic_lead_carousel_item);
      layoutIdsByTag.put("layout/dynamic_lead_carousel_locked_badge_0", ResourceIds2.dynamic_lead_carousel_locked_badge);
      layoutIdsByTag.put("layout/dynamic_lead_carousel_upcoming_item_0", ResourceIds2.dynamic_lead_carousel_upcoming_item);
      layoutIdsByTag.put("layout-sw600dp/dynamic_lead_carousel_upcoming_item_0", ResourceIds2.dynamic_lead_carousel_upcoming_item);
      // Three tags map to one resource id here. The reverse direction loses the folder, which only
      // the tag string keeps.
      layoutIdsByTag.put("layout-sw600dp-land/dynamic_lead_hero_image_item_0", ResourceIds2.dynamic_lead_hero_image_item);
      layoutIdsByTag.put("layout-sw600dp/dynamic_lead_hero_image_item_0", ResourceIds2.dynamic_lead_hero_image_item);
      layoutIdsByTag.put("layout/dynamic_lead_hero_image_item_0", ResourceIds2.dynamic_lead_hero_image_item);
      layoutIdsByTag.put("layout/dynamic_lead_hero_upcoming_image_item_0", ResourceIds2.dynamic_lead_hero_upcoming_image_item);
      layoutIdsByTag.put("layout-sw600dp-land/dynamic_lead_hero_upcoming_image_item_0", ResourceIds2.dynamic_lead_hero_upcoming_image_item);
      layoutIdsByTag.put("layout-sw600dp/dynamic_lead_hero_upcoming_image_item_0", ResourceIds2.dynamic_lead_hero_upcoming_image_item);
      layoutIdsByTag.put("layout/fragment_color_picker_dialog_0", ResourceIds2.fragment_color_picker_dialog);
      layoutIdsByTag.put("layout/fragment_dialog_nbc_0", ResourceIds2.fragment_dialog_nbc);
      layoutIdsByTag.put("layout/fragment_featured_carousel_item_0", ResourceIds2.fragment_featured_carousel_item);
      layoutIdsByTag.put("layout-sw600dp-land/fragment_fork_auth_0", ResourceIds2.fragment_fork_auth);
      layoutIdsByTag.put("layout/fragment_fork_auth_0", ResourceIds2.fragment_fork_auth);
      layoutIdsByTag.put("layout/fragment_live_web_view_0", ResourceIds2.fragment_live_web_view);
      // The plain and sw600dp tags lead to the same binding class in createBindingsSecond, yet
      // both need their own entry here because lookup is by exact string.
      layoutIdsByTag.put("layout/fragment_mvpd_fork_0", ResourceIds2.fragment_mvpd_fork);
      layoutIdsByTag.put("layout-sw600dp-land/fragment_mvpd_fork_0", ResourceIds2.fragment_mvpd_fork);
      layoutIdsByTag.put("layout-sw600dp/fragment_mvpd_fork_0", ResourceIds2.fragment_mvpd_fork);
      layoutIdsByTag.put("layout/fragment_nbc_auth_credit_confirmation_0", ResourceIds2.fragment_nbc_auth_credit_confirmation);
      layoutIdsByTag.put("layout-sw600dp-land/fragment_nbc_auth_credit_confirmation_0", ResourceIds2.fragment_nbc_auth_credit_confirmation);
      layoutIdsByTag.put("layout-sw600dp/fragment_nbc_auth_credit_confirmation_0", ResourceIds2.fragment_nbc_auth_credit_confirmation);
      layoutIdsByTag.put("layout/fragment_nbc_auth_out_of_credits_0", ResourceIds2.fragment_nbc_auth_out_of_credits);
      layoutIdsByTag.put("layout-sw600dp-land/fragment_nbc_auth_out_of_credits_0", ResourceIds2.fragment_nbc_auth_out_of_credits);
      layoutIdsByTag.put("layout/fragment_networks_0", ResourceIds2.fragment_networks);
      layoutIdsByTag.put("layout/fragment_no_provider_marketing_0", ResourceIds2.fragment_no_provider_marketing);
      layoutIdsByTag.put("layout-sw600dp/fragment_providers_0", ResourceIds2.fragment_providers);
      layoutIdsByTag.put("layout-sw600dp-land/fragment_providers_0", ResourceIds2.fragment_providers);
      layoutIdsByTag.put("layout/fragment_providers_0", ResourceIds2.fragment_providers);
      layoutIdsByTag.put("layout/fragment_search_0", ResourceIds2.fragment_search);
      layoutIdsByTag.put("layout/fragment_settings_0", ResourceIds2.fragment_settings);
      layoutIdsByTag.put("layout/fragment_sign_in_web_view_0", ResourceIds2.fragment_sign_in_web_view);
      layoutIdsByTag.put("layout/home_fragment_0", ResourceIds2.home_fragment);
      layoutIdsByTag.put("layout/home_fragment_new_0", ResourceIds2.home_fragment_new);
      layoutIdsByTag.put("layout/identity_success_fragment_0", ResourceIds2.identity_success_fragment);
      layoutIdsByTag.put("layout/language_fragment_0", ResourceIds2.language_fragment);
      layoutIdsByTag.put("layout/list_app_version_settings_0", ResourceIds2.list_app_version_settings);
      layoutIdsByTag.put("layout/list_divider_settings_0", ResourceIds2.list_divider_settings);
      layoutIdsByTag.put("layout/list_item_networks_0", ResourceIds2.list_item_networks);
      layoutIdsByTag.put("layout/list_item_networks_homepage_0", ResourceIds2.list_item_networks_homepage);
      layoutIdsByTag.put("layout/list_item_onboarding_category_0", ResourceIds2.list_item_onboarding_category);
      layoutIdsByTag.put("layout/list_item_settings_0", ResourceIds2.list_item_settings);
      // Three tags for list_item_settings_header, matching the three checks in its case.
      layoutIdsByTag.put("layout/list_item_settings_header_0", ResourceIds2.list_item_settings_header);
      layoutIdsByTag.put("layout-sw600dp-land/list_item_settings_header_0", ResourceIds2.list_item_settings_header);
      layoutIdsByTag.put("layout-sw600dp/list_item_settings_header_0", ResourceIds2.list_item_settings_header);
      layoutIdsByTag.put("layout/list_item_settings_image_0", ResourceIds2.list_item_settings_image);
      layoutIdsByTag.put("layout/list_item_settings_image_text_0", ResourceIds2.list_item_settings_image_text);
      layoutIdsByTag.put("layout/list_item_settings_profile_0", ResourceIds2.list_item_settings_profile);
      layoutIdsByTag.put("layout/list_item_settings_provider_link_0", ResourceIds2.list_item_settings_provider_link);
      layoutIdsByTag.put("layout/list_item_settings_provider_unlink_0", ResourceIds2.list_item_settings_provider_unlink);
      layoutIdsByTag.put("layout/list_item_type_adapter_missing_error_0", ResourceIds2.list_item_type_adapter_missing_error);
      layoutIdsByTag.put("layout/live_error_view_0", ResourceIds2.live_error_view);
      layoutIdsByTag.put("layout/live_guide_column_header_item_0", ResourceIds2.live_guide_column_header_item);
      layoutIdsByTag.put("layout/live_guide_listing_item_0", ResourceIds2.live_guide_listing_item);
      layoutIdsByTag.put("layout/live_guide_row_header_item_0", ResourceIds2.live_guide_row_header_item);
      layoutIdsByTag.put("layout/live_loading_view_0", ResourceIds2.live_loading_view);
      layoutIdsByTag.put("layout/live_player_controls_0", ResourceIds2.live_player_controls);
      layoutIdsByTag.put("layout/live_player_fragment_0", ResourceIds2.live_player_fragment);
      layoutIdsByTag.put("layout/main_activity_0", ResourceIds2.main_activity);
      layoutIdsByTag.put("layout/main_splash_loading_view_0", ResourceIds2.main_splash_loading_view);
      layoutIdsByTag.put("layout/movie_details_activity_0", ResourceIds2.movie_details_activity);
      layoutIdsByTag.put("layout/mvpd_success_fragment_0", ResourceIds2.mvpd_success_fragment);
      layoutIdsByTag.put("layout/network_not_included_activity_0", ResourceIds2.network_not_included_activity);
      // The only layout-land key in this map; it and the plain tag both resolve to
      // network_not_included_activity.
      layoutIdsByTag.put("layout-land/network_not_included_activity_0", ResourceIds2.network_not_included_activity);
      layoutIdsByTag.put("layout/onboarding_categories_fragment_0", ResourceIds2.onboarding_categories_fragment);
      layoutIdsByTag.put("layout/onboarding_categories_fragment_scroll_up_0", ResourceIds2.onboarding_categories_fragment_scroll_up);
      layoutIdsByTag.put("layout/onboarding_exit_fragment_0", ResourceIds2.onboarding_exit_fragment);
      layoutIdsByTag.put("layout/onboarding_favorite_series_item_0", ResourceIds2.onboarding_favorite_series_item);
      layoutIdsByTag.put("layout/onboarding_favorites_fragment_0", ResourceIds2.onboarding_favorites_fragment);
      layoutIdsByTag.put("layout/onboarding_favorites_fragment_scroll_up_0", ResourceIds2.onboarding_favorites_fragment_scroll_up);
      layoutIdsByTag.put("layout/onboarding_identity_fragment_0", ResourceIds2.onboarding_identity_fragment);
      layoutIdsByTag.put("layout-sw600dp/onboarding_identity_fragment_0", ResourceIds2.onboarding_identity_fragment);
      layoutIdsByTag.put("layout/onboarding_mvpd_fragment_0", ResourceIds2.onboarding_mvpd_fragment);
      layoutIdsByTag.put("layout/onboarding_success_fragment_0", ResourceIds2.onboarding_success_fragment);
      layoutIdsByTag.put("layout/onboarding_welcome_fragment_0", ResourceIds2.onboarding_welcome_fragment);
      layoutIdsByTag.put("layout-sw600dp/out_of_package_nbc_auth_0", ResourceIds2.out_of_package_nbc_auth);
      layoutIdsByTag.put("layout/out_of_package_nbc_auth_0", ResourceIds2.out_of_package_nbc_auth);
      layoutIdsByTag.put("layout/out_of_package_no_credits_0", ResourceIds2.out_of_package_no_credits);
      layoutIdsByTag.put("layout-sw600dp/out_of_package_no_credits_0", ResourceIds2.out_of_package_no_credits);
      layoutIdsByTag.put("layout/out_of_package_toolbar_0", ResourceIds2.out_of_package_toolbar);
      layoutIdsByTag.put("layout/out_of_package_use_credit_0", ResourceIds2.out_of_package_use_credit);
      layoutIdsByTag.put("layout-sw600dp/out_of_package_use_credit_0", ResourceIds2.out_of_package_use_credit);
      layoutIdsByTag.put("layout/password_validator_input_0", ResourceIds2.password_validator_input);
      layoutIdsByTag.put("layout/peacock_notification_cta_0", ResourceIds2.peacock_notification_cta);
      layoutIdsByTag.put("layout/peacock_sign_up_fragment_0", ResourceIds2.peacock_sign_up_fragment);
      layoutIdsByTag.put("layout/settings_cc_color_picker_item_0", ResourceIds2.settings_cc_color_picker_item);
      layoutIdsByTag.put("layout/settings_cc_row_color_0", ResourceIds2.settings_cc_row_color);
      layoutIdsByTag.put("layout/settings_cc_row_selector_0", ResourceIds2.settings_cc_row_selector);
      layoutIdsByTag.put("layout/settings_cc_row_selector_font_size_0", ResourceIds2.settings_cc_row_selector_font_size);
      layoutIdsByTag.put("layout/settings_cc_seekbar_0", ResourceIds2.settings_cc_seekbar);
      layoutIdsByTag.put("layout/settings_closed_captions_detail_0", ResourceIds2.settings_closed_captions_detail);
      layoutIdsByTag.put("layout/settings_playback_detail_0", ResourceIds2.settings_playback_detail);
      layoutIdsByTag.put("layout-sw600dp/show_details_activity_0", ResourceIds2.show_details_activity);
      layoutIdsByTag.put("layout/show_details_activity_0", ResourceIds2.show_details_activity);
      layoutIdsByTag.put("layout/shows_categories_list_item_0", ResourceIds2.shows_categories_list_item);
      layoutIdsByTag.put("layout/shows_fragment_0", ResourceIds2.shows_fragment);
      layoutIdsByTag.put("layout/shows_networks_list_item_0", ResourceIds2.shows_networks_list_item);
      layoutIdsByTag.put("layout/shows_tab_fragment_0", ResourceIds2.shows_tab_fragment);
      layoutIdsByTag.put("layout-v21/sliding_tab_layout_0", ResourceIds2.sliding_tab_layout);
      layoutIdsByTag.put("layout/social_sign_in_confirm_fragment_0", ResourceIds2.social_sign_in_confirm_fragment);
      layoutIdsByTag.put("layout/social_sign_up_confirm_fragment_0", ResourceIds2.social_sign_up_confirm_fragment);
      layoutIdsByTag.put("layout-v21/styled_tab_layout_0", ResourceIds2.styled_tab_layout);
      layoutIdsByTag.put("layout/toolbar_view_0", ResourceIds2.toolbar_view);
      layoutIdsByTag.put("layout/view_auth_tab_0", ResourceIds2.view_auth_tab);
      layoutIdsByTag.put("layout-v21/view_back_to_start_0", ResourceIds2.view_back_to_start);
      layoutIdsByTag.put("layout/view_carousel_info_panel_0", ResourceIds2.view_carousel_info_panel);
      layoutIdsByTag.put("layout/view_credit_episode_item_0", ResourceIds2.view_credit_episode_item);
      layoutIdsByTag.put("layout/view_custom_toolbar_0", ResourceIds2.view_custom_toolbar);
      layoutIdsByTag.put("layout/view_data_load_error_0", ResourceIds2.view_data_load_error);
      layoutIdsByTag.put("layout-v21/view_editorial_category_list_clips_0", ResourceIds2.view_editorial_category_list_clips);
      layoutIdsByTag.put("layout-v21/view_editorial_shelf_list_show_0", ResourceIds2.view_editorial_shelf_list_show);
      layoutIdsByTag.put("layout/view_episode_info_panel_0", ResourceIds2.view_episode_info_panel);
      layoutIdsByTag.put("layout/view_featured_carousel_0", ResourceIds2.view_featured_carousel);
      layoutIdsByTag.put("layout/view_flag_item_container_0", ResourceIds2.view_flag_item_container);
      layoutIdsByTag.put("layout/view_fork_episode_0", ResourceIds2.view_fork_episode);
      layoutIdsByTag.put("layout/view_fork_screen_variant_profile_0", ResourceIds2.view_fork_screen_variant_profile);
      layoutIdsByTag.put("layout/view_hero_image_carousel_0", ResourceIds2.view_hero_image_carousel);
      layoutIdsByTag.put("layout-sw600dp/view_hero_image_carousel_0", ResourceIds2.view_hero_image_carousel);
      layoutIdsByTag.put("layout/view_home_episode_info_panel_0", ResourceIds2.view_home_episode_info_panel);
      layoutIdsByTag.put("layout/view_model_symbol_generator_0", ResourceIds2.view_model_symbol_generator);
      layoutIdsByTag.put("layout-v21/view_more_episodes_item_0", ResourceIds2.view_more_episodes_item);
      layoutIdsByTag.put("layout/view_mvpd_toolbar_0", ResourceIds2.view_mvpd_toolbar);
      layoutIdsByTag.put("layout/view_out_of_credit_episode_0", ResourceIds2.view_out_of_credit_episode);
      layoutIdsByTag.put("layout/view_provider_item_0", ResourceIds2.view_provider_item);
      layoutIdsByTag.put("layout/view_provider_item_header_0", ResourceIds2.view_provider_item_header);
      layoutIdsByTag.put("layout/view_provider_prefered_item_0", ResourceIds2.view_provider_prefered_item);
      layoutIdsByTag.put("layout/view_screen_loader_0", ResourceIds2.view_screen_loader);
      layoutIdsByTag.put("layout/view_search_default_collection_item_0", ResourceIds2.view_search_default_collection_item);
      layoutIdsByTag.put("layout/view_search_default_list_header_0", ResourceIds2.view_search_default_list_header);
      layoutIdsByTag.put("layout/view_search_list_header_0", ResourceIds2.view_search_list_header);
      // The search result entries that follow come in groups of two or three tags per resource id,
      // one per folder variant listed in createBindingsFourth.
      layoutIdsByTag.put("layout-sw600dp/view_search_result_clip_0", ResourceIds2.view_search_result_clip);
      layoutIdsByTag.put("layout/view_search_result_clip_0", ResourceIds2.view_search_result_clip);
      layoutIdsByTag.put("layout-sw600dp/view_search_result_episode_0", ResourceIds2.view_search_result_episode);
      layoutIdsByTag.put("layout/view_search_result_episode_0", ResourceIds2.view_search_result_episode);
      layoutIdsByTag.put("layout-sw600dp/view_search_result_fer_0", ResourceIds2.view_search_result_fer);
      layoutIdsByTag.put("layout-sw600dp-land/view_search_result_fer_0", ResourceIds2.view_search_result_fer);
      layoutIdsByTag.put("layout/view_search_result_fer_0", ResourceIds2.view_search_result_fer);
      layoutIdsByTag.put("layout-sw600dp/view_search_result_show_empty_0", ResourceIds2.view_search_result_show_empty);
      layoutIdsByTag.put("layout/view_search_result_show_empty_0", ResourceIds2.view_search_result_show_empty);
      layoutIdsByTag.put("layout/view_search_result_show_lockup_clip_0", ResourceIds2.view_search_result_show_lockup_clip);
      layoutIdsByTag.put("layout/view_search_result_show_lockup_clips_0", ResourceIds2.view_search_result_show_lockup_clips);
      layoutIdsByTag.put("layout-sw600dp/view_search_result_show_lockup_clips_0", ResourceIds2.view_search_result_show_lockup_clips);
      layoutIdsByTag.put("layout-sw600dp-land/view_search_result_show_lockup_clips_0", ResourceIds2.view_search_result_show_lockup_clips);
      layoutIdsByTag.put("layout/view_search_result_show_lockup_episode_0", ResourceIds2.view_search_result_show_lockup_episode);
      layoutIdsByTag.put("layout-sw600dp/view_search_result_show_lockup_episodes_0", ResourceIds2.view_search_result_show_lockup_episodes);
      layoutIdsByTag.put("layout-sw600dp-land/view_search_result_show_lockup_episodes_0", ResourceIds2.view_search_result_show_lockup_episodes);
      layoutIdsByTag.put("layout/view_search_result_show_lockup_episodes_0", ResourceIds2.view_search_result_show_lockup_episodes);
      layoutIdsByTag.put("layout-sw600dp/view_search_result_show_lockup_movie_0", ResourceIds2.view_search_result_show_lockup_movie);
      layoutIdsByTag.put("layout/view_search_result_show_lockup_movie_0", ResourceIds2.view_search_result_show_lockup_movie);
      // The three tags of view_search_result_show_lockup_show all resolve to the same resource id,
      // though each builds a different binding class.
      layoutIdsByTag.put("layout-sw600dp-land/view_search_result_show_lockup_show_0", ResourceIds2.view_search_result_show_lockup_show);
      layoutIdsByTag.put("layout/view_search_result_show_lockup_show_0", ResourceIds2.view_search_result_show_lockup_show);
      layoutIdsByTag.put("layout-sw600dp/view_search_result_show_lockup_show_0", ResourceIds2.view_search_result_show_lockup_show);
      layoutIdsByTag.put("layout-sw600dp/view_search_result_sle_live_0", ResourceIds2.view_search_result_sle_live);
      layoutIdsByTag.put("layout-sw600dp-land/view_search_result_sle_live_0", ResourceIds2.view_search_result_sle_live);
      layoutIdsByTag.put("layout/view_search_result_sle_live_0", ResourceIds2.view_search_result_sle_live);
      layoutIdsByTag.put("layout/view_search_result_sle_upcoming_0", ResourceIds2.view_search_result_sle_upcoming);
      layoutIdsByTag.put("layout-sw600dp-land/view_search_result_sle_upcoming_0", ResourceIds2.view_search_result_sle_upcoming);
      layoutIdsByTag.put("layout-sw600dp/view_search_result_sle_upcoming_0", ResourceIds2.view_search_result_sle_upcoming);
      layoutIdsByTag.put("layout/view_show_detail_about_0", ResourceIds2.view_show_detail_about);
      layoutIdsByTag.put("layout-v21/view_show_detail_editorial_video_0", ResourceIds2.view_show_detail_editorial_video);
      layoutIdsByTag.put("layout-v21/view_showdetail_clip_item_0", ResourceIds2.view_showdetail_clip_item);
      layoutIdsByTag.put("layout-v21/view_showdetail_episode_item_0", ResourceIds2.view_showdetail_episode_item);
      layoutIdsByTag.put("layout/view_shows_0", ResourceIds2.view_shows);
      layoutIdsByTag.put("layout/view_shows_item_progressbar_0", ResourceIds2.view_shows_item_progressbar);
      layoutIdsByTag.put("layout/view_signin_episode_0", ResourceIds2.view_signin_episode);
      layoutIdsByTag.put("layout/view_signin_episode_credit_confirmation_0", ResourceIds2.view_signin_episode_credit_confirmation);
      layoutIdsByTag.put("layout/view_signin_episode_show_detail_0", ResourceIds2.view_signin_episode_show_detail);
      layoutIdsByTag.put("layout/view_toolbar_0", ResourceIds2.view_toolbar);
      layoutIdsByTag.put("layout/view_watched_layer_0", ResourceIds2.view_watched_layer);
      layoutIdsByTag.put("layout/view_watched_layer_search_0", ResourceIds2.view_watched_layer_search);
      layoutIdsByTag.put("layout/view_watched_layer_show_detail_0", ResourceIds2.view_watched_layer_show_detail);
      layoutIdsByTag.put("layout/view_watchingnow_episode_0", ResourceIds2.view_watchingnow_episode);
      layoutIdsByTag.put("layout/view_webview_toolbar_0", ResourceIds2.view_webview_toolbar);
      // The last entry; its resource id is the one layoutIds maps to 201.
      layoutIdsByTag.put("layout/web_view_fragment_0", ResourceIds2.web_view_fragment);
    }
  }

  // Maps BR ids to the names of the bindable properties.
  private static class BrIdLookup {
    /**
     * Capacity 311 covers ids 0 to 310, which are all present with no gaps, one name each.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(311);

    static {
      // Id 0 is the library's _all entry, the id used to signal that every bindable property
      // changed, not a property of its own.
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
      // internalId here is only the name of a bindable property and has no link to the internal
      // layout ids of this class.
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
      // 310 is the highest id, so convertBrIdToString returns null for 311 and above as well as
      // for negative ids.
      brIdNames.put(310, "width");
    }
  }
}
