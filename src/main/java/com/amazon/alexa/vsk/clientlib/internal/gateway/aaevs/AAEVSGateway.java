package com.amazon.alexa.vsk.clientlib.internal.gateway.aaevs;

import com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers.AlexaClientStringUtils;
import com.amazon.alexa.vsk.clientlib.internal.util.EventType;
import com.amazon.alexa.vsk.clientlib.internal.util.HttpUtils;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Allows the calling of the AAEVS service which returns VS API endpoints and a blocklist for the device and customer.
 */
public class AAEVSGateway {
    private static final String TAG = "AAEVSGateway";

    private static final String AAEVS_ENDPOINTS_KEY = "endpoints";

    private static final String AAEVS_MESSAGE_KEY = "message";

    // this is stored as part of the responses headers rather than the json body
    private static final String ENDPOINT_EXPIRES_AFTER_HEADER = "xamzn-endpoints-expires-after";

    private static final String AAEVS_BLOCKED_EVENTS = "blockedEvents";

    /**
     * Return the list of blocked events from the response.
     *
     * @param responseJson the json response body from AAEVS
     * @return blocked events, returns empty list if not set.
     */
    private List<EventType> getBlockedEventsFromResponse(JSONObject responseJson) {
        Log.i(TAG, "parsing blocked events from response.");
        List<EventType> blockedEvents = new ArrayList<>();
        // A missing or non-array "blockedEvents" field yields an empty list rather than an error.
        JSONArray blockedEventsList = responseJson.optJSONArray(AAEVS_BLOCKED_EVENTS);
        if (blockedEventsList != null) {
            for (int i = 0; i < blockedEventsList.length(); ++i) {
                // EventType.valueOf throws IllegalArgumentException for a name it does not know,
                // and a JSON null element also fails; such entries are logged and skipped.
                try {
                    blockedEvents.add(EventType.valueOf(blockedEventsList.optString(i)));
                } catch (final IllegalArgumentException e) {
                    Log.e(TAG, "Skipping unknown blocked event: " + blockedEventsList.optString(i));
                }
            }
        }
        return blockedEvents;
    }

    /**
     * Return the list of endpoints from the response.
     *
     * @param responseJson the json response body from AAEVS
     * @return endpoints, returns empty list if not set.
     */
    private List<String> getEndpointsFromResponse(JSONObject responseJson) {
        Log.i(TAG, "parsing api endpoints from response.");
        List<String> apiEndpoints = new ArrayList<>(3);
        JSONArray endpointsList = responseJson.optJSONArray(AAEVS_ENDPOINTS_KEY);
        if (endpointsList != null) {
            for (int i = 0; i < endpointsList.length(); ++i) {
                String endpoint = endpointsList.optString(i);
                // Blank or non-string entries are dropped, so a response listing only empty
                // strings gives an empty list, the same as no endpoints.
                if (!AlexaClientStringUtils.isEmpty(endpoint)) {
                    apiEndpoints.add("https://" + endpoint);
                }
            }
        }
        return apiEndpoints;
    }

    /**
     * Return the time the endpoints expire after from the response header.
     *
     * @param expiresAfterHeader the expires after time from the response headers
     * @return expiresAfter the time the endpoints expire after
     */
    private long getExpiresAfterFromHeader(String expiresAfterHeader) {
        // Long.MIN_VALUE marks "no expiry given"; it is returned for a null, empty or non-numeric
        // header.
        long expiresAfter = Long.MIN_VALUE;
        try {
            if (!AlexaClientStringUtils.isEmpty(expiresAfterHeader)) {
                expiresAfter = Long.parseLong(expiresAfterHeader);
            }
        } catch (final NumberFormatException e) {
            Log.e(
                    TAG,
                    "Failed to parse endpoint expires-after time from AAEVS response: "
                            + expiresAfterHeader,
                    e);
        }
        return expiresAfter;
    }

    /**
     * Parse the http response and return and AAEVSResponse instance.
     *
     * @param httpResponse the http response data
     * @param responseCode the http response code
     * @param expiresAfterHeader the expires after time from the response headers
     * @return Instance wrapping the AAEVS response data.
     */
    private AAEVSResponse parseAAEVSResponse(
            String httpResponse, int responseCode, String expiresAfterHeader) {
        try {
            JSONObject responseJson = new JSONObject(httpResponse);
            List<String> apiEndpoints = getEndpointsFromResponse(responseJson);
            // An empty endpoint list is only logged here; the response is still returned, so
            // callers must check for endpoints themselves.
            if (apiEndpoints.isEmpty() && responseCode == HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "Got back OK response from AAEVS, however response had no endpoints!");
            }
            String message = responseJson.optString(AAEVS_MESSAGE_KEY);
            long expiresAfter = getExpiresAfterFromHeader(expiresAfterHeader);
            List<EventType> blockedEvents = getBlockedEventsFromResponse(responseJson);
            return new AAEVSResponse(responseCode, apiEndpoints, expiresAfter, message, blockedEvents);
        } catch (final JSONException e) {
            Log.e(TAG, "Error parsing AAEVS response!", e);
        }
        // Reached only when the body is not valid JSON; the result then carries just the status
        // code.
        return new AAEVSResponse(responseCode);
    }

    public AAEVSResponse alexaApiEndpoint(final AAEVSRequest request) {
        final String urlValue = request.getAAEVSUrl();
        HttpURLConnection conn = null;
        InputStream inStream = null;

        String responseMessage;
        // -1 means no status was read, which separates "never reached the server" from an HTTP
        // failure at the end of the method.
        int statusCode = -1;
        String expiresAfter;

        try {

            final URL url = new URL(urlValue);
            conn = (HttpURLConnection) url.openConnection();
            HttpUtils.setDefaultConnectionTimeout(conn);
            HttpUtils.setAuthorizationHeader(conn, request.getLwaToken());
            conn.connect();

            statusCode = conn.getResponseCode();
            // The expiry comes from a header, not the JSON body, so it is read before the body
            // stream is consumed.
            expiresAfter = conn.getHeaderField(ENDPOINT_EXPIRES_AFTER_HEADER);
            inStream = conn.getInputStream();
            responseMessage = HttpUtils.readResponse(inStream);
            Log.i(
                    TAG,
                    "HTTP StatusCode:"
                            + statusCode
                            + ", expires after: "
                            + expiresAfter
                            + ", Response Message: "
                            + responseMessage);
            return parseAAEVSResponse(responseMessage, statusCode, expiresAfter);
        } catch (final MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: URL=" + urlValue);
        } catch (final ProtocolException e) {
            Log.e(TAG, "ProtocolException while interfacing with server: " + urlValue);
        } catch (final IOException e) {
            // IOException is thrown if we get certain HTTP statuses (403, 404, 500, etc.)
            // For those, we should still build an AAEVS response from the error stream
            try {
                // If openConnection itself throws IOException, conn is still null and there is no
                // error stream.
                inStream = conn != null ? conn.getErrorStream() : null;
                if (inStream != null) {
                    responseMessage = HttpUtils.readResponse(inStream);
                    // The expiry header is not read on error responses, so it is passed as empty
                    // and parses to Long.MIN_VALUE.
                    return parseAAEVSResponse(responseMessage, statusCode, "");
                }
            } catch (IOException innerException) {
                Log.e(TAG, "Error reading response from AAEVS");
            }
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (final Exception e) {
                Log.e(TAG, "Error closing input stream from AAEVS");
            }
        }
        // A status was received but no body could be parsed, so a response with just the code is
        // returned; null means the request never got a status.
        if (statusCode != -1) {
            return new AAEVSResponse(statusCode);
        }
        return null;
    }
}
