package com.amazon.alexa.vsk.clientlib;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal class. Client to the Alexa API Endpoint Vending Service.
 */
@Instrumented
class AAEVSGateway {
    private static final String TAG = "AAEVSGateway";
    private static final String ENDPOINT_EXPIRES_AFTER_HEADER = "xamzn-endpoints-expires-after";
    private static final String AAEVS_ENDPOINTS_KEY = "endpoints";
    private static final String AAEVS_MESSAGE_KEY = "message";

    /**
     * @param parsedResponse Parsed endpoints from server
     * @return Alexa API Endpoints as an array of strings
     */
    private List<String> getEndpointsFromResponse(final JSONObject parsedResponse) {
        // A missing or non-array "endpoints" field results in an empty list, not an error.
        final JSONArray endpointsJson = parsedResponse.optJSONArray(AAEVS_ENDPOINTS_KEY);
        final List<String> endpoints = new ArrayList<>(AlexaApiEndpoint.ALEXA_API_NUM_ENDPOINTS);

        if (endpointsJson != null) {
            for (int i = 0; i < endpointsJson.length(); ++i) {
                final String endpoint = endpointsJson.optString(i);
                if (!TextUtils.isEmpty(endpoint)) {
                    // The server returns bare host names; the scheme is added here and blank
                    // entries are skipped.
                    endpoints.add("https://" + endpoint);
                }
            }
        }

        return endpoints;
    }

    /**
     * Converts a HTTP header holding an "expires after time" to a long
     *
     * @param header the header
     * @return the parsed header value, or Long.MIN_VALUE if absent or invalid
     */
    private long getExpiresAfterFromHeader(final String header) {
        // Long.MIN_VALUE matches AAEVSResponse.NO_EXPIRATION_SET, so a header that is missing or
        // cannot be parsed means no time to live.
        long alexaApiEndpointExpiresAfter = Long.MIN_VALUE;
        try {
            if (!TextUtils.isEmpty(header)) {
                alexaApiEndpointExpiresAfter = Long.parseLong(header);
            }
        } catch (final NumberFormatException e) {
            Log.e(TAG, "Failed to parse endpoint expires-after time from AAEVS response: " + header, e);
        }
        return alexaApiEndpointExpiresAfter;
    }

    /**
     * Attempts to parse the body and header from the AAEVS request and create a new response
     * object with the information
     *
     * @param body                       the body of the response
     * @param statusCode                 the status code of the response
     * @param endpointExpiresAfterHeader the value of the expires-after header
     * @return a new AAEVSResponse object
     */
    private AAEVSResponse parseAAEVSResponse(String body, int statusCode, String endpointExpiresAfterHeader) {
        try {
            final JSONObject parsedResponse = JSONObjectInstrumentation.init(body);
            final List<String> endpoints = getEndpointsFromResponse(parsedResponse);
            // An empty list is only logged; the response is still returned so the caller can
            // decide what to do.
            if (endpoints.isEmpty() && statusCode == HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "Got back OK response from AAEVS, however response had no endpoints!");
            }
            final String errorMessage = parsedResponse.optString(AAEVSGateway.AAEVS_MESSAGE_KEY);
            long endpointExpiresAfter = getExpiresAfterFromHeader(endpointExpiresAfterHeader);
            return new AAEVSGateway.AAEVSResponse(statusCode, endpoints, endpointExpiresAfter, errorMessage);
        } catch (final JSONException e) {
            Log.e(TAG, "Error parsing AAEVS response!", e);
        }

        // Reached only after a JSON parse failure. The status code is kept, with no endpoints and
        // no TTL.
        return new AAEVSGateway.AAEVSResponse(statusCode);
    }

    /**
     * Connects to the AAEVS server and queries for Alexa API endpoints.
     *
     * @param request an object that holds the information needed to perform the request - the base url of the service
     *                and the client's authentication token
     * @return the response from the service - which hopefully includes a list of Alexa API endpoints to use (empty
     * list if not included)
     */
    AAEVSResponse alexaApiEndpoint(AAEVSRequest request) {
        // -1 marks that no status code was received. In that case the method returns null instead
        // of a response object.
        int statusCode = -1;
        final String url = request.getAAEVSUrl();
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            final URL serverAddress = new URL(url);
            connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(serverAddress.openConnection());
            HttpUtils.setDefaultConnectionTimeout(connection);
            HttpUtils.setAuthorizationHeader(connection, request.getLwaToken());
            connection.connect();

            // Read the status and header before getInputStream, which throws IOException for error
            // statuses.
            statusCode = connection.getResponseCode();
            String endpointExpireTime = connection.getHeaderField(ENDPOINT_EXPIRES_AFTER_HEADER);

            in = connection.getInputStream();
            String responseMessage = HttpUtils.readResponse(in);

            Log.i(TAG, "HTTP StatusCode:" + statusCode + ", expires after: " + endpointExpireTime + ", Response Message: " + responseMessage);

            return parseAAEVSResponse(responseMessage, statusCode, endpointExpireTime);

        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: URL=" + url);
        } catch (final ProtocolException e) {
            Log.e(TAG, "ProtocolException while interfacing with server: " + url + ", Message=" + e.getMessage());
        } catch (IOException e) {
            // When getInputStream fails on an HTTP error, the error body may still carry a
            // message, so it is parsed with no expiry header. If the failure happened before the
            // connection was opened, connection is null here.
            try {
                in = connection != null ? connection.getErrorStream() : null;
                if (in != null) {
                    String responseMessage = HttpUtils.readResponse(in);
                    return parseAAEVSResponse(responseMessage, statusCode, "");
                }
            } catch (IOException exception) {
                Log.e(TAG, "Error reading response from AAEVS, Message=" + exception.getMessage());
            }
        } finally {
            // Closes whichever stream was opened last, either the normal input stream or the error
            // stream.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error closing input stream from AAEVS, Message=" + e.getMessage());
                }
            }
        }

        // Failed to get response from server, return empty response object
        return statusCode != -1 ? new AAEVSResponse(statusCode) : null;
    }

    /**
     * Base domain url and client's authentication token used to query alexa api endpoints
     */
    static class AAEVSRequest {
        private final String aaevsUrl;
        private final String lwaToken;

        AAEVSRequest(final String lwaToken) {
            // Picks the base URL from the realm of the current locale, so the choice is fixed when
            // the request is built.
            this(getAAEVSUrlForLocale(), lwaToken);
        }

        private static String getAAEVSUrlForLocale() {
            return AlexaApiEndpoint.getDefaultAlexaApiUrlForRealm(new CountryToRealmMapper().getRealmForCurrentLocale())
                    + AlexaApiEndpoint.GET_ENDPOINT_PATH;
        }

        AAEVSRequest(final String aaevsUrl, final String lwaToken) {
            this.aaevsUrl = aaevsUrl;
            this.lwaToken = lwaToken;
        }

        String getAAEVSUrl() {
            return aaevsUrl;
        }

        String getLwaToken() {
            return lwaToken;
        }
    }

    /**
     * List of API urls and the time to live for them, returned from AAEVS upon query
     */
    static class AAEVSResponse {
        /**
         * Long.MIN_VALUE is the sentinel for no TTL; getExpiresAfterFromHeader yields this value
         * for absent or invalid headers.
         */
        private final static long NO_EXPIRATION_SET = Long.MIN_VALUE;
        private final List<String> endpoints;
        private final int responseCode;
        private final long ttl;
        private final String errorMessage;

        List<String> getAlexaApiEndpoints() {
            return endpoints;
        }

        String getErrorMessage() {
            return errorMessage;
        }

        int getResponseCode() {
            return responseCode;
        }

        long getTimeToLive() {
            return ttl;
        }

        /**
         * @return true if this response set a time to live, false otherwise
         */
        boolean isTimeToLiveSet() {
            return ttl != NO_EXPIRATION_SET;
        }

        private AAEVSResponse(int responseCode, List<String> endpoints, long ttl, String errorMessage) {
            this.responseCode = responseCode;
            this.endpoints = endpoints;
            this.ttl = ttl;
            this.errorMessage = errorMessage;
        }

        private AAEVSResponse(int responseCode) {
            this.responseCode = responseCode;
            this.endpoints = Collections.emptyList();
            this.ttl = NO_EXPIRATION_SET;
            this.errorMessage = "";
        }
    }
}
