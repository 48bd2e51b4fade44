/*
 * Forwards search analytics to AnalyticsTracker, using the Application kept by ApplicationHolder,
 * with one tracker call per interface method. trackSearchFilter also reports a search to
 * OmnitureManager under the fixed term "None". trackSearchResults also records an event-tracker
 * click through sendResultClick when mvpdName is non-empty. That click first sets the analytics
 * client's user id from the current mParticle user and enables event-tracker debugging on stage,
 * then sends the query id, or placeholder text when no search root is given.
 */
package com.cylara.commonui.components.ui.search.analytics;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mparticle.MParticle;
import com.cylara.logic.model.AlgoliaRootSearch;

import app.analytics.AnalyticsTracker;
import app.analytics.OmnitureManager;

import java.util.Arrays;

import app.injection.ApplicationHolder;

import app.core.manager.AnalyticsManager;

import events.EventParams;

import app.config2.EnvConfig;

import tracking.EventTracker;

public class SearchAnalyticsImpl extends ApplicationHolder implements SearchAnalytics {

    public SearchAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackSearchFilter(String searchTerm, String resultCount) {
        OmnitureManager.INSTANCE.trackSearch("None", false);
        AnalyticsTracker.logPageLoadSimple(application, searchTerm, resultCount);
    }

    @Override
    public void trackSearchTerm(@NonNull String searchTerm, @NonNull String contentType) {
        AnalyticsTracker.logModalLoad(application, searchTerm, contentType);
    }

    @Override
    public void trackSearchAction(@NonNull String searchTerm, @NonNull String contentType) {
        // contentType comes before the null argument and searchTerm is passed last, which is not
        // this method's own parameter order.
        AnalyticsTracker.logClickAction(application, contentType, null, searchTerm);
    }

    @Override
    public void trackSearchEvent(String result, String action, String searchTerm) {
        AnalyticsTracker.logSearch(application, result, action, searchTerm);
    }

    @Override
    public void trackSearchResults(String result, int n, int n1, String value1, String value2, String value3, String value4, String name, String value5, String value6, String value7, String error, String errorName, String errorCode, String searchTerm, @Nullable AlgoliaRootSearch algoliaRootSearch, String mvpdName) {
        // Five arguments are sent as fixed nulls, errorCode is passed before errorName, and
        // algoliaRootSearch and mvpdName are not sent to this tracker at all.
        AnalyticsTracker.logContentClickNoLogic(application, result, n, n1, value1, value2, value3, value4, name, value5, value6, value7, error, null, null, null, null, null, errorCode, errorName, searchTerm);

        // When mvpdName is non-empty, it is sent as the search term of the click event, and n1 is
        // sent as the position.
        if (mvpdName != null && !mvpdName.isEmpty()) {
            // For example, with mvpdName "X", n1 = 3 and a root search present, the click carries
            // object id "X", the position list [3] and that search's query id.
            sendResultClick(mvpdName, n1, (algoliaRootSearch != null) ? algoliaRootSearch.getQueryId() : "QueryId not available");
        }
    }

    @Override
    public void trackSearchResultSelected(String searchTerm, String contentType, String sortBy, String queryId, String profileTypeOmnitureName, String mvpdName, String filterQuery, Boolean algoliaStatus,
                   String visitorId, String agent, String ip, String hitsViewed, String clickPosition, String connectionId, String algoliaToken) {
        AnalyticsTracker.logSearchResult(application,
                searchTerm,
                contentType,
                sortBy,
                queryId,
                profileTypeOmnitureName,
                mvpdName,
                filterQuery,
                algoliaStatus,
                visitorId,
                agent,
                ip,
                hitsViewed,
                clickPosition,
                connectionId,
                algoliaToken
        );
    }

    /**
     * Analytics to track when a search item is clicked
     * @param searchTerm The search query
     * @param position the array position of the clicked item
     * @param queryId the query id of the search response
     */
    private void sendResultClick(String searchTerm, int position, String queryId) {
        // This chain needs an mParticle instance and a current user to exist. The numeric id
        // becomes the client's string user id.
        long userId = MParticle.getInstance().Identity().getCurrentUser().getId();
        String identityString = Long.toString(userId);
        AnalyticsManager.getInstance(application).getClient().setUserId(identityString);
        // Debugging is only ever switched on here, once a stage configuration is seen.
        if (EnvConfig.getInstance().isStage()) {
            EventTracker.getInstance().setDebugEnabled(true);
        }

        EventTracker.getInstance().trackClick(
                "Search Result Click",
                queryId,
                new EventParams.ObjectIds(searchTerm),
                Arrays.asList(position)
        );
    }
}
