/*
 * Exposes the toolbar title, subtitle and overlay flag as LiveData for the activity screen, and
 * forwards back, message and close calls to the injected WebViewController, whose state it
 * republishes as navEvents. Per-screen text arrives through the assisted Input, which
 * provideFactory builds from two strings; WebViewController and CommandHelper come from injection.
 * Command strings are written and read through CommandHelper, so any holder of that same instance
 * sees the same values.
 */
package com.cylara.app.feature.webview.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import binding3.FlagSource
import binding3.TitleSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class WebViewActivityViewModel @AssistedInject constructor(
    private val navBus: WebViewController,
    private val commandHelper: CommandHelper,
    @Assisted private val input: Input,
) : ViewModel(), TitleSource, FlagSource {
    val navEvents = navBus.state
    override val title = MutableLiveData(input.toolbarTitleText)
    override val subtitle = MutableLiveData(input.brandLabel)
    private val loading = MutableLiveData(true)
    /**
     * Starts with no value, so observers receive nothing until showOverlay or hideOverlay sets it.
     */
    override val flag = MutableLiveData<Boolean>()
    fun onBackPressed() = navBus.resetState()
    fun showMessage(message: String) = navBus.showMessage(message)
    /**
     * Refresh closes through the controller instead of reloading anything in this view model.
     */
    override fun refresh() = navBus.close()
    fun putCommand(type: CommandHelper.CommandType, value: String?) {
        commandHelper.setCommand(type, value)
    }

    @AssistedFactory
    interface Factory {
        fun create(input: Input): WebViewActivityViewModel
    }

    data class Input(
        val toolbarTitleText: String,
        val brandLabel: String,
    )

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            toolbarTitleText: String,
            brandLabel: String,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is never checked, and the unchecked cast only holds when
            // WebViewActivityViewModel is the requested type.
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
            ): T = assistedFactory.create(
                Input(
                    toolbarTitleText = toolbarTitleText,
                    brandLabel = brandLabel,
                )
            ) as T
        }
    }

    fun showOverlay() {
        flag.value = true
    }

    fun hideOverlay() {
        flag.value = false
    }

    fun getCommand(type: CommandHelper.CommandType): String {
        return commandHelper.getCommand(type)
    }
}
