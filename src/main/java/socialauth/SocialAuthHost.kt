package socialauth

import android.content.Intent

/**
 * An activity that runs social sign-in for its pages: it holds the handler and passes it the
 * results of the activities the handler starts.
 */
interface SocialAuthHost {
    val socialAuthHandler: SocialAuthHandler

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        socialAuthHandler.onActivityResult(requestCode, resultCode, data)
    }
}
