/*
 * Sealed base for deep-link results, each carrying the Intent to launch.
 */
package com.cylara.commonui.deeplinks

import android.content.Intent

sealed class DeepLinkIntent {
    abstract val intent: Intent
}
