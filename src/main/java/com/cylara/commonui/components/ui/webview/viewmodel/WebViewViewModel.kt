package com.cylara.commonui.components.ui.webview.viewmodel

import viewmodel.BaseViewModel

/**
 * Both lifecycle hooks are deliberately empty, so this view model loads and reloads nothing.
 */
class WebViewViewModel protected constructor() : BaseViewModel<Any, Any, Any>(null, null, null) {

    override fun initialize() {
        //NO OP
    }

    override fun reload() {
        //NO OP
    }
}
