/*
 * Maps a completed profile-update response to an UpdateProfileResponse flag for the optional
 * callback.
 */
package auth.repository

import app.logging.Log2
import com.cylara.authentication.dataaccess.model.UpdateProfileResponse
import com.cylara.authentication.dataaccess.model.idm.IdmResponse

internal class UpdateProfileSuccessCallback(
  val callback: AuthService.Callback<UpdateProfileResponse>?
) : Function1<IdmResponse?, Unit> {

  override operator fun invoke(p1: IdmResponse?) {
    handleResponse(p1)
  }

  fun handleResponse(response: IdmResponse?) {
    // A null response, a null result or an unsuccessful result all give false.
    val isSuccess = response?.result?.isSuccessful == true
    Log2.verbose("NBC-AuthRepository", "[updateProfile] #userInfo; succeed: %s", response)
    // onSuccess is called even when the flag is false, so callers must check the flag.
    callback?.onSuccess(UpdateProfileResponse(isSuccess))
  }
}
