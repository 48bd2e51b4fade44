package socialauth

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData

/**
 * Native social sign-in and sharing that a web page asks for through its bridge. Each call ends in
 * an event on one of the three streams; the host observes them and answers the page.
 */
interface SocialAuthHandler {
    val facebookEvents: LiveData<FacebookEvent>
    val googleEvents: LiveData<GoogleEvent>
    val authEvents: LiveData<AuthEvent>

    /** The access token of the last Facebook login, or null when there is none. */
    val facebookResult: String?

    fun loginFacebook(activity: Activity, permissions: List<String>)
    fun logOutFacebook()
    fun signInGoogle(activity: Activity, clientId: String)
    fun signOutGoogle(activity: Activity, clientId: String)
    fun share(activity: Activity, text: String, url: String)

    /** The result of an activity the handler started for a sign-in. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
