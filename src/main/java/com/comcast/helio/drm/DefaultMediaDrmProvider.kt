/*
 * Creates ExoMediaDrm instances through the supplied factory and remembers each one, so release()
 * can release them all together and then forget them.
 */
package com.comcast.helio.drm

import androidx.media3.exoplayer.drm.ExoMediaDrm
import java.util.Collections

class DefaultMediaDrmProvider(
    private val creator: () -> ExoMediaDrm
) : MediaDrmProvider {

    private val refs = Collections.synchronizedCollection(mutableListOf<ExoMediaDrm>())

    @Synchronized
    override fun create(): ExoMediaDrm {
        return creator.invoke().also {
            refs.add(it)
        }
    }

    @Synchronized
    override fun release() {
        refs.forEach {
            it.release()
        }
        refs.clear()
    }
}
