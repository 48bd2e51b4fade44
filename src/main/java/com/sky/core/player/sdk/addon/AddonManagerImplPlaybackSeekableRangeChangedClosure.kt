/*
 * Keeps a millisecond range and, for each addon it is invoked with, passes that same range object
 * to seekableRangeChanged.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplPlaybackSeekableRangeChangedClosure(
    private val rangeInMilliseconds: ClosedRange<Long>
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.seekableRangeChanged(rangeInMilliseconds)
    }

}
