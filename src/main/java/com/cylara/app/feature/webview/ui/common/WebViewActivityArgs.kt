/*
 * Carries the four launch values for WebViewActivityKt: createIntent writes each under a fixed
 * extra key and fromIntent reads them back under the same keys, so the two must stay in step. A
 * missing contentId or labelBrandName reads back as an empty string, while overrideUrl and
 * brandLogo stay null.
 */
package com.cylara.app.feature.webview.ui.common

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

data class WebViewActivityArgs(
    val contentId: String,
    val overrideUrl: String?,
    val labelBrandName: String,
    val brandLogo: Bitmap?,
) : ActivityIntentFactory {

    override fun createIntent(activity: Context) =
        Intent(activity, WebViewActivityKt::class.java).apply {
            putExtra("contentId", contentId)
            putExtra("overrideUrl", overrideUrl)
            putExtra("labelBrandName", labelBrandName)
            putExtra("brandLogo", brandLogo)
        }

    companion object {
        fun fromIntent(intent: Intent) = WebViewActivityArgs(
            contentId = intent.getStringExtra("contentId") ?: "",
            overrideUrl = intent.getStringExtra("overrideUrl"),
            labelBrandName = intent.getStringExtra("labelBrandName") ?: "",
            brandLogo = intent.getParcelableExtra<Bitmap>("brandLogo"),
        )
    }
}
