/*
 * Holds one video's catalog, playback and analytics values and derives display strings and watch
 * state from them. Info-line getters join season/episode text, air date, duration, rating and
 * metadata with " | " separators, and getFlag picks a single tile badge from availability, air
 * date, expiration and guid. Watch state comes from progress divided by runTime, and the save and
 * progress-bar decisions combine it with entity type and auth windows. The entity type string
 * drives the clip, full episode, movie and record-event checks that many getters branch on.
 * Setters for a few bound properties call notifyPropertyChanged so data-binding views refresh.
 */
package com.cylara.logic.model;

import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.di.qualifiers.FieldKey;
import app.logging.Log2;
import app.core.manager.AppResources;
import app.player3.PlayerData2;
import app.resources10.PropertyIds;
import app.resources10.StringResources;
import app.config5.AppUtils;
import app.config5.DateFormatter;
import app.config5.StringUtils;
import app.config5.TimeUtils;

import com.cylara.data.model.api.bff.BffEndCard;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.PageAnalytics;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.typeadapters.VideoPlayerDataWrapper;
import com.cylara.logic.jsonapi.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * Extends Resource; the notifyPropertyChanged calls in setTitle, setFlagString, setShow,
 * setEpisodeNumber, setSeasonNumber and setWatching rely on that inherited method.
 */
@Deprecated
@Parcel public class Video extends Resource
{

    private PageAnalytics analytics;
    private GradientColor gradientStart;
    private GradientColor gradientEnd;
    /**
     * Player data taken from a VideoPlayerDataWrapper in setData, which sets lazyEndCardItem in
     * the same call.
     */
    private PlayerData2             data;
    Date                    airdate;
    /**
     * Playback position, kept in the same unit as runTime: setVideoWatched copies runTime straight
     * into it, and getProgressPercent divides it by runTime.
     */
    int                     progress;
    String                  resourceId;
    String                  available;
    String                  itemType;
    String                  showImage;
    int                     contentPosition;
    String                  videoMetaData;
    /**
     * Duration returned by getDuration; getDurationText divides it by 60 to produce minutes.
     */
    int                     runTime;
    private PageData                metadata;
    String                  secondaryTitle;
    private String                  algoliaQueryId;
    boolean                 isChromeCast;
    boolean                 locked;
    /**
     * Held apart from runTime; nothing in this class converts one into the other, so each must be
     * set on its own.
     */
    long                    durationInMilliseconds;
    //Video tracking data
    boolean                 wasVideoStartEventReported;
    /**
     * The start and end report flags are plain stored state, changed here only through their
     * setters.
     */
    boolean                 wasVideoEndEventReported;
    String analyticBrand;
    String analyticTitle;
    String analyticShortTitle;
    String analyticGenre;
    String analyticShowTitle;
    String analyticSponsorName;
    String analyticEpisodeTitle;
    String analyticEntityType;
    String analyticEndCardLogic;
    String analyticsGuid;
    String analyticSmartTileEpisodeTitle;
    String analyticSmartTileTitle;
    private PageData pageData;

    boolean                 showNavigation;
    private String                  algoliaHitObjectId;
    @FieldKey("image") ImageDerivative         image;
    @FieldKey("coverImageMobile") ImageDerivative         coverImage;
    /**
     * These entity type strings are matched against getEntityType() by isFullEpisode,
     * isRecordEvent and getVideoTypeClipOrEpisode, which also feed isClip.
     */
    static           String ENTITY_TYPE_FER                  = "Full Event Replay";
    static           String ENTITY_TYPE_FULL_EPISODE         = "Full Episode";
    static           String ENTITY_TYPE_SLE                  = "Single Live Event";
    static           String ENTITY_TYPE_CLIP                 = "Clip";
    public static final String ENTITY_TYPE_LIVE           = "Live";
    /**
     * Fallback text returned by getTitleNullSafe and getShowTitleNullSafe when the value is null.
     */
    private static final String  NOT_SET                    = "Not Set";
    private static final String  TAG                        = "Video-Resource";
    /**
     * Returned by getProgressPercent when runTime is zero or negative, so no division by zero
     * takes place.
     */
    private static final double  VIDEO_MIN_PROGRESS         = 0;
    /**
     * Starts with a default id and is replaced through setChannelId, which maps certain short ids
     * to longer forms first.
     */
    String                       channelId                  = "nbc";
    /**
     * Watched threshold of 0.95; a progress ratio at or above it counts as watched in
     * inWatchedState.
     */
    private static final double  VIDEO_WATCHED_PERCENT_PROGRESS = 95.0 / 100;
    String                       showReferrer;
    boolean                      isWatching;
    boolean                      isMovie;
    String                       externalAdId;
    private String               playlistMachineName;
    private String               flagString;
    /**
     * isLive compares this value with "Live", so the guid, not the entity type, decides live
     * state.
     */
    String                       guid;
    boolean                      isAuthKillEnabled;
    String                       machineName;
    String                       mediaId;
    String                       episodeNumber;
    String                       genre;
    String                       streamAccessName;
    String                       title;
    String                       expiration;
    String                       tmsId;
    String                       watchId;
    String                       referrer;
    String                       description;
    String                       brand;
    String                       colorBrandLogo;
    String                       whiteBrandLogo;
    String                       brandDisplayTitle;
    String                       movieTitle;
    String                       entitlement;
    String                       uuid;
    /**
     * Read by shouldBeSavedToWatches through AuthWindow.hasPeriodInAuthWindow.
     */
    List<AuthWindow> tveAuthWindow;
    /**
     * Exposed through getRating and setRating; the info-line getters append it when present.
     */
    String                       vChipRating;
    String                       seasonNumber;
    String                       movieRating;
    String                       brandV4ID;
    String                       callSign;
    String                       smartTileEpisodeTitle;
    String                       smartTileScenario;
    String                       smartTileTitle;
    String                       smartTileVideoId;
    String                       sponsorName;
    /**
     * Source of the end-card query name and variables; both getters return null when this or its
     * lazy data is null.
     */
    private BffEndCard             lazyEndCardItem;
    /**
     * A null show leaves the video enabled and makes getShowTitle return null.
     */
    @FieldKey("show") Show show;
    @FieldKey("season") Season seasonData;

    /**
     * Check if the video content has already been viewed and is now in watched state.
     *
     * @return True if the video's progress is at least {@value #VIDEO_WATCHED_PERCENT_PROGRESS}.
     */
    public boolean inWatchedState()
    {
        // Example: progress 1710 with runTime 1800 gives 0.95, which meets the threshold; 1700
        // gives about 0.944 and does not.
        return (getProgressPercent() >= VIDEO_WATCHED_PERCENT_PROGRESS);
    }

    public List<AuthWindow> getAuthWindow()
    {
        return this.tveAuthWindow;
    }

    /**
     * Returns a new list that keeps the input order and holds only videos whose isEnabled is true.
     * The input list and its elements must be non-null, since the loop dereferences both.
     */
    public static List<Video> getEnabledVideos(final List<Video> videos)
    {
        final List<Video> filteredList = new ArrayList<>();
        for (final Video video : videos)
        {
            if (video.isEnabled())
            {
                filteredList.add(video);
            }
        }
        return filteredList;
    }

    /**
     * Two videos are equal when their title, show title, season number and episode number match.
     */
    @Override
    public boolean equals(Object o)
    {
        // Same reference is equal without comparing fields.
        if (this == o)
        {
            return true;
        }
        // getClass comparison means a subclass instance never equals a plain Video.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        Video video = (Video) o;
        // resourceId, guid and other ids are not compared, so two distinct records with the same
        // title, show short title, season and episode count as equal; all-null fields on both
        // sides also compare equal through Objects.equals.
        return Objects.equals(title, video.getTitle())
            && Objects.equals(getShowTitle(), video.getShowTitle())
            && Objects.equals(seasonNumber, video.seasonNumber)
            && Objects.equals(episodeNumber, video.episodeNumber);
    }

    @Override
    public int hashCode()
    {
        // Hashes exactly the fields equals compares, so equal videos share a hash code.
        return Objects.hash(title, getShowTitle(), seasonNumber, episodeNumber);
    }

    @Override
    public boolean isEnabled()
    {
        // Videos without a show count as enabled; otherwise the show's own flag decides.
        return (this.show == null) || this.show.isEnabled();
    }

    public String getResourceId()
    {
        return this.resourceId;
    }

    public void setResourceId(final String resourceId)
    {
        this.resourceId = resourceId;
    }

    @Bindable
    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(final String value)
    {
        this.title = value;

        // Lets views bound to the title refresh after the change.
        notifyPropertyChanged(PropertyIds.N);
    }

    public String getTitleNullSafe()
    {
        // Starts from the fallback and swaps in the title only when it is non-null; an empty title
        // is returned as is.
        String name = NOT_SET;

        if (getTitle() != null)
        {
            name = getTitle();
        }

        return name;
    }

    // %title;
    @Bindable
    public String getTitleWithSeasonText()
    {
        // With empty season text the result is the rating if non-null, otherwise the title if
        // non-null, otherwise "". With season text X, title "Pilot" and rating "TV-14" the result
        // is "X | Pilot | TV-14"; a null rating gives "X | Pilot".
        String result = "";
        String temp = this.getSeasonText();
        if (TextUtils.isEmpty(temp))
        {
            if (this.getRating() != null)
            {
                result = String.format("%s", this.getRating());
            }
            else
            {
                if (this.getTitle() != null) result = String.format("%s", this.getTitle());
            }

        }
        else
        {
            if (this.getRating() != null)
            {
                result = String.format(FORMAT_INFO_LINE_2, temp, getTitle(), getRating());
            }
            else
            {
                result = String.format(FORMAT_INFO_LINE, temp, getTitle());
            }

        }

        return result;
    }

    @Bindable
    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(final String description)
    {
        this.description = description;
    }

    public void setVideoWatched()
    {
        setProgress(runTime);
    }

    /**
     * @return Description for search page entities
     */
    @Bindable
    public String getSearchInfoLine()
    {
        // Both parts may be empty, giving " |  " with its trailing space kept.
        return String.format("%s | %s ", getSeasonText(), getAirDateText());
    }

    /**
     * Two- and three-part templates shared by the info-line getters.
     */
    public static final String FORMAT_INFO_LINE   = "%s | %s";
    public static final String FORMAT_INFO_LINE_2 = "%s | %s | %s";


    /**
     * @return Description for show detail page info line entities
     */
    @Bindable
    public String getDetailedInfoLine()
    {
        // Starts from the clip or episode info line chosen by getInfoLine.
        String infoLine = getInfoLine();
        if (this.getRating() != null)
        {
            // A null or empty rating leaves the info line unchanged; otherwise "line | rating" is
            // returned.
            if (!this.getRating().equals("")) infoLine = String.format("%s | %s", infoLine, this
                .getRating());
        }
        return infoLine;
    }

    private boolean isValidString(String str)
    {
        // Treats the literal text "null" like an empty value, the exact opposite of isEmptyString.
        return ((!TextUtils.isEmpty(str)) && (!str.equals("null")));
    }

    private boolean isEmptyString(String str)
    {
        return (TextUtils.isEmpty(str) || str.equals("null"));
    }

    public boolean hasShowTopImages()
    {
        // False when there is no show, without asking the show.
        return ((show != null) && show.hasTopValidTopShowImages());
    }

    /**
     * @return Date in format like this: "08/14/14"
     */
    @Bindable
    public String getAirDateText()
    {
        // Formats the air date with Android's DateFormat as two-digit month, day and year, or ""
        // when no air date is set.
        return (getAirdate() != null) ? DateFormat.format("MM/dd/yy", getAirdate()).toString() :
            "";
    }
    /**
     * @return the episode number, or "None" for clips and "0" otherwise when it is not set
     */
    @Bindable
    @NonNull
    public String getEpisodeNumber()
    {   if(ENTITY_TYPE_CLIP.equals(getVideoTypeClipOrEpisode())){
        // Null, empty and the literal "null" (any case) count as missing.
        // getVideoTypeClipOrEpisode yields "Clip" for every type except full episodes, so a
        // missing number reads "None" for clips, movies, live items and null types, and "0" only
        // for full episodes.
        return episodeNumber!=null && !episodeNumber.isEmpty()  && !episodeNumber.equalsIgnoreCase("null")     ? episodeNumber :"None" ;
    }else
        return episodeNumber!=null && !episodeNumber.isEmpty()  && !episodeNumber.equalsIgnoreCase("null")?
            episodeNumber :"0" ;
    }
    public String getVideoTypeClipOrEpisode()
    {
        // Returns the entity type itself only for full episodes and the clip constant for every
        // other case, including a null entity type.
        return  isFullEpisode()?getEntityType():ENTITY_TYPE_CLIP;
    }
    public boolean isFullEpisode()
    {
        // Null-safe exact match on the full-episode type string.
        return getEntityType() != null && getEntityType().equals(Video.ENTITY_TYPE_FULL_EPISODE);
    }

    @Bindable
    public String getGuid()
    {
        return guid;
    }

    /**
     * @return used to set flags on video tiles
     */
    // %flag;
    @Bindable
    public String getFlag()
    {
        // New
        String flag = "";
        if (!StringUtils.isNullOrEmpty(getAvailable())) {
            // Uses the absolute day count, so dates within 7 days either before or after now set
            // "New", whatever sign TimeUtils.daysSince returns.
            int daysSinceAvailable = Math.abs(TimeUtils.daysSince(getAvailable(), "yyyy-MM-dd'T'HH:mm:ss"));
            flag = (daysSinceAvailable <= 7)? "New" : "";
        }

        // Premiere
        if (!StringUtils.isNullOrEmpty(getAirDateString()))
        {
            int airDateDaysSince = Math.abs(TimeUtils.daysSince(getAirDateString(), "yyyy-MM-dd'T'HH:mm:ss"));
            // Premiere needs episode number "1" and an air date within 14 days; a missing episode
            // number reads "0" or "None" and never matches.
            if ((getEpisodeNumber().equals("1")) && (airDateDaysSince <= 14))
            {
                flag = "Premiere";
            }
        }

        // Expiring
        if (!StringUtils.isNullOrEmpty(getExpiration())) {
            // Later checks overwrite earlier ones, so "Expiring" beats "Premiere", which beats
            // "New". The absolute value means an expiration 3 days ahead or 3 days past both
            // qualify.
            int expirationDaysSince = Math.abs(TimeUtils.daysSince(getExpiration(), "yyyy-MM-dd'T'HH:mm:ss"));
            if (expirationDaysSince <= 7)
            {
                flag = "Expiring";
            }
        }

        // Live
        if (isLive())
        {
            // Live is checked last and overrides every other flag; for example a live guid with an
            // expiration 2 days away still yields "LIVE".
            flag = "Live";
        }
        // Returned upper-cased, so "New" becomes "NEW"; isLiveFlag and isNewFlag compare
        // case-insensitively for that reason.
        return flag.toUpperCase();
    }

    @Bindable
    public boolean isLive()
    {
        // Exact, case-sensitive match on the guid.
        return getGuid() != null && getGuid().equals("Live");
    }
    @Bindable
    public String getFlagString()
    {
        return flagString;
    }

    public void setFlagString(String value)
    {
        this.flagString = value;

        // Refreshes views bound to the flag string.
        notifyPropertyChanged(PropertyIds.j);
    }

    @Bindable
    public boolean isLiveFlag()
    {
        // Recomputes getFlag on each call rather than reading flagString.
        return getFlag().equalsIgnoreCase("Live");
    }

    @Bindable
    public boolean isNewFlag()
    {
        return getFlag().equalsIgnoreCase("New");
    }

    public boolean isExpired()
    {
        // Positive day counts from TimeUtils.daysSince count as expired; zero or negative do not.
        return (TimeUtils.daysSince(getExpiration(), "yyyy-MM-dd'T'HH:mm:ss") > 0);
    }

    /**
     * @return the expiration date as a short date, or null if there is no expiration
     */
    public String getAvailableDateString()
    {
        // Formats the expiration date, not the availability date, through DateFormatter.
        return (getExpiration() != null) ? DateFormatter.formatShortDate(getExpiration()) : null;
    }

    /**
     * @return true if a video is NOT live nor a clip
     */
    public boolean isVOD()
    {
        // A video is VOD when its guid is not "Live" and isClip is false.
        return !isLive() && !isClip();
    }

    /**
     * @return True if video has progress but is not in watched state yet.
     */
    public boolean isResumed()
    {
        // Example: progress 600 of runTime 1800 (about 0.33) is resumed; 0 progress or a ratio of
        // 0.95 or more is not.
        return (getProgress() > 0 && !inWatchedState());
    }

    public boolean isWatched()
    {
        // Requires exact equality of progress and runTime, which setVideoWatched produces; this is
        // stricter than inWatchedState's 95 percent threshold.
        return getDuration() == getProgress();
    }

    @Bindable
    public String getGenre()
    {
        return genre;
    }

    public void setGenre(final String genre)
    {
        this.genre = genre;
    }

    public String getStreamAccessName()
    {
        return streamAccessName;
    }

    public void setStreamAccessName(final String streamAccessName)
    {
        Log2.verbose(TAG, "[setStreamAccessName] #xy; #channel; streamAccessName: '%s'", streamAccessName);

        this.streamAccessName = streamAccessName;
    }

    public String getAvailable()
    {
        return available;
    }

    public void setAvailable(final String available)
    {
        this.available = available;
    }

    @Bindable
    public boolean isAvailableIncluded()
    {
        // True for any non-null value, including an empty string.
        return available != null;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    public float getProgressPercentFloat()
    {
        return (float) getProgressPercent();
    }

    /**
     * @return A <code>double</code> representation of the video's watch progression as a percentage
     * decimal.
     * @see #getProgress()
     * @see #getDuration()
     */
    public double getProgressPercent()
    {
        // Example: progress 900 and runTime 1800 give 0.5; runTime 0 gives 0 whatever the
        // progress.
        return (runTime > 0) ? (double) progress / runTime : VIDEO_MIN_PROGRESS;
    }

    public void setGuid(final String uuid)
    {
        this.guid = uuid;
    }

    @Bindable
    public ImageDerivative getImage()
    {
        return image;
    }

    public void setImage(final String image)
    {
        final ImageDerivative img = new ImageDerivative();
        // Wraps the string in a fresh ImageDerivative, replacing any earlier image object.
        img.setImage(image);
        this.image = img;
    }

    /**
     * Text including the season and episode numbers and the air date.
     */
    // %seasonAirDate;
    @Bindable
    public String getSeasonAirDateText()
    {
        return String.format(FORMAT_INFO_LINE, this.getSeasonText(), this.getAirDateText());
    }

    /**
     * Text including the season and episode numbers only.
     */
    // %season;
    @Bindable
    public String getSeasonText()
    {
        StringBuilder builder = new StringBuilder();
        if (this.isValidString(seasonNumber) && this.isValidString(episodeNumber))
        {
            // When both numbers are valid, the season number and episode number are passed in that
            // order to the localized season-episode format.
            String seasonTemp = AppResources.getInstance().getString(StringResources.search_season_episode);
                    builder.append(String.format(seasonTemp, seasonNumber, episodeNumber));
        }
        else
        {
            // When both count as empty or the literal "null", there is no season text and "" is
            // returned.
            if (StringUtils.isEmptyOrNullLiteral(seasonNumber) &&
                StringUtils.isEmptyOrNullLiteral(episodeNumber))
            {
                return "";
            }

            // When only one number is present, its single-value format is used. If neither branch
            // applies, the builder stays empty and "" is returned.
            if (StringUtils.isEmptyOrNullLiteral(seasonNumber))
            {
                builder.append(String.format(AppResources.getInstance().getString(StringResources.episode_string_format), episodeNumber));
            }
            else if(StringUtils.isEmptyOrNullLiteral(episodeNumber))
            {
                builder.append(String.format(AppResources.getInstance().getString(StringResources.season_string_format), seasonNumber));
            }
        }
        return builder.toString();
    }

    public int getDuration()
    {
        return runTime;
    }

    public void setDuration(final int duration)
    {
        this.runTime = duration;
    }

    public Date getAirdate()
    {
        return airdate;
    }

    public void setAirdate(final Date airdate)
    {
        this.airdate = airdate;
    }

    @Bindable
    public Show getShow()
    {
        return show;
    }

    @Bindable
    public boolean isShowExists() {
        return getShow() != null;
    }

    public String getShowTitle()
    {
        String name = null;
        if (AppUtils.isNotNull(show))
        {
            // Uses the show's short title; null when there is no show.
            name = getShow().getShortTitle();
        }
        return name;
    }
    public Show getShowNullSafe()
    {
        // A missing show yields a new Show that is not stored, so changes made to it are lost.
        return show==null?new Show():getShow();

    }
    public String getShowTitleNullSafe()
    {
        String showTitle = getShowTitle();

        if (showTitle == null)
        {
            showTitle = NOT_SET;
        }

        return showTitle;
    }

    public void setShow(final Show show)
    {
        Log2.verbose(TAG, "[setShow] show: %s", show);

        this.show = show;

        // Refreshes views bound to the show property.
        notifyPropertyChanged(PropertyIds.J);
    }

    public String getShowImage()
    {
        return showImage;
    }

    public void setShowImage(final String showImage)
    {
        this.showImage = showImage;
    }

    @Bindable
    public String getMediaId()
    {
        return mediaId;
    }

    public void setMediaId(final String mediaId)
    {
        this.mediaId = mediaId;
    }

    public String getVideoMetaData()
    {
        return videoMetaData;
    }

    public void setVideoMetaData(final String videoMetaData)
    {
        this.videoMetaData = videoMetaData;
    }

    public void setEpisodeNumber(String episodeNumber)
    {
        this.episodeNumber = episodeNumber;

        // Season and episode setters notify the same property id, so bindings on it refresh after
        // either change.
        notifyPropertyChanged(PropertyIds.P);
    }
    /**
     * @return the season number, or "None" for clips and "0" otherwise when it is not set
     */
    @NonNull
    @Bindable
    public String getSeasonNumber()
    {   if(getVideoTypeClipOrEpisode()  ==ENTITY_TYPE_CLIP){
            // The reference comparison holds because getVideoTypeClipOrEpisode returns this very
            // constant for every non-full-episode. Only null and empty count as missing here, so a
            // literal "null" is returned as is; missing values read "None" for clips and "0"
            // otherwise.
            return seasonNumber!=null&&!seasonNumber.isEmpty()?seasonNumber:"None";
     }else
         return  seasonNumber!=null&&!seasonNumber.isEmpty()?seasonNumber : "0";

    }
    public int getIntSeasonNumber(){
        int seasonNumberInt=0;
        try {
            // Non-numeric values such as "None" or "null" leave the default 0, so a clip without a
            // season parses to 0.
            seasonNumberInt=   Integer.parseInt(getSeasonNumber());
        }catch (NumberFormatException e){

        }
        return  seasonNumberInt;
    }
    public void setSeasonNumber(String seasonNumber)
    {   this.seasonNumber = seasonNumber;
        // Uses the same property id as setEpisodeNumber.
        notifyPropertyChanged(PropertyIds.P);
    }

    @Bindable
    public String getDurationText()
    {
        // Rounds to whole minutes: runTime 1800 gives "30 mins", 60 gives "1 min", and 29 rounds
        // to 0, giving "0 min" because only values above 1 use the plural.
        long minutes = Math.round(runTime/(float)60);
        return (minutes > 1) ? String.format("%s mins", minutes) : String.format("%s min", minutes);
    }

    public PlayerData2 getData()
    {
        return data;
    }

    public void setData(@NonNull final VideoPlayerDataWrapper videoPlayerDataWrapper)
    {
        data = videoPlayerDataWrapper.getPlayer();
        // The end card comes from the same wrapper as the player data, so both are replaced
        // together.
        lazyEndCardItem = videoPlayerDataWrapper.getEndCard();
    }

    void setAuthWindow(final List<AuthWindow> authWindow)
    {
        this.tveAuthWindow = authWindow;
    }

    /**
     * @return get brand
     */
    public String getBrand()
    {
        return brand;
    }

    /**
     * @param brand set brand
     */
    public void setBrand(final String brand)
    {
        Log2.debug(TAG, "[setBrand] brand: %s", brand);

        this.brand = brand;
    }

    public String getChannelId()
    {
        return channelId;
    }

    public void setChannelId(final String channelId)
    {
        Log2.verbose(TAG, "[setChannelId] #channel; channelId: '%s'", channelId);

        // channelId must be non-null, because a switch on a null String throws
        // NullPointerException.
        this.channelId = validChannelId(channelId);
    }

    // Maps short channel ids to the ids used elsewhere in the app
    private String validChannelId(final String channelId)
    {
        // Two short ids are rewritten to longer forms; every other id passes through unchanged.
        switch (channelId)
        {
            case "universo":
                return "nbcuniverso";
            case "e":
                return "e!";
            default:
                return channelId;
        }
    }

    public boolean isAuthKillEnabled()
    {
        return isAuthKillEnabled;
    }

    /**
     * @param authKillEnabled sets authKillEnabled
     */
    public void setAuthKillEnabled(final boolean authKillEnabled)
    {
        isAuthKillEnabled = authKillEnabled;
    }

    public PageData getMetadata()
    {
        return metadata;
    }

    public void setMetadata(final PageData metadata)
    {
        this.metadata = metadata;
    }

    public String getExpiration()
    {
        return expiration;
    }

    public void setExpiration(final String expiration)
    {
        this.expiration = expiration;
    }

    public String getTmsId()
    {
        return tmsId;
    }

    public void setTmsId(final String s)
    {
        tmsId = s;
    }

    public String getPlaylistMachineName()
    {
        return playlistMachineName;
    }

    public void setPlaylistMachineName(final String playlistMachineName)
    {
        this.playlistMachineName = playlistMachineName;
    }

    @Bindable
    public String getUuid()
    {
        return uuid;
    }

    @Bindable
    public boolean isWatching()
    {
        return isWatching;
    }

    public void setWatching(final boolean isWatching)
    {
        this.isWatching = isWatching;

        notifyPropertyChanged(PropertyIds.S);
    }

    public String getAlgoliaQueryId()
    {
        return algoliaQueryId;
    }

    public void setAlgoliaQueryId(final String algoliaQueryId)
    {
        this.algoliaQueryId = algoliaQueryId;
    }

    public String getWatchId()
    {
        return watchId;
    }

    public void setWatchId(final String watchId)
    {
        this.watchId = watchId;
    }

    public boolean isEpisode()
    {
        return (isMovie() == false) && (isClip() == false);
    }

    @Bindable
    public boolean isMovie()
    {
        return isMovie;
    }

    public void setIsMovie(final boolean isMovie)
    {
        this.isMovie = isMovie;
    }

    public boolean isChromeCast()
    {
        return this.isChromeCast;
    }

    public void setChromeCast(final boolean chromeCast)
    {
        isChromeCast = chromeCast;
    }

    public boolean isLocked()
    {
        return locked;
    }

    public void setLocked(final boolean locked)
    {
        this.locked = locked;
    }

    public int getContentPosition()
    {
        return contentPosition;
    }

    public void setContentPosition(final int contentPosition)
    {
        this.contentPosition = contentPosition;
    }

    public GradientColor getGradientStart()
    {
        return gradientStart;
    }

    public GradientColor getGradientEnd()
    {
        return gradientEnd;
    }

    public void setGradientStart(final GradientColor gradientStart)
    {
        this.gradientStart = gradientStart;
    }

    public void setGradientEnd(final GradientColor gradientEnd)
    {
        this.gradientEnd = gradientEnd;
    }

    public String getAlgoliaHitObjectId()
    {
        return algoliaHitObjectId;
    }

    public void setAlgoliaObjectId(final String algoliaHitObjectId)
    {
        this.algoliaHitObjectId = algoliaHitObjectId;
    }

    /**
     * @return get Available clip data
     */
    @Bindable
    public String getClipInfoLine()
    {
        // Falls back in order: video metadata, then secondary title, then air date text, then "".
        // Each step skips null, empty and the literal "null".
        if (!isEmptyString(getVideoMetaData()))
        {
            return getVideoMetaData();
        }
        if (!isEmptyString(getSecondaryTitle()))
        {
            return getSecondaryTitle();
        }
        if (!isEmptyString(getAirDateText()))
        {
            return getAirDateText();
        }
        return "";
    }

    /**
     * @return String date of format "yyyy-MM-dd'T'HH:mm:ss"
     */
    public String getAirDateString()
    {
        // Produces the "yyyy-MM-dd'T'HH:mm:ss" text that getFlag passes to TimeUtils.daysSince
        // with that same pattern, or "" so getFlag skips the premiere check.
        return (getAirdate() != null) ? DateFormat.format("yyyy-MM-dd'T'HH:mm:ss", getAirdate()).toString
            () :
            "";
    }

    @Bindable
    public ImageDerivative getCoverImage()
    {
        return coverImage;
    }

    public void setWasVideoStartEventReported(final boolean wasVideoStartEventReported)
    {
        this.wasVideoStartEventReported = wasVideoStartEventReported;
    }

    public void setWasVideoEndEventReported(final boolean wasVideoEndEventReported)
    {
        this.wasVideoEndEventReported = wasVideoEndEventReported;
    }

    public boolean getWasVideoStartEventReported()
    {
        return wasVideoStartEventReported;
    }

    public boolean getWasVideoEndEventReported()
    {
        return wasVideoEndEventReported;
    }

    public void setExternalAdId(String externalAdId)
    {
        this.externalAdId = externalAdId;
    }

    public String getExternalAdId()
    {
        return this.externalAdId;
    }

    /**
     * @return get referrer
     */
    public String getReferrer()
    {
        return referrer;
    }

    /**
     * @param referrer set referrer
     */
    public void setReferrer(String referrer)
    {
        this.referrer = referrer;
    }

    public void setShowReferrer(final String showReferrer)
    {
        this.showReferrer = showReferrer;
    }

    /**
     * @return get showReferrer
     */
    public String getShowReferrer()
    {
        return showReferrer;
    }

    /**
     * @return get duration in Milliseconds
     */
    public long getDurationInMilliseconds()
    {
        return durationInMilliseconds;
    }

    /**
     * @param durationInMilliseconds set long durationInMilliseconds
     */
    public void setDurationInMilliseconds(long durationInMilliseconds)
    {
        this.durationInMilliseconds = durationInMilliseconds;
    }

    public void setBrandV4ID(final String brandV4ID) {
        this.brandV4ID = brandV4ID;
    }

    public String getBrandV4ID() {
        return brandV4ID;
    }

    public String getColorBrandLogo()
    {
        return colorBrandLogo;
    }

    public void setColorBrandLogo(final String colorBrandLogo)
    {
        this.colorBrandLogo = colorBrandLogo;
    }

    public String getWhiteBrandLogo()
    {
        return whiteBrandLogo;
    }

    public void setWhiteBrandLogo(final String whiteBrandLogo)
    {
        this.whiteBrandLogo = whiteBrandLogo;
    }

    public String getBrandDisplayTitle() {
        return brandDisplayTitle;
    }

    public void setBrandDisplayTitle(final String brandDisplayTitle) {
        Log2.debug(TAG, "[setBrandDisplayTitle] brandDisplayTitle: %s", brandDisplayTitle);

        this.brandDisplayTitle = brandDisplayTitle;
    }

    public String getSecondaryTitle()
    {
        return secondaryTitle;
    }

    public void setSecondaryTitle(final String secondaryTitle)
    {
        Log2.verbose(TAG, "[setSecondaryTitle] secondaryTitle: %s", secondaryTitle);

        this.secondaryTitle = secondaryTitle;
    }

    public String getMovieTitle()
    {
        return movieTitle;
    }

    public void setMovieTitle(final String movieTitle)
    {
        this.movieTitle = movieTitle;
    }

    public String getMovieRating()
    {
        return movieRating;
    }

    public void setMovieRating(final String movieRating)
    {
        this.movieRating = movieRating;
    }

    /**
     * @return get entitlement
     */
    public String getEntitlement()
    {
        return entitlement;
    }

    /**
     * @param entitlement set entitlement
     */
    public void setEntitlement(String entitlement)
    {
        this.entitlement = entitlement;
    }

    /**
     * @return season, duration and availability info line, or the clip info line for clips
     */
    // %watchedVideoInfoLine;
    @Bindable
    public String getWatchedVideoInfoLine()
    {
        String result;
        //%seasonNumber;:E%episodeNumber; | %duration; | Available Until %available;
        if (!isClip())
        {
            // Non-clips read "season | duration | Available Until date", with the date taken from
            // the expiration; clips use the clip info line instead.
            result = String.format("%s | %s |", getSeasonText(), getDurationText());
            String tempDate = String.format(" Available Until %s", getAvailableDateString());
            result += tempDate;
        }
        else
        {
            result = getClipInfoLine();
        }
        return result;
    }

    @Bindable
    public boolean isClip()
    {
        // Needs a non-null entity type that is not a full episode or record event and a video not
        // flagged as a movie. A "Live" or "Clip" type counts as a clip here, while a null type
        // does not, unlike getVideoTypeClipOrEpisode.
        return (getEntityType() != null) && !isFullEpisode() && !isMovie() && !isRecordEvent();
    }

    public boolean isRecordEvent()
    {
        // Record events are the two event types, full event replay and single live event.
        return getEntityType() != null &&
            (getEntityType().equals(ENTITY_TYPE_FER) || getEntityType().equals(ENTITY_TYPE_SLE));
    }
    /**
     * @return season and duration info line for watchlist entries
     */
    @Bindable
    // %watchListEpisodeInfoLine;
    public String getWatchlistEpisodeInfoLine()
    {
        // Ends with a trailing " | " separator.
        return String.format("%s | %s | ", getSeasonText(), getDurationText());
    }

    public String getEndCardQueryName()
    {
        // Both the end card and its lazy data must be present; otherwise null.
        return lazyEndCardItem != null &&
            lazyEndCardItem.getLazyEndCardData() != null ? lazyEndCardItem.getLazyEndCardData().getQueryName() : null;
    }

    public Map<String, Object> getEndCardQueryVariables()
    {
        return lazyEndCardItem != null &&
               lazyEndCardItem.getLazyEndCardData() != null ? lazyEndCardItem.getLazyEndCardData().getVariables() : null;
    }

    public String getMachineName()
    {
        return machineName;
    }

    public void setMachineName(final String value)
    {
        this.machineName = value;
    }

    /**
     * @return get call Sign
     */
    public String getCallSign()
    {
        return callSign;
    }

    /**
     * @param callSign set callSign
     */
    public void setCallSign(String callSign)
    {
        this.callSign = callSign;
    }

    /**
     * @return vChipRating
     */
    @Bindable
    public String getRating()
    {
        return vChipRating;
    }

    /**
     * @param rating set rating
     */
    public void setRating(String rating)
    {
        this.vChipRating = rating;
    }

    /**
     * @return the clip info line for clips, otherwise the show detail episode info line
     */
    // %clipInfoLine;
    @Bindable
    public String getInfoLine()
    {
        String result;
        if (!isClip())
        {
            // Non-clips use the show detail line, which falls back through metadata and movie
            // info.
            result = getShowDetailEpisodeInfoLine();
        }
        else
        {
            result = getClipInfoLine();
        }
        return result;
    }

    @Bindable
    public String getShowDetailEpisodeInfoLine()
    {
        final String seasonEpisodeTextTemp = getSeasonText();
        // Season text and air date appear together only when both are non-empty; otherwise the
        // method moves on to metadata, then to movie info for movies, and returns "" when none
        // apply.
        if (!isEmptyString(seasonEpisodeTextTemp) && !isEmptyString(getAirDateText()))
        {
            return String.format(FORMAT_INFO_LINE, seasonEpisodeTextTemp, getAirDateText());
        }

        if (!isEmptyString(getVideoMetaData()))
        {
            return getVideoMetaData();
        }

        if (isMovie())
        {
            return getMovieInfo();
        }

        return "";
    }

    @Bindable
    // %showDetailEpisodeSeasonMinutesInfo;
    public String getShowDetailEpisodeSeasonMinutesInfo()
    {
        return String.format(FORMAT_INFO_LINE, getSeasonText(), getDurationText());
    }

    private String getMovieInfo()
    {
        // Example: a movie with a 2019 air date reads "formatted duration | 2019", the year being
        // "" when no air date is set.
        return String.format(FORMAT_INFO_LINE, TimeUtils.formatDuration(getDuration
            ()), getAirDateYear());
    }

    private String getAirDateYear()
    {
        return (getAirdate() != null) ? DateFormat.format("yyyy", getAirdate()).toString() : "";
    }

    public boolean shouldBeSavedToWatches()
    {
        // Saved only when some progress exists, the auth windows contain a period by
        // AuthWindow.hasPeriodInAuthWindow, and the video is not a clip.
        return getProgressPercent() > 0 && AuthWindow.hasPeriodInAuthWindow(getAuthWindow())
                && !isClip();
    }

    public boolean progressShouldShow() {
        // The progress bar shows for saved videos that are still under the 95 percent watched
        // threshold.
        return shouldBeSavedToWatches() && !shouldShowWatched();
    }

    public boolean shouldShowBrandLogo() {
        // Returns true whatever the video's fields hold.
        return true;
    }

    public boolean shouldShowWatched() {
        return inWatchedState();
    }

    public String getSmartTileEpisodeTitle() {
        return smartTileEpisodeTitle;
    }

    public void setSmartTileEpisodeTitle(String smartTileEpisodeTitle) {
        this.smartTileEpisodeTitle = smartTileEpisodeTitle;
    }

    public String getSmartTileVideoId() {
        return smartTileVideoId;
    }

    public void setSmartTileVideoId(String smartTileVideoId) {
        this.smartTileVideoId = smartTileVideoId;
    }

    public String getSmartTileScenario() {
        return smartTileScenario;
    }

    public void setSmartTileScenario(String smartTileScenario) {
        this.smartTileScenario = smartTileScenario;
    }

    public String getSmartTileTitle() {
        return smartTileTitle;
    }

    public void setSmartTileTitle(String smartTileTitle) {
        this.smartTileTitle = smartTileTitle;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getAnalyticShortTitle()
    {
        return analyticShortTitle;
    }

    public void setAnalyticShortTitle(String analyticShortTitle)
    {
        this.analyticShortTitle = analyticShortTitle;
    }

    public String getAnalyticShowTitle() {
        return analyticShowTitle;
    }

    public void setAnalyticShowTitle(String analyticShowTitle) {
        this.analyticShowTitle = analyticShowTitle;
    }

    public String getAnalyticSponsorName() {
        return analyticSponsorName;
    }

    public void setAnalyticSponsorName(String analyticSponsorName) {
        this.analyticSponsorName = analyticSponsorName;
    }

    public String getAnalyticEndCardLogic() {
        return analyticEndCardLogic;
    }

    public void setAnalyticEndCardLogic(String analyticEndCardLogic) {
        this.analyticEndCardLogic = analyticEndCardLogic;
    }

    public String getAnalyticEntityType() {
        return analyticEntityType;
    }

    public void setAnalyticEntityType(String analyticEntityType) {
        this.analyticEntityType = analyticEntityType;
    }

    public String getAnalyticBrand() {
        return analyticBrand;
    }

    public void setAnalyticBrand(String analyticBrand) {
        Log2.debug(TAG, "[setAnalyticBrand] analyticBrand: %s", analyticBrand);

        this.analyticBrand = analyticBrand;
    }

    public String getAnalyticTitle() {
        return analyticTitle;
    }

    public void setAnalyticTitle(String analyticTitle) {
        this.analyticTitle = analyticTitle;
    }

    public String getAnalyticGenre() {
        return analyticGenre;
    }

    public void setAnalyticGenre(String analyticGenre) {
        this.analyticGenre = analyticGenre;
    }

    public String getAnalyticEpisodeTitle() {
        return analyticEpisodeTitle;
    }

    public void setAnalyticEpisodeTitle(String analyticEpisodeTitle) {
        this.analyticEpisodeTitle = analyticEpisodeTitle;
    }

    public String getAnalyticsGuid() {
        return analyticsGuid;
    }

    public void setAnalyticsGuid(String analyticsGuid) {
        this.analyticsGuid = analyticsGuid;
    }

    public String getAnalyticSmartTileEpisodeTitle() {
        return analyticSmartTileEpisodeTitle;
    }

    public void setAnalyticSmartTileEpisodeTitle(String analyticSmartTileEpisodeTitle) {
        this.analyticSmartTileEpisodeTitle = analyticSmartTileEpisodeTitle;
    }

    public String getAnalyticSmartTileTitle() {
        return analyticSmartTileTitle;
    }

    public void setAnalyticSmartTileTitle(String analyticSmartTileTitle) {
        this.analyticSmartTileTitle = analyticSmartTileTitle;
    }
    public PageAnalytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(PageAnalytics analytics) {
        this.analytics = analytics;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    public PageData getPageData() {
        return pageData;
    }
}
