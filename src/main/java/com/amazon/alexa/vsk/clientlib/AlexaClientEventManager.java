/*
 * Tracks three boolean status properties (down channel ready, Alexa enabled, app in foreground)
 * and turns their changes into a discovery event followed by status-changed events. Callbacks
 * update the shared static property list, then either post discovery or post a status change; both
 * paths end in sendMessage, which wraps the JSON in a post job and offers it to a static blocking
 * queue. A single worker thread, started on the first onAuthCompleted, takes jobs, checks network
 * and endpoint, and sends them or re-queues them later through a Handler. Status-changed events
 * wait until discovery is known to be delivered.
 */
package com.amazon.alexa.vsk.clientlib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * AlexaClient event manager class
 *
 */
final class AlexaClientEventManager implements Runnable, AlexaClientManager.EventManager {

    /**
     * Indexes into sPropertiesList; these values must match the order of the add calls in the
     * static block below.
     */
    static final int PROPERTY_DOWN_CHANNEL_READY = 0;
    static final int PROPERTY_ALEXA_ENABLED = 1;
    static final int PROPERTY_VISIBILITY = 2;

    /**
     * Durations are in milliseconds, since they are passed straight to Handler.postDelayed.
     */
    static final long TIME_PERIOD_SEC = 1000;
    static final long TIME_PERIOD_MIN = 60 * TIME_PERIOD_SEC;
    static final long TIME_PERIOD_HOUR = 60 * TIME_PERIOD_MIN;
    static final long TIME_PERIOD_DAY = 24 * TIME_PERIOD_HOUR;

    /**
     * Shared by every instance and every callback; its order fixes the PROPERTY_* indexes.
     */
    private static final List<AlexaClientEventProperty> sPropertiesList = new ArrayList<>();

    static {
        // Add the STATUS related event properties and their default value.
        sPropertiesList.add(new AlexaClientEventProperty("isDownChannelReady", false, AlexaClientManager.EventType.EVENT_TYPE_STATUS_DOWN_CHANNEL_READY));
        sPropertiesList.add(new AlexaClientEventProperty("isAlexaEnabled", false, AlexaClientManager.EventType.EVENT_TYPE_STATUS_ALEXA_ENABLED));
        sPropertiesList.add(new AlexaClientEventProperty("isAppInForeground", false, AlexaClientManager.EventType.EVENT_TYPE_STATUS_VISIBILITY));
    }

    private static final String logTag = AlexaClientEventManager.class.getSimpleName();
    /**
     * Unbounded queue shared by sendMessage and DelayedEventPostJob as producers and run() as the
     * only consumer.
     */
    private static final BlockingQueue<AlexaClientEventPostJob> sEventQueue = new LinkedBlockingQueue<>();
    /**
     * Stays null until an instance is constructed, so postDelayedJob needs a prior constructor
     * call.
     */
    private static Handler sDelayedJobHandler = null;
    /**
     * Guards onAuthCompleted so only one worker thread is started across all instances.
     */
    private static AtomicBoolean sManagerStarted = new AtomicBoolean(false);
    /**
     * Set when discovery is sent or found already delivered, and cleared by reset or
     * setToSendDiscoveryAgain; until it is set, status callbacks try discovery instead of a status
     * change.
     */
    private static AtomicBoolean sDiscoveryEventPosted = new AtomicBoolean(false);
    /**
     * After the first status-changed event goes out, later changes are sent one by one without the
     * all-true check.
     */
    private static AtomicBoolean sStatusChangedEventPosted = new AtomicBoolean(false);
    /**
     * Backoff step of 5000 ms; run() multiplies it by delayedCount and caps it at 60000 ms, so the
     * third delay is 15000 ms and the thirteenth, 65000 ms, is cut to 60000 ms.
     */
    private static final long DELAYED_EVENT_POST_INTERVAL = 1 * 5 * TIME_PERIOD_SEC;
    private static final long MAX_DELAYED_EVENT_POST_INTERVAL = 1 * TIME_PERIOD_MIN;
    /**
     * Cached on first use by getPackageName, including the "-" fallback.
     */
    private static String packageName = null;
    private static final String ENDPOINT_ID_SEPARATOR = "##";

    /**
     * The latest queued discovery job, guarded by synchronized(this); a newer discovery cancels
     * it, and a successful send or reset clears it.
     */
    private AlexaClientEventPostJob pendingDiscoveryJob = null;
    /**
     * Chooses which property's status-changed event follows a freshly sent discovery.
     */
    private static int sLastChangedProperty = PROPERTY_ALEXA_ENABLED;

    /**
     * Drops the job when it reports that its status value has changed since it was made, so a
     * stale value is never re-sent; otherwise schedules it to return to the queue after delay ms
     * and returns true.
     */
    static boolean enqueueForNextDelivery(AlexaClientEventPostJob eventJob, long delay) {
        if (eventJob.isStatusValueChanged()) {
            Log.i(logTag, "Associated status value was changed. Ignoring Event:"
                    + eventJob.getEventType() + ",StatusValue:" + eventJob.getStatusValue());
            return false;
        }
        postDelayedJob(new DelayedEventPostJob(eventJob), delay);
        return true;
    }

    /**
     * Runs on the Handler's thread and only puts the job back on the queue, so all sending stays
     * on the worker thread.
     */
    static private class DelayedEventPostJob implements Runnable {
        final AlexaClientEventPostJob delayedJob;

        DelayedEventPostJob(AlexaClientEventPostJob job) {
            delayedJob = job;
        }

        @Override
        public void run() {
            sEventQueue.offer(delayedJob);
        }
    }

    /**
     * A new random UUID string on each call, so no two messages share an ID.
     */
    static String generateMessageId() {
        return UUID.randomUUID().toString();
    }

    static String getApplicationName() {
        final AlexaClientManager alexaClientManager = AlexaClientManager.getSharedInstance();
        final android.content.Context context = alexaClientManager.getApplicationContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Joins four sanitized parts with "##"; because getSafeString turns every '#' into '-', the
     * separator cannot appear inside a part, so the parts stay separable.
     */
    static String getEndpointId() {
        final AlexaClientManager alexaClientManager = AlexaClientManager.getSharedInstance();
        return getSafeString(AlexaClientManager.getAndroidId()) + ENDPOINT_ID_SEPARATOR +
                getSafeString(alexaClientManager.getSkillId()) + ENDPOINT_ID_SEPARATOR +
                getSafeString(alexaClientManager.getSkillStage()) + ENDPOINT_ID_SEPARATOR +
                getSafeString(getPackageName());
    }

    /**
     * propertyId must be one of the PROPERTY_* values; anything outside 0..2 throws
     * IndexOutOfBoundsException.
     */
    static AlexaClientEventProperty getEventProperty(final int propertyId) {
        return sPropertiesList.get(propertyId);
    }

    static boolean getEventValue(final int propertyId) {
        return sPropertiesList.get(propertyId).getValue();
    }

    /**
     * Lists every property except the one the event itself reports, in the order visibility, Alexa
     * enabled, down channel. For EVENT_TYPE_STATUS_VISIBILITY the array holds Alexa enabled then
     * down channel; discovery and other types get all three.
     */
    static JSONArray getJsonProperties(final AlexaClientManager.EventType eventType) throws JSONException {
        final JSONArray jsonArray = new JSONArray();
        if (!AlexaClientManager.EventType.EVENT_TYPE_STATUS_VISIBILITY.equals(eventType)) {
            jsonArray.put(sPropertiesList.get(AlexaClientEventManager.PROPERTY_VISIBILITY).getJsonProperty());
        }
        if (!AlexaClientManager.EventType.EVENT_TYPE_STATUS_ALEXA_ENABLED.equals(eventType)) {
            jsonArray.put(sPropertiesList.get(AlexaClientEventManager.PROPERTY_ALEXA_ENABLED).getJsonProperty());
        }
        if (!AlexaClientManager.EventType.EVENT_TYPE_STATUS_DOWN_CHANNEL_READY.equals(eventType)) {
            jsonArray.put(sPropertiesList.get(AlexaClientEventManager.PROPERTY_DOWN_CHANNEL_READY).getJsonProperty());
        }
        return jsonArray;
    }

    /**
     * With no application context the fallback "-" is cached as well and returned on every later
     * call.
     */
    static String getPackageName() {
        if (packageName == null) {
            final AlexaClientManager alexaClientManager = AlexaClientManager.getSharedInstance();
            final android.content.Context context = alexaClientManager.getApplicationContext();
            packageName = context != null ? context.getPackageName() : "-";
        }
        return packageName;
    }

    /**
     * Keeps letters A-Z and a-z and anything Character.isDigit accepts, and replaces every other
     * char with '-', so length is unchanged: "com.example_1" becomes "com-example-1". A null input
     * throws NullPointerException.
     */
    static String getSafeString(final String input) {
        final StringBuilder safeString = new StringBuilder();
        for (final char c : input.toCharArray()) {
            if (Character.isDigit(c) || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                safeString.append(c);
            } else {
                safeString.append("-");
            }
        }
        return safeString.toString();
    }

    static boolean isDiscoveryEventPosted() {
        return sDiscoveryEventPosted.get();
    }

    /**
     * Checks run in order: auth manager present, user active, non-empty application instance ID,
     * usage-data collection enabled; the first failure returns false, and all but the first log
     * why.
     */
    static boolean isEventCanBePosted(final AlexaClientManager.EventType eventType) {
        final AlexaClientManager alexaClientManager = AlexaClientManager.getSharedInstance();

        if (alexaClientManager.getAuthManager() == null) {
            return false;
        }

        if (!alexaClientManager.getAuthManager().isUserActive()) {
            Log.w(logTag, "Can't post event:" + eventType + ", LWA access token is not valid yet.");
            return false;
        }
        if (TextUtils.isEmpty(alexaClientManager.getApplicationInstanceId())) {
            Log.w(logTag, "Can't post event:" + eventType + ", applicationInstanceId is not valid yet.");
            return false;
        }
        if (!alexaClientManager.isCollectAppUsageDataEnabled()) {
            Log.w(logTag, "'Collect App Usage Data' is disabled. Event:" + eventType + " is dropped.");
            return false;
        }
        return true;
    }

    /**
     * True only when an active network exists and reports itself connected; a missing
     * ConnectivityManager counts as offline.
     */
    static boolean isNetworkConnected() {
        final ConnectivityManager connectivityManager = (ConnectivityManager)AlexaClientManager.getSharedInstance()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connectivityManager != null) {
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    /*
    Event callback methods.
    */
    static void onAlexaEnabledChanged(final boolean isEnabled) {
        // Acts only when setValue returns true; before discovery it tries discovery, which then
        // sends this property's status change itself.
        if (sPropertiesList.get(PROPERTY_ALEXA_ENABLED).setValue(isEnabled)) {
            sLastChangedProperty = PROPERTY_ALEXA_ENABLED;
            if(sDiscoveryEventPosted.get()){
                postStatusChangedEvent(sPropertiesList.get(PROPERTY_ALEXA_ENABLED));
            }else{
                postDiscoveryEvent();
            }
        }
    }

    /**
     * Retries a pending discovery once the instance ID exists, and marks the down channel as the
     * property to report after it.
     */
    static void onApplicationInstanceIdSet() {
        if(!sDiscoveryEventPosted.get()){
            sLastChangedProperty = PROPERTY_DOWN_CHANNEL_READY;
            postDiscoveryEvent();
        }
    }

    static void onDownChannelReadyChanged(final boolean isReady) {
        if (sPropertiesList.get(PROPERTY_DOWN_CHANNEL_READY).setValue(isReady)) {
            sLastChangedProperty = PROPERTY_DOWN_CHANNEL_READY;
            if(sDiscoveryEventPosted.get()){
                postStatusChangedEvent(sPropertiesList.get(PROPERTY_DOWN_CHANNEL_READY));
            }else{
                postDiscoveryEvent();
            }
        }
    }

    /**
     * Needs sDelayedJobHandler, which the constructor creates.
     */
    static void                 postDelayedJob(Runnable job, final long delay) {
        sDelayedJobHandler.postDelayed(job, delay);
    }

    /**
     * Returns silently when the checks fail, leaving discovery for a later callback to retry.
     */
    private static void postDiscoveryEvent() {
        if (!isEventCanBePosted(AlexaClientManager.EventType.EVENT_TYPE_DISCOVERY)) {
            return;
        }

        // Discovery delivered before, as recorded in preferences: marks it sent and posted without
        // resending, and reports Alexa enabled only if it is true.
        if(AlexaClientDiscoveryEventManager.getDiscoveryEventStatusFromSharedPreference()){
            AlexaClientDiscoveryEventManager.setDiscoveryEventSentToAlexa();
            sDiscoveryEventPosted.set(true);

            Log.i(logTag,"Discovery event had already been posted!");
            if(sPropertiesList.get(PROPERTY_ALEXA_ENABLED).getValue()) {
                postStatusChangedEvent(sPropertiesList.get(PROPERTY_ALEXA_ENABLED));
            }
            return;
        }

        // Discovery is sent only while Alexa is enabled; the flag is set before sending, and
        // sendMessage clears it again if the checks fail.
        if (!sDiscoveryEventPosted.get()) {
            if (sPropertiesList.get(PROPERTY_ALEXA_ENABLED).getValue()) {
                sDiscoveryEventPosted.set(true);
                AlexaClientDiscoveryEvent.sendEvent();
                postStatusChangedEvent(sPropertiesList.get(sLastChangedProperty));
            }
        }
    }

    /**
     * The first status-changed event is sent only when all three properties are true; calls before
     * that are dropped, not queued.
     */
    private static void postStatusChangedEvent(final AlexaClientEventProperty property) {
        if (!isEventCanBePosted(property.eventType)) {
            return;
        }
        if (!sStatusChangedEventPosted.get()) {
            if (sPropertiesList.get(PROPERTY_DOWN_CHANNEL_READY).getValue()
                    && sPropertiesList.get(PROPERTY_ALEXA_ENABLED).getValue()
                    && sPropertiesList.get(PROPERTY_VISIBILITY).getValue()) {
                sStatusChangedEventPosted.set(true);
                AlexaClientStatusChangedEvent.sendEvent(property);
            }
        } else {
            AlexaClientStatusChangedEvent.sendEvent(property);
        }
    }

    /**
     * Makes the next status callback take the discovery path again.
     */
    static void setToSendDiscoveryAgain() {
        sDiscoveryEventPosted.set(false);
        Log.i(logTag, "Reset to send Discovery event again at next status changed time!");
    }

    /*
    AlexaClientManager.EventManager Implementation.
    */
    @Override
    public void onAuthCompleted() {
        // The instance that wins getAndSet becomes the worker's Runnable, so run() uses that
        // instance's pendingDiscoveryJob and reset.
        if (!sManagerStarted.getAndSet(true)) {
            new Thread(this).start();
        }
        // Runs on every auth completion, since auth may be what unblocks isEventCanBePosted.
        postDiscoveryEvent();
    }

    @Override
    public void onVisibilityChanged(final boolean isForeground) {
        // Same pattern as the other status callbacks, but reached through the EventManager
        // interface.
        if (sPropertiesList.get(PROPERTY_VISIBILITY).setValue(isForeground)) {
            sLastChangedProperty = PROPERTY_VISIBILITY;
            if(sDiscoveryEventPosted.get()) {
                postStatusChangedEvent(sPropertiesList.get(PROPERTY_VISIBILITY));
            }else{
                postDiscoveryEvent();
            }
        }
    }

    @Override
    public void reset() {
        // This will cause the Discovery to be resent on the next event.
        Log.i(logTag, "Event Manager reset! Discovery will be resent on next status change.");
        // Clears both the persisted and in-memory discovery flags, so run() holds or drops
        // non-discovery jobs until a new discovery is delivered.
        AlexaClientDiscoveryEventManager.clearDiscoveryEventSendToAlexa();
        sDiscoveryEventPosted.set(false);
        // Shares the lock with sendMessage and run() so a cancelled job is never kept as pending.
        synchronized (this) {
            if (pendingDiscoveryJob != null) {
                pendingDiscoveryJob.cancel();
                pendingDiscoveryJob = null;
            }
        }
        // Restores the default so the next discovery reports Alexa enabled first.
        sLastChangedProperty = PROPERTY_ALEXA_ENABLED;
    }

    @Override
    public void run() {
        // downCount counts consecutive offline jobs for logging only; delayedCount drives the
        // backoff and returns to zero after a send or any offline job.
        int downCount = 0;
        int delayedCount = 0;
        while (true) {
            try {
                // Blocks until a job arrives; this loop is the only consumer.
                final AlexaClientEventPostJob eventPostJob = sEventQueue.take();
                if (isNetworkConnected()) {
                    final AlexaApiEndpointProvider endpointProvider = AlexaClientManager.getSharedInstance().getAlexaApiEndpointProvider();
                    AlexaApiEndpointProvider.AlexaApiEndpointResult endpointResult = endpointProvider.getAlexaApiEndpoint();
                    AlexaApiEndpoint apiEndPoint = endpointResult.getAlexaApiEndpoint();
                    // A null endpoint re-queues the job after the provider's retryAfter delay
                    // instead of the backoff.
                    if (apiEndPoint != null) {
                        // Delay and redo discovery if the realm changed while sending a non discovery event.
                        if (endpointResult.didRealmChange() && !AlexaClientManager.EventType.EVENT_TYPE_DISCOVERY.equals(eventPostJob.getEventType())) {
                            reset();
                            delayedCount++;
                            Log.i(logTag, "Realm change detected while sending event " + eventPostJob.getEventType() + ". Delaying event and resending discovery to new realm.");
                            AlexaClientDiscoveryEvent.sendEvent();
                            enqueueForNextDelivery(eventPostJob, Math.min(delayedCount * DELAYED_EVENT_POST_INTERVAL, MAX_DELAYED_EVENT_POST_INTERVAL));
                            continue;
                        }

                        final String eventGatewayUrl = apiEndPoint.getEventGatewayUrl();
                        // With this preference set, jobs bypass the discovery gate and the send
                        // result is ignored.
                        if (AlexaClientManager.isPreferenceSet("postEventAlwaysForTesting")) {
                            eventPostJob.sendEvent(eventGatewayUrl);
                            delayedCount = 0;
                        } else {
                            // This section make sure 1st Discovery event is successfully sent to Alexa
                            if (AlexaClientManager.EventType.EVENT_TYPE_DISCOVERY.equals(eventPostJob.getEventType())
                                    || AlexaClientDiscoveryEventManager.isDiscoveryEventSentToAlexa()) {
                                // A successful send resets the backoff and clears
                                // pendingDiscoveryJob when it is this job.
                                if(eventPostJob.sendEvent(eventGatewayUrl)) {
                                    delayedCount = 0;
                                    synchronized (this) {
                                        if (eventPostJob == pendingDiscoveryJob) {
                                            pendingDiscoveryJob = null;
                                        }
                                    }
                                }
                            } else {
                                // Discovery still in flight: back off and retry; if the discovery
                                // flag was cleared, the job is dropped and the backoff reset.
                                delayedCount++;
                                if (sDiscoveryEventPosted.get()) {
                                    Log.i(logTag, "Discovery is not delivered yet,Event:" + eventPostJob.getEventType() +
                                            ",StatusValue:" + eventPostJob.getStatusValue() + ",Delayed:" + delayedCount);
                                    enqueueForNextDelivery(eventPostJob, Math.min(delayedCount * DELAYED_EVENT_POST_INTERVAL, MAX_DELAYED_EVENT_POST_INTERVAL));
                                } else {
                                    delayedCount = 0;
                                    Log.i(logTag, "Discovery is cancelled due to server-side failure. Drop the Event:" + eventPostJob.getEventType());
                                }
                            }
                        }
                        // Reached only when an endpoint was found, so the offline count restarts.
                        downCount = 0;
                    }else {
                        enqueueForNextDelivery(eventPostJob, endpointResult.getRetryAfter());
                        Log.w(logTag, "Failed to get event gateway endpoint for Event: " + eventPostJob.getEventType() +
                                ", StatusValue: " + eventPostJob.getStatusValue() + ", Delayed for: " + endpointResult.getRetryAfter());
                    }
                } else {
                    // Offline, only discovery jobs or jobs sent while discovery is flagged are
                    // kept, retried after a fixed 5000 ms with no backoff.
                    downCount++;
                    if(eventPostJob.isDiscoveryEvent() || sDiscoveryEventPosted.get()) {
                        Log.i(logTag, "Network is not available,Event:" + eventPostJob.getEventType() +
                                ",StatusValue:" + eventPostJob.getStatusValue() + ",Delayed:" + downCount);
                        enqueueForNextDelivery(eventPostJob, DELAYED_EVENT_POST_INTERVAL);
                    }else{
                        Log.i(logTag, "Discovery is cancelled due to server-side failure. Drop the Event:" + eventPostJob.getEventType());
                    }
                    delayedCount = 0;
                }
            } catch (InterruptedException e) {
                // Interruption is logged and the loop keeps taking jobs; the thread never ends.
                Log.e(logTag, "Exception while posting event." + e);
            }
        }
    }

    @Override
    public boolean sendMessage(final AlexaClientManager.EventType eventType,
                               final String jsonMessage) {
        // Defaults isDelivered to true.
        return sendMessage(eventType, true, jsonMessage);

    }

    /**
     * Returns null for any type other than the three status events, such as discovery.
     */
    static AlexaClientEventProperty getEventProperty(final AlexaClientManager.EventType eventType) {
        if (AlexaClientManager.EventType.EVENT_TYPE_STATUS_DOWN_CHANNEL_READY.equals(eventType)) {
            return sPropertiesList.get(AlexaClientEventManager.PROPERTY_DOWN_CHANNEL_READY);
        } else if (AlexaClientManager.EventType.EVENT_TYPE_STATUS_ALEXA_ENABLED.equals(eventType)) {
            return sPropertiesList.get(AlexaClientEventManager.PROPERTY_ALEXA_ENABLED);
        } else if (AlexaClientManager.EventType.EVENT_TYPE_STATUS_VISIBILITY.equals(eventType)) {
            return sPropertiesList.get(AlexaClientEventManager.PROPERTY_VISIBILITY);
        }
        return null;
    }

    @Override
    public boolean sendMessage(final AlexaClientManager.EventType eventType,
            final boolean isDelivered,
            final String jsonMessage) {
        // A discovery that cannot be queued clears the posted flag so a later status change
        // retries it.
        if (!isEventCanBePosted(eventType)) {
            if(AlexaClientManager.EventType.EVENT_TYPE_DISCOVERY.equals(eventType)) {
                setToSendDiscoveryAgain();
            }
            return false;
        }
        if (TextUtils.isEmpty(jsonMessage)) {
            Log.i(logTag, "Empty JSON message is not allowed!");
            return false;
        }

        AlexaClientEventPostJob postJob = new AlexaClientEventPostJob(eventType, isDelivered, jsonMessage);

        // Only one discovery job is kept pending: an older one is cancelled before the new one
        // replaces it.
        if (AlexaClientManager.EventType.EVENT_TYPE_DISCOVERY.equals(eventType)) {
            synchronized(this) {
                if(pendingDiscoveryJob != null) {
                    pendingDiscoveryJob.cancel();
                }
                pendingDiscoveryJob = postJob;
            }
        }

        // The queue is unbounded, so offer succeeds and the job waits for the worker.
        sEventQueue.offer(postJob);
        return true;
    }

    /**
     * Construct a new AlexaClientEventManager.
     */
    AlexaClientEventManager() {
        // Handler() binds to the constructing thread's Looper, which must exist; each construction
        // replaces the shared static handler.
        sDelayedJobHandler = new Handler();
    }
}
