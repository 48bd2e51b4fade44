/*
 * Contract for loading a Page by name as an RxJava Single.
 */
package com.cylara.commonui.components.ui.bffcomponent.mock

import com.cylara.data.model.api.bff.Page
import io.reactivex.Single

interface MockPageProvider {
    fun getPage(pageName: String): Single<Page>
}
