package com.cylara.commonui.fragment;

import resources.ResourceIds;
import app.resources3.ResourceIds2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.playback_auth_base.AuthenticationService;
import com.cylara.playback_auth_base.model.AuthMVPD;

import app.device3.WebViewUtils;

import app.config5.EventLog;

public class MvpdSignInWebViewFragment extends Fragment
{
    private String url;
    /**
     * Set when the auth check starts and never cleared, so the check starts at most once per
     * instance. After that, finished pages no longer reveal the web view.
     */
    private boolean mvpdFlowStarted;

    protected WebView webView;
    protected FrameLayout loadingView;

    /**
     * Taken from the parent fragment or host activity on attach; every callback is null-guarded and
     * simply skipped when no listener is set.
     */
    private MvpdSignInListener listener;

    public MvpdSignInWebViewFragment()
    {
        // empty constructor
    }

    /**
     * Implemented by the parent fragment or the host activity; onAttach checks the parent first.
     */
    public interface MvpdSignInListener
    {
        void onCancel();

        void onAuthenticated(AuthMVPD mvpd);

        void onAuthenticationFailed();
    }

    private WebViewClient pageClient = new WebViewClient()
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Until the app redirect is seen, each finished page hides the loading view and shows
            // the web view. Once the flag is set, the loading view stays up.
            if (!mvpdFlowStarted)
            {
                if (loadingView != null)
                {
                    loadingView.setVisibility(View.GONE);
                }
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // The custom scheme marks the end of the web sign-in and is detected as that URL
            // starts loading. The flag check stops a repeated start from running a second check.
            if (url.startsWith("syvalor://") && !mvpdFlowStarted)
            {
                startMvpdAuth();
            }
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error)
        {
            super.onReceivedSslError(view, handler, error);
            handler.cancel();
        }
    };

    /**
     * loadingView may be missing from a layout, and every use of it is null-checked. webView must
     * be found, because loadSignInPage uses it without a check.
     */
    protected void bindViews(final ViewGroup view)
    {
        webView = view.findViewById(ResourceIds.webView);
        loadingView = view.findViewById(ResourceIds.loading_view_frame_layout_container);
    }

    private void cancelSignIn()
    {
        // Runs before the listener's onCancel, so the auth manager has already received the null
        // state when the listener reacts.
        CloudPathManager.getInstance().getAuthManager().updateAuthState(null, null, null);
        if(listener != null)
        {
            listener.onCancel();
        }
    }

    private void startMvpdAuth()
    {
        // Set before checkAuthStatus is called, so a second app redirect arriving meanwhile does
        // not start another check.
        mvpdFlowStarted = true;
        if (loadingView != null)
        {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (webView != null)
        {
            webView.setVisibility(View.GONE);
        }
        CloudPathManager.getInstance().getAuthManager().checkAuthStatus(new AuthenticationService.AuthStatusCallback()
        {
            @Override
            public void onAuthenticated(final AuthMVPD mvpd)
            {
                // The listener is read when the callback fires, so a result that arrives after
                // onDetach is dropped.
                if (listener != null)
                {
                    listener.onAuthenticated(mvpd);
                }
            }

            @Override
            public void onNotAuthenticated(final String s)
            {
                if (listener != null)
                {
                    listener.onAuthenticationFailed();
                }
            }
        });
    }

    private void loadSignInPage()
    {
        // Called from onCreateView after bindViews, which sets webView.
        WebViewUtils.enableWebDebugging(getActivity(), webView, true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(pageClient);
        webView.loadUrl(url);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The parent fragment is checked first, so a nested instance reports to its parent even
        // when the activity also implements the interface.
        if (getParentFragment() instanceof MvpdSignInListener)
        {
            listener = (MvpdSignInListener) getParentFragment();
        }
        else if (context instanceof MvpdSignInListener)
        {
            listener = (MvpdSignInListener) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            url = getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup view = (ViewGroup) inflater.inflate(ResourceIds2.fragment_sign_in_web_view, container, false);
        bindViews(view);
        loadSignInPage();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Cancels on the toolbar home button but still returns the superclass result, so other
        // handlers can also act on the navigation.
        if (item.getItemId() == android.R.id.home)
        {
            cancelSignIn();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventLog.getInstance().logView(getClass().getName());
    }
}
