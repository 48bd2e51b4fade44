/*
 * Auth callback for user info requests: success is ignored, and an error logs a fixed info line
 * without the AuthError details.
 */
package endcard

import app.logging.Log2
import auth.repository.AuthService
import com.cylara.authentication.dataaccess.model.AuthError
import com.cylara.authentication.dataaccess.model.UserInfo

class UserInfoCallback internal constructor() : AuthService.Callback<UserInfo> {
    override fun onSuccess(response: UserInfo) {}
    override fun onError(error: AuthError) {
        Log2.info(
            "EndCardViewModel",
            "[updateCreditsIfNecessary] Acme Profile user info request error"
        )
    }
}
