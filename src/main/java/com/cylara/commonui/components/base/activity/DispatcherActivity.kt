package com.cylara.commonui.components.base.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import app.activity.results.ActivityResultListener
import app.logging.Log2.verbose
import dagger.android.support.DaggerAppCompatActivity

/**
 * Base activity for Dagger2 support and onActivityResult hook.
 */
abstract class DispatcherActivity : DaggerAppCompatActivity(), ActivityResultListener {
    /**
     * Results are posted to the main-thread queue, so onActivityResult runs on a later loop pass,
     * not inside onResult.
     */
    private val handler = Handler {
        handleMessage(it)
    }

    /**
     * Returns false for any other message so the Handler's default handling applies.
     */
    private fun handleMessage(msg: Message): Boolean {
        val messageHandled = when (msg.what) {
            MESSAGE_WHAT_ON_ACTIVITY_RESULT -> {
                val requestCode = msg.arg1
                val resultCode = msg.arg2
                // A missing or non-Intent obj becomes null rather than throwing.
                val data = msg.obj as? Intent
                verbose(TAG, "[handleMessage] requestCode: %s, resultCode: %s, data: %s, this: %s", requestCode, resultCode, data, this)
                onActivityResult(requestCode, resultCode, data)
                true
            }
            else -> false
        }
        return messageHandled
    }

    /**
     * Posts the result through the handler (the listener's onResult), which then hands it to onActivityResult.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        verbose(TAG, "[onResult] requestCode: %s, resultCode: %s, data: %s, this: %s", requestCode, resultCode, data, this)
        val msg = handler.obtainMessage(MESSAGE_WHAT_ON_ACTIVITY_RESULT)
        msg.arg1 = requestCode
        msg.arg2 = resultCode
        msg.obj = data
        msg.sendToTarget()
    }

    companion object {
        private const val TAG = "DispatcherActivity"
        /**
         * Message code for a dispatched activity result.
         */
        private const val MESSAGE_WHAT_ON_ACTIVITY_RESULT = 1
    }
}
