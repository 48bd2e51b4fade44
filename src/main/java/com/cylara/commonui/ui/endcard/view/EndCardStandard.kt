/*
 * An EndCardParent subclass that adds nothing. Equality also checks the class, so it never equals
 * an EndCardAlternate with the same mpxGuid.
 */
package com.cylara.commonui.ui.endcard.view

import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData
import com.cylara.data.model.api.bff.VideoPlayerData

class EndCardStandard(
    series: PageAnalytics?,
    cardData: PageData?,
    playerData: VideoPlayerData?,
) : EndCardParent(series, cardData, playerData)
