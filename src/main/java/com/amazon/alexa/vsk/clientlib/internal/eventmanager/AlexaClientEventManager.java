package com.amazon.alexa.vsk.clientlib.internal.eventmanager;

import android.content.Context;

import com.amazon.alexa.vsk.clientlib.AlexaClientManager;
import com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers.AlexaClientHandler;
import com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers.AlexaClientStringUtils;
import com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers.ApplicationInfoUtils;
import com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers.NetworkUtils;
import com.amazon.alexa.vsk.clientlib.internal.endpoint.AlexaApiEndpoint;
import com.amazon.alexa.vsk.clientlib.internal.endpoint.AlexaApiEndpointResult;
import com.amazon.alexa.vsk.clientlib.internal.eventbuilder.AlexaClientDiscoveryEvent;
import com.amazon.alexa.vsk.clientlib.internal.eventbuilder.AlexaClientPropertyChangedEvent;
import com.amazon.alexa.vsk.clientlib.internal.eventbuilder.AlexaClientStateChangedEvent;
import com.amazon.alexa.vsk.clientlib.internal.eventbuilder.AlexaClientUIStateChangedEvent;
import com.amazon.alexa.vsk.clientlib.internal.gateway.AlexaClientEventPostJob;
import com.amazon.alexa.vsk.clientlib.internal.property.AlexaClientEventProperty;
import com.amazon.alexa.vsk.clientlib.internal.util.EventType;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A class to manage all the required code to prepare for a post to the Event Gateway
 */
public final class AlexaClientEventManager implements Runnable, EventManager {
    /**
     * Preference hook which is used to test event gateway error response handling.
     */
    public static final String PREFERENCE_HOOK_EVENT_POSTER = "hookEventPoster";

    public static final String PREFERENCE_USE_MOCKED_LWA_SERVICE = "useMockedLWAService";
    public static final String PREFERENCE_TEST_LWA_AUTH_FAILURES = "testLwaAuthFailures";
    public static final String PREFERENCE_TEST_LWA_AUTH_ERROR = "testLWAAuthError";
    public static final String PREFERENCE_TEST_ASRLS_ERROR_RESPONSE = "testASRLSErrorResponse";

    /**
     * Preference which will cause the response payload of event gateway to be displayed
     * when set to "true".
     */
    public static final String PREFERENCE_SHOW_RECEIVED_PAYLOAD = "showReceivedPayload";

    // One second time in millisecond.
    public static final long TIME_PERIOD_SEC = 1 * 1000;

    // One hour time in millisecond.
    public static final long TIME_PERIOD_HOUR = TIME_PERIOD_SEC * 60 * 60;

    /**
     * Delay interval to post delayed delivery.
     */
    private static final long DELAYED_EVENT_POST_INTERVAL = 5000;

    /**
     * Maximum delay interval to post an event since creation
     */
    private static final long MAX_DELAYED_EVENT_POST_INTERVAL = TIME_PERIOD_SEC * 60;

    /** One minute time in millisecond. */
    static final long TIME_PERIOD_MIN = TIME_PERIOD_SEC * 60;

    /** One day time in millisecond. */
    static final long TIME_PERIOD_DAY = TIME_PERIOD_MIN * 60 * 24;

    public static final int PROPERTY_DOWN_CHANNEL_READY = 0;
    public static final int PROPERTY_ALEXA_ENABLED = 1;
    public static final int PROPERTY_VISIBILITY = 2;

    /**
     * List of status properties associated with system establishment.
     */
    private static int sLastChangedProperty = PROPERTY_ALEXA_ENABLED;
    private static final List<AlexaClientEventProperty> sPropertiesList = new ArrayList<AlexaClientEventProperty>();

    private static final String ENDPOINT_ID_SEPARATOR = "##";

    public static String generateMessageId() {
        return UUID.randomUUID().toString();
    }

    static {
        // Initialize property list with the default value.
        sPropertiesList.add(new AlexaClientEventProperty("isDownChannelReady", false,
                EventType.EVENT_TYPE_STATUS_DOWN_CHANNEL_READY));
        sPropertiesList.add(new AlexaClientEventProperty("isAlexaEnabled", false,
                EventType.EVENT_TYPE_STATUS_ALEXA_ENABLED));
        sPropertiesList.add(new AlexaClientEventProperty("isAppInForeground", false,
                EventType.EVENT_TYPE_STATUS_VISIBILITY));
    }

    private static final String TAG = AlexaClientEventManager.class.getSimpleName();

    private AlexaClientStateChangedEvent alexaClientStateChangedEvent;
    private AlexaClientDiscoveryEventManager alexaClientDiscoveryEventManager;
    private AlexaClientDiscoveryEvent alexaClientDiscoveryEvent;

    private AlexaClientPropertyChangedEvent alexaClientPropertyChangedEvent;
    private AlexaClientUIStateEventManager alexaClientUIStateEventManager;

    private AlexaClientUIStateChangedEvent alexaClientUIStateChangedEvent;

    private static final BlockingQueue<AlexaClientEventPostJob> sEventQueue =
            new LinkedBlockingQueue<AlexaClientEventPostJob>();

    /** Handler for sending delayed jobs to event delivery queue. */
    private static AlexaClientHandler sDelayedJobHandler = null;

    /** Flag indicating the event manager thread has started. */
    private static AtomicBoolean sManagerStarted = new AtomicBoolean(false);

    /** Flags indicating whether a discovery event is requested to be posted. */
    private static AtomicBoolean sDiscoveryEventPosted = new AtomicBoolean(false);

    /** Flags indicating whether a status changed event is requested to be posted. */
    private static AtomicBoolean sStatusChangedEventPosted = new AtomicBoolean(false);

    private ApplicationInfoUtils applicationInfoUtils;

    private static String packageName = null;

    private AlexaClientEventPostJob pendingDiscoveryJob = null;
    private AlexaClientEventPostJob pendingUIStateEventJob = null;

    public AlexaClientEventManager(final ApplicationInfoUtils applicationInfoUtils) {
        if (null == sDelayedJobHandler) {
            sDelayedJobHandler = new AlexaClientHandler();
        }

        alexaClientStateChangedEvent = new AlexaClientStateChangedEvent(this);
        alexaClientDiscoveryEventManager = new AlexaClientDiscoveryEventManager();
        alexaClientDiscoveryEvent = new AlexaClientDiscoveryEvent(alexaClientDiscoveryEventManager, this);
        alexaClientPropertyChangedEvent = new AlexaClientPropertyChangedEvent(this, alexaClientStateChangedEvent);
        alexaClientUIStateChangedEvent = new AlexaClientUIStateChangedEvent(alexaClientStateChangedEvent);
        this.applicationInfoUtils = applicationInfoUtils;
        alexaClientUIStateEventManager = new AlexaClientUIStateEventManager(alexaClientUIStateChangedEvent);
    }

    /**
     * Runnable to re-add an event to the event queue for delivery at a later time.
     */
    private static class DelayedEventPostJob implements Runnable {
        final AlexaClientEventPostJob delayedJob;

        DelayedEventPostJob(final AlexaClientEventPostJob delayedJob) {
            this.delayedJob = delayedJob;
        }

        @Override
        public void run() {
            sEventQueue.offer(delayedJob);
        }
    }

    /*
     * Convenience method to cancel a job only for events where it's life cycle is managed by the EventManager.
     */
    private void cancelJobIfNotNull(final AlexaClientEventPostJob job) {
        if (job != null) {
            job.cancel();
        }
    }

    @Override
    public void run() {
        int discoveryDelayedCount = 0;
        int networkDelayedCount = 0;
        AlexaClientEventPostJob curentJob = null;
        while (true) {
            try {
                curentJob = sEventQueue.take(); // block duration

                if (!NetworkUtils.isNetworkConnected()) {
                    networkDelayedCount++;

                    // While offline, a job is only retried if it is discovery itself or discovery
                    // is still marked as posted; otherwise it is dropped, because non-discovery
                    // events wait on discovery.
                    if (curentJob.isDiscoveryEvent() || sDiscoveryEventPosted.get()) {
                        Log.i(TAG, "Network is not available" + ",Event:" + curentJob.getEventType() + ",StatusValue:"
                                + curentJob.getStatusValue() + ",Delayed:" + networkDelayedCount);

                        enqueueForNextDelivery(curentJob, DELAYED_EVENT_POST_INTERVAL);
                    } else {
                        Log.i(TAG, "Discovery is cancelled due to server-side failure." + " Drop the Event:"
                                + curentJob.getEventType());
                    }
                    // Going offline restarts the discovery back-off, so the next wait behind
                    // discovery starts again at 5000 ms.
                    discoveryDelayedCount = 0;
                    continue;
                }

                final AlexaApiEndpointResult alexaApiEndpointResult = AlexaClientManager.getSharedInstance()
                		.getAlexaApiEndpointProvider().getAlexaApiEndpoint();
                final AlexaApiEndpoint endpoint = alexaApiEndpointResult.getAlexaApiEndpoint();

                if (alexaApiEndpointResult.getBlockedEvents().contains(curentJob.getEventType())) {
                    Log.w(TAG, "Can't post event: " + curentJob.getEventType() + ", event is blocked from being sent.");
                    // The blocked job is dropped and the loop goes on with the next queued job.
                    continue;
                }

                if (endpoint == null) {
                    // With no endpoint available, the wait is whatever the endpoint provider asks
                    // for in its retry-after value.
                    enqueueForNextDelivery(curentJob, alexaApiEndpointResult.getRetryAfter());
                    Log.w(TAG, "Failed to get event gateway endpoint for Event: " + curentJob.getEventType()
                            + ", StatusValue: " + curentJob.getStatusValue() + ", Delayed for: "
                            + alexaApiEndpointResult.getRetryAfter());
                    continue;
                }

                // When the Alexa Service Realm changes, reset the event manager and resend discovery
                // to the new realm before delivering other events.
                if (alexaApiEndpointResult.didRealmChange() && !EventType.EVENT_TYPE_DISCOVERY
                        .equals(curentJob.getEventType())) {
                    reset();
                    Log.i(TAG, "Realm change detected while sending event " + curentJob.getEventType()
                            + ". Delaying event and resending discovery to new realm.");
                    alexaClientDiscoveryEvent.sendEvent();
                    discoveryDelayedCount++;
                    // The back-off grows by 5000 ms per attempt and caps at one minute: attempts
                    // 1, 2 and 12 wait 5000, 10000 and 60000 ms, and every later attempt also
                    // waits 60000 ms.
                    enqueueForNextDelivery(curentJob,
                            Math.min(discoveryDelayedCount * DELAYED_EVENT_POST_INTERVAL, MAX_DELAYED_EVENT_POST_INTERVAL));
                    continue;
                }

                final String eventGatewayUrl = endpoint.getEventGatewayUrl();

                // Optimization to avoid sending event requests to server
                // when Discovery request normally or server-side is not ready.
                if (AlexaClientManager.isPreferenceSet("postEventAlwaysForTesting")) {
                    // Ignore discovery check if flag is ON
                    curentJob.sendEvent(eventGatewayUrl);
                    discoveryDelayedCount = 0;
                    networkDelayedCount = 0;
                    continue;
                } else if (EventType.EVENT_TYPE_DISCOVERY.equals(curentJob.getEventType())
                        || alexaClientDiscoveryEventManager.isDiscoveryEventSentToAlexa()) {
                    // UI State change event is not ordered with respect to other events, because fields can be updated
                    // asynchronously.
                    // However, all events are ordered with respect to
                    // discovery. To avoid unnecessarily delaying events to ensure ordering relative to discovery
                    // just the ones that left the proceeding check are evaluated.
                    if (EventType.EVENT_TYPE_UI_STATE_CHANGE.equals(curentJob.getEventType())) {
                        // UI state events are spaced at least the consistency delay apart. For
                        // example, with a 3000 ms delay and 1000 ms since the last post, the job
                        // is re-queued for 2000 ms.
                        long lastUIEventPostTime = alexaClientUIStateEventManager.getTimeOfLastPost();
                        long currentTime = System.currentTimeMillis();
                        long timeSinceLastUIEventPost = currentTime - lastUIEventPostTime;
                        long consistencyDelayInMillis = alexaClientUIStateEventManager.getConsistencyDelayInMillis();
                        if (timeSinceLastUIEventPost < consistencyDelayInMillis) {
                            enqueueForNextDelivery(curentJob, consistencyDelayInMillis - timeSinceLastUIEventPost);
                            networkDelayedCount = 0;
                            continue;
                        }
                        if (curentJob.sendEvent(eventGatewayUrl)) {
                            alexaClientUIStateEventManager.updateLastPostTimestamp(System.currentTimeMillis());
                            // The pending reference is cleared only if it still points at this
                            // job; sendMessage may already have swapped in a newer job from
                            // another thread.
                            synchronized (this) {
                                if (curentJob == pendingUIStateEventJob) {
                                    pendingUIStateEventJob = null;
                                }
                            }
                        }
                        networkDelayedCount = 0;
                        continue;
                    } else if (curentJob.sendEvent(eventGatewayUrl)) {
                        synchronized (this) {
                            if (curentJob == pendingDiscoveryJob) {
                                pendingDiscoveryJob = null;
                            }
                        }
                        discoveryDelayedCount = 0;
                    }
                    networkDelayedCount = 0;
                    continue;
                }

                // From here on, discovery has not reached Alexa and this event is not discovery,
                // so it must wait or be dropped.
                discoveryDelayedCount++;
                // If discovery is still marked as posted, the event waits for it with the same
                // capped back-off. If not, discovery was given up and the event is dropped.
                if (sDiscoveryEventPosted.get()) {
                    Log.i(TAG, "Discovery is not delivered yet" + ",Event:" + curentJob.getEventType()
                            + ",StatusValue:" + curentJob.getStatusValue() + ",Delayed:" + discoveryDelayedCount);
                    enqueueForNextDelivery(curentJob,
                            Math.min(discoveryDelayedCount * DELAYED_EVENT_POST_INTERVAL, MAX_DELAYED_EVENT_POST_INTERVAL));
                } else {
                    Log.i(TAG, "Discovery is cancelled due to server-side failure." + " Drop the Event:"
                            + curentJob.getEventType());
                    discoveryDelayedCount = 0;
                }
                networkDelayedCount = 0;
            } catch (final InterruptedException ex) {
                Log.e(TAG, "Exception while posting event." + ex);
            }
        }
    }

    /**
     * Re-enqueue the provided event for future delivery.
     * @param eventPostJob the event to delay and re-try.
     * @param delayMillis number of milliseconds to delay before trying event again.
     * @return true if event was enqueued, false if it was NOT enqueued.
     */
    public boolean enqueueForNextDelivery(final AlexaClientEventPostJob eventPostJob, final long delayMillis) {
        if (eventPostJob.isStatusValueChanged()) {
            Log.i(TAG, "Associated status value was changed. Ignoring Event:" + eventPostJob.getEventType()
                    + ",StatusValue:" + eventPostJob.getStatusValue());
            return false;
        }
        // delay the sending thread until to the next loop
        postDelayedJob(new DelayedEventPostJob(eventPostJob), delayMillis);
        return true;
    }

    /**
     * Get endpoint id, which uniquely identifies a customer sKill instance
     * within Alexa Voice Service's authority.
     *
     * @return formatted string of endpoint id
     */
    public String getEndpointId() {

        // Get the required details for generating the endpoint id
        final AlexaClientManager alexaClientManager = AlexaClientManager.getSharedInstance();
        final String androidId = alexaClientManager.getAndroidId();
        final String skillId = alexaClientManager.getSkillId();
        final String skillStage = alexaClientManager.getSkillStage();
        final String packageName = getPackageName();

        // Sanitize the android id, skill ID, stage name & package name
        final String safeAndroidId = getSafeString(androidId);
        final String safeSkillId = getSafeString(skillId);
        final String safeSkillStage = getSafeString(skillStage);
        final String safePackageName = getSafeString(packageName);

        // Create the formatted endpoint id
        return safeAndroidId + ENDPOINT_ID_SEPARATOR + safeSkillId + ENDPOINT_ID_SEPARATOR + safeSkillStage
                + ENDPOINT_ID_SEPARATOR + safePackageName;
    }

    public String getEndpointIdWithoutPackageName() {
        String endpointId = getEndpointId();
        // This cuts at the last separator, which is the one before the package name, because
        // getSafeString never produces "#".
        return endpointId.substring(0, endpointId.lastIndexOf(ENDPOINT_ID_SEPARATOR));
    }

    /**
     * Get the application name for the reporting Android app.
     *
     * @return formatted string of application name
     */
    public String getApplicationName() {
        AlexaClientManager.getSharedInstance().getApplicationContext();
        return applicationInfoUtils.loadApplicationLabel();
    }

    /**
     * Returns a safe filtered string suitable for usages such as event gateway endpoint id or global unique id.
     *
     * @param originalString original string where unsafe characters are replaced with "-".
     * @return a safe filtered string suitable for use as global unique id or endpoint id.
     */
    static String getSafeString(final String originalString) {
        final StringBuilder str = new StringBuilder();
        for (final char c : originalString.toCharArray()) {
            if (Character.isDigit(c) || c >= 97 && c <= 122 || c >= 65 && c <= 90) {
                str.append(c);
            } else {
                str.append("-");
            }
        }
        return str.toString();
    }

    /**
     * Returns the JSON properties of all status properties except the one of the given event type.
     *
     * @return JSON array of event properties.
     */
    public JSONArray getJsonProperties(EventType eventType) throws JSONException {
        final JSONArray capacitiesArray = new JSONArray();

        if (!EventType.EVENT_TYPE_STATUS_VISIBILITY.equals(eventType)) {
            capacitiesArray.put(sPropertiesList.get(AlexaClientEventManager.PROPERTY_VISIBILITY).getJsonProperty());
        }

        if (!EventType.EVENT_TYPE_STATUS_ALEXA_ENABLED.equals(eventType)) {
            capacitiesArray.put(sPropertiesList.get(AlexaClientEventManager.PROPERTY_ALEXA_ENABLED).getJsonProperty());
        }

        if (!EventType.EVENT_TYPE_STATUS_DOWN_CHANNEL_READY.equals(eventType)) {
            capacitiesArray.put(
                    sPropertiesList.get(AlexaClientEventManager.PROPERTY_DOWN_CHANNEL_READY).getJsonProperty());
        }

        return capacitiesArray;
    }

    /**
     * Get the package name for the reporting Android app.
     *
     * @return string formatted string of package name
     */
    public String getPackageName() {

        if (packageName == null) {
            final Context context = AlexaClientManager.getSharedInstance().getApplicationContext();
            if (context == null) {
                return "-";
            }
            packageName = context.getPackageName();
        }

        return packageName;
    }

    public boolean getEventValue(final int position) {
        return sPropertiesList.get(position).getValue();
    }

    /**
     * All four conditions must hold: an auth manager exists, the user is active, an application
     * instance id is set, and usage data collection is enabled.
     */
    boolean isEventCanBePosted(EventType eventType) {
        final AlexaClientManager alexaClientManager = AlexaClientManager.getSharedInstance();

        if (alexaClientManager.getAuthManager() == null) {
            return false;
        }

        if (!alexaClientManager.getAuthManager().isUserActive()) {
            Log.w(TAG, "Can't post event:" + eventType + ", LWA access token is not valid yet.");
            return false;
        }

        if (AlexaClientStringUtils.isEmpty(alexaClientManager.getApplicationInstanceId())) {
            Log.w(TAG, "Can't post event:" + eventType + ", applicationInstanceId is not valid yet.");
            return false;
        }

        if (!alexaClientManager.isCollectAppUsageDataEnabled()) {
            Log.w(TAG, "'Collect App Usage Data' is disabled. Event:" + eventType + " is dropped.");
            return false;
        }
        return true;
    }

    public boolean isValidEndpointId(final String endpointId) {
        if (endpointId == null) {
            return false;
        }

        // String.split drops trailing empty strings, so an id with an empty last part also fails
        // the count of 4.
        final String[] endpointIdTokens = endpointId.split(ENDPOINT_ID_SEPARATOR);
        if (endpointIdTokens.length != 4) {
            Log.w(TAG, "EndpointId is missing components");
            return false;
        }
        if (endpointIdTokens[3].equals("-")) {
            Log.w(TAG, "EndpointId contains null package name");
            return false;
        }
        return true;
    }

    public void onAlexaEnabledChanged(final boolean enabled) {
        // setValue is used here as a changed-flag: the work below happens only when the value
        // actually changes.
        if (sPropertiesList.get(PROPERTY_ALEXA_ENABLED).setValue(enabled)) {
            sLastChangedProperty = PROPERTY_ALEXA_ENABLED;

            if (!sDiscoveryEventPosted.get()) {
                postDiscoveryEvent();
            }

            postStatusChangedEvent(sPropertiesList.get(AlexaClientEventManager.PROPERTY_ALEXA_ENABLED));
        }
    }

    public void onApplicationInstanceIdSet() {
        if (!sDiscoveryEventPosted.get()) {
            sLastChangedProperty = PROPERTY_DOWN_CHANNEL_READY;
            postDiscoveryEvent();
        }
    }

    @Override
    public void onAuthCompleted() {
        // getAndSet makes sure only one delivery thread is ever started, even when several calls
        // race.
        if (!sManagerStarted.getAndSet(true)) {
            (new Thread(this)).start();
        }
        // The discovery flag is read before posting, so the visibility status is posted only on
        // the call that first marks discovery as posted.
        final boolean discoveryPosted = sDiscoveryEventPosted.get();
        postDiscoveryEvent();
        if (!discoveryPosted) {
            postStatusChangedEvent(sPropertiesList.get(PROPERTY_VISIBILITY));
        }
    }

    public void onDownChannelReadyChanged(final boolean connected) {
        if (sPropertiesList.get(PROPERTY_DOWN_CHANNEL_READY).setValue(connected)) {
            sLastChangedProperty = PROPERTY_DOWN_CHANNEL_READY;

            if (!sDiscoveryEventPosted.get()) {
                postDiscoveryEvent();
            }

            postStatusChangedEvent(sPropertiesList.get(PROPERTY_DOWN_CHANNEL_READY));
        }
    }

    public void onUIStateSet(final Map<String, String> uiState) {
        if (!sDiscoveryEventPosted.get()) {
            postDiscoveryEvent();
        }
        alexaClientUIStateEventManager.queueUIStateEvent(uiState);
    }

    @Override
    public void onVisibilityChanged(final boolean foreground) {
        if (sPropertiesList.get(PROPERTY_VISIBILITY).setValue(foreground)) {
            sLastChangedProperty = PROPERTY_VISIBILITY;

            if (!sDiscoveryEventPosted.get()) {
                postDiscoveryEvent();
            }

            postStatusChangedEvent(sPropertiesList.get(PROPERTY_VISIBILITY));
        }
    }

    /**
     * Posts a job to be run after the given delay.
     *
     * @param delayMillis The delay in milliseconds before the given event postable is runnable.
     */
    public void postDelayedJob(final Runnable delayedEventPostable, final long delayMillis) {
        sDelayedJobHandler.postDelayed(delayedEventPostable, delayMillis);
    }

    @Override
    public void reset() {
        Log.i(TAG, "Event Manager reset! Discovery will be resent on next status change.");
        alexaClientDiscoveryEventManager.clearDiscoveryEventSendToAlexa();
        sDiscoveryEventPosted.set(false);
        // Any discovery job still queued is cancelled so that it is not delivered to the old
        // realm.
        synchronized (this) {
            if (pendingDiscoveryJob != null) {
                pendingDiscoveryJob.cancel();
                pendingDiscoveryJob = null;
            }
        }

        // Reset the lastChangedProperty to alexaEnablement
        sLastChangedProperty = PROPERTY_ALEXA_ENABLED;
    }

    /**
     * Post an event to the event delivery queue.
     *
     * @param eventType type of message
     * @param eventPayload event  representation as a json
     *
     * @return true if the post to the queue succeeded, false otherwise
     */
    @Override
    public boolean sendMessage(final EventType eventType, final String eventPayload) {
        return sendMessage(eventType, true, eventPayload);
    }

    public void setPackageName(final String packageName) {
        AlexaClientEventManager.packageName = packageName;
    }

    public void setToSendDiscoveryAgain() {
        sDiscoveryEventPosted.set(false);
        Log.i(TAG, "Reset to send Discovery event again at next status changed time!");
    }

    /**
     * Discovery is sent at most once while the flag is set, and only after Alexa is enabled. A
     * sent flag kept in shared preferences skips sending again.
     */
    private void postDiscoveryEvent() {
        if (!isEventCanBePosted(EventType.EVENT_TYPE_DISCOVERY)) {
            return;
        }
        final boolean isDiscoveryEventSentOnce = alexaClientDiscoveryEventManager
                .getDiscoveryEventStatusFromSharedPreference();

        // Discovery event was already sent once, so mark it as sent instead of sending it again.
        if (isDiscoveryEventSentOnce) {
            alexaClientDiscoveryEventManager.setDiscoveryEventSentToAlexa();
            sDiscoveryEventPosted.set(true);
            Log.i(TAG, "Discovery event had already been posted!");

            // In case status changed events were dropped before discovery is sent successfully,
            // post the Alexa enabled status changed event.
            if (AlexaClientEventManager.sPropertiesList.get(PROPERTY_ALEXA_ENABLED).getValue()) {
                postStatusChangedEvent(sPropertiesList.get(PROPERTY_ALEXA_ENABLED));
            }

            return;
        }

        if (!sDiscoveryEventPosted.get() && AlexaClientEventManager.sPropertiesList.get(PROPERTY_ALEXA_ENABLED).getValue()) {
            sDiscoveryEventPosted.set(true);
            alexaClientDiscoveryEvent.sendEvent();
        }
    }

    private void postStatusChangedEvent(final AlexaClientEventProperty eventProperty) {
        if (!isEventCanBePosted(eventProperty.eventType)) {
            return;
        }
        // The first status event needs all three properties true. After that, every status change
        // is sent.
        if (sStatusChangedEventPosted.get()) {
            alexaClientPropertyChangedEvent.sendEvent(eventProperty);
        } else if (AlexaClientEventManager.sPropertiesList.get(PROPERTY_DOWN_CHANNEL_READY).getValue()
        		&& AlexaClientEventManager.sPropertiesList.get(PROPERTY_ALEXA_ENABLED).getValue()
                && AlexaClientEventManager.sPropertiesList.get(PROPERTY_VISIBILITY).getValue()) {
            // Don't send status changed event if overall system Alexa service on-device client is not established yet.
            sStatusChangedEventPosted.set(true);
            alexaClientPropertyChangedEvent.sendEvent(eventProperty);
        }
    }

    static boolean isDiscoveryEventPosted() {
        return sDiscoveryEventPosted.get();
    }

    public AlexaClientEventProperty getEventProperty(final int position) {
        return sPropertiesList.get(position);
    }

    public AlexaClientEventProperty getEventProperty(EventType type) {
        if (EventType.EVENT_TYPE_STATUS_DOWN_CHANNEL_READY.equals(type)) {
            return sPropertiesList.get(PROPERTY_DOWN_CHANNEL_READY);
        } else if (EventType.EVENT_TYPE_STATUS_ALEXA_ENABLED.equals(type)) {
            return sPropertiesList.get(PROPERTY_ALEXA_ENABLED);
        } else if (EventType.EVENT_TYPE_STATUS_VISIBILITY.equals(type)) {
            return sPropertiesList.get(PROPERTY_VISIBILITY);
        }
        // Any event type other than the three status types returns null.
        return null;
    }

    @Override
    public boolean sendMessage(EventType eventType, boolean status, final String eventPayload) {
        if (!isEventCanBePosted(eventType)) {
            if (EventType.EVENT_TYPE_DISCOVERY.equals(eventType)) {
                // When discovery cannot be queued, its posted flag is cleared so that the next
                // status change tries discovery again.
                setToSendDiscoveryAgain();
            }
            return false;
        }

        if (AlexaClientStringUtils.isEmpty(eventPayload)) {
            Log.i(TAG, "Empty JSON message is not allowed!");
            return false;
        }

        AlexaClientEventPostJob job = new AlexaClientEventPostJob(eventType, status, eventPayload,
                this, alexaClientDiscoveryEventManager,
                alexaClientPropertyChangedEvent, alexaClientDiscoveryEvent);

        // Only one discovery job and one UI state job are pending at a time; a newer one cancels
        // the older one still in the queue.
        if (EventType.EVENT_TYPE_DISCOVERY.equals(eventType)) {
            synchronized (this) {
                cancelJobIfNotNull(pendingDiscoveryJob);
                pendingDiscoveryJob = job;
            }
        } else if (EventType.EVENT_TYPE_UI_STATE_CHANGE.equals(eventType)) {
            synchronized (this) {
                cancelJobIfNotNull(pendingUIStateEventJob);
                pendingUIStateEventJob = job;
            }
        }
        // offer never fails on this queue because it has no capacity limit.
        sEventQueue.offer(job);
        return true;
    }

    protected AlexaClientEventPostJob getPendingUIStateEventJob() {
        return pendingUIStateEventJob;
    }
}
