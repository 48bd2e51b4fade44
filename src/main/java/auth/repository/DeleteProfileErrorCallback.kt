/*
 * Handles a failed delete-profile call by logging only the error message and, if a callback was
 * supplied, passing the error on wrapped in AuthError.
 */
package auth.repository

import app.logging.Log2
import com.cylara.authentication.dataaccess.model.AuthError

internal class DeleteProfileErrorCallback(val callback: AuthService.Callback<Boolean>?) :
  Function1<Throwable, Unit> {

  override operator fun invoke(e: Throwable) {
    Log2.info("NBC-AuthRepository", "[deleteProfile] #userInfo; failed: " + e.message)
    callback?.onError(AuthError(e))
  }
}
