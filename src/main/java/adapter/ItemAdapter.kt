package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import binder.ItemBinder
import events.EventHandler

/**
 * A list adapter whose rows are drawn by binders: each item goes to the first [BindableItem] that
 * accepts it, which gives the row's layout and binds it. [updateList] swaps the items and
 * [refreshItems] finds their binders again; neither notifies, so the caller reports the exact
 * change (setting [list] does both and redraws everything).
 */
open class ItemAdapter<T> : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {

    private val binders = ArrayList<BindableItem<ViewDataBinding, T>>()

    private var items: List<T> = emptyList()

    /**
     * Index in [binders] of each item's binder, -1 where none accepts the item.
     */
    private var binderIndexes = IntArray(0)

    lateinit var eventHandler: ItemEventHandler

    private var paginationEnabled = false

    private var paginationEventHandler: EventHandler<T>? = null

    var list: List<T>
        get() = items
        set(value) {
            updateList(value)
            refreshItems(value)
            notifyDataSetChanged()
        }

    fun addBinder(binder: BindableItem<out ViewDataBinding, *>) {
        @Suppress("UNCHECKED_CAST")
        binders.add(binder as BindableItem<ViewDataBinding, T>)
        refreshItems(items)
    }

    fun addItemTypeAdapter(binder: BindableItem<out ViewDataBinding, *>) = addBinder(binder)

    /**
     * A paginated list asks the pagination handler for its next page when its last item is bound.
     */
    fun setPaginationEnabled(enabled: Boolean) {
        paginationEnabled = enabled
    }

    fun setPaginationEventHandler(handler: EventHandler<T>?) {
        paginationEventHandler = handler
    }

    fun clear() {
        list = emptyList()
    }

    /**
     * Appends a page of items.
     */
    fun addItems(newItems: List<T>) {
        val start = items.size
        updateList(items + newItems)
        refreshItems(items)
        notifyItemRangeInserted(start, newItems.size)
    }

    fun updateList(list: List<T>) {
        items = list.toList()
    }

    fun refreshItems(list: List<T>) {
        binderIndexes = IntArray(list.size) { index -> binders.indexOfFirst { it.isBindable(list[index]) } }
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = binderIndexes[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binder = binders.getOrNull(viewType) ?: error("No binder for view type $viewType")
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), binder.layoutResId, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val binder = binders[holder.itemViewType]
        // An ItemBinder sends its clicks to its own event handler: it needs no list handler.
        @Suppress("UNCHECKED_CAST")
        if (binder is ItemBinder<*, *>) (binder as ItemBinder<ViewDataBinding, T>).bind(holder.binding, items[position], null, position)
        else binder.bind(holder.binding, items[position], eventHandler, position)
        holder.binding.executePendingBindings()
        if (paginationEnabled && position == items.size - 1) {
            paginationEventHandler?.getLoadMoreRequests()?.onNext(position)
        }
    }
}
