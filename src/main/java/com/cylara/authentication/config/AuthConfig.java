/*
 * Immutable holder for identity service settings, client credentials, an IdentityManager and
 * Facebook and app identifiers, all set once through the constructor and read back through
 * getters. Every field is final and there are no setters, so changing a value means building a new
 * instance. The constructor neither validates nor copies its arguments, and the getters return the
 * stored references as they are.
 */
package com.cylara.authentication.config;

import androidx.annotation.NonNull;

import com.cylara.authentication.managers.IdentityManager;

public class AuthConfig {
    private final String idmHostUrl;
    private final String idmServiceUrl;
    private final String idmSelfServiceUrl;
    private final String idmBouncerUrl;
    private final String idmRealm;
    private final String idmVersion;
    private final int idmPolling;
    private final int idmPollingTimeout;
    private final boolean isSecondScreen;
    private final String idmSecret;
    private final String clientId;
    /**
     * Shared manager reference; the getter hands out this same object, so every caller holding
     * this config works with one manager.
     */
    private final IdentityManager identityManager;
    private final String facebookId;

    private final String appId;

    public String getClientId() {
        return this.clientId;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getFacebookId(){
        return facebookId;
    }
    /**
     * Arguments are positional and many adjacent ones are Strings, so swapping two compiles
     * silently; keep callers' argument order in step with this parameter list.
     */
    public AuthConfig(
        String idmHostUrl,
        String idmServiceUrl,
        String idmSelfServiceUrl,
        String idmBouncerUrl,
        String idmRealm,
        String idmVersion,
        int idmPolling,
        int idmPollingTimeout,
        boolean isSecondScreen,
        String idmSecret,
        String clientId,
        IdentityManager identityManager,
        String facebookId,
        String appId) {
        this.idmHostUrl = idmHostUrl;
        this.idmServiceUrl = idmServiceUrl;
        this.idmSelfServiceUrl = idmSelfServiceUrl;
        this.idmBouncerUrl = idmBouncerUrl;
        this.idmRealm = idmRealm;
        this.idmVersion = idmVersion;
        this.idmPolling = idmPolling;
        this.idmPollingTimeout = idmPollingTimeout;
        this.isSecondScreen = isSecondScreen;
        this.idmSecret = idmSecret;
        this.clientId = clientId;
        this.identityManager = identityManager;
        this.facebookId = facebookId;
        this.appId = appId;
    }

    @NonNull
    public IdentityManager getIdentityManager() {
        return identityManager;
    }

    @NonNull
    public String getIdmBouncerUrl() {
        return idmBouncerUrl;
    }

    @NonNull
    public String getIdmHostUrl() {
        return idmHostUrl;
    }

    /**
     * Returned exactly as passed to the constructor with no range check, so zero or negative
     * values reach callers unchanged.
     */
    public int getIdmPolling() {
        return idmPolling;
    }

    public int getIdmPollingTimeout() {
        return idmPollingTimeout;
    }

    @NonNull
    public String getIdmRealm() {
        return idmRealm;
    }

    public String getIdmSecret() {
        return idmSecret;
    }

    @NonNull
    public String getIdmVersion() {
        return idmVersion;
    }

    public boolean isSecondScreen() {
        return isSecondScreen;
    }

    /**
     * Builds a one-line summary with strings in single quotes and numbers, the boolean and the
     * manager unquoted; appId is not included.
     */
    @Override
    public String toString() {
        return "NBCAuthConfig{" +
                "idmHostUrl='" + idmHostUrl + '\'' +
                ", idmServiceUrl='" + idmServiceUrl + '\'' +
                ", idmSelfServiceUrl='" + idmSelfServiceUrl + '\'' +
                ", idmBouncerUrl='" + idmBouncerUrl + '\'' +
                ", idmRealm='" + idmRealm + '\'' +
                ", idmVersion='" + idmVersion + '\'' +
                ", idmPolling=" + idmPolling +
                ", idmPollingTimeout=" + idmPollingTimeout +
                ", isSecondScreen=" + isSecondScreen +
                ", idmSecret='" + idmSecret + '\'' +
                ", clientId='" + clientId + '\'' +
                ", identityManager=" + identityManager +
                ", facebookId='" + facebookId +
                "'}";
    }
}
