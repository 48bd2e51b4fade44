package com.comcast.helio.ads

import com.comcast.helio.api.signals.ManifestSignal
import java.util.UUID

/**
 * Implementation of a [ManifestSignal] that represents SCTE35 signals. This signal contains a list of pairs with the
 * presentation time and the corresponding SCTE signal data.
 *
 * @property data a list of presentation time and signal data pairs
 * @property id identifier of the Signal
 */
data class Scte35Signal(
    override val data: List<Pair<Long, String>>,
    override val id: String = UUID.randomUUID().toString(),
) : ManifestSignal<List<Pair<Long, String>>> {

    /**
     * An empty signal is rejected; the extractor returns an empty list instead of building one.
     */
    init {
        require(data.isNotEmpty())
    }
}
