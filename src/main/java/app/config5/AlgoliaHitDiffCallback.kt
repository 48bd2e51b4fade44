package app.config5

import androidx.recyclerview.widget.DiffUtil
import com.cylara.logic.model.AlgoliaHit

/**
 * Identifies hits by objectID and compares their contents by equality, so an item with the same ID
 * is rebound when its other fields change.
 */
class AlgoliaHitDiffCallback : DiffUtil.ItemCallback<AlgoliaHit>() {
    override fun areItemsTheSame(oldItem: AlgoliaHit, newItem: AlgoliaHit): Boolean {
        return oldItem.objectID == newItem.objectID
    }

    override fun areContentsTheSame(oldItem: AlgoliaHit, newItem: AlgoliaHit): Boolean {
        return oldItem == newItem
    }
}
