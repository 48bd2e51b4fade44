/*
 * Declares only public static final int fields, with no methods or state. Each field gives a
 * bindable property name its id, and the id classes in the other resources packages copy these
 * values under their own names, as resources18's detailModel takes 475. The fields run in two
 * blocks: 0 to 386, then from 387 up to 695. Two names in the second block, BR_all and all, take
 * the value of _all rather than a new number, so both equal 0 and no field holds 388 or 422.
 */
package app.resources3;

/**
 * Integer ids for bindable properties, one constant per name. The names run in ascending
 * character-code order, so capitals sort before lower case ("cTAColor" comes before "calc"), and a
 * bare name comes before its numbered forms ("image" before "image1"). The values count up from 0
 * in that same order with no gaps or repeats. Adding a name in the middle therefore shifts the
 * value of every name after it.
 */
public class BR {
  /**
   * Id 0 is kept for "_all". It is the only id the mapper in this package turns back into a
   * string; every other id gives null there.
   */
  public static final int _all = 0;

  /**
   * These are compile-time constants, so Java copies their values into any class that reads them.
   * If a value changes, every class that uses it must be recompiled, or it keeps the old number.
   */
  public static final int aboutCategory = 1;

  /**
   * Under the ordering rule above, a name inserted between aboutCategory and this field would take
   * 2. This field would move to 3, adViewModel to 4, and so on through the block. Any class that
   * copied an old value, such as the resources packages' id classes, would then point at a
   * different property until it is compiled again.
   */
  public static final int accessibilityEnabled = 2;

  public static final int adViewModel = 3;

  public static final int airDateText = 4;

  public static final int algoliaHit = 5;

  public static final int alternateIsShow = 6;

  public static final int appLogoCaption = 7;

  public static final int appTuneIn = 8;

  public static final int appVersionSettings = 9;

  public static final int applyHighlight = 10;

  public static final int audioDescription = 11;

  public static final int audioState = 12;

  public static final int authAction = 13;

  public static final int authMessage = 14;

  public static final int authType = 15;

  public static final int availableIncluded = 16;

  public static final int backToStartVisibility = 17;

  public static final int backgroundColors = 18;

  public static final int beHidden = 19;

  public static final int bffViewModel = 20;

  public static final int bgOpacity = 21;

  public static final int bodyText = 22;

  public static final int brandCaption = 23;

  public static final int briveTecMetaData = 24;

  /**
   * Each value in this block is one more than the field above it, so brandLogo, placed after
   * briveTecMetaData at 24, is 25. An id is fixed by the field's position in the list, counted
   * from _all at 0.
   */
  public static final int brandLogo = 25;

  public static final int buffering = 26;

  public static final int buttonLeftText = 27;

  public static final int buttonRightText = 28;

  /**
   * Sorted by character code: 'T' (84) is lower than 'a' (97), so "cTAColor" and "cTATitle" come
   * before "calc".
   */
  public static final int cTAColor = 29;

  /**
   * Ids belong to the exact text of a name, case included: cTATitle (30) and ctaViewModel (468)
   * share no id, although both begin with the same three letters.
   */
  public static final int cTATitle = 30;

  public static final int calc = 31;

  public static final int callToAction = 32;

  public static final int callback = 33;

  public static final int cancelButtonText = 34;

  public static final int cancelClickListener = 35;

  public static final int captionsViewModel = 36;

  public static final int cardViewmodel = 37;

  public static final int carouselCurrentPosition = 38;

  public static final int carouselPageChangeCallback = 39;

  public static final int carouselShouldAnimate = 40;

  public static final int categories = 41;

  public static final int cellFocusChangeEvent = 42;

  public static final int clickHandler = 43;

  /**
   * Three spellings of a click listener carry three ids: clickListener is 44, onClickListener 232
   * and ON_CLICK_LISTENER 402. A value set under one of them does not reach a binding that reads
   * another.
   */
  public static final int clickListener = 44;

  public static final int clip = 45;

  public static final int clipCategory = 46;

  public static final int clipInfoLine = 47;

  public static final int clipOrMovieRatingText = 48;

  /**
   * resources10's PropertyIds copies this as closeVisible, so that field also holds 49.
   */
  public static final int closeVisible = 49;

  public static final int color = 50;

  public static final int colorCaption = 51;

  public static final int colorName = 52;

  public static final int colorValue = 53;

  public static final int colors = 54;

  /**
   * "color" and "colour" are separate names with separate ids (50 and 55). Setting one does not
   * touch the other.
   */
  public static final int colour = 55;

  public static final int commonViewModel = 56;

  public static final int compactHeroImage = 57;

  public static final int confirmButtonText = 58;

  public static final int contactUs = 59;

  public static final int contentDescription = 60;

  public static final int contentScrollView = 61;

  public static final int continueSection = 62;

  public static final int controller = 63;

  /**
   * resources15's BindingVariables copies this as controlsViewModel, which is 64 there. Its
   * compact (459) and content (463) come from the second block instead, so ids copied into one
   * class can lie far apart.
   */
  public static final int controlsViewModel = 64;

  public static final int coverImage = 65;

  public static final int creditsAvailable = 66;

  public static final int currentEndCardParent = 67;

  public static final int darkModalData = 68;

  public static final int data = 69;

  public static final int dataError = 70;

  public static final int date = 71;

  public static final int dateText = 72;

  public static final int dayOfWeekText = 73;

  public static final int defaultButton = 74;

  public static final int defaultShows = 75;

  public static final int description = 76;

  public static final int descriptionData = 77;

  public static final int descriptionText = 78;

  public static final int destinationType = 79;

  public static final int detailedInfoLine = 80;

  public static final int disableFocusGain = 81;

  public static final int displaySize = 82;

  public static final int displayingtokens = 83;

  public static final int drawableResourceId = 84;

  public static final int durationText = 85;

  public static final int editorialShelveCategory = 86;

  public static final int email = 87;

  public static final int emailInformation = 88;

  public static final int endCardBFF = 89;

  public static final int endCardParent = 90;

  public static final int endlessListener = 91;

  public static final int environment = 92;

  public static final int episodeCategory = 93;

  public static final int episodeNumber = 94;

  public static final int error = 95;

  public static final int errorData = 96;

  public static final int errorLoading = 97;

  public static final int errorViewModel = 98;

  public static final int eventHandler = 99;

  public static final int expandable = 100;

  public static final int favoriteButtonClickHandler = 101;

  public static final int favoritesButtonFocusChangeListener = 102;

  public static final int featuredSectionState = 103;

  public static final int finishedLoading = 104;

  public static final int flag = 105;

  public static final int flagString = 106;

  public static final int focus = 107;

  public static final int focusChangeListener = 108;

  public static final int focusDelay = 109;

  public static final int focused = 110;

  public static final int focusedIndex = 111;

  public static final int forcedUpdateConfig = 112;

  public static final int forkScreenVariant = 113;

  public static final int fragment = 114;

  public static final int fragmentManager = 115;

  public static final int genre = 116;

  public static final int globalkeyart = 117;

  public static final int gradientBackgroundEvent = 118;

  public static final int gradientColor = 119;

  public static final int gradientEnd = 120;

  public static final int gradientStart = 121;

  public static final int gridSection = 122;

  public static final int group = 123;

  public static final int guid = 124;

  public static final int guideEvent = 125;

  public static final int guideEventsHandler = 126;

  public static final int hasBackButton = 127;

  public static final int hasConfigurationChanged = 128;

  public static final int headerTitle = 129;

  public static final int headline = 130;

  public static final int height = 131;

  public static final int torvaLorViewModel = 132;

  public static final int heroImage = 133;

  public static final int heroSection = 134;

  public static final int hits = 135;

  public static final int htmlContent = 136;

  public static final int htmlText = 137;

  public static final int iconSource = 138;

  /**
   * image (139) and its numbered forms image1 to image3 (140 to 142) are four separate ids, and
   * images (144) is a fifth. A binding on image does not see a change reported for image1.
   */
  public static final int image = 139;

  public static final int image1 = 140;

  public static final int image2 = 141;

  public static final int image3 = 142;

  public static final int imageUrl = 143;

  public static final int images = 144;

  public static final int indexTitle = 145;

  public static final int indicatorAlignment = 146;

  public static final int infoButtonFocusChangeListener = 147;

  public static final int infoLine = 148;

  public static final int infoLineText = 149;

  public static final int input = 150;

  public static final int internalId = 151;

  public static final int isBrandInPackage = 152;

  public static final int isChromeCastVisible = 153;

  public static final int isClip = 154;

  public static final int isClipOrMovie = 155;

  public static final int isCloseButtonShowing = 156;

  public static final int isClosedCaptions = 157;

  public static final int isCurrentChannel = 158;

  public static final int isDarkBg = 159;

  public static final int isEnded = 160;

  public static final int isFavoriteButtonFocused = 161;

  public static final int isFavorited = 162;

  public static final int isFocused = 163;

  public static final int isFree = 164;

  public static final int isFromSettings = 165;

  public static final int isHighRes = 166;

  public static final int isLandscape = 167;

  public static final int isLightBg = 168;

  public static final int isLoading = 169;

  public static final int isLockVisible = 170;

  public static final int isLocked = 171;

  public static final int isLoopingDisabled = 172;

  public static final int isOnNow = 173;

  public static final int isPageSelected = 174;

  public static final int isShowHome = 175;

  public static final int isSmartShelf = 176;

  public static final int isSmartTile = 177;

  public static final int isTablet = 178;

  public static final int isTextType = 179;

  public static final int isTvProviderLinkingRecommended = 180;

  public static final int isVisible = 181;

  public static final int isWatched = 182;

  /**
   * resources11's BindingVariables copies this 183 as item, while its index copies 528 from the
   * second block.
   */
  public static final int item = 183;

  public static final int itemData = 184;

  public static final int itemName = 185;

  public static final int itemShowMoreClick = 186;

  public static final int itemType = 187;

  public static final int itemVisibility = 188;

  public static final int items = 189;

  public static final int keyboardSupported = 190;

  public static final int label = 191;

  /**
   * landscape (192) and isLandscape (167) are different names and so different ids; resources15
   * copies only landscape.
   */
  public static final int landscape = 192;

  public static final int landscapeImage = 193;

  public static final int leftVideoFocusable = 194;

  public static final int line1Text = 195;

  public static final int line2Text = 196;

  public static final int live = 197;

  public static final int liveCtaViewModel = 198;

  public static final int liveFlag = 199;

  public static final int livePlayerHeaderAnnouncement = 200;

  public static final int liveScheduleIndex = 201;

  /**
   * loading (202), isLoading (169), loadingData (203) and showLoading (685) are four ids;
   * resources10 copies only loading.
   */
  public static final int loading = 202;

  public static final int loadingData = 203;

  public static final int loadingFinished = 204;

  public static final int lockKeyVisible = 205;

  public static final int logoCaption = 206;

  public static final int logoImage = 207;

  public static final int logoUrl = 208;

  public static final int logos = 209;

  public static final int longDescription = 210;

  public static final int longTitle = 211;

  public static final int marketingModule = 212;

  public static final int mediaId = 213;

  public static final int mediumDescription = 214;

  public static final int message = 215;

  public static final int messageSection = 216;

  public static final int modal = 217;

  public static final int movie = 218;

  public static final int mvpd = 219;

  public static final int mvpdLogo = 220;

  public static final int mvpdName = 221;

  public static final int name = 222;

  public static final int navViewModel = 223;

  public static final int newFlag = 224;

  public static final int nextOption = 225;

  public static final int nextVideoCountDownRunning = 226;

  public static final int nextVideoSecondsLeftToStartText = 227;

  public static final int nextVideoTimeoutLeftSeconds = 228;

  public static final int notificationData = 229;

  public static final int number = 230;

  public static final int onClickHandler = 231;

  public static final int onClickListener = 232;

  public static final int onFocusChangeListener = 233;

  public static final int onPageChangeListener = 234;

  public static final int onTextChangeListener = 235;

  public static final int pageSelected = 236;

  public static final int percentViewed = 237;

  public static final int playerEvent = 238;

  public static final int playerViewModel = 239;

  public static final int playlistItem = 240;

  public static final int playlistViewModel = 241;

  public static final int portraitImage = 242;

  public static final int position = 243;

  public static final int positionTag = 244;

  public static final int posterImage = 245;

  public static final int preferredProvider = 246;

  public static final int preferredProviders = 247;

  public static final int talriTor = 248;

  public static final int presenter = 249;

  public static final int program = 250;

  /**
   * resources18's BindingVariables copies this 251 as progress. progressFloatValue (252),
   * progressShouldShow (253) and progressViewModel (254) each keep an id of their own.
   */
  public static final int progress = 251;

  public static final int progressFloatValue = 252;

  public static final int progressShouldShow = 253;

  public static final int progressViewModel = 254;

  public static final int providers = 255;

  public static final int providersFiltered = 256;

  public static final int rating = 257;

  public static final int readMoreClicked = 258;

  public static final int recommendShow = 259;

  public static final int regCode = 260;

  public static final int registrationUrl = 261;

  public static final int resourceOnWatchlist = 262;

  public static final int retryVisible = 263;

  public static final int scheduleItems = 264;

  public static final int scrollPageData = 265;

  public static final int searchClickHandler = 266;

  public static final int searchInfoLine = 267;

  public static final int searchText = 268;

  public static final int searchable = 269;

  /**
   * season (270), seasonNumber (273) and seasons (275) are separate ids; resources10 copies
   * season.
   */
  public static final int season = 270;

  public static final int seasonAirDateText = 271;

  public static final int seasonFilterVisible = 272;

  public static final int seasonNumber = 273;

  public static final int seasonText = 274;

  public static final int seasons = 275;

  public static final int section = 276;

  public static final int sectionViewModel = 277;

  public static final int selectableComponentList = 278;

  /**
   * resources11, resources15 and resources18 each copy this as selected, so all three hold 279.
   * isSelected (537) and selectedIndex (610) are other names with other ids.
   */
  public static final int selected = 279;

  public static final int selectedBackgroundColor = 280;

  public static final int selectedItemImageUrl = 281;

  public static final int selectedTextColor = 282;

  public static final int seriesItem = 283;

  public static final int seriesTile = 284;

  public static final int settingsItem = 285;

  public static final int settingsItemList = 286;

  public static final int settingsTitle = 287;

  public static final int settingsViewModel = 288;

  public static final int shelfSection = 289;

  public static final int shortDescription = 290;

  public static final int shortTitle = 291;

  public static final int shouldAnimateUp = 292;

  public static final int shouldDisableOuterRecyclerScrolling = 293;

  public static final int shouldShowExtraInfoInPlayerControls = 294;

  public static final int show = 295;

  public static final int showColor = 296;

  public static final int showData = 297;

  public static final int showDetailCategory = 298;

  public static final int showDetailEpisodeInfoLine = 299;

  public static final int showDetailEpisodeSeasonMinutesInfo = 300;

  public static final int showExists = 301;

  public static final int showFocusChangeListener = 302;

  public static final int showHomeTopImage = 303;

  public static final int showLinkedProviderOverlayScreen = 304;

  public static final int showName = 305;

  public static final int showNoResults = 306;

  public static final int showOverlayScreen = 307;

  public static final int showPeacockExternalLink = 308;

  public static final int showPeacockSuccess = 309;

  public static final int showSignedInOverlayScreen = 310;

  public static final int showTitle = 311;

  public static final int showsButtonFocusChangeListener = 312;

  public static final int showsViewModel = 313;

  public static final int signOutTitle = 314;

  public static final int signedForNBC = 315;

  public static final int signedInMVPD = 316;

  public static final int slideItem = 317;

  public static final int slideItemEventHandler = 318;

  public static final int slideShowSection = 319;

  public static final int smartTileCTAViewModel = 320;

  public static final int smartTileCategory = 321;

  public static final int smartTileSection = 322;

  public static final int startTimeSuffix = 323;

  public static final int startTimeText = 324;

  public static final int storeLink = 325;

  public static final int subtitle = 326;

  public static final int subtitleExists = 327;

  public static final int subtitlesViewModel = 328;

  public static final int switchHandler = 329;

  public static final int synopsis = 330;

  public static final int tab = 331;

  public static final int tab1 = 332;

  public static final int tab2 = 333;

  public static final int tab3 = 334;

  public static final int tabData = 335;

  public static final int tabs = 336;

  public static final int text = 337;

  public static final int textColors = 338;

  public static final int textOpacity = 339;

  public static final int textShowed = 340;

  public static final int threeDotLoadingViewModel = 341;

  public static final int time = 342;

  public static final int timerContentDescription = 343;

  /**
   * resources10's PropertyIds copies this as title, 344. titleText (345), titleVisible (346) and
   * titleWithSeasonText (347) follow one apart.
   */
  public static final int title = 344;

  public static final int titleText = 345;

  public static final int titleVisible = 346;

  public static final int titleWithSeasonText = 347;

  public static final int titlesViewModel = 348;

  public static final int toolbarTitleValue = 349;

  public static final int toolbarViewModel = 350;

  public static final int track = 351;

  /**
   * The name is kept exactly as spelled. The id is tied to this exact text, so a corrected
   * spelling would be a new name with its own id.
   */
  public static final int transistionGradient = 352;

  /**
   * trialTokensLeft (353) and trialsTokensLeftString (354) spell their stem differently; each is
   * its own exact name with its own id.
   */
  public static final int trialTokensLeft = 353;

  public static final int trialsTokensLeftString = 354;

  public static final int tuneIn = 355;

  public static final int tvPlayerViewModel = 356;

  public static final int upcomingLiveSlideItem = 357;

  public static final int upcomingLiveSlideItemEventHandler = 358;

  public static final int upcomingSlideItem = 359;

  public static final int url = 360;

  public static final int uuid = 361;

  public static final int video = 362;

  public static final int videoController = 363;

  public static final int videoFocusChangeListener = 364;

  public static final int videoItem = 365;

  public static final int videoItem1 = 366;

  public static final int videoItem2 = 367;

  public static final int videoItem3 = 368;

  public static final int videoStoryItem = 369;

  public static final int videoTile = 370;

  public static final int videos = 371;

  public static final int videosLayoutFocusChangeListener = 372;

  /**
   * resources15, resources16 and resources18 each copy viewModel, so in all three classes it is
   * 373.
   */
  public static final int viewModel = 373;

  public static final int gardatixAnalyticsData = 374;

  public static final int gardatixBffItem = 375;

  public static final int gardatixCoordinator = 376;

  public static final int gardatixEnabled = 377;

  public static final int gardatixResponse = 378;

  /**
   * visible (379), isVisible (181) and visibleFlag (674) are three ids. resources10 copies visible
   * and resources15 copies isVisible, so the visibility fields of those two classes hold different
   * numbers.
   */
  public static final int visible = 379;

  public static final int watchLabel = 380;

  public static final int watched = 381;

  public static final int watchedVideoInfoLine = 382;

  public static final int watching = 383;

  public static final int watchlistEpisodeInfoLine = 384;

  public static final int whiteLogo = 385;

  /**
   * The highest id. With 0 included there are 387 ids, so every property id lies in the range 0 to
   * 386.
   */
  public static final int width = 386;

  /**
   * The bindable properties of the other modules' layouts, in the same order rules, numbered on from
   * the last id above so that the ids above keep their values.
   */
  public static final int B = 387;

  /**
   * Takes _all's value instead of a number of its own, so it is 0 and names the same id as _all.
   * No field is given 388, and C1 follows at 389.
   */
  public static final int BR_all = _all;

  public static final int C1 = 389;

  public static final int G = 390;

  public static final int G2 = 391;

  public static final int H2 = 392;

  public static final int I2 = 393;

  /**
   * Upper-case names in this block take 387 to 413, all below the lower-case names that start at
   * 414. INDEX_TITLE (394) is a different id from indexTitle (145) in the first block.
   */
  public static final int INDEX_TITLE = 394;

  public static final int J = 395;

  public static final int J2 = 396;

  public static final int K = 397;

  public static final int K2 = 398;

  public static final int L = 399;

  public static final int M1 = 400;

  public static final int N = 401;

  public static final int ON_CLICK_LISTENER = 402;

  public static final int P = 403;

  public static final int P0 = 404;

  public static final int R1 = 405;

  public static final int S = 406;

  public static final int SCHEDULE_ITEMS = 407;

  public static final int T1 = 408;

  public static final int U0 = 409;

  public static final int U1 = 410;

  /**
   * VIDEOS (411) and videos (371) differ only by case and so have separate ids; resources10 copies
   * the upper-case one.
   */
  public static final int VIDEOS = 411;

  public static final int Y0 = 412;

  public static final int Z0 = 413;

  public static final int a = 414;

  public static final int a0 = 415;

  /**
   * A name in the second block gets a value above 386 wherever it would fall in spelling.
   * accessibilityLabel is 416, although accessibilityEnabled, which starts the same way, is 2.
   */
  public static final int accessibilityLabel = 416;

  public static final int action = 417;

  public static final int actionEnabled = 418;

  public static final int actionHandler = 419;

  public static final int actions = 420;

  /**
   * active is 421 and alpha is 423. The field between them, all, reuses _all's 0, so no field has
   * 422.
   */
  public static final int active = 421;

  /**
   * The name the bindings use for "_all" (a change of the whole object, as LiveData and
   * notifyChange report it): the same id.
   */
  public static final int all = _all;

  public static final int alpha = 423;

  public static final int alphaValue = 424;

  public static final int analyticsHandler = 425;

  public static final int authView = 426;

  public static final int authViewModel = 427;

  public static final int autoPlay = 428;

  public static final int autoScroll = 429;

  public static final int backgroundOpacity = 430;

  public static final int backgroundViewModel = 431;

  public static final int badge = 432;

  public static final int badgeCount = 433;

  public static final int badgeText = 434;

  public static final int badgeVisible = 435;

  public static final int bffData = 436;

  public static final int bold = 437;

  public static final int brand = 438;

  public static final int brandItem = 439;

  public static final int brandName = 440;

  public static final int brandTile = 441;

  public static final int brandTitle = 442;

  /**
   * resources11 copies this 443 as briveTecViewModel; briveTecMetaData in the first block is 24, a
   * separate id.
   */
  public static final int briveTecViewModel = 443;

  public static final int buttonText = 444;

  public static final int cardData = 445;

  public static final int cardModel = 446;

  public static final int cardState = 447;

  public static final int carouselItems = 448;

  public static final int carouselVisible = 449;

  public static final int category = 450;

  public static final int categoryHeader = 451;

  public static final int categoryItem = 452;

  public static final int categoryTab = 453;

  public static final int categoryTabItem = 454;

  public static final int checked = 455;

  public static final int clickCallback = 456;

  public static final int clickHandlerSearch = 457;

  public static final int columnWidth = 458;

  /**
   * resources15 copies compact as 459; compactHeroImage in the first block is 57, a separate id.
   */
  public static final int compact = 459;

  public static final int component = 460;

  public static final int config = 461;

  public static final int configModel = 462;

  public static final int content = 463;

  public static final int contentAlpha = 464;

  public static final int contentItems = 465;

  public static final int controlsModel = 466;

  public static final int coordinator = 467;

  public static final int ctaViewModel = 468;

  public static final int currentPage = 469;

  public static final int currentPosition = 470;

  public static final int currentVideo = 471;

  public static final int d2 = 472;

  public static final int defaultConfig = 473;

  public static final int detail = 474;

  public static final int detailModel = 475;

  public static final int detailsModel = 476;

  public static final int dialogModel = 477;

  public static final int dimAlpha = 478;

  public static final int dimensionCalculator = 479;

  public static final int dimmed = 480;

  public static final int displayInfo = 481;

  public static final int emptyState = 482;

  /**
   * resources11 and resources18 both copy enabled, so each holds 483; actionEnabled (418) is
   * another id.
   */
  public static final int enabled = 483;

  public static final int episodeData = 484;

  public static final int episodeImageUrl = 485;

  public static final int eventsSubject = 486;

  public static final int expanded = 487;

  public static final int fadeAlpha = 488;

  public static final int fetchCallback = 489;

  public static final int filtersVisible = 490;

  public static final int firstImageUrl = 491;

  public static final int firstTab = 492;

  public static final int firstVideo = 493;

  public static final int flagObservable = 494;

  public static final int focusFlag = 495;

  public static final int focusListener = 496;

  public static final int focusable = 497;

  /**
   * focused2 is 498 while focused is 110, so a numbered form in this block is not numbered next to
   * its base name.
   */
  public static final int focused2 = 498;

  public static final int focusedItem = 499;

  public static final int forkViewModel = 500;

  public static final int free = 501;

  public static final int fullscreen = 502;

  public static final int galteLix = 503;

  public static final int gradient = 504;

  /**
   * resources13 copies this 505 as gradientBackgroundViewModel. gradientBackgroundEvent (118) and
   * gradientEvent (507) are other ids.
   */
  public static final int gradientBackgroundViewModel = 505;

  public static final int gradientEndColor = 506;

  public static final int gradientEvent = 507;

  public static final int gradientStartColor = 508;

  public static final int guideEventsSubject = 509;

  public static final int handler = 510;

  public static final int hasFocus = 511;

  public static final int hasMappedItem = 512;

  public static final int hasMore = 513;

  public static final int heroImageUrl = 514;

  public static final int heroVideo = 515;

  public static final int heroViewModel = 516;

  public static final int hidden = 517;

  public static final int highlighted = 518;

  public static final int hintData = 519;

  public static final int hintState = 520;

  public static final int hit = 521;

  public static final int homeViewModel = 522;

  public static final int hovered = 523;

  public static final int iconState = 524;

  public static final int imageAlpha = 525;

  public static final int imageLoader = 526;

  public static final int includedEntities = 527;

  public static final int index = 528;

  public static final int indicatorOffset = 529;

  public static final int indicatorVisible = 530;

  public static final int infinite = 531;

  public static final int inputFocused = 532;

  public static final int isAccessible = 533;

  public static final int isExpanded = 534;

  public static final int isNbcNews = 535;

  public static final int isPlayable = 536;

  public static final int isSelected = 537;

  public static final int isTitlePage = 538;

  public static final int itemAction = 539;

  public static final int itemAlpha = 540;

  public static final int itemCallback = 541;

  public static final int itemLoader = 542;

  public static final int itemMapper = 543;

  public static final int itemResource = 544;

  public static final int itemSelectorHandler = 545;

  public static final int itemState = 546;

  public static final int itemUi = 547;

  public static final int itemsObservable = 548;

  /**
   * j is 549 and J is 395: names that differ only by case are separate ids, and resources10 copies
   * both.
   */
  public static final int j = 549;

  public static final int j0 = 550;

  public static final int k1 = 551;

  public static final int largeItems = 552;

  public static final int leadDimensionCalculator = 553;

  public static final int lightTheme = 554;

  public static final int listModel = 555;

  public static final int listener = 556;

  public static final int liveData = 557;

  public static final int loadMoreHandler = 558;

  public static final int loaded = 559;

  public static final int loadingMore = 560;

  public static final int loadingState = 561;

  public static final int locked = 562;

  public static final int logo = 563;

  public static final int logoAltText = 564;

  public static final int looping = 565;

  public static final int mappedItem = 566;

  public static final int metadata = 567;

  /**
   * model (568), detailModel (475), listModel (555) and stateModel (646) are four ids, each copied
   * under the same name by resources18.
   */
  public static final int model = 568;

  public static final int module = 569;

  public static final int muted = 570;

  public static final int nowPlaying = 571;

  public static final int onCategoryButtonClick = 572;

  public static final int onItemClick = 573;

  public static final int overlayAlpha = 574;

  public static final int pageChangeCallback = 575;

  public static final int pageChangeListener = 576;

  public static final int pageData = 577;

  public static final int pagerState = 578;

  public static final int pagingHandler = 579;

  public static final int password = 580;

  public static final int percent = 581;

  public static final int placeholderVisible = 582;

  public static final int playbackModel = 583;

  public static final int playerController = 584;

  public static final int playerData = 585;

  public static final int playerEventsSubject = 586;

  public static final int playerInfo = 587;

  public static final int playing = 588;

  public static final int previewAnalytics = 589;

  public static final int previousVideo = 590;

  public static final int providerHandler = 591;

  public static final int providersTab = 592;

  public static final int q2 = 593;

  public static final int query = 594;

  public static final int queryText = 595;

  public static final int r1 = 596;

  public static final int r2 = 597;

  public static final int refreshing = 598;

  public static final int relatedVideo = 599;

  public static final int resultsHeaderVisible = 600;

  public static final int rippleEnabled = 601;

  public static final int s = 602;

  public static final int scrollPosition = 603;

  public static final int scrollView = 604;

  public static final int searchViewModel = 605;

  public static final int secondImageUrl = 606;

  public static final int secondTab = 607;

  public static final int secondVideo = 608;

  public static final int sectionState = 609;

  public static final int selectedIndex = 610;

  public static final int selectedItem = 611;

  public static final int selection = 612;

  public static final int seriesEntity1 = 613;

  public static final int seriesEntity2 = 614;

  public static final int seriesEntity3 = 615;

  public static final int settingsActions = 616;

  public static final int settingsItems = 617;

  public static final int settingsListener = 618;

  public static final int settingsModel = 619;

  public static final int shelfData = 620;

  public static final int shelfItem = 621;

  public static final int shelfViewModel = 622;

  public static final int shouldShowBrandLogo = 623;

  public static final int showBrandLogo = 624;

  public static final int showCredit = 625;

  public static final int showDimOverlay = 626;

  public static final int showDivider = 627;

  public static final int showGroup = 628;

  public static final int showImageUrl = 629;

  public static final int showInAppMessage = 630;

  public static final int showLogo = 631;

  public static final int showOverlay = 632;

  public static final int showPlayButton = 633;

  public static final int showProgress = 634;

  public static final int showTagLine = 635;

  public static final int shows = 636;

  public static final int signInTab = 637;

  public static final int slide = 638;

  public static final int slideHandler = 639;

  public static final int slideIndex = 640;

  public static final int slideItems = 641;

  public static final int slideListener = 642;

  public static final int slides = 643;

  public static final int slot = 644;

  public static final int state = 645;

  public static final int stateModel = 646;

  public static final int submitPosition = 647;

  public static final int subtitleImageUrl = 648;

  public static final int subtitles = 649;

  public static final int textColor = 650;

  public static final int themeModel = 651;

  public static final int thirdImageUrl = 652;

  public static final int thirdTab = 653;

  /**
   * resources16 copies thumbnail (654), toolbarModel (664) and webViewModel (680) from this block,
   * and its viewModel from the first block at 373.
   */
  public static final int thumbnail = 654;

  public static final int tile = 655;

  public static final int tileAction = 656;

  public static final int tileAlpha = 657;

  public static final int tileCallback = 658;

  public static final int tileConfig = 659;

  public static final int tileData = 660;

  public static final int tileImage = 661;

  public static final int tileItem = 662;

  public static final int titleModel = 663;

  public static final int toolbarModel = 664;

  public static final int toolbarTitle = 665;

  public static final int upcoming = 666;

  public static final int variant = 667;

  public static final int videoImageUri = 668;

  /**
   * resources13 copies viewAllViewModel as 669 alongside _all (0) and gradientBackgroundViewModel
   * (505).
   */
  public static final int viewAllViewModel = 669;

  public static final int viewModelItem = 670;

  public static final int viewModelState = 671;

  public static final int viewState = 672;

  public static final int viewStateModel = 673;

  public static final int visibleFlag = 674;

  public static final int w0 = 675;

  public static final int watchProgress = 676;

  public static final int watchVideoTab = 677;

  public static final int watchedLayerVisible = 678;

  public static final int watchedVisible = 679;

  public static final int webViewModel = 680;

  public static final int x1 = 681;

  public static final int y1 = 682;

  /**
   * From here values keep rising by one, going on from the field above at 682 through dialogData
   * at 683 to errorState at 695.
   */
  public static final int dialogData = 683;

  public static final int showPassword = 684;

  public static final int showLoading = 685;

  public static final int channelViewModel = 686;

  public static final int playbackState = 687;

  public static final int controlState = 688;

  public static final int progressState = 689;

  public static final int trackState = 690;

  public static final int contentState = 691;

  public static final int seekState = 692;

  public static final int overlayState = 693;

  public static final int menuState = 694;

  /**
   * The largest value in the class. Ids run from 0 to 695 with 388 and 422 never assigned, which
   * gives 694 distinct ids, and a table indexed by id needs 696 entries.
   */
  public static final int errorState = 695;
}
