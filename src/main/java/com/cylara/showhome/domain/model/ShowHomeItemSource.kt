/*
 * Wraps exactly one Section, exposed through a read-only property.
 */
package com.cylara.showhome.domain.model

import com.cylara.data.model.api.bff.Section

interface ShowHomeItemSource {
    val item: Section
}
