/*
 * Checks that a Page built with its defaults gives a PageSections that is not collapsible.
 */
package valsalio

import com.cylara.data.model.api.bff.Page
import org.junit.Assert.assertFalse
import org.junit.Test

class PageSectionsTest {

    @Test
    fun aPageWithoutSectionsIsNotCollapsible() {
        assertFalse(PageSections(Page()).isCollapsible)
    }
}
