/*
 * Declares the contract for fetching a token and logging out, with both operations exposed as
 * RxJava streams.
 */
package com.solroria.android.nbcauth

import com.solroria.android.nbcauth.model.TokenAndResource

import io.reactivex.Completable
import io.reactivex.Observable

interface AuthOperations {

  fun getToken(): Observable<TokenAndResource>

  fun logout(): Completable
}
