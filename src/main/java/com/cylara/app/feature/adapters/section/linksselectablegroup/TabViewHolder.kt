/*
 * Draws one tab title and reports its clicks and focus to a `TabSelectionListener`. `bind` stores
 * the item, sets the text, alpha and font from `isSelected`, and fixes the view width from the
 * title measured in the regular font. Focus changes restyle the title without resizing it. A
 * focused or selected tab looks bright and regular-weight, and focus alone turns the text black.
 */
package com.cylara.app.feature.adapters.section.linksselectablegroup

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylara.app.feature.sections.tv.databinding.TabSectionItemBindingBase
import com.cylara.app.feature.sections.tv.FontResources
import com.cylara.app.feature.sections.tv.TvLayoutIds
import com.cylara.lib.android.context.spToPixels
import com.cylara.lib.logger.Log
import kotlin.math.ceil
import kotlin.math.roundToInt

// LSG -> Links Selectable Group i.e. Tab section
internal class TabViewHolder(
  private val binding: TabSectionItemBindingBase,
  private val position: Int,
  private val listener: TabSelectionListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnFocusChangeListener {

  private var item: TabItem? = null
  /**
   * Measures with the regular font at 17.5sp. Focus can swap the typeface without changing the
   * width set in `bind`.
   */
  private val paint: Paint = Paint()
  init {
    paint.typeface = ResourcesCompat.getFont(binding.root.context, FontResources.sourcesanspro_regular)
    paint.textSize = binding.root.context.spToPixels(17.5f)
    binding.rootLayout.setOnClickListener(this)
    binding.rootLayout.onFocusChangeListener = this
  }

  private fun fontFor(context: Context, selected: Boolean): Typeface? {
    return ResourcesCompat.getFont(
      context,
      if (selected) FontResources.sourcesanspro_regular else FontResources.sourcesanspro_light
    )
  }

  private fun alphaFor(selected: Boolean): Float {
    return if (selected) 1.0f else 0.6f
  }

  fun bind(position: Int, item: TabItem) {
    Log.verbose("LsgTabsAdapterTV", "[holder.bind] position: %s, item: %s", position, item)
    this.item = item
    with(binding.titleView) {
      text = item.title
      alpha = alphaFor(item.isSelected)
      typeface = fontFor(context, item.isSelected)
      // `ceil` rounds the measured width up to a whole pixel. For example, 83.2 becomes 84.
      layoutParams.width = ceil(paint.measureText(item.title).toDouble()).toFloat().roundToInt()
      requestLayout()
    }
  }

  override fun onClick(v: View) {
    // ignore stale position or missing item
    val position = adapterPosition
    // The holder may be detached or waiting on a pending adapter update. Clicks arriving before
    // any `bind` are dropped by the null item.
    if (position == RecyclerView.NO_POSITION) return
    item?.let {
      listener.onTabClicked(position, it.title)
    }
  }

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    // An unbound holder counts as unselected. Either focus or selection gives regular font and
    // full alpha, while the color follows focus only.
    val selected = item?.isSelected ?: false
    with(binding.titleView) {
      typeface = fontFor(v.context, hasFocus || selected)
      alpha = alphaFor(hasFocus || selected)
      setTextColor(textColorFor(hasFocus))
    }
    // reports the shelf position given at construction together with the item position
    if (hasFocus) listener.onTabFocused(position, adapterPosition)
  }

  @ColorInt
  private fun textColorFor(selected: Boolean): Int {
    return if (selected)
      -16777216 // black
    else
      -1 // white
  }

  companion object {

    @LayoutRes
    private val LAYOUT_RES = TvLayoutIds.lsg_tab_section_item

    /**
     * Inflates without attaching, since RecyclerView adds the view itself. The position passed
     * here is the shelf position, not the item's.
     */
    fun create(parent: ViewGroup, position: Int, listener: TabSelectionListener): TabViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      val binding = TabSectionItemBindingBase.inflate(layoutInflater, parent, false)
      return TabViewHolder(binding, position, listener)
    }
  }
}
