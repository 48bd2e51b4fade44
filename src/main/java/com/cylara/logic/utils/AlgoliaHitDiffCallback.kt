package com.cylara.logic.utils

import androidx.recyclerview.widget.DiffUtil
import com.cylara.logic.model.AlgoliaHit

/**
 * AlgoliaHitDiffCallback determines if the underlying resource/data change is significant
 * enough that a re-bind should be triggered. Identity compares object IDs; contents compare the hit instances.
 */
class AlgoliaHitDiffCallback : DiffUtil.ItemCallback<AlgoliaHit>() {

    /**
     * Two hits count as the same list item when their objectIDs match.
     */
    override fun areItemsTheSame(oldItem: AlgoliaHit, newItem: AlgoliaHit): Boolean {
        return oldItem.objectID == newItem.objectID
    }

    /**
     * AlgoliaHit equality compares objectIDs only, so contents are the same only for the same
     * instance; a hit from a new result list under the same ID is rebound.
     */
    override fun areContentsTheSame(oldItem: AlgoliaHit, newItem: AlgoliaHit): Boolean {
        return oldItem === newItem
    }
}
