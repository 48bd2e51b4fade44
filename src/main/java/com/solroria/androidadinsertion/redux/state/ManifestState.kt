/*
 * Holds the manifest-related slice of a ReKotlin store's state as one immutable value that a
 * reducer replaces whole.
 */
package com.solroria.androidadinsertion.redux.state

import com.solroria.common.time.ReTime
import com.solroria.main.model.PsshInfo
import com.solroria.main.scte35.ScteTagInfo
import com.solroria.scte35.SpliceInfoSection
import org.rekotlin.StateType

/**
 * Every field is nullable and defaults to null, so ManifestState() is a valid empty state and a
 * reducer sets only the fields it changes through copy.
 */
data class ManifestState(
        val discontinuityCount: Int? = null,
        val contentManifest: Any? = null,
        val firstPdtTag: String? = null,
        val programDateTime: Long? = null,
        val keyMethodTags: HashMap<String, String>? = null,
        val segmentToMapTags: HashMap<String, String>? = null,
        val duration: ReTime? = null,
        val playlistContent: String? = null,
        val psshInfo: PsshInfo? = null,
        val splice: SpliceInfoSection? = null,
        val splices: MutableList<ScteTagInfo>? = null,
        val entryIdx: Int? = null,
) : StateType
