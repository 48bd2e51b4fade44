/*
 * Runs a paged Algolia search limited to connected-TV content and hands the parsed result, or an
 * error, to an AlgoliaSearchCallback. search builds the query, sets the user token on the
 * EventTracker and adds the facet filters from buildAlgoliaFilters. It then sends the query
 * asynchronously through the Index that AnalyticsManager holds, with the API-key header from
 * buildHeaders. Each response passes through removeEmptyStrings before Gson maps it onto
 * AlgoliaRootSearch. When no Index is available, no request is made and the callback gets an error
 * at once.
 */
package app.favorites;

import android.content.Context;
import android.util.Log;

import com.algolia.search.saas.AlgoliaException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.logic.model.AlgoliaRootSearch;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config2.EnvConfig;
import app.core.manager.AnalyticsManager;
import app.resources10.StringResources;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.algolia.search.saas.RequestOptions;
import tracking.EventTracker;

public class AlgoliaSearchClient
{
    /**
     * May be null; the error path then falls back to a fixed message instead of the localized one.
     */
    private final Context context;

    public AlgoliaSearchClient(Context context)
    {
        this.context = context;
    }

    /**
     * In Algolia facet filters the outer array is ANDed and a nested array is ORed. A hit must
     * therefore be for connected TV devices and also be a promotable series, a promotable movie, a
     * single live event or a full event replay.
     */
    private JSONArray buildAlgoliaFilters()
    {
        JSONArray facetFilters = new JSONArray();
        JSONArray algoliaContentTypeFilters = new JSONArray();
        algoliaContentTypeFilters.put("series.isPromotable:true");
        algoliaContentTypeFilters.put("movie.isPromotable:true");
        algoliaContentTypeFilters.put("algoliaProperties.entityType:singleLiveEvents");
        algoliaContentTypeFilters.put("algoliaProperties.entityType:fullEventReplays");
        facetFilters.put("algoliaProperties.forConnectedTvDevice:true");
        facetFilters.put(algoliaContentTypeFilters);
        return facetFilters;
    }

    private RequestOptions buildHeaders()
    {
        return new RequestOptions().setHeader("X-Algolia-API-Key",
                EnvConfig.getInstance().getAlgoliaApiKey());
    }

    private String removeEmptyStrings(JSONObject objectJson)
    {
        // Worked example: {"a":"","b":1} becomes {"a":null,"b":1}. The match needs the trailing
        // comma, so an empty value that closes the object, as in {"b":1,"a":""}, stays an empty
        // string.
        return objectJson.toString().replaceAll(":\"\",", ":null,");
    }

    private AlgoliaRootSearch parseSearchResult(JSONObject objectJson)
    {
        Gson gson = new Gson();
        // Stays null if Gson rejects the JSON; search then passes that null to onSuccess.
        AlgoliaRootSearch rootSearch = null;
        try
        {
            String fixedJson = removeEmptyStrings(objectJson);
            rootSearch = gson.fromJson(fixedJson, AlgoliaRootSearch.class);
        }
        catch (JsonSyntaxException je)
        {

            Log.e("Algolia Search Result", je.toString());
        }

        return rootSearch;
    }

    public void search(String searchString, boolean enableHighlighting, int page, int restuls,
                       AlgoliaSearchCallback callback)
    {
        // A null Index sends search down the error branch below, with no network call.
        Index searchIndex = AnalyticsManager.getInstance(context).getSession();

        Query searchQuery = new Query(searchString);
        searchQuery = searchQuery.setAnalytics(Boolean.TRUE)
                .setHitsPerPage(restuls)
                .setPage(page);
        // The client has no setter of its own for click analytics: the parameter is set by name.
        searchQuery.set("clickAnalytics", Boolean.TRUE);

        // The user token is the AuthConfigManager id as a decimal string, and it is set on the
        // tracker before the request is sent.
        String userToken = Long.toString(AuthConfigManager.getInstance().getMParticleId());
        EventTracker.getInstance().setUserToken(userToken);
        EventTracker.getInstance().setStatus(1);

        searchQuery.setFacetFilters(buildAlgoliaFilters());

        if (searchIndex != null)
        {
            searchIndex.searchAsync(searchQuery, buildHeaders(), new CompletionHandler()
            {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e)
                {
                    // The callback may be null, in which case both the result and the error are
                    // dropped.
                    if (callback != null && e == null)
                    {
                        callback.onSuccess(parseSearchResult(jsonObject));
                    }
                    else if (callback != null)
                    {
                        callback.onError(e);
                    }
                }
            });
        }
        else
        {
            String errorString = "Search Error";
            if (context != null)
            {
                errorString = context.getResources().getString(
                        StringResources.algolia_search_error);
            }

            AlgoliaException exception = new AlgoliaException(errorString);
            if (callback != null)
            {
                callback.onError(exception);
            }
        }
    }

    public interface AlgoliaSearchCallback
    {
        void onSuccess(AlgoliaRootSearch searchResult);

        void onError(AlgoliaException exception);
    }
}
