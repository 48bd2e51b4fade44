/*
 * Turns a successful login response into a SignInToken built from the session's token id and
 * passes it to the optional callback.
 */
package auth.repository

import app.logging.Log2
import com.cylara.authentication.dataaccess.model.SignInToken
import com.cylara.authentication.dataaccess.model.idm.IdmResponse

internal class LoginSuccessCallback(val callback: AuthService.Callback<SignInToken>?) :
  Function1<IdmResponse, Unit> {

  override operator fun invoke(p1: IdmResponse) {
    handleResponse(p1)
  }

  fun handleResponse(response: IdmResponse) {
    Log2.verbose("NBC-AuthRepository", "[login] #userInfo; succeed: %s", response)
    // A null session gives a null token id, but onSuccess is still called.
    callback?.onSuccess(SignInToken(response.session?.tokenId))
  }
}
