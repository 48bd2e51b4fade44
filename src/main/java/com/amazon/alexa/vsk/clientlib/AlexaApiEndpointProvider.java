package com.amazon.alexa.vsk.clientlib;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

/**
 * AlexaApiEndpointProvider is reponsible for providing the voice service endpoint. It checks if
 * a cached endpoint is present. If not, it makes a request to AAEVS to fetch the corresponding
 * endpoint. It also performs the AAEVS bookeeping related operations, including maintance of
 * state regarding failed requests.
 *
 * As long as this class exists, it maintains a reference to an LWA authManager, which handles
 * all auth related state.
 */
final class AlexaApiEndpointProvider {
    private static final String TAG = "AlexaApiEndpointProvider";
    /**
     * 172800000 ms is 48 hours, the lifetime used when AAEVS sends no time to live and for any
     * guessed or grace-period endpoint.
     */
    private static final long DEFAULT_ENPOINT_TIME_TO_LIVE = 172800000;
    private static final long RETRY_DELAY = 5000;
    /**
     * Each failure counter may reach this many failures with a retry; the next one (the fourth)
     * falls back to a guessed or extended endpoint.
     */
    private static final int MAX_RETRIES = 3;

    private final AAEVSGateway aaevs;
    private final CountryToRealmMapper countryToRealmMapper;
    private final SharedPreferences preferences;
    private final AlexaClientManager.AuthManager authManager;
    private final AlexaApiEndpointRequestState getEndpointRequestState;

    /**
     * This class represents a result that is returned by AlexaApiEndpointProvider. It represents
     * what should be done next by calling code.
     */
    static class AlexaApiEndpointResult {
        private final AlexaApiEndpoint endpoint;
        /**
         * Zero means the endpoint is usable now; a positive value is the delay in milliseconds
         * before calling getAlexaApiEndpoint again, and the endpoint is then null.
         */
        private final long retryAfter;
        private final boolean realmDidChange;

        /**
         * Did the realm of the cached endpoint change as a result of this
         * request
         *
         * @return true if the realm of the cached endpoint changed as a result of this request
         */
        boolean didRealmChange() {
            return realmDidChange;
        }

        /**
         * Returns the cached endpoint.
         *
         * @return the AlexaApiEndpint or null if none could be found, or created
         *  based off of the country code locale.
         */
        AlexaApiEndpoint getAlexaApiEndpoint() {
            return endpoint;
        }

        /**
         * Returns the value that the calling code should wait on before
         * making a request again or zero if no needed
         *
         * @return the time to wait before re-attempting the request.
         * A return value of zero indicates a successful request. Note that
         * the value of cached endpoint is stored in the shared preferences.
         */
        long getRetryAfter() {
            return retryAfter;
        }

        private AlexaApiEndpointResult(AlexaApiEndpoint newEndpoint, long retry,
                                       boolean didRealmChange) {
            this.endpoint = newEndpoint;
            this.retryAfter = retry;
            this.realmDidChange = didRealmChange;
        }
    }

    /**
     * Initializes this instance with a reference to the authManager,
     * which this class will use to obtain an LWA access token as needed to
     * access AAEVS.
     *
     * @param authManager used to handle all auth related operations required to access AAEVS
     * @param preferences where AAEVS responses will be persisted
     */
    AlexaApiEndpointProvider(AlexaClientManager.AuthManager authManager,
                             SharedPreferences preferences) {
        this.authManager = authManager;
        this.preferences = preferences;
        aaevs = new AAEVSGateway();
        countryToRealmMapper = new CountryToRealmMapper();
        getEndpointRequestState = new AlexaApiEndpointRequestState();
    }

    /**
     * Returns the cached endpoint or issues a request to AAEVS
     * to obtain the a new endpoint if one is not found in the shared
     * preferences
     *
     * @return the Alexa endpoint.
     */
    AlexaApiEndpointResult getAlexaApiEndpoint() {
        // The shared preferences are the only cache, so a refreshed or guessed endpoint must be
        // written back there to be seen by the next call.
        AlexaApiEndpoint endpoint = AlexaApiEndpoint.getFromSharedPreferences(preferences);
        if(endpoint == null || endpoint.isExpired()) {
            //this is a new endpoint or an old, expired one. Make a request to get a refreshed endpoint
            String lwaToken = authManager.getAccessToken();
            // An empty token counts as an LWA failure, so it goes through the same counter that
            // triggers refreshAccessToken.
            if(TextUtils.isEmpty(lwaToken)) {
                //Okay. Auth seriously failed. We cant authorize, we cant make a request
                //proceed as if AAEVS didn't respond, flagging that the authManager needs
                //to attempt to re-obtain an LWA token
                return getErrorResponse(endpoint, null, true);
            }

            // A known endpoint carries its own vending URL, so the refresh request goes there;
            // with no cached endpoint the gateway's default request is used.
            AAEVSGateway.AAEVSRequest request = endpoint != null
                    ?
                    new AAEVSGateway.AAEVSRequest(endpoint.getEndpointVendingUrl(), lwaToken)
                    :
                    new AAEVSGateway.AAEVSRequest(lwaToken);

            AAEVSGateway.AAEVSResponse response = aaevs.alexaApiEndpoint(request);
            // A null response has no HTTP code and is counted as an ordinary failure, not as an
            // auth failure.
            if (response == null) {
                //AAEVS request failed, don't attempt to login
                //because this is an AAEVS request error
                return getErrorResponse(endpoint, null, false);
            }

            final List<String> endpoints = response.getAlexaApiEndpoints();

            Log.d(TAG, "Response received from AAEVS: "+response.getResponseCode()
                    +"\nnum endpoints: "+endpoints.size()+"\nttl: "
                    +response.getTimeToLive()+"\nerror message: "+response.getErrorMessage());
            // Only exactly one endpoint counts as success; zero or several endpoints are treated
            // as an error using the response code.
            if(endpoints.size() == 1) {
                //success!
                String endpointFromAAEVS = endpoints.get(0);
                long currentTime = System.currentTimeMillis();
                // With a response TTL of 3600000 and the clock at T, the endpoint expires at T +
                // 3600000; without a TTL it expires at T + 172800000.
                long expirationTime = currentTime +
                        (response.isTimeToLiveSet()
                                ? response.getTimeToLive()
                                : DEFAULT_ENPOINT_TIME_TO_LIVE);
                Log.i(TAG, "Got refreshed endpoint from AAEVS: "+endpointFromAAEVS
                        + " expires at: "+expirationTime);
                // Passing the current time as the third argument, unlike the -1 used for guesses,
                // is what lets a later failure keep this endpoint under a grace period.
                AlexaApiEndpoint refreshedEndpoint = new AlexaApiEndpoint(endpointFromAAEVS, expirationTime, currentTime);
                refreshedEndpoint.writeToSharedPreference(preferences);
                // Both failure counters start over after any success, so the retry limit only
                // applies to failures in a row.
                getEndpointRequestState.reset();
                // The realm is compared with the expired cached endpoint, or with NA when nothing
                // was cached.
                return new AlexaApiEndpointResult(refreshedEndpoint, 0, didRealmChange(refreshedEndpoint, endpoint));
            } else {
                //AAEVS request failed, check error response code and adjust state accordingly
                return getErrorResponse(endpoint, response, false);
            }
        } else {
            //return the cached endpoint -- it's valid
            getEndpointRequestState.reset();
            return new AlexaApiEndpointResult(endpoint, 0, false);
        }
    }

    /**
     * Will return the cached endpoint immediately.
     *
     * @param guessIfEmpty if true, will create and cache a guessed endpoint based off the locale
     *                     if AAEVS previously did not return an endpoint
     * @return immeidate result.
     *  The "retryAfter" field will always be zero
     */
    AlexaApiEndpointResult getCachedEndpoint(boolean guessIfEmpty) {
        AlexaApiEndpoint endpoint = AlexaApiEndpoint.getFromSharedPreferences(preferences);
        boolean realmDidChange = false;
        // The guess is written even when no request was ever made, so later calls see a cached
        // endpoint and only ask AAEVS once it expires.
        if(guessIfEmpty && endpoint == null) {
            endpoint = guessEndpointForCurrentLocale();
            endpoint.writeToSharedPreference(preferences);
            realmDidChange = didRealmChange(endpoint, null);
        }
        return new AlexaApiEndpointResult(endpoint, 0, realmDidChange);
    }

    /**
     * Returns false when there is no new endpoint; a missing old endpoint counts as the NA realm,
     * so a first endpoint in NA reports no change.
     */
    private boolean didRealmChange(AlexaApiEndpoint newEndpoint,
                                   AlexaApiEndpoint oldEndpoint) {
        //see if this changed the realm of the endpoint, or not
        return newEndpoint != null
                &&
                (
                        (oldEndpoint != null
                                ? oldEndpoint.getRealm()
                                : CountryToRealmMapper.Realm.NA) != newEndpoint.getRealm());
    }

    private AlexaApiEndpointResult getErrorResponse(AlexaApiEndpoint endpoint,
                                                    AAEVSGateway.AAEVSResponse errorResponse,
                                                    boolean alxaCredentialsReportedInvalid) {
        // -1 marks the case with no AAEVS response, which is never an auth code.
        int httpCode = errorResponse != null ? errorResponse.getResponseCode() : -1;
        int allowedFailures;

        // 401 and 403 from AAEVS, or a missing token, count against the LWA counter; every other
        // failure counts against the other counter, and the two limits are separate.
        if(alxaCredentialsReportedInvalid
                || httpCode == 403
                || httpCode == 401
        ) {
            allowedFailures = ++getEndpointRequestState.lwaFailures;
            // The token is refreshed only while retries remain, so a fourth auth failure does not
            // start another refresh before falling back.
            if (getEndpointRequestState.lwaFailures <= MAX_RETRIES) {
                authManager.refreshAccessToken();
            }
        } else {
            allowedFailures = ++getEndpointRequestState.otherFailures;
        }

        boolean retryExceeded = allowedFailures > MAX_RETRIES;
        boolean realmDidChange = false;

        if(retryExceeded) {
            // An unconfirmed endpoint is one that was itself guessed, so it is replaced by a fresh
            // guess that follows the current locale.
            if(endpoint == null || !endpoint.isConfirmed()) {
                AlexaApiEndpoint guessedEndpoint = guessEndpointForCurrentLocale();
                realmDidChange = didRealmChange(guessedEndpoint, endpoint);
                endpoint = guessedEndpoint;
            } else {
                //guess what? There is hope -- there is a kind of acceptable endpoint.
                //it might be out of date, but it's better than nothing
                //start the grace period and wait for this to get updated again
                endpoint.setExpirationTime(System.currentTimeMillis() + DEFAULT_ENPOINT_TIME_TO_LIVE);
            }
            endpoint.writeToSharedPreference(preferences);
            // After a fallback the counters and the delay are cleared, so the result carries a
            // retryAfter of zero.
            getEndpointRequestState.reset();
        } else {
            // While retries remain the caller gets a null endpoint and a 5000 ms wait, even if a
            // stale endpoint is cached.
            getEndpointRequestState.tryAgainDelay = RETRY_DELAY;
            endpoint = null;
        }
        return new AlexaApiEndpointResult(endpoint, getEndpointRequestState.tryAgainDelay, realmDidChange);
    }

    private AlexaApiEndpoint guessEndpointForCurrentLocale() {
        String guess = AlexaApiEndpoint.getDefaultAlexaApiUrlForRealm(
                countryToRealmMapper.getRealmForCurrentLocale()
        );
        // -1 marks this endpoint as guessed instead of vended by AAEVS.
        return new AlexaApiEndpoint(guess, System.currentTimeMillis() + DEFAULT_ENPOINT_TIME_TO_LIVE, -1);
    }

    /**
     * Holds state only for this provider instance, so the counts start from zero when the provider
     * is created again.
     */
    private static class AlexaApiEndpointRequestState {
        private int otherFailures;
        private int lwaFailures;
        private long tryAgainDelay;

        private void reset() {
            tryAgainDelay = 0;
            lwaFailures = 0;
            otherFailures = 0;
        }
    }
}
