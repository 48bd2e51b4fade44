/*
 * Exposes one grouped response page through a single read-only property.
 */
package com.cylara.showhome.domain.model

import com.cylara.data.model.api.bff.GroupedValsaLioResponse

interface ShowHomeBffPageSource {
    val bffPage: GroupedValsaLioResponse
}
