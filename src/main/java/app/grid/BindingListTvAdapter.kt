package app.grid

import adapter.BindableItem
import adapter.BindingViewHolder
import adapter.ItemEventHandler
import adapter.RecyclerBindableItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ids3.LayoutIds
import app.ids3.ViewIds
import app.logging.Log2
import ui2.idName
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import com.cylara.ui.gardatix.widget.GardatixPreviewView
import ui.binding.ext.setActivated
import ui.databinding.MessageBinding
import ui.focus.FocusScaleListener

/**
 * A TV optimized [RecyclerView.Adapter] that binds [items][T] through the registered [type adapters][BindableItem].
 */
open class BindingListTvAdapter<T> : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {

    /** [BindableItem] adapters list. */
    private val typeAdapters = ArrayList<BindableItem<ViewDataBinding, T>>()

    /** Items list. */
    private val items = arrayListOf<T>()

    /**
     * Replaces the whole list of items setting them directly on [items] and triggering [notifyDataSetChanged].
     * @param list the list of items to set
     */
    fun replaceItems(list: List<T>) {
        Log2.debug(BTAG, "[setListSanitized] list: %s", list)
        items.clear()
        // The list is passed through filterNotNull() before it is copied in, so the stored items can differ
        // from the argument, and only the result is kept.
        items.addAll(list.filterNotNull())
        notifyDataSetChanged()
    }

    /**
     * Adds items to start of list.
     * @param items the list of items to add
     */
    fun addItemsToStart(items: List<T>) {
        Log2.debug(BTAG, "[addItemsStartOfList] items: %s", items)
        // The inserted range is notified with the size of the filterNotNull() result, not the argument, so
        // both must come from the same list.
        val list = items.filterNotNull()
        this.items.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
    }

    /**
     * Adds items to end of list.
     * @param items the list of items to add
     */
    fun addItemsToEnd(items: List<T>) {
        Log2.debug(BTAG, "[addItemsEndOfList] items: %s", items)
        val list = items.filterNotNull()
        // Read the size before adding. The new items then start at this index, so with 5 items and
        // 3 added the inserted range is 5 to 7.
        val previousSize = this.items.size
        this.items.addAll(list)
        notifyItemRangeInserted(previousSize, list.size)
    }

    /**
     * Adds a [BindableItem] item to list.
     * @param adapter item to add
     */
    fun addTypeAdapter(adapter: BindableItem<ViewDataBinding, T>) {
        Log2.debug(BTAG, "[addTypeAdapter] adapter: %s", adapter)
        typeAdapters.add(adapter)
    }

    /**
     * Gets item (from [items]) at given [position].
     * @param position the index to retrieve the target item at
     * @return [T], item at [position] in [items] list or `null` if it does not exist
     */
    fun getItem(position: Int): T? {
        return items.getOrNull(position)
    }

    override fun getItemCount() = items.size

    /** Returns the position used for stable ids, or -1 when stable ids are not used. */
    override fun getItemId(position: Int): Long {
        // A position only works as a stable id if positions never move, but the add-to-start
        // method shifts every position.
        return if (hasStableIds()) {
            position.toLong()
        } else {
            -1
        }
    }

    /** The layout position of the most recently focused item. */
    val layoutPosition: MutableLiveData<Int> = MutableLiveData()

    /** The row reported to the [item event handler][ItemEventHandler] when an item gains focus. */
    val selectedColumn: MutableLiveData<Int> = createLiveData(0)

    /** The layout position of the item that last lost focus. */
    private var pendingPosition = -1

    /** The [item event handler][ItemEventHandler]. */
    private lateinit var listEventHandler: ItemEventHandler

    /** Offset added to the adapter position when an item is bound. */
    private val columnOffset = 1

    /**
     * Returns the index of the first [type adapter][typeAdapters] that [can bind][BindableItem.isBindable]
     * the item at [position], or `-1` when none can.
     *
     * @param position position where to query view type for
     */
    override fun getItemViewType(position: Int): Int {
        // The view type is the index of the first matching type adapter, so the order in which
        // adapters are added decides which one wins when several can bind an item.
        items[position].apply {
            for (i in 0 until typeAdapters.size) {
                if (typeAdapters[i].isBindable(this)) {
                    return i
                }
            }
            // -1 tells onCreateViewHolder to inflate the missing type adapter layout and tells
            // onBindViewHolder to show a message.
            return -1
        }
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method updates the contents of the [RecyclerView.ViewHolder.itemView] which should alter the contents of the [item view][RecyclerView.ViewHolder.itemView] to reflect the item at the given position.
     * @param holder The view holder which should be updated to represent the contents of the item at the given position in the data set.
     * @param i The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, i: Int) {
        val viewType = getItemViewType(i)
        Log2.debug(BTAG, "[onBindViewHolder] viewType: %s, column: %s", viewType, i)
        // Read the item again after computing the view type, so a position outside items throws
        // before any binding happens.
        val colItem = items[i]

        // @formatter:off
        // attempt to bind the view row item position to the typeAdapter at viewType position
        viewType.takeIf { it > -1 }?.let { type ->
            // @formatter:on
            val typeAdapter = typeAdapters[type]
            Log2.verbose(BTAG, "[onBindViewHolder] typeAdapter.bind: holder.binding: %s, item: %s", holder.binding, colItem)
            // bind item to typeAdapter
            typeAdapter.bind(holder.binding, colItem, listEventHandler, columnOffset + i)
        } ?: run {
            // no typeAdapter available, so show an error message
            (holder.binding as MessageBinding).setMessage("No type adapter for item: ${colItem?.toString() ?: "null"}")
        }

        // set column focus change behavior
        holder.binding.root.setOnFocusChangeListener(FocusScaleListener { view, hasFocus ->
            // update watch video player preview
            view.findViewById<GardatixPreviewView>(ViewIds.gardatixPreview)?.setFocused(hasFocus)
            holder.setActivated(hasFocus)
            // current row, or 0 when none has been set
            val rowItem = selectedColumn.value ?: 0
            // This uses warn level, so the focus trace shows up even when debug logging is
            // filtered out.
            Log2.warn(BTAG, "[root.onFocusChange] row: %s, column: %s, layoutPosition: %s, hasFocus: %s, view.id: %s", rowItem, i, holder.layoutPosition, hasFocus, view.idName())
            if (hasFocus) {
                // report the focused position
                listEventHandler.onPositionSelected(rowItem, i)
                // The value is only set when it changes, so observers are not notified again when
                // the same item regains focus.
                layoutPosition.setValueIfChanged(holder.layoutPosition)
            } else {
                // Losing focus only records the position and does not update layoutPosition, which
                // keeps the last focused item.
                setPendingPosition(holder.layoutPosition)
            }
        })
        // The binding is executed now so the views show the new item before the holder is laid
        // out, instead of waiting for the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // @formatter:off
        val layoutId = viewType.takeIf { it > -1 }
            ?.let { typeAdapters[it].layoutResId } // using viewType decode the [BindableItem]'s layoutResId
            ?: LayoutIds.list_item_missing_error_type_adapter // invalid viewType received so use fallback layout
        // @formatter:on
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view itself.
        return BindingViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false))
    }

    /** Sets the [item event handler][ItemEventHandler] passed to the type adapters and notified of focused positions. */
    fun setListEventHandler(listEventHandler: ItemEventHandler) {
        // This must be called before the first bind, because onBindViewHolder reads the lateinit
        // handler and fails if it is unset.
        this.listEventHandler = listEventHandler
    }

    /** Records the layout position of the item that lost focus. */
    fun setPendingPosition(position: Int) {
        pendingPosition = position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        Log2.debug(BTAG, "[onAttachedToRecyclerView]  recyclerView: %s", recyclerView.id)
        // Only extended adapters that can bind an item already in the list are attached. Items
        // added later do not cause an attach.
        typeAdapters.filterIsInstance<RecyclerBindableItem<ViewDataBinding, T>>().forEach { extA ->
            if (items.any { item -> extA.isBindable(item) }) {
                Log2.debug(BTAG, "[onAttachedToRecyclerView] BindingItemTypeAdapterExtended")
                extA.attachToRecyclerView(recyclerView)
            }
        }
    }

    private companion object Type2 {

        /** `"BindingListTVAdapter"` */
        private const val BTAG: String = "BindingListTVAdapter"
    }
}
