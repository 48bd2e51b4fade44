/*
 * Adds no members of its own and passes analytics, page data, mpxGuid and player data straight to
 * EndCardParent.
 */
package app.resources15

import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData
import app.player3.PlayerData2 as PlayerData

class EndCardPageTile(
    analytics: PageAnalytics?,
    pageData: PageData?,
    mpxGuid: String?,
    data: PlayerData?
) : EndCardParent(analytics, pageData, mpxGuid, data)
