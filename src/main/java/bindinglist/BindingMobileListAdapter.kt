/*
 * RecyclerView adapter that hands each row to the first registered type adapter whose isBindable
 * accepts its item, and uses that adapter's index as the view type. Callers register type
 * adapters, set the event handler, then call setItems, which sanitizes the list and refreshes
 * every row. Rows with no matching adapter show an error layout naming the item. On attachment,
 * each type adapter that is a RecyclerBindableItem gets the RecyclerView if it accepts a current
 * item.
 */
package bindinglist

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
import app.config5.ListUtils
import app.ids3.LayoutIds
import app.logging.Log2
import app.viewmodel.createLiveData
import ui.databinding.ListItemMissingErrorTypeAdapterBinding

/**
 * View types are indexes into typeAdapters, so registration order decides the type, and -1 marks
 * an item no adapter accepts.
 */
class BindingMobileListAdapter<T> : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {
    private val typeAdapters: MutableList<BindableItem<ViewDataBinding, T>> =
        ArrayList<BindableItem<ViewDataBinding, T>>()
    private val items: MutableList<T> = ArrayList<T>()
    /**
     * Must be set through setListEventHandler before a matched row is bound; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listEventHandler: ItemEventHandler
    /**
     * Created by createLiveData(0) and handed out by getSpanCount; nothing in this class writes
     * it.
     */
    private var spanCount: MutableLiveData<Int?> = createLiveData(0)

    /**
     * Added to the zero-based RecyclerView position before it reaches a type adapter, so row 0 is
     * bound as position 1.
     */
    private var positionOffset = 1

    /**
     * Updates the list of items that will be displayed and clears the existing list of any items that
     * will no longer be displayed
     *
     * @param data the list of items that should now be displayed
     */
    fun setItems(data: List<T>) {
        Log2.debug(
            "BindingMobileListAdapter",
            "[setListSanitized] list: %s",
            data
        )
        // Clearing first makes the new list replace the old one instead of appending to it.
        items.clear()
        addAllItems(sanitizeList(data))
        notifyDataSetChanged()
    }

    /**
     * Adds the list of items to the list for the adapter. This should not be used in most cases. Prefer using
     * [setItems].
     *
     * @param data the list of items that should now be displayed
     */
    private fun addAllItems(data: List<T>) {
        items.addAll(data)
        Log2.debug(
            "BindingMobileListAdapter",
            "[addAll] this.list: %s",
            this.items
        )
    }

    private fun sanitizeList(data: List<T>): List<T> {
        return ListUtils.sanitize<T>(data)
    }

    fun addTypeAdapter(adapter: BindableItem<ViewDataBinding, T>) {
        Log2.debug(
            "BindingMobileListAdapter",
            "[addTypeAdapter]; adapter: %s",
            adapter.toString()
        )
        typeAdapters.add(adapter)
    }

    fun getSpanCount(): MutableLiveData<Int?> {
        return spanCount
    }

    /**
     * Gets an item based on the supplied zeroOffsetPosition.
     *
     * @param zeroOffsetPosition 0 offset position. Needed RecyclerView is zero based, not 1 based.
     * @return the item or null.
     */
    fun getItem(zeroOffsetPosition: Int): T? {
        // Positions at or past the end yield null instead of throwing; with 3 items, getItem(3)
        // returns null.
        if (zeroOffsetPosition >= items.size) {
            return null
        }

        return items?.get(zeroOffsetPosition)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder<ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType -1 means no adapter matched, so the error layout is inflated in place of an
        // adapter layout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            if (viewType > -1) typeAdapters!!.get(viewType).getLayoutResId() else LayoutIds.list_item_missing_error_type_adapter,
            parent,
            false
        )
        return BindingViewHolder<ViewDataBinding>(binding!!)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ViewDataBinding>, position: Int
    ) {
        val recyclerPosition = position
        val viewType = getItemViewType(recyclerPosition)
        Log2.debug(
            "BindingMobileListAdapter",
            "[onBindViewHolder] viewType: %s, position: %s",
            viewType,
            position
        )

        val item = items!!.get(recyclerPosition)
        if (viewType > -1) {
            val typeAdapter: BindableItem<ViewDataBinding, T> =
                typeAdapters!!.get(viewType)
            Log2.debug(
                "BindingMobileListAdapter",
                "[onBindViewHolder] typeAdapter.bind: holder.binding: %s, item: %s",
                holder.binding,
                item
            )

            // The third row, position 2, reaches the type adapter as 3.
            typeAdapter.bind(holder.binding, item, listEventHandler, position + positionOffset)
        } else {
            (holder.binding as ListItemMissingErrorTypeAdapterBinding).setMessage("No type adapter for item: " + (if (item == null) "null" else item.toString()))
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemId(position: Int): Long {
        // With stable ids on, a row's id is its position, so the id follows the slot and not the
        // item.
        return if (!hasStableIds()) super.getItemId(position) else position.toLong()
    }

    /**
     * Linear search in which the first match wins; if adapters A and B both accept an item, it
     * gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items!!.get(position)
        val typeAdaptersSize = typeAdapters!!.size
        var i = 0
        while (i < typeAdaptersSize) {
            val typeAdapter = typeAdapters!!.get(i)
            if (typeAdapter.isBindable(item)) {
                return i
            }
            i++
        }
        return -1 // not found
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    fun setListEventHandler(eventHandler: ItemEventHandler) {
        listEventHandler = eventHandler
    }

    /**
     * Attachment happens only here, so a RecyclerBindableItem whose items arrive through setItems
     * after attachment is not attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        Log2.debug(
            "BindingMobileListAdapter",
            "[onAttachedToRecyclerView]  recyclerView: %s",
            recyclerView.id
        )
        val size = typeAdapters!!.size
        for (i in 0..<size) {
            val bindableItem = typeAdapters!!.get(i)
            if (bindableItem is RecyclerBindableItem<*, *>) {
                val count = getItemCount()

                for (j in 0..<count) {
                    if (bindableItem.isBindable(getItem(j))) {
                        Log2.debug(
                            "BindingMobileListAdapter",
                            "[onAttachedToRecyclerView] BindingItemTypeAdapterExtended"
                        )
                        bindableItem.attachToRecyclerView(recyclerView)
                        // Stops at the first accepted item, so each type adapter is attached at
                        // most once per call.
                        break
                    }
                }
            }
        }
    }
}
