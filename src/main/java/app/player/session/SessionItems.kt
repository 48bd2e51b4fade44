/*
 * Two session items count as the same session when their common-form identifiers are equal.
 */
package app.player.session

import com.sky.core.player.sdk.common.ovp.toCommon
import com.sky.core.player.sdk.data.SessionItem

fun SessionItem.isSameSession(sessionItem: SessionItem): Boolean =
    toCommon().identifier == sessionItem.toCommon().identifier
