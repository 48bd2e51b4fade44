/*
 * Backs one shelf's row of tabs in a RecyclerView. `setItems` replaces the whole list and redraws
 * it. `updateSelection` moves the selected flag between two positions. Every holder gets the shelf
 * position and the listener, so clicks and focus are reported back to the caller. Stable ids come
 * from each item's id.
 */
package com.cylara.app.feature.adapters.section.linksselectablegroup

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.lib.logger.Log

internal class TabAdapter(
  private val shelfPosition: Int, private val listener: TabSelectionListener
) : RecyclerView.Adapter<TabViewHolder>(), TabItemsSink {

  private val items: ArrayList<TabItem> = ArrayList()

  init {
    Log.debug("LsgTabsAdapterTV", "<init> shelfPosition: %s", shelfPosition)
    setHasStableIds(true)
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun setItems(items: List<TabItem>) {
    Log.debug("LsgTabsAdapterTV", "[setItems] items.size: %s", items.size)
    this.items.clear()
    // The list is copied into this adapter's own `ArrayList`, so later changes to the caller's
    // list don't reach it.
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
    holder.bind(position, items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
    return TabViewHolder.create(parent, shelfPosition, listener)
  }

  fun updateSelection(previous: Int, selected: Int) {
    Log.debug("LsgTabsAdapterTV", "[updateFontSelection] previous: %s, selected: %s", previous, selected)
    // Both indices must be in range. If previous equals selected, the item ends up selected
    // because the true write comes last.
    items[previous].isSelected = false
    items[selected].isSelected = true
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemId(position: Int): Long {
    return items[position].id
  }
}
