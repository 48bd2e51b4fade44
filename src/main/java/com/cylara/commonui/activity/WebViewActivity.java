package com.cylara.commonui.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.logging.Log2;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;

/**
 * Shows a web page inside the app (privacy pages, terms, account pages, help). The page comes in
 * the "url" extra; a "cookie" extra (the signed auth token for the account pages) is set for the
 * page's host before it loads. Links stay in this view; back goes back in the page history first.
 */
public class WebViewActivity extends ToolBarActivity {

  private static final String TAG = "WebViewActivity";

  private WebView webView;

  @Override
  protected int getLayoutId() {
    return ResourceIds2.activity_web_view;
  }

  @Override
  protected void onBundleReady(Bundle savedInstanceState) {
    super.onBundleReady(savedInstanceState);
    setBackNavigation();

    webView = findViewById(ResourceIds.webView);
    configureWebView(webView);
    webView.setWebViewClient(createWebViewClient());

    String url = getIntent().getStringExtra("url");
    Log2.debug(TAG, "[onBundleReady] url: %s", url);
    if (TextUtils.isEmpty(url)) {
      // Nothing to show: the caller passed no page.
      finish();
      return;
    }

    String cookie = getIntent().getStringExtra("cookie");
    if (!TextUtils.isEmpty(cookie)) {
      setCookie(url, cookie);
    }

    if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
      webView.loadUrl(url);
    }
  }

  /**
   * Client for the page's links; subclasses may handle their own schemes.
   */
  protected WebViewClient createWebViewClient() {
    return new WebViewClient();
  }

  @SuppressLint("SetJavaScriptEnabled")
  private static void configureWebView(WebView view) {
    WebSettings settings = view.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
  }

  private static void setCookie(String url, String cookie) {
    Uri uri = Uri.parse(url);
    String origin = uri.getScheme() + "://" + uri.getHost();
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    cookieManager.setCookie(origin, cookie);
    cookieManager.flush();
  }

  @Override
  public boolean onSupportNavigateUp() {
    finishActivity();
    return true;
  }

  @Override
  public void onBackPressed() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (webView != null) {
      webView.saveState(outState);
    }
  }

  @Override
  protected void onDestroy() {
    if (webView != null) {
      webView.destroy();
    }
    super.onDestroy();
  }
}
