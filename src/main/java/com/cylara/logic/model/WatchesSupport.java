/*
 * A smaller watch record holding only the watched and created timestamps and the percentage viewed
 * from a WatchProgress, plus the Resource fields. getAsJsonObject builds its JSON through Gson,
 * with WatchesExclusionStrategy choosing the fields to leave out.
 */
package com.cylara.logic.model;

import watch.progress.WatchProgress;
import app.analytics.watch.WatchesExclusionStrategy;
import app.config5.DateFormatter;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.cylara.logic.jsonapi.Resource;

import org.parceler.Parcel;

@Parcel
public class WatchesSupport extends Resource {
    String dateTimeWatched;
    Float percentViewed;
    String created;

    public WatchesSupport() {
    }

    public WatchesSupport(WatchProgress watchProgress) {
        // The two timestamps come from separate getIsoUtcTimestamp calls, so they can differ
        // slightly.
        this.dateTimeWatched = DateFormatter.getIsoUtcTimestamp();
        this.percentViewed = watchProgress.getPercentViewed();
        this.created = DateFormatter.getIsoUtcTimestamp();
    }

    public JsonObject getAsJsonObject() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.addSerializationExclusionStrategy(new WatchesExclusionStrategy());
        return (JsonObject) gsonBuilder.create().toJsonTree(this);
    }
}
