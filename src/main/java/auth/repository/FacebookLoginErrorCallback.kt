/*
 * Handles a failed Facebook login by logging the throwable and passing it, wrapped in AuthError,
 * to the optional callback.
 */
package auth.repository

import app.logging.Log2
import com.cylara.authentication.dataaccess.model.AuthError
import com.cylara.authentication.dataaccess.model.SignInToken

internal class FacebookLoginErrorCallback(val callback: AuthService.Callback<SignInToken>?) :
  Function1<Throwable, Unit> {

  override operator fun invoke(e: Throwable) {
    Log2.info("NBC-AuthRepository", "[facebookLogin] #userInfo; failed: %s", e)
    callback?.onError(AuthError(e))
  }
}
