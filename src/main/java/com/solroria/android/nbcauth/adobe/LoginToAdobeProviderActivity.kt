/*
 * Shows the provider sign-in page named by the PROVIDER_LOGIN_URL extra in a WebView and watches
 * each page that starts loading. When a page URL passes the redirect check, the activity returns
 * that URL to its caller under the same extra key with RESULT_CODE_SUCCESS and closes.
 */
package com.solroria.android.nbcauth.adobe

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.solroria.android.nbcauth.R

/**
 * An activity that let's the customer login using the mvpd provider website
 */
class LoginToAdobeProviderActivity : AppCompatActivity() {
  companion object {
    const val PROVIDER_LOGIN_URL: String = "PROVIDER_LOGIN_URL"
    /**
     * The value 1 equals RESULT_FIRST_USER, so it cannot clash with RESULT_OK (-1) or
     * RESULT_CANCELED (0), which a back press returns.
     */
    const val RESULT_CODE_SUCCESS: Int = 1
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_login_to_adobe_provider)

    val url = intent.getStringExtra(PROVIDER_LOGIN_URL)

    requireViewById<WebView>(R.id.webView).apply {
      webViewClient = (object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
          super.onPageStarted(view, url, favicon)
          // The check runs when a page starts, so the redirect page is caught before its content
          // loads.
          if (url?.contains("https://smart.link") == true) {
            val data = Intent()
            data.putExtra(PROVIDER_LOGIN_URL, url)
            setResult(RESULT_CODE_SUCCESS, data)
            finish()
          }
        }
      })

      settings.javaScriptEnabled = true
      settings.javaScriptCanOpenWindowsAutomatically = true

      // With no URL extra nothing is loaded and the WebView stays blank.
      url?.let { loadUrl(it) }
    }
  }
}
