package com.cylara.commonui.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.adobe.primetime.va.plugins.nielsen.AdobeNielsenAPI;

import app.logging.Log2;

/**
 * The Nielsen opt-out page (the "url" extra is the measurement SDK's opt-out address). The page
 * answers the user's choice by going to a "nielsen" scheme link; that link is handed to the SDK
 * as the opt-out event and the screen closes.
 */
public class WebViewNielsenActivity extends WebViewActivity {

  private static final String TAG = "WebViewNielsenActivity";

  @Override
  protected WebViewClient createWebViewClient() {
    return new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl().toString());
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(url);
      }
    };
  }

  private boolean handleUrl(String url) {
    if (url == null || !url.startsWith("nielsen")) {
      return false;
    }
    Boolean forwarded = AdobeNielsenAPI.userOptOut(url);
    Log2.debug(TAG, "[handleUrl] #nielsen; url: %s, forwarded: %s", url, forwarded);
    finish();
    return true;
  }
}
