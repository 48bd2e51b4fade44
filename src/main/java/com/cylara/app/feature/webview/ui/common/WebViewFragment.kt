/*
 * Hosts the web view screen. Dagger fills factory in onAttach, and the view model is built lazily
 * from the navigation args with the activity as owner, so it is shared with that activity's other
 * users and outlives this fragment's view. onCreateView binds the layout to that view model and
 * registers a back handler tied to the view lifecycle.
 */
package com.cylara.app.feature.webview.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding6.WebViewFragmentBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.resources16.WebViewFragmentArgs

class WebViewFragment : Fragment() {
    @Inject
    lateinit var factory: WebViewFragmentViewModel.Factory
    private val navArgs by navArgs<WebViewFragmentArgs>()

    private val viewModel: WebViewFragmentViewModel by viewModels(ownerProducer = { requireActivity() }, factoryProducer = {
        WebViewFragmentViewModel.provideFactory(
            factory,
            contentId = navArgs.contentId,
            overrideUrl = navArgs.overrideUrl,
        )
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before viewModel is first read, because its factoryProducer uses the injected
        // factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = WebViewFragmentBinding.inflate(inflater, container, false).apply {
        lifecycleOwner = viewLifecycleOwner
        webViewModel = viewModel

        // This callback will only be called while the fragment's view is at least Lifecycle.State.STARTED.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true /** true means enable */) {
                override fun handleOnBackPressed() {
                    // Back steps through the page history first; once none is left, the callback
                    // disables itself so the activity's own back handling runs instead of landing
                    // here again.
                    if (webView.canGoBack()) webView.goBack() else {
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            })
    }.root
}
