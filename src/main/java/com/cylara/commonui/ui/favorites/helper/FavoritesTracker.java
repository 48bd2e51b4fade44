/*
 * Records that a show was favorited or unfavorited. The analytics tracker receives every verb.
 * Only the verb "Add" also sends a "Show Favorited" event, carrying the show name, through
 * Iterable.
 */
package com.cylara.commonui.ui.favorites.helper;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import com.cylara.logic.managers.iterable.IterableManager;

import java.util.Objects;

import org.json.JSONObject;

import timber.log.Timber;

public class FavoritesTracker {

    public static void trackFavorite(String showName, String showId, String app_verb,
                                     String currentPage, Context applicationContext) {
        // The final argument is passed as null, so no extra data reaches the analytics call.
        AnalyticsTracker.logItemFavorited(applicationContext, showName, showId, currentPage,
                app_verb, null);
        sendIterableEvent(app_verb, showName);
    }

    private static void sendIterableEvent(String app_verb, String showName) {

        // app_verb must not be null, because equals is called on it. Any verb other than the
        // exact, case-sensitive "Add" sends nothing to Iterable.
        if (app_verb.equals("Add")) {
            JSONObject dataFields = new JSONObject();
            try {
                dataFields.put("Show", showName);
            } catch (Exception e) {
                Timber.d("Iterable Api DataField Error");
            }

            // This throws NullPointerException if the manager has no tracker available.
            Objects.requireNonNull(IterableManager.INSTANCE.getIterableTrack())
                    .track("Show Favorited", dataFields);
        }

    }

}
