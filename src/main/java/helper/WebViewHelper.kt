package helper

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import socialauth.AuthEvent
import socialauth.FacebookEvent
import socialauth.GoogleEvent
import socialauth.SocialAuthHandler

/**
 * The web view screen's social sign-in handler. Stand-in for the Facebook and Google sign-in
 * services: their SDKs are not in this build, so a login or sign-in ends as failed (no sign-in
 * service on this device) and no token is ever held. Log-out and sign-out clear what is held;
 * sharing goes through the system's share sheet.
 */
class WebViewHelper : SocialAuthHandler {

    private val facebookData = MutableLiveData<FacebookEvent>(FacebookEvent.Idle)
    private val googleData = MutableLiveData<GoogleEvent>(GoogleEvent.Idle)
    private val authData = MutableLiveData<AuthEvent>(AuthEvent.Idle)

    override val facebookEvents: LiveData<FacebookEvent>
        get() = facebookData
    override val googleEvents: LiveData<GoogleEvent>
        get() = googleData
    override val authEvents: LiveData<AuthEvent>
        get() = authData

    override var facebookResult: String? = null
        private set

    override fun loginFacebook(activity: Activity, permissions: List<String>) {
        facebookResult = null
        facebookData.value = FacebookEvent.Failed(NO_SIGN_IN_SERVICE)
    }

    override fun logOutFacebook() {
        facebookResult = null
    }

    override fun signInGoogle(activity: Activity, clientId: String) {
        googleData.value = GoogleEvent.SignInFailed(NO_SIGN_IN_SERVICE)
    }

    override fun signOutGoogle(activity: Activity, clientId: String) {
        googleData.value = GoogleEvent.SignedOut
    }

    override fun share(activity: Activity, text: String, url: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, text)
            .putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(send, text))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // No sign-in activity is started here, so no result is waited for.
    }

    companion object {
        const val NO_SIGN_IN_SERVICE = "SignInServiceUnavailable"
    }
}
