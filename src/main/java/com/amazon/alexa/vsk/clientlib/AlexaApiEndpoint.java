/*
 * Holds one Alexa API gateway URL with an expiration time and a confirmation time, and persists
 * these three values in SharedPreferences under fixed keys. Static helpers read a cached endpoint
 * back, clear it, and map a realm to its default URL. Instance methods derive the vending and
 * event URLs, report expiry and age, and infer the realm from the URL's subdomain. A negative
 * expiration time means the endpoint never expires; a negative confirmation time, such as
 * NOT_CONFIRMED, means it is unconfirmed.
 */
package com.amazon.alexa.vsk.clientlib;

import android.content.SharedPreferences;

class AlexaApiEndpoint {
    /**
     * The gateway uses this as the initial capacity of the endpoint list it parses.
     */
    static final int ALEXA_API_NUM_ENDPOINTS = 3;
    private static final String ENDPOINT_URL_KEY = "AlexaApiEndpointUrl";
    private static final String EXPIRE_TIME_KEY = "AlexaApiEndpointExpireTime";
    private static final String CONFIRM_TIME_KEY = "AlexaApiEndpointConfirmTime";
    static final String GET_ENDPOINT_PATH = "/v1/alexaApiEndpoint";
    static final String EVENT_GATEWAY_PATH = "/v3/events";
    static final String NA_ALEXA_API_URL = "https://api.amazonalexa.com";
    private static final String NA_SUBDOMAIN = ".na.";
    static final String EU_ALEXA_API_URL = "https://api.eu.amazonalexa.com";
    private static final String EU_SUBDOMAIN = ".eu.";
    static final String FE_ALEXA_API_URL = "https://api.fe.amazonalexa.com";
    private static final String FE_SUBDOMAIN = ".fe.";
    static final long NOT_CONFIRMED = -1;

    private final String apiGatewayUrl;
    private final long confirmedAtTime;
    private long expirationTime;
    private CountryToRealmMapper.Realm realm = null;

    /**
     * Returns null when the stored URL is empty or absent, or when either time key is missing.
     * Because both keys are checked first, the 0L defaults below are never used.
     */
    static AlexaApiEndpoint getFromSharedPreferences(SharedPreferences preferences) {
        String endpointUrl = preferences.getString(ENDPOINT_URL_KEY, "");
        if (endpointUrl.isEmpty()) {
            return null;
        }
        long expireTime;
        // handle case where we have an endpoint url but no expire time - if this were the case and
        // we were to return an endpoint there would be no way to refresh the endpoints
        if (!preferences.contains(EXPIRE_TIME_KEY) || !preferences.contains(CONFIRM_TIME_KEY)) {
            return null;
        }
        expireTime = preferences.getLong(EXPIRE_TIME_KEY, 0L);

        long confirmTime = preferences.getLong(CONFIRM_TIME_KEY, 0L);
        return new AlexaApiEndpoint(endpointUrl, expireTime, confirmTime);
    }

    static void clearCachedEndpoint(SharedPreferences preferences) {
        preferences.edit()
                .remove(ENDPOINT_URL_KEY)
                .remove(EXPIRE_TIME_KEY)
                .remove(CONFIRM_TIME_KEY)
                .apply();
    }

    /**
     * UNKNOWN, and any realm not listed, falls back to the NA URL.
     */
    static String getDefaultAlexaApiUrlForRealm(CountryToRealmMapper.Realm realm) {
        switch (realm) {
            case NA:
                return NA_ALEXA_API_URL;
            case EU:
                return EU_ALEXA_API_URL;
            case FE:
                return FE_ALEXA_API_URL;
            case UNKNOWN:
            default:
                return NA_ALEXA_API_URL;
        }

    }

    AlexaApiEndpoint(String apiGatewayUrl, long expirationTime, long confirmedAtTime) {
        this.apiGatewayUrl = apiGatewayUrl;
        this.expirationTime = expirationTime;
        this.confirmedAtTime = confirmedAtTime;
    }

    void writeToSharedPreference(SharedPreferences preferences) {
        preferences.edit()
                .putString(ENDPOINT_URL_KEY, apiGatewayUrl)
                .putLong(EXPIRE_TIME_KEY, expirationTime)
                .putLong(CONFIRM_TIME_KEY, confirmedAtTime)
                .apply();
    }

    /**
     * expirationTime is compared with wall-clock milliseconds, so it is an absolute epoch time.
     * For example, with expirationTime 1000 and now 1001, the endpoint is expired; with a negative
     * expirationTime it never is.
     */
    boolean isExpired() {
        return canExpire() && System.currentTimeMillis() > expirationTime;
    }

    boolean canExpire() {
        return expirationTime >= 0;
    }

    String getAlexaApiUrl() {
        return apiGatewayUrl;
    }

    String getEndpointVendingUrl() {
        return this.apiGatewayUrl + GET_ENDPOINT_PATH;
    }

    String getEventGatewayUrl() {
        return apiGatewayUrl + EVENT_GATEWAY_PATH;
    }

    /**
     * The realm is parsed once and cached. This stays consistent because apiGatewayUrl is final.
     */
    CountryToRealmMapper.Realm getRealm() {
        if (realm == null) {
            realm = parseRealmFromUrl(apiGatewayUrl);
        }
        return realm;
    }


    void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    boolean isConfirmed() {
        return confirmedAtTime >= 0;
    }

    long getAge() {
        // For a confirmed endpoint this is elapsed time: confirmed at 5000 with now at 8000 gives
        // 3000. An unconfirmed endpoint returns its negative confirmation time, for example -1.
        return isConfirmed() ? System.currentTimeMillis() - confirmedAtTime : confirmedAtTime;
    }

    long getExpirationTime() {
        return expirationTime;
    }

    private CountryToRealmMapper.Realm parseRealmFromUrl(final String alexaApiUrl) {
        if (alexaApiUrl == null) {
            return CountryToRealmMapper.Realm.UNKNOWN;
        }
        // NA is checked first, so a URL containing both ".na." and ".eu." maps to NA. The bare NA
        // URL has no ".na." subdomain, so it is matched by equality instead.
        if (alexaApiUrl.contains(NA_SUBDOMAIN) || alexaApiUrl.equals(NA_ALEXA_API_URL)) {
            return CountryToRealmMapper.Realm.NA;
        }
        if (alexaApiUrl.contains(EU_SUBDOMAIN)) {
            return CountryToRealmMapper.Realm.EU;
        }
        if (alexaApiUrl.contains(FE_SUBDOMAIN)) {
            return CountryToRealmMapper.Realm.FE;
        }
        return CountryToRealmMapper.Realm.UNKNOWN;
    }
}
