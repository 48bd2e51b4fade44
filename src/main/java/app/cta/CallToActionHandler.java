/*
 * Routes a tap on a content item's call-to-action to its destination and records analytics for the
 * tap. onCtaClick gets a context from the tapped view and hands off to handleCtaLink.
 * handleCtaLink takes the CTA link from the item, gathers titles, positions and sponsor data
 * through small getters, and sends click analytics through trackCtaClick. It then switches on the
 * destination type to open an intent, player, playlist, route, browser or vote web view. The
 * 1-based basePosition fixed at construction is the only instance state, and every
 * content-position analytics value comes from it.
 */
package app.cta;

import app.analytics.AnalyticsTracker;
import app.analytics.PageType;
import activity.IntentFactory;
import app.config2.EnvConfig;
import app.core.manager.LaunchDarklyManager2;
import app.core.manager.NavigationManager;
import app.crashlog.CrashLogger;
import app.device3.StoreIntentHelper;
import app.config5.DeviceType;
import app.config5.EventLog;
import app.logging.Log2;
import app.playerinput.PlayerInputAnalyticsAlgolia;
import app.playerinput.PlayerInputAnalyticsCollection;
import app.playerinput.PlayerInputAnalyticsShelfMachineName;
import app.playerinput.PlayerInputMParticleAnalytics;
import app.playerinput.PlayerInputPlaylistDefined;
import app.playerinput.PlayerInputVideoDefault;
import app.playerinput.PlayerInputVideoRecord;
import app.resources3.DrawableIds;
import app.resources3.StringResources;
import app.webview.ContentType;
import analytics.model.AdditionalInfoFactoryKt;
import analytics.model.EventState;
import analytics3.AppPrefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.cylara.app.feature.webview.ui.common.WebViewActivityArgs;
import com.cylara.app.feature.webview.ui.common.bridge.AscBridge;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.ItemAnalytics;
import com.cylara.data.model.api.bff.MovieTile;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SmartTile;
import com.cylara.data.model.api.bff.VideoStoryItem;

@Deprecated
public class CallToActionHandler {
    private static final String TAG = "CallToActionHandler";

    /**
     * Tag used by logSingleClick when it writes a single-click label to the crash logger.
     */
    private static final String ANALYTICS_LABEL_SINGLE_CLICK = "[single_click]";

    /**
     * Fallback text for a missing CTA brand title, also sent as the series value for smart tile
     * clicks.
     */
    private static final String DEFAULT_PREFIX = "None";
    private static final String EMPTY_STRING = "";

    /**
     * Set once in the constructor and never changed, so every CTA handled by this instance reports
     * the same content position.
     */
    private int basePosition;

    /**
     * Adapter position 0 becomes basePosition 1 and position 4 becomes 5; Integer.MAX_VALUE would
     * wrap to Integer.MIN_VALUE.
     */
    public CallToActionHandler(int position) {
        this.basePosition = position + 1; // Add 1 for 0-based position index to return 1 based position index for analytics
    }

    /**
     * Returns early, with a log line, when the item yields no CTA or no CTA link. The destination
     * type must be non-null because it is turned into a string before the destination is checked.
     * Item analytics must also be non-null, because applyLiveProgrammingType and the getters read
     * it unguarded.
     */
    public void handleCtaLink(final Context context, final Item item, PageType pageType) {
        final CtaItem ctaItem = getCta(item);
        if (ctaItem == null || ctaItem.getCtaLink() == null) {
            Log2.info(TAG, "[onClick] #deepLink; cta or ctaLink is null");
            return;
        }
        final CtaLink ctaLink = ctaItem.getCtaLink();
        final CtaLink.DestinationType destinationType = ctaLink.getDestinationType();
        final String destination = ctaLink.getDestination();

        Log2.debug(TAG, "[onClick] #deepLink; destinationType: %s, destination: %s", destinationType, destination);

        // The destination type's string form followed by ": ", placed in front of each
        // single-click label.
        String analyticsDestinationPrefix = destinationType.toString().concat(":").concat(" ");

        // A null destination stops here, before any analytics or navigation.
        if (destination == null) {
            return;
        }
        // Changes the item itself: a live slide's programming type is replaced with the localized
        // live label, and that change stays on the item.
        applyLiveProgrammingType(context, item);
        String playlistTitle = getTitle(item);
        String playlistDescription = getCtaText(item);
        String guid = getItemTitle(item);
        String machineGuid = getMpxGuid(item);
        String machineName = getShelfTitle(item);
        String sponsorName = getSponsorName(item);

        // Always the construction-time basePosition; the item is ignored.
        int contentPosition = getBasePosition(item);
        // A slide gives 1, any other item its parent shelf position, or -1 when no parent
        // analytics exist.
        int shelfPosition = getParentPosition(item);
        String shelfType = getShelfType(item);

        // Click analytics go out before the switch, so a tap is tracked even when no navigation
        // follows, as with an external page on a TV-like device or an unmatched type.
        trackCtaClick(context, item, destinationType, destination, pageType);

        switch (destinationType) {
            case INTERNAL_PAGE:
                // The destination is parsed as a URI and sent as a plain ACTION_VIEW intent, so
                // whichever intent filters match it decide what opens.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(destination));
                context.startActivity(intent);
                logSingleClick(analyticsDestinationPrefix.concat(destination));
                break;
            case VIDEO:
                logSingleClick(analyticsDestinationPrefix.concat(buildAnalyticsLabel(item)));
                // Only slides and video stories start the player, and both branches pass the same
                // arguments. Other item types still log the label but open nothing.
                if (item instanceof SlideItem) {
                    startVideoActivity(context, destination, machineName, contentPosition, shelfPosition, shelfType);
                } else if (item instanceof VideoStoryItem) {
                    startVideoActivity(context, destination, machineName, contentPosition, shelfPosition, shelfType);
                }
                break;
            case PLAYLIST:
                String playlistMachineName = ctaLink.getPlaylistMachineName();
                logSingleClick(analyticsDestinationPrefix.concat(buildAnalyticsLabel(item)));
                if (item instanceof SlideItem) {
                    // For a slide, the page type's string becomes the shelf title; a video story
                    // gets the fixed "Editorial CTA".
                    startPlaylistActivity(context, destination, playlistMachineName, playlistTitle, pageType.toString(), playlistDescription, guid, machineGuid, machineName, sponsorName);
                } else if (item instanceof VideoStoryItem) {
                    startPlaylistActivity(context, destination, playlistMachineName, playlistTitle, "Editorial CTA", playlistDescription, guid, machineGuid, machineName, sponsorName);
                }
                break;
            case SERIES:
            case MOVIE:
                logSingleClick(analyticsDestinationPrefix.concat(buildAnalyticsLabel(item)));
                // Other item types leave the tap prefix empty. MovieTile is tested first, so an
                // item matching several types gets the movie prefix.
                String analyticsPrefix = "";
                if (item instanceof MovieTile) {
                    analyticsPrefix = "carousel_movie_home:";
                } else if (item instanceof SlideItem) {
                    analyticsPrefix = "carousel_show_home:";
                } else if (item instanceof VideoStoryItem) {
                    analyticsPrefix = "mobile_discovery:";
                }
                EventLog.getInstance().logTap(analyticsPrefix, getTitle(item));
                startRouteActivity(context, destination);
                break;
            case EXTERNAL_PAGE:
                // TV-like devices ignore external pages and skip the single-click log as well.
                if (DeviceType.getInstance().isTvLikeType()) {
                    return;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(destination));
                context.startActivity(browserIntent);
                logSingleClick(analyticsDestinationPrefix.concat(destination));
                break;
            // Vote taps write no single-click label; startVoteWebView handles the whole flow.
            case VOTE:
                startVoteWebView(context, destination);
                break;
            case EXTERNAL_APP_LINK:
                // Only this exact destination value triggers exit tracking and the store intent;
                // any other value does nothing.
                if ("peacock".equals(destination)) {
                    trackCtaView(context, item, ctaItem);
                    StoreIntentHelper.openStoreIfAvailable(context);
                }
                break;
            case SINGLE_EVENT:
                logSingleClick(analyticsDestinationPrefix.concat(buildAnalyticsLabel(item)));
                // Passed as the last argument of startRecordVideoActivity, which becomes the shelf
                // machine name in the player analytics.
                String isInLob = null;
                startRecordVideoActivity(context, ctaLink.getDestination(), machineName, shelfPosition, shelfType, contentPosition, sponsorName, isInLob);
                break;
            default:
                break;
        }
    }

    /**
     * Only destinations containing "pages" are handled; anything else is only logged. Any
     * exception inside the try, such as a failed intent or decode, is caught and logged, so
     * nothing reaches the caller.
     */
    private void startVoteWebView(Context context, String destination) {
        if (destination.contains("pages")) {
            try {
                // strip trailing slashes so the last path segment is the page id
                while (destination.endsWith("/")) {
                    destination = destination.substring(0, destination.length() - 1);
                }

                // Example: ".../pages/abc//" loses its trailing slashes and gives "abc". With no
                // '/' at all, lastIndexOf returns -1 and the whole string becomes the id.
                String pageUuid = destination.substring(destination.lastIndexOf('/') + 1);

                // Stays null for non-ASC pages, which open the web view with only the page id.
                String url = null;

                // For ASC pages, feature flags and the stored ascTarget decide what opens. With
                // the main flag off nothing opens. With the overflow flag on, an external browser
                // opens the default vote URL, or the URL for the stored position when one is set.
                // Otherwise the ballot config URL is used, replaced by the position base URL when
                // a target is set.
                if (ContentType.from(pageUuid) == ContentType.ASC) {
                    SharedPreferences sharedPreferences = AppPrefs.getPreferences();
                    // Reads 0 when the key is absent, and 0 means no specific target position.
                    int ascTarget = sharedPreferences.getInt("ascTarget", 0);

                    // A disabled flag returns silently, with no log and no fallback page.
                    if (!LaunchDarklyManager2.isAscWebViewOneAppEnabled()) {
                        return;
                    }

                    if (LaunchDarklyManager2.isAscWebViewOneAppOverflowEnabled()) {
                        if (ascTarget == 0) {
                            Intent externalBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AscBridge.getAscVoteUrl()));
                            context.startActivity(externalBrowserIntent);
                        } else {
                            Intent externalBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AscBridge.getVoteUrlForPosition(ascTarget)));
                            context.startActivity(externalBrowserIntent);
                        }
                        // The external browser path ends here, so the in-app web view below is not
                        // started.
                        return;
                    } else {
                        url = LaunchDarklyManager2.getAscBallotConfigUrl();

                        if (ascTarget != 0) {
                            url = AscBridge.getVoteBaseUrlForPosition(ascTarget);
                        }
                    }
                }

                String brandName = EnvConfig.getInstance().getBrandName();

                // The app logo is decoded on each vote tap and handed to the web view together
                // with the brand name.
                Bitmap brandLogo = BitmapFactory.decodeResource(context.getResources(), DrawableIds.app_logo);
                WebViewActivityArgs webViewActivityArgs = new WebViewActivityArgs(pageUuid, url, brandName, brandLogo);
                webViewActivityArgs.start(context);
            } catch (Exception e) {
                Log2.info(TAG, "Failed to start WebViewActivity with exception " + e.getMessage());
            }

        } else {
            Log2.info(TAG, "received vote destination type without /pages/ link in destination");
        }
    }

    /**
     * Sends CTA exit analytics only when the CTA carries analytics. A video story uses the fixed
     * shelf "Mobile Discover", a slide uses getShelfTitle, and other item types send nothing.
     */
    private void trackCtaView(Context context, Item item, CtaItem ctaItem) {
        if (ctaItem.getAnalytics() == null) {
            return;
        }
        if (item instanceof VideoStoryItem) {
            AnalyticsTracker.logCtaExit(context, ctaItem.getAnalytics(), item.getAnalyticsData(), "Mobile Discover", getBrandTitleOrNone(ctaItem));
        } else if (item instanceof SlideItem) {
            AnalyticsTracker.logCtaExit(context, ctaItem.getAnalytics(), item.getAnalyticsData(), getShelfTitle(item), getBrandTitleOrNone(ctaItem));
        }
    }

    /**
     * Uses the CTA analytics brand title when a brand object exists, otherwise the page brand. A
     * brand with a null title gives null here, whereas getBrandTitleOrNone gives "None". CTA
     * analytics must be non-null.
     */
    private String getBrandTitle(SlideItem item, CtaItem ctaItem) {
        return ctaItem.getAnalytics().getBrand() != null ? ctaItem.getAnalytics().getBrand().getTitle() : item.getAnalyticsData().getPageBrand();
    }

    /**
     * Supplies the brand-or-label field of deep link click analytics.
     */
    private String resolveBrandTitle(SlideItem item, CtaItem ctaItem, PageType pageType) {
        if (PageType.DYNAMIC_LEAD_PAGE_TYPE == pageType) {
            // For dynamic lead content we are sending this specific value for brand
            return null;
        }
        return getBrandTitle(item, ctaItem);
    }

    /**
     * Gives "None" when either the brand object or its title is null.
     */
    private String getBrandTitleOrNone(CtaItem ctaItem) {
        return ctaItem.getAnalytics().getBrand() != null && ctaItem.getAnalytics().getBrand().getTitle() != null ? ctaItem.getAnalytics().getBrand().getTitle() : DEFAULT_PREFIX;
    }

    /**
     * Handles slides, video stories and smart tiles, and sends nothing for other items. A slide
     * needs CTA analytics, or tracking is skipped with a log line. External app links from slides
     * go to item click details; every other slide destination goes to trackDeepLinkClick.
     */
    private void trackCtaClick(Context context, Item item, CtaLink.DestinationType destinationType, String destination, PageType pageType) {
        String shelfTitle;
        String analyticsType;
        String slideTitle;
        String parentBrand;
        String brandTitle;

        if (item instanceof SlideItem) {
            SlideItem slideItem = (SlideItem) item;
            CtaItem ctaItem = getCta(item);

            if (ctaItem == null || ctaItem.getAnalytics() == null) {
                Log2.info(TAG, "[onClick] #mParticle; cta or ctaAnalytics is null");
                return;
            }

            shelfTitle = "Dynamic Lead";
            // The series name is used when present, otherwise the movie name.
            analyticsType = ctaItem.getAnalytics().getSeries() != null ? ctaItem.getAnalytics().getSeries() : ctaItem.getAnalytics().getMovie();
            // When the programming type is "Full Event Replay", the slide title is the slide tile
            // description and the content state is EventState.NONE. Any other programming type,
            // including null, gives the CTA video title and an empty content state.
            slideTitle = ctaItem.getAnalytics().getProgrammingType() != null && ctaItem.getAnalytics().getProgrammingType().equals("Full Event Replay") ? slideItem.getSlideTile().getDescription() : ctaItem.getAnalytics().getVideoTitle();
            brandTitle = ctaItem.getAnalytics().getProgrammingType() != null && ctaItem.getAnalytics().getProgrammingType().equals("Full Event Replay") ? EventState.NONE.getState() : EMPTY_STRING;

            parentBrand = getBrandTitle(slideItem, ctaItem);
            final String brandTitleOrAnalyticsLabel = resolveBrandTitle(slideItem, ctaItem, pageType);
            if (destinationType == CtaLink.DestinationType.EXTERNAL_APP_LINK) {
                // The arguments fill positions: the CTA title becomes the category, the season
                // number the menu position, and the fixed shelf title the analytics type.
                trackExternalAppLink(context, ctaItem.getAnalytics().getCtaTitle(), parentBrand, analyticsType, ctaItem.getAnalytics().getSeasonNumber(), shelfTitle);
            } else {
                // The same MPX guid fills both the video guid and the MPX guid. The lock type is
                // "Entitled" when the CTA is locked and "Free" otherwise.
                trackDeepLinkClick(context, destinationType, destination, shelfTitle, ctaItem.getAnalytics().getProgrammingType(), slideTitle, analyticsType, parentBrand, ctaItem.getAnalytics().getSmartTileLabel(), ctaItem.getAnalytics().getSmartTileScenario(),
                ctaItem.getAnalytics().getSmartTileLogic(), ctaItem.getAnalytics().getVideoTitle(), ctaItem.getAnalytics().getMpxGuid(), brandTitleOrAnalyticsLabel, slideItem.getItemAnalytics().getSponsorName(), ctaItem.getAnalytics().getSeasonNumber(), ctaItem.getAnalytics().getMpxGuid(),
                ctaItem.getAnalytics().getLocked() ? "Entitled" : "Free", slideItem.getItemAnalytics().getMachineName(),
                slideItem.getItemAnalytics().getDynamicGenerationLogic(), ctaItem.getAnalytics().getLeague(), ctaItem.getAnalytics().getSport(), brandTitle);
            }
        } else if (item instanceof VideoStoryItem){
            trackEditorialClick(context, (VideoStoryItem) item);
        } else if (item instanceof SmartTile){
            trackSmartTileClick(context, (SmartTile) item);
        }
    }
    /**
     * Logs item click details with a fixed false flag and an empty content subtype.
     */
    private void trackExternalAppLink(Context context, String analyticsCategory, String parentBrandTitle, String shortSeriesTitle, String menuPosition, String analyticsType) {
        final String contentSubType = EMPTY_STRING;
        AnalyticsTracker.logItemClickDetails(context, analyticsCategory, parentBrandTitle, shortSeriesTitle, menuPosition, analyticsType, false, contentSubType);
    }

    /**
     * Logs a content click with seriesTitle in two slots, basePosition as the content position and
     * 1 as the shelf position. It then attaches extra info for certain destination types.
     */
    private void trackDeepLinkClick(
            Context context,
            CtaLink.DestinationType destinationType,
            String destination,
            String shelfTitle,
            String programmingType,
            String slideTitle,
            String seriesTitle,
            String brandTitle,
            String smartTileLabel,
            String smartTileScenario,
            String smartTileLogic,
            String videoTitle,
            String videoGuid,
            String brandTitleOrAnalyticsLabel,
            String sponsorName,
            String season,
            String mpxGuid,
            String lockType,
            String machineName,
            String dynamicGenerationLogic,
            String league,
            String sport,
            String contentState
    ) {
        AnalyticsTracker.logContentClickNoPlaylist(
                context,
                seriesTitle,
                basePosition,
                1,
                shelfTitle,
                slideTitle,
                programmingType,
                seriesTitle,
                season,
                mpxGuid,
                lockType,
                brandTitleOrAnalyticsLabel,
                brandTitle,
                smartTileLabel,
                smartTileScenario,
                smartTileLogic,
                videoTitle,
                videoGuid,
                sponsorName,
                machineName,
                league,
                sport,
                contentState,
                dynamicGenerationLogic
        );

        // Without a destination type only the content click above is logged.
        if (destinationType == null) return;
        switch (destinationType) {
            case INTERNAL_PAGE: {
                // An internal page gets live info only when its destination is exactly "live";
                // other internal pages get none.
                if ("live".equals(destination)) {
                    AnalyticsTracker.setAdditionalInfoValue(AdditionalInfoFactoryKt.createLiveInfo(shelfTitle, 1, basePosition));
                }
            }
            break;
            case VIDEO:
            case PLAYLIST:
            case SERIES:
            case MOVIE:
            case SINGLE_EVENT: {
                // Every video-like destination gets the same video info, with a null first
                // argument and the sponsor name.
                AnalyticsTracker.setAdditionalInfoValue(AdditionalInfoFactoryKt.createVideoInfo(null, shelfTitle, 1, basePosition, sponsorName));
            }
            break;
            default:
                break;
        }
    }

    /**
     * Reads the smart tile's data, video item, video tile and parent analytics without null
     * checks, so a missing link anywhere in those chains throws. The series is "None" and the
     * shelf title is fixed at "Dynamic Lead".
     */
    private void trackSmartTileClick(Context context, SmartTile item) {
        AnalyticsTracker.logContentClickNoPlaylist(
                context,
                DEFAULT_PREFIX,
                basePosition,
                1,
                "Dynamic Lead",
                item.getData().getVideoItem().getVideoTile().getTitle(),
                item.getItemAnalytics().getProgrammingType(),
                null,
                null,
                item.getItemAnalytics().getMpxGuid(),
                null,
                item.getAnalyticsData().getPageBrand(),
                item.getData().getVideoItem().getVideoTile().getBrand(),
                null,
                item.getItemAnalytics().getSmartTileScenario(),
                item.getItemAnalytics().getSmartTileLogic(),
                item.getAnalyticsData().getSmartTileEpisodeTitle(),
                null,
                item.getAnalyticsData().getParentAnalyticsData().getSponsorName(),
                item.getAnalyticsData().getParentAnalyticsData().getMachineName(),
                item.getItemAnalytics().getLeague(),
                item.getItemAnalytics().getSport(),
                null,
                null
        );
    }

    /**
     * Null item analytics leaves the series, short series title and season null. The CTA title is
     * set only when the tile, its CTA and the CTA analytics are all present. The analytics type is
     * always "Editorial CTA".
     */
    private void trackEditorialClick(Context context, VideoStoryItem videoStoryItem) {
        String seriesTitle = null;
        String shortSeriesTitle = null;
        String seasonNumber = null;
        ItemAnalytics itemAnalytics = videoStoryItem.getItemAnalytics();
        if (itemAnalytics != null) {
            // A missing brand leaves the short series title null.
            itemAnalytics.getProgrammingType();
            seriesTitle = itemAnalytics.getSeries();
            shortSeriesTitle = itemAnalytics.getBrand() != null ? itemAnalytics.getBrand().getTitle() : null;
            seasonNumber = itemAnalytics.getSeasonNumber();
        }
        String ctaTitle = null;

        if (videoStoryItem.getVideoStoryTile() != null
                && videoStoryItem.getVideoStoryTile().getCta() != null
                && videoStoryItem.getVideoStoryTile().getCta().getAnalytics() != null) {
            ctaTitle = videoStoryItem.getVideoStoryTile().getCta().getAnalytics().getCtaTitle();
        }

        String analyticsType = "Editorial CTA";
        String contentSubType = EMPTY_STRING;
        AnalyticsTracker.logItemClickDetails(context, ctaTitle, shortSeriesTitle, seriesTitle, seasonNumber, analyticsType, false, contentSubType);
    }

    /**
     * Example: a VIDEO tap on a slide titled "Show" is logged as "slide VIDEO:  NA Show", with two
     * spaces after the colon because buildAnalyticsLabel begins with a space.
     */
    private void logSingleClick(String analyticsLabel) {
        CrashLogger.getInstance().logWithTag(ANALYTICS_LABEL_SINGLE_CLICK, "slide ".concat(analyticsLabel));
    }

    /**
     * Only slides and video stories carry a CTA here; any other item gives null. The tile on
     * either type must be non-null.
     */
    private CtaItem getCta(Item item) {
        if (item instanceof SlideItem) {
            return ((SlideItem) item).getSlideTile().getCta();
        } else if (item instanceof VideoStoryItem) {
            return ((VideoStoryItem) item).getVideoStoryTile().getCta();
        }
        return null;
    }

    /**
     * Boolean.TRUE.equals treats a null live flag as false; the item analytics object must be
     * non-null.
     */
    private void applyLiveProgrammingType(Context context, Item item) {
        if (Boolean.TRUE.equals(item.getItemAnalytics().isLiveSlide())) {
            item.getItemAnalytics().setProgrammingType(context.getResources().getString(StringResources.analytics_live));
        }
    }

    private int getParentPosition(Item item) {
        int shelfPosition = -1;
        if (item instanceof SlideItem) {
            // slides always report the first shelf position
            shelfPosition = 1;
        } else if (item.getAnalyticsData() != null && item.getAnalyticsData().getParentAnalyticsData() != null) {
            shelfPosition = item.getAnalyticsData().getParentAnalyticsData().getPosition();
        }
        return shelfPosition;
    }

    private int getBasePosition(Item item) {
        return basePosition;
    }

    /**
     * Checked in order: smart tile, then slide, then the parent analytics title, which may itself
     * be null. "None" is used only when parent data is missing.
     */
    private String getShelfTitle(Item item) {
        String shelfTitle = "None";
        if (item instanceof SmartTile) {
            shelfTitle = "Smart Tile";
        } else if (item instanceof SlideItem) {
            shelfTitle = "Dynamic Lead";
        } else if (item.getAnalyticsData() != null && item.getAnalyticsData().getParentAnalyticsData() != null) {
            shelfTitle = item.getAnalyticsData().getParentAnalyticsData().getTitle();
        }
        return shelfTitle;
    }

    /**
     * Returns null for item types other than slides and video stories. A video story with a null
     * series title gives "".
     */
    private String getTitle(Item item) {
        String title = null;
        if (item instanceof SlideItem) {
            title = ((SlideItem) item).getSlideTile().getTitle();
        } else if (item instanceof VideoStoryItem) {
            title = ((VideoStoryItem) item).getVideoStoryTile().getSeriesTitle() == null ? "" : ((VideoStoryItem) item).getVideoStoryTile().getSeriesTitle();
        }
        return title;
    }

    private String getMpxGuid(Item item) {
        return item.getItemAnalytics().getMpxGuid();
    }

    private String getItemTitle(Item item) {
        return item.getItemAnalytics().getTitle();
    }

    /**
     * Defaults to "NONE", uppercase unlike the "None" fallbacks elsewhere. When a CTA exists, its
     * link is dereferenced; handleCtaLink has already confirmed that link is non-null for the same
     * item.
     */
    private String getCtaText(Item item) {
        String text = "NONE";
        if (item instanceof SlideItem) {
            SlideItem slideItem = (SlideItem) item;
            if (slideItem.getSlideTile().getCta() != null) {
                text = slideItem.getSlideTile().getCta().getCtaLink().getText();
            }
        } else if (item instanceof VideoStoryItem) {
            VideoStoryItem videoStoryItem = (VideoStoryItem) item;
            if (videoStoryItem.getVideoStoryTile().getCta() != null) {
                text = videoStoryItem.getVideoStoryTile().getCta().getCtaLink().getText();
            }
        }
        return text;
    }

    /**
     * The item's analytics data must be non-null.
     */
    private String getShelfType(Item item) {
        return item.getAnalyticsData().getShelfType();
    }

    /**
     * "None" only when the item or its analytics is null. A null sponsor inside the analytics is
     * returned as null.
     */
    private String getSponsorName(Item item) {
        String sponsorName = "None";
        if (item != null) {
            if (item.getItemAnalytics() != null) {
                sponsorName = item.getItemAnalytics().getSponsorName();
            }
        }
        return sponsorName;
    }

    /**
     * The guid part is always the literal "NA". Example: the title "Show" gives " NA Show", and a
     * title-less item gives " NA null".
     */
    private String buildAnalyticsLabel(Item item) {
        String machineGuid = "NA";
        String machineName = getTitle(item); // get the Title for analytics label
        return " ".concat(machineGuid).concat(" ").concat(machineName);
    }

    /**
     * A null view is ignored. Otherwise the view's context launches any activity.
     */
    public void onCtaClick(View v, Item item, PageType pageType) {
        if (v == null) return;
        final Context context = v.getContext();
        handleCtaLink(context, item, pageType);
    }

    /**
     * Starts the default player for videoId. Its analytics hold the two positions, the shelf title
     * and the shelf type, and leave every other field null.
     */
    private void startVideoActivity(Context context,
                                    String videoId,
                                    String customShelfTitle,
                                    int customShelfPosition,
                                    int contentPosition,
                                    String customShelfType) {

        Log2.debug(TAG, "[startVideoActivity] videoId: %s,\n customShelfPosition: %s, customShelfTitle: %s, contentPosition: %s", videoId, contentPosition, customShelfTitle, customShelfPosition);

        context.startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().createIntent(
                new PlayerInputVideoDefault(videoId,
                        new PlayerInputMParticleAnalytics(
                                customShelfPosition,
                                contentPosition,
                                customShelfTitle,
                                customShelfType,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null)
                )
        ));
    }

    /**
     * Starts a recording player for pid. The search analytics are empty (both null), the shelf
     * machine name comes from machineGuid, and the player analytics hold the positions, shelf
     * title, shelf type, empty strings and the sponsor.
     */
    private void startRecordVideoActivity(Context context,
                                          String pid,
                                          String customShelfTitle,
                                          int customShelfPosition,
                                          String customShelfType,
                                          int contentPosition,
                                          String sponsorName,
                                          String machineGuid) {

        Log2.debug(TAG, "[startRecordVideoActivity] pid: %s,\n customShelfPosition: %s, " +
                "customShelfTitle: %s, contentPosition: %s", pid, customShelfPosition, customShelfTitle, contentPosition);

        IntentFactory featureIntentBuilder = NavigationManager.getInstance().getFeatureIntentBuilder();

        PlayerInputAnalyticsCollection analyticsCollection = new PlayerInputAnalyticsCollection(
                new PlayerInputAnalyticsAlgolia(null, null),
                new PlayerInputAnalyticsShelfMachineName(machineGuid),
                new PlayerInputMParticleAnalytics(
                        contentPosition,
                        customShelfPosition,
                        customShelfTitle,
                        customShelfType,
                        EMPTY_STRING,
                        EMPTY_STRING,
                        EMPTY_STRING,
                        EMPTY_STRING,
                        EMPTY_STRING,
                        EMPTY_STRING,
                        sponsorName
                )
        );

        context.startActivity(featureIntentBuilder.createIntent(
                new PlayerInputVideoRecord(pid, analyticsCollection)
        ));
    }

    /**
     * Only the playlist machine name and id go into the intent; the title, description, guids and
     * sponsor appear only in the debug log.
     */
    private void startPlaylistActivity(Context context,
                                       String playlistId,
                                       String playlistMachineName,
                                       String playlistTitle,
                                       String customShelfTitle,
                                       String customShelfDescription,
                                       String customShelfGuid,
                                       String customMachineGuid,
                                       String customMachineName,
                                       String sponsorName) {

        Log2.debug(TAG, "[startPlaylistActivity] playlistId: %s, playlistMachineName: %s,\n" +
                        " showName: %s, referrer: %s, smartTileTitle: %s, smartTileEpisodeTitle: %s," +
                        " smartTileVideoID: %s, customShelfTitle: %s, sponsorName: %s",
                playlistId, playlistMachineName, playlistTitle, customShelfTitle,
                customShelfDescription, customShelfGuid, customMachineGuid,
                customMachineName, sponsorName);

        context.startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().createIntent(
                new PlayerInputPlaylistDefined(playlistMachineName, playlistId)));
    }

    /**
     * The feature intent builder turns the destination URL into an intent, so series and movie
     * routing depends on how that URL resolves.
     */
    private void startRouteActivity(Context context, String destination) {
        context.startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().createUrlIntent(destination));
    }

}
