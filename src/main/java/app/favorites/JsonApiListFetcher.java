/*
 * Fetches the video list for a show as a JSON:API request on the shared Volley queue and passes
 * the returned resources to a VideoListLoader callback. Each response or error is logged through
 * EventLog. Each queued request is also tracked in pendingRequests until it completes.
 */
package app.favorites;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.cylara.logic.jsonapi.DerivativesRequest;
import com.cylara.logic.jsonapi.JsonApiResponse;

import app.config2.FavoritesUrls;
import app.config5.EventLog;
import app.network.VolleyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * List fetcher.
 */
@Deprecated
public class JsonApiListFetcher implements VideoListLoader
{
    private RequestQueue requestQueue;
    /**
     * Each request is kept here once queued and removed when it completes.
     */
    private List<DerivativesRequest> pendingRequests;

    /**
     * Constructor.
     * @param context - Context.
     */
    public JsonApiListFetcher(Context context)
    {
        requestQueue = VolleyManager.getInstance().getRequestQueue(context);
        pendingRequests = new ArrayList<>();
    }

    private static void handleSuccess(Callback callback, JsonApiResponse response)
    {
        EventLog.getInstance().logRequest(response);

        // The resource list is handed over through a raw List cast; callback must be non-null
        // here.
        callback.onSuccess((List) response.getData());
    }

    private static void handleError(Callback callback, VolleyError error)
    {
        EventLog.getInstance().logError(error);
        callback.onError(error);
    }

    /**
     * Load videos.
     *
     * {@inheritDoc}
     * @param showId - Show id.
     * @param callback - Callback.
     */
    @Override
    public void loadVideos(String showId, final Callback callback)
    {
        String url = FavoritesUrls.videosRequest(showId).build();
        // The listeners are created before the request exists, so a one-slot array lets them
        // remove that same request once it completes.
        final DerivativesRequest[] holder = new DerivativesRequest[1];
        DerivativesRequest videosRequest = new DerivativesRequest(url,
                response -> {
                    pendingRequests.remove(holder[0]);
                    handleSuccess(callback, response);
                },
                error -> {
                    pendingRequests.remove(holder[0]);
                    handleError(callback, error);
                });
        holder[0] = videosRequest;

        requestQueue.add(videosRequest);
        // Added after queuing; the listeners later remove it by identity through holder[0].
        pendingRequests.add(videosRequest);
    }
}
