/*
 * End card built from a pid, which EndCardParent keeps as mpxGuid for equality, hashing and
 * display.
 */
package app.resources15

import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData
import app.player3.PlayerData2 as PlayerData

internal class EndCardByPid(
    analytics: PageAnalytics?,
    pageData: PageData?,
    pid: String?,
    metadata: PlayerData?
) : EndCardParent(analytics, pageData, pid, metadata)
