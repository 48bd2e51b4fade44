/*
 * Builds a single WebViewContent at creation, deriving its type from contentId and passing along
 * the override URL and the shared WebViewController, then exposes it read-only as state. message
 * is the controller's own LiveData, passed through unchanged. The assisted Input carries the
 * per-screen values, and provideFactory wraps them for ViewModelProvider.
 */
package com.cylara.app.feature.webview.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.webview.ContentType
import app.webview.WebViewContent

class WebViewFragmentViewModel @AssistedInject constructor(
    @Assisted input: Input,
    private val navBus: WebViewController,
) : ViewModel() {
    private val webViewState = MutableLiveData(
        WebViewContent(
            type = ContentType.fromContentId(input.contentId),
            overrideUrl = input.overrideUrl,
            navBus = navBus,
        )
    )

    val state: LiveData<WebViewContent> = webViewState
    val message: LiveData<String> = navBus.message

    @AssistedFactory
    interface Factory {
        fun create(input: Input): WebViewFragmentViewModel
    }

    data class Input(val contentId: String, val overrideUrl: String?)

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            contentId: String,
            overrideUrl: String?,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // modelClass is not checked; the unchecked cast assumes only
                // WebViewFragmentViewModel is requested.
                override fun <T : ViewModel> create(
                    modelClass: Class<T>,
                ) = assistedFactory.create(Input(contentId = contentId, overrideUrl = overrideUrl)) as T
            }
    }
}
