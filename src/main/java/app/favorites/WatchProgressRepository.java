/*
 * Sends a video's watch progress to the user's watches endpoint as a lazily started RxJava Single.
 * postWatchProgress defers work until subscription and rejects live and clip items. makeRequest
 * then picks POST for a new watch or PATCH for one that already has a watch id, builds the JSON
 * body from WatchResource and queues a JsonApiRequest. The Volley listeners finish the Single
 * through logSuccess or logError, which also write the logs.
 */
package app.favorites;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.cylara.logic.jsonapi.JsonApiRequest;
import com.cylara.logic.model.Video;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import app.config2.FavoritesUrls;
import app.config5.AppUtils;
import app.config5.EventLog;
import app.logging.Log2;
import auth.AuthSessionCache;
import watch.progress.WatchProgress;
import watch.progress.WatchResource;

@Deprecated
public class WatchProgressRepository implements WatchProgressApi
{
    private static final String TAG = "WatchesRepository";
    /**
     * Filled with the method name, for example "[makePATCHRequest] succeed: {...}".
     */
    private static final String LOG_REQUEST_SUCCEED_FORMATTER = "[make%sRequest] succeed: %s";
    private static final String LOG_REQUEST_FAILED_FORMATTER = "[make%sRequest] failed: %s";
    private static final String LOG_COMMON_INFO_FORMAT = "[make%sRequest] methodType: %s, url: %s";
    private static final String LOG_REQUEST_BODY_FORMAT = "[make%sRequest] body: %s";
    private static final String LOG_RESPONSE_FIELD_FORMAT = "[responseListener.onResponse] response: %s";

    private final RequestQueue requestQueue;
    private final WatchIdResponseListener responseListener = new WatchIdResponseListener();

    /**
     * constructor.
     * @param requestQueue Volley request Queue.
     */
    public WatchProgressRepository(RequestQueue requestQueue)
    {
        this.requestQueue = requestQueue;
    }

    /**
     * Worked example: watchId "42" gives PATCH, while null or "" gives POST.
     */
    private int getMethodType(@Nullable String watchId)
    {
        return watchId != null && !watchId.isEmpty() ? Request.Method.PATCH : Request.Method.POST;
    }

    private String getMethodName(int methodType)
    {
        // Every method other than PATCH is named POST; getMethodType produces only these two.
        return methodType == Request.Method.PATCH ? "PATCH" : "POST";
    }

    private static void logSuccess(String methodName,
                                   SingleEmitter emitter,
                                   JsonObject response)
    {
        Log2.verbose(TAG, LOG_REQUEST_SUCCEED_FORMATTER, methodName, response);
        emitter.onSuccess(response);
    }

    private static void logError(String methodName,
                                 SingleEmitter emitter,
                                 VolleyError error)
    {
        EventLog.getInstance().logError(error);
        Log2.error(TAG, error, LOG_REQUEST_FAILED_FORMATTER, methodName, error);
        // Once the subscriber has disposed, RxJava would send a further onError to its global
        // error handler as undeliverable, so the error is dropped instead.
        if (!emitter.isDisposed())
        {
            emitter.onError(error);
        }
    }

    private void makeRequest(WatchProgress watchProgress, SingleEmitter emitter)
    {
        int methodType = getMethodType(watchProgress.getWatchId());
        String methodName = getMethodName(methodType);

        // The user comes from the current auth session, not from watchProgress.
        String userId = AuthSessionCache.getInstance().getUserId();

        // Without a user id the Single fails with IllegalStateException and nothing is sent; the
        // video title, or "null", goes to the event log.
        if (TextUtils.isEmpty(userId))
        {
            EventLog.getInstance().logEvent("error: userId is null or empty", "makePostRequest for video: ", !TextUtils.isEmpty(watchProgress.getTitle()) ? watchProgress.getTitle() : "null");
            emitter.onError(new IllegalStateException("userId is null"));
            return;
        }
        String url = FavoritesUrls.watchesRequest(userId).build();
        // getWatchId may be null for a new watch; a non-empty id is added to the URL path
        // for PATCH.
        if (!TextUtils.isEmpty(watchProgress.getWatchId()))
        {
            // Worked example: with watch id "42" the request goes to the watches URL plus "/42",
            // matching the PATCH chosen above, while new watches go to the collection URL.
            url += "/" + watchProgress.getWatchId();
        }

        Log2.verbose(TAG, String.format(LOG_COMMON_INFO_FORMAT,
                methodName,
                methodType,
                url));

        WatchResource watchResource = new WatchResource(watchProgress, userId);
        // The same user id goes into both the URL and the body.
        JsonObject body = AppUtils.toJsonWrapper(watchResource);
        Log2.debug(TAG, LOG_REQUEST_BODY_FORMAT, methodName, body.toString());

        JsonApiRequest request = new JsonApiRequest(methodType,
                body,
                url,
                response -> logSuccess(methodName, emitter, response),
                error -> logError(methodName, emitter, error));

        // The response JsonObject becomes the Single's value, and a Volley error becomes its
        // error.
        requestQueue.add(request);
    }

    private SingleSource<JsonObject> loadWatchProgress(WatchProgress watchProgress)
    {
        // Live and clip items are not posted.
        if (watchProgress.isLive() || watchProgress.isClip())
        {
            // Failing here, inside the deferred supplier, means the check runs at subscription
            // time and no request is made.
            return Single.error(new IllegalArgumentException("watchProgress is Live or Clip"));
        }
        return createWatchProgressSource(watchProgress);
    }

    private Single<JsonObject> createWatchProgressSource(@NonNull WatchProgress watchProgress)
    {
        // Each subscription to this Single issues its own request.
        return Single.create(emitter -> makeRequest(watchProgress, emitter));
    }

    @Override
    public Single<JsonObject> postWatchProgress(@NonNull WatchProgress watchProgress)
    {
        // defer holds back even the live/clip check until subscription. A Single that is never
        // subscribed sends nothing, and each resubscription reads watchProgress again.
        return Single.defer(() -> loadWatchProgress(watchProgress));
    }

    private static class WatchIdResponseListener implements Response.Listener<JsonObject>
    {
        private Video video = null;

        @Override
        public void onResponse(JsonObject response)
        {
            if (response == null)
            {
                return;
            }

            Log2.debug(TAG, LOG_RESPONSE_FIELD_FORMAT, response);
            String watchId = extractWatchId(response);
            if (watchId == null || watchId.isEmpty() || video == null)
            {
                return;
            }

            video.setWatchId(watchId);
        }

        private String extractWatchId(JsonObject jsonObject)
        {
            String watchId = "";
            if (jsonObject.has("data"))
            {
                JsonObject data = jsonObject.getAsJsonObject("data");
                if (data.has("id"))
                {
                    watchId = data.get("id").getAsString();
                }
            }
            return watchId;
        }
    }
}
