/*
 * Supplies a web view view model whose navigator, interactor and analytics are all null and whose
 * initialize and reload do nothing.
 */
package com.cylara.commonui.components.ui.webview.viewmodel

import app.injection.AnalyticsBase
import com.cylara.commonui.components.base.interactor.Interactor
import navigation2.Navigator
import viewmodel.BaseViewModel

class WebViewViewModel protected constructor() : BaseViewModel<Navigator?, Interactor?, AnalyticsBase?>(null, null, null) {

    override fun initialize() {
        //NO OP
    }

    override fun reload() {
        //NO OP
    }
}
