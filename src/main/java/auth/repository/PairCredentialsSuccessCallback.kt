/*
 * Logs the JSON returned by a successful credential pairing. As a stateless singleton it passes
 * nothing to any caller.
 */
package auth.repository

import app.logging.Log2
import com.google.gson.JsonObject

object PairCredentialsSuccessCallback : Function1<JsonObject, Unit> {

  override operator fun invoke(p1: JsonObject) {
    handleResponse(p1)
  }

  fun handleResponse(json: JsonObject) {
    Log2.verbose("NBC-AuthRepository", "[pairCredentialsWithBouncer] #userInfo; succeed: %s", json)
  }
}
