/*
 * Turns a tap on a content tile into analytics and navigation. handleDeepLink reads the tile's
 * call to action, reports the click to the crash and analytics loggers, then opens a deep link,
 * web page, store, video, playlist, series or movie screen, or a voting web view, according to the
 * link's destination type. Within a call, tracking always runs before navigation. Each handler is
 * built for one tile position and reports it one-based. The helpers that pull CTAs, titles,
 * sections and positions choose by the item's concrete type (slide, video story, smart tile) and
 * fall back to fixed strings such as "None".
 */
package com.cylara.commonui.eventhandlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.cylara.app.feature.webview.ui.common.WebViewActivityArgs;
import com.cylara.app.feature.webview.ui.common.bridge.AscBridge;
import com.cylara.app.feature.webview.ui.common.bridge.ContentType;
import com.cylara.base.feature.model.DefaultVideoInput;
import com.cylara.base.feature.model.DefinedPlaylistInput;
import com.cylara.base.feature.model.VideoAnalyticsData;
import com.cylara.commonui.DrawableResources;
import com.cylara.commonui.StringResources;
import com.cylara.commonui.analytics.AnalyticsPageType;
import com.cylara.commonui.analytics.MParticleAnalytics;
import com.cylara.commonui.analytics.crashlytics.CrashlyticsLogger;
import com.cylara.commonui.analytics.model.AdditionalInfoFactory;
import com.cylara.commonui.utils.StoreIntents;
import com.cylara.data.model.api.bff.CTALink;
import com.cylara.data.model.api.bff.Cta;
import com.cylara.data.model.api.bff.DefaultShelfSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.ItemAnalytics;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SmartTileItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import app.logging.Log2;
import app.config2.EnvConfig;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import app.core.manager.LaunchDarklyManager2;
import app.core.manager.NavigationManager;
import app.config5.DeviceType;
import com.cylara.logic.utils.EventLog;

@Deprecated
public class CallToActionHandler {

    /**
     * One-based position reported in analytics; a handler built for item index 0 reports position
     * 1.
     */
    private final int analyticsPosition;

    public CallToActionHandler(int itemPosition) {
        this.analyticsPosition = itemPosition + 1;
    }

    public void handleDeepLink(Context context, Item item, AnalyticsPageType pageType) {
        // getCta returns a CTA only for SlideItem and VideoStoryItem, so any other item is logged
        // as an error and stops here.
        Cta cta = getCta(item);
        if (cta == null || cta.getCtaLink() == null) {
            Log2.error("CallToActionHandler", "[onClick] #deepLink; cta or ctaLink is null");
            return;
        }

        CTALink ctaLink = cta.getCtaLink();
        CTALink.DestinationType destinationType = ctaLink.getDestinationType();
        String destination = ctaLink.getDestination();

        Log2.debug("CallToActionHandler", "[onClick] #deepLink; destinationType: %s, destination: %s", destinationType, destination);

        // Prefix for crash log labels: the destination type's string form, a colon and a space,
        // later followed by the destination or a title label.
        String prefix = destinationType.toString().concat(":").concat(" ");

        // A missing destination returns after the debug log but before any tracking or navigation.
        if (destination == null) {
            return;
        }

        // Live slides get the live programming type in their item analytics before tracking and
        // navigation run.
        markLiveProgramming(context, item);

        String tileTitle = getTileTitle(item);
        String ctaText = getCtaText(item);
        String itemTitle = getItemTitle(item);
        String mpxGuid = getMpxGuid(item);
        String sectionName = getSectionName(item);
        String sponsorName = getSponsorName(item);
        // Position is always the handler's one-based position; the parent position is 1 for
        // slides, the parent section's position otherwise, and -1 without parent analytics data.
        int position = getPosition(item);
        int parentPosition = getParentPosition(item);

        // Tracking happens before the switch, so a click is reported even on paths that open
        // nothing.
        trackClick(context, item, destinationType, destination, pageType);

        switch (destinationType) {
            case INTERNAL_PAGE:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(destination));
                context.startActivity(intent);
                trackSlideClick(prefix.concat(destination));
                break;
            case EXTERNAL_APP_LINK:
                // Only one fixed destination string acts: it logs the exit from the card and opens
                // the store; other app-link destinations get tracking only.
                if ("peacock".equals(destination)) {
                    trackDiscovery(context, item, cta);
                    StoreIntents.openStore(context);
                }
                break;
            case EXTERNAL_PAGE:
                // When DeviceType reports a TV-like device no page opens, though the click was
                // already tracked above.
                if (DeviceType.getInstance().isTvOrAmazonTablet()) {
                    return;
                }
                Intent pageIntent = new Intent(Intent.ACTION_VIEW);
                pageIntent.setData(Uri.parse(destination));
                context.startActivity(pageIntent);
                trackSlideClick(prefix.concat(destination));
                break;
            case VIDEO:
                // For a tile titled "Foo" the crash label is the prefix followed by " NA Foo".
                trackSlideClick(prefix.concat(getTitleLabel(item)));
                // Slides and video stories start the same video; any other item gets only the
                // crash log entry.
                if (item instanceof SlideItem) {
                    startVideo(context, destination, sectionName, position, parentPosition);
                    break;
                } else if (item instanceof VideoStoryItem) {
                    startVideo(context, destination, sectionName, position, parentPosition);
                    break;
                }
                break;
            case PLAYLIST:
                String playlistMachineName = ctaLink.getPlaylistMachineName();
                trackSlideClick(prefix.concat(getTitleLabel(item)));
                if (item instanceof SlideItem) {
                    // Slides pass the page type as the referrer and video stories the fixed
                    // "Editorial CTA"; only the machine name and destination reach the intent, the
                    // rest is only logged.
                    startPlaylist(context, destination, playlistMachineName, tileTitle, pageType.toString(), ctaText, itemTitle, mpxGuid, sectionName, sponsorName);
                    break;
                } else if (item instanceof VideoStoryItem) {
                    startPlaylist(context, destination, playlistMachineName, tileTitle, "Editorial CTA", ctaText, itemTitle, mpxGuid, sectionName, sponsorName);
                    break;
                }
                break;
            case SERIES:
            case MOVIE:
                trackSlideClick(prefix.concat(getTitleLabel(item)));

                String origin = "";

                // Origin tag for the tap log, chosen by item type in this order; it stays empty
                // when no type matches.
                if (item instanceof DefaultShelfSection) {
                    origin = "carousel_movie_home:";
                } else if (item instanceof SlideItem) {
                    origin = "carousel_show_home:";
                } else if (item instanceof VideoStoryItem) {
                    origin = "mobile_discovery:";
                }

                EventLog.getInstance().logTap(origin, getTileTitle(item));
                startSeriesOrMovie(context, destination);
                break;
            case VOTE:
                // Vote links open a web page inside the app; handleVoteLink parses the
                // destination.
                handleVoteLink(context, destination);
                break;
            default:
        }
    }

//================================================================================================

    public void onItemClick(View view, Item item, AnalyticsPageType pageType) {
        // A null view is ignored; otherwise the view's context drives navigation.
        if (view == null) {
            return;
        }

        handleDeepLink(view.getContext(), item, pageType);
    }

//===================================================================

    private void handleVoteLink(Context context, String destination) {
        // Only destinations containing "pages" are handled; any other vote destination is logged
        // as an error.
        if (destination.contains("pages")) {

            try {
                // Trailing slashes are stripped so the last path segment is the slug:
                // ".../pages/vote/" yields "vote"; with no slash left, lastIndexOf gives -1 and
                // the whole string is the slug.
                while(destination.endsWith("/")){
                    destination = destination.substring(0, destination.length() - 1);
                }

                int index = destination.lastIndexOf('/');
                String pageSlug = destination.substring(index+1);

                ContentType contentType = ContentType.from(pageSlug);
                String ascConfig = null;
                if (contentType == ContentType.ASC) {
                    // Stored season number, 0 when none is stored.
                    int ascSeason = PreferencesStore.getSharedPreferences().getInt("ascTarget", 0);
                    // stop when the ASC webview is not enabled
                    if (!LaunchDarklyManager2.isAscWebviewOneAppEnabled()) {
                        return;
                    }
                    // With the overflow flag on, the vote page opens through ACTION_VIEW instead
                    // of the web view: the default vote URL for season 0, the season's vote URL
                    // otherwise.
                    if(LaunchDarklyManager2.isAscWebviewOneAppOverflowEnabled()) {
                        if(ascSeason == 0) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AscBridge.getDefaultVoteUrl())));
                        } else {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AscBridge.getVoteUrlForSeason(ascSeason))));
                        }
                        return;
                    }
                    // ballot configuration, or the season's base url when a season is stored
                    ascConfig = LaunchDarklyManager2.getAscBallotConfigurations();
                    // A stored season's base URL replaces the ballot configuration; non-ASC slugs
                    // keep a null config.
                    if(ascSeason != 0) {
                        ascConfig = AscBridge.getBaseUrlForSeason(ascSeason);
                    }
                }

                String labelingBrand = EnvConfig.getInstance().getLabelingBrandName();
                // The store logo bitmap is decoded again on every vote click.
                Bitmap storeLogo = BitmapFactory.decodeResource(context.getResources(), DrawableResources.app_logo);
                new WebViewActivityArgs(pageSlug, ascConfig, labelingBrand, storeLogo).launch(context);
            } catch (Exception e) {
                // Any failure while parsing or launching is only logged; the user sees nothing.
                Log2.error("CallToActionHandler", "Failed to start WebViewActivity with exception " + e.getMessage());
            }
        } else {
            Log2.error("CallToActionHandler", "received vote destination type without /pages/ link in destination");
        }
    }

    private String resolveBrand(SlideItem slideItem, Cta cta) {
        // Prefers the CTA analytics brand title and falls back to the slide's page brand; callers
        // check that the CTA analytics is non-null first.
        return cta.getAnalytics().getBrand() != null ? cta.getAnalytics().getBrand().getTitle() : slideItem.getAnalyticsData().getPageBrand();
    }

    private String resolvePageBrand(SlideItem slideItem, Cta cta, AnalyticsPageType pageType) {
        // The page brand is left null on the dynamic lead page type.
        return pageType == AnalyticsPageType.DYNAMIC_LEAD_PAGE_TYPE ? null : resolveBrand(slideItem, cta);
    }

//===================================================================

    private void markLiveProgramming(Context context, Item item) {
        // Boolean.TRUE.equals treats a null live flag as not live.
        if (Boolean.TRUE.equals(item.getItemAnalytics().isLiveSlide())) {
            item.getItemAnalytics().setProgrammingType(context.getResources().getString(StringResources.analytics_live));
        }
    }

//===================================================================

    private void startPlaylist(Context context, String destination, String machineName, String showName, String triggerPage, String smartTileTitle, String smartTileEpisodeTitle, String smartTileVideoId, String customShelfTitle, String sponsorName) {
        // These values are only logged; the intent below uses just the machine name and
        // destination.
        String text = "[startPlaylistActivity] playlistId: %s, playlistMachineName: %s,\n" +
                " showName: %s, referrer: %s, smartTileTitle: %s, smartTileEpisodeTitle: %s, smartTileVideoID: %s, customShelfTitle: %s, sponsorName: %s";
        Log2.debug("CallToActionHandler", text, destination, machineName, showName, triggerPage, smartTileTitle, smartTileEpisodeTitle, smartTileVideoId, customShelfTitle, sponsorName);
        context.startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().buildIntent(new DefinedPlaylistInput(machineName, destination)));
    }

//===================================================================

    private void startSeriesOrMovie(Context context, String destination) {
        context.startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().buildSeriesOrMovieIntent(destination));
    }

//===================================================================

    private void trackSlideClick(String label) {
        // Crash log breadcrumb tagged "[single_click]", with the label prefixed by "slide ".
        CrashlyticsLogger.getInstance().logMessage("[single_click]", "slide ".concat(label));
    }

//===================================================================

    private void startVideo(Context context, String destination, String customShelfTitle, int contentPosition, int customShelfPosition) {
        String text = "[startVideoActivity] videoId: %s,\n customShelfPosition: %s, customShelfTitle: %s, contentPosition: %s";
        Log2.debug("CallToActionHandler", text, destination, customShelfPosition, customShelfTitle, contentPosition);

        // The analytics payload carries only the content position, shelf position and shelf title;
        // all other fields are null.
        context.startActivity(NavigationManager.getInstance().getFeatureIntentBuilder()
                .buildIntent(new DefaultVideoInput(destination, new VideoAnalyticsData(
                        contentPosition,
                        customShelfPosition,
                        customShelfTitle,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null)
                )));
    }

//===================================================================

    private String getTitleLabel(Item item) {
        // Builds " NA " plus the tile title, e.g. "Foo" gives " NA Foo".
        String title = getTileTitle(item);
        String test = "NA";
        return " ".concat(test).concat(" ").concat(title);
    }

//===================================================================

    private void trackClick(Context context, Item item, CTALink.DestinationType type, String destination, AnalyticsPageType pageType) {
        // Slides log through their CTA's analytics, video stories as an editorial CTA and smart
        // tiles through their own fields; other items log nothing.
        if (item instanceof SlideItem) {
            SlideItem slideItem = (SlideItem) item;

            Cta cta = getCta(item);
            if (cta == null || cta.getAnalytics() == null) {
                Log2.error("CallToActionHandler", "[onClick] #mParticle; cta or ctaAnalytics is null");
                return;
            }

            // The series name falls back to the movie title when no series is set.
            String series = cta.getAnalytics().getSeries() != null ? cta.getAnalytics().getSeries() : cta.getAnalytics().getMovie();
            String brand = resolveBrand(slideItem, cta);
            String pageBrand = resolvePageBrand(slideItem,cta,pageType);

            // App links on slides log a CTA click under "Dynamic Lead"; every other destination
            // logs a content click, with the access label "Entitled" when the CTA is locked and
            // "Free" otherwise.
            if (type == CTALink.DestinationType.EXTERNAL_APP_LINK) {
                trackExternalLink(context, cta.getAnalytics().getCtaTitle(), brand, series, cta.getAnalytics().getSeasonNumber(), "Dynamic Lead");
            } else {
                trackContentClick(context, type, destination, "Dynamic Lead",
                        cta.getAnalytics().getProgrammingType(), cta.getAnalytics().getVideoTitle(), series, brand,
                        cta.getAnalytics().getSmartTileLabel(), cta.getAnalytics().getSmartTileScenario(), cta.getAnalytics().getSmartTileLogic(), cta.getAnalytics().getVideoTitle(), cta.getAnalytics().getMpxGuid(),
                        pageBrand, slideItem.getItemAnalytics().getSponsorName(), cta.getAnalytics().getSeasonNumber(), cta.getAnalytics().getMpxGuid(), cta.getAnalytics().getLocked() ? "Entitled" : "Free", slideItem.getItemAnalytics().getMachineName(), slideItem.getItemAnalytics().getDynamicGenerationLogic(),
                        cta.getAnalytics().getLeague(), cta.getAnalytics().getSport());


            }
        } else if (item instanceof VideoStoryItem) {
            trackEditorialCta(context, (VideoStoryItem) item);
        } else if (item instanceof SmartTileItem) {
            trackSmartTile(context, (SmartTileItem) item);
        }
    }

    //===================================================================
    private int getParentPosition(Item item) {
        // -1 means no parent position is known.
        int result = -1;
        if (item instanceof SlideItem) {
            result = 1;
        } else if (
                item.getAnalyticsData() != null
                        && item.getAnalyticsData().getParentAnalyticsData() != null
        ) {
            result = item.getAnalyticsData().getParentAnalyticsData().getPosition();
        }

        return result;
    }

//===================================================================

    private Cta getCta(Item item) {
        // Only these two types carry a CTA; any other item gets null.
        if (item instanceof SlideItem) {
            return ((SlideItem) item).getSlideTile().getCta();
        } else if (item instanceof VideoStoryItem) {
            return ((VideoStoryItem) item).getVideoStoryTile().getCta();
        }
        return null;
    }

//===================================================================

    private String getTileTitle(Item item) {
        if (item instanceof SlideItem) {
            return ((SlideItem) item).getSlideTile().getTitle();
        } else if (item instanceof VideoStoryItem) {
            VideoStoryItem videoStoryItem = (VideoStoryItem) item;
            String title = videoStoryItem.getVideoStoryTile().getSeriesTitle();
            // A missing series title becomes an empty string, while other item types get null.
            return title != null ? title : "";
        }
        return null;
    }

    //===================================================================
    private String getSectionName(Item item) {
        // Smart tiles are checked before slides, so an item of both types reports "Smart Tile";
        // "None" is returned when nothing matches.
        if (item instanceof SmartTileItem) {
            return "Smart Tile";
        } else if (item instanceof SlideItem) {
            return "Dynamic Lead";
        } else if (
                item.getAnalyticsData() != null
                        && item.getAnalyticsData().getParentAnalyticsData() != null
        ) {
            return item.getAnalyticsData().getParentAnalyticsData().getTitle();
        }
        return "None";
    }

//===================================================================

    private int getPosition(Item item) {
        // The item is not consulted; every item gets the handler's one-based position.
        int result = analyticsPosition;
        return result;
    }

//===================================================================

    private String getCtaText(Item item) {
        if (item instanceof SlideItem) {
            SlideItem slideItem = (SlideItem) item;
            if (slideItem.getSlideTile().getCta() != null) {
                // The CTA link's text is returned; without a CTA, or for other item types, the
                // result is "NONE".
                return slideItem.getSlideTile().getCta().getCtaLink().getText();
            }
        } else if (item instanceof VideoStoryItem) {
            VideoStoryItem videoStory = (VideoStoryItem) item;
            if (videoStory.getVideoStoryTile().getCta() != null) {
                return videoStory.getVideoStoryTile().getCta().getCtaLink().getText();
            }
        }
        return "NONE";
    }

//===================================================================

    private String getItemTitle(Item item) {
        return item.getItemAnalytics().getTitle();
    }

//===================================================================

    private String getMpxGuid(Item item) {
        return item.getItemAnalytics().getMpxGuid();
    }

//===================================================================

    private String getSponsorName(Item item) {
        // "None" only when the item or its analytics is missing; analytics with no sponsor name
        // give null.
        if (item == null || item.getItemAnalytics() == null) {
            return "None";
        }

        return item.getItemAnalytics().getSponsorName();
    }

//===================================================================

    private void trackDiscovery(Context context, Item item, Cta cta) {
        // Without CTA analytics no exit event is logged.
        if (cta.getAnalytics() == null) {
            return;
        }
        if (item instanceof VideoStoryItem) {
            // Video stories report the section "Mobile Discover", slides the name from
            // getSectionName.
            MParticleAnalytics.logExitFromCard(context, cta.getAnalytics(), item.getAnalyticsData(), "Mobile Discover", getBrandOrNone(cta));
        } else if (item instanceof SlideItem) {
            MParticleAnalytics.logExitFromCard(context, cta.getAnalytics(), item.getAnalyticsData(), getSectionName(item), getBrandOrNone(cta));
        }
    }

//===================================================================

    private String getBrandOrNone(Cta cta) {
        // "None" when either the brand or its title is missing.
        return cta.getAnalytics().getBrand() != null && cta.getAnalytics().getBrand().getTitle() != null ? cta.getAnalytics().getBrand().getTitle() : "None";
    }

//===================================================================

    private void trackEditorialCta(Context context, VideoStoryItem item) {
        // Each value stays null when the item analytics is missing; the brand title fills both the
        // episode title and the brand.
        String series = null;
        String episodeTitle = null;
        String brand = null;
        String season = null;
        ItemAnalytics itemAnalytics = item.getItemAnalytics();
        if (itemAnalytics != null) {
            String programmingType = itemAnalytics.getProgrammingType();
            series = itemAnalytics.getSeries();
            episodeTitle = itemAnalytics.getBrand() != null ? itemAnalytics.getBrand().getTitle() : null;
            brand = itemAnalytics.getBrand() != null ? itemAnalytics.getBrand().getTitle() : null;
            season = itemAnalytics.getSeasonNumber();
        }

        String str = null;
        // The CTA title is read only when each level down to the CTA analytics exists.
        if (
                item.getVideoStoryTile() != null
                        && item.getVideoStoryTile().getCta() != null
                        && item.getVideoStoryTile().getCta().getAnalytics() != null
        ) {
            str = item.getVideoStoryTile().getCta().getAnalytics().getCtaTitle();
        }

        trackExternalLink(context, str, episodeTitle, series, season, "Editorial CTA");
    }

//===================================================================

    private void trackExternalLink(Context context, String destination, String programmingType, String series, String season, String sectionName) {
        // The last two arguments are always false and an empty string.
        MParticleAnalytics.logCtaClick(context, destination, programmingType, series, season, sectionName, false, "");
    }

//===================================================================

    private void trackContentClick(Context context, CTALink.DestinationType destinationType, String destination, String section, String programmingType, String videoTitle, String series, String brand, String label, String scenario, String logic,
                   String episodeTitle, String mpxGuid, String showBrand, String sponsorName, String season, String machineName, String accessLabel, String secondaryBrand, String dynamicGenerationLogic,
                   String league, String sport) {
        // Reports the handler's one-based position with a fixed parent position of 1; the series
        // value also fills the first label argument.
        MParticleAnalytics.logContentClick(context, series, analyticsPosition, 1, section, videoTitle, programmingType, series, season,
                machineName, accessLabel, showBrand, brand, label, scenario, logic, episodeTitle, mpxGuid, sponsorName, secondaryBrand, league, sport, null, dynamicGenerationLogic);
        // The content click is already logged, so a null type only skips the additional info.
        if (destinationType == null) {
            return;
        }

        switch (destinationType) {
            case INTERNAL_PAGE:
                // Only the internal "live" destination attaches live info; other internal pages
                // attach none.
                if ("live".equals(destination)) {
                    MParticleAnalytics.setAdditionalInfo(AdditionalInfoFactory.createLive(section, 1, this.analyticsPosition));
                }
                break;
            case VIDEO:
            case PLAYLIST:
            case SERIES:
            case MOVIE:
                // Video-like destinations attach video info with the same positions and the
                // sponsor name.
                MParticleAnalytics.setAdditionalInfo(AdditionalInfoFactory.createVideo(null, section, 1, this.analyticsPosition, sponsorName));
                break;
            default:
        }
    }

//===================================================================

    private void trackSmartTile(Context context, SmartTileItem smartTileItem) {
        // Smart tiles report series "None" under "Dynamic Lead"; title and brand come from the
        // nested video tile, sponsor and machine name from the parent analytics data.
        MParticleAnalytics.logContentClick(context, "None", this.analyticsPosition, 1, "Dynamic Lead", smartTileItem.getData().getVideoItem().getVideoTile().getTitle(),
                smartTileItem.getItemAnalytics().getProgrammingType(), null, null, smartTileItem.getItemAnalytics().getMpxGuid(),
                null, smartTileItem.getAnalyticsData().getPageBrand(), smartTileItem.getData().getVideoItem().getVideoTile().getBrand(), null,
                smartTileItem.getItemAnalytics().getSmartTileScenario(), smartTileItem.getItemAnalytics().getSmartTileLogic(), smartTileItem.getAnalyticsData().getSmartTileEpisodeTitle(),
                null, smartTileItem.getAnalyticsData().getParentAnalyticsData().getSponsorName(), smartTileItem.getAnalyticsData().getParentAnalyticsData().getMachineName(),
                smartTileItem.getItemAnalytics().getLeague(), smartTileItem.getItemAnalytics().getSport(), null, null);
    }

}
