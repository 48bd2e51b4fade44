/*
 * Section contract pairing a list of Section items with a loaded flag.
 */
package com.cylara.showhome.domain.model

import com.cylara.data.model.api.bff.Section

interface ShowHomeSection {
    val items: List<Section>
    val isLoaded: Boolean
}
