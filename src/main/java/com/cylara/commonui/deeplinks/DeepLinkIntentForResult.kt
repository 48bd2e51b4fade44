/*
 * Deep-link variant that carries a request code alongside its Intent.
 */
package com.cylara.commonui.deeplinks

import android.content.Intent

data class DeepLinkIntentForResult(
    override val intent: Intent, val requestCode: Int
) : DeepLinkIntent()
