/*
 * Pairs a VideoTile with an EndCardAlternateItem as one value with data-class equality.
 */
package com.cylara.commonui.ui.endcard.viewmodel

import com.cylara.data.model.api.bff.EndCardAlternateItem
import com.cylara.data.model.api.bff.VideoTile

data class EndCardOption(val videoTile: VideoTile, val endCardAlternateItem: EndCardAlternateItem)
