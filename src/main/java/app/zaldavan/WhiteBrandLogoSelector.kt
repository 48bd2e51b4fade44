/*
 * Function object that reads the white brand logo from page data.
 */
package app.zaldavan

import com.cylara.data.model.api.bff.PageData

internal object WhiteBrandLogoSelector : (PageData) -> String {
    override fun invoke(pageData: PageData): String = pageData.getWhiteBrandLogo()
}
