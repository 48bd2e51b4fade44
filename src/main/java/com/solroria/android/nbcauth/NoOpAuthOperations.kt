/*
 * Implements AuthOperations without signing in: getToken emits one TokenAndResource with both
 * fields null, and logout completes at once.
 */
package com.solroria.android.nbcauth

import com.solroria.android.nbcauth.model.TokenAndResource

import io.reactivex.Completable
import io.reactivex.Observable

class NoOpAuthOperations : AuthOperations {
  override fun getToken(): Observable<TokenAndResource> {
    return Observable.just(TokenAndResource(null, null))
  }

  override fun logout(): Completable {
    return Completable.complete()
  }
}
