/*
 * Exposes a single ValsaLioSection through one read-only property.
 */
package com.cylara.showhome.domain.model

import com.cylara.data.model.api.bff.ValsaLioSection

interface ShowHomeBffSource {
    val bffData: ValsaLioSection
}
