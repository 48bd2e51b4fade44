package app.config5

import androidx.recyclerview.widget.DiffUtil
import com.cylara.logic.model.AlgoliaHit

/**
 * Identifies hits by objectID and compares their contents by instance, as hit equality compares
 * objectIDs only, so an item with the same ID from a new result list is rebound.
 */
class AlgoliaHitDiffCallback : DiffUtil.ItemCallback<AlgoliaHit>() {
    override fun areItemsTheSame(oldItem: AlgoliaHit, newItem: AlgoliaHit): Boolean {
        return oldItem.objectID == newItem.objectID
    }

    override fun areContentsTheSame(oldItem: AlgoliaHit, newItem: AlgoliaHit): Boolean {
        return oldItem === newItem
    }
}
