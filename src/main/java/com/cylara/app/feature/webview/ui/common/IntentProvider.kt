/*
 * Implementers build an Intent, and launchIntent starts it from the same context it was built
 * with.
 */
package com.cylara.app.feature.webview.ui.common

import android.content.Context
import android.content.Intent

interface IntentProvider {
    fun createIntent(context: Context): Intent

    fun launchIntent(activity: Context) {
        activity.startActivity(createIntent(activity))
    }
}
