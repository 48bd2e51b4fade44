/*
 * Turns a DASH manifest into content protection signals. For each period and adaptation set, it
 * reads the DRM init data of the first representation. It keeps scheme data that matches Widevine
 * or the configured metadata UUID, and wraps each match with its PSSH-parsed specific data.
 * Adaptation sets that yield no matches produce no signal.
 */
package com.comcast.helio.drm

import androidx.media3.common.C
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.Representation
import androidx.media3.extractor.mp4.PsshAtomUtil
import com.comcast.helio.api.signals.ManifestSignalExtractor
import java.util.UUID

class ContentProtectionSignalExtractor(
        private val metadataUUID: UUID = C.UUID_NIL
) : ManifestSignalExtractor<DashManifest> {

    private fun parseRepresentationProtection(representation: Representation): Set<ContentProtection> {
        // Iterates every scheme data index; missing drmInitData gives a range of zero and an empty
        // set, and entries whose data is null are dropped.
        return (0 until (representation.format.drmInitData?.schemeDataCount ?: 0)).mapNotNull { i ->
            return@mapNotNull representation.format.drmInitData
                    ?.get(i)
                    ?.takeIf { it.data != null }
                    ?.let { schemeData ->
                        val schemeIdUri: UUID? = when {
                            // Widevine is tested first, so scheme data matching both UUIDs is
                            // labelled Widevine.
                            schemeData.matches(C.WIDEVINE_UUID) -> C.WIDEVINE_UUID
                            schemeData.matches(metadataUUID) -> metadataUUID
                            else -> null
                        }
                        schemeIdUri?.run {
                            val uriString = schemeIdUri.toString()
                            val data = schemeData.data
                            val specificData = data?.let { PsshAtomUtil.parseSchemeSpecificData(it, schemeIdUri) }
                            ContentProtection(uriString, PsshBox(data, specificData))
                        }
                    }
        }.toSet()
    }



    override fun extract(manifest: DashManifest): List<ContentProtectionSignal> {
        return mutableListOf<ContentProtectionSignal>().apply {
            for(periodIndex in 0 until manifest.periodCount)
                manifest.getPeriod(periodIndex).also {
                    for(adaptationSet in it.adaptationSets) {
                        // Only the first representation of each adaptation set is inspected,
                        // giving at most one signal per adaptation set.
                        adaptationSet.representations.firstOrNull()?.let { representation ->
                            parseRepresentationProtection(representation).takeIf {
                                it.isNotEmpty()
                            }?.let {
                                add(ContentProtectionSignal(data = it))
                            }
                        }
                    }
                }
        }
    }
}
