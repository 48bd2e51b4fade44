/*
 * Turns an AuthService user-info callback into an RxJava Single: the UserInfo response completes
 * the emitter, and any AuthError fails it, wrapped in VodErrorResponseException.
 */
package app.vod3

import auth.repository.AuthService
import com.cylara.app.feature.vodplayer.domain.exception.VodErrorResponseException
import com.cylara.authentication.dataaccess.model.AuthError
import com.cylara.authentication.dataaccess.model.UserInfo
import io.reactivex.SingleEmitter

class UserInfoCallback(
    private val emitter: SingleEmitter<UserInfo>
) : AuthService.Callback<UserInfo> {

    override fun onSuccess(response: UserInfo) {
        emitter.onSuccess(response)
    }

    override fun onError(error: AuthError) {
        emitter.onError(VodErrorResponseException(error))
    }
}
