package com.solroria.main.auth;

import com.solroria.main.auth.model.EntitlementData;

import io.reactivex.p;

public interface PlayerEntitlement {
    /**
     * Returns an observable of entitlement data for the pids in the redirect.
     */
    p<EntitlementData> getEntitlement(RedirectData redirectData);
}
