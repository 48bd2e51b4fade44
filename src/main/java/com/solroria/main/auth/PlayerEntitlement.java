/*
 * Contract for fetching entitlement data for a redirect, delivered as an Rx Observable.
 */
package com.solroria.main.auth;

import com.solroria.main.auth.model.EntitlementData;

import io.reactivex.Observable;

public interface PlayerEntitlement {
    Observable<EntitlementData> getEntitlement(RedirectData redirectData);
}
