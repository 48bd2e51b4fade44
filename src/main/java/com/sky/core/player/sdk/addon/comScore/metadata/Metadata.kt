/*
 * Holds Label-keyed values; toNative rekeys them by each label's string, leaving values unchanged.
 */
package com.sky.core.player.sdk.addon.comScore.metadata

import com.sky.core.player.sdk.addon.comScore.internal.Label

public open class Metadata protected constructor(
    public val props: Map<Label, String>
) {
    public fun toNative(): Map<String, String> = props.map { Pair(it.key.label, it.value) }.toMap()
}
