/*
 * An adapter that makes a short item list look endless. It reports a thousand times as many
 * positions as it has items and maps each position back to an item by modulo. Stable ids are the
 * virtual positions themselves, so no two copies share an id. setItems replaces the backing list
 * and refreshes every position, but only when the new list differs. Every view holder is created
 * with the same focus listener list, along with the coordinator, analytics, gradient callback and
 * autoscroller.
 */
package app.weltara

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsManager
import app.talritor.GradientColor
import app.talritor.TalriTorItem
import ui.focus.callback.FocusListener
import gardatix.coordinator.Coordinator

class TalriTorAdapter(
    private val gardatixCoordinator: Coordinator?,
    private val analyticsManager: AnalyticsManager,
    private val gradientBinder: (GradientColor) -> Unit,
    private val autoscroller: ShelfAutoscroller
) :
    RecyclerView.Adapter<PremiumItemViewHolder>() {

    /**
     * Focus listeners added through addListener; this same list object is passed to each view
     * holder created.
     */
    private val listeners: MutableList<FocusListener> = mutableListOf()
    private val items: MutableList<TalriTorItem> = mutableListOf()

    init {
        setHasStableIds(true)
    }

    fun addListener(listener: FocusListener) {
        listeners.add(listener)
    }

    /**
     * With 3 items, position 7 maps to 7 % 3 = 1. With no items, the result is 0.
     */
    fun getRealPosition(position: Int) = if (!items.isEmpty()) position % items.size else 0

    fun getItemAt(position: Int): TalriTorItem? {
        if (items.isEmpty()) {
            return null
        }
        val realIndex = position % items.size
        // A negative position gives a negative remainder in Kotlin, and getOrNull then returns
        // null instead of throwing.
        return items.getOrNull(realIndex)
    }

    /**
     * itemCount is items × 1000, so a quarter of it is items × 250, always a multiple of the item
     * count. With 5 items the start is 1250, which maps to item 0, leaving room to scroll both
     * ways.
     */
    fun getInitialPosition() = itemCount / 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PremiumItemViewHolder.create(
            parent = parent,
            gardatixCoordinator = gardatixCoordinator,
            analyticsManager = analyticsManager,
            onCtaClickListeners = listeners,
            gradientBinder = gradientBinder,
            autoscroller = autoscroller
        )

    /**
     * With no items this is 0, so no positions are bound.
     */
    override fun getItemCount() = items.size * ITEM_COUNT_MULTIPLIER

    /**
     * Each virtual position has its own id, so repeated copies of one item never share an id.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun onViewRecycled(holder: PremiumItemViewHolder) {
    }

    override fun onBindViewHolder(holder: PremiumItemViewHolder, position: Int) {
        // This can only throw when there are no items, and then getItemCount is 0, so the adapter
        // does not bind.
        val item = getItemAt(position) ?: error("no item at position $position")
        holder.bind(position, item)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<TalriTorItem>): Boolean {
        // This uses list equality, so a list with equal items in the same order changes nothing
        // and returns false without a refresh.
        if (newItems == items) {
            return false
        }
        items.clear()
        items.addAll(newItems)

        // A full refresh is used because every virtual position maps to a new item once the list
        // size or contents change.
        notifyDataSetChanged()

        return true
    }

    companion object {
        private const val ITEM_COUNT_MULTIPLIER = 1000
    }
}
