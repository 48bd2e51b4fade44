/*
 * Represents a watch-history record sent as a JSON API resource. The Video constructor fills it
 * from a video, the signed-in user id from AuthSessionCache, current timestamps and fixed device,
 * app and platform values. getAsJsonObject turns it into a Gson tree, with
 * WatchesExclusionStrategy choosing the fields to leave out. getVideoItems goes the other way: it
 * turns received records into their videos, with progress restored from percentViewed.
 */
package com.cylara.logic.model;

import androidx.databinding.Bindable;

import app.di.qualifiers.FieldKey;
import auth.AuthSessionCache;
import app.resources10.PropertyIds;
import app.analytics.watch.WatchesExclusionStrategy;
import app.config5.DateFormatter;
import app.config5.StringUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.cylara.logic.jsonapi.Resource;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Watches extends Resource {
    String show;
    String dateTimeWatched;
    @FieldKey("videos")
    Video video;
    Double percentViewed;
    String videoType;
    String platform;
    String uuid;
    Integer seasonNumber;
    String created;
    Integer episodeNumber;
    String updated;
    Integer watchDuration;
    String device;
    String userId;
    String app;
    String mpxGUID;

    public Watches() {
    }

    public Watches(Video videoItem) {
        this.userId = AuthSessionCache.getInstance().getUserId();
        // Episode and season strings that give a negative parse result become 1 through
        // parseValueOrDefault.
        this.episodeNumber = parseValueOrDefault(videoItem.getEpisodeNumber());
        this.seasonNumber = parseValueOrDefault(videoItem.getSeasonNumber());
        this.videoType = videoItem.getType();
        // dateTimeWatched and created use getIsoUtcTimestamp while updated uses
        // getIsoTimestampWithOffset, so the stamps differ in zone format and in the time between
        // calls.
        this.dateTimeWatched = DateFormatter.getIsoUtcTimestamp();
        this.percentViewed = videoItem.getProgressPercent();
        this.watchDuration = videoItem.getProgress();
        this.updated = DateFormatter.getIsoTimestampWithOffset();
        this.created = DateFormatter.getIsoUtcTimestamp();
        this.video = videoItem;
        // show stays null when the video has no show.
        if (videoItem.getShow() != null) {
            this.show = videoItem.getShow().getShortTitle();
        }

        setupOtherAttributes();
    }

    /**
     * Returns null, not an empty list, for a null or empty input, and skips records that have no
     * video; every element is cast to Watches, so any other Resource type throws
     * ClassCastException.
     */
    public static List<Resource> getVideoItems(List<? extends Resource> watches) {
        List<Resource> watchesList = null;
        if ((watches != null) && (watches.size() > 0)) {
            watchesList = new ArrayList<>(watches.size());
            Video videoItem;
            Watches watch;

            for (Resource resource : watches) {
                watch = (Watches) resource;
                videoItem = watch.getVideo();
                if (videoItem != null) {
                    if (watch.getPercentViewed() != null)
                        videoItem.setProgress((int) (videoItem.getDuration() * watch.getPercentViewed()));
                    // Only videos whose shouldBeSavedToWatches returns true are kept, and their
                    // progress has already been updated by this point.
                    if (videoItem.shouldBeSavedToWatches())
                        watchesList.add(videoItem);
                }
            }
        }
        return watchesList;
    }

    /**
     * Any negative result from parseIntOrMinusOne becomes 1, so "4" gives 4 and "-2" gives 1.
     */
    private int parseValueOrDefault(String value) {
        int retValue = StringUtils.parseIntOrMinusOne(value);
        if (retValue < 0)
            retValue = 1;
        return retValue;
    }

    private void setupOtherAttributes() {
        // These constants are set only by the Video constructor; the no-argument constructor
        // leaves them null.
        this.device = "phone";
        this.app = "NBC";
        this.platform = "Android";
    }

    public JsonObject getAsJsonObject() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // A new Gson is built on each call.
        gsonBuilder.addSerializationExclusionStrategy(new WatchesExclusionStrategy());
        return (JsonObject) gsonBuilder.create().toJsonTree(this);
    }

    @Bindable
    public Double getPercentViewed() {
        return this.percentViewed;
    }

    public String getUpdated() {
        return this.updated;
    }

    public Video getVideo() {
        return this.video;
    }

    public void setPercentViewed(Double percent) {
        this.percentViewed = percent;
        notifyPropertyChanged(PropertyIds.percentViewed);
    }

    /**
     * Unlike setPercentViewed, this setter sends no change notification.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
