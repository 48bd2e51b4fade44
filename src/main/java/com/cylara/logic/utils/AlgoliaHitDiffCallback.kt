package com.cylara.logic.utils

import androidx.recyclerview.widget.DiffUtil
import com.cylara.logic.model.AlgoliaHit

/**
 * AlgoliaHitDiffCallback determines if the underlying resource/data change is significant
 * enough that a re-bind should be triggered. Both checks compare the hits' object IDs.
 */
class AlgoliaHitDiffCallback : DiffUtil.ItemCallback<AlgoliaHit>() {

    /**
     * Two hits count as the same list item when their objectIDs match.
     */
    override fun areItemsTheSame(oldItem: AlgoliaHit, newItem: AlgoliaHit): Boolean {
        return oldItem.objectID == newItem.objectID
    }

    /**
     * Contents are compared by objectID too, so a hit whose other fields change under the same ID
     * is not rebound.
     */
    override fun areContentsTheSame(oldItem: AlgoliaHit, newItem: AlgoliaHit): Boolean {
        return oldItem.objectID == newItem.objectID
    }
}
