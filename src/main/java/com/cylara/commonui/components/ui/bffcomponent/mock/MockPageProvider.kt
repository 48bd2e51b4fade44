package com.cylara.commonui.components.ui.bffcomponent.mock

import com.cylara.data.model.api.bff.Page
import uu.u_2

interface MockPageProvider {
    /**
     * pageName is the base name of a JSON asset under "pages/".
     */
    fun getPage(pageName: String): u_2<Page>
}
