/*
 * Receives JSON messages from a Cast receiver on a custom channel, dispatches each one on its
 * "name" field, and turns it into app-wide broadcasts through CloudpathShared. It also keeps the
 * cast session's ad-break list, ad-playing flag, content duration and media metadata, which are
 * exposed through getters and setters. The duration that METADATA_LOADED records is passed into
 * ad-break parsing, so ad breaks that arrive before any metadata are parsed with a duration of 0.
 * A verification request sent with a listener is answered at most once: the matching
 * VERIFICATION_STATUS reply delivers the result, then clears the listener and resets the duration.
 */
package com.cylara.cpc.player.chromecast;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.player.adsModel.AdBreakCollection;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class JalvilixCastCustomChannel implements Cast.MessageReceivedCallback {

    private static final String TAG = "CPCastCustomChannel";
    private CastSession mCastSession;
    private VerificationCompletion taskListener;
    private boolean isPreRollFinished;
    private AdBreakCollection adBreakCollection;
    private boolean isAdPlaying;
    /**
     * Set from the "duration" key of METADATA_LOADED and handed to AdBreakCollection.parseJson; a
     * VERIFICATION_STATUS reply resets it to 0.
     */
    private long duration;
    private JalvilixCastCustomChannelCallback callback;
    private Context context;

    private ChromecastMetaData chromecastMetaData;

    public JalvilixCastCustomChannel(Context ctxt) {
        context = ctxt;
        // The collection is non-null from construction, so getAdBreakCollection and parseAdBreaks
        // have an object to work with before the first AD_BREAKS message arrives.
        adBreakCollection = new AdBreakCollection(0L);
    }

    /**
     * Parses the cast device response into a models object
     *
     * @param data the response data
     * @throws JSONException the error
     */
    private void handleAdBreaks(JSONObject data) throws JSONException {
        // Parsing runs before notifying, so the callback and the broadcast both see the new
        // collection and not the old one.
        parseAdBreaks(data);
        notifyAdBreaks();
    }


    /**
     * The callback is optional, but the ad-points broadcast is sent whether or not a callback is
     * set. It carries the break start times as a double array under "CPAdPositionsKey".
     */
    private void notifyAdBreaks() {
        if(callback != null) {
            callback.onAdsReceived(adBreakCollection);
        }
        double listVal[]= adBreakCollection.getStartTimes();


        HashMap<String, Object> userInfo = new HashMap<>();

        userInfo.put("CPAdPositionsKey", listVal);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdPoints, userInfo);
    }

    /**
     * Expects the message shape {"args":[[...breaks...], ...]}; the first element of "args" must
     * itself be an array. If either lookup fails, a JSONException reaches onMessageReceived before
     * the old collection is released, so that collection stays in place.
     */
    private void parseAdBreaks(JSONObject data) throws JSONException {
        JSONArray json = data.getJSONArray("args");
        json = json.getJSONArray(0);
        if (adBreakCollection != null) {
            adBreakCollection.release();
        }
        adBreakCollection = AdBreakCollection.parseJson(json,duration);
    }

    public AdBreakCollection getAdBreakCollection() {
        return adBreakCollection;
    }

    public ChromecastMetaData getChromecastMetaData() {
        return chromecastMetaData;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isAdPlaying() {
        return isAdPlaying;
    }

    /**
     * Broadcasts the break-level end event before the instance-level one, mirroring the start
     * order in notifyAdStarted.
     */
    public void notifyAdCompleted() {
        isAdPlaying = false;
        isPreRollFinished = true;
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakEnded, null);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstanceEnded, null);
    }

    public void notifyAdStarted() {
        isAdPlaying = true;
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreak, null);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstance, null);
    }

    @Override
    public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        Log.d("CustomChannel", "onMessageReceived: " + message);
        try {
            JSONObject object = JSONObjectInstrumentation.init(message);
            switch (object.getString("name")) {
                case "VERIFICATION_STATUS":
                    // The result string is read from index 1 of "args". Clearing the listener
                    // means a later reply with no new sendMessage request is dropped.
                    JSONArray jsonarray = object.getJSONArray("args");
                    if (taskListener != null) {
                        taskListener.onResult((String) jsonarray.get(1));
                        taskListener = null;
                        duration = 0;
                    }
                    break;
                // Caption status messages are accepted but produce no action.
                case "CAPTION_STATUS":
                    break;
                case "METADATA_LOADED":
                    JSONArray arrayObject = object.getJSONArray("args");
                    // Metadata is taken from index 2 of "args". The keys title, video, poster,
                    // thumbnail and live are required: if any is missing, a JSONException skips
                    // the broadcast, but chromecastMetaData has already been replaced and keeps
                    // only the fields set before the failure.
                    JSONObject metaData = arrayObject.getJSONObject(2);
                    HashMap<String, String> userInfo = new HashMap<>();

                    chromecastMetaData = new ChromecastMetaData();

                    if(metaData != null) {

                        String title;
                        // The optional keys (duration, seriesTitle, description, rating) are added
                        // to the broadcast map only when present, so listeners cannot count on
                        // them.
                        if(metaData.has("duration")){
                            duration = metaData.getLong("duration");
                            userInfo.put("duration", String.valueOf(duration));
                            chromecastMetaData.setDuration(duration);
                        }
                        if (metaData.has("seriesTitle")) {
                            title = metaData.getString("seriesTitle");
                            userInfo.put("seriesTitle", title);
                            chromecastMetaData.setSeriesTitle(title);
                        }
                         title = metaData.getString("title");
                        chromecastMetaData.setTiltle(title);


                        String videoName = metaData.getString("video");
                        chromecastMetaData.setVideo(videoName);


                        if (metaData.has("description")) {
                            String description = metaData.getString("description");
                            userInfo.put("description", description);
                            chromecastMetaData.setDescription(description);

                        }

                        String posterURL = metaData.getString("poster");
                        chromecastMetaData.setPoster(posterURL);


                        String thumbnailURL = metaData.getString("thumbnail");
                        chromecastMetaData.setThumbnails(thumbnailURL);


                        // Rating is optional like the other keys in this block and is copied only
                        // when present.
                        if (metaData.has("rating")) {

                            if (metaData.getString("rating") != null) {
                                String rating = metaData.getString("rating");
                                userInfo.put("rating", rating);
                                chromecastMetaData.setRating(rating);

                            }
                        }
                        boolean isLive = metaData.getBoolean("live");
                        chromecastMetaData.setLive(isLive);
                        userInfo.put("title", title);
                        userInfo.put("video", videoName);
                        userInfo.put("poster", posterURL);
                        userInfo.put("thumbnail", thumbnailURL);
                        // Every map value is a String, so the boolean is spelled out twice; for
                        // example live=true gives videoType "LivePlayer" and isLive "true", while
                        // live=false gives "VODPlayer" and "false".
                        String videotyp = isLive ? "LivePlayer" : "VODPlayer";
                        userInfo.put("videoType", videotyp);
                        String boolString = isLive ? "true" : "false";
                        userInfo.put("isLive", boolString);


                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastMediaMetadata, CloudpathShared.CPChromecastMediaMetadata.CPChromecastMediaMetadataLoaded, userInfo);

                    }
                    break;
                case "VIDEO_STARTED":
                    // The content type is announced before the playing status; this case also
                    // marks the pre-roll as finished.
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentType, CloudpathShared.CPContentType.CPContentTypeMaster, null);

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying, null);

                    isPreRollFinished = true;
                    break;

                case "AD_BREAKS":
                    handleAdBreaks(object);
                    break;

                case "AD_STARTED":
                    notifyAdStarted();
                    break;
                case "AD_COMPLETED":
                    notifyAdCompleted();
                    break;

                case "PLAYING_START":
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStarted, null);
                    break;

                case "VIDEO_COMPLETED":


                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverReachedTheEnd, null);

                    break;
                case "SEEK_STARTED":

                    // The start of a seek is reported both as a seeking status and as buffering
                    // progress. SEEK_ENDED sends the matching pair in the reverse order.
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusSeeking, null);

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverBuffering, null);

                    break;
                case "SEEK_ENDED":

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStarted, null);

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying, null);
                    break;
                case "USER_PAUSE":

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPaused, null);
                    break;

                case "USER_RESUME":

                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying, null);
                    break;

                case "CHROMECAST_RECEIVER_ERROR":

                    // Records the class name and line number of element 2 of the current thread's
                    // stack trace, joined by "|", as the error's source label.
                    String libName = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();


                    // The full raw receiver message becomes the error text, and the content type
                    // is given as "unknown".
                    CloudpathError errorObj = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorChromeCastReciever, message, libName, null, "", "", CloudpathShared.getContentType("unknown", null));
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorChromeCastReciever, errorObj);
                    break;

                case "PROGRAM_CHANGED":
                    // Installs a LocalBroadcastManager for this context as the shared manager
                    // before using it. The intent then sent has only the action
                    // "JalvilixNewProgram" and no extras.
                    CloudpathShared.INSTANCE.setBroadCastManager(LocalBroadcastManager.getInstance(context));
                    Intent intent = new Intent("JalvilixNewProgram");
                    CloudpathShared.INSTANCE.getBroadCastManager().sendBroadcast(intent);
            }

        } catch (JSONException e) {
            // Any state changed before the failing key, such as a partly filled metadata object,
            // is kept; the rest of the message is dropped.
            Log.e(TAG, "Exception while handling receiver message", e);
        }

    }

    /**
     * Sends a message to the receiver and keeps the listener for its verification status reply
     * @param castSession
     * @param message
     * @param taskListener
     */


    public void sendMessage(CastSession castSession, String message, VerificationCompletion taskListener) {

        // Only one request can be pending: a second call replaces the earlier listener, so the
        // first listener will never be called. The listener is stored before sending, so it is in
        // place when a reply arrives.
        this.taskListener = taskListener;

        sendMessage(castSession, message);
    }


    public void setAdBreakCollection(AdBreakCollection adBreakCollection) {
        this.adBreakCollection = adBreakCollection;
    }

    public void setAdPlaying(boolean adPlaying) {
        isAdPlaying = adPlaying;
    }

    public void setCallback(JalvilixCastCustomChannelCallback callback) {
        this.callback = callback;
    }

    public void setChromecastMetaData(ChromecastMetaData chromecastMetaData) {
        this.chromecastMetaData = chromecastMetaData;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Send a text message to the receiver
     *
     * @param castSession
     * @param message
     */
    public void sendMessage(CastSession castSession, String message) {
        // Any exception thrown while sending, for example with a null session, is logged and
        // swallowed, so the caller gets no failure signal. A listener stored by the other overload
        // then stays pending.
        try {
            ChromecastData chromecastData = ChromecastData.getInstance();
            // The namespace comes from the shared ChromecastData instance and must match the one
            // the receiver listens on. Success and failure are both only logged, at error level.
            castSession.sendMessage(chromecastData.getNamespace(), message).setResultCallback(new ResultCallback<Status>() {

                @Override
                public void onResult(Status result) {
                    if (!result.isSuccess()) {
                        Log.e(TAG, "Sending message failed");
                    } else {

                        Log.e(TAG, "Sending message Success");
                    }
                    Log.e(TAG, result.toString());
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "Exception while sending message", e);
        }
    }

    /**
     * Called with the freshly parsed collection each time an AD_BREAKS message is handled.
     */
    public interface JalvilixCastCustomChannelCallback {
        void onAdsReceived(AdBreakCollection adBreakCollection);
    }

    /**
     * Receives the string at index 1 of the "args" array in the receiver's VERIFICATION_STATUS
     * reply.
     */
    public interface VerificationCompletion {
        void onResult(String result);
    }
}
