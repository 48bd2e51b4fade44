/*
 * Shows a web page in a WebView, with a progress overlay that is hidden when loading finishes. The
 * URL comes from the "url" argument or, when there are no arguments, from the parcel stored by
 * onSaveInstanceState. onCreateView builds the view, enables JavaScript and loads the page, and
 * any SSL error cancels the load. The fragment is registered with the event bus while resumed and
 * unregistered on pause.
 */
package com.cylara.commonui.fragment;

import resources.ResourceIds;
import app.resources3.ResourceIds2;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.core.manager.EventManager;

import app.config5.EventLog;

import org.parceler.Parcels;

/**
 * A simple {@link Fragment} subclass.
 */
public class LiveWebViewFragment extends Fragment
{
    /**
     * When null, setUpWebView skips loadUrl, so the WebView is configured but stays blank.
     */
    private String url;
    private WebView webView;
    private FrameLayout progressView;

    public LiveWebViewFragment()
    {

    }

    private WebViewClient pageClient = new WebViewClient()
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Runs for every finished page, including redirects. Nothing in this class makes the
            // overlay visible again.
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error)
        {
            // The handler is cancelled, so a page with a certificate error is not loaded.
            super.onReceivedSslError(view, handler, error);
            handler.cancel();
        }
    };

    private void setUpWebView()
    {
        // Needs webView, which is only set once onCreateView has looked it up.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(pageClient);
        webView.setWebChromeClient(new WebChromeClient());

        if(url != null)
        {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments take precedence. The saved "url" parcel is read only when the fragment has no
        // arguments.
        if (getArguments() != null)
        {
            url = getArguments().getString("url");
        }
        else if (savedInstanceState != null)
        {
            url = Parcels.unwrap(savedInstanceState.getParcelable("url"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(ResourceIds2.fragment_live_web_view, container, false);
        webView = view.findViewById(ResourceIds.webViewVideoPlayer);
        progressView = view.findViewById(ResourceIds.progressView);
        setUpWebView();
        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventManager.unregisterBus(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventLog.getInstance().logFragmentView(this);
        EventManager.registerBus(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Stored with Parceler under the same "url" key that onCreate unwraps when there are no
        // arguments.
        outState.putParcelable("url", Parcels.wrap(url));
        super.onSaveInstanceState(outState);
    }
}
