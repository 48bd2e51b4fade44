/*
 * Hosts a WebView that loads the URL passed in the fragment arguments, sends mail links to an
 * outside app, and keeps the page below the host's toolbar. onCreateView restyles the main
 * activity's bars before inflating the binding. onViewCreated then loads the page, sets up the
 * client and adds an insets listener on the toolbar root. onDestroyView removes that listener
 * again. Each insets pass works out the WebView's top margin afresh.
 */
package com.cylara.commonui.components.ui.webview.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding5.WebViewFragmentBinding
import app.device3.WindowUtils
import app.resources3.ColorIds
import resources.LayoutIds
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.main.view.MainActivity
import com.cylara.commonui.components.ui.webview.viewmodel.WebViewViewModel

class WebViewNavigationFragment : BaseBindingFragment<WebViewFragmentBinding, WebViewViewModel>() {

    override fun getLayoutRes(): Int = LayoutIds.web_view_fragment

    override fun setUpViews() {
    }

    override fun getViewModelClass(): Class<WebViewViewModel> {
        return WebViewViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        configureStatusBar()
        binding = WebViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no navigation_url argument, the WebView is given an empty string to load.
        val navigationUrl = arguments?.getString("navigation_url")
        val url = navigationUrl ?: ""
        binding.webView.loadUrl(url)
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL itself, while false lets it
            // load every non-mail link in place. A null request turns into the text "null", which
            // takes the false branch.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                return if (url.startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url)).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app handles mail links; the link is still consumed.
                    }
                    true
                } else {
                    false
                }
            }
        }
        installInsetsListener()
    }

    private fun findToolbarRoot(): View? = when (val currentActivity = activity) {
        is ToolbarBindingActivity<*, *> -> currentActivity.binding.root
        else -> null
    }

    /**
     * Returns 0 when no activity is attached.
     */
    private fun getStatusBarHeight(): Int = activity?.let { WindowUtils.getActionBarHeight(it) } ?: 0

    private fun installInsetsListener() {
        // The listener is only added when the activity is a ToolbarBindingActivity; with any other
        // host the top margin is never set here.
        val toolbarRoot = findToolbarRoot() ?: return
        ViewCompat.setOnApplyWindowInsetsListener(toolbarRoot) { _, insets -> applyTopInset(insets) }
    }

    override fun onDestroyView() {
        // Clears the listener added in installInsetsListener, so it stops using this fragment's
        // binding once the view is gone.
        findToolbarRoot()?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        super.onDestroyView()
    }

    private fun applyTopInset(insets: WindowInsetsCompat): WindowInsetsCompat {
        activity?.let {
            val statusBarInset = insets.systemWindowInsetTop
            // Adds the system top inset to WindowUtils.getActionBarHeight, so 24 + 56 gives a top
            // margin of 80. With no activity, the margin is left as it was.
            val total = statusBarInset + getStatusBarHeight()
            // The WebView's layout params must be FrameLayout.LayoutParams for this cast to
            // succeed.
            val params = binding.webView.layoutParams as FrameLayout.LayoutParams
            params.topMargin = total
        }
        // The insets are passed on unchanged rather than consumed.
        return insets
    }

    private fun configureStatusBar() {
        (activity as? MainActivity)?.let {
            it.setBottomNavigationBackgroundColor(ContextCompat.getColor(it.applicationContext, ColorIds.bonanza_dark_gray_background))
            it.setToolbarScrollable(true)
            it.setToolbarBackground(ColorIds.transparent)
            WindowUtils.setStatusBarPrimary(it, true)
        }
    }

    companion object
}
