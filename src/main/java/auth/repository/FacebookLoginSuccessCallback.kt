/*
 * Turns a successful Facebook login response into a SignInToken for the optional callback, after
 * logging the full response.
 */
package auth.repository

import app.logging.Log2
import com.cylara.authentication.dataaccess.model.SignInToken
import com.cylara.authentication.dataaccess.model.idm.IdmResponse

internal class FacebookLoginSuccessCallback(val callback: AuthService.Callback<SignInToken>?) :
  Function1<IdmResponse, Unit> {

  override operator fun invoke(p1: IdmResponse) {
    handleResponse(p1)
  }

  fun handleResponse(response: IdmResponse) {
    Log2.verbose("NBC-AuthRepository", "[facebookLogin] #userInfo; succeed: %s", response)
    // A missing session yields a token with a null id, which is still reported through onSuccess.
    callback?.onSuccess(SignInToken(response.session?.tokenId))
  }
}
