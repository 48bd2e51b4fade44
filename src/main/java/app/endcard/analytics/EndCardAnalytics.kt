/*
 * Defines how end-card analytics are reported: one call when the card is shown and one when the
 * viewer acts on it. The shown call carries the default item and the first alternate. The
 * selection call adds the second alternate, the source, the outcome and the selected style.
 */
package app.endcard.analytics

import com.cylara.commonui.ui.endcard.analytics.EndCardStyle as EndCardType
import com.cylara.data.model.api.bff.EndCardAlternateItem
import app.resources15.EndCardParent

interface EndCardAnalytics {

    fun trackEndCardShown(parent: EndCardParent?,
                          endCardDefault: EndCardAlternateItem?,
                          endCardAlternateOne: EndCardAlternateItem?,
                          endCardPlacement: String?)

    /**
     * endCardOutcome and endCardSelected are the only non-null parameters, so every selection
     * report must supply both.
     */
    fun trackEndCardSelection(parent: EndCardParent?,
                              endCardDefault: EndCardAlternateItem?,
                              endCardAlternateOne: EndCardAlternateItem?,
                              endCardAlternateTwo: EndCardAlternateItem?,
                              endCardPlacement: String?,
                              endCardSource: String?,
                              endCardOutcome: String,
                              endCardSelected: EndCardType)

}
