/*
 * Handles a failed profile update by logging the throwable and passing it, wrapped in AuthError,
 * to the callback when one was supplied.
 */
package auth.repository

import app.logging.Log2
import com.cylara.authentication.dataaccess.model.AuthError
import com.cylara.authentication.dataaccess.model.UpdateProfileResponse

internal class UpdateProfileErrorCallback(
  val callback: AuthService.Callback<UpdateProfileResponse>?
) : Function1<Throwable, Unit> {

  override operator fun invoke(e: Throwable) {
    Log2.info("NBC-AuthRepository", "[updateProfile] #userInfo; failed: %s", e)
    callback?.onError(AuthError(e))
  }
}
