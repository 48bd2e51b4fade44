/*
 * Mutable bean for an entitlement's token, resource, MVPD, provider id and auth provider. Each
 * field starts null and is filled through its setter. Setters store the reference as given and do
 * no checking, so a reader must cope with any field being unset.
 */
package com.solroria.main.auth.model;

import com.solroria.common.constants.AuthProvider;

/**
 * Token, resource and provider data of an entitlement.
 */
public class EntitlementData {
    private String token;
    private String resource;
    private String mvpd;
    private String providerId;
    private AuthProvider authProvider;

    public AuthProvider getAuthProvider() {
        return authProvider;
    }

    public String getMvpd() {
        return mvpd;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getResource() {
        return resource;
    }

    public String getToken() {
        return token;
    }

    public void setAuthProvider(AuthProvider authProvider) {
        this.authProvider = authProvider;
    }

    public void setMvpd(String mvpd) {
        this.mvpd = mvpd;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
