/*
 * Describes a rail as an ordered list of sections plus a collapsible flag.
 */
package app.auth

import com.cylara.data.model.api.bff.BffSection

interface ShowHomeRail {
    val items: List<BffSection>
    val isCollapsible: Boolean
}
