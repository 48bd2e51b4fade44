/*
 * Adds and removes entries in a user's favorites list through Volley requests to the favorites
 * endpoints. addFavoriteShow POSTs a JSON:API document built by buildFavoriteRequestBody and
 * reports the new favorite's id. removeFavoriteShow sends a DELETE to the item URL. Both check the
 * user id before any request, turn off the Volley cache, and treat a null callback as no listener.
 */
package app.favorites;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.cylara.logic.jsonapi.DerivativesRequest;
import com.cylara.logic.jsonapi.JsonApiRequest;
import com.cylara.logic.jsonapi.JsonApiResponse;
import com.cylara.logic.jsonapi.Resource;

import app.config2.FavoritesUrls;
import app.config5.DateFormatter;
import logging.ErrorLogger;

/**
 * Loads/manages user's list of favorites.
 */
public class FavoritesApi implements FavoritesRepository
{
    /**
     * Queue supplied by the caller; each request this class makes is added here.
     */
    private RequestQueue requestQueue;

    public FavoritesApi(RequestQueue requestQueue)
    {
        this.requestQueue = requestQueue;
    }

    /**
     * Worked example for itemId "7" and userId "u1":
     * {"data":{"type":"favorites","attributes":{"created":<ISO UTC
     * now>},"relationships":{"favorite":{"data":{"type":"series","id":"7"}},"user":{"data":{"type":"users","id":"u1"}}}}}.
     * The body is also written to ErrorLogger before it is returned.
     */
    @NonNull
    private JsonObject buildFavoriteRequestBody(String itemId, String userId)
    {
        JsonObject body = new JsonObject();
        JsonObject bodyData = new JsonObject();
        bodyData.addProperty("type", "favorites");

        JsonObject attributes = new JsonObject();
        attributes.addProperty("created", DateFormatter.getIsoUtcTimestamp());
        bodyData.add("attributes", attributes);

        JsonObject relationshipsJson = new JsonObject();
        JsonObject favoriteJson = new JsonObject();
        JsonObject seriesJson = new JsonObject();

        seriesJson.addProperty("type", "series");
        seriesJson.addProperty("id", itemId);
        favoriteJson.add("data", seriesJson);
        relationshipsJson.add("favorite", favoriteJson);

        JsonObject userJson = new JsonObject();
        JsonObject userDataJson = new JsonObject();
        userDataJson.addProperty("type", "users");
        userDataJson.addProperty("id", userId);
        userJson.add("data", userDataJson);
        relationshipsJson.add("user", userJson);

        bodyData.add("relationships", relationshipsJson);
        body.add("data", bodyData);
        ErrorLogger.log(body.toString());

        return body;
    }

    private boolean hasData(JsonApiResponse response)
    {
        // True only when the response holds at least one resource; a null response or null data
        // counts as empty.
        return response != null && response.getData() != null && response.getData().size() > 0;
    }

    @Override
    public void addFavoriteShow(final String showId, String userId, boolean isEpisodeId,
                                final AddFavoriteCallback callback)
    {
        // A null or empty user id ends the call with an error message and sends no request.
        if (TextUtils.isEmpty(userId))
        {
            if (callback != null)
            {
                callback.onError("User ID cannot be null");
            }

            return;
        }

        String favorites = FavoritesUrls.favoritesRequest(userId).build();

        DerivativesRequest request = new DerivativesRequest(Request.Method.POST,
                buildFavoriteRequestBody(showId, userId),
                favorites,
                response ->
                {
                    // A success response without data calls neither callback method.
                    if (hasData(response))
                    {
                        // Only the first resource is read, and its id is reported as the created
                        // favorite's id.
                        Resource object = response.getData().get(0);
                        if (callback != null)
                        {
                            callback.onSuccess(object.getId());
                        }
                    }
                },
                error ->
                {
                    if (callback != null)
                    {
                        callback.onError(error.getMessage());
                    }
                });

        // Keeps Volley from storing this response in its cache.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    @Override
    public void removeFavoriteShow(String showId, String useId,
                                   final RemoveFavoriteCallback callback)
    {
        // showId may be empty but not null, and the user id must be non-empty; otherwise onError
        // runs and no request is sent.
        if (!TextUtils.isEmpty(useId) && showId != null)
        {
            String favoriteURl = FavoritesUrls.favoriteItemRequest(useId, showId).build();

            JsonApiRequest request = new JsonApiRequest(Request.Method.DELETE,
                    null,
                    favoriteURl,
                    (Response.Listener<JsonObject>) response ->
                    {
                        if (callback != null)
                        {
                            callback.onSuccess();
                        }
                    },
                    (Response.ErrorListener) error ->
                    {
                        if (callback != null)
                        {
                            callback.onError();
                        }
                    });
            request.setShouldCache(false);
            requestQueue.add(request);
        }
        else
        {
            if (callback != null)
            {
                callback.onError();
            }
        }
    }
}
