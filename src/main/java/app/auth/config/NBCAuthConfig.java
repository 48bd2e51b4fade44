/*
 * Immutable holder for identity-service settings: the constructor takes each value once and stores
 * it in a final field, and the getters hand it back unchanged, so one instance can be shared by
 * any code that reads these settings. Nothing is validated or defaulted, so null strings and any
 * int values pass straight through. Two getters expose existing fields under a second name, and
 * toString renders a subset of the fields into one diagnostic string.
 */
package app.auth.config;

import androidx.annotation.NonNull;

import com.cylara.authentication.managers.IdentityManager;

public class NBCAuthConfig {

    private final String idmHostUrl;
    /**
     * Only toString reads this field inside this class.
     */
    private final String idmServiceUrl;
    private final String idmSelfServiceUrl;
    private final String idmBouncerUrl;
    private final String idmRealm;
    private final String idmVersion;
    /**
     * Polling and its timeout are kept as raw ints, exactly as passed; no unit or range is applied
     * here.
     */
    private final int idmPolling;
    private final int idmPollingTimeout;
    private final boolean isSecondScreen;
    private final String idmSecret;
    private final String clientId;
    /**
     * The one collaborator object among the settings; the field holds the reference it was given.
     */
    private final IdentityManager identityManager;
    private final String facebookId;
    private final String idmPartnerUrl;
    private final String idmTenant;
    private final String idmAppName;
    private final String idmDeviceId;

    /**
     * Most parameters are Strings, so swapping two adjacent ones, for example realm and
     * bouncerUrl, still compiles but stores each value in the other's field with no error.
     */
    public NBCAuthConfig(String hostUrl,
                      String serviceUrl,
                      String selfServiceUrl,
                      String bouncerUrl,
                      String realm,
                      String version,
                      int polling,
                      int pollingTimeOut,
                      boolean isSecondScreen,
                      String idmSecret,
                      String clientId,
                      IdentityManager identityManager,
                      String facebookId,
                      String partnerUrl,
                      String idmTenant,
                      String idmAppName,
                      String idmDeviceId
    ) {
        this.idmHostUrl = hostUrl;
        this.idmServiceUrl = serviceUrl;
        this.idmSelfServiceUrl = selfServiceUrl;
        this.idmBouncerUrl = bouncerUrl;
        this.idmRealm = realm;
        this.idmVersion = version;
        this.idmPolling = polling;
        this.idmPollingTimeout = pollingTimeOut;
        this.isSecondScreen = isSecondScreen;
        this.idmSecret = idmSecret;
        this.clientId = clientId;
        this.identityManager = identityManager;
        this.facebookId = facebookId;
        this.idmPartnerUrl = partnerUrl;
        this.idmTenant = idmTenant;
        this.idmAppName = idmAppName;
        this.idmDeviceId = idmDeviceId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getIdmPartnerUrl() {
        return idmPartnerUrl;
    }

    public String getFacebookId() {
        return facebookId;
    }

    @NonNull
    public IdentityManager getIdentityManager() {
        return identityManager;
    }

    @NonNull
    public String getIdmSelfServiceUrl() {
        return idmSelfServiceUrl;
    }

    public String getIdmBouncerUrl() {
        return idmBouncerUrl;
    }

    @NonNull
    public String getIdmHostUrl() {
        return this.idmHostUrl;
    }

    public String getIdmAppName() {
        return idmAppName;
    }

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

    public String getIdmTenant() {
        return idmTenant;
    }

    /**
     * The IDM service credentials: the constructor's idmTenant and idmAppName arguments carry
     * them (see the auth startup's config).
     */
    public String getIdmServiceUser() {
        return idmTenant;
    }

    public String getIdmKey() {
        return idmAppName;
    }

    @NonNull
    public String getIdmVersion() {
        return idmVersion;
    }

    public String getIdmDeviceId() {
        return idmDeviceId;
    }

    public boolean isSecondScreen() {
        return isSecondScreen;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation on each call, quoting every String field in single
        // quotes and appending the ints, the boolean and the manager bare, using the manager's own
        // toString.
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
                ", facebookId='" + facebookId + '\'' +
                '}';
    }
}
