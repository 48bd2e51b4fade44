/*
 * Base implementation of the BFF analytics callbacks. It turns tile clicks, preview playback, CTA
 * selections and API errors into AnalyticsTracker calls made with the inherited application. Each
 * click method reads the item's own position and its parent shelf's position, title, sponsor and
 * machine name, adds content fields from the item analytics, and fills the tracker's long
 * positional argument lists with fixed strings or null. Playlist and video clicks then also store
 * an AdditionalInfoVideo built from the same position data. The class is abstract, so it is used
 * through subclasses.
 */
package com.cylara.commonui.components.ui.bffcomponent.analytics;

import android.app.Application;

import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.ItemAnalytics;
import com.cylara.data.model.api.bff.MovieTile;
import com.cylara.data.model.api.bff.Notifiable;
import com.cylara.data.model.api.bff.BffPlaylistItem;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData;
import com.cylara.logic.analytics.ErrorForAnalytics;

import analytics.model.AdditionalInfoFactoryKt;
import analytics.model.AdditionalInfoVideo;

import app.analytics.AnalyticsTracker;
import app.analytics.video.VideoPreviewAnalytics;
import app.injection.ApplicationHolder;

import cta.analytics.CtaAnalyticsEntry;

import retrofit2.HttpException;

/**
 * base implementation for analytics events
 */
abstract public class BffAnalyticsImpl extends ApplicationHolder implements BffAnalytics {

    /**
     * Stores the application in ApplicationHolder; the tracker calls below pass that inherited
     * application field.
     */
    public BffAnalyticsImpl(Application application) {
        super(application);
    }

    /**
     * Multiplies before dividing so the integer result keeps precision. For example, 45,000 of
     * 60,000 ms gives 4,500,000 / 60,000 = 75. A zero duration throws ArithmeticException from the
     * long division.
     */
    private int percentWatched(long timeMillis, long durationMillis) {
        return (int) (timeMillis * 100 / durationMillis);
    }

    /**
     * Builds extra video info from the parent shelf's title and position and the item's own
     * position, leaving the first and last arguments null.
     */
    private AdditionalInfoVideo buildPageAnalytics(BffPlaylistItem item) {
        return AdditionalInfoFactoryKt.createVideoInfo(null, item.getAnalyticsData().getParentAnalyticsData().getTitle(), item.getAnalyticsData().getParentAnalyticsData().getPosition(), item.getAnalyticsData().getPosition(), null);
    }

    /**
     * Applies the same mapping as buildPageAnalytics, here to a VideoItem.
     */
    private AdditionalInfoVideo buildVideoAnalytics(VideoItem item) {
        return AdditionalInfoFactoryKt.createVideoInfo(null, item.getAnalyticsData().getParentAnalyticsData().getTitle(), item.getAnalyticsData().getParentAnalyticsData().getPosition(), item.getAnalyticsData().getPosition(), null);
    }

    /**
     * Prefers the series name, then the movie name. Falls back to "Not Set" when there is no item
     * analytics or neither field is set.
     */
    private String resolveContentName(VideoItem item) {
        if (item.getItemAnalytics() == null) {
            return "Not Set";
        }
        if (item.getItemAnalytics().getSeries() != null) {
            return item.getItemAnalytics().getSeries();
        } else if (item.getItemAnalytics().getMovie() != null) {
            return item.getItemAnalytics().getMovie();
        } else {
            return "Not Set";
        }
    }

    @Override
    public void trackItemClick(BffPlaylistItem item) {
        // Playlist clicks use "None" as the click type. trackItem is protected, so subclasses can
        // call it with their own type.
        trackItem(item, "None");
    }

    @Override
    public void trackError(Throwable t, ErrorForAnalytics.ErrorType errorType, ErrorForAnalytics.ErrorSystem errorSystem) {
        // Stays 0 unless the error is a Retrofit HttpException. In that case its HTTP status, e.g.
        // 404, is logged with the error type, system and message.
        int httpCode = 0;
        if (t instanceof HttpException) {
            HttpException exception = (HttpException) t;
            httpCode = exception.code();
        }
        AnalyticsTracker.logError(application, new ErrorForAnalytics(errorType, errorSystem, t.getMessage(), httpCode));
    }

    @Override
    public void trackMovieClick(MovieTile item) {
        // Passes the movie name in three argument slots with "Movie" as the content type. The
        // brand title is read straight from item analytics, so item analytics and its brand must
        // be non-null here.
        AnalyticsTracker.logContentClickNoLogic(application, item.getItemAnalytics().getMovie(), item.getAnalyticsData().getPosition(), item.getAnalyticsData().getParentAnalyticsData().getPosition(), item.getAnalyticsData().getParentAnalyticsData().getTitle(), item.getItemAnalytics().getMovie(), "Movie", item.getItemAnalytics().getMovie(), null, null, null, item.getAnalyticsData().getPageBrand(), item.getItemAnalytics().getBrand().getTitle(), null, null, null, item.getAnalyticsData().getParentAnalyticsData().getSponsorName(),item.getAnalyticsData().getParentAnalyticsData().getMachineName(),item.getItemAnalytics().getLeague(), item.getItemAnalytics().getSport(),null);
    }

    /**
     * Unlike the other click methods, this one tolerates null item analytics. The title falls back
     * to "Not Set" and the playlist title, league and sport to null. Analytics data and its parent
     * analytics data must still be present.
     */
    protected void trackItem(BffPlaylistItem item, String clickType) {
        ItemAnalytics itemAnalytics = item.getItemAnalytics();
        String title = itemAnalytics != null ? itemAnalytics.getTitle() : "Not Set";
        int shelfItemNumber = item.getAnalyticsData().getPosition();
        int shelfNumber = item.getAnalyticsData().getParentAnalyticsData().getPosition();
        String shelfTitle = item.getAnalyticsData().getParentAnalyticsData().getTitle();
        String playlistTitle = itemAnalytics != null ? itemAnalytics.getListTitle() : null;
        String pageBrand = item.getAnalyticsData().getPageBrand();
        String sponsorName = item.getAnalyticsData().getParentAnalyticsData().getSponsorName();
        String machineName = item.getAnalyticsData().getParentAnalyticsData().getMachineName();
        String league = itemAnalytics != null ? itemAnalytics.getLeague() : null;
        String sport = itemAnalytics != null ? itemAnalytics.getSport() : null;
        AnalyticsTracker.logContentClickDefaultShelf(application, clickType, shelfItemNumber, shelfNumber, shelfTitle, title, "Playlist", "None", "None", "None", null, playlistTitle, pageBrand, "None", null, null, null, null, null, sponsorName, machineName, league, sport, null, null);
        AnalyticsTracker.setAdditionalInfoValue(this.buildPageAnalytics(item));
    }


    @Override
    public void trackShowClick(SeriesItem show) {
        // Passes the series name in two slots with "Show" as the content type. Item analytics and
        // its brand are read directly, so both must be non-null.
        AnalyticsTracker.logContentClickNoLogic(application
                , null
                , show.getAnalyticsData().getPosition()
                , show.getAnalyticsData().getParentAnalyticsData().getPosition()
                , show.getAnalyticsData().getParentAnalyticsData().getTitle()
                , show.getItemAnalytics().getSeries()
                , "Show"
                , show.getItemAnalytics().getSeries()
                , null
                , null
                , null
                , show.getAnalyticsData().getPageBrand()
                , show.getItemAnalytics().getBrand().getTitle()
                , null
                , null
                , null
                , show.getAnalyticsData().getParentAnalyticsData().getSponsorName()
                , show.getAnalyticsData().getParentAnalyticsData().getMachineName()
                , show.getItemAnalytics().getLeague()
                , show.getItemAnalytics().getSport(), null);
    }

    @Override
    public void trackEvent(Notifiable item, CtaItem selected) {
        // Hands CTA logging entirely to CtaAnalyticsEntry, passing the notifiable item and the
        // selected CTA.
        CtaAnalyticsEntry.logCtaClick(this.application, item, selected);
    }

    @Override
    public void trackVideoPlayback(final VideoPreviewAnalytics videoPreviewAnalytics) {
        VideoPreviewAnalyticsData previewData = videoPreviewAnalytics.getVideoPreviewData();

        AnalyticsTracker.logVideoPreview(application
                , previewData.getShow()
                , previewData.getSeason()
                , previewData.getEpisodeTitle()
                , previewData.getEpisodeNumber()
                , previewData.getVideoId()
                , previewData.getVideoType()
                , videoPreviewAnalytics.getDurationMillis()
                , previewData.getEntitlement()
                , videoPreviewAnalytics.getStartTimeMillis()
                , videoPreviewAnalytics.isCompleted() ? 100 : percentWatched(videoPreviewAnalytics.getStartTimeMillis(), videoPreviewAnalytics.getDurationMillis())
                , videoPreviewAnalytics.getItemPosition()
                , videoPreviewAnalytics.getShelfPosition() + 1
                , videoPreviewAnalytics.getShelfTitle()
                , previewData.getBrand()
                , videoPreviewAnalytics.getSponsorName());
    }

    @Override
    public void trackDiscoverClick(VideoStoryItem item) {
        // Discover clicks send the fixed title "Mobile Discover" where other clicks send the
        // parent shelf title. They also pass season number and GUID from item analytics, with
        // "None" in the fixed slots.
        AnalyticsTracker.logContentClickNoLogic(application
                , "None"
                , item.getAnalyticsData().getPosition()
                , item.getAnalyticsData().getParentAnalyticsData().getPosition()
                , "Mobile Discover"
                , item.getItemAnalytics().getSeries()
                , item.getItemAnalytics().getProgrammingType()
                , item.getItemAnalytics().getSeries()
                , item.getItemAnalytics().getSeasonNumber()
                , item.getItemAnalytics().getMpxGuid()
                , "None"
                , "None"
                , item.getItemAnalytics().getBrand().getTitle()
                , null
                , null
                , null
                , item.getAnalyticsData().getParentAnalyticsData().getSponsorName()
                , item.getAnalyticsData().getParentAnalyticsData().getMachineName()
                , item.getItemAnalytics().getLeague()
                , item.getItemAnalytics().getSport(), null);
    }

    @Override
    public void trackVideoTileClick(VideoItem item) {
        // Content name and title tolerate missing item analytics, but the log call below reads
        // programming type, season, GUID, brand, league and sport from it directly. Item analytics
        // must therefore be non-null here.
        String contentName = resolveContentName(item);
        String title = item.getItemAnalytics() != null ? item.getItemAnalytics().getTitle() : "Not Set";
        // Smart-tile scenario, logic and label come from the analytics data. The title and GUID
        // are each passed twice in the call below.
        String tileScenario = item.getAnalyticsData().getSmartTileScenario();
        String tileLogic = item.getAnalyticsData().getSmartTileLogic();
        String label = item.getAnalyticsData().getSmartTileLabel();
        AnalyticsTracker.logContentClickNoPlaylist(application, "None", item.getAnalyticsData().getPosition(), item.getAnalyticsData().getParentAnalyticsData().getPosition(), item.getAnalyticsData().getParentAnalyticsData().getTitle(), title, item.getItemAnalytics().getProgrammingType(), contentName, item.getItemAnalytics().getSeasonNumber(), item.getItemAnalytics().getMpxGuid(), item.getVideoTile().getEntitlement(), item.getAnalyticsData().getPageBrand(), item.getItemAnalytics().getBrand().getTitle(), label, tileScenario, tileLogic, title, item.getItemAnalytics().getMpxGuid(), item.getAnalyticsData().getParentAnalyticsData().getSponsorName(),item.getAnalyticsData().getParentAnalyticsData().getMachineName(),item.getItemAnalytics().getLeague(),item.getItemAnalytics().getSport(), null,null);
        // After logging the click, stores extra video info built from the same shelf and item
        // positions.
        AnalyticsTracker.setAdditionalInfoValue(this.buildVideoAnalytics(item));

    }


    @Override
    public void trackBrandClick(BrandItem item) {
        // Brand clicks send the fixed title "All Brands" in place of the parent shelf title, pass
        // the brand title twice with "Brand" as the type, and pass null where other clicks send
        // the sponsor name.
        AnalyticsTracker.logContentClickNoLogic(application
                , null
                , item.getAnalyticsData().getPosition()
                , item.getAnalyticsData().getParentAnalyticsData().getPosition()
                , "All Brands"
                , item.getItemAnalytics().getBrand().getTitle()
                , "Brand"
                , null
                , null
                , null
                , null
                , item.getAnalyticsData().getPageBrand()
                , item.getItemAnalytics().getBrand().getTitle()
                , null
                , null
                , null
                , null
                , item.getAnalyticsData().getParentAnalyticsData().getMachineName()
                , item.getItemAnalytics().getLeague()
                , item.getItemAnalytics().getSport(), null);
    }
}
