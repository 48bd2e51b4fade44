/*
 * Posts one serialized Alexa event as an HTTP POST and decides what happens when it fails.
 * sendEvent checks the cancel flag and writes the message with auth and device headers. On success
 * it marks discovery as delivered and clears the shared failure count. On an IOException it logs
 * the server's error text and hands off to onFailed. Depending on the response code and event
 * type, onFailed refreshes the token and schedules a regenerated event, re-enqueues this same job
 * with jittered exponential backoff, or drops the event.
 */
package com.amazon.alexa.vsk.clientlib.internal.gateway;

import com.amazon.alexa.vsk.clientlib.AlexaClientManager;
import com.amazon.alexa.vsk.clientlib.internal.eventbuilder.AlexaClientDiscoveryEvent;
import com.amazon.alexa.vsk.clientlib.internal.eventbuilder.AlexaClientPropertyChangedEvent;
import com.amazon.alexa.vsk.clientlib.internal.eventmanager.AlexaClientDiscoveryEventManager;
import com.amazon.alexa.vsk.clientlib.internal.eventmanager.AlexaClientEventManager;
import com.amazon.alexa.vsk.clientlib.internal.util.EventType;
import com.amazon.alexa.vsk.clientlib.internal.util.HttpUtils;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlexaClientEventPostJob {
    private static final String DEVICETYPE_HEADER = "deviceType";
    private static final String DEVICEID_HEADER = "deviceId";
    private static final String X_AMZ_EVENT_TYPE_HEADER = "x-amz-event-type";
    private static final String X_AMZ_EVENT_TYPE_DISCOVERY = "Discovery";
    private final EventType eventType;
    private final boolean statusValue;
    private final String message;
    private int responseCode;
    private static final String TAG = AlexaClientEventPostJob.class.getSimpleName();
    /**
     * Because this count is static, it holds consecutive failures across every job, not just this
     * one. Any successful send resets it to zero, and so does dropping an event, so failures of
     * one job can use up another job's retry budget.
     */
    private static int sFailedCount = 0;
    /**
     * After a 401 or 403, a regenerated event is scheduled while sFailedCount is at most 5, so the
     * sixth consecutive auth failure drops it.
     */
    private static final long MAX_LWA_ERROR_RETRY_COUNT = 5;
    private final Random randomJitter;
    private static final long RETRY_DELAY_START_TIME = 5 * 1000; // 5 seconds
    private static final long RETRY_MAX_DELAY_TIME = 1 * 60 * 60 * 1000; // 1 hour
    private static final long RETRY_TIME_DELAY_FACTOR = 2;
    /**
     * Upper bound in milliseconds for the next random retry delay of this job. It starts at 5 s
     * and doubles after each accepted re-enqueue, up to one hour.
     */
    private long delayedEventTime;
    /**
     * A status event is retried while sFailedCount is at most 2, so the third consecutive failure
     * drops it and resets the count.
     */
    private static final long MAX_STATUS_CHANGED_EVENT_RETRY_COUNT = 2;
    /**
     * Delay before a DelayedEventPoster rebuilds and resends an event after an auth failure.
     */
    private static final long DELAYED_EVENT_POST_TIME = 1000 * 6; // 6 seconds
    private AlexaClientEventManager alexaClientEventManager;
    private AlexaClientDiscoveryEventManager alexaClientDiscoveryEventManager;
    private AlexaClientDiscoveryEvent alexaClientDiscoveryEvent;
    private AlexaClientPropertyChangedEvent alexaClientPropertyChangedEvent;
    /**
     * Checked only at the start of sendEvent, so cancelling does not stop a post already in
     * progress.
     */
    private AtomicBoolean isCanceled = new AtomicBoolean(false);

    static final int INVALID_RESPONSE_EXCEPTION = 400;
    static final int UNAUTHORIZED_RESPONSE_EXCEPTION = 401;
    static final int FORBIDDEN_RESPONSE_EXCEPTION = 403;

    private static AlexaClientEventPosterManager sEventPosterManager;

    // Intentionally does nothing; sEventPosterManager is never assigned here.
    static void setEventPosterManager(AlexaClientEventPosterManager eventPosterManager) {}

    public AlexaClientEventPostJob(EventType eventType,
                                   boolean statusValue,
                                   String message,
                                   AlexaClientEventManager alexaClientEventManager,
                                   AlexaClientDiscoveryEventManager alexaClientDiscoveryEventManager,
                                   AlexaClientPropertyChangedEvent alexaClientPropertyChangedEvent,
                                   AlexaClientDiscoveryEvent alexaClientDiscoveryEvent
    ) {
        this.randomJitter = new Random();
        this.eventType = eventType;
        this.statusValue = statusValue;
        this.message = message;
        // -1 means no HTTP status has been read yet; a failure with this value takes the generic
        // retry branch in onFailed.
        this.responseCode = -1;
        this.delayedEventTime = RETRY_DELAY_START_TIME;

        this.alexaClientDiscoveryEventManager = alexaClientDiscoveryEventManager;
        this.alexaClientEventManager = alexaClientEventManager;
        this.alexaClientDiscoveryEvent = alexaClientDiscoveryEvent;
        this.alexaClientPropertyChangedEvent = alexaClientPropertyChangedEvent;
    }

    private void addHttpHeaders(HttpURLConnection conn) {
        // The access token is read on every send, so a token refreshed in onFailed is used on the
        // next attempt.
        HttpUtils.setAuthorizationHeader(conn, AlexaClientManager.getSharedInstance().getAuthManager().getAccessToken());
        conn.setRequestProperty(DEVICEID_HEADER, AlexaClientManager.getDsn());
        conn.setRequestProperty(DEVICETYPE_HEADER, AlexaClientDiscoveryEvent.getDeviceType());
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("Content-Length", String.valueOf(message.length()));
        if (isDiscoveryEvent()) {
            conn.setRequestProperty(X_AMZ_EVENT_TYPE_HEADER, X_AMZ_EVENT_TYPE_DISCOVERY);
        }
    }

    /**
     * Prefers payload.description and otherwise uses error.message. getString throws when the key
     * is absent, so a missing field, non-JSON text, or a body with neither object yields the raw
     * response. Example: {"error":{"message":"bad token"}} returns bad token.
     */
    private String getErrorResponseMessage(final String responseFromServer) {
        String gwErrorMessage = null;
        try {
            JSONObject jsonObj = new JSONObject(responseFromServer);

            JSONObject payloadObj = jsonObj.optJSONObject("payload");
            if (payloadObj != null) {
                gwErrorMessage = payloadObj.getString("description");
            } else {
                JSONObject errorObj = jsonObj.optJSONObject("error");
                if (errorObj != null) {
                    gwErrorMessage = errorObj.getString("message");
                }
            }
        } catch (JSONException jex) {
            // The response is not the expected JSON; the raw response is used instead
        }

        if (gwErrorMessage == null) {
            gwErrorMessage = responseFromServer;
        }
        return gwErrorMessage;
    }

    public void cancel() {
        isCanceled.set(true);
    }

    /**
     * @return boolean if job has been canceled
     */
    boolean isCanceled() {
        return isCanceled.get();
    }

    public EventType getEventType() { return eventType; }

    public boolean getStatusValue() { return statusValue; }

    public boolean isDiscoveryEvent() {
        return EventType.EVENT_TYPE_DISCOVERY.equals(eventType);
    }

    /**
     * True only for the three status event types, and only when this job's value differs from the
     * value the manager holds at that type's index (0, 1 or 2). Every other event type returns
     * false.
     */
    public boolean isStatusValueChanged() {
        if ((EventType.EVENT_TYPE_STATUS_DOWN_CHANNEL_READY.equals(eventType)) &&
                (alexaClientEventManager.getEventValue(0) != statusValue)) {
            return true;
        } else if ((EventType.EVENT_TYPE_STATUS_ALEXA_ENABLED.equals(eventType)) &&
                (alexaClientEventManager.getEventValue(1) != statusValue)) {
            return true;
        } else if ((EventType.EVENT_TYPE_STATUS_VISIBILITY.equals(eventType)) &&
                (alexaClientEventManager.getEventValue(2) != statusValue)) {
            return true;
        }
        return false;
    }

    /**
     * A null stream logs a fixed placeholder text. If reading the stream throws, the exception is
     * swallowed and nothing is logged.
     */
    private void showErrorResponse(InputStream errorStream, String dump) {
        try {
            String errResponse = "Can't read response from server side.";
            if (errorStream != null) {
                final String responseFromServerStr = HttpUtils.readResponse(errorStream);
                errResponse = getErrorResponseMessage(responseFromServerStr);
            }
            Log.e(TAG, dump + ", Response Code: " + responseCode + ", Event:" +
                    eventType + ", Response: " + errResponse);
        } catch (IOException ex) {}
    }

    private void postDelayedEvent() {
        // The delay is uniform in [0, delayedEventTime) ms. The bound only grows when the manager
        // accepted the job: 5000, 10000, 20000, and so on, until 5000·2^10 = 5,120,000 is capped
        // at 3,600,000. From the eleventh accepted enqueue on, the bound stays one hour.
        final boolean jobEnqueued = alexaClientEventManager.enqueueForNextDelivery(this, randomJitter.nextInt((int)delayedEventTime));
        if (jobEnqueued) {
            delayedEventTime = Math.min(RETRY_MAX_DELAY_TIME, (delayedEventTime * RETRY_TIME_DELAY_FACTOR));
        }
    }

    private void onFailed() {
        // The count is incremented before any limit check. Starting from zero, the limits of 5 and
        // 2 therefore allow five and two retries.
        sFailedCount++;
        // A 400 is only logged, and the event is not retried.
        if (responseCode == INVALID_RESPONSE_EXCEPTION) {
            Log.e(TAG, "INVALID_RESPONSE_EXCEPTION response from AlexaService, Event:" + getEventType());
        } else if ((responseCode == FORBIDDEN_RESPONSE_EXCEPTION) ||
                (responseCode == UNAUTHORIZED_RESPONSE_EXCEPTION)) {
            Log.e(TAG, "UNAUTHORIZED_RESPONSE_EXCEPTION response from AlexaService, Event:" + getEventType());
            AlexaClientManager.getSharedInstance().getAuthManager().refreshAccessToken();
            if (sFailedCount <= MAX_LWA_ERROR_RETRY_COUNT) {
                // Instead of resending this job's message, a DelayedEventPoster rebuilds the event
                // from current state 6 s later.
                alexaClientEventManager.postDelayedJob(new DelayedEventPoster(
                        eventType,
                        alexaClientEventManager,
                        alexaClientDiscoveryEvent,
                        alexaClientPropertyChangedEvent),
                        DELAYED_EVENT_POST_TIME);
            } else {
                sFailedCount = 0;
                Log.e(TAG, "UNAUTHORIZED_RESPONSE_EXCEPTION more than " + MAX_LWA_ERROR_RETRY_COUNT + " times. Event is dropped.");
                if (isDiscoveryEvent()) {
                    // A dropped discovery event is flagged so that discovery is sent again later.
                    alexaClientEventManager.setToSendDiscoveryAgain();
                }
            }
        } else {
            Log.e(TAG, ": " + responseCode + " response from AlexaService, Event:" + getEventType());
            // Discovery is re-enqueued with no retry limit; only its backoff bound grows.
            if (isDiscoveryEvent()) {
                postDelayedEvent();
            } else {
                if (sFailedCount <= MAX_STATUS_CHANGED_EVENT_RETRY_COUNT) {
                    postDelayedEvent();
                } else {
                    sFailedCount = 0;
                    Log.e(TAG, responseCode + "response for " + MAX_STATUS_CHANGED_EVENT_RETRY_COUNT +
                            " times. StatusChange Event is dropped.");
                }
            }
        }
    }

    public boolean sendEvent(final String eventUrl) {
        if (isCanceled.get()) {
            Log.i(TAG, "Event is canceled, ignoring");
            return false;
        }

        Log.d(TAG, "Sending event to " + eventUrl);

        // Reset so that a status code from an earlier attempt of this job is never reported for
        // this one.
        responseCode = -1;
        boolean success = false;
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;

        try {
            // Create connection
            URL url = new URL(eventUrl);
            urlConnection = (HttpURLConnection)url.openConnection();
            HttpUtils.setDefaultConnectionTimeout(urlConnection);
            byte[] requestMessage = message.getBytes();
            urlConnection.setDoOutput(true);
            // Streams exactly the byte length of the encoded message, so the connection does not
            // buffer the whole body.
            urlConnection.setFixedLengthStreamingMode(requestMessage.length);
            urlConnection.setRequestMethod("POST");
            addHttpHeaders(urlConnection);
            // Write Output Message
            DataOutputStream printOut = new DataOutputStream(urlConnection.getOutputStream());
            printOut.write(requestMessage);
            printOut.flush();
            printOut.close();
            // Response:
            responseCode = urlConnection.getResponseCode();
            // HttpURLConnection throws IOException here for 4xx and 5xx statuses, so responseCode
            // is already set when the catch block and onFailed run.
            inputStream = urlConnection.getInputStream();
            if (EventType.EVENT_TYPE_DISCOVERY.equals(eventType)) {
                // Discovery is marked delivered as soon as a success status arrives, before the
                // body is read.
                alexaClientDiscoveryEventManager.setDiscoveryEventSentToAlexa();
            }

            success = true;
            // A success by any job clears the shared failure count.
            sFailedCount = 0; // reset failed count when event post successfully.
            final String response = HttpUtils.readResponse(inputStream);
            Log.i(TAG, "HTTP StatusCode:" + responseCode +
                    ", Event:" + eventType + ", Response Message: " + response);

        } catch ( MalformedURLException ex ) {
            // MalformedURLException and ProtocolException are IOException subclasses caught first,
            // so they only log, never reach onFailed, and are not retried.
            Log.e(TAG, "MalformedURLException: URL=" + eventUrl);
        } catch ( ProtocolException ex ) {
            Log.e(TAG, "ProtocolException while interfacing with server: " + eventUrl + ", Message=" + ex.getMessage());
        } catch (IOException e) {
            // urlConnection is null if openConnection() itself threw, so there is no error stream.
            inputStream = urlConnection != null ? urlConnection.getErrorStream() : null;
            // The error stream is kept in inputStream so the finally block closes it as well.
            showErrorResponse(inputStream, "Error response from server:" + eventUrl);
            onFailed();
        } finally {
            if (urlConnection != null) {
                // The stream is closed before disconnect, and a failure while closing it is
                // ignored.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e1) {}
                }
                urlConnection.disconnect();
            }
        }

        return success;
    }

    /**
     * Sends the event through a poster obtained from sEventPosterManager.
     */
    private boolean sendWithHooker(String eventUrl) {
        final AlexaClientEventPosterManager.AlexaClientEventPoster eventPoster = sEventPosterManager.newEventPoster();
        if (eventPoster.sendEvent(eventUrl, message, isDiscoveryEvent())) {
            responseCode = eventPoster.getResponseCode();
            if (isDiscoveryEvent()) {
                alexaClientDiscoveryEventManager.setDiscoveryEventSentToAlexa();
            }
            Log.i(TAG, "HTTP StatusCode:" + responseCode +
                    ", Event:" + eventType + ", Response Message: " + eventPoster.getResponseMessage());
            return true;
        } else {
            responseCode = eventPoster.getResponseCode();
            onFailed();
            Log.e(TAG, "Error response from server:" + eventUrl +
                    ", Event:" + eventType + ", Response Code: " + responseCode + ", Response: " + eventPoster.getResponseMessage());
            return false;
        }
    }
}
