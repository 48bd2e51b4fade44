/*
 * Draws one tab label and restyles it as selection and focus change. bind stores the item and
 * styles the label from its selected flag alone. Focus changes restyle it from focus or selection,
 * swap the text color, and report focus to the listener with the shelf position. Clicks forward
 * the bound item with its current adapter position.
 */
package app.elvenor

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.TabSectionBinding
import app.logging.Log2
import app.res4.FontResources
import app.res4.LayoutResources

/**
 * Manages the display of a tab item given its selection and focus state.
 */
class GcsTabViewHolder(
  private val binding: TabSectionBinding,
  private val shelfPosition: Int,
  private val listener: GcsTabListener
) :
  RecyclerView.ViewHolder(binding.root),
  View.OnClickListener,
  View.OnFocusChangeListener {
  /**
   * Holds the last item passed to bind. It stays null until the first bind, and then clicks are
   * ignored and focus treats the tab as unselected.
   */
  private var boundItem: GcsTabItem? = null

  init {
    binding.container.setOnClickListener(this)
    binding.container.setOnFocusChangeListener(this)
  }

  fun bind(
    position: Int,
    item: GcsTabItem
  ) {
    Log2.verbose("ElveNorAdapterTV", "[holder.bind] position: %s, item: %s", position, item)
    boundItem = item
    binding.label.apply {
      text = item.title
      // bind never sets the text color, so a color from an earlier focus change stays until focus
      // changes again.
      typeface = typefaceFor(context, item.selected)
      alpha = alphaFor(item.selected)
    }
  }

  override fun onClick(v: View) {
    val position = adapterPosition
    // adapterPosition is NO_POSITION when the holder no longer maps to an item, and such clicks
    // are dropped.
    if (position == RecyclerView.NO_POSITION) {
      return
    }
    boundItem?.let { listener.onTabClicked(position, it) }
  }

  /**
   * Focused or selected tabs get the regular typeface and full alpha; only focus changes the text color.
   */
  override fun onFocusChange(
    v: View,
    hasFocus: Boolean
  ) {
    val isSelected = boundItem?.selected == true
    // A selected tab losing focus keeps the regular typeface and full alpha but turns white. An
    // unselected one drops to light at 0.6.
    val focusedOrSelected = hasFocus || isSelected
    with(binding.label) {
      typeface = typefaceFor(v.context, focusedOrSelected)
      alpha = alphaFor(focusedOrSelected)
      setTextColor(textColorFor(hasFocus))
    }
    if (hasFocus) {
      listener.onTabFocused(shelfPosition = shelfPosition, position = adapterPosition)
    }
  }

  @ColorInt
  private fun textColorFor(focused: Boolean) =
    if (focused) {
      Color.BLACK
    } else {
      Color.WHITE
    }

  private fun typefaceFor(context: Context, focusedOrSelected: Boolean): Typeface? {
    val typefaceResource = if (focusedOrSelected) {
      FontResources.sourcesanspro_regular
    } else {
      FontResources.sourcesanspro_light
    }
    return ResourcesCompat.getFont(context, typefaceResource)
  }

  private fun alphaFor(focusedOrSelected: Boolean) = if (focusedOrSelected) 1.0f else 0.6f

  companion object ViewHolderFactory {
    @LayoutRes
    private val LAYOUT_RES = LayoutResources.gcs_tab_section_item

    fun create(
      parent: ViewGroup,
      shelfPosition: Int,
      listener: GcsTabListener
    ): GcsTabViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      // attachToRoot is false because the RecyclerView adds the row to the parent itself.
      val binding = TabSectionBinding.inflate(inflater, parent, false)

      return GcsTabViewHolder(binding, shelfPosition, listener)
    }
  }
}
