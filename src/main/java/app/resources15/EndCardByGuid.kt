/*
 * End card built from a GUID, which EndCardParent keeps as mpxGuid for equality, hashing and
 * display.
 */
package app.resources15

import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData
import app.player3.PlayerData2 as PlayerData

internal class EndCardByGuid(
    analytics: PageAnalytics?,
    pageData: PageData?,
    mpxGuid: String?,
    metadata: PlayerData?
) : EndCardParent(analytics, pageData, mpxGuid, metadata)
