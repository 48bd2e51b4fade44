/*
 * Posts one event message to the service over HTTP and decides what happens when the post fails. A
 * job holds the event type, the status value it reports and the prepared JSON text. sendEvent()
 * opens a POST connection, adds auth, device and content headers, writes the body and reads the
 * reply. A failure goes to onFailed(), which uses a failure counter shared by every job: a 401 or
 * 403 refreshes the token and schedules DelayedEventPoster to rebuild the event, while other codes
 * re-queue this same job with a jittered, doubling delay. A success resets the shared counter, and
 * a canceled job is never sent.
 */
package com.amazon.alexa.vsk.clientlib;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
final class AlexaClientEventPostJob {
    private final String message;
    private final boolean statusValue;
    private final AlexaClientManager.EventType eventType;
    /**
     * -1 means no HTTP status has been read; sendEvent() resets it on each attempt.
     */
    private int responseCode;
    private static final long RETRY_DELAY_START_TIME = 5000; // In ms
    private static final long RETRY_MAX_DELAY_TIME = 60 * 60 * 1000; // In ms
    private static final long RETRY_TIME_DELAY_FACTOR = 2;
    /**
     * Upper bound for the next random retry delay. It starts at 5000 ms, doubles after each
     * accepted re-queue and never exceeds 3,600,000 ms (one hour).
     */
    private long delayedEventTime;
    private final Random randomJitter = new Random();
    private static final String DEVICETYPE_HEADER = "deviceType";
    private static final String DEVICEID_HEADER = "deviceId";
    private static final String X_AMZ_EVENT_TYPE_HEADER = "x-amz-event-type";
    private static final String X_AMZ_EVENT_TYPE_DISCOVERY = "Discovery";
    private static final String TAG = AlexaClientEventPostJob.class.getSimpleName();
    /**
     * Atomic so that a cancel() from another thread is seen by the check at the start of
     * sendEvent().
     */
    private AtomicBoolean isCanceled = new AtomicBoolean(false);
    private static AlexaClientEventPosterManager sEventPosterManager;

    private static final long MAX_STATUS_CHANGED_EVENT_RETRY_COUNT = 2;
    private static final long MAX_LWA_ERROR_RETRY_COUNT = 5;
    /**
     * Static, so it counts consecutive failures across all jobs, not per job. It goes back to 0 on
     * any successful send and whenever an event is dropped.
     */
    private static int sFailedCount = 0;
    private static final long DELAYED_EVENT_POST_TIME = 6000; // In ms
    static final int UNAUTHORIZED_RESPONSE_EXCEPTION = 401;
    static final int FORBIDDEN_RESPONSE_EXCEPTION = 403;
    static final int INVALID_RESPONSE_EXCEPTION = 400;

    /**
     * Run after DELAYED_EVENT_POST_TIME following an auth failure. It does not resend the failed
     * job's text; it builds and sends a fresh event of the same type.
     */
    private static class DelayedEventPoster implements Runnable {
        private AlexaClientManager.EventType eventToPost;

        DelayedEventPoster(AlexaClientManager.EventType eventToPost) {
            this.eventToPost = eventToPost;
        }

        @Override
        public void run() {
            Log.i(TAG, "Regenerate event due to LWA authentication error");
            // Regenerate the event message as AccessToken might have got refreshed.
            if (AlexaClientManager.EventType.EVENT_TYPE_DISCOVERY.equals(eventToPost)) {
                AlexaClientDiscoveryEvent.sendEvent();
            } else {
                // The property is looked up when this runs, not taken from the failed job. If no
                // property is registered for the type, nothing is sent.
                AlexaClientEventProperty prop = AlexaClientEventManager.getEventProperty(eventToPost);
                if (prop != null) {
                    AlexaClientStatusChangedEvent.sendEvent(prop);
                }
            }
        }
    }

    AlexaClientEventPostJob(AlexaClientManager.EventType eventType,
                            boolean statusValue, String message) {
        this.eventType = eventType;
        this.statusValue = statusValue;
        this.message = message;
        // Each new job starts with no status and the smallest retry bound.
        responseCode = -1;
        delayedEventTime = RETRY_DELAY_START_TIME;
    }

    static void setEventPosterManager(AlexaClientEventPosterManager eventPosterManager) {
    }

    private void addHttpHeaders(HttpURLConnection connection) {
        // The token is fetched on every send, so a token refreshed after a 401 or 403 is used by
        // the regenerated event.
        HttpUtils.setAuthorizationHeader(connection, AlexaClientManager.getSharedInstance().getAuthManager().getAccessToken());
        connection.setRequestProperty(DEVICEID_HEADER, AlexaClientManager.getDsn());
        connection.setRequestProperty(DEVICETYPE_HEADER, AlexaClientDiscoveryEvent.getDeviceType());
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Content-Length", String.valueOf(message.length()));
        // Only discovery events carry the x-amz-event-type header.
        if (isDiscoveryEvent()) {
            connection.setRequestProperty(X_AMZ_EVENT_TYPE_HEADER, X_AMZ_EVENT_TYPE_DISCOVERY);
        }
    }

    /**
     * Reduces an error body to payload.description, or failing that to error.message. If the text
     * is not JSON or the chosen key is missing, the JSONException is swallowed and the raw text is
     * returned. Example: {"error":{"message":"X"}} gives "X".
     */
    private String getErrorResponseMessage(String response) throws IOException {
        JSONObject errorResponse = null;
        try {
            errorResponse = JSONObjectInstrumentation.init(response);
            JSONObject messageBody = errorResponse.optJSONObject("payload");
            if (messageBody != null) {
                response = messageBody.getString("description");
            } else {
                messageBody = errorResponse.optJSONObject("error");
                if (messageBody != null) {
                    response = messageBody.getString("message");
                }
            }
        } catch (JSONException ex) {
        }
        return response;
    }

    /* On a 401 or 403 response the access token is refreshed and the event is regenerated
       after a fixed delay. Other failures are retried with a growing delay, capped at
       RETRY_MAX_DELAY_TIME. */
    private void onFailed() {
        // The count goes up before the checks below. With MAX_LWA_ERROR_RETRY_COUNT at 5, the
        // first five failures in a row are retried and the sixth drops the event; failures of
        // other jobs count too.
        sFailedCount++;
        switch (responseCode) {
            // A 400 is only logged: the event is neither retried nor regenerated, and the counter
            // is not reset.
            case INVALID_RESPONSE_EXCEPTION:
                Log.e(TAG, "INVALID_RESPONSE_EXCEPTION response from AlexaService, Event:" + getEventType());
                break;
            case FORBIDDEN_RESPONSE_EXCEPTION:
            case UNAUTHORIZED_RESPONSE_EXCEPTION:
                Log.e(TAG, "UNAUTHORIZED_RESPONSE_EXCEPTION response from AlexaService, Event:" + getEventType());
                AlexaClientManager.getSharedInstance().getAuthManager().refreshAccessToken();
                if (sFailedCount <= MAX_LWA_ERROR_RETRY_COUNT) {
                    // Schedules a regenerated event of the same type; this job itself is not
                    // re-queued.
                    AlexaClientEventManager.postDelayedJob(new DelayedEventPoster(eventType), DELAYED_EVENT_POST_TIME);
                } else {
                    sFailedCount = 0;
                    Log.e(TAG, "UNAUTHORIZED_RESPONSE_EXCEPTION more than " + MAX_LWA_ERROR_RETRY_COUNT + " times. Event is dropped.");
                    if (isDiscoveryEvent()) {
                        // A dropped discovery event is flagged so that it will be sent again
                        // later.
                        AlexaClientEventManager.setToSendDiscoveryAgain();
                    }
                }
                break;
            // Also covers -1, the code left in place when no HTTP status was received, such as a
            // connection failure.
            default:
                Log.e(TAG, ": " + responseCode + " response from AlexaService, Event:" + getEventType());
                // The Discovery event is never dropped, it is always placed into the
                // delayed job queue.
                if (isDiscoveryEvent()) {
                    postDelayedEvent();
                } else {
                    // Retry only twice for other events like StatusChange etc.
                    if (sFailedCount <= MAX_STATUS_CHANGED_EVENT_RETRY_COUNT) {
                        postDelayedEvent();
                    } else {
                        sFailedCount = 0;
                        Log.e(TAG, responseCode + "response for " + MAX_STATUS_CHANGED_EVENT_RETRY_COUNT + " times. StatusChange Event is dropped.");
                    }
                }
                break;
        }
    }

    /**
     * The delay is random in [0, delayedEventTime), and the bound doubles only if the queue
     * accepted the job. Example: first 0–4999 ms, then 0–9999 ms, and so on; after nine doublings
     * the bound is 2,560,000, and the tenth is capped at 3,600,000.
     */
    private void postDelayedEvent() {
        if (AlexaClientEventManager.enqueueForNextDelivery(this,
                randomJitter.nextInt((int)delayedEventTime)))
            delayedEventTime = Math.min(RETRY_MAX_DELAY_TIME, delayedEventTime * RETRY_TIME_DELAY_FACTOR);
    }

    /**
     * Sends through a poster from the static manager. The response code is stored on both paths,
     * so on failure onFailed() branches on that poster's code.
     */
    private boolean sendWithHooker(String urlSpec) {
        AlexaClientEventPosterManager.AlexaClientEventPoster eventPoster = AlexaClientEventPostJob.sEventPosterManager.newEventPoster();
        if (eventPoster.sendEvent(urlSpec, message, isDiscoveryEvent())) {
            responseCode = eventPoster.getResponseCode();
            // mark the discovery event as sent to Alexa
            if (isDiscoveryEvent()) {
                AlexaClientDiscoveryEventManager.setDiscoveryEventSentToAlexa();
            }
            Log.i(TAG, "HTTP StatusCode:" + responseCode + ", Event:" + eventType +
                    ", Response Message: " + eventPoster.getResponseMessage());
            return true;
        } else {
            responseCode = eventPoster.getResponseCode();
            onFailed();
            Log.e(TAG, "Error response from server:" + urlSpec + ", Event:" + eventType +
                    ", Response Code: " + responseCode +
                    ", Response: " + eventPoster.getResponseMessage());
            return false;
        }
    }
    /**
     * Logs the server's error body reduced by getErrorResponseMessage(), or a fixed text when
     * there is no stream. An IOException while reading suppresses the log line.
     */
    private void showErrorResponse(InputStream is, String errorMessage) {
        String message;
        try {
            if (null == is) {
                message = "Can't read response from server side.";
            } else {
                message = HttpUtils.readResponse(is);
                message = getErrorResponseMessage(message);
            }
            Log.e(TAG, errorMessage + ", Response Code: " + responseCode +
                    ", Event:" + eventType + ", Response: " + message);
        } catch (IOException ex) {
        }
    }

    /**
     * Posts the event's JSON message to the given URL.
     *
     * @param url URL to which event has to be posted
     * @return true once the request has been sent and the response stream was opened
     */
    boolean sendEvent(String url) {
        // A canceled job returns false without calling onFailed(), so it is neither retried nor
        // counted as a failure.
        if (isCanceled.get()) {
            Log.i(TAG, "Event is canceled, ignoring");
            return false;
        }

        Log.d(TAG, "Sending event to " + url);
        boolean eventSuccessful = false;
        // Reset so that a failure before a status arrives reaches onFailed() as -1 rather than a
        // stale code.
        responseCode = -1;
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        try {
            // Parse URL
            URL serverURL = new URL(url);
            URLConnection cConnection = URLConnectionInstrumentation.openConnection(serverURL.openConnection());
            connection = (HttpURLConnection) cConnection;
            HttpUtils.setDefaultConnectionTimeout(connection);
            // The byte length is declared up front through fixed-length streaming, so the body is
            // sent in one piece rather than chunked.
            byte[] bytes = message.getBytes();
            // Set connection parameters.
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(bytes.length);
            connection.setRequestMethod("POST");
            addHttpHeaders(connection);
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            wr.write(bytes);
            wr.flush();
            wr.close();
            // The status is read before getInputStream(), which throws an IOException for 4xx and
            // 5xx replies. That way the catch block and onFailed() still see the real code.
            responseCode = connection.getResponseCode();
            inputStream = connection.getInputStream();
            eventSuccessful = true;
            // if it is Discovery event, mark the event as processed successfully.
            if (AlexaClientManager.EventType.EVENT_TYPE_DISCOVERY.equals(eventType)) {
                AlexaClientDiscoveryEventManager.setDiscoveryEventSentToAlexa();
            }
            // Any success clears the shared failure count, so earlier failures of any job no
            // longer count toward the drop limits.
            sFailedCount = 0;
            String responseMessage = HttpUtils.readResponse(inputStream);
            Log.i(TAG, "HTTP StatusCode:" + responseCode + ", Event:" + eventType + ", Response Message: " + responseMessage);
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: URL=" + url);
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException while interfacing with server: " + url + ", Message=" + e.getMessage());
        } catch (IOException e) {
            // On an HTTP error the body is on the error stream; it is assigned to inputStream so
            // the finally block closes it as well.
            inputStream = connection != null ? connection.getErrorStream() : null;
            showErrorResponse(inputStream, "Error response from server:" + url);
            onFailed();
        } finally {
            // Close the Input and Output streams
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (null != connection) {
                connection.disconnect();
            }
        }
        return eventSuccessful;
    }
    void cancel() {
        isCanceled.set(true);
    }

    AlexaClientManager.EventType getEventType() {
        return this.eventType;
    }

    boolean getStatusValue() {
        return this.statusValue;
    }

    boolean isCanceled() {
        return this.isCanceled.get();
    }

    boolean isDiscoveryEvent() {
        return AlexaClientManager.EventType.EVENT_TYPE_DISCOVERY.equals(eventType);
    }

    /**
     * True when the stored value for down-channel-ready (index 0), Alexa-enabled (index 1) or
     * visibility (index 2) differs from this job's value; every other type gives false. Example: a
     * job with true whose stored index 1 is false gives true.
     */
    boolean isStatusValueChanged() {
        if (AlexaClientManager.EventType.EVENT_TYPE_STATUS_DOWN_CHANNEL_READY.equals(eventType)) {
            if (AlexaClientEventManager.getEventValue(0) != statusValue) {
                return true;
            }
        } else if (AlexaClientManager.EventType.EVENT_TYPE_STATUS_ALEXA_ENABLED.equals(eventType)) {
            if (AlexaClientEventManager.getEventValue(1) != statusValue) {
                return true;
            }
        } else if (AlexaClientManager.EventType.EVENT_TYPE_STATUS_VISIBILITY.equals(eventType)) {
            if (AlexaClientEventManager.getEventValue(2) != statusValue) {
                return true;
            }
        }
        return false;
    }
}
