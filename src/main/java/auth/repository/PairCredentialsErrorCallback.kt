/*
 * Logs a failed credential pairing. As a singleton it holds no callback, so nothing is passed on.
 */
package auth.repository

import app.logging.Log2

object PairCredentialsErrorCallback : Function1<Throwable, Unit> {

  override operator fun invoke(e: Throwable) {
    Log2.info("NBC-AuthRepository", "[pairCredentialsWithBouncer] #userInfo; failed: %s", e)
  }
}
