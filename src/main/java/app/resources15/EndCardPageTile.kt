package app.resources15

import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData
import player.PlayerData

/**
 * Passes its page, analytics, id and player data straight to EndCardParent.
 */
class EndCardPageTile(
    analytics: PageAnalytics?,
    pageData: PageData?,
    mpxGuid: String?,
    data: PlayerData?
) : EndCardParent(analytics, pageData, mpxGuid, data)
