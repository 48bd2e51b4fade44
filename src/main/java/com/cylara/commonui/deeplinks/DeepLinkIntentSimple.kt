/*
 * Deep-link variant that carries only its Intent, with no request code.
 */
package com.cylara.commonui.deeplinks

import android.content.Intent

data class DeepLinkIntentSimple(
    override val intent: Intent
) : DeepLinkIntent()
