package app.activity.results

import android.content.Intent

/**
 * Represents a class that wants to react to activity result models.
 */
interface ActivityResultListener {
    /**
     * Callback which indicates that the onActivityResult method has been invoked.
     *
     * @param requestCode The request code sent when the activity was started (i.e. request #1, request #2, etc).
     * @param resultCode The result code (i.e. cancelled, RESULT_OK, etc).
     * @param data Response data
     */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?)
}
